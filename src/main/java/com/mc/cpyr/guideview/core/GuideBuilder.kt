/*
 * Collects a guide's settings through chained setters and hands itself to the Guide it creates.
 * That guide reads the fields only when show runs, so changes made after createGuide still count.
 */
package com.mc.cpyr.guideview.core

import android.app.Activity
import android.view.View
import app.ui.guide.component.core.ChartPage
import com.mc.cpyr.guideview.listener.OnMaskClickListener
import com.mc.cpyr.guideview.listener.OnTargetClickListener
import com.mc.cpyr.guideview.listener.OnVisibilityChangedListener

/** Sets up a [Guide]: the view to highlight, the mask, the views beside it and the listeners. */
class GuideBuilder {

    internal var target: View? = null
    /**
     * Default 255, a fully opaque black mask.
     */
    internal var alpha = 255
    internal var corner = 0
    internal var overlayTarget = false
    /**
     * Default false: the mask takes every touch.
     */
    internal var outsideTouchable = false
    /**
     * Each padding widens the highlighted area on its side; a negative one narrows it.
     */
    internal var paddingLeft = 0
    internal var paddingTop = 0
    internal var paddingRight = 0
    internal var paddingBottom = 0
    /**
     * Placed and drawn in the order added, with later ones on top.
     */
    internal val components = ArrayList<ChartPage>()
    internal var targetClick: OnTargetClickListener? = null
    internal var maskClick: OnMaskClickListener? = null
    internal var visibility: OnVisibilityChangedListener? = null

    /**
     * Required: with no target, show returns doing nothing.
     */
    fun setTargetView(view: View) = apply { target = view }

    /** The mask's alpha, 0 to 255. */
    fun setAlpha(alpha: Int) = apply { this.alpha = alpha }

    fun setCorner(corner: Int) = apply { this.corner = corner }

    /** Whether the mask covers the highlighted view too. */
    fun setOverlayTarget(overlay: Boolean) = apply { overlayTarget = overlay }

    /** Whether touches outside the highlighted view pass through the mask. */
    fun setOutsideTouchable(touchable: Boolean) = apply { outsideTouchable = touchable }

    fun setPaddingLeft(padding: Int) = apply { paddingLeft = padding }

    fun setPaddingTop(padding: Int) = apply { paddingTop = padding }

    fun setPaddingRight(padding: Int) = apply { paddingRight = padding }

    fun setPaddingBottom(padding: Int) = apply { paddingBottom = padding }

    fun addComponent(component: ChartPage) = apply { components.add(component) }

    /**
     * The listener gets the target view, and returning true dismisses the guide.
     */
    fun setOnTargetClickListener(listener: OnTargetClickListener) = apply { targetClick = listener }

    fun setOnMaskClickListener(listener: OnMaskClickListener) = apply { maskClick = listener }

    fun setOnVisibilityChangedListener(listener: OnVisibilityChangedListener) = apply { visibility = listener }

    /**
     * The activity is not read here, and the guide keeps this builder itself, not a copy.
     */
    fun createGuide(activity: Activity): Guide = Guide(this)
}
