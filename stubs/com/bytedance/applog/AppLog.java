// Stands in for com.bytedance.applog.AppLog, ByteDance's analytics SDK, not served. Sends nothing.
// Only the members the code calls.
package com.bytedance.applog;

import android.content.Context;

public class AppLog {
    public static void init(Context context, InitConfig config) {
    }
}
