/*
 * Maps four AdStatus constants by ordinal to case numbers 1 to 4 for switch statements; every
 * other status reads 0.
 */
package ads.banner.view;

import com.vellafen.api.biz.ad.entity.ad.AdStatus;

public final class AdStatusSubsetSwitchMap {
    public static final int[] AD_STATUS = new int[AdStatus.values().length];

    static {
        AD_STATUS[AdStatus.ERROR.ordinal()] = 1;
        AD_STATUS[AdStatus.SHOW_SUCCESS.ordinal()] = 2;
        AD_STATUS[AdStatus.CLICK.ordinal()] = 3;
        AD_STATUS[AdStatus.CLOSE.ordinal()] = 4;
    }
}
