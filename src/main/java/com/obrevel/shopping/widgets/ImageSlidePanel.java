/*
 * Keeps viewList as the deck order, with index 0 on top. initViewList reads the children, order
 * fixes the draw order with bringToFront, and place sets each card's offset, scale and visibility
 * from its index. onClickFade animates the top card away; when the animation ends, it moves that
 * card to the end of the list and runs order and place again. The sliding flag drops throws that
 * arrive while one is still animating.
 */
package com.obrevel.shopping.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.obrevel.shopping.found.bean.FoundList;

import java.util.ArrayList;
import java.util.List;

/**
 * A deck of cards (its children, the first added on top; the next two peek out below it, smaller).
 * onClickFade throws the top card out to the left (-1), right (1) or fades it (0), and puts it at
 * the bottom of the deck, so the deck goes round without end.
 */
public class ImageSlidePanel extends FrameLayout {

	/**
	 * Number of visible cards: the top one and two peeking out below it.
	 */
	private static final int SHOWN = 3;
	private List<FoundList> foundlist;
	private List<View> viewList = new ArrayList<View>();
	private boolean sliding;
	/**
	 * 10 dp in px; the vertical offset between visible cards.
	 */
	private int step;

	public ImageSlidePanel(Context context, AttributeSet attrs) {
		super(context, attrs);
		step = (int) (10 * getResources().getDisplayMetrics().density);
	}

	/** The items the cards show. */
	public void setFoundlist(List<FoundList> foundlist) {
		this.foundlist = foundlist;
	}

	/** Takes the children as the deck and stacks them. */
	public void initViewList() {
		viewList.clear();
		for (int i = 0; i < getChildCount(); i++) {
			View card = getChildAt(i);
			((LayoutParams) card.getLayoutParams()).bottomMargin = step * (SHOWN - 1);
			viewList.add(card);
		}
		order();
		for (int i = 0; i < viewList.size(); i++) {
			place(viewList.get(i), i);
		}
	}

	/** The deck comes in from below, card after card. */
	public void startInAnim() {
		// Each card starts one screen height below its resting translation and slides back. Lower
		// cards start first: with 3 cards the delays are 300, 200 and 100 ms, so the top card
		// arrives last.
		int height = getResources().getDisplayMetrics().heightPixels;
		for (int i = 0; i < viewList.size(); i++) {
			View card = viewList.get(i);
			float y = card.getTranslationY();
			card.setTranslationY(height);
			card.animate().translationY(y).setStartDelay(100 * (viewList.size() - i)).setDuration(300).start();
		}
	}

	/** Throws the top card out: type -1 to the left, 1 to the right, 0 fading in place. */
	public void onClickFade(int type) {
		// Ignored during an animation or with no cards, so a second tap cannot move two cards.
		if (sliding || viewList.isEmpty()) {
			return;
		}
		sliding = true;
		final View top = viewList.get(0);
		int width = getWidth();
		// setStartDelay(0) clears the delay that startInAnim left on the shared animator. A throw
		// moves the card one view width and tilts it 20 degrees; type 0 leaves it in place and
		// fades it out.
		top.animate().setStartDelay(0).setDuration(300).translationX(type * width).rotation(type * 20f).alpha(type == 0 ? 0f : 1f)
				.withEndAction(new Runnable() {
					@Override
					public void run() {
						viewList.remove(top);
						viewList.add(top);
						// Translation and rotation are reset so the card can be reused at the
						// bottom; alpha and translationY are set again by place.
						top.setTranslationX(0);
						top.setRotation(0);
						order();
						for (int i = 0; i < viewList.size(); i++) {
							place(viewList.get(i), i);
						}
						sliding = false;
					}
				}).start();
	}

	/** Draw order: the first card of the deck on top. */
	private void order() {
		// Bringing cards to the front from last to first leaves the first card frontmost.
		for (int i = viewList.size() - 1; i >= 0; i--) {
			viewList.get(i).bringToFront();
		}
	}

	/** Puts a card at its place in the deck; the ones past the third are hidden below. */
	private void place(View card, int index) {
		// Cards past index 2 share the third card's offset and scale. For example, step 30 gives
		// translations 0, 30, 60, 60, … and scales 1, 0.95, 0.9, 0.9.
		int shown = Math.min(index, SHOWN - 1);
		card.setTranslationY(step * shown);
		card.setScaleX(1f - 0.05f * shown);
		card.setAlpha(index < SHOWN ? 1f : 0f);
	}
}
