/*
 * Runs the main tabbed screen: a radio group chooses which page fragment fills a frame layout, a
 * scan button starts ShaomiaoActiivty and shows the text and bitmap it returns, and a search
 * button opens SearchActivity. The pages come from a FragmentStatePagerAdapter driven by hand,
 * without a pager view, by calling instantiateItem, setPrimaryItem and finishUpdate in that order.
 * The chosen tab index lives in a static field, so onStart can check the matching radio button
 * again and bring back that page. The back key is taken over so that two presses within two
 * seconds end the process.
 */
package com.obrevel.shopping.index.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnRadioGroupCheckedChange;
import com.obrevel.shopping.common.WzFragmentActivity;
import com.obrevel.shopping.main.controller.R;

public class IndexActivity1201 extends WzFragmentActivity {

	private Button btn_search;
	/**
	 * Static, so the chosen tab index (0 to 6) is shared by every instance of this activity in the
	 * process and outlives the activity being recreated.
	 */
	private static int showFragment = 0;
	/**
	 * Time of the last back press that showed the exit toast; starting at 0 makes the first press
	 * always show the toast.
	 */
	private long exitTime = 0;

	@ViewInject(R.id.index_radio_button_group)
	private RadioGroup index_radio_button_group;

	@ViewInject(R.id.index_tab_fragment)
	private FrameLayout index_tab_fragment;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.index_main_activity_1201);

		// Fills the @ViewInject fields and binds onCheckedChanged to the radio group, so it must
		// come after setContentView, when those views exist.
		ViewUtils.inject(this);
		findById();

		initview();
	}

	private void findById() {
		btnsahomiao = (Button) findViewById(R.id.btnsahomiao);
		btn_search=(Button) findViewById(R.id.btn_search);
		mTextView = (TextView) findViewById(R.id.result);
		mImageView = (ImageView) findViewById(R.id.qrcode_bitmap);
		//扫描二维码
		btnsahomiao.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(IndexActivity1201.this, ShaomiaoActiivty.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				// The scanner's answer comes back in onActivityResult under SCANNING_REQUEST_CODE.
				startActivityForResult(intent, SCANNING_REQUEST_CODE);
			}
		});
		btn_search.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v){
				Intent intent = new Intent();
				intent.setClass(IndexActivity1201.this, SearchActivity.class);
				startActivity(intent);
			}

		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case SCANNING_REQUEST_CODE:
			// Only a RESULT_OK answer is read: its "result" string goes to the text view and its
			// "bitmap" extra to the image view.
			if(resultCode == RESULT_OK){
				Bundle bundle = data.getExtras();
				mTextView.setText(bundle.getString("result"));
				mImageView.setImageBitmap((Bitmap) data.getParcelableExtra("bitmap"));
			}
			break;
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}
	
	private void initview() {
	}
	private Button btnsahomiao;
	private ImageView mImageView;
	private TextView mTextView;
	private final static int SCANNING_REQUEST_CODE = 1;
	private static final int FRAG_COUNT = 2;
	private Fragment shownFrag;

	@OnRadioGroupCheckedChange({ R.id.index_radio_button_group })
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Each radio button id maps to a tab index from 0 to 6, which is also stored in
		// showFragment so onStart can restore it.
		int index = -1;
		switch (checkedId) {
		case R.id.index_nav_sy:
			index = 0;
			showFragment = index;
			break;
		case R.id.index_nav_sj:
			index = 1;
			showFragment = index;
			break;
		case R.id.index_nav_dn:
			index = 2;
			showFragment = index;
			break;
		case R.id.index_nav_pj:
			index = 3;
			showFragment = index;
			break;
		case R.id.index_nav_yys:
			index = 4;
			showFragment = index;
			break;
		case R.id.index_nav_fqg:
			index = 5;
			showFragment = index;
			break;
		case R.id.index_nav_shg:
			index = 6;
			showFragment=index;
			break;
		}

		// When the adapter holds no fragment for this position, it calls getItem to create one and
		// adds it to the frame layout.
		Fragment frag = (Fragment) fragAdapter.instantiateItem(index_tab_fragment, index);
		fragAdapter.setPrimaryItem(index_tab_fragment, 0, frag);
		fragAdapter.finishUpdate(index_tab_fragment);
		// The adapter only adds pages, so the page shown before is hidden and the chosen one shown.
		if (shownFrag != null && shownFrag != frag) {
			getSupportFragmentManager().beginTransaction().hide(shownFrag).show(frag).commit();
		}
		shownFrag = frag;
	}

	/**
	 * getItem builds a new page fragment for each position from 0 to 6, in the same order as the
	 * radio buttons in onCheckedChanged.
	 */
	FragmentStatePagerAdapter fragAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
		@Override
		public int getCount() {
			return FRAG_COUNT;
		}

		@Override
		public Fragment getItem(int pos) {
			Fragment frag = null;
			switch (pos) {
			case 0:
				frag = new FgIndexSubMainActivity();
				break;
			case 1:
				frag = new FgIndexSubSjActivity();
				break;
			case 2:
				frag = new FgIndexSubDnActivity();
				break;
			case 3:
				frag = new FgIndexSubPjActivity();
				break;
			case 4:
				frag = new FgIndexSubYysActivity();
				break;
			case 5:
				frag = new FgIndexSubFqgActivity();
				break;
			case 6:
				frag = new FgIndexSubShgActivity();
				break;
			}
			return frag;
		}
	};

	@Override
	protected void onStart() {
		super.onStart();
		// Turns the stored index back into its radio button id, the reverse of the mapping in
		// onCheckedChanged.
		if (showFragment == 0) {
			index_radio_button_group.check(R.id.index_nav_sy);
		} else if (showFragment == 1){
			index_radio_button_group.check(R.id.index_nav_sj);
		} else if(showFragment == 2){
			index_radio_button_group.check(R.id.index_nav_dn);
		} else if(showFragment == 3){
			index_radio_button_group.check(R.id.index_nav_pj);
		} else if(showFragment == 4){
			index_radio_button_group.check(R.id.index_nav_yys);
		} else if(showFragment == 5){
			index_radio_button_group.check(R.id.index_nav_fqg);
		} else if(showFragment == 6){
			index_radio_button_group.check(R.id.index_nav_shg);
		}
		// The stored tab is instantiated, made primary and committed here too, because check()
		// gives no callback when the button was already checked.
		Fragment frag = (Fragment) fragAdapter.instantiateItem(index_tab_fragment, showFragment);
		fragAdapter.setPrimaryItem(index_tab_fragment, showFragment, frag);
		fragAdapter.finishUpdate(index_tab_fragment);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is consumed here, so the default handling never finishes the activity;
		// exit() decides instead.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			exit();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 退出应用
	 */
	public void exit() {

		// Example: exitTime is 0 and the first press comes at 10000 ms, a gap of 10000, over 2000,
		// so the toast shows and exitTime becomes 10000. A press at 11500 (gap 1500) ends the
		// process; a press at 12500 (gap 2500) shows the toast again and restarts the window.
		if ((System.currentTimeMillis() - exitTime) > 2000) {
			Toast.makeText(getApplicationContext(),"再按一次退出程序", Toast.LENGTH_SHORT).show();
			exitTime = System.currentTimeMillis();
		} else {
			// The app's own process is killed outright rather than this activity being finished.
			int pid = android.os.Process.myPid();
			android.os.Process.killProcess(pid);
			System.exit(0);
		}
	}
}
