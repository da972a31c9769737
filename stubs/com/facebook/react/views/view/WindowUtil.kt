/*
 * Stand-in for the host's edge-to-edge switch: a flag that views read.
 */
package com.facebook.react.views.view

var isEdgeToEdgeFeatureFlagOn: Boolean = false
  private set

fun setEdgeToEdgeFeatureFlagOn() {
  isEdgeToEdgeFeatureFlagOn = true
}
