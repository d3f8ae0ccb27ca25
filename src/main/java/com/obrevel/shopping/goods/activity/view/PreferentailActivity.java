/*
 * Shows one promotional activity with a countdown bar and a grid of discounted goods. onCreate
 * binds the views, takes the activity id from the "data" extra and has PreferentailPresenter fetch
 * it; the presenter answers later through renderActivity. That method sets the header title and
 * image and binds the grid to ActiivityGridAdapter. It also launches a KillThread counting toward
 * the end time, and the thread's messages reach mHandler. mHandler writes every day, hour, minute
 * and second figure as two separate digits. Tapping a cell opens GoodsDetailZKActivity for that
 * product.
 */
package com.obrevel.shopping.goods.activity.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.obrevel.shopping.common.WzActivity;
import com.obrevel.shopping.goods.activity.adapter.ActiivityGridAdapter;
import com.obrevel.shopping.goods.activity.bean.ActivityInfo;
import com.obrevel.shopping.goods.activity.bean.ListPro;
import com.obrevel.shopping.goods.activity.presenter.PreferentailPresenter;
import com.obrevel.shopping.goods.view.GoodsDetailZKActivity;
import com.obrevel.shopping.index.bean.KillBean;
import com.obrevel.shopping.index.bean.KillThread;
import com.obrevel.shopping.main.controller.R;
import com.obrevel.shopping.utils.DateUtil;
import com.obrevel.shopping.utils.SceneUtil;

import java.util.Date;

public class PreferentailActivity extends WzActivity implements IPreferentailView {
	private GridView activity_gridview;
	private TextView activity_name_title;
	private ImageView title_activity_img;
	private TextView time_text_actiivty;

	/**
	 * Static, so the reference is shared across instances and reassigned by each new screen.
	 */
	private static LinearLayout mTimer; 
	private static final int UI_KAI_JIANG_DAO_JI_SHI_MSG = 1 ;
	private static final int UI_KAI_JIANG_ZHONG_MSG = 2 ;
	private String showTimer ;
	private PreferentailPresenter presenter = null;
	private TextView activity_data_day;
	//活动时间计时器
	private TextView activity_data_day_two;
	private TextView activity_data_hour;
	private TextView activity_data_hour_two;
	private TextView activity_data_minute_decade;
	private TextView minute_unit_two;
	private TextView second_decade;
	private TextView second_unit;
	/**
	 * Built together with the Activity on the main thread, so handleMessage runs there and may set
	 * text; msg.obj has to be a KillBean.
	 */
	private Handler mHandler = new Handler() {  
	    @Override  
	    public void handleMessage(Message msg) {              
	        KillBean killBean = (KillBean) msg.obj;  
	        // With 7 hours the tens field shows 0 and the units field 7; a day count of 100 or
	        // more leaves all but its last digit in the first field.
	        activity_data_day.setText(Integer.toString(getHigt(killBean.getDay())));  
	        activity_data_day_two.setText(Integer.toString(getLow(killBean.getDay())));
	        activity_data_hour.setText(Integer.toString(getHigt(killBean.getHour())));  
	        activity_data_hour_two.setText(Integer.toString(getLow(killBean.getHour())));
	        activity_data_minute_decade.setText(Integer.toString(getHigt(killBean.getMinute())));  
	        minute_unit_two.setText(Integer.toString(getLow(killBean.getMinute())));
	        second_decade.setText(Integer.toString(getHigt(killBean.getSecond())));  
	        second_unit.setText(Integer.toString(getLow(killBean.getSecond())));
	    }  
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.preferential_activity);
		//初始化控件
		findViewById();
		// Binding comes first, since the presenter's callback writes into these views.
		setListener();
		//初始化ui
		initView();
		// 获取intent中的参数
		Bundle extras = getIntent().getExtras();
		// 取出
		CharSequence values = extras.getCharSequence("data");
		//获取活动对象
		presenter = new PreferentailPresenter(this);
		// Extras must be present because they are used without a null check. A String is required
		// for the cast to succeed, and a missing value sends a null id to the presenter.
		presenter.getActivity((String) values);
	}

	@Override
	protected void findViewById() {
		mTimer = (LinearLayout) findViewById(R.id.actiivty_time_bar);
		activity_name_title = (TextView) findViewById(R.id.activity_name_title);
		title_activity_img=(ImageView) findViewById(R.id.title_activity_img);
		time_text_actiivty = (TextView) findViewById(R.id.time_text_actiivty);
		activity_gridview = (GridView) findViewById(R.id.activity_gridview);
		//频道时间控件
		activity_data_day_two  = (TextView) findViewById(R.id.activity_data_day_two);
		activity_data_day = (TextView) findViewById(R.id.activity_data_day);
		activity_data_hour = (TextView) findViewById(R.id.activity_data_hour);
		activity_data_hour_two = (TextView) findViewById(R.id.activity_data_hour_two);
		activity_data_minute_decade = (TextView) findViewById(R.id.activity_data_minute_decade);
		minute_unit_two = (TextView) findViewById(R.id.minute_unit_two);
		second_decade = (TextView) findViewById(R.id.second_decade);
		second_unit = (TextView) findViewById(R.id.second_unit);
	}

	@Override
	protected void initView() {
		initBackView();
	}

	@Override
	protected void setListener() {
	}
	
	@Override
	public void renderActivity(ActivityInfo activity) {
		activity_name_title.setText(activity.getTitle());
		ImageLoader.getInstance().displayImage(activity.getImgUrl(), 
				title_activity_img);
		String activity_date = activity.getEndTime();
		// DateUtil gets the same pattern as the MiaoSha screen, so the server's end time must
		// carry fractional seconds.
		Date date = DateUtil.stringToDate(activity_date, "yyyy-MM-dd HH:mm:ss.S");
		long ts = date.getTime();
		// The end time goes to the thread in seconds, e.g. 3,999 ms truncates to 3.
		KillThread mythread = new KillThread((int) (ts / 1000));
		mythread.setHandler(mHandler);
		// A fresh KillThread starts with each render and reports to mHandler.
		mythread.start();
		
		ActiivityGridAdapter activityadapter=new ActiivityGridAdapter(this, activity.getListpro());
		activity_gridview.setAdapter(activityadapter);
		//调整GridView的宽高
		SceneUtil.setViewHeight2(activity_gridview, 8);
		// Taps are turned into detail launches by ItemClickListener.
		activity_gridview.setOnItemClickListener(new ItemClickListener());
		title_activity_img.setFocusable(true);
		title_activity_img.setFocusableInTouchMode(true);
		// Once the grid is filled, focus goes to the header image.
		title_activity_img.requestFocus();
	}
	
	/**
	 * Keeps the tens part, e.g. 59 becomes 5; integer division truncates toward zero, so -3
	 * becomes 0.
	 */
	private int getHigt(int value) {
		return value / 10;
	}

	/**
	 * Keeps the last digit, e.g. 59 becomes 9; a negative input keeps its sign, so -3 stays -3.
	 */
	private int getLow(int value) {
		return value % 10;
	}
	
	class ItemClickListener implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long rowid) {
			// The clicked row comes back from ActiivityGridAdapter.getItem as a ListPro.
			ListPro item = (ListPro) parent.getItemAtPosition(position);
			Intent intent = new Intent(PreferentailActivity.this,GoodsDetailZKActivity.class);
			// The detail screen receives the goods id under the key "datazk".
			intent.putExtra("datazk", item.getGoodsId());
			PreferentailActivity.this.startActivity(intent);
		}
	}
}
