/*
 * Draws a horizontal progress bar as a rounded track with a rounded fill, a small bitmap icon
 * riding above the fill end, and five scale labels under the bar. getDimension narrows the bar by
 * 20dp and derives fillWidth from progress; drawBar paints the track, then the fill, then the
 * icon; onDraw adds the labels after the base drawing. barTop, barHeight, iconSize and edgePadding
 * are shared by bar, icon and label placement, so changing one shifts the others. The constructor
 * reads the fill colour from XML attributes before building the label paint.
 */
package com.mc.cpyr.running.step_reward.view.widget.progress;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;

import app.crypto.codec.ByteDecryptor;
import app.modules.main.stepreward.module.Mipmap;
import app.modules.main.stepreward.module.Styleable;
import app.modules.main.stepreward.module.widget.progress.base.BaseProgressBar;

public class FloatImageProgressBar extends BaseProgressBar {
    public Paint textPaint;

    public int fillColor;//进度颜色

    public float barHeight;

    /**
     * 21dp matches the icon bitmap's height, so an icon drawn at y=0 ends exactly where the bar
     * begins.
     */
    public float barTop = dpToPx(21);//进度条距离顶部顶距

    /**
     * drawLabels reads indices 0 to 4, so this needs at least five entries before labels are
     * drawn.
     */
    public String[] labels = {};//刻度文字

    public float iconSize = dpToPx(15);

