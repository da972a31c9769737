/*
 * Stand-in for the React host: no JS runs here. A surface is a plain view; the first one starts
 * the host's context, which its listeners are told of, and the content counts as shown (marker
 * CONTENT_APPEARED) once the main thread next runs.
 */
package com.facebook.react.runtime;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactMarker;
import com.facebook.react.fabric.ComponentFactory;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.ExpoHostDelegate;
import unnamed.HostComponent;
import unnamed.HostHandlersListener;

public class ReactHostImpl {
    public final Context context;
    public final ExpoHostDelegate delegate;
    public final ComponentFactory componentFactory;
    public final HostComponent f = new HostComponent();
    public final List<HostHandlersListener> r = new CopyOnWriteArrayList<>();
    public ReactContext reactContext;

    public ReactHostImpl(Context context, ExpoHostDelegate delegate, ComponentFactory componentFactory) {
        this.context = context;
        this.delegate = delegate;
        this.componentFactory = componentFactory;
    }

    public View createSurfaceView(Activity activity, String moduleName) {
        if (reactContext == null) {
            reactContext = new ReactContext(context);
            for (HostHandlersListener listener : r) {
                listener.onReactContextInitialized(reactContext);
            }
        }
        reactContext.currentActivity = activity;
        FrameLayout view = new FrameLayout(activity);
        view.post(() -> ReactMarker.logMarker("CONTENT_APPEARED"));
        return view;
    }
}
