/*
 * Runs a shake-for-red-packet screen. Each onResume asks RedNumPresenter for the user's packets,
 * and rendShakeView keeps the first one as curRed. A shake starts an animation, a sound and a
 * vibration and stops the shake listener; 2000 ms later a dialog appears, vibration is cancelled
 * and the listener starts again, so one shake gives one dialog. The dialog's text and where its
 * button leads depend on whether a user is logged in and whether curRed is set. onDestroy stops
 * the listener and drops any pending dialog.
 */
package com.obrevel.shopping.index.view;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obrevel.shopping.common.WzActivity;
import com.obrevel.shopping.index.bean.RedNumVo;
import com.obrevel.shopping.index.presenter.RedNumPresenter;
import com.obrevel.shopping.login.view.LoginMainActivity;
import com.obrevel.shopping.main.controller.R;
import com.obrevel.shopping.mine.view.InviteRedActivity;
import com.obrevel.shopping.utils.BusiUtil;
import com.obrevel.shopping.utils.ShakeListener;

import java.util.List;

public class ShakeRedActivity extends WzActivity implements IShakeRedView{
	private RelativeLayout mImgUp; 
	private RelativeLayout mImgDn; 
	private RelativeLayout mTitle; 
	Vibrator mVibrator;	
	private Button mDrawerBtn;
	ShakeListener mShakeListener = null;
	/**
	 * Created while the activity is built on the main thread, so the delayed runnable in
	 * setListener runs on the UI thread and can show a dialog.
	 */
	private Handler handler = new Handler();

