/*
 * Shows a full-screen guide overlay over an Activity that closes when its content is tapped. show
 * writes the IS_DISPLAYED_GUIDE flag through NoClearSharedPrefer before the overlay appears, so
 * the flag is set as soon as show is called, not when the guide is closed. The window alpha is set
 * to 1 both on show and on dismiss, so the guide never dims the activity behind it.
 */
package elvalix.cc.popupwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import elvalix.cc.R;
import elvalix.cc.utils.NoClearSharedPrefer;

public class GuidePopupWindow extends PopupWindow {

    private Activity context;

    public GuidePopupWindow(final Activity context) {
        // Uses the no-argument PopupWindow constructor; the activity is used for inflating, for
        // the preference store and for the window alpha.
        super();
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.pop_main_guide, null);
        setContentView(view);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(false);
        setAnimationStyle(R.style.PopupAnimation);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        setBackgroundDrawable(dw);
        // 关闭时恢复背景透明度
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });

        // A tap anywhere on the inflated root closes the guide, because outside touches are turned
        // off.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


    }

    /**
     * 在屏幕中央显示引导页，并记录引导已显示
     */
    public void show(View view) {
        NoClearSharedPrefer.getInstance(context).writeConfig("IS_DISPLAYED_GUIDE", true);
        showAtLocation(view, Gravity.CENTER, 0, 0);
        backgroundAlpha(1f);


    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        context.getWindow().setAttributes(lp);
    }

}
