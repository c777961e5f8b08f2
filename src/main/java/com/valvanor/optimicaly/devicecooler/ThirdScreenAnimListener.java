/*
 * Continues ThirdScreen's flip sequence: when the first flip ends, it swaps fanImage to the
 * ok_reverse drawable and runs the 1500 ms reverse flip, whose end ThirdScreenNavListener handles
 * by leaving the screen.
 */
package com.valvanor.optimicaly.devicecooler;

import android.animation.Animator;
import android.animation.ObjectAnimator;

class ThirdScreenAnimListener implements Animator.AnimatorListener
{
	final ThirdScreen screen;

	ThirdScreenAnimListener( ThirdScreen screen )
	{
		this.screen = screen;
	}

	public void onAnimationCancel( Animator animator )
	{
	}

	public void onAnimationEnd( Animator animator )
	{
		screen.fanImage.setImageDrawable(screen.getResources().getDrawable(R.drawable.ok_reverse));
		ObjectAnimator reverseFlip = AnimationHelper.createFlipReverseAnimator(screen, screen.fanImage);
		reverseFlip.addListener(new ThirdScreenNavListener(this));
		reverseFlip.start();
	}

	public void onAnimationRepeat( Animator animator )
	{
	}

	public void onAnimationStart( Animator animator )
	{
	}
}
