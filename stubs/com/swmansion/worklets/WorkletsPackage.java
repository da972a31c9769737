/*
 * Stand-in for the worklets library's package of native modules.
 */
package com.swmansion.worklets;

import unnamed.ReactPackageBase;

public class WorkletsPackage extends ReactPackageBase {
}
