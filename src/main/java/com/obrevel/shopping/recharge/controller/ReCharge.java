/*
 * Lets a logged-in user pick one of nine fixed top-up amounts and enter an 11-character phone
 * number, then submits the order through ReChargePreseter. randerCheck highlights the chosen
 * button and stores the amount in payIntValue, which the submit handler later reads. onCreate
 * pre-selects 100, so a value is set before any click. When the presenter reports the created
 * order through rendDirectfill, the activity opens PaySwitchActivity and passes the order number
 * and amount packed into one string extra.
 */
package com.obrevel.shopping.recharge.controller;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obrevel.shopping.common.WzActivity;
import com.obrevel.shopping.login.view.LoginMainActivity;
import com.obrevel.shopping.main.controller.R;
import com.obrevel.shopping.pay.view.PaySwitchActivity;
import com.obrevel.shopping.recharge.presenter.ReChargePreseter;
import com.obrevel.shopping.recharge.view.IReChargeView;
import com.obrevel.shopping.utils.BusiUtil;

import java.math.BigDecimal;

/**
* @ClassName ReCharge 
* 缴费功能<br/>
*/
public class ReCharge extends WzActivity implements View.OnClickListener,IReChargeView{
	
	private RelativeLayout directfill_pay; //提交订单
	
    private Button recahrge_btn_10;
		
	private Button recahrge_btn_20; 
	
	private Button recahrge_btn_30; 
	
	private Button recahrge_btn_50; 
	
	private Button recahrge_btn_100; 
	
	private Button recahrge_btn_200; 
	
	private Button recahrge_btn_300; 
	
	private Button recahrge_btn_500; 
	
	private Button recahrge_btn_1000; 

	private TextView fukuang_btn;  //支付额度
		
	private EditText input_phone_num;  //电话号码
	
	private ReChargePreseter presenter = null; // 缴费功能逻辑
	
