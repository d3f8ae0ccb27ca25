/*
 * Tests LoginMainActivity against MallServer: a right password stores a user holding a token the
 * server issued, in memory and in the login_user preferences, a wrong one only closes the progress
 * dialog, and blank fields are refused before any dialog shows. It also checks the password
 * visibility toggle and both ways back to the home tab.
 */
package com.obrevel.shopping.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.ProgressDialog;
import android.text.InputType;
import android.view.KeyEvent;
import android.widget.EditText;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.obrevel.shopping.host.AppTestCase;
import com.obrevel.shopping.login.view.LoginMainActivity;
import com.obrevel.shopping.main.controller.HomeActivity;
import com.obrevel.shopping.main.controller.R;
import com.obrevel.shopping.server.MallServer;
import com.obrevel.shopping.utils.BusiUtil;

public class LoginTest extends AppTestCase {

	@Test
	public void rightPasswordLogsInWithTheServersToken() {
		LoginMainActivity screen = login("zhangsan", "123456");
		waitUntil(() -> BusiUtil.getLoginUser() != null);
		assertEquals("zhangsan", BusiUtil.getLoginUser().getUserName());
		// The token must be a key in MallServer.tokens, so it is one the server issued.
		assertTrue(MallServer.tokens.containsKey(BusiUtil.getLoginUser().getToken()));
		assertTrue(screen.isFinishing());
		// readloginUser reads the user saved in the login_user preferences, opened here with mode
		// 0, the private mode.
		assertEquals("zhangsan", BusiUtil.readloginUser(screen.getSharedPreferences("login_user", 0)).getUserName());
	}

	@Test
	public void wrongPasswordEndsInTheFailureCallback() {
		LoginMainActivity screen = login("zhangsan", "wrong");
		// The request runs behind a progress dialog, which shows at once and closes when the
		// failure comes back.
		ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertTrue(progress.isShowing());
		waitUntil(() -> !progress.isShowing());
		assertNull(BusiUtil.getLoginUser());
		assertFalse(screen.isFinishing());
	}

	@Test
	public void emptyAccountOrPasswordIsRefusedWithoutARequest() {
		login(" ", "123456");
		assertEquals("用户名不能为空", ShadowToast.getTextOfLatestToast());
		login("zhangsan", "");
		assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
		// No dialog was ever shown, so neither blank case sent a request.
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void showPasswordToggleSwitchesTheInputType() {
		LoginMainActivity screen = Robolectric.buildActivity(LoginMainActivity.class).setup().get();
		EditText password = (EditText) screen.findViewById(R.id.loginpassword);
		password.setText("123456");
		screen.findViewById(R.id.isShowPassword).performClick();
		// Showing switches to the visible-password variation and keeps the cursor at the end,
		// position 6 after six typed characters.
		assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, password.getInputType());
		assertEquals(6, password.getSelectionEnd());
		screen.findViewById(R.id.isShowPassword).performClick();
		assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, password.getInputType());
	}

	@Test
	public void backArrowOrBackKeyTwiceLeavesForTheHomeTab() {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		// Logged out, home_tab_personal starts LoginMainActivity.
		home.findViewById(R.id.home_tab_personal).performClick();
		LoginMainActivity screen = open(LoginMainActivity.class);
		screen.findViewById(R.id.activity_back).performClick();
		assertTrue(screen.isFinishing());
		// The back arrow finishes the login screen and switches the home tab host back to tab 0.
		assertEquals(0, home.getTabHost().getCurrentTab());

		screen = Robolectric.buildActivity(LoginMainActivity.class).setup().get();
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		// The first back only warns with a toast; the second finishes the screen and starts
		// HomeActivity.
		screen.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertEquals("再按一次返回首页", ShadowToast.getTextOfLatestToast());
		assertFalse(screen.isFinishing());
		screen.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertTrue(screen.isFinishing());
		started(HomeActivity.class);
	}
}
