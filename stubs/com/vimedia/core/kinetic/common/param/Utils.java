// Stands in for com.vimedia.core.kinetic.common.param.Utils of the vimedia SDK (not served): app and
// device parameters. Package name, version, app name and Android id come from the context given to
// setContext; the vimedia ids, channels and attribution it would read from its own config are
// empty here. Only the members the code calls.
package com.vimedia.core.kinetic.common.param;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.provider.Settings;

public class Utils {
    private static Context context;

    public static void setContext(Context ctx) {
        context = ctx;
    }

    public static Context getContext() {
        return context;
    }

    public static void setDB(int debug) {
    }

    public static void delaySetBuyChannel2() {
    }

    public static String get_package_name() {
        return context == null ? "" : context.getPackageName();
    }

    public static String get_app_ver() {
        if (context == null) {
            return "";
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public static String get_appname() {
        if (context == null) {
            return "";
        }
        CharSequence label = context.getApplicationInfo().loadLabel(context.getPackageManager());
        return label == null ? "" : label.toString();
    }

    public static String get_androidid() {
        if (context == null) {
            return "";
        }
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String get_appid() {
        return "";
    }

    public static String get_appkey() {
        return "";
    }

    public static String get_prjid() {
        return "";
    }

    public static String getChannel() {
        return "";
    }

    public static String get_lsn() {
        return "";
    }

    public static String get_c_lsn() {
        return "";
    }

    public static String get_oaid() {
        return "";
    }

    public static String get_fixImei() {
        return "";
    }

    public static String getBuyChannel() {
        return "";
    }

    public static String getBuyChannel2() {
        return "";
    }

    public static String getNormalBuyID() {
        return "";
    }
}
