// Stands in for com.baidu.mobads.sdk.api.MobadsPermissionSettings of the Baidu ads SDK, not served.
// Does nothing. Only the members the code calls.
package com.baidu.mobads.sdk.api;

public class MobadsPermissionSettings {
    public static void setPermissionReadDeviceID(boolean allowed) {
    }

    public static void setPermissionAppList(boolean allowed) {
    }
}
