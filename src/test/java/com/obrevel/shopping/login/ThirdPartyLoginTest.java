/*
 * Exercises WeChat and QQ sign-in from the login screen, with WXAPIFactory.setAuthCode and
 * Tencent.setLoginIdentity fixing what each SDK answers. An identity not yet bound leads to
 * LoginBswitchActivity, where the user either binds it to an existing account in
 * LoginUserBindActivity or registers a new one with an SMS code in LoginRegBindActivity. Success
 * is read from BusiUtil's login user and its token, and MallServer.tokens holds the binding, so a
 * repeat WeChat sign-in with the same code logs straight in. Failures are checked through toasts,
 * a null login user and the absence of a users row.
 */
package com.obrevel.shopping.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import com.obrevel.shopping.host.AppTestCase;
import com.obrevel.shopping.login.view.LoginBswitchActivity;
import com.obrevel.shopping.login.view.LoginMainActivity;
import com.obrevel.shopping.login.view.LoginRegBindActivity;
import com.obrevel.shopping.login.view.LoginUserBindActivity;
import com.obrevel.shopping.main.controller.R;
import com.obrevel.shopping.main.controller.wxapi.WXEntryActivity;
import com.obrevel.shopping.server.MallServer;
import com.obrevel.shopping.utils.BusiUtil;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

/** Jobs L2-L4: WeChat and QQ sign-in, and binding an unbound account to an old or a new user. */
public class ThirdPartyLoginTest extends AppTestCase {

	/** Signs in with WeChat as its stand-in would: the click, then WeChat's answer to WXEntryActivity. */
	private static LoginMainActivity weChat(String code) {
		// Set before the screen is built so the sign-in that the click starts carries this code.
		WXAPIFactory.setAuthCode(code);
		LoginMainActivity login = Robolectric.buildActivity(LoginMainActivity.class).setup().get();
		// The test only needs WXEntryActivity to have been started; that instance is not kept.
		click(login, R.id.login_wechat, WXEntryActivity.class);
		return login;
	}

