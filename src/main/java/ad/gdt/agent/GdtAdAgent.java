/*
 * Wraps the ad SDK's splash and rewarded-video ads behind ADParam objects. It turns SDK listener
 * callbacks into ADParam status changes such as load success, load failure, open success, open
 * failure, show, click and close. Loaded ads are kept in SparseArrays keyed by ADParam id, so a
 * load method must run before the matching show method can find its ad. Splash display and close
 * notifications go through the GdtAgentHolder singleton. Reward video loads are serialised per
 * placement code: a request whose code matches a held ad is parked in pendingParams and started
 * when an earlier video closes or fails to load.
 */
package ad.gdt.agent;

import android.text.TextUtils;
import android.util.SparseArray;
import android.widget.Toast;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.vimedia.ad.common.ADParam;
import com.vimedia.core.kinetic.common.param.Utils;

import java.lang.reflect.Field;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.adsdk.api.model.AdContainer;
import core.manager.CoreManager;
import sdk.framework.runtime.common.util.DelayedRunner;
import sdk.framework.runtime.common.util.Logger;

public class GdtAdAgent {
    /**
     * Splash ads stored by ADParam id once loadSplash starts fetching; entries are removed on
     * dismiss or on a no-ad callback.
     */
    public SparseArray<SplashAD> splashAds = new SparseArray<>();
    /**
     * Set by onADPresent and read on dismiss, so openSuccess is reported only for a splash that
     * actually appeared; one flag is shared by all splash ads.
     */
    public boolean splashPresented = false;
    /**
     * Shared by every rewarded video: cleared when a video is shown, set by onReward,
     * onVideoComplete or the repeated-show error, and read in onADClose to choose between
     * openSuccess and openFail.
     */
    public boolean rewardEarned = false;
    /**
     * The param passed to the latest showRewardVideo; show-time callbacks report to it rather than
     * to the param captured at load time.
     */
    public ADParam currentParam;
    /**
     * Loaded or loading reward videos keyed by param id; queueRewardVideo scans it to find a
     * placement code already in use.
     */
    public SparseArray<RewardVideoAD> rewardVideoAds;
    /**
     * Requests waiting for a same-code video to finish; because it is keyed by id, re-queueing the
     * same param keeps a single entry.
     */
    public SparseArray<ADParam> pendingParams;

    public GdtAdAgent(){
        rewardVideoAds=new SparseArray<>();
        pendingParams=new SparseArray<>();
    }

    public void onParamIgnored(ADParam adParam) {
    }

    /**
     * Needs both a container with an activity and a splash fetched earlier by loadSplash for the
     * same id; otherwise the param gets openFail with the matching reason.
     */
    public void showSplash(ADParam param, AdContainer adCallback) {
        if (adCallback != null && adCallback.getActivity() != null) {
            if (splashAds.get(param.getId()) != null) {
                GdtAgentHolder.getInstance().showSplash(adCallback,splashAds.get(param.getId()),param);
            } else {
                param.openFail("", "Splash is null");
            }
        } else {
            Logger.debug("ad-gdt","GDTAgent Splash open failed,adContainer is null");
            param.openFail("", "adContainer is null");
        }
    }

    /**
     * Marks the param closed, then tells the holder so it can do its own close handling.
     */
    public void closeAd(ADParam param) {
        param.setStatusClosed();
        GdtAgentHolder.getInstance().onAdClosed();
    }

