/*
 * Shows an update dialog built from intent extras: a version label, a numbered list of release
 * notes and two buttons. onCreate copies the extras, also storing the version in
 * ShezhiActivity.versionNum, and hands them to showDialog. showDialog first deletes any saved apk
 * for the running version, then fills the list through the inner Adapter. The download button
 * starts a DownTask when external storage is mounted; the other button finishes, calling
 * SceneUtil.exit() first when mandatory is 1. Destroying the activity always stops CheckServices.
 */
package com.obrevel.shopping.main.controller;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.obrevel.shopping.R;
import com.obrevel.shopping.index.service.CheckServices;
import com.obrevel.shopping.mine.view.ShezhiActivity;
import com.obrevel.shopping.utils.DownTask;
import com.obrevel.shopping.utils.SceneUtil;

import java.io.File;

public class UpdateActivity extends Activity {
	
	private static String TAG = "UpdateActivity";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.d(TAG, "onCreate");
		SceneUtil.addActivity(this);
		setContentView(R.layout.nothing_layout);
		Intent intent = getIntent();
		String isup = intent.getStringExtra("isup");
		String url = intent.getStringExtra("url");
		String de = intent.getStringExtra("de");
		String vi = intent.getStringExtra("vi");
		ShezhiActivity.versionNum = vi;
		// A missing extra defaults to 0, so the update is optional unless the sender passes 1.
		int mandatory = intent.getIntExtra("mandatory", 0);  //是否强制更新
		
		showDialog(isup, url, de, vi, mandatory);
	}
	
	/**
	 * 弹出升级提示框
	 */
	private void showDialog(final String isup, final String url,final String de,final String vi,final int mandatory) {
		try {
			// The name comes from the installed version, e.g. version 1.2 gives qqgo1.2.apk under
			// external storage, and a null version puts "null" in the name. Failures are only
			// logged, so the dialog still appears.
			File file = new File(Environment.getExternalStorageDirectory() + "/qqgo" + getAppVersion(this) + ".apk");
			if (file.exists()) {
				file.delete();
			}
		} catch (Exception e) {
			Log.d(TAG, e.getLocalizedMessage(), e);
		}
		//alert
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("更新提示");
		//listview
		View view = LayoutInflater.from(this).inflate(R.layout.update_notice_dialog, null);
		final TextView versionTv = (TextView)view.findViewById(R.id.versionName);
		final ListView listView = (ListView)view.findViewById(R.id.listView);
		String []liststr = null;
		// The escaped pipe splits literally: "a|b" becomes {"a","b"}, shown as "1.a" and "2.b".
		// Null or empty text leaves liststr null, which the adapter counts as zero rows.
		if(!"".equals(de) && de!=null)
			liststr = de.split("\\|");

		versionTv.setText(vi);
		Adapter madapter=new Adapter(liststr);
		listView.setAdapter(madapter);
		
		builder.setView(view);
		builder.setNegativeButton("下载新版", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				Log.d(TAG, "新版qqgourl" + url);
				if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) { 
					DownTask task = new DownTask(UpdateActivity.this, mandatory);
					// The activity stays open while the task runs, and the task also receives
					// mandatory.
					task.execute(url,"MoileCas");
				}else { 
					Toast.makeText(UpdateActivity.this, "请检查是否存在sd卡", Toast.LENGTH_LONG).show();
					finish();
				}
			}
		});
		builder.setPositiveButton("以后再说", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				if(mandatory == 1){//强制更新
					SceneUtil.exit();
				}
				finish();
			}
		});
		// Back presses and outside taps do nothing, so one of the two buttons must be chosen.
		builder.setCancelable(false);
		builder.create().show();
	}

	/**
	 * 获取app版本号
	 * @param context
	 * @return
	 */
	public static String getAppVersion(Context context) {
		// Stays null when the package lookup fails, and callers then get null.
		String versionName = null;
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0);
			versionName = info.versionName;

		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionName;
	}
	
	@Override
	protected void onDestroy() {
		Intent intent = new Intent(this, CheckServices.class);
		stopService(intent);
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}
	
	/**
	 * Each row inflates a fresh view without reusing convertView and prefixes the 1-based
	 * position.
	 */
	private class Adapter extends BaseAdapter {
		String []lines=null;
		public Adapter(String[] lines){
			this.lines=lines;
		}
		@Override
		public int getCount() {
			return lines==null?0:lines.length;
		}

		@Override
		public Object getItem(int position) {
			return lines[position];
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View v=LayoutInflater.from(UpdateActivity.this).inflate(R.layout.update, null);
			TextView txt=(TextView)v.findViewById(R.id.updatetxt);
			txt.setText((position + 1)+"." +lines[position]);
			return v;
		}
		
	}

}
