/*
 * Form for creating or editing a delivery address. Two intent extras feed it. "data" is a
 * pipe-separated "address|regionName|regionId" string. "changeaddress" is a serialized
 * WebAddressVo used when editing, whose address holds the street and the detail joined by a tab.
 * On save, onClick fills region and id values from these extras, validates the typed fields in
 * order and passes everything to AddressPresenter.getSaveAddress. The presenter reports back
 * through renderSaveAddressSuc or renderSaveAddressDef, and the region-list callbacks of
 * IAddressView do nothing here.
 */
package com.obrevel.shopping.mine.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obrevel.shopping.common.WzActivity;
import com.obrevel.shopping.main.controller.R;
import com.obrevel.shopping.mine.bean.WebAddressVo;
import com.obrevel.shopping.mine.bean.WebRegionVo;
import com.obrevel.shopping.mine.presenter.AddressPresenter;
import com.obrevel.shopping.utils.BusiUtil;

import java.util.List;

/**
 * 添加或修改收货地址
 */
public class AddaddressActivity extends WzActivity implements IAddressView{
    private LinearLayout address_postion_main_layout;
    private TextView address_postion_main;
    private RelativeLayout address_save_btn;
    private EditText address_detail;
    private EditText address_jiedao;
    private EditText address_name;
    private EditText address_phone;
    private CheckBox check_id_address;
    /**
     * address, regionName and regionId come from the "data" extra or, when editing, from the
     * WebAddressVo.
     */
    private String address;
    private String regionName;
    private String regionId;
    /**
     * The two halves of a stored address after splitting on the tab, filled only when editing.
     */
    private String changejiedetail=null;
    private String changedetail=null;
    private AddressPresenter presenter = null;
    /**
     * Stays 0 unless an existing address is being edited, so a 0 is sent for new addresses.
     */
    private int addrId;
	private String data;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shezhi_add_address);
		 // The presenter gets this activity as its IAddressView, which is how the save callbacks
		 // below are reached.
		 presenter = new AddressPresenter(this);
		findViewById();
	    setListener();
        initView();
	}
	@Override
	protected void findViewById() {
		address_postion_main_layout = (LinearLayout) findViewById(R.id.address_postion_main_layout);
		address_postion_main = (TextView) findViewById(R.id.address_postion_main);
		address_save_btn = (RelativeLayout) findViewById(R.id.address_save_btn);
		address_phone = (EditText) findViewById(R.id.address_phone);
		address_phone.setInputType(InputType.TYPE_CLASS_PHONE);//选择键盘的方式
		address_name = (EditText) findViewById(R.id.address_name);
		address_detail =(EditText) findViewById(R.id.address_detail);
		address_jiedao = (EditText) findViewById(R.id.address_jiedao);
		check_id_address = (CheckBox) findViewById(R.id.check_id_address);
		
	}
	@Override
	protected void initView() {
		initBackView();
		initPopwindow();
	    // getExtras() is dereferenced directly, so the launching intent must carry an extras
	    // bundle even when "data" itself is absent.
	    data = getIntent().getExtras().getString("data");//接收返回的数据
	    if(data!=null && !data.equals("")){
	    	// The pipe is escaped because split takes a regex. For example, "Area|Region|42" gives
	    	// address "Area" and regionId "42". Fewer than three parts would throw an index
	    	// exception.
	    	String [] value = data.split("\\|");//对数据进行分割
			 address = value[0];
			 regionName = value[1];
			 regionId = value[2];
			 address_postion_main.setText(address);//给页面赋值
	    }
	}
	@Override
	protected void setListener() {
		address_postion_main_layout.setOnClickListener(this);
		address_save_btn.setOnClickListener(this);
		
	}
	@Override
	protected void onResume() {
		super.onResume();
		//接收修改地址传递而来的数据，进行页面数据填充
		final WebAddressVo addressvo =(WebAddressVo)getIntent().getSerializableExtra("changeaddress");
		if(addressvo!=null){
		   data = addressvo.getAddress();
		   // Reverses the street-tab-detail join made on save. For example, "Main St\tBlock 3"
		   // gives the street "Main St" and the detail "Block 3". A stored address without a tab
		   // would make value[1] throw.
		   String [] value = data.split("\\t");
		   changejiedetail= value[0];
		   changedetail= value[1];
		   address_postion_main.setText(addressvo.getRegionName());
		   address_jiedao.setText(changejiedetail);
		   address_detail.setText(changedetail);
		   address_name.setText(addressvo.getConsignee());
		   address_phone.setText(addressvo.getPhoneMob());
		}
		
		
	}
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch(v.getId()){
		case R.id.address_postion_main_layout:
			Intent intentaddress = new Intent(getApplicationContext(),NewAddAddressActivity.class);
			startActivity(intentaddress);
			
			break;
		case R.id.address_save_btn:
			//接收的修改地址填充数据
			 final WebAddressVo addressvo =(WebAddressVo)getIntent().getSerializableExtra("changeaddress");
			 if(addressvo!=null){
				   address = addressvo.getRegionName();
				   regionId = addressvo.getRegionId();
				   addrId = addressvo.getAddrId();
			 }
			  data = getIntent().getExtras().getString("data");
			    if(data!=null && !data.equals("")){
			    	String [] value = data.split("\\|");
					 address = value[0];
					 regionId = value[2];
			    }
			String jeidao= address_jiedao.getText().toString();
			String detail = address_detail.getText().toString();
			// Joined with a tab so that onResume can split the street and the detail apart again.
			String adds = jeidao+"\t"+detail;
			String phonenum = address_phone.getText().toString();
			String name = address_name.getText().toString();
			// 1 marks the address as the default and 0 does not.
			int isfut=0;//默认地址 0 不是
			if(check_id_address.isChecked()){
				isfut =1;
			}else{
				isfut=0;
			}
			if(jeidao==null ||jeidao.equals("")){
				Toast.makeText(getApplicationContext(), "请输入您的街道名或是等级的地址", Toast.LENGTH_SHORT).show();
				return;
			}
			if(detail == null|| detail.equals("")){
				Toast.makeText(getApplicationContext(), "请输入您的详细地址，如某某小区X栋...", Toast.LENGTH_SHORT).show();
				return;
			}
			// The phone must pass BusiUtil.isMobileNO and also be exactly 11 characters long.
			if(!BusiUtil.isMobileNO(phonenum)|| phonenum.length()!=11){
				Toast.makeText(getApplicationContext(), "请输入有效收货移动电话号码", Toast.LENGTH_SHORT).show();
				return;
			}
			if(name == null|| name.equals("")){
				Toast.makeText(getApplicationContext(), "请输入您的收货人名字", Toast.LENGTH_SHORT).show();
				return;
			}
			 presenter.getSaveAddress(adds, phonenum, name, address, regionId,isfut,addrId);
			
			break;
			default:
				break;
		}
		
	}
	@Override
	public void renderActivity(List<WebRegionVo> list) {
		
	}
	@Override
	public void renderActivitySecondCity(List<WebRegionVo> list) {
		
	}
	@Override
	public void renderActivityThreeCity(List<WebRegionVo> list) {
		
	}
	@Override
	public void renderActivityFourCity(List<WebRegionVo> list) {
		
	}
	@Override
	public void renderActivityFiveCity(List<WebRegionVo> list) {
		
	}
	@Override
	public void renderActivityCityRoer(String msg, String regionId,
			String regionName) {
		
	}
	/**
	 * On success this opens MineAddressActivity and finishes, so pressing back does not return to
	 * the filled-in form.
	 */
	@Override
	public void renderSaveAddressSuc(String str) {
		Toast.makeText(getApplicationContext(), str, Toast.LENGTH_SHORT).show();
		final Intent intent = new Intent(getApplicationContext(),MineAddressActivity.class);
		startActivity(intent);
		finish();
	}
	@Override
	public void renderSaveAddressDef(String str) {
		Toast.makeText(getApplicationContext(), str, Toast.LENGTH_SHORT).show();
	}

}
