/*
 * Sends the emitter's particles back to its pool and removes its overlay view once the animator
 * ends or is cancelled; start and repeat events are ignored.
 */
package com.renrenix.particles;

import android.animation.Animator;

class AnimationEndListener implements Animator.AnimatorListener {
	final ParticleEmitter owner;
	AnimationEndListener(ParticleEmitter emitter) {
		owner = emitter;
	}
	
	
	@Override
	public void onAnimationCancel(Animator animation) {
		owner.onFinished();
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		owner.onFinished();
	}

	@Override
	public void onAnimationRepeat(Animator animation) {

	}

	@Override
	public void onAnimationStart(Animator animation) {

	}

}
