/*
 * Drives the settings screen reached from MineActivity after loginZhangsan: the version and cache
 * labels, cache clearing through a confirmation dialog, the update check, the static pages, the
 * feedback form, log-out through a popup, the password change and the about page's WebView
 * content. Each test starts from settings(), which logs in and clicks through the mine page, so no
 * screen is shared between tests. The update test writes ShezhiActivity.versionNum, a static
 * field, and sets it back to null at the end so later tests see no newer version.
 */
package com.obrevel.shopping.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.nio.file.Files;

import android.webkit.WebView;
import android.widget.PopupWindow;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.obrevel.shopping.host.AppTestCase;
import com.obrevel.shopping.index.service.CheckServices;
import com.obrevel.shopping.login.view.LoginMainActivity;
import com.obrevel.shopping.main.controller.HomeActivity;
import com.obrevel.shopping.main.controller.MineActivity;
import com.obrevel.shopping.main.controller.R;
import com.obrevel.shopping.mine.view.AccountSafeActivty;
import com.obrevel.shopping.mine.view.ChangePwdActivty;
import com.obrevel.shopping.mine.view.GuanyuWomenActivity;
import com.obrevel.shopping.mine.view.QuestionReturnActivity;
import com.obrevel.shopping.mine.view.ShezhiActivity;
import com.obrevel.shopping.mine.view.VisioNumTextActivity;
import com.obrevel.shopping.utils.BusiUtil;

/** Jobs M5, M6 and M10: settings, account security with the password change, and about us. */
public class SettingsTest extends AppTestCase {

	private static ShezhiActivity settings() {
		// Logs in before building MineActivity, so the mine page is created for a logged-in user;
		// click presses the settings button and returns the ShezhiActivity it starts.
		loginZhangsan();
		return click(Robolectric.buildActivity(MineActivity.class).setup().get(), R.id.btn_shezhi, ShezhiActivity.class);
	}

	@Test
	public void settingsShowVersionAndCacheClearTheCacheAndCheckForUpdates() throws Exception {
		// A 2048-byte file is put in the app cache directory before the screen is built, so the
		// size label is non-zero and clearing has a file to delete.
		File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "img.tmp");
		Files.write(cached.toPath(), new byte[2048]);
		ShezhiActivity screen = settings();
		assertEquals("全球狗1.0", text(screen, R.id.version_num));
		// Only the unit and a non-zero value are checked, because the exact figure also counts
		// whatever else sits in the cache directory.
		assertTrue(text(screen, R.id.huancun_sixe).endsWith("KB") && !text(screen, R.id.huancun_sixe).equals("0KB"));
		screen.findViewById(R.id.to_clear_app).performClick();
		// Clearing happens only after the dialog's ok button; the label then reads 0KB and the
		// file is gone.
		clickInDialog(R.id.ok);
		assertEquals("0KB", text(screen, R.id.huancun_sixe));
		assertFalse(cached.exists());

