/*
 * Loads and shows Baidu splash ads for the host ad framework. loadSplash creates and loads one
 * SplashAd per request and keeps it in splashAds under the request id. showSplash takes that
 * stored ad out and shows it in the caller's container. One shared listener turns SDK callbacks
 * into status calls on the ADParam objects: load events go to the latest loadParam, and click or
 * close events go to the latest showParam, so only one load and one show are tracked at a time.
 * After a dismissal, failure or landing-page close, releaseAd destroys the shown ad and clears its
 * container.
 */
package ad.gdt.agent;

import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.libAD.adapter.BaiduAdapter;
import com.vimedia.ad.common.ADParam;

import java.lang.ref.SoftReference;

import app.adsdk.api.model.AdContainer;
import core.manager.CoreManager;
import sdk.framework.runtime.common.util.DelayedRunner;
import app.core.utils.common.ui.ViewUtils;

public class BaiduSplashAdapter {
   public ADParam loadParam = null;
   public ADParam showParam;
   /**
    * Ads that are loaded but not yet shown, keyed by ADParam id. An entry leaves the map when it
    * is shown, when its load fails, or through removeSplash.
    */
   public SparseArray<SplashAd> splashAds = new SparseArray();
   /**
    * The ad that is currently shown. releaseAd destroys it and sets this back to null.
    */
   public SplashAd splashAd;
   public ViewGroup initialContainer;
   /**
    * Container of the ad being shown, set by showSplash. releaseAd clears its views.
    */
   public ViewGroup pendingContainer;
   /**
    * A single listener shared by every SplashAd this adapter creates, which is why callbacks read
    * the adapter's current params.
    */
   public SplashInteractionListener splashListener;

   /**
    * These static accessors only let the anonymous listener and runnables reach the fields. They
    * add no logic.
    */
   public static ADParam getLoadParam(BaiduSplashAdapter baiduSplashAdapter) {
      return baiduSplashAdapter.loadParam;
   }

   public static ADParam getShowParam(BaiduSplashAdapter baiduSplashAdapter) {
      return baiduSplashAdapter.showParam;
   }

   public static SplashAd setSplashAd(BaiduSplashAdapter baiduSplashAdapter, SplashAd splashAd) {
      baiduSplashAdapter.splashAd = splashAd;
      return splashAd;
   }

   public static SparseArray getSplashAds(BaiduSplashAdapter baiduSplashAdapter) {
      return baiduSplashAdapter.splashAds;
   }

   public static SplashAd getSplashAd(BaiduSplashAdapter baiduSplashAdapter) {
      return baiduSplashAdapter.splashAd;
   }

   public static ViewGroup getContainer(BaiduSplashAdapter baiduSplashAdapter) {
      return baiduSplashAdapter.pendingContainer;
   }

   public BaiduSplashAdapter() {
      super();
      new SparseArray();
      this.pendingContainer = (ViewGroup)(new SoftReference(this.initialContainer)).get();
      this.splashListener = new SplashInteractionListener() {
         @Override
         public void onADLoaded() {
            // A load callback that arrives with no load request recorded is ignored.
            if (BaiduSplashAdapter.getLoadParam(BaiduSplashAdapter.this) != null) {
               Log.i(BaiduAdapter.TAG, "BaiduSplash onADLoaded");
               // Reports the result 2000 ms after the SDK callback. The request and its ad are
               // taken when the callback arrives, so a later loadSplash call does not change them.
               final ADParam param = BaiduSplashAdapter.getLoadParam(BaiduSplashAdapter.this);
               final SplashAd loadedAd = (SplashAd)BaiduSplashAdapter.getSplashAds(BaiduSplashAdapter.this).get(param.getId());
               DelayedRunner.postDelayed(new Runnable() {
                  @Override
                  public void run() {
                     // For a bidding request, the ad's ECPM level is submitted as the bid. The
                     // request is marked loaded only in onBiddingSuccess, which also reports the
                     // same level back to the SDK.
                     if (param.isBidding()) {
                        Log.i(BaiduAdapter.TAG, "BaiduSplash bid onADLoaded" + loadedAd.getECPMLevel());
                        param.setBiddingResult(new ADParam.BiddingResultCallback() {
                           @Override
                           public void onBiddingSuccess() {
                              loadedAd.biddingSuccess(loadedAd.getECPMLevel());
                              param.setStatusLoadSuccess();
                           }

                           @Override
                           public void onBiddingFail() {
                           }
                        });
                        // For example, a level of "350" bids 350, and an empty level fails the
                        // load. Text that is not numeric makes Integer.parseInt throw
                        // NumberFormatException inside this delayed task.
                        if (!TextUtils.isEmpty(loadedAd.getECPMLevel())) {
                           int ecpm = Integer.parseInt(loadedAd.getECPMLevel());
                           param.biddingLoaded(ecpm);
                        } else {
                           param.setStatusLoadFail("", "ECPM\u7232\u7a7a");
                        }
                     } else {
                        // A request without bidding is marked loaded as soon as the delay ends.
                        param.setStatusLoadSuccess();
                     }

                  }
               }, 2000L);
            }

         }

         @Override
         public void onAdCacheFailed() {
            Log.i(BaiduAdapter.TAG, "BaiduSplash onAdCacheFailed");
         }

         @Override
         public void onAdCacheSuccess() {
            Log.i(BaiduAdapter.TAG, "BaiduSplash onAdCacheSuccess");
         }

         @Override
         public void onAdClick() {
            Log.i(BaiduAdapter.TAG, "onAdClick");
            if (BaiduSplashAdapter.getShowParam(BaiduSplashAdapter.this) != null) {
               BaiduSplashAdapter.getShowParam(BaiduSplashAdapter.this).onClicked();
            }

         }

         @Override
         public void onAdDismissed() {
            Log.i(BaiduAdapter.TAG, "onAdDismissed");
            // A dismissal is reported as a successful open followed by a close, in that order.
            if (BaiduSplashAdapter.getShowParam(BaiduSplashAdapter.this) != null) {
               BaiduSplashAdapter.getShowParam(BaiduSplashAdapter.this).openSuccess();
               BaiduSplashAdapter.getShowParam(BaiduSplashAdapter.this).setStatusClosed();
            }

            BaiduSplashAdapter.this.releaseAd();
         }

         @Override
         public void onAdFailed(String arg0) {
            Log.i(BaiduAdapter.TAG, "baidu\u52a0\u8f7d\u5931\u8d25:" + arg0);
            if (BaiduSplashAdapter.getLoadParam(BaiduSplashAdapter.this) != null) {
               // The failed ad is dropped so that showSplash cannot find it under this id. The
               // failure is then reported with code -20 and the SDK's message.
               BaiduSplashAdapter.getSplashAds(BaiduSplashAdapter.this).remove(BaiduSplashAdapter.getLoadParam(BaiduSplashAdapter.this).getId());
               BaiduSplashAdapter.getLoadParam(BaiduSplashAdapter.this).setStatusLoadFail("-20", "\u5e73\u53f0\u9519\u8bef", "arg0", arg0);
            }

            // releaseAd is called even when nothing was shown. It does nothing unless a container
            // was set.
            BaiduSplashAdapter.this.releaseAd();
         }

         @Override
         public void onAdPresent() {
            Log.i(BaiduAdapter.TAG, "onAdPresent");
         }

         @Override
         public void onLpClosed() {
            Log.i(BaiduAdapter.TAG, "lp\u9875\u9762\u5173\u95ed");
            // Closing the landing page is handled the same way as a dismissal.
            if (BaiduSplashAdapter.getShowParam(BaiduSplashAdapter.this) != null) {
               BaiduSplashAdapter.getShowParam(BaiduSplashAdapter.this).openSuccess();
               BaiduSplashAdapter.getShowParam(BaiduSplashAdapter.this).setStatusClosed();
            }

            BaiduSplashAdapter.this.releaseAd();
         }
      };
   }

