/*
 * Shows a bottom share popup with five targets, or shares straight to one platform, using the
 * Umeng share library. Both entry points copy the share data into static fields that callShare
 * then reads, so callShare needs one of them to have run first, and the latest call's data is what
 * gets shared. Results reach the ShareCallback with code 1 on success, 0 on error or missing app,
 * and -1 on cancel; success also records an analytics event. While the popup is open the activity
 * window is dimmed, and dismissal restores it.
 */
package elvalix.cc.utils;

import android.annotation.SuppressLint;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.callback.ShareCallback;

import java.util.HashMap;

/**
 * 分享Popwindow
 */
public class UMShareUtils extends PopupWindow {

    /**
     * These fields are static, shared by every popup and by the direct doShare, and read later by
     * callShare and the share listener.
     */
    private static UMShareAPI umShareAPI;
    private static  UMImage image;
    private static String url;
    private static String text;
    private static String title;
    private static LinearLayout weiXin;
    private static LinearLayout pengYouQuan;
    private static LinearLayout qq;
    private static LinearLayout qqZone;
    private static LinearLayout sina;
    private static ShareCallback callback;
    private static BaseActivity context;

    /**
     * Building an instance also shows it: the fields are stored, the layout inflated, and the
     * popup placed at the bottom of parent's window.
     */
    public UMShareUtils(View parent, UMImage shareImage, String shareUrl, String shareText, String shareTitle, final BaseActivity shareContext, ShareCallback shareCallback) {

        umShareAPI = UMShareAPI.get(shareContext);
        image = shareImage;
        url = shareUrl;
        text = shareText;
        title = shareTitle;
        context = shareContext;
        callback = shareCallback;

        View view = LayoutInflater.from(shareContext).inflate(R.layout.popupwindow_share, null);

        weiXin = (LinearLayout) view.findViewById(R.id.weiXin);
        pengYouQuan = (LinearLayout) view.findViewById(R.id.pengYouQuan);
        qq = (LinearLayout) view.findViewById(R.id.qq);
        qqZone = (LinearLayout) view.findViewById(R.id.qqZone);
        sina = (LinearLayout) view.findViewById(R.id.sina);
        // With url, title and text all empty the share is image-only, and the SINA option is
        // hidden.
        if ("".equals(shareUrl) && "".equals(shareTitle)&& "".equals(shareText))
            sina.setVisibility(View.GONE);


        weiXin.setOnClickListener(onClickListener);
        pengYouQuan.setOnClickListener(onClickListener);
        qq.setOnClickListener(onClickListener);
        qqZone.setOnClickListener(onClickListener);
        sina.setOnClickListener(onClickListener);

        // 设置弹出窗体的View
        this.setContentView(view);
        // 设置弹出窗体的宽
        this.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        this.setTouchable(true);
        // Together with focusable and the background set below, this lets a tap outside the popup
        // dismiss it.
        this.setOutsideTouchable(true);
        // 背景为白色
        ColorDrawable dw = new ColorDrawable(parent.getContext().getResources()
                .getColor(R.color.white));
        this.setBackgroundDrawable(dw);
        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.PopupAnimation);
        // 如果窗口还没有显示
        if (!this.isShowing()) {
            // 从底部居中显示popupwindow
            this.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
        // The activity window is dimmed to half alpha while open; the dismiss listener sets it
        // back to 1 however the popup closes.
        backgroundAlpha(0.5f);
        this.setOnDismissListener(new OnDismissListener() {
            // 关闭时恢复背景透明度
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }


    /**
     * The popup is dismissed before sharing, so the dim is lifted before the share screen appears.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            dismiss();
            switch (v.getId()) {
                case R.id.weiXin:
                    callShare(SHARE_MEDIA.WEIXIN);
                    break;
                case R.id.pengYouQuan:
                    callShare(SHARE_MEDIA.WEIXIN_CIRCLE);
                    break;
                case R.id.qq:
                    callShare(SHARE_MEDIA.QQ);
                    break;
                case R.id.qqZone:
                    // For an image-only share the QZONE target falls back to QQ.
                    if ("".equals(url) && "".equals(title) && "".equals(text)) {
                        callShare(SHARE_MEDIA.QQ);
                    } else
                        callShare(SHARE_MEDIA.QZONE);
                    break;
                case R.id.sina:
                    callShare(SHARE_MEDIA.SINA);
                    break;
            }

        }
    };


    /**
     * Popup entry point; the user picks the platform.
     */
    public static void doShare(View v, UMImage image, String url, String text, String title, BaseActivity context, ShareCallback shareCallback) {
        new UMShareUtils(v, image, url, text, title, context, shareCallback);
    }


    /**
     * Direct entry point: sets the same static fields the constructor sets, then shares without
     * showing the popup.
     */
    @SuppressLint("NewApi")
    public static void doShare(SHARE_MEDIA platform, UMImage shareImage, String shareUrl, String shareText, String shareTitle, final BaseActivity shareContext, ShareCallback shareCallback) {

        umShareAPI = UMShareAPI.get(shareContext);
        image = shareImage;
        url = shareUrl;
        text = shareText;
        title = shareTitle;
        context = shareContext;
        callback = shareCallback;

        callShare(platform);

    }


    /**
     * A single static listener serves every share and reads the current static title, text and
     * context when a result arrives.
     */
    private static UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {

            // Reports success as code 1, then logs a "ShareDetail" event with the title, text and
            // platform name.
            if (callback != null)
                callback.onResult(share_media, null, 1);

            HashMap<String, String> map = new HashMap<>();
            map.put("title",title);
            map.put("text",text);
            map.put("platform",share_media.toString());
            MobclickAgent.onEvent(context, "ShareDetail", map);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, final Throwable throwable) {
            // The toast is posted to the UI thread because this callback may arrive on another
            // thread; the callback then gets code 0 with the error.
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    context.showToast("分享失败");
                }
            });
            if (callback != null)
                callback.onResult(share_media, throwable, 0);
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

