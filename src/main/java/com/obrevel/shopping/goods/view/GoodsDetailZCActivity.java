/*
 * Shows one product's detail page and acts on it. onCreate reads the "datazc" extra, keeps the
 * text after its first '=', and asks a GoodsDetailPresenter, built with this activity as its
 * IGoodsDetailView, for the goods. renderGoods stores the GoodsDetail that the click handlers read
 * later, then fills the name, prices, image carousel, promotion rows, spec list, share content and
 * the four tabs. The quantity lives both in buy_num's text and in buy_goods_num, and each handler
 * re-parses the text before using it. A CHANGE_TAB_GOODS_ALL broadcast checks the first radio
 * button, which moves back to the goods-info tab once initview has set the radio listener.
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
 * mController, getTabHost and the super.onClick call are not declared here, so they come from
 * WzTabActivity.
 */
public class GoodsDetailZCActivity extends WzTabActivity implements View.OnClickListener, IGoodsDetailView {

	// 商品信息界面
	public final static String TAB_GOODSXINXI = "TAB_GOODSXINXI";
	// 规格参数
	public final static String TAB_GOODSPINGLUN = "TAB_GOODSPINGLUN";
	// 常见问题
	public final static String TAB_SHOUHUO = "TAB_SHOUHUO";
	// 售后服务
	public final static String TAB_SOUHUO = "TAB_SOUHUO";
	/**
	 * Action a broadcast must carry to send this screen back to the goods-info tab. It is
	 * registered in onCreate and unregistered in onDestroy.
	 */
	public static final String CHANGE_TAB_GOODS_ALL = "change_tab_goods_all";
	private LinearLayout detail_down, all_chips, detail_zoncou_layout;
	private LinearLayout lyView, mine_detail_title_cart;
	private EditText buy_num;
	private Button buy_now, join_cart;
	private TextView goods_phone_name, goods_phone_price, goods_phone_old_price;
	private ListView spec_list;
	private TabHost mTabHost;
	private RadioGroup mTabButtonGroup;
	private TabWidget mTabWidget;
	private ImageView buy_number_reduce, buy_number_add, mall_share_id;
	private GoodsDetail goodsDetail = null;
	/**
	 * Last quantity parsed from buy_num. It starts at 1 and keeps its value when the field cannot
	 * be parsed. Join cart sends this value, while buy now sends buy_num's text directly.
	 */
	private int buy_goods_num = 1;
	private View fragment_cycle_goodsviewpager_content;
	private TextView sales_activity1, sales_activity2, sales_activity3,
			sales_activity4, sales_activity5, sales_activity6, sales_activity7, no_need_people_num;
	private TextView allneed_people_num, have_people_num,cart_num;
	private RelativeLayout detail_to_top, zhuxiao_list_view;
	private LinearLayout zhuxiao_view;
	private ProgressBar progressBar_allchips;
	/** 轮播图片 **/
	private List<ImageView> views = new ArrayList<ImageView>();
	/** 轮播文字 **/
	private List<ADInfo> infos = new ArrayList<ADInfo>();

	private int offsetsum = 0;
	private CycleViewPager cycleViewPager;
	protected Context mContext;
	private AbScrollView sv;
	private Point point = new Point();
	private boolean isOpen = false;
	private int screenHeight = 0;
	private GoodsDetailPresenter presenter = null;
	/**
	 * Copy of the "flage" extra, read in renderGoods.
	 */
	private String flage;

