/*
 * Drives the account screen: onCreate binds views, checks connectivity and wires clicks, and
 * onResume refreshes the logged-in user's name, avatar and registration date, along with further
 * view data through MineActivityPresenter. The presenter is created only once a network check
 * succeeds, so every call on it is null-guarded. Offline, the data layout is swapped for a retry
 * view whose tap repeats the check. Taps on the tiles are routed by view id to order, wallet,
 * cart, favourites, dealer and settings screens, most of them sending a user who is not logged in
 * to LoginMainActivity instead. Public methods fill the three counters and hide entries on
 * request.
 */
package com.obrevel.shopping.main.controller;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.obrevel.shopping.cart.view.CartActivity;
import com.obrevel.shopping.common.WzActivity;
import com.obrevel.shopping.login.view.LoginMainActivity;
import com.obrevel.shopping.main.presenter.MineActivityPresenter;
import com.obrevel.shopping.mine.bean.LoginUser;
import com.obrevel.shopping.mine.collect.view.FootprintActivity;
import com.obrevel.shopping.mine.collect.view.MineCareActivity;
import com.obrevel.shopping.mine.dealer.view.MineDealerActivity;
import com.obrevel.shopping.mine.view.GRZLActivity;
import com.obrevel.shopping.mine.view.InviteRedActivity;
import com.obrevel.shopping.mine.view.MineWalletActivity;
import com.obrevel.shopping.mine.view.MineWalletBalanceActivity;
import com.obrevel.shopping.mine.view.MineWalletCouponActivity;
import com.obrevel.shopping.mine.view.ShezhiActivity;
import com.obrevel.shopping.mine.weibusiness.view.WeiBusinessActivity;
import com.obrevel.shopping.order.view.MineOrderActivity;
import com.obrevel.shopping.utils.BusiUtil;
import com.obrevel.shopping.utils.NetworkUtils;

/**
 * 我的
 */
public class MineActivity extends WzActivity implements View.OnClickListener{

