/*
 * Builds a view background from shape attributes for seven view states. For each state, applyShape
 * either uses a ready drawable or lets createShape turn that state's attributes into a
 * GradientDrawable, converting dp values to pixels through toPx and toPxFloat. A state with no
 * drawable and all-zero attributes gets nothing. A shared IntCounter tallies how many states end
 * up with a drawable. That tally decides whether a lone normal shape is set directly or all states
 * go into a StateListDrawable with a catch-all default entry.
 */
@file:JvmName("ShapeDrawables")

package app.ui.drawable

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.view.View
import core.util.display.DensityUtils

/**
 * Sets a background built from up to seven state shapes. A given drawable for a state
 * replaces the shape built from that state's attributes.
 */
public fun applyShape(
    view: View,
    normalRadius: Float,
    normalTopLeftRadius: Float,
    normalBottomLeftRadius: Float,
    normalBottomRightRadius: Float,
    normalTopRightRadius: Float,
    normalSolidColor: Int,
    normalStrokeColor: Int,
    normalStrokeWidth: Float,
    normalDashWidth: Float,
    normalDashGap: Float,
    normalOrientation: Int,
    normalGradientType: Int,
    normalStartColor: Int,
    normalCenterColor: Int,
    normalEndColor: Int,
    normalCenterX: Float,
    normalCenterY: Float,
    normalGradientRadius: Float,
    checkedRadius: Float,
    checkedTopLeftRadius: Float,
    checkedBottomLeftRadius: Float,
    checkedBottomRightRadius: Float,
    checkedTopRightRadius: Float,
    checkedSolidColor: Int,
    checkedStrokeColor: Int,
    checkedStrokeWidth: Float,
    checkedDashWidth: Float,
    checkedDashGap: Float,
    checkedOrientation: Int,
    checkedGradientType: Int,
    checkedStartColor: Int,
    checkedCenterColor: Int,
    checkedEndColor: Int,
    checkedCenterX: Float,
    checkedCenterY: Float,
    checkedGradientRadius: Float,
    checkableRadius: Float,
    checkableTopLeftRadius: Float,
    checkableBottomLeftRadius: Float,
    checkableBottomRightRadius: Float,
    checkableTopRightRadius: Float,
    checkableSolidColor: Int,
    checkableStrokeColor: Int,
    checkableStrokeWidth: Float,
    checkableDashWidth: Float,
    checkableDashGap: Float,
    checkableOrientation: Int,
    checkableGradientType: Int,
    checkableStartColor: Int,
    checkableCenterColor: Int,
    checkableEndColor: Int,
    checkableCenterX: Float,
    checkableCenterY: Float,
    checkableGradientRadius: Float,
    focusedRadius: Float,
    focusedTopLeftRadius: Float,
    focusedBottomLeftRadius: Float,
    focusedBottomRightRadius: Float,
    focusedTopRightRadius: Float,
    focusedSolidColor: Int,
    focusedStrokeColor: Int,
    focusedStrokeWidth: Float,
    focusedDashWidth: Float,
    focusedDashGap: Float,
    focusedOrientation: Int,
    focusedGradientType: Int,
    focusedStartColor: Int,
    focusedCenterColor: Int,
    focusedEndColor: Int,
    focusedCenterX: Float,
    focusedCenterY: Float,
    focusedGradientRadius: Float,
    pressedRadius: Float,
    pressedTopLeftRadius: Float,
    pressedBottomLeftRadius: Float,
    pressedBottomRightRadius: Float,
    pressedTopRightRadius: Float,
    pressedSolidColor: Int,
    pressedStrokeColor: Int,
    pressedStrokeWidth: Float,
    pressedDashWidth: Float,
    pressedDashGap: Float,
    pressedOrientation: Int,
    pressedGradientType: Int,
    pressedStartColor: Int,
    pressedCenterColor: Int,
    pressedEndColor: Int,
    pressedCenterX: Float,
    pressedCenterY: Float,
    pressedGradientRadius: Float,
    selectedRadius: Float,
    selectedTopLeftRadius: Float,
    selectedBottomLeftRadius: Float,
    selectedBottomRightRadius: Float,
    selectedTopRightRadius: Float,
    selectedSolidColor: Int,
    selectedStrokeColor: Int,
    selectedStrokeWidth: Float,
    selectedDashWidth: Float,
    selectedDashGap: Float,
    selectedOrientation: Int,
    selectedGradientType: Int,
    selectedStartColor: Int,
    selectedCenterColor: Int,
    selectedEndColor: Int,
    selectedCenterX: Float,
    selectedCenterY: Float,
    selectedGradientRadius: Float,
    enabledRadius: Float,
    enabledTopLeftRadius: Float,
    enabledBottomLeftRadius: Float,
    enabledBottomRightRadius: Float,
    enabledTopRightRadius: Float,
    enabledSolidColor: Int,
    enabledStrokeColor: Int,
    enabledStrokeWidth: Float,
    enabledDashWidth: Float,
    enabledDashGap: Float,
    enabledOrientation: Int,
    enabledGradientType: Int,
    enabledStartColor: Int,
    enabledCenterColor: Int,
    enabledEndColor: Int,
    enabledCenterX: Float,
    enabledCenterY: Float,
    enabledGradientRadius: Float,
    normalDrawable: Drawable?,
    checkedDrawable: Drawable?,
    checkableDrawable: Drawable?,
    focusedDrawable: Drawable?,
    pressedDrawable: Drawable?,
    selectedDrawable: Drawable?,
    enabledDrawable: Drawable?
) {
    // Shared tally: createShape adds one for each shape it builds, and the loop further down adds
    // one for each drawable passed in, so the final value is the number of states that end up with
    // a drawable.
    val intCounter: IntCounter = IntCounter(value = 0)

    // The elvis runs createShape only when no drawable is given for the state, so a given drawable
    // is never counted twice, and a null result means the state has no background of its own.
    // Example: normalDrawable null and a non-zero normalSolidColor builds a shape and raises the
    // counter to 1.
    val shapeDrawable = normalDrawable ?: createShape(
        view = view,
        itsCounter = intCounter,
        radius = normalRadius,
        topLeftRadius = normalTopLeftRadius,
        bottomLeftRadius = normalBottomLeftRadius,
        bottomRightRadius = normalBottomRightRadius,
        topRightRadius = normalTopRightRadius,
        solidColor = normalSolidColor,
        strokeColor = normalStrokeColor,
        strokeWidth = normalStrokeWidth,
        dashWidth = normalDashWidth,
        dashGap = normalDashGap,
        orientation = normalOrientation,
        gradientType = normalGradientType,
        startColor = normalStartColor,
        centerColor = normalCenterColor,
        endColor = normalEndColor,
        centerX = normalCenterX,
        centerY = normalCenterY,
        gradientRadius = normalGradientRadius
    )

    // Same pattern for the checked state; the five blocks after it repeat it for checkable,
    // focused, pressed, selected and enabled.
    val shapeDrawable_ = checkedDrawable ?: createShape(
        view = view,
        itsCounter = intCounter,
        radius = checkedRadius,
        topLeftRadius = checkedTopLeftRadius,
        bottomLeftRadius = checkedBottomLeftRadius,
        bottomRightRadius = checkedBottomRightRadius,
        topRightRadius = checkedTopRightRadius,
        solidColor = checkedSolidColor,
        strokeColor = checkedStrokeColor,
        strokeWidth = checkedStrokeWidth,
        dashWidth = checkedDashWidth,
        dashGap = checkedDashGap,
        orientation = checkedOrientation,
        gradientType = checkedGradientType,
        startColor = checkedStartColor,
        centerColor = checkedCenterColor,
        endColor = checkedEndColor,
        centerX = checkedCenterX,
        centerY = checkedCenterY,
        gradientRadius = checkedGradientRadius
    )

    val shapeDrawable__ = checkableDrawable ?: createShape(
        view = view,
        itsCounter = intCounter,
        radius = checkableRadius,
        topLeftRadius = checkableTopLeftRadius,
        bottomLeftRadius = checkableBottomLeftRadius,
        bottomRightRadius = checkableBottomRightRadius,
        topRightRadius = checkableTopRightRadius,
        solidColor = checkableSolidColor,
        strokeColor = checkableStrokeColor,
        strokeWidth = checkableStrokeWidth,
        dashWidth = checkableDashWidth,
        dashGap = checkableDashGap,
        orientation = checkableOrientation,
        gradientType = checkableGradientType,
        startColor = checkableStartColor,
        centerColor = checkableCenterColor,
        endColor = checkableEndColor,
        centerX = checkableCenterX,
        centerY = checkableCenterY,
        gradientRadius = checkableGradientRadius
    )

    val shapeDrawable___ = focusedDrawable ?: createShape(
        view = view,
        itsCounter = intCounter,
        radius = focusedRadius,
        topLeftRadius = focusedTopLeftRadius,
        bottomLeftRadius = focusedBottomLeftRadius,
        bottomRightRadius = focusedBottomRightRadius,
        topRightRadius = focusedTopRightRadius,
        solidColor = focusedSolidColor,
        strokeColor = focusedStrokeColor,
        strokeWidth = focusedStrokeWidth,
        dashWidth = focusedDashWidth,
        dashGap = focusedDashGap,
        orientation = focusedOrientation,
        gradientType = focusedGradientType,
        startColor = focusedStartColor,
        centerColor = focusedCenterColor,
        endColor = focusedEndColor,
        centerX = focusedCenterX,
        centerY = focusedCenterY,
        gradientRadius = focusedGradientRadius
    )

    val shapeDrawable____ = pressedDrawable ?: createShape(
        view = view,
        itsCounter = intCounter,
        radius = pressedRadius,
        topLeftRadius = pressedTopLeftRadius,
        bottomLeftRadius = pressedBottomLeftRadius,
        bottomRightRadius = pressedBottomRightRadius,
        topRightRadius = pressedTopRightRadius,
        solidColor = pressedSolidColor,
        strokeColor = pressedStrokeColor,
        strokeWidth = pressedStrokeWidth,
        dashWidth = pressedDashWidth,
        dashGap = pressedDashGap,
        orientation = pressedOrientation,
        gradientType = pressedGradientType,
        startColor = pressedStartColor,
        centerColor = pressedCenterColor,
        endColor = pressedEndColor,
        centerX = pressedCenterX,
        centerY = pressedCenterY,
        gradientRadius = pressedGradientRadius
    )

    val shapeDrawable_____ = selectedDrawable ?: createShape(
        view = view,
        itsCounter = intCounter,
        radius = selectedRadius,
        topLeftRadius = selectedTopLeftRadius,
        bottomLeftRadius = selectedBottomLeftRadius,
        bottomRightRadius = selectedBottomRightRadius,
        topRightRadius = selectedTopRightRadius,
        solidColor = selectedSolidColor,
        strokeColor = selectedStrokeColor,
        strokeWidth = selectedStrokeWidth,
        dashWidth = selectedDashWidth,
        dashGap = selectedDashGap,
        orientation = selectedOrientation,
        gradientType = selectedGradientType,
        startColor = selectedStartColor,
        centerColor = selectedCenterColor,
        endColor = selectedEndColor,
        centerX = selectedCenterX,
        centerY = selectedCenterY,
        gradientRadius = selectedGradientRadius
    )

    val shapeDrawable______ = enabledDrawable ?: createShape(
        view = view,
        itsCounter = intCounter,
        radius = enabledRadius,
        topLeftRadius = enabledTopLeftRadius,
        bottomLeftRadius = enabledBottomLeftRadius,
        bottomRightRadius = enabledBottomRightRadius,
        topRightRadius = enabledTopRightRadius,
        solidColor = enabledSolidColor,
        strokeColor = enabledStrokeColor,
        strokeWidth = enabledStrokeWidth,
        dashWidth = enabledDashWidth,
        dashGap = enabledDashGap,
        orientation = enabledOrientation,
        gradientType = enabledGradientType,
        startColor = enabledStartColor,
        centerColor = enabledCenterColor,
        endColor = enabledEndColor,
        centerX = enabledCenterX,
        centerY = enabledCenterY,
        gradientRadius = enabledGradientRadius
    )

    // Counts the given drawables; the forEach ignores each element and only increments.
    listOfNotNull(normalDrawable, checkedDrawable, checkableDrawable, focusedDrawable, pressedDrawable, selectedDrawable, enabledDrawable).forEach { intCounter.increment() }
    // No state has a drawable, so the view keeps its existing background untouched.
    if (intCounter.isZero) return

    // A lone normal shape is set as the plain background, with no state list. If the single
    // drawable belongs to another state, the else branch runs instead and pairs it with the
    // current background as the default.
    if (intCounter.value == 1 && shapeDrawable != null) {
        view.setBackground(shapeDrawable)
    } else {
        // StateListDrawable uses the first added entry whose spec matches the view's state, so the
        // order of the addState calls is the priority; for example, a view that is both checked
        // and pressed shows the checked shape.
        val stateListDrawable = StateListDrawable()

        shapeDrawable_?.let { drawable ->
            stateListDrawable.addState(intArrayOf(android.R.attr.state_checked), drawable)
        }

        shapeDrawable__?.let { drawable ->
            stateListDrawable.addState(intArrayOf(android.R.attr.state_checkable), drawable)
        }

        shapeDrawable___?.let { drawable ->
            stateListDrawable.addState(intArrayOf(android.R.attr.state_focused), drawable)
        }

        shapeDrawable____?.let { drawable ->
            stateListDrawable.addState(intArrayOf(android.R.attr.state_pressed), drawable)
        }

        shapeDrawable_____?.let { drawable ->
            stateListDrawable.addState(intArrayOf(android.R.attr.state_selected), drawable)
        }

        shapeDrawable______?.let { drawable ->
            stateListDrawable.addState(intArrayOf(android.R.attr.state_enabled), drawable)
        }

        // A spec holding only 0 matches every state, so this entry is the catch-all and must stay
        // last. The let returns non-null Unit, so the elvis branch runs only when there is no
        // normal shape; the view's current background then fills the slot, and if that is null too
        // there is no default entry.
        shapeDrawable?.let {
            stateListDrawable.addState(intArrayOf(0), it)
        } ?: view.background?.let { currentBackground ->
            stateListDrawable.addState(intArrayOf(0), currentBackground)
        }

        // The state list replaces the background, and the old background may now live inside it as
        // the default entry.
        view.setBackground(stateListDrawable)
    }
}

