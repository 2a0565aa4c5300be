/*
 * A FrameLayout that inflates its data-bound layout into itself when constructed. It exposes
 * setters for the icon, the title and a tag indicator, which TabViewFactory calls.
 */
package app.main.tabs.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.main.home.databinding.TabItemBinding
import com.android.bbctsuwm.zictsapple.R

class TabItemView(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The layout is inflated with attachToParent set to true, so its root becomes a child of this
     * view right away.
     */
    @JvmField
    val binding: TabItemBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.cgx, this, true)

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Unbinding runs after the superclass detach.
        binding.unbind()
    }

    fun showTabTag() {
        binding.tabTag.visibility = View.VISIBLE
    }

    fun setIcon(icon: Int) {
        binding.tabIcon.setImageResource(icon)
    }

    fun setTitle(title: CharSequence) {
        binding.tabTv.text = title
    }
}
