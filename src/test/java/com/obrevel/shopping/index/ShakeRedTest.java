/*
 * Tests the shake-for-red-packet screen with Robolectric's sensor and media shadows: device adds
 * an accelerometer and lets any sound source play, jolt sends one accelerometer reading to the
 * screen's listeners, and shake advances two seconds of main-looper time for the resulting dialog.
 * The dialog's text and button depend on login state and on the server's data, and a claim is
 * checked in the server's reds and users tables. RedNumPresenter is also driven alone with a view
 * that records whether rendRedNum was called.
 */
package com.obrevel.shopping.index;

import static com.obrevel.shopping.index.IndexScreens.homeTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.List;
import java.util.concurrent.TimeUnit;

import android.app.Dialog;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.util.ReflectionHelpers;

import com.alibaba.fastjson.JSONObject;
import com.obrevel.shopping.host.AppTestCase;
import com.obrevel.shopping.index.bean.RedNumVo;
import com.obrevel.shopping.index.presenter.RedNumPresenter;
import com.obrevel.shopping.index.view.IShakeRedView;
import com.obrevel.shopping.index.view.ShakeRedActivity;
import com.obrevel.shopping.login.view.LoginMainActivity;
import com.obrevel.shopping.main.controller.R;
import com.obrevel.shopping.mine.view.InviteRedActivity;
import com.obrevel.shopping.utils.BusiUtil;

/** I5: shake the phone for a red packet. */
public class ShakeRedTest extends AppTestCase {

	/** Opens the shake screen from the home tab, with an accelerometer and the shake sound playable. */
	static ShakeRedActivity open() {
		device();
		homeTab().findViewById(R.id.red_packge).performClick();
		return open(ShakeRedActivity.class);
	}

	static void device() {
		SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		// jolt looks up the accelerometer with getDefaultSensor, which finds only sensors added
		// here.
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		// An empty MediaInfo for every source lets ShadowMediaPlayer accept whatever data source
		// the screen plays for its sound.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
	}

	static SensorManager jolt(ShakeRedActivity screen) {
		SensorManager sensors = (SensorManager) screen.getSystemService(Context.SENSOR_SERVICE);
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)).setValues(new float[] { 25, 5, 9.8f }).build());
		return sensors;
	}

	/** Shakes the phone and waits for the dialog that comes 2 s later. */
	static Dialog shake(ShakeRedActivity screen) {
		jolt(screen);
		// idleMainLooper with a duration advances the clock and runs tasks due in that time, here
		// the dialog due 2 s after the jolt.
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		return ShadowDialog.getLatestDialog();
	}

	@Test
	public void aShakeShowsTheChanceAndClaimingItFillsTheWallet() {
		loginZhangsan();
		int had = table("reds").size();
		ShakeRedActivity screen = open();
		// curRed is read by reflection; waiting for it makes sure the screen's packet answer
		// arrived before the shake.
		waitUntil(() -> ReflectionHelpers.<Object>getField(screen, "curRed") != null);
		Dialog dialog = shake(screen);
		assertEquals("¥5.00现金红包", text(dialog.findViewById(R.id.red_package_money)));
		dialog.findViewById(R.id.red_package_receive).performClick();
		assertTrue(screen.isFinishing());
		started(InviteRedActivity.class);
		// The claim adds a row to reds later; the wait compares against the count taken before the
		// test.
		waitUntil(() -> table("reds").size() == had + 1);
		// The new packet is the row at index had, the first past the old end of the table.
		JSONObject user = table("users").getJSONObject(0), red = table("reds").getJSONObject(had);
		assertEquals(2, ((Number) user.get("chances")).intValue());
		assertEquals("5.00", red.get("faceValue"));
		assertEquals(user.get("userId"), red.get("userId"));
	}

	@Test
	public void leavingRightAfterAShakeShowsNoDialogAndStopsListening() {
		device();
		ActivityController<ShakeRedActivity> shake = Robolectric.buildActivity(ShakeRedActivity.class).setup();
		SensorManager sensors = jolt(shake.get());
		shake.get().onBackPressed();
		// Going through pause, stop and destroy before the 2 s pass means the pending dialog must
		// be dropped and the listener removed.
		shake.pause().stop().destroy();
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		assertNull(ShadowDialog.getLatestDialog());
		// mShakeListener is read by reflection, so the name must match the screen's field.
		assertFalse(shadowOf(sensors).hasListener(ReflectionHelpers.<SensorEventListener>getField(shake.get(), "mShakeListener")));
	}

	/** The claim's answer reaches the screen: a granted packet, not a refused one. */
	@Test
	public void theClaimsAnswerIsPassedOn() {
		loginZhangsan();
		boolean[] granted = new boolean[1];
		// Only rendRedNum records anything; the other callbacks are left empty.
		RedNumPresenter presenter = new RedNumPresenter(new IShakeRedView() {
			public void rendShakeView(List<RedNumVo> listRed) {}
			public void rendRedNum() { granted[0] = true; }
			public void showProgress() {}
			public void hideProgress() {}
			public void showMessage(String message) {}
			public void reLogin() {}
		});
		// The request for 9 leaves rendRedNum uncalled after settle, while the request for 1
		// reaches it.
		presenter.requestRedNum(9);
		settle();
		assertFalse(granted[0]);
		presenter.requestRedNum(1);
		waitUntil(() -> granted[0]);
	}

	@Test
	public void loggedOutTheShakeOffersAPacketBehindLogin() {
		ShakeRedActivity screen = open();
		Dialog dialog = shake(screen);
		assertEquals("¥300购物红包", text(dialog.findViewById(R.id.red_package_money)));
		dialog.findViewById(R.id.red_package_receive).performClick();
		// The login screen is told where it came from through the tag extra.
		assertEquals("redpackage", started(LoginMainActivity.class).getStringExtra("tag"));
	}

	@Test
	public void noChanceLeftSendsToInviteWithoutAClaim() {
		login("wangwu", "111111");
		waitUntil(() -> BusiUtil.getLoginUser() != null);
		// drain drops the screens logging in started, so later started() checks see only the shake
		// screen's.
		IndexScreens.drain();
		int had = table("reds").size();
		ShakeRedActivity screen = open();
		settle();
		Dialog dialog = shake(screen);
		assertEquals("暂没有红包，邀请好友可领更多", text(dialog.findViewById(R.id.red_package_money)));
		assertEquals("去邀请好友", text(dialog.findViewById(R.id.red_package_receive)));
		dialog.findViewById(R.id.red_package_receive).performClick();
		started(InviteRedActivity.class);
		// Only the invite screen starts and reds keeps its size, so no claim was made.
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		assertEquals(had, table("reds").size());
	}
}
