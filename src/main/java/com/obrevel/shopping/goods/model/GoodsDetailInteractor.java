/*
 * Fetches goods data for the detail screen with asynchronous xUtils HTTP calls and hands the
 * results to a GoodsDetailPresenter. Each public method builds a fresh HttpUtils and
 * RequestParams, adds the logged-in user's token when there is one, and sends the request. The
 * anonymous RequestCallBack then reports status and parsed beans back through presenter callbacks.
 * getGoodsDetail assembles one GoodsDetail from many optional keys of a single JSON response,
 * while the spec, add-to-cart and cart-count calls each pass on one parsed result. No state is
 * kept between calls, so they can be made in any order.
 */
package com.obrevel.shopping.goods.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.obrevel.shopping.goods.bean.GoodsDetail;
import com.obrevel.shopping.goods.bean.MallCouponsVo;
import com.obrevel.shopping.goods.bean.MallFirstOfferVo;
import com.obrevel.shopping.goods.bean.MallMeetDiscountVo;
import com.obrevel.shopping.goods.bean.MallMeetGiveVo;
import com.obrevel.shopping.goods.bean.MallMeetReduceVo;
import com.obrevel.shopping.goods.bean.MallRedenvelopeVo;
import com.obrevel.shopping.goods.bean.MallTimesaleVo;
import com.obrevel.shopping.goods.bean.WebGoodsAttrVo;
import com.obrevel.shopping.goods.bean.WebGoodsImageVo;
import com.obrevel.shopping.goods.bean.WebGoodsSpecVo;
import com.obrevel.shopping.goods.bean.WebGoodsVo;
import com.obrevel.shopping.goods.presenter.GoodsDetailPresenter;
import com.obrevel.shopping.mobPhone.model.MallMobCodeVo;
import com.obrevel.shopping.mobPhone.model.MallMobPackageVo;
import com.obrevel.shopping.store.model.WebStoreVo;
import com.obrevel.shopping.utils.BusiUtil;
import com.obrevel.shopping.utils.Json2BeanUtil;

import java.util.List;
import java.util.Map;

/**
 * 商品详情
 */
public class GoodsDetailInteractor {

