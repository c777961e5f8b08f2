package com.valvanor.optimicaly.devicecooler.graphview;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * Draws the grid and the axis labels of a GraphView. Colours take effect on reloadStyles.
 */
public class GridLabelRenderer {
    static final int LINES = 4;

    private final GraphView graph;
    private final Paint gridPaint = new Paint();
    private final Paint zeroPaint = new Paint();
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int gridColor = Color.DKGRAY;
    private boolean highlightZeroLines = true;
    private GraphAxes gridStyle;
    private GraphValueFormatter labelFormatter = new GraphValueFormatter();
    private boolean horizontalLabelsVisible = true;
    private boolean verticalLabelsVisible = true;

    GridLabelRenderer(GraphView graph) {
        this.graph = graph;
        labelPaint.setColor(Color.LTGRAY);
        labelPaint.setTextSize(12 * graph.getResources().getDisplayMetrics().scaledDensity);
        reloadStyles();
    }

    public void setGridColor(int gridColor) {
        this.gridColor = gridColor;
    }

    public void setHighlightZeroLines(boolean highlightZeroLines) {
        this.highlightZeroLines = highlightZeroLines;
    }

    public void setGridStyle(GraphAxes gridStyle) {
        this.gridStyle = gridStyle;
        graph.postInvalidate();
    }

    public void reloadStyles() {
        gridPaint.setColor(gridColor);
        zeroPaint.setColor(gridColor);
        zeroPaint.setStrokeWidth(3 * graph.getResources().getDisplayMetrics().density);
        graph.postInvalidate();
    }

    public void setLabelFormatter(GraphValueFormatter labelFormatter) {
        this.labelFormatter = labelFormatter;
        graph.postInvalidate();
    }

    public void setHorizontalLabelsVisible(boolean horizontalLabelsVisible) {
        this.horizontalLabelsVisible = horizontalLabelsVisible;
        graph.postInvalidate();
    }

    public void setVerticalLabelsVisible(boolean verticalLabelsVisible) {
        this.verticalLabelsVisible = verticalLabelsVisible;
        graph.postInvalidate();
    }

    /**
     * Room the Y labels take on the left, 0 when they are hidden.
     */
    float labelWidth(double minY, double maxY) {
        if (!verticalLabelsVisible) {
            return 0;
        }
        float width = 0;
        for (int i = 0; i <= LINES; i++) {
            String label = labelFormatter.formatLabel(minY + (maxY - minY) * i / LINES, false);
            width = Math.max(width, labelPaint.measureText(label));
        }
        return width + labelPaint.getTextSize() / 2;
    }

    /**
     * Room kept above and below the grid, so that the top and bottom Y labels show whole.
     */
    float margin() {
        return labelPaint.getTextSize() / 2;
    }

    /**
     * Room the X labels take at the bottom, 0 when they are hidden.
     */
    float labelHeight() {
        return horizontalLabelsVisible ? labelPaint.getTextSize() * 1.5f : 0;
    }

    /**
     * Draws LINES intervals a way across the plot area, each line labelled with its value.
     */
    void draw(Canvas canvas, float left, float top, float right, float bottom,
              double minX, double maxX, double minY, double maxY) {
        for (int i = 0; i <= LINES; i++) {
            double y = minY + (maxY - minY) * i / LINES;
            float py = bottom - (bottom - top) * i / LINES;
            double x = minX + (maxX - minX) * i / LINES;
            float px = left + (right - left) * i / LINES;
            if (gridStyle == GraphAxes.BOTH) {
                canvas.drawLine(left, py, right, py, gridPaint);
                canvas.drawLine(px, top, px, bottom, gridPaint);
            }
            if (verticalLabelsVisible) {
                canvas.drawText(labelFormatter.formatLabel(y, false), 0, py + labelPaint.getTextSize() / 3, labelPaint);
            }
            if (horizontalLabelsVisible) {
                canvas.drawText(labelFormatter.formatLabel(x, true), px, bottom + labelPaint.getTextSize() * 1.25f, labelPaint);
            }
        }
        if (highlightZeroLines && minY <= 0 && maxY >= 0) {
            float zero = (float) (bottom - (bottom - top) * (0 - minY) / (maxY - minY));
            canvas.drawLine(left, zero, right, zero, zeroPaint);
        }
    }
}
