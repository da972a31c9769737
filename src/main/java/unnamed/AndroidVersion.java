/*
 * Reports whether the device runs API level 26 (Android O) or newer.
 */
package unnamed;

import android.os.Build;

public abstract class AndroidVersion {
   public static boolean isAtLeastO() {
      return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
   }
}
