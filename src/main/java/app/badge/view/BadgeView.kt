/*
 * A tab item with an icon, a label and a badge that is either a number or a dot. Each setter
 * stores its value in a field and applies it only once the binding exists. The binding is inflated
 * on the first attach, which then applies every stored value, so setters may run before the view
 * is shown. The two badge forms exclude each other, since each setBadge hides the other's view.
 */
package app.badge.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.ui.tabs.core.Layouts
import app.ui.tabs.core.databinding.BadgeViewBinding
import ui.tabs.model.TabConfig
import common.image.loader.ImageLoader
import androidx.databinding.DataBindingUtil

class BadgeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), Badgeable {
    private lateinit var binding: BadgeViewBinding
    /**
     * These hold the last values given to the setters, so the first attach can apply them.
     */
    var mResId: Int = 0
    var mBadgeNumber: Int = 0
    var mBadgeShow: Boolean = false
    var mName: CharSequence = ""

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // After a detach and re-attach the existing binding is reused; on first attach the layout
        // is inflated as a child of this FrameLayout.
        val b: BadgeViewBinding = if (::binding.isInitialized) binding else DataBindingUtil.inflate(LayoutInflater.from(context), Layouts.BADGE_VIEW, this, true)
        binding = b
        // A negative size keeps the layout's own text size.
        if (TabConfig.textSize >= 0f) b.nameText.textSize = TabConfig.textSize
        // A nonzero value is read as a color state list resource id.
        if (TabConfig.tabMode != 0) {
            val stateList = ContextCompat.getColorStateList(context, TabConfig.tabMode)
            b.nameText.setTextColor(stateList)
        }

        b.nameText.typeface =
                when (TabConfig.tabPadding) {
                    1 -> Typeface.DEFAULT_BOLD
                    2 -> Typeface.SANS_SERIF
                    else -> Typeface.DEFAULT
                }

        ImageLoader.load(b.iconView, mResId)
        b.nameText.text = mName
        // Copies this view's selected state onto the root so selector colors follow it.
        b.root.isSelected = isSelected
        setBadge(mBadgeNumber)
        setBadge(mBadgeShow)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.unbind()
    }

    override fun setBadge(number: Int) {
        this.mBadgeNumber = number
        // Not inflated yet; the stored value is applied in onAttachedToWindow
        if (!::binding.isInitialized) return
        val b = binding
        b.badgeDot.visibility = View.GONE
        // For example, 3 shows "3", while 0 or below hides the number and leaves no badge visible.
        if (number > 0) {
            b.badgeNumberText.visibility = View.VISIBLE
            b.badgeNumberText.text = number.toString()
        } else {
            b.badgeNumberText.visibility = View.GONE
        }
    }

    /**
     * set the image resource
     *
     * @param resId drawable resource
     */
    fun setImageResource(resId: Int) {
        this.mResId = resId
        if (!::binding.isInitialized) return
        val b = binding
        ImageLoader.load(b.iconView, resId)
    }

    fun setText(text: CharSequence) {
        this.mName = text
        if (!::binding.isInitialized) return
        val b = binding
        b.nameText.text = text
    }

    override fun setBadge(badge: Boolean) {
        this.mBadgeShow = badge
        if (!::binding.isInitialized) return
        val b = binding
        // The number is hidden so only the dot can show.
        b.badgeNumberText.visibility = View.GONE
        if (badge) {
            b.badgeDot.visibility = View.VISIBLE
        } else {
            b.badgeDot.visibility = View.GONE
        }
    }
}
