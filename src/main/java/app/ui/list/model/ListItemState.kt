/*
 * Mutable row state that pairs a reward item with its selection flag.
 */
package app.ui.list.model

import app.game.reward.ApiResponse2

class ListItemState {
    var item: ApiResponse2.RewardItem? = null
    var selected: Boolean = false
}
