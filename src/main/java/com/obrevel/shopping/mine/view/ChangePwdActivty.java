/*
 * Changes the login password. gochangepwd reads the three fields and checks them in order,
 * stopping at the first failure with a toast. The current password must be non-empty, the new one
 * non-empty and 6 to 32 characters long, and the confirmation non-empty and equal to the new one.
 * RequestChangePassword then posts the token, the old password, the new password and the
 * confirmation with xUtils. If the server replies with serverCode "1", it clears the saved login,
 * opens LoginMainActivity and calls WzActivityManager exit. Any other reply gets an error toast.
 */
package com.obrevel.shopping.mine.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.obrevel.shopping.common.WzActivity;
import com.obrevel.shopping.login.view.LoginMainActivity;
import com.obrevel.shopping.main.controller.R;
import com.obrevel.shopping.utils.BusiUtil;
import com.obrevel.shopping.utils.CommonTools;
import com.obrevel.shopping.utils.SceneUtil;
import com.obrevel.shopping.utils.WzActivityManager;

/**
 * 修改登录密码
 */
public class ChangePwdActivty extends WzActivity implements View.OnClickListener{
	/**
	 * These are set in gochangepwd and read by RequestChangePassword, so validation must run
	 * before the request is built.
	 */
	private String pwd1;
	private String pwd2;
	private String oldpwd;
	private EditText old_login_pwd;
	private EditText new_login_pwd1;
	private EditText new_login_pwd2;
	private RelativeLayout change_pwd_btn;
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.shezhi_login_pw_change);
		findViewById();
	    setListener();
        initView();
	}
	@Override
	protected void findViewById() {
		old_login_pwd = (EditText) findViewById(R.id.old_login_pwd);
		new_login_pwd1 = (EditText) findViewById(R.id.new_login_pwd1);
		new_login_pwd2 = (EditText) findViewById(R.id.new_login_pwd2);
		change_pwd_btn = (RelativeLayout) findViewById(R.id.change_pwd_btn);
		
	}
	@Override
	protected void initView() {
		initBackView();
		initPopwindow();
		
	}
	@Override
	protected void setListener() {
		change_pwd_btn.setOnClickListener(this);
		
	}
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch(v.getId()){
		case R.id.change_pwd_btn:
			this.gochangepwd();
			break;
		}
	}
	private void gochangepwd() {
		oldpwd = old_login_pwd.getText().toString();
		pwd1 = new_login_pwd1.getText().toString();
		pwd2 = new_login_pwd2.getText().toString();
		// The literal text "null" is rejected as well as an empty field.
		if(oldpwd ==null || oldpwd.length()<=0 || oldpwd.equals("null")){
			SceneUtil.showShortToast(ChangePwdActivty.this, "当前密码不能为空", Toast.LENGTH_LONG);
			return;
		}
		if(pwd1 == null || pwd1.length()<=0||pwd1.equals("null")){
			SceneUtil.showShortToast(ChangePwdActivty.this, "重置不能为空", Toast.LENGTH_LONG);
			return;
		}
		// Accepts lengths 6 through 32. A 5-character password is rejected and a 32-character one
		// passes.
		if(pwd1.length()<=5 || pwd1.length()>=33){
			SceneUtil.showShortToast(ChangePwdActivty.this, "设置密码少于6位或大于32位,请重新设置", Toast.LENGTH_LONG);
			return;
		}
	    if(pwd2 == null || pwd2.length()<=0||pwd2.equals("null")){
			SceneUtil.showShortToast(ChangePwdActivty.this, "确认密码不能为空", Toast.LENGTH_LONG);
			return;
		}
		if(!(pwd2.equals(pwd1))){
			SceneUtil.showShortToast(ChangePwdActivty.this, "修改密码不一致,请重新输入", Toast.LENGTH_LONG);
		}else{
			//网络访问
			RequestChangePassword(ChangePwdActivty.this);
		}
		
	}
	public void RequestChangePassword(final ChangePwdActivty actity) {
		final HttpUtils xUtilsHttp = new HttpUtils();
		final RequestParams params = new RequestParams();
		// The token is added only when a user is stored, so a logged-out request carries just the
		// three password fields.
		if(BusiUtil.getLoginUser()!=null){//已登录状态
		params.addBodyParameter("token", BusiUtil.getLoginUser().getToken());
		}
		params.addBodyParameter("pwd", oldpwd);
		params.addBodyParameter("new_pwd", pwd1);
		params.addBodyParameter("valid_pwd", pwd2);
		final RequestCallBack<String> callBack = new MyRequestCallBack<String>() {
			@Override
			public void onFailure(final HttpException arg0, final String arg1) {
				// A network failure is only printed to standard output, and the user sees no
				// toast.
				System.out.println("请求失败");
			}
		
			@Override
			public void onSuccess(final ResponseInfo<String> data) {
				try{
					// A status other than 200 shows nothing to the user.
					if(data.statusCode==200){
						final JSONObject json = JSON.parseObject(data.result);
						// A missing serverCode makes getString return null, and
						// "1".equalsIgnoreCase(null) is false, so the error toast is shown.
						if("1".equalsIgnoreCase(json.getString("serverCode"))){
							CommonTools.showShortToast(getApplicationContext(), "恭喜你!密码修改成功");
							final Intent tologinIntent = new Intent(getApplicationContext(),LoginMainActivity.class);
							// Clears both the in-memory user and the "login_user" preferences, so
							// the user has to log in again with the new password.
							BusiUtil.setLoginUser(null);
							BusiUtil.clearLoginUser(actity.getSharedPreferences("login_user", MODE_PRIVATE));
							startActivity(tologinIntent);
							finish();
							WzActivityManager.getInstance().exit();
							return;
						}
						CommonTools.showShortToast(getApplicationContext(), "请求服务器错误或用户名和密码错误");
					}
				}catch(final Exception e){
				    CommonTools.showShortToast(getApplicationContext(), "获取服务器数据失败");
				}
				
			}
		};
		xUtilsHttp.send(HttpRequest.HttpMethod.POST,"https://m.shop.example/member/loginPwdEdit",params,callBack );
	}

	/**
	 * Stores any extra constructor arguments in dataValue. The callback above passes none, so
	 * dataValue is an empty array.
	 */
	abstract class MyRequestCallBack<T> extends com.lidroid.xutils.http.callback.RequestCallBack<T> {
		// 额外的参数，用于处理自定义逻辑
		protected Object[] dataValue;

		public MyRequestCallBack(final Object ... data) {
			dataValue = data;
		}

	}

}
