/*
 * Exposes the ResidueDegreeView styleable array and two attribute indices into it as static
 * fields. Code that reads attributes passes the array to obtainStyledAttributes and indexes the
 * result with the other two.
 */
package app.module.base.res

import com.android.bbctsuwm.zictsapple.R

/** Styleable ids of the turntable widgets. */
object AdManager {
    @JvmField
    val ResidueDegreeView = R.styleable.ResidueDegreeView

    @JvmField
    val ResidueDegreeView_autoNum = R.styleable.ResidueDegreeView_autoNum

    @JvmField
    val ResidueDegreeView_autoLottery = R.styleable.ResidueDegreeView_autoLottery
}
