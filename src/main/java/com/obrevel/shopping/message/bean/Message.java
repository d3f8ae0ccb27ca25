/*
 * Plain holder for a user message: a numeric id, a title, a body and the time it was added.
 */
package com.obrevel.shopping.message.bean;

import java.util.Date;

/**
 * A message to the user.
 */
public class Message {

	private int msgId;
	private String title;
	private String content;
	/**
	 * A mutable java.util.Date that the getter and setter pass through by reference, so changing a
	 * returned Date changes this message's time.
	 */
	private Date addTime;

	public int getMsgId() {
		return msgId;
	}

	public void setMsgId(int msgId) {
		this.msgId = msgId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public Date getAddTime() {
		return addTime;
	}

	public void setAddTime(Date addTime) {
		this.addTime = addTime;
	}
}