	@Test
	public void weChatNotInstalledIsToldAndQqCancelledIsTold() {
		LoginMainActivity login = Robolectric.buildActivity(LoginMainActivity.class).setup().get();
		// Here the WeChat click must only toast; peeking afterwards finds no started activity.
		login.findViewById(R.id.login_wechat).performClick();
		assertEquals("请安装微信或更新微信应用。", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
		login.findViewById(R.id.login_qq).performClick();
		// The QQ outcome is posted to the main thread, so the looper is drained before the toast
		// is read.
		ShadowLooper.idleMainLooper();
		assertEquals("取消QQ登录", ShadowToast.getTextOfLatestToast());
		assertNull(BusiUtil.getLoginUser());
	}

	@Test
	public void unboundWeChatIsBoundToAnOldAccountThenSignsInDirectly() {
		LoginMainActivity login = weChat("c7");
		LoginBswitchActivity choice = open(LoginBswitchActivity.class);
		// The chooser shows the third-party name built from the code: c7 gives 微信用户x_c7.
		assertEquals("微信用户x_c7", text(choice, R.id.login_thrid_username));
		LoginUserBindActivity bind = click(choice, R.id.login_user_bind, LoginUserBindActivity.class);
		// Choosing to bind closes the chooser.
		assertTrue(choice.isFinishing());
		type(bind, R.id.loginaccount, "zhangsan");
		type(bind, R.id.loginpassword, "123456");
		bind.findViewById(R.id.thrid_login_in).performClick();
		waitUntil(() -> BusiUtil.getLoginUser() != null);
		assertEquals("zhangsan", BusiUtil.getLoginUser().getUserName());
		// The bound user's token is wx_ followed by the auth code, and the server keeps it in
		// tokens, which is what lets the next sign-in skip the chooser.
		assertEquals("wx_c7", BusiUtil.getLoginUser().getToken());
		assertTrue(MallServer.tokens.containsKey("wx_c7"));
		assertTrue(bind.isFinishing() && login.isFinishing());

		// Clears only the in-memory user; the server-side binding stays, so the second sign-in
		// with c7 logs zhangsan in without the chooser.
		BusiUtil.setLoginUser(null);
		login = weChat("c7");
		waitUntil(() -> BusiUtil.getLoginUser() != null);
		assertEquals("zhangsan", BusiUtil.getLoginUser().getUserName());
		assertTrue(login.isFinishing());
	}

	@Test
	public void unboundQqRegistersANewUserWithAnSmsCode() {
		Tencent.setLoginIdentity("QQ0042", "qqtoken");
		Robolectric.buildActivity(LoginMainActivity.class).setup().get().findViewById(R.id.login_qq).performClick();
		// The QQ click leads to the chooser because this identity is not bound yet.
		LoginRegBindActivity reg = click(open(LoginBswitchActivity.class), R.id.login_thrid_regist, LoginRegBindActivity.class);
		assertEquals("注册后，您的qq账号和全球狗账号都可以登陆", text(reg, R.id.thrid_user_tip));
		type(reg, R.id.loginaccount, "13311110042");
		reg.findViewById(R.id.register_msg_code).performClick();
		// The send button is disabled at once, before the code has reached the server map.
		assertFalse(reg.findViewById(R.id.register_msg_code).isEnabled());
		waitUntil(() -> MallServer.smsCodes.containsKey("13311110042"));
		type(reg, R.id.login_v_code, MallServer.smsCodes.get("13311110042"));
		type(reg, R.id.loginpassword, "secret1");
		type(reg, R.id.loginpassword_q, "secret1");
		reg.findViewById(R.id.thrid_reg_in).performClick();
		waitUntil(() -> BusiUtil.getLoginUser() != null);
		assertEquals("13311110042", BusiUtil.getLoginUser().getUserName());
		// The new user takes its real name from the QQ identity and keeps the identity QQ0042 as
		// its token.
		assertEquals("QQ用户0042", BusiUtil.getLoginUser().getRealName());
		assertEquals("QQ0042", BusiUtil.getLoginUser().getToken());
		assertTrue(reg.isFinishing());
	}

	@Test
	public void bindingWithAWrongPasswordOrCodeIsToldAndLogsNobodyIn() {
		// Code c8 is never bound in this test, so each weChat call leads back to the chooser.
		weChat("c8");
		LoginUserBindActivity bind = click(open(LoginBswitchActivity.class), R.id.login_user_bind, LoginUserBindActivity.class);
		type(bind, R.id.loginaccount, "zhangsan");
		type(bind, R.id.loginpassword, "wrong");
		bind.findViewById(R.id.thrid_login_in).performClick();
		// A wrong password for an existing account makes binding fail with a toast.
		waitUntil(() -> "绑定失败".equals(ShadowToast.getTextOfLatestToast()));

		weChat("c8");
		LoginRegBindActivity reg = click(open(LoginBswitchActivity.class), R.id.login_thrid_regist, LoginRegBindActivity.class);
		// Ten digits fail the phone check before any code is sent.
		type(reg, R.id.loginaccount, "1331111004");
		reg.findViewById(R.id.register_msg_code).performClick();
		assertEquals("输入有效的手机号", ShadowToast.getTextOfLatestToast());
		type(reg, R.id.loginaccount, "13311110043");
		type(reg, R.id.login_v_code, "123456");
		type(reg, R.id.loginpassword, "secret1");
		type(reg, R.id.loginpassword_q, "secret2");
		// Mismatched passwords are caught on the screen itself, synchronously, so no wait is
		// needed.
		reg.findViewById(R.id.thrid_reg_in).performClick();
		assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());
		type(reg, R.id.loginpassword_q, "secret1");
		// All local checks pass, but no code was sent for this phone, so the server refuses:
		// nobody is logged in and no users row exists for the number.
		reg.findViewById(R.id.thrid_reg_in).performClick();
		waitUntil(() -> "注册绑定失败".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(BusiUtil.getLoginUser());
		assertNull(row("users", "userName", "13311110043"));
	}
}
