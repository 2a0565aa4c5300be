/*
 * Adds one plain view to the top of the activity's decor view, sized to the system status bar
 * height, and toggles its visibility and background colour. The view is created only on the first
 * enabling call and kept afterwards. Disabling hides it with GONE rather than removing it.
 * setStatusBarTintColor changes nothing until the view exists, so it must follow
 * setStatusBarTintEnabled(true).
 */
package app.statusbar;

import android.app.Activity;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Colours the status bar on systems that can't (KitKat's translucent status bar): a view of the
 * status bar's height laid over the top of the window.
 */
public class StatusBarTintHelper {
    private final Activity activity;
    private View statusBarView;

    public StatusBarTintHelper(Activity activity) {
        this.activity = activity;
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        // Creates the view only once, so repeated enabling adds no second overlay.
        if (enabled && statusBarView == null) {
            ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
            statusBarView = new View(activity);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(activity.getResources()));
            // TOP gravity pins the overlay to the top edge of the decor view, which is a
            // FrameLayout.
            params.gravity = Gravity.TOP;
            decorView.addView(statusBarView, params);
        }
        if (statusBarView != null) {
            // Also reached when disabling after creation, which hides the view but keeps it for
            // reuse.
            statusBarView.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }
    }

    public void setStatusBarTintColor(int color) {
        if (statusBarView != null) {
            statusBarView.setBackgroundColor(color);
        }
    }

    private static int getStatusBarHeight(Resources resources) {
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the system dimension is absent, and the height then falls
        // back to 0.
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
