/*
 * Coordinates an Android SDK's start-up with its native core library and stores the state that the
 * app lifecycle hooks feed in. applicationAttachBaseContext must run before anything that reads
 * the preferences file, because readPrefsValue builds its path from the stored Application. init
 * loads the native library, caches configs and, when deferred, starts the network channel request.
 * Config results come back through onConfigResult and buy-channel attribution through
 * setBuyChannel. Both fan out to listener lists that also replay values already known when a
 * listener is added.
 */
package core.manager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.qq.e.base.IBase;
import com.qq.e.base.IInApp;
import com.qq.e.base.IOutApp;
import com.qq.e.base.IStart;
import com.vimedia.core.kinetic.api.Constant.CFGCODE;
import com.vimedia.core.kinetic.api.Constant.CFGTYPE;
import com.vimedia.core.kinetic.common.param.Utils;
import com.vimedia.core.kinetic.config.ADConfig;
import com.vimedia.core.kinetic.jni.ADNative;
import com.vimedia.core.kinetic.jni.CoreNative;
import com.vimedia.core.kinetic.jni.MmChnlManager;
import com.vimedia.core.kinetic.jni.UmengNative;

import java.io.File;
import java.io.FileInputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import sdk.framework.runtime.common.base.BaseManager;
import sdk.framework.runtime.common.dialog.DialogManager;
import sdk.framework.runtime.common.util.DelayedRunner;
import sdk.framework.runtime.common.util.BackgroundExecutor;
import sdk.framework.runtime.common.util.Logger;
import sdk.framework.runtime.common.util.PrefsHelper;
import sdk.framework.runtime.core.ad.AdHelper;
import sdk.framework.runtime.core.config.MMChannelConfig;
import sdk.framework.runtime.core.config.SdkConfig;
import sdk.framework.runtime.core.config.XYXConfig;
import sdk.framework.runtime.core.loader.LibraryNameResolver;
import sdk.framework.runtime.core.startup.InitHelper;
import sdk.framework.runtime.core.web.WebDialog;
import sdk.framework.runtime.core.web.WebPageManager;
import sdk.tracking.lifecycle.LifecycleTracker;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Only one instance is meant to exist; getInstance fetches it from the BaseManager registry keyed
 * by this class.
 */
public class CoreManager extends BaseManager {
    /**
     * Final and created eagerly, so it is parsed in place rather than replaced, unlike the other
     * two configs.
     */
    public final XYXConfig xyxConfig = new XYXConfig();
    public Application application = null;
    public Activity baseActivity = null;
    public Activity currentActivity = null;
    public boolean initialized = false;
    public boolean mmcInitialized = false;
    public boolean userAgreed = false;
    /**
     * Set by checkStartup when a start activity appears before init; init reads it to start
     * initNetMMC late.
     */
    public boolean autoMMC = false;
    /**
     * Set only after the native init steps finish without an exception, while initialized is set
     * before them.
     */
    public boolean coreInited = false;

    public java.util.ArrayList<ConfigListener> configListeners = new java.util.ArrayList<>();

    public ADConfig adConfig = null;
    public MMChannelConfig mmChannelConfig = null;
    /**
     * Stored by setPendingUpdate and shown on the next resume of an IBase activity.
     */
    public java.util.HashMap<String, String> pendingUpdate = null;

    public boolean dataReady = false;
    public java.util.Vector<BuyChannelListener> buyChannelListeners = new java.util.Vector<>();
    /**
     * Callbacks for the channel config outcome: 1 on success, 0 on failure, -1 after the
     * buy-channel timeout.
     */
    public java.util.Vector<ResultCallback> resultCallbacks = new java.util.Vector<>();

    public boolean logEnabled = true;

    public interface ResultCallback {
        void onResult(int result);
    }

    public static CoreManager getInstance() {
        return (CoreManager) BaseManager.getInstance(CoreManager.class);
    }

    /**
     * Replays SUCCESS for each config already loaded, so a late listener still learns of configs
     * parsed before it registered.
     */
    public void addConfigListener(ConfigListener listener) {
        configListeners.add(listener);
        if (adConfig != null) {
            listener.onConfig(CFGTYPE.CTYPE_AD, CFGCODE.SUCCESS);
        }
        if (mmChannelConfig != null) {
            listener.onConfig(CFGTYPE.CTYPE_MM, CFGCODE.SUCCESS);
        }
    }

    public boolean isCoreInited() {
        return coreInited;
    }

