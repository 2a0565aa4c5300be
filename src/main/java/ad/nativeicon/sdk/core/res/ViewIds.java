/*
 * Gathers the ids of the native ad templates into int constants under shorter field names than the
 * ids carry. The first group copies the mix-prefixed ids and the second the msg-prefixed ids. The
 * class has no methods, and each field copies its id once and is never reassigned.
 */
package ad.nativeicon.sdk.core.res;

import com.android.bbctsuwm.zictsapple.R;

/** View ids of the native ad templates. */
public final class ViewIds {
    // mixed banner
    public static final int rootContainer = R.id.mixRootContainer;
    public static final int iconContainer = R.id.mixIconContainer;
    public static final int iconImage = R.id.mixIconImage;
    public static final int bannerImage = R.id.mixBannerImage;
    public static final int mediaContainer = R.id.mixMediaContainer;
    public static final int mediaImage = R.id.mixMediaImage;
    public static final int infoContainer = R.id.mixInfoContainer;
    public static final int title = R.id.mixTitle;
    public static final int description = R.id.mixDescription;
    public static final int body = R.id.mixBody;
    public static final int ctaText = R.id.mixCtaText;
    public static final int ctaTextLarge = R.id.mixCtaTextLarge;
    public static final int logo = R.id.mixLogo;
    public static final int closeButton = R.id.mixCloseButton;
    // message substyles
    public static final int clickViewId = R.id.msgClose;
    public static final int clickableId = R.id.msgClickable;
    public static final int mediaContainerId = R.id.msgMediaContainer;
    public static final int titleId = R.id.msgTitle;
    public static final int subTitleId = R.id.msgSubTitle;
    public static final int buttonId = R.id.msgButton;
    public static final int imageId = R.id.msgImage;
    /**
     * The field names here do not always follow the id names: ggLogoId and ggLogoTextId hold
     * msgLogo and msgLogoText, and clickViewId above holds msgClose, not msgClickable.
     */
    public static final int ggLogoId = R.id.msgLogo;
    public static final int ggLogoTextId = R.id.msgLogoText;
}
