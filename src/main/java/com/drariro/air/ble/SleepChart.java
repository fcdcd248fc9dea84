/*
 * Draws a SleepData record as a row of equal-width vertical bars, one per stored sample, coloured
 * by the sample's value. setSleepData and onSizeChanged share the width-dependent state: bar width
 * is the view width divided by the number of bars, and it is computed only once a non-zero width
 * is known, so data set before layout is recomputed when the size arrives. onDraw then walks
 * either the marked start-to-end slice or the first rawLength samples.
 */
package com.drariro.air.ble;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class SleepChart extends View {

    private int height;
    private int width;
    private Paint bluePaint;
    private Paint orangePaint;
    private Paint darkBluePaint;
    /**
     * Number of bars to draw: the end index minus the start index, or sleepShowRawi when that
     * difference is not positive.
     */
    private int rawLength;
    private float offsetX;
    /**
     * Width of one bar in pixels, kept as a float so offsetX adds up fractional widths and is
     * truncated only when each rectangle is set.
     */
    private float barWidth;
    private Rect rect = null;
    private SleepData sleepData;

    /**
     * All three constructors set up the same zero state, and bars have no size until onSizeChanged
     * supplies a width.
     */
    public SleepChart(Context context) {
        super(context);
        this.height = 0;
        this.width = 0;
        initPaints();
        this.rawLength = 0;
        this.offsetX = 0f;
        this.barWidth = 0f;
    }

    public SleepChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.height = 0;
        this.width = 0;
        initPaints();
        this.rawLength = 0;
        this.offsetX = 0f;
        this.barWidth = 0f;
    }

    public SleepChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.height = 0;
        this.width = 0;
        initPaints();
        this.rawLength = 0;
        this.offsetX = 0f;
        this.barWidth = 0f;
    }

    /**
     * The paints and the rectangle are created once here and reused on every onDraw call.
     */
    private void initPaints() {
        bluePaint = new Paint();
        orangePaint = new Paint();
        darkBluePaint = new Paint();
        bluePaint.setAntiAlias(true);
        orangePaint.setAntiAlias(true);
        darkBluePaint.setAntiAlias(true);
        bluePaint.setColor(Color.parseColor("#13a3ff"));
        orangePaint.setColor(Color.parseColor("#ff9000"));
        darkBluePaint.setColor(Color.parseColor("#2C599D"));
        rect = new Rect();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (sleepData != null) {


            // Each draw resets offsetX to 0, so the bars always start at the left edge.
            if (sleepData.sleepShowRaw != null && sleepData.sleepShowRaw.length > 0) {
                // 每个数据画一个矩形条
                offsetX = 0f;
                Paint paint = null;
                int start = 0;
                // A positive end index replaces this default with the marked start-to-end slice,
                // the same rule setSleepData uses to count bars.
                int end = rawLength;
                // 只取准确数据
                if (sleepData.sleepShowRawEndI > 0) {
                    start = sleepData.sleepShowRawStartI;
                    end = sleepData.sleepShowRawEndI;
                }
                for (int i = start; i < end; i++) {
                    // Bars run from y=100 down to the bottom of the view, so the top 100 pixels
                    // stay empty.
                    rect.set((int) offsetX, 100, (int) (offsetX + barWidth), height);
                    // Value 0 draws dark blue, 2 orange and 3 blue; any other value, including 1,
                    // leaves a gap but still moves offsetX on by one bar.
                    switch (sleepData.sleepShowRaw[i] & 0xff) {
                        case 0:
                            paint = darkBluePaint;
                            break;
                        case 2:
                            paint = orangePaint;
                            break;
                        case 3:
                            paint = bluePaint;
                            break;
                        default:
                            paint = null;
                            break;
                    }

                    if (paint != null)
                        canvas.drawRect(rect, paint);

                    offsetX += barWidth;
                }
            }
        }
    }

    /**
     * 在onSizeChanged()方法中获取宽度和高度
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A zero width is ignored, so bar width is never computed from a size that has not been
        // laid out.
        if (w != 0) {
            height = h;
            width = w;
            if (sleepData != null) {
                // Recompute rawLength and barWidth, since the data may have been set before layout.
                setSleepData(sleepData);
            }
        }
    }

    public void setSleepData(SleepData sleepData) {
        this.sleepData = sleepData;
        // Before layout the width is 0, so only the data is stored, and onSizeChanged runs this
        // again once the size is known.
        if (width > 0) {
            // With start 60 and end 540 this gives 480 bars, each 2 pixels wide on a 960-pixel
            // view; a null argument throws NullPointerException once the view has a width.
            rawLength = this.sleepData.sleepShowRawEndI - this.sleepData.sleepShowRawStartI;
            if (rawLength <= 0) {
                // Fallback used when the marked slice is empty or its end comes before its start.
                rawLength = this.sleepData.sleepShowRawi;
            }
            barWidth = width / (float) rawLength;
        }
    }


}
