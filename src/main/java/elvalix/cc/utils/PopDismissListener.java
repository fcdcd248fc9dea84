/*
 * Restores an activity window to full opacity when a popup is dismissed, undoing dimming applied
 * earlier through backgroundAlpha with a value below 1. The listener keeps a reference to the
 * activity for as long as the popup holds the listener.
 */
package elvalix.cc.utils;

import android.view.WindowManager;
import android.widget.PopupWindow;

import elvalix.cc.activity.BaseActivity;

public class PopDismissListener<T extends BaseActivity> implements PopupWindow.OnDismissListener {
    private T activity;

    public PopDismissListener(T activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        backgroundAlpha(activity, 1f);
    }

    public void backgroundAlpha(T activity, float bgAlpha) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        activity.getWindow().setAttributes(lp);
    }
}
