package app.startup

import com.android.bbctsuwm.zictsapple.R

/** The layouts the code names through this holder. */
object LayoutId {
    val item_task = R.layout.item_task
    val item_media = R.layout.item_media
    val popupStyleId = R.layout.charge_popup_menu
}
