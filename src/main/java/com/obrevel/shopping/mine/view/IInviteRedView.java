/*
 * Single callback delivering invite records, a money total and two counts, which InviteRedActivity
 * displays.
 */
package com.obrevel.shopping.mine.view;

import com.obrevel.shopping.common.IBaseView;
import com.obrevel.shopping.mine.bean.InviteVo;

import java.math.BigDecimal;
import java.util.List;

public interface IInviteRedView extends IBaseView {
	void rendInviteView(List<InviteVo> invit, BigDecimal money,int modeNumber,int storeNumber);
}
