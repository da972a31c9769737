/*
 * Stand-in for the React host's context: the app's context, seen from the React instance, with the
 * id of the surface it belongs to (-1 for none).
 */
package com.facebook.react.bridge;

import android.content.Context;
import android.content.ContextWrapper;

public class ReactContext extends ContextWrapper {
    public int surfaceId = -1;

    public ReactContext(Context base) {
        super(base);
    }
}
