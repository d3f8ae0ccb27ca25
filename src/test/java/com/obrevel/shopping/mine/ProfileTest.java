/*
 * Tests GRZLActivity, the profile screen, for zhangsan. Text fields change through a dialog with
 * an add_text box and an ok button, which edit drives; sex uses a dialog choice and birthday a
 * DatePickerDialog. Each change is checked on screen, then all of them together against the users
 * row and the in-memory login user. The avatar test follows gallery or camera, then the crop
 * request, then the upload, and waitForImage watches ImageLoader's pending address for the view to
 * confirm the new image is in use; the QR card test waits for its image to load and decodes it
 * with scan.
 */
package com.obrevel.shopping.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.alibaba.fastjson.JSONObject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.obrevel.shopping.host.AppTestCase;
import com.obrevel.shopping.main.controller.MineActivity;
import com.obrevel.shopping.main.controller.R;
import com.obrevel.shopping.mine.view.EWMMPActiivty;
import com.obrevel.shopping.mine.view.GRZLActivity;
import com.obrevel.shopping.utils.BusiUtil;

/** Jobs M2-M4: profile fields, the avatar (camera or gallery, then crop, then upload) and the QR card. */
public class ProfileTest extends AppTestCase {

	private static GRZLActivity profile() {
		loginZhangsan();
		return click(Robolectric.buildActivity(MineActivity.class).setup().get(), R.id.mine_title, GRZLActivity.class);
	}

	/** Opens the row's input dialog, types the value and confirms. */
	private static void edit(Activity screen, int row, String value) {
		screen.findViewById(row).performClick();
		((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.add_text)).setText(value);
		// Confirms through the dialog's ok button; a refused value leaves the dialog open, as the
		// empty-input test checks.
		clickInDialog(R.id.ok);
	}

	/** Waits until the image loader is loading an address that starts with the prefix into the view. */
	private static void waitForImage(ImageView view, String prefix) {
		// String.valueOf turns a null address into the text null, so a view with no load pending
		// simply fails the prefix check.
		waitUntil(() -> String.valueOf(ImageLoader.getInstance().getLoadingUriForView(view)).startsWith(prefix));
	}

	@Test
	public void profileFieldsAreSavedOneAtATime() {
		GRZLActivity screen = profile();
		assertEquals("张三", text(screen, R.id.real_name));
		assertEquals("男", text(screen, R.id.user_sex));
		assertEquals("1990-05-12", text(screen, R.id.brithday));
		edit(screen, R.id.mine_name, "张三丰");
		waitUntil(() -> text(screen, R.id.real_name).equals("张三丰"));
		assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
		screen.findViewById(R.id.mine_sex).performClick();
		clickInDialog(R.id.add_sex_girl);
		waitUntil(() -> text(screen, R.id.user_sex).equals("女"));
		screen.findViewById(R.id.mine_brithday).performClick();
		DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// DatePicker months are zero-based: month 2 is March, shown as 1991-03-5 with the day not
		// padded.
		date.updateDate(1991, 2, 5);
		date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitUntil(() -> text(screen, R.id.brithday).equals("1991-03-5"));
		edit(screen, R.id.mine_phone, "13912345678");
		waitUntil(() -> text(screen, R.id.cell_num).equals("13912345678"));
		edit(screen, R.id.mine_weixin_account, "zs_new");
		waitUntil(() -> text(screen, R.id.weixin_num).equals("zs_new"));
		edit(screen, R.id.mine_qq_account, "123456");
		waitUntil(() -> text(screen, R.id.qq_num).equals("123456"));
		edit(screen, R.id.mine_write_text, "天天向上");
		waitUntil(() -> text(screen, R.id.gexinqianming_text).equals("天天向上"));

		JSONObject user = row("users", "userName", "zhangsan");
		// gender 2 matches the girl choice, and the signature is stored in feedConfig.
		assertEquals("张三丰|2|1991-03-5|13912345678|zs_new|123456|天天向上", user.getString("realName") + "|" + user.getString("gender") + "|"
				+ user.getString("birthday") + "|" + user.getString("phoneMob") + "|" + user.getString("imWechat") + "|"
				+ user.getString("imQq") + "|" + user.getString("feedConfig"));
		assertEquals("张三丰", BusiUtil.getLoginUser().getRealName());
	}

