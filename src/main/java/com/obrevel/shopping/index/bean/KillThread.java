/*
 * Counts down to a target time on a background thread. Every half second it splits the seconds
 * left into days, hours, minutes and seconds in one shared KillBean and posts that same bean to
 * the handler from setHandler, until killSelf is called.
 */
package com.obrevel.shopping.index.bean;

import android.os.Handler;
import android.os.Message;

/**
 * 限时抢购线程
 */
public class KillThread extends Thread{
	private int targetSecond;
	private volatile boolean isExit = false;
	private KillBean killBean;
	private Handler handler;
	
	public Handler getHandler() {
		return handler;
	}
	
	public void setHandler(Handler handler) {
		this.handler = handler;
	}
	
	public KillThread(int targetSecond){
		this.targetSecond = targetSecond;
		killBean = new KillBean();
	}
	
	public synchronized void killSelf(){
		isExit = true;
	}
	
	/**
	 * Example: 93784 seconds left gives 1 day, 2 hours, 3 minutes and 4 seconds. Once the target
	 * has passed, the bean keeps its last values.
	 */
	private boolean calculate(){
		int curSecond = (int)(System.currentTimeMillis()/1000);
		int intervalS = targetSecond-curSecond;
		if(intervalS>0){
			killBean.setDay(intervalS/(24*3600) );
			killBean.setHour((intervalS-killBean.getDay()*3600*24)/3600 );
			killBean.setMinute((intervalS-killBean.getDay()*3600*24-killBean.getHour()*3600)/60);
			killBean.setSecond(intervalS-killBean.getDay()*3600*24-killBean.getHour()*3600-killBean.getMinute()*60);
		}
		
		
		return false;
	} 
	@Override
	public void run() {
		while(!isExit){
			try {
				 
				sleep(500);
				calculate();
				Message msg = handler.obtainMessage();
				msg.obj=killBean;
				msg.sendToTarget();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
