/*
 * Exposes two view ids as static Java fields through JvmField, so Java code reads them without
 * getters.
 */
package app.module.base.res

import com.android.bbctsuwm.zictsapple.R

/** View ids of the turntable widgets. */
object AdCallback {
    @JvmField
    val switch_auto = R.id.switch_auto

    @JvmField
    val tv_auto_num = R.id.tv_auto_num
}
