// Stand-in for CountdownView (cn.iwgang.countdownview): a small working replacement written from the app's calls.
package cn.iwgang.countdownview;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import java.util.Locale;

/** Shows the time left as HH:MM:SS, counting down once a second, and calls its end listener at zero. */
public class CountdownView extends TextView {

    public interface OnCountdownEndListener {
        void onEnd(CountdownView view);
    }

    private long endAt;
    private OnCountdownEndListener endListener;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long left = Math.max(0, endAt - SystemClock.uptimeMillis());
            show(left);
            if (left == 0) {
                if (endListener != null) {
                    endListener.onEnd(CountdownView.this);
                }
            } else {
                postDelayed(this, left % 1000 == 0 ? 1000 : left % 1000);
            }
        }
    };

    public CountdownView(Context context) {
        this(context, null);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        if (attrs == null) {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        }
        show(0);
    }

    public void setOnCountdownEndListener(OnCountdownEndListener listener) {
        endListener = listener;
    }

    /** Starts counting down from the given number of milliseconds. */
    public void start(long millis) {
        removeCallbacks(tick);
        endAt = SystemClock.uptimeMillis() + Math.max(0, millis);
        tick.run();
    }

    private void show(long millis) {
        long seconds = (millis + 999) / 1000;
        // Hours always show as HH:MM:SS here; the library chooses its shown fields from view
        // attributes.
        setText(String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
    }
}
