// Stands in for com.vimedia.core.kinetic.jni.CoreNative of the vimedia SDK (not served; its native
// library can't load here). It has no config server: the ad config is the one the ADConfig stand-in
// holds, and init and nativeUpdateADCfg report it as loaded to the SDK's config callback
// (core.manager.CoreManager.onConfigResult, which the native library calls), on the main thread.
// The other config getters answer empty. Only the members the code calls.
package com.vimedia.core.kinetic.jni;

import android.os.Handler;
import android.os.Looper;

import com.vimedia.core.kinetic.api.Constant;
import com.vimedia.core.kinetic.config.ADConfig;

import java.util.HashMap;

public class CoreNative {
    public static void init() {
        reportAdConfig();
    }

    /** Tells the config callback that the ad config has loaded, as the native library does. */
    private static void reportAdConfig() {
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                Class<?> manager = Class.forName("core.manager.CoreManager");
                Object instance = manager.getMethod("getInstance").invoke(null);
                manager.getMethod("onConfigResult", int.class, int.class).invoke(instance,
                        Constant.CFGTYPE.CTYPE_AD.ordinal(), Constant.CFGCODE.SUCCESS.ordinal());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    public static void setLogFlag(int flag) {
    }

    public static void nativeSetActive(int active) {
    }

    public static void showUpdate(HashMap<String, String> update) {
    }

    public static void nativeInitNetMMC() {
    }

    public static void nativeUpdateMMChl() {
    }

    public static void nativeUpdateADCfg() {
        reportAdConfig();
    }

    public static void forceUpdateMMData() {
    }

    public static String nativeGetADCfg() {
        return ADConfig.held();
    }

    public static String nativeGetXYXCfg() {
        return "";
    }

    public static String nativeGetMMChl() {
        return "";
    }

    public static void nativeRewardFunc(String data) {
    }

    public static void nativeJumpFunc(String data) {
    }
}
