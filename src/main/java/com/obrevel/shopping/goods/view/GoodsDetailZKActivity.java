/*
 * Shows one product's detail screen and lets the user buy it now or add it to the cart. onCreate
 * binds the views, registers a tab-switch receiver and asks GoodsDetailPresenter for the goods
 * whose id is taken from the "datazk" extra. The presenter calls back renderGoods, which fills the
 * name, prices, promotion rows, group-buy progress, image carousel, spec list, tabs and share
 * content. Later, renderSpec changes the price and spec, and renderCart shows the cart count. The
 * quantity lives in buy_goods_num and in the buy_num text. The buy and cart actions read buy_num
 * and send the user to login when nobody is logged in.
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
 * Serves both as the IGoodsDetailView the presenter renders into and as the click listener for
 * every view wired in click().
 */
public class GoodsDetailZKActivity extends WzTabActivity implements
		View.OnClickListener, IGoodsDetailView {
	
	/**
	 * Stays null until renderGoods runs; join_cart checks for that before using it, and renderSpec
	 * writes the chosen spec back into it.
	 */
	private GoodsDetail goodsDetail=null;
	private TextView goods_phone_name;
	private TextView goods_phone_price;
	private TextView goods_phone_old_price;
	private RadioGroup mTabButtonGroup;
	private TabHost mTabHost;
	private TabWidget mTabWidget;
	private ListView spec_list;
	private AbScrollView sv;
	/**
	 * Read from the "flage" extra in renderGoods; the value "one" hides both cart controls and
	 * relabels the buy button.
	 */
	private String flage;
	private LinearLayout lyView;
	private LinearLayout detail_down;
	/**
	 * Holds the last quantity parsed from buy_num, starting at 1; the reduce handler never takes
	 * it below 1, but a typed value is accepted as parsed.
	 */
	private int buy_goods_num=1;
	private EditText buy_num;
	private ImageView buy_number_reduce;
	private ImageView buy_number_add;
	private Button buy_now;
	private Button join_cart;
	private View fragment_cycle_goodsviewpager_content;
	private LinearLayout mine_detail_title_cart;
	private TextView cart_num;
	private ImageView mall_share_id;
	private RelativeLayout detail_to_top;
	private RelativeLayout zhuxiao_list_view;
	private LinearLayout zhuxiao_view;
	
	private TextView sales_activity1,sales_activity2,sales_activity3,sales_activity4,
	sales_activity5,sales_activity6,sales_activity7;
	private LinearLayout all_chips;
	private ProgressBar progressBar_allchips;
	private TextView no_need_people_num;
	private TextView allneed_people_num;
	private TextView have_people_num;
	private LinearLayout detail_zoncou_layout;

	/**
	 * Both lists are appended each time drawDynSilder runs and are never cleared; infos gets one
	 * entry per image, and views gets two extra wrap-around entries.
	 */
	private List<ImageView> views = new ArrayList<ImageView>();// 滚动栏图片
	private List<ADInfo> infos = new ArrayList<ADInfo>();// 滚动配置项
	protected Context mContext;

	private int offsetsum = 0;
	private Point point = new Point();
	/**
	 * These tags also serve as the indicator labels in initview, and radio buttons 1 to 4 select
	 * them in the listener set up there.
	 */
	public final static String TAB_GOODSXINXI = "TAB_GOODSXINXI";// 商品信息
	public final static String TAB_GOODSPINGLUN = "TAB_GOODSPINGLUN";// 商品规格
	public final static String TAB_SHOUHUO = "TAB_SHOUHUO";// 商品咨询
	public final static String TAB_SOUHUO = "TAB_SOUHUO";// 商品售后
	private boolean isOpen = false;
	private int screenHeight = 0;//屏幕高度
	
	/**
	 * Created in onCreate before anything else calls it; onResume runs after onCreate, so
	 * checkCartStatus always finds it set.
	 */
	private GoodsDetailPresenter presenter=null;
	/**
	 * The one action mBroadcastReceiver is registered for; another screen can broadcast it to
	 * bring this screen back to its first tab.
	 */
	public final static String CHANGE_TAB_GOODS_ALL="change_tab_goods_all";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_goods_phone_detail);
		// Must run before click(), which attaches listeners to the views found here.
		findById();
		click();
		
		registerBoradcastReceiver();
		// The launching intent must carry a "datazk" extra. The id sent to the presenter is the
		// text after its first '=', so "goodsId=123" gives "123"; with no '=', indexOf returns -1
		// and the whole string is sent.
		String goodsId = (String) this.getIntent().getExtras()
				.getCharSequence("datazk");
		presenter=new GoodsDetailPresenter(this);
		presenter.getGoodsDetail(goodsId.substring(goodsId.indexOf("=")+1));
		this.initBackView();
		// Gives initial focus to the carousel container, so it does not land on another focusable
		// view such as the buy_num field.
		fragment_cycle_goodsviewpager_content.setFocusable(true);
		fragment_cycle_goodsviewpager_content.setFocusableInTouchMode(true);
		fragment_cycle_goodsviewpager_content.requestFocus();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs every time the screen comes back, for example after login or CartActivity, so the
		// cart badge matches the current user.
		checkCartStatus();
	}

	private void findById() {
		fragment_cycle_goodsviewpager_content = findViewById(R.id.fragment_cycle_goodsviewpager_content);
		mine_detail_title_cart = (LinearLayout) findViewById(R.id.mine_detail_title_cart);
		goods_phone_name = (TextView) findViewById(R.id.goods_phone_name);
		goods_phone_price = (TextView) findViewById(R.id.goods_phone_price);
		goods_phone_old_price=(TextView) findViewById(R.id.goods_phone_old_price);
		spec_list = (ListView) findViewById(R.id.spec_list);
		mTabButtonGroup = (RadioGroup) findViewById(R.id.goodszhangshi_radio);
		sv = (AbScrollView) findViewById(R.id.absv);
		lyView = (LinearLayout) findViewById(R.id.detail_up);
		detail_down = (LinearLayout) findViewById(R.id.detail_down);
		detail_to_top = (RelativeLayout) findViewById(R.id.detail_to_top);
		buy_num = (EditText) findViewById(R.id.buy_num);
		buy_number_reduce = (ImageView) findViewById(R.id.buy_number_reduce);
		buy_number_reduce.setClickable(false);
		buy_number_add = (ImageView) findViewById(R.id.buy_number_add);
		buy_now = (Button) findViewById(R.id.buy_now);
		join_cart = (Button) findViewById(R.id.join_cart);
		cart_num = (TextView) findViewById(R.id.cart_num);
		mall_share_id=(ImageView) findViewById(R.id.mall_share_id);
		
		zhuxiao_list_view=(RelativeLayout) findViewById(R.id.zhuxiao_list_view);
		zhuxiao_view=(LinearLayout) findViewById(R.id.zhuxiao_view);
		
		sales_activity1=(TextView) findViewById(R.id.sales_activity1);
		sales_activity2=(TextView) findViewById(R.id.sales_activity2);
		sales_activity3=(TextView) findViewById(R.id.sales_activity3);
		sales_activity4=(TextView) findViewById(R.id.sales_activity4);
		sales_activity5=(TextView) findViewById(R.id.sales_activity5);
		sales_activity6=(TextView) findViewById(R.id.sales_activity6);
		sales_activity7=(TextView) findViewById(R.id.sales_activity7);
		all_chips=(LinearLayout) findViewById(R.id.all_chips);
		progressBar_allchips=(ProgressBar) findViewById(R.id.progressBar_allchips);
		no_need_people_num=(TextView) findViewById(R.id.no_need_people_num);
		allneed_people_num=(TextView) findViewById(R.id.allneed_people_num);
		have_people_num=(TextView) findViewById(R.id.have_people_num);
		detail_zoncou_layout=(LinearLayout) findViewById(R.id.detail_zoncou_layout);
	}
	
	/**
	 * Every listener is this activity, so all of these clicks are handled in the one switch in
	 * onClick.
	 */
	private void click(){
		buy_number_reduce.setOnClickListener(this);
		buy_number_add.setOnClickListener(this);
		buy_now.setOnClickListener(this);
		join_cart.setOnClickListener(this);
		mine_detail_title_cart.setOnClickListener(this);
		mall_share_id.setOnClickListener(this);
		detail_zoncou_layout.setOnClickListener(this);
	}
	
	private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // CHANGE_TAB_GOODS_ALL is the only action registered. Checking
            // the first radio button shows TAB_GOODSXINXI once initview has set the listener.
            // Before that, only the radio state changes.
            if(action.equals(CHANGE_TAB_GOODS_ALL)) {
               mTabButtonGroup.check(R.id.goodszhangshi_radio_button1);
            }
            
        }
    };
    /**
     * Called from renderGoods only after goodsDetail is set, because the first tab needs the
     * description. Each tab hosts the activity its intent names.
     */
    private void initview() {
		this.initBackView();
		mTabHost = getTabHost();
		// 创建Intent对象，并设置要加载的Activity对应的类
		
		Intent i_goosxinxi = new Intent(this,GoodsDetailXinxiActivity.class);
		// The first tab gets the description text. The second and third get this screen's own
		// "datazk" extra, and the fourth gets no extra.
		i_goosxinxi.putExtra("data", this.goodsDetail.getWebGoodsVo().getDescription());
		Intent i_goodspinglun = new Intent(this,GoodsDetailGuigeActivity.class);
		i_goodspinglun.putExtra("data", (String) this.getIntent().getExtras()
				.getCharSequence("datazk"));

		Intent i_shouhuo = new Intent(this,GoodsDetailQuestionActivity.class);
		i_shouhuo.putExtra("data", (String) this.getIntent().getExtras()
				.getCharSequence("datazk"));
		Intent i_s_hou=new Intent(this,GoodsDetailSouhouActivity.class);
		// 添加选项卡并设置各自对应的Intent
		mTabHost.addTab(mTabHost
				.newTabSpec(TAB_GOODSXINXI)
				.setIndicator(TAB_GOODSXINXI)
				.setContent(i_goosxinxi));
		mTabHost.addTab(mTabHost
				.newTabSpec(TAB_GOODSPINGLUN)
				.setIndicator(TAB_GOODSPINGLUN).setContent(i_goodspinglun));
		mTabHost.addTab(mTabHost
		.newTabSpec(TAB_SHOUHUO)
		.setIndicator(TAB_SHOUHUO)
		.setContent(i_shouhuo));
		mTabHost.addTab(mTabHost
				.newTabSpec(TAB_SOUHUO)
				.setIndicator(TAB_SOUHUO).setContent(i_s_hou));
		// The goods information tab shows first, matching radio button 1.
		mTabHost.setCurrentTabByTag(TAB_GOODSXINXI);
		mTabButtonGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {

				// Maps radio buttons 1, 2, 3 and 4 to TAB_GOODSXINXI, TAB_GOODSPINGLUN,
				// TAB_SHOUHUO and TAB_SOUHUO; any other id leaves the tab unchanged.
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
     * 注册监听广播
     */
    private void registerBoradcastReceiver() 
    {
		IntentFilter myIntentFilter = new IntentFilter();
		myIntentFilter.addAction(CHANGE_TAB_GOODS_ALL);
		// Registered in onCreate and paired with unregisterReceiver in onDestroy, so the receiver
		// lives exactly as long as the activity.
		registerReceiver(mBroadcastReceiver, myIntentFilter);
    }
	@Override
	public void onClick(View v) {
		// The base class handler runs first for every click, then the switch below handles this
		// screen's own ids.
		super.onClick(v);
		switch (v.getId()) {
		// The order screen gets "goodsId|specId|quantity|0_0". Goods 12 with spec 34 and a field
		// reading "2" gives "12|34|2|0_0". The quantity is the raw field text, and any exception
		// while building the intent is printed, so nothing opens.
		case R.id.buy_now:
			try {
				if(BusiUtil.getLoginUser()==null){
					Intent logininIntent=new Intent(this,LoginMainActivity.class);
					super.startActivity(logininIntent);
				}else{
				
					Intent buynowIntent = new Intent(this,OderSureActivity.class);
					WebGoodsSpecVo spec = goodsDetail.getDefaultSpec();
					if(spec==null){
						// With no default spec object, the spec part comes from the goods record's
						// own default spec value.
						buynowIntent.putExtra("data",
								goodsDetail.getWebGoodsVo().getGoodsId() + "|"
										+ goodsDetail.getWebGoodsVo().getDefaultSpec() + "|"
										+ buy_num.getText().toString() + "|0_0");
					}else{
						buynowIntent.putExtra("data",
								spec.getGoodsId() + "|"
										+ spec.getSpecId() + "|"
										+ buy_num.getText().toString() + "|0_0");
					}
					this.startActivity(buynowIntent);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		// Not logged in opens login; logged in but before the goods have loaded, the click is
		// ignored.
		case R.id.join_cart:
			if(BusiUtil.getLoginUser()==null){
				Intent logininIntent=new Intent(this,LoginMainActivity.class);
				super.startActivity(logininIntent);
			}else if(goodsDetail!=null){
				// With no default spec, spec id 0 is sent. The quantity is the one buy_num shows,
				// as buy now sends; an empty or unreadable field keeps the last one.
				try {
					this.buy_goods_num = Integer.parseInt(this.buy_num.getText().toString());
				} catch (NumberFormatException e) {
				}
				if(goodsDetail.getDefaultSpec()==null){
					presenter.insert2Cart(goodsDetail.getWebGoodsVo().getGoodsId(),0,buy_goods_num);
				}else{
					presenter.insert2Cart(goodsDetail.getDefaultSpec().getGoodsId(),goodsDetail.getDefaultSpec().getSpecId(), buy_goods_num);
				}
			}
			break;
		// Opens the cart whether or not a user is logged in.
		case R.id.mine_detail_title_cart:
			 Intent tocartIntent = new Intent(this,
			 CartActivity.class);
			 super.startActivity(tocartIntent);
			break;
		case R.id.mall_share_id:
			try {
				// Shares the text and image that renderGoods set on the inherited mController; any
				// failure is only printed.
				mController.openShare(this, false);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		// This layout is visible only for group-buy goods (copies > 0), so the rules page opens
		// only there.
		case R.id.detail_zoncou_layout:
			Intent zoncouIntent = new Intent(getApplicationContext(), ZoncouGuizeActivity.class);
			startActivity(zoncouIntent);
			break;
			case R.id.buy_number_reduce:
				// An empty or unreadable buy_num keeps the last quantity.
				try {
					this.buy_goods_num = Integer.parseInt(this.buy_num.getText()
							.toString());
				} catch (NumberFormatException e) {
				}
				// With the field at "3", the quantity becomes 2 and reduce stays active. At "2",
				// it becomes 1, reduce switches to its disabled drawable and stops taking clicks.
				// At 1, nothing changes.
				if (buy_goods_num > 1) {
					this.buy_goods_num--;
					this.buy_num.setText(buy_goods_num + "");
					if (buy_goods_num > 1) {
						this.buy_number_reduce.setClickable(true);
						buy_number_reduce.setBackgroundResource(R.drawable.shop_buy_num_reduce_selector);
					} else {
						buy_number_reduce.setClickable(false);
						buy_number_reduce.setBackgroundResource(R.drawable.shop_buy_num_reduce_s);
					}
				}
				break;
			case R.id.buy_number_add:
				try {
					this.buy_goods_num = Integer.parseInt(this.buy_num.getText()
							.toString());
				} catch (NumberFormatException e) {
				}

				// No upper bound is applied here; after any increase, reduce gets its active
				// drawable and accepts clicks again.
				buy_goods_num++;
				this.buy_num.setText(buy_goods_num + "");
				this.buy_number_reduce.setClickable(true);
				buy_number_reduce.setBackgroundResource(R.drawable.shop_buy_num_reduce_selector);
				break;
		default:
			break;
		}
	}
	@Override
	protected void onDestroy() {
        if (mBroadcastReceiver != null)
        {
            unregisterReceiver(mBroadcastReceiver);
        }
		super.onDestroy();
	}
	
	/**
	 * When logged in, the badge is shown and the presenter fetches the count, which comes back
	 * through renderCart; when logged out, the badge is hidden.
	 */
	private void checkCartStatus(){
		if(BusiUtil.getLoginUser()!=null){
			cart_num.setVisibility(View.VISIBLE);
			presenter.getCartInfo();
		}else{
			cart_num.setVisibility(View.GONE);
		}
	}

	/**
	 * Callback for the presenter's goods request; it stores the result and then fills every part
	 * of the screen that depends on it.
	 */
	@Override
	public void renderGoods(GoodsDetail goodsDetail) {
		this.goodsDetail=goodsDetail;
		WebGoodsVo goodsVo = goodsDetail.getWebGoodsVo();
		drawDynSilder(goodsDetail.getGoodsImages());
		this.goods_phone_name.setText(goodsVo.getGoodsName());
		this.goods_phone_price.setText("¥" + goodsVo.getPayPrice());
		this.goods_phone_old_price.setText("原价¥"+goodsVo.getPrice());
		SceneUtil.ShowOldPrice(goods_phone_old_price);
		flage=(String) this.getIntent().getExtras()
				.getCharSequence("flage");//商品详情分类标记
		// "one" mode hides add-to-cart and the header cart, leaving only the buy button.
		if(flage!=null&&!flage.equals("")&&flage.equals("one")){
			join_cart.setVisibility(View.GONE);
			mine_detail_title_cart.setVisibility(View.GONE);
			buy_now.setText("立即1元抢购");
		}
		// Group-buy mode. With pnumber 3 and copies 8, the rows show 3 joined, 8 needed and 5
		// remaining. Integer division sets the progress to 3*100/8 = 37.
		if(this.goodsDetail.getCopies()>0){
			join_cart.setVisibility(View.GONE);
			mine_detail_title_cart.setVisibility(View.GONE);
			buy_now.setText("立即2元云购");
			all_chips.setVisibility(View.VISIBLE);
			have_people_num.setText(""+this.goodsDetail.getPnumber());
			allneed_people_num.setText(""+this.goodsDetail.getCopies());
			no_need_people_num.setText(""+(this.goodsDetail.getCopies()-this.goodsDetail.getPnumber()));
			int progress=this.goodsDetail.getPnumber()*100/this.goodsDetail.getCopies();
			progressBar_allchips.setProgress(progress);
			detail_zoncou_layout.setVisibility(View.VISIBLE);
		}
		else{
			all_chips.setVisibility(View.GONE);
			detail_zoncou_layout.setVisibility(View.GONE);
		}
		// Each promotion type shows its first entry's activity name and type-specific name, two
		// spaces apart; an empty list hides its row. Any exception stops the remaining rows from
		// being filled.
		try {
			if(this.goodsDetail.getRedenvelopes().size()==0){
				sales_activity1.setVisibility(View.GONE);
			}else{
				sales_activity1.setText(this.goodsDetail.getRedenvelopes().get(0).getActivityName()+"  "+this.goodsDetail.getRedenvelopes().get(0).getRedenvelopeName());
			}
			if(this.goodsDetail.getCoupons().size()==0){
				sales_activity2.setVisibility(View.GONE);
			}else{
				sales_activity2.setText(this.goodsDetail.getCoupons().get(0).getActivityName()+"  "+this.goodsDetail.getCoupons().get(0).getCouponsName());
			}
			if(this.goodsDetail.getTsale().size()==0){
				sales_activity3.setVisibility(View.GONE);
			}else{
				sales_activity3.setText(this.goodsDetail.getTsale().get(0).getActivityName()+"  "+this.goodsDetail.getTsale().get(0).getTimesaleName());
			}
			if(this.goodsDetail.getMreduces().size()==0){
				sales_activity4.setVisibility(View.GONE);
			}else{
				sales_activity4.setText(this.goodsDetail.getMreduces().get(0).getActivityName()+"  "+this.goodsDetail.getMreduces().get(0).getMeetReduceName());
			}
			if(this.goodsDetail.getMeetGives().size()==0){
				sales_activity5.setVisibility(View.GONE);
			}else{
				sales_activity5.setText(this.goodsDetail.getMeetGives().get(0).getActivityName()+"  "+this.goodsDetail.getMeetGives().get(0).getMeetReduceName());
			}
			if(this.goodsDetail.getDiscounts().size()==0){
				sales_activity6.setVisibility(View.GONE);
			}else{
				sales_activity6.setText(this.goodsDetail.getDiscounts().get(0).getActivityName()+"  "+this.goodsDetail.getDiscounts().get(0).getDiscount());
			}
			if(this.goodsDetail.getFirsts().size()==0){
				sales_activity7.setVisibility(View.GONE);
			}else{
				sales_activity7.setText(this.goodsDetail.getFirsts().get(0).getActivityName()+"  "+this.goodsDetail.getFirsts().get(0).getFirstofferName());
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}

		// The spec list appears only when a default spec exists. The adapter receives the
		// presenter, and the list height is fixed before the small scroll.
		if(this.goodsDetail.getDefaultSpec()!=null){
			SpecListAdapter adapter=new SpecListAdapter(getApplicationContext(), this.goodsDetail.getDefaultSpec(), presenter);
			spec_list.setAdapter(adapter);
			SceneUtil.setListViewHeight(spec_list);
			sv.smoothScrollTo(0, 20);
		}
		// Tabs are built only now, since the first tab's intent needs the loaded description.
		initview();
		// 分享内容
		UMImage shareImage=new UMImage(this, goodsVo.getDefaultImageEx());
		// The share target is built from the goods id; the share text is the name followed
		// directly by the tags, with no separator.
		shareImage.setTargetUrl("http://m.shop.example/goods/pdetail?goodsId="+goodsVo.getGoodsId());
		mController.setShareContent(goodsVo.getGoodsName()+goodsVo.getTags());
		mController.setShareMedia(shareImage);
	}

	/**
	 * For n images, builds n+2 views with the last image first and the first image last, so the
	 * pager can wrap. Images A, B, C give views C, A, B, C, A. A null or empty list leaves the
	 * carousel untouched.
	 */
	private void drawDynSilder(List<WebGoodsImageVo> list){
		if (list!=null&&list.size()>0) {
			try{
				CycleViewPager cycleViewPager = (CycleViewPager) getFragmentManager()
						.findFragmentById(R.id.fragment_cycle_goodsviewpager_content);
				for (int i = 0; i < list.size(); i++) {
					WebGoodsImageVo slider = list.get(i);
					ADInfo info = new ADInfo();
					info.setUrl(slider.getImageUrlEx());
					info.setType(Integer.toString(slider.getImageId()));
					infos.add(info);
				}
				// 将最后一个ImageView添加进来
				views.add(ViewFactory.getImageView(this, infos.get(infos.size() - 1).getUrl()));
				for (int i = 0; i < infos.size(); i++) {
					views.add(ViewFactory.getImageView(this, infos.get(i).getUrl()));
				}
				// 将第一个ImageView添加进来
				views.add(ViewFactory.getImageView(this, infos.get(0).getUrl()));
				// 设置循环，在调用setData方法前调用
				cycleViewPager.setCycle(true);
				cycleViewPager.setData(views, infos, mAdCycleViewListener);
				//设置轮播
				cycleViewPager.setWheel(true);
						
				// 设置轮播时间
				cycleViewPager.setTime(5000);
				//设置圆点指示图标组居中显示
				cycleViewPager.setIndicatorCenter();

			}catch(Exception e){
				e.printStackTrace();
				Log.v("spl", "商品详情轮播有毛病:"+e.getMessage());
			}
		}
	}
	/**
	 * Taps on carousel images do nothing.
	 */
	private CycleViewPager.ImageCycleViewListener mAdCycleViewListener = new CycleViewPager.ImageCycleViewListener() {

		public void onImageClick(ADInfo info, int position, View imageView) {
			

		}

	};
	/**
	 * Shows the chosen spec's price and writes its id and price into the default spec, so buy now
	 * and add-to-cart send that spec. The spec adapter is created only when a default spec exists.
	 */
	@Override
	public void renderSpec(WebGoodsSpecVo spec) {
		this.goods_phone_price.setText("¥" + spec.getPrice());
		goodsDetail.getDefaultSpec().setPrice(spec.getPrice());
		goodsDetail.getDefaultSpec().setSpecId(spec.getSpecId());
	}

	@Override
	public void renderCart(String num) {
		this.cart_num.setText(num);
	}
	
	/**
	 * Returns the full height of the default display in pixels.
	 */
	public int measureHeight(){
		WindowManager wManager = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
		
		DisplayMetrics dm = new DisplayMetrics();
		wManager.getDefaultDisplay().getMetrics(dm);
		return dm.heightPixels;
	}
	
    /**
     * Scales by screen density and adds 0.5 before truncating, which rounds positive values to the
     * nearest pixel: 10 dip at density 1.5 gives 15.5, so 15.
     */
    public int dip2px(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }
    
    /**
     * Looks up the platform's "status_bar_height" dimension and returns 0 when that resource is
     * not found.
     */
    private int getStatusBarHeight(){     
    int result = 0;     
     int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");     
      if (resourceId > 0) {         
          result = getResources().getDimensionPixelSize(resourceId);         
          }    
      return result;
  }
}
