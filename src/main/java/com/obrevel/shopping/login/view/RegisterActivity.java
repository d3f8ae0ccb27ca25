/*
 * Handles phone-number registration with an SMS code and a password entered twice, working through
 * LoginPresenter and the ILoginView callbacks. onCreate creates the presenter first, then prepares
 * the countdown button, finds the views, attaches listeners and styles the button. The code button
 * requests a code for an 11-character number and starts the countdown. The confirm area checks the
 * phone length, a 6-character code, a 6–20 character password and a matching confirmation before
 * calling presenter.getGieterSure. The presenter answers with onGieterSure, which closes the
 * screen and prompts the user to log in, or with onGieterFile, which only shows the message.
 */
package com.obrevel.shopping.login.view;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obrevel.shopping.application.AppMapManager;
import com.obrevel.shopping.common.PreTimeButton;
import com.obrevel.shopping.common.WzActivity;
import com.obrevel.shopping.login.presenter.LoginPresenter;
import com.obrevel.shopping.main.controller.R;

/**
 * 注册操作
 */
public class RegisterActivity extends WzActivity implements ILoginView {

	//控件
	private PreTimeButton register_msg_code;
	private LinearLayout activity_back;
	private TextView frist_password;
	private TextView sure_password;
	private EditText input_phonenum;
	private EditText phone_code;
	private RelativeLayout regster_sure;
	
	//逻辑层
	private LoginPresenter presenter = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.register_main_activity);
		//逻辑层
		presenter = new LoginPresenter(this);
		//获取验证码按钮，并且获取倒计时操作
		register_msg_code = (PreTimeButton) findViewById(R.id.register_msg_code);
		// The countdown button gets the saved state before setListener attaches the click listener
		// to it.
		register_msg_code.onCreate(savedInstanceState);
		findViewById();
		setListener();
		initView();
	}
	@Override
	protected void findViewById() {
		//获取控件
		activity_back = (LinearLayout) findViewById(R.id.activity_back);
		input_phonenum = (EditText) findViewById(R.id.input_phonenum);
		regster_sure = (RelativeLayout) findViewById(R.id.regster_sure);
		frist_password = (TextView) findViewById(R.id.frist_password);
		sure_password = (TextView) findViewById(R.id.sure_password);
		phone_code = (EditText) findViewById(R.id.phone_code);
	}
	@Override
	protected void initView() {
		//设置头部返回按钮
		initBackView();
		
		// 设置验证码倒计时控件文字变化
		register_msg_code.setTextAfter("秒后重新获取")
				.setTextColorAfter(getResources().getColor(R.color.text_color))
				.setTextBefore("获取验证码")
				.setTextColorBefore(getResources().getColor(R.color.red_color))
				.setLenght(60 * 1000);

	}
	@Override
	protected void setListener() {
		//验证码按钮、返回按钮、确认注册按钮监听事件
		register_msg_code.setOnClickListener(this);
		activity_back.setOnClickListener(this);
		regster_sure.setOnClickListener(this);
	}
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.activity_back:
				finish();
				break;
			case R.id.register_msg_code:
				// Only length is checked, so any 11 characters pass and a 10-character entry is
				// refused. An empty field also fails the length test.
				if (input_phonenum.getText().toString().equals("")||input_phonenum.getText().length()!=11) {
					Toast.makeText(getApplicationContext(), "请输入有效手机号", Toast.LENGTH_SHORT).show();
					break;
				}
				String phone = input_phonenum.getText().toString();
				//调用登陆发送验证码方法
				presenter.getPhoneCode(phone);
				// Reapplies the same text, colours and 60 * 1000 length that initView set, before
				// each countdown starts.
				register_msg_code.setTextAfter("秒后重新获取")
						.setTextColorAfter(getResources().getColor(R.color.text_color))
						.setTextBefore("获取验证码")
						.setTextColorBefore(getResources().getColor(R.color.red_color))
						.setLenght(60 * 1000);
				// The countdown starts only after the length check passed and the code request was
				// made.
				register_msg_code.onClickEx(register_msg_code);
				break;
			case R.id.regster_sure:
				String inputphonenum = input_phonenum.getText().toString();
				// None of these values is trimmed, so spaces count toward every length check.
				String fristpassword = frist_password.getText().toString();
				String surepassword = sure_password.getText().toString();
				String phonecode = phone_code.getText().toString();

				if (inputphonenum.equals("")||inputphonenum.length()!=11) {
					Toast.makeText(getApplicationContext(), "请输入有效手机号", Toast.LENGTH_SHORT).show();
					break;
				}
				// The code must be exactly 6 characters, so a 4-character code stops here.
				if (phonecode.equals("")||phonecode.length()!=6) {
					Toast.makeText(getApplicationContext(), "请输正确验证码", Toast.LENGTH_SHORT).show();
					break;
				}
				
				// Lengths 6 and 20 both pass, while 5 and 21 fail.
				if ((fristpassword.length()<6)||(fristpassword.length()>20)) {
					Toast.makeText(getApplicationContext(), "输入密码长度为6-20位", Toast.LENGTH_SHORT).show();
					break;
				}
			
				
				// The match is checked only after the length check, so a too-short pair gets the
				// length message. The confirmation sent to the presenter equals the first password
				// at this point.
				if (!surepassword.equals(fristpassword)) {
					Toast.makeText(getApplicationContext(), "确认密码不一致，请重新设置密码", Toast.LENGTH_SHORT).show();
					break;
				}
				//提交注册
				presenter.getGieterSure(inputphonenum, phonecode,surepassword);
				
				break;

			default:
				break;
		}
	}
	
	
	
	@Override
	protected void onDestroy() {
		// 取消计时处理
		register_msg_code.onDestroy();
		// Pairs with register_msg_code.onCreate, so the button's teardown runs before the
		// activity's.
		super.onDestroy();
	}


	@Override
	public void render2Succ() {
		// Closes the top activity on AppMapManager's stack twice, removing the two topmost screens
		// in turn.
		AppMapManager.getInstance().killTopActivity();
		AppMapManager.getInstance().killTopActivity();
	}
	@Override
	public void reader2Switch(final String img, final String opendId,final String name, final String type) {
	
	}
	//注册成功返回值
	@Override
	public void onGieterSure(String mes) {
		// The toast uses the application context, so it still shows after finish() closes this
		// screen.
		finish();
		Toast.makeText(getApplicationContext(), mes+",请登录!!!", Toast.LENGTH_SHORT).show();
	}
	//注册失败返回值
	@Override
	public void onGieterFile(String mes) {
		// On failure the form keeps its input, so the user can correct it and submit again.
		Toast.makeText(getApplicationContext(), mes, Toast.LENGTH_SHORT).show();
	}
	@Override
	public void onFindPasswordSuc(String mes) {
		
	}
	@Override
	public void onFindPasswordDft(String mes) {
		
	}
}
