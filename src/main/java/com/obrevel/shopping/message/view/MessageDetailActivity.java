/*
 * Shows a single message. onCreate binds the three text views, creates a MessagePresenter with
 * this activity as its view, requests the message whose id came in the intent's "msgId" extra, and
 * sets up the back header. The reply arrives later through renderMessage, which fills in the
 * title, date and content.
 */
package com.obrevel.shopping.message.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import com.obrevel.shopping.common.WzActivity;
import com.obrevel.shopping.main.controller.R;
import com.obrevel.shopping.message.bean.Message;
import com.obrevel.shopping.message.presenter.MessagePresenter;
import com.obrevel.shopping.utils.CommonTools;
import com.obrevel.shopping.utils.popwindow.ActionItem;

import java.util.List;

public class MessageDetailActivity extends WzActivity implements View.OnClickListener ,IMessageView{
	private TextView message_detail_title;
	private TextView message_detail_date;
	private TextView message_detail_content;
	private MessagePresenter presenter=null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.message_detail_activity);
		// The views are bound before the request starts, so they exist by the time renderMessage
		// runs.
		findById();
		presenter=new MessagePresenter(this);
		Intent intent=getIntent();
	    // A missing extra yields -1, and that value is still sent as the id.
	    presenter.getMessage(intent.getIntExtra("msgId",-1));
		initView();
	}


	private void findById(){
		
		message_detail_title=(TextView)findViewById(R.id.message_detail_title);
		message_detail_date=(TextView)findViewById(R.id.message_detail_date);
		message_detail_content=(TextView)findViewById(R.id.message_detail_content);
		
	}
	@Override
	public void showMessage(String message) {
		CommonTools.showShortToast(this, message);
	}

	@Override
	public void renderMessages(List<Message> msglist) {
		
	}

	@Override
	public void renderMessage(Message msg) {
		message_detail_title.setText((msg.getTitle()==null||msg.getTitle().length()<=0)?"系统消息":msg.getTitle());
		// A null add time leaves the date blank; otherwise the time is formatted with the pattern
		// yyyy-MM-dd.
		message_detail_date.setText(msg.getAddTime()==null?"":DateFormat.format("yyyy-MM-dd", msg.getAddTime()));
	    message_detail_content.setText(msg.getContent());
		
	}

	@Override
	public void onClick(View view) {

		super.onClick(view);
		
	}

	public void onItemClick(ActionItem item, int position) {
		
	}

	@Override
	protected void findViewById() {
		
	}

	@Override
	protected void initView() {
        //设置头部
		initBackView();
	}

	@Override
	protected void setListener() {
		
	}

	
	
}
