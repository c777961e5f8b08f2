package com.renrenix.particles.modifiers;

import android.view.animation.Interpolator;

import com.renrenix.particles.Particle;

/**
 * Moves a particle's alpha from one value to another between two ages; before the first it keeps
 * the first value, after the second the last.
 */
public class FadeModifier implements ParticleModifier {

	private final int initialValue;
	private final int finalValue;
	private final long startTime;
	private final long endTime;
	private final Interpolator interpolator;

	public FadeModifier(int initialValue, int finalValue, long startTime, long endTime, Interpolator interpolator) {
		this.initialValue = initialValue;
		this.finalValue = finalValue;
		this.startTime = startTime;
		this.endTime = endTime;
		this.interpolator = interpolator;
	}

	@Override
	public void apply(Particle particle, long milliseconds) {
		if (milliseconds < startTime) {
			particle.alpha = initialValue;
		} else if (milliseconds > endTime) {
			particle.alpha = finalValue;
		} else {
			float fraction = interpolator.getInterpolation((float) (milliseconds - startTime) / (endTime - startTime));
			particle.alpha = (int) (initialValue + (finalValue - initialValue) * fraction);
		}
	}
}
