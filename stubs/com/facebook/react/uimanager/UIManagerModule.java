/*
 * Stand-in for the React host's UI manager, which resolves custom direct event names; none are
 * registered here, so each name resolves to itself.
 */
package com.facebook.react.uimanager;

public class UIManagerModule {
    public String resolveCustomDirectEventName(String eventName) {
        return eventName;
    }
}
