/*
 * Feeds a ListView with Message rows, each showing a cycling icon, the message title and its
 * content, with the row views reused through a Holder kept in each row's tag.
 */
package com.obrevel.shopping.message.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obrevel.shopping.main.controller.R;
import com.obrevel.shopping.message.bean.Message;

import java.util.List;

//自定义Adapter
public class MesgListViewAdapter extends BaseAdapter {
	
	private List<Message> listItems;    //消息集合
	private LayoutInflater listContainer;           //视图容器
	
	private String[] title = { "商品特惠", "商品特惠", "商品特惠", "商品特惠", "商品特惠",
			"商品特惠", "商品特惠", "商品特惠", "商品特惠" };
	/**
	 * Nine icons are picked by position modulo the array length, so the pattern repeats every nine
	 * rows: position 10 gives index 1, which is adrss_06.
	 */
	private int[] icons = { R.drawable.adrss_08, R.drawable.adrss_06,
			R.drawable.adrss_14,R.drawable.adrss_10,R.drawable.adrss_12,
			R.drawable.adrss_14,R.drawable.adrss_06,R.drawable.adrss_14,R.drawable.adrss_12 };
	
	/**
	 * Caches the three child views of one inflated row so a recycled row skips the findViewById
	 * lookups.
	 */
	private class Holder{
		public ImageView img;
		public TextView name;
		public TextView content;
	}
	
	public MesgListViewAdapter(Context context, List<Message> msglist) {
		this.listItems = msglist;
		this.listContainer = LayoutInflater.from(context);      //创建视图容器并设置上下文
	}
	
	public int getCount() {
		return listItems.size();
	}

	/**
	 * 获取条目对象
	 */
	public Object getItem(int position) {
		return listItems.get(position);
	}

	public long getItemId(int position) {
		// The id is the position itself, so ids shift whenever the list order changes.
		return position;
	}

	/**
	 * 获取条目视图
	 */
	public View getView(final int position, View convertView, ViewGroup parent) {
		
		Holder holder;
		// A null convertView means there is no row to reuse: inflate one, look up its views once
		// and store the holder as its tag. Otherwise the tag already holds the holder from that
		// earlier inflation.
		if(convertView==null){
			
			holder=new Holder();
			
			convertView = listContainer.inflate(R.layout.message_list_item,null);
			
			holder.img=(ImageView)convertView.findViewById(R.id.image);
			holder.name=(TextView)convertView.findViewById(R.id.lv_title);
			holder.content = (TextView)convertView.findViewById(R.id.lv_content);
			
			convertView.setTag(holder);
			
		}else{
			
			holder=(Holder)convertView.getTag();
		}
		
		final Message message = (Message) getItem(position);

		holder.img.setBackgroundResource(icons[position%icons.length]);
		// A null or empty title shows the fallback "系统消息" instead of a blank line.
		holder.name.setText((message.getTitle()==null||message.getTitle().length()<=0)?"系统消息":message.getTitle());
		holder.content.setText(message.getContent()); 
		
		return convertView;
	}

}