   /**
    * Forgets a loaded ad without destroying it. A null param is ignored.
    */
   public void removeSplash(ADParam adparam) {
      if (adparam != null) {
         this.splashAds.remove(adparam.getId());
      }

   }

   public void loadSplash(final ADParam loadParam) {
      // This is stored before the ad is created, so listener callbacks for this request find it.
      this.loadParam = loadParam;
      // Every request asks for a fixed 720x1280 size, and the extras are passed to the SDK as
      // string values.
      RequestParameters.Builder builder = (new RequestParameters.Builder()).setHeight(1280).setWidth(720).addExtra("timeout", "5200").addExtra("fetchAd", "false").addExtra("displayDownloadInfo", "true").addExtra("use_dialog_frame", "false");
      Log.i(BaiduAdapter.TAG, loadParam.getCode() + "SDKManager.getInstance().getCurrentActivity()" + (CoreManager.getInstance().getCurrentActivity() == null));
      // The SDK is given whatever activity CoreManager reports as current. The log line above
      // records whether that activity is null.
      SplashAd splashAd = new SplashAd(CoreManager.getInstance().getCurrentActivity(), loadParam.getCode(), builder.build(), this.splashListener);
      splashAd.load();
      // The ad is stored after load() starts. A second load with the same id replaces the earlier
      // ad in the map.
      this.splashAds.put(loadParam.getId(), splashAd);
   }

   public void showSplash(ADParam showParam, final AdContainer adCallback) {
      this.showParam = showParam;
      // The container is taken before the activity check, so even a failed open leaves
      // pendingContainer updated.
      this.pendingContainer = adCallback != null ? ((AdContainer)adCallback).getParent() : null;
      if (adCallback != null && adCallback.getActivity() != null) {
         // The ad is removed from the map before it is shown, so each loaded ad is shown at most
         // once.
         this.splashAd = (SplashAd)this.splashAds.get(showParam.getId());
         if (this.splashAd != null) {
            this.splashAds.remove(showParam.getId());
            this.splashAd.show(this.pendingContainer);
         } else {
            // Reached when no ad was stored under this id, or when it already failed or was shown.
            showParam.openFail("", "Splash is null");
         }
      } else {
         Log.i(BaiduAdapter.TAG, "Splash open failed,adContainer is null");
         showParam.openFail("", "adContainer is null");
      }

   }

   public void releaseAd() {
      // The cleanup is handed to DelayedRunner.post instead of being done directly inside the SDK
      // callback.
      DelayedRunner.post(new Runnable() {
         @Override
         public void run() {
            // Nothing happens until a show has set a container. After that, the shown ad is
            // destroyed once, the field is nulled, and the container's views are cleared.
            if (BaiduSplashAdapter.getContainer(BaiduSplashAdapter.this) != null) {
               if (BaiduSplashAdapter.getSplashAd(BaiduSplashAdapter.this) != null) {
                  BaiduSplashAdapter.getSplashAd(BaiduSplashAdapter.this).destroy();
                  BaiduSplashAdapter.setSplashAd(BaiduSplashAdapter.this, (SplashAd)null);
               }

               ViewUtils.clearViews(BaiduSplashAdapter.getContainer(BaiduSplashAdapter.this));
            }

         }
      });
   }
}
