/*
 * Draws its own progress ring and play or pause icon instead of ProgressBar's drawable, because
 * onDraw does not call super. The max and progress values it inherits set the arc length, and
 * setStatus switches the icon and forces a redraw. The only state it adds is the status plus
 * reusable paint and geometry objects.
 */
package elvalix.cc.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Round play/pause button with a progress ring (setMax/setProgress from ProgressBar). Status
 * Starting draws the pause bars (training running); End draws the play triangle.
 */
public class ButtonCircleProgressBar extends ProgressBar {

    public enum Status {
        Starting, End
    }

    private Status status = Status.End;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final Path path = new Path();
    /**
     * Ring stroke width, 3 dp in pixels; it is also subtracted from the radius so the stroke stays
     * inside the view.
     */
    private final float ring;

    public ButtonCircleProgressBar(Context context) {
        this(context, null);
    }

    public ButtonCircleProgressBar(Context context, AttributeSet attrs) {
        // The horizontal style makes the bar determinate, so getProgress and getMax hold real
        // values.
        this(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    public ButtonCircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setIndeterminate(false);
        ring = 3 * context.getResources().getDisplayMetrics().density;
    }

    public void setStatus(Status status) {
        this.status = status;
        invalidate();
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 64 dp; resolveSize keeps an exact size given by the parent and shrinks to an
        // at-most limit.
        int size = (int) (64 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        float r = Math.min(cx, cy) - ring;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, cy, r, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ring);
        paint.setColor(Color.parseColor("#DDDDDD"));
        canvas.drawCircle(cx, cy, r, paint);
        paint.setColor(Color.parseColor("#FF5533"));
        oval.set(cx - r, cy - r, cx + r, cy + r);
        // Skips the arc when max is 0, which would otherwise divide by zero.
        if (getMax() > 0) {
            // Starts at 12 o'clock (-90 degrees) and sweeps clockwise: progress 25 of 100 gives 90
            // degrees.
            canvas.drawArc(oval, -90, 360f * getProgress() / getMax(), false, paint);
        }
        // The paint still holds the orange color, so the icon is drawn in the same color as the
        // arc.
        paint.setStyle(Paint.Style.FILL);
        // The icon's half-size is a third of the radius, so it scales with the view.
        float s = r / 3;
        if (status == Status.Starting) {
            // Two bars, each 2s/3 wide, with a 2s/3 gap between them centered on cx.
            canvas.drawRect(cx - s, cy - s, cx - s / 3, cy + s, paint);
            canvas.drawRect(cx + s / 3, cy - s, cx + s, cy + s, paint);
        } else {
            // The path is reused across draws, so it must be reset before the triangle is traced;
            // it points right, with its tip at cx + s.
            path.reset();
            path.moveTo(cx - s * 0.7f, cy - s);
            path.lineTo(cx + s, cy);
            path.lineTo(cx - s * 0.7f, cy + s);
            path.close();
            canvas.drawPath(path, paint);
        }
    }
}
