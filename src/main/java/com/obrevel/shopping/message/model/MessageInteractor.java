/*
 * Sends the two message requests with xUtils HttpUtils, posting form parameters and parsing the
 * JSON reply with fastjson. A reply is read only on HTTP 200. Its serviceCode then picks the
 * outcome: "0" parses the message data and passes it to the presenter's onMessageList or
 * onMessage, "9" reports a re-login message, and any other code reports a data error. Transport
 * failures report a load failure, and exceptions during parsing are only printed.
 */
package com.obrevel.shopping.message.model;

import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.obrevel.shopping.message.bean.Message;
import com.obrevel.shopping.message.presenter.MessagePresenter;
import com.obrevel.shopping.utils.BusiUtil;
import com.obrevel.shopping.utils.Json2BeanUtil;

import java.util.List;

public class MessageInteractor {
	public void getMessageList(final MessagePresenter presenter){
		HttpUtils xUtilsHttp =new HttpUtils();
		RequestParams params=new RequestParams();
		// The token parameter is added only when a login user is stored, so without one the
		// request goes out with no token.
		if(BusiUtil.getLoginUser()!=null)
		params.addBodyParameter("token",BusiUtil.getLoginUser().getToken());
		
		RequestCallBack<String> callBack=new RequestCallBack<String>() {
			@Override
			public void onFailure(HttpException exception, String msg) {
				presenter.onDataFailure("数据加载失败");
			}
			@Override
			public void onSuccess(ResponseInfo<String> data) {
				try {
					
					if(data.statusCode==200){
						 JSONObject object=JSONObject.parseObject(data.result);
						 String serviceCode=object.getString("serviceCode");
						 if("0".equalsIgnoreCase(serviceCode)){
					        List<Message> list= Json2BeanUtil.getObjects(object.getString("messages"), Message.class);
					        presenter.onMessageList(list);
						 }else if("9".equalsIgnoreCase(serviceCode)){
							 presenter.onDataFailure("请重新登录");
						 }else{
							 presenter.onDataFailure("数据异常");
						}
						 // This line follows every serviceCode branch, so each 200 reply is logged
						 // whatever its code.
						 System.out.println("消息解析数据:"+data);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			
			}
		};
		xUtilsHttp.send(HttpRequest.HttpMethod.POST, "https://m.shop.example/message/msglist", params,callBack);
	}
	
	public void getMessage(int msgId,final MessagePresenter presenter){
		HttpUtils xUtilsHttp =new HttpUtils();
		RequestParams params=new RequestParams();
		if(BusiUtil.getLoginUser()!=null)
		params.addBodyParameter("token",BusiUtil.getLoginUser().getToken());
		
		// The id is sent as decimal text, so 42 becomes "42".
		params.addBodyParameter("msgId", Integer.toString(msgId));
		
		// Unlike the list request, this one brackets the call with onStartLoading and
		// onEndLoading.
		presenter.onStartLoading();
		
		RequestCallBack<String> callBack=new RequestCallBack<String>() {
			@Override
			public void onFailure(HttpException exception, String msg) {
				presenter.onEndLoading();
				presenter.onDataFailure("数据加载失败");
			}
			@Override
			public void onSuccess(ResponseInfo<String> data) {
				try {
					// Loading ends before any parsing, so it is closed even when the body fails to
					// parse.
					presenter.onEndLoading();
					if(data.statusCode==200){
						 JSONObject object=JSONObject.parseObject(data.result);
						 String serviceCode=object.getString("serviceCode");
						 if("0".equalsIgnoreCase(serviceCode)){
					        Message msg= Json2BeanUtil.getObject(object.getString("message"), Message.class);
					        presenter.onMessage(msg);
						 }else if("9".equalsIgnoreCase(serviceCode)){
							 presenter.onDataFailure("请重新登录");
						 }else{
							 presenter.onDataFailure("数据异常");
						}
						 System.out.println("消息解析数据:"+data);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			
			}
		};
		xUtilsHttp.send(HttpRequest.HttpMethod.POST, "https://m.shop.example/message/detail", params,callBack);
	}
}