    /**
     * Reset to 0 in getDimension, so only iconSize decides when drawIcon clamps the icon.
     */
    public float edgePadding;

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
    }

    public FloatImageProgressBar(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
        // Attributes are read before the paint is built; initPaint does not depend on them.
        readAttributes(attrs);
        initPaint();
    }

    private Bitmap getOriginPicture() {
        // The resource is decoded and scaled again on every call, which happens once per drawIcon.
        return scaleBitmap(BitmapFactory.decodeResource(getResources(), Mipmap.googo),
                (int)dpToPx(15),
                (int)dpToPx(21));
    }

    /**
     * Stretches each axis on its own, so the aspect ratio is not kept; e.g. a 30x42 source scaled
     * to 15x21 gets factors 0.5 and 0.5. The true flag turns on filtering for smoother scaling.
     */
    public static Bitmap scaleBitmap(Bitmap origin, int newWidth, int newHeight) {
        int width = origin.getWidth();
        int height = origin.getHeight();
        //想要的宽度/ 原宽度
        float scaleWidth = ((float) newWidth) / width;
        //目标的高/ 原高
        float scaleHeight = ((float) newHeight) / height;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        return Bitmap.createBitmap(origin, 0, 0, width, height, matrix, true);
    }

    private void readAttributes(AttributeSet attrs) {
        // Falls back to Color.RED when the attribute is absent; the triangle and rect colours are
        // read but not stored.
        TypedArray a = context.obtainStyledAttributes(attrs, Styleable.FloatImageProgressBar);
        fillColor = a.getColor(Styleable.FloatImageProgressBar_fillColor, Color.RED);
        int triangleColor = a.getColor(Styleable.FloatImageProgressBar_triangleColor, Color.RED);
        int rectColor = a.getColor(Styleable.FloatImageProgressBar_rectColor, Color.RED);
        a.recycle();
    }

    public final float measureTextWidth(Paint paint,String text){
        // Null or empty text gives width 0, so a missing label is placed without an offset.
        if(TextUtils.isEmpty(text)){
            return 0;
        }
        float width=paint.measureText(text);
        return width;
    }

    @Override
    public void getDimension() {
        super.getDimension();
        // The bar is narrowed first so the fill below is measured against the narrowed width.
        barWidth -= dpToPx(20);
        //计算填充长度
        fillWidth = progress / 1.0f / maxProgress * barWidth;
        barHeight = dpToPx(8);
        edgePadding = 0;
    }

    @Override
    public void drawIndicator(Canvas canvas) {
        //不绘制指示器
    }

    @Override
    public void drawBar(Canvas canvas) {
        barPaint.setColor(trackColor);
        // The full-width track is painted first so the fill drawn next covers its left part.
        RectF backRect = new RectF(0, barTop, barWidth, barTop + barHeight);
        // A corner radius of half the height gives both ends a fully round shape.
        canvas.drawRoundRect(backRect, barHeight / 2, barHeight / 2, barPaint);
        barPaint.setColor(fillColor);
        RectF fillRect = new RectF(0, barTop, fillWidth, barTop + barHeight);
        canvas.drawRoundRect(fillRect, barHeight / 2, barHeight / 2, barPaint);
        //绘制icon
        drawIcon(canvas);
    }

    public final void drawLabels(Canvas canvas) {
        // Each pass saves and restores the canvas so one translate never adds to the next label's
        // offset.
        for (int i = 0; i < 5; i++) {
            canvas.save();
            String str = labels[i];
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            // Baseline sits 10dp under the bar plus half the font's line height, so every label
            // shares one row.
            float ty = barTop + barHeight + dpToPx(10) + (fm.bottom - fm.top) / 2;
            switch (i) {
                case 0:
                    // The first label is left-aligned at x=0; labels 1 to 3 are centred on the
                    // quarter points, e.g. 75, 150 and 225 on a 300px bar.
                    canvas.translate(0, 0);
                    canvas.drawText(str, 0, ty, textPaint);
                    break;
                case 1:
                    canvas.translate((float) (barWidth * 0.25), 0);
                    canvas.drawText(str, -measureTextWidth(textPaint,str) / 2, ty, textPaint);
                    break;
                case 2:
                    canvas.translate((float) (barWidth * 0.5), 0);
                    canvas.drawText(str, -measureTextWidth(textPaint,str) / 2, ty, textPaint);
                    break;
                case 3:
                    canvas.translate((float) (barWidth * 0.75), 0);
                    canvas.drawText(str, -measureTextWidth(textPaint,str) / 2, ty, textPaint);
                    break;
                case 4:
                    // The last label is right-aligned to a point 15dp past the bar's end.
                    canvas.translate(barWidth + dpToPx(15), 0);
                    canvas.drawText(str, -measureTextWidth(textPaint,str), ty, textPaint);
                    break;
                default:
                    canvas.drawText(str, -measureTextWidth(textPaint,str) / 2, ty, textPaint);
                    break;
            }
            canvas.restore();
        }
    }

    public final void drawIcon(Canvas canvas) {
        // Near the start the icon is pinned at x=0 so it does not run off the left edge; e.g. with
        // iconSize 15px a fill of 10px lands here.
        if (fillWidth < iconSize + edgePadding) {
            canvas.drawBitmap(getOriginPicture(), 0, 0, new Paint());
        } else if (barWidth - fillWidth < iconSize + edgePadding) {
            // Near the end the icon is pinned at barWidth - iconSize/3; e.g. barWidth 300 and fill
            // 290 leave 10 < 15, so it draws at x=295.
            canvas.drawBitmap(getOriginPicture(), barWidth - iconSize / 3, 0, new Paint());
        } else {
            // Otherwise the icon's left edge sits a quarter of its width before the fill end, e.g.
            // fill 150 gives x=146.25.
            canvas.drawBitmap(getOriginPicture(), fillWidth - iconSize / 4, 0, new Paint());
        }
    }

    public final void initPaint(){
        // The null check keeps repeated calls from replacing a paint that is already set up.
        if (textPaint == null) {
            textPaint = new Paint();
            textPaint.setAntiAlias(true);//抗锯齿
            //Paint.Style.FILL ：填充内部
            //Paint.Style.FILL_AND_STROKE  ：填充内部和描边
            //Paint.Style.STROKE  ：仅描边
            textPaint.setStyle(Paint.Style.FILL);//画笔类型-填充类型
            //Paint.Align.LEFT：左对齐 --- 文本原点到文本左边
            //Paint.Align.CENTER：居中对齐 ---- 文本居中
            //Paint.Align.RIGHT：右对齐  --- 文本原点到文本右边
            textPaint.setTextAlign(Paint.Align.LEFT);//设置字体对齐方式
            //设置字体颜色
            textPaint.setColor(Color.parseColor(ByteDecryptor.decode(new byte[]{}, 131)));
            textPaint.setTextSize(dpToPx(12));//设置字体大小
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Labels are drawn after the base drawing so they sit on top of it.
        drawLabels(canvas);
    }

    public void setTriangleColor(int triangleColor) {
        //不需要了
    }

    public void setRectColor(int rectColor) {
        //不需要了
    }
}
