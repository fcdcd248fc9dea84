/*
 * Builds a confirmation popup in code: a vertical LinearLayout holding a grey title and two 50 dp
 * rows, delete and cancel, each a TextView made by item. show anchors the popup at the bottom of
 * the activity's decor view and dims the window to half alpha. The dismiss listener restores full
 * alpha, so every way of closing the popup, whether a button, an outside touch or back, undoes the
 * dimming.
 */
package elvalix.cc.popupwindow;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import elvalix.cc.R;

/**
 * Bottom sheet asking to confirm deleting an order. The delete button (id R.id.btn_delete) is
 * passed to the caller's listener; either button closes the menu.
 */
public class BottomMenu extends PopupWindow implements View.OnClickListener {
    private Activity mContext;
    private View.OnClickListener clickListener;

    public BottomMenu(Activity context, View.OnClickListener clickListener) {
        super(context);
        this.mContext = context;
        this.clickListener = clickListener;
        // density turns dp into pixels: at a density of 2, the 50 dp rows are 100 pixels tall and
        // the 8 dp gap is 16 pixels.
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.parseColor("#F2F2F2"));
        TextView title = item("确定删除该订单吗？", Color.GRAY, density);
        title.setTextSize(13);
        layout.addView(title);
        // item sets LinearLayout.LayoutParams, which the margin casts below rely on; the 1 dp top
        // margin lets the grey background show as a divider line.
        TextView delete = item("删除", Color.RED, density);
        // The id lets onClick tell delete from cancel, because both rows share this class as their
        // listener.
        delete.setId(R.id.btn_delete);
        ((LinearLayout.LayoutParams) delete.getLayoutParams()).topMargin = (int) density;
        delete.setOnClickListener(this);
        layout.addView(delete);
        TextView cancel = item("取消", Color.BLACK, density);
        ((LinearLayout.LayoutParams) cancel.getLayoutParams()).topMargin = (int) (8 * density);
        cancel.setOnClickListener(this);
        layout.addView(cancel);

        setContentView(layout);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.PopupAnimation);
        // A background drawable set together with outside-touchable lets a touch outside the popup
        // dismiss it.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    private TextView item(String text, int color, float density) {
        TextView view = new TextView(mContext);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(16);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.WHITE);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (50 * density)));
        return view;
    }

    /**
     * Shows the menu at the bottom of the activity and dims the window behind it.
     */
    public void show() {
        showAtLocation(mContext.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        backgroundAlpha(0.5f);
    }

    private void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        mContext.getWindow().setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        // dismiss runs before this check, so the dimming is already undone when the caller's
        // delete handling starts.
        if (v.getId() == R.id.btn_delete) {
            clickListener.onClick(v);
        }
    }
}
