/*
 * Builds MessageListActivity directly, logged in and logged out. Logged in, the list holds three
 * messages, newest first, and the third row opens its detail, whose title, date and content appear
 * once the server answers. Logged out, the server refuses and the list is still without an adapter
 * after settle.
 */
package com.obrevel.shopping.others;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;

import com.obrevel.shopping.host.AppTestCase;
import com.obrevel.shopping.main.controller.R;
import com.obrevel.shopping.message.view.MessageDetailActivity;
import com.obrevel.shopping.message.view.MessageListActivity;

/** O5 the message list (nothing starts it: opened by its Intent) and a message's detail. */
public class MessagesTest extends AppTestCase {

	@Test
	public void listThenDetail() {
		loginZhangsan();
		MessageListActivity screen = Robolectric.buildActivity(MessageListActivity.class).setup().get();
		ListView list = (ListView) screen.findViewById(R.id.lv_mes);
		// zhangsan's own two and the one for everyone, newest first
		assertEquals(3, rows(list));
		assertEquals("优惠券到账", text(list, 0, R.id.lv_title));
		// Row 2 is the oldest message, the one for everyone.
		clickRow(list, 2);
		MessageDetailActivity detail = open(MessageDetailActivity.class);
		// The detail fields stay empty until the answer comes, so the title is awaited first.
		waitUntil(() -> text(detail, R.id.message_detail_title).length() > 0);
		assertEquals("系统公告", text(detail, R.id.message_detail_title));
		assertEquals("2016-01-20", text(detail, R.id.message_detail_date));
		assertEquals("商城春节期间正常发货。", text(detail, R.id.message_detail_content));
	}

	@Test
	public void loggedOutTheServerAsksForLoginAndTheListStaysEmpty() {
		MessageListActivity screen = Robolectric.buildActivity(MessageListActivity.class).setup().get();
		settle();
		assertNull(((ListView) screen.findViewById(R.id.lv_mes)).getAdapter());
	}
}
