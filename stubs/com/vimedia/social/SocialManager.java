// Stands in for com.vimedia.social.SocialManager of the vimedia SDK (not served): sign-in (WeChat).
// Nobody can sign in here: login reports status 0 ("not logged in") and updateUserInfo hands back
// no result. Only the members the code calls.
package com.vimedia.social;

import android.app.Activity;

import lib.social.callback.SocialCallback;
import lib.social.callback.SocialResult;

public class SocialManager {
    private static final SocialManager INSTANCE = new SocialManager();

    public static SocialManager getInstance() {
        return INSTANCE;
    }

    public void init() {
    }

    public void activityOnCreate(Activity activity) {
    }

    public void activityOnResume(Activity activity) {
    }

    public void activityOnPause(Activity activity) {
    }

    public void login(int type, SocialCallback callback) {
        if (callback != null) {
            callback.onResult(new SocialResult(0, "not logged in"));
        }
    }

    public void updateUserInfo(int type, SocialCallback callback) {
        if (callback != null) {
            callback.onResult(null);
        }
    }
}
