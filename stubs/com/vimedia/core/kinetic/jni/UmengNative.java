// Stands in for com.vimedia.core.kinetic.jni.UmengNative of the vimedia SDK (not served; its
// native library can't load here): the Umeng analytics bridge. Sends nothing. Only the members the
// code calls.
package com.vimedia.core.kinetic.jni;

import java.util.Map;

public class UmengNative {
    public static void init() {
    }

    public static void event(String eventId, Map<String, String> values) {
    }
}
