/*
 * Static entry point that fans Android application and activity lifecycle events out to
 * CoreManager and the optional feature managers. attachBaseContext fills the manager fields
 * through initManagers, onApplicationCreate loads the activity list and registers lifecycle
 * callbacks, and initWithConfig marks the SDK initialized and starts each manager. Boolean flags
 * make each of those three steps do work once, and any manager field may be null, so each call is
 * null-checked. Activity events that arrive before initWithConfig are dropped, except a resume,
 * whose activity is kept and replayed as create plus resume once initialization finishes.
 */
package core.manager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.vimedia.ad.common.ADManager;
import com.vimedia.core.kinetic.jni.UmengNative;
import com.vimedia.extensions.ExtentionManager;
import com.vimedia.pay.manager.PayManager;
import com.vimedia.push.PHManager;
import com.vimedia.rs.RSManager;
import com.vimedia.social.SocialManager;
import com.vimedia.tj.TJManager;
import com.vimedia.track.TrackManager;

import sdk.base.common.support.config.SdkCore;
import sdk.base.common.support.utils.ProcessChecker;
import sdk.base.common.support.utils.AssetReader;
import sdk.base.common.support.utils.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * SDK门面类
 */
public final class SdkFacade {
    /**
     * Holds the activity last resumed before initWithConfig ran; initWithConfig replays it and
     * then clears it.
     */
    public static Activity pendingActivity;
    public static SdkConfig config;
    public static ADManager adManager;
    public static TrackManager trackManager;
    public static TJManager tjManager;
    public static PHManager pushManager;
    public static PayManager payManager;
    public static SocialManager socialManager;
    public static ExtentionManager extensionManager;
    /**
     * attachBaseContext, onApplicationCreate and initWithConfig each do work only on their first
     * call; initialized also gates all activity forwarding.
     */
    public static boolean applicationAttached;
    public static boolean applicationCreated;
    public static boolean initialized;
    /**
     * Parsed from an asset by loadWhitelist; it stays null when the asset has no list key, and a
     * null list lets every activity through.
     */
    public static JSONArray activityWhitelist;

    public static void initSdk(Context context) {
        initServices(context);
    }

    public static void initUmeng(Context context){
        Logger.d("dnsdk","initUmeng");
        UmengNative.init();
    }

