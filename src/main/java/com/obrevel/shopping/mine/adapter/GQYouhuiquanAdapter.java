/*
 * Binds a list of MallCoupons4ConfirmVo entries to rows of the gq_youhuiquan_item layout, reusing
 * recycled row views through a ViewHolder kept in each view's tag. The constructor keeps the given
 * list by reference, and getCount, getItem and getView all read it directly. For each non-null
 * entry the row shows the name, the face value, the minimum order amount from getConditions, and
 * an expiry line when getEndTime is set.
 */
package com.obrevel.shopping.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obrevel.shopping.cart.bean.MallCoupons4ConfirmVo;
import com.obrevel.shopping.main.controller.R;

import java.util.List;

public class GQYouhuiquanAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater inflater;
    private List<MallCoupons4ConfirmVo> dataList;

    public GQYouhuiquanAdapter(Context context, List<MallCoupons4ConfirmVo> dataList) {
        inflater = LayoutInflater.from(context);
        this.dataList = dataList;
    }

    public int getCount() {
        return dataList.size();
    }

    public Object getItem(int position) {
        return dataList.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.gq_youhuiquan_item, null);

            holder.gq_youhuiquan_text_money = (TextView)convertView.findViewById(R.id.gq_youhuiquan_text_money);
            holder.gq_youhuiquan_name = (TextView)convertView.findViewById(R.id.gq_youhuiquan_name);
            holder.gq_youhuiquan_data_day = (TextView)convertView.findViewById(R.id.gq_youhuiquan_data_day);
            holder.gq_youhuiquan_content = (TextView)convertView.findViewById(R.id.gq_youhuiquan_content);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MallCoupons4ConfirmVo info = dataList.get(position);
        if(info != null) {
            holder.gq_youhuiquan_name.setText(info.getCouponsName());
            holder.gq_youhuiquan_text_money.setText("¥"+info.getFaceValue());
            // getConditions is concatenated into a fixed sentence, e.g. a value of 100 gives
            // 单笔订单中，满100元，才可使用本券.
            holder.gq_youhuiquan_content.setText("单笔订单中，满"+info.getConditions()+"元，才可使用本券");
            // The expiry line is written only for a non-null getEndTime; a null leaves the view as
            // it was.
            if(info.getEndTime() !=null){
                holder.gq_youhuiquan_data_day.setText("有效期至："+info.getEndTime());
            }
        }
        return convertView;
    }
     /**
      * Per-row cache of the four text views, attached with setTag when the row is first inflated.
      */
     public class ViewHolder{
        TextView gq_youhuiquan_text_money;
        TextView gq_youhuiquan_name;
        TextView gq_youhuiquan_data_day;
        TextView gq_youhuiquan_content;
    }
}
