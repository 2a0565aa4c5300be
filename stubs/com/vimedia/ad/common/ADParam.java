// Stands in for com.vimedia.ad.common.ADParam of the vimedia ad SDK (not served): one ad slot
// request and its status. Status changes go at once to the callback set on ADManager; a bid is won
// at once. Only the members the code calls.
package com.vimedia.ad.common;

import app.adsdk.api.model.LoadError;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class ADParam {
    public static final int ADItemStaus_LoadUnknow = 0;
    public static final int ADItemStaus_Loading = 1;
    public static final int ADItemStaus_LoadSuccess = 2;
    public static final int ADItemStaus_LoadFail = 3;
    public static final int ADItemStaus_Opening = 4;
    public static final int ADItemStaus_Opened = 5;
    public static final int ADItemStaus_Closing = 6;
    public static final int ADItemStaus_Closed = 7;

    public interface BiddingCallback {
        void onWin();

        void onFail();
    }

    public interface BiddingResultCallback {
        void onBiddingSuccess();

        void onBiddingFail();
    }

    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    private final int id = NEXT_ID.getAndIncrement();
    private String code = "";
    private String type = "";
    private String positionName = "";
    private String strategyName = "";
    private String platformName = "";
    private String tradeId = "";
    private String sid = "";
    private int ecpm;
    private int substyle;
    private int lockStatus;
    private int status = ADItemStaus_LoadUnknow;
    private boolean bidding;
    private boolean discarded;
    private LoadError loadError;
    private BiddingCallback biddingCallback;
    private BiddingResultCallback biddingResultCallback;
    private final HashMap<String, String> extraInfo = new HashMap<>();
    private final HashMap<String, Object> params = new HashMap<>();

    public ADParam() {
    }

    ADParam(String positionName, String type) {
        this.code = positionName;
        this.positionName = positionName;
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getType() {
        return type;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getStrategyName() {
        return strategyName;
    }

    public String getPlatformName() {
        return platformName;
    }

    public int getEcpm() {
        return ecpm;
    }

    public int getSubstyle() {
        return substyle;
    }

    public String getTradeId() {
        return tradeId;
    }

    public String getSid() {
        return sid;
    }

    public int getStatus() {
        return status;
    }

    public int getLockStatus() {
        return lockStatus;
    }

    public void setLockStatus(int lockStatus) {
        this.lockStatus = lockStatus;
    }

    public boolean isDiscarded() {
        return discarded;
    }

    public boolean isBidding() {
        return bidding;
    }

    public LoadError getLoadError() {
        return loadError;
    }

    public HashMap<String, String> getExtraMap() {
        return extraInfo;
    }

    public void setExtraInfo(String key, String value) {
        extraInfo.put(key, value);
    }

    public HashMap<String, Object> getParams() {
        return params;
    }

    /** The int value of a parameter, or -1 when it is absent or not a number. */
    public int getIntValue(String key) {
        Object value = params.get(key);
        if (value == null) {
            return -1;
        }
        try {
            return Integer.parseInt(value.toString().trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** The string value of a parameter, or null when it is absent. */
    public String getValue(String key) {
        Object value = params.get(key);
        return value == null ? null : value.toString();
    }

    public void startLoad() {
        setStatus(ADItemStaus_Loading);
    }

    public void onDataLoaded() {
    }

    public void setStatusLoadSuccess() {
        setStatus(ADItemStaus_LoadSuccess);
        ADManager.getInstance().reportLoadResult(this, ADDefine.ADResult.SUCCESS, null);
    }

    public void setStatusLoadFail(String code, String msg) {
        setStatusLoadFail(code, msg, "", "");
    }

    public void setStatusLoadFail(String code, String msg, String detailCode, String detail) {
        loadError = new LoadError(msg, detail, platformName, code);
        setStatus(ADItemStaus_LoadFail);
        ADManager.getInstance().reportLoadResult(this, ADDefine.ADResult.FAIL, loadError);
    }

    public void setBiddingResult(BiddingCallback callback) {
        biddingCallback = callback;
    }

    public void setBiddingResult(BiddingResultCallback callback) {
        biddingResultCallback = callback;
    }

    /** The bid is won at once. */
    public void biddingLoaded(int ecpm) {
        this.ecpm = ecpm;
        if (biddingCallback != null) {
            biddingCallback.onWin();
        }
        if (biddingResultCallback != null) {
            biddingResultCallback.onBiddingSuccess();
        }
    }

    public void onSelfShow() {
    }

    /** The ad's show report: goes to ADManager even when the status was already set to opened. */
    public void onADShow() {
        status = ADItemStaus_Opened;
        ADManager.getInstance().reportStatus(this, ADItemStaus_Opened);
    }

    public void setStatusOpened() {
        setStatus(ADItemStaus_Opened);
    }

    public void openSuccess() {
        setStatus(ADItemStaus_Opened);
    }

    public void openFail(String code, String msg) {
        openFail(code, msg, "", "");
    }

    public void openFail(String code, String msg, String detailCode, String detail) {
        loadError = new LoadError(msg, detail, platformName, code);
        setStatus(ADItemStaus_Closed);
    }

    public void onClicked() {
    }

    public void onADReward() {
    }

    public void setStatusClosed() {
        setStatus(ADItemStaus_Closed);
    }

    private void setStatus(int status) {
        if (this.status != status) {
            this.status = status;
            ADManager.getInstance().reportStatus(this, status);
        }
    }
}