    /**
     * Called from initWithConfig, either through the RSManager result callback or directly when
     * RSManager throws, after config has been stored. The track manager starts only when a config
     * exists with social enabled.
     */
    public static void initServices(Context context) {
        CoreManager.getInstance().setDataReady(true);

        initUmeng(context);

        if (config != null) {
            if (config.getSocialEnabled() && trackManager != null) {
                trackManager.init();
            }
        }

        if (tjManager != null) {
            tjManager.init(context);
        }
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void attachBaseContext(Application paramApplication, Context context) {
        if (applicationAttached) {
            return;
        }
        applicationAttached = true;

        startup.hook.StartupHook.onAttach(context);

        //Core
        CoreManager.getInstance().applicationAttachBaseContext(paramApplication, context);

        // Must run before the manager calls below, because until then every manager field is null
        // and those calls would be skipped.
        initManagers();

        //ad
        if (adManager != null) {
            adManager.applicationAttachBaseContext(paramApplication, context);
        }

        //分析
        if (ProcessChecker.isMainProcess(paramApplication)) {
            EventReporter.reportLaunchStage(0);
            if (trackManager != null) {
                trackManager.applicationAttachBaseContext(paramApplication, context);
            }
            if (tjManager != null) {
                tjManager.applicationAttachBaseContext(paramApplication, context);
            }
            // push
            if (pushManager != null) {
                pushManager.applicationAttachBaseContext(paramApplication, context);
            }
        }

        if (payManager != null) {
            payManager.applicationAttachBaseContext(paramApplication, context);
        }

        //extension
        if (extensionManager != null) {
            extensionManager.applicationAttachBaseContext(paramApplication);
        }
    }

    public static void initWithConfig(final Context context, SdkConfig config) {
        if (initialized) {
            return;
        }
        // initialized is set before any manager starts, so activityCreated and activityResumed
        // calls made during setup, including the replay below, are forwarded rather than deferred.
        SdkFacade.config = config;
        initialized = true;

        if (config != null) {
            SdkCore.getInstance().setDebug(config.getDebug());
        }
        // Logging is enabled only when a config is given with debug on; a null config leaves the
        // SdkCore debug setting untouched.
        CoreManager.getInstance().setLogEnabled(config != null && config.getDebug());
        if (pendingActivity != null) {
            CoreManager.getInstance().setActivity(pendingActivity);
        }
        CoreManager.getInstance().init();

        if (adManager != null) {
            adManager.init();
        }
        // If any RSManager step throws, including when the class is missing, services start
        // immediately; otherwise they start when RSManager reports a result.
        try {
            RSManager.getInstance().setResultListener(new RSManager.ResultListener() {
                @Override
                public void onResult() {
                    initSdk(context);
                }
            });
            RSManager.getInstance().init();
        } catch (Throwable e) {
            initServices(context);
        }

        // push
        if (pushManager != null) {
            pushManager.init();
        }
        if (socialManager != null) {
            socialManager.init();
        }
        //extension
        if (extensionManager != null) {
            extensionManager.init();
        }

        // Replays the early-resumed activity as a create followed by a resume now that the
        // managers are started, then clears it so it is not replayed again.
        if (pendingActivity != null) {
            activityCreated(pendingActivity);
            activityResumed(pendingActivity);
            pendingActivity = null;
        }
    }

    public static void loadWhitelist(final Context context) {
        // Reads the list key of the asset JSON; a parse error is printed and leaves the previous
        // list in place.
        String configStr = AssetReader.readText("wb/actwhitelist.json", context);
        try {
            JSONObject jsonObject = new JSONObject(configStr);
            if (jsonObject.has("list")) {
                activityWhitelist = jsonObject.getJSONArray("list");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * A match returns false and blocks forwarding. Names compare case-insensitively and match when
     * either string contains the other: for name MainActivity and entry main, mainactivity
     * contains main, so the activity is excluded. An empty name or no loaded list returns true,
     * and unreadable entries are skipped.
     */
    public static boolean isActivityAllowed(String name) {
        Logger.d("aaasss", "checkActivityName  name : " + name);
        if (!TextUtils.isEmpty(name) && activityWhitelist != null) {
            for (int i = 0; i < activityWhitelist.length(); i++) {
                try {
                    name = name.toLowerCase();
                    String key = activityWhitelist.getString(i).toLowerCase();
                    if (!TextUtils.isEmpty(key)) {
                        if (name.contains(key) || key.contains(name)) {
                            Logger.d("aaasss", "checkActivityName  name : " + name);
                            return false;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        Logger.d("aaasss", "checkActivityName  name : " + name);
        return true;
    }

    public static void onApplicationCreate(Application paramApplication) {
        if (applicationCreated) {
            return;
        }
        applicationCreated = true;

        Logger.i("aaasss", "applicationOnCreate  1  " + paramApplication);

        CoreManager.getInstance().applicationOnCreate(paramApplication);

        if (adManager != null) {
            adManager.applicationOnCreate(paramApplication);
        }

        //分析
        if (ProcessChecker.isMainProcess(paramApplication)) {
            // Follows stage 0 from attachBaseContext, so this reports sdk_application_create with
            // the time since attach.
            EventReporter.reportLaunchStage(1);
            if (trackManager != null) {
                trackManager.applicationOnCreate(paramApplication);
            }
            if (tjManager != null) {
                tjManager.applicationOnCreate(paramApplication);
            }
        }
        if (pushManager != null) {
            pushManager.applicationOnCreate(paramApplication);
        }
        if (payManager != null) {
            payManager.applicationOnCreate(paramApplication);
        }
        if (extensionManager != null) {
            extensionManager.applicationOnCreate(paramApplication);
        }

        // RSManager failures here are swallowed so the remaining startup steps still run.
        try {
            RSManager.getInstance().applicationOnCreate(paramApplication);
        } catch (Throwable e) {

        }

        // The list is loaded before callbacks are registered, so the first activity callbacks can
        // already filter by it.
        loadWhitelist(paramApplication);

        // The registered callbacks forward only create, resume, pause and destroy; the forwarding
        // methods themselves check initialized and the activity list.
        paramApplication.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activityCreated(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {
                activityResumed(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                activityPaused(activity);
            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activityDestroyed(activity);
            }
        });
    }

    public static void initManagers() {
        // Each lookup has its own try, so a manager whose module is absent or fails leaves only
        // its own field null and the rest still load.
        try {
            adManager = ADManager.getInstance();
        }catch (Throwable ex){
            ex.printStackTrace();
        }
        try {
            trackManager = TrackManager.getInstance();
        }catch (Throwable ex){
            ex.printStackTrace();
        }

        try {
            tjManager = TJManager.getInstance();
        }catch (Throwable ex){
            ex.printStackTrace();
        }

        try {
            pushManager = PHManager.getInstance();
        }catch (Throwable ex){
            ex.printStackTrace();
        }

        try {
            payManager = PayManager.getInstance();
        }catch (Throwable ex){
            ex.printStackTrace();
        }

        try {
            socialManager = SocialManager.getInstance();
        }catch (Throwable ex){
            ex.printStackTrace();
        }

        try {
            extensionManager = ExtentionManager.getInstance();
        }catch (Throwable ex){
            ex.printStackTrace();
        }
    }

    public static void activityCreated(Activity activity) {
        // Creates that arrive before initialization are not stored; only activityResumed keeps an
        // activity for replay.
        if (!initialized) {
            return;
        }
        if (activity != null &&
                isActivityAllowed(activity.getLocalClassName())) {

            CoreManager.getInstance().activityOnCreate(activity);

            if (adManager != null) {
                adManager.activityOnCreate(activity);
            }
            if (trackManager != null) {
                trackManager.activityOnCreate(activity);
            }
            if (tjManager != null) {
                tjManager.activityOnCreate(activity);
            }
            if (pushManager != null) {
                pushManager.activityOnCreate(activity);
            }
            if (payManager != null) {
                payManager.activityOnCreate(activity);
            }
            if (socialManager != null) {
                socialManager.activityOnCreate(activity);
            }
            if (extensionManager != null) {
                extensionManager.activityOnCreate(activity);
            }
        }

    }

    public static void activityResumed(Activity activity) {
        if (!initialized) {
            // Only the latest early resume is kept; a later one overwrites it.
            pendingActivity = activity;
            return;
        }
        if (initialized) {
            if (activity != null &&
                    isActivityAllowed(activity.getLocalClassName())) {

                CoreManager.getInstance().activityOnResume(activity);
                if (adManager != null) {
                    adManager.activityOnResume(activity);
                }
                if (trackManager != null) {
                    trackManager.activityOnResume(activity);
                }
                if (tjManager != null) {
                    tjManager.activityOnResume(activity);
                }
                if (pushManager != null) {
                    pushManager.activityOnResume(activity);
                }
                if (payManager != null) {
                    payManager.activityOnResume(activity);
                }
                if (socialManager != null) {
                    socialManager.activityOnResume(activity);
                }
                if (extensionManager != null) {
                    extensionManager.activityOnResume(activity);
                }
            }
        }
    }

    public static void activityPaused(Activity activity) {
        // Pauses that arrive before initialization are dropped and nothing is kept.
        if (initialized) {
            if (activity != null &&
                    isActivityAllowed(activity.getLocalClassName())) {

                CoreManager.getInstance().activityOnPause(activity);
                if (adManager != null) {
                    adManager.activityOnPause(activity);
                }
                if (trackManager != null) {
                    trackManager.activityOnPause(activity);
                }
                if (tjManager != null) {
                    tjManager.activityOnPause(activity);
                }
                if (pushManager != null) {
                    pushManager.activityOnPause(activity);
                }
                if (payManager != null) {
                    payManager.activityOnPause(activity);
                }
                if (socialManager != null) {
                    socialManager.activityOnPause(activity);
                }
                if (extensionManager != null) {
                    extensionManager.activityOnPause(activity);
                }
            }
        }
    }

    public static void activityDestroyed(Activity activity) {
        if (initialized) {
            // Only the ad manager receives destroy events, and only for activities the list
            // allows.
            if (activity != null &&
                    isActivityAllowed(activity.getLocalClassName())) {
                if (adManager != null) {
                    adManager.activityOnDestory(activity);
                }
            }
        }
    }
}
