package com.renrenix.particles;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.renrenix.particles.initializers.AccelerationModifier;
import com.renrenix.particles.initializers.InitModifier;
import com.renrenix.particles.initializers.RangeModifier;
import com.renrenix.particles.initializers.RotationModifier;
import com.renrenix.particles.initializers.ScaleModifier;
import com.renrenix.particles.modifiers.FadeModifier;
import com.renrenix.particles.modifiers.ParticleModifier;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Builds count particles into a pool up front. Bursts move them to activeParticles and expired
 * ones go back, so no particle is allocated while animating.
 */
public class ParticleEmitter {

	/**
	 * Shared with ParticleView and used as the draw lock. It is final so the lock object never
	 * changes.
	 */
	private final ArrayList activeParticles = new ArrayList();
	private ArrayList            pool;
	private ViewGroup            parent;
	private ParticleView         view;
	private List                 initializers;
	private List                 modifiers;

	private long endTime;
	private long duration;
	private int  count;
	private int  boundsTop;
	private int  boundsBottom;
	private int  boundsLeft;
	private int  boundsRight;

	private int emittedCount;

	// location of the parent view in the window
	private int[] windowOffset = new int[2];

 private float density;

 long timerTick = 0;

	private ValueAnimator animator;
	private Random random = new Random();
 private float rate;
	private final UpdateTask updateTask = new UpdateTask(this);

	/**
	 * 
	 * Construct a particle emitter attached to a particular activity
	 * 
	 * @param emitterCount
	 *            The number of particles that the emitter will create a
	 *            particle for.
	 * @param drawableResId
	 *            Resource id of the drawable to use for the particle.
	 * @param duration
	 *            The number of milliseconds that the emitter will display a
	 *            particle for.
	 * @param activity
	 *            Reference to the activity that started the emitter.
	 */
	public ParticleEmitter(Activity activity, int emitterCount, int drawableResId, long duration) {
		this(activity, emitterCount, activity.getResources().getDrawable(drawableResId), duration, android.R.id.content);
	}

	/**
	 * 
	 * Construct a particle emitter attached to a particular activity
	 * 
	 * @param count
	 *            The number of particles that the emitter will create a
	 *            particle for.
	 * @param particle
	 *            The drawable to use for the particle.
	 * @param duration
	 *            The number of milliseconds that the emitter will display a
	 *            particle for.
	 * @param activity
	 *            Reference to the activity that started the emitter.
	 * @param parentId
	 *            ID of the parent viewgroup the emitter should get the view
	 *            root from.
	 */
	public ParticleEmitter(Activity activity, int count, Drawable particle, long duration, int parentId) {
		this((ViewGroup) activity.findViewById(parentId), count, particle, duration);
	}

