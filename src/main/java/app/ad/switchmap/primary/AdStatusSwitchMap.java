/*
 * Builds one table indexed by AdStatus ordinal that maps SHOW_SUCCESS to 1 and CLICK to 2; every
 * other status reads 0.
 */
package app.ad.switchmap.primary;

import com.vellafen.api.biz.ad.entity.ad.AdStatus;

/** Ordinal lookup table used when switching over {@link AdStatus}. */
public final class AdStatusSwitchMap {
    public static final int[] $SwitchMap$com$mckj$api$biz$ad$entity$ad$AdStatus = new int[AdStatus.values().length];

    static {
        $SwitchMap$com$mckj$api$biz$ad$entity$ad$AdStatus[AdStatus.SHOW_SUCCESS.ordinal()] = 1;
        $SwitchMap$com$mckj$api$biz$ad$entity$ad$AdStatus[AdStatus.CLICK.ordinal()] = 2;
    }
}
