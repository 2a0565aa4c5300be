/*
 * Exposes one drawable id from the app's R class under this module's package.
 */
package app.modules.main.stepreward.module;

/** Image ids of the step-reward module. */
public final class Mipmap {
    public static final int googo = com.android.bbctsuwm.zictsapple.R.drawable.googo;
}
