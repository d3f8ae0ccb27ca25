/*
 * Shows found items as a stack of image cards in an ImageSlidePanel and plays hint animations over
 * it. onCreateView binds the views, wires the click areas to the panel and creates the presenter.
 * Each onStart asks for the list, which comes back through renderFounds. That method builds one
 * card per item and then starts the card and hint animations.
 */
package com.obrevel.shopping.found.view;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.obrevel.shopping.found.bean.FoundList;
import com.obrevel.shopping.found.presenter.FoundPresenter;
import com.obrevel.shopping.main.controller.R;
import com.obrevel.shopping.widgets.AntiAliasTextView;
import com.obrevel.shopping.widgets.ImageSlidePanel;

import java.util.List;

@SuppressLint({ "HandlerLeak", "NewApi" })
public class FoundFragment extends Fragment implements IFoundView{
	private FoundPresenter presenter;
	private View bottomShake;
	private View leftShake;
	private View rightShake;
	private View leftClickArea;
	private View rightClickArea;
	private RelativeLayout no_data_layout;
	private LinearLayout data_layout;
	private View.OnClickListener btnListener;
	private ImageSlidePanel slidePanel;
	private List<FoundList > foundlist;
	private TextView net_state;
	private Handler handler;

	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.found_template, null);
		slidePanel = (ImageSlidePanel) rootView.findViewById(R.id.image_slide_panel);
		leftShake = rootView.findViewById(R.id.left_shake);
		rightShake = rootView.findViewById(R.id.right_shake);
		bottomShake = rootView.findViewById(R.id.bottom_shake);
		leftClickArea = rootView.findViewById(R.id.left_click_area);
		rightClickArea = rootView.findViewById(R.id.right_click_area);
		data_layout=(LinearLayout) rootView.findViewById(R.id.data_layout);
		no_data_layout=(RelativeLayout) rootView.findViewById(R.id.no_data_layout);
		net_state=(TextView) rootView.findViewById(R.id.net_state);
		btnListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Maps the tapped area to a direction for onClickFade: the left area gives -1, the
				// right area 1, and any other view 0.
				int click = 0 ;

				if(v.getId() == leftClickArea.getId())
					click = -1 ;
				else if(v.getId() == rightClickArea.getId())
					click = 1 ;

				slidePanel.onClickFade(click);
			}
		};
		leftClickArea.setOnClickListener(btnListener);
		rightClickArea.setOnClickListener(btnListener);
		presenter = new FoundPresenter(this);
        return rootView;
	}


	@Override
	public void showProgress() {
	}
	
	
	@Override
	public void onStart() {
		super.onStart();
		// Runs on every start, including a return from FoundDetailActivity, so the list is fetched
		// again each time.
		this.presenter.getFound();
	}


	@Override
	public void hideProgress() {
		
	}

	@Override
	public void showMessage(String message) {
	}

	@Override
	public void renderFounds(List<FoundList> foundlist) {
		this.foundlist=foundlist;
		// An empty list returns early and leaves any cards already in the panel as they are.
		if(foundlist.size()<=0){
			return;
		}else{
			if(foundlist!=null&&this.foundlist.size()>0){
				// onStart loads the cards again each time: they replace the ones shown
				slidePanel.removeAllViews();
				for(final FoundList fl:foundlist){
					
					  AntiAliasTextView card=new AntiAliasTextView(slidePanel.getContext());
					  // The card is the ImageLoader target, and its picture arrives asynchronously
					  // after the card has been added.
					  ImageLoader.getInstance().displayImage(fl.getPicUrl(), card);
						
						slidePanel.addView(card);
						// fl is final, so each listener keeps its own item; that item's URL
						// becomes the "data" extra that FoundDetailActivity loads.
						card.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View arg0) {
								Intent intent=new Intent(FoundFragment.this.getActivity(),FoundDetailActivity.class);
								intent.putExtra("data", fl.getUrl());
								startActivity(intent);
							}
						});
						
				}
				
				
				// The panel gets the list and builds its view list only after every card has been
				// added as a child. Then the hints start and the panel runs its entry animation.
				slidePanel.setFoundlist(foundlist);
				slidePanel.initViewList();
				initAnimations();
				slidePanel.startInAnim();
			}
		}
	}

	public void initAnimations() {

		Animation animationLeft = AnimationUtils.loadAnimation(getActivity(), R.anim.left_shake);
		Animation animationRight = AnimationUtils.loadAnimation(getActivity(), R.anim.right_shake);

		// Each side hint shakes once. A tension of 3 carries it further past its end than the
		// default of 2.
		animationLeft.setInterpolator(new OvershootInterpolator(3.00f));
		animationRight.setInterpolator(new OvershootInterpolator(3.00f));

		leftShake.startAnimation(animationLeft);
		rightShake.startAnimation(animationRight);


		// The bottom hint rises 70 pixels during the first 60 percent of each 1500 ms cycle (900
		// ms) and holds there to the end.
		Keyframe kf0 = Keyframe.ofFloat(0.0f, 0.0f);
		Keyframe kf1 = Keyframe.ofFloat(0.6f, -70.0f);
		Keyframe kf9 = Keyframe.ofFloat(1.0f, -70.0f);
		PropertyValuesHolder pvhTranslateY = PropertyValuesHolder.ofKeyframe(View.TRANSLATION_Y, kf0, kf1, kf9);


		// Its alpha stays at 1 until 600 ms and fades to 0 by 900 ms, so it has vanished before
		// the restart returns it to its starting place.
		kf0 = Keyframe.ofFloat(0.0f, 1.0f);
		kf1 = Keyframe.ofFloat(0.4f, 1.0f);
		Keyframe kf2 = Keyframe.ofFloat(0.6f, 0.0f);
		PropertyValuesHolder pvhAlpha = PropertyValuesHolder.ofKeyframe(View.ALPHA, kf0, kf1, kf2);

		ObjectAnimator bottomAnim = ObjectAnimator.ofPropertyValuesHolder(bottomShake, pvhTranslateY, pvhAlpha);
		bottomAnim.setDuration(1500);
		bottomAnim.setRepeatMode(ObjectAnimator.RESTART);
		bottomAnim.setRepeatCount(ObjectAnimator.INFINITE);
		// onStart loads the cards again each time: the hint started before stops
		bottomAnim.setAutoCancel(true);
		bottomAnim.start();

		// The hints are made visible only here, which runs only after a non-empty list has been
		// rendered.
		leftShake.setVisibility(View.VISIBLE);
		rightShake.setVisibility(View.VISIBLE);
		bottomShake.setVisibility(View.VISIBLE);
	}

    @Override
	public void reLogin() {
		
	}


}