/**
 * Converts a dp value to Float pixels through DensityUtils with the view's context; used for
 * corner radii, dash sizes and the gradient radius.
 */
public fun toPxFloat(view: View, dp: Float): Float {
    return DensityUtils.dpToPx(view.getContext(), dp)
}

/**
 * Maps an index to a gradient direction, with each step turning the direction 45 degrees the same
 * way, from 0 TOP_BOTTOM through 6 LEFT_RIGHT to 7 TL_BR. Any index outside 0..7 falls back to
 * TOP_BOTTOM, the same as 0.
 */
public fun orientationFromIndex(i: Int): GradientDrawable.Orientation {
    return when (i) {
        0 -> GradientDrawable.Orientation.TOP_BOTTOM
        1 -> GradientDrawable.Orientation.TR_BL
        2 -> GradientDrawable.Orientation.RIGHT_LEFT
        3 -> GradientDrawable.Orientation.BR_TL
        4 -> GradientDrawable.Orientation.BOTTOM_TOP
        5 -> GradientDrawable.Orientation.BL_TR
        6 -> GradientDrawable.Orientation.LEFT_RIGHT
        7 -> GradientDrawable.Orientation.TL_BR
        else -> GradientDrawable.Orientation.TOP_BOTTOM
    }
}

/**
 * Integer pixel variant of toPxFloat, used only for the stroke width, which
 * GradientDrawable.setStroke takes as an Int.
 */
