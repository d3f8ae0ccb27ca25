/*
 * Downloads the home-page JSON with a GET request and turns it into an IndexVo of slider pictures,
 * hot-sale products and floors, each floor holding its own product list. The lists are filled only
 * when serviceCode is "0". Any exception is logged, and the IndexVo filled so far is returned, so
 * the result is never null.
 */
package com.obrevel.shopping.main.bean;

import android.util.Log;

import com.obrevel.shopping.utils.HttpUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class IndexUtils {
	public static IndexVo parseIndex() {
		IndexVo indexVo = new IndexVo();
		try {

			String path = "http://m.shop.example/indexData";
			// The body is decoded as UTF8 and must be a single JSON object; if it does not parse,
			// control jumps to the catch with serviceCode still unset.
			String sendGetMessage = HttpUtils.sendGetMessage(path, "UTF8");
		    JSONObject jsonObject = new JSONObject(sendGetMessage);
		    indexVo.setServiceCode(jsonObject.getString("serviceCode"));
		    // Any other code leaves all three lists empty, so callers check getServiceCode before
		    // relying on them.
		    if("0".equalsIgnoreCase(indexVo.getServiceCode())){
		    	JSONArray listSliders = jsonObject.getJSONArray("listSlider");
		    	//解析滚动图片
		    	for(int i=0;i<listSliders.length();i++){
		    		JSONObject picJson = listSliders.getJSONObject(i);
		    		PicSliderVo psv = new PicSliderVo();
		    		psv.setPicName(picJson.getString("picName"));
		    		psv.setPicUrl(picJson.getString("picUrl"));
		    		psv.setPicOrder(picJson.getInt("picOrder"));
		    		psv.setToType(picJson.getInt("toType"));
		    		psv.setWapUrl(picJson.getString("wapUrl"));
		    		psv.setAdUrl(picJson.getString("adUrl"));
		    		psv.setIosUrl(picJson.getString("iosUrl"));		    		
		    		// getListSlider returns the list created in the IndexVo constructor, so adding
		    		// here fills the result directly.
		    		indexVo.getListSlider().add(psv);
		    	}
		    	//解析热销图片
		    	JSONArray listHots = jsonObject.getJSONArray("listHot");
		    	for(int i=0;i<listHots.length();i++){
		    		JSONObject hotJson = listHots.getJSONObject(i);
		    		HotSaleProVo psv = new HotSaleProVo();
		    		psv.setPicName(hotJson.getString("picName"));
		    		psv.setPicUrl(hotJson.getString("picUrl"));
		    		psv.setPicOrder(hotJson.getInt("picOrder"));
		    		psv.setToType(hotJson.getInt("toType"));
		    		psv.setWapUrl(hotJson.getString("wapUrl"));
		    		psv.setAdUrl(hotJson.getString("adUrl"));
		    		psv.setIosUrl(hotJson.getString("iosUrl"));
		    		psv.setPayPrice(hotJson.getString("payPrice"));
		    		psv.setPrice(hotJson.getString("price"));
		    		indexVo.getListHot().add(psv);
		    	}
		    	//解析楼层
			    JSONArray listFloors = jsonObject.getJSONArray("listFloor");
			    for(int i=0;i<listFloors.length();i++){
			    	JSONObject floorJson = listFloors.getJSONObject(i);
			    	FloorVo floorVo = new FloorVo();
			    	floorVo.setCateId(floorJson.getInt("cateId"));
			    	floorVo.setCateName(floorJson.getString("cateName"));
			    	floorVo.setRgb(floorJson.getString("rgb"));
			    	// getJSONArray throws if listPro is absent, which ends parsing: this floor is
			    	// not added and later floors are skipped.
			    	JSONArray floorPros = floorJson.getJSONArray("listPro");
			    	for(int j=0;j<floorPros.length();j++){
			    		JSONObject floorProJson = floorPros.getJSONObject(j);
			    		HotSaleProVo hspVo = new HotSaleProVo();
			    		hspVo.setPicName(floorProJson.getString("picName"));
			    		// Floor products also read picTag, which the hot items above do not, so a
			    		// hot entry without picTag still parses.
			    		hspVo.setPicTag(floorProJson.getString("picTag"));
			    		hspVo.setPicUrl(floorProJson.getString("picUrl"));
			    		hspVo.setPicOrder(floorProJson.getInt("picOrder"));
			    		hspVo.setToType(floorProJson.getInt("toType"));
			    		hspVo.setWapUrl(floorProJson.getString("wapUrl"));
			    		hspVo.setAdUrl(floorProJson.getString("adUrl"));
			    		hspVo.setIosUrl(floorProJson.getString("iosUrl"));
			    		hspVo.setPayPrice(floorProJson.getString("payPrice"));
			    		hspVo.setPrice(floorProJson.getString("price"));
			    		floorVo.getListPro().add(hspVo);
			    	}
			    	indexVo.getListFloor().add(floorVo);
			    }			    
		    }		    
		} catch (Exception e) {
			e.printStackTrace();
			Log.w("zms", e);
		}
		
		return indexVo;
	}
}
