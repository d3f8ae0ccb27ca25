/*
 * Fragment that shows recommended goods. onCreateView starts a GoodsListThread with the fragment's
 * handler. On each message, the handler expects a GoodsListInfo in msg.obj, appends its goods to
 * gLists and sets a new TuijianAdapter over that list. gLists is recreated empty every time the
 * view is created, before the thread starts, so it exists when a result arrives.
 */
package com.obrevel.shopping.find.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.obrevel.shopping.find.adapter.TuijianAdapter;
import com.obrevel.shopping.goods.bean.EsGoodsVo;
import com.obrevel.shopping.goods.bean.GoodsListInfo;
import com.obrevel.shopping.goods.model.GoodsListThread;
import com.obrevel.shopping.main.controller.R;

import java.util.ArrayList;
import java.util.List;

public class FgTuijianActivity extends BaseIndexFragment {
	
	private ListView lv_tuijian;


	private List<EsGoodsVo> gLists;
	

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		gLists = new ArrayList<EsGoodsVo>();
		View view = inflater.inflate(R.layout.fg_tuijian, null);
		
		lv_tuijian = (ListView) view.findViewById(R.id.listview_tuijian);

		GoodsListThread mythred = new GoodsListThread();
		mythred.setHandler(handler);
		mythred.start();
		
		return view;
	}
	
	/*
	 * 功能描述：回调函数
	 */
	private Handler handler = new Handler() {
		
		@Override
		public void handleMessage(Message msg) {
			
			try{
				GoodsListInfo goodsListInfo = (GoodsListInfo) msg.obj;
				gLists.addAll(goodsListInfo.getGoodslist());
				
				// Because the adapter holds gLists itself, goods from earlier messages stay listed
				// alongside the new ones.
				lv_tuijian.setAdapter(new TuijianAdapter(getActivity(), gLists, null));
				
				for(EsGoodsVo goods : goodsListInfo.getGoodslist()){
					Log.v("spl",goods.getGoodsId()+","+goods.getDefaultImageMac()+","+goods.getGoodsName()+","+goods.getPrice());
				}
				
			}catch(Exception e){
				e.printStackTrace();
				Log.v("spl","回调有毛病:"+e.getMessage());
			}
			
			super.handleMessage(msg);
		}
		
	};
	
}
