/*
 * Drives the register and find-password screens through Robolectric, taking the codes that
 * MallServer records per phone number in smsCodes as the ones a user would receive. smsCode is the
 * shared step: it clicks a send button, waits for the code to appear, then drains the main looper
 * so the screen's reaction to the send has run before the test looks at it. The tests then type
 * the fields, press confirm and read the outcome from BusiUtil's login user, the login_user
 * preferences and the latest toast.
 */
package com.obrevel.shopping.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.TimeUnit;

import android.app.Activity;
import android.widget.Button;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import com.obrevel.shopping.host.AppTestCase;
import com.obrevel.shopping.login.view.FindPassworActivity;
import com.obrevel.shopping.login.view.LoginMainActivity;
import com.obrevel.shopping.login.view.RegisterActivity;
import com.obrevel.shopping.main.controller.R;
import com.obrevel.shopping.server.MallServer;
import com.obrevel.shopping.utils.BusiUtil;

/** Jobs L5 and L6: registering, and resetting a forgotten password, with an SMS code. */
public class SmsCodeTest extends AppTestCase {

	/** Asks for a code on the screen and returns the one the server sent. */
	private static String smsCode(Activity screen, int button, String phone) {
		screen.findViewById(button).performClick();
		// Polls instead of reading at once, because the test only relies on the entry appearing at
		// some point after the click; an immediate get could return null.
		waitUntil(() -> MallServer.smsCodes.containsKey(phone));
		// Runs queued main-thread work, such as starting the button's countdown, so the caller
		// sees the screen in its after-send state.
		ShadowLooper.idleMainLooper();
		return MallServer.smsCodes.get(phone);
	}

	private static RegisterActivity register() {
		// Builds a fresh login screen and follows its register entry; the login screen is not kept
		// here, unlike the first test, which checks that it finishes.
		return click(Robolectric.buildActivity(LoginMainActivity.class).setup().get(), R.id.register, RegisterActivity.class);
	}

	/**
	 * Retypes all four fields on every call before pressing confirm, so a test can make one value
	 * bad while the others stay valid.
	 */
	private static void fill(Activity reg, String phone, String code, String password, String again) {
		type(reg, R.id.input_phonenum, phone);
		type(reg, R.id.phone_code, code);
		type(reg, R.id.frist_password, password);
		type(reg, R.id.sure_password, again);
		reg.findViewById(R.id.regster_sure).performClick();
	}

	@Test
	public void registeringWithTheSmsCodeLogsTheNewUserIn() {
		LoginMainActivity login = Robolectric.buildActivity(LoginMainActivity.class).setup().get();
		RegisterActivity reg = click(login, R.id.register, RegisterActivity.class);
		type(reg, R.id.input_phonenum, "13311112222");
		Button send = (Button) reg.findViewById(R.id.register_msg_code);
		String code = smsCode(reg, R.id.register_msg_code, "13311112222");
		// Straight after sending, the button is disabled and shows the 60-second countdown text.
		assertFalse(send.isEnabled());
		assertEquals("60秒后重新获取", text(send));
		fill(reg, "13311112222", code, "secret1", "secret1");
		// Registration completes asynchronously; a login user being set is the signal to go on.
		waitUntil(() -> BusiUtil.getLoginUser() != null);
		assertEquals("13311112222", BusiUtil.getLoginUser().getUserName());
		// The user must also be persisted to the login_user preferences, so the check reads it
		// back from there rather than from memory.
		assertEquals("13311112222", BusiUtil.readloginUser(reg.getSharedPreferences("login_user", 0)).getUserName());
		// Success closes both the register screen and the login screen beneath it.
		assertTrue(reg.isFinishing() && login.isFinishing());
		// Advancing the clock 61 seconds, one past the 60-second countdown, lets the timer end and
		// restore the button's text and enabled state.
		ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
		assertTrue(send.isEnabled());
		assertEquals("获取验证码", text(send));
	}

	@Test
	public void registerChecksEachFieldAndTellsAWrongCode() {
		RegisterActivity reg = register();
		// Ten digits, one short of an 11-digit mobile number, so the send button refuses with a
		// toast and no code is requested.
		type(reg, R.id.input_phonenum, "1331111222");
		reg.findViewById(R.id.register_msg_code).performClick();
		assertEquals("请输入有效手机号", ShadowToast.getTextOfLatestToast());
		// Each fill fixes one more field: a five-digit code, then a five-character password below
		// the 6-20 range, then mismatched passwords, then all valid.
		fill(reg, "13311112223", "12345", "secret1", "secret1");
		assertEquals("请输正确验证码", ShadowToast.getTextOfLatestToast());
		fill(reg, "13311112223", "123456", "12345", "12345");
		assertEquals("输入密码长度为6-20位", ShadowToast.getTextOfLatestToast());
		fill(reg, "13311112223", "123456", "secret1", "secret2");
		assertEquals("确认密码不一致，请重新设置密码", ShadowToast.getTextOfLatestToast());
		// Every field now passes the screen's own checks, but no code was ever requested for this
		// phone, so the server rejects 123456; that toast arrives asynchronously, hence the wait.
		fill(reg, "13311112223", "123456", "secret1", "secret1");
		waitUntil(() -> "注册失败 手机号与验证码不匹配".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(BusiUtil.getLoginUser());
		// A rejected registration leaves the screen open for another try.
		assertFalse(reg.isFinishing());
	}

	@Test
	public void forgottenPasswordIsResetWithTheSmsCode() {
		LoginMainActivity login = Robolectric.buildActivity(LoginMainActivity.class).setup().get();
		FindPassworActivity find = click(login, R.id.lose_password, FindPassworActivity.class);
		type(find, R.id.fpassword_input_phonenum, "13700137000");
		String code = smsCode(find, R.id.fpassword_register_msg_code, "13700137000");
		type(find, R.id.fpassword_frist_password, "newpass1");
		type(find, R.id.fpassword_sure_password, "newpass1");
		// Chooses a six-digit code that is sure to differ from the real one: 000000, or 000001 if
		// the server happened to send 000000.
		type(find, R.id.fpassword_phone_code, code.equals("000000") ? "000001" : "000000");
		find.findViewById(R.id.fpassword_regster_sure).performClick();
		waitUntil(() -> "密码修改失败， 手机号与验证码不匹配".equals(ShadowToast.getTextOfLatestToast()));
		type(find, R.id.fpassword_phone_code, code);
		find.findViewById(R.id.fpassword_regster_sure).performClick();
		// The screen finishing is the success signal; the toast is read only after it.
		waitUntil(find::isFinishing);
		assertEquals("密码修改成功，请重新登录", ShadowToast.getTextOfLatestToast());
		// The test relies on phone 13700137000 belonging to user wangwu, so logging in as wangwu
		// with the new password proves the reset.
		login("wangwu", "newpass1");
		waitUntil(() -> BusiUtil.getLoginUser() != null);
		assertEquals("wangwu", BusiUtil.getLoginUser().getUserName());
	}
}
