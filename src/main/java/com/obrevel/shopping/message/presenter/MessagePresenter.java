/*
 * Bridges an IMessageView and a MessageInteractor. The view asks for the whole list or for one
 * message by id, and the interactor runs the request with this presenter as its callback.
 * onMessageList and onMessage then forward the parsed results to the view's render methods.
 */
package com.obrevel.shopping.message.presenter;

import com.obrevel.shopping.common.IBasePresenter;
import com.obrevel.shopping.message.bean.Message;
import com.obrevel.shopping.message.model.MessageInteractor;
import com.obrevel.shopping.message.view.IMessageView;

import java.util.List;

public class MessagePresenter  implements IBasePresenter {
     private MessageInteractor interactor=null;
     private IMessageView iview=null;
     public MessagePresenter(IMessageView iview){
    	 interactor=new MessageInteractor();
    	 this.iview=iview;
     }
     
     public void getMessageList(){
    	 interactor.getMessageList(this);
     }
     
     /**
      * The msgId is passed on as given, including -1 when the detail screen was opened without an
      * id.
      */
     public void getMessage(int msgId){
    	 interactor.getMessage(msgId, this);
      }
     
     public void onMessageList(List<Message> meslist){
    	 iview.renderMessages(meslist);
     }
     public void onMessage(Message message){
    	 iview.renderMessage(message);
     }
    
	@Override
	public void onDataFailure(String msg) {
		
	}

	@Override
	public void onDataSuccess(String msg) {
		
	}

	@Override
	public void onStartLoading() {
		
	}

	@Override
	public void onEndLoading() {
		
	}

}
