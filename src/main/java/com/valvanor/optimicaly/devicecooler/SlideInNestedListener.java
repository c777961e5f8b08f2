package com.valvanor.optimicaly.devicecooler;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

class SlideInNestedListener implements Animation.AnimationListener
{
	final SlideInListener listener;

	SlideInNestedListener( SlideInListener listener )
	{
		this.listener = listener;
	}

	/**
	 * The second view slides in only after the first one finishes; SlideInNestedListener2 handles
	 * the third.
	 */
	public void onAnimationEnd( Animation animation )
	{
		listener.screen.thirdLayout.setVisibility(View.VISIBLE);
		Animation anim = AnimationUtils.loadAnimation(listener.screen.owner, R.anim.right_move1);
		anim.setAnimationListener(new SlideInNestedListener2(this));
		listener.screen.thirdLayout.startAnimation(anim);
	}

	public void onAnimationRepeat( Animation animation )
	{
	}

	public void onAnimationStart( Animation animation )
	{
	}
}
