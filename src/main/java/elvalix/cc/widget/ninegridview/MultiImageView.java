/*
 * Lays out up to nine square ImageViews as a grid and loads the given urls into them with Glide.
 * setList adds or removes child views to match the url count and triggers a layout. onMeasure and
 * onLayout both derive the column count and cell size from the current child count, so the grid
 * shape follows the number of children.
 */
package elvalix.cc.widget.ninegridview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of up to nine post pictures, loaded with Glide. One picture is shown alone at two thirds of
 * the width; four are shown 2x2; other counts fill rows of three. A tap reports the picture view
 * and its index to the OnItemClickListener.
 */
public class MultiImageView extends ViewGroup {
    private static final int MAX = 9;
    private List<String> imagesList = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    private final int gap;

    public MultiImageView(Context context) {
        this(context, null);
    }

    public MultiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = (int) (4 * context.getResources().getDisplayMetrics().density);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setList(List<String> lists) {
        imagesList = lists == null ? new ArrayList<String>() : lists;
        // Urls past the ninth are not shown.
        int n = Math.min(imagesList.size(), MAX);
        // Extra views are removed from the end, so each remaining view keeps its index and the
        // position captured in its click listener stays correct.
        while (getChildCount() > n) {
            removeViewAt(getChildCount() - 1);
        }
        for (int i = 0; i < n; i++) {
            ImageView iv;
            if (i < getChildCount()) {
                iv = (ImageView) getChildAt(i);
            } else {
                iv = new ImageView(getContext());
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                iv.setBackgroundColor(Color.parseColor("#F0F0F0"));
                final int position = i;
                iv.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick(v, position);
                        }
                    }
                });
                addView(iv);
            }
            // Existing views are reused and reloaded with the new url.
            Glide.with(getContext()).load(imagesList.get(i)).centerCrop().into(iv);
        }
        requestLayout();
    }

    private int columns() {
        int n = getChildCount();
        // Four pictures use two columns so they form a square; a single picture uses one column.
        return n == 1 ? 1 : n == 4 ? 2 : 3;
    }

    private int cellSize(int width) {
        // A single picture takes two thirds of the width; otherwise each cell is a third of the
        // width after two gaps, so a 2x2 grid spans only two cells of that size. With width 300
        // and gap 4, cells are (300-8)/3 = 97.
        return getChildCount() == 1 ? width * 2 / 3 : (width - 2 * gap) / 3;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int n = getChildCount();
        int cell = cellSize(width - getPaddingLeft() - getPaddingRight());
        int rows = (n + columns() - 1) / columns();
        int spec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < n; i++) {
            getChildAt(i).measure(spec, spec);
        }
        // Height is the rows of cells plus the gaps between them: five pictures make two rows,
        // 2*97+4 = 198 plus padding; no pictures gives height 0.
        setMeasuredDimension(width, n == 0 ? 0 : rows * cell + (rows - 1) * gap + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = cellSize(r - l - getPaddingLeft() - getPaddingRight());
        for (int i = 0; i < getChildCount(); i++) {
            // Cells are placed row by row, left to right.
            int x = getPaddingLeft() + (i % columns()) * (cell + gap);
            int y = getPaddingTop() + (i / columns()) * (cell + gap);
            getChildAt(i).layout(x, y, x + cell, y + cell);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
