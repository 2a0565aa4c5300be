// Stands in for com.vimedia.core.kinetic.jni.ADNative of the vimedia SDK (not served; its native
// library can't load here). Does nothing. Only the members the code calls.
package com.vimedia.core.kinetic.jni;

public class ADNative {
    public static void setDebug(int debug) {
    }

    public static void forceUpdateADCfg() {
    }
}
