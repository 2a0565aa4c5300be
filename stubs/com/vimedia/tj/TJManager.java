// Stands in for com.vimedia.tj.TJManager of the vimedia SDK (not served): the statistics module.
// Sends nothing. Only the members the code calls.
package com.vimedia.tj;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

public class TJManager {
    private static final TJManager INSTANCE = new TJManager();

    public static TJManager getInstance() {
        return INSTANCE;
    }

    public void applicationAttachBaseContext(Application application, Context context) {
    }

    public void init(Context context) {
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
