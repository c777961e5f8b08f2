package com.valvanor.optimicaly.devicecooler.dialogs;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

/**
 * A layout that, once startRipple is called, draws rings growing from its centre and fading out
 * behind its children, three at a time, over and over.
 */
public class RippleBackground extends RelativeLayout implements ValueAnimator.AnimatorUpdateListener {
    private static final int RINGS = 3;

    private final Paint ripplePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    private float phase;

    public RippleBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
        ripplePaint.setColor(Color.rgb(79, 195, 247));
        setWillNotDraw(false);
    }

    public void startRipple() {
        animator = ValueAnimator.ofFloat(0, 1);
        animator.setDuration(3000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(this);
        animator.start();
    }

    public boolean isRippleAnimationRunning() {
        return animator != null && animator.isRunning();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        phase = (Float) animation.getAnimatedValue();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (animator == null) {
            return;
        }
        float maxRadius = Math.max(getWidth(), getHeight()) / 2f;
        for (int i = 0; i < RINGS; i++) {
            // Each ring is a third of a cycle behind the one before it.
            float ring = (phase + (float) i / RINGS) % 1f;
            ripplePaint.setAlpha((int) (255 * (1 - ring)));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, maxRadius * ring, ripplePaint);
        }
    }
}
