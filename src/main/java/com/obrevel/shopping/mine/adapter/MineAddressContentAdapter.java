/*
 * Renders WebAddressVo entries as rows of the mine_address_cotent_item layout, one per address.
 * getCount and getItem accept a null list, reporting zero rows and no item, so getView is not
 * reached in that case. Rows are recycled through a Holder stored as the view's tag, and each bind
 * sets the default badge visibility, the consignee label, the phone number and the combined region
 * and address text.
 */
package com.obrevel.shopping.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obrevel.shopping.main.controller.R;
import com.obrevel.shopping.mine.bean.WebAddressVo;

import java.util.List;

public class MineAddressContentAdapter extends BaseAdapter{
    private List<WebAddressVo> mLists;
    private Context mContext;
    public MineAddressContentAdapter(Context context,List<WebAddressVo> lists){
        mLists = lists;
        mContext = context;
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
        // Every position reports id 0, so item ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder = null;
        if (convertView==null){
            holder = new Holder();
            // Inflates with a null parent, so the layout params on the item XML root are not
            // applied against the list.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.mine_address_cotent_item,null);
            holder.address_is_deflut = (TextView) convertView.findViewById(R.id.address_is_deflut);
            holder.shouhuo_user_item = (TextView) convertView.findViewById(R.id.shouhuo_user_item);
            holder.user_phone_number_item = (TextView) convertView.findViewById(R.id.user_phone_number_item);
            holder.user_address_item = (TextView) convertView.findViewById(R.id.user_address_item);
            convertView.setTag(holder);
        }else{
            holder = (Holder) convertView.getTag();
        }

        WebAddressVo info = mLists.get(position);
        if (info!=null){
            // The badge shows only when getIsDefault is 1; a recycled row hides it again.
            if (info.getIsDefault() == 1){
                holder.address_is_deflut.setVisibility(View.VISIBLE);
            }else{
                holder.address_is_deflut.setVisibility(View.GONE);
            }
            holder.shouhuo_user_item.setText("收货人："+info.getConsignee());
            holder.user_phone_number_item.setText(info.getPhoneMob());
            // Region name and address are joined with no separator, e.g. region X and address Y
            // give XY.
            holder.user_address_item.setText(info.getRegionName()+info.getAddress());
        }
        return convertView;
    }

    class Holder {
        public TextView address_is_deflut;//是否默认
        public TextView shouhuo_user_item;//收货人
        public TextView user_phone_number_item;//手机号码
        public TextView user_address_item;//收货地址
    }
}
