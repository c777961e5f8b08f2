package com.valvanor.optimicaly.devicecooler;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

class SlideInListener implements Animation.AnimationListener
{
	final CleanAnimationListener parent;

	SlideInListener( CleanAnimationListener parent )
	{
		this.parent = parent;
	}

	/**
	 * The second layout becomes visible and slides in only after the first one's animation ends;
	 * SlideInNestedListener goes on from there.
	 */
	public void onAnimationEnd( Animation animation )
	{

		parent.secondLayout.setVisibility(View.VISIBLE);
		Animation anim = AnimationUtils.loadAnimation(parent.owner, R.anim.right_move1);
		anim.setAnimationListener(new SlideInNestedListener(this));
		parent.secondLayout.startAnimation(anim);
	}

	public void onAnimationRepeat( Animation animation )
	{
	}

	public void onAnimationStart( Animation animation )
	{
	}

}
