package com.valvanor.optimicaly.devicecooler.series;

/**
 * One point of a GraphDataSeries.
 */
public class DataPoint {
    final double x;
    final double y;

    public DataPoint(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }
}
