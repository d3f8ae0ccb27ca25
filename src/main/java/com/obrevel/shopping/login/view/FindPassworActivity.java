/*
 * Lets a user reset the password by entering a phone number, an SMS code and a new password twice.
 * onCreate binds the countdown button first, then the other views, the listeners and the button
 * labels. onClick validates input locally and only then calls LoginPresenter.getPhoneCode or
 * getPasswordInter. The presenter answers through onFindPasswordSuc, which shows the message and
 * closes the screen, or onFindPasswordDft, which only shows the message; the other ILoginView
 * callbacks do nothing here.
 */
package com.obrevel.shopping.login.view;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obrevel.shopping.common.PreTimeButton;
import com.obrevel.shopping.common.WzActivity;
import com.obrevel.shopping.login.presenter.LoginPresenter;
import com.obrevel.shopping.main.controller.R;

public class FindPassworActivity extends WzActivity implements ILoginView{
	private LinearLayout activity_back;
	private EditText input_phonenum;
	private RelativeLayout regster_sure;
	private TextView frist_password;
	private TextView sure_password;
	private EditText phone_code;
	private PreTimeButton fpassword_register_msg_code;
	private LoginPresenter presenter = null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.findpassword_main_activity);
		presenter = new LoginPresenter(this);
		// The countdown button is looked up and given savedInstanceState before the other views
		// are bound; onDestroy hands it its own onDestroy before the activity's teardown.
		fpassword_register_msg_code = (PreTimeButton) findViewById(R.id.fpassword_register_msg_code);
		fpassword_register_msg_code.onCreate(savedInstanceState);
		findViewById();
		setListener();
		initView();
		
	}
	
	@Override
	protected void findViewById() {
		activity_back = (LinearLayout) findViewById(R.id.activity_back);
		input_phonenum = (EditText) findViewById(R.id.fpassword_input_phonenum);
		regster_sure = (RelativeLayout) findViewById(R.id.fpassword_regster_sure);
		frist_password = (TextView) findViewById(R.id.fpassword_frist_password);
		sure_password = (TextView) findViewById(R.id.fpassword_sure_password);
		phone_code = (EditText) findViewById(R.id.fpassword_phone_code);
		
	}

	@Override
	protected void initView() {
		initBackView();
		// Before a countdown the button reads "获取验证码" in red; after it starts, it uses "秒后重新获取" in
		// the normal text color, with a length of 60 * 1000 = 60000.
		fpassword_register_msg_code.setTextAfter("秒后重新获取").setTextColorAfter(getResources().getColor(R.color.text_color)).setTextBefore("获取验证码")
		.setTextColorBefore(getResources().getColor(R.color.red_color)).setLenght(60 * 1000); 
		
	}

	@Override
	protected void setListener() {
		fpassword_register_msg_code.setOnClickListener(this);
		activity_back.setOnClickListener(this);
		regster_sure.setOnClickListener(this);
		
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_back:
			finish();
			break;
		case R.id.fpassword_register_msg_code:  //获取验证码
			
			// Only an entry of exactly 11 characters passes, e.g. 13800138000; empty, shorter or
			// longer input shows a toast and requests nothing.
			if (input_phonenum.getText().toString().equals("")||input_phonenum.getText().length() != 11) {
				Toast.makeText(getApplicationContext(), "请输入有效手机号", Toast.LENGTH_SHORT).show();
				
			}else {
				String phone = input_phonenum.getText().toString();
				presenter.getPhoneCode(phone);
				// The labels and length set in initView are applied again, so each code request
				// starts from the same settings.
				fpassword_register_msg_code.setTextAfter("秒后重新获取").setTextColorAfter(getResources().getColor(R.color.text_color)).setTextBefore("获取验证码")
				.setTextColorBefore(getResources().getColor(R.color.red_color)).setLenght(60 * 1000); 
				// The countdown starts as soon as the request is handed to the presenter, whatever
				// the later SMS result.
				fpassword_register_msg_code.onClickEx(fpassword_register_msg_code);

			}
			break;
		case R.id.fpassword_regster_sure:
			
			String inputphonenum = input_phonenum.getText().toString();
			String fristpassword = frist_password.getText().toString();
			String surepassword = sure_password.getText().toString();
			String phonecode = phone_code.getText().toString();
			// Checks run in order and stop at the first failure, so at most one toast shows. The
			// order is: an 11-character phone, a 6-character code, a 6 to 20 character password,
			// then a matching confirmation. E.g. a valid phone with code "12345" shows "请输正确验证码",
			// and the password is never checked.
			if (inputphonenum.equals("")||inputphonenum.length() != 11) {
				Toast.makeText(getApplicationContext(), "请输入有效手机号", Toast.LENGTH_SHORT).show();
			}else if (phonecode.equals("")||phonecode.length() != 6) {
				Toast.makeText(getApplicationContext(), "请输正确验证码", Toast.LENGTH_SHORT).show();
			}else if (fristpassword.length() < 6||fristpassword.length()>20) {
				Toast.makeText(getApplicationContext(), "输入密码长度为6-20位", Toast.LENGTH_SHORT).show();
			}else if (!surepassword.equals(fristpassword)) {
				Toast.makeText(getApplicationContext(), "确认密码不一致，请重新设置密码", Toast.LENGTH_SHORT).show();
			}else {
				// surepassword is sent; by this branch it equals fristpassword.
				presenter.getPasswordInter(inputphonenum,phonecode,surepassword);
			}
			break;
		}
	}
	@Override
	protected void onDestroy() {
		fpassword_register_msg_code.onDestroy();
		super.onDestroy();
	}
	@Override
	public void render2Succ() {
		
	}

	@Override
	public void reader2Switch(String img, String opendId, String name,
			String type) {
		
	}

	@Override
	public void onGieterSure(String mes) {
		
	}

	@Override
	public void onGieterFile(String mes) {
		
	}

	@Override
	public void onFindPasswordSuc(String mes) {
		// The server message gets "，请重新登录" appended, and finish returns to the screen that started
		// this one.
		Toast.makeText(getApplicationContext(), mes+"，请重新登录", Toast.LENGTH_SHORT).show();
		finish();
		
	}

	@Override
	public void onFindPasswordDft(String mes) {
		Toast.makeText(getApplicationContext(), mes, Toast.LENGTH_SHORT).show();
		
	}
}
