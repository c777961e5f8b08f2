package com.valvanor.optimicaly.devicecooler;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

class SlideInListener implements Animation.AnimationListener
{
	final CleanAnimationListener screen;

	SlideInListener( CleanAnimationListener screen )
	{
		this.screen = screen;
	}

	/**
	 * The first view becomes visible and slides in only after the previous animation ends;
	 * SlideInNestedListener goes on from there.
	 */
	public void onAnimationEnd( Animation animation )
	{

		screen.secondLayout.setVisibility(View.VISIBLE);
		Animation anim = AnimationUtils.loadAnimation(screen.owner, R.anim.right_move1);
		anim.setAnimationListener(new SlideInNestedListener(this));
		screen.secondLayout.startAnimation(anim);
	}

	public void onAnimationRepeat( Animation animation )
	{
	}

	public void onAnimationStart( Animation animation )
	{
	}

}
