/*
 * Draws a rounded-rectangle progress bar in three layers: an outer border, an inset track, and a
 * fill whose length is progress divided by max. The fill grows left to right when mode is 0 and
 * bottom to top otherwise. The constructor reads colours, mode and the corner divisor from XML
 * attributes. onMeasure stores the size in viewWidth and viewHeight, which onDraw then reads, so
 * drawing uses whatever size the last measure pass recorded; setMax and setProgress reject
 * negative values, and setProgress caps progress at max before asking for a redraw.
 */
package com.mc.cpyr.running.common.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import app.generated.main.running.common.StyleableAttrs;
import app.crypto.codec.ByteDecryptor;

public class RoundRectProgressBarView extends View {

    public Paint paint = new Paint();
    public int borderColor;
    public int trackColor;
    public int progressColor;
    public float max = 100;
    /**
     * Divides the bar's short side (height in mode 0, width otherwise) to give the corner radius;
     * the constructor replaces this value with the attribute, or 20 when the attribute is absent.
     */
    public int cornerDivisor = 2;//progress的弯角比重，默认20
    public int viewWidth;
    public int viewHeight;

    /**
     * 0 selects horizontal fill; any other value selects vertical fill.
     */
    public int mode;//进度条方向

    /**
     * Starts at 100, which with the starting max of 100 shows a full bar until setProgress is
     * called.
     */
    public float progress = 100;

    public RoundRectProgressBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundRectProgressBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.RoundRectProgressBarView);

        borderColor = typedArray.getColor(StyleableAttrs.RoundRectProgressBarView_border_color, Color.RED);
        progressColor = typedArray.getColor(StyleableAttrs.RoundRectProgressBarView_progress_color, Color.GREEN);
        trackColor = typedArray.getColor(StyleableAttrs.RoundRectProgressBarView_track_color, Color.BLUE);
        mode = typedArray.getInt(StyleableAttrs.RoundRectProgressBarView_mode, 0);
        cornerDivisor = typedArray.getInt(StyleableAttrs.RoundRectProgressBarView_corner_divisor, 20);

        typedArray.recycle();
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setAntiAlias(true);//消除锯齿
        paint.setColor(borderColor);
        if (mode == 0) {//由左往右加载布局

            try {
                // Integer division: height 40 with divisor 20 gives a radius of 2. A divisor of 0
                // throws ArithmeticException before anything is drawn, and the catch below only
                // logs it.
                int road = viewHeight / cornerDivisor;

                RectF mArcRect = new RectF(0, 0, viewWidth, viewHeight);
                canvas.drawRoundRect(mArcRect, road, road, paint);

                paint.setColor(trackColor);
                // Inset by 2 px on every side so the border colour shows as a 2 px frame around
                // the track.
                RectF a = new RectF(2, 2, viewWidth - 2, viewHeight - 2);

                canvas.drawRoundRect(a, road, road, paint);

                float progres = (progress / max);

                // Scales the inset right edge rather than the inset width: width 200 at progress
                // 50 of 100 gives a right edge of 198 * 0.5 = 99, starting from left 2.
                RectF b = new RectF(2, 2, (viewWidth - 2) * progres, viewHeight - 2);

                // With zero progress the rectangle would run from 2 to 0, so it is drawn
                // transparent instead of in the progress colour.
                if (progres != 0) {
                    paint.setColor(progressColor);
                } else {
                    paint.setColor(Color.TRANSPARENT);
                }
                canvas.drawRoundRect(b, road, road, paint);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {//由下往上加载布局

            try {

                int road = viewWidth / cornerDivisor;
                RectF mArcRect = new RectF(0, 0, viewWidth, viewHeight);
                canvas.drawRoundRect(mArcRect, road, road, paint);

                paint.setColor(trackColor);
                RectF a = new RectF(2, 2, viewWidth - 2, viewHeight - 2);
                canvas.drawRoundRect(a, road, road, paint);

                float progres = (progress / max);

                // The top edge rises from the inset bottom by the inset height times the fraction:
                // height 200 at 0.25 gives 198 - 196 * 0.25 = 149.
                RectF b = new RectF(2, viewHeight - 2 - (viewHeight - 4) * progres, viewWidth - 2, viewHeight - 2);

                if (progres != 0) {
                    paint.setColor(progressColor);
                } else {
                    paint.setColor(Color.TRANSPARENT);
                }
                canvas.drawRoundRect(b, road, road, paint);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        // EXACTLY and AT_MOST both take the full offered size, so wrap_content fills the parent's
        // limit, while UNSPECIFIED gives 0 and nothing visible is drawn.
        if (widthMode == MeasureSpec.EXACTLY || widthMode == MeasureSpec.AT_MOST) {
            viewWidth = width;
        } else {
            viewWidth = 0;
        }
        if (heightMode == MeasureSpec.EXACTLY || heightMode == MeasureSpec.AT_MOST) {
            viewHeight = height;
        } else {
            viewHeight = 0;
        }
        setMeasuredDimension(viewWidth, viewHeight);

    }


    public synchronized void setMax(float max) {
        if (max < 0) {
            throw new IllegalArgumentException(ByteDecryptor.decryptBytes(new byte[]{}, 7));
        }
        this.max = max;
    }


    public synchronized void setProgress(float progress) {
        if (progress < 0) {
            throw new IllegalArgumentException(ByteDecryptor.decryptBytes(new byte[]{}, 251));
        }
        // Values above max are clamped, so the fraction in onDraw stays at most 1 while max is
        // positive.
        if (progress > max) {
            this.progress = max;
        } else {
            this.progress = progress;
        }
        // postInvalidate schedules the redraw on the UI thread, so this setter can be called from
        // other threads.
        postInvalidate();
    }
}
