// Stands in for the vimedia SDK's process check (not served; the code names it under
// sdk.base.common.support): the main process is the one named after the package. Only the members
// the code calls.
package sdk.base.common.support.utils;

import android.app.Application;
import android.content.Context;

public class ProcessChecker {
    public static boolean isMainProcess(Context context) {
        return context.getPackageName().equals(Application.getProcessName());
    }
}
