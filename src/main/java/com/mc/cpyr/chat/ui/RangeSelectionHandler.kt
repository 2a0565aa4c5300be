/*
 * Handles a selected (start, end) pair by waiting in the fragment's UI scope until it is resumed,
 * then showing the loading view, updating the list and playing the animation.
 */
package com.mc.cpyr.chat.ui

import android.view.View
import kotlinx.coroutines.launch
import androidx.lifecycle.whenResumed

class RangeSelectionHandler(private val fragment: HomeFragment) : (Pair<Int, Int>) -> Unit {

    override fun invoke(pair: Pair<Int, Int>) {
        onRangeSelected(pair)
    }

    fun onRangeSelected(pair: Pair<Int, Int>) {
        // For the pair (10, 25) this passes rangeSize 15 and end 25 to onScrolled.
        val rangeSize = pair.second - pair.first
        val end = pair.second
        fragment.uiScope().launch {
            fragment.whenResumed { loadingProgress(rangeSize, end) }
        }
    }

    // Shows the loading view, updates the list and starts the view's animation.
    private fun loadingProgress(rangeSize: Int, end: Int) {
        fragment.binding.loadingView.visibility = View.VISIBLE
        fragment.onScrolled(rangeSize, end)
        fragment.binding.loadingView.addAnimatorListener(HideOnAnimationListener(fragment))
        fragment.binding.loadingView.playAnimation()
    }
}
