package com.valvanor.optimicaly.devicecooler;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

class SlideInListener implements Animation.AnimationListener
{
	final SlideInScreen screen;

	SlideInListener( SlideInScreen screen )
	{
		this.screen = screen;
	}

	/**
	 * The first view becomes visible and slides in only after the previous animation ends;
	 * SlideInNestedListener goes on from there.
	 */
	public void onAnimationEnd( Animation animation )
	{

		screen.firstView.setVisibility(View.VISIBLE);
		Animation anim = AnimationUtils.loadAnimation(screen.context, R.anim.right_move1);
		anim.setAnimationListener(new SlideInNestedListener(this));
		screen.firstView.startAnimation(anim);
	}

	public void onAnimationRepeat( Animation animation )
	{
	}

	public void onAnimationStart( Animation animation )
	{
	}

}
