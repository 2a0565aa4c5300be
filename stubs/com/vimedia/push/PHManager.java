// Stands in for com.vimedia.push.PHManager of the vimedia SDK (not served): the push module.
// Receives no pushes. Only the members the code calls.
package com.vimedia.push;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

public class PHManager {
    private static final PHManager INSTANCE = new PHManager();

    public static PHManager getInstance() {
        return INSTANCE;
    }

    public void applicationAttachBaseContext(Application application, Context context) {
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
