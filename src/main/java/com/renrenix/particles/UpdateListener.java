/*
 * Forwards each animator frame to the emitter as elapsed milliseconds, since the emitter animates
 * an integer from 0 to its duration.
 */
package com.renrenix.particles;

import android.animation.ValueAnimator;

class UpdateListener implements ValueAnimator.AnimatorUpdateListener {
	final ParticleEmitter owner;
	UpdateListener(ParticleEmitter emitter) {
		owner = emitter;
	}
	
	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		int time = (Integer) animation.getAnimatedValue();
		owner.update(time);
	}
}
