/*
 * Names the three view ids that a wallet entry cell binds: image, title and description.
 */
package app.redpacket.module

import com.android.bbctsuwm.zictsapple.R

/**
 * The views of a wallet entry cell: its icon, title and description.
 */
object ViewIds {
    val imageId = R.id.purseItemImage
    val titleId = R.id.purseItemTitle
    val descriptionId = R.id.purseItemDescription
}
