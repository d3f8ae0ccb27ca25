/*
 * Lists WebGoodsVo items in the activity_shopping_cart_oder_sure_item layout, one row per goods
 * entry. getCount and getItem treat a null list as empty, and getView recycles rows through a
 * Holder stored as the view tag. For each non-null entry it loads getDefaultImageEx into the image
 * view through ImageLoader and writes the name, tags, quantity and pay price. A savings line is
 * added only when the entry carries a positive reduction.
 */
package com.obrevel.shopping.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.obrevel.shopping.goods.bean.WebGoodsVo;
import com.obrevel.shopping.main.controller.R;

import java.util.List;

/**
 * 我的订单的商品列表的
 */
public class MineOderGoodsListAdapter extends BaseAdapter{

    private Context mContext;
    private List<WebGoodsVo> mLists;

    public MineOderGoodsListAdapter(Context context,List<WebGoodsVo> lists){
        this.mLists =lists;
        this.mContext = context;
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
        Holder holder =null;
        if (convertView==null){
            holder = new Holder();
            convertView= LayoutInflater.from(mContext).inflate(R.layout.activity_shopping_cart_oder_sure_item,null);
            holder.goods_name = (TextView) convertView.findViewById(R.id.goods_name);
            holder.goods_spce = (TextView) convertView.findViewById(R.id.goods_spce);
            holder.goods_img = (ImageView) convertView.findViewById(R.id.goods_img);
            holder.goods_num = (TextView) convertView.findViewById(R.id.goods_num);
            holder.goods_price = (TextView) convertView.findViewById(R.id.goods_price);
            holder.goods_price_decese = (TextView) convertView.findViewById(R.id.goods_price_decese);
            convertView.setTag(holder);
        }else{
            holder = (Holder) convertView.getTag();
        }
        WebGoodsVo info = mLists.get(position);
        if (info!=null){
            ImageLoader.getInstance().displayImage(info.getDefaultImageEx(),holder.goods_img);
            holder.goods_name.setText(info.getGoodsName());
            holder.goods_spce.setText(info.getTags());
            // Integer.toString avoids setText(int), which would treat the quantity as a string
            // resource id.
            holder.goods_num.setText(Integer.toString(info.getQuantity()));
            // getPayPrice is shown with a ¥ prefix, e.g. 19.9 becomes ¥19.9.
            holder.goods_price.setText("¥"+info.getPayPrice());
            // The null test comes first so doubleValue is never called on a missing reduction.
            // Zero and negative values are skipped: a reduction of 2.5 writes 共省：¥2.5, while 0
            // writes nothing.
            if(info.getDefReduce()!=null&&info.getDefReduce().doubleValue()>0.0){
                holder.goods_price_decese.setText("共省：¥"+info.getDefReduce().doubleValue());
            }
        }
        return convertView;
    }

    /**
     * Caches the views a row needs so recycled rows skip findViewById; attached with setTag when
     * the row is first inflated.
     */
    class Holder {
        public ImageView goods_img;//商品的图标
        public TextView goods_name;//商品的名字
        private TextView goods_spce;//商品的规格
        public TextView goods_num;//商品的数量
        public TextView goods_price;//商品的单价
        public ListView bl_list;//组合的商品
        public ImageView zuhe,gift;//是否是组合或赠品
        private TextView goods_price_decese;//降价了的价格
    }
}
