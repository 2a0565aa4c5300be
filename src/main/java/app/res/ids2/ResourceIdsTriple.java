/*
 * Holds three fixed ids that share the 0x7f11 upper half, with low parts 0x004f, 0x0077 and
 * 0x00d1, and three string ids read from the R class that follow the ids the build assigns.
 */
package app.res.ids2;

/**
 * Resource id constants.
 */
public final class ResourceIdsTriple {
	public static final int resIdTriple01 = 0x7f110077;
	public static final int resIdTriple02 = 0x7f1100d1;
	public static final int resIdTriple03 = 0x7f11004f;
	public static final int rewardButtonLabel = com.android.bbctsuwm.zictsapple.R.string.reward_button_label;
	public static final int adTipMessage = com.android.bbctsuwm.zictsapple.R.string.reward_ad_tip;
	public static final int adErrorText = com.android.bbctsuwm.zictsapple.R.string.ad_error_text;
}
