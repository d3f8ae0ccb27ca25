/*
 * Binds a third-party login, identified by the intent's "opendId", to an existing account by
 * asking for that account's name and password. onCreate finds the views, attaches listeners,
 * creates the LoginBindPresenter and runs initView, which sets the tip text from the "type" extra.
 * Tapping the login area checks that both fields are filled and calls presenter.bindUser. The
 * result comes back through renderBindUser, which on success stores the user, closes
 * LoginMainActivity and finishes this screen. A toggle switches the password field between masked
 * and visible text.
 */
package com.obrevel.shopping.login.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.obrevel.shopping.application.AppMapManager;
import com.obrevel.shopping.common.WzActivity;
import com.obrevel.shopping.login.presenter.LoginBindPresenter;
import com.obrevel.shopping.main.controller.R;
import com.obrevel.shopping.mine.bean.LoginUser;
import com.obrevel.shopping.utils.BusiUtil;
import com.obrevel.shopping.utils.SceneUtil;

/**
 * 第三方用户绑定操作
 */
@SuppressLint("HandlerLeak")
public class LoginUserBindActivity extends WzActivity implements View.OnClickListener, ILoginBindView {
	
	//控件
	private EditText loginaccount,loginpassword;
	private RelativeLayout thrid_login_in;
	/**
	 * When checked, the toggle shows the password as plain text.
	 */
	private ToggleButton isShowPassword;
	private TextView thrid_user_tip;
	
	//数据
	private String opendId, account, password, type;
	
	//逻辑层
	private LoginBindPresenter presenter = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login_b_userbind_activity);
		
		// Views must be found before setListener attaches listeners to them.
		findViewById();
		setListener();
		//逻辑层
		presenter = new LoginBindPresenter(this);
		//初始界面
		initView();
		
	}

	@Override
	protected void findViewById() {
		//获取控件
		loginaccount = (EditText) findViewById(R.id.loginaccount);
		loginpassword = (EditText) findViewById(R.id.loginpassword);
		isShowPassword = (ToggleButton) findViewById(R.id.isShowPassword);
		thrid_login_in = (RelativeLayout) findViewById(R.id.thrid_login_in);
		thrid_user_tip = (TextView) findViewById(R.id.thrid_user_tip);
	}

	@Override
	protected void setListener() {
		//设置监听事件
		thrid_login_in.setOnClickListener(this);
		//密码的显示与隐藏
		isShowPassword
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView,
												 boolean isChecked) {
						// Reads the current text so the cursor can be placed after it once the
						// input type changes. With 8 characters typed, the selection goes to 8.
						password = loginpassword.getText().toString()
								.trim();
						//isChecked是波动按钮的状态，根据显示状态设置密码隐藏或显示
						if (isChecked) {
							// Checked means visible password text; unchecked restores masking.
							loginpassword
									.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
						} else {
							loginpassword
									.setInputType(InputType.TYPE_CLASS_TEXT
											| InputType.TYPE_TEXT_VARIATION_PASSWORD);
						}
						// The trimmed length is never greater than the text length, so the index
						// stays in range. Trailing spaces leave the cursor just before them.
						loginpassword.setSelection(password
								.length());
					}
				});
	}

	@Override
	protected void initView() {
		//设置头部返回按钮
		initBackView();

		//初始化view
		Intent intent = getIntent();
		// A missing type is null, which matches neither comparison and selects the generic tip.
		opendId = (String) intent.getCharSequenceExtra("opendId");
		type = (String) intent.getCharSequenceExtra("type");
		// 根据第三方类型进行文字转变
		if ("Wechat".equalsIgnoreCase(type)) {
			thrid_user_tip.setText("关联后，您的微信账号和全球狗账号都可以登陆");
		} else if ("qq".equalsIgnoreCase(type)) {
			thrid_user_tip.setText("关联后，您的qq账号和全球狗账号都可以登陆");
		} else {
			thrid_user_tip.setText("关联后，您的第三方账号和全球狗账号都可以登陆");
		}

	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		// 登陆事件
		case R.id.thrid_login_in:
			Toast.makeText(getApplicationContext(), "Login", Toast.LENGTH_SHORT).show();
			account = loginaccount.getText().toString().trim();
			// The password is not trimmed, so spaces are sent as typed.
			password = loginpassword.getText().toString();
			// Only emptiness and the literal text "null" are rejected here. Unlike registration,
			// the account has no phone-number format check.
			if(account!=null&&account.length()>0&&!account.equals("null")){
				if(password!=null&&password.length()>0&&!password.equals("null")){
					// The outcome is delivered asynchronously to renderBindUser.
					presenter.bindUser(opendId, account, password);
				}else{
					SceneUtil.showShortToast(this, "密码不能为空", Toast.LENGTH_LONG);
				}
			}else{
				SceneUtil.showShortToast(this, "用户名不能为空", Toast.LENGTH_LONG);
			}
			break;

		default:
			break;
		}
	}


	/**
	 * A null user means the bind failed. Nothing is stored, and the screen stays open so the user
	 * can try again.
	 */
	@Override
	public void renderBindUser(LoginUser user) {
		//绑定用户成功返回
		//判空
		if (user == null) {
			Toast.makeText(this, "绑定失败", Toast.LENGTH_SHORT).show();
			return;
		}
		//保存用户信息
		BusiUtil.setLoginUser(user);
		
		// 将登陆用户信息放入数据存储
		BusiUtil.saveLoginuser(
						getSharedPreferences("login_user", Context.MODE_PRIVATE),
						user);
		//关闭登陆来源页面
		AppMapManager.getInstance().killActivity(
				LoginMainActivity.class.getName());
		//关闭当前界面
		finish();

	}

	@Override
	public void renderSmsSend(boolean result) {

	}

	@Override
	public void renderBindReg(LoginUser user) {

	}
}
