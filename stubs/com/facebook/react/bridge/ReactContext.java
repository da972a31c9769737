/*
 * Stand-in for the React host's context: the app's context, seen from the React instance, with the
 * id of the surface it belongs to (-1 for none) and the activity whose surface the host shows.
 */
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public class ReactContext extends ContextWrapper {
    public int surfaceId = -1;
    public Activity currentActivity;

    public ReactContext(Context base) {
        super(base);
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }
}
