// Stands in for com.vimedia.ad.common.ADManager of the vimedia ad SDK (not served). The lifecycle
// calls do nothing; ADParam status changes and load results go to the one callback set with
// setADParamCallback. Only the members the code calls.
package com.vimedia.ad.common;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import app.adsdk.api.model.LoadError;

public class ADManager {

    /** The ADParam callback: status change, load result, and two events this stand-in never raises. */
    public interface ooOo0OoO {
        void o00o0O0(ADParam param, int status);

        void o0Ooo0oO(ADParam param, ADDefine.ADResult result, LoadError error);

        void ooOo0OoO(ADParam param);

        void Ooo0Oo0(ADParam param);
    }

    private static final ADManager INSTANCE = new ADManager();

    private ooOo0OoO paramCallback;

    public static ADManager getInstance() {
        return INSTANCE;
    }

    public void setADParamCallback(ooOo0OoO callback) {
        paramCallback = callback;
    }

    public void applicationAttachBaseContext(Application application, Context context) {
    }

    public void applicationOnCreate(Application application) {
    }

    public void init() {
    }

    public void activityOnCreate(Activity activity) {
    }

    public void activityOnResume(Activity activity) {
    }

    public void activityOnPause(Activity activity) {
    }

    public void activityOnDestory(Activity activity) {
    }

    void reportStatus(ADParam param, int status) {
        if (paramCallback != null) {
            paramCallback.o00o0O0(param, status);
        }
    }

    void reportLoadResult(ADParam param, ADDefine.ADResult result, LoadError error) {
        if (paramCallback != null) {
            paramCallback.o0Ooo0oO(param, result, error);
        }
    }
}
