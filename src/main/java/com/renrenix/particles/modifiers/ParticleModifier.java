package com.renrenix.particles.modifiers;

import com.renrenix.particles.Particle;

/**
 * Changes a particle on every update, from its age in milliseconds.
 */
public interface ParticleModifier {
	void apply(Particle particle, long milliseconds);
}
