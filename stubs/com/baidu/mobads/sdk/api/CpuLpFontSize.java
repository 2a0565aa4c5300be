// Stands in for com.baidu.mobads.sdk.api.CpuLpFontSize of the Baidu ads SDK, not served: the font
// size of the content landing page. Only the values the code names.
package com.baidu.mobads.sdk.api;

public enum CpuLpFontSize {
    REGULAR,
    LARGE,
    EXTRA_LARGE
}
