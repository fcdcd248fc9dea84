/*
 * Draws a scrollable grid of seat cells under a row of column titles, asking a SeatChecker whether
 * each cell exists, whether it is sold and what it reads, and turns taps and drags into selection
 * and scrolling. A GestureDetector built in the constructor handles both. Drags move
 * offsetX/offsetY, which onDraw applies as a canvas translation. Single taps are mapped back
 * through the same offsets and cell sizes to a row and column for clickSeat. Selection lives in
 * the selected list as "r,c" keys; onDraw reads them to colour cells, and clickSeat keeps them in
 * step with the checker's checked/unCheck callbacks.
 */
package elvalix.cc.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Seat (locker) map: a grid of rows x columns cells under a header naming each column. The
 * SeatChecker says which cells exist, which are taken (grey) and what each cell reads. Tapping a
 * free cell selects it (orange); at the setMaxSelected limit the oldest selection is dropped.
 * Selected seats are returned as "row,column" strings. A map larger than the view can be dragged.
 */
public class SeatTable extends View {
    /**
     * Free cells are drawn as grey outlines; sold cells are filled with SOLD and selected ones
     * with CHECKED.
     */
    private static final int FREE = Color.parseColor("#999999");
    private static final int SOLD = Color.parseColor("#DDDDDD");
    private static final int CHECKED = Color.parseColor("#FF5533");

    private int row, column;
    private int maxSelected = Integer.MAX_VALUE;
    private SeatChecker seatChecker;
    /**
     * Keys are kept in selection order, oldest first, so clickSeat can drop index 0 when the limit
     * is reached.
     */
    private final List<String> selected = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float cellW, cellH, gap, header;
    /**
     * Scroll position in pixels, kept between zero and the amount by which the content overhangs
     * the view.
     */
    private float offsetX, offsetY;
    private final GestureDetector detector;

    public SeatTable(Context context) {
        this(context, null);
    }

    public SeatTable(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SeatTable(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Sizes are given in dp and scaled by the screen density, so with density 2 a cell is 120
        // by 88 pixels.
        float d = context.getResources().getDisplayMetrics().density;
        cellW = 60 * d;
        cellH = 44 * d;
        gap = 8 * d;
        header = 30 * d;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(13 * d);
        paint.setStrokeWidth(d);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event makes onTouchEvent return true, so the view receives the
                // rest of the gesture.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // dx is the distance moved since the last event and is positive when the finger
                // moves left, so the content follows the finger; clamp stops it at the edges and
                // keeps it at zero when the content fits.
                offsetX = clamp(offsetX + dx, contentWidth() - getWidth());
                offsetY = clamp(offsetY + dy, contentHeight() - getHeight());
                // Keeps a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                invalidate();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Subtracting half a gap centres each hit area on its cell, so a tap in a gap goes
                // to the nearer cell: with density 1, x 70 gives (70-4)/68 = column 0 and x 72
                // gives column 1, while cell 1 is drawn from 76.
                int c = (int) ((e.getX() + offsetX - gap / 2) / (cellW + gap));
                int r = (int) ((e.getY() + offsetY - header - gap / 2) / (cellH + gap));
                // Taps on the header, or past the last row or column, are ignored.
                if (e.getY() + offsetY > header && c < column && r < row) {
                    clickSeat(r, c);
                }
                return true;
            }
        });
    }

    public void setData(int row, int column) {
        this.row = row;
        this.column = column;
        // A new grid drops the old selection and scroll position; the measured size depends on row
        // and column, hence the new layout pass.
        selected.clear();
        offsetX = offsetY = 0;
        requestLayout();
        invalidate();
    }

    public void setMaxSelected(int maxSelected) {
        this.maxSelected = maxSelected;
    }

    public void setSeatChecker(SeatChecker seatChecker) {
        this.seatChecker = seatChecker;
        invalidate();
    }

    /**
     * Returns a copy, in selection order, so callers cannot change the internal list.
     */
    public List<String> getSelectedSeat() {
        return new ArrayList<>(selected);
    }

    private void clickSeat(int r, int c) {
        // Missing or sold seats cannot be selected.
        if (seatChecker == null || !seatChecker.isValidSeat(r, c) || seatChecker.isSold(r, c)) {
            return;
        }
        String key = r + "," + c;
        // A second tap on a selected seat deselects it.
        if (selected.remove(key)) {
            seatChecker.unCheck(r, c);
        } else {
            // At the limit the oldest seat is dropped first: with max 2 and "0,1","2,3" selected,
            // tapping 1,1 unchecks 0,1 and leaves "2,3","1,1". Because of the isEmpty guard, a
            // limit of zero or less still keeps one seat.
            if (selected.size() >= maxSelected && !selected.isEmpty()) {
                String[] old = selected.remove(0).split(",");
                seatChecker.unCheck(Integer.parseInt(old[0]), Integer.parseInt(old[1]));
            }
            selected.add(key);
            seatChecker.checked(r, c);
        }
        invalidate();
    }

    private float contentWidth() {
        // A leading gap plus one cell and one gap per column; 10 columns at density 1 give 10*68+8
        // = 688 px.
        return column * (cellW + gap) + gap;
    }

    private float contentHeight() {
        return header + row * (cellH + gap) + gap;
    }

    private static float clamp(float v, float max) {
        // The upper bound is floored at zero, so a negative overhang pins the offset to 0.
        return Math.max(0, Math.min(v, Math.max(0, max)));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The full content size is requested; when the parent allows less, resolveSize caps it and
        // the rest is reached by dragging.
        setMeasuredDimension(resolveSize((int) contentWidth(), widthMeasureSpec),
                resolveSize((int) contentHeight(), heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return detector.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (seatChecker == null) {
            return;
        }
        canvas.save();
        // Everything below is drawn in content coordinates, shifted by the scroll offset.
        canvas.translate(-offsetX, -offsetY);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // fm.top is negative and fm.bottom positive, so adding half their negated sum to a centre
        // y puts the text's vertical middle on that y.
        float textDy = -(fm.top + fm.bottom) / 2;
        for (int c = 0; c < column; c++) {
            float left = gap + c * (cellW + gap);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.parseColor("#333333"));
            // The column title is drawn even when no cell in that column exists.
            canvas.drawText(text(seatChecker.column(c)), left + cellW / 2, header / 2 + textDy, paint);
            for (int r = 0; r < row; r++) {
                if (!seatChecker.isValidSeat(r, c)) {
                    continue;
                }
                float top = header + gap + r * (cellH + gap);
                rect.set(left, top, left + cellW, top + cellH);
                boolean checked = selected.contains(r + "," + c);
                boolean sold = seatChecker.isSold(r, c);
                // Selected and sold cells are filled and free cells get only an outline; where a
                // cell is both, the selection colour wins.
                paint.setStyle(checked || sold ? Paint.Style.FILL : Paint.Style.STROKE);
                paint.setColor(checked ? CHECKED : sold ? SOLD : FREE);
                canvas.drawRoundRect(rect, gap / 2, gap / 2, paint);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(checked ? Color.WHITE : sold ? FREE : Color.parseColor("#333333"));
                canvas.drawText(text(seatChecker.checkedSeatTxt(r, c)), rect.centerX(), rect.centerY() + textDy, paint);
            }
        }
        canvas.restore();
    }

    private static String text(String s) {
        return s == null ? "" : s;
    }

    public interface SeatChecker {
        boolean isValidSeat(int row, int column);

        boolean isSold(int row, int column);

        void checked(int row, int column);

        void unCheck(int row, int column);

        String checkedSeatTxt(int row, int column);

        String column(int position);
    }
}
