// Stands in for the vimedia SDK's dialog helper (not served; the code names it under
// sdk.framework.runtime): shows a plain AlertDialog with the message. Only the members the code calls.
package sdk.framework.runtime.common.dialog;

import android.app.Activity;
import android.app.AlertDialog;

public class DialogManager {
    private final Activity activity;

    private DialogManager(Activity activity) {
        this.activity = activity;
    }

    public static DialogManager of(Activity activity) {
        return new DialogManager(activity);
    }

    public void show(Message message) {
        if (activity == null) {
            return;
        }
        AlertDialog dialog = new AlertDialog.Builder(activity).setMessage(message.text).create();
        dialog.setCancelable(message.cancelable);
        dialog.setCanceledOnTouchOutside(message.canceledOnTouchOutside);
        dialog.show();
    }

    public static class Message {
        final String text;
        boolean cancelable;
        boolean canceledOnTouchOutside;

        public Message(String text) {
            this.text = text;
        }

        public void setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
        }

        public void setCanceledOnTouchOutside(boolean canceled) {
            this.canceledOnTouchOutside = canceled;
        }
    }
}
