/*
 * Shows one promotion page: onCreate binds the views, reads the "data" string extra and asks
 * PreferentailPresenter to load it, and the presenter answers through renderActivity from
 * IPreferentailView. renderActivity fills the title, header image and product grid, and starts a
 * KillThread that counts down to the end time. That thread posts KillBean messages to mHandler,
 * which writes each time unit as two single-digit views. Tapping a grid item opens
 * GoodsDetailZCActivity for that product. The views must be bound before the presenter call,
 * because renderActivity and mHandler write into them.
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
import com.obrevel.shopping.goods.activity.adapter.ZhongChouAdapter;
import com.obrevel.shopping.goods.activity.bean.ActivityInfo;
import com.obrevel.shopping.goods.activity.bean.ListPro;
import com.obrevel.shopping.goods.activity.presenter.PreferentailPresenter;
import com.obrevel.shopping.goods.view.GoodsDetailZCActivity;
import com.obrevel.shopping.index.bean.KillBean;
import com.obrevel.shopping.index.bean.KillThread;
import com.obrevel.shopping.main.controller.R;
import com.obrevel.shopping.utils.DateUtil;
import com.obrevel.shopping.utils.SceneUtil;

import java.util.Date;

public class ZhongChouActivity extends WzActivity implements IPreferentailView {
	private PreferentailPresenter presenter = null;
	private TextView zhongchou_activity_name_title;
	private GridView zhongchou_activity_gridview;
	private TextView activity_data_day_two, activity_data_day,
			activity_data_hour, activity_data_hour_two,
			activity_data_minute_decade, minute_unit_two, second_decade,
			second_unit;

	private String showTimer;
	private static LinearLayout mTimer;
	private ImageView zhongchou_title_activity_img;
	private static final int UI_KAI_JIANG_DAO_JI_SHI_MSG = 1;
	private static final int UI_KAI_JIANG_ZHONG_MSG = 2;
	/**
	 * Runs on the thread that created the activity, so the countdown thread reaches the views only
	 * through it. Each message must carry a KillBean in obj, and msg.what is not checked.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			KillBean killBean = (KillBean) msg.obj;
			// Each unit is split into a tens digit and a units digit: 37 minutes shows "3" and
			// "7", and 5 seconds shows "0" and "5".
			activity_data_day.setText(Integer.toString(getHigt(killBean
					.getDay())));
			activity_data_day_two.setText(Integer.toString(getLow(killBean
					.getDay())));
			activity_data_hour.setText(Integer.toString(getHigt(killBean
					.getHour())));
			activity_data_hour_two.setText(Integer.toString(getLow(killBean
					.getHour())));

			activity_data_minute_decade.setText(Integer.toString(getHigt(killBean
					.getMinute())));
			minute_unit_two.setText(Integer.toString(getLow(killBean
					.getMinute())));
			second_decade.setText(Integer.toString(getHigt(killBean
					.getSecond())));

			second_unit.setText(Integer.toString(getLow(killBean.getSecond())));
		}

	};

	// 获取高位
	private int getHigt(int num) {
		// Integer division drops the last digit: 37 gives 3, and 5 gives 0.
		return num / 10;
	}

	// 获取低位
	private int getLow(int num) {
		// The remainder keeps only the last digit: 37 gives 7.
		return num % 10;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zhongchou_activty);

		findViewById();
		// 6.设置组件监听
		setListener();
		// 7.一些资源的初始化
		initView();
		// The launching intent must carry extras with a "data" entry, since the result of
		// getExtras() is used directly with no null check.
		String data = (String) this.getIntent().getExtras().getCharSequence(
				"data");
		presenter = new PreferentailPresenter(this);
		presenter.getActivity(data);
	}

	@Override
	protected void findViewById() {
		mTimer = (LinearLayout) findViewById(R.id.actiivty_time_bar);

		zhongchou_title_activity_img = (ImageView) findViewById(R.id.zhongchou_title_activity_img);
		zhongchou_activity_name_title = (TextView) findViewById(R.id.zhongchou_activity_name_title);
		zhongchou_activity_gridview = (GridView) findViewById(R.id.zhongchou_activity_gridview);

		activity_data_day_two = (TextView) findViewById(R.id.activity_data_day_two);
		activity_data_day = (TextView) findViewById(R.id.activity_data_day);
		activity_data_hour = (TextView) findViewById(R.id.activity_data_hour);
		activity_data_hour_two = (TextView) findViewById(R.id.activity_data_hour_two);
		activity_data_minute_decade = (TextView) findViewById(R.id.activity_data_minute_decade);
		minute_unit_two = (TextView) findViewById(R.id.minute_unit_two);
		second_decade = (TextView) findViewById(R.id.second_decade);
		second_unit = (TextView) findViewById(R.id.second_unit);
	}

	@Override
	protected void setListener() {

	}

	@Override
	protected void initView() {
		this.initBackView();
	}

	@Override
	public void renderActivity(final ActivityInfo activity) {
		zhongchou_activity_name_title.setText(activity.getTitle());
		ImageLoader loader = ImageLoader.getInstance();
		loader.displayImage(activity.getImgUrl(),
				zhongchou_title_activity_img);

		// 倒计时功能
		String dateString1 = activity.getEndTime();
		// The end time must match this pattern, including the fractional-second field. getTime()
		// is milliseconds since the epoch; it is divided by 1000 to give whole seconds and
		// narrowed to int for KillThread.
		Date date = DateUtil.stringToDate(dateString1,
				"yyyy-MM-dd HH:mm:ss.S");
		// Each call to renderActivity starts a new thread, and that thread reports through
		// mHandler.
		KillThread mythread = new KillThread((int) (date.getTime() / 1000));
		mythread.setHandler(mHandler);
		mythread.start();
		ZhongChouAdapter activityadapter = new ZhongChouAdapter(this,
				activity.getListpro());
		zhongchou_activity_gridview.setAdapter(activityadapter);
		SceneUtil.setViewHeight2(zhongchou_activity_gridview, 8);
		zhongchou_activity_gridview
				.setOnItemClickListener(new ItemClickListener());

		zhongchou_title_activity_img.setFocusable(true);// 可以获得焦点
		zhongchou_title_activity_img.setFocusableInTouchMode(true);// 可以触摸获得焦点
		zhongchou_title_activity_img.requestFocus();// 获取焦点
	}

	class ItemClickListener implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view,
				int position, long rowid) {
			// getItemAtPosition returns ZhongChouAdapter's item, which this cast requires to be a
			// ListPro. Its goods id goes to the detail screen under the "datazc" key.
			ListPro item = (ListPro) parent.getItemAtPosition(position);
			Intent i = new Intent(ZhongChouActivity.this,
					GoodsDetailZCActivity.class);
			i.putExtra("datazc", item.getGoodsId());
			ZhongChouActivity.this.startActivity(i);
		}

	}
}
