/*
 * A single pooled sprite that is placed centred on an emission point, moves by velocity and
 * acceleration over elapsed milliseconds, runs its shared modifier list on each update, and is
 * drawn through a reused matrix and paint.
 */
package com.renrenix.particles;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.renrenix.particles.modifiers.ParticleModifier;

import java.util.List;

public class Particle {

	/**
	 * Elapsed time at emission, on the same clock as the currentTime passed to update.
	 */
	protected long startTime;
	private long lifetime;
	protected Bitmap bitmap;
	private List modifiers;

	private int pivotX;
	private int pivotY;

	private float originX;
	private float originY;
	private Matrix matrix;
	private Paint paint;

	public float scale = 1.0f;
	public int alpha = 255;
	public float x;
	public float y;

	private float rotation;

	public float accelX;
	public float accelY;

	public float velocityX;
	public float velocityY;
	
	public float initialRotation = 0;
	public float rotationSpeed = 0;
	protected Particle() {
		rotation = 0;
		velocityX = 0;
		velocityY = 0;
		matrix = new Matrix();
		paint = new Paint();
	}

	public Particle(Bitmap bitmap) {
		this();
		this.bitmap = bitmap;
	}


	/**
	 * 
	 * Resets the particle so that it can be used again.
	 */
	public void reset() {
		// Only scale and alpha are restored; origin, lifetime and start time are set again by
		// setOrigin and setAnimation on each emission.
		scale = 1f;
		alpha = 255;
	}

	public void setOrigin(long duration, float x, float y) {
		// The bitmap is centred on the point: a 40x20 bitmap at (100, 50) gets pivot (20, 10) and
		// origin (80, 40).
		pivotX = bitmap.getWidth()  / 2;
		pivotY = bitmap.getHeight() / 2;
		originX = x - pivotX;
		originY = y - pivotY;
		this.x = originX;
		this.y = originY;
		lifetime = duration;
	}

	public Particle setAnimation(long startTime, List modifiers) {
		this.startTime = startTime;
		this.modifiers = modifiers;

		return this;
	}
	
	public void draw(Canvas canvas) {
		// Rotation and scale are both about the bitmap centre and happen before the translation,
		// so the sprite turns in place rather than around the canvas origin.
		matrix.reset();
		matrix.postRotate(rotation, pivotX, pivotY);
		matrix.postScale(scale, scale, pivotX, pivotY);
		matrix.postTranslate(x, y);
		paint.setAlpha(alpha);

		canvas.drawBitmap(bitmap, matrix, paint);
	}

	public boolean update(long currentTime) {
		long time = currentTime - startTime;
		// A particle is still alive at exactly its lifetime and dies the first update after it.
		if (time > lifetime)
			return false;

		x = originX + velocityX * time + accelX * time * time;
		y = originY + velocityY * time + accelY * time * time;
		// The speed is in degrees per second: 90 at time 500 ms adds 45 degrees.
		rotation = initialRotation + rotationSpeed * time / 1000;
		for (int i = 0; i < modifiers.size(); i++) {
			ParticleModifier modifier = (ParticleModifier) modifiers.get(i);
			modifier.apply(this, time);
		}

		return true;
	}
}
