/*
 * Stand-in for React Native's UIManagerModule: resolves custom direct event names. No host registers
 * any here, so each name resolves to itself.
 */
package com.facebook.react.uimanager;

public class UIManagerModule {
    public String resolveCustomDirectEventName(String eventName) {
        return eventName;
    }
}
