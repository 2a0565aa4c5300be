package app.crypto.codec

import com.android.bbctsuwm.zictsapple.R

/**
 * Layout ids the code names through this holder (their names are hidden in the first commit).
 */
object LayoutIds {

    /** The rpg container activity's page (rpg/feature/container/ContainerActivity). */
    val containerActivity: Int = R.layout.rpg_container_activity
}
