/*
 * Lets the user pick a region one level at a time in a single ListView. The first-level list
 * arrives in renderActivity, and a click at each level sends the chosen region id to
 * AddressPresenter for the next level while writing the chosen name into one of the header
 * TextViews. Every render callback installs a new AddressAdapter and a new click listener bound to
 * that level's list, so the same ListView moves from level to level. The walk ends by starting
 * AddaddressActivity with the joined names and the last region id in Intent extras and finishing
 * this activity. That happens on a click in the list from renderActivityFourCity or
 * renderActivityFiveCity, or directly in renderActivityCityRoer. The header TextViews are the only
 * state the levels share.
 */
package com.obrevel.shopping.mine.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.TextView;

import com.obrevel.shopping.common.WzActivity;
import com.obrevel.shopping.main.controller.R;
import com.obrevel.shopping.mine.adapter.AddressAdapter;
import com.obrevel.shopping.mine.bean.WebRegionVo;
import com.obrevel.shopping.mine.presenter.AddressPresenter;

import java.util.List;

public class NewAddAddressActivity extends WzActivity implements IAddressView { 
	private ListView address_list;
	/**
	 * These hold the names chosen at levels one to four. Each stays hidden until its level is
	 * picked, and they are read back later to build the address text.
	 */
	private TextView text_one_city, text_two_city, text_three_city,
			text_four_city;
	private String pId = null;
	private AddressPresenter presenter = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.address_list);
		presenter = new AddressPresenter(this);
		// The first-level request goes out here; renderActivity shows the resulting list.
		presenter.getAddress();
		
		findViewById();
		setListener();
		initView();
	}
	@Override
	protected void findViewById() {
		address_list = (ListView) findViewById(R.id.address_list);
		text_one_city = (TextView) findViewById(R.id.text_one_city);
		text_two_city = (TextView) findViewById(R.id.text_two_city);
		text_three_city = (TextView) findViewById(R.id.text_three_city);
		text_four_city = (TextView) findViewById(R.id.text_four_city);

	}
	@Override
	protected void initView() {
		initBackView();
	}
	@Override
	protected void setListener() {
	}

	@Override
	public void renderActivity(List<WebRegionVo> list) {
		// The listener captures this level's list, so a click at position 2 picks list.get(2) of
		// this level.
		AddressAdapter adapter = new AddressAdapter(getApplicationContext(),
				list);
		address_list.setAdapter(adapter);
		// Setting a new listener replaces the previous level's listener, so a click always refers
		// to the list currently shown.
		address_list.setOnItemClickListener(new OnItemClickListener() {
			public void onItemClick(AdapterView<?> arg0, View arg1, int postion,
					long arg3) {
				String id = String.valueOf(list.get(postion).getRegionId());
				// Requests the second level under the chosen region, and text_one_city becomes
				// visible with the chosen name.
				presenter.getAddressSecd(id);
				text_one_city.setVisibility(View.VISIBLE);
				text_one_city.setText(list.get(postion).getRegionName());

			}
		});

	}

	@Override
	public void renderActivitySecondCity(List<WebRegionVo> list) {
		AddressAdapter adapter = new AddressAdapter(getApplicationContext(),
				list);
		address_list.setAdapter(adapter);
		address_list.setOnItemClickListener(new OnItemClickListener() {
			public void onItemClick(AdapterView<?> arg0, View arg1, int postion,
					long arg3) {
				String id = String.valueOf(list.get(postion).getRegionId());
				// Requests the third level with the chosen id and puts the name into
				// text_two_city.
				presenter.onAddressonThree(id);
				text_two_city.setVisibility(View.VISIBLE);
				text_two_city.setText(list.get(postion).getRegionName());

			}
		});
	}

	@Override
	public void renderActivityThreeCity(List<WebRegionVo> list) {
		AddressAdapter adapter = new AddressAdapter(getApplicationContext(),
				list);
		address_list.setAdapter(adapter);
		address_list.setOnItemClickListener(new OnItemClickListener() {
			public void onItemClick(AdapterView<?> arg0, View arg1, int postion,
					long arg3) {
				String id = String.valueOf(list.get(postion).getRegionId());
				String regionname = list.get(postion).getRegionName();
				// Unlike the earlier levels, the region name is sent to the presenter together
				// with its id.
				presenter.onAddressonFour(id,regionname);
				text_three_city.setVisibility(View.VISIBLE);
				text_three_city.setText(list.get(postion).getRegionName());

			}
		});
	}

	@Override
	public void renderActivityFourCity(List<WebRegionVo> list) {
		AddressAdapter adapter = new AddressAdapter(getApplicationContext(),
				list);
		address_list.setAdapter(adapter);
		address_list.setOnItemClickListener(new OnItemClickListener() {
			public void onItemClick(AdapterView<?> arg0, View arg1, int postion,
					long arg3) {
				// For example, with levels A, B and C and a clicked item D this gives
				// "A\tBC\tD\t"; no tab separates the second and third names.
				String textaddress = text_one_city.getText().toString()
						+ "\t" + text_two_city.getText().toString()
						+ text_three_city.getText().toString() + "\t"
						+ list.get(postion).getRegionName().toString() + "\t";
				Intent intent = new Intent(getApplicationContext(),
						AddaddressActivity.class);

				// With item D of id 42, the extra reads "A\tBC\tD\t|D|42": the address text, the
				// last name and its id, separated by "|".
				intent.putExtra("data",
						textaddress + "|"
								+ list.get(postion).getRegionName().toString()
								+ "|" + list.get(postion).getRegionId());
				// finish closes the picker, so pressing Back in AddaddressActivity does not return
				// to it.
				startActivity(intent);
				finish();

			}
		});
	}

	@Override
	public void renderActivityFiveCity(List<WebRegionVo> list) {
		AddressAdapter adapter = new AddressAdapter(getApplicationContext(),
				list);
		address_list.setAdapter(adapter);

		address_list.setOnItemClickListener(new OnItemClickListener() {
			public void onItemClick(AdapterView<?> arg0, View arg1, int postion,
					long arg3) {
				String id = String.valueOf(list.get(postion).getRegionId());
				// Only a non-empty id triggers the fifth-level request and fills text_four_city.
				// In either case the code below then opens AddaddressActivity and finishes.
				if(!id.equals("")&&id!=null){
                	presenter.onAddressonFive(id);
                	text_four_city.setVisibility(View.VISIBLE);
    				text_four_city.setText(list.get(postion).getRegionName());
                }
				// Here the names are joined without separators, for example "ABCD". Only the
				// "address" extra is set, not "data", and text_four_city is not read.
				String textaddress = text_one_city.getText().toString()
						+ text_two_city.getText().toString()
						+ text_three_city.getText().toString()
						+ list.get(postion).getRegionName().toString();
				Intent intent = new Intent(getApplicationContext(),
						AddaddressActivity.class);
				intent.putExtra("address", textaddress);
				startActivity(intent);
				finish();
			}
		});

	}

	@Override
	public void renderActivityCityRoer(String msg, String regionid,String regionname) {
		// Only the first three names form the text, and the last region arrives as regionname and
		// regionid. For example, A, B and C with regionname D and id 42 give address "ABC" and
		// data "ABC|D|42".
		String textaddress = text_one_city.getText().toString()
				+ text_two_city.getText().toString()
				+ text_three_city.getText().toString();

		Intent intent = new Intent(getApplicationContext(),
				AddaddressActivity.class);

		intent.putExtra("address", textaddress);
		// The same values are sent both separately under "where" and "regionId" and packed
		// together in "data".
		intent.putExtra("where", regionname);
		intent.putExtra("regionId", regionid);
		intent.putExtra("data",
				textaddress + "|"
						+ regionname + "|"+regionid);
		startActivity(intent);
		finish();
		
		

	}

	@Override
	public void onClick(View v) {
		// Only WzActivity's handling applies, because the switch has no cases.
		super.onClick(v);
		switch (v.getId()) {
		default:
			break;
		}

	}

	/**
	 * Saving an address is not done on this screen, so both save callbacks do nothing.
	 */
	@Override
	public void renderSaveAddressSuc(String msg) {}

	@Override
	public void renderSaveAddressDef(String msg) {}
}
