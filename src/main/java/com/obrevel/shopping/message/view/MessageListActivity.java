/*
 * Shows the user's messages. initView binds the ListView and asks the presenter for the list.
 * renderMessages later installs a new MesgListViewAdapter with a click listener that opens
 * MessageDetailActivity for the tapped message.
 */
package com.obrevel.shopping.message.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.obrevel.shopping.common.WzActivity;
import com.obrevel.shopping.main.controller.R;
import com.obrevel.shopping.message.adapter.MesgListViewAdapter;
import com.obrevel.shopping.message.bean.Message;
import com.obrevel.shopping.message.presenter.MessagePresenter;

import java.util.List;

public class MessageListActivity  extends WzActivity  implements  IMessageView{
	private  ListView listView;
	private MessagePresenter presenter=null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.message_list_activity);
		// The presenter must exist before initView runs, because initView starts the list request
		// through it.
		presenter=new MessagePresenter(this);
		initView();
	}
	

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	@Override
	protected void findViewById() {
		
	}

	@Override
	protected void initView() {
		//设置头部
		initBackView();
		//初始化数据
		listView=(ListView)findViewById(R.id.lv_mes);
		presenter.getMessageList();
	}

	@Override
	protected void setListener() {
		
	}
	
	/**
	 * Reads the tapped Message from the adapter it was built with and passes its msgId as the
	 * "msgId" extra. The detail screen reads that extra with a default of -1.
	 */
	private class MsgListItemClickListener implements AdapterView.OnItemClickListener{
		private MesgListViewAdapter adapter = null;

		public MsgListItemClickListener(MesgListViewAdapter adapter){
			this.adapter = adapter;
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long rowid) {
			
			Message message = (Message) adapter.getItem(position);
			//跳转到详情页面
			Intent intent=new Intent(MessageListActivity.this,MessageDetailActivity.class);
			intent.putExtra("msgId", message.getMsgId());
			startActivity(intent);
		}
	}


	/**
	 * Each result replaces both the adapter and the click listener, so the listener always reads
	 * from the list currently shown.
	 */
	@Override
	public void renderMessages(List<Message> msglist) {
		//展示列表
		MesgListViewAdapter adapter = new MesgListViewAdapter(this,msglist);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new MsgListItemClickListener(adapter));
	}


	@Override
	public void renderMessage(Message msg) {
		
	}

}