		// With no newer version set, the check opens a dialog whose title carries the current
		// version; with 1.1 set, it starts CheckServices instead of showing the dialog.
		ShezhiActivity.versionNum = null;
		screen.findViewById(R.id.to_find_new_version).performClick();
		assertEquals("当已是最新版本1.0", text(ShadowDialog.getLatestDialog().findViewById(R.id.title_name)));
		ShezhiActivity.versionNum = "1.1";
		screen.findViewById(R.id.to_find_new_version).performClick();
		assertEquals(CheckServices.class.getName(), shadowOf(screen).getNextStartedService().getComponent().getClassName());
		// Static field, so it is reset here or later tests would see a pending newer version.
		ShezhiActivity.versionNum = null;
	}

	@Test
	public void settingsRowsOpenTheStaticPagesAndFeedback() {
		ShezhiActivity screen = settings();
		click(screen, R.id.to_see_version_num, VisioNumTextActivity.class);
		QuestionReturnActivity feedback = click(screen, R.id.return_question, QuestionReturnActivity.class);
		feedback.findViewById(R.id.submit_return_question).performClick();
		// Submitting empty feedback is refused with a toast before anything is sent.
		assertEquals("请输入您的意见", ShadowToast.getTextOfLatestToast());
		type(feedback, R.id.retrun_question_edit, "很好用");
		// The counter shows the number of characters typed: three for the three-character text.
		assertEquals("3", text(feedback, R.id.input_text_nums));
		feedback.findViewById(R.id.submit_return_question).performClick();
		assertEquals("提交成功，谢谢您的意见", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void logOutForgetsTheUserAndGoesHome() {
		ShezhiActivity screen = settings();
		screen.findViewById(R.id.set_out_btn).performClick();
		// Log-out asks through a PopupWindow taken from the application shadow; pressing exit must
		// close it, clear both the in-memory user and the one saved in the login_user preferences,
		// and start HomeActivity.
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		popup.getContentView().findViewById(R.id.btn_exit).performClick();
		assertFalse(popup.isShowing());
		assertNull(BusiUtil.getLoginUser());
		assertNull(BusiUtil.readloginUser(screen.getSharedPreferences("login_user", 0)));
		started(HomeActivity.class);
	}

	@Test
	public void changingThePasswordChecksTheOldOneAndLogsOut() {
		AccountSafeActivty safe = click(settings(), R.id.shezhi_zhanghu_safe, AccountSafeActivty.class);
		assertEquals("zhangsan", text(safe, R.id.user_name_text));
		ChangePwdActivty change = click(safe, R.id.change_login_pw, ChangePwdActivty.class);
		// The checks run in a fixed order: length first, so a five-character new password fails
		// even though both new fields match; then equality of the two new fields; only after both
		// pass is the server called.
		type(change, R.id.old_login_pwd, "wrong1");
		type(change, R.id.new_login_pwd1, "12345");
		type(change, R.id.new_login_pwd2, "12345");
		change.findViewById(R.id.change_pwd_btn).performClick();
		assertEquals("设置密码少于6位或大于32位,请重新设置", ShadowToast.getTextOfLatestToast());
		type(change, R.id.new_login_pwd1, "abcdef");
		change.findViewById(R.id.change_pwd_btn).performClick();
		assertEquals("修改密码不一致,请重新输入", ShadowToast.getTextOfLatestToast());
		type(change, R.id.new_login_pwd2, "abcdef");
		change.findViewById(R.id.change_pwd_btn).performClick();
		// The server answers asynchronously; a wrong old password brings this toast and leaves the
		// user logged in.
		waitUntil(() -> "请求服务器错误或用户名和密码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(BusiUtil.getLoginUser() != null);

		// The new fields still hold abcdef; only the old password changes, and success finishes
		// the screen, logs the user out and opens the login screen.
		type(change, R.id.old_login_pwd, "123456");
		change.findViewById(R.id.change_pwd_btn).performClick();
		waitUntil(change::isFinishing);
		assertEquals("恭喜你!密码修改成功", ShadowToast.getTextOfLatestToast());
		assertNull(BusiUtil.getLoginUser());
		started(LoginMainActivity.class);
		// Logging in with the new password proves the server stored the change.
		login("zhangsan", "abcdef");
		waitUntil(() -> BusiUtil.getLoginUser() != null);
	}

	@Test
	public void aboutUsShowsTheArticleWithoutItsFirstParagraph() {
		GuanyuWomenActivity about = click(settings(), R.id.guan_yu_quan_qiu_gou, GuanyuWomenActivity.class);
		WebView web = (WebView) about.findViewById(R.id.guanyu_women_web);
		// The page text arrives asynchronously through loadDataWithBaseURL; the html must open
		// with the heading followed directly by the paragraph beginning with the store name, and
		// end with an empty paragraph.
		waitUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
		String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
		assertTrue(html.startsWith("<h3>关于我们</h3><p>欧博商城"));
		assertTrue(html.endsWith("</p><p></p>"));
	}
}
