/*
 * Switches between the frame's own children and an added progress bar and error text by changing
 * visibility only. The state is set before the retry callback runs.
 */
package com.mc.cpyr.chat.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * A layout that shows its content, a loading state or an error. Showing the loading state runs
 * the retry callback (the load it stands for); a click on the error retries it.
 */
class StateLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /**
     * Gets this layout and null each time loading is shown.
     */
    private var onRetry: ((StateLayout, Any?) -> Unit)? = null

    private val loadingView = ProgressBar(context)

    private val errorView = TextView(context)

    init {
        // A tap on the error goes back to loading, which runs the callback again.
        errorView.setOnClickListener { showLoading() }
        loadingView.visibility = View.GONE
        errorView.visibility = View.GONE
        // Added in the constructor, before the inflater adds any XML children, so these two come
        // first.
        addView(loadingView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(errorView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    /** The view the layout is in now: [STATE_CONTENT], [STATE_LOADING] or [STATE_ERROR]. */
    var state = STATE_CONTENT
        private set

    fun setOnRetry(block: (StateLayout, Any?) -> Unit) {
        onRetry = block
    }

    fun showLoading() {
        show(STATE_LOADING)
        // Runs after the switch, so a callback that calls showError at once ends in the error
        // state; with no callback the spinner stays.
        onRetry?.invoke(this, null)
    }

    fun showContent() {
        show(STATE_CONTENT)
    }

    fun showError(message: String) {
        errorView.text = message
        show(STATE_ERROR)
    }

    private fun show(state: Int) {
        this.state = state
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // Content turns INVISIBLE, not GONE, so it still counts when the frame measures.
            child.visibility = when (child) {
                loadingView -> if (state == STATE_LOADING) View.VISIBLE else View.GONE
                errorView -> if (state == STATE_ERROR) View.VISIBLE else View.GONE
                else -> if (state == STATE_CONTENT) View.VISIBLE else View.INVISIBLE
            }
        }
    }

    companion object {
        const val STATE_CONTENT = 0
        const val STATE_LOADING = 1
        const val STATE_ERROR = 2
    }
}
