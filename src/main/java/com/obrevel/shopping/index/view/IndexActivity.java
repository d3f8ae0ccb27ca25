/*
 * Drives the main index screen. onCreate starts an IndexThread that hands back an IndexVo through
 * the handler field, binds four shortcut buttons, and sets up the shared ImageLoader. The handler
 * draws three parts in order: the picture carousel, the hot-sale grid and the category floors.
 * Each step catches its own exceptions and logs them, so one failing part leaves the others drawn.
 * Carousel and grid taps go through toNextActivity, which maps an integer toType to a goods
 * screen. The shortcut buttons open fixed screens.
 */
package com.obrevel.shopping.index.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.obrevel.shopping.allclassify.view.AllClassifyActivity;
import com.obrevel.shopping.common.WzActivity;
import com.obrevel.shopping.goods.view.GoodsClothesActivity;
import com.obrevel.shopping.goods.view.GoodsListActivity;
import com.obrevel.shopping.goods.view.GoodsPhoneDetailActivity;
import com.obrevel.shopping.hotel.controller.Hotel;
import com.obrevel.shopping.index.controller.cycleviewpager.lib.CycleViewPager;
import com.obrevel.shopping.index.controller.entiy.cycleviewpager.ADInfo;
import com.obrevel.shopping.main.adapter.FloorsAdapter;
import com.obrevel.shopping.main.adapter.HotSaleAdapter;
import com.obrevel.shopping.main.bean.FloorVo;
import com.obrevel.shopping.main.bean.HotSaleProVo;
import com.obrevel.shopping.main.bean.IndexThread;
import com.obrevel.shopping.main.bean.IndexVo;
import com.obrevel.shopping.main.bean.PicSliderVo;
import com.obrevel.shopping.main.controller.R;
import com.obrevel.shopping.recharge.controller.ReCharge;
import com.obrevel.shopping.tickets.view.PlanTicketsActivity;
import com.obrevel.shopping.utils.index.cycleviewpager.ViewFactory;

import java.util.ArrayList;
import java.util.List;

public class IndexActivity  extends WzActivity implements View.OnClickListener  {

	private View btn_allthings;
	private View btn_jipiao;
	private View btn_jiudian;
	private Button btn_recharge;

	/**
	 * Image pages handed to the carousel. There are two more of them than infos (see
	 * drawDynSlider).
	 */
	private List<ImageView> views = new ArrayList<ImageView>();
	/**
	 * One ADInfo per slider entry. It carries the picture URL, the toType as a string and the
	 * target data.
	 */
	private List<ADInfo>  infos = new ArrayList<ADInfo>();

