package app.startup

import com.android.bbctsuwm.zictsapple.R

/** The layouts the code names through this holder. */
object LayoutId {
    val item_task = R.layout.item_task
}
