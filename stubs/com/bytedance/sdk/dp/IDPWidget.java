// Stands in for com.bytedance.sdk.dp.IDPWidget of the ByteDance content (DP) SDK, not served: a
// content widget shown as a Fragment. Only the members the code calls.
package com.bytedance.sdk.dp;

import androidx.fragment.app.Fragment;

public interface IDPWidget {
    Fragment getFragment();
}
