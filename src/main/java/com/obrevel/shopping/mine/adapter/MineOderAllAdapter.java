/*
 * Builds one row per MineOderAllListVo order in the activity_mine_oder_all_list_item layout, each
 * holding the seller name, a status header, a status button and an inner ListView of that order's
 * goods. Every bind creates a fresh MineOderAllStoreListAdapter over getOrderGoods, sets it on the
 * inner list and then asks SceneUtil to size that list. isEnabled turns off row selection, so a
 * tap reaches the order only through the detail area or the status button. Both of these hand the
 * order to the hosting MineOrderActivity's randerToNextDetail.
 */
package com.obrevel.shopping.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.obrevel.shopping.main.controller.R;
import com.obrevel.shopping.mine.bean.MineOderAllListVo;
import com.obrevel.shopping.order.view.MineOrderActivity;
import com.obrevel.shopping.utils.SceneUtil;

import java.util.List;

public class MineOderAllAdapter extends BaseAdapter{
    private Context mContext;//上下文
    private List<MineOderAllListVo> mLists;

    public MineOderAllAdapter(Context context,List<MineOderAllListVo> lises){
        mContext =context;
        mLists = lises;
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

    /**
     * Returning false for every position makes the outer list treat rows as non-clickable; the
     * row's child views still receive their own clicks.
     */
    @Override
    public boolean isEnabled(int position) {
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView==null){
            holder = new Holder();
            convertView= LayoutInflater.from(mContext).inflate(R.layout.activity_mine_oder_all_list_item,null);
            holder.mine_oder_detail_tonext_linear = (LinearLayout) convertView.findViewById(R.id.mine_oder_detail_tonext_linear);
            holder.mine_oder_all_store_goods_list = (ListView) convertView.findViewById(R.id.mine_oder_all_store_goods_list);
            holder.mine_oder_all_store = (TextView) convertView.findViewById(R.id.mine_oder_all_store);
            holder.mine_oder_all_state = (TextView) convertView.findViewById(R.id.mine_oder_all_state);
            holder.mine_oder_all_state_btn = (LinearLayout) convertView.findViewById(R.id.mine_oder_all_state_btn);
            holder.statusTextButton = (Button) convertView.findViewById(R.id.statusText);
            convertView.setTag(holder);
        }else {
            holder = (Holder) convertView.getTag();
        }
        // mLists is non-null here because a null list makes getCount 0, so no row is requested.
        MineOderAllListVo info = mLists.get(position);
        if (info!=null) {
            holder.mine_oder_all_store.setText(info.getSellerName());
            // A new inner adapter is made on each bind, since a recycled row may have shown
            // another order's goods.
            MineOderAllStoreListAdapter minealllistadapter = new MineOderAllStoreListAdapter(mContext, info.getOrderGoods());
            holder.mine_oder_all_store_goods_list.setAdapter(minealllistadapter);
            // Called after setAdapter so the sizing works on this order's goods and not the
            // previous ones.
            SceneUtil.setListViewHeightBasedOnChildren(holder.mine_oder_all_store_goods_list);
            holder.mine_oder_all_store_goods_list.setOnItemClickListener(new OnItemMyClickListener());
            // The detail area and the status button each get their own listener over the same
            // order, so either one opens that order.
            holder.mine_oder_detail_tonext_linear.setOnClickListener(new OnListClickListener(info));
            holder.statusTextButton.setOnClickListener(new OnListClickListener(info));
            // getStatus picks the header and button texts. For example, 20 shows 等待卖家发货 above a
            // 待发货 button, and 40 shows 交易成功 on both. Values outside 0, 10, 11, 20, 30 and 40 match
            // no case and set neither text.
            switch (info.getStatus()){
                case 0:
                {
                    holder.mine_oder_all_state.setText("交易取消");
                    holder.statusTextButton.setText("交易关闭");
                }
                    break;
                case 10:
                {
                    holder.mine_oder_all_state.setText("已提交");
                    holder.statusTextButton.setText("已提交");
                }

                    break;
                case 11:
                {
                    holder.mine_oder_all_state.setText("等待买家付款");
                    holder.statusTextButton.setText("待付款");
                }
                   break;
                case 20:
                {
                    holder.mine_oder_all_state.setText("等待卖家发货");
                    holder.statusTextButton.setText("待发货");
                }
                    break;
                case 30:
                {
                    holder.mine_oder_all_state.setText("卖家已发货");
                    holder.statusTextButton.setText("已发货 ");
                }
                    break;
                case 40:
                {
                    holder.mine_oder_all_state.setText("交易成功");
                    holder.statusTextButton.setText("交易成功");
                }
                    break;
            }

        }

        return convertView;
    }
    class Holder{
        public LinearLayout mine_oder_detail_tonext_linear;//跳转详情
        public ListView mine_oder_all_store_goods_list;//店铺的商品列表
        public TextView mine_oder_all_store;//店铺名称
        public TextView mine_oder_all_state;//商品交易状态
        public LinearLayout mine_oder_all_state_btn;
        private Button statusTextButton;
    }
    //点击事件

    class OnItemMyClickListener implements AdapterView.OnItemClickListener{
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        }
    }
    /**
     * Carries the order it was created for; a new listener is made on every bind, so a click on a
     * recycled row targets the order bound last.
     */
    class OnListClickListener implements View.OnClickListener{
        private MineOderAllListVo mineOderAllListVo;
        public OnListClickListener(MineOderAllListVo mineOderAllListVo){
         this.mineOderAllListVo =mineOderAllListVo;
        }
        @Override
        public void onClick(View v) {
            mineOderAllListVo.getOrderId();
            // The adapter's context must be a MineOrderActivity; any other context makes this cast
            // throw ClassCastException on click.
            MineOrderActivity mineOrderActivitys =( MineOrderActivity)mContext;
                    mineOrderActivitys.randerToNextDetail(mineOderAllListVo);
        }
    }
}
