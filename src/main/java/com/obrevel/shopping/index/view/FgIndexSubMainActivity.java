/*
 * Builds the shop's home-page fragment. It inflates a fixed layout, wires four fixed entry
 * buttons, configures the shared ImageLoader and asks an IndexPresenter for home data, which comes
 * back through renderIndex. renderIndex fills a cycling image slider and a hot-sale grid, then
 * appends store, activity and product floors to one LinearLayout in that order. Each clickable
 * tile carries a jump type and a data string, and slider, floor and grid clicks go through
 * toNextActivity, which maps the type to a target screen. Pull-to-refresh clears the slider lists
 * and the appended floors before requesting the data again.
 */
package com.obrevel.shopping.index.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.obrevel.shopping.goods.activity.view.MiaoShaActivity;
import com.obrevel.shopping.goods.activity.view.PreferentailActivity;
import com.obrevel.shopping.goods.activity.view.ZhongChouActivity;
import com.obrevel.shopping.goods.view.GoodsClothesActivity;
import com.obrevel.shopping.goods.view.GoodsListActivity;
import com.obrevel.shopping.goods.view.GoodsPhoneDetailActivity;
import com.obrevel.shopping.index.controller.cycleviewpager.lib.CycleViewPagerV4;
import com.obrevel.shopping.index.controller.entiy.cycleviewpager.ADInfo;
import com.obrevel.shopping.index.presenter.IndexPresenter;
import com.obrevel.shopping.login.view.LoginMainActivity;
import com.obrevel.shopping.main.adapter.HotSaleAdapter;
import com.obrevel.shopping.main.bean.FloorVo;
import com.obrevel.shopping.main.bean.HotSaleProVo;
import com.obrevel.shopping.main.bean.IndexVo;
import com.obrevel.shopping.main.bean.PicSliderVo;
import com.obrevel.shopping.main.controller.R;
import com.obrevel.shopping.mine.view.InviteRedActivity;
import com.obrevel.shopping.recharge.controller.ReCharge;
import com.obrevel.shopping.utils.BusiUtil;
import com.obrevel.shopping.utils.index.cycleviewpager.ViewFactory;
import com.obrevel.shopping.utils.pullview.MyListener;
import com.obrevel.shopping.utils.pullview.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页主体内容项
 */
@SuppressLint("InflateParams")
public class FgIndexSubMainActivity extends BaseIndexFragment implements View.OnClickListener ,IindexView{

	/**
	 * 红包
	 */
	private RelativeLayout btn_red_package;
	/**
	 * 邀请
	 */
	private RelativeLayout yaoqing;
	/**
	 * 一元换商品
	 */
	private RelativeLayout btn_one_yuan;

	/**
	 * 大礼包
	 */
	private RelativeLayout btn_libao;

	/**
	 * 循环图
	 */
	private CycleViewPagerV4 cycleViewPager;

	/**
	 * cycle view
	 */
	private List<ImageView> views = new ArrayList<>();

	/**
	 * ADinfo List
	 */
	private List<ADInfo> infos = new ArrayList<>();

	/**
	 * 主要内容部分
	 */
	private LinearLayout mainLinearLayout;

	/**
	 * Created in onCreateView before initView, because initView calls getIndexData on it; the
	 * presenter is handed this fragment as the view it reports back to.
	 */
	private IndexPresenter presenter = null;

