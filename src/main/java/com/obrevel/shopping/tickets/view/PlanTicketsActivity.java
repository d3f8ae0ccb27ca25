/*
 * Flight search form: the user picks one-way or return, types the departure and arrival cities,
 * and picks dates through date-picker dialogs. The search button then opens TicketsListActivity.
 * onCreate looks up the views and makes this activity the click listener for the trip buttons, the
 * date fields and the search button before it runs initView. Every click goes through onClick,
 * which switches the date panel, opens a managed date dialog by id, or checks the cities. Chosen
 * dates are only written into the date TextViews.
 */
package com.obrevel.shopping.tickets.view;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obrevel.shopping.common.WzActivity;
import com.obrevel.shopping.main.controller.R;

import java.util.Calendar;

public class PlanTicketsActivity extends WzActivity implements View.OnClickListener{
	
	private RadioGroup one_or_two_choose;
	private RadioButton one_trip_btn,two_trip_btn;
	private LinearLayout one_trip_data,double_trip_data;
	private RelativeLayout plane_search_btn;
	private TextView double_come_data,double_goto_data,one_goto_data;
	private EditText start_city,to_city;
	/**
	 * Shared by the three dialogs; each creation resets it to now before reading the picker's
	 * starting year, month and day.
	 */
	private Calendar c = null;
	/**
	 * Dialog ids for showDialog and onCreateDialog: ONE fills double_come_data, TWO fills
	 * double_goto_data and THREE fills one_goto_data.
	 */
	private static final int ONE_DATE_DIALOG = 0;
	private static final int TWO_DATE_DIALOG = 1;
	private static final int THREE_DATE_DIALOG = 2;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tickets);
		// Views must be found before setListener runs, or the listener calls would hit null
		// fields.
		findViewById();
		setListener();
		initView();
	}
	@Override
	protected void onStart() {
		super.onStart();
		// One-way is checked again on every start, including a return from the list screen; the
		// click also brings back its date panel and colour.
		one_trip_btn.performClick();
	}
	@Override
	protected void findViewById() {
		one_or_two_choose = (RadioGroup) findViewById(R.id.one_or_two_choose);
		one_trip_btn = (RadioButton) findViewById(R.id.one_trip_btn);
		two_trip_btn = (RadioButton) findViewById(R.id.two_trip_btn);
		//选择出发日期
		one_trip_data = (LinearLayout) findViewById(R.id.one_trip_data);
		double_trip_data = (LinearLayout) findViewById(R.id.double_trip_data);
		double_come_data = (TextView) findViewById(R.id.double_come_data);
		double_goto_data = (TextView) findViewById(R.id.double_goto_data);
		one_goto_data = (TextView) findViewById(R.id.one_goto_data);
		
		plane_search_btn = (RelativeLayout) findViewById(R.id.plane_search_btn);
		
		start_city = (EditText) findViewById(R.id.start_city);
		to_city = (EditText) findViewById(R.id.to_city);
	}

	@Override
	protected void initView() {
		initBackView();
	}

	@Override
	protected void setListener() {
		one_trip_btn.setOnClickListener(this);
		two_trip_btn.setOnClickListener(this);
		double_come_data.setOnClickListener(this);
		double_goto_data.setOnClickListener(this);
		one_goto_data.setOnClickListener(this);
		plane_search_btn.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// Both trip buttons go back to the plain colour on every click, date and search clicks
		// included; only the two trip cases set the red colour again.
		one_trip_btn.setTextColor(getResources().getColor(R.color.text_color));
		two_trip_btn.setTextColor(getResources().getColor(R.color.text_color));
		switch (v.getId()) {
		case R.id.one_trip_btn:
			one_trip_btn.setTextColor(getResources().getColor(R.color.red_sure));
			// Only one date panel is visible at a time; the other is GONE, so it takes no space.
			one_trip_data.setVisibility(View.VISIBLE);
			double_trip_data.setVisibility(View.GONE);
			break;
		case R.id.two_trip_btn:
			two_trip_btn.setTextColor(getResources().getColor(R.color.red_sure));
			one_trip_data.setVisibility(View.GONE);
			double_trip_data.setVisibility(View.VISIBLE);
			break;
		case R.id.one_goto_data:
			// showDialog builds each dialog through onCreateDialog only on its first call for that
			// id and reuses it afterwards.
			showDialog(THREE_DATE_DIALOG);
			break;
		case R.id.double_goto_data:
			showDialog(TWO_DATE_DIALOG);
			break;
		case R.id.double_come_data:
			showDialog(ONE_DATE_DIALOG);
			break;
		case R.id.plane_search_btn:
			Searchcharge();
			break;
		}
	}
	
	private void Searchcharge() {
		String startcity = start_city.getText().toString();
		String tocity = to_city.getText().toString();
		// A blank departure or arrival city stops the search with a toast; otherwise the list
		// screen opens.
		if(startcity.equals("") || startcity.equals(null) || tocity.equals("") || tocity.equals(null)){
			Toast.makeText(getApplicationContext(),"请输入出发城市和到达城市", Toast.LENGTH_SHORT).show();
		}else if(!startcity.equals("") || !tocity.equals("")){
			// The cities and dates are not put into the Intent, so the list screen receives none
			// of them.
			Intent searchIntent = new Intent(PlanTicketsActivity.this,TicketsListActivity.class);
			startActivity(searchIntent);
		}
	}
	
	
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		case ONE_DATE_DIALOG:
			c = Calendar.getInstance();
			dialog = new DatePickerDialog(this,
					new DatePickerDialog.OnDateSetListener() {
						@Override
						public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
							// DatePicker months count from 0, hence the +1: monthOfYear 11 is
							// shown as 12月, followed by the day and 日.
							double_come_data.setText(new StringBuilder().append(year).append("年").append(monthOfYear + 1).append("月").append(dayOfMonth).append("日"));
						}
					}, c.get(Calendar.YEAR), c.get(Calendar.MONTH),
					c.get(Calendar.DAY_OF_MONTH));
			break;
		case TWO_DATE_DIALOG:
			c = Calendar.getInstance();
			dialog = new DatePickerDialog(this,
					new DatePickerDialog.OnDateSetListener() {
						@Override
						public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
							double_goto_data.setText(new StringBuilder().append(year).append("年").append(monthOfYear + 1).append("月").append(dayOfMonth).append("日"));
						}
					}, c.get(Calendar.YEAR), c.get(Calendar.MONTH),
					c.get(Calendar.DAY_OF_MONTH));
			break;
		case THREE_DATE_DIALOG:
			c = Calendar.getInstance();
			dialog = new DatePickerDialog(this,
					new DatePickerDialog.OnDateSetListener() {
						@Override
						public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
							one_goto_data.setText(new StringBuilder().append(year).append("年").append(monthOfYear + 1).append("月").append(dayOfMonth).append("日"));
						}
					}, c.get(Calendar.YEAR), c.get(Calendar.MONTH),
					c.get(Calendar.DAY_OF_MONTH));
			break;
		}
		// Ids other than the three constants return null.
		return dialog;
	}
	
}
