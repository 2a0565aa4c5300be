// Stands in for com.vimedia.track.TrackManager of the vimedia SDK (not served): the event tracker.
// Tracks nothing. Only the members the code calls.
package com.vimedia.track;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

public class TrackManager {
    private static final TrackManager INSTANCE = new TrackManager();

    public static TrackManager getInstance() {
        return INSTANCE;
    }

    public void applicationAttachBaseContext(Application application, Context context) {
    }

    public void init() {
    }

    public void setActiveFlag(int flag) {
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
