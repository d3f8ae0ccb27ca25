/*
 * Shows one goods item and lets the user set a quantity, buy it now, add it to the cart or share
 * it. onCreate reads the goods id from the intent and asks GoodsDetailPresenter for the data. The
 * presenter answers through the IGoodsDetailView callbacks renderGoods, renderSpec and renderCart.
 * renderGoods fills the name, prices, promotion line, spec list, image carousel and share content,
 * and only then builds the three tabs, because the description tab reads goodsDetail. The quantity
 * buttons and the add-to-cart path share buy_goods_num, read back from the buy_num field, and
 * buying or adding to the cart first requires a logged-in user.
 */
package com.obrevel.shopping.goods.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.umeng.socialize.media.UMImage;
import com.obrevel.shopping.cart.view.CartActivity;
import com.obrevel.shopping.common.WzTabActivity;
import com.obrevel.shopping.goods.adapter.SpecListAdapter;
import com.obrevel.shopping.goods.bean.GoodsDetail;
import com.obrevel.shopping.goods.bean.WebGoodsImageVo;
import com.obrevel.shopping.goods.bean.WebGoodsSpecVo;
import com.obrevel.shopping.goods.bean.WebGoodsVo;
import com.obrevel.shopping.goods.presenter.GoodsDetailPresenter;
import com.obrevel.shopping.index.controller.cycleviewpager.lib.CycleViewPager;
import com.obrevel.shopping.index.controller.entiy.cycleviewpager.ADInfo;
import com.obrevel.shopping.login.view.LoginMainActivity;
import com.obrevel.shopping.main.controller.R;
import com.obrevel.shopping.order.view.OderSureActivity;
import com.obrevel.shopping.utils.BusiUtil;
import com.obrevel.shopping.utils.SceneUtil;
import com.obrevel.shopping.utils.index.cycleviewpager.ViewFactory;
import com.obrevel.shopping.widgets.AbScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * Suppresses the lint check for repeated view ids, since findById looks up detail_up_no3c twice.
 */
