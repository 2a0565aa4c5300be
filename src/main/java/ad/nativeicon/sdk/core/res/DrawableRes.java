/*
 * Exposes two drawable ids of the app's R under short names for the native message view code.
 */
package ad.nativeicon.sdk.core.res;

import com.android.bbctsuwm.zictsapple.R;

/** Drawables of the native message template: the ad logo and the shadow over its media. */
public final class DrawableRes {
    public static final int logo = R.drawable.native_msg_logo;
    public static final int shadow = R.drawable.native_msg_shadow;
}
