/*
 * Shows the logged-in user's profile, read from BusiUtil.getLoginUser(), and lets each row be
 * edited through a small dialog that sends a key and a value to GRZLPresenter.updateUserInfo. The
 * presenter reports back through the IGRZLView methods: renderGRZLContentView updates both the
 * label and the cached login user, and renderGRZLContentDefView shows a message. A new avatar is
 * taken from the camera (request 2) or the gallery (request 1). It then goes through the system
 * cropper (request 3), is saved as a JPEG under path, and that file path is handed to the
 * presenter. The presenter's URL is then displayed by renderGRZLContentTouxianView.
 */
package com.obrevel.shopping.mine.view;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager.LayoutParams;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.obrevel.shopping.common.WzActivity;
import com.obrevel.shopping.main.controller.R;
import com.obrevel.shopping.mine.presenter.GRZLPresenter;
import com.obrevel.shopping.utils.BusiUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One click listener serves every profile row, and onClick dispatches on the view id; implementing
 * IGRZLView lets the presenter built in onCreate call back into this screen.
 */
public class GRZLActivity extends WzActivity implements OnClickListener,IGRZLView{

	private LinearLayout activity_back;
	private RelativeLayout mine_erweima;//商城二维码
	private ImageView touxian;//头像
	private TextView user_name;
	private TextView real_name;
	private TextView user_sex;
	private TextView brithday;
	private TextView cell_num;
	private TextView weixin_num;
	private TextView qq_num;
	private RelativeLayout mine_sex;
	private RelativeLayout mine_account;
	private RelativeLayout mine_name;
	private RelativeLayout mine_brithday;
	private RelativeLayout mine_phone;
	private RelativeLayout mine_weixin_account;//微信
	private RelativeLayout mine_qq_account;//QQ号码
	private RelativeLayout mine_write_text;//个性签名
	private TextView gexinqianming_text;//个性签名Text显示
	private RelativeLayout mine_tupian_change;//点击修改图片

	/**
	 * Reassigned to the current time whenever the birthday dialog is built, so the picker starts
	 * on today rather than on the stored birthday.
	 */
	private Calendar c = null;
	/**
	 * Id passed to showDialog in onClick and matched in onCreateDialog; both places must use the
	 * same value.
	 */
	private static final int ONE_DATE_DIALOG = 0;
	/**
	 * Static and shared by all instances; onClick sets it to 1 (name), 2 (WeChat) or 3 (signature)
	 * just before showAddDialog, whose parameter of the same name shadows this field.
	 */
	private static int flag = 0;
	/**
	 * Directory the cropped avatar is written to in setPicToView; onActivityResult builds the
	 * upload path from the same value, so the two must stay in agreement.
	 */
	private
	static String path = "/sdcard/myHead/";//sd路径

