/*
 * Fetches a page of goods with a blocking GET and turns the JSON reply into a GoodsListInfo
 * holding EsGoodsVo entries. Because the call blocks, it is run on a worker thread such as
 * GoodsListThread, which posts the result to a Handler.
 */
package com.obrevel.shopping.goods.model;

import android.util.Log;

import com.obrevel.shopping.goods.bean.EsGoodsVo;
import com.obrevel.shopping.goods.bean.GoodsListInfo;
import com.obrevel.shopping.utils.HttpUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class GoodsDetailUtils {

	/**
	 * 分析商品列表数据
	 * 
	 * @param paras
	 */
	public static GoodsListInfo parseGoodsListInfo(String paras)

	{
		GoodsListInfo info = new GoodsListInfo();
		try {
			// 获取产品列表服务器数据地址
			String product_url = "http://m.shop.example/goods/getProductList";

			// paras is appended as the query string exactly as given, so it must already be
			// encoded; for example, "page=2" yields getProductList?page=2.
			if (paras != null && paras.length() > 0) {
				product_url = product_url + "?" + paras;
			}

			String str = HttpUtils.sendGetMessage(product_url, "UTF-8");
			// 创建Json对象
			JSONObject jsonObject = new JSONObject(str);
			// 获取服务器中服务编码信息数据，用于判断是否有获取成功
			info.setServerCode(jsonObject.getString("serviceCode"));

			// Only serviceCode "0" goes on to read goodsList; any other code returns an info that
			// holds that code and no added goods.
			if (!"0".equalsIgnoreCase(info.getServerCode())) {
				return info;
			}
			JSONArray jsons = jsonObject.getJSONArray("goodsList");
			// 循环获取数据
			for (int i = 0; i < jsons.length(); i++) {
				JSONObject JSONList = jsons.getJSONObject(i);

				// org.json getString throws when a key is missing, which stops the loop; products
				// added before that point stay in the returned info.
				EsGoodsVo product = new EsGoodsVo();
				// 设置产品基本信息
				product.setGoodsId(JSONList.getString("goodsId"));
				product.setStoreId(JSONList.getString("storeId"));
				product.setGoodsName(JSONList.getString("goodsName"));

				product.setDefaultImageMac(JSONList.getString("defaultImageMac"));
				product.setPrice(JSONList.getString("price"));
				product.setPayPrice(JSONList.getString("payPrice"));
				product.setTags(JSONList.getString("tags"));
				product.setImgList(JSONList.getString("imgList"));
				info.getGoodslist().add(product);

			}
		}
		catch (Exception e) {
			e.printStackTrace();
			Log.v("spl", "访问网络返回数据失败，错误代码:" + e.getMessage());
		}
		return info;
	}

}
