/*
 * Drives the region picker and the address save screen. Each request method hands the call to an
 * AddressInteractor together with this presenter, and the on… methods forward the returned data to
 * the IAddressView. Regions are fetched one level at a time, from the top list down to a fifth
 * level, and each lower level is keyed by an ID the caller takes from the level above. A save
 * reports back through SaveAddressSuc or SaveAddressDef, and a region lookup failure goes to the
 * three-argument onDataFailure.
 */
package com.obrevel.shopping.mine.presenter;

import com.obrevel.shopping.common.IBasePresenter;
import com.obrevel.shopping.mine.bean.WebRegionVo;
import com.obrevel.shopping.mine.model.AddressInteractor;
import com.obrevel.shopping.mine.view.IAddressView;

import java.util.List;

/**
 * 地址菜单的逻辑
 */
public class AddressPresenter implements IBasePresenter{
	
	private AddressInteractor interactor=null;
	/**
	 * Set once in the constructor and used by every callback without a null check, so the
	 * presenter must be built with a non-null view.
	 */
	private IAddressView iview=null;
	
	public AddressPresenter(IAddressView iview){
		this.iview=iview;
		interactor=new AddressInteractor();
	}
	
	/**
	 * 保存地址
	 */
	public void getSaveAddress(String adds,String phonenum,String name,String site,String sitecode,int isfut,int addressid){
		// All seven values, including isfut and addressid, are passed through unchanged and in the
		// same order.
		interactor.SaveAddress(adds,phonenum,name,site,sitecode,isfut,addressid,this);
	}
	
	/**
	 * 获得最新地址内容
	 */
	public void getAddress(){
		interactor.getAddress(this);
	}
	
	/**
	 * 查询地址第二级
	 */
	public void getAddressSecd(String id){
		interactor.getAddressSecond(id,this);
	}
	/**
	 * 第三级地址
	 * @param regionId 二级地址ID
	 */
	public void onAddressonThree(String regionId){
		interactor.getAddressThree(regionId,this);
	}
	
	/**
	 * 第四级地址
	 * @param regionId 三级地址ID
	 */
	public void onAddressonFour(String regionId,String Name){
		interactor.getAddressFour(regionId,Name,this);
	}
	
	/**
	 * 第五级地址
	 * @param regionId 四级地址ID
	 */
	public void onAddressonFive(String regionId){
		interactor.getAddressFive(regionId,this);
	}
	
	/**
	 * 城市一级地址
	 * @param list
	 */
	public void onAddress(List<WebRegionVo> list){
		iview.renderActivity(list);
	}
	
	/**
	 * 城市第二级地址
	 * @param list
	 */
	public void onAddressSecond(List<WebRegionVo> list){
		iview.renderActivitySecondCity(list);
	}
	
	/**
	 * 城市第三级地址
	 * @param list
	 */
	public void onAddressThree(List<WebRegionVo> list){
		iview.renderActivityThreeCity(list);
	}
	
	/**
	 * 城市第四级地址
	 * @param list
	 */
	public void onAddressFour(List<WebRegionVo> list){
		iview.renderActivityFourCity(list);
	}
	
	/**
	 * 城市第五级地址
	 * @param list
	 */
	public void onAddressFive(List<WebRegionVo> list){
		iview.renderActivityFiveCity(list);
	}
	
	@Override
	public void onStartLoading() {
		
	}

	@Override
	public void onEndLoading() {
		
		
	}

	/**
	 * 地址保存成功
	 * @param msg
	 */
	public void SaveAddressSuc(String msg){
		iview.renderSaveAddressSuc(msg);
	}
	
	/**
	 * 地址保存默认
	 * @param msg
	 */
	public void SaveAddressDef(String msg){
		iview.renderSaveAddressDef(msg);
	}
	
	@Override
	public void onDataSuccess(String str) {

	}

	@Override
	public void onDataFailure(String str) {

	}

	/**
	 * Unlike the one-argument overload, which does nothing, this overload passes the region ID and
	 * name back to the view along with the message.
	 */
	public void onDataFailure(String errormsg, String regionid, String name) {
		iview.renderActivityCityRoer(errormsg,regionid,name);
	}
	
}
