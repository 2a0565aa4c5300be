package app.res.ids2;

/**
 * Resource id constants.
 */
public final class SingleResIdAlt {
	/**
	 * This constant is inlined at compile time, so callers must be rebuilt if the value changes.
	 */
	public static final int resIdSingleAlt01 = 0x7f06008d;
	/** The title colour of the native banner card (BannerAdView). */
	public static final int bannerTitleColor = com.android.bbctsuwm.zictsapple.R.color.banner_ad_title;
}