	private RedNumPresenter presenter = null;
	/**
	 * Null until the presenter reports a non-empty list; null means no packet to show or claim.
	 */
	private RedNumVo curRed = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shake_red);
        //震动
		mVibrator = (Vibrator) getApplication().getSystemService(getApplication().VIBRATOR_SERVICE);    
		presenter = new RedNumPresenter(this);
		findViewById();
		setListener();
		initView();
	}

	@Override
	protected void findViewById(){
		mImgUp = (RelativeLayout)findViewById(R.id.shakeImgUp); 
		mImgDn = (RelativeLayout)findViewById(R.id.shakeImgDown);
	}

	@Override
	protected void initView() {
		initBackView();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The packet is fetched again each time the screen returns to the front, so curRed follows
		// the server after a login or a claim.
		presenter.getRedNum();
	}
	@Override
	public void rendShakeView(List<RedNumVo> redlist){
		// A null or empty list leaves curRed as it was.
		if(redlist != null && redlist.size() > 0){
			curRed = redlist.get(0);
		}
	}

	@Override
	protected void setListener(){
		mShakeListener = new ShakeListener(ShakeRedActivity.this);  
		mShakeListener.setOnShakeListener(new ShakeListener.OnShakeListener() {
			public void onShake() {
				startAnim();  //开始摇一摇动画
				// The listener is stopped before the 2000 ms wait, so shakes during the animation
				// do not queue more dialogs.
				mShakeListener.stop();
				startVibrato();                     //声音与震动方法

				// 2000 ms matches the animation's two 1000 ms phases, so the dialog appears as the
				// two halves close again.
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {

						showRedDialog();
						mVibrator.cancel();
						mShakeListener.start();
					}
				}, 2000);
			}
		});
	}
	/**
	 * 摇一摇后弹出红包对话框
	 */
	private void showRedDialog() {
		final Dialog redDialog = new Dialog(ShakeRedActivity.this, R.style.MyDialogStyle);
		redDialog.setContentView(R.layout.shake_red_package);
		final TextView red_package_receive = (TextView) redDialog.findViewById(R.id.red_package_receive);
		red_package_receive.setText("领取红包");
		String text ="";
		// A logged-out user sees a fixed amount and the default button label. A logged-in user
		// without a packet sees the invite text and an invite button label. A logged-in user with
		// a packet sees its face value, for example 5 gives "¥5" followed by the cash packet text.
		if(BusiUtil.getLoginUser() == null){
			text ="¥300购物红包";
			TextView red_package_money =((TextView)redDialog.findViewById(R.id.red_package_money));
			red_package_money.setText(text);
		}else if(BusiUtil.getLoginUser() != null){
			if(curRed == null){
				text = "暂没有红包，邀请好友可领更多";
				red_package_receive.setText("去邀请好友");
			}else{
				text = "¥"+curRed.getFaceValue() + "现金红包";
			}
			TextView red_package_money =((TextView)redDialog.findViewById(R.id.red_package_money));
			red_package_money.setText(text);
		}

		redDialog.findViewById(R.id.red_package_receive).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				redDialog.cancel();
				// The activity finishes before the next screen starts, so returning from that
				// screen skips this one.
				finish();
				if(BusiUtil.getLoginUser() != null){
					if(curRed != null){
						// A packet, if there is one, is claimed by its id before the invite screen
						// opens; a logged-in user reaches the invite screen either way.
						presenter.requestRedNum(curRed.getId());
					}
					Intent inviteIntent = new Intent(getApplicationContext(),InviteRedActivity.class);
					startActivity(inviteIntent);
				}else{
					Intent loginIntent = new Intent(getApplicationContext(),LoginMainActivity.class);
					loginIntent.putExtra("tag","redpackage");
					startActivity(loginIntent);

				}
			}
		});
		redDialog.show();
		WindowManager.LayoutParams params = redDialog.getWindow().getAttributes();
		// Width is 75% of the screen width, the same sizing as the search screen's dialog.
		params.width = (int) (getWindowManager().getDefaultDisplay().getWidth() * 0.75);
		redDialog.getWindow().setAttributes(params);
	}

	//动画效果部分：上下两张图片先分开再合拢
	public void startAnim(){  //开始摇动
		// The upper half moves up by half its own height during the first second, then back down
		// by the same amount during the next, so it ends where it started. The lower half in
		// animdn does the mirror image, which makes the two halves open and then close.
		AnimationSet animup = new AnimationSet(true);
		TranslateAnimation mytranslateanimup0 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -0.5f);
		mytranslateanimup0.setDuration(1000);
		TranslateAnimation mytranslateanimup1 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, +0.5f);
		mytranslateanimup1.setDuration(1000);
		mytranslateanimup1.setStartOffset(1000);
		animup.addAnimation(mytranslateanimup0);
		animup.addAnimation(mytranslateanimup1);
		mImgUp.startAnimation(animup);
		AnimationSet animdn = new AnimationSet(true);  
		TranslateAnimation mytranslateanimdn0 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, +0.5f);
		mytranslateanimdn0.setDuration(1000);
		TranslateAnimation mytranslateanimdn1 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -0.5f);
		mytranslateanimdn1.setDuration(1000);
		mytranslateanimdn1.setStartOffset(1000);
		animdn.addAnimation(mytranslateanimdn0);
		animdn.addAnimation(mytranslateanimdn1);
		mImgDn.startAnimation(animdn);    

	}   
	public void startVibrato(){                     //播放声音并调用震动设备的服务
		MediaPlayer mMediaPlayer = MediaPlayer.create(this, R.raw.awe);
		mMediaPlayer.setLooping(false);
		mMediaPlayer.start();
		// The pattern alternates off and on times: wait 500 ms, vibrate 200 ms, wait 500 ms,
		// vibrate 200 ms, about 1.4 s in all, which ends within the 2000 ms before
		// mVibrator.cancel().
		mVibrator.vibrate( new long[]{500,200,500,200}, -1); //第一个参数是节奏数组，第二个参数-1为不重复，非-1为从pattern的指定下标开始重复
	}
	@Override  
	protected void onDestroy() {   
		super.onDestroy();   
		// Checked because the listener is only created in setListener.
		if(mShakeListener != null) { 
			mShakeListener.stop();
		}
		// The dialog due after a shake is not shown on a closed screen, nor the listener started again
		handler.removeCallbacksAndMessages(null);
	}

	@Override
	public void rendRedNum() {
	}
}
