/*
 * Changes the status bar's color, translucency and icon light mode, choosing a mechanism by API
 * level. setStatusBarColor2 colors the bar directly on API 21+. On 19–20 it makes the bar
 * translucent through setTranslucentStatusBar, then paints a tint with StatusBarTintHelper.
 * setStatusBarLightMode uses the public light-status-bar flag on API 23+ and otherwise one of two
 * reflection setters picked by RomDetector checks, all routed through setLightStatusBarForMode by
 * an IMPL mode number. The reflection setters get their class, field and method names from
 * ByteDecryptor at run time and report any failure as false.
 */
package app.statusbar;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.crypto.codec.ByteDecryptor;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarUtils {
    /**
     * Below API 19 neither branch runs, so the call does nothing.
     */
    public static void setStatusBarColor2(Activity activity, int statusColor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.setStatusBarColor(statusColor);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatusBar(activity);
            StatusBarTintHelper tintManager = new StatusBarTintHelper(activity);
            tintManager.setStatusBarTintEnabled(true);

            tintManager.setStatusBarTintColor(statusColor);
        }
    }

    @TargetApi(19)
    public static void setTranslucentStatusBar(Activity activity) {
        // On 21+ content is laid out under a transparent status bar; on 19–20 the older
        // translucent-status window flag is used instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            View decorView = window.getDecorView();
            // 两个 flag 要结合使用，表示让应用的主体内容占用系统状态栏的空间
            int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            // The window must draw system bar backgrounds for the transparent color set next to
            // take effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = activity.getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            final int value_transparent_status = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            // The flag is ORed in so existing window flags are kept, and setAttributes then
            // applies the changed params to the window.
            attributes.flags |= value_transparent_status;
            window.setAttributes(attributes);
        }
    }

    /**
     * Tries API 23+ first, then the two RomDetector checks in order. It returns false below API
     * 19, or when no check matches and nothing is changed.
     */
    public static boolean setStatusBarLightMode(Activity activity, boolean lightMode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                setLightStatusBarForMode(activity, IMPL_M, lightMode);
            } else if (RomDetector.checkRomFlavorA()) {
                setLightStatusBarForMode(activity, IMPL_WINDOW_METHOD, lightMode);
            } else if (RomDetector.checkRomFlavorB()) {
                setLightStatusBarForMode(activity, IMPL_LAYOUT_FIELD, lightMode);
            } else {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Any mode other than IMPL_WINDOW_METHOD or IMPL_LAYOUT_FIELD, including IMPL_M, falls to the
     * API 23 path. The chosen setter's result is returned as is.
     */
    public static boolean setLightStatusBarForMode(Activity activity, int mode, boolean darkMode) {
        boolean result;
        switch (mode) {
            case IMPL_WINDOW_METHOD:
                result = setLightModeByWindowMethod(activity, darkMode);
                break;
            case IMPL_LAYOUT_FIELD:
                result = setLightModeByLayoutField(activity, darkMode);
                break;
            default:
                result = setAndroidMLightMode(activity, darkMode);
                break;
        }
        return result;
    }


    /**
     * Mode numbers for setLightStatusBarForMode. They serve only as distinct switch labels.
     */
    private static final int IMPL_WINDOW_METHOD = 0;

    // Sets or clears a vendor flag through a hidden two-int method of the window class, found by reflection.
    public static boolean setLightModeByWindowMethod(Activity activity, boolean flag) {
        boolean result = false;

        try {
            Window window = activity.getWindow();
            Class clazz = activity.getWindow().getClass();
            // Class, field and method names are produced at run time by ByteDecryptor rather than
            // written as literals.
            Class<?> flagClass = Class.forName(ByteDecryptor.decryptBytes(new
                    byte[]{}, 183));
            Field field = flagClass.getField(ByteDecryptor.decode(new byte[]{},
                    242));
            // The flag is read from a static field, so the object passed to getInt is ignored.
            int darkModeFlag = field.getInt(flagClass);
            Method method = clazz.getDeclaredMethod(ByteDecryptor.decode(new byte[]{}, 163),
                    int.class, int.class);
            method.setAccessible(true);
            method.invoke(window, flag ? darkModeFlag : 0, darkModeFlag);
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        }


        return result;
    }

    private static final int IMPL_LAYOUT_FIELD = 1;

    // Sets or clears a vendor bit in a hidden int field of the window's layout params, found by reflection.
    public static boolean setLightModeByLayoutField(Activity activity, boolean flag) {
        boolean result = false;
        try {
            Window window = activity.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            Field bitField = WindowManager.LayoutParams.class
                    .getDeclaredField(ByteDecryptor.decryptBytes(new byte[]{}, 194));
            Field flagsField = WindowManager.LayoutParams.class
                    .getDeclaredField(ByteDecryptor.decode(new byte[]{}, 215));
            bitField.setAccessible(true);
            flagsField.setAccessible(true);
            // The bit comes from a static field, hence null, while the flags value is read from
            // this window's params.
            int bit = bitField.getInt(null);
            int value = flagsField.getInt(lp);
            // Example: with bit 0x200 and value 0x10, setting gives 0x210 and clearing gives 0x10.
            // Other bits are left as they were.
            if (flag) {
                value |= bit;
            } else {
                value &= ~bit;
            }
            flagsField.setInt(lp, value);
            // Writing the field changes only the params object; setAttributes applies it to the
            // window.
            window.setAttributes(lp);
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private static final int IMPL_M = 3;


    public static boolean setAndroidMLightMode(Activity activity, boolean flag) {
        boolean result = false;
        // The version check is repeated because setLightStatusBarForMode sends any unknown mode
        // here whatever the API level. Below 23 it returns false and leaves the view untouched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            if (decorView != null) {
                int vis = decorView.getSystemUiVisibility();
                if (flag) {
                    vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                } else {
                    vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                }
                // The visibility is written only when the bit actually changed. result is still
                // true when nothing needed changing.
                if (decorView.getSystemUiVisibility() != vis) {
                    decorView.setSystemUiVisibility(vis);
                }
                result = true;
            }
        }
        return result;
    }
}
