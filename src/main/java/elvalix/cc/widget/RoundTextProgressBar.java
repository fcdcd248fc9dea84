/*
 * Draws a ring arc that grows with progress and, at its centre, the remaining count max -
 * progress. The arc starts at -90 degrees, the top of the circle, and sweeps progress/max of a
 * full turn; setProgress stores the value, wraps it past max and requests a redraw.
 */
package elvalix.cc.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class RoundTextProgressBar extends View {
    private Paint textPaint;
    private int progress;
    private Paint anglePaint;
    private int startingDegree = -90;
    private int max = 100;
    /**
     * Ring radius in pixels; setRadius and setMax do not call invalidate, so their change appears
     * at the next redraw.
     */
    private int radius = 300;


    public RoundTextProgressBar(Context context) {
        this(context, null);
    }

    public RoundTextProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundTextProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textPaint = new Paint();
        textPaint.setColor(Color.parseColor("#ff5533"));
        textPaint.setTextSize(140);
        textPaint.setAntiAlias(true);

        anglePaint = new Paint();
        anglePaint.setStrokeWidth(8);
        anglePaint.setColor(Color.parseColor("#ff5533"));
        anglePaint.setStyle(Paint.Style.STROKE);
        anglePaint.setAntiAlias(true);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //圆环
        RectF rectF = new RectF(getWidth() / 2 - radius - 4, getHeight() / 2 - radius - 4, getWidth() / 2
                + radius - 4, getHeight() / 2 + radius - 4);
        //文字x,y
        float fontHeight = textPaint.descent() + textPaint.ascent();
        // Shows what is left, so progress 30 with max 100 draws "70".
        String text = (max - getProgress()) + "";
        // ascent() is negative, so subtracting half of fontHeight moves the baseline down by
        // (|ascent| - descent)/2 and centres the text vertically; x is moved left by half the
        // measured width.
        canvas.drawText(text, (getWidth()) / 2 - textPaint.measureText(text) / 2,
                (getHeight()) / 2 - fontHeight / 2, textPaint);
        // useCenter is false, so only the ring segment is stroked, with no lines to the centre.
        canvas.drawArc(rectF, getStartingDegree(), getProgressAngle(), false, anglePaint);

    }

    public int getStartingDegree() {
        return startingDegree;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        // Values above max wrap, so with max 100 a value of 250 becomes 50; a value equal to max
        // stays, giving a full ring and "0". With max 0, any positive value makes the modulo throw
        // ArithmeticException.
        if (this.progress > max) {
            this.progress %= max;
        }
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    //角度
    private float getProgressAngle() {
        // The float cast keeps fractions, so 25 of 100 gives 90 degrees.
        return (float) getProgress() / max * 360;
    }
}