public fun toPx(view: View, dp: Float): Int {
    return DensityUtils.dpToPxInt(
        view.getContext(),
        dp
    )
}

/**
 * Builds a shape from the given attributes, or returns null when all of them are zero.
 * Each built shape is counted in [itsCounter].
 */
public fun createShape(
    view: View,
    itsCounter: IntCounter,
    radius: Float,
    topLeftRadius: Float,
    bottomLeftRadius: Float,
    bottomRightRadius: Float,
    topRightRadius: Float,
    solidColor: Int,
    strokeColor: Int,
    strokeWidth: Float,
    dashWidth: Float,
    dashGap: Float,
    orientation: Int,
    gradientType: Int,
    startColor: Int,
    centerColor: Int,
    endColor: Int,
    centerX: Float,
    centerY: Float,
    gradientRadius: Float
): Drawable? {
    // Only when all 18 attributes are zero is the result null, so a single non-zero value yields a
    // shape. Example: only strokeColor set still builds a shape, with no fill and every corner
    // radius converted from 0. Orientation 0 and gradientType 0 count as empty, so they alone
    // build nothing.
    return if (
        isZeroFloat(radius) &&
        isZeroFloat(topLeftRadius) &&
        isZeroFloat(bottomLeftRadius) &&
        isZeroFloat(bottomRightRadius) &&
        isZeroFloat(topRightRadius) &&
        isZeroInt(solidColor) &&
        isZeroInt(strokeColor) &&
        isZeroFloat(strokeWidth) &&
        isZeroFloat(dashWidth) &&
        isZeroFloat(dashGap) &&
        isZeroInt(orientation) &&
        isZeroInt(gradientType) &&
        isZeroInt(startColor) &&
        isZeroInt(centerColor) &&
        isZeroInt(endColor) &&
        isZeroFloat(centerX) &&
        isZeroFloat(centerY) &&
        isZeroFloat(gradientRadius)
    ) {
        null
    } else {
        // The calls inside apply configure the new GradientDrawable, and the counter is raised
        // only on this branch.
        GradientDrawable().apply {
            // A non-zero radius applies to all corners; otherwise each corner has its own
            val radii = if (radius == 0f) {
                // cornerRadii takes four x,y pairs in the order top-left, top-right, bottom-right,
                // bottom-left, so each corner's value appears twice. Example: topLeftRadius 8 with
                // the rest 0 gives toPxFloat(8) twice, then six values converted from 0.
                floatArrayOf(
                    toPxFloat(
                        view = view,
                        dp = topLeftRadius,
                    ),
                    toPxFloat(
                        view = view,
                        dp = topLeftRadius,
                    ),
                    toPxFloat(
                        view = view,
                        dp = topRightRadius
                    ),
                    toPxFloat(
                        view = view,
                        dp = topRightRadius
                    ),
                    toPxFloat(view, bottomRightRadius),
                    toPxFloat(view, bottomRightRadius),
                    toPxFloat(view, bottomLeftRadius),
                    toPxFloat(view, bottomLeftRadius)
                )
            } else {
                // With radius 4, all eight entries are toPxFloat(4) and the four per-corner
                // arguments are ignored.
                floatArrayOf(
                    toPxFloat(
                        view = view,
                        dp = radius,
                    ),
                    toPxFloat(
                        view = view,
                        dp = radius,
                    ),
                    toPxFloat(
                        view = view,
                        dp = radius
                    ),
                    toPxFloat(
                        view = view,
                        dp = radius
                    ),
                    toPxFloat(view, radius),
                    toPxFloat(view, radius),
                    toPxFloat(view, radius),
                    toPxFloat(view, radius)
                )
            }

            cornerRadii = radii

            when {
                // A non-zero solid color wins, and every gradient value is then ignored.
                solidColor != 0 -> {
                    setColor(solidColor)
                }

                else -> {
                    // A gradient needs at least one non-zero start, center or end color; colors
                    // always gets three entries, in start, center, end order.
                    if (startColor != 0 || centerColor != 0 || endColor != 0) {
                        colors = intArrayOf(startColor, centerColor, endColor)

                        // gradientType passes straight through to GradientDrawable, where 0 is
                        // LINEAR_GRADIENT, 1 RADIAL_GRADIENT and 2 SWEEP_GRADIENT.
                        setGradientType(gradientType)

                        setOrientation(orientationFromIndex(i = orientation))

                        // Only the radial type gets a center and radius. A zero center coordinate
                        // becomes 0.5, the middle, so an input of exactly 0 always ends up as 0.5;
                        // for example, centerX 0 and centerY 0.25 give a center of (0.5, 0.25).
                        if (gradientType == 1) {
                            val centerXValue = if (centerX == 0f) 0.5f else centerX
                            val centerYValue = if (centerY != 0f) centerY else 0.5f

                            setGradientCenter(centerXValue, centerYValue)

                            // The gradient radius is converted from dp like the corner radii.
                            setGradientRadius(toPxFloat(view = view, dp = gradientRadius))
                        }
                    }
                }
            }

            // Counts the built shape for applyShape before the stroke is set; because this sits
            // inside apply, a null result never counts.
            itsCounter.increment()

            // The stroke is set on every built shape, even when strokeWidth and strokeColor are
            // zero; the width goes through toPx as an Int, while the dash width and gap stay
            // Float.
            setStroke(
                toPx(view, strokeWidth),
                strokeColor,
                toPxFloat(view, dashWidth),
                toPxFloat(view, dashGap)
            )
        }
    }
}

/**
 * Zero test used by the all-empty check in createShape.
 */
public fun isZeroInt(value: Int): Boolean {
    return value == 0
}

/**
 * Float equality, so -0f also counts as zero while NaN does not.
 */
public fun isZeroFloat(value: Float): Boolean {
    return value == 0f
}