    public void showDialog(String message) {
        DialogManager dialogManager = DialogManager.of(getActivity());
        DialogManager.Message item = new DialogManager.Message(message);
        item.setCancelable(true);
        item.setCanceledOnTouchOutside(true);
        dialogManager.show(item);
    }

    public void activityOnCreate(Activity activity) {
        // Only IBase activities become baseActivity, while every created activity becomes
        // currentActivity.
        if (activity instanceof IBase) {
            baseActivity = activity;
        }
        currentActivity = activity;
        if (activity instanceof IStart) {
            checkStartup();
        }
        Utils.get_oaid();
        Logger.log("core-manager", "activityOnCreate ");
    }

    public void activityOnPause(Activity activity) {
        // Before init the native side is never told about pauses, since the native core is not yet
        // set up.
        if (initialized) {
            CoreNative.nativeSetActive(0);
            Logger.log("core-manager", "nativeSetActive :0");
        }
    }

    public void activityOnResume(Activity activity) {
        Logger.log("core-manager", "activityOnResume :" + activity.getLocalClassName());
        currentActivity = activity;
        if (activity instanceof IBase) {
            baseActivity = activity;
            // The native core is marked active unless the activity is IOutApp without also being
            // IInApp.
            if (!(activity instanceof IOutApp) || (activity instanceof IInApp)) {
                if (initialized) {
                    CoreNative.nativeSetActive(1);
                    Logger.log("core-manager", "nativeSetActive :1");
                }
            }
            if (pendingUpdate != null) {
                CoreNative.showUpdate(pendingUpdate);
                // The map is emptied in place and the field stays non-null, so a later resume
                // calls showUpdate again with an empty map.
                pendingUpdate.clear();
            }
        }
    }

    public void applicationAttachBaseContext(Application base, Context context) {
        // Must come before init or loadConfigs, because readPrefsValue builds its file path from
        // this Application.
        application = base;
        Utils.setContext(base);
        SdkConfig.getInstance().attach(base);
    }

    public void applicationOnCreate(Application base) {
        // Restores consent saved by recordUserAgreement on an earlier launch, defaulting to false.
        userAgreed = PrefsHelper.getBoolean("sdk_user_agreed", false);
        LifecycleTracker.getInstance().register(base);
    }

    public Activity getActivity() {
        return baseActivity != null ? baseActivity : getCurrentActivity();
    }

    public Application getApplication() {
        return application;
    }

    public Context getContext() {
        // Falls back to the Application when the base activity is gone or finishing, so callers
        // always get a usable context if attach ran.
        return baseActivity != null && !baseActivity.isDestroyed() && !baseActivity.isFinishing() ? baseActivity : application;
    }

    public void init() {
        // Runs at most once per process, even if later steps failed, because the flag is set
        // before the native work.
        if (initialized) {
            return;
        }
        Logger.log("core-manager", "init");
        // On non-Google channels, calling init counts as user consent and saves it.
        if (!isGoogleChannel()) {
            recordUserAgreement();
        }
        initialized = true;
        try {
            InitHelper.prepare();
            boolean ao = SdkConfig.getInstance().isLibraryKeyEnabled();
            // When a library key is enabled, the native library's file name is resolved first and
            // loaded under that name. For example, "libvigame.so" becomes "vigame", because
            // System.loadLibrary expects the bare name.
            if (ao) {
                try {
                    String soFile = LibraryNameResolver.getInstance().resolve("libvigame.so");
                    if (soFile.startsWith("lib") && soFile.endsWith(".so")) {
                        soFile = soFile.substring(3);
                        soFile = soFile.substring(0, soFile.length() - 3);
                    }
                    Logger.log("core-manager", "so key:" + soFile);
                    System.loadLibrary(soFile);
                } catch (Throwable e) {

                }
            }
            CoreNative.init();
            // Native logging is turned on if logging is enabled here or the tag is loggable at
            // DEBUG level.
            CoreNative.setLogFlag(logEnabled || Log.isLoggable("DNSDK-NATIVE", Log.DEBUG) ? 1 : 0);
            Logger.log("core-manager", "init   ,autoMMC : " + autoMMC);
            coreInited = true;
            // Picks up a start activity that arrived before init and was deferred by checkStartup.
            if (autoMMC) {
                initNetMMC();
            }
        } catch (Exception e) {

        }
        // Runs even when native init threw, so cached configs from the preferences file are still
        // loaded.
        loadConfigs();
        Utils.delaySetBuyChannel2();
    }

    public void recordUserAgreement() {
        userAgreed = true;
        PrefsHelper.putBoolean("sdk_user_agreed", true);
    }

