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

	/**
	 * Second step: shows the reversed image and plays the reverse flip. Its end navigates through
	 * WaterDropNavListener.
	 */
	public void onAnimationEnd( Animator animator )
	{
		listener.animation.scanImage.setImageDrawable(listener.animation.getResources().getDrawable(R.drawable.ok_reverse));

		ObjectAnimator set = AnimationHelper.createFlipReverseAnimator(listener.animation, listener.animation.scanImage);
		set.addListener(new WaterDropNavListener(this));
		set.start();
	}

	public void onAnimationRepeat( Animator animator )
	{
	}

	public void onAnimationStart( Animator animator )
	{
	}
}
