// Stand-in for HeartLayout (tyrantgit.widget): a small working replacement written from the app's calls.
package tyrantgit.widget;

import android.content.Context;
import android.graphics.Path;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.Random;

/**
 * Each {@link #addHeart(int)} adds a heart at the bottom centre that floats up, drifts sideways and fades out,
 * moved a step every 40 ms by this view's handler (not an animator: Robolectric's looper runs an animator to
 * its end at once, and so never stops while the live screens keep adding hearts).
 */
public class HeartLayout extends FrameLayout {

    private static final long DURATION = 2500;
    private static final long FRAME = 40;
    private final Random random = new Random();
    private final int heartSize;

    public HeartLayout(Context context) {
        this(context, null);
    }

    /**
     * Reads no layout attributes, where the library takes the start point and animation length
     * from XML.
     */
    public HeartLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        heartSize = (int) (28 * getResources().getDisplayMetrics().density);
    }

    public void addHeart(int color) {
        final ImageView heart = new ImageView(getContext());
        ShapeDrawable drawable = new ShapeDrawable(new PathShape(heartPath(), 100, 100));
        drawable.getPaint().setColor(color);
        drawable.setIntrinsicWidth(heartSize);
        drawable.setIntrinsicHeight(heartSize);
        heart.setImageDrawable(drawable);
        addView(heart, new LayoutParams(heartSize, heartSize, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        final float rise = Math.max(getHeight() - heartSize, heartSize * 4);
        // Hearts move in a straight line here, unlike the library's random curved paths.
        final float drift = (random.nextFloat() - 0.5f) * Math.max(getWidth() / 2f, heartSize * 2);
        final long start = SystemClock.uptimeMillis();
        post(new Runnable() {
            @Override
            public void run() {
                float f = Math.min(1f, (SystemClock.uptimeMillis() - start) / (float) DURATION);
                heart.setTranslationY(-rise * f);
                heart.setTranslationX(drift * f);
                heart.setAlpha(1f - f);
                if (f < 1f) {
                    postDelayed(this, FRAME);
                } else {
                    removeView(heart);
                }
            }
        });
    }

    /** A heart in a 100 x 100 box. */
    private static Path heartPath() {
        Path path = new Path();
        path.moveTo(50, 95);
        path.cubicTo(10, 65, 0, 40, 10, 20);
        path.cubicTo(20, 2, 45, 5, 50, 25);
        path.cubicTo(55, 5, 80, 2, 90, 20);
        path.cubicTo(100, 40, 90, 65, 50, 95);
        path.close();
        return path;
    }
}
