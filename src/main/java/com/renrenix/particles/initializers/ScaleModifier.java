/*
 * Picks each particle's scale evenly from minScale towards maxScale with the emitter's Random; for
 * example bounds 1 and 3 with nextFloat 0.25 give 1 + 0.25 * 2 = 1.5.
 */
package com.renrenix.particles.initializers;

import com.renrenix.particles.Particle;

import java.util.Random;

/**
 * Gives each particle a scale picked between the bounds.
 */
public class ScaleModifier implements InitModifier {

	private final float minScale;
	private final float maxScale;

	public ScaleModifier(float minScale, float maxScale) {
		this.minScale = minScale;
		this.maxScale = maxScale;
	}

	@Override
	public void initParticle(Particle particle, Random random) {
		particle.scale = minScale + random.nextFloat() * (maxScale - minScale);
	}
}
