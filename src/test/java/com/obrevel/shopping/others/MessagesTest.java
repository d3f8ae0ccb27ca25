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
		assertEquals(3, Ui.rows(list));
		assertEquals("优惠券到账", Ui.text(list, 0, R.id.lv_title));
		Ui.clickRow(list, 2);
		MessageDetailActivity detail = Ui.open(screen, MessageDetailActivity.class);
		waitUntil(() -> Ui.text(detail, R.id.message_detail_title).length() > 0);
		assertEquals("系统公告", Ui.text(detail, R.id.message_detail_title));
		assertEquals("2016-01-20", Ui.text(detail, R.id.message_detail_date));
		assertEquals("商城春节期间正常发货。", Ui.text(detail, R.id.message_detail_content));
	}

	@Test
	public void loggedOutTheServerAsksForLoginAndTheListStaysEmpty() {
		MessageListActivity screen = Robolectric.buildActivity(MessageListActivity.class).setup().get();
		Ui.settle();
		assertNull(((ListView) screen.findViewById(R.id.lv_mes)).getAdapter());
	}
}
