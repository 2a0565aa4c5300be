// Stands in for the vimedia ad SDK's CurrentActivityHolder (not served): keeps the ad view shown
// last for each kind ("msg"...). Only the members the code calls.
package ad.nativeicon.view.manager;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class CurrentActivityHolder {
    private static final CurrentActivityHolder INSTANCE = new CurrentActivityHolder();

    private final Map<String, View> shown = new HashMap<>();

    public static CurrentActivityHolder getInstance() {
        return INSTANCE;
    }

    public void register(View view, String type) {
        shown.put(type, view);
    }
}
