package com.renrenix.particles.initializers;

import com.renrenix.particles.Particle;

import java.util.Random;

/**
 * Gives each particle a speed picked between the bounds, on each axis apart, in pixels per ms.
 */
public class RangeModifier implements InitModifier {

	private final float minSpeedX;
	private final float maxSpeedX;
	private final float minSpeedY;
	private final float maxSpeedY;

	public RangeModifier(float minSpeedX, float maxSpeedX, float minSpeedY, float maxSpeedY) {
		this.minSpeedX = minSpeedX;
		this.maxSpeedX = maxSpeedX;
		this.minSpeedY = minSpeedY;
		this.maxSpeedY = maxSpeedY;
	}

	@Override
	public void initParticle(Particle particle, Random random) {
		particle.velocityX = minSpeedX + random.nextFloat() * (maxSpeedX - minSpeedX);
		particle.velocityY = minSpeedY + random.nextFloat() * (maxSpeedY - minSpeedY);
	}
}
