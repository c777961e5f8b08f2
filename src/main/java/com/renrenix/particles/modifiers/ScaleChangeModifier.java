package com.renrenix.particles.modifiers;

import com.renrenix.particles.Particle;

/**
 * Moves a particle's scale evenly from one value to another between two ages; before the first
 * it keeps the first value, after the second the last.
 */
public class ScaleChangeModifier implements ParticleModifier {

	private final float initialValue;
	private final float finalValue;
	private final long startTime;
	private final long endTime;

	public ScaleChangeModifier(float initialValue, float finalValue, long startTime, long endTime) {
		this.initialValue = initialValue;
		this.finalValue = finalValue;
		this.startTime = startTime;
		this.endTime = endTime;
	}

	@Override
	public void apply(Particle particle, long milliseconds) {
		if (milliseconds < startTime) {
			particle.scale = initialValue;
		} else if (milliseconds > endTime) {
			particle.scale = finalValue;
		} else {
			float fraction = (float) (milliseconds - startTime) / (endTime - startTime);
			particle.scale = initialValue + (finalValue - initialValue) * fraction;
		}
	}
}
