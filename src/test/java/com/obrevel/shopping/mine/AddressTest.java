/*
 * Tests the address screens reached from ShezhiActivity as zhangsan: the list and its default
 * marker, adding through NewAddAddressActivity's region picker into the AddaddressActivity form,
 * and editing an existing row. The picker reuses one ListView for every region level and swaps its
 * adapter, so pick remembers the last adapter in shown and waits for a different one before
 * tapping. Results are checked against the addresses rows the server holds, read through row and
 * rows.
 */
package com.obrevel.shopping.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import com.alibaba.fastjson.JSONObject;
import com.obrevel.shopping.host.AppTestCase;
import com.obrevel.shopping.main.controller.R;
import com.obrevel.shopping.mine.view.AddaddressActivity;
import com.obrevel.shopping.mine.view.MineAddressActivity;
import com.obrevel.shopping.mine.view.NewAddAddressActivity;
import com.obrevel.shopping.mine.view.ShezhiActivity;

/** Job M7: the address list, the four-level region picker, adding and editing an address. */
public class AddressTest extends AppTestCase {
	/**
	 * Adapter of the last level tapped; null before the first pick, so the first wait accepts any
	 * adapter.
	 */
	private ListAdapter shown;

	private static MineAddressActivity addresses() {
		loginZhangsan();
		return click(Robolectric.buildActivity(ShezhiActivity.class).setup().get(), R.id.mine_get_goods_address, MineAddressActivity.class);
	}

	/** Waits for the picker's next level, then taps row i. */
	private void pick(ListView levels, int i) {
		// Waiting for a new adapter, not just a non-null one, stops a second pick from tapping the
		// previous level again.
		waitUntil(() -> levels.getAdapter() != null && levels.getAdapter() != shown);
		shown = levels.getAdapter();
		clickRow(levels, i);
	}

	/**
	 * Street and phone are the fields the validation cases vary; other fields are typed before
	 * calling this.
	 */
	private static void save(AddaddressActivity form, String street, String phone) {
		type(form, R.id.address_jiedao, street);
		type(form, R.id.address_phone, phone);
		form.findViewById(R.id.address_save_btn).performClick();
	}

	@Test
	public void aNewAddressPicksFourRegionLevelsAndBecomesTheDefault() {
		MineAddressActivity list = addresses();
		ListView rows = (ListView) list.findViewById(R.id.address_all_list);
		waitUntil(() -> rows.getAdapter() != null);
		assertEquals(2, rows.getAdapter().getCount());
		// Only the first row shows the default marker.
		assertEquals(View.VISIBLE, rows.getAdapter().getView(0, null, rows).findViewById(R.id.address_is_deflut).getVisibility());
		assertEquals(View.GONE, rows.getAdapter().getView(1, null, rows).findViewById(R.id.address_is_deflut).getVisibility());
		// Row 0's view is recycled for row 1, and the marker must be hidden again rather than left
		// visible from the default row.
		View recycled = rows.getAdapter().getView(1, rows.getAdapter().getView(0, null, rows), rows);
		assertEquals(View.GONE, recycled.findViewById(R.id.address_is_deflut).getVisibility());

		NewAddAddressActivity picker = click(list, R.id.add_address, NewAddAddressActivity.class);
		ListView levels = (ListView) picker.findViewById(R.id.address_list);
		// Three taps at row 0 pick province, city and district; the fourth, at row 1, picks the
		// street and closes the picker.
		pick(levels, 0);
		pick(levels, 0);
		pick(levels, 0);
		assertEquals("广东省 深圳市 南山区", text(picker, R.id.text_one_city) + " " + text(picker, R.id.text_two_city) + " "
				+ text(picker, R.id.text_three_city));
		pick(levels, 1);
		assertTrue(picker.isFinishing());
		AddaddressActivity form = open(AddaddressActivity.class);
		// The form's region text separates the parts with tabs, with city and district run
		// together.
		assertEquals("广东省\t深圳市南山区\t蛇口街道\t", text(form, R.id.address_postion_main));
		type(form, R.id.address_name, "李雷");
		type(form, R.id.address_detail, "海上世界1号");
		((CheckBox) form.findViewById(R.id.check_id_address)).setChecked(true);
		save(form, "蛇口", "13911112222");
		waitUntil(() -> "地址保存成功".equals(ShadowToast.getTextOfLatestToast()));
		started(MineAddressActivity.class);
		JSONObject added = row("addresses", "consignee", "李雷");
		// The saved row holds the picked region id 1112, the street and detail joined by a tab,
		// the phone, and isDefault 1.
		assertEquals("1112|蛇口\t海上世界1号|13911112222|1", added.getString("regionId") + "|" + added.getString("address") + "|"
				+ added.getString("phoneMob") + "|" + added.getString("isDefault"));
		// Making the new address the default clears the flag on address 1, the old default.
		assertEquals(0, row("addresses", "addrId", 1).getIntValue("isDefault"));
	}

	@Test
	public void editingAnAddressChecksItsFieldsAndKeepsItsId() {
		MineAddressActivity list = addresses();
		// Tapping row 1 closes the list and opens the form filled with that address.
		clickRow((ListView) list.findViewById(R.id.address_all_list), 1);
		assertTrue(list.isFinishing());
		AddaddressActivity form = open(AddaddressActivity.class);
		assertEquals("望京SOHO|T1 1001|张三", text(form, R.id.address_jiedao) + "|" + text(form, R.id.address_detail) + "|"
				+ text(form, R.id.address_name));
		// A blank street, then a ten-digit phone, are refused with toasts before anything is
		// saved.
		save(form, "", "13911113333");
		assertEquals("请输入您的街道名或是等级的地址", ShadowToast.getTextOfLatestToast());
		save(form, "望京SOHO", "1391111333");
		assertEquals("请输入有效收货移动电话号码", ShadowToast.getTextOfLatestToast());
		save(form, "望京SOHO", "13911113333");
		waitUntil(() -> "地址保存成功".equals(ShadowToast.getTextOfLatestToast()));
		JSONObject edited = row("addresses", "addrId", 2);
		// The edit updates address 2 in place: its region and non-default flag stay, and user 1
		// still has two addresses.
		assertEquals("13911113333|2111|0", edited.getString("phoneMob") + "|" + edited.getString("regionId") + "|" + edited.getString("isDefault"));
		assertEquals(2, rows("addresses", "userId", 1).size());
	}
}
