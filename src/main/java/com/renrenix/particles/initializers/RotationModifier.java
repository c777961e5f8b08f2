package com.renrenix.particles.initializers;

import com.renrenix.particles.Particle;

import java.util.Random;

/**
 * Gives each particle a starting angle, in degrees, and a rotation speed, in degrees per second,
 * each picked between its bounds.
 */
public class RotationModifier implements InitModifier {

	private final float minRotation;
	private final float maxRotation;
	private final int minSpeed;
	private final int maxSpeed;

	public RotationModifier(float minRotation, float maxRotation, int minSpeed, int maxSpeed) {
		this.minRotation = minRotation;
		this.maxRotation = maxRotation;
		this.minSpeed = minSpeed;
		this.maxSpeed = maxSpeed;
	}

	@Override
	public void initParticle(Particle particle, Random random) {
		particle.initialRotation = minRotation + random.nextFloat() * (maxRotation - minRotation);
		particle.rotationSpeed = minSpeed + random.nextFloat() * (maxSpeed - minSpeed);
	}
}
