package com.valvanor.optimicaly.devicecooler.graphview;

/**
 * Which grid lines a GraphView draws: BOTH is the horizontal and the vertical ones.
 */
public enum GraphAxes {
    BOTH
}
