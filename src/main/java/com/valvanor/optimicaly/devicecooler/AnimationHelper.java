/*
 * Builds the app's shared animations from resources: a 700 ms flip animator and a slower 1500 ms
 * reverse flip, each bound to the given view, plus the fan rotation. Callers attach listeners and
 * start them.
 */
package com.valvanor.optimicaly.devicecooler;

import android.animation.AnimatorInflater;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

public class AnimationHelper
{
	public static ObjectAnimator createFlipAnimator( Context c, View v )
	{
		ObjectAnimator animator = (ObjectAnimator) AnimatorInflater.loadAnimator(c, R.animator.flipping);
		animator.setTarget(v);
		// The duration set here replaces whatever the animator resource declares.
		animator.setDuration(700);

		return animator;
	}

	public static Animation createRotateAnimation( Context c )
	{
		return AnimationUtils.loadAnimation(c, R.anim.rotate_fan);
	}

	public static ObjectAnimator createFlipReverseAnimator( Context c, View v )
	{
		ObjectAnimator animator = (ObjectAnimator) AnimatorInflater.loadAnimator(c, R.animator.flipping_reverse);
		animator.setTarget(v);
		animator.setDuration(1500);

		return animator;
	}
}