    /**
     * Starts the channel request right away once init has run; otherwise it defers the request to
     * init through autoMMC.
     */
    public void checkStartup() {
        if (initialized) {
            initNetMMC();
        } else {
            this.setAutoMMC(true);
        }
    }

    public ADConfig getAdConfig() {
        return adConfig;
    }

    public void loadAd() {
        AdHelper.getInstance().load(getActivity(), SdkConfig.getInstance().getAdSetting());
    }

    /**
     * Restores configs cached in VigamePrefs.xml under the tags ConfigAD2, XYXCfg and MMChnl. An
     * empty or missing value leaves the current field unchanged. Every registered listener then
     * gets SUCCESS for each config that is non-null. A loaded channel config also completes the
     * result callbacks with 1, which clears them.
     */
    public void loadConfigs() {
        String adConfigValue = readPrefsValue("ConfigAD2");
        if (adConfigValue != null && adConfigValue.length() > 0) {
            adConfig = ADConfig.parse(adConfigValue);
        }
        String xyxConfigValue = readPrefsValue("XYXCfg");
        if (xyxConfigValue != null && xyxConfigValue.length() > 0) {
            xyxConfig.parse(xyxConfigValue);
        }
        String mmcConfigValue = readPrefsValue("MMChnl");
        if (mmcConfigValue != null && mmcConfigValue.length() > 0) {
            mmChannelConfig = MMChannelConfig.parse(mmcConfigValue);
        }
        for (ConfigListener listener : configListeners) {
            if (adConfig != null) {
                listener.onConfig(CFGTYPE.CTYPE_AD, CFGCODE.SUCCESS);
            }
            if (mmChannelConfig != null) {
                listener.onConfig(CFGTYPE.CTYPE_MM, CFGCODE.SUCCESS);
            }
        }
        if (mmChannelConfig != null) {
            notifyResults(1);
        }
    }

