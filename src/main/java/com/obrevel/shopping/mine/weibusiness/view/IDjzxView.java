/*
 * Six render callbacks that DjzxPresenter invokes, one per on method, each receiving that method's
 * argument unchanged. Implementers that serve only part of the flow, as both shown activities do,
 * leave the rest empty.
 */
package com.obrevel.shopping.mine.weibusiness.view;

import android.widget.ImageView;

import com.obrevel.shopping.common.IBaseView;
import com.obrevel.shopping.mine.weibusiness.bean.WebDjzxIndexVo;
import com.obrevel.shopping.mine.weibusiness.bean.WebTXVo;
import com.obrevel.shopping.mine.weibusiness.bean.YzmPayRecord;

import java.util.List;

public interface IDjzxView extends IBaseView {  
	public void renderDJZXIndexView(WebDjzxIndexVo djzx);
	public void renderYJListView(List<YzmPayRecord> datalist);
	public void renderTXJiemianView(WebTXVo tx);
	public void renderYanZhenMaView(ImageView img);
	public void renderTiXianSucView(String msg);
	public void renderTiXianDefView(String msg);
}
