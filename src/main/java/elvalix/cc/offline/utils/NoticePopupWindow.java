/*
 * Shows a full-screen popup, inflated from pop_notice_bind_card, on a transparent background.
 * Tapping anywhere on its content dismisses it. Calling show writes IS_DISPLAYED_GUIDE as true
 * into NoClearSharedPrefer before displaying the popup centred over the parent.
 */
package elvalix.cc.offline.utils;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import elvalix.cc.R;
import elvalix.cc.utils.NoClearSharedPrefer;

public class NoticePopupWindow extends PopupWindow {
    private Activity context;

    public NoticePopupWindow(final Activity context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.pop_notice_bind_card, null);
        this.setContentView(view);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体可获取焦点
        this.setFocusable(true);

// 设置触摸到范围外边界是否取消弹出窗体
        this.setTouchable(true);
        // The popup fills the whole screen, so closing it depends on the click listener on its
        // content view rather than on touches outside it.
        this.setOutsideTouchable(false);
// 设置弹出窗口的动画效果
        this.setAnimationStyle(R.style.PopupAnimation);
        // 实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable(0x00000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);

        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Sets the host activity window back to full opacity whenever the popup closes.
                backgroundAlpha(1f);
            }
        });

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    public void show(View parent) {
        //  标记为已显示
        NoClearSharedPrefer.getInstance(context).writeConfig("IS_DISPLAYED_GUIDE", true);
        this.showAtLocation(parent, Gravity.CENTER, 0, 0); //设置layout在PopupWindow中显示的位置
        // The alpha is set to 1, so the activity behind the popup is not dimmed while it is
        // showing.
        backgroundAlpha(1f);
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // The alpha applies to the whole activity window. A value of 0.0 makes it fully
        // transparent and 1.0 makes it opaque.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        context.getWindow().setAttributes(lp);
    }
}
