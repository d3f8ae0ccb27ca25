/*
 * Shows the detail page of one product and lets the user pick a quantity, buy now, add to the
 * cart, share, or switch between four detail tabs. onCreate looks up the views, sets the click
 * handlers, registers a tab-change receiver and asks GoodsDetailPresenter to load the product. The
 * presenter answers through the IGoodsDetailView callbacks renderGoods, renderSpec and renderCart.
 * renderGoods stores the GoodsDetail that the buy, cart and spec code later reads, then builds the
 * tabs. The quantity is kept both in buy_goods_num and in the buy_num field, and each handler that
 * uses it reads the field again first.
 */
package com.obrevel.shopping.goods.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Point;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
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
 * 商品详情
 * 
 */
public class GoodsDetailMSActivity extends WzTabActivity implements
		View.OnClickListener, IGoodsDetailView {

	/**
	 * 页面控件
	 */
	// 主界面显示
	private View fragment_cycle_goodsviewpager_content;
	private LinearLayout mine_detail_title_cart;
	private TextView cart_num;
	private TextView goods_phone_name, goods_phone_price,
			goods_phone_old_price;
	private ListView spec_list;

	// 让商品详情居顶显示
	private AbScrollView sv;
	private LinearLayout lyView;

	// 固定按钮
	private Button buy_now;
	private Button join_cart;
	private ImageView buy_number_reduce;
	private ImageView buy_number_add;
	private EditText buy_num;
	private LinearLayout detail_down;
	private RelativeLayout detail_to_top;
	//主销点赞
	private RelativeLayout zhuxiao_list_view;
	private LinearLayout zhuxiao_view;
	
	private TextView sales_activity1;
	private TextView sales_activity2;
	private TextView sales_activity3;
	private TextView sales_activity4;
	private TextView sales_activity5;
	private TextView sales_activity6;
	private TextView sales_activity7;
	
	private LinearLayout all_chips;//众筹
	private ProgressBar progressBar_allchips;
	private TextView no_need_people_num,allneed_people_num,have_people_num;
	
	private LinearLayout detail_zoncou_layout;
	private ImageView mall_share_id;
	
	/**
	 * Declared here but not assigned anywhere in this class.
	 */
	protected Context mContext;

	public static final String CHANGE_TAB_GOODS_ALL = "change_tab_goods_all";
	public static final String TAB_GOODSXINXI = "TAB_GOODSXINXI";
	public static final String TAB_GOODSPINGLUN = "TAB_GOODSPINGLUN";
	public static final String TAB_SHOUHUO = "TAB_SHOUHUO";
	public static final String TAB_SOUHUO = "TAB_SOUHUO";

	private RadioGroup mTabButtonGroup;
	private TabHost mTabHost;
	private TabWidget mTabWidget;

	/**
	 * Holds the "flage" intent extra, read each time renderGoods runs; only the exact value "one"
	 * changes the page.
	 */
	private String flage;
	/**
	 * 页面参数
	 */
	private GoodsDetail goodsDetail = null;
	/**
	 * Starts at 1 to match the initial quantity, and is overwritten from buy_num whenever the
	 * field text parses as an integer.
	 */
	private int buy_goods_num = 1;

	/**
	 * Carousel page views built by drawDynSilder. The list has two more entries than infos because
	 * of the wrap-around copies.
	 */
	private List<ImageView> views = new ArrayList<ImageView>();
	/**
	 * One ADInfo per product image, in the order the presenter delivered them.
	 */
	private List<ADInfo> infos = new ArrayList<ADInfo>();

	private int offsetsum = 0;

	private Point point = new Point();
	private boolean isOpen = false;
	private int screenHeight = 0;

	/**
	 * Created in onCreate before any request is made. renderGoods passes it on to the spec list
	 * adapter.
	 */
	private GoodsDetailPresenter presenter = null;

	/**
	 * Only CHANGE_TAB_GOODS_ALL is registered. Checking radio button 1 fires the group listener
	 * that initview installs, which shows TAB_GOODSXINXI. Before renderGoods has run there is no
	 * listener, so only the radio state changes.
	 */
	private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (action.equals(CHANGE_TAB_GOODS_ALL)) {
				mTabButtonGroup.check(R.id.goodszhangshi_radio_button1);
			}
		}
	};

	private CycleViewPager cycleViewPager;

	/**
	 * Image clicks in the carousel are received and ignored.
	 */
	private CycleViewPager.ImageCycleViewListener mAdCycleViewListener = new CycleViewPager.ImageCycleViewListener() {

		public void onImageClick(ADInfo info, int position, View imageView) {
			
		}

	};

	/**
	 * Loads the layout first, because findById needs its views and click() needs the fields that
	 * findById sets. It then registers the receiver and starts the detail request.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_goods_phone_detail);
		findById();
		click();
		registerBoradcastReceiver();

		// 获取参数
		String goodsId = (String) this.getIntent().getExtras()
				.getCharSequence("datams");

		presenter = new GoodsDetailPresenter(this);
		// Only the text after the first "=" is sent: "goodsId=123" becomes "123". With no "=",
		// indexOf gives -1, so substring(0) sends the whole string.
		presenter.getGoodsDetail(goodsId.substring(goodsId.indexOf("=") + 1));


		initBackView();

		// 解决EditText抢夺焦点的问题。
		fragment_cycle_goodsviewpager_content
				.setFocusable(true);
		fragment_cycle_goodsviewpager_content
				.setFocusableInTouchMode(true);
		fragment_cycle_goodsviewpager_content.requestFocus();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every return to the screen, for example back from login or the cart, so the cart
		// badge follows the current login state.
		checkCartStatus();
	}

	/**
	 * findViewById
	 */
	private void findById() {

		// 主界面显示
		fragment_cycle_goodsviewpager_content = findViewById(R.id.fragment_cycle_goodsviewpager_content);
		mine_detail_title_cart = (LinearLayout) findViewById(R.id.mine_detail_title_cart);
		goods_phone_name = (TextView) findViewById(R.id.goods_phone_name);
		goods_phone_price = (TextView) findViewById(R.id.goods_phone_price);
		goods_phone_old_price = (TextView) findViewById(R.id.goods_phone_old_price);
		spec_list = (ListView) findViewById(R.id.spec_list);

		// 让商品详情居顶显示
		mTabButtonGroup = (RadioGroup) findViewById(R.id.goodszhangshi_radio);
		sv = (AbScrollView) findViewById(R.id.absv);
		lyView = (LinearLayout) findViewById(R.id.detail_up);

		// 固定按钮
		detail_down = (LinearLayout) findViewById(R.id.detail_down);
		detail_to_top = (RelativeLayout) findViewById(R.id.detail_to_top);

		buy_num = (EditText) findViewById(R.id.buy_num);
		buy_number_reduce = (ImageView) findViewById(R.id.buy_number_reduce);
		buy_number_reduce.setClickable(false);
		buy_number_add = (ImageView) findViewById(R.id.buy_number_add);

		buy_now = (Button) findViewById(R.id.buy_now);
		join_cart = (Button) findViewById(R.id.join_cart);
		cart_num = (TextView) findViewById(R.id.cart_num);
		mall_share_id = (ImageView) findViewById(R.id.mall_share_id);
		//主销点赞活动
		zhuxiao_list_view = (RelativeLayout) findViewById(R.id.zhuxiao_list_view);
		zhuxiao_view = (LinearLayout) findViewById(R.id.zhuxiao_view);
		//七个活动
		sales_activity1 = (TextView) findViewById(R.id.sales_activity1);
		sales_activity2 = (TextView) findViewById(R.id.sales_activity2);
		sales_activity3 = (TextView) findViewById(R.id.sales_activity3);
		sales_activity4 = (TextView) findViewById(R.id.sales_activity4);
		sales_activity5 = (TextView) findViewById(R.id.sales_activity5);
		sales_activity6 = (TextView) findViewById(R.id.sales_activity6);
		sales_activity7 = (TextView) findViewById(R.id.sales_activity7);
		// 众筹
		all_chips = (LinearLayout) findViewById(R.id.all_chips);
		progressBar_allchips = (ProgressBar) findViewById(R.id.progressBar_allchips);
		no_need_people_num = (TextView) findViewById(R.id.no_need_people_num);
		allneed_people_num = (TextView) findViewById(R.id.allneed_people_num);
		have_people_num = (TextView) findViewById(R.id.have_people_num);
		detail_zoncou_layout = (LinearLayout) findViewById(R.id.detail_zoncou_layout);

	}

	/**
	 * 点击事件
	 */
	private void click() {
		buy_number_reduce.setOnClickListener(this);
		buy_number_add.setOnClickListener(this);

		buy_now.setOnClickListener(this);
		join_cart.setOnClickListener(this);
		mine_detail_title_cart.setOnClickListener(this);
		mall_share_id.setOnClickListener(this);
		detail_zoncou_layout.setOnClickListener(this);
	}

	/**
	 * Builds the four tabs from the loaded product. goodsDetail must already be set, since the
	 * first tab's intent carries its description, so this runs only at the end of renderGoods.
	 * Each tag is also its own indicator text.
	 */
	private void initview() {

		initBackView();

		mTabHost = getTabHost();

		Intent i_goosxinxi = new Intent(this, GoodsDetailXinxiActivity.class);
		i_goosxinxi.putExtra("data", goodsDetail.getWebGoodsVo()
				.getDescription());

		Intent i_goodspinglun = new Intent(this,
				GoodsDetailGuigeActivity.class);
		// This tab and the next receive the raw "datams" extra, including any text before "=",
		// unlike the id onCreate sends to the presenter.
		i_goodspinglun.putExtra("data",
				(String) this.getIntent().getExtras().getCharSequence("datams"));

		Intent i_shouhuo = new Intent(this, GoodsDetailQuestionActivity.class);

		i_shouhuo.putExtra("data",
				(String) this.getIntent().getExtras().getCharSequence("datams"));

		Intent i_s_hou = new Intent(this, GoodsDetailSouhouActivity.class);

		mTabHost.addTab(mTabHost.newTabSpec(TAB_GOODSXINXI)
				.setIndicator(TAB_GOODSXINXI).setContent(i_goosxinxi));
		mTabHost.addTab(mTabHost.newTabSpec(TAB_GOODSPINGLUN)
				.setIndicator(TAB_GOODSPINGLUN).setContent(i_goodspinglun));
		mTabHost.addTab(mTabHost.newTabSpec(TAB_SHOUHUO)
				.setIndicator(TAB_SHOUHUO).setContent(i_shouhuo));
		mTabHost.addTab(mTabHost.newTabSpec(TAB_SOUHUO)
				.setIndicator(TAB_SOUHUO).setContent(i_s_hou));

		// 设置当前默认选择的标签
		mTabHost.setCurrentTabByTag(TAB_GOODSXINXI);

		// Maps each radio button to a tab tag: 1 to TAB_GOODSXINXI, 2 to TAB_GOODSPINGLUN, 3 to
		// TAB_SHOUHUO, 4 to TAB_SOUHUO. Any other id leaves the tab as it is.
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
						case R.id.goodszhangshi_radio_button2:
							mTabHost.setCurrentTabByTag(TAB_GOODSPINGLUN);
							break;
						}
					}
				});
	}

	/**
	 * Paired with the unregister in onDestroy, so the receiver is active only while this activity
	 * exists.
	 */
	private void registerBoradcastReceiver() {
		IntentFilter myIntentFilter = new IntentFilter();
		myIntentFilter.addAction(CHANGE_TAB_GOODS_ALL);

		// 注册广播
		this.registerReceiver(mBroadcastReceiver, myIntentFilter);
	}

	/**
	 * Lets the base class see the click first, then handles this screen's own view ids.
	 */
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.buy_now:
			try {
				// Without a logged-in user, only the login screen opens and no order data is
				// built.
				if (BusiUtil.getLoginUser()==null) {
					Intent logininIntent = new Intent(this,LoginMainActivity.class);
					startActivity(logininIntent);
				}else {
					Intent buynowIntent = new Intent(this, OderSureActivity.class);
					WebGoodsSpecVo defaultSpec = goodsDetail.getDefaultSpec();
					
					
					if (defaultSpec == null) {
						
						// The order extra has the form goodsId|specId|quantity|0_0. For example
						// goods 12, spec 5 and a field showing "3" give "12|5|3|0_0". Without a
						// spec object, the spec value stored on WebGoodsVo is used instead. The
						// quantity is the field text as typed.
						buynowIntent.putExtra("data",goodsDetail.getWebGoodsVo().getGoodsId() + "|" + goodsDetail.getWebGoodsVo().getDefaultSpec() + "|"+ buy_num.getText().toString() + "|0_0");
					} else {
						buynowIntent.putExtra("data",defaultSpec.getGoodsId() + "|"+ defaultSpec.getSpecId() + "|"+ buy_num.getText().toString() + "|0_0");
					}
					
					startActivity(buynowIntent);
					
				}
				
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;

		case R.id.join_cart:
			if (BusiUtil.getLoginUser()==null) {
				Intent logininIntent = new Intent(this,LoginMainActivity.class);
				startActivity(logininIntent);
			}else if (goodsDetail != null) {
				// The quantity is the one buy_num shows, as buy now sends; an empty or unreadable
				// field keeps the last one.
				try {
					buy_goods_num = Integer.parseInt(buy_num.getText().toString());
				} catch (NumberFormatException e) {
				}
				// Without a default spec the goods id is sent with spec id 0. Otherwise the spec's
				// goods and spec ids are used, which renderSpec may have replaced with the chosen
				// spec.
				if (goodsDetail.getDefaultSpec() == null) {
					presenter.insert2Cart(goodsDetail.getWebGoodsVo().getGoodsId(),0, buy_goods_num);
				} else {
					presenter.insert2Cart(goodsDetail.getDefaultSpec().getGoodsId(),goodsDetail.getDefaultSpec().getSpecId(), buy_goods_num);
				}
				
			}
			break;
		case R.id.mine_detail_title_cart:
			Intent tocartIntent = new Intent(this, CartActivity.class);
			startActivity(tocartIntent);
			break;
		case R.id.mall_share_id:
			try {
				// The content and image shared here are set at the end of renderGoods. Any
				// exception from opening the share panel is printed and the click ends.
				mController.openShare(this, false);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;	
		case R.id.detail_zoncou_layout:
			Intent zoncouIntent = new Intent(getApplicationContext(),ZoncouGuizeActivity.class);
			startActivity(zoncouIntent);
			break;
			

		case R.id.buy_number_reduce:

			// The field text is read back on every click, so a number typed by hand is used as the
			// starting point. An empty or unreadable field keeps the last quantity.
			try {
				buy_goods_num = Integer.parseInt(buy_num.getText().toString());
			} catch (NumberFormatException e) {
			}
			// The quantity never goes below 1. Field "3" becomes 2 and the minus button stays
			// active; "2" becomes 1 and the button switches to its inactive drawable; "1" or "0"
			// changes nothing.
			if (buy_goods_num > 1) {
				buy_goods_num--;
				buy_num.setText(buy_goods_num+"");

				if (buy_goods_num > 1) {
					buy_number_reduce.setClickable(true);
					buy_number_reduce.setBackgroundResource(R.drawable.shop_buy_num_reduce_selector);
				} else {
					buy_number_reduce.setClickable(false);
					buy_number_reduce.setBackgroundResource(R.drawable.shop_buy_num_reduce_s);
				}
			}
			break;
		case R.id.buy_number_add:
			try {
				buy_goods_num = Integer.parseInt(buy_num.getText().toString());
			} catch (NumberFormatException e) {
			}
			// There is no upper limit. Field "1" becomes 2, and the minus button is re-enabled
			// because the quantity is now above 1.
			buy_goods_num++;
			buy_num.setText(buy_goods_num+"");

			buy_number_reduce.setClickable(true);
			buy_number_reduce
					.setBackgroundResource(R.drawable.shop_buy_num_reduce_selector);

			break;
		}
	}

	// 注销广播
	@Override
	protected void onDestroy() {
		// Removes the receiver registered in onCreate before the base class tears down.
		if (mBroadcastReceiver != null) {
			unregisterReceiver(mBroadcastReceiver);
		}
		super.onDestroy();
	}

	/**
	 * 获取购物车信息
	 */
	private void checkCartStatus() {
		// When logged in, the badge is shown and the presenter is asked for the count, which
		// arrives through renderCart. Otherwise the badge is hidden.
		if (BusiUtil.getLoginUser() != null) {
			cart_num.setVisibility(View.VISIBLE);
			this.presenter.getCartInfo();
		} else {
			cart_num.setVisibility(View.GONE);
		}
	}

	/**
	 * Called by the presenter with the loaded product. It fills the carousel, prices, special
	 * modes, activity rows and spec list, then builds the tabs and the share content.
	 */
	@Override
	public void renderGoods(GoodsDetail goodsDetail) {

		// Kept for later use by onClick, renderSpec and initview.
		this.goodsDetail = goodsDetail;
		WebGoodsVo goodsVo = goodsDetail.getWebGoodsVo();

		drawDynSilder(goodsDetail.getGoodsImages());

		goods_phone_name.setText(goodsVo.getGoodsName());
		goods_phone_price.setText("¥"+goodsVo.getPayPrice());
		goods_phone_old_price.setText("原价¥"+goodsVo.getPrice());		
		
		//给原价加上中间横线
		SceneUtil.ShowOldPrice(goods_phone_old_price);
		
		flage = (String) this.getIntent().getExtras().getCharSequence("flage");
		
		if (flage!=null && !flage.equals("") && flage.equals("one")) {
			join_cart.setVisibility(View.GONE);
			mine_detail_title_cart.setVisibility(View.GONE);
			buy_now.setText("立即1元抢购");
		}
		//众筹
		if (goodsDetail.getCopies()>0) {
			// A positive copies count switches the page to this mode: the cart buttons are hidden
			// and the participant counters and their rules link are shown.
			join_cart.setVisibility(View.GONE);
			mine_detail_title_cart.setVisibility(View.GONE);
			buy_now.setText("立即2元云购");
			all_chips.setVisibility(View.VISIBLE);
			have_people_num.setText(goodsDetail.getPnumber()+"");
			allneed_people_num.setText(goodsDetail.getCopies()+"");
			// Remaining count equals copies minus pnumber: 50 copies with 20 taken shows 30.
			no_need_people_num.setText((goodsDetail.getCopies()-goodsDetail.getPnumber())+"");
			// Multiplying before dividing keeps integer precision: 20*100/50 gives 40, and 1*100/3
			// gives 33. copies is always positive in this branch, so the division cannot be by
			// zero.
			int progress = goodsDetail.getPnumber()*100/goodsDetail.getCopies();
			progressBar_allchips.setProgress(progress);
			detail_zoncou_layout.setVisibility(View.VISIBLE);
		}else {
			all_chips.setVisibility(View.GONE);
			detail_zoncou_layout.setVisibility(View.GONE);
		}
		
		//添加活动
		try {
			// Each of the seven rows shows the first entry of its list as the activity name plus a
			// detail, and is hidden when the list is empty. One try covers every row, so an
			// exception, for example a null list, stops the remaining rows being filled or hidden.
			if (goodsDetail.getRedenvelopes().size()>0) {
				sales_activity1.setText(goodsDetail.getRedenvelopes().get(0).getActivityName()+"  "+goodsDetail.getRedenvelopes().get(0).getRedenvelopeName());
			}else sales_activity1.setVisibility(View.GONE);
			
			if (goodsDetail.getCoupons().size()>0) {
				sales_activity2.setText(goodsDetail.getCoupons().get(0).getActivityName()+"  "+goodsDetail.getCoupons().get(0).getCouponsName());
			}else sales_activity2.setVisibility(View.GONE);
			
			if (goodsDetail.getTsale().size()>0) {
				sales_activity3.setText(goodsDetail.getTsale().get(0).getActivityName()+"  "+goodsDetail.getTsale().get(0).getTimesaleName());
			}else sales_activity3.setVisibility(View.GONE);
			
			if (goodsDetail.getMreduces().size()>0) {
				sales_activity4.setText(goodsDetail.getMreduces().get(0).getActivityName()+"  "+goodsDetail.getMreduces().get(0).getMeetReduceName());
			}else sales_activity4.setVisibility(View.GONE);
			
			if (goodsDetail.getMeetGives().size()>0) {
				sales_activity5.setText(goodsDetail.getMeetGives().get(0).getActivityName()+"  "+goodsDetail.getMeetGives().get(0).getMeetReduceName());
			}else sales_activity5.setVisibility(View.GONE);
			
			if (goodsDetail.getDiscounts().size()>0) {
				sales_activity6.setText(goodsDetail.getDiscounts().get(0).getActivityName()+"  "+goodsDetail.getDiscounts().get(0).getDiscount());
			}else sales_activity6.setVisibility(View.GONE);
			
			if (goodsDetail.getFirsts().size()>0) {
				sales_activity7.setText(goodsDetail.getFirsts().get(0).getActivityName()+"  "+goodsDetail.getFirsts().get(0).getFirstofferName());
			}else sales_activity7.setVisibility(View.GONE);

		} catch (Exception e) {
			e.printStackTrace();
		}

		
		// The spec list is shown only when there is a default spec. The list height is set through
		// SceneUtil after the adapter is attached, then the scroll view moves to y = 20.
		if (goodsDetail.getDefaultSpec()!=null) {
			SpecListAdapter adapter = new SpecListAdapter(this.getApplicationContext(), goodsDetail.getDefaultSpec(),presenter);
			spec_list.setAdapter(adapter);	
			SceneUtil.setListViewHeight(spec_list);
			sv.smoothScrollTo(0, 20);
			
		}
		
		// Runs after goodsDetail is set, because initview reads the product description.
		initview();
		
		// The share link carries the goods id as a query parameter. The share text is the goods
		// name directly followed by its tags, with no separator.
		UMImage shareImage = new UMImage(this, goodsVo.getDefaultImageEx());
		shareImage.setTargetUrl("http://m.store.example/goods/pdetail?goodsId="+goodsVo.getGoodsId());
		mController.setShareContent(""+goodsVo.getGoodsName()+goodsVo.getTags());
		mController.setShareMedia(shareImage);		
	}
	
	/**
	 * Builds a wrap-around page list for the carousel. Images A, B, C give views C, A, B, C, A, so
	 * the pager can loop from either end. With a null or empty list nothing is done. infos and
	 * views are fields and are added to on each call.
	 */
	private void drawDynSilder(List<WebGoodsImageVo> list) {
		//轮播
		if (list != null && list.size()>0) {
			try {
				// Looks up the carousel fragment by the same id as the container view that takes
				// focus in onCreate.
				CycleViewPager cycleViewPager = (CycleViewPager) this.getFragmentManager()
						.findFragmentById(R.id.fragment_cycle_goodsviewpager_content);
				// Each image becomes an ADInfo holding its URL, with the image id stored as text
				// in the type field.
				for (int i = 0; i < list.size(); i++) {
					WebGoodsImageVo slider = list.get(i);
					ADInfo info = new ADInfo();
					info.setUrl(slider.getImageUrlEx());
					info.setType(Integer.toString(slider.getImageId()));
					infos.add(info);
				}
		
				// 将最后一个ImageView添加进来
				views.add(ViewFactory.getImageView(this, infos.get(
						infos.size() - 1).getUrl()));
				for (int i = 0; i < infos.size(); i++) {
					views.add(ViewFactory.getImageView(this, infos.get(i)
							.getUrl()));
				}
				// 将第一个ImageView添加进来
				views.add(ViewFactory.getImageView(this, infos.get(0).getUrl()));
		
				// 设置循环，在调用setData方法前调用
				cycleViewPager.setCycle(true);
		
				// 加载数据
				cycleViewPager.setData(views, infos, mAdCycleViewListener);
				// 设置轮播
				cycleViewPager.setWheel(true);
		
				// 设置轮播时间
				cycleViewPager.setTime(5000);
				// 设置圆点指示图标组居中显示
				cycleViewPager.setIndicatorCenter();
				
			} catch (Exception e) {
				// Any failure while building the carousel is printed and logged, and the carousel
				// keeps whatever state it had.
				e.printStackTrace();
				Log.v("spl","商品详情轮播有毛病:"+e.getMessage());
			}	
		}
		
	}

	@Override
	public void renderSpec(WebGoodsSpecVo spec) {
		// Shows the chosen spec's price and writes that price and spec id into the default spec,
		// so later buy and cart clicks use the choice. goodsDetail must hold a default spec, which
		// is the only case where the spec list is set up.
		goods_phone_price.setText("¥"+spec.getPrice());
		goodsDetail.getDefaultSpec().setPrice(spec.getPrice());
		goodsDetail.getDefaultSpec().setSpecId(spec.getSpecId());
	}

	@Override
	public void renderCart(String num) {
		// Shows the count text exactly as the presenter gave it.
		cart_num.setText(num);
	}
	/**
	 * Returns the full display height in pixels, read from the default display's metrics.
	 */
	public int measureHeight() {
		WindowManager wManager = (WindowManager) this.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics dm = new DisplayMetrics();
		wManager.getDefaultDisplay().getMetrics(dm);
		return dm.heightPixels;
	}

	public int dip2px(Context context, float dipValue) {
		float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncating rounds to the nearest pixel for non-negative values. At
		// density 2.0, 10 dip gives 20.5, which becomes 20; at density 1.5, 15 dip gives 22.5 +
		// 0.5 = 23.
		return (int) (dipValue * scale + 0.5f);
	}
	private int getStatusBarHeight() { 
        int result = 0;
        // Looks up the platform's "status_bar_height" dimension. If it is not found the id is 0
        // and the method returns 0.
        int resourceId = this.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = this.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

	
}
