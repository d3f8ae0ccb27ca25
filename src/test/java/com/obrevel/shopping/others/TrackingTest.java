/*
 * Checks express tracking both through ShippingThread, which reports a ShippingInfo to the Handler
 * it is given, and through ShippingUtils.parseShippingInfo called directly. The first test starts
 * the thread and waits on the main looper for the message. The second adds a parcel to the
 * server's shipments table through MallServer.restore, then asks for that parcel and for a number
 * the table lacks.
 */
package com.obrevel.shopping.others;

import static org.junit.Assert.assertEquals;

import java.util.List;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.obrevel.shopping.host.AppTestCase;
import com.obrevel.shopping.main.bean.Shipping;
import com.obrevel.shopping.main.bean.ShippingInfo;
import com.obrevel.shopping.main.bean.ShippingThread;
import com.obrevel.shopping.main.bean.ShippingUtils;
import com.obrevel.shopping.server.MallServer;

/** O10 express tracking: ShippingUtils (ShippingThread, which nothing starts, asks for one parcel) queries kuaidi100, served by the stand-in. */
public class TrackingTest extends AppTestCase {

	@Test
	public void parcelStepsOldestFirst() {
		// A one-element array lets the anonymous Handler store the result, which a plain local
		// could not take.
		ShippingInfo[] got = new ShippingInfo[1];
		ShippingThread thread = new ShippingThread();
		thread.setHandler(new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				// handleMessage runs on the main looper, which waitUntil lets run.
				got[0] = (ShippingInfo) msg.obj;
			}
		});
		thread.start();
		waitUntil(() -> got[0] != null);
		assertEquals("200", got[0].getStatus());
		List<Shipping> steps = got[0].getShippings();
		assertEquals(4, steps.size());
		// Shipping's fields are read by reflection; step 0 is the pick-up and step 3 carries the
		// latest time, showing the steps come oldest first.
		assertEquals("深圳市南山区 已揽收", ReflectionHelpers.getField(steps.get(0), "context"));
		assertEquals("2016-01-14 15:20:00", ReflectionHelpers.getField(steps.get(3), "time"));
	}

	/** Each parcel is asked for by its own number; one the service does not know gets its not-found status and no steps. */
	@Test
	public void eachParcelGetsItsOwnAnswer() {
		// table returns the current shipments rows, so the added parcel joins the existing ones
		// instead of replacing them.
		JSONArray shipments = table("shipments");
		shipments.add(JSON.parseObject("{'type':'shentong','postid':'3300','ischeck':'0','data':[{'time':'2016-02-01 10:00:00','context':'已揽收'}]}"));
		MallServer.restore(new JSONObject().fluentPut("shipments", shipments).toJSONString());
		ShippingInfo other = ShippingUtils.parseShippingInfo("shentong", "3300");
		assertEquals(1, other.getShippings().size());
		assertEquals("已揽收", ReflectionHelpers.getField(other.getShippings().get(0), "context"));
		ShippingInfo unknown = ShippingUtils.parseShippingInfo("shentong", "9999");
		// An unknown number gives status 201 and an empty step list rather than null.
		assertEquals("201", unknown.getStatus());
		assertEquals(0, unknown.getShippings().size());
	}
}