    private RelativeLayout mine_title;// 标题
    private RelativeLayout btn_shezhi, mine_zuji, mine_shoucan,
            mine_check_oder, has_login,
            mine_list_shapping_cart, mine_oder_waitepay,
            mine_oder_waitesendgoods, mine_oder_waitegetgoods,
            mine_oder_waitejudgegoods, mine_jinxiaoshan, mine_care_store, mine_care, mine_invite;// 点击监听
    private RelativeLayout mine_pifashang, mine_weishan;// 按钮监听
    private LinearLayout mine_wallet_to_next;
    private RelativeLayout mine_wallet_coupon, mine_wallet_balance;
    private TextView mine_name_text, mine_name_jibie_text, mine_name_time_text;
    private RelativeLayout no_data_layout, data_layout;
    /**
     * Retry text in the offline layout; it gets a click listener only after a failed network
     * check.
     */
    private TextView net_state;
    private TextView txt_up1, txt_up2, txt_up3;
    private ImageView mine_touxian_pic;
    private static String path = "/sdcard/myHead/";// sd路径
    private Bitmap head;// 头像Bitmap
    /**
     * Null until isNetworkAvailable finds a connection; it is then built with this activity, and
     * each later successful check replaces it with a new instance.
     */
    private MineActivityPresenter presenter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_activity);
        findbyId();
        isNetworkAvailable();
        cilickListener();
    }

    /**
     * 加载登录用户头像
     */
    private void loadTouPic() {
        LoginUser loginuser = BusiUtil.getLoginUser();
        if (!TextUtils.isEmpty(loginuser.getPortrait())) ImageLoader.getInstance().displayImage(loginuser.getPortraitEx(), mine_touxian_pic);
    }

    /**
     * 判断网络
     */
    private void isNetworkAvailable() {
        if (NetworkUtils.isNetworkAvailable(MineActivity.this.getApplicationContext())) {
            data_layout.setVisibility(View.VISIBLE);
            no_data_layout.setVisibility(View.GONE);
            presenter = new MineActivityPresenter(MineActivity.this);
            initView();
        } else {
            data_layout.setVisibility(View.GONE);
            no_data_layout.setVisibility(View.VISIBLE);
            // 点击刷新加载数据
            net_state.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {

                    if (!NetworkUtils.isNetworkAvailable(
                            MineActivity.this.getApplicationContext())) {
                        // Still offline: the toast is shown, and the call below only re-enters the
                        // offline branch and sets the listener again.
                        Toast.makeText(
                                MineActivity.this.getApplicationContext(),
                                "你的网络还没有连接哦...", Toast.LENGTH_SHORT).show();
                    }
                    isNetworkAvailable();
                }
            });
        }

    }

    /**
     * 加载登录用户资料
     */
    private void loadData() {
        if (BusiUtil.getLoginUser() != null) {
            if (null != presenter) presenter.initViewData();
            has_login.setVisibility(View.VISIBLE);
            mine_account();
        } else {
            has_login.setVisibility(View.GONE);
            Intent logininIntent = new Intent(MineActivity.this, LoginMainActivity.class);
            startActivity(logininIntent);
        }
    }

    /**
     * 隐藏微商入口
     */
    public void goneWeiShang() {
        // GONE also takes the entry out of layout, so its registered click listener can no longer
        // fire.
        mine_weishan.setVisibility(View.GONE);
    }

    /**
     * 隐藏经销商入口
     */
    public void goneDealers() {
        // Same effect as goneWeiShang, for the dealer entry.
        mine_jinxiaoshan.setVisibility(View.GONE);
    }

    /**
     * 隐藏批发商入口
     */
    public void gonePifashang() {
        mine_pifashang.setVisibility(View.GONE);
    }

    /**
     * 需要传过去的数据
     */
    public void initViewNum(String cgoodsNum, String cstoreNum, String fpNum) {
        txt_up1.setText(cgoodsNum);// 收藏
        txt_up2.setText(cstoreNum);// 关注
        txt_up3.setText(fpNum);// 足迹
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadData();
        if (null != presenter) presenter.initViewData();
    }

    /**
     * 加载登录用户资料
     */
    private void mine_account() {
        // Read again here rather than passed in; the only caller has already checked that it is
        // non-null.
        LoginUser loginuser = BusiUtil.getLoginUser();
        loadTouPic();
        mine_name_text.setText(loginuser.getUserName());
        mine_name_jibie_text.setText("1".equalsIgnoreCase(loginuser.getUgrade()) ? "铁牌" : "铁牌");

        // A null or empty registration time leaves the date view untouched. Otherwise the string
        // must be decimal digits within int range: Integer.parseInt throws NumberFormatException
        // for "abc" or "3000000000", and the exception propagates out of onResume. The parsed
        // integer goes through BusiUtil.php2javaDate and is shown as yyyy-MM-dd.
        if (loginuser.getRegTime() != null && loginuser.getRegTime().length() > 0) {
            mine_name_time_text.setText(BusiUtil.dateToString(BusiUtil.php2javaDate(Integer.parseInt(loginuser.getRegTime())), "yyyy-MM-dd"));
        }
    }

    /**
     * Each view field used later is looked up here from mine_activity; each cast must match the
     * view type in the layout, or a ClassCastException is thrown.
     */
    private void findbyId() {
        mine_title = (RelativeLayout) findViewById(R.id.mine_title);
        no_data_layout = (RelativeLayout) findViewById(R.id.no_data_layout);
        data_layout = (RelativeLayout) findViewById(R.id.data_layout);
        net_state = (TextView) findViewById(R.id.net_state);
        txt_up1 = (TextView) findViewById(R.id.txt_up1);
        txt_up2 = (TextView) findViewById(R.id.txt_up2);
        txt_up3 = (TextView) findViewById(R.id.txt_up3);
        btn_shezhi = (RelativeLayout) findViewById(R.id.btn_shezhi);
        mine_zuji = (RelativeLayout) findViewById(R.id.mine_zuji);
        mine_shoucan = (RelativeLayout) findViewById(R.id.mine_shoucan);
        mine_check_oder = (RelativeLayout) findViewById(R.id.mine_check_oder);
        mine_pifashang = (RelativeLayout) findViewById(R.id.mine_pifashang);
        mine_weishan = (RelativeLayout) findViewById(R.id.mine_weishan);
        has_login = (RelativeLayout) findViewById(R.id.has_login);
        mine_name_text = (TextView) findViewById(R.id.mine_name_text);
        mine_list_shapping_cart = (RelativeLayout) findViewById(R.id.mine_list_shapping_cart);
        mine_oder_waitepay = (RelativeLayout) findViewById(R.id.mine_oder_waitepay);
        mine_oder_waitesendgoods = (RelativeLayout) findViewById(R.id.mine_oder_waitesendgoods);
        mine_oder_waitegetgoods = (RelativeLayout) findViewById(R.id.mine_oder_waitegetgoods);
        mine_oder_waitejudgegoods = (RelativeLayout) findViewById(R.id.mine_oder_waitejudgegoods);
        mine_wallet_to_next = (LinearLayout) findViewById(R.id.mine_wallet_to_next);
        mine_wallet_coupon = (RelativeLayout) findViewById(R.id.mine_wallet_coupon);
        mine_wallet_balance = (RelativeLayout) findViewById(R.id.mine_wallet_balance);
        mine_jinxiaoshan = (RelativeLayout) findViewById(R.id.mine_jinxiaoshan);
        mine_care_store = (RelativeLayout) findViewById(R.id.mine_care_store);
        mine_care = (RelativeLayout) findViewById(R.id.mine_care);
        mine_invite = (RelativeLayout) findViewById(R.id.mine_invite);
        mine_name_jibie_text = (TextView) findViewById(R.id.mine_name_jibie_text);
        mine_name_time_text = (TextView) findViewById(R.id.mine_name_time_text);
        mine_touxian_pic = (ImageView) findViewById(R.id.mine_touxian_pic);
    }

    /**
     * This activity is the single listener for all these tiles, so onClick tells them apart by
     * view id; a view left out here never reaches onClick.
     */
    private void cilickListener() {
        mine_title.setOnClickListener(this);
        btn_shezhi.setOnClickListener(this);
        mine_shoucan.setOnClickListener(this);
        mine_zuji.setOnClickListener(this);
        mine_check_oder.setOnClickListener(this);
        mine_weishan.setOnClickListener(this);
        mine_list_shapping_cart.setOnClickListener(this);
        mine_oder_waitepay.setOnClickListener(this);
        mine_oder_waitesendgoods.setOnClickListener(this);
        mine_oder_waitegetgoods.setOnClickListener(this);
        mine_oder_waitejudgegoods.setOnClickListener(this);
        mine_wallet_to_next.setOnClickListener(this);
        mine_jinxiaoshan.setOnClickListener(this);
        mine_care_store.setOnClickListener(this);
        mine_care.setOnClickListener(this);
        mine_invite.setOnClickListener(this);
        mine_wallet_balance.setOnClickListener(this);
        mine_wallet_coupon.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Lets WzActivity handle the click before the id dispatch.
        super.onClick(v);
        Intent shoppimgcart;
        Intent checkoderloIntent;
        switch (v.getId()) {
            case R.id.mine_wallet_balance:
                if (BusiUtil.getLoginUser() == null) {
                    checkoderloIntent = new Intent(MineActivity.this, LoginMainActivity.class);
                    startActivity(checkoderloIntent);
                } else {
                    startActivity(new Intent(MineActivity.this, MineWalletBalanceActivity.class));
                }
                break;
            case R.id.mine_wallet_coupon:
                if (BusiUtil.getLoginUser() == null) {
                    checkoderloIntent = new Intent(MineActivity.this, LoginMainActivity.class);
                    startActivity(checkoderloIntent);
                } else {
                    startActivity(new Intent(MineActivity.this, MineWalletCouponActivity.class));
                }
                break;
            case R.id.btn_shezhi:// 设置
                Intent shezhiintent = new Intent(MineActivity.this, ShezhiActivity.class);
                startActivity(shezhiintent);
                break;
            case R.id.mine_shoucan:
                if (BusiUtil.getLoginUser() != null) {
                    Intent mineshoucanintent = new Intent(MineActivity.this, MineCareActivity.class);
                    // Sends flag "shopping", the same as mine_care; mine_care_store sends "store"
                    // to the same activity.
                    mineshoucanintent.putExtra("flag", "shopping");
                    startActivity(mineshoucanintent);
                } else {
                    Intent mineshoucanloginintent = new Intent(MineActivity.this, LoginMainActivity.class);
                    startActivity(mineshoucanloginintent);
                }

                break;
            case R.id.mine_care_store:// 店铺关注
                if (BusiUtil.getLoginUser() != null) {
                    Intent minestoreintent = new Intent(MineActivity.this, MineCareActivity.class);
                    minestoreintent.putExtra("flag", "store");
                    startActivity(minestoreintent);
                } else {
                    Intent mineshoucanloginintent = new Intent(MineActivity.this, LoginMainActivity.class);
                    startActivity(mineshoucanloginintent);
                }

                break;
            case R.id.mine_zuji:
                if (BusiUtil.getLoginUser() != null) {
                    Intent minezujiintent = new Intent(MineActivity.this, FootprintActivity.class);
                    startActivity(minezujiintent);
                } else {
                    Intent minezujiloginintent = new Intent(MineActivity.this, LoginMainActivity.class);
                    startActivity(minezujiloginintent);
                }
                break;
            case R.id.mine_check_oder:
                if (BusiUtil.getLoginUser() != null) {
                    Intent checkoder = new Intent(MineActivity.this, MineOrderActivity.class);
                    // All five order entries open MineOrderActivity and differ only in the "state"
                    // extra: checkoder, waitepay, waitesendgoods, waitegetgoods and
                    // waitejudgegoods.
                    checkoder.putExtra("state", "checkoder");
                    startActivity(checkoder);
                } else {
                    checkoderloIntent = new Intent(MineActivity.this, LoginMainActivity.class);
                    startActivity(checkoderloIntent);
                }

                break;
            case R.id.mine_oder_waitepay:
                if (BusiUtil.getLoginUser() != null) {
                    Intent waitepayIntent = new Intent(MineActivity.this, MineOrderActivity.class);
                    waitepayIntent.putExtra("state", "waitepay");
                    startActivity(waitepayIntent);
                } else {
                    Intent minezujiloginintent = new Intent(MineActivity.this, LoginMainActivity.class);
                    startActivity(minezujiloginintent);
                }
                break;
            case R.id.mine_oder_waitesendgoods:
                if (BusiUtil.getLoginUser() != null) {
                    Intent waitesendIntent = new Intent(MineActivity.this, MineOrderActivity.class);
                    waitesendIntent.putExtra("state", "waitesendgoods");
                    startActivity(waitesendIntent);
                } else {
                    Intent minezujiloginintent = new Intent(MineActivity.this, LoginMainActivity.class);
                    startActivity(minezujiloginintent);
                }
                break;
            case R.id.mine_oder_waitegetgoods:
                if (BusiUtil.getLoginUser() != null) {
                    Intent waitesgetgoodsIntent = new Intent(MineActivity.this, MineOrderActivity.class);
                    waitesgetgoodsIntent.putExtra("state", "waitegetgoods");
                    startActivity(waitesgetgoodsIntent);
                } else {
                    Intent minezujiloginintent = new Intent(MineActivity.this, LoginMainActivity.class);
                    startActivity(minezujiloginintent);
                }
                break;
            case R.id.mine_oder_waitejudgegoods:
                if (BusiUtil.getLoginUser() != null) {
                    Intent waitejudgeIntent = new Intent(MineActivity.this, MineOrderActivity.class);
                    waitejudgeIntent.putExtra("state", "waitejudgegoods");
                    startActivity(waitejudgeIntent);
                } else {
                    Intent minezujiloginintent = new Intent(MineActivity.this, LoginMainActivity.class);
                    startActivity(minezujiloginintent);
                }
                break;
            case R.id.mine_title:
                Intent togerezlIntent = new Intent(getApplicationContext(), GRZLActivity.class);
                startActivity(togerezlIntent);
                break;
            case R.id.mine_wallet_to_next:
                if (BusiUtil.getLoginUser() != null) {
                    Intent minewalletintent = new Intent(MineActivity.this, MineWalletActivity.class);
                    startActivity(minewalletintent);
                } else {
                    checkoderloIntent = new Intent(MineActivity.this, LoginMainActivity.class);
                    startActivity(checkoderloIntent);
                }
                break;
            case R.id.mine_care:// 商品关注
                // No login check here, unlike mine_shoucan, which opens the same screen with the
                // same flag.
                Intent attentionIntent = new Intent(MineActivity.this, MineCareActivity.class);
                attentionIntent.putExtra("flag", "shopping");
                startActivity(attentionIntent);
                break;
            case R.id.mine_invite:// 邀请好友
                Intent inviteIntent = new Intent(MineActivity.this, InviteRedActivity.class);
                startActivity(inviteIntent);
                break;
            case R.id.mine_list_shapping_cart:
                if (BusiUtil.getLoginUser() != null) {
                    shoppimgcart = new Intent(MineActivity.this, CartActivity.class);
                    startActivity(shoppimgcart);
                } else {
                    checkoderloIntent = new Intent(MineActivity.this, LoginMainActivity.class);
                    startActivity(checkoderloIntent);
                }
                break;
            case R.id.mine_weishan:
                if (BusiUtil.getLoginUser() != null) {
                    Intent mineweishanintent = new Intent(MineActivity.this, WeiBusinessActivity.class);
                    startActivity(mineweishanintent);
                } else {
                    Intent mineweishanloginintent = new Intent(MineActivity.this, LoginMainActivity.class);
                    startActivity(mineweishanloginintent);
                }

                break;
            case R.id.mine_jinxiaoshan:
                if (BusiUtil.getLoginUser() != null) {
                    Intent minejinxiaoshanintent = new Intent(MineActivity.this, MineDealerActivity.class);
                    startActivity(minejinxiaoshanintent);
                } else {
                    Intent loginintent = new Intent(MineActivity.this, LoginMainActivity.class);
                    startActivity(loginintent);
                }
                break;

            // Any other id is ignored.
            default:
                break;
        }
    }

    /**
     * Kept empty; lookup happens in findbyId, which onCreate calls directly.
     */
    @Override
    protected void findViewById() {

    }

    @Override
    protected void initView() {
        initBackView();
    }

    /**
     * Kept empty; listeners are set in cilickListener.
     */
    @Override
    protected void setListener() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitgotoindex();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