    /**
     * Creates the splash with a listener that maps each SDK event onto the param, calls
     * fetchAdOnly so the ad is loaded without being shown, and stores it under the param id so
     * showSplash and the callbacks can find it.
     */
    public void loadSplash(final ADParam param) {
        SplashAD splashAD = new SplashAD(CoreManager.getInstance().getApplication(), param.getCode(), new SplashADListener() {

            @Override
            public void onADDismissed() {
                Logger.debug("ad-gdt","GDTAgent Splash onADDismissed");
                // Dismiss can follow an ad that never presented; only a presented one counts as a
                // successful open, and the flag is reset for the next splash.
                if(splashPresented){
                    param.openSuccess();
                    splashPresented = false;
                }
                GdtAgentHolder.getInstance().onSplashFinished();
                splashAds.remove(param.getId());
            }

            @Override
            public void onNoAD(AdError adError) {
                splashAds.remove(param.getId());
                Logger.debug("ad-gdt","GDTAgent LoadSplashADFail, eCode=" + adError.getErrorCode() + ", errorMsg=" + adError.getErrorMsg());
                // For these listed error codes the splash is treated as ended: the holder is told
                // it finished and the failure is reported as an open failure. Any other code is
                // recorded as a plain load failure.
                if(adError.getErrorCode()==5012 ||adError.getErrorCode()==4004||adError.getErrorCode()==4005||adError.getErrorCode()==4015) {
                    GdtAgentHolder.getInstance().onSplashFinished();
                    param.openFail(String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
                }else {
                    param.setStatusLoadFail(String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
                }

            }

            @Override
            public void onADLoaded(long expireTimestamp) {
                Logger.debug("ad-gdt","GDTAgent Splash  onADLoaded  l = "+expireTimestamp);
                SplashAD storedAd =splashAds.get(param.getId());
                if(storedAd!=null&&storedAd.getExtraInfo()!=null && !TextUtils.isEmpty((String) storedAd.getExtraInfo().get("request_id"))){//参数中添加 request_id
                    param.setExtraInfo("request_id",(String) storedAd.getExtraInfo().get("request_id"));
                }
                // Reports data arrival first; the load result below depends on whether the param
                // is in bidding mode.
                param.onDataLoaded();
                 final SplashAD splashAD=splashAds.get(param.getId());
                // In bidding mode success is deferred: biddingLoaded offers the ad's eCPM, and
                // only onWin marks the load successful, after sending the SDK a win notice at that
                // same eCPM. onFail sends a loss notice and leaves the status untouched.
                if (param.isBidding()) {
                    if (splashAD == null) {
                        param.setStatusLoadFail("","splashAD==null");
                        return;
                    }
                    param.setBiddingResult(new ADParam.BiddingCallback() {
                        @Override
                        public void onWin() {
                            Logger.info("ad-gdt","splash bid onWin");
                            splashAD.sendWinNotification(splashAD.getECPM());
                            param.setStatusLoadSuccess();
                        }

                        @Override
                        public void onFail() {
                            Logger.info("ad-gdt","splash bid onFail");
                            splashAD.sendLossNotification(1,1,"");
                        }
                    });
                    param.biddingLoaded(splashAD.getECPM());

                }else {
                    param.setStatusLoadSuccess();
                }
            }

            @Override
            public void onADExposure() {
                Logger.debug("ad-gdt","GDTAgent SplashADExposure");
                param.onADShow();

            }

            @Override
            public void onADClicked() {
                Logger.debug("ad-gdt","GDTAgent SplashADClicked");
                param.onClicked();

            }

            @Override
            public void onADTick(long millisUntilFinished) {
                Logger.debug("ad-gdt","GDTAgent SplashADTick " + millisUntilFinished + "ms");

            }


            @Override
            public void onADPresent() {
                Logger.debug("ad-gdt","GDTAgent SplashADPresent");
                splashPresented = true;
            }
        });
        // fetchAdOnly starts the request; the instance is stored right after under the param id so
        // later callbacks can look it up.
        splashAD.fetchAdOnly();
        splashAds.put(param.getId(), splashAD);
    }

    public void showRewardVideo(ADParam param, AdContainer adCallback) {
        Logger.debug("ad-gdt","GDTAgent openVideo adParam:" + param.getId());
        // Reset on each show so a reward from an earlier video cannot carry into this one's close
        // result.
        rewardEarned=false;
        currentParam = param;
        RewardVideoAD rewardVideoAD = rewardVideoAds.get(param.getId());
        if (rewardVideoAD != null && !rewardVideoAD.hasShown() && adCallback != null && adCallback.getActivity() != null) {
            rewardVideoAD.showAD(adCallback.getActivity());
        } else {
            // The reason comes from checking the conditions in order. For example, a present ad
            // that has already shown yields "rewardVideoAD hasShown" even if the container is also
            // null.
            String msg=rewardVideoAD==null?"rewardVideoAD is null":rewardVideoAD.hasShown()?"rewardVideoAD hasShown":adCallback==null?"container is null":adCallback.getActivity()==null?"container.getActivity is null":"openVideo  unknow error";
            param.openFail("", msg);
        }
    }

    /**
     * Drops the stored video for this id; a null param is ignored.
     */
    public void removeRewardVideo(ADParam param) {
        if (param == null) {
            return;
        }
        rewardVideoAds.remove(param.getId());
    }

    /**
     * Reflects over the ad object's own declared fields and returns the value of the first one
     * holding a String. It returns null if no field does or if access fails. Java does not specify
     * the order of getDeclaredFields, so which String wins depends on the runtime.
     * queueRewardVideo compares this value with a param's code.
     */
    public final String extractAdCode(RewardVideoAD rewardVideoAD) {
        try {
            Class<?> clazz = rewardVideoAD.getClass();
            Field[] fields=clazz.getDeclaredFields();
            for(Field field:fields){
                Field current = clazz.getDeclaredField(field.getName());
                current.setAccessible(true);
                Object object = current.get(rewardVideoAD);
                if (object instanceof String) {
                    return (String) object;
                }
            }
        } catch (NoSuchFieldException e) {
            Logger.debug("ad-gdt","GDTAgent NoSuchFieldException:" + e.getMessage());
        } catch (IllegalAccessException e) {
            Logger.debug("ad-gdt","GDTAgent IllegalAccessException:" + e.getMessage());
        }
        return null;
    }



    public final void loadRewardVideo(final ADParam param){
        if(param!=null){
            // startLoad marks the param as loading before the SDK request is built.
            param.startLoad();
        }
        RewardVideoAD rewardVideoAD = new RewardVideoAD(CoreManager.getInstance().getApplication(), param.getCode(), new RewardVideoADListener() {
            @Override
            public void onReward(Map<String, Object> map) {
                rewardEarned = true;
                Logger.debug("ad-gdt","GDTAgent Video onReward," + map.toString()+",id"+currentParam.getId());
                if(currentParam!=null){
                    currentParam.onADReward();
                }
            }

            @Override
            public void onADLoad() {
                // Copies the SDK's request_id onto the param when one is present, then signals
                // data arrival; load success waits for onVideoCached.
                Logger.debug("ad-gdt", "GDTAgent loadVideo onADLoad,id" + param.getId());
                RewardVideoAD storedAd = rewardVideoAds.get(param.getId());
                if(storedAd!=null&&storedAd.getExtraInfo()!=null && !TextUtils.isEmpty((String) storedAd.getExtraInfo().get("request_id"))){//参数中添加 request_id
                    param.setExtraInfo("request_id",(String) storedAd.getExtraInfo().get("request_id"));
                }
                param.onDataLoaded();
            }

            @Override
            public void onVideoCached() {
                Logger.debug("ad-gdt", "GDTAgent Video load success,id" + param.getId());
                final RewardVideoAD videoAD = rewardVideoAds.get(param.getId());
                // Same bidding flow as the splash: with bidding, success is deferred to onWin;
                // without it, a cached video counts as a successful load at once.
                if (param.isBidding()) {
                    if (videoAD == null) {
                        param.setStatusLoadFail("","videoAD==null");
                        return;
                    }
                    param.setBiddingResult(new ADParam.BiddingCallback() {
                        @Override
                        public void onWin() {
                            Logger.info("ad-gdt","video bid onWin");
                            videoAD.sendWinNotification(videoAD.getECPM());
                            param.setStatusLoadSuccess();
                        }

                        @Override
                        public void onFail() {
                            Logger.info("ad-gdt","video bid onFail");
                            videoAD.sendLossNotification(1,1,"");
                        }
                    });
                    param.biddingLoaded(videoAD.getECPM());

                }else {
                    param.setStatusLoadSuccess();
                }
            }

            @Override
            public void onADShow() {
                Logger.debug("ad-gdt", "GDTAgent loadVideo onADShow,id" + param.getId());
            }

            @Override
            public void onADExpose() {
                // The impression is reported here against currentParam, while onADShow only logs.
                Logger.debug("ad-gdt", "GDTAgent loadVideo onADExpose,id" + currentParam.getId());
                if(currentParam!=null) {
                    currentParam.onADShow();
                }
            }

            @Override
            public void onADClick() {
                Logger.debug("ad-gdt", "GDTAgent loadVideo onADClick");
                if(currentParam!=null) {
                    currentParam.onClicked();
                }

            }

            @Override
            public void onVideoComplete() {
                Logger.debug("ad-gdt", "GDTAgent loadVideo onVideoComplete" + currentParam.getId());
                rewardEarned = true;
            }

            @Override
            public void onADClose() {
                Logger.debug("ad-gdt", "GDTAgent loadVideo onADClose" + currentParam.getId() + "videoComplete:" + rewardEarned);
                // The reward flag decides the outcome: if it is set the result is openSuccess,
                // otherwise openFail plus a short toast to the user.
                if (rewardEarned) {
                    if(currentParam!=null){
                        currentParam.openSuccess();
                    }
                } else {
                    if(currentParam!=null){
                        currentParam.openFail("", "Video is not complete or reward");
                    }
                    Toast.makeText(CoreManager.getInstance().getApplication(), "视频未播放完成,不能获取奖励", Toast.LENGTH_SHORT).show();
                }
                // The closed video is removed so its code no longer holds back queueRewardVideo.
                if(currentParam!=null){
                    currentParam.setStatusClosed();
                    rewardVideoAds.remove(currentParam.getId());
                }
                //从待加载列表中加载下一条
                if (pendingParams.size() > 0) {
                    // valueAt(0) on a SparseArray is the entry with the smallest key, so waiting
                    // requests resume in ascending id order, one per close.
                    ADParam pendingParam = pendingParams.valueAt(0);
                    pendingParams.remove(pendingParam.getId());
                    queueRewardVideo(pendingParam);
                }
            }

            @Override
            public void onError(AdError adError) {
                Logger.debug("GDTAgent", "loadVideo   adError "+adError.getErrorMsg());
                // An error counts as a show-time error if its code is one of the two listed or the
                // param is already opening or opened; all other errors are treated as load
                // failures.
                if (adError.getErrorCode() == 4015 || adError.getErrorCode()==4014||param.getStatus() == ADParam.ADItemStaus_Opening || param.getStatus() == ADParam.ADItemStaus_Opened) {
                    if(adError.getErrorMsg().contains("同一条广告不允许多次展示")){//重复展示同一条广告时按已获得奖励处理
                        rewardEarned = true;
                    }else {
                        // Show-time errors are reported against the shown param, not the one
                        // captured at load.
                        if(currentParam!=null){
                            currentParam.openFail(String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
                        }
                    }
                } else {
                    // A load failure frees the slot: the ad is removed and the next waiting
                    // request, if any, is started.
                    param.setStatusLoadFail(String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
                    rewardVideoAds.remove(param.getId());
                    if (pendingParams.size() > 0) {
                        ADParam pendingParam = pendingParams.valueAt(0);
                        pendingParams.remove(pendingParam.getId());
                        queueRewardVideo(pendingParam);
                    }
                }
            }
        });
        // The custom data carries tradeId and sid as a JSON string; if a put throws, the object
        // keeps whatever was added before it.
        JSONObject extraInfo = new JSONObject();
        try {
            extraInfo.put("tradeId", param.getTradeId());
            extraInfo.put("sid", param.getSid());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Any Throwable from building or setting the verification options is caught and logged, so
        // the load still goes ahead without them.
        try {
            ServerSideVerificationOptions options = new ServerSideVerificationOptions.Builder().setUserId(Utils.get_androidid()).setCustomData(extraInfo.toString()).build();
            rewardVideoAD.setServerSideVerificationOptions(options);
        } catch (Throwable e) {
            Logger.error("ServerSideVerificationOptions","ServerSideVerificationOptions 闪退");
        }
        // The instance is stored after loadAD under the param id that the callbacks and
        // showRewardVideo use.
        rewardVideoAD.loadAD();
        rewardVideoAds.put(param.getId(), rewardVideoAD);
    }

    /**
     * 已有相同广告位代码的广告时放入等待队列，否则延迟加载
     */
    public void queueRewardVideo(final ADParam param) {
        Logger.debug("ad-gdt","GDTAgent loadVideo  adParam id =" + param.getId());
        // With nothing stored, the request loads immediately with no delay.
        if (rewardVideoAds.size() < 1) {
            loadRewardVideo(param);

        } else {
            int count = 0;
            // Each stored video whose extracted code equals this param's code puts the param into
            // pendingParams. The key is the param id, so several matches still leave one entry,
            // while count records that at least one matched.
            for (int i = 0; i < rewardVideoAds.size(); i++) {
                RewardVideoAD rewardVideoAD = rewardVideoAds.valueAt(i);
                String code = extractAdCode(rewardVideoAD);
                if (param.getCode().equals(code)) {
                    Logger.debug("ad-gdt","GDTAgent Already have one same code ad,put it to the next load");
                    count++;
                    pendingParams.put(param.getId(), param);
                }
            }
            if (count == 0) {//没有相同广告位的广告时延迟加载
                Logger.debug("ad-gdt","GDTAgent Don't have the same code ad,load it now");

                // The delay is 2 * 1000 = 2000 ms, and the param is captured so the deferred
                // loadRewardVideo uses the same request.
                DelayedRunner.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadRewardVideo(param);
                    }
                }, 2 * 1000);
            }
        }
    }

}
