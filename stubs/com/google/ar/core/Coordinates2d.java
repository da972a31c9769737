/*
 * Stands in for the AR library's 2D coordinate spaces.
 */
package com.google.ar.core;

public enum Coordinates2d { IMAGE_PIXELS, TEXTURE_NORMALIZED, VIEW, OPENGL_NORMALIZED_DEVICE_COORDINATES }
