/*
 * Gives named access to layout ids of the app's R. NewNativeMsgView.initView picks
 * layoutSubstyle4, 5 or 6 when the substyle is 4, 5 or 6.
 */
package ad.nativeicon.sdk.core.res;

import com.android.bbctsuwm.zictsapple.R;

/** Layouts of the native ad templates: the mixed banner and the message substyles 4 to 6. */
public final class LayoutRes {
    public static final int mixNativeBanner = R.layout.mix_native_banner;
    public static final int layoutSubstyle4 = R.layout.native_msg_substyle4;
    public static final int layoutSubstyle5 = R.layout.native_msg_substyle5;
    public static final int layoutSubstyle6 = R.layout.native_msg_substyle6;
}
