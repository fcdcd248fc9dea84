/*
 * Shows a full-screen popup with one recommended topic image loaded by Glide, plus a close button.
 * A tap on the image can open a web page. Only the first entry of the TopicData is used for the
 * image path, redirect type and url. Every dismissal resets the activity window's alpha to 1,
 * which undoes any dimming the caller applied through backgroundAlpha.
 */
package elvalix.cc.popupwindow;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.bumptech.glide.Glide;

import elvalix.cc.R;
import elvalix.cc.activity.LoadH5Activity;
import elvalix.cc.entity.TopicData;
import elvalix.cc.utils.CommonUtil;
import elvalix.cc.widget.RoundImageView;

public class RecommendPopupWindow extends PopupWindow implements View.OnClickListener {

    private Activity activity;   // 上下文
    private View showView;  // 布局
    private TopicData bean = null;

    /**
     * 构造函数
     */
    public RecommendPopupWindow(Activity activity, TopicData bean) {

        // bean must hold at least one data entry, because the constructor and the click handler
        // all read get(0).
        this.bean = bean;
        this.activity = activity;

        showView = LayoutInflater.from(activity).inflate(R.layout.layout_recommend_topic, null);
        ImageView iv_content = (RoundImageView) showView.findViewById(R.id.iv_cardImg);
        ImageView iv_close = (ImageView) showView.findViewById(R.id.iv_close);

        // If the image fails to load, the big_image_loding drawable is shown instead.
        Glide.with(activity).load(bean.getData().get(0).getPath()).error(R.drawable.big_image_loding).into(iv_content);
        iv_close.setOnClickListener(this);
        iv_content.setOnClickListener(this);

        this.setContentView(showView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setTouchable(true);
        // Touches outside the content do not close the popup; the close icon and the image
        // redirect are the ways out offered here.
        this.setOutsideTouchable(false);
        this.setAnimationStyle(R.style.PopupAnimation);
        // Colour 0 is fully transparent, so the popup adds no backdrop of its own.
        ColorDrawable dw = new ColorDrawable(0);  // 设置弹出框的背景
        this.setBackgroundDrawable(dw);


        // Restoring alpha here covers every way the popup can close, including the image redirect.
        this.setOnDismissListener(new OnDismissListener() {
            public void onDismiss() {
                backgroundAlpha(1f);
            }

        });
    }

    /**
     * 显示popupWindow
     *
     * @param parent
     */
    public void show(View parent) {
        try {
            this.showAtLocation(parent, Gravity.CENTER, 0, 0);
        } catch (Exception e) {
            // If showing fails, the window alpha goes back to 1 so the activity is not left dimmed
            // with no popup on it.
            e.printStackTrace();
            backgroundAlpha(1f);
        }

    }


    /**
     * 设置背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // This changes the alpha of the whole activity window, not of the popup.
        WindowManager.LayoutParams lp = activity.getWindow()
                .getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        activity.getWindow().setAttributes(lp);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;

            case R.id.iv_cardImg:
                // With no network the tap is ignored and the popup stays open.
                if (CommonUtil.isNetworkAvailable(activity) == 0) {
                    return;
                }

                // Only redirect type 1 opens the url in LoadH5Activity; any other type leaves the
                // popup open and does nothing.
                if (bean.getData().get(0).getRedirecttype() == 1) {
                    dismiss();
                    Intent intent = new Intent(activity, LoadH5Activity.class);
                    intent.putExtra("url", bean.getData().get(0).getUrl());
                    activity.startActivity(intent);
                }

                break;
        }
    }
}
