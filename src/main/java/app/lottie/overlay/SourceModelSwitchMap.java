/*
 * Builds four lookup tables, indexed by ordinal, that renumber Source and Model constants for
 * switches, each over a different subset, so one constant can carry different case numbers. For
 * example, Source.DIALOG is 3 in SOURCE but 2 in SOURCE_WITHOUT_ICON, and only UNLOCK is nonzero
 * in SOURCE_UNLOCK_ONLY. Unlisted constants read 0.
 */
package app.lottie.overlay;

import com.mc.cpyr.lib_common.utils.Model;
import com.mc.cpyr.lib_common.utils.Source;

public final class SourceModelSwitchMap {
    public static final int[] SOURCE = new int[Source.values().length];
    public static final int[] SOURCE_WITHOUT_ICON;
    public static final int[] SOURCE_UNLOCK_ONLY;
    public static final int[] MODEL;

    static {
        // Constants used in several tables are held in locals so their ordinals are reused across
        // the tables below.
        Source task = Source.TASK;
        SOURCE[task.ordinal()] = 1;
        SOURCE[Source.ICON.ordinal()] = 2;
        Source dialog = Source.DIALOG;
        SOURCE[dialog.ordinal()] = 3;
        Source makeMoney = Source.MAKE_MONEY;
        SOURCE[makeMoney.ordinal()] = 4;
        Source unlock = Source.UNLOCK;
        SOURCE[unlock.ordinal()] = 5;
        SOURCE_WITHOUT_ICON = new int[Source.values().length];
        SOURCE_WITHOUT_ICON[task.ordinal()] = 1;
        SOURCE_WITHOUT_ICON[dialog.ordinal()] = 2;
        SOURCE_WITHOUT_ICON[makeMoney.ordinal()] = 3;
        SOURCE_WITHOUT_ICON[unlock.ordinal()] = 4;
        SOURCE_UNLOCK_ONLY = new int[Source.values().length];
        SOURCE_UNLOCK_ONLY[unlock.ordinal()] = 1;
        MODEL = new int[Model.values().length];
        MODEL[Model.LOTTERY.ordinal()] = 1;
        MODEL[Model.PHRASE.ordinal()] = 2;
        MODEL[Model.SCRATCH.ordinal()] = 3;
    }
}
