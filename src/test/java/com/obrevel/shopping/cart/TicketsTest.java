/*
 * A test of the plane-ticket search form. It picks dates through the date dialog, checks that
 * search is refused until both cities are typed, switches to return-trip mode, and checks that
 * coming back from the ticket list resets the form to one-way.
 */
package com.obrevel.shopping.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.RadioGroup;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import com.obrevel.shopping.host.AppTestCase;
import com.obrevel.shopping.index.view.IndexActivity;
import com.obrevel.shopping.main.controller.R;
import com.obrevel.shopping.tickets.view.PlanTicketsActivity;
import com.obrevel.shopping.tickets.view.TicketsListActivity;

/** C15 plane tickets search form. */
public class TicketsTest extends AppTestCase {

	/**
	 * Opens the picker for the field, sets the date and confirms; idling lets the listener write
	 * the text. Months are zero-based in DatePickerDialog, so month 2 shows as 3月.
	 */
	static void pickDate(PlanTicketsActivity form, int field, int year, int month, int day) {
		form.findViewById(field).performClick();
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		picker.updateDate(year, month, day);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void searchNeedsBothCitiesThenOpensTheTicketList() {
		IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
		index.findViewById(R.id.ly_img2).performClick();
		// Built from the intent the index started, so the form gets whatever extras its caller
		// set.
		ActivityController<PlanTicketsActivity> screen = Robolectric.buildActivity(PlanTicketsActivity.class,
				started(PlanTicketsActivity.class)).setup();
		PlanTicketsActivity form = screen.get();
		pickDate(form, R.id.one_goto_data, 2016, 2, 5);
		assertEquals("2016年3月5日", text(form, R.id.one_goto_data));
		type(form, R.id.start_city, "深圳");
		form.findViewById(R.id.plane_search_btn).performClick();
		// Only the start city is typed, so the search toasts and starts nothing.
		assertEquals("请输入出发城市和到达城市", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(form).getNextStartedActivity());
		// The return-trip button swaps which date panel is visible.
		form.findViewById(R.id.two_trip_btn).performClick();
		assertEquals(View.VISIBLE, form.findViewById(R.id.double_trip_data).getVisibility());
		assertEquals(View.GONE, form.findViewById(R.id.one_trip_data).getVisibility());
		pickDate(form, R.id.double_come_data, 2016, 2, 9);
		assertEquals("2016年3月9日", text(form, R.id.double_come_data));
		type(form, R.id.to_city, "北京");
		form.findViewById(R.id.plane_search_btn).performClick();
		started(TicketsListActivity.class);
		// Back from the list: one-way again, with its own date panel.
		screen.pause().stop().restart().resume();
		assertEquals(R.id.one_trip_btn, ((RadioGroup) form.findViewById(R.id.one_or_two_choose)).getCheckedRadioButtonId());
		assertEquals(View.VISIBLE, form.findViewById(R.id.one_trip_data).getVisibility());
		assertEquals(View.GONE, form.findViewById(R.id.double_trip_data).getVisibility());
	}
}
