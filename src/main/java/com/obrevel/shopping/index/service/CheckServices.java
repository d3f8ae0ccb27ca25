/*
 * Runs a version check when it is created. It reads the app's own versionName and posts it to a
 * version endpoint on a background AsyncTask. The JSON reply is parsed back on the main thread.
 * When serviceCode is "0", the nested version object is mapped to MallVersion and UpdateActivity
 * is started in a new task, with the mandatory flag, the download URL and the version number as
 * extras. Any other code, a failed request or an unparseable reply only gets logged.
 */
package com.obrevel.shopping.index.service;

import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.IBinder;
import android.util.Log;

import com.obrevel.shopping.index.bean.MallVersion;
import com.obrevel.shopping.main.controller.UpdateActivity;
import com.obrevel.shopping.utils.HttpUtils;
import com.obrevel.shopping.utils.Json2BeanUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 检查版本更新Service
 * 
 * 
 */
public class CheckServices extends Service {
	private static final String TAG = "CheckServices";

	private static final short ENCY_TYPE = 0;
	private static final short FLAG_QUERY_banben = 7;
	public static final String BROADCAST_COUNTER_ACTION = "com.opt.power.mcs.service.COUNTER_ACTION";
	public static final String COUNTER_VALUE = "com.opt.power.mcs.service.value";


	@Override
	public IBinder onBind(Intent intent) {
		// No binder is offered, so a client that binds receives no interface to call.
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		try {
			PackageInfo packageInfo = getPackageManager().getPackageInfo(  
			        getPackageName(), 0);  
			
			// This versionName is what the task sends as the vnumber form field.
			checkNewVersion(packageInfo.versionName);
		} catch (PackageManager.NameNotFoundException e) {
			Log.e(TAG, e.getLocalizedMessage(), e);
		}
		
		
	}
	
	/**
	 * 检查升级
	 */
	public void checkNewVersion(String versionName) {
		CheckVersionTask task = new CheckVersionTask();
		// execute runs doInBackground off the main thread, so onCreate returns before the request
		// finishes.
		task.execute(versionName);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Log.d(TAG, "onDestroy()");
	}

	/**
	 * 查询新版本
	 */
	class CheckVersionTask extends AsyncTask<Object, Object, Object> {
		@Override
		protected Object doInBackground(Object... arg0) {
			Map<String,String> map =new HashMap<String,String>();
			map.put("vnumber", arg0[0].toString());
			// If the post throws, this stays empty, and onPostExecute then fails to parse it as
			// JSON and only logs the error.
			String response = "";
			try {
				response = HttpUtils.sendPostMapData(
						"https://m.mall.example/getVersion", map);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return response;
		}

		@Override
		protected void onPostExecute(Object result) {
			try {
				JSONObject json =new JSONObject(result.toString());
				String code=json.getString("serviceCode");
				// The code is compared as a string, ignoring case. Any value other than "0" skips
				// the update screen silently.
				if("0".equalsIgnoreCase(code)){
					MallVersion mallVersion=Json2BeanUtil.getObject(json.getString("version"),MallVersion.class);
					Intent app=new Intent(getApplicationContext(),UpdateActivity.class);
					// A Service has no activity task of its own, so starting an activity from this
					// context needs FLAG_ACTIVITY_NEW_TASK.
					app.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					app.putExtra("mandatory", mallVersion.getMandatory());
					// The server returns a path, which is appended to the fixed host to form the
					// download URL.
					app.putExtra("url","https://m.mall.example"+mallVersion.getAddress());
					app.putExtra("de","");
					app.putExtra("vi",mallVersion.getVersionNumber());
					app.putExtra("flag", true);
					startActivity(app);
				} 
			} catch (Exception e) {
				Log.e(TAG, e.toString(), e);
			}
			super.onPostExecute(result);
		}
	}
}
