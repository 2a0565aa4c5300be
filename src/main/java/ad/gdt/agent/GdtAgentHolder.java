/*
 * A single process-wide instance remembers the view a splash was shown in, so onSplashFinished or
 * onAdClosed can clear it later. showSplash must therefore run first. A container without a parent
 * fails the ad through param.openFail and shows nothing.
 */
package ad.gdt.agent;

import android.view.ViewGroup;

import com.qq.e.ads.splash.SplashAD;
import com.vimedia.ad.common.ADParam;

import app.adsdk.api.model.AdContainer;
import app.core.utils.common.ui.ViewUtils;

/** Shows a loaded GDT splash in its ad container and clears the container when the splash ends. */
public class GdtAgentHolder {
    private static final GdtAgentHolder INSTANCE = new GdtAgentHolder();
    private ViewGroup splashContainer;

    public static GdtAgentHolder getInstance() {
        return INSTANCE;
    }

    public void showSplash(AdContainer adContainer, SplashAD splashAD, ADParam param) {
        ViewGroup parent = adContainer.getParent();
        if (parent == null) {
            param.openFail("", "container parent is null");
            return;
        }
        // The container's parent, not the container itself, is stored and receives the splash.
        splashContainer = parent;
        splashAD.showAd(parent);
    }

    public void onSplashFinished() {
        ViewUtils.clearViews(splashContainer);
        splashContainer = null;
    }

    public void onAdClosed() {
        onSplashFinished();
    }
}
