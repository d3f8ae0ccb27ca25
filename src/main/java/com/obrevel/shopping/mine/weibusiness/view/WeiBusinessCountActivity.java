/*
 * Shows distribution statistics as four charts. The activity records screen metrics in the static
 * Globe, then asks CountPresenter for data. When the presenter calls renderCountView, the
 * StatDistDataVo list becomes four RecordItems through getRecordItems, and one RecordView per item
 * is added to a LinearLayout. Each RecordItem pairs field descriptors (one x column, then y
 * columns) with a string table whose columns must line up with those fields. The other static
 * builders return items in the same format filled with fixed generated rows.
 */
package com.obrevel.shopping.mine.weibusiness.view;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obrevel.shopping.common.WzActivity;
import com.obrevel.shopping.main.controller.R;
import com.obrevel.shopping.mine.weibusiness.bean.StatDistDataVo;
import com.obrevel.shopping.mine.weibusiness.presenter.CountPresenter;
import com.obrevel.shopping.utils.recordView.Globe;
import com.obrevel.shopping.utils.recordView.RecordItem;
import com.obrevel.shopping.utils.recordView.RecordView;

import java.util.List;

/**
 * 微商数据统计
 * 
 */
public class WeiBusinessCountActivity extends WzActivity implements
		ICountView {
	private CountPresenter presenter;
	/**
	 * Container that renderCountView appends the chart views to; it must be assigned before the
	 * presenter request starts.
	 */
	private LinearLayout mLinearLayout;
	/**
	 * Created in onCreate on the main thread; a message whose what is 0 shows mBitmap in
	 * mImageView.
	 */
	private Handler mHandler;
	private ImageView mImageView;
	private Bitmap mBitmap;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.weibusiness_mine_data_count);
		
		// Density is stored once in the static Globe and kept while it is nonzero, whereas the
		// screen width and height below are refreshed on every create.
		if (Globe.density == 0.0f) {
			Globe.density = getResources().getDisplayMetrics().density;
		}
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		Globe.fullScreenHeight = dm.heightPixels;
		Globe.fullScreenWidth = dm.widthPixels;
		
		System.out.println(Globe.density+";"+Globe.fullScreenHeight);
		
		// Looked up before the presenter is created so that a render callback finds the container
		// in place.
		mLinearLayout = (LinearLayout) findViewById(R.id.scrollview_linearlayout);
		mHandler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				if(msg.what==0){
					mImageView.setImageBitmap(mBitmap);
				}
			}
		};
		
		// Starts the statistics request; results arrive through renderCountView.
		presenter = new CountPresenter(this);
		presenter.doCountInter();
		
		findViewById();
		setListener();
		initView();
	}

	@Override
	protected void findViewById() {
		
	}

	@Override
	protected void initView() {
		initBackView();
		initPopwindow();
		
	}

	@Override
	protected void setListener() {
		
	}


	@Override
	public void renderCountView(List<StatDistDataVo> datalist) {
		// A null or empty list adds nothing, and each call appends four more views without
		// removing earlier ones.
		if(datalist!= null && datalist.size() > 0) {
			RecordItem items[] = getRecordItems(datalist);
			// One params object is shared by all four views: wrapped size, centered horizontally,
			// with 10 px side and 20 px vertical margins, since setMargins takes pixels.
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
			layoutParams.setMargins(10, 20, 10, 20);
			RecordView mRecord = new RecordView(this);
			// Type 2 renders the combined item with all four columns; the three type 5 views below
			// each render the date plus one series, from items[1] to items[3].
			mRecord.setType(2);
			mRecord.setmItem(items[0]);
			mLinearLayout.addView(mRecord,layoutParams);
			RecordView mRecord0 = new RecordView(this);
			mRecord0.setType(5);
			mRecord0.setmItem(items[1]);
			mLinearLayout.addView(mRecord0,layoutParams);
			RecordView mRecord1 = new RecordView(this);
			mRecord1.setType(5);
			mRecord1.setmItem(items[2]);
			mLinearLayout.addView(mRecord1,layoutParams);
			RecordView mRecord2 = new RecordView(this);
			mRecord2.setType(5);
			mRecord2.setmItem(items[3]);
			mLinearLayout.addView(mRecord2,layoutParams);
		}
	}
	
	// The first item holds all four columns; the others hold the date plus one column each.
	public static RecordItem[] getRecordItems(List<StatDistDataVo> datalist) {
		// Item 0 gets a four-column table and items 1 to 3 get two-column tables, paired with
		// list1 to list4 in that order.
		RecordItem[] itemList = {new RecordItem(),new RecordItem(),new RecordItem(),new RecordItem()};
		int num = 4;
		RecordItem.Field [] list1 = new RecordItem.Field[num];
		RecordItem.Field [] list2 = new RecordItem.Field[2];
		RecordItem.Field [] list3 = new RecordItem.Field[2];
		RecordItem.Field [] list4 = new RecordItem.Field[2];
		
		// The arrays are attached before they are filled; the loop below writes into these same
		// array objects, so the items end up holding the filled fields.
		itemList[0].setFields(list1);
		itemList[1].setFields(list2);
		itemList[2].setFields(list3);
		itemList[3].setFields(list4);
		
		// Each pass creates one Field and stores it at list1[i]; for i == 0 it also goes to index
		// 0 of list2 to list4, so all four items share one date Field object and a change to it
		// shows in all of them.
		for (int i = 0; i < num; i++) {
			RecordItem.Field mField = itemList[0].new Field();
			// Column 0 is the x axis; columns 1 to 3 are y series, since both remaining branches
			// set "y".
			if (i == 0) {
				mField.coord = "x";
			} else if (i == 1) {
				mField.coord = "y";
			} else {
				mField.coord = "y";
			}
			switch (i) {
			case 0:
				mField.name = "日期";
				list2[0]=mField;
				list3[0]=mField;
				list4[0]=mField;
				break;
			case 1:
				mField.name = "掌柜数(人)";
				list2[1]=mField;
				break;
			case 2:
				mField.name = "销售额(元)";
				list3[1]=mField;
				break;
			case 3:
				mField.name = "佣金(元)";
				list4[1]=mField;
				break;
			default:
				break;
			}
			// Every field, the date column included, gets decimal 2 and type "float".
			mField.decimal = 2;
			mField.type = "float";
			list1[i] = mField;
		}

		// Rows follow datalist order: a list of 7 entries gives a 7×4 ret and 7×2 ret1 to ret3,
		// each row starting with the same getAddTime string.
		String[][] ret = new String[datalist.size()][4];
		String[][] ret1 = new String[datalist.size()][2];
		String[][] ret2 = new String[datalist.size()][2];
		String[][] ret3 = new String[datalist.size()][2];
		for (int i = 0; i < datalist.size(); i++) {
			StatDistDataVo data = datalist.get(i);
			ret[i][0] = data.getAddTime();
			ret[i][1] = Integer.toString(data.getDist1());
			// A null sales or commission value throws a NullPointerException at these toString
			// calls.
			ret[i][2] = data.getSales().toString();
			ret[i][3] = data.getCommissions().toString();
			
			ret1[i][0] = data.getAddTime();
			ret2[i][0] = data.getAddTime();
			ret3[i][0] = data.getAddTime();
			
			// The second column of each two-column table copies one column of ret: dist1 to ret1,
			// sales to ret2, commissions to ret3.
			ret1[i][1] = Integer.toString(data.getDist1());
			ret2[i][1] = data.getSales().toString();
			ret3[i][1] = data.getCommissions().toString();
		}

		itemList[0].setData(ret);
		itemList[1].setData(ret1);
		itemList[2].setData(ret2);
		itemList[3].setData(ret3);
		return itemList;
	}

	/**
	 * Builds one four-column item with seven generated rows; unlike getRecordItems, commission
	 * comes before sales and column 1 uses coord "z".
	 */
	public static RecordItem getRecordItem() {
		RecordItem item = new RecordItem();
		int num = 4;
		RecordItem.Field [] list = new RecordItem.Field[num];

		for (int i = 0; i < num; i++) {
			RecordItem.Field mField = item.new Field();
			if (i == 0) {
				mField.coord = "x";
			} else if (i == 1) {
				mField.coord = "z";
			} else {
				mField.coord = "y";
			}
			switch (i) {
			case 0:
				mField.name = "日期";
				break;
			case 1:
				mField.name = "掌柜数";
				break;
			case 2:
				mField.name = "佣金";
				break;
			case 3:
				mField.name = "销售额";
				break;
			default:
				break;
			}
			mField.decimal = 2;
			mField.type = "float";
			list[i] = mField;
		}

		item.setFields(list);

		String[][] ret = new String[7][num];
		// Row i gets day suffix i + 13 and values i + 14, i + 17 and i + 23, so row 0 is 13, 14,
		// 17, 23 and row 6 is 19, 20, 23, 29; filling from the last index down yields the same
		// table as filling upward.
		for (int i = ret.length - 1; i >= 0; i--) {
			ret[i][0] = "2015-12-" + Integer.toString(i + 13);
			ret[i][1] = Integer.toString(i + 14);
			ret[i][2] = Integer.toString(i + 17);
			ret[i][3] = Integer.toString(i + 23);
		}

		item.setData(ret);
		return item;
	}

	/**
	 * Two-column form with the date on x and one y series; seven rows with day suffix i + 13 and
	 * value i + 14, so row 3 holds 16 and 17.
	 */
	public static RecordItem getZgRecordItem() {
		RecordItem item = new RecordItem();
		int num = 2;
		RecordItem.Field [] list = new RecordItem.Field[num];

		for (int i = 0; i < list.length; i++) {
			RecordItem.Field mField = item.new Field();
			if (i == 0) {
				mField.coord = "x";
			} else {
				mField.coord = "y";
			}
			switch (i) {
			case 0:
				mField.name = "日期";
				break;
			case 1:
				mField.name = "掌柜数";
				break;
			default:
				break;
			}
			mField.decimal = 2;
			mField.type = "float";
			list[i] = mField;
		}

		item.setFields(list);

		String[][] ret = new String[7][num];
		for (int i = ret.length - 1; i >= 0; i--) {
			ret[i][0] = "2015-12-" + Integer.toString(i + 13);
			ret[i][1] = Integer.toString(i + 14);
		}

		item.setData(ret);
		return item;
	}

	/**
	 * Same layout and generated rows as getZgRecordItem; only the y label differs.
	 */
	public static RecordItem getXsRecordItem() {
		RecordItem item = new RecordItem();
		int num = 2;
		RecordItem.Field [] list = new RecordItem.Field[num];

		for (int i = 0; i < list.length; i++) {
			RecordItem.Field mField = item.new Field();
			if (i == 0) {
				mField.coord = "x";
			} else {
				mField.coord = "y";
			}
			switch (i) {
			case 0:
				mField.name = "日期";
				break;
			case 1:
				mField.name = "销售额";
				break;
			default:
				break;
			}
			mField.decimal = 2;
			mField.type = "float";
			list[i] = mField;
		}

		item.setFields(list);

		String[][] ret = new String[7][num];
		for (int i = ret.length - 1; i >= 0; i--) {
			ret[i][0] = "2015-12-" + Integer.toString(i + 13);
			ret[i][1] = Integer.toString(i + 14);
		}

		item.setData(ret);
		return item;
	}

	/**
	 * Same layout and rows once more, differing only in the y label.
	 */
	public static RecordItem getYjRecordItem() {
		RecordItem item = new RecordItem();
		int num = 2;
		RecordItem.Field [] list = new RecordItem.Field[num];

		for (int i = 0; i < list.length; i++) {
			RecordItem.Field mField = item.new Field();
			if (i == 0) {
				mField.coord = "x";
			} else {
				mField.coord = "y";
			}
			switch (i) {
			case 0:
				mField.name = "日期";
				break;
			case 1:
				mField.name = "佣金";
				break;
			default:
				break;
			}
			mField.decimal = 2;
			mField.type = "float";
			list[i] = mField;
		}

		item.setFields(list);

		String[][] ret = new String[7][num];
		for (int i = ret.length - 1; i >= 0; i--) {
			ret[i][0] = "2015-12-" + Integer.toString(i + 13);
			ret[i][1] = Integer.toString(i + 14);
		}

		item.setData(ret);
		return item;
	}
}
