package com.renrenix.particles.initializers;

import com.renrenix.particles.Particle;

import java.util.Random;

/**
 * Gives every particle the same acceleration. The whole numbers are pixels per second squared,
 * as rotation speeds are per second; the particle takes them per ms squared.
 */
public class AccelerationModifier implements InitModifier {

	private final float accelX;
	private final float accelY;

	public AccelerationModifier(int accelX, int accelY) {
		this.accelX = accelX / 1000000f;
		this.accelY = accelY / 1000000f;
	}

	@Override
	public void initParticle(Particle particle, Random random) {
		particle.accelX = accelX;
		particle.accelY = accelY;
	}
}
