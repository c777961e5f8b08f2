/*
 * Second step of the chained slide-in on the screen held by CleanAnimationListener: when the
 * second layout's animation ends, it reveals the third layout, slides it in with right_move1 and
 * attaches SlideInNestedListener2.
 */
package com.valvanor.optimicaly.devicecooler;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

class SlideInNestedListener implements Animation.AnimationListener
{
	final SlideInListener parent;

	SlideInNestedListener( SlideInListener parent )
	{
		this.parent = parent;
	}

	/**
	 * The third layout slides in only after the second one finishes; SlideInNestedListener2 handles
	 * the fourth.
	 */
	public void onAnimationEnd( Animation animation )
	{
		// Reaches the owner and layouts through two parent hops: SlideInListener, then its
		// CleanAnimationListener.
		parent.parent.thirdLayout.setVisibility(View.VISIBLE);
		Animation anim = AnimationUtils.loadAnimation(parent.parent.owner, R.anim.right_move1);
		anim.setAnimationListener(new SlideInNestedListener2(this));
		parent.parent.thirdLayout.startAnimation(anim);
	}

	public void onAnimationRepeat( Animation animation )
	{
	}

	public void onAnimationStart( Animation animation )
	{
	}
}
