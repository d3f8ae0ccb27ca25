/*
 * Settings screen for the account area. It binds a set of rows to one click handler that opens
 * detail screens, shows the installed version name and the local cache size, clears the cache
 * through a confirm dialog, and logs out through an ExitView popup. It starts CheckServices when
 * the static versionNum differs from the installed version. onCreate must run findViewById before
 * setListener and initView, because both read the view fields that findViewById fills. Logging out
 * clears the in-memory user and the login_user preferences, then opens HomeActivity.
 */
package com.obrevel.shopping.mine.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obrevel.shopping.common.WzActivity;
import com.obrevel.shopping.index.service.CheckServices;
import com.obrevel.shopping.main.controller.HomeActivity;
import com.obrevel.shopping.main.controller.R;
import com.obrevel.shopping.utils.BusiUtil;
import com.obrevel.shopping.utils.DataCleanManager;
import com.obrevel.shopping.utils.ExitView;
import com.obrevel.shopping.utils.SharedPreferencesUtil;
import com.obrevel.shopping.utils.WzActivityManager;

public class ShezhiActivity extends WzActivity  implements android.view.View.OnClickListener{

	/**
	 *@Description:用于与当前版本比较的版本号
	 */
	public  static String versionNum;
	/**
	 *@Description:设置页面的关于我们的
	 */
	private RelativeLayout guan_yu_quan_qiu_gou;
	/**
	 *@Description:设置页面根布局
	 */
	private RelativeLayout shezhi_layout;
	/**
	 *@Description:设置页面退出登录
	 */
	private RelativeLayout set_out_btn;
	/**
	 *@Description:设置页面已登录
	 */
	private RelativeLayout has_login;
	/**
	 *@Description:设置页面未登录
	 */
	private RelativeLayout no_login;
	/**
	 *@Description:设置页面个人资料入口
	 */
	private RelativeLayout shezhi_oneziliao;
	/**
	 *@Description:设置页面帐户与安全入口
	 */
	private RelativeLayout shezhi_zhanghu_safe,to_see_version_num,return_question,to_clear_app;
	/**
	 *@Description:设置页面的版本号
	 */
	private TextView version_num;
	/**
	 *@Description:设置页面我的收货地址
	 */
	private RelativeLayout mine_get_goods_address;
	/**
	 * Preference key passed to SharedPreferencesUtil.getBoolean with a default of true.
	 */
	private final String FIRST ="first";
	/**
	 *@Description:设置页面更新
	 */
	private RelativeLayout to_find_new_version;
	/**
	 * Built fresh on each logout tap; itemsOnClick dismisses it, so that listener relies on this
	 * being assigned before the popup can be clicked.
	 */
	private ExitView exit;
	/**
	 * Cache-size label, filled in initView and reset to 0KB after the cache is cleared.
	 */
	private TextView huancun_sixe;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shezhi);
		//初始化控件
		findViewById();
		//设置监听事件
		setListener();
		//初始化其他
		initView();
	}

	@Override
	protected void findViewById() {
		guan_yu_quan_qiu_gou = (RelativeLayout) findViewById(R.id.guan_yu_quan_qiu_gou);
		shezhi_layout = (RelativeLayout) findViewById(R.id.shezhi_layout);
		set_out_btn = (RelativeLayout) findViewById(R.id.set_out_btn);
		has_login = (RelativeLayout) findViewById(R.id.has_login);
		shezhi_oneziliao = (RelativeLayout) findViewById(R.id.shezhi_oneziliao);
		shezhi_zhanghu_safe =  (RelativeLayout) findViewById(R.id.shezhi_zhanghu_safe);
		version_num =  (TextView) findViewById(R.id.version_num);
		to_see_version_num =  (RelativeLayout) findViewById(R.id.to_see_version_num);
		mine_get_goods_address = (RelativeLayout) findViewById(R.id.mine_get_goods_address);
		to_find_new_version = (RelativeLayout) findViewById(R.id.to_find_new_version);
		return_question = (RelativeLayout) findViewById(R.id.return_question);
		to_clear_app = (RelativeLayout) findViewById(R.id.to_clear_app);
		huancun_sixe = (TextView) findViewById(R.id.huancun_sixe);
	}

	@Override
	protected void initView() {
		initBackView();
		initPopwindow();
		//把当前activity加入到activity管理类中
		WzActivityManager.getInstance().addActivity(this);
		//设置版本号
		ShezhiActivity.this.getAppVersion(mContext);
		// getTotalCacheSize is called twice, once to test for an empty string (which falls back to
		// 0KB) and once for the text; if it throws, the error is printed and the label keeps its
		// layout text.
		try {
			if(!DataCleanManager.getTotalCacheSize(getApplicationContext()).equals("")){
				huancun_sixe.setText(DataCleanManager.getTotalCacheSize(getApplicationContext()));
			}else{
				huancun_sixe.setText("0KB");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Every clickable row routes to onClick(View); shezhi_layout, has_login and version_num get no
	 * listener here.
	 */
	@Override
	protected void setListener() {
		guan_yu_quan_qiu_gou.setOnClickListener(this);
		set_out_btn.setOnClickListener(this);
		shezhi_oneziliao.setOnClickListener(this);
		shezhi_zhanghu_safe.setOnClickListener(this);
		to_see_version_num.setOnClickListener(this);
		mine_get_goods_address.setOnClickListener(this);
		to_find_new_version.setOnClickListener(this);
		return_question.setOnClickListener(this);
		to_clear_app.setOnClickListener(this);
	}
	/**
	 * Dispatches on the clicked view's id after the base class handles the click; each navigation
	 * case starts its activity without finishing this one, so back returns here.
	 */
	@Override
	public void onClick(View v) {
		/** 调用父类的点击事件  */
		super.onClick(v);
		switch (v.getId()) {
		case R.id.guan_yu_quan_qiu_gou:
			Intent  intent = new Intent (this,GuanyuWomenActivity.class);
			startActivity(intent);
			break;
		case R.id.shezhi_oneziliao:
			//设置个人资料
			Intent  ziliaoIntent = new Intent (this,GRZLActivity.class);
			startActivity(ziliaoIntent);
			break;
		case R.id.shezhi_zhanghu_safe:
			//打开账户与安全界面
			Intent  safeIntent = new Intent (this,AccountSafeActivty.class);
			startActivity(safeIntent);
			break;
		case R.id.to_see_version_num:
			//点击查看版本信息
			Intent versionIntent = new Intent(this, VisioNumTextActivity.class);
			startActivity(versionIntent);
			break;
		case R.id.return_question:
			//点击进入到问题反馈页面
			Intent rquestionIntent = new Intent(this, QuestionReturnActivity.class);
			startActivity(rquestionIntent);
			break;
		case R.id.to_clear_app:
			showCleanappDialog("确定清除本地缓存吗？");
			break;
		case R.id.mine_get_goods_address:
			Intent  adderssIntent = new Intent (this,MineAddressActivity.class);
			startActivity(adderssIntent);
			break;
		case R.id.to_find_new_version:
			// Example: with versionNum "1.2" and an installed "1.1", CheckServices starts; with
			// versionNum null or equal, the dialog shows instead. Each getAppVersion call here
			// also rewrites the version label.
			if(versionNum!=null&&!versionNum.equals(this.getAppVersion(getApplicationContext()))){
				SharedPreferencesUtil.getBoolean(this, FIRST, true);
				//启动更新服务类
				Intent serviceIntent = new Intent(this, CheckServices.class);
				startService(serviceIntent);
			}else{
				showNoNewversioDialog("当已是最新版本"+this.getAppVersion(getApplicationContext()));
			}
			break;
		case R.id.set_out_btn:
			//进入退出登录界面
			exit = new ExitView(this, itemsOnClick);
			exit.showAtLocation(findViewById(R.id.shezhi_layout),
					Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			break;
		default:
			break;
		}
	}
	/**
	 *
	 *@Title: 展示是最新版本对话框
	 *@return void    返回类型
	 */
	private void showNoNewversioDialog(String  visionInfo) {
		// One-button dialog showing the given text; OK only cancels it.
		final Dialog deleteDialog = new Dialog(this, R.style.MyDialogStyle);
		deleteDialog.setContentView(R.layout.no_version_dialog);
		TextView title_name = (TextView) deleteDialog
				.findViewById(R.id.title_name);
		title_name.setText(visionInfo);
		// 确定
		deleteDialog.findViewById(R.id.ok).setOnClickListener(
				new android.view.View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						deleteDialog.cancel();
					}
				});
		// 显示
		deleteDialog.show();

		WindowManager.LayoutParams p = deleteDialog.getWindow()
				.getAttributes(); // 获取对话框当前的参数值

		// Only the width changes, set after show() to three quarters of the display, e.g. a 1080
		// px display gives (int)(1080 * 0.75) = 810 px.
		p.width = (int) (getWindowManager().getDefaultDisplay().getWidth() * 0.75); // 宽度设置为屏幕的0.75
		deleteDialog.getWindow().setAttributes(p);
	}

	private void  showCleanappDialog(String   msg) {
		// On OK the cache is cleared through DataCleanManager and the label is set to 0KB without
		// measuring again, then the dialog closes; Cancel only closes it.
		final Dialog deleteDialog = new Dialog(this, R.style.MyDialogStyle);
		deleteDialog.setContentView(R.layout.clean_app_dialog);
		TextView title_name = (TextView) deleteDialog
				.findViewById(R.id.app_title_name);
		title_name.setText(msg);
		// 确定
		deleteDialog.findViewById(R.id.ok).setOnClickListener(
				new android.view.View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						//做清除本地缓存的操作
						DataCleanManager.clearAllCache(getApplicationContext());
						try {
							huancun_sixe.setText("0KB");
						} catch (Exception e) {
							e.printStackTrace();
						}
						deleteDialog.cancel();
					}
				});
		// 取消
		deleteDialog.findViewById(R.id.cancel).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						deleteDialog.cancel();
					}
				});
		// 显示
		deleteDialog.show();

		WindowManager.LayoutParams p = deleteDialog.getWindow()
				.getAttributes(); // 获取对话框当前的参数值

		// Same three-quarter width rule as the no-update dialog.
		p.width = (int) (getWindowManager().getDefaultDisplay().getWidth() * 0.75); // 宽度设置为屏幕的0.75
		deleteDialog.getWindow().setAttributes(p);
	}

	/** 为弹出窗口实现监听类 */
	private View.OnClickListener itemsOnClick = new View.OnClickListener() {

		// On exit it dismisses the popup, hides the settings root so the page is blank while
		// HomeActivity opens, clears the login, and then starts HomeActivity; cancel only
		// dismisses the popup.
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			// 单击退出按钮
			case R.id.btn_exit:
				exit.dismiss();
				shezhi_layout.setVisibility(View.GONE);
				loginOut();
				Intent loginIntent = new Intent(getApplicationContext(),
						HomeActivity.class);
				startActivity(loginIntent);
				break;

			case R.id.btn_cancel:
				exit.dismiss();
				break;
			default:
				break;
			}

		}
	};
	/**
	 *
	 *@Description:获取应用程序版本号并显示
	 *@return String    版本号
	 */
	public  String getAppVersion(Context context) {
		// On NameNotFoundException versionName stays null, so the label reads 全球狗null through
		// string concatenation and null is returned. It writes version_num on every call, so
		// findViewById must have run first.
		String versionName = null;
		try {
			PackageInfo info = context.getPackageManager()
					.getPackageInfo(context.getPackageName(), 0);
			versionName = info.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		//设置给程序设置版本号
		version_num.setText("全球狗"+versionName);
		return versionName;
	}
	/**
	 *@Description: 退出登录
	 *@return　void　返回类型
	 */
	private void loginOut() {
		// Clears the in-memory user first, then the stored login in the private login_user
		// preferences.
		BusiUtil.setLoginUser(null);
		BusiUtil.clearLoginUser(getSharedPreferences("login_user", MODE_PRIVATE));
	}
}
