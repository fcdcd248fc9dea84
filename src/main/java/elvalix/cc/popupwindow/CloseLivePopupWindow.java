/*
 * Shows a full-screen, centered confirmation for closing a live session and reports the answer
 * through a ClickCloseLiveCallBack. The isShowClose flag passed at construction decides which of
 * two content blocks is visible, but both answer buttons are wired in either mode. show dims the
 * host window to 0.4 opacity and the dismiss listener restores full opacity. Each button dismisses
 * first and then calls the callback.
 */
package elvalix.cc.popupwindow;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.callback.ClickCloseLiveCallBack;

public class CloseLivePopupWindow extends PopupWindow implements View.OnClickListener {

    private BaseActivity mContext;
    private ImageView ivClose, ivComeOn;
    private LinearLayout llText, llClose;
    private ClickCloseLiveCallBack callBack;

    /**
     * @param isShowClose //如果true 显示关闭，false显示文字是否界面
     */
    public CloseLivePopupWindow(BaseActivity mContext, ClickCloseLiveCallBack callBack, boolean isShowClose) {
        super(mContext);
        this.mContext = mContext;
        this.callBack = callBack;
        View view = LayoutInflater.from(mContext).inflate(R.layout.popup_close_live, null);

        ivClose = (ImageView) view.findViewById(R.id.iv_guanbi);
        ivComeOn = (ImageView) view.findViewById(R.id.iv_jixu);
        llText = (LinearLayout) view.findViewById(R.id.llText);
        llClose = (LinearLayout) view.findViewById(R.id.llClose);

        // When isShowClose is true, llClose is shown and llText is hidden; when false, the
        // reverse. Only visibility changes, so the button ids and listeners are the same in both
        // modes.
        if (isShowClose) {
            llText.setVisibility(View.GONE);
            llClose.setVisibility(View.VISIBLE);

        } else {

            llText.setVisibility(View.VISIBLE);
            llClose.setVisibility(View.GONE);
        }

        setListener();
        setPopupWindow(view);

    }

    /**
     * Sets up a full-size, focusable window with a transparent background that ignores outside
     * touches. Its dismiss listener undoes the dimming that show applies.
     */
    private void setPopupWindow(View view) {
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

    }

    public void show(View view) {
        showAtLocation(view, Gravity.CENTER, 0, 0);
        backgroundAlpha(0.4f);
    }

    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        mContext.getWindow().setAttributes(lp);
    }


    private void setListener() {
        ivClose.setOnClickListener(this);
        ivComeOn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // iv_jixu leads to confirm and iv_guanbi leads to cancel. Both call dismiss before the
        // callback, so the dismiss listener has already restored full opacity when the callback
        // runs.
        switch (v.getId()) {
            case R.id.iv_jixu:
                dismiss();
                callBack.confirm();
                break;
            case R.id.iv_guanbi:
                dismiss();
                callBack.cancel();
                break;
        }
    }
}
