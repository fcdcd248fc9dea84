package elvalix.cc.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical, endlessly looping text picker. The centre item is large and dark, the items above and
 * below shrink and fade. Dragging moves the list; on release it snaps to the nearest item and
 * reports that item's text to the onSelectListener.
 */
public class PickerView extends View {
    private List<String> mDataList = new ArrayList<>();
    private int mCurrentSelected;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mMoveLen;
    private float mLastDownY;
    private ValueAnimator mAnimator;
    private onSelectListener mSelectListener;

    public PickerView(Context context) {
        this(context, null);
    }

    public PickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setColor(Color.parseColor("#333333"));
    }

    public void setOnSelectListener(onSelectListener listener) {
        mSelectListener = listener;
    }

    public void setData(List<String> datas) {
        mDataList = datas;
        mCurrentSelected = 0;
        invalidate();
    }

    /**
     * Shows the item at the given index in the centre without calling the listener.
     */
    public void setSelected(int selected) {
        if (mDataList.size() > 0) {
            mCurrentSelected = ((selected % mDataList.size()) + mDataList.size()) % mDataList.size();
        }
        mMoveLen = 0;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = (int) (150 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    private float maxTextSize() {
        return getHeight() / 5f;
    }

    private float spacing() {
        return maxTextSize() * 1.4f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = mDataList.size();
        if (n == 0) {
            return;
        }
        float spacing = spacing();
        for (int i = -3; i <= 3; i++) {
            float y = getHeight() / 2f + i * spacing + mMoveLen;
            float scale = Math.max(0, 1 - Math.abs(y - getHeight() / 2f) / (getHeight() / 2f));
            mPaint.setTextSize(maxTextSize() * (0.5f + 0.5f * scale));
            mPaint.setAlpha((int) (80 + 175 * scale));
            Paint.FontMetrics fm = mPaint.getFontMetrics();
            String text = mDataList.get(((mCurrentSelected + i) % n + n) % n);
            canvas.drawText(text, getWidth() / 2f, y - (fm.top + fm.bottom) / 2, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mDataList.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (mAnimator != null) {
                    mAnimator.cancel();
                }
                getParent().requestDisallowInterceptTouchEvent(true);
                mLastDownY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                mMoveLen += event.getY() - mLastDownY;
                mLastDownY = event.getY();
                float spacing = spacing();
                int n = mDataList.size();
                while (mMoveLen > spacing / 2) {
                    mCurrentSelected = (mCurrentSelected - 1 + n) % n;
                    mMoveLen -= spacing;
                }
                while (mMoveLen < -spacing / 2) {
                    mCurrentSelected = (mCurrentSelected + 1) % n;
                    mMoveLen += spacing;
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mAnimator = ValueAnimator.ofFloat(mMoveLen, 0);
                mAnimator.setDuration(150);
                mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        mMoveLen = (Float) animation.getAnimatedValue();
                        invalidate();
                    }
                });
                mAnimator.start();
                if (mSelectListener != null) {
                    mSelectListener.onSelect(mDataList.get(mCurrentSelected));
                }
                break;
        }
        return true;
    }

    public interface onSelectListener {
        void onSelect(String text);
    }
}
