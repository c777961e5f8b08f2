/*
 * Draws two arcs of one ring with Canvas.drawArc: a gray track over the full 270 degrees and, on
 * top of it, an orange arc whose sweep is the clamped progress share of 270. setProgress redraws
 * through invalidate, and onDraw recomputes the bounds on every draw from the view's current size.
 */
package com.valvanor.optimicaly.devicecooler.dialogs;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * An open ring, 270 degrees from the lower left to the lower right, filled in proportion to a
 * progress from 0 to 100.
 */
public class SeekArc extends View {
    /**
     * Canvas angles run clockwise from 3 o'clock, so 135 is the lower left, and 135 + 270 = 405,
     * which is 45, the lower right.
     */
    private static final float START_ANGLE = 135;
    private static final float SWEEP_ANGLE = 270;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    private int progress;

    public SeekArc(Context context, AttributeSet attrs) {
        super(context, attrs);
        float width = 8 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(width);
        trackPaint.setColor(Color.GRAY);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(width);
        // Only the progress arc gets a round cap, so its ends are rounded over the track's flat
        // ends.
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.rgb(234, 135, 39));
    }

    /**
     * Values outside 0 to 100 are held at the nearer end.
     */
    public void setProgress(int progress) {
        // For example 150 is stored as 100 and -5 as 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Inset by the full stroke width so that the half of the stroke lying outside the arc's
        // path stays inside the view.
        float inset = trackPaint.getStrokeWidth();
        // Uses the smaller side, so the ring stays round and sits at the top left of a view that
        // is not square.
        float size = Math.min(getWidth(), getHeight());
        arcBounds.set(inset, inset, size - inset, size - inset);
        canvas.drawArc(arcBounds, START_ANGLE, SWEEP_ANGLE, false, trackPaint);
        // Progress 50 gives a sweep of 270 * 50 / 100 = 135 degrees; the float constant keeps the
        // product from being cut to a whole number.
        canvas.drawArc(arcBounds, START_ANGLE, SWEEP_ANGLE * progress / 100, false, progressPaint);
    }
}
