// Stands in for the vimedia SDK's web page opener (not served; the code names it under
// sdk.framework.runtime): opens the url with an ACTION_VIEW intent. Only the members the code calls.
package sdk.framework.runtime.core.web;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

public class WebPageManager {
    private static final WebPageManager INSTANCE = new WebPageManager();

    public static WebPageManager getInstance() {
        return INSTANCE;
    }

    public void showPage(Context context, String url, String title, String tag) {
        showWebPage(context, url);
    }

    public void showWebPage(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
