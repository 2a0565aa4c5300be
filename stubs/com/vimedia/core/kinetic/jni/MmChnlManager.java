// Stands in for com.vimedia.core.kinetic.jni.MmChnlManager of the vimedia SDK (not served): the
// channel config. It holds no config, so every key answers empty. Only the members the code calls.
package com.vimedia.core.kinetic.jni;

public class MmChnlManager {
    public static String getValueForKey(String key) {
        return "";
    }
}
