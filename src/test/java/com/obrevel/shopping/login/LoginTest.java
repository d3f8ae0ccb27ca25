package com.obrevel.shopping.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.ProgressDialog;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import com.obrevel.shopping.host.AppTestCase;
import com.obrevel.shopping.login.view.LoginMainActivity;
import com.obrevel.shopping.server.MallServer;
import com.obrevel.shopping.utils.BusiUtil;

public class LoginTest extends AppTestCase {

	@Test
	public void rightPasswordLogsInWithTheServersToken() {
		LoginMainActivity screen = login("zhangsan", "123456");
		waitUntil(() -> BusiUtil.getLoginUser() != null);
		assertEquals("zhangsan", BusiUtil.getLoginUser().getUserName());
		assertTrue(MallServer.tokens.containsKey(BusiUtil.getLoginUser().getToken()));
		assertTrue(screen.isFinishing());
		assertEquals("zhangsan", BusiUtil.readloginUser(screen.getSharedPreferences("login_user", 0)).getUserName());
	}

	@Test
	public void wrongPasswordEndsInTheFailureCallback() {
		LoginMainActivity screen = login("zhangsan", "wrong");
		ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertTrue(progress.isShowing());
		waitUntil(() -> !progress.isShowing());
		assertNull(BusiUtil.getLoginUser());
		assertFalse(screen.isFinishing());
	}
}
