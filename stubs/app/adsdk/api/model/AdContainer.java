// Stands in for app.adsdk.api.model.AdContainer of the vimedia ad SDK (not served): the container an
// ad view is put into. Only the members the code calls.
package app.adsdk.api.model;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public interface AdContainer {
    void addADView(View view, String msg);

    Activity getActivity();

    ViewGroup getParent();
}
