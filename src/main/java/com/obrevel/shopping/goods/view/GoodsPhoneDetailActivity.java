/*
 * Shows one goods item and lets the user buy it, add it to the cart or share it. onCreate keeps
 * only the text after the first "=" of the "data" extra as the goods id and asks
 * GoodsDetailPresenter for details; the presenter answers through renderGoods, renderSpec and
 * renderCart. renderGoods stores the GoodsDetail that the buy-now and add-to-cart handlers read
 * later, fills the carousel, prices, group-buy progress and promotion lines, and builds the four
 * detail tabs last. onClick dispatches by view id to the quantity stepper, login checks, checkout,
 * cart insertion and sharing. A broadcast switches back to the first tab, and initView can attach
 * a drag handler that snaps the upper scroll panel open or closed.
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
import android.view.MotionEvent;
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
 * 商品详情页面
 *
 */
public class GoodsPhoneDetailActivity extends WzTabActivity implements View.OnClickListener, IGoodsDetailView {

    /**
     * Tab标签key值
     */
    public static final String TAB_GOODSXINXI = "TAB_GOODSXINXI";
    /**
     * Tab标签key值
     */
    public static final String TAB_GOODSPINGLUN = "TAB_GOODSPINGLUN";

    /**
     * Tab标签key值
     */
    public static final String TAB_SHOUHUO = "TAB_SHOUHUO";

    /**
     * Tab标签key值
     */
    public static final String TAB_SOUHUO = "TAB_SOUHUO";

    /**
     * 切换到商品详情标签的广播
     */
    public static final String CHANGE_TAB_GOODS_ALL = "change_tab_goods_all";

    protected Context mContext;

    /** 详情滑动切换Tab标签 */
    private TabWidget mTabWidget;
    /**
     * Obtained from the base tab activity in initview and filled with four tabs keyed by the TAB_
     * constants; the radio group listener and the broadcast receiver both switch it by tag.
     */
    private TabHost mTabHost;
    /** 详情点击切换Tab标签 */
    private RadioGroup mTabButtonGroup;
    //数量
    private EditText buy_num;
    //数量增减
    private ImageView buy_number_add,buy_number_reduce;
    /**
     * In the one-yuan mode and in the group-buy mode, renderGoods hides join_cart and relabels
     * buy_now.
     */
    private Button buy_now,join_cart;
    //进入购物车
    private LinearLayout mine_detail_title_cart;
    //购物车数量
    private TextView cart_num;
    //商品分享
    private ImageView mall_share_id;
    //轮播区域
    private View fragment_cycle_goodsviewpager_content;

    /** 更多促销信息 */
    private RelativeLayout zhuxiao_list_view;
    private LinearLayout zhuxiao_view;
    //多个促销信息
    private TextView sales_activity1,sales_activity2,sales_activity3,sales_activity4,sales_activity5,sales_activity6,sales_activity7;
    //多筹数据显示
    private LinearLayout all_chips;
    /**
     * Group-buy widgets filled by renderGoods only when the goods has copies; the bar holds
     * participants as a whole percentage of copies.
     */
    private ProgressBar progressBar_allchips;
    private TextView no_need_people_num;
    private TextView allneed_people_num;
    private TextView have_people_num;
    private LinearLayout detail_zoncou_layout;

    /**
     * 初始化商品数据
     */
    private GoodsDetail goodsDetail = null;
    //商品名称,价格,原价,规格
    private TextView goods_phone_name,goods_phone_price,goods_phone_old_price;
    /**
     * Gets an adapter only when the goods has a default spec.
     */
    private ListView spec_list;

    /**
     * Last quantity parsed from or written to buy_num, starting at 1. Every handler that uses it
     * first re-parses the field, so a value typed by hand overrides it.
     */
    private int buy_goods_num = 1;

    private CycleViewPager cycleViewPager;
    /**
     * Carousel pages and their info records; drawDynSilder appends to both lists and never clears
     * them.
     */
    private List<ImageView> views = new ArrayList<ImageView>();
    private List<ADInfo> infos = new ArrayList<ADInfo>();

