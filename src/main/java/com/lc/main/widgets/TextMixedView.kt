/*
 * Hosts three text views inflated from a data-binding layout and lets callers set each text on its
 * own or apply one typeface or colour to all three at once.
 */
package com.lc.main.widgets

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.android.bbctsuwm.zictsapple.R
import app.module.main.databinding.LayoutTextMixedBinding

class TextMixedView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot set to true, so the layout's views become children of this
     * ConstraintLayout and binding holds direct references to them.
     */
    private val binding: LayoutTextMixedBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context), R.layout.layout_text_mixed, this, true
    )

    fun setAllTextTypeface(typeface: Typeface) {
        binding.textMixLeft.typeface = typeface
        binding.textMixMiddle.typeface = typeface
        binding.textMixRight.typeface = typeface
    }

    fun setAllTextColor(@ColorInt color: Int) {
        binding.textMixLeft.setTextColor(color)
        binding.textMixMiddle.setTextColor(color)
        binding.textMixRight.setTextColor(color)
    }

    fun setLeftText(text: String) {
        binding.textMixLeft.text = text
    }

    fun setMiddleText(text: String) {
        binding.textMixMiddle.text = text
    }

    fun setRightText(text: String) {
        binding.textMixRight.text = text
    }
}
