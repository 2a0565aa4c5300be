/*
 * currentItem is a plain var, so setting it notifies no one; readers see a new value only when
 * they next read it.
 */
package app.scenes.guide.viewmodel

import androidx.lifecycle.ViewModel

/**
 * The guide shown by the activity's guide page: [currentItem] is the guide on screen (null when
 * there is none), with its animation, text and the link its button opens.
 */
class GuideViewModel : ViewModel() {

    var currentItem: GuideItem? = null

    class GuideItem(val content: Content, val url: String)

    class Content(val animationPath: String, val text: String)
}
