// Stands in for com.vimedia.rs.RSManager of the vimedia SDK (not served): the remote settings
// module. It has no server; init reports its result to the listener at once. Only the members the
// code calls.
package com.vimedia.rs;

import android.app.Application;

public class RSManager {

    public interface ResultListener {
        void onResult();
    }

    private static final RSManager INSTANCE = new RSManager();

    private ResultListener resultListener;

    public static RSManager getInstance() {
        return INSTANCE;
    }

    public void setResultListener(ResultListener listener) {
        resultListener = listener;
    }

    public void applicationOnCreate(Application application) {
    }

    public void init() {
        if (resultListener != null) {
            resultListener.onResult();
        }
    }
}
