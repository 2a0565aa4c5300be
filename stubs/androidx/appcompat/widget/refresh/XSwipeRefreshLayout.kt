// Stands in for androidx.appcompat.widget.refresh.XSwipeRefreshLayout, a pull-to-refresh view of an
// outside library that no registry serves. Only the members the code calls.
package androidx.appcompat.widget.refresh

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView

/**
 * Pull-to-refresh container with load-more: pulling down while its list is at the top refreshes,
 * and scrolling the list to its end asks for more while the load state is [LoadState.NORMAL].
 */
class XSwipeRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    enum class LoadState { NORMAL, LOADING, NO_MORE }

    fun interface OnRefreshListener {
        fun onRefresh()
    }

    fun interface OnLoadListener {
        fun onLoad()
    }

    private var refreshListener: OnRefreshListener? = null
    private var loadListener: OnLoadListener? = null
    private var loadState = LoadState.NORMAL
    private var colors: IntArray = IntArray(0)
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downY = 0f

    var isRefreshing: Boolean = false
        set(value) {
            field = value
            if (!value && loadState == LoadState.LOADING) loadState = LoadState.NORMAL
        }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (dy > 0 && !recyclerView.canScrollVertically(1)) loadMore()
        }
    }

    fun setOnRefreshListener(listener: OnRefreshListener?) {
        refreshListener = listener
    }

    fun setOnLoadListener(listener: OnLoadListener?) {
        loadListener = listener
    }

    fun setLoadState(state: LoadState) {
        loadState = state
    }

    fun setColorSchemeColors(vararg colors: Int) {
        this.colors = colors
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        if (child is RecyclerView) child.addOnScrollListener(scrollListener)
    }

    private fun loadMore() {
        if (loadState != LoadState.NORMAL || isRefreshing) return
        val listener = loadListener ?: return
        loadState = LoadState.LOADING
        listener.onLoad()
    }

    private fun canChildScrollUp(): Boolean = (0 until childCount).any { getChildAt(it).canScrollVertically(-1) }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> downY = ev.y
            MotionEvent.ACTION_MOVE -> if (!isRefreshing && !canChildScrollUp() && ev.y - downY > touchSlop) return true
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (ev.actionMasked == MotionEvent.ACTION_UP && !isRefreshing && ev.y - downY > touchSlop) {
            isRefreshing = true
            refreshListener?.onRefresh()
        }
        return true
    }
}
