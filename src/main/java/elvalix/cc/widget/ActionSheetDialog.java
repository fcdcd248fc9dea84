/*
 * Builds the sheet's views in code. builder() creates the dialog, the item container and the
 * cancel row, and it must run before any other method because they all use dialog or items. Each
 * addSheetItem call appends a row whose listener receives the number fixed when it was added. Any
 * click, on an item or on cancel, dismisses the dialog.
 */
package elvalix.cc.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * iOS-style action sheet: a bottom dialog with one row per added item and a cancel row below.
 * Use: new ActionSheetDialog(ctx).builder().addSheetItem(...).show(). A click closes the sheet and
 * passes the row's 1-based index to its listener.
 */
public class ActionSheetDialog {
    private final Context context;
    private Dialog dialog;
    /**
     * Rounded white container; addSheetItem adds both rows and dividers here.
     */
    private LinearLayout items;
    /**
     * Number of items added so far; it decides whether a divider is needed and gives the next
     * row's index.
     */
    private int count;
    /**
     * Read once in the constructor and used by dp() for every size.
     */
    private final float density;

    public ActionSheetDialog(Context context) {
        this.context = context;
        density = context.getResources().getDisplayMetrics().density;
    }

    public ActionSheetDialog builder() {
        // 8 dp is used both as the outer padding and as the gap above the cancel row.
        int pad = dp(8);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        items = new LinearLayout(context);
        items.setOrientation(LinearLayout.VERTICAL);
        // Each view gets its own drawable from block(), because one drawable set on two views
        // would share its state.
        items.setBackgroundDrawable(block());
        root.addView(items);
        TextView cancel = row("取消", Color.parseColor("#037BFF"));
        cancel.getPaint().setFakeBoldText(true);
        cancel.setBackgroundDrawable(block());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(45));
        lp.topMargin = pad;
        root.addView(cancel, lp);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses only; no item listener is called for cancel.
                dialog.dismiss();
            }
        });

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        // A transparent window background lets the rounded white blocks show without the default
        // dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.LEFT | Gravity.BOTTOM);
        // Stretches the window to full screen width, with height following the content.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public ActionSheetDialog addSheetItem(String strItem, SheetItemColor color, final OnSheetItemClickListener listener) {
        // Adds a 1 px divider before every row except the first, so dividers sit only between
        // items.
        if (count > 0) {
            View line = new View(context);
            line.setBackgroundColor(Color.parseColor("#DDDDDD"));
            items.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        // A null color falls back to blue; the enum's name field holds the hex string that
        // parseColor reads.
        TextView row = row(strItem, Color.parseColor(color == null ? SheetItemColor.Blue.name : color.name));
        // Pre-increment makes the first item 1, the second 2, and so on; the value is copied into
        // a final local so each listener keeps its own number.
        final int index = ++count;
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The listener runs before the dismiss, while the dialog is still showing.
                    listener.onClick(index);
                }
                dialog.dismiss();
            }
        });
        items.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(45)));
        return this;
    }

    public void show() {
        dialog.show();
    }

    private TextView row(String text, int color) {
        TextView tv = new TextView(context);
        tv.setText(text);
        // The size is in sp, because setTextSize(float) uses scaled pixels by default.
        tv.setTextSize(18);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    private GradientDrawable block() {
        GradientDrawable d = new GradientDrawable();
        d.setColor(Color.WHITE);
        d.setCornerRadius(dp(10));
        return d;
    }

    private int dp(float v) {
        // Rounds to the nearest pixel: 45 dp at density 2.75 is 123.75, plus 0.5 gives 124.25,
        // stored as 124.
        return (int) (v * density + 0.5f);
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    public enum SheetItemColor {
        Blue("#037BFF"), Red("#FD4A2E");

        /**
         * A hex color string, not a display name.
         */
        final String name;

        SheetItemColor(String name) {
            this.name = name;
        }
    }
}
