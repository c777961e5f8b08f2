package com.valvanor.optimicaly.devicecooler.graphview;

/**
 * The window of values a GraphView shows. With manual Y bounds the Y window is the one set,
 * otherwise it spans the data; the X window always spans the data.
 */
public class Viewport {
    private final GraphView graph;
    private boolean scrollable;
    private boolean scalable;
    private boolean xAxisBoundsManual;
    private boolean yAxisBoundsManual;
    private double minY;
    private double maxY;

    Viewport(GraphView graph) {
        this.graph = graph;
    }

    /**
     * Scrolling and scaling move a manual X window; the X window here always spans the data, so
     * these only keep the setting.
     */
    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    public void setScalable(boolean scalable) {
        this.scalable = scalable;
    }

    public boolean isScalable() {
        return scalable;
    }

    public void setXAxisBoundsManual(boolean xAxisBoundsManual) {
        this.xAxisBoundsManual = xAxisBoundsManual;
    }

    public boolean isXAxisBoundsManual() {
        return xAxisBoundsManual;
    }

    public void setYAxisBoundsManual(boolean yAxisBoundsManual) {
        this.yAxisBoundsManual = yAxisBoundsManual;
        graph.postInvalidate();
    }

    public boolean isYAxisBoundsManual() {
        return yAxisBoundsManual;
    }

    public void setMinY(double minY) {
        this.minY = minY;
        graph.postInvalidate();
    }

    public double getMinY() {
        return minY;
    }

    public void setMaxY(double maxY) {
        this.maxY = maxY;
        graph.postInvalidate();
    }

    public double getMaxY() {
        return maxY;
    }
}