	@Test
	public void aUserWithNoGenderSeesItUnfilled() {
		loginZhangsan();
		// Clearing the gender on the in-memory user before the screen opens makes it show the
		// not-filled text.
		BusiUtil.getLoginUser().setGender(null);
		GRZLActivity screen = Robolectric.buildActivity(GRZLActivity.class).setup().get();
		assertEquals("还未填写", text(screen, R.id.user_sex));
	}

	@Test
	public void emptyInputBadPhoneAndBadQqAreNotSent() {
		GRZLActivity screen = profile();
		// An empty name is refused with a toast, and the dialog stays open.
		edit(screen, R.id.mine_name, "");
		assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		// A ten-digit phone and a four-digit QQ are refused, each with its own toast.
		edit(screen, R.id.mine_phone, "1380013800");
		assertEquals("请输入内容不合法", ShadowToast.getTextOfLatestToast());
		edit(screen, R.id.mine_qq_account, "1234");
		assertEquals("请输入正确格式", ShadowToast.getTextOfLatestToast());
		// 12345a is refused too; the QQ shown stays 10001, and the row still holds the original
		// name, phone and QQ.
		edit(screen, R.id.mine_qq_account, "12345a");
		assertEquals("10001", text(screen, R.id.qq_num));
		JSONObject user = row("users", "userName", "zhangsan");
		assertEquals("张三|13800138000|10001", user.getString("realName") + "|" + user.getString("phoneMob") + "|" + user.getString("imQq"));
	}

	@Test
	public void avatarFromTheCameraOrGalleryIsCroppedAndUploaded() {
		// The camera path runs with external storage reported as mounted.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		GRZLActivity screen = profile();
		screen.findViewById(R.id.mine_tupian_change).performClick();
		clickInDialog(R.id.add_card_pic);
		Intent gallery = shadowOf(screen).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, gallery.getAction());
		Uri picked = Uri.parse("content://media/external/images/media/7");
		shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picked));
		// A gallery pick is passed on to crop, with the picked content address as the crop's data.
		assertEquals(picked, shadowOf(screen).getNextStartedActivityForResult().intent.getData());

		screen.findViewById(R.id.mine_tupian_change).performClick();
		clickInDialog(R.id.add_camera);
		Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		// The camera returns no data; the crop request uses instead the EXTRA_OUTPUT address the
		// camera was given.
		shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
		Intent crop = shadowOf(screen).getNextStartedActivityForResult().intent;
		assertEquals("com.android.camera.action.CROP", crop.getAction());
		assertEquals(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT), crop.getData());
		Bitmap cropped = Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888);
		// The crop result carries a 150x150 bitmap in the data extra, which the screen writes out
		// and uploads.
		shadowOf(screen).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", cropped));

		// Portrait names begin with portrait_1_ for user 1; the upload shows both in the view
		// loading from that address and in the users row storing the same path.
		waitForImage((ImageView) screen.findViewById(R.id.touxian), "http://pic.shop.example/A/portrait_1_");
		File head = new File("/sdcard/myHead/head.jpg");
		assertTrue(head.length() > 0);
		assertTrue(row("users", "userName", "zhangsan").getString("portrait").startsWith("A/portrait_1_"));
		// Deletes the written head file so later tests start without it.
		head.delete();
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void qrCardShowsTheUsersCode() {
		EWMMPActiivty card = click(profile(), R.id.mine_erweima, EWMMPActiivty.class);
		ImageView img = (ImageView) card.findViewById(R.id.mine_erweima_img);
		waitForImage(img, "http://pic.shop.example/Q/card_1.png");
		// No pending load means the image has been set, so scan reads the finished code.
		waitUntil(() -> ImageLoader.getInstance().getLoadingUriForView(img) == null);
		// The card encodes the member card address for user id 1.
		assertEquals("http://m.shop.example/member/card?userId=1", scan(img));
	}
}
