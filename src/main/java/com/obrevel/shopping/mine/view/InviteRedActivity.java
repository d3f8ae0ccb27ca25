/*
 * Shows the user's invite reward summary and invite records, and shares an invite link. onCreate
 * first configures the inherited share controller with a text and an image whose target URL
 * carries the logged-in user's id. It then asks InviterPreseter for data, and the presenter
 * answers through rendInviteView, which fills the counters and either the record list or an
 * empty-state panel. Clicks route through onClick: the rules row opens InviteRedTextActivity and
 * the invite button opens the share panel. The share content must be set before openShare is
 * called, which onCreate ensures by doing it first.
 */
package com.obrevel.shopping.mine.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.weixin.media.WeiXinShareContent;
import com.obrevel.shopping.common.WzActivity;
import com.obrevel.shopping.index.adapter.InviteRecordAdapter;
import com.obrevel.shopping.main.controller.R;
import com.obrevel.shopping.mine.bean.InviteVo;
import com.obrevel.shopping.mine.presenter.InviterPreseter;
import com.obrevel.shopping.utils.BusiUtil;

import java.math.BigDecimal;
import java.util.List;

public class InviteRedActivity extends WzActivity implements IInviteRedView {
	private TextView invite_frinds;
	private RelativeLayout guize_text;
	private TextView mine_money_num;
	private TextView invite_people_num;
    private TextView success_take_people_num;
    
    private RelativeLayout invite_record_none;
    private ListView invite_record_list;
    private InviterPreseter presenter ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_invite_friends);
        
        // 配置要分享的图片
		UMImage shareUrl = new UMImage(this, "http://pic.shop.example/A/1403b!72.png");
		// The share link embeds the logged-in user's id, so BusiUtil.getLoginUser() must return a
		// user when the activity is created, not only at share time.
		shareUrl.setTargetUrl("http://m.shop.example/share/share?userId="
						+ BusiUtil.getLoginUser().getUserId());
		// 配置要分享的内容
		mController.setShareContent("示例App新年红包抢不停");
		// 配置要分享的图片
		mController.setShareMedia(shareUrl);
        
        presenter = new InviterPreseter(this);
        presenter.getInvite();
        findViewById();
        setListener();
        initView();
    }

    @Override
    protected void findViewById() {
        invite_frinds = (TextView) findViewById(R.id.invite_frinds);
        guize_text = (RelativeLayout) findViewById(R.id.guize_text);
        mine_money_num = (TextView) findViewById(R.id.mine_money_num);
        invite_people_num = (TextView) findViewById(R.id.invite_people_num);
        success_take_people_num = (TextView) findViewById(R.id.success_take_people_num);
        invite_record_none = (RelativeLayout) findViewById(R.id.invite_record_none);
        invite_record_list = (ListView) findViewById(R.id.invite_record_list);
    }
    @Override
    protected void initView() {
        initBackView();
        initPopwindow();
    }

	@Override
	protected void setListener() {
		invite_frinds.setOnClickListener(this);
		guize_text.setOnClickListener(this);
	}

	/**
	 * The BigDecimal total is shown through its double value, so 12.50 becomes "12.5". A non-empty
	 * list hides the empty panel and gets a fresh InviteRecordAdapter. An empty list shows the
	 * panel and hides the list.
	 */
	@Override
	public void rendInviteView(List<InviteVo> invite, BigDecimal total_bonus,
			int distribut_num, int bonus_num) {
		mine_money_num.setText(Double.toString(total_bonus.doubleValue()));
		invite_people_num.setText(Integer.toString(distribut_num));
		success_take_people_num.setText(Integer.toString(bonus_num));
		if(invite.size() > 0){
			invite_record_none.setVisibility(View.GONE);
			InviteRecordAdapter	adapter = new InviteRecordAdapter(getApplicationContext(), invite);
			invite_record_list.setAdapter(adapter);
		}else{
			invite_record_none.setVisibility(View.VISIBLE);
			invite_record_list.setVisibility(View.GONE);
		}
		
	}
	;
    @Override
    public void onClick(View v) {
    	// super.onClick runs first so the inherited click handling still applies before the ids
    	// handled here.
    	super.onClick(v);
        switch (v.getId()) {
	        case R.id.guize_text:
		        Intent txtintent = new Intent(this, InviteRedTextActivity.class);
		        startActivity(txtintent);
	        break;
	        case R.id.invite_frinds:
	        	// Failures while opening the share panel are printed and swallowed, so a share
	        	// error does not propagate out of the click handler.
	        	try {
					 mController.openShare(this,false);
					 
				} catch (Exception e) {
					e.printStackTrace();
				}
        }
    }
    /**
     * Shares directly to the WEIXIN target. The listener's onStart replaces the controller's share
     * media with WeiXin content built from the same text, a title, the user-specific link and a
     * thumbnail image. onComplete ignores the result.
     */
    public void directShare() {
		mController.directShare(mContext, SHARE_MEDIA.WEIXIN, new SocializeListeners.SnsPostListener() {
					@Override
					public void onStart() {
						 // 配置要分享的图片
						UMImage shareUrl = new UMImage(InviteRedActivity.this, "http://pic.shop.example/A/14034!banner_slider_2.jpg_100x100.jpg");

						// 配置微信和朋友圈要分享的内容
						WeiXinShareContent weixinContent = new WeiXinShareContent();
						weixinContent.setShareContent("示例App新年红包抢不停");
						weixinContent.setTitle("示例App新年红包抢不停");
						weixinContent.setTargetUrl("http://m.shop.example"
								+ "/share/share?userId="
								+ BusiUtil.getLoginUser().getUserId());
						weixinContent.setShareImage(shareUrl);
						mController.setShareMedia(weixinContent);
					}

					@Override
					public void onComplete(SHARE_MEDIA arg0, int arg1, SocializeEntity arg2) {

					}
				});
	}
}