	/**
	 * 
	 * Construct a particle emitter attached to a particular viewgroup
	 * 
	 * @param count
	 *            The number of particles that the emitter will create a
	 *            particle for.
	 * @param particle
	 *            The drawable to use for the particle.
	 * @param duration
	 *            The number of milliseconds that the emitter will display a
	 *            particle for.
	 * @param parent
	 *            Parent of the view to show particles in
	 */
	public ParticleEmitter(ViewGroup parent, int count, Drawable particle, final long duration) {
		this(parent, count, duration);

		int i = 0;

		// An AnimationDrawable becomes frame particles; any other drawable is flattened to one
		// shared bitmap.
		if (particle instanceof AnimationDrawable) {
			AnimationDrawable animation = (AnimationDrawable) particle;
			for (; i < count; i++) {
				Particle frame = new FrameParticle(animation);
				pool.add(frame);
			}

		} else {
			Bitmap bmp;
			if (particle instanceof BitmapDrawable) {
				bmp = ((BitmapDrawable) particle).getBitmap();
			} else {
				// The drawable must report a positive intrinsic width and height, otherwise
				// createBitmap throws.
				bmp = Bitmap.createBitmap(particle.getIntrinsicWidth(), particle.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
				Canvas canvas = new Canvas(bmp);
				particle.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
				particle.draw(canvas);
			}

			// Every pooled particle shares this one Bitmap instance, so it must stay valid for the
			// emitter's lifetime.
			for (; i < count; i++) {
				Particle part = new Particle(bmp);
				pool.add(part);
			}
		}
	}

	private ParticleEmitter(ViewGroup parent, int emitterCount, long duration) {
		setParent(parent);
		modifiers = new ArrayList();
		initializers = new ArrayList();
		count = emitterCount;
		pool = new ArrayList();
		this.duration = duration;
		// Horizontal dpi divided by the 160 dpi baseline. For example, 320 xdpi gives 2, so dp(10)
		// is 20 px.
		density = parent.getContext().getResources().getDisplayMetrics().xdpi / 160;

	}

	final void onFinished() {
		parent.removeView(view);
		view = null;
		parent.postInvalidate();

		pool.addAll(activeParticles);
		activeParticles.clear();
	}

	private void startAnimator(Interpolator interpolator, long duration) {
		// With a linear interpolator the animated value equals elapsed milliseconds, which update
		// uses as particle time.
		animator = ValueAnimator.ofInt(0, (int) duration);
		animator.setDuration(duration);
		animator.addUpdateListener(new UpdateListener(this));
		animator.addListener(new AnimationEndListener(this));
		animator.setInterpolator(interpolator);
		animator.start();
	}

	private void emitParticle(long elapsedTime) {
		// Takes the head of the pool. remove(0) throws on an empty list, so callers must bound the
		// number of calls.
		Particle particle = (Particle) pool.remove(0);
		

		// Reset runs before the initializers so scale and alpha from a previous run don't carry
		// over.
		particle.reset();
		for (int i = 0; i < initializers.size(); i++) {
			((InitModifier) initializers.get(i)).initParticle(particle, random);
		}

		int x = randomInRange(boundsLeft, boundsRight);
		int y = randomInRange(boundsTop, boundsBottom);

		// The emission time becomes the particle's start time, so its age counts from here, not
		// from the burst start.
		particle.setOrigin(duration, x, y);
		particle.setAnimation(elapsedTime, modifiers);
		activeParticles.add(particle);
		emittedCount++;
	}

	/**
	 * Sets particle emitters bounds based on gravity
	 * 
	 * @param anchor
	 *            The view to align the bounds to
	 * @param boundsGravity
	 *            The gravity to use for deciding bounds
	 */
	private void setBoundsFromView(View anchor, int boundsGravity) {
		// Window coordinates are made relative to the parent by subtracting windowOffset, which
		// setParent captures.
		int[] location = new int[2];
		anchor.getLocationInWindow(location);

		// LEFT and RIGHT are tested before CENTER_HORIZONTAL because both contain its bit: RIGHT
		// (0x05) & 0x01 would match the centre. TOP and BOTTOM likewise contain CENTER_VERTICAL. A
		// matching flag collapses the range to one line; with none, the range spans the anchor.
		if (hasFlag(boundsGravity, Gravity.LEFT)) {
			boundsLeft = location[0] - windowOffset[0];
			boundsRight = boundsLeft;
		} else if (hasFlag(boundsGravity, Gravity.RIGHT)) {
			boundsLeft = location[0] + anchor.getWidth() - windowOffset[0];
			boundsRight = boundsLeft;
		} else if (hasFlag(boundsGravity, Gravity.CENTER_HORIZONTAL)) {
			boundsLeft = location[0] + anchor.getWidth() / 2 - windowOffset[0];
			boundsRight = boundsLeft;
		} else {
			boundsLeft = location[0] - windowOffset[0];
			boundsRight = location[0] + anchor.getWidth() - windowOffset[0];
		}

		if (hasFlag(boundsGravity, Gravity.TOP)) {
			boundsTop = location[1] - windowOffset[1];
			boundsBottom = boundsTop;
		} else if (hasFlag(boundsGravity, Gravity.BOTTOM)) {
			boundsTop = location[1] + anchor.getHeight() - windowOffset[1];
			boundsBottom = boundsTop;
		} else if (hasFlag(boundsGravity, Gravity.CENTER_VERTICAL)) {
			boundsTop = location[1] + anchor.getHeight() / 2 - windowOffset[1];
			boundsBottom = boundsTop;
		} else {
			boundsTop = location[1] - windowOffset[1];
			boundsBottom = location[1] + anchor.getHeight() - windowOffset[1];
		}
	}

	private boolean hasFlag(int target, int flag) {
		// Every bit of flag must be set, so composite Gravity constants match only when fully
		// present.
		return ((target & flag) == flag);
	}

	/**
	 * Returns a value in [lower, upper) whichever order the bounds come in. For example, min 10
	 * and max 4 give 4..9. Equal bounds return that value, which also keeps nextInt away from 0.
	 */
	private int randomInRange(int min, int max) {
		if (min != max) {
			if (min < max) {
				min += random.nextInt(max - min);
			} else {
				min = random.nextInt(min - max) + max;
			}
		}

		return min;
	}

	/**
	 * Advances all particles to elapsedTime, in ms since the burst, then requests a redraw.
	 */
	final void update(long elapsedTime) {
		// keep emitting while the emitter is running and the rate allows more particles
		while (((endTime > 0 && elapsedTime < endTime) || endTime == -1) && !pool.isEmpty() && emittedCount < elapsedTime * rate){
			emitParticle(elapsedTime);
		}

		synchronized (activeParticles) {
			for (int i = 0; i < activeParticles.size(); i++) {
				Particle particle = (Particle) activeParticles.get(i);
				boolean alive = particle.update(elapsedTime);
				if (!alive) {
					// Step i back so the element shifted into slot i is not skipped.
					activeParticles.remove(i--);
					pool.add(particle);
				}

			}
		}
		// postInvalidate may be called from a non-UI thread, such as a timer.
		view.postInvalidate();
	}

	public float dp(float x) {
		return x * density;
	}


	public ParticleEmitter addRange(float startX, float endX, float startY, float endY) {
		// Range arguments are in dp and stored in pixels.
		RangeModifier range = new RangeModifier(dp(startX), dp(endX), dp(startY), dp(endY));
		initializers.add(range);
		return this;
	}

	public ParticleEmitter addScale(float initialScale) {

		// Both bounds are the same value, so every particle gets exactly this scale.
		initializers.add(new ScaleModifier(initialScale, initialScale));
		return this;
	}

	public ParticleEmitter addRotation(float initialRotation, int rotationSpeed) {

		initializers.add(new RotationModifier(initialRotation, initialRotation, rotationSpeed, rotationSpeed));
		return this;
	}



	public ParticleEmitter addAcceleration(int accelX, int accelY) {

		initializers.add(new AccelerationModifier(accelX, accelY));
		return this;
	}

	/**
	 * Fades the particles out linearly during the last fadeTime milliseconds.
	 */
	public ParticleEmitter fadeOut(long fadeTime) {
		return fadeOut(fadeTime, new LinearInterpolator());
	}

	public ParticleEmitter fadeOut(long fadeTime, Interpolator interpolator) {

		// Fades alpha from 255 to 0 across each particle's age window [duration - fadeTime,
		// duration]. For example, duration 1000 and fadeTime 300 fade from 700 to 1000 ms.
		modifiers.add(new FadeModifier(255, 0, duration - fadeTime, duration, interpolator));
		return this;
	}


	public ParticleEmitter setParent(ViewGroup parent) {
		this.parent = parent;
		// The parent's window position is sampled here and reused by setBoundsFromView.
		if (this.parent != null)
			this.parent.getLocationInWindow(windowOffset);

		return this;
	}

	public ParticleEmitter addModifier(ParticleModifier modifier) {
		modifiers.add(modifier);
		return this;
	}


	public void burst(View anchor, int particles) {
		burst(anchor, particles, new LinearInterpolator());
	}

	public void burst(View anchor, int particles, Interpolator interpolator) {
		// A burst still running is ended first: its overlay goes and its particles return to the
		// pool.
		if (animator != null)
			animator.cancel();

		// CENTER sets both centre flags, so a burst starts from the anchor's centre point.
		setBoundsFromView(anchor, Gravity.CENTER);
		emittedCount = 0;
		endTime = duration;

		// Capped at count, the number of particles the constructor pooled.
		int maxlen = particles < count ? particles : count;
		for (int i = 0; i < maxlen; i++) {
			emitParticle(0);
		}

		// A new overlay view is added per burst; onFinished removes it.
		view = new ParticleView(parent.getContext());
		parent.addView(view);
		view.setParticles(activeParticles);
		startAnimator(interpolator, duration);
	}

}
