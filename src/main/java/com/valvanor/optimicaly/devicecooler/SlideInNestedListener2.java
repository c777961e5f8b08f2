package com.valvanor.optimicaly.devicecooler;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

class SlideInNestedListener2 implements Animation.AnimationListener
{
	final SlideInNestedListener listener;

	SlideInNestedListener2( SlideInNestedListener listener )
	{
		this.listener = listener;
	}

	/**
	 * The third and last view slides in after the second; no listener is attached, so the chain
	 * ends here.
	 */
	public void onAnimationEnd( Animation animation )
	{
		listener.listener.screen.fourthLayout.setVisibility(View.VISIBLE);
		Animation anim = AnimationUtils.loadAnimation(listener.listener.screen.owner, R.anim.right_move1);
		listener.listener.screen.fourthLayout.startAnimation(anim);
	}

	public void onAnimationRepeat( Animation animation )
	{
	}

	public void onAnimationStart( Animation animation )
	{
	}
}
