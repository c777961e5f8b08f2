package com.valvanor.optimicaly.devicecooler.graphview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.valvanor.optimicaly.devicecooler.series.DataPoint;
import com.valvanor.optimicaly.devicecooler.series.GraphDataSeries;

import java.util.ArrayList;
import java.util.List;

/**
 * A line graph: the grid, the Y labels through the label formatter, and each series as a line
 * with its points and, when asked, a filled background under it.
 */
public class GraphView extends View {
    private final List<GraphDataSeries> series = new ArrayList<GraphDataSeries>();
    private final Viewport viewport = new Viewport(this);
    private final GridLabelRenderer gridLabelRenderer;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public GraphView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gridLabelRenderer = new GridLabelRenderer(this);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void addSeries(GraphDataSeries dataSeries) {
        series.add(dataSeries);
        dataSeries.setGraph(this);
        postInvalidate();
    }

    public GridLabelRenderer getGridLabelRenderer() {
        return gridLabelRenderer;
    }

    public Viewport getViewport() {
        return viewport;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        double minX = Double.MAX_VALUE, maxX = -Double.MAX_VALUE;
        double minY = Double.MAX_VALUE, maxY = -Double.MAX_VALUE;
        for (GraphDataSeries s : series) {
            for (DataPoint p : s.getPoints()) {
                minX = Math.min(minX, p.getX());
                maxX = Math.max(maxX, p.getX());
                minY = Math.min(minY, p.getY());
                maxY = Math.max(maxY, p.getY());
            }
        }
        if (minX > maxX) {
            minX = minY = 0;
            maxX = maxY = 1;
        }
        if (viewport.isYAxisBoundsManual()) {
            minY = viewport.getMinY();
            maxY = viewport.getMaxY();
        }
        // A single point, or a flat line, still gets a window to sit in.
        if (maxX == minX) {
            maxX = minX + 1;
        }
        if (maxY == minY) {
            maxY = minY + 1;
        }

        float left = getPaddingLeft() + gridLabelRenderer.labelWidth(minY, maxY);
        float top = getPaddingTop() + gridLabelRenderer.margin();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom() - gridLabelRenderer.margin() - gridLabelRenderer.labelHeight();
        gridLabelRenderer.draw(canvas, left, top, right, bottom, minX, maxX, minY, maxY);

        float radius = 4 * getResources().getDisplayMetrics().density;
        for (GraphDataSeries s : series) {
            List<DataPoint> points = s.getPoints();
            if (points.isEmpty()) {
                continue;
            }
            float[] xs = new float[points.size()];
            float[] ys = new float[points.size()];
            Path line = new Path();
            for (int i = 0; i < points.size(); i++) {
                xs[i] = (float) (left + (right - left) * (points.get(i).getX() - minX) / (maxX - minX));
                ys[i] = (float) (bottom - (bottom - top) * (points.get(i).getY() - minY) / (maxY - minY));
                if (i == 0) {
                    line.moveTo(xs[i], ys[i]);
                } else {
                    line.lineTo(xs[i], ys[i]);
                }
            }
            fillPaint.setColor(s.getColor());
            if (s.isDrawBackground()) {
                Path area = new Path(line);
                area.lineTo(xs[xs.length - 1], bottom);
                area.lineTo(xs[0], bottom);
                area.close();
                fillPaint.setAlpha(80);
                canvas.drawPath(area, fillPaint);
                fillPaint.setAlpha(255);
            }
            linePaint.setColor(s.getColor());
            canvas.drawPath(line, linePaint);
            if (s.isDrawDataPoints()) {
                for (int i = 0; i < xs.length; i++) {
                    canvas.drawCircle(xs[i], ys[i], radius, fillPaint);
                }
            }
        }
    }
}