    //改变key
    private String flage;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_goods_phone_detail);

        //初始化变量
        findById();
        //初始化点击
        click();
        //注册广播
        registerBoradcastReceiver();

        // 获取请求参数
        String goodsId = (String) getIntent().getExtras().getCharSequence("data");
        // The presenter must exist before the detail request, because its callback renderGoods
        // hands this same presenter to SpecListAdapter, and onResume's checkCartStatus calls it as
        // well.
        presenter = new GoodsDetailPresenter(this);
        // Only the text after the first "=" is sent: "goodsId=123" gives "123". With no "=",
        // indexOf returns -1, so substring starts at 0 and the whole string is sent.
        presenter.getGoodsDetail(goodsId.substring(goodsId.indexOf("=")+1));

        initBackView();

        //让轮播区域获取焦点
        fragment_cycle_goodsviewpager_content.setFocusable(true);
        // In touch mode requestFocus succeeds only on views focusable in touch mode, so both flags
        // are set before asking for focus.
        fragment_cycle_goodsviewpager_content.setFocusableInTouchMode(true);
        fragment_cycle_goodsviewpager_content.requestFocus();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, for example back from the cart or login screen, so
        // the cart count shown stays current.
        checkCartStatus();
    }

    /**
     * 初始化变量
     */
    private void findById() {
        // Every view that click, onClick and renderGoods touch is bound here, including sv,
        // lyView, detail_down and detail_to_top declared lower in the class, so this must run
        // before click and before any presenter callback.
        fragment_cycle_goodsviewpager_content = findViewById(R.id.fragment_cycle_goodsviewpager_content);
        mine_detail_title_cart = (LinearLayout)findViewById(R.id.mine_detail_title_cart);
        goods_phone_name = (TextView)findViewById(R.id.goods_phone_name);
        goods_phone_price = (TextView)findViewById(R.id.goods_phone_price);
        goods_phone_old_price = (TextView)findViewById(R.id.goods_phone_old_price);
        spec_list = (ListView)findViewById(R.id.spec_list);
        //详情点击切换Tab标签
        mTabButtonGroup = (RadioGroup) findViewById(R.id.goodszhangshi_radio);

        sv = (AbScrollView)findViewById(R.id.absv);
        lyView = (LinearLayout)findViewById(R.id.detail_up);
        detail_down = (LinearLayout)findViewById(R.id.detail_down);
        detail_to_top = (RelativeLayout)findViewById(R.id.detail_to_top);

        buy_num = (EditText)findViewById(R.id.buy_num);
        buy_number_reduce = (ImageView)findViewById(R.id.buy_number_reduce);
        // The count starts at 1, so the reduce button is marked unclickable until the count can go
        // lower.
        buy_number_reduce.setClickable(false);
        buy_number_add = (ImageView)findViewById(R.id.buy_number_add);
        buy_now = (Button)findViewById(R.id.buy_now);
        join_cart = (Button)findViewById(R.id.join_cart);
        cart_num = (TextView)findViewById(R.id.cart_num);
        mall_share_id = (ImageView)findViewById(R.id.mall_share_id);

        //更多促销
        zhuxiao_list_view = (RelativeLayout)findViewById(R.id.zhuxiao_list_view);
        zhuxiao_view = (LinearLayout)findViewById(R.id.zhuxiao_view);
        sales_activity1 = (TextView)findViewById(R.id.sales_activity1);
        sales_activity2 = (TextView)findViewById(R.id.sales_activity2);
        sales_activity3 = (TextView)findViewById(R.id.sales_activity3);
        sales_activity4 = (TextView)findViewById(R.id.sales_activity4);
        sales_activity5 = (TextView)findViewById(R.id.sales_activity5);
        sales_activity6 = (TextView)findViewById(R.id.sales_activity6);
        sales_activity7 = (TextView)findViewById(R.id.sales_activity7);

        all_chips = (LinearLayout)findViewById(R.id.all_chips);
        progressBar_allchips = (ProgressBar)findViewById(R.id.progressBar_allchips);
        no_need_people_num = (TextView)findViewById(R.id.no_need_people_num);
        allneed_people_num = (TextView)findViewById(R.id.allneed_people_num);
        have_people_num = (TextView)findViewById(R.id.have_people_num);
        detail_zoncou_layout = (LinearLayout)findViewById(R.id.detail_zoncou_layout);
    }

    /**
     * 初始化点击事件
     */
    private void click() {
        //添加监听事件
        buy_number_reduce.setOnClickListener(this);
        // Each view registered here is routed to onClick, which tells them apart by view id.
        buy_number_add.setOnClickListener(this);
        buy_now.setOnClickListener(this);
        join_cart.setOnClickListener(this);
        mine_detail_title_cart.setOnClickListener(this);
        mall_share_id.setOnClickListener(this);
        detail_zoncou_layout.setOnClickListener(this);
    }

    /**
     * 初始化商品详情页
     */
    private void initview() {
        // Runs from the end of renderGoods, because the first tab's intent carries the description
        // from goodsDetail. The second and third tabs receive the raw "data" extra unchanged, not
        // the trimmed id, and the fourth tab gets no extra.
        initBackView();
        //详情滑动切换Tab标签
        mTabHost = getTabHost();
        Intent i_goosxinxi = new Intent(GoodsPhoneDetailActivity.this, GoodsDetailXinxiActivity.class);
        i_goosxinxi.putExtra("data", goodsDetail.getWebGoodsVo().getDescription());
        Intent i_goodspinglun = new Intent(GoodsPhoneDetailActivity.this, GoodsDetailGuigeActivity.class);
        i_goodspinglun.putExtra("data", (String) getIntent().getExtras().getCharSequence("data"));
        Intent i_shouhuo = new Intent(GoodsPhoneDetailActivity.this, GoodsDetailQuestionActivity.class);
        i_shouhuo.putExtra("data", (String) getIntent().getExtras().getCharSequence("data"));
        
        Intent i_s_hou = new Intent(GoodsPhoneDetailActivity.this, GoodsDetailSouhouActivity.class);

        // Each tab's indicator is its own tag string; the visible switching is done by the radio
        // group below.
        mTabHost.addTab(mTabHost.newTabSpec(TAB_GOODSXINXI).setIndicator(TAB_GOODSXINXI).setContent(i_goosxinxi));
        mTabHost.addTab(mTabHost.newTabSpec(TAB_GOODSPINGLUN).setIndicator(TAB_GOODSPINGLUN).setContent(i_goodspinglun));
        mTabHost.addTab(mTabHost.newTabSpec(TAB_SHOUHUO).setIndicator(TAB_SHOUHUO).setContent(i_shouhuo));
        mTabHost.addTab(mTabHost.newTabSpec(TAB_SOUHUO).setIndicator(TAB_SOUHUO).setContent(i_s_hou));
        
        // The description tab is shown first; the broadcast returns here by checking radio button
        // 1.
        mTabHost.setCurrentTabByTag(TAB_GOODSXINXI);
        /** 详情状态切换单选按钮 */
        mTabButtonGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Buttons map to tabs by id: 1 to the description tab, 2 to the tab hosting
                // GoodsDetailGuigeActivity, 3 to the question tab and 4 to the after-sale tab.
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
     * 注册广播
     */
    private void registerBoradcastReceiver() {
        // Registered once in onCreate and paired with the unregister in onDestroy.
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction(CHANGE_TAB_GOODS_ALL);
        // 注册广播
        registerReceiver(mBroadcastReceiver, myIntentFilter);
    }

    @Override
    public void onClick(View v) {
        // The base activity sees the click first; this switch then handles only this screen's view
        // ids.
        super.onClick(v);
        switch(v.getId()) {
        case R.id.buy_now:
            try {
                // A guest is sent to login and nothing is bought; after logging in the user has to
                // tap again.
                if(BusiUtil.getLoginUser() == null) {
                    Intent logininIntent = new Intent(GoodsPhoneDetailActivity.this,
                            LoginMainActivity.class);
                    GoodsPhoneDetailActivity.this.startActivity(logininIntent);
                } else {
                    Intent buynowIntent = new Intent(GoodsPhoneDetailActivity.this,OderSureActivity.class);
                    // The order string is goodsId|specId|count|0_0, built from the field text as
                    // typed. With goods 12, spec 3 and "2" in the field it is "12|3|2|0_0".
                    // Without a default spec the spec part comes from the goods record's own
                    // default-spec value.
                    WebGoodsSpecVo defaultSpec = goodsDetail.getDefaultSpec();
                    if(defaultSpec == null) {
                        buynowIntent.putExtra("data", goodsDetail.getWebGoodsVo().getGoodsId() + "|" + goodsDetail.getWebGoodsVo().getDefaultSpec() + "|" + buy_num.getText().toString()+"|0_0");
                    } else {
                        buynowIntent.putExtra("data",defaultSpec.getGoodsId() + "|" + defaultSpec.getSpecId() + "|" + buy_num.getText().toString()+"|0_0");
                    }
                    GoodsPhoneDetailActivity.this.startActivity(buynowIntent);
                }
            }catch(Exception e) {
                // If details have not arrived yet, goodsDetail is null, so the exception is caught
                // and printed and the tap does nothing.
                e.printStackTrace();
            }
            break;
        case R.id.join_cart:
            if(BusiUtil.getLoginUser() == null) {
                Intent logininIntent = new Intent(GoodsPhoneDetailActivity.this,
                        LoginMainActivity.class);
                GoodsPhoneDetailActivity.this.startActivity(logininIntent);
            } else if(goodsDetail != null) {
                // Adding to the cart sends the count the field shows, as buy-now does; an empty
                // or unreadable field keeps the last count.
                try {
                    buy_goods_num = Integer.parseInt(buy_num.getText().toString());
                } catch(NumberFormatException e) {
                }
                if(goodsDetail.getDefaultSpec() == null) {
                    // Without a default spec, the spec id sent is 0.
                    presenter.insert2Cart(goodsDetail.getWebGoodsVo().getGoodsId(),0,buy_goods_num);
                } else {
                    // The spec id here is the one renderSpec last wrote into the default spec, so
                    // the cart receives the spec the user picked.
                    presenter.insert2Cart(goodsDetail.getDefaultSpec().getGoodsId(),goodsDetail.getDefaultSpec().getSpecId(),buy_goods_num);
                }
            }
            break;
        case R.id.mine_detail_title_cart://进入购物车
            Intent tocartIntent = new Intent(GoodsPhoneDetailActivity.this,CartActivity.class);
            GoodsPhoneDetailActivity.this.startActivity(tocartIntent);
            break;
        case R.id.mall_share_id://商品分享
            try {
                // mController comes from the base activity; renderGoods sets its share text and
                // image.
                mController.openShare(this, false);
            }catch(Exception e) {
                e.printStackTrace();
            }
            break;
        case R.id.detail_zoncou_layout:
            // Opens the rules screen for group-buy goods; this layout is visible only when copies
            // is above zero.
            Intent zoncouIntent = new Intent(getApplicationContext(),ZoncouGuizeActivity.class);
            this.startActivity(zoncouIntent);
            break;
        case R.id.buy_number_reduce://数量减操作
            // The count is read back from the text field so a typed value is the starting point.
            // An empty or unreadable field keeps the last count.
            try {
                buy_goods_num = Integer.parseInt(buy_num.getText().toString());
            } catch(NumberFormatException e) {
            }
            // The guard alone keeps the count at 1 or more; the clickable flag and background only
            // show whether another step down is possible. Field "3" becomes 2 with reduce still
            // enabled; "2" becomes 1 and reduce is greyed; "1" is left unchanged.
            if(buy_goods_num > 1) {
                buy_goods_num--;
                buy_num.setText(buy_goods_num+"");
                if(buy_goods_num > 1) {
                    buy_number_reduce.setClickable(true);
                    buy_number_reduce.setBackgroundResource(R.drawable.shop_buy_num_reduce_selector);
                } else {
                    buy_number_reduce.setClickable(false);
                    buy_number_reduce.setBackgroundResource(R.drawable.shop_buy_num_reduce_s);
                }
            }
            break;
        case R.id.buy_number_add://数量加操作
            try {
                buy_goods_num = Integer.parseInt(buy_num.getText().toString());
            } catch(NumberFormatException e) {
            }
            // There is no upper limit: "5" becomes 6, and reduce is re-enabled because the count
            // is now at least 2.
            buy_goods_num++;
            buy_num.setText(buy_goods_num+"");
            buy_number_reduce.setClickable(true);
            buy_number_reduce.setBackgroundResource(R.drawable.shop_buy_num_reduce_selector);
            break;
        default:
            break;
        }
    }

    @Override
    protected void onDestroy() {
        if (mBroadcastReceiver != null) {
            // Matches the registration made in onCreate, so the receiver does not outlive the
            // activity.
            unregisterReceiver(mBroadcastReceiver);
        }
        super.onDestroy();
    }

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            //切换到商品详情标签
            if (intent.getAction().equals(CHANGE_TAB_GOODS_ALL)) {
                // Checking button 1 fires the radio listener, which shows the description tab.
                // Before renderGoods has run, that listener is not yet attached, so only the radio
                // state changes.
                mTabButtonGroup.check(R.id.goodszhangshi_radio_button1);
            }
        }
    };


    /**
     * 轮播条的事件监听
     */
    private CycleViewPager.ImageCycleViewListener mAdCycleViewListener = new CycleViewPager.ImageCycleViewListener() {

        // Carousel taps are ignored; the listener exists only because setData needs one.
        @Override
        public void onImageClick(ADInfo info, int position, View imageView) {
        }

    };


    /** 商品详情 */
    private GoodsDetailPresenter presenter = null;


    private void checkCartStatus() {
        // The presenter answers getCartInfo through renderCart, which fills the count shown here.
        if(BusiUtil.getLoginUser() != null) {  //用户同时登录了，才显示购物车数量
            cart_num.setVisibility(View.VISIBLE);
            presenter.getCartInfo();
        }else {
            cart_num.setVisibility(View.GONE);
        }
    }

    /**
     * 业务层级处理完数据返回到这执行界面的渲染
     * @param goodsDetail
     */
    @Override
    public void renderGoods(GoodsDetail goodsDetail) {
        // Kept for onClick and renderSpec, which read it after this call returns.
        this.goodsDetail = goodsDetail;
        WebGoodsVo goodsVo = goodsDetail.getWebGoodsVo();
        //处理轮播条
        drawDynSilder(goodsDetail.getGoodsImages());
        goods_phone_name.setText(goodsVo.getGoodsName());
        goods_phone_price.setText("¥" + goodsVo.getPayPrice());
        goods_phone_old_price.setText("原价¥"+goodsVo.getPrice());
        SceneUtil.ShowOldPrice(goods_phone_old_price);//设置原价的删除线


        //处理针对1元和2元的判断
        flage = (String) getIntent().getExtras().getCharSequence("flage");
        // A "flage" extra of "one" hides both cart entries and relabels the buy button for the
        // one-yuan sale.
        if(flage != null && !flage.equals("") && flage.equals("one")) {
            join_cart.setVisibility(View.GONE);
            mine_detail_title_cart.setVisibility(View.GONE);
            buy_now.setText("立即1元抢购");
        }
        // This check runs after the "one" check, so for group-buy goods its label wins. With 30
        // participants out of 120 copies, 90 remain and the bar is 30*100/120 = 25; integer
        // division truncates, so 1 of 3 gives 33.
        if(goodsDetail.getCopies() > 0) {
            join_cart.setVisibility(View.GONE);
            mine_detail_title_cart.setVisibility(View.GONE);
            buy_now.setText("立即2元云购");
            all_chips.setVisibility(View.VISIBLE);
            have_people_num.setText(""+goodsDetail.getPnumber());
            allneed_people_num.setText(""+goodsDetail.getCopies());
            no_need_people_num.setText(""+(goodsDetail.getCopies()-goodsDetail.getPnumber()));
            int progress = goodsDetail.getPnumber()*100/goodsDetail.getCopies();
            progressBar_allchips.setProgress(progress);
            detail_zoncou_layout.setVisibility(View.VISIBLE);
        }else {
            all_chips.setVisibility(View.GONE);
            detail_zoncou_layout.setVisibility(View.GONE);
        }

        //促销活动的获取
        try {
            // Each line shows only the first entry of its list as the activity name, two spaces,
            // then the entry's name or value, and an empty list hides the line. An exception, such
            // as a null list, skips all later lines, which keep their layout text.
            if(goodsDetail.getRedenvelopes().size() > 0) {
                sales_activity1.setText(goodsDetail.getRedenvelopes().get(0).getActivityName()+"  "+goodsDetail.getRedenvelopes().get(0).getRedenvelopeName());
            }else {
                sales_activity1.setVisibility(View.GONE);
            }

            if(goodsDetail.getCoupons().size() > 0) {
                sales_activity2.setText(goodsDetail.getCoupons().get(0).getActivityName()+"  "+goodsDetail.getCoupons().get(0).getCouponsName());
            }else {
                sales_activity2.setVisibility(View.GONE);
            }

            if(goodsDetail.getTsale().size() > 0) {
                sales_activity3.setText(goodsDetail.getTsale().get(0).getActivityName()+"  "+goodsDetail.getTsale().get(0).getTimesaleName());
            }else {
                sales_activity3.setVisibility(View.GONE);
            }

            if(goodsDetail.getMreduces().size() > 0) {
                sales_activity4.setText(goodsDetail.getMreduces().get(0).getActivityName()+"  "+goodsDetail.getMreduces().get(0).getMeetReduceName());
            }else {
                sales_activity4.setVisibility(View.GONE);
            }

            if(goodsDetail.getMeetGives().size() > 0) {
                sales_activity5.setText(goodsDetail.getMeetGives().get(0).getActivityName()+"  "+goodsDetail.getMeetGives().get(0).getMeetReduceName());
            }else {
                sales_activity5.setVisibility(View.GONE);
            }

            if(goodsDetail.getDiscounts().size() > 0) {
                sales_activity6.setText(goodsDetail.getDiscounts().get(0).getActivityName()+"  "+goodsDetail.getDiscounts().get(0).getDiscount());
            }else {
                sales_activity6.setVisibility(View.GONE);
            }

            if(goodsDetail.getFirsts().size() > 0) {
                sales_activity7.setText(goodsDetail.getFirsts().get(0).getActivityName()+"  "+goodsDetail.getFirsts().get(0).getFirstofferName());
            }else {
                sales_activity7.setVisibility(View.GONE);
            }
        }catch(Exception e) {
            e.printStackTrace();
        }

        if(goodsDetail.getDefaultSpec() != null) {//有规格就画出来
            // The adapter gets the same presenter that delivers renderSpec to this activity.
            SpecListAdapter adapter = new SpecListAdapter(this.getApplicationContext(),goodsDetail.getDefaultSpec(),presenter);
            spec_list.setAdapter(adapter);
            SceneUtil.setListViewHeight(spec_list);
            sv.smoothScrollTo(0, 20);
        }

        //初始化商品详情页
        initview();

        //处理分享
        UMImage shareImage = new UMImage(this, goodsVo.getDefaultImageEx());
        // The share target is the mobile goods page address with this goods id appended.
        shareImage.setTargetUrl("http://m.shop.example/goods/pdetail?goodsId="+goodsVo.getGoodsId());

        // The share text is the goods name followed directly by its tags, with no separator.
        mController.setShareContent("" + goodsVo.getGoodsName()+ goodsVo.getTags());
        mController.setShareMedia(shareImage);
    }

    /**
     * 画出动态轮播条
     * @param list
     */
    private void drawDynSilder(List<WebGoodsImageVo> list) {
        // A null or empty image list leaves the carousel untouched.
        if(list == null || list.size() <= 0){
            return;
        }
        try {
            // The local CycleViewPager is the fragment found in the carousel container by its id.
            CycleViewPager cycleViewPager = (CycleViewPager) getFragmentManager().findFragmentById(R.id.fragment_cycle_goodsviewpager_content);

            WebGoodsImageVo slider = null;
            for(int i=0; i<list.size();i++){
                slider = list.get(i);
                ADInfo info = new ADInfo();
                info.setUrl(slider.getImageUrlEx());
                // The ADInfo type field carries the image id as a string.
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

            // 加载数据
            cycleViewPager.setData(views, infos, mAdCycleViewListener);
            //设置轮播
            cycleViewPager.setWheel(true);

            // 设置轮播时间5000ms
            cycleViewPager.setTime(5000);
            //设置圆点指示图标组居中显示
            cycleViewPager.setIndicatorCenter();
        }catch(Exception e) {
            e.printStackTrace();
            // Any failure while building the carousel is only logged, and the rest of renderGoods
            // still runs.
            Log.v("spl", "商品详情轮播有毛病:"+e.getMessage());
        }
    }

    /**
     * 选中规格
     * @param spec
     */
    @Override
    public void renderSpec(WebGoodsSpecVo spec) {
        // Writes the chosen price and spec id into the default spec, which buy-now and add-to-cart
        // read, so the next order uses the chosen spec.
        goods_phone_price.setText("¥" + spec.getPrice());
        goodsDetail.getDefaultSpec().setPrice(spec.getPrice());
        goodsDetail.getDefaultSpec().setSpecId(spec.getSpecId());
    }

    /**
     * 渲染购物车
     * @param cartItemNum
     */
    @Override
    public void renderCart(String cartItemNum) {
        // Shows the count text exactly as the presenter passed it.
        cart_num.setText(cartItemNum);
    }


    /** 分组布局展示 */

    //上部分scrollview
    private LinearLayout lyView;
    // 下部分scrollview
    private LinearLayout detail_down;
    private RelativeLayout detail_to_top;
    //下面是控制上部分滑动的绝对布局
    private AbScrollView sv;

    // 记录偏移量的坐标点
    private Point point = new Point();
    // 统计偏移量的变量
    private int offsetsum = 0;
    // 页面是否展开
    private boolean isOpen = false;

    // 设备的高度
    private int screenHeight = 0;


    /**
     * Not the same method as initview: this one sizes the lower panel to screenHeight and attaches
     * the drag handler to the upper panel.
     */
    private void initView() {
        // 获取当前view的属性
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) lyView.getLayoutParams();
        LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) detail_down.getLayoutParams();
        // 重新设置下部分高度
        lp2.height = screenHeight;
        detail_down.setLayoutParams(lp2);
        // 重新设置属性
        lyView.setLayoutParams(lp);
        //滑动处理逻辑
        lyView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // A new touch resets the drag total and records where the finger started.
                    point.y = (int) event.getRawY();
                    offsetsum = 0;
                    break;

                case MotionEvent.ACTION_MOVE:
                    // 获取移动的纵坐标。
                    int y = (int) event.getRawY();
                    // 计算偏移量
                    int offsety = y - point.y;
                    // 开始统计偏移量。
                    offsetsum += offsety;
                    // 记录上一次偏移的纵坐标点
                    point.y = (int) event.getRawY();
                    // scrollobj的偏移位置一直往下拉
                    sv.scrollBy(0, -offsety);
                    break;

                case MotionEvent.ACTION_UP:
                    //手指放开的同时，应该判断一共实现了多大的偏移量。
                    // 如果偏移量>0则让页面合起、
                    //如果偏移量<=0 ，则让页面展开。
                    

                    if (offsetsum > 0) {
                        if (isOpen) {
                            if (offsetsum > 300) {
                                // 关闭自己
                                sv.smoothScrollTo(0, 0);
                                isOpen = false;
                            } else {
                                sv.smoothScrollTo(0, screenHeight);
                                isOpen = true;

                            }
                        } else {
                            // 关闭自己
                            sv.smoothScrollTo(0, 0);
                            isOpen = false;
                        }

                    } else {
                        if (!isOpen) {
                            if (offsetsum < -300) {
                                // 进入新的页面
                                sv.smoothScrollTo(0, screenHeight - dip2px(GoodsPhoneDetailActivity.this, 150));
                                isOpen = true;
                            } else {
                                // 关闭自己
                                sv.smoothScrollTo(0, 0);
                                isOpen = false;
                            }
                        } else {
                            sv.smoothScrollTo(0, screenHeight - dip2px(GoodsPhoneDetailActivity.this, 150));
                            isOpen = true;
                        }
                    }

                    break;
                }
                // Returning true consumes every event on the upper panel, so its children do not
                // receive these touches.
                return true;
            }
        });
    }

    /**
     * 获取屏幕高度
     * @return
     */
    public int measureHeight() {
        // 得到WindowManager对象
        WindowManager wManager = (WindowManager) getApplicationContext().getSystemService(WINDOW_SERVICE);
        // 用这个对象取得一个DisplayMetrics类，这个类描述了手机的各种属性
        DisplayMetrics dm = new DisplayMetrics();
        // 把手机的显示参数赋值给dm
        wManager.getDefaultDisplay().getMetrics(dm);
        // 返回screen的高度
        return dm.heightPixels;
    }

    /**
     * 将dip或dp值转换为px值，保证尺寸大小不变
     * 
     * @param context
     * @param dipValue
     * @return
     */
    public int dip2px(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 150dp at density 2.0 gives
        // 300.5, which becomes 300.
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * 获取设备的状态栏高度
     * @return
     */
    private int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // The identifier lookup returns 0 when the system has no such dimension, so the method
        // then returns 0.
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

}
