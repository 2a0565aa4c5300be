package app.module.base.res

import com.android.bbctsuwm.zictsapple.R

/** Layout ids the turntable widgets inflate. */
object AdInstance {
    @JvmField
    val view_residue_degree = R.layout.view_residue_degree
}
