// Stands in for com.libVigame.draw.WbWebDraw, vimedia's H5 draw page (not served). It has no web
// content: openWebDraw shows nothing and reports the page closed at once (posted to the main
// thread). Only the members the code calls.
package com.libVigame.draw;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

public class WbWebDraw {

    /** The page's listener: place an ad, load an ad, check for an ad, close, hide, track an event. */
    public interface ooOo0OoO {
        void o0Ooo0oO(String url, int x, int y, int width, int height);

        void ooOo0OoO(String url);

        boolean oOOooooO(String url);

        void Ooo0Oo0();

        void O00O0000(String reason);

        void o00o0O0(String action, Map<String, String> params);
    }

    public WbWebDraw(Activity activity) {
    }

    public void openWebDraw(Activity activity, boolean landscape, final ooOo0OoO listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.Ooo0Oo0();
            }
        });
    }

    public void returnAdResult(String adType, int result, String code) {
    }
}
