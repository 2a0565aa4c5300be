// Stands in for com.qq.e.comm.util.AdError of the GDT (Tencent ads) SDK, not served. The stand-in
// ads never fail, so none is made by them. Only the members the code calls.
package com.qq.e.comm.util;

public class AdError {
    private final int errorCode;
    private final String errorMsg;

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
