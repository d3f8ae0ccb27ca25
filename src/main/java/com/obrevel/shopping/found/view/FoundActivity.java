/*
 * Hosts FoundFragment and turns the back key into a two-press route to HomeActivity; other keys
 * get the default handling.
 */
package com.obrevel.shopping.found.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.widget.Toast;

import com.obrevel.shopping.main.controller.HomeActivity;
import com.obrevel.shopping.main.controller.R;

public class FoundActivity extends FragmentActivity{
	
	private long exitTime = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	
		setContentView(R.layout.found_actiivty);		
			// On recreation the fragment manager restores the fragment itself, so adding it only
			// on a fresh start keeps a single instance.
			if (savedInstanceState == null) {
				getSupportFragmentManager().beginTransaction()
						.add(R.id.container, new FoundFragment()).commit();
			}
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			exitgotoindex();
			handled = true;
		} else {
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
    }
    public void exitgotoindex(){
		// exitTime starts at 0, so the first press always toasts. For example, a press at 10000 ms
		// sets exitTime, and a press at 11500 ms is 1500 ms later and opens HomeActivity. A press
		// at 12500 ms would toast again.
		if ((System.currentTimeMillis() - exitTime) > 2000) {
			Toast.makeText(getApplicationContext(), "再按一次返回首页",
			Toast.LENGTH_SHORT).show();
			exitTime = System.currentTimeMillis();
		} else {
			Intent intent=new Intent(getApplicationContext(),HomeActivity.class);							
			startActivity(intent);
		}
    	
    }
	
	
}
