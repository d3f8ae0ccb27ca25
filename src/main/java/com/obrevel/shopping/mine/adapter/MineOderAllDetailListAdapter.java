/*
 * Shows the goods of one order as rows of the activity_mine_order_all_detail_item layout, one per
 * WebOrderGoodsVo. The constructor keeps the context, an inflater made from it, the goods list and
 * a MineOderDetailPresenter; getCount and getItem treat a null list as empty. getView recycles
 * rows through a Holder tag. For each non-null entry it loads the image from getGoodsImageMac
 * through the shared ImageLoader and writes name, quantity and price.
 */
package com.obrevel.shopping.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.obrevel.shopping.main.controller.R;
import com.obrevel.shopping.mine.bean.WebOrderGoodsVo;
import com.obrevel.shopping.order.presenter.MineOderDetailPresenter;

import java.util.List;

/**
 * 订单详情的单个商品的条目
 */
public class MineOderAllDetailListAdapter extends BaseAdapter{
    private Context mContext; // 上下文
    private List<WebOrderGoodsVo> mLists;
    private MineOderDetailPresenter presenter;
    /**
     * Made once in the constructor and reused for every inflation, instead of resolving it from
     * the context per row.
     */
    private LayoutInflater inflater ;
    public MineOderAllDetailListAdapter(Context context,List<WebOrderGoodsVo> lists,MineOderDetailPresenter presenter){
        mContext = context;
        inflater = LayoutInflater.from(context);
        mLists = lists;
        this.presenter =presenter;
    }

    @Override
    public int getCount() {
        return mLists==null?0:mLists.size();
    }

    @Override
    public Object getItem(int position) {
        return mLists==null?null:mLists.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder = null;
        if (convertView==null){
            holder = new Holder();
            convertView = inflater.inflate(R.layout.activity_mine_order_all_detail_item,null);
            holder.mine_order_all_goods_name = (TextView) convertView.findViewById(R.id.mine_order_all_goods_name);
            holder.mine_order_all_goods_spce = (TextView) convertView.findViewById(R.id.mine_order_all_goods_spce);
            holder.mine_order_all_goods_img = (ImageView) convertView.findViewById(R.id.mine_order_all_goods_img);
            holder.mine_order_all_goods_num = (TextView) convertView.findViewById(R.id.mine_order_all_goods_num);
            holder.mine_order_all_goods_price = (TextView) convertView.findViewById(R.id.mine_order_all_goods_price);
            holder.mine_order_all_old_goods_price = (TextView) convertView.findViewById(R.id.mine_order_all_old_goods_price);
            convertView.setTag(holder);
        }else{
            holder = (Holder) convertView.getTag();
        }
        WebOrderGoodsVo info = mLists.get(position);
        if (info!=null){
            // ImageLoader.getInstance returns the process-wide loader, which must already be
            // configured before the first row binds.
            ImageLoader.getInstance().displayImage(info.getGoodsImageMac(),holder.mine_order_all_goods_img);
            holder.mine_order_all_goods_name.setText(info.getGoodsName());
            // getQuantity goes through Integer.toString because setText with a bare int would look
            // it up as a string resource id.
            holder.mine_order_all_goods_num.setText(Integer.toString(info.getQuantity()));
            // Price is prefixed with a full-width yen sign, e.g. 12.5 shows as ￥12.5.
            holder.mine_order_all_goods_price.setText("￥"+info.getPrice());
        }

        return convertView;
    }

    class Holder{
        public TextView mine_order_all_goods_name;//商品名称
        private TextView mine_order_all_goods_spce;//商品主要规格
        public ImageView mine_order_all_goods_img;//商品图片
        public TextView mine_order_all_goods_num;//商品数量
        public TextView mine_order_all_goods_price;//商品开后价格
        public TextView mine_order_all_old_goods_price;//商品价格

    }
}
