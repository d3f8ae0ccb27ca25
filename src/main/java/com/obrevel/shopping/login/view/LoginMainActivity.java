/*
 * Main sign-in screen: account and password login, links to registration and password recovery,
 * and WeChat and QQ sign-in. Account login checks the network and inputs before calling
 * LoginPresenter.login. Third-party login puts loginHandler into the static
 * MyCallbackView.loginHandler, and the handler turns result messages into presenter.afterLoginWx
 * or afterLoginQq. The presenter then calls render2Succ to close the screen, or reader2Switch to
 * open the bind-choice screen. The back key is captured and needs two presses within 2000 ms to go
 * home.
 */
package com.obrevel.shopping.login.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.tencent.connect.common.Constants;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.obrevel.shopping.application.AppMapManager;
import com.obrevel.shopping.application.BaseApplication;
import com.obrevel.shopping.common.MyCallbackView;
import com.obrevel.shopping.common.WzActivity;
import com.obrevel.shopping.login.presenter.LoginPresenter;
import com.obrevel.shopping.main.controller.HomeActivity;
import com.obrevel.shopping.main.controller.R;
import com.obrevel.shopping.main.controller.qqapi.QQuiListener;
import com.obrevel.shopping.mine.view.InviteRedActivity;
import com.obrevel.shopping.utils.BusiUtil;
import com.obrevel.shopping.utils.CommonTools;
import com.obrevel.shopping.utils.NetworkUtils;
import com.obrevel.shopping.utils.SceneUtil;

@SuppressLint("HandlerLeak") public class LoginMainActivity extends WzActivity implements View.OnClickListener ,ILoginView{
	private EditText loginaccount;
	private EditText loginpassword;
	private RelativeLayout mine_login_in;
	private RelativeLayout register;
	private RelativeLayout lose_password;
	private ToggleButton isShowPassword;
	private String account;
	private String password;
	private LinearLayout login_wechat;	
	private LinearLayout login_qq;
	private IUiListener loginListener;
	/**
	 * Taken from the launching intent's "tag" extra; only "redpackage" changes behavior, in
	 * render2Succ, and a null tag is handled because the comparison is written as
	 * "redpackage".equals(tag).
	 */
	private String tag = "";
	
