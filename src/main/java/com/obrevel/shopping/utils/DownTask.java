/*
 * Downloads an APK over HTTP GET in the background while a non-cancelable dialog shows a progress
 * bar and a megabyte counter, then hands the file to the package installer. The caller passes the
 * URL as the first execute argument and a base file name as the second. Bytes are written to
 * "<name>.apk_down" on external storage and renamed to "<name>.apk" only after a full, uncancelled
 * read. Every exit path (success, failure or the dialog's cancel button) ends by finishing the
 * Activity, so the context must be an Activity.
 */
package com.obrevel.shopping.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.obrevel.shopping.main.controller.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class DownTask extends AsyncTask<String, Integer, String>{
	private static final String TAG = "DownTask";
	Context mContext;
	View v;
	private ProgressBar progreassBar;
	private TextView progressText;
	private Button cancel;
	private TextView remind;
	AlertDialog dialog;
	long length;
	private float mb=1024*1024;
	/**
	 * An exitMode of 1 makes the cancel button also call SceneUtil.exit() after the task is
	 * cancelled. The dialog is only built here; it is shown in onPreExecute.
	 */
	public DownTask(final Context context,final int exitMode) {
		mContext=context;
		v = LayoutInflater.from(mContext).inflate(R.layout.update_dialog,null);
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
		progreassBar = (ProgressBar) v.findViewById(R.id.progreassBar);  
		progressText = (TextView) v.findViewById(R.id.progress_text);
		cancel = (Button) v.findViewById(R.id.cancel);
		remind = (TextView) v.findViewById(R.id.remind);
		
		cancel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				onCancelled();
				if(exitMode == 1) {
					SceneUtil.exit();
				}
			}
		});
		
		dialog = builder.create();
		dialog.setCancelable(false);
	}
	@Override
	protected String doInBackground(String... url) {
		HttpClient httpClient=new DefaultHttpClient();
		HttpGet httpGet=new HttpGet(url[0]);
		InputStream is=null;
		FileOutputStream fos=null;
		File file=null;
		try {
			Log.d(TAG,"正在下载文件");
			String filePath=Environment.getExternalStorageDirectory()+"/"+url[1]+".apk";
			HttpResponse httpResponse=httpClient.execute(httpGet);
			Log.i("aa", httpResponse.getStatusLine().getStatusCode()+"---");
			if(httpResponse.getStatusLine().getStatusCode() != 200){
				throw new IOException("StatusCode!=200");
			}
			HttpEntity httpEntity=httpResponse.getEntity();				
			// The content length can be unknown, which gives a negative value; in that case no
			// progress is published and the bar stays at zero.
			length=httpEntity.getContentLength();
			progreassBar.setMax((int)length);
			is=httpEntity.getContent();
			if(is!=null){
				int count=0;
				file=new File(filePath+"_down");
				fos=new FileOutputStream(file);
				byte [] data=new byte[1024];
				int len=0;
				// Cancellation is checked after each 1 KB chunk so a cancel stops the copy
				// promptly; the partial file is then deleted instead of renamed.
				while((len=is.read(data))!=-1 && !isCancelled()){
					fos.write(data,0,len);
					count+=len;
					if(length>0){
						publishProgress(count);
					}
				}
			    fos.flush();
			    if (fos != null)
					fos.close();
			    if(isCancelled()){
			    	Log.d(TAG,"文件下载取消...");
			    	if(file.exists()){
			    		file.delete();
			    	}
			    	return null;
			    }else{
			    	File f=new File(filePath);
			    	file.renameTo(f);
			    	Log.d(TAG,"文件下载完成...");
			    	return filePath;
			    }
			}
			
		} catch (ClientProtocolException e) {
			if(file!=null && file.exists()){
				file.delete();
			}
			Log.e(TAG, e.getLocalizedMessage(), e);
		} catch (IOException e) {
			if(file!=null && file.exists()){
				file.delete();
			}
			// The failure toast is posted through the Handler so it is shown on the thread that
			// constructed the task rather than on the worker thread.
			handler.sendEmptyMessage(0);
			Log.e(TAG, e.getLocalizedMessage(), e);
		}finally{
			if(is!=null){
				try{
					is.close();
				}catch (IOException e) {
					Log.e(TAG, e.getLocalizedMessage(), e);
				}
			}
			if(fos!=null){
				try{
					fos.close();
				}catch (IOException e) {
					Log.e(TAG, e.getLocalizedMessage(), e);
				}
			}
		}
		return null;
	}
	/**
	 * Message 0 means the download failed, and it is the only case handled.
	 */
	private Handler handler =new Handler(){
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				Toast.makeText(mContext, "下载失败，请检查网络！", Toast.LENGTH_LONG).show();
				break;
			}
		};
	};

	@Override
	protected void onCancelled() {
		cancel(true);
		try {
			dialog.dismiss();
			dialog = null;
		} catch (Exception e) {
		}
		((Activity) mContext).finish();// 关闭程序
		super.onCancelled();
	}

	@Override
	protected void onPreExecute() {
		dialog.show();
		v.setPadding(32, 0, 32, 0);
		dialog.getWindow().setContentView(v);
		super.onPreExecute();
	}

	@Override
	protected void onPostExecute(String result) {
		try {
			dialog.dismiss();
			dialog = null;
		} catch (Exception e) {
		}
		if(result!=null){
			installPrograme(result);
		}
		((Activity) mContext).finish();// 关闭程序
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		progreassBar.setProgress(values[0]);
		// For example, 1572864 bytes downloaded gives 1.5, formatted as "1.50". The total uses
		// float division of length, so a 3145728-byte file gives "3.0", which the substring below
		// cuts to at most two decimals.
		double downloadedMb=values[0]*1.0/mb;
		String maxlen=""+length/mb;
		DecimalFormat df = new DecimalFormat("#0.00");
		String downloadedText=df.format(downloadedMb);
		// keep at most two decimals of the total size
		progressText.setText("已下载："+downloadedText+"MB"+"/"
				+ "" +maxlen.substring(0, Math.min(maxlen.indexOf(".")+3, maxlen.length()))+"MB");
	}

	/**
	 * Opens the file in a new task with the package-archive MIME type, but only if the file still
	 * exists; otherwise nothing is launched.
	 */
	protected void installPrograme(String inPath) {
		Intent i = new Intent();
		i.setAction(Intent.ACTION_VIEW);
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		File f = new File(inPath);
		if (f.exists()) {
			i.setDataAndType(Uri.fromFile(f),"application/vnd.android.package-archive");
			mContext.startActivity(i);
			((Activity) mContext).finish();
		}
	}
	
}