	/**
	 * Root of the inflated layout; every findViewById in this class reads from it, so it must be
	 * set before findViewById, setListener or initView run.
	 */
	private View mainView = null;

	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The order below matters: fields are looked up before listeners are attached to them, the
		// presenter exists before initView asks it for data, and the ImageLoader is configured
		// before any render step displays images.
		mainView = inflater.inflate(R.layout.index_sub_main_activity, null);
		this.findViewById();
		this.setListener();
		presenter = new IndexPresenter(this);
		this.configImageLoader();
		this.initView();
		return mainView;
	}

	/**
	 * 填充轮播
	 * @param list
	 */
	private void drawDynSlider(List<PicSliderVo> list){
		// A null or empty slider list leaves the slider untouched rather than clearing it.
		if(list != null && list.size() > 0){
			try {
				// The slider is a child fragment found by id. If it is not found, the later calls
				// throw a NullPointerException, which the catch below only logs.
				cycleViewPager = (CycleViewPagerV4) getFragmentManager()
						.findFragmentById(R.id.fragment_cycle_viewpager_content_xx);
				// A new view or a new answer draws the slider anew, not onto the slides drawn before
				views = new ArrayList<>();
				infos = new ArrayList<>();
				// The int jump type is stored as a string on ADInfo; onImageClick parses it back
				// with Integer.parseInt.
				for (int i = 0; i < list.size(); i++) {
					PicSliderVo slider = list.get(i);
					ADInfo ad = new ADInfo();
					ad.setUrl(slider.getPicUrl());
					ad.setType(Integer.toString(slider.getToType()));
					ad.setContent(slider.getAdUrl());
					infos.add(ad);
				}
				// 将最后一个ImageView添加进来
				views.add(ViewFactory.getImageView(getActivity(), infos.get(infos.size() - 1).getUrl()));
				// Together with the two single adds around it, views ends up holding n + 2 images:
				// the last slide, all n slides, then the first slide. For slides A, B, C the pages
				// are C, A, B, C, A, so the pager can wrap at either end. infos stays at n
				// entries.
				for (int i = 0; i < infos.size(); i++) {
					views.add(ViewFactory.getImageView(getActivity(), infos.get(i).getUrl()));
				}
				// 将第一个ImageView添加进来
				views.add(ViewFactory.getImageView(getActivity(), infos.get(0).getUrl()));
				// 设置循环，在调用setData方法前调用
				cycleViewPager.setCycle(true);
				// 加载数据
				cycleViewPager.setData(views, infos, mAdCycleViewListener);
				//设置轮播
				cycleViewPager.setWheel(true);
				// 设置轮播时间2000ms
				cycleViewPager.setTime(2000);
				//设置指示器居中
				cycleViewPager.setIndicatorCenter();
			} catch (Exception e) {
				// Any failure while building the slider is logged and swallowed, so the later
				// sections of renderIndex still run.
				e.printStackTrace();
				Log.v("spl", "回调轮播有毛病:" + e.getMessage());
			}
		}
	}
	
	/**
	 * 填充爆款内容
	 * @param list
	 */
	private void drawDynSales(List<HotSaleProVo> list){
		// The adapter is replaced with a fresh one on each call; a null or empty list leaves the
		// previous grid as it is.
		if(list != null && list.size() > 0){
			try {
				GridView hotGv = (GridView) mainView.findViewById(R.id.index_hot_sale_gridview);
				HotSaleAdapter hsAdapter = new HotSaleAdapter(getActivity(), list);
				hotGv.setAdapter(hsAdapter);
				// Grid clicks are routed by position in ItemClickListener, not only by the item's
				// own jump type.
				hotGv.setOnItemClickListener(new ItemClickListener());
			} catch (Exception e) {
				e.printStackTrace();
				Log.v("spl", "回调有毛病:" + e.getMessage());
			}
		}
	}
	
	/**
	 * 渲染商城下区域
	 * @param store
	 * @param partition
	 */
	@SuppressLint("InflateParams")
	private void renderStores(List<HotSaleProVo> store,List<HotSaleProVo> partition){
		// Appends one store block to mainLinearLayout on every call; refresh removes it again
		// through removeAllViews.
		try {
			LinearLayout linearLayout = (LinearLayout)LayoutInflater.from(getActivity())
					.inflate(R.layout.index_store_part_item,null);
			mainLinearLayout.addView(linearLayout);
			
			ImageView index_store_partition_f = (ImageView)linearLayout.findViewById(R.id.index_store_partition_f);
			// Six partition tiles are filled from indexes 0 to 5, so a non-empty list needs at
			// least six entries. A shorter list throws IndexOutOfBoundsException partway, leaving
			// earlier tiles set; the catch logs it. A null partition list throws a
			// NullPointerException here, which is caught the same way.
			if(partition.size() > 0){
				ImageLoader.getInstance().displayImage(partition.get(0).getPicUrl(), index_store_partition_f);
				// Each tile captures its own jump type and data when it is rendered, so later
				// changes to the list do not affect its click target.
				index_store_partition_f.setOnClickListener(new IndexOnClickListener(partition.get(0).getToType(),partition.get(0).getAdUrl()));
				
				
				ImageView index_store_partition_l = (ImageView)linearLayout.findViewById(R.id.index_store_partition_l);
				ImageLoader.getInstance().displayImage(partition.get(1).getPicUrl(), index_store_partition_l);
				index_store_partition_l.setOnClickListener(new IndexOnClickListener(partition.get(1).getToType(),partition.get(1).getAdUrl()));
				
				ImageView index_store_partition_m = (ImageView)linearLayout.findViewById(R.id.index_store_partition_m);
				ImageLoader.getInstance().displayImage(partition.get(2).getPicUrl(), index_store_partition_m);
				index_store_partition_m.setOnClickListener(new IndexOnClickListener(partition.get(2).getToType(),partition.get(2).getAdUrl()));
				
				
				ImageView index_store_partition_n = (ImageView)linearLayout.findViewById(R.id.index_store_partition_n);
				ImageLoader.getInstance().displayImage(partition.get(3).getPicUrl(), index_store_partition_n);
				index_store_partition_n.setOnClickListener(new IndexOnClickListener(partition.get(3).getToType(),partition.get(3).getAdUrl()));
				
				ImageView index_store_partition_o = (ImageView)linearLayout.findViewById(R.id.index_store_partition_o);
				ImageLoader.getInstance().displayImage(partition.get(4).getPicUrl(), index_store_partition_o);
				index_store_partition_o.setOnClickListener(new IndexOnClickListener(partition.get(4).getToType(),partition.get(4).getAdUrl()));
				
				
				ImageView index_store_partition_p = (ImageView)linearLayout.findViewById(R.id.index_store_partition_p);
				ImageLoader.getInstance().displayImage(partition.get(5).getPicUrl(), index_store_partition_p);
				index_store_partition_p.setOnClickListener(new IndexOnClickListener(partition.get(5).getToType(),partition.get(5).getAdUrl()));
				
				if(partition.size() > 1){
					
				}
			
			}
			
		} catch (Exception e) {
			// Failures are logged and swallowed here so that activities and products are still
			// rendered after a bad store section.
			e.printStackTrace();
			Log.v("spl", "回调有毛病:" + e.getMessage());
		}
	}
	
	/**
	 * 渲染活动
	 * @param listActivity
	 */
	private void renderActivities(List<FloorVo> listActivity){
		// The try wraps the whole loop, so an exception in one floor stops every floor after it,
		// while floors already appended stay on screen.
		try {
			for (FloorVo vo : listActivity) {
				// One activity block per FloorVo, appended below whatever is already in
				// mainLinearLayout.
				LinearLayout activity_item = (LinearLayout)LayoutInflater.from(getActivity())
						.inflate(R.layout.index_activity_item,null);
				mainLinearLayout.addView(activity_item);
				TextView index_activity_title = (TextView)activity_item.findViewById(R.id.index_activity_title);
				index_activity_title.setText(vo.getCateName());
				
				ImageView index_activity_big_img = (ImageView)activity_item.findViewById(R.id.index_activity_big_img);
				// Each floor reads listPro entries 0 to 3: entry 0 fills the large image, and
				// entries 1 to 3 fill the small images with name and "¥"-prefixed price. A floor
				// with fewer than four products throws at the first missing index.
				ImageLoader.getInstance().displayImage(vo.getListPro().get(0).getPicUrl(), index_activity_big_img);
				index_activity_big_img.setOnClickListener(this);
				index_activity_big_img.setOnClickListener(new IndexOnClickListener(vo.getListPro().get(0).getToType(),vo.getListPro().get(0).getAdUrl()));
				
				ImageView index_activity_lit_img_1 = (ImageView)activity_item.findViewById(R.id.index_activity_lit_img_1);
				ImageLoader.getInstance().displayImage(vo.getListPro().get(1).getPicUrl(), index_activity_lit_img_1);
				
				TextView index_activity_lit_text_1 = (TextView)activity_item.findViewById(R.id.index_activity_lit_text_1);
				index_activity_lit_text_1.setText(vo.getListPro().get(1).getPicName());
				
				TextView index_activity_lit_price1 = (TextView)activity_item.findViewById(R.id.index_activity_lit_price1);
				index_activity_lit_price1.setText("¥" + vo.getListPro().get(1).getPayPrice());
				// The small image is the click target; its title and price text views get no
				// listener.
				index_activity_lit_img_1.setOnClickListener(new IndexOnClickListener(vo.getListPro().get(1).getToType(),vo.getListPro().get(1).getAdUrl()));
				
				ImageView index_activity_lit_img_2 = (ImageView)activity_item.findViewById(R.id.index_activity_lit_img_2);
				ImageLoader.getInstance().displayImage(vo.getListPro().get(2).getPicUrl(), index_activity_lit_img_2);
				
				TextView index_activity_lit_text_2 = (TextView)activity_item.findViewById(R.id.index_activity_lit_text_2);
				index_activity_lit_text_2.setText(vo.getListPro().get(2).getPicName());
				
				TextView index_activity_lit_price2 = (TextView)activity_item.findViewById(R.id.index_activity_lit_price2);
				index_activity_lit_price2.setText("¥" + vo.getListPro().get(2).getPayPrice());
				index_activity_lit_img_2.setOnClickListener(new IndexOnClickListener(vo.getListPro().get(2).getToType(),vo.getListPro().get(2).getAdUrl()));
				
				ImageView index_activity_lit_img_3 = (ImageView)activity_item.findViewById(R.id.index_activity_lit_img_3);
				ImageLoader.getInstance().displayImage(vo.getListPro().get(3).getPicUrl(), index_activity_lit_img_3);
				
				TextView index_activity_lit_text_3 = (TextView)activity_item.findViewById(R.id.index_activity_lit_text_3);
				index_activity_lit_text_3.setText(vo.getListPro().get(3).getPicName());
				
				TextView index_activity_lit_price3 = (TextView)activity_item.findViewById(R.id.index_activity_lit_price3);
				index_activity_lit_price3.setText("¥" + vo.getListPro().get(3).getPayPrice());
				index_activity_lit_img_3.setOnClickListener(new IndexOnClickListener(vo.getListPro().get(3).getToType(),vo.getListPro().get(3).getAdUrl()));
			}
			
		} catch (Exception e) {
			e.printStackTrace();
			Log.v("spl", "回调有毛病:" + e.getMessage());
		}
	}
	
	/**
	 * 渲染产品
	 * @param listProduct
	 */
	private void renderProducts(List<FloorVo> listProduct){
		// As in renderActivities, one failing floor ends the loop for the remaining floors.
		try {
			for (FloorVo vo : listProduct) {
				LinearLayout product_item = (LinearLayout)LayoutInflater.from(getActivity())
						.inflate(R.layout.index_product_item,null);
				mainLinearLayout.addView(product_item);
				TextView index_product_title = (TextView)product_item.findViewById(R.id.index_product_title);
				index_product_title.setText(vo.getCateName());
				
				TextView index_product_sub_title = (TextView)product_item.findViewById(R.id.index_product_sub_title);
				index_product_sub_title.setText(vo.getSubName());
				
				//1 3 5
				LinearLayout index_product_sub_item_1 = (LinearLayout)product_item.findViewById(R.id.index_product_sub_item_1);
				//2 4 6
				LinearLayout index_product_sub_item_2 = (LinearLayout)product_item.findViewById(R.id.index_product_sub_item_2);
				// Products are dealt alternately into two columns by index parity. With five
				// products, indexes 0, 2 and 4 go to the first column and 1 and 3 to the second,
				// so the first column holds the extra item when the count is odd.
				for (int i = 0 ; i < vo.getListPro().size(); i++) {
					HotSaleProVo pro = vo.getListPro().get(i);
					LinearLayout product_item_sub = (LinearLayout)LayoutInflater.from(getActivity())
							.inflate(R.layout.index_product_item_sub,null);
					if(i % 2 == 0){
						index_product_sub_item_1.addView(product_item_sub);
					}else {
						index_product_sub_item_2.addView(product_item_sub);
					}
					ImageView index_product_item_sub_img = (ImageView)product_item_sub.findViewById(R.id.index_product_item_sub_img);
					TextView index_product_item_sub_title = (TextView)product_item_sub.findViewById(R.id.index_product_item_sub_title);
					TextView index_product_item_sub_price = (TextView)product_item_sub.findViewById(R.id.index_product_item_sub_price);
					
					ImageLoader.getInstance().displayImage(pro.getPicUrl(), index_product_item_sub_img);
					index_product_item_sub_title.setText(pro.getPicName());
					index_product_item_sub_price.setText("¥" + pro.getPayPrice());
					// The whole sub-item layout is clickable here, not just the image.
					product_item_sub.setOnClickListener(new IndexOnClickListener(pro.getToType(),pro.getAdUrl()));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.v("spl", "回调有毛病:" + e.getMessage());
		}
	}

	/**
	 * 获取各个控件
	 */
	protected void findViewById() {
		// Each lookup casts to the container type used in the layout; a mismatched view type there
		// throws ClassCastException when the view is created.
		this.btn_red_package = (RelativeLayout) mainView.findViewById(R.id.red_packge);
		this.btn_one_yuan = (RelativeLayout) mainView.findViewById(R.id.one_yuan_area);
		this.btn_libao = (RelativeLayout) mainView.findViewById(R.id.libao_img);
		this.yaoqing =  (RelativeLayout) mainView.findViewById(R.id.yaoqing) ;
		
		// Container that the store, activity and product floors are appended to; refresh empties
		// it.
		this.mainLinearLayout = (LinearLayout)mainView.findViewById(R.id.mainLinearLayout);
	}

	/**
	 * 数据初始化
	 */
	protected void initView() {
		initEx(getActivity());
		presenter.getIndexData();
		// The first data request is already made above, so the refresh listener is attached only
		// after the initial load has been started.
		PullToRefreshLayout ptrl = ((PullToRefreshLayout)mainView.findViewById(R.id.refresh_view));
		// 设置下拉刷新监听器
	    ptrl.setOnRefreshListener(new MyListener() {
			// 下拉刷新：清掉已画的轮播和楼层，重新取首页数据
			@Override
			public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
				// Resetting the lists and removing all children before the new request keeps a
				// refresh from appending a second copy of every floor under the first.
				views = new ArrayList<>();
				infos = new ArrayList<>();
				mainLinearLayout.removeAllViews();
				presenter.getIndexData();
				super.onRefresh(pullToRefreshLayout);
			}
		});
	}

	/**
	 * 设置监听器
	 */
	protected void setListener() {
		// All four buttons share this fragment's onClick, which separates them by view id.
		this.btn_red_package.setOnClickListener(this);
		this.btn_one_yuan.setOnClickListener(this);
		this.btn_libao.setOnClickListener(this);
		this.yaoqing.setOnClickListener(this);
	}

	/**
	 * 配置ImageLoder
	 */
	private void configImageLoader() {
		// 初始化ImageLoader
		@SuppressWarnings("deprecation")
		DisplayImageOptions options = new DisplayImageOptions.Builder()
		.showStubImage(R.drawable.icon_stub) // 设置图片下载期间显示的图片
				.showImageForEmptyUri(R.drawable.icon_empty) // 设置图片Uri为空或是错误的时候显示的图片
				.showImageOnFail(R.drawable.icon_error1) // 设置图片加载或解码过程中发生错误显示的图片
				.cacheInMemory(true) // 设置下载的图片是否缓存在内存中
				.cacheOnDisc(true) // 设置下载的图片是否缓存在SD卡中
				.build(); // 创建配置过得DisplayImageOption对象

		// Settings on the shared singleton: LIFO processing starts the most recently requested
		// images first, workers run two levels below normal priority, disk cache files are named
		// by an MD5 of the URI, and the memory cache keeps only one decoded size per URI.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				getActivity().getApplicationContext())
				.defaultDisplayImageOptions(options)
				.threadPriority(Thread.NORM_PRIORITY - 2)
				.denyCacheImageMultipleSizesInMemory()
				.discCacheFileNameGenerator(new Md5FileNameGenerator())
				.tasksProcessingOrder(QueueProcessingType.LIFO).build();
		ImageLoader.getInstance().init(config);
	}

	@Override
	public void onClick(View v) {
		// Views with an id not listed below do nothing.
		switch (v.getId()) {
		// 红包摇摇
		case R.id.red_packge:
			Intent shakeIntent = new Intent(getActivity(),ShakeRedActivity.class);
			// Passes a fixed goodsId string rather than one taken from the loaded data.
			shakeIntent.putExtra("goodsId", "123");
			startActivity(shakeIntent);
			break;
			// 邀请有礼
		case R.id.yaoqing:
		    // The invite screen opens only for a logged-in user; otherwise the login screen opens
		    // instead and the invite screen is not queued after it.
		    if(BusiUtil.getLoginUser()!=null){
	            Intent inviteIntent=new Intent(getActivity(),InviteRedActivity.class);
	            startActivity(inviteIntent);
	        }else{
	            Intent loginIntent=new Intent(getActivity(),LoginMainActivity.class);
	            startActivity(loginIntent);
	        }
            break;
			// 一元换商品
		case R.id.one_yuan_area:
			Intent oneYuanIntent = new Intent(getActivity(), GoodsPhoneDetailActivity.class);
			// The product id and the "flage" marker are fixed strings passed under the same extra
			// key that toNextActivity uses for goods details.
			oneYuanIntent.putExtra("data", "11409");
			oneYuanIntent.putExtra("flage", "one");
			startActivity(oneYuanIntent);
			break;
		// "大礼包"
		case R.id.libao_img:
			Intent libaoIntent = new Intent(getActivity(), ReCharge.class);
			startActivity(libaoIntent);
			break;
		}
	}

	/**
	 * 循环图点击行为
	 */
	private CycleViewPagerV4.ImageCycleViewListener mAdCycleViewListener = new CycleViewPagerV4.ImageCycleViewListener() {

		// Clicks are acted on only while the pager is in cycle mode, which drawDynSlider always
		// turns on. A type that is not a number throws NumberFormatException out of this callback.
		@Override
		public void onImageClick(ADInfo info, int position, View imageView) {
			if (cycleViewPager.isCycle()) {
				toNextActivity(Integer.parseInt(info.getType()),info.getContent());
			}
		}
	};
	
	/**
	 * 根据传过来的类型跳到下个页面
	 * @param toType
	 * @param data
	 */
	public void toNextActivity(int toType,String data){
		// Each target receives the data string under the "data" extra. Types 0 and 3 both open
		// GoodsListActivity. Any type outside 0 to 6 starts nothing.
		switch (toType) {
		case 0://品牌活动页
			Intent brandIntent = new Intent(getActivity(), GoodsListActivity.class);
			brandIntent.putExtra("data", data);
			startActivity(brandIntent);
			break;
		case 1://手机型号商品
			Intent phoneGoodsIntent = new Intent(getActivity(), GoodsPhoneDetailActivity.class);
			phoneGoodsIntent.putExtra("data", data);
			startActivity(phoneGoodsIntent);
			break;
		case 2://优惠券
			Intent couponGoodsIntent = new Intent(getActivity(), PreferentailActivity.class);
			couponGoodsIntent.putExtra("data", data);
			startActivity(couponGoodsIntent);
			break;
		case 3://换机商品列表页
			Intent iphoneIntent = new Intent(getActivity(), GoodsListActivity.class);
			iphoneIntent.putExtra("data", data);
			startActivity(iphoneIntent);
			break;
		case 4://服饰专场会场
			Intent clothesIntent = new Intent(getActivity(), GoodsClothesActivity.class);
			clothesIntent.putExtra("data", data);
			startActivity(clothesIntent);
			break;
		case 5://秒杀会场
			Intent killIntent = new Intent(getActivity(), MiaoShaActivity.class);
			killIntent.putExtra("data", data);
			startActivity(killIntent);
			break;
		case 6://众筹
			Intent crowdFundIntent = new Intent(getActivity(), ZhongChouActivity.class);
			crowdFundIntent.putExtra("data", data);
			startActivity(crowdFundIntent);
			break;
		}
	}

	@Override
	public void renderIndex(IndexVo indexVo) {
		// Sections render in this order, and it sets the vertical order of the floors because each
		// one appends to mainLinearLayout. Each renderer catches its own errors, so this catch
		// mainly covers a null indexVo.
		try {
			//渲染轮播
			drawDynSlider(indexVo.getListSlider());
			//渲染爆款
			drawDynSales(indexVo.getListHot());
			//渲染商城下半部分
			renderStores(indexVo.getListStore(),indexVo.getListPartition());
			//渲染活动
			renderActivities(indexVo.getListActivity());
			//渲染产品
			renderProducts(indexVo.getListProduct());
		} catch (Exception e) {
			e.printStackTrace();
			Log.v("spl", "回调有毛病:" + e.getMessage());
		}
	}

	/**
	 * Required by IindexView; this fragment draws nothing for it.
	 */
	@Override
	public void renderIndexSub(List<PicSliderVo> listTop, List<HotSaleProVo> listPro) {
		
	}

	/**
	 * Required by IindexView; search results are ignored here.
	 */
	@Override
	public void renderSearch(String msg) {
		
	}
	
	/**
	 * Holds the jump type and data for one rendered tile so that a click can reach toNextActivity
	 * without looking the product up again.
	 */
	class IndexOnClickListener implements View.OnClickListener{

		private int toType;
		
		private String data;
		
		
		public IndexOnClickListener(int toType, String data) {
			super();
			this.toType = toType;
			this.data = data;
		}


		@Override
		public void onClick(View arg0) {
			toNextActivity(toType,data);
		}
		
	}

	/**
	 * 单击爆款
	 */
	class ItemClickListener implements AdapterView.OnItemClickListener{

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long rowid) {
			// The item comes from the adapter, so it is the HotSaleProVo at that grid position.
			HotSaleProVo item = (HotSaleProVo) parent.getItemAtPosition(position);
			//手机爆款
			if(position == 0){
				// Only the first cell uses the item's own jump type; cells 1 and 2 force types 5
				// and 6 and keep only the item's data. Cells from position 3 on start nothing.
				toNextActivity(item.getToType(),item.getAdUrl());
			}
			
			//秒杀会场
			if(position == 1){
				toNextActivity(5,item.getAdUrl());
			}
			
			//众筹会场
			if(position == 2){
				toNextActivity(6,item.getAdUrl());
			}
		}
		
	}

}
