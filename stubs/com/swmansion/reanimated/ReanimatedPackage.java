/*
 * Stand-in for the animation library's package of native modules.
 */
package com.swmansion.reanimated;

import unnamed.ReactPackageBase;

public class ReanimatedPackage extends ReactPackageBase {
}