    public void openUrl(String url) {
        if (getActivity() != null) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            getActivity().startActivity(intent);
        }
    }

    public void requestMMChannelUpdate() {
        CoreNative.nativeUpdateMMChl();
    }

    public void setPendingUpdate(java.util.HashMap<String, String> pendingUpdate) {
        this.pendingUpdate = pendingUpdate;
    }

    /**
     * Acts only when no attribution id is available. It then records "notMatch" for both keys with
     * the given flag.
     */
    public void checkBuyChannelMatch(int error_flag) {
        String buyidStr = Utils.getNormalBuyID();
        if (TextUtils.isEmpty(buyidStr)) {// 表示无匹配归因
            this.setBuyChannel("notMatch", "notMatch", error_flag);
        }
    }

    public void showAd() {
        AdHelper.getInstance().show(getActivity(), SdkConfig.getInstance().getAdSetting());
    }

    public void showPage(String src, String title) {
        if (getActivity() != null) {
            WebPageManager.getInstance().showPage(getActivity(), src, title, "");
        }
    }

    public void registerConfigListener(ConfigListener listener) {
        addConfigListener(listener);
    }

    /**
     * buyidOld is read before any writes, so the first non-empty id both starts the 4-second
     * timeout and chooses the event name. Empty arguments never overwrite stored keys. For
     * example, a first call with ("notMatch","notMatch",3) stores both keys and schedules the
     * timeout. If buy-channel is enabled, it also sends "sdk_b_ch" with pid and error_flag "3",
     * skips the forced refresh and passes ("notMatch","notMatch") to the listeners.
     */
    public void setBuyChannel(String buyidStr, String buyidStr2, int flag) {
        Logger.log("core-manager", "setBuyChannel   channel :" + buyidStr + "  , flag = " + flag);
        String buyidOld = PrefsHelper.getString("buy_channel_key", "");
        if (TextUtils.isEmpty(buyidOld) && !TextUtils.isEmpty(buyidStr)) {
            scheduleBuyChannelTimeout();
        }
        if (!TextUtils.isEmpty(buyidStr)) {
            PrefsHelper.putString("buy_channel_key", buyidStr);
        }
        if (!TextUtils.isEmpty(buyidStr2)) {
            PrefsHelper.putString("buy_channel_key_2", buyidStr2);
        }
        Logger.log("core-manager", "setBuyChannel   channel :" + buyidStr + "  , isBC = " + SdkConfig.getInstance().isBuyChannelEnabled());
        if (SdkConfig.getInstance().isBuyChannelEnabled()) {
            java.util.HashMap<String, String> map = new java.util.HashMap<>();
            map.put("pid", Utils.get_prjid());
            // error_flag is attached only when the stored id, not the argument, is "notMatch".
            if (TextUtils.equals(PrefsHelper.getString("buy_channel_key", ""), "notMatch")) {
                map.put("error_flag", flag + "");
            }
            String eventName = TextUtils.isEmpty(buyidOld) ? "sdk_b_ch" : "sdk_b_ch1";
            UmengNative.event(eventName, map);
        }
        String buyId1 = PrefsHelper.getString("buy_channel_key", "");
        // A real attribution id triggers a forced refresh of the channel data and the ad config,
        // since both may depend on the buy channel.
        if (!TextUtils.isEmpty(buyId1) && !TextUtils.equals(buyId1, "notMatch")) {
            CoreNative.forceUpdateMMData();
            ADNative.forceUpdateADCfg();
        }
        for (BuyChannelListener listener : buyChannelListeners) {
            if (listener != null) {
                // Listeners get the stored values; buyidStr2 serves as the default for both keys
                // if nothing is stored.
                listener.onBuyChannel(PrefsHelper.getString("buy_channel_key", buyidStr2), PrefsHelper.getString("buy_channel_key_2", buyidStr2));
            }
        }
    }

    public void setAppExtra(String extra) {
        PrefsHelper.putString("sdk_app_extra", extra);
    }

    /**
     * Guarded by mmcInitialized, so the native network request is sent at most once. The timeout
     * is armed only if a buy channel is already known.
     */
    public final void initNetMMC() {
        if (!mmcInitialized) {
            mmcInitialized = true;
            CoreNative.nativeInitNetMMC();
            if (!TextUtils.isEmpty(Utils.getBuyChannel())) {
                scheduleBuyChannelTimeout();
            }
        }
    }

    /**
     * type and result arrive as enum ordinals from the native side. On SUCCESS, the matching
     * config text is fetched from native code and parsed. An empty AD or MM string keeps the
     * previous config. Every outcome, failures included, reaches all config listeners. An ordinal
     * outside the enum ranges throws ArrayIndexOutOfBoundsException while the listeners are being
     * notified.
     */
    public void onConfigResult(int type, int result) {
        String cmd;
        Logger.log("core-manager", "callBackResult  type = " + type + " , result = " + result);
        if (result == CFGCODE.SUCCESS.ordinal()) {
            if (type == CFGTYPE.CTYPE_AD.ordinal()) {
                cmd = CoreNative.nativeGetADCfg();
                if (!TextUtils.isEmpty(cmd)) {
                    adConfig = ADConfig.parse(cmd);
                }
            } else if (type == CFGTYPE.CTYPE_XYX.ordinal()) {
                cmd = CoreNative.nativeGetXYXCfg();
                xyxConfig.parse(cmd);
            } else if (type == CFGTYPE.CTYPE_MM.ordinal()) {
                cmd = CoreNative.nativeGetMMChl();
                if (!TextUtils.isEmpty(cmd)) {
                    mmChannelConfig = MMChannelConfig.parse(cmd);
                }
                // Success for the channel config completes the result callbacks even when the
                // fetched string was empty.
                notifyResults(1);
            }
        } else {
            // Only expiry, network and connect failures of the channel config report 0 to the
            // callbacks. Other failure codes reach the config listeners alone.
            if (type == CFGTYPE.CTYPE_MM.ordinal() && (result == CFGCODE.FAIL_EXPIRES.ordinal() || result == CFGCODE.FAIL_NET.ordinal() || result == CFGCODE.FAIL_CONNECT_ERROR.ordinal())) {
                notifyResults(0);
            }
        }
        for (ConfigListener listener : configListeners) {
            listener.onConfig(CFGTYPE.values()[type], CFGCODE.values()[result]);
        }
    }

    /**
     * A throwing callback is ignored so the rest still run. Only a value of 1 clears the list, so
     * callbacks that saw 0 or -1 are called again on the next result.
     */
    public final void notifyResults(final int extra) {
        for (ResultCallback callback : resultCallbacks) {
            if (callback != null) {
                try {
                    callback.onResult(extra);
                } catch (Throwable e) {

                }
            }
        }
        if (extra == 1) {
            resultCallbacks.clear();
        }
    }

    public void showHeadlineNews() {
        String pageUrl = MmChnlManager.getValueForKey("headline");
        showPage(pageUrl, "\u6700\u65b0\u516c\u544a");
    }

    public void requestBuyChannel(BuyChannelListener listener) {
        // With buy-channel disabled, the listener is answered at once with "notMatch" and is not
        // kept for later updates.
        if (!SdkConfig.getInstance().isBuyChannelEnabled()) {
            if (listener != null) {
                listener.onBuyChannel("notMatch", "notMatch");
            }
        } else {
            addBuyChannelListener(listener);
        }
    }

    public void setAutoMMC(boolean autoMMC) {
        this.autoMMC = autoMMC;
    }

    /**
     * Posts notifyResults(-1) after 4000 ms whatever happens in between, so callbacks still
     * registered then get -1.
     */
    public final void scheduleBuyChannelTimeout() {
        Logger.log("core-manager", "timeoutMMCChange ");
        DelayedRunner.postDelayed(new Runnable() {
            @Override
            public void run() {
                CoreManager.this.notifyResults(-1);
            }
        }, 4000L);
    }

    public void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public void showActivityPage() {
        String url = MmChnlManager.getValueForKey("activity");
        showPage(url, "\u6700\u65b0\u6d3b\u52a8");
    }

    public boolean isDataReady() {
        return dataReady;
    }

    public void showWebPage(String src) {
        if (getActivity() != null) {
            WebPageManager.getInstance().showWebPage(getActivity(), src);
        }
    }

    public boolean isUserAgreed() {
        return userAgreed;
    }

    public void showRankPage() {
        String url = MmChnlManager.getValueForKey("bonus");
        // Unlike showPage, this uses getContext and does no null check before opening the page.
        WebPageManager.getInstance().showPage(getContext(), url, "\u3010\u6700\u65b0\u6392\u540d\u3011", "Bonus");
    }

    public void addBuyChannelListener(BuyChannelListener listener) {
        if (listener != null) {
            buyChannelListeners.add(listener);
            // Replays a stored id at once but still keeps the listener, so later setBuyChannel
            // calls reach it too.
            if (!TextUtils.isEmpty(PrefsHelper.getString("buy_channel_key", ""))) {
                listener.onBuyChannel(PrefsHelper.getString("buy_channel_key", ""), PrefsHelper.getString("buy_channel_key_2", ""));
            }
        }
    }

    public void showRewardDialog(final String noticeText, final String url) {
        if (getActivity() != null) {
            // The dialog is built on the activity's UI thread; getActivity is read again there
            // and may differ from the one checked above.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    WebDialog dialog = new WebDialog(getActivity(), url, noticeText);
                    dialog.setListener(new WebDialog.Listener() {
                        @Override
                        public void onClose(WebDialog dailogWebview) {
                        }

                        @Override
                        public void onAction(String type, String data) {
                            // Actions other than "giveReward" and "jumpTo" are ignored, and
                            // closing the dialog does nothing.
                            if (type.equals("giveReward")) {
                                CoreNative.nativeRewardFunc(data);
                            } else if (type.equals("jumpTo")) {
                                CoreNative.nativeJumpFunc(data);
                            }
                        }
                    });
                    dialog.show();
                }
            });
        }
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public void updateAdConfig() {
        CoreNative.nativeUpdateADCfg();
    }

    /**
     * Returns null when the file is missing or unparsable or the tag is absent. If the tag occurs
     * more than once, the first match anywhere under the root wins, and its whole text content is
     * returned.
     */
    public final String readPrefsValue(String name) {
        final String fullFileName = application.getFilesDir().getAbsolutePath() + File.separator + "VigamePrefs.xml";
        String value = null;
        Document doc;
        DocumentBuilder db;
        File fin = new File(fullFileName);

        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        try {
            db = dbf.newDocumentBuilder();

            FileInputStream fis = new FileInputStream(fin);
            doc = db.parse(fis);
            Element root = doc.getDocumentElement();
            Element cfg = (Element) root.getElementsByTagName(name).item(0);
            if (cfg != null) {
                value = cfg.getTextContent();
            }
        } catch (Exception e) {
        }
        return value;
    }

    public MMChannelConfig getMMChannelConfig() {
        return mmChannelConfig;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void setDataReady(boolean dataReady) {
        this.dataReady = dataReady;
    }

    /**
     * Mirrors the activity bookkeeping of activityOnCreate without the start-up check or native
     * calls.
     */
    public void setActivity(Activity activity) {
        if (activity instanceof IBase) {
            baseActivity = activity;
        }
        currentActivity = activity;
    }

    /**
     * A case-sensitive substring check, so any channel name containing "google" counts, and an
     * empty channel never does.
     */
    public boolean isGoogleChannel() {
        String channel = Utils.getChannel();
        if (TextUtils.isEmpty(channel)) {
            return false;
        }

        return channel.contains("google");
    }

    public interface ConfigListener {
        void onConfig(CFGTYPE type, CFGCODE code);
    }

    public interface BuyChannelListener {
        void onBuyChannel(String buyid, String buyid2);
    }
}
