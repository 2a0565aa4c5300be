// Stands in for com.vimedia.ad.common.ADManager of the vimedia ad SDK (not served). The lifecycle
// calls do nothing; ADParam status changes and load results go to the one callback set with
// setADParamCallback. An ad position loads at once; opening an ad puts a plain placeholder view
// into the container (when there is one); once an ad is shown, the listener set for it hears show,
// reward and close. Only the members the code calls.
// A test may set answersLoads to false for an SDK that never answers a load.
package com.vimedia.ad.common;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.vimedia.ad.nat.NativeData;

import app.adsdk.api.model.AdContainer;

import app.adsdk.api.model.LoadError;

public class ADManager {

    /** The ADParam callback: status change, load result, and two events this stand-in never raises. */
    public interface ooOo0OoO {
        void o00o0O0(ADParam param, int status);

        void o0Ooo0oO(ADParam param, ADDefine.ADResult result, LoadError error);

        void ooOo0OoO(ADParam param);

        void Ooo0Oo0(ADParam param);
    }

    /** Load result of one ad position. */
    public interface LoadListener {
        void onLoaded(ADParam param);

        void onFailed(ADParam param, String reason);
    }

    /** Events of an opened ad. */
    public interface OpenListener {
        void onShow(ADParam param);

        void onClick(ADParam param);

        void onReward(ADParam param);

        void onClose(ADParam param);

        void onShowFailed(ADParam param, String reason);
    }

    private static final ADManager INSTANCE = new ADManager();

    /** Whether a load is answered; a test may set it to false (an SDK that never answers). */
    public static boolean answersLoads = true;

    private ooOo0OoO paramCallback;

    private final java.util.Map<Integer, OpenListener> openListeners = new java.util.concurrent.ConcurrentHashMap<>();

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

    /** Once an ad is shown, its listener hears show and reward, and then close. */
    void reportStatus(ADParam param, int status) {
        if (paramCallback != null) {
            paramCallback.o00o0O0(param, status);
        }
        if (status == ADParam.ADItemStaus_Opened) {
            OpenListener listener = openListeners.get(param.getId());
            if (listener != null) {
                listener.onShow(param);
                listener.onReward(param);
                param.setStatusClosed();
            }
        } else if (status == ADParam.ADItemStaus_Closed) {
            OpenListener listener = openListeners.remove(param.getId());
            if (listener != null) {
                listener.onClose(param);
            }
        }
    }

    void reportLoadResult(ADParam param, ADDefine.ADResult result, LoadError error) {
        if (paramCallback != null) {
            paramCallback.o0Ooo0oO(param, result, error);
        }
    }

    /** Loads one ad of the position at once. */
    public void loadAD(String positionName, String type, LoadListener listener) {
        ADParam param = new ADParam(positionName, type);
        param.startLoad();
        if (!answersLoads) {
            return;
        }
        param.setStatusLoadSuccess();
        if (listener != null) {
            listener.onLoaded(param);
        }
    }

    /** The native data of a loaded ad: a placeholder. */
    public NativeData getNativeData(Context context, ADParam param) {
        return new NativeData(context, param);
    }

    /** Sets (or, with null, clears) the listener of the events of one ad. */
    public void setOpenListener(ADParam param, OpenListener listener) {
        if (listener == null) {
            openListeners.remove(param.getId());
        } else {
            openListeners.put(param.getId(), listener);
        }
    }

    /** Opens a loaded ad: puts a placeholder view into the container (when there is one) and shows it. */
    public void openAD(ADParam param, AdContainer container) {
        if (container != null && container.getParent() != null) {
            container.addADView(new NativeData(container.getParent().getContext(), param).O0oOOOO(), param.getType());
        }
        param.openSuccess();
    }
}
