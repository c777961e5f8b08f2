/*
 * Middle step of WaterDropAnimation's sequence: when the first flip on scanImage ends, it swaps in
 * the ok_reverse drawable and starts the 1500 ms reverse flip, passing its end to
 * WaterDropNavListener.
 */
package com.valvanor.optimicaly.devicecooler;

import android.animation.Animator;
import android.animation.ObjectAnimator;

class WaterDropFlipListener implements Animator.AnimatorListener
{
	final WaterDropAnimListener listener;

	WaterDropFlipListener( WaterDropAnimListener listener )
	{
		this.listener = listener;
	}

	public void onAnimationCancel( Animator animator )
	{
	}

	public void onAnimationEnd( Animator animator )
	{
		// The image is swapped before the reverse flip starts, so the new drawable is the one that
		// turns back into view.
		listener.screen.scanImage.setImageDrawable(listener.screen.getResources().getDrawable(R.drawable.ok_reverse));

		ObjectAnimator reverseFlip = AnimationHelper.createFlipReverseAnimator(listener.screen, listener.screen.scanImage);
		reverseFlip.addListener(new WaterDropNavListener(this));
		reverseFlip.start();
	}

	public void onAnimationRepeat( Animator animator )
	{
	}

	public void onAnimationStart( Animator animator )
	{
	}
}
