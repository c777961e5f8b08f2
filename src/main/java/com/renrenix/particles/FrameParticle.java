package com.renrenix.particles;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;

/**
 * A particle that shows the frames of an AnimationDrawable in turn over its age, each for its own
 * duration, starting again after the last. Every frame must be a bitmap.
 */
public class FrameParticle extends Particle {

	private final AnimationDrawable animation;
	private int totalDuration;

	public FrameParticle(AnimationDrawable animation) {
		super();
		this.animation = animation;
		bitmap = ((BitmapDrawable) animation.getFrame(0)).getBitmap();
		for (int i = 0; i < animation.getNumberOfFrames(); i++) {
			totalDuration += animation.getDuration(i);
		}
	}

	@Override
	public boolean update(long currentTime) {
		boolean alive = super.update(currentTime);
		if (alive) {
			long frameTime = (currentTime - startTime) % totalDuration;
			int frame = 0;
			while (frameTime >= animation.getDuration(frame)) {
				frameTime -= animation.getDuration(frame);
				frame++;
			}
			bitmap = ((BitmapDrawable) animation.getFrame(frame)).getBitmap();
		}
		return alive;
	}
}