	/**
	 * Looked up in drawDynSlider. The click listener reads it to check the cycle mode.
	 */
	private CycleViewPager cycleViewPager;


	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.index_activity);
		// The handler is bound to the thread that runs onCreate, so any message the thread posts
		// to it is processed only after onCreate returns. By then configImageLoader has run and
		// the buttons are bound.
		IndexThread indexTh=new IndexThread();
		indexTh.setHandler(handler);
		indexTh.start();
		this.findId();
		this.init();
		this.configImageLoader();
		this.initView();
	}

	private void findId() {
		// The four shortcut views share this activity as their click listener, and onClick tells
		// them apart by id.
		this.btn_recharge = (Button) this.findViewById(R.id.ly_img1);
		this.btn_jipiao = this.findViewById(R.id.ly_img2);
		this.btn_jiudian = this.findViewById(R.id.ly_img3);
		this.btn_allthings = this.findViewById(R.id.ly_img4);
		this.btn_recharge.setOnClickListener(this);
		this.btn_jipiao.setOnClickListener(this);
		this.btn_jiudian.setOnClickListener(this);
		this.btn_allthings.setOnClickListener(this);

	}


	/**
	 * Builds the carousel from the slider list; a null or empty list leaves it untouched. infos
	 * and views are fields that are never cleared, so a second call adds to what is already there.
	 */
	private void drawDynSlider(List<PicSliderVo> list){
		if (list!=null && list.size()>0){
			try {
				this.cycleViewPager = (CycleViewPager) getFragmentManager()
						.findFragmentById(R.id.fragment_cycle_viewpager_content);
				//渲染层动态轮播,生成数据
				PicSliderVo dynVo=null;
				for (int i=0;i<list.size();i++){
					dynVo=list.get(i);
					ADInfo dynInfo=new ADInfo();
					dynInfo.setUrl(dynVo.getPicUrl());
					// The int toType is stored as a string, and onImageClick turns it back with
					// Integer.parseInt.
					dynInfo.setType(Integer.toString(dynVo.getToType()));
					dynInfo.setContent(dynVo.getAdUrl());
					infos.add(dynInfo);
				}
				// views gets n+2 pages: a copy of the last picture in front, every picture in
				// order, then a copy of the first. For example, pictures A, B, C give C, A, B, C,
				// A, while infos stays A, B, C.
				views.add(ViewFactory.getImageView(this,infos.get(infos.size()-1).getUrl()));
				for (int i=0;i<infos.size();i++){
					views.add(ViewFactory.getImageView(this,infos.get(i).getUrl()));
				}
				views.add(ViewFactory.getImageView(this,infos.get(0).getUrl()));
				cycleViewPager.setCycle(true);

				cycleViewPager.setData(views,infos, mAdCycleViewListener);

				cycleViewPager.setWheel(true);

				cycleViewPager.setTime(2000);
				cycleViewPager.setIndicatorCenter();
			} catch (Exception  e){
				e.printStackTrace();
				Log.v("spl","回调轮播有毛病:"+e.getMessage());
			}
		}
	}
	
	/**
	 * 动态渲染页面数据:热销商品
	 */
	private void drawDynSales(List<HotSaleProVo> list){
		if (list!=null && list.size()>0){
			try {
				//热销商品
				GridView hotGv=(GridView)findViewById(R.id.index_hot_sale_gridview);
				HotSaleAdapter hsAdapter=new HotSaleAdapter(this,list);
				hotGv.setAdapter(hsAdapter);
				// Tapped cells are cast to HotSaleProVo, which matches the list handed to
				// HotSaleAdapter.
				hotGv.setOnItemClickListener(new ItemClickListener());
			} catch (Exception  e){
				e.printStackTrace();
				Log.v("spl","回调有毛病:"+e.getMessage());
			}
		}
	}

	/**
	 * Adds one inflated floor template per FloorVo, with a caption and a product grid. A null list
	 * throws inside the try and is only logged. Each call appends new floors below any earlier
	 * ones.
	 */
	private void drawDynFloors(List<FloorVo> list){
		try {
			//动态展示楼层
			LinearLayout dynLayout=(LinearLayout)findViewById(R.id.ll_dyn_floor_content);

			FloorVo floor=null;
			GridView  gridView=null;
			for (int i=0;i<list.size();i++){
				floor=list.get(i);
				//楼层模板布局
				LinearLayout linearLayout = (LinearLayout)LayoutInflater.from(this).inflate(R.layout.index_floor_template,null);
				//动态添加该布局到LinnearLayout里
				dynLayout.addView(linearLayout);

				TextView index_goods_cate=(TextView ) linearLayout.findViewById(R.id.index_goods_cate);
				index_goods_cate.setText(floor.getCateName());

				gridView=(GridView)linearLayout.findViewById(R.id.index_floor_p_GridView);
				//商品展示
				FloorsAdapter flAdapter=new FloorsAdapter(this,floor.getListPro());
				gridView.setAdapter(flAdapter);
				// This listener casts every tapped item to HotSaleProVo, so FloorsAdapter has to
				// hand back those objects for floor taps to work.
				gridView.setOnItemClickListener(new ItemClickListener());
			}
		} catch (Exception  e){
			e.printStackTrace();
			Log.v("spl","回调有毛病:"+e.getMessage());
		}

	}


	@Override
	protected void findViewById() {

	}

	@Override
	protected void initView() {
		this.initBackView();
	}

	@Override
	protected void setListener() {

	}


	/**
	 * Sets up the process-wide ImageLoader singleton. Other screens here, such as
	 * FgIndexSubYysActivity, call ImageLoader.getInstance().displayImage and so depend on this
	 * init having run first.
	 */
	private void configImageLoader() {
		// 初始化ImageLoader
		DisplayImageOptions options = new DisplayImageOptions.Builder()
		.showStubImage(R.drawable.icon_stub) // 设置图片下载期间显示的图片
		.showImageForEmptyUri(R.drawable.icon_empty) // 设置图片Uri为空或是错误的时候显示的图片
		.showImageOnFail(R.drawable.icon_error1) // 设置图片加载或解码过程中发生错误显示的图片
		.cacheInMemory(true) // 设置下载的图片是否缓存在内存中
		.cacheOnDisc(true) // 设置下载的图片是否缓存在SD卡中
		.build(); // 创建配置过得DisplayImageOption对象

		// Loads run at priority NORM_PRIORITY - 2 (5 - 2 = 3), with the newest request first
		// (LIFO). Disc cache file names are MD5 hashes, and only one size per image is kept in
		// memory.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				getApplicationContext())
		.defaultDisplayImageOptions(options)
		.threadPriority(Thread.NORM_PRIORITY - 2)
		.denyCacheImageMultipleSizesInMemory().discCacheFileNameGenerator(
				new Md5FileNameGenerator()).tasksProcessingOrder(
						QueueProcessingType.LIFO).build();
		ImageLoader.getInstance().init(config);
	}

	private void init() {

	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// Every tap, including the default case, shows the numeric id of the view.
		Toast.makeText(this, "position-->" + v.getId(), Toast.LENGTH_SHORT).show();
		switch (v.getId()) {
		case R.id.ly_img1:
			// 话费充值
			Intent reChargeIntent = new Intent(this, ReCharge.class);
			// ReCharge receives a fixed "goodsId" extra of "123".
			reChargeIntent.putExtra("goodsId", "123");
			startActivity(reChargeIntent);
			break;
		case R.id.ly_img2:
			// 飞机票
			Intent jipiaoIntent = new Intent(this, PlanTicketsActivity.class);
			startActivity(jipiaoIntent);
			break;
		case R.id.ly_img3:
			// 酒店
			Intent hotelIntent = new Intent(this, Hotel.class);
			startActivity(hotelIntent);
			break;
		case R.id.ly_img4:
			// 所有分类
			Intent allTIngsIntent = new Intent(this, AllClassifyActivity.class);
			startActivity(allTIngsIntent);
			break;


		default:
			break;
		}
	}

	/**
	 * 轮播图点击监听
	 */
	private CycleViewPager.ImageCycleViewListener mAdCycleViewListener = new CycleViewPager.ImageCycleViewListener() {

		@Override
		public void onImageClick(ADInfo info, int position, View imageView) {
			// Taps count only while cycle mode is on, and drawDynSlider turns it on before it sets
			// the data.
			if (cycleViewPager.isCycle()) {
				toNextActivity(Integer.parseInt(info.getType()), info.getContent());
			}
		}

	};


	/**
	 * Created while the activity is constructed, with the no-argument constructor, so it runs on
	 * the looper of that thread. This is what lets the draw methods touch views.
	 */
	private Handler handler = new Handler(){
		public void handleMessage(Message msg) {
			try {
				// If obj is not an IndexVo or is null, the exception is caught below and nothing
				// is drawn.
				IndexVo  indexVo =(IndexVo)msg.obj;
				//渲染轮播数据
				drawDynSlider(indexVo.getListSlider());

				//渲染热销商品
				drawDynSales(indexVo.getListHot());


				//动态展示楼层
				drawDynFloors(indexVo.getListFloor());
			} catch (Exception  e){
				e.printStackTrace();
				Log.v("spl","回调有毛病:"+e.getMessage());
			}


			super.handleMessage(msg);
		}
	};




	/**
	 * Same mapping as the sub-page fragment except for toType 4, which opens GoodsClothesActivity
	 * here: 0, 2 and 3 go to GoodsListActivity and 1 goes to GoodsPhoneDetailActivity. Other
	 * values do nothing.
	 */
	public void  toNextActivity(int  toType,String  data){
		switch (toType) {
		case 0:
			Intent toGoodsListIntent =new Intent(this, GoodsListActivity.class);
			toGoodsListIntent.putExtra("data", data);
			startActivity(toGoodsListIntent);
			break;
		case 1:
			Intent toPhoneIntent =new Intent(this, GoodsPhoneDetailActivity.class);
			toPhoneIntent.putExtra("data", data);
			startActivity(toPhoneIntent);
			break;
		case 2:
			Intent  hotelIntent =new Intent(this,GoodsListActivity.class);
			hotelIntent.putExtra("data", data);
			startActivity(hotelIntent);
			break;
		case 3:
			Intent  jipiaoIntent =new Intent(this,GoodsListActivity.class);
			jipiaoIntent.putExtra("data", data);
			startActivity(jipiaoIntent);
			break;

		case 4:
			Intent  fitDetailIntent =new Intent(this,GoodsClothesActivity.class);
			fitDetailIntent.putExtra("data", data);
			startActivity(fitDetailIntent);
			break;	
		default:
			break;
		}
	}

	/**
	 * 点击监听事件
	 */
	class ItemClickListener implements AdapterView.OnItemClickListener{

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long rowid) {
			// Used by the hot-sale grid and by every floor grid, so all their taps share the
			// toType routing above.
			HotSaleProVo saleVo = (HotSaleProVo) parent.getItemAtPosition(position);
			toNextActivity(saleVo.getToType(), saleVo.getAdUrl());
		}


	}

	
}
