package elvalix.cc.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/**
 * A ExpandableListView that measures to the full height of its items, so it can sit inside a scroll view.
 */
public class MyExpandabeListView extends ExpandableListView {

    public MyExpandabeListView(Context context) {
        super(context);
    }

    public MyExpandabeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyExpandabeListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
