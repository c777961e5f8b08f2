package com.valvanor.optimicaly.devicecooler.series;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The points of one line on a GraphView, oldest first, with how the line is drawn.
 */
public class GraphDataSeries {
    private final List<DataPoint> points = new ArrayList<DataPoint>();
    private int color = 0xff0077cc;
    private boolean drawDataPoints;
    private boolean drawBackground;
    private View graph;

    /**
     * Adds a point after the others and drops the oldest ones beyond maxDataPoints. The graph's X
     * window always ends at the newest point, so scrollToEnd needs no work of its own.
     */
    public void appendData(DataPoint point, boolean scrollToEnd, int maxDataPoints) {
        points.add(point);
        while (points.size() > maxDataPoints) {
            points.remove(0);
        }
        redraw();
    }

    public void setColor(int color) {
        this.color = color;
        redraw();
    }

    public void setDrawDataPoints(boolean drawDataPoints) {
        this.drawDataPoints = drawDataPoints;
        redraw();
    }

    public void setDrawBackground(boolean drawBackground) {
        this.drawBackground = drawBackground;
        redraw();
    }

    public List<DataPoint> getPoints() {
        return points;
    }

    public int getColor() {
        return color;
    }

    public boolean isDrawDataPoints() {
        return drawDataPoints;
    }

    public boolean isDrawBackground() {
        return drawBackground;
    }

    /**
     * Called by GraphView.addSeries, so that a change here redraws the graph.
     */
    public void setGraph(View graph) {
        this.graph = graph;
    }

    private void redraw() {
        if (graph != null) {
            graph.postInvalidate();
        }
    }
}
