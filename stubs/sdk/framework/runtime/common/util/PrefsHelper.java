// Stands in for the vimedia SDK's preference store (not served; the code names it under
// sdk.framework.runtime): kept in the SharedPreferences of the context given to the vimedia Utils
// (set when the SDK is attached); before that, in memory. Only the members the code calls.
package sdk.framework.runtime.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.vimedia.core.kinetic.common.param.Utils;

import java.util.HashMap;
import java.util.Map;

public class PrefsHelper {
    private static final Map<String, Object> MEMORY = new HashMap<>();

    private static SharedPreferences prefs() {
        Context context = Utils.getContext();
        return context == null ? null : context.getSharedPreferences("vimedia_sdk", Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        SharedPreferences prefs = prefs();
        if (prefs == null) {
            Object value = MEMORY.get(key);
            return value instanceof Boolean ? (Boolean) value : defValue;
        }
        return prefs.getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        SharedPreferences prefs = prefs();
        if (prefs == null) {
            MEMORY.put(key, value);
        } else {
            prefs.edit().putBoolean(key, value).apply();
        }
    }

    public static String getString(String key, String defValue) {
        SharedPreferences prefs = prefs();
        if (prefs == null) {
            Object value = MEMORY.get(key);
            return value instanceof String ? (String) value : defValue;
        }
        return prefs.getString(key, defValue);
    }

    public static void putString(String key, String value) {
        SharedPreferences prefs = prefs();
        if (prefs == null) {
            MEMORY.put(key, value);
        } else {
            prefs.edit().putString(key, value).apply();
        }
    }
}