	/**
	 * 获取商品详情
	 * 
	 * @param goodsId
	 *            商品编号
	 */
	public void getGoodsDetail(String goodsId, final GoodsDetailPresenter presenter) {
		// onStartLoading is matched by an onEndLoading call at the start of both onFailure and
		// onSuccess, so the loading state is closed whichever way the request ends.
		presenter.onStartLoading();
		HttpUtils xUtilsHttp = new HttpUtils();
		RequestParams params = new RequestParams();
		// The token is sent only when a user is logged in; anonymous requests leave it out.
		if (BusiUtil.getLoginUser() != null) {
			params.addBodyParameter("token", BusiUtil.getLoginUser().getToken());
		}
		RequestCallBack<String> callBack = new RequestCallBack<String>() {

			@Override
			public void onFailure(HttpException error, String msg) {
				presenter.onEndLoading();
				presenter.onDataFailure("获取产品失败");
			}

			@Override
			public void onSuccess(ResponseInfo<String> arg0) {
				// Loading ends and success is reported before the body is parsed, so a later parse
				// error reaches onDataFailure after onDataSuccess has already been called.
				try {
					presenter.onEndLoading();
					presenter.onDataSuccess("数据加载成功");
					// Status 0 is accepted as well as 200; any other code skips parsing, and
					// onGoodsDetail is not called.
					if (arg0.statusCode == 200 || arg0.statusCode == 0) {
						// Every key below is optional: fastjson's getString gives null for an
						// absent key, and TextUtils.isEmpty skips both null and empty strings, so
						// that field of GoodsDetail keeps whatever it started with.
						JSONObject jsonObj = JSON.parseObject(arg0.result);
						GoodsDetail goodsDetail = new GoodsDetail();
						String goodsStr = jsonObj.getString("goods");
						if (!TextUtils.isEmpty(goodsStr)) {
							WebGoodsVo webGoodsVo = Json2BeanUtil.getObject(goodsStr, WebGoodsVo.class);
							goodsDetail.setWebGoodsVo(webGoodsVo);
							// An image entry is built from the goods' default image, with goodsId
							// reused for the image, file and goods ids. It is added before the
							// goodsImages list, so it comes ahead of those images.
							WebGoodsImageVo imgObj = new WebGoodsImageVo();
							imgObj.setImageId(webGoodsVo.getGoodsId());
							imgObj.setFileId(webGoodsVo.getGoodsId());
							imgObj.setGoodsId(webGoodsVo.getGoodsId());
							imgObj.setImageUrlEx(webGoodsVo.getDefaultImageEx());
							imgObj.setThumbnail(webGoodsVo.getDefaultImageEx());
							goodsDetail.getGoodsImages().add(imgObj);
						}

						String storeStr = jsonObj.getString("store");
						if (!TextUtils.isEmpty(storeStr)) {
							WebStoreVo webStore = Json2BeanUtil.getObject(storeStr, WebStoreVo.class);
							goodsDetail.setWebStoreVo(webStore);
						}
						String itemsStr = jsonObj.getString("goodsImages");
						if (!TextUtils.isEmpty(itemsStr)) {
							List<WebGoodsImageVo> listImg = Json2BeanUtil.getObjects(itemsStr,
									WebGoodsImageVo.class);
							goodsDetail.getGoodsImages().addAll(listImg);
						}
						String sepcStr = jsonObj.getString("goodsSpecs");
						if (!TextUtils.isEmpty(sepcStr)) {
							List<WebGoodsSpecVo> listSpec = Json2BeanUtil.getObjects(sepcStr,
									WebGoodsSpecVo.class);
							goodsDetail.getGoodsSpecs().addAll(listSpec);
						}
						// defaultSpecs is parsed as a single object, unlike goodsSpecs above,
						// which is a list.
						String defaultSpecs = jsonObj.getString("defaultSpecs");
						if (!TextUtils.isEmpty(defaultSpecs)) {
							WebGoodsSpecVo spec = Json2BeanUtil.getObject(defaultSpecs,
									WebGoodsSpecVo.class);
							goodsDetail.setDefaultSpec(spec);
						}
						// mapProp is read as a flat string-to-string map, while listProp and
						// blistProp below are attribute lists added to two separate collections.
						String mapProp = jsonObj.getString("mapProp");
						if (!TextUtils.isEmpty(mapProp)) {
							Map<String, String> maps = Json2BeanUtil.getKeyMaps(mapProp);
							goodsDetail.setMapProp(maps);
						}
						String listProp = jsonObj.getString("listProp");
						if (!TextUtils.isEmpty(listProp)) {
							List<WebGoodsAttrVo> listAttr = Json2BeanUtil.getObjects(listProp,
									WebGoodsAttrVo.class);
							goodsDetail.getListProp().addAll(listAttr);
						}
						String blistProp = jsonObj.getString("blistProp");
						if (!TextUtils.isEmpty(blistProp)) {
							List<WebGoodsAttrVo> listAttr = Json2BeanUtil.getObjects(blistProp,
									WebGoodsAttrVo.class);
							goodsDetail.getBlistProp().addAll(listAttr);
						}
						String mobPackage = jsonObj.getString("mobPackage");
						if (!TextUtils.isEmpty(mobPackage)) {
							MallMobPackageVo mobPackageVo = Json2BeanUtil.getObject(mobPackage,
									MallMobPackageVo.class);
							goodsDetail.setMobPackage(mobPackageVo);
						}
						String selectCateId = jsonObj.getString("selectCateId");
						if (!TextUtils.isEmpty(selectCateId)) {
							goodsDetail.setSelectCateId(selectCateId);
						}

						// getIntValue yields 0 when selectNum is absent, so the check passes and 0
						// is stored; only a negative value such as -1 is skipped.
						int selectNum = jsonObj.getIntValue("selectNum");
						if (selectNum >= 0) {
							goodsDetail.setSelectNum(selectNum);
						}

						String mobCode = jsonObj.getString("mobCode");
						if (!TextUtils.isEmpty(mobCode)) {
							MallMobCodeVo mobCodeVo = Json2BeanUtil.getObject(mobCode,
									MallMobCodeVo.class);
							goodsDetail.setMobCode(mobCodeVo);
						}
						String redenvelopes = jsonObj.getString("redenvelopes");
						if (!TextUtils.isEmpty(redenvelopes)) {
							List<MallRedenvelopeVo> listRes = Json2BeanUtil.getObjects(
									redenvelopes, MallRedenvelopeVo.class);
							// A null result from getObjects is skipped so that addAll never
							// receives null; the same guard is repeated for each promotion list
							// below.
							if (listRes != null) {
								goodsDetail.getRedenvelopes().addAll(listRes);
							}
						}

						String coupons = jsonObj.getString("coupons");
						if (!TextUtils.isEmpty(coupons)) {
							List<MallCouponsVo> listRes = Json2BeanUtil.getObjects(coupons,
									MallCouponsVo.class);
							if (listRes != null) {
								goodsDetail.getCoupons().addAll(listRes);
							}
						}

						String tsale = jsonObj.getString("tsale");
						if (!TextUtils.isEmpty(tsale)) {
							List<MallTimesaleVo> listRes = Json2BeanUtil.getObjects(tsale,
									MallTimesaleVo.class);
							if (listRes != null) {
								goodsDetail.getTsale().addAll(listRes);
							}
						}

						String mreduces = jsonObj.getString("mreduces");
						if (!TextUtils.isEmpty(mreduces)) {
							List<MallMeetReduceVo> listRes = Json2BeanUtil.getObjects(mreduces,
									MallMeetReduceVo.class);
							if (listRes != null) {
								goodsDetail.getMreduces().addAll(listRes);
							}
						}

						String meetGives = jsonObj.getString("meetGives");
						if (!TextUtils.isEmpty(meetGives)) {
							List<MallMeetGiveVo> listRes = Json2BeanUtil.getObjects(meetGives,
									MallMeetGiveVo.class);
							if (listRes != null) {
								goodsDetail.getMeetGives().addAll(listRes);
							}
						}

						String discounts = jsonObj.getString("discounts");
						if (!TextUtils.isEmpty(discounts)) {
							List<MallMeetDiscountVo> listRes = Json2BeanUtil.getObjects(
									discounts, MallMeetDiscountVo.class);
							if (listRes != null) {
								goodsDetail.getDiscounts().addAll(listRes);
							}
						}

						String firsts = jsonObj.getString("firsts");
						if (!TextUtils.isEmpty(firsts)) {
							List<MallFirstOfferVo> listRes = Json2BeanUtil.getObjects(firsts,
									MallFirstOfferVo.class);
							if (listRes != null) {
								goodsDetail.getFirsts().addAll(listRes);
							}
						}

						// pnumber and copies must be integer strings. A value such as "2.5" makes
						// Integer.parseInt throw, the catch reports onDataFailure, and
						// onGoodsDetail is never reached.
						String strpn = jsonObj.getString("pnumber");
						if (!TextUtils.isEmpty(strpn)) {
							goodsDetail.setPnumber(Integer.parseInt(strpn));
						}
						strpn = jsonObj.getString("copies");
						if (!TextUtils.isEmpty(strpn)) {
							goodsDetail.setCopies(Integer.parseInt(strpn));
						}
						// percent is stored as a string without numeric parsing, so any text
						// passes through.
						strpn = jsonObj.getString("percent");
						if (!TextUtils.isEmpty(strpn)) {
							goodsDetail.setPercent(strpn);
						}
						// This is reached only when every key that is present parsed without
						// throwing.
						presenter.onGoodsDetail(goodsDetail);
					}
				}
				catch (Exception ex) {
					// Any exception thrown during parsing ends here; unlike the other methods in
					// this class, it is dropped without a stack trace.
					presenter.onDataFailure("获取产品失败");
				}
			}

		};

		// goodsId becomes the last path segment by plain string concatenation, and the token goes
		// as a body parameter even though this is a GET.
		xUtilsHttp.send(HttpRequest.HttpMethod.GET, "https://m.shop.example/goods/detail/" + goodsId, params, callBack);

	}

