package com.valvanor.optimicaly.devicecooler;

import android.animation.ObjectAnimator;
import android.media.MediaPlayer;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

class WaterDropAnimListener implements Animation.AnimationListener
{
	final WaterDropAnimation animation;

	WaterDropAnimListener( WaterDropAnimation animation )
	{
		this.animation = animation;
	}

	/**
	 * When the drop animation ends, shows the result view, starts dropView, then flips okImage.
	 * WaterDropFlipListener continues the chain.
	 */
	public void onAnimationEnd( Animation anim )
	{
		animation.resultView.setVisibility(View.VISIBLE);
		animation.resultView.startAnimation(AnimationUtils.loadAnimation(animation, R.anim.bottom_to_top1));

		animation.dropView.start();

		ObjectAnimator set = AnimationHelper.createFlipAnimator(animation, animation.okImage);
		set.addListener(new WaterDropFlipListener(this));
		set.start();
	}

	public void onAnimationRepeat( Animation anim )
	{
	}

	public void onAnimationStart( Animation anim )
	{
		// The fan sound plays only while "Sound" is true, which is the default; the player is kept
		// on the activity.
		if(PreferenceManager.getDefaultSharedPreferences(animation).getBoolean("Sound", true))
		{
			animation.fanPlayer = MediaPlayer.create(animation, R.raw.fan_sound_long);
			animation.fanPlayer.start();
		}
		// A failure while building or starting this effect is logged and does not stop the
		// animation chain.
		try
		{
			com.a.a.d de = new com.a.a.d(animation, 10, R.drawable.prticle1, 4000L).a(-0.1f, 0.1f, -0.1f, 0.02f)
					.a(0.000003f, 90).a(0, 360).b(120.0f).a(3000L).a(new com.a.a.b.c(0.0f, 1.5f, 0L, 1500L));
			de.a(animation.okImage, 10);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
}
