/*
 * Shows a third-party account's avatar and name after a WeChat or QQ sign-in and lets the user
 * either register a new account or bind an existing one. initView reads the name, opendId, type
 * and img extras that LoginMainActivity.reader2Switch puts in. onClick forwards name, opendId and
 * type to LoginRegBindActivity or LoginUserBindActivity, then closes this screen. The
 * ILoginBindView callbacks are empty here.
 */
package com.obrevel.shopping.login.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.obrevel.shopping.common.WzActivity;
import com.obrevel.shopping.main.controller.R;
import com.obrevel.shopping.mine.bean.LoginUser;

public class LoginBswitchActivity extends WzActivity implements View.OnClickListener,ILoginBindView{
	private ImageView login_thrid_header_img;
	private TextView login_thrid_username;
	private RelativeLayout login_thrid_regist;
	private RelativeLayout login_user_bind;
	private String opendId;
	private String name;
	private String type;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login_b_switch_activity);
		findViewById();
		setListener();
		initView();
	}

	@Override
	protected void findViewById() {
		login_thrid_header_img = (ImageView) findViewById(R.id.login_thrid_header_img);
		login_thrid_username = (TextView) findViewById(R.id.login_thrid_username);
		login_thrid_regist = (RelativeLayout) findViewById(R.id.login_thrid_regist);
		login_user_bind = (RelativeLayout) findViewById(R.id.login_user_bind);
	}

	@Override
	protected void setListener() {
		login_thrid_regist.setOnClickListener(this);
		login_user_bind.setOnClickListener(this);
	}

	@Override
	protected void initView() {
		initBackView();
		Intent intent  = getIntent();
		// The extras were put as String, so the casts hold; a missing extra gives null, and a null
		// name leaves the username view empty.
		opendId = (String) intent.getCharSequenceExtra("opendId");
		name  = (String) intent.getCharSequenceExtra("name");
		type  = (String) intent.getCharSequenceExtra("type");
		login_thrid_username.setText(name);
		String img  = (String) intent.getCharSequenceExtra("img");
		// Universal Image Loader loads the avatar URL into the view asynchronously.
		ImageLoader.getInstance().displayImage(img, login_thrid_header_img);  //  加载第三方头像
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		
		switch (v.getId()) {
		case R.id.login_thrid_regist:
			// img is not forwarded; the next screens receive only name, opendId and type under the
			// same keys.
			Intent regintent  = new Intent(this, LoginRegBindActivity.class);
			regintent.putExtra("name", name);
			regintent.putExtra("opendId", opendId);
			regintent.putExtra("type", type);
			startActivity(regintent);
			break;
		case R.id.login_user_bind:
			Intent bindintent  = new Intent(this,LoginUserBindActivity.class);
			bindintent.putExtra("name", name);
			bindintent.putExtra("opendId", opendId);
			bindintent.putExtra("type", type);
			startActivity(bindintent);
			break;
		}
		// finish runs after every click that reaches this listener, even one matching no case, so
		// pressing back on the next screen does not return here.
		finish();
		
	}

	@Override
	public void renderBindUser(LoginUser loginUser) {

	}

	@Override
	public void renderSmsSend(boolean isSend) {

	}

	@Override
	public void renderBindReg(LoginUser loginUser) {
		
	}
}