@SuppressLint("CutPasteId")
public class GoodsFuritDetailActivity extends WzTabActivity implements
		View.OnClickListener, IGoodsDetailView {

	public static final String CHANGE_TAB_GOODS_ALL = "change_tab_goods_all"; // 跳转到商品详情选项卡
	public static final String TAB_GOODSXINXI = "TAB_GOODSXINXI";// 商品详情选项卡名称
	public static final String TAB_GOODSPINGLUN = "TAB_GOODSPINGLUN"; // 商品评论选项卡名称
	/**
	 * TAB_SHOUHUO holds the question page and TAB_SOUHUO the after-sales page; each tag is also
	 * its tab's indicator text and is what the radio buttons switch to.
	 */
	public static final String TAB_SHOUHUO = "TAB_SHOUHUO";
	public static final String TAB_SOUHUO = "TAB_SOUHUO";
	protected Context mContext;
	private TabHost mTabHost;
	private CycleViewPager cycleViewPager;

	private View fragment_cycle_goodsviewpager_content_no3c;
	// 商品细节
	private TextView goods_phone_name, goods_phone_price,
			goods_phone_old_price;
	private RadioGroup mTabButtonGroup;// 上拉导航栏
	private AbScrollView sv;// 整页滚动的容器

	// 上拉效果新增
	private LinearLayout lyView, detail_down;// 详情上
	private TabWidget mTabWidget;// 详情页上
	private RelativeLayout detail_to_top; // 详情页返回顶部

	private EditText buy_num;
	private ImageView buy_number_reduce, buy_number_add; // 购买数量的加减按钮
	private Button buy_now, join_cart;// 立即购买按钮
	private ImageView mall_share_id;// 分享
	private TextView cart_num;
	/**
	 * Stays null until renderGoods runs, so the buy and cart clicks check it before reading any
	 * goods data.
	 */
	private GoodsDetail goodsDetail = null;
	/**
	 * Starts at 1, and the reduce button never takes it below 1.
	 */
	private int buy_goods_num = 1; // 购买数量
	/**
	 * views and infos are only appended to, by drawDynSilder.
	 */
	private List<ImageView> views = new ArrayList<ImageView>();
	private List<ADInfo> infos = new ArrayList<ADInfo>();
	/**
	 * Drag state for the touch listener in initView: offsetsum is the net raw-y movement since
	 * ACTION_DOWN, point.y is the last raw y, and isOpen records whether the lower detail pane is
	 * scrolled into view.
	 */
	private int offsetsum = 0;
	private Point point = new Point();
	private boolean isOpen = false;
	private int screenHeight = 0;

	private LinearLayout mine_detail_title_cart_no3c;
	// 机型规格号专属
	private TextView sales_activity1, sales_activity2, sales_activity3,
			sales_activity4, sales_activity5, sales_activity6,
			sales_activity7;
	private LinearLayout zhuxiao_view;
	private RelativeLayout zhuxiao_list_view;
	private ListView spec_list;
	private GoodsDetailPresenter presenter = null;
	/**
	 * Holds the "flage" extra; the value "one" hides the add-to-cart button and the cart entry.
	 */
	private String flage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_goods_furit_detail);
		findById();
		click();
		// getExtras() must be non-null, and the "data" extra must be present, because goodsId is
		// dereferenced below.
		String goodsId = (String) getIntent().getExtras().getCharSequence(
				"data");
		// flage 为 "one" 时不显示加入购物车按钮和购物车入口
		flage = (String) getIntent().getExtras().getCharSequence("flage");
		if (flage != null && !flage.equals("")) {
			if (flage.equals("one")) {
				join_cart.setVisibility(View.GONE);
				mine_detail_title_cart_no3c.setVisibility(View.GONE);
			}
		}

		presenter = new GoodsDetailPresenter(this);
		// Sends only the text after the first '='. For example, "goodsId=123" has '=' at index 7,
		// so substring(8) gives "123". With no '=', indexOf gives -1 and substring(0) keeps the
		// whole string.
		presenter.getGoodsDetail(goodsId.substring(goodsId.indexOf("=") + 1));
		initBackView();

		// Gives the carousel container the first focus, rather than leaving it to a focusable view
		// further down such as buy_num.
		fragment_cycle_goodsviewpager_content_no3c.setFocusable(true);
		fragment_cycle_goodsviewpager_content_no3c.setFocusableInTouchMode(true);
		fragment_cycle_goodsviewpager_content_no3c.requestFocus();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, so the cart badge is refreshed after the user returns from the
		// login or cart screen.
		checkCartStatus();
	}

	private void findById() {
		// 详情上
		fragment_cycle_goodsviewpager_content_no3c = this
				.findViewById(R.id.fragment_cycle_goodsviewpager_content_no3c);
		mine_detail_title_cart_no3c = (LinearLayout) findViewById(R.id.mine_detail_title_cart_no3c);

		goods_phone_name = (TextView) findViewById(R.id.goods_phone_name_no3c);
		goods_phone_price = (TextView) findViewById(R.id.goods_phone_price_no3c);
		goods_phone_old_price = (TextView) findViewById(R.id.goods_phone_old_price_no3c);
		spec_list = (ListView) findViewById(R.id.spec_list);
		mTabButtonGroup = (RadioGroup) findViewById(R.id.goodszhangshi_radio_no3c);
		sv = (AbScrollView) findViewById(R.id.absv_no3c);

		lyView = (LinearLayout) findViewById(R.id.detail_up_no3c);
		detail_down = (LinearLayout) findViewById(R.id.detail_up_no3c);

		detail_to_top = (RelativeLayout) findViewById(R.id.detail_to_top_no3c);
		// 立即购买按钮
		buy_num = (EditText) findViewById(R.id.buy_num_no3c);
		buy_number_reduce = (ImageView) findViewById(R.id.buy_number_reduce_no3c);
		buy_number_reduce.setClickable(false); // 刚开始把减号置灰
		buy_number_add = (ImageView) findViewById(R.id.buy_number_add_no3c);
		buy_now = (Button) findViewById(R.id.buy_now_no3c);
		join_cart = (Button) findViewById(R.id.join_cart_no3c);
		// 购物车
		cart_num = (TextView) findViewById(R.id.cart_num_no3c);
		// 分享
		mall_share_id = (ImageView) findViewById(R.id.mall_share_id_no3c);

		// 机型规格号专属
		zhuxiao_list_view = (RelativeLayout) findViewById(R.id.zhuxiao_list_view_no3c);
		zhuxiao_view = (LinearLayout) findViewById(R.id.zhuxiao_view_no3c);
		sales_activity1 = (TextView) findViewById(R.id.sales_activity1_no3c);
		sales_activity2 = (TextView) findViewById(R.id.sales_activity2_no3c);
		sales_activity3 = (TextView) findViewById(R.id.sales_activity3_no3c);
		sales_activity4 = (TextView) findViewById(R.id.sales_activity4_no3c);
		sales_activity5 = (TextView) findViewById(R.id.sales_activity5_no3c);
		sales_activity6 = (TextView) findViewById(R.id.sales_activity6_no3c);
		sales_activity7 = (TextView) findViewById(R.id.sales_activity7_no3c);
	}

	private void click() {
		buy_number_reduce.setOnClickListener(this);
		buy_number_add.setOnClickListener(this);
		buy_now.setOnClickListener(this);
		join_cart.setOnClickListener(this);
		mine_detail_title_cart_no3c.setOnClickListener(this);
		mall_share_id.setOnClickListener(this);

	}

	/**
	 * Builds the tab pages from goodsDetail, so it may run only after renderGoods has stored it.
	 * Each call adds three more tabs.
	 */
	private void initview() {
		initBackView();
		mTabHost = this.getTabHost();
		Intent i_goosxinxi, i_shouhuo, i_s_hou;

		i_goosxinxi = new Intent(this, GoodsDetailXinxiActivity.class);
		i_goosxinxi.putExtra("data", goodsDetail.getWebGoodsVo()
				.getDescription());
		i_shouhuo = new Intent(this, GoodsDetailQuestionActivity.class);
		// The question page gets the raw "data" extra, including any text before '=', not the
		// stripped id sent to the presenter.
		i_shouhuo.putExtra("data",
				(String) this.getIntent().getExtras().getCharSequence("data"));
		// The after-sales page is started without extras.
		i_s_hou = new Intent(this, GoodsDetailSouhouActivity.class);

		mTabHost.addTab(mTabHost
				.newTabSpec(TAB_GOODSXINXI)
				.setIndicator(TAB_GOODSXINXI)
				.setContent(i_goosxinxi));
		mTabHost.addTab(mTabHost.newTabSpec(TAB_SHOUHUO)
				.setIndicator(TAB_SHOUHUO).setContent(i_shouhuo));
		mTabHost.addTab(mTabHost.newTabSpec(TAB_SOUHUO)
				.setIndicator(TAB_SOUHUO).setContent(i_s_hou));
		mTabHost.setCurrentTabByTag(TAB_GOODSXINXI);
		// Only three radio ids switch tabs; any other checked id leaves the current tab as it is.
		mTabButtonGroup
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						switch (checkedId) {
						case R.id.goodszhangshi_radio_button1:
							mTabHost.setCurrentTabByTag(TAB_GOODSXINXI);
							break;

						case R.id.goodszhangshi_radio_button3:
							mTabHost.setCurrentTabByTag(TAB_SHOUHUO);
							break;

						case R.id.goodszhangshi_radio_button4:
							mTabHost.setCurrentTabByTag(TAB_SOUHUO);
							break;

						}
					}
				});
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		// 标题进入购物车事件
		case R.id.mine_detail_title_cart_no3c:
			Intent tocartIntent = new Intent(GoodsFuritDetailActivity.this,
					CartActivity.class);
			startActivity(tocartIntent);
			break;

		// 标题分享操作
		case R.id.mall_share_id_no3c:
			try {
				// The share content comes from renderGoods. Any exception from opening the share
				// panel is printed and dropped.
				mController.openShare(this, false);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		// 购买数量的减
		case R.id.buy_number_reduce_no3c:
			// 获取购买数量 (an empty or unreadable field keeps the last count)
			try {
				// Example: a field showing "3" gives 3, which is lowered to 2 with the reduce
				// button left enabled. A field showing "2" gives 1, which greys the button out. A
				// field showing "1" breaks out with nothing changed.
				buy_goods_num = Integer.parseInt(buy_num.getText().toString());
			} catch (NumberFormatException e) {
			}
			if (buy_goods_num > 1) {
				buy_goods_num--;
				buy_num.setText(buy_goods_num + "");
			} else {
				break;
			}
			if (buy_goods_num > 1) {
				buy_number_reduce.setClickable(true); // 设置点击事件可用
				buy_number_reduce
						.setBackgroundResource(R.drawable.shop_buy_num_reduce_selector);
			} else {
				buy_number_reduce.setClickable(false); // 设置点击事件不可用
				buy_number_reduce
						.setBackgroundResource(R.drawable.shop_buy_num_reduce_s);
			}
			break;
		// 购买数量的加
		case R.id.buy_number_add_no3c:
			// 获取购买数量
			try {
				// Example: a field showing "5" becomes 6. The reduce button is then enabled,
				// because the count is now at least 2.
				buy_goods_num = Integer.parseInt(buy_num.getText().toString());
			} catch (NumberFormatException e) {
			}
			buy_goods_num++;
			buy_num.setText(buy_goods_num + "");

			buy_number_reduce.setClickable(true); // 设置点击事件可用
			buy_number_reduce
					.setBackgroundResource(R.drawable.shop_buy_num_reduce_selector);
			break;
		// 立即购买按钮
		case R.id.buy_now_no3c:
			// Without a logged-in user, only the login screen opens; nothing is bought.
			if (BusiUtil.getLoginUser() == null) {
				Intent logininIntent = new Intent(
						GoodsFuritDetailActivity.this, LoginMainActivity.class);
				startActivity(logininIntent);
			} else if (goodsDetail != null) {
				Intent buynowIntent = new Intent(
						GoodsFuritDetailActivity.this, OderSureActivity.class);
				// goodsId | specId | 购买数量
				WebGoodsSpecVo defaultSpec = goodsDetail.getDefaultSpec();
				// Passes "goodsId|specId|quantity", for example "12|34|2". The quantity is the
				// field's raw text, not buy_goods_num. Without a default spec, the order screen
				// opens with no "data" extra.
				if (defaultSpec != null && !defaultSpec.equals("")){
					buynowIntent.putExtra(
							"data", defaultSpec
							.getGoodsId() + "|" + defaultSpec.getSpecId() + "|" + buy_num.getText().toString());
				}
				startActivity(buynowIntent);
			}
			break;
		case R.id.join_cart_no3c:
			if (BusiUtil.getLoginUser() == null) {
				Intent logininIntent = new Intent(
						GoodsFuritDetailActivity.this, LoginMainActivity.class);
				startActivity(logininIntent);
			} else if (goodsDetail != null) {
				// With no spec, the goods id comes from the goods record and spec id 0 is sent.
				// The quantity is the one the field shows, as buy now sends; an empty or
				// unreadable field keeps the last count.
				try {
					buy_goods_num = Integer.parseInt(buy_num.getText().toString());
				} catch (NumberFormatException e) {
				}
				if(goodsDetail.getDefaultSpec() == null) {
					presenter.insert2Cart(goodsDetail.getWebGoodsVo()
							.getGoodsId(), 0, buy_goods_num);
				}else{
					presenter.insert2Cart(goodsDetail.getDefaultSpec()
							.getGoodsId(),goodsDetail.getDefaultSpec()
							.getSpecId() , buy_goods_num);
				}
			}
			break;
		default:
			break;
		}
	}

	/**
	 * When a user is logged in, the badge is shown and the count is requested from the presenter,
	 * which delivers it through renderCart. Otherwise the badge is hidden.
	 */
	private void checkCartStatus() {
		if (BusiUtil.getLoginUser() != null) {
			//如果已经登录放数据到购物车件数部分
			cart_num.setVisibility(View.VISIBLE);
			presenter.getCartInfo();
		} else {
			cart_num.setVisibility(View.GONE);
		}
	}

	@Override
	public void renderGoods(GoodsDetail goodsDetail) {
		this.goodsDetail = goodsDetail;
		// Expects a non-null goodsDetail with a non-null WebGoodsVo; the fields below are read
		// from it without checks.
		WebGoodsVo goodsVo = goodsDetail.getWebGoodsVo(); 
		drawDynSilder(goodsDetail.getGoodsImages());
		goods_phone_name.setText(goodsVo.getGoodsName());
		goods_phone_price.setText("¥" + goodsVo.getPayPrice());
		goods_phone_old_price.setText("原价¥" + goodsVo.getPrice());
		SceneUtil.ShowOldPrice(goods_phone_old_price);

		//如果有活动就展示
		try {
			// 展示促销活动信息
			if (goodsDetail.getRedenvelopes().get(0).getActivityName() != null) {
				// Text is the activity name, two spaces, then the red-envelope name. The first red
				// envelope wins whenever its activity name is non-null.
				sales_activity1.setText(goodsDetail.getRedenvelopes().get(0)
						.getActivityName()
						+ "  "
						+ goodsDetail.getRedenvelopes().get(0)
								.getRedenvelopeName());
			} else if (goodsDetail.getCoupons().get(0).getActivityName() != null) {
				// Reached when the first red envelope has a null activity name. The first coupon's
				// activity and coupon names fill the second promotion line instead.
				sales_activity2.setText(goodsDetail.getCoupons().get(0)
						.getActivityName()
						+ "  "
						+ goodsDetail.getCoupons().get(0).getCouponsName());
			} else if (goodsDetail.getCoupons().get(0).getActivityName() != null) {
				sales_activity3.setText(goodsDetail.getCoupons().get(0)
						.getActivityName()
						+ "  "
						+ goodsDetail.getCoupons().get(0).getCouponsName());
			} else if (goodsDetail.getCoupons().get(0).getActivityName() != null) {
				sales_activity4.setText(goodsDetail.getCoupons().get(0)
						.getActivityName()
						+ "  "
						+ goodsDetail.getCoupons().get(0).getCouponsName());
			} else if (goodsDetail.getCoupons().get(0).getActivityName() != null) {
				sales_activity5.setText(goodsDetail.getCoupons().get(0)
						.getActivityName()
						+ "  "
						+ goodsDetail.getCoupons().get(0).getCouponsName());
			} else if (goodsDetail.getCoupons().get(0).getActivityName() != null) {
				sales_activity6.setText(goodsDetail.getCoupons().get(0)
						.getActivityName()
						+ "  "
						+ goodsDetail.getCoupons().get(0).getCouponsName());
			} else if (goodsDetail.getCoupons().get(0).getActivityName() != null) {
				sales_activity7.setText(goodsDetail.getCoupons().get(0)
						.getActivityName()
						+ "  "
						+ goodsDetail.getCoupons().get(0).getCouponsName());
			}
		} catch (Exception e) {
			// A null or empty red-envelope or coupon list throws on get(0). The exception is only
			// printed, so the rest of renderGoods still runs and the promotion lines keep their
			// layout text.
			e.printStackTrace();
		}


		// The spec list appears only when there is a default spec. The adapter also gets the
		// presenter, so a spec chosen in the list can be handed to it.
		if(goodsDetail.getDefaultSpec() != null){
			//填充规格列表
			SpecListAdapter adapter = new SpecListAdapter(getApplicationContext(), goodsDetail.getDefaultSpec(), presenter);
			spec_list.setAdapter(adapter);
			// Sizes the list to its full content so it can sit inside the page scroll view, then
			// scrolls 20 pixels down.
			SceneUtil.setListViewHeight(spec_list);
			sv.smoothScrollTo(0,20);
		}

		// Builds the tabs here, after this.goodsDetail is set, because initview reads the
		// description from it.
		initview();

		// 在用友盟分享设置
		UMImage shareImage = new UMImage(this, goodsVo.getDefaultImageEx());
		shareImage.setTargetUrl("http://m.shop.example/goods/pdetail?goodsId=" + goodsVo.getGoodsId());
		mController.setShareContent(goodsVo.getGoodsName() + goodsVo.getTags());
		mController.setShareMedia(shareImage);

	}

	/**
	 * 动态渲染轮播图
	 */
	private void drawDynSilder(List<WebGoodsImageVo> list) {

		// With no images, the carousel is left unset and infos stays empty.
		if (list == null || list.size() <= 0)
			return;

		try {
			// If the layout has no fragment with this id, the cast gives null and the first call
			// on it throws, which the catch below absorbs.
			CycleViewPager cycleViewPager = (CycleViewPager) getFragmentManager()
					.findFragmentById(
							R.id.fragment_cycle_goodsviewpager_content_no3c);
			// 初始化数据
			for (int i = 0; i < list.size(); i++) {
				WebGoodsImageVo slider = list.get(i);
				ADInfo info = new ADInfo();
				info.setUrl(slider.getImageUrlEx());
				info.setType(Integer.toString(slider.getImageId().intValue()));
				infos.add(info);
			}

			// 获取最后一张图，并放在第一个位置，第一张图放在最后一个位置
			views.add(ViewFactory.getImageView(this, infos.get(infos.size() - 1)
					.getUrl()));

			// Pads the pages for wrap-around: with images A, B and C, views becomes C, A, B, C, A,
			// which is five views for three infos.
			for (int i = 0; i < infos.size(); i++) {
				views.add(ViewFactory.getImageView(this, infos.get(i).getUrl()));
			}

			views.add(ViewFactory.getImageView(this, infos.get(0).getUrl()));

			// 循环
			cycleViewPager.setCycle(true);
			cycleViewPager.setData(views, infos, mAdCycleViewListener);
			// 设置轮播
			cycleViewPager.setWheel(true);
			// 设置轮播时间
			cycleViewPager.setTime(5000);
			// 设置圆点指示图标组居中显示
			cycleViewPager.setIndicatorCenter();
		} catch (Exception ex) {
			ex.printStackTrace();
			// A carousel failure is printed and logged but does not stop the rest of renderGoods.
			Log.v("spl", "商品详情轮播有毛病:" + ex.getMessage());
		}

	}

	/**
	 * 轮播图监听事件
	 */
	private CycleViewPager.ImageCycleViewListener mAdCycleViewListener = new CycleViewPager.ImageCycleViewListener() {

		// Taps on carousel images do nothing.
		@Override
		public void onImageClick(ADInfo info, int position, View imageView) {

		}
	};

	@Override
	public void renderSpec(WebGoodsSpecVo spec) {
		goods_phone_price.setText("¥" + spec.getPrice());
		// Copies the chosen spec's price and id into the default spec, so buy now and add to cart
		// send that spec. A default spec must already exist.
		goodsDetail.getDefaultSpec().setPrice(spec.getPrice());
		goodsDetail.getDefaultSpec().setSpecId(spec.getSpecId());
	}

	@Override
	public void renderCart(String num) {
		//展示购物车的总件数;
		cart_num.setText(num);
	}

	/**
	 * Sets up a pull-up gesture: the lower pane is made screenHeight tall, touches on lyView drag
	 * the page scroll view, and on release the page snaps either to the top or to the detail pane.
	 */
	private void initView() {

		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) lyView
				.getLayoutParams();
		LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) detail_down
				.getLayoutParams();

		lp2.height = this.screenHeight;
		detail_down.setLayoutParams(lp2);
		lyView.setLayoutParams(lp);

		lyView.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				int action = event.getAction();
				switch (action) {

				case MotionEvent.ACTION_DOWN:
					point.y = (int) event.getRawY();
					offsetsum = 0;
					break;

				case MotionEvent.ACTION_MOVE:
					int n_y = (int) event.getRawY();
					// offset is positive when the finger moves down, and scrolling by -offset
					// makes the content follow the finger.
					int offset = n_y - point.y;
					offsetsum = offsetsum + offset;
					point.y = (int) event.getRawY();
					sv.scrollBy(0, -offset);
					break;

				case MotionEvent.ACTION_UP:
					// Examples of where the page settles on release. Open, dragged down 350 px: it
					// goes to the top and closes. Open, dragged down 200 px: it goes to
					// screenHeight and stays open. Closed, dragged up 400 px: it goes to
					// screenHeight minus 150 dp and opens. Closed, dragged up 100 px: it returns
					// to 0.
					if (offsetsum > 0) {
						if (isOpen) {
							if (offsetsum > 300) {
								sv.smoothScrollTo(0, 0);
								isOpen = false;

							} else {
								sv.smoothScrollTo(0, screenHeight);
								isOpen = true;
							}

						} else {

							sv.smoothScrollTo(0, 0);
							isOpen = false;
						}

					} else {
						if (isOpen) {
							sv.smoothScrollTo(0, screenHeight
									- dip2px(GoodsFuritDetailActivity.this,
											150));
							isOpen = true;
						} else {

							if (offsetsum < -300) {

								sv.smoothScrollTo(0, screenHeight
										- dip2px(GoodsFuritDetailActivity.this,
												150));
								isOpen = true;
							} else {
								sv.smoothScrollTo(0, 0);
								isOpen = false;
							}

						}
					}
					break;

				}
				// Returning true consumes every touch on lyView, so its children never receive
				// these events.
				return true;
			}

		});

	}

	/**
	 * Converts dp to pixels, rounding to the nearest pixel through the +0.5. For example, 150 dp
	 * at density 2.0 gives 300.5, which is cut to 300.
	 */
	public int dip2px(Context context, float dipValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dipValue * scale + 0.5f);
	}

	/**
	 * Reads the platform's status_bar_height dimension in pixels, and returns 0 when that resource
	 * is not found.
	 */
	private int getStatusBarHeight() {
		int result = 0;
		int resourceId = getResources().getIdentifier("status_bar_height",
				"dimen", "android");
		if (resourceId > 0) {
			result = getResources().getDimensionPixelSize(resourceId);
		}
		return result;
	}

	/**
	 * Returns the default display's full height in pixels, as reported by its DisplayMetrics.
	 */
	public int measureHeight() {

		WindowManager wManager = (WindowManager) getApplicationContext()
				.getSystemService(Context.WINDOW_SERVICE);

		DisplayMetrics dm = new DisplayMetrics();
		wManager.getDefaultDisplay().getMetrics(dm);
		return dm.heightPixels;

	}

}
