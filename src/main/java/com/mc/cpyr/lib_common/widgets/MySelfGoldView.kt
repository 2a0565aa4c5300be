/*
 * Shows a title and a gold amount in one colour taken from XML. animateGoldNum animates the amount
 * text from GaugeController's current value up by a delta, then adds that delta to the controller,
 * so the controller holds the new total once the call returns. The animation runs only when a
 * lifecycle owner is found in the view tree.
 */
package com.mc.cpyr.lib_common.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.android.bbctsuwm.zictsapple.R
import anim.mapping.AnimatorFactory
import app.gauge.tiers.GaugeController
import app.common.log.LogConfig
import com.mc.cpyr.lib_common.utils.anim.AnimType
import org.jetbrains.anko.textColor

@SuppressLint("SetTextI18n", "CutPasteId")
class MySelfGoldView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    var myselfTitle: AppCompatTextView
    var myselfGold: AppCompatTextView
    var color: Int = 0

    private val log: LogConfig.Logger
        get() = LogConfig.tag(MySelfGoldView::class.java.simpleName)

    init {
        // 使用 inflate 来初始化布局

        val view = View.inflate(context, R.layout.lib_main_base_common_app_widget_my_gold_view, this)

        myselfTitle = view.findViewById(R.id.my_gold_title)
        myselfGold = view.findViewById(R.id.my_gold_text)


        val styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.MySelfGoldView)
        // Falls back to 0 when the attribute is missing, and that value is applied to both texts
        // below.
        color = styledAttributes.getColor(R.styleable.MySelfGoldView_my_gold_color, 0)
        styledAttributes.recycle()

        myselfTitle.textColor = color
        myselfGold.textColor = color
    }


    /**
     * 数值动画
     * */
    fun animateGoldNum(deltaValue: Float) {
        val lifecycleOwner = this.findViewTreeLifecycleOwner()
        lifecycleOwner?.let {
            // Without a lifecycle owner this block is skipped and no animation runs, but the
            // increase below still happens.
            AnimatorFactory().createAnimator(it, AnimType.VALUE) { action ->
                action.observe(it){ animState->
                    if (animState.isCancelled){

                        myselfGold.text = animState.name + ""
                    }

                }

            }.apply {
                // Read before increase is called, so current 100 and delta 20 animate the text
                // from 100 to 120 over 1000 ms.
                val current = GaugeController.getInstance().currentValue
                this.start(
                    myselfGold,
                    1000,
                    current,
                    current + deltaValue
                )
            }
        }

        GaugeController.getInstance().increase(deltaValue)

    }


    /**
     * Takes a delta, not a final amount: the value is added to the current total.
     */
    fun setGoldNum(deltaValue: Float){
        animateGoldNum(deltaValue)
    }




}
