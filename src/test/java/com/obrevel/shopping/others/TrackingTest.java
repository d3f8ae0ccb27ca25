package com.obrevel.shopping.others;

import static org.junit.Assert.assertEquals;

import java.util.List;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import com.obrevel.shopping.host.AppTestCase;
import com.obrevel.shopping.main.bean.Shipping;
import com.obrevel.shopping.main.bean.ShippingInfo;
import com.obrevel.shopping.main.bean.ShippingThread;

/** O10 express tracking: ShippingThread (nothing starts it) asks kuaidi100, served by the stand-in. */
public class TrackingTest extends AppTestCase {

	@Test
	public void parcelStepsOldestFirst() {
		ShippingInfo[] got = new ShippingInfo[1];
		ShippingThread thread = new ShippingThread();
		thread.setHandler(new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				got[0] = (ShippingInfo) msg.obj;
			}
		});
		thread.start();
		waitUntil(() -> got[0] != null);
		assertEquals("200", got[0].getStatus());
		List<Shipping> steps = got[0].getShippings();
		assertEquals(4, steps.size());
		assertEquals("深圳市南山区 已揽收", ReflectionHelpers.getField(steps.get(0), "context"));
		assertEquals("2016-01-14 15:20:00", ReflectionHelpers.getField(steps.get(3), "time"));
	}
}
