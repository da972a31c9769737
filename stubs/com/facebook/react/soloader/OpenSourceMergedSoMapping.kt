/*
 * Stand-in for the map of merged native library names that the loader is set up with.
 */
package com.facebook.react.soloader

object OpenSourceMergedSoMapping
