/*
 * Holds one widget's bounds, pivot, rotation, scale, translation, alpha, visibility and named
 * custom attributes. Values arrive either through copyFrom from another frame or through update,
 * which calls four methods on the linked widget in a fixed order and then copies that widget's
 * oOooo0oO frame into this one. update(widget) only relinks the widget before doing the same.
 */
package app.layout.state.frame;

import java.util.HashMap;

public class WidgetFrame {

    public androidx.constraintlayout.core.widgets.ConstraintWidget widget = null;

    /**
     * Float fields start as NaN and stay NaN until a copy fills them; any comparison with NaN is
     * false, so test them with Float.isNaN.
     */
    public float left = Float.NaN;
    public float top = Float.NaN;
    public float right = Float.NaN;
    public float bottom = Float.NaN;

    public float pivotX = Float.NaN;
    public float rotation = Float.NaN;

    public float scaleX = Float.NaN;
    public float scaleY = Float.NaN;

    public float translationX = Float.NaN;
    public float translationY = Float.NaN;

    public float alpha = Float.NaN;

    public int visibility = 0;

    /**
     * Keyed by each attribute's getName; the field is final, so copyFrom refills this same map
     * instead of replacing it.
     */
    public final HashMap<String, app.layout.state.attribute.CustomAttribute> customAttributes = new HashMap<>();

    public void copyFrom(app.layout.state.frame.WidgetFrame frame) {
        left = frame.left;
        top = frame.top;
        right = frame.right;
        bottom = frame.bottom;
        pivotX = frame.pivotX;
        rotation = frame.rotation;
        scaleX = frame.scaleX;
        scaleY = frame.scaleY;
        translationX = frame.translationX;
        translationY = frame.translationY;
        alpha = frame.alpha;
        visibility = frame.visibility;
        // Old entries are dropped first; each new entry is whatever copy() returns, and a repeated
        // name keeps only the last one put.
        customAttributes.clear();
        if (frame != null){
            for (app.layout.state.attribute.CustomAttribute attributeType : frame.customAttributes.values()) {
                customAttributes.put(attributeType.getName(), attributeType.copy());
            }
        }
    }

    public app.layout.state.frame.WidgetFrame update() {
        androidx.constraintlayout.core.widgets.ConstraintWidget widget = this.widget;
        // With no linked widget the frame keeps its current values and is returned as is.
        if (widget!=null){
            widget.oooOOoOo();
            widget.o0O0Ooo();
            widget.o0O0oOO0();
            widget.ooOoo0O0();
            copyFrom(widget.oOooo0oO);
        }
        return this;
    }

    public app.layout.state.frame.WidgetFrame update(androidx.constraintlayout.core.widgets.ConstraintWidget widget) {
        // A null argument leaves both the linked widget and every value unchanged.
        if (widget==null){
            return this;
        }
        this.widget = widget;
        update();
        return this;
    }

    public WidgetFrame() {
    }

    public WidgetFrame(androidx.constraintlayout.core.widgets.ConstraintWidget widget) {
        this.widget = widget;
    }
}
