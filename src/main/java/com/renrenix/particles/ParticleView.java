/*
 * Overlay view that draws every particle in the emitter's active list, locking the list so drawing
 * does not overlap the emitter's update pass, which holds the same lock.
 */
package com.renrenix.particles;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import java.util.ArrayList;

class ParticleView extends View {

	private ArrayList particles;

	
	public ParticleView(Context context) {
		super(context);
	}

	public void setParticles(ArrayList particles) {
		this.particles = particles;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		synchronized(particles) {
			for (int i = 0; i < particles.size(); i++) {
				Particle particle = (Particle) particles.get(i);
				particle.draw(canvas);
			}
		}
	}
}
