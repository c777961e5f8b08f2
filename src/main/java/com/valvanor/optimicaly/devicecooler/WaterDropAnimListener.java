/*
 * Drives the start of WaterDropAnimation's sequence. When the drop animation starts, it may play
 * the fan sound and bursts particles over scanImage; when it ends, it starts the result reveal and
 * the first flip. The chain then runs through WaterDropFlipListener and WaterDropNavListener to
 * ForthScreen.
 */
package com.valvanor.optimicaly.devicecooler;

import android.animation.ObjectAnimator;
import android.media.MediaPlayer;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.renrenix.particles.ParticleEmitter;
import com.renrenix.particles.modifiers.ScaleChangeModifier;

class WaterDropAnimListener implements Animation.AnimationListener
{
	final WaterDropAnimation screen;

	WaterDropAnimListener( WaterDropAnimation screen )
	{
		this.screen = screen;
	}

	/**
	 * When the drop animation ends, shows the result view, starts the ripple, then flips the image.
	 * WaterDropFlipListener continues the chain.
	 */
	public void onAnimationEnd( Animation anim )
	{
		screen.snowLayout.setVisibility(View.VISIBLE);
		screen.snowLayout.startAnimation(AnimationUtils.loadAnimation(screen, R.anim.bottom_to_top1));

		screen.rippleView.startRippleAnimation();

		ObjectAnimator flip = AnimationHelper.createFlipAnimator(screen, screen.scanImage);
		flip.addListener(new WaterDropFlipListener(this));
		flip.start();
	}

	public void onAnimationRepeat( Animation anim )
	{
	}

	/**
	 * The fan sound plays only when Sound is on, which is the default, and the player is kept in
	 * screen.mediaPlayer.
	 */
	public void onAnimationStart( Animation anim )
	{
		if(PreferenceManager.getDefaultSharedPreferences(screen).getBoolean("Sound", true))
		{
			screen.mediaPlayer = MediaPlayer.create(screen, R.raw.fan_sound_long);
			screen.mediaPlayer.start();
		}
		// Particle setup errors are printed and skipped, so the drop animation goes on without the
		// burst.
		try
		{
			ParticleEmitter emitter = new ParticleEmitter(screen, 10, R.drawable.prticle1, 4000L).addRange(-0.1f, 0.1f, -0.1f, 0.02f)
					.addRotation(0.000003f, 90).addAcceleration(0, 360).addScale(120.0f).fadeOut(3000L).addModifier(new ScaleChangeModifier(0.0f, 1.5f, 0L, 1500L));
			emitter.burst(screen.scanImage, 10);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
}
