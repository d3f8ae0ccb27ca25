/*
 * Queries a tracking service by carrier type and tracking number and maps the JSON reply into a
 * ShippingInfo with its list of Shipping steps. On any exception it logs the message and returns
 * the object with whatever fields were already set.
 */
package com.obrevel.shopping.main.bean;

import android.util.Log;

import com.obrevel.shopping.utils.HttpUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 物流信息工具类
 */
public class ShippingUtils {
	public static final String KUIDI100="http://www.kuaidi100.com/query?";
	public static ShippingInfo parseShippingInfo(String type,String postid){
		
		ShippingInfo shippingInfo = new ShippingInfo();
		try{
			String token ="";
			
			long tempValue=System.currentTimeMillis();
			
			// The temp parameter is "0." followed by the current milliseconds, so 1234 gives
			// temp=0.1234, and each request URL differs from the last.
			String urlValue=KUIDI100+"type="+type+"&postid="+postid+"&id=1&valicode="+token+"&temp=0."+tempValue;
			
			String sendGetMessage = HttpUtils.sendGetMessage(urlValue, "UTF8");
			
			JSONObject jsonObject = new JSONObject(sendGetMessage);
			
			shippingInfo.setIscheck(jsonObject.getString("ischeck"));
			shippingInfo.setStatus(jsonObject.getString("status"));
			shippingInfo.setNu(jsonObject.getString("nu"));
			
			// Steps are read only for status "200"; otherwise ischeck, status and nu are returned
			// with an empty list.
			if("200".equalsIgnoreCase(shippingInfo.getStatus())){
				
				JSONArray shippingObejects = jsonObject.getJSONArray("data");
				
				for (int index=0;index<shippingObejects.length();index++) {
					
					JSONObject obj = shippingObejects.getJSONObject(index);
					Shipping ship = new Shipping();
					ship.setContext(obj.getString("context"));
					ship.setTime(obj.getString("time"));
					ship.setFtime(obj.getString("ftime"));
					
					// Inserting at index 0 reverses the reply's order, so data [a, b, c] ends up
					// as [c, b, a].
					shippingInfo.getShippings().add(0, ship);
				}
				
				return shippingInfo;
			}
			
			
		}catch(Exception e){
			e.printStackTrace();
			Log.v("zms", "访问网络返回数据失败，错误码:"+e.getMessage());
			
		}
		
		return shippingInfo;
		
	}
}
