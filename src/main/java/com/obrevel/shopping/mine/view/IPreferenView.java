package com.obrevel.shopping.mine.view;

import com.obrevel.shopping.cart.bean.MallCoupons4ConfirmVo;
import com.obrevel.shopping.cart.bean.MallRedenvelope4ConfirmVo;
import com.obrevel.shopping.common.IBaseView;

import java.util.List;

/**
 * Shared by the wallet screens. Each implementer fills only the callbacks its own presenter
 * request produces and leaves the rest empty. Counts arrive as doubles.
 */
public interface IPreferenView extends IBaseView {
    
    /**
     * 我的优惠钱包数据
     * @param balance 余额
     * @param couponCount 优惠券可用张数
     * @param redPackets 可用红包个数
     * @param integration 消费积分个数
     */
    void renderMyWallet(double balance, double couponCount, double redPackets, double integration);
    
    /**
     * 我的钱包
     * @param locked 锁定余额
     * @param avaliable 可用余额
     */
    void renderMyWalletInfo(double locked, double avaliable, String status);
 
    /**
     * 优惠券展示
     */
    void renderMyCoupons4unuse(List<MallCoupons4ConfirmVo> coupons);
    void renderMyCoupons4used(List<MallCoupons4ConfirmVo> coupons);
    void renderMyCoupons4expires(List<MallCoupons4ConfirmVo> coupons);
    
    /**
     * 红包展示
     */
    void renderMyRed4unused(List<MallRedenvelope4ConfirmVo> redenvelopes);
    void renderMyRed4used(List<MallRedenvelope4ConfirmVo> redenvelopes);
    void renderMyRed4expires(List<MallRedenvelope4ConfirmVo> redenvelopes);
    
}