	/**
	 * Order matters here: views must be found before click() attaches listeners, and the presenter
	 * must exist before onResume calls checkCartStatus.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_goods_phone_detail);

		findById();
		click();
		registerBoradcastReceiver();
		// Assumes the extras exist and carry "datazc". The id is the text after the first '=', so
		// "id=123" gives "123". Text with no '=' is used whole, because indexOf returns -1 and the
		// substring then starts at 0.
		String goodsId = (String) this.getIntent().getExtras()
				.getCharSequence("datazc");
		presenter = new GoodsDetailPresenter(this);
		presenter.getGoodsDetail(goodsId
				.substring(goodsId.indexOf("=") + 1));

		initBackView();
		// Moves focus onto the carousel container so the buy_num EditText does not hold focus when
		// the page opens.
		fragment_cycle_goodsviewpager_content.setFocusable(true);
        fragment_cycle_goodsviewpager_content.setFocusableInTouchMode(true);
        fragment_cycle_goodsviewpager_content.requestFocus();
	}

	/**
	 * Refreshes the cart badge each time the screen comes back, so a login or a cart change made
	 * elsewhere shows up.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		checkCartStatus();
	}
	
	/**
	 * Only looks up views. Listeners are attached afterwards in click().
	 */
	private void findById() {


		fragment_cycle_goodsviewpager_content = this.findViewById(R.id.fragment_cycle_goodsviewpager_content);
		mine_detail_title_cart = (LinearLayout) this.findViewById(R.id.mine_detail_title_cart);
		goods_phone_name = (TextView) this.findViewById(R.id.goods_phone_name);
		goods_phone_price = (TextView) this.findViewById(R.id.goods_phone_price);
		goods_phone_old_price = (TextView) this.findViewById(R.id.goods_phone_old_price);
		spec_list = (ListView) this.findViewById(R.id.spec_list);
		mTabButtonGroup = (RadioGroup) this.findViewById(R.id.goodszhangshi_radio);

		sv = (AbScrollView) this.findViewById(R.id.absv);

		lyView = (LinearLayout) this.findViewById(R.id.detail_up);
		detail_down = (LinearLayout) this.findViewById(R.id.detail_down);
		detail_to_top = (RelativeLayout) this.findViewById(R.id.detail_to_top);

		buy_num = (EditText) this.findViewById(R.id.buy_num);
		buy_number_reduce = (ImageView) this.findViewById(R.id.buy_number_reduce);
		buy_number_reduce.setClickable(false);
		buy_number_add = (ImageView) this.findViewById(R.id.buy_number_add);

		buy_now = (Button) this.findViewById(R.id.buy_now);
		join_cart = (Button) this.findViewById(R.id.join_cart);

		
		cart_num = (TextView) this.findViewById(R.id.cart_num);

		mall_share_id = (ImageView) this.findViewById(R.id.mall_share_id);
		zhuxiao_list_view = (RelativeLayout) this.findViewById(R.id.zhuxiao_list_view);
		zhuxiao_view = (LinearLayout) this.findViewById(R.id.zhuxiao_view);
		sales_activity1 = (TextView) this.findViewById(R.id.sales_activity1);
		sales_activity2 = (TextView) this.findViewById(R.id.sales_activity2);
		sales_activity3 = (TextView) this.findViewById(R.id.sales_activity3);
		sales_activity4 = (TextView) this.findViewById(R.id.sales_activity4);
		sales_activity5 = (TextView) this.findViewById(R.id.sales_activity5);
		sales_activity6 = (TextView) this.findViewById(R.id.sales_activity6);
		sales_activity7 = (TextView) this.findViewById(R.id.sales_activity7);

		all_chips = (LinearLayout) this.findViewById(R.id.all_chips);
		progressBar_allchips = (ProgressBar) this.findViewById(R.id.progressBar_allchips);
		no_need_people_num = (TextView) this.findViewById(R.id.no_need_people_num);
		allneed_people_num = (TextView) this.findViewById(R.id.allneed_people_num);
		have_people_num = (TextView) this.findViewById(R.id.have_people_num);
		
		detail_zoncou_layout=(LinearLayout)this.findViewById(R.id.detail_zoncou_layout);
		
		
	}

