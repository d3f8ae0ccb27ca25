/*
 * Lists the user's saved addresses and lets the user add or pick one. onCreate asks
 * MineAddressContentPresenter for the addresses and binds the views, and the presenter answers
 * through renderConetaddressView, which fills the list. The add row opens NewAddAddressActivity.
 * Tapping an address sends it to AddaddressActivity and closes this screen.
 */
package com.obrevel.shopping.mine.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.obrevel.shopping.common.WzActivity;
import com.obrevel.shopping.main.controller.R;
import com.obrevel.shopping.mine.adapter.MineAddressContentAdapter;
import com.obrevel.shopping.mine.bean.WebAddressVo;
import com.obrevel.shopping.mine.presenter.MineAddressContentPresenter;

import java.util.List;

public class MineAddressActivity extends WzActivity implements IMineAddressView {
	private RelativeLayout add_address;
	private MineAddressContentPresenter presenter = null;
	private ListView address_all_list;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shehzi_address);
        presenter = new MineAddressContentPresenter(this);
        presenter.getMineConetAddress();
        findViewById();
        setListener();
        initView();
        
        
    }

    @Override
    protected void findViewById() {
        add_address = (RelativeLayout) findViewById(R.id.add_address);
        address_all_list = (ListView) findViewById(R.id.address_all_list);
    }
    @Override
    protected void initView() {
        initBackView();
        initPopwindow();
    }

	@Override
	protected void setListener() {
		add_address.setOnClickListener(this);
	}

    @Override
    public void onClick(View v) {
    	// Inherited click handling runs before the add-row case.
    	super.onClick(v);
        switch (v.getId()) {
        case R.id.add_address:
        	Intent addIntent = new Intent(this, NewAddAddressActivity.class);
        	startActivity(addIntent);
    		break;
		default:
			break;
        }
    }


	/**
	 * A null list leaves the ListView untouched. The item listener reads the tapped WebAddressVo
	 * from the same adapter and puts it into a Bundle under the key "changeaddress" as a
	 * Serializable. It then starts AddaddressActivity with that Bundle, and finish() removes this
	 * list from the back stack, so going back from the next screen does not return here.
	 */
	@Override
	public void renderConetaddressView(List<WebAddressVo> mContetadress) {
		if(mContetadress != null){
			final MineAddressContentAdapter adapter = new MineAddressContentAdapter(getApplicationContext(), mContetadress);
			address_all_list.setAdapter(adapter);
			address_all_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,int poistion, long id) {
					 Intent tongetaddressIntent = new Intent(getApplicationContext(),AddaddressActivity.class);
					 WebAddressVo address  = (WebAddressVo) adapter.getItem(poistion);
					 Bundle mBundle = new Bundle();
					 mBundle.putSerializable("changeaddress", address);
					 tongetaddressIntent.putExtras(mBundle);
					 startActivity(tongetaddressIntent);
					 finish();
				}
            });
		}
		
	}
}
