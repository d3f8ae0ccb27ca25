/*
 * Binds a list of MallRedenvelope4ConfirmVo entries to rows of the gq_redpackage_item layout for
 * an Android list widget. The list passed to the constructor is kept by reference and read on
 * every call, so the count and the rows follow later changes to it once the widget refreshes.
 * getView inflates a row only when no recycled view is offered, caches its four text views in a
 * ViewHolder tag, and then writes name, amount, usage scope and end time from the entry at that
 * position.
 */
package com.obrevel.shopping.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obrevel.shopping.cart.bean.MallRedenvelope4ConfirmVo;
import com.obrevel.shopping.main.controller.R;

import java.util.List;

public class GQRedpackageAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Held, not copied; getCount calls size on it directly, so it must be non-null.
     */
    private List<MallRedenvelope4ConfirmVo> dataList;

    public GQRedpackageAdapter(Context context, List<MallRedenvelope4ConfirmVo> dataList) {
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
            convertView = inflater.inflate(R.layout.gq_redpackage_item, null);

            holder.gq_red_text_money = (TextView)convertView.findViewById(R.id.gq_red_text_money);
            holder.gq_redpackage_name = (TextView)convertView.findViewById(R.id.gq_redpackage_name);
            holder.gq_redpackage_data_day = (TextView)convertView.findViewById(R.id.gq_redpackage_data_day);
            holder.gq_redpackage_text_content = (TextView)convertView.findViewById(R.id.gq_redpackage_text_content);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MallRedenvelope4ConfirmVo info = dataList.get(position);
        if(info != null) {
            holder.gq_redpackage_name.setText(info.getRedenvelopeName());
            holder.gq_red_text_money.setText("¥"+info.getFaceValue());
            // getUsed picks one fixed scope label: 0 for shop, 1 for platform and 2 for product.
            // Any other value matches no branch and leaves the content view untouched.
            if(info.getUsed() == 0){
                holder.gq_redpackage_text_content.setText("此红包使用于店铺");
            }else if(info.getUsed() == 1){
                holder.gq_redpackage_text_content.setText("此红包使用于平台");
            }else if(info.getUsed() == 2){
                holder.gq_redpackage_text_content.setText("此红包使用于产品");
            }
            // The end time line is written only when getEndTime is non-null, and emptied otherwise.
            if(info.getEndTime() !=null){
                holder.gq_redpackage_data_day.setText("结束时间："+info.getEndTime());
            }else{
                holder.gq_redpackage_data_day.setText("");
            }

        }
        return convertView;
    }
     /**
      * Caches the row's four text views so a recycled row skips the findViewById lookups; it is
      * stored as the row view's tag on first inflation.
      */
     public class ViewHolder{
        TextView gq_red_text_money;
        TextView gq_redpackage_name;
        TextView gq_redpackage_data_day;
        TextView gq_redpackage_text_content;
    }
}
