// Stands in for com.vimedia.core.kinetic.jni.CoreNative of the vimedia SDK (not served; its native
// library can't load here). It has no config server: the config getters answer empty and no config
// result is ever reported. Only the members the code calls.
package com.vimedia.core.kinetic.jni;

import java.util.HashMap;

public class CoreNative {
    public static void init() {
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
    }

    public static void forceUpdateMMData() {
    }

    public static String nativeGetADCfg() {
        return "";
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
