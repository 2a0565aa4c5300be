/*
 * Builds a toolbar view from an inflated data-binding layout, filling its title, menu text and
 * background from XML attributes and optionally tinting its text and back views for a white icon
 * mode. The constructor inflates first, because every attribute step writes through the binding.
 * Callers then attach click handlers for the back and menu views.
 */
package com.mc.cpyr.running.common.widgets

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.android.bbctsuwm.zictsapple.R
import app.running.common.ui.base.databinding.ToolbarLayoutBinding
import util.view.tint.ImageUtils

class TextToolbar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    object Constants {
        /*   1 = white icon color mode; others default */
        const val ICON_MODE_WHITE = 1
        /*   0 = default color mode */
        const val ICON_MODE_DEFAULT = 0
    }

    /**
     * Assigned in inflateLayout, which init calls before anything else touches it; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ToolbarLayoutBinding
    private var backgroundDrawable: Drawable
    private var title: String
    private var menuText: String
    private var iconMode: Int

    init {
        inflateLayout()

        val ta: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.TextToolbar)
        // A missing background attribute falls back to plain white, and a missing title or menu
        // text becomes an empty string.
        backgroundDrawable = ta.getDrawable(R.styleable.TextToolbar_background) ?: ColorDrawable(Color.WHITE)
        title = ta.getString(R.styleable.TextToolbar_title) ?: String()
        menuText = ta.getString(R.styleable.TextToolbar_menuText) ?: String()
        iconMode = ta.getInt(R.styleable.TextToolbar_iconMode, Constants.ICON_MODE_DEFAULT)

        binding.titleView.text = title
        binding.menuTextView.text = menuText
        binding.container.background = backgroundDrawable

        if (iconMode == Constants.ICON_MODE_WHITE) {
            ImageUtils.setTint(binding.titleView, R.color.icon_tint)
            ImageUtils.setTint(binding.menuTextView, R.color.icon_tint)
            ImageUtils.setTint(binding.backView, R.color.icon_tint)
            val backDrawable = ContextCompat.getDrawable(context, R.drawable.back_arrow)
            // setCompoundDrawables, unlike its intrinsic-bounds variant, draws nothing without
            // explicit bounds, so they are set here from the drawable's minimum size.
            backDrawable?.let { drawable ->
                drawable.setBounds(
                    0, 0, drawable.minimumWidth, drawable.minimumHeight
                )
            }
            binding.backView.setCompoundDrawables(backDrawable, null, null, null)
        }
        // Recycled only after every attribute has been read; the TypedArray must not be used after
        // this.
        ta.recycle()
    }

    private fun inflateLayout() {
        // With attachToRoot set to true, the layout's root is added as a child of this toolbar.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.toolbar_layout, this, true
        )
    }

    fun setBackClickListener(listener: View.OnClickListener) {
        binding.backView.setOnClickListener(listener)
    }

    fun setMenuClickListener(listener: View.OnClickListener) {
        binding.menuTextView.setOnClickListener(listener)
    }

}
