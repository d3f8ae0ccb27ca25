/*
 * Rendering callbacks for the message screens: one takes a whole list and one takes a single
 * message.
 */
package com.obrevel.shopping.message.view;

import com.obrevel.shopping.common.IBaseView;
import com.obrevel.shopping.message.bean.Message;

import java.util.List;

public interface IMessageView extends IBaseView {
     public void renderMessages(List<Message> msglist);
     public void renderMessage(Message msg);
}