            // Cancel is reported as -1 with no error.
            if (callback != null)
                callback.onResult(share_media, null, -1);

        }
    };

    /**
     * Changes the alpha of the whole activity window, not just the popup.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().setAttributes(lp);
    }

    /**
     * Requires umShareAPI and context set by the constructor or the direct doShare; otherwise this
     * throws NullPointerException.
     */
    public static void callShare(SHARE_MEDIA platform) {

        // A missing client app gets a per-platform toast, but only for the five platforms listed,
        // and the callback gets code 0 without any share attempt.
        if (!umShareAPI.isInstall(context, platform)) {
            if (platform == SHARE_MEDIA.WEIXIN) {
                Toast.makeText(context, "未安装微信", Toast.LENGTH_SHORT).show();
            } else if (platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
                Toast.makeText(context, "未安装微信", Toast.LENGTH_SHORT).show();
            } else if (platform == SHARE_MEDIA.QQ) {
                Toast.makeText(context, "未安装QQ", Toast.LENGTH_SHORT).show();
            } else if (platform == SHARE_MEDIA.QZONE) {
                Toast.makeText(context, "未安装QQ空间", Toast.LENGTH_SHORT).show();
            } else if (platform == SHARE_MEDIA.SINA) {
                Toast.makeText(context, "未安装新浪微博", Toast.LENGTH_SHORT).show();
            }
            if (callback != null)
                callback.onResult(platform, null, 0);
        } else {
            ShareAction shareAction = new ShareAction(context);
            shareAction.setCallback(umShareListener);
            shareAction.setPlatform(platform);
            // If any of url, title or text is empty only the image is shared; for example a url
            // and title with empty text still send the image alone. When all three are set a web
            // link card is sent, with the image as its thumbnail.
            if ("".equals(url) || "".equals(title) || "".equals(text)) {
                shareAction.withMedia(image);
                shareAction.share();
            } else {
                UMWeb web = new UMWeb(url);
                web.setTitle(title);
                web.setThumb(image);
                web.setDescription(text);
                shareAction.withMedia(web);
                shareAction.share();
            }
        }

    }

}
