/*
 * Stand-in for the JS engine instance: no engine runs here.
 */
package com.facebook.react.runtime.hermes;

public class HermesInstance {
    public final Object hybridData;

    public HermesInstance(Object hybridData) {
        this.hybridData = hybridData;
    }

    public static Object initHybrid(boolean allocInOldGen) {
        return new Object();
    }
}
