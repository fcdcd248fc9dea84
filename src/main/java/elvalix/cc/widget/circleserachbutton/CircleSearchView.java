/*
 * Toggles a circular search button between two looks: a centre label with a ring, or the same
 * label with a spinning progress bar. The layout is inflated once by every constructor. Each call
 * to setProgressBarState then flips the `state` flag and swaps the text shown on the next call, so
 * the first call shows the searching look. Callers only need to call that method repeatedly.
 */
package elvalix.cc.widget.circleserachbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import elvalix.cc.R;

/**
 * 环形的搜索按钮
 *
 */

public class CircleSearchView extends RelativeLayout {

    private TextView tv_center;
    private TextView tv_ring;
    private SmoothRoundProgressBar progress;//中间的扫描进度条
    /**
     * true until the first toggle; each setProgressBarState call inverts it.
     */
    private boolean state = true;//状态，搜素状态
    /**
     * Text shown on the next toggle, not the current one: it is written to tv_center and then
     * replaced.
     */
    private String content = "搜索中..";

    public CircleSearchView(Context context) {
        super(context);
        initView(context);
    }

    public CircleSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CircleSearchView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_searchbutton, this, true);
        tv_center = (TextView) this.findViewById(R.id.tv_center);
        tv_ring = (TextView) this.findViewById(R.id.tv_ring);
        progress = (SmoothRoundProgressBar) this.findViewById(R.id.progress);
    }

    /**
     * 设置进度条状态
     *
     * true标示正在搜索
     * false标示正在连接
     */
    public void setProgressBarState() {
        // Trace: on the first call state is true, so "搜索中.." is shown, the ring is hidden and the
        // progress bar is shown. On the second call "连接" is shown and the ring comes back.
        if (state) {
            tv_center.setText(content);
            tv_ring.setVisibility(GONE);
            progress.setVisibility(VISIBLE);
            // The progress bar's attach and detach hooks are called directly on each toggle,
            // paired with its visibility change.
            progress.onAttachedToWindow();
            state = false;
            content = "连接";
        } else {
            tv_center.setText(content);
            tv_ring.setVisibility(VISIBLE);
            progress.setVisibility(GONE);
            progress.onDetachedFromWindow();
            state = true;
            content = "搜索中..";
        }
        invalidate();
    }
}
