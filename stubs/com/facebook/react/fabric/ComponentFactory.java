/*
 * Stand-in for the renderer's component factory: whether the default components are in it.
 */
package com.facebook.react.fabric;

public class ComponentFactory {
    public boolean defaultsRegistered;
}
