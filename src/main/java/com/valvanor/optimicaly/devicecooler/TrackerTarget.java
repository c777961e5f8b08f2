/*
 * Analytics tracker targets; AnalyticsTrackers.getTracker has a case only for APP.
 */
package com.valvanor.optimicaly.devicecooler;

public enum TrackerTarget
{
	APP
}
