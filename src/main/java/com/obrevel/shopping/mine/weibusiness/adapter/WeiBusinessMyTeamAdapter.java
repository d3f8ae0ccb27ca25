/*
 * Supplies a list widget with one row per DistRelationVo, showing a team member's name, phone, QQ
 * and WeChat. Rows are recycled: the first inflation stores a ViewHolder as the view's tag, and
 * later calls reuse it. For that reason getView writes every text field on each call, so no value
 * from an earlier row stays on screen.
 */
package com.obrevel.shopping.mine.weibusiness.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obrevel.shopping.main.controller.R;
import com.obrevel.shopping.mine.weibusiness.bean.DistRelationVo;

import java.util.List;

/**
 * @Description:微商我的团队
 */
public class WeiBusinessMyTeamAdapter extends BaseAdapter{

	private Context mContext;

	//加载布局中的子控件
	private LayoutInflater inflater;

	//数据集
	private List<DistRelationVo> dataList;

	/**
	 * The list is kept by reference, not copied, and it must be non-null because getCount calls
	 * size() on it.
	 */
	public WeiBusinessMyTeamAdapter(Context context, List<DistRelationVo> dataList){
		this.inflater = LayoutInflater.from(context);
		this.dataList = dataList;
	}

	@Override
	public int getCount() {
		return dataList.size();
	}

	@Override
	public Object getItem(int position) {
		return dataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are positions, so they shift when items are inserted or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {

			holder=new ViewHolder();

			convertView = inflater.inflate(R.layout.weibusiness_mine_myteam_list_item, null);

			holder.weibusiness_mine_myteam_list_name = (TextView) convertView.findViewById(R.id.weibusiness_mine_myteam_list_name);
			holder.weibusiness_mine_myteam_list_num = (TextView) convertView.findViewById(R.id.weibusiness_mine_myteam_list_num);
			holder.weibusiness_mine_myteam_list_img = (ImageView) convertView.findViewById(R.id.weibusiness_mine_myteam_list_img);
			holder.weibusiness_mine_myteam_list_weixin = (TextView) convertView.findViewById(R.id.weibusiness_mine_myteam_list_weixin);
			holder.weibusiness_mine_myteam_list_qq = (TextView) convertView.findViewById(R.id.weibusiness_mine_myteam_list_qq);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		DistRelationVo info =dataList.get(position);
		// A null entry shows an empty row.
		if(info!=null){
			// Name and phone are concatenated without a null check, so a null value displays as
			// the text null, e.g. 姓名：null.
			holder.weibusiness_mine_myteam_list_name.setText("姓名："+info.getUserName());
			holder.weibusiness_mine_myteam_list_num.setText("电话："+info.getPhoneMob());
			// QQ and WeChat show only when non-null. Otherwise the view is emptied.
			if(info.getQq()!=null){
				holder.weibusiness_mine_myteam_list_qq.setText("QQ："+info.getQq());
			}else{
				holder.weibusiness_mine_myteam_list_qq.setText("");
			}
			if(info.getWeixin()!=null){
				holder.weibusiness_mine_myteam_list_weixin.setText("微信："+info.getWeixin());
			}else{
				holder.weibusiness_mine_myteam_list_weixin.setText("");
			}


		}else{
			holder.weibusiness_mine_myteam_list_name.setText("");
			holder.weibusiness_mine_myteam_list_num.setText("");
			holder.weibusiness_mine_myteam_list_qq.setText("");
			holder.weibusiness_mine_myteam_list_weixin.setText("");
		}
		return convertView;
	}


	/**
	 * Holds the row's child views, found once at inflation, so later binds skip findViewById.
	 */
	public class ViewHolder {
		TextView weibusiness_mine_myteam_list_name,weibusiness_mine_myteam_list_weixin,weibusiness_mine_myteam_list_qq,weibusiness_mine_myteam_list_num;
		ImageView weibusiness_mine_myteam_list_img;

	}

}
