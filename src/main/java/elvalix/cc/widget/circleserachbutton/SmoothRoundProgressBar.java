/*
 * Draws a 100-degree arc that a ValueAnimator spins once every 1.2 s for as long as the view is
 * attached. The animator writes angle and invalidates the view, and onDraw reads angle back.
 * Attaching starts the spin and detaching cancels it.
 */
package elvalix.cc.widget.circleserachbutton;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Round scanning indicator: an arc that keeps turning round the view while it is attached.
 * CircleSearchView calls onAttachedToWindow/onDetachedFromWindow itself to start and stop it.
 */
public class SmoothRoundProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private ValueAnimator animator;
    private float angle;

    public SmoothRoundProgressBar(Context context) {
        this(context, null);
    }

    public SmoothRoundProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmoothRoundProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
        paint.setColor(Color.parseColor("#FF5533"));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The animator is created once and kept, so repeated attaches reuse it.
        if (animator == null) {
            animator = ValueAnimator.ofFloat(0, 360);
            animator.setDuration(1200);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    angle = (Float) animation.getAnimatedValue();
                    invalidate();
                }
            });
        }
        // A second attach while it is running does not restart it from 0; after a cancel,
        // isStarted is false again, so a reattach starts it anew.
        if (!animator.isStarted()) {
            animator.start();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        if (animator != null) {
            // Stops the per-frame invalidate calls while the view is off the window.
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for a 40 dp square unless the parent's spec dictates otherwise.
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The oval is inset by the full stroke width so the rounded stroke is not clipped at the
        // view's edges.
        float half = paint.getStrokeWidth();
        oval.set(half, half, getWidth() - half, getHeight() - half);
        // drawArc measures from three o'clock, so subtracting 90 starts the arc at the top when
        // angle is 0.
        canvas.drawArc(oval, angle - 90, 100, false, paint);
    }
}
