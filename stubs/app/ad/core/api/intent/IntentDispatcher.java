// Stands in for app.ad.core.api.intent.IntentDispatcher, the outside "export" SDK's activity
// starter that app/export/sdk/ExportSdkProvider calls; it is not in the tree nor served. Starts the
// intent plainly (in a new task when the context is no activity). Only the members the code calls.
package app.ad.core.api.intent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public final class IntentDispatcher {
    private IntentDispatcher() {}

    public static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void launch(Context context, Intent intent) {
        start(context, intent);
    }
}
