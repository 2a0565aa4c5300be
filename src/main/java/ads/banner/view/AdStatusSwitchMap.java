/*
 * Turns eight AdStatus constants, looked up by ordinal, into case numbers 1 to 8 so a switch can
 * branch on them. Any status not listed stays 0, the array default.
 */
package ads.banner.view;

import com.vellafen.api.biz.ad.entity.ad.AdStatus;

public final class AdStatusSwitchMap {
    public static final int[] AD_STATUS = new int[AdStatus.values().length];

    static {
        AD_STATUS[AdStatus.NORMAL.ordinal()] = 1;
        AD_STATUS[AdStatus.LOAD_SUCCESS.ordinal()] = 2;
        AD_STATUS[AdStatus.LOAD_END.ordinal()] = 3;
        AD_STATUS[AdStatus.SHOW_SUCCESS.ordinal()] = 4;
        AD_STATUS[AdStatus.CLICK.ordinal()] = 5;
        AD_STATUS[AdStatus.REWARD.ordinal()] = 6;
        AD_STATUS[AdStatus.CLOSE.ordinal()] = 7;
        AD_STATUS[AdStatus.ERROR.ordinal()] = 8;
    }
}