	/**
	 * Routes the seven controls to onClick, which dispatches on the view id.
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
	 * Runs only from renderGoods, after goodsDetail is stored, because the first tab needs its
	 * description. The second and third tabs get the raw "datazc" extra with its prefix intact,
	 * and the last tab gets no data.
	 */
	private void initview() {
		initBackView();
		mTabHost = this.getTabHost();
		
		// 商品信息详情
		Intent i_goosxinxi = new Intent(this, GoodsDetailXinxiActivity.class);
		i_goosxinxi.putExtra("data", goodsDetail.getWebGoodsVo().getDescription());
		// 手机规格
		Intent i_goodspinglun = new Intent(this, GoodsDetailGuigeActivity.class);
		i_goodspinglun.putExtra("data", (String) this.getIntent().getExtras().getCharSequence("datazc"));
		
		Intent i_shouhuo = new Intent(this, GoodsDetailQuestionActivity.class);
		i_shouhuo.putExtra("data", (String) this.getIntent().getExtras().getCharSequence("datazc"));
		
		Intent i_s_hou = new Intent(this, GoodsDetailSouhouActivity.class);

		mTabHost.addTab(mTabHost.newTabSpec(TAB_GOODSXINXI)
				.setIndicator(TAB_GOODSXINXI).setContent(i_goosxinxi));
		mTabHost.addTab(mTabHost.newTabSpec(TAB_GOODSPINGLUN)
				.setIndicator(TAB_GOODSPINGLUN).setContent(i_goodspinglun));
		mTabHost.addTab(mTabHost.newTabSpec(TAB_SHOUHUO)
				.setIndicator(TAB_SHOUHUO).setContent(i_shouhuo));
		mTabHost.addTab(mTabHost.newTabSpec(TAB_SOUHUO)
				.setIndicator(TAB_SOUHUO).setContent(i_s_hou));

		mTabHost.setCurrentTabByTag(TAB_GOODSXINXI);
		// Radio buttons pick tabs by tag. Button 2 maps to TAB_GOODSPINGLUN even though its case
		// is listed last.
		mTabButtonGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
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
				default:
					break;
				}
			}
		});
	}

	/**
	 * 注册监听器
	 */
	private void registerBoradcastReceiver() {
		IntentFilter myIntentFilter = new IntentFilter();
		myIntentFilter.addAction(CHANGE_TAB_GOODS_ALL);
		// 注册广播
		registerReceiver(mBroadcastReceiver, myIntentFilter);
	}

	/**
	 * Checking button 1 fires the radio listener set in initview. Before renderGoods has run, no
	 * listener exists and the tab does not change.
	 */
	private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			// 切换到商品信息标签
			if (action.equals(CHANGE_TAB_GOODS_ALL)) {
				mTabButtonGroup.check(R.id.goodszhangshi_radio_button1);

			} 
		}
	};

	// 轮播图片点击
	private CycleViewPager.ImageCycleViewListener mAdCycleViewListener = new CycleViewPager.ImageCycleViewListener() {
		@Override
		public void onImageClick(ADInfo info, int position, View imageView) {

		}
	};

	/**
	 * Every click goes to the base class first, then is dispatched on the view id.
	 */
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		// 点击购买
		case R.id.buy_now:
			try {
				// A user who is not logged in is sent to the login screen and no order screen
				// opens.
				if (BusiUtil.getLoginUser() == null) {

					Intent logininIntent = new Intent(this,	LoginMainActivity.class);
					startActivity(logininIntent);
				} else {
				
					Intent buynowIntent = new Intent(this, OderSureActivity.class);
			
					// The order data is goodsId|specId|quantity|0_0, and the quantity is buy_num's
					// text as typed. Without a default spec object, the spec id comes from the
					// goods itself.
					WebGoodsSpecVo defaultSpec = goodsDetail.getDefaultSpec();
					if (defaultSpec == null) {
						buynowIntent.putExtra("data",  goodsDetail.getWebGoodsVo().getGoodsId()+ "|"
														 + goodsDetail.getWebGoodsVo().getDefaultSpec() + "|"
														 + buy_num.getText().toString() + "|" + "0_0");
					} else {
						buynowIntent.putExtra("data",new StringBuilder().append(defaultSpec.getGoodsId()).append("|")
														.append(defaultSpec.getSpecId()).append("|")
														.append(buy_num.getText().toString()).append("|")
														.append("0_0").toString());
					}
					startActivity(buynowIntent);
				}

			} catch (Exception e) {
				// Any exception here is only printed and no screen opens.
				e.printStackTrace();
			}
			break;
		// 加入购物车
		case R.id.join_cart:
			if (BusiUtil.getLoginUser() == null) {
				Intent logininIntent = new Intent(this, LoginMainActivity.class);
				startActivity(logininIntent);
			} else if (goodsDetail != null) {
				// The quantity is the one buy_num shows, as buy now sends; an empty or unreadable
				// field keeps the last one.
				try {
					buy_goods_num = Integer.parseInt(buy_num.getText().toString());
				} catch (NumberFormatException e) {
				}
				// Without a default spec, spec id 0 is sent along with the goods id.
				if (goodsDetail.getDefaultSpec() == null) {
					presenter.insert2Cart(goodsDetail
							.getWebGoodsVo().getGoodsId(), 0,buy_goods_num);
				} else {
					presenter.insert2Cart(goodsDetail
							.getDefaultSpec().getGoodsId(),
							goodsDetail.getDefaultSpec()
									.getSpecId(),buy_goods_num);
				}

			}
			break;
		case R.id.mine_detail_title_cart:
			// 购物车
			Intent tocartIntent = new Intent(this, CartActivity.class);
			startActivity(tocartIntent);
			break;
		case R.id.mall_share_id:
			// Shares the content set in renderGoods. Failures are only printed.
			try {
				mController.openShare(this, false);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
			
		case R.id.detail_zoncou_layout:

			Intent zoncouIntent = new Intent(getApplicationContext(), ZoncouGuizeActivity.class);
			startActivity(zoncouIntent);
			break;
		//点击购物数量的 -号
	 
		case R.id.buy_number_reduce:
			// An empty or unreadable field keeps the last quantity.
			try {
				buy_goods_num = Integer.parseInt(buy_num.getText().toString());
			} catch (NumberFormatException e) {
			}
			// The count never goes below 1. At 3 it drops to 2 and the minus button stays enabled.
			// At 2 it drops to 1 and the minus button is disabled with its plain background. At 1
			// nothing changes.
			if (buy_goods_num > 1) {
				buy_goods_num--;
				buy_num.setText(buy_goods_num + "");
				if(buy_goods_num > 1){
					buy_number_reduce.setClickable(true);
					buy_number_reduce.setBackgroundResource(R.drawable.shop_buy_num_reduce_selector);
				}else{
					buy_number_reduce.setClickable(false);
					buy_number_reduce.setBackgroundResource(R.drawable.shop_buy_num_reduce_s);
				}
			}
			break;
			
			//点击购物数量的 +号
		case R.id.buy_number_add:
			try {
				buy_goods_num = Integer.parseInt(buy_num.getText().toString());
			} catch (NumberFormatException e) {
			}
			// No upper bound is applied. Each increase re-enables the minus button and restores
			// its selector background.
			buy_goods_num++;
			buy_num.setText(buy_goods_num + "");
			buy_number_reduce.setClickable(true);
			buy_number_reduce.setBackgroundResource(R.drawable.shop_buy_num_reduce_selector);
			break;
		default:
			break;
		}
	}


	/**
	 * Unregisters the receiver from onCreate before super.onDestroy, so the registration does not
	 * outlive the activity.
	 */
	@Override
	protected void onDestroy() {
		// 注销广播
		if (mBroadcastReceiver != null) {
			unregisterReceiver(mBroadcastReceiver);
		}
		super.onDestroy();
	}

	/**
	 * The badge is shown and refreshed only for a logged-in user. renderCart later writes the
	 * presenter's string into it.
	 */
	private void checkCartStatus() {
		if (BusiUtil.getLoginUser() != null) {
			cart_num.setVisibility(View.VISIBLE);
			presenter.getCartInfo();
		} else {
			cart_num.setVisibility(View.GONE);
		}
	}
	
	@Override
	public void renderGoods(GoodsDetail goodsDetail) {
		// Stored first, because initview, renderSpec and the click handlers all read goodsDetail.
		this.goodsDetail = goodsDetail;
		
		WebGoodsVo goodsVo = this.goodsDetail.getWebGoodsVo();

		drawDynSilder(this.goodsDetail.getGoodsImages());
		
		goods_phone_name.setText(goodsVo.getGoodsName());
		
		goods_phone_price.setText("¥" + goodsVo.getPayPrice());
		goods_phone_old_price.setText("原价" + "¥" + goodsVo.getPrice());
		
		SceneUtil.ShowOldPrice(goods_phone_old_price);
		// Only the exact value "one" hides join cart and the title cart icon and relabels buy now.
		flage=(String) this.getIntent().getExtras().getCharSequence("flage");
		if (flage!=null&&!flage.equals("")&&flage.equals("one")) 
		{
			join_cart.setVisibility(View.GONE);
			mine_detail_title_cart.setVisibility(View.GONE);
			buy_now.setText("立即1元抢购");
		}
		
		// Runs after the flage check, so a positive copies count decides the buy-now label. With
		// pnumber 30 and copies 120, the rows show 30, 120 and 90 remaining, and the bar gets
		// 30*100/120 = 25 by integer division. Copies is checked to be above 0 before it divides.
		if(goodsDetail.getCopies()>0)
		{
			join_cart.setVisibility(View.GONE);
			mine_detail_title_cart.setVisibility(View.GONE);
			buy_now.setText("立即2元云购");
	 
			all_chips.setVisibility(View.VISIBLE);
			have_people_num.setText(goodsDetail.getPnumber()+"");
			allneed_people_num.setText(goodsDetail.getCopies()+"");
			no_need_people_num.setText((goodsDetail.getCopies()-goodsDetail.getPnumber())+"");
			int progress=goodsDetail.getPnumber()*100/goodsDetail.getCopies();
			progressBar_allchips.setProgress(progress);
			detail_zoncou_layout.setVisibility(View.VISIBLE);
		}else
		{
			all_chips.setVisibility(View.GONE);
			detail_zoncou_layout.setVisibility(View.GONE);
		}
		// Each promotion row shows only the first entry of its list: the activity name, two
		// spaces, then that entry's own name or discount. An empty list hides the row. An
		// exception stops the remaining rows, which keep their layout content.
		try {
			//营销
			if(goodsDetail.getRedenvelopes().size()>0)
			{
				sales_activity1.setText(goodsDetail
						.getRedenvelopes().get(0).getActivityName()+"  "+goodsDetail
						.getRedenvelopes().get(0).getRedenvelopeName());
			}else
			{
				sales_activity1.setVisibility(View.GONE);
			}
			
			if(goodsDetail.getCoupons().size()>0)
			{
				sales_activity2.setText(goodsDetail.getCoupons().get(0)
						.getActivityName()+"  "+goodsDetail.getCoupons().get(0).getCouponsName());
			}else
			{
				sales_activity2.setVisibility(View.GONE);
			}
			if(goodsDetail.getTsale().size()>0)
			{
				sales_activity3.setText(goodsDetail.getTsale().get(0)
						.getActivityName()+"  "+goodsDetail.getTsale().get(0).getTimesaleName());
			}else
			{
				sales_activity3.setVisibility(View.GONE);
			};
			if(goodsDetail.getMreduces().size()>0)
			{
				sales_activity4.setText(goodsDetail.getMreduces().get(0)
						.getActivityName()+"  "+goodsDetail.getMreduces().get(0).getMeetReduceName());
			}else
			{
				sales_activity4.setVisibility(View.GONE);
			}
			if(goodsDetail.getMeetGives().size()>0)
			{
				sales_activity5.setText(goodsDetail.getMeetGives().get(0)
						.getActivityName()+"  "+ goodsDetail.getMeetGives().get(0).getMeetReduceName());
			}else
			{
				sales_activity5.setVisibility(View.GONE);
			}
			
			if(goodsDetail.getDiscounts().size()>0)
			{
				sales_activity6.setText(goodsDetail.getDiscounts().get(0)
						.getActivityName()+"  "+goodsDetail.getDiscounts().get(0).getDiscount());
			}else
			{
				sales_activity6.setVisibility(View.GONE);
			}
			if(goodsDetail.getFirsts().size()>0)
			{
				sales_activity7.setText(goodsDetail.getFirsts().get(0)
						.getActivityName()+"  "+goodsDetail.getFirsts().get(0).getFirstofferName());
			}else
			{
				sales_activity7.setVisibility(View.GONE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// 填充商品规格
		if (this.goodsDetail.getDefaultSpec() != null) {
			SpecListAdapter adapter = new SpecListAdapter(getApplicationContext(), this.goodsDetail.getDefaultSpec(), presenter);
			this.spec_list.setAdapter(adapter);
			SceneUtil.setListViewHeight(this.spec_list);
			sv.smoothScrollTo(0, 20);
		}
		
		// Tabs are created here rather than in onCreate because the first tab needs the loaded
		// description.
		initview();

		// 分享
		UMImage shareImage = new UMImage(this, goodsVo.getDefaultImageEx());
		String url = "http://m.shop.example/goods/pdetail?goodsId="
				+ goodsVo.getGoodsId();
		shareImage.setTargetUrl(url);
		mController.setShareContent(goodsVo.getGoodsName()
				+ goodsVo.getTags());
		mController.setShareMedia(shareImage);
	}

	/**
	 * 
	 * 画轮播图
	 * 
	 * @param list
	 */
	private void drawDynSilder(List<WebGoodsImageVo> list) {
		if (list != null && list.size() > 0) {
			try {
				CycleViewPager cycleViewPager = (CycleViewPager) this.getFragmentManager().findFragmentById(R.id.fragment_cycle_goodsviewpager_content);
				for (int i = 0; i < list.size(); i++) {
					WebGoodsImageVo slider = list.get(i);
					ADInfo info = new ADInfo();
					info.setUrl(slider.getImageUrlEx());
					info.setType(Integer.toString(slider.getImageId()));
					infos.add(info);
				}
				// 将最后一个ImageView添加进来
				views.add(ViewFactory.getImageView(this,infos.get(infos.size() - 1).getUrl()));
				for (int i = 0; i < infos.size(); i++) {
					views.add(ViewFactory.getImageView(this, infos.get(i).getUrl()));
				}
				views.add(ViewFactory.getImageView(this, infos.get(0).getUrl()));
				cycleViewPager.setCycle(true);
				cycleViewPager.setData(views, infos, mAdCycleViewListener);
				cycleViewPager.setWheel(true);
				cycleViewPager.setTime(5000);
				cycleViewPager.setIndicatorCenter();
			} catch (Exception e) {
				e.printStackTrace();
				Log.v("spl", "商品详情轮播有毛病:"+e.getMessage());
			}
		}
	}

	/**
	 * Writes the chosen spec's price and id into the default spec in place, so later buy-now and
	 * join-cart taps send that spec id. Requires renderGoods to have run with a default spec
	 * present.
	 */
	@Override
	public void renderSpec(WebGoodsSpecVo spec) {
		this.goods_phone_price.setText("¥" + spec.getPrice());
		this.goodsDetail.getDefaultSpec().setPrice(spec.getPrice());
		this.goodsDetail.getDefaultSpec().setSpecId(spec.getSpecId());
	}

	@Override
	public void renderCart(String num) {
		cart_num.setText(num);
	
	}

	/**
	 * Full display height in pixels, read from the default display's metrics.
	 */
	public int measureHeight() {
		WindowManager wManager = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics dm = new DisplayMetrics();
		wManager.getDefaultDisplay().getMetrics(dm);
		return dm.heightPixels;
	}

	/**
	 * 根据手机的分辨率从 dp 的单位 转成为 px(像素) 最终高度转换为px
	 */
	public int dip2px(Context context, float dipValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dipValue * scale + 0.5f);
	}

	/**
	 * Looks up the platform's status_bar_height dimension by name. Returns 0 when no such resource
	 * id is found.
	 */
	private int getStatusBarHeight() {
		int result = 0;
		int resourceId = getResources().getIdentifier("status_bar_height","dimen", "android");
		if (resourceId > 0) {
			result = getResources().getDimensionPixelSize(resourceId);
		}
		return result;
	}

}
