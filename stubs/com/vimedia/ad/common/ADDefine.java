// Stands in for com.vimedia.ad.common.ADDefine of the vimedia ad SDK (not served). Only the members
// the code calls, and the failure value the ADParam stand-in reports.
package com.vimedia.ad.common;

public class ADDefine {
    public enum ADResult {
        SUCCESS,
        FAIL
    }
}