	private LoginPresenter presenter = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login_main_activity);
		tag  = getIntent().getStringExtra("tag");
		findViewById();
		setListener();
		presenter = new LoginPresenter(this);
		initView();
	}

	@Override
	protected void findViewById() {
		loginaccount = (EditText) findViewById(R.id.loginaccount);
		loginpassword = (EditText) findViewById(R.id.loginpassword); 
		
		mine_login_in = (RelativeLayout) findViewById(R.id.mine_login_in);
		register = (RelativeLayout) findViewById(R.id.register);
		lose_password = (RelativeLayout) findViewById(R.id.lose_password);
		isShowPassword = (ToggleButton) findViewById(R.id.isShowPassword);
		login_wechat = (LinearLayout) findViewById(R.id.login_wechat);
		login_qq = (LinearLayout) findViewById(R.id.login_qq);
	}

	@Override
	protected void setListener() {
		mine_login_in.setOnClickListener(this);
		register.setOnClickListener(this);
		lose_password.setOnClickListener(this);
		login_wechat.setOnClickListener(this);
		login_qq.setOnClickListener(this);
		/** 给显示与隐藏密码按钮设置监听*/
		isShowPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// The trimmed text sets the cursor position after the input type changes. E.g.
				// "abc  " has length 5 but trims to 3, so the cursor lands at 3.
				password = loginpassword.getText().toString().trim();
				if(isChecked){
					//如果选中，显示密码
					loginpassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
					
				}else{
					//否则隐藏密码
					loginpassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
				}
				loginpassword.setSelection(password.length());/*****光标移至末尾*****/
			}
		});
		
	}

	@Override
	protected void initView() {
		initBackView();
		// The same QQuiListener is passed to mTencent.login and to Tencent.handleResultData in
		// onActivityResult.
		loginListener = new QQuiListener();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.activity_back: // 返回箭头
			// The back arrow asks the HomeActivity registered in AppMapManager, if there is one,
			// to callIndex; this case does not call finish itself.
			HomeActivity home = (HomeActivity) AppMapManager.getInstance().getActivity(HomeActivity.class.getName());
			if(home!=null){
				home.callIndex();
			}
			
			break;	
		case R.id.mine_login_in:  // 普通登录
			// The network check comes first, so while offline no input toasts appear and nothing
			// is sent.
			if(!NetworkUtils.isNetworkAvailable(getApplicationContext())){
				Toast.makeText(getApplicationContext(), "网络连接已断开，请检查你的网络", Toast.LENGTH_LONG).show();
				return;
			}
			account = loginaccount.getText().toString().trim();
			// account is trimmed but password is not, so spaces in a password are kept; both
			// reject empty text and the literal "null".
			password = loginpassword.getText().toString();

			if (account == null || account.length() <= 0
					|| account.equals("null")) {
				SceneUtil.showShortToast(this, "用户名不能为空",Toast.LENGTH_LONG);
				return;
			}
			if (password == null || password.length() <= 0
					|| password.equals("null")) {
				SceneUtil.showShortToast(this, "密码不能为空",Toast.LENGTH_LONG);
				return;
			}
			presenter.login(account, password);
			
			break;
		case R.id.lose_password:  // 忘记密码
			Intent findpasswordintent  = new Intent(this, FindPassworActivity.class);
			startActivity(findpasswordintent);
			break;
		case R.id.register:  // 注册
			Intent registerintent  = new Intent(this, RegisterActivity.class);
			startActivity(registerintent);
			break;
		case R.id.login_wechat: // 微信第三方登录
			if (BusiUtil.isWXAppInstalledAndSupported(this,
					BaseApplication.wxapi)) {
				SendAuth.Req req = new SendAuth.Req();
				// scope asks for user-info authorization; state is a fixed string sent with the
				// request.
				req.scope = "snsapi_userinfo"; // 第一步，获取验证
				req.state = "wechat_sdk_req";
				BaseApplication.wxapi.sendReq(req); // 发送请示信息
				// loginHandler is a static slot, so whichever screen set it last receives the
				// WeChat or QQ results.
				MyCallbackView.loginHandler = loginHandler;
			} else {
				CommonTools.showShortToast(this, "请安装微信或更新微信应用。");
			}
			break;
		case R.id.login_qq:  // qq登录
			loginQq();
			break;
		}
	}

	public Handler loginHandler = new Handler() {  // 处理微信和QQ登录业务
		@Override
		public void handleMessage(Message msg) {
			// msg.arg1 carries the result code; on WeChat success msg.obj is passed on as the code
			// string.
			if (MyCallbackView.WEIXIN_LOGIN_SUCCESS == msg.arg1) {
				presenter.afterLoginWx((String)msg.obj);
			} else if (MyCallbackView.WEIXIN_LOGIN_CANCEL == msg.arg1) {
				CommonTools.showShortToast(LoginMainActivity.this, "取消微信登录");
			} else if (MyCallbackView.WEIXIN_LOGIN_DENIED == msg.arg1) {
				CommonTools.showShortToast(LoginMainActivity.this, "微信登录错误");
			}
			// This is a second if chain, not an else-if, so WeChat and QQ codes are both tested on
			// every message; a code matching neither is ignored.
			if (MyCallbackView.QQ_LOGIN_SUCCESS == msg.arg1) {
				// A QQ success message carries no payload; the openId and access token are read
				// from the shared mTencent session.
				presenter.afterLoginQq(BaseApplication.mTencent.getOpenId(), BaseApplication.mTencent.getAccessToken());
			} else if (MyCallbackView.QQ_LOGIN_CANCEL == msg.arg1) {
				CommonTools.showShortToast(LoginMainActivity.this, "取消QQ登录");
			} else if (MyCallbackView.QQ_LOGIN_DENIED == msg.arg1) {
				CommonTools.showShortToast(LoginMainActivity.this, "QQ登录错误");
			}

		}
	};

	// QQ登录
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The QQ SDK returns its result as an activity result; only REQUEST_LOGIN results go to
		// loginListener, while super runs for every request.
		if (requestCode == Constants.REQUEST_LOGIN) {
			Tencent.handleResultData(data, loginListener);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	private void loginQq() {
		// A tap while a session is valid logs out instead, so signing in again takes a second tap.
		if (!BaseApplication.mTencent.isSessionValid()) {
			BaseApplication.mTencent.login(this, "all", loginListener);
			MyCallbackView.loginHandler = loginHandler;
		} else {
			BaseApplication.mTencent.logout(this);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			loginexitgotoindex();
			// Returning true consumes back, so the default back handling never closes this
			// activity.
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
		
	}

	public void loginexitgotoindex() {
		
		// exitTime holds the time of the last first press. E.g. presses at 10000 and 11500 differ
		// by 1500, which is not over 2000, so the second press opens HomeActivity and finishes. A
		// press at 13000 after 10000 (3000 > 2000) only shows the toast again and resets exitTime.
		if ((System.currentTimeMillis() - exitTime) > 2000) {
			Toast.makeText(getApplicationContext(), "再按一次返回首页", Toast.LENGTH_SHORT)
					.show();
			exitTime = System.currentTimeMillis();
		} else {
			Intent intent  = new Intent(getApplicationContext(), HomeActivity.class);
			startActivity(intent);
			finish();
		}
		
	}
	

	@Override
	public void render2Succ() {
		// finish only schedules teardown, so InviteRedActivity still starts when the tag is
		// "redpackage".
		finish();
		if("redpackage".equals(tag)){
			Intent redintent =new Intent(getApplicationContext(),InviteRedActivity.class);
			startActivity(redintent);
		}
	}
	
	@Override
	public void reader2Switch(String img, String opendId, String name,
			String type) {
		// LoginBswitchActivity reads these String extras with getCharSequenceExtra under the same
		// keys: "name", "img", "opendId" and "type".
		Intent intent  = new Intent(this, LoginBswitchActivity.class);
		intent.putExtra("name", name);
		intent.putExtra("img", img);
		intent.putExtra("opendId", opendId);
		intent.putExtra("type", type);
		startActivity(intent);
	}

	@Override
	public void onGieterSure(String mes) {
		
	}

	@Override
	public void onGieterFile(String mes) {
		
	}

	@Override
	public void onFindPasswordSuc(String mes) {
		
	}

	@Override
	public void onFindPasswordDft(String mes) {
		
	}
}
