/*
 * Draws a vertical progress bar that fills from the bottom up, optionally inside a rounded border
 * and with a gradient. The constructor calls initAttributes, which reads the XML attributes and
 * creates the Paint and RectF that every onDraw reuses. onMeasure stores the size that onDraw
 * draws into. setProgress clamps the value, stores the fill colour and requests a redraw. Colour
 * fields hold colour resource ids, which are turned into colours only at draw time.
 */
package com.mc.cpyr.walk_run.module_step.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import app.feature.walk.step.ui.Attrs;
import app.feature.walk.step.ui.Defaults;

public class VerticalProgress extends View {

    /**
     * Defaults of 10 out of 100 apply until setProgress is called.
     */
    public int progress = 10, max = 100;
    /**
     * These are resource ids, read with getResourceId, not ARGB values; onDraw resolves each one
     * through getResources().getColor.
     */
    public int progressColor;
    public int borderColor;
    public int borderWidth;
    public int viewHeight;
    public int viewWidth;
    /**
     * A value of 0 is replaced in onDraw by half the width and keeps that value afterwards.
     */
    public int radius;
    public int gradientStartColor;
    public int gradientEndColor;
    public boolean gradientEnabled;
    public boolean hasBorder;

    /**
     * A single Paint serves the border, the inner fill and the bar, so its colour is reset before
     * each shape.
     */
    public Paint paint;
    public RectF rect;

    public VerticalProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public void setProgress(int progress, int backColor) {
        this.progressColor = backColor;

        // Values above max become max, e.g. 150 with max 100 is stored as 100.
        this.progress = progress > max ? max : progress;

        // postInvalidate can be called from a non-UI thread, unlike invalidate.
        this.postInvalidate();
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Example: viewWidth 40 gives radius 20, which makes the ends fully round.
        if (radius == 0) radius = viewWidth / 2;

        if (hasBorder) {
            rect.set(0, 0, viewWidth, viewHeight);
            paint.setColor(getResources().getColor(borderColor));
            canvas.drawRoundRect(rect, radius, radius, paint);
            paint.setColor(getResources().getColor(progressColor));
            // The inner rect is inset by borderWidth on every side, so the border colour shows
            // only as a ring. Width 40 and border 10 leave 10..30 filled with progressColor.
            rect.set(borderWidth, borderWidth, viewWidth - borderWidth, viewHeight - borderWidth);
            canvas.drawRoundRect(rect, radius, radius, paint);
        }

        // At zero progress only the border, if any, is drawn.
        if (progress == 0) return;

        paint.setColor(getResources().getColor(progressColor));

        float scal = progress / max;
        // The top edge sits progress percent of the height above the bottom. Progress 25 with
        // viewHeight 200 gives a top of 150, so rows 150..200 are filled.
        rect.set(0, viewHeight - (progress / 100.0F * viewHeight), viewWidth, viewHeight);
        if (gradientEnabled) {
            // The shader paints over the solid progressColor set just before.
            Shader shader = new LinearGradient(0, 0, viewWidth * (scal), viewHeight, getResources().getColor(gradientStartColor), getResources().getColor(gradientEndColor), Shader.TileMode.CLAMP);
            paint.setShader(shader);
        }

        // Only the top two corners are rounded
        Path path = new Path();
        // The radii come in x/y pairs for top-left, top-right, bottom-right and bottom-left.
        path.addRoundRect(rect, new float[]{radius, radius, radius, radius, 0, 0, 0, 0}, Path.Direction.CCW);
        canvas.drawPath(path, paint);

        // The shader is cleared so that the border drawn next time is not painted with the
        // gradient.
        paint.setShader(null);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Stored here because onDraw uses these fields, not getWidth or getHeight.
        this.viewWidth = getMeasuredWidth() - 1;
        this.viewHeight = getMeasuredHeight() - 1;
    }

    public final void initAttributes(Context context, AttributeSet attrs) {
        // With null attrs every field below falls back to 0 or false.
        TypedArray typedArray = attrs == null ? null : context.obtainStyledAttributes(attrs, Attrs.ATTRS);

        radius = typedArray == null ? 0 : typedArray.getInt(Attrs.RADIUS, 0);

        hasBorder = typedArray != null && typedArray.getBoolean(Attrs.HAS_BORDER, false);
        gradientEnabled = typedArray != null && typedArray.getBoolean(Attrs.GRADIENT_ENABLED, false);
        // Defaults.DEFAULT_COLOR applies only when attrs exist but the attribute is absent.
        gradientStartColor = typedArray == null ? 0 : typedArray.getResourceId(Attrs.GRADIENT_START_COLOR, Defaults.DEFAULT_COLOR);
        progressColor = typedArray == null ? 0 : typedArray.getResourceId(Attrs.PROGRESS_COLOR, Defaults.DEFAULT_COLOR);
        gradientEndColor = typedArray == null ? 0 : typedArray.getResourceId(Attrs.GRADIENT_END_COLOR, Defaults.DEFAULT_COLOR);
        borderColor = typedArray == null ? 0 : typedArray.getResourceId(Attrs.BORDER_COLOR, Defaults.DEFAULT_COLOR);
        // 10 pixels is used when no border width is given.
        borderWidth = typedArray == null ? 0 : typedArray.getDimensionPixelSize(Attrs.BORDER_WIDTH, 10);

        if (typedArray != null) typedArray.recycle();

        // These are created once here because onDraw uses them without a null check; the
        // constructor runs this before any draw.
        rect = new RectF();
        paint = new Paint();
        paint.setAntiAlias(true);
    }

}
