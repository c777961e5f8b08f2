/*
 * Timer task that advances its emitter by a tick counter that steps 50 ms per run; once the
 * emitter is collected, runs do nothing.
 */
package com.renrenix.particles;

import java.lang.ref.WeakReference;
import java.util.TimerTask;

class UpdateTask extends TimerTask {
	private final WeakReference owner;
	
	public UpdateTask(ParticleEmitter emitter) {
		owner = new WeakReference(emitter);
	}

	@Override
	public void run() {
		if (owner.get() != null) {
			ParticleEmitter emitter = (ParticleEmitter) owner.get();
			emitter.update(emitter.timerTick);
			emitter.timerTick += 50;
		}
	}

}
