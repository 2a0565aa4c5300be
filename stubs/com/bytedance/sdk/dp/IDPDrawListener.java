// Stands in for com.bytedance.sdk.dp.IDPDrawListener of the ByteDance content (DP) SDK, not served:
// the video-feed listener. The code overrides none of its callbacks.
package com.bytedance.sdk.dp;

public abstract class IDPDrawListener {
}