	/**
	 * Holds the most recent bitmap returned by the cropper.
	 */
	private Bitmap head;//头像Bitmap
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shezhi_oneziliao);
		// The presenter must exist before any dialog listener can fire; views are looked up before
		// listeners are attached, so setListener never sees a null field.
		presenter = new GRZLPresenter(this);
		findViewById();
		setListener();
		initView();
	}
	
	@Override
	protected void findViewById() {
		activity_back = (LinearLayout) findViewById(R.id.activity_back);
		mine_erweima = (RelativeLayout) findViewById(R.id.mine_erweima);
		touxian = (ImageView) findViewById(R.id.touxian);
		user_name = (TextView) findViewById(R.id.user_name);
		real_name = (TextView) findViewById(R.id.real_name);
		user_sex = (TextView) findViewById(R.id.user_sex);
		brithday = (TextView) findViewById(R.id.brithday);
		cell_num = (TextView) findViewById(R.id.cell_num);
		weixin_num = (TextView) findViewById(R.id.weixin_num);
		qq_num = (TextView) findViewById(R.id.qq_num);
		mine_sex = (RelativeLayout) findViewById(R.id.mine_sex);
		mine_account = (RelativeLayout) findViewById(R.id.mine_account);
		mine_name = (RelativeLayout) findViewById(R.id.mine_name);
		mine_brithday = (RelativeLayout) findViewById(R.id.mine_brithday);
		mine_phone = (RelativeLayout) findViewById(R.id.mine_phone);
		mine_weixin_account = (RelativeLayout) findViewById(R.id.mine_weixin_account);
		mine_qq_account = (RelativeLayout) findViewById(R.id.mine_qq_account);
		mine_write_text = (RelativeLayout) findViewById(R.id.mine_write_text);
		gexinqianming_text = (TextView) findViewById(R.id.gexinqianming_text);
		mine_tupian_change = (RelativeLayout) findViewById(R.id.mine_tupian_change);
	}

	@Override
	protected void setListener() {
		activity_back.setOnClickListener(this);
		mine_erweima.setOnClickListener(this);
		mine_sex.setOnClickListener(this);
		mine_account.setOnClickListener(this);
		mine_name.setOnClickListener(this);
		mine_brithday.setOnClickListener(this);
		mine_phone.setOnClickListener(this);
		mine_weixin_account.setOnClickListener(this);
		mine_qq_account.setOnClickListener(this);
		mine_write_text.setOnClickListener(this);
		mine_tupian_change.setOnClickListener(this);
	}

	@Override
	protected void initView() {
		initBackView();//初始化出入口
		initPopwindow();
		// The portrait is loaded only when getPortrait() is non-empty, but the URL actually
		// displayed comes from getPortraitEx().
		if(!TextUtils.isEmpty(BusiUtil.getLoginUser().getPortrait())){
			ImageLoader.getInstance().displayImage(BusiUtil.getLoginUser().getPortraitEx(), touxian);
		}
		user_name.setText(BusiUtil.getLoginUser().getUserName());
		// Each field below shows the placeholder "还未填写" when the stored value is null or empty.
		if(BusiUtil.getLoginUser().getRealName() != null && !BusiUtil.getLoginUser().getRealName().equals("")){
			real_name.setText(BusiUtil.getLoginUser().getRealName());
		}else {
			real_name.setText("还未填写");
		}

		// Gender is stored as a code: "0" secret, "1" male, "2" female. Any other non-empty code,
		// such as "3", matches no branch and leaves the label's layout text unchanged.
		if("0".equals(BusiUtil.getLoginUser().getGender())) {
			user_sex.setText("保密");
		}else if("1".equals(BusiUtil.getLoginUser().getGender())) {
			user_sex.setText("男");
		}else if("2".equals(BusiUtil.getLoginUser().getGender())) {
			user_sex.setText("女");
		}else if(BusiUtil.getLoginUser().getGender() == null || BusiUtil.getLoginUser().getGender().equals("")) {
			user_sex.setText("还未填写");
		}

		if(BusiUtil.getLoginUser().getBirthday() != null && !BusiUtil.getLoginUser().getBirthday().equals("")){
			brithday.setText(BusiUtil.getLoginUser().getBirthday());
		}else {
			brithday.setText("还未填写");
		}

		if(BusiUtil.getLoginUser().getPhoneMob() != null && BusiUtil.getLoginUser().getPhoneMob().length()>0 ){
			cell_num.setText(BusiUtil.getLoginUser().getPhoneMob());
		}else {
			cell_num.setText("还未填写");
		}

		if(BusiUtil.getLoginUser().getImWechat() != null && BusiUtil.getLoginUser().getImWechat().length()>0 ){
			weixin_num.setText(BusiUtil.getLoginUser().getImWechat());
		}else {
			weixin_num.setText("还未填写");
		}


		if(BusiUtil.getLoginUser().getImQq() != null && BusiUtil.getLoginUser().getImQq().length()>0 ){
			qq_num.setText(BusiUtil.getLoginUser().getImQq());
		}else {
			qq_num.setText("还未填写");
		}

		if(BusiUtil.getLoginUser().getFeedConfig() != null && BusiUtil.getLoginUser().getFeedConfig().length() >0 ){
			gexinqianming_text.setText(BusiUtil.getLoginUser().getFeedConfig());
		}else{
			gexinqianming_text.setText("还未填写");
		}
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_back://出入口
			GRZLActivity.this.finish();
			break;
		case R.id.mine_tupian_change:// 点击修改头像
			showChangeTuPianDialog("修改头像");
			break;
		case R.id.mine_name://点击修改姓名
			flag = 1;
			showAddDialog("修改姓名",flag);
			break;
		case R.id.mine_sex://点击修改性别
			showChangeSexDialog("修改性别");
			break;
		case R.id.mine_brithday:// 点击修改生日
			// The Activity's managed-dialog mechanism calls onCreateDialog with this id the first
			// time and reuses the dialog afterwards.
			showDialog(ONE_DATE_DIALOG);
			break;
		case R.id.mine_phone://点击修改移动电话
			showPhoneAddDialog("修改电话");
			break;
		case R.id.mine_weixin_account://点击修改微信账号
			flag = 2;
			showAddDialog("修改微信账号",flag);
			break;
		case R.id.mine_qq_account://点击修改QQ账号
			showQQAddDialog("修改QQ账号");
			break;
		case R.id.mine_erweima://商城二维码
			Intent erweimaIntent = new Intent(GRZLActivity.this, EWMMPActiivty.class);
			GRZLActivity.this.startActivity(erweimaIntent);
			break;
		case R.id.mine_write_text://修改个性签名

			flag = 3;
			showAddDialog("修改个性签名",flag);
			break;
		default:
			break;
		}
	}

	/**
	 * Assigned in onCreate before any listener is attached, so click handlers can use it without a
	 * null check.
	 */
	private GRZLPresenter presenter = null;
	@Override
	public void renderGRZLContentView(String key, String value) {

		// Keys are compared case-insensitively and match the strings this screen passes to
		// updateUserInfo. Writing the value into the cached login user keeps it in step with the
		// label, so later screens show the new value.
		if("realName".equalsIgnoreCase(key)){
			real_name.setText(value);
			BusiUtil.getLoginUser().setRealName(value);
		}else if("gender".equalsIgnoreCase(key)){
			// Only "0" and "1" are mapped explicitly; every other value, for example "5", is shown
			// as 女.
			user_sex.setText("0".equalsIgnoreCase(value) ? "保密" : "1".equalsIgnoreCase(value) ? "男":"女");
			BusiUtil.getLoginUser().setGender(value);
		}else if("birthday".equalsIgnoreCase(key)){
			brithday.setText(value);
			BusiUtil.getLoginUser().setBirthday(value);
		} else if("phoneMob".equalsIgnoreCase(key)){
			cell_num.setText(value);
			BusiUtil.getLoginUser().setPhoneMob(value);
		} else if("imWechat".equalsIgnoreCase(key)){
			weixin_num.setText(value);
			BusiUtil.getLoginUser().setImWechat(value);
		} else if("imQq".equalsIgnoreCase(key)){
			qq_num.setText(value);
			BusiUtil.getLoginUser().setImQq(value);
		} else if("feedConfig".equalsIgnoreCase(key)){
			gexinqianming_text.setText(value);
			BusiUtil.getLoginUser().setFeedConfig(value);

		}
		// The toast appears for every call, including a key that matches none of the branches.
		Toast.makeText(getApplicationContext(), "修改成功", Toast.LENGTH_SHORT).show();





	}

	@Override
	public void renderGRZLContentDefView(String msg) {
		Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
	}

	// 更改头像选项选择
	private void showChangeTuPianDialog(String msg){
		// All dialogs on this screen follow the same pattern: a styled Dialog, a layout, a title,
		// click handlers, then show() and a width set to 75% of the screen.
		final Dialog deleteDialog = new Dialog(GRZLActivity.this, R.style.MyDialogStyle);
		deleteDialog.setContentView(R.layout.person_add_touxian);
		TextView title = (TextView) deleteDialog.findViewById(R.id.title);
		title.setText(msg);
		//拍照
		deleteDialog.findViewById(R.id.add_camera).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent2 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				// 下面这句指定调用相机拍照后的照片存储的路径
				intent2.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "head.jpg")));
				startActivityForResult(intent2, 2);
				deleteDialog.cancel();
			}
		});
		//打开相册
		deleteDialog.findViewById(R.id.add_card_pic).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent1 = new Intent(Intent.ACTION_PICK, null);
				intent1.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,"image/*");  
				// Request code 1 is handled in onActivityResult, where the picked image's Uri goes
				// to cropPhoto.
				startActivityForResult(intent1, 1);
				deleteDialog.cancel();
			}
		});

		deleteDialog.show();
		LayoutParams params = deleteDialog.getWindow().getAttributes();
		//设置宽度
		params.width = (int) (getWindowManager().getDefaultDisplay().getWidth()*0.75);

		deleteDialog.getWindow().setAttributes(params);

	}

	// 修改性别
	private void showChangeSexDialog(String msg){
		final Dialog deleteDialog = new Dialog(GRZLActivity.this, R.style.MyDialogStyle);
		deleteDialog.setContentView(R.layout.person_add_sex);
		TextView title = (TextView) deleteDialog.findViewById(R.id.title);
		title.setText(msg);
		//男
		deleteDialog.findViewById(R.id.add_sex_boy).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// These codes must match the mapping in initView and renderGRZLContentView: 1
				// male, 2 female, 0 secret.
				presenter.updateUserInfo("gender",String.valueOf(1));
				deleteDialog.cancel();
			}
		});
		//女
		deleteDialog.findViewById(R.id.add_sex_girl).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				presenter.updateUserInfo("gender",String.valueOf(2));
				deleteDialog.cancel();
			}
		});
		//保密
		deleteDialog.findViewById(R.id.add_sex_secrt).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				presenter.updateUserInfo("gender",String.valueOf(0));
				deleteDialog.cancel();
			}
		});
		deleteDialog.show();
		LayoutParams params = deleteDialog.getWindow().getAttributes();
		//设置宽度
		params.width = (int) (getWindowManager().getDefaultDisplay().getWidth()*0.75);

		deleteDialog.getWindow().setAttributes(params);


	}

	// 修改姓名、微信账号、个性签名
	private void showAddDialog(String msg,final  int flag){

		final Dialog deleteDialog = new Dialog(GRZLActivity.this, R.style.MyDialogStyle);
		deleteDialog.setContentView(R.layout.person_add_puplic);
		TextView title_name = (TextView) deleteDialog.findViewById(R.id.title_name);
		title_name.setText(msg);
		//确定
		deleteDialog.findViewById(R.id.ok).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The field is read at click time, so the value is whatever the user typed before
				// pressing OK.
				EditText text  = (EditText) deleteDialog.findViewById(R.id.add_text);
				String add_text = text.getText().toString();
				// Empty input keeps the dialog open with a prompt. Any other text closes it,
				// including text made only of spaces.
				if(!add_text.equals("")){
					// The captured flag picks the profile key. A value outside 1–3 sends nothing,
					// but the dialog still closes.
					if(flag == 1){//修改姓名
						presenter.updateUserInfo("realName", add_text);
					}
					if(flag == 2){//修改微信账号
						presenter.updateUserInfo("imWechat", add_text);
					}
					if(flag == 3){//修改个性签名
						presenter.updateUserInfo("feedConfig", add_text);
					}
					deleteDialog.cancel();
				}else{
					Toast.makeText(getApplicationContext(), "请输入内容", Toast.LENGTH_SHORT).show();
				}

			}
		});
		//取消
		deleteDialog.findViewById(R.id.cancel).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				deleteDialog.cancel();
			}
		});
		deleteDialog.show();
		LayoutParams params = deleteDialog.getWindow().getAttributes();
		//设置宽度
		params.width = (int) (getWindowManager().getDefaultDisplay().getWidth()*0.75);

		deleteDialog.getWindow().setAttributes(params);

	}
	// 修改电话弹窗
	private void showPhoneAddDialog(String msg){
		final Dialog deleteDialog = new Dialog(GRZLActivity.this, R.style.MyDialogStyle);
		deleteDialog.setContentView(R.layout.person_add_puplic);
		TextView title_name = (TextView) deleteDialog.findViewById(R.id.title_name);
		title_name.setText(msg);
		//确定
		deleteDialog.findViewById(R.id.ok).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				EditText text  = (EditText) deleteDialog.findViewById(R.id.add_text);
				String add_text = text.getText().toString();
				if(!add_text.equals("")){
					// Input that fails BusiUtil.isMobileNO shows an error toast; the dialog closes
					// either way.
					if(BusiUtil.isMobileNO(add_text)){
						presenter.updateUserInfo("phoneMob", add_text);
					}else{
						Toast.makeText(getApplicationContext(), "请输入内容不合法", Toast.LENGTH_SHORT).show();
					}
					deleteDialog.cancel();
				}else{
					Toast.makeText(getApplicationContext(), "请输入内容", Toast.LENGTH_SHORT).show();
				}

			}
		});
		//取消
		deleteDialog.findViewById(R.id.cancel).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				deleteDialog.cancel();
			}
		});
		deleteDialog.show();
		LayoutParams params = deleteDialog.getWindow().getAttributes();        
		//设置宽度
		params.width = (int) (getWindowManager().getDefaultDisplay().getWidth()*0.75);

		deleteDialog.getWindow().setAttributes(params);

	}
	// 修改QQ弹窗
	private void showQQAddDialog(String msg){
		final Dialog deleteDialog = new Dialog(GRZLActivity.this, R.style.MyDialogStyle);
		deleteDialog.setContentView(R.layout.person_add_puplic);
		TextView title_name = (TextView) deleteDialog.findViewById(R.id.title_name);
		title_name.setText(msg);
		//确定
		deleteDialog.findViewById(R.id.ok).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				EditText text  = (EditText) deleteDialog.findViewById(R.id.add_text);
				String add_text = text.getText().toString();
				if(!add_text.equals("")){
					// Accepts 5 to 13 characters, and "[0-9]*" then requires all of them to be
					// digits. "12345" is sent and "1234" gets the format toast. "12a45" passes the
					// length test but fails the pattern, so the dialog closes with no message.
					if(add_text.length() >4 && add_text.length() <14){
						Pattern p = Pattern.compile("[0-9]*"); 
						Matcher m = p.matcher(add_text); 
						if(m.matches()){
							presenter.updateUserInfo("imQq", add_text);
						}
					}else{
						Toast.makeText(getApplicationContext(), "请输入正确格式", Toast.LENGTH_SHORT).show();
					}
					deleteDialog.cancel();
				}else{
					Toast.makeText(getApplicationContext(), "请输入内容", Toast.LENGTH_SHORT).show();
				}

			}
		});
		//取消
		deleteDialog.findViewById(R.id.cancel).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				deleteDialog.cancel();
			}
		});
		deleteDialog.show();
		LayoutParams params = deleteDialog.getWindow().getAttributes();        
		//设置宽度
		params.width = (int) (getWindowManager().getDefaultDisplay().getWidth()*0.75);

		deleteDialog.getWindow().setAttributes(params);

	}

	//选择生日
	@Override
	protected Dialog onCreateDialog(int id){
		Dialog dialog = null;
		switch (id) {
		case ONE_DATE_DIALOG:
			// Three fields of the current time seed the picker's year, month and day.
			c = Calendar.getInstance();
			dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
				public void onDateSet(DatePicker dp, int year, int month, int dayOfMonth) {
					// DatePicker months are zero-based, so 1 is added and values below 10 are
					// zero-padded: month 0 becomes "01" and month 10 becomes "11". The day is not
					// padded, so day 7 stays "7".
					String date = new StringBuilder().append(year).append("-").append((month + 1<10?"0"+(month+1):(month+1))).append("-").append(dayOfMonth).toString();
					presenter.updateUserInfo("birthday",date);
				}

			}, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));

			break;
		}
		return dialog;
	};


	// 处理相册、拍照和裁剪返回的数据
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request codes: 1 is the gallery pick, 2 the camera capture, 3 the crop result; 1 and 2
		// both lead into cropPhoto, which starts request 3.
		switch (requestCode) {
		case 1:
			if(resultCode == RESULT_OK){  
				//从相册返回的数据  
				Uri uri = data.getData();
				cropPhoto(uri);//调用cropPhoto()方法对图片进行裁剪 
			}  
			break;
		case 2:
			//照相机返回
			if(resultCode == RESULT_OK){
				// Rebuilds the same file the camera intent was told to write to.
				File temp =new File(Environment.getExternalStorageDirectory()+"/head.jpg");  
				cropPhoto(Uri.fromFile(temp));
			}
			break;

		case 3:
			//从剪切图片返回的数据  
			if(data != null){  
				head = (Bitmap)data.getExtras().getParcelable("data");  
				if(head != null){
					// The bitmap is written to disk before the path is passed to the presenter, so
					// the file is in place when the presenter receives it.
					setPicToView(head);//保存在SD卡中  
					//提交头像
					presenter.getMineConetTouxian(path+"head.jpg");
				}  
			}  
			break;
		default:
			break;
		}
		// The superclass also receives every result, including the codes this method handles.
		super.onActivityResult(requestCode, resultCode, data);
	}

	//调用系统裁剪
	public void cropPhoto(Uri uri){  
		// Asks the system cropper for a 1:1 crop scaled to 150×150 pixels. "return-data" puts the
		// bitmap itself in the result's "data" extra, which request 3 reads.
		Intent intent = new Intent("com.android.camera.action.CROP");  
		intent.setDataAndType(uri, "image/*");  
		intent.putExtra("crop", "true");  
		//裁剪比例和输出尺寸
		intent.putExtra("aspectX", 1);  
		intent.putExtra("aspectY", 1);  
		intent.putExtra("outputX", 150);  
		intent.putExtra("outputY", 150);  
		//返回数据  
		intent.putExtra("return-data", true);  
		startActivityForResult(intent, 3);   
	}

	//保存在SD卡中
	private void setPicToView(Bitmap mBitmap){  
		// When external storage is not mounted, nothing is written and the method returns quietly.
		String sdStatus = Environment.getExternalStorageState();  
		if (!sdStatus.equals(Environment.MEDIA_MOUNTED)) {  
			return;  
		}  
		FileOutputStream out = null;  
		File file = new File(path);  
		// mkdirs creates path and any missing parents; its result is ignored, and an existing
		// directory is fine.
		file.mkdirs();
		String fileName = path + "head.jpg";
		try {  
			out = new FileOutputStream(fileName);  
			// Writes at JPEG quality 100 to path + "head.jpg", replacing any earlier avatar file.
			mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
		} catch (FileNotFoundException e) {  
			e.printStackTrace();  
		} finally {  
			// Flush and close run in finally, so the stream is released even if compression
			// throws.
			try {  
				if(out != null){
					out.flush();  
					out.close();
				}
			} catch (IOException e) {  
				e.printStackTrace();  
			}  
		}  
	}

	@Override
	public void renderGRZLContentTouxianView(String url) {
		// A null URL leaves the current avatar on screen.
		if(url !=null ){
			ImageLoader.getInstance().displayImage(url, touxian);
		}

	}
}
