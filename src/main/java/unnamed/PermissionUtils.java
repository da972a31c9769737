/*
 * Checks a runtime permission of this app: 0 when granted, -1 when not.
 */
package unnamed;

import android.content.Context;
import android.os.Process;

public final class PermissionUtils {
    private PermissionUtils() {
    }

    public static int check(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
