/*
 * Every onDraw first recomputes the sizes and only then calls the subclass's two drawing steps. A
 * change to width, padding or progress therefore shows on the next frame. setProgress caps the
 * value at maxProgress and asks for a redraw. barPaint is created anti-aliased with fill style,
 * and subclasses share it.
 */
package app.modules.main.stepreward.module.widget.progress.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * A horizontal progress bar drawn on a canvas: [getDimension] measures the bar and its filled
 * part, then [drawBar] and [drawIndicator] draw them; subclasses draw their own bar.
 */
public abstract class BaseProgressBar extends View {
    public Context context;

    public Paint barPaint;

    public int trackColor = Color.LTGRAY;

    public int progress;

    public int maxProgress = 100;

    public float barWidth;

    public float fillWidth;

    public BaseProgressBar(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
        context = ctx;
        barPaint = new Paint();
        barPaint.setAntiAlias(true);
        barPaint.setStyle(Paint.Style.FILL);
    }

    public float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = Math.min(progress, maxProgress);
        invalidate();
    }

    public void getDimension() {
        barWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        // The filled width is the progress share of the padded width. A width of 300 with 10
        // padding on each side gives barWidth 280, and progress 25 of 100 gives fillWidth 70.
        // Multiplying by 1.0f keeps the division in floats, since integer division would give 0
        // here.
        fillWidth = progress / 1.0f / maxProgress * barWidth;
    }

    public abstract void drawBar(Canvas canvas);

    public abstract void drawIndicator(Canvas canvas);

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        getDimension();
        drawBar(canvas);
        drawIndicator(canvas);
    }
}