	/**
	 * Posts every entry of paras as a body parameter after the token, then parses the whole
	 * response body into one WebGoodsSpecVo for onGoodsSpec.
	 */
	public void getGoodsSpec(Map<String, String> paras, final GoodsDetailPresenter presenter) {
		HttpUtils xUtilsHttp = new HttpUtils();
		RequestParams params = new RequestParams();
		if (BusiUtil.getLoginUser() != null) {
			params.addBodyParameter("token", BusiUtil.getLoginUser().getToken());
		}
		// A null or empty map sends only the token, or no parameters at all when no user is logged
		// in.
		if (paras != null && paras.size() > 0) {
			for (String key : paras.keySet()) {
				params.addBodyParameter(key, paras.get(key));
			}
		}
		RequestCallBack<String> callBack = new RequestCallBack<String>() {

			@Override
			public void onFailure(HttpException error, String msg) {
				presenter.onDataFailure("数据加载失败");
			}

			@Override
			public void onSuccess(ResponseInfo<String> arg0) {
				try {
					presenter.onDataSuccess("数据加载成功");
					// Unlike getGoodsDetail, only status 200 is accepted here.
					if (arg0.statusCode == 200) {
						WebGoodsSpecVo obj = Json2BeanUtil.getObject(arg0.result,
								WebGoodsSpecVo.class);
						presenter.onGoodsSpec(obj);
					}
				}
				catch (Exception ex) {
					ex.printStackTrace();
					presenter.onDataFailure("数据加载失败");
				}
			}

		};

		xUtilsHttp.send(HttpRequest.HttpMethod.POST, "https://m.shop.example/goods/specs", params, callBack);
	}

