/*
 * Stand-in for the UI's event dispatcher: no JS runs here, so it keeps the events sent.
 */
package com.facebook.react.uimanager.events;

import java.util.ArrayList;
import java.util.List;

public class EventDispatcher {
    public final List<Object> dispatched = new ArrayList<>();

    public void dispatchEvent(Object event) {
        dispatched.add(event);
    }
}
