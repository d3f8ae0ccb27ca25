/*
 * Shows the logged-in user's name on an account-security screen and opens ChangePwdActivty when
 * the change-password row is tapped. onCreate sets the layout first, then finds the views,
 * attaches the listener and initializes the screen, so the view fields exist before anything uses
 * them.
 */
package com.obrevel.shopping.mine.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obrevel.shopping.common.WzActivity;
import com.obrevel.shopping.main.controller.R;
import com.obrevel.shopping.mine.bean.LoginUser;
import com.obrevel.shopping.utils.BusiUtil;
import com.obrevel.shopping.utils.WzActivityManager;

public class AccountSafeActivty extends WzActivity{
   private RelativeLayout change_login_pw;
   private TextView user_name_text;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shezhi_zhangfu_safe);
		findViewById();
	    setListener();
        initView();
	}

	@Override
	protected void findViewById() {
		change_login_pw = (RelativeLayout) findViewById(R.id.change_login_pw);
		user_name_text = (TextView) findViewById(R.id.user_name_text);
		
	}

	@Override
	protected void initView() {
		initBackView();
		initPopwindow();
		// Registers this screen with the shared WzActivityManager, the same instance whose exit()
		// ChangePwdActivty calls after a successful password change.
		WzActivityManager.getInstance().addActivity(AccountSafeActivty.this);
		LoginUser loginuser=BusiUtil.getLoginUser();
		// The result of getLoginUser is used without a null check, so this screen expects a user
		// to be logged in when it opens.
		user_name_text.setText(loginuser.getUserName());
		
	}

	@Override
	protected void setListener() {
		change_login_pw.setOnClickListener(this);
		
	}
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch(v.getId()){
		case R.id.change_login_pw:
			final Intent pwIntent = new Intent(AccountSafeActivty.this,ChangePwdActivty.class);
			startActivity(pwIntent);
			
			break;
		}
	}

}