	/**
	 * Posts the paras entries and the token to the add-to-cart path, then passes the response,
	 * read as a flat key-value map, to onInsert2Cart; any status other than 200 leaves
	 * onInsert2Cart uncalled.
	 */
	public void insert2cart(Map<String, String> paras, final GoodsDetailPresenter presenter) {
		HttpUtils xUtilsHttp = new HttpUtils();
		RequestParams params = new RequestParams();
		if (BusiUtil.getLoginUser() != null) {
			params.addBodyParameter("token", BusiUtil.getLoginUser().getToken());
		}
		if (paras != null && paras.size() > 0) {
			for (String key : paras.keySet()) {
				params.addBodyParameter(key, paras.get(key));
			}
		}
		RequestCallBack<String> callBack = new RequestCallBack<String>() {

			@Override
			public void onFailure(HttpException error, String msg) {
				presenter.onDataFailure("数据处理失败");
			}

			@Override
			public void onSuccess(ResponseInfo<String> arg0) {
				try {
					presenter.onDataSuccess("数据处理成功");
					if (arg0.statusCode == 200) {
						Map<String, String> spec = Json2BeanUtil.getKeyMaps(arg0.result);
						presenter.onInsert2Cart(spec);
					}
				}
				catch (Exception ex) {
					ex.printStackTrace();
					presenter.onDataFailure("数据处理失败");
				}
			}

		};

		xUtilsHttp.send(HttpRequest.HttpMethod.POST, "https://m.shop.example/cart/addToCar", params, callBack);
	}

	/**
	 * Posts only the token to the cart-count path and forwards the key-value map from the response
	 * to onCartInfo; unlike getGoodsDetail, it makes no loading callbacks.
	 */
	public void getCartInfo(final GoodsDetailPresenter presenter) {
		HttpUtils xUtilsHttp = new HttpUtils();
		RequestParams params = new RequestParams();
		if (BusiUtil.getLoginUser() != null) {
			params.addBodyParameter("token", BusiUtil.getLoginUser().getToken());
		}

		RequestCallBack<String> callBack = new RequestCallBack<String>() {

			@Override
			public void onFailure(HttpException error, String msg) {
				presenter.onDataFailure("数据处理失败");
			}

			@Override
			public void onSuccess(ResponseInfo<String> arg0) {
				try {
					presenter.onDataSuccess("数据处理成功");
					if (arg0.statusCode == 200) {
						Map<String, String> spec = Json2BeanUtil.getKeyMaps(arg0.result);
						presenter.onCartInfo(spec);
					}
				}
				catch (Exception ex) {
					ex.printStackTrace();
					presenter.onDataFailure("数据处理失败");
				}
			}

		};

		xUtilsHttp.send(HttpRequest.HttpMethod.POST, "https://m.shop.example/cart/cartNum", params, callBack);
	}
}
