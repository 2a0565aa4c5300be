// Stands in for app.support.tracking.Tracker, the outside analytics SDK that BaseApplication starts;
// it is not in the tree nor served. Sends nothing. Only the members the code calls.
package app.support.tracking;

import android.app.Application;

public final class Tracker {
    private Tracker() {}

    public static boolean debug = false;

    public static void init(Application application) {
    }
}
