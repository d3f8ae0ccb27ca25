/*
 * Hosts the five-tab main screen. onCreate builds a presenter and looks up the views, then shows
 * either a no-network panel or the tabs. It also starts CheckServices and, when a saved login user
 * has a token, asks the presenter to load that user, whose result comes back through randerUser.
 * Each tab is an Intent-backed TabHost entry, switched by a radio group rather than by the
 * TabHost's own indicators.
 */
package com.obrevel.shopping.main.controller;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.obrevel.shopping.allclassify.view.AllClassifyActivity;
import com.obrevel.shopping.cart.view.CartActivity;
import com.obrevel.shopping.common.WzTabActivity;
import com.obrevel.shopping.found.view.FoundActivity;
import com.obrevel.shopping.index.service.CheckServices;
import com.obrevel.shopping.index.view.IndexActivity1201;
import com.obrevel.shopping.main.presenter.HomeActivityPresenter;
import com.obrevel.shopping.mine.bean.LoginUser;
import com.obrevel.shopping.utils.BusiUtil;
import com.obrevel.shopping.utils.NetworkUtils;
import com.obrevel.shopping.utils.SharedPreferencesUtil;

public class HomeActivity extends WzTabActivity implements IHomeView{
	public static final String TAB_MAIN = "MAIN_ACTIVITY";
	public static final String TAB_MES = "MES_ACTIVITY";
	public static final String TAB_FIND = "FIND_ACTIVITY";
	public static final String TAB_GOUYOU = "GOUYOU_ACTIVITY";
	public static final String TAB_PERSONAL = "PERSONAL_ACTIVITY";

	private TabHost mTabHost;
	
	private RadioGroup mTabButtonGroup;
	
	private LinearLayout data_layout;
	private RelativeLayout no_data_layout;
	private TextView net_state;

	/** 操作方 */
	private HomeActivityPresenter presenter = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);
		// The presenter gets this activity as its IHomeView, so its callbacks reach randerUser.
		presenter = new HomeActivityPresenter(this);
		findViewById();
		// Must run after findViewById, because it reads data_layout, no_data_layout and net_state.
		isNetworkAvailable();
		initBackView();//初始化返回按钮, 返回按钮不可见	
		
		//读取是否第一次进来的标志
		SharedPreferencesUtil.getBoolean(this,FIRST,true).booleanValue();
		
		//启动检查服务
        Intent service = new Intent(this,CheckServices.class);
        // Started on every onCreate, whatever the result of the network check above.
        startService(service);     
        
        //读如轮录用户，存在执行自动登录
        SharedPreferences share = getSharedPreferences("login_user", Context.MODE_PRIVATE);
        LoginUser loginUser = BusiUtil.readloginUser(share);
        // A saved user without a token is ignored, so no auto-login is attempted for it.
        if(loginUser != null && loginUser.getToken() != null){
        	presenter.getUserByToken(loginUser);
        }
	}

	/**
	 * Preferences key for the first-launch flag, read with a default of true.
	 */
	private final String FIRST = "first";
	private void findViewById(){
		no_data_layout = (RelativeLayout) findViewById(R.id.no_data_layout);
		data_layout = (LinearLayout) findViewById(R.id.data_layout);
		mTabButtonGroup = (RadioGroup) findViewById(R.id.home_radio_button_group);
		net_state = (TextView) findViewById(R.id.net_state);

	}
	
	
	/**
	 * 判断网络情况,若没有网络，执行以下操作：
	 * 
	 * 显示没有网络的界面，点击后重新检测网络
	 * 
	 * 有网络，执行以下操作：
	 * 
	 * 初始化界面
	 */
	private void isNetworkAvailable(){

		// 如果无可用网络连接
		if(!NetworkUtils.isNetworkAvailable(getApplicationContext()) ){
			data_layout.setVisibility(View.GONE);			//没有应用程序的界面
			no_data_layout.setVisibility(View.VISIBLE);		//显示没有网络的界面
			
			// Tapping the text runs the check again: if still offline, a toast is shown and this
			// listener is set again; if online, the panels swap and the tabs are built.
			net_state.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {

					// 无可用网络连接
					if(!NetworkUtils.isNetworkAvailable(getApplicationContext()) ){
						Toast.makeText(getApplicationContext(), "你的网络还没有连接哦...", Toast.LENGTH_SHORT).show();
					}
					isNetworkAvailable();
					
				}
			});
		}else {
			data_layout.setVisibility(View.VISIBLE);	//有应用程序的界面
			no_data_layout.setVisibility(View.GONE);	//没有网络的界面
			
			// Tabs are built only after the network check passes, so mTabHost stays unset while
			// offline.
			initView();
		}
	}

	/**
	 * 初始化界面
	 */
	private void initView(){
		mTabHost = getTabHost();
		Intent i_main = new Intent(this, IndexActivity1201.class);
		Intent i_mes = new Intent(this, AllClassifyActivity.class);
		Intent i_find = new Intent(this, FoundActivity.class);
		Intent i_gouyou = new Intent(this, CartActivity.class);
		Intent i_personal = new Intent(this, MineActivity.class);


		// Tab order fixes the indexes: TAB_MAIN is 0, which callIndex relies on, then TAB_MES,
		// TAB_FIND, TAB_GOUYOU and TAB_PERSONAL.
		mTabHost.addTab(mTabHost.newTabSpec(TAB_MAIN)
				.setIndicator(TAB_MAIN).setContent(i_main));
		mTabHost.addTab(mTabHost.newTabSpec(TAB_MES).setIndicator(TAB_MES)
				.setContent(i_mes));
		mTabHost.addTab(mTabHost.newTabSpec(TAB_FIND).setIndicator(TAB_FIND)
				.setContent(i_find));
		mTabHost.addTab(mTabHost.newTabSpec(TAB_GOUYOU).setIndicator(TAB_GOUYOU)
				.setContent(i_gouyou));
		mTabHost.addTab(mTabHost.newTabSpec(TAB_PERSONAL).setIndicator(TAB_PERSONAL)
				.setContent(i_personal));

		mTabHost.setCurrentTabByTag(TAB_MAIN);

		// Button ids map to tags, not indexes, so reordering the addTab calls does not change
		// which screen a button opens.
		mTabButtonGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId) {
				/*主页界面*/
					case R.id.home_tab_main:
						mTabHost.setCurrentTabByTag(TAB_MAIN);
						break;
					/*所有分类界面*/
					case R.id.home_tab_mes:
						mTabHost.setCurrentTabByTag(TAB_MES);
						break;
					/*发现界面*/
					case R.id.home_tab_serach:
						mTabHost.setCurrentTabByTag(TAB_FIND);
						break;
					/*购物车界面*/
					case R.id.home_tab_gouyou:
						mTabHost.setCurrentTabByTag(TAB_GOUYOU);
						break;
					/*个人中心界面*/
					case R.id.home_tab_personal:
						mTabHost.setCurrentTabByTag(TAB_PERSONAL);
						break;
				}
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	private long exitTime = 0;

	/**
	 * 主页回调
	 */
	public void callIndex(){
        // Switches to tab 0, the main tab, and checks its button so that the radio group matches
        // the tab shown.
        mTabHost.setCurrentTab(0);
        mTabButtonGroup.check(R.id.home_tab_main);
	}

	@Override
	public void randerUser(LoginUser loginUser) {
		//保存已登录的用户
		if(loginUser != null && loginUser.getToken() != null){
			BusiUtil.setLoginUser(loginUser);
        }
		
	}

}
