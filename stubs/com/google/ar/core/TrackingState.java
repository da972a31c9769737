/*
 * Stands in for the AR library's tracking state of a trackable.
 */
package com.google.ar.core;

public enum TrackingState { TRACKING, PAUSED, STOPPED }
