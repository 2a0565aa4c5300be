// Stands in for com.vimedia.extensions.ExtentionManager of the vimedia SDK (not served): the
// extensions module. Does nothing. Only the members the code calls.
package com.vimedia.extensions;

import android.app.Activity;
import android.app.Application;

public class ExtentionManager {
    private static final ExtentionManager INSTANCE = new ExtentionManager();

    public static ExtentionManager getInstance() {
        return INSTANCE;
    }

    public void applicationAttachBaseContext(Application application) {
    }

    public void init() {
    }

    public void applicationOnCreate(Application application) {
    }

    public void activityOnCreate(Activity activity) {
    }

    public void activityOnResume(Activity activity) {
    }

    public void activityOnPause(Activity activity) {
    }
}
