// Stands in for the vimedia SDK's web dialog (not served; the code names it under
// sdk.framework.runtime): a Dialog holding a WebView on the url. Only the members the code calls.
package sdk.framework.runtime.core.web;

import android.app.Activity;
import android.app.Dialog;
import android.webkit.WebView;

public class WebDialog extends Dialog {
    public interface Listener {
        void onClose(WebDialog dialog);

        void onAction(String type, String data);
    }

    private Listener listener;

    public WebDialog(Activity activity, String url, String title) {
        super(activity);
        setTitle(title);
        WebView webView = new WebView(activity);
        webView.loadUrl(url);
        setContentView(webView);
        setOnDismissListener(d -> {
            if (listener != null) {
                listener.onClose(this);
            }
        });
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
