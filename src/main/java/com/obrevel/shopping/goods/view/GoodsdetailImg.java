/*
 * Shows a goods image below the shared back button. onCreate binds the ImageView itself and then
 * runs initView. On a message, the handler casts msg.obj to GoodsDetail and has the shared
 * ImageLoader display, in that view, the URL read from a newly built WebGoodsImageVo.
 */
package com.obrevel.shopping.goods.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.obrevel.shopping.common.WzActivity;
import com.obrevel.shopping.goods.bean.GoodsDetail;
import com.obrevel.shopping.goods.bean.WebGoodsImageVo;
import com.obrevel.shopping.main.controller.R;

public class GoodsdetailImg extends WzActivity {
	private ImageView goods_detail_img_zhangshi;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_goods_detail_img);
		// The ImageView is bound here because the findViewById override below does nothing.
		goods_detail_img_zhangshi = (ImageView) this.findViewById(R.id.goods_detail_img_zhangshi);
		initView();
	}

	@Override
	protected void findViewById() {
		
	}

	@Override
	protected void initView() {
		initBackView();
	}

	@Override
	protected void setListener() {
		
	}

	//界面
	private Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			
			super.handleMessage(msg);
			GoodsDetail detail = (GoodsDetail)(msg.obj);
			
			WebGoodsImageVo image = new WebGoodsImageVo();
			
			// ImageLoader loads and sets the image asynchronously, so this call returns before the
			// picture appears.
			ImageLoader.getInstance().displayImage(image.getImageUrlEx(), goods_detail_img_zhangshi);
				
		}
	};
}
