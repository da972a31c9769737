/*
 * Stand-in for React Native's UIManagerModule: resolves custom direct event names, "onX" to "topX".
 */
package com.facebook.react.uimanager;

public class UIManagerModule {
    public String resolveCustomDirectEventName(String eventName) {
        if (eventName.startsWith("on") && eventName.length() > 2) {
            return "top" + eventName.substring(2);
        }
        return eventName;
    }
}
