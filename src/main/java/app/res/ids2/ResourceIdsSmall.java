/*
 * Holds six fixed ids that share the 0x7f08 upper half, four of them forming 0x031e to 0x0321 plus
 * 0x0325 and 0x0329, and one drawable id read from the R class.
 */
package app.res.ids2;

/**
 * Resource id constants.
 */
public final class ResourceIdsSmall {
	public static final int resIdSmall01 = 0x7f080329;
	public static final int resIdSmall02 = 0x7f080321;
	public static final int resIdSmall03 = 0x7f08031f;
	public static final int resIdSmall04 = 0x7f080320;
	public static final int resIdSmall05 = 0x7f080325;
	public static final int resIdSmall06 = 0x7f08031e;
	public static final int countdownFinishedRes = com.android.bbctsuwm.zictsapple.R.drawable.countdown_finished;
}
