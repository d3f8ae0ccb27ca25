/*
 * Lets a user who arrived through a third-party login register a new account with a phone number,
 * SMS code and password, and bind it to the third-party id passed in the intent as "opendId".
 * onCreate sets up the countdown button, finds the views, attaches listeners, creates the
 * LoginBindPresenter and then runs initView, which reads the extras and derives the channel from
 * the type. Tapping the code button checks the phone and asks the presenter to send a code.
 * Tapping the register area checks every field and calls presenter.bindReg. The presenter answers
 * through renderBindReg, which keeps a non-null user, closes LoginMainActivity and finishes this
 * screen.
 */
package com.obrevel.shopping.login.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obrevel.shopping.application.AppMapManager;
import com.obrevel.shopping.common.PreTimeButton;
import com.obrevel.shopping.common.WzActivity;
import com.obrevel.shopping.login.presenter.LoginBindPresenter;
import com.obrevel.shopping.main.controller.R;
import com.obrevel.shopping.mine.bean.LoginUser;
import com.obrevel.shopping.utils.BusiUtil;
import com.obrevel.shopping.utils.CommonTools;
import com.obrevel.shopping.utils.SceneUtil;

/**
 * 第三方用户注册绑定activity
 *
 */
@SuppressLint("HandlerLeak")
public class LoginRegBindActivity extends WzActivity implements
		View.OnClickListener, ILoginBindView {
	
	//控件
	private PreTimeButton register_msg_code;
	/**
	 * The second password field must match the first before a registration is sent.
	 */
	private EditText loginaccount,loginpassword,loginpassword_q,login_v_code;
	private RelativeLayout thrid_reg_in;
	private TextView thrid_user_tip;
	
	//数据
	private String opendId, account, vcode, password,password_p, name, type;
	/**
	 * The channel is sent with bindReg: 1 for type "Wechat", 0 for "qq" and 2 for any other type,
	 * set once in initView.
	 */
	private int channel;

	//逻辑层
	private LoginBindPresenter presenter = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login_b_reg_activity);
		
		// 获取短信按钮控件（有获取倒计时功能）
		register_msg_code = (PreTimeButton) findViewById(R.id.register_msg_code);
		// The countdown button is found and given the saved state before findViewById() and
		// setListener(), because setListener attaches this activity as its click listener.
		register_msg_code.onCreate(savedInstanceState);
		
		findViewById();
		setListener();

		//逻辑层
		presenter = new LoginBindPresenter(this);
		//初始化试图
		initView();
	}

	@Override
	protected void findViewById() {
		//获取控件
		loginaccount = (EditText) findViewById(R.id.loginaccount);
		login_v_code = (EditText) findViewById(R.id.login_v_code);
		loginpassword = (EditText) findViewById(R.id.loginpassword);
		loginpassword_q = (EditText) findViewById(R.id.loginpassword_q);
		thrid_user_tip = (TextView) findViewById(R.id.thrid_user_tip);
		thrid_reg_in = (RelativeLayout) findViewById(R.id.thrid_reg_in);
	}

	@Override
	protected void setListener() {
		//给执行按钮添加监听事件
		register_msg_code.setOnClickListener(this);
		thrid_reg_in.setOnClickListener(this);
	}

	/**
	 * Gives the code button a countdown length of 60 * 1000, that is 60000, with separate text and
	 * colours before and during the countdown.
	 */
	@Override
	protected void initView() {
		//设置头部返回按钮
		initBackView();
		//设置按钮样式
		register_msg_code.setTextAfter("秒后重新获取")
				.setTextColorAfter(getResources().getColor(R.color.grey_color))
				.setTextBefore("获取验证码")
				.setTextColorBefore(getResources().getColor(R.color.red_color))
				.setLenght(60 * 1000);
		//获取上个Activity传过来的值
		Intent intent = getIntent();
		// Extras are read as CharSequence and cast to String. A missing type is null, and
		// equalsIgnoreCase then returns false, so it falls to the last branch with channel 2.
		opendId = (String) intent.getCharSequenceExtra("opendId");
		name = (String) intent.getCharSequenceExtra("name");
		type = (String) intent.getCharSequenceExtra("type");
		
		// Case is ignored, so "wechat" and "WECHAT" also give channel 1.
		if ("Wechat".equalsIgnoreCase(type)) {
			//判断类型为微信
			channel = 1;
			thrid_user_tip.setText("注册后，您的微信账号和全球狗账号都可以登陆");
		} else if ("qq".equalsIgnoreCase(type)) {
			//判断类型为qq
			channel = 0;
			thrid_user_tip.setText("注册后，您的qq账号和全球狗账号都可以登陆");
		} else {
			channel = 2;
			thrid_user_tip.setText("注册后，您的第三方账号和全球狗账号都可以登陆");
		}

	}

	@Override
	protected void onDestroy() {
		// Pairs with register_msg_code.onCreate, so the button's own teardown runs before the
		// activity's.
		register_msg_code.onDestroy();



		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.register_msg_code:
			// The phone must be non-empty, must not be the text "null", and must pass
			// CommonTools.isMobileNO. Only then does the countdown start and a code get requested.
			account = loginaccount.getText().toString().trim();
			if(account!=null&&account.length()>0&&!account.equals("null")&&CommonTools.isMobileNO(account)){
				register_msg_code.onClickEx(register_msg_code);
				//发送验证码
				presenter.smsSend(account);
			}else{
				SceneUtil.showShortToast(this, "输入有效的手机号", Toast.LENGTH_LONG);
			}
			
			break;
		case R.id.thrid_reg_in:
			account = loginaccount.getText().toString().trim();
			vcode = login_v_code.getText().toString().trim();
			// Passwords are not trimmed, unlike the account and the code, so leading or trailing
			// spaces count and must match in both fields.
			password = loginpassword.getText().toString();
			password_p = loginpassword_q.getText().toString();
			if(account!=null&&account.length()>0&&!account.equals("null")&&CommonTools.isMobileNO(account)){
				if(vcode!=null&&vcode.length()>0&&!vcode.equals("null")){
					if(password!=null&&password.length()>0&&!password.equals("null")){
						// Checks run in order: phone, code, password, then match. The first
						// failure shows its toast and stops, so a valid phone with an empty code
						// reports only the code message.
						if(!password.equals(password_p)){
							SceneUtil.showShortToast(this, "两次输入密码不一致", Toast.LENGTH_LONG);
							break;
						}
						// The result arrives later through renderBindReg, not as a return value.
						presenter.bindReg(opendId, account, vcode, password, name,
								channel);
					}else{
						SceneUtil.showShortToast(this, "密码不能为空", Toast.LENGTH_LONG);
					}
				}else{
					SceneUtil.showShortToast(this, "验证码不能为空", Toast.LENGTH_LONG);
				}
			}else{
				SceneUtil.showShortToast(this, "输入有效的手机号", Toast.LENGTH_LONG);
			}
			
			break;

		default:
			break;
		}
	}

	@Override
	public void renderBindUser(LoginUser user) {

	}

	@Override
	public void renderSmsSend(boolean result) {

	}

	@Override
	public void renderBindReg(LoginUser user) {
		//注册绑定成功回调
		//登陆信息判空
		if (user == null) {
			// A null user means failure, and nothing is saved.
			Toast.makeText(getApplicationContext(), "注册绑定失败", Toast.LENGTH_SHORT).show();
			return;
		}
		//保存登陆信息
		BusiUtil.setLoginUser(user);
		// On success the user is set in memory through BusiUtil and written to the private
		// "login_user" preferences file. LoginMainActivity is then closed through AppMapManager
		// before this screen finishes.
		BusiUtil.saveLoginuser(
						getSharedPreferences("login_user", Context.MODE_PRIVATE),
						user);
		//关闭登陆主页
		AppMapManager.getInstance().killActivity(
				LoginMainActivity.class.getName());
		//退出注册主页
		finish();
	}
}
