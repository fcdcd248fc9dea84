// Stand-in for SuperDialog (com.mylhyl.superdialog): a small working replacement written from the app's calls.
package com.mylhyl.superdialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.FragmentActivity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** A bottom dialog: an optional title, a column of items and a negative button. Built and shown by {@link Builder#build()}. */
public class SuperDialog extends Dialog {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnClickNegativeListener {
        void onClick(View view);
    }

    private SuperDialog(FragmentActivity activity) {
        super(activity);
    }

    public static class Builder {
        private final FragmentActivity activity;
        private int itemsBottomMargin;
        private String title;
        private int titleColor = Color.BLACK;
        private int titleSize = 40;
        private boolean canceledOnTouchOutside = true;
        private List<String> items = new ArrayList<>();
        private int itemColor = Color.BLACK;
        private int itemSize = 50;
        private OnItemClickListener itemClickListener;
        private String negativeText;
        private int negativeColor = Color.BLACK;
        private OnClickNegativeListener negativeListener;

        public Builder(FragmentActivity activity) {
            this.activity = activity;
        }

        /** In pixels. */
        public Builder setItemsBottomMargin(int margin) {
            itemsBottomMargin = margin;
            return this;
        }

        /** The size is in pixels. */
        public Builder setTitle(String title, int color, int size) {
            this.title = title;
            titleColor = color;
            titleSize = size;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            canceledOnTouchOutside = cancel;
            return this;
        }

        /** The size is in pixels. */
        public Builder setItems(List<String> items, int color, int size, OnItemClickListener listener) {
            this.items = new ArrayList<>(items);
            itemColor = color;
            itemSize = size;
            itemClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, int color, OnClickNegativeListener listener) {
            negativeText = text;
            negativeColor = color;
            negativeListener = listener;
            return this;
        }

        /** Builds the dialog and shows it. */
        public SuperDialog build() {
            // The library builds a DialogFragment and shows it through the activity's fragment
            // manager. This stub shows a plain Dialog, which is not recreated after a
            // configuration change.
            final SuperDialog dialog = new SuperDialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            float density = activity.getResources().getDisplayMetrics().density;
            int pad = (int) (14 * density);
            LinearLayout root = new LinearLayout(activity);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.WHITE);
            if (title != null) {
                root.addView(label(title, titleColor, titleSize, pad));
            }
            for (int i = 0; i < items.size(); i++) {
                final int position = i;
                TextView item = label(items.get(i), itemColor, itemSize, pad);
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(position);
                        }
                    }
                });
                root.addView(item);
            }
            if (negativeText != null) {
                TextView negative = label(negativeText, negativeColor, itemSize, pad);
                negative.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        if (negativeListener != null) {
                            negativeListener.onClick(v);
                        }
                    }
                });
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.topMargin = itemsBottomMargin;
                root.addView(negative, params);
            }
            dialog.setContentView(root);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            dialog.show();
            return dialog;
        }

        private TextView label(String text, int color, int size, int pad) {
            TextView view = new TextView(activity);
            view.setText(text);
            view.setTextColor(color);
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            view.setGravity(Gravity.CENTER);
            view.setPadding(pad, pad, pad, pad);
            return view;
        }
    }
}
