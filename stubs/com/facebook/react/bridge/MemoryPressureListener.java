/*
 * Stand-in for React Native's memory-pressure callback: told each trim-memory level.
 */
package com.facebook.react.bridge;

public interface MemoryPressureListener {
    void handleMemoryPressure(int level);
}
