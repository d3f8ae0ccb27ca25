/*
 * Withdrawal screen: it loads the withdrawable amount through DjzxPresenter, shows a code image,
 * and validates the entered code and amount before submitting them. renderTXJiemianView stores the
 * loaded amount in withdraw, which the submit checks compare against. After a submit, success
 * reloads the amount, and both outcomes reload the code image.
 */
package com.obrevel.shopping.mine.weibusiness.view;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.obrevel.shopping.common.WzActivity;
import com.obrevel.shopping.main.controller.R;
import com.obrevel.shopping.mine.weibusiness.bean.WebDjzxIndexVo;
import com.obrevel.shopping.mine.weibusiness.bean.WebTXVo;
import com.obrevel.shopping.mine.weibusiness.bean.YzmPayRecord;
import com.obrevel.shopping.mine.weibusiness.presenter.DjzxPresenter;
import com.obrevel.shopping.utils.BusiUtil;

import java.util.List;

/**
 * 微商提现
 */
public class TixianActivity extends WzActivity implements IDjzxView {
	private Button yonjin_tixian_btn;
	private DjzxPresenter presenter = null;
	private EditText yj_input_yzm;
	private EditText yj_input_jine;
	private TextView tixian_alear;
	private TextView yj_tx_yue;
	private ImageView yj_yzm_img;
	private TextView yj_yanzhenma_change_btn;
	/**
	 * Withdrawable amount from the latest renderTXJiemianView; it stays 0.0 until that response
	 * arrives, so any submit before then is refused by the withdraw check.
	 */
	private double withdraw;
	private double baseBalance;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.weishan_tixian);
		presenter = new DjzxPresenter(this);
		presenter.doTXInternet();
		findViewById();
		setListener();
		initView();
	}

	@Override
	protected void findViewById() {
		this.yj_tx_yue = (TextView) findViewById(R.id.yj_tx_yue);
		this.yj_yzm_img = (ImageView) findViewById(R.id.yj_yzm_img);
		this.tixian_alear = (TextView) findViewById(R.id.tixian_alear);
		this.yj_yanzhenma_change_btn = (TextView) findViewById(R.id.yj_yanzhenma_change_btn);
		this.yonjin_tixian_btn = (Button) findViewById(R.id.yonjin_tixian_btn);
		this.yj_input_yzm = (EditText) findViewById(R.id.yj_input_yzm);
		this.yj_input_jine = (EditText) findViewById(R.id.yj_input_jine);
	}

	@Override
	protected void setListener() {
		yj_yanzhenma_change_btn.setOnClickListener(this);
		yonjin_tixian_btn.setOnClickListener(this);
	}

	@Override
	protected void initView() {
		initBackView();
		initPopwindow();
		// The token ties the image to the logged-in user, and the millisecond timestamp makes
		// every URL unique, so ImageLoader fetches a new image rather than a cached one.
		ImageLoader.getInstance().displayImage("https://m.mall.example/preferen/myWdCode?token=" + BusiUtil.getLoginUser().getToken() + "&rand=" + System.currentTimeMillis(), yj_yzm_img);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
			case R.id.yj_yanzhenma_change_btn:
				ImageLoader.getInstance().displayImage("https://m.mall.example/preferen/myWdCode?token=" + BusiUtil.getLoginUser().getToken() + "&rand=" + System.currentTimeMillis(), yj_yzm_img);
				break;
			case R.id.yonjin_tixian_btn:
				String input_yzm = yj_input_yzm.getText().toString();
				String input_jine = yj_input_jine.getText().toString();
				String balance = yj_tx_yue.getText().toString();
				// Checks run in order and stop at the first failure, each with its own toast: code
				// present, amount a plain decimal, withdraw positive, amount not above withdraw;
				// only input passing all four is submitted.
				if (input_yzm.equals("") || input_yzm == null) {
					Toast.makeText(getApplicationContext(), "请输入验证码", Toast.LENGTH_SHORT).show();
				} else if (input_jine.equals("") || input_jine == null || !input_jine.matches("\\d+\\.?\\d*|\\.\\d+")) {
					Toast.makeText(getApplicationContext(), "请输入你可以提现的金额", Toast.LENGTH_SHORT).show();
				} else if (withdraw <=0) {//等于0的话就是空的
					Toast.makeText(getApplicationContext(), "快去赚更多的钱来提现吧", Toast.LENGTH_SHORT).show();
				} else if (Double.parseDouble(input_jine) > withdraw) {
					Toast.makeText(getApplicationContext(), "提现金额大于你的提现值了，可以去赚更多的钱来提取你想要的提现值", Toast.LENGTH_SHORT).show();
				} 
				else {
					presenter.doTXTJInternet(input_jine, input_yzm);
				}
				break;
		}
	}

	@Override
	public void renderDJZXIndexView(WebDjzxIndexVo djzx) { 
		
	}

	@Override
	public void renderYJListView(List<YzmPayRecord> datalist) { 
	}

	@Override
	public void renderTXJiemianView(WebTXVo tx) {
		if (tx != null) {
			// Both fields must be numeric strings; parseDouble throws NumberFormatException on
			// null or other text.
			withdraw = Double.parseDouble(tx.getWithdraw());//提现金额
			baseBalance = Double.parseDouble(tx.getBaseBalance());//最低提现金额
			yj_tx_yue.setText(tx.getWithdraw() + "元");
			// A non-positive amount reveals the notice, quoting the base balance text from the
			// same response as the threshold.
			if (Double.parseDouble(tx.getWithdraw()) <= 0) {
				tixian_alear.setVisibility(View.VISIBLE);
				tixian_alear.setText("账户余额小于" + tx.getBaseBalance() + "元不能提现哦");
			}
		}
	}

	@Override
	public void renderYanZhenMaView(ImageView img) { 
	}

	@Override
	public void renderTiXianSucView(String msg) { 
		// Reloading the amount keeps withdraw in step with the new balance before the next submit
		// is checked.
		presenter.doTXInternet();
		Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
		ImageLoader.getInstance().displayImage("https://m.mall.example/preferen/myWdCode?token=" + BusiUtil.getLoginUser().getToken() + "&rand=" + System.currentTimeMillis(), yj_yzm_img);
	}

	@Override
	public void renderTiXianDefView(String msg) {
		Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
		// A failed submit also shows a new code image, so the next attempt uses a fresh one.
		ImageLoader.getInstance().displayImage("https://m.mall.example/preferen/myWdCode?token=" + BusiUtil.getLoginUser().getToken() + "&rand=" + System.currentTimeMillis(), yj_yzm_img);
	}
}
