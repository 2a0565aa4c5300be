/*
 * Holds thirty distinct fixed ids that share the 0x7f0c upper half and cover 0x013d to 0x015b
 * except 0x0157, declared out of numeric order. It also holds two layout ids read from the R
 * class, which follow whatever the resource build assigns.
 */
package app.res.ids2;

/**
 * Resource id constants.
 */
public final class ResourceIdsMain {
	public static final int resIdMain01 = 0x7f0c0142;
	public static final int resIdMain02 = 0x7f0c014f;
	public static final int resIdMain03 = 0x7f0c0146;
	public static final int resIdMain04 = 0x7f0c0140;
	public static final int resIdMain05 = 0x7f0c0151;
	public static final int resIdMain06 = 0x7f0c014c;
	public static final int resIdMain07 = 0x7f0c0147;
	public static final int resIdMain08 = 0x7f0c015b;
	public static final int resIdMain09 = 0x7f0c013e;
	public static final int resIdMain10 = 0x7f0c015a;
	public static final int resIdMain11 = 0x7f0c0158;
	public static final int resIdMain12 = 0x7f0c0153;
	public static final int resIdMain13 = 0x7f0c0143;
	public static final int resIdMain14 = 0x7f0c0145;
	public static final int resIdMain15 = 0x7f0c013f;
	/**
	 * resIdMain16 (0x0156) is just below the unused 0x0157 and resIdMain11 (0x0158) just above it;
	 * the extremes are resIdMain26 (0x013d) and resIdMain08 (0x015b).
	 */
	public static final int resIdMain16 = 0x7f0c0156;
	public static final int resIdMain17 = 0x7f0c0144;
	public static final int resIdMain18 = 0x7f0c0152;
	public static final int resIdMain19 = 0x7f0c014b;
	public static final int resIdMain20 = 0x7f0c0155;
	public static final int resIdMain21 = 0x7f0c0150;
	public static final int resIdMain22 = 0x7f0c0159;
	public static final int resIdMain23 = 0x7f0c0141;
	public static final int resIdMain24 = 0x7f0c0154;
	public static final int resIdMain25 = 0x7f0c0148;
	public static final int resIdMain26 = 0x7f0c013d;
	public static final int resIdMain27 = 0x7f0c014a;
	public static final int resIdMain28 = 0x7f0c014e;
	public static final int resIdMain29 = 0x7f0c0149;
	public static final int resIdMain30 = 0x7f0c014d;
	/** The layout of the toast shown over a reloaded ad. */
	public static final int toastLayout = com.android.bbctsuwm.zictsapple.R.layout.toast_ad;
	/** The layout of the cash progress widget. */
	public static final int layoutCashProgress = com.android.bbctsuwm.zictsapple.R.layout.cash_progress;
}
