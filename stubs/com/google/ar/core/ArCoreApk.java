/*
 * Stands in for the AR library's install check: the library counts as installed and supported
 * when the device has its package.
 */
package com.google.ar.core;

import android.content.Context;
import android.content.pm.PackageManager;

public final class ArCoreApk {
    public enum Availability { UNKNOWN_CHECKING, SUPPORTED_NOT_INSTALLED, SUPPORTED_INSTALLED }

    private static final ArCoreApk INSTANCE = new ArCoreApk();

    public static ArCoreApk getInstance() {
        return INSTANCE;
    }

    public Availability checkAvailability(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.google.ar.core", 0);
            return Availability.SUPPORTED_INSTALLED;
        } catch (PackageManager.NameNotFoundException e) {
            return Availability.SUPPORTED_NOT_INSTALLED;
        }
    }
}
