package com.renrenix.particles.initializers;

import com.renrenix.particles.Particle;

import java.util.Random;

/**
 * Sets a particle's starting values each time the emitter sends it out.
 */
public interface InitModifier {
	void initParticle(Particle particle, Random random);
}
