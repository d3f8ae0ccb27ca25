/*
 * Supplies the goods rows of one shop order inside the order list, one
 * activity_mine_order_all_list_item_goods_store_item row per WebOrderGoodsVo. MineOderAllAdapter
 * creates a new instance for every order row it binds and passes that order's goods list, which is
 * kept by reference. Rows are recycled through a Holder tag. For each non-null entry the image is
 * loaded via ImageLoader from getGoodsImageMac, and the name, quantity and price are written.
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

import java.util.List;

/**
 * 店铺的商品列表
 */
public class MineOderAllStoreListAdapter extends BaseAdapter{
    private Context mContext;
    private List<WebOrderGoodsVo> mLists;

    public MineOderAllStoreListAdapter(Context context,List<WebOrderGoodsVo> lists){
        mContext=context;
        mLists=lists;
    }

    @Override
    public int getCount() {
        // A null goods list yields zero rows, so an order without goods shows an empty inner list.
        return mLists==null?0:mLists.size();
    }

    @Override
    public Object getItem(int position) {
        return mLists==null?null:mLists.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView==null){
            holder = new Holder();
            convertView= LayoutInflater.from(mContext).inflate(R.layout.activity_mine_order_all_list_item_goods_store_item  ,null);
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
        // mLists is non-null here, as getView runs only for positions below getCount.
        WebOrderGoodsVo info = mLists.get(position);
        if (info!=null){
            ImageLoader.getInstance().displayImage(info.getGoodsImageMac(),holder.mine_order_all_goods_img);
            holder.mine_order_all_goods_name.setText(info.getGoodsName());
            // Integer.toString keeps setText from treating the int quantity as a resource id.
            holder.mine_order_all_goods_num.setText(Integer.toString(info.getQuantity()));
            holder.mine_order_all_goods_price.setText("￥"+info.getPrice());
        }

        return convertView;
    }

    /**
     * Caches the row's image and text views; set as the view tag on first inflation and read back
     * on reuse.
     */
    class Holder{
        public TextView mine_order_all_goods_name;//商品名称
        private TextView mine_order_all_goods_spce;//商品主要规格
        public ImageView mine_order_all_goods_img;//商品图片
        public TextView mine_order_all_goods_num;//商品数量
        public TextView mine_order_all_goods_price;//商品开后价格
        public TextView mine_order_all_old_goods_price;//商品价格

    }
}
