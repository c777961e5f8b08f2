package com.valvanor.optimicaly.devicecooler;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

class SlideInNestedListener2 implements Animation.AnimationListener
{
	final SlideInNestedListener parent;

	SlideInNestedListener2( SlideInNestedListener parent )
	{
		this.parent = parent;
	}

	/**
	 * The fourth and last layout slides in after the third; no listener is attached, so the chain
	 * ends here.
	 */
	public void onAnimationEnd( Animation animation )
	{
		parent.parent.parent.fourthLayout.setVisibility(View.VISIBLE);
		Animation anim = AnimationUtils.loadAnimation(parent.parent.parent.owner, R.anim.right_move1);
		parent.parent.parent.fourthLayout.startAnimation(anim);
	}

	public void onAnimationRepeat( Animation animation )
	{
	}

	public void onAnimationStart( Animation animation )
	{
	}
}
