/*
 * Pairs index constants that run from 0 to 7 with small literal arrays of one, two or eight ids,
 * and copies one array and one index from the R class.
 */
package app.res.ids2;

/**
 * Resource index constants and resource id arrays.
 */
public final class ResourceArrayIds {
	public static final int resValueA01 = 0;
	public static final int resValueA02 = 5;
	public static final int resValueA03 = 0;
	public static final int resValueA04 = 0;
	public static final int resValueA05 = 0;
	public static final int resValueA06 = 0;
	public static final int resValueA07 = 4;
	public static final int resValueA08 = 0;
	public static final int resValueA09 = 1;
	public static final int resValueA10 = 1;
	public static final int resValueA11 = 3;
	public static final int resValueA12 = 7;
	public static final int resValueA13 = 2;
	public static final int resValueA14 = 6;
	public static final int[] resArrayA01 = { 0x7f040363 };
	public static final int[] resArrayA02 = { 0x7f04010e, 0x7f04010f };
	public static final int[] resArrayA03 = { 0x7f040110 };
	public static final int[] resArrayA04 = { 0x7f040133 };
	/**
	 * The ids run from 0x7f04037a to 0x7f040381 without a gap, so entry i is 0x7f04037a + i; for
	 * example, index 7 gives 0x7f040381.
	 */
	public static final int[] resArrayA05 = { 0x7f04037a, 0x7f04037b, 0x7f04037c, 0x7f04037d, 0x7f04037e, 0x7f04037f,
			0x7f040380, 0x7f040381 };
	public static final int[] resArrayA06 = { 0x7f040577 };
	/**
	 * These two are read from the R class rather than written as literals, so they follow whatever
	 * ids the resource build assigns.
	 */
	public static final int[] cashProgressLayout = com.android.bbctsuwm.zictsapple.R.styleable.CashProgressLayout;
	public static final int cashProgressLayoutMode = com.android.bbctsuwm.zictsapple.R.styleable.CashProgressLayout_cashProgressMode;
}
