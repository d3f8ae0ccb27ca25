/*
 * Hub screen that requests summary data through DjzxPresenter in onCreate, fills the name, grade,
 * time, sales, points and balance labels when renderDJZXIndexView is called, and opens a separate
 * activity for each tappable row or button. The avatar comes from a saved local file when one
 * decodes, otherwise from the logged-in user's portrait URL. Only renderDJZXIndexView does work
 * among the IDjzxView callbacks, matching the single doDJZXIndex request this screen makes.
 */
package com.obrevel.shopping.mine.weibusiness.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.obrevel.shopping.common.WzActivity;
import com.obrevel.shopping.main.controller.R;
import com.obrevel.shopping.mine.bean.LoginUser;
import com.obrevel.shopping.mine.view.GRZLActivity;
import com.obrevel.shopping.mine.weibusiness.bean.WebDjzxIndexVo;
import com.obrevel.shopping.mine.weibusiness.bean.WebTXVo;
import com.obrevel.shopping.mine.weibusiness.bean.YzmPayRecord;
import com.obrevel.shopping.mine.weibusiness.presenter.DjzxPresenter;
import com.obrevel.shopping.utils.BusiUtil;
import com.obrevel.shopping.utils.CommonTools;

import java.util.List;

/**
 * Registered as the click listener for all six clickable views in setListener; onClick dispatches
 * on the view id.
 */
public class WeiBusinessActivity extends WzActivity implements View.OnClickListener, IDjzxView {
	private RelativeLayout dealer_people, dealer_shuju, dealer_come, dealer_carsh;
	private Button tuiguan_erweima; 
	private DjzxPresenter presentter = null;
	private TextView sjfx_yj_e_money, sjfx_ji_fen, sjfx_xiao_shou_e;
	private TextView mine_name_time_text, mine_name_jibie_text, mine_name_text;
	private Bitmap head;// 头像Bitmap 
	/**
	 * Static directory that loadTouPic reads head.jpg from, shared by every instance.
	 */
	private static String path = "/sdcard/myHead/";// sd路径 
	private ImageView weishang_tou_pic;
	private RelativeLayout weishang_title;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.weibusiness_mine_activity);
		presentter = new DjzxPresenter(this);
		// Sent before the views are bound; the reply is handled in renderDJZXIndexView.
		presentter.doDJZXIndex(); 
		findViewById();
		setListener();
		initView();
	}

	@Override
	protected void findViewById() {
		this.dealer_people = (RelativeLayout) findViewById(R.id.dealer_people);
		this.dealer_shuju = (RelativeLayout) findViewById(R.id.dealer_shuju);
		this.dealer_come = (RelativeLayout) findViewById(R.id.dealer_come);
		this.dealer_carsh = (RelativeLayout) findViewById(R.id.dealer_carsh);
		this.tuiguan_erweima = (Button) findViewById(R.id.tuiguan_erweima);
		this.sjfx_yj_e_money = (TextView) findViewById(R.id.sjfx_yj_e_money);
		this.sjfx_ji_fen = (TextView) findViewById(R.id.sjfx_ji_fen);
		this.sjfx_xiao_shou_e = (TextView) findViewById(R.id.sjfx_xiao_shou_e);
		this.mine_name_time_text = (TextView) findViewById(R.id.mine_name_time_text);
		this.mine_name_jibie_text = (TextView) findViewById(R.id.mine_name_jibie_text);
		this.mine_name_text = (TextView) findViewById(R.id.mine_name_text);
		this.weishang_tou_pic = (ImageView) findViewById(R.id.weishang_tou_pic);
		this.weishang_title = (RelativeLayout) findViewById(R.id.weishang_title);
	}

	@Override
	protected void initView() {
		initBackView();
		initPopwindow();
		// Must follow findViewById, since loadTouPic writes into weishang_tou_pic.
		loadTouPic();
	}

	@Override
	protected void setListener() {
		dealer_people.setOnClickListener(this);
		dealer_come.setOnClickListener(this);
		dealer_shuju.setOnClickListener(this);
		dealer_carsh.setOnClickListener(this);
		tuiguan_erweima.setOnClickListener(this);
		weishang_title.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// WzActivity gets the click first, then the switch below handles this screen's own ids.
		super.onClick(v);
		// Each listed id starts exactly one activity with a plain Intent and no extras; other ids
		// do nothing here.
		switch (v.getId()) {
			case R.id.weishang_title:
				Intent changgpicintent = new Intent(this, GRZLActivity.class);
				startActivity(changgpicintent);
				break;
			case R.id.tuiguan_erweima:
				Intent tgewmintent = new Intent(this, WeiBusinessTGEWMActivity.class);
				startActivity(tgewmintent);
				break;
			case R.id.dealer_come:
				Intent yonjinintent = new Intent(this, YonJinActivtiy.class);
				startActivity(yonjinintent);
				break;
			case R.id.dealer_carsh:
				Intent tixianintent = new Intent(this, TixianActivity.class);
				startActivity(tixianintent);
				break;
			case R.id.dealer_people:
				Intent myteamintent = new Intent(this, WeiBusinessMyteamActivity.class);
				startActivity(myteamintent);
				break;
			case R.id.dealer_shuju:
				Intent datacountintent = new Intent(this, WeiBusinessCountActivity.class);
				startActivity(datacountintent);
				break;
		}
	}

	/**
	 * Prefers a saved avatar: decodeFile returns null when head.jpg is missing or cannot be
	 * decoded, and only then does it fall back to the portrait URL. A local bitmap is cropped
	 * round by CommonTools before display, while the remote image is shown as loaded.
	 */
	private void loadTouPic() {
		Bitmap bt = BitmapFactory.decodeFile(path + "head.jpg");
		if (bt != null) {
			new BitmapDrawable(bt);
			weishang_tou_pic.setImageBitmap(CommonTools.toRoundBitmap(bt));
		} else {
			LoginUser loginuser = BusiUtil.getLoginUser();
			// With no portrait URL the image view keeps what the layout gave it.
			if (loginuser.getPortraitEx() != null) {
				ImageLoader.getInstance().displayImage(loginuser.getPortraitEx(), weishang_tou_pic);
			}
		}
	}
	@Override
	public void renderDJZXIndexView(WebDjzxIndexVo djzx) {
		// A null response leaves every label at its layout value.
		if(djzx != null){
			mine_name_text.setText(djzx.getStore_name());
			mine_name_jibie_text.setText(djzx.getSgrade());
			mine_name_time_text.setText(djzx.getEndTime());
			// Labels add their own prefixes and units: an amount of "120.5" shows as "销售额：120.5元",
			// points "8" as "积分：8", and a balance "30" as "¥:30".
			sjfx_xiao_shou_e.setText("销售额："+djzx.getOamount()+"元");
			sjfx_ji_fen.setText("积分："+djzx.getPoint());
			sjfx_yj_e_money.setText("¥:"+djzx.getBalance());
		}
	}

	/**
	 * This and the following callbacks are empty because the screen issues only the index request.
	 */
	@Override
	public void renderYJListView(List<YzmPayRecord> datalist) {
		
	}

	@Override
	public void renderTXJiemianView(WebTXVo tx) {
		
	}

	@Override
	public void renderYanZhenMaView(ImageView img) {
		
	}

	@Override
	public void renderTiXianSucView(String msg) {
		
	}

	@Override
	public void renderTiXianDefView(String msg) {
		
	}
	
}