	/**
	 * Set only by randerCheck and read on submit; it starts at 0, but initView selects 100 before
	 * the user can click.
	 */
	private int payIntValue = 0; //支付额度
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.recharge);
		// Views must be looked up before setListener attaches handlers to them, or those fields
		// would still be null.
		findViewById();
		setListener();
		presenter = new ReChargePreseter(this);
		initView();
	}

	@Override
	protected void findViewById() {
		directfill_pay = (RelativeLayout) this.findViewById(R.id.directfill_pay);
		recahrge_btn_10 = (Button) this.findViewById(R.id.recahrge_btn_10);
		recahrge_btn_20 = (Button) this.findViewById(R.id.recahrge_btn_20);
		recahrge_btn_30 = (Button) this.findViewById(R.id.recahrge_btn_30);
		recahrge_btn_50 = (Button) this.findViewById(R.id.recahrge_btn_50);
		recahrge_btn_100 = (Button) this.findViewById(R.id.recahrge_btn_100);
		recahrge_btn_200 = (Button) this.findViewById(R.id.recahrge_btn_200);
		recahrge_btn_300 = (Button) this.findViewById(R.id.recahrge_btn_300);
		recahrge_btn_500 = (Button) this.findViewById(R.id.recahrge_btn_500);
		recahrge_btn_1000 = (Button) this.findViewById(R.id.recahrge_btn_1000);
		fukuang_btn = (TextView) this.findViewById(R.id.fukuang_btn);
		input_phone_num = (EditText) this.findViewById(R.id.input_phone_num);
	}

	@Override
	protected void initView() {
		initBackView();
		// Highlights the 100 button and sets payIntValue to 100; the amount label is updated only
		// if the phone field already holds 11 characters.
		randerCheck(100, 100);
	}

	@Override
	protected void setListener() {
		directfill_pay.setOnClickListener(this);
		recahrge_btn_10.setOnClickListener(this);
		recahrge_btn_20.setOnClickListener(this);
		recahrge_btn_30.setOnClickListener(this);
		recahrge_btn_50.setOnClickListener(this);
		recahrge_btn_100.setOnClickListener(this);
		recahrge_btn_200.setOnClickListener(this);
		recahrge_btn_300.setOnClickListener(this);
		recahrge_btn_500.setOnClickListener(this);		
		recahrge_btn_1000.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The base class sees the click first; ids not matched below fall to default and are
		// ignored here.
		super.onClick(v);
		switch (v.getId()) {
		// Each amount button passes its amount twice, once as the button to highlight and once as
		// the value to charge.
		case R.id.recahrge_btn_10:
			randerCheck(10,10);
			break;
		case R.id.recahrge_btn_20:
			randerCheck(20,20);
			break;
		case R.id.recahrge_btn_30:
			randerCheck(30,30);
			break;
		case R.id.recahrge_btn_50:
			randerCheck(50,50);
			break;
		case R.id.recahrge_btn_100:
			randerCheck(100,100);
			break;
		case R.id.recahrge_btn_200:
			randerCheck(200,200);
			break;
		case R.id.recahrge_btn_300:
			randerCheck(300,300);
			break;
		case R.id.recahrge_btn_500:
			randerCheck(500,500);
			break;
		case R.id.recahrge_btn_1000:
			randerCheck(1000,1000);
			break;
		case R.id.directfill_pay:
			//提交订单
			String inputnum = input_phone_num.getText().toString();
			// Without a logged-in user the login screen opens and nothing is submitted, so the
			// user must tap submit again after logging in.
			if(BusiUtil.getLoginUser()==null){
				Intent logininIntent=new Intent(this,LoginMainActivity.class);
				startActivity(logininIntent);
				break;
			}
			// Only the length is checked, so any 11 characters pass, e.g. "12345678901", while a
			// 10-character entry shows the toast.
			if(inputnum!=null && inputnum.length()==11){
				if(payIntValue<=0){
					Toast.makeText(getApplicationContext(), "请选择充值金额", Toast.LENGTH_SHORT).show();
					break;
				}
				// The amount is sent as whole-number text, e.g. 50 becomes "50"; the created order
				// comes back through rendDirectfill.
				presenter.directfill(inputnum,Integer.toString(payIntValue));   //提交
			}else{
				Toast.makeText(getApplicationContext(), "请输入正确的电话号码", Toast.LENGTH_SHORT).show();
				break;
			}
		// Also reached after a submit, which falls through here with no further effect.
		default:
			break;

		}
	}

	/**
	 * value picks the button to highlight and payValue becomes the charge. A value matching no
	 * button leaves all nine plain, but payValue is still stored. The total label is refreshed
	 * only when the phone field has exactly 11 characters, so editing the number later does not
	 * update it by itself.
	 */
	public void randerCheck(int value,int payValue){
		//重置背景
		recahrge_btn_10.setBackground(getResources().getDrawable(R.drawable.b2c_buy_now_btn_s));
		recahrge_btn_20.setBackground(getResources().getDrawable(R.drawable.b2c_buy_now_btn_s));
		recahrge_btn_30.setBackground(getResources().getDrawable(R.drawable.b2c_buy_now_btn_s));
		recahrge_btn_50.setBackground(getResources().getDrawable(R.drawable.b2c_buy_now_btn_s));
		recahrge_btn_100.setBackground(getResources().getDrawable(R.drawable.b2c_buy_now_btn_s));
		recahrge_btn_200.setBackground(getResources().getDrawable(R.drawable.b2c_buy_now_btn_s));
		recahrge_btn_300.setBackground(getResources().getDrawable(R.drawable.b2c_buy_now_btn_s));
		recahrge_btn_500.setBackground(getResources().getDrawable(R.drawable.b2c_buy_now_btn_s));
		recahrge_btn_1000.setBackground(getResources().getDrawable(R.drawable.b2c_buy_now_btn_s));
		
		switch (value) {
		case 10:
			recahrge_btn_10.setBackground(getResources().getDrawable(R.drawable.b2c_buy_now_btn_d));
			break;
		case 20:
			recahrge_btn_20.setBackground(getResources().getDrawable(R.drawable.b2c_buy_now_btn_d));
			break;
		case 30:
			recahrge_btn_30.setBackground(getResources().getDrawable(R.drawable.b2c_buy_now_btn_d));
			break;
		case 50:
			recahrge_btn_50.setBackground(getResources().getDrawable(R.drawable.b2c_buy_now_btn_d));
			break;
		case 100:
			recahrge_btn_100.setBackground(getResources().getDrawable(R.drawable.b2c_buy_now_btn_d));
			break;
		case 200:
			recahrge_btn_200.setBackground(getResources().getDrawable(R.drawable.b2c_buy_now_btn_d));
			break;
		case 300:
			recahrge_btn_300.setBackground(getResources().getDrawable(R.drawable.b2c_buy_now_btn_d));
			break;
		case 500:
			recahrge_btn_500.setBackground(getResources().getDrawable(R.drawable.b2c_buy_now_btn_d));
			break;
		case 1000:
			recahrge_btn_1000.setBackground(getResources().getDrawable(R.drawable.b2c_buy_now_btn_d));
		default:
			break;
		}
		payIntValue = payValue;
		String mobile = input_phone_num.getText().toString();
		if(mobile!=null && mobile.length()==11){
			randerPay(payValue);
		}
	}
	
	public void randerPay(double payValue){
		fukuang_btn.setText("应付" + "\u00a5" + payValue); // 应付金额		
	}
	
    //去付款
	@Override
	public void rendDirectfill(String orderSn,BigDecimal orderAmount) {
		Intent accountsIntent = new Intent(ReCharge.this, PaySwitchActivity.class);
		// The "data" extra holds "orderSn|amount", e.g. order A1 with amount 50.00 gives
		// "A1|50.0". doubleValue drops the BigDecimal scale, and a null orderSn becomes the text
		// "null".
		accountsIntent.putExtra("data", new StringBuilder(String.valueOf(orderSn)).append("|").append(Double.toString(orderAmount.doubleValue())).toString());
		startActivity(accountsIntent);
	}		
}
