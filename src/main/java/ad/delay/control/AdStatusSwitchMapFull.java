/*
 * Builds four lookup tables, each sized to the number of AdStatus constants and indexed by a
 * constant's ordinal, that turn a status into a small case number for branching. Entries that are
 * never set keep the int array default of 0, so any status a table does not list falls into none
 * of its numbered cases.
 */
package ad.delay.control;

import com.vellafen.api.biz.ad.entity.ad.AdStatus;

/** Ordinal lookup tables used when switching over {@link AdStatus}. */
public final class AdStatusSwitchMapFull {
    public static final int[] $SwitchMap$com$mckj$api$biz$ad$entity$ad$AdStatus = new int[AdStatus.values().length];
    /**
     * These three tables are assigned in the static block below and differ only in which statuses
     * they map.
     */
    public static final int[] $SwitchMap$com$mckj$api$biz$ad$entity$ad$AdStatus$;
    public static final int[] $SwitchMap$com$mckj$api$biz$ad$entity$ad$AdStatus$$;
    public static final int[] $SwitchMap$com$mckj$api$biz$ad$entity$ad$AdStatus$$$;

    static {
        // The first table knows only LOAD_END, as case 1; every other status reads 0 in it.
        $SwitchMap$com$mckj$api$biz$ad$entity$ad$AdStatus[AdStatus.LOAD_END.ordinal()] = 1;
        $SwitchMap$com$mckj$api$biz$ad$entity$ad$AdStatus$ = new int[AdStatus.values().length];
        AdStatus showSuccess = AdStatus.SHOW_SUCCESS;
        $SwitchMap$com$mckj$api$biz$ad$entity$ad$AdStatus$[showSuccess.ordinal()] = 1;
        AdStatus click = AdStatus.CLICK;
        $SwitchMap$com$mckj$api$biz$ad$entity$ad$AdStatus$[click.ordinal()] = 2;
        AdStatus close = AdStatus.CLOSE;
        $SwitchMap$com$mckj$api$biz$ad$entity$ad$AdStatus$[close.ordinal()] = 3;
        AdStatus error = AdStatus.ERROR;
        $SwitchMap$com$mckj$api$biz$ad$entity$ad$AdStatus$[error.ordinal()] = 4;
        // Same four cases as the table before it: SHOW_SUCCESS is 1, CLICK is 2, CLOSE is 3 and
        // ERROR is 4.
        $SwitchMap$com$mckj$api$biz$ad$entity$ad$AdStatus$$ = new int[AdStatus.values().length];
        $SwitchMap$com$mckj$api$biz$ad$entity$ad$AdStatus$$[showSuccess.ordinal()] = 1;
        $SwitchMap$com$mckj$api$biz$ad$entity$ad$AdStatus$$[click.ordinal()] = 2;
        $SwitchMap$com$mckj$api$biz$ad$entity$ad$AdStatus$$[close.ordinal()] = 3;
        $SwitchMap$com$mckj$api$biz$ad$entity$ad$AdStatus$$[error.ordinal()] = 4;
        // Only SHOW_SUCCESS and CLICK are mapped here, so CLOSE or ERROR read 0 in this table.
        $SwitchMap$com$mckj$api$biz$ad$entity$ad$AdStatus$$$ = new int[AdStatus.values().length];
        $SwitchMap$com$mckj$api$biz$ad$entity$ad$AdStatus$$$[showSuccess.ordinal()] = 1;
        $SwitchMap$com$mckj$api$biz$ad$entity$ad$AdStatus$$$[click.ordinal()] = 2;
    }
}
