/*
 * Shows modal PopupWindows centred over a BaseActivity's decor view: a timed image popup, a
 * configurable two-button dialog, several fixed two-button variants and a timed image-and-text
 * popup. One shared instance holds all state, so each show call overwrites popupWindow, and the
 * variants that take them also overwrite onClickListener or delayedCallBack; the button handlers
 * and the Handler read those fields when they run. showView follows a builder flow: call
 * setContext and any setContent methods first, then showView reads those fields. The timed
 * variants post a delayed message that carries their popup, and the Handler dismisses it.
 */
package elvalix.cc.utils;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;

import java.util.List;

public class DialogUtils {

    /**
     * Created on the first getInstance call and then reused, so every instance field below is
     * shared by all callers and lives beyond any single dialog.
     */
    private static DialogUtils instance = null;
    /**
     * Read only by showView, for inflating, anchoring and dimming; setContext must be called
     * first, because LayoutInflater.from fails on a null context.
     */
    private BaseActivity context;
    /**
     * Text fields read by showView; they stay on the shared instance, so a later showView reuses
     * them unless a setter overwrites them.
     */
    private String textUp;
    private String textDown;
    private String textLeft;
    private String textRight;
    /**
     * Colour strings go to Color.parseColor, so they take forms such as "#FF0000", "#80FF0000" or
     * "red".
     */
    private String colorUp;
    private String colorDown;
    private String colorLeft;
    private String colorRight;

    /**
     * The Handler field is built together with the instance, so it binds to the Looper of the
     * thread that makes this first call.
     */
    public static DialogUtils getInstance() {
        if (instance == null) {
            instance = new DialogUtils();
        }
        return instance;
    }


    // Dialog Drawable Img Callback
    private DelayedCallBack delayedCallBack;
    /**
     * Run by the handler after showImgDialog or showV45Dialog, but only when that dialog's popup
     * is still the current popupWindow.
     */
    public interface DelayedCallBack {
        void delayedCallBack();
    }

    // OnClick callback
    private OnClickCallBack onClickCallBack;
    public interface OnClickCallBack{
        void onClickCallBack(int position, int code, List<String> deviceMac);
    }

    // onClick
    public OnClickListener onClickListener;
    /**
     * In the fixed variants, tv_quren triggers confirm and tv_quxiao triggers cancel, each after
     * the popup is dismissed.
     */
    public interface OnClickListener{
        void confirm();
        void cancel();
    }
    // The popupWindow
    public PopupWindow popupWindow;

    /**
     * Replaced by every show method except showView and set as that popup's dismiss listener; each
     * of those methods also passes 0.6f to its backgroundAlpha.
     */
    private PopDismissListener mPopDismissListener;

    /**
     * Zero means no image was set; showView then leaves iv_content as inflated.
     */
    private int imgId = 0;

    // Closes the timed dialogs and notifies the delayed callback
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ((PopupWindow) msg.obj).dismiss();
            // Every message dismisses its own popup first, so an older popup still closes on time;
            // only the callback is kept for the popup that is current.
            if (msg.obj != popupWindow) {
                return;
            }
            if (delayedCallBack != null) {
                delayedCallBack.delayedCallBack();
            }
        }
    };

    /**
     * Dialog with Img, closed after 3 seconds
     */
    public void showImgDialog(BaseActivity context, int imgId, DelayedCallBack delayedCallBack){
        // Replaces any callback from an earlier timed dialog.
        this.delayedCallBack = delayedCallBack;
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(imgId);
        // Focusable is passed to the constructor, so it is in place before the popup is shown; the
        // width fills the window and the height wraps the image.
        popupWindow = new PopupWindow(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Anchoring to the decor view with Gravity.CENTER and zero offsets centres the popup in
        // the activity window.
        popupWindow.showAtLocation(context.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        mPopDismissListener = new PopDismissListener(context);
        popupWindow.setOnDismissListener(mPopDismissListener);
        mPopDismissListener.backgroundAlpha(context, 0.6f);
        // The message's what value (3000) is ignored by handleMessage; only the 3000 ms delay
        // matters. The message carries this popup, and handleMessage skips the callback when
        // another popup has become current by then.
        handler.sendMessageDelayed(handler.obtainMessage(3000, popupWindow), 3000);
    }



    // set content Drawable img.
    public DialogUtils setContentImg(int id){
        // Each setter returns this so calls chain, e.g.
        // getInstance().setContext(act).setContentUp("Title", "#333333").setContentRight("OK",
        // null).showView(cb).
        this.imgId = id;
        return this;
    }
    // set UP contents.
    public DialogUtils setContentUp(String text, String textColor){
        // A null or empty text hides the upper line in showView; the colour is applied only when
        // the text is shown.
        this.textUp = text;
        this.colorUp = textColor;
        return this;
    }
    // set DOWN contents.
    public DialogUtils setContentDown(String text, String textColor){
        this.textDown = text;
        this.colorDown = textColor;
        return this;
    }
    // set LEFT contents.
    public DialogUtils setContentLeft(String text, String textColor){
        // Unlike the up and down lines, an empty text here keeps the button's inflated label
        // instead of hiding it.
        this.textLeft = text;
        this.colorLeft = textColor;
        return this;
    }
    // set RIGHT contents.
    public DialogUtils setContentRight(String text, String textColor){
        this.textRight = text;
        this.colorRight = textColor;
        return this;
    }
    // set context.
    public DialogUtils setContext(BaseActivity context){
        // Required before showView; the other show methods take their own context parameter and
        // ignore this field.
        this.context = context;
        return this;
    }
    // Dialog callback
    public interface ClickCallBack{
        /**
         * onLeftClick is fired by tv_quxiao and onRightClick by tv_quren, each after the popup is
         * dismissed.
         */
        void onLeftClick();
        void onRightClick();
    }

    /**
     * Dims the activity window itself to alpha 0.4 and restores 1.0 on dismiss, instead of going
     * through PopDismissListener.
     */
    public void showView(final ClickCallBack clickCallBack){
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_view, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_content);
        TextView tvUp = (TextView) view.findViewById(R.id.tv_content_up);
        TextView tvDown = (TextView) view.findViewById(R.id.tv_content_down);
        TextView tvRight = (TextView) view.findViewById(R.id.tv_quren);
        TextView tvLeft = (TextView) view.findViewById(R.id.tv_quxiao);

        // Once setContentImg has stored a non-zero id, it stays on the shared instance and is
        // applied again on every later showView.
        if (imgId != 0){
            imageView.setImageResource(imgId);
        }
        // TextUtils.isEmpty treats null and "" alike, so either one hides the line.
        if (!TextUtils.isEmpty(textUp)){
            tvUp.setText(textUp);
            tvUp.setVisibility(View.VISIBLE);
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, such
            // as "#12345", which would stop showView before the popup appears.
            if (!TextUtils.isEmpty(colorUp)){
                tvUp.setTextColor(Color.parseColor(colorUp));
            }
        }else{
            tvUp.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(textDown)){
            tvDown.setText(textDown);
            tvDown.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(colorDown)){
                tvDown.setTextColor(Color.parseColor(colorDown));
            }
        }else{
            tvDown.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(textLeft)){
            tvLeft.setText(textLeft);
        }
        // The colour is applied even when the text is empty, so a colour alone restyles the
        // inflated label.
        if (!TextUtils.isEmpty(colorLeft)){
            tvLeft.setTextColor(Color.parseColor(colorLeft));
        }

        if (!TextUtils.isEmpty(textRight)){
            tvRight.setText(textRight);
        }
        if (!TextUtils.isEmpty(colorRight)){
            tvRight.setTextColor(Color.parseColor(colorRight));
        }

        // Dismissal runs before the callback, so the dismiss listener has already restored the
        // window alpha when the caller reacts.
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                clickCallBack.onLeftClick();
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                clickCallBack.onRightClick();
            }
        });

        // 显示Dialog
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT );
        // 如果不设置PopupWindow的背景，无论是点击外部区域还是Back键都无法使PopupWindow消失
        ColorDrawable dw = new ColorDrawable( 0x00000000 );
        // 设置PopupWindow的背景
        popupWindow.setBackgroundDrawable(dw);
        // 设置PopupWindow弹出窗体可点击
        popupWindow.setTouchable(true);
        // 设置PopupWindow弹出窗体可聚焦
        popupWindow.setFocusable(true);
        // 设置PopupWindow弹出窗体外不可点击
        popupWindow.setOutsideTouchable( false);
        // Runs on any dismissal of this popup, by either button or any other path, and resets the
        // window to fully opaque.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = context.getWindow().getAttributes();
                lp.alpha = 1.0f;
                context.getWindow().setAttributes(lp);
            }
        });
        // 显示Dialog
        popupWindow.showAtLocation(context.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        // The dim is applied after showAtLocation. The anchor is the activity's decor view,
        // whose token comes from the activity window it is shown over.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        // Window alpha 0.4 leaves the activity window 40% opaque behind the popup, a stronger dim
        // than a value of 0.6 would give.
        lp.alpha = 0.4f;
        context.getWindow().setAttributes(lp);
    }



    /**
     * 继续下载/取消下载的dialog
     */
    public void showDownFileViewDialog(BaseActivity context, int imgId, String text_up, String text_down, final OnClickListener onClickListener){
        // Both button handlers read this shared field, not the parameter, so a later show call
        // changes which listener an already open dialog invokes.
        this.onClickListener = onClickListener;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_view, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_content);
        TextView tv_content_up = (TextView) view.findViewById(R.id.tv_content_up);
        TextView tv_content_down = (TextView) view.findViewById(R.id.tv_content_down);
        // imgId is passed to setImageResource directly, with none of the zero check that showView
        // makes.
        imageView.setImageResource(imgId);
        tv_content_up.setText(text_up);
        // A null text_down leaves the lower line as inflated, while any non-null string, even an
        // empty one, makes it visible.
        if (text_down != null){
            tv_content_down.setVisibility(View.VISIBLE);
            tv_content_down.setText(text_down);
        }
        TextView tv_quren = (TextView) view.findViewById(R.id.tv_quren);
        TextView tv_quxiao = (TextView) view.findViewById(R.id.tv_quxiao);
        // Both button labels are fixed here and override the layout's text.
        tv_quren.setText("继续下载");
        tv_quxiao.setText("取消下载");
        tv_quren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                DialogUtils.this.onClickListener.confirm();
            }
        });
        tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                DialogUtils.this.onClickListener.cancel();
            }
        });

        // 显示Dialog
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT );
        // MATCH_PARENT in both directions makes the popup cover the whole activity window.
        popupWindow.showAtLocation(context.getWindow().getDecorView(), Gravity.CENTER, 0, 0);

        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable( false);
        // The listener is built with this call's context, so the dismiss handling belongs to the
        // activity that opened this dialog.
        mPopDismissListener = new PopDismissListener(context);
        popupWindow.setOnDismissListener(mPopDismissListener);
        mPopDismissListener.backgroundAlpha(context, 0.6f);
    }

    /**
     * 下载全部
     */
    public void showTrainViewDialog(BaseActivity context, int imgId, String text_up, String text_down, final OnClickListener onClickListener){
        this.onClickListener = onClickListener;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_view, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_content);
        TextView tv_content_up = (TextView) view.findViewById(R.id.tv_content_up);
        TextView tv_content_down = (TextView) view.findViewById(R.id.tv_content_down);
        imageView.setImageResource(imgId);
        tv_content_up.setText(text_up);
        if (text_down != null){
            tv_content_down.setVisibility(View.VISIBLE);
            tv_content_down.setText(text_down);
        }
        TextView tv_quren = (TextView) view.findViewById(R.id.tv_quren);
        TextView tv_quxiao = (TextView) view.findViewById(R.id.tv_quxiao);
        // Only the confirm label is replaced; the cancel button keeps its inflated text.
        tv_quren.setText("下载全部");

        tv_quren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                DialogUtils.this.onClickListener.confirm();
            }
        });
        tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                DialogUtils.this.onClickListener.cancel();
            }
        });

        // 显示Dialog
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT );
        popupWindow.showAtLocation(context.getWindow().getDecorView(), Gravity.CENTER, 0, 0);

        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable( false);
        mPopDismissListener = new PopDismissListener(context);
        popupWindow.setOnDismissListener(mPopDismissListener);
        mPopDismissListener.backgroundAlpha(context, 0.6f);
    }

    /**
     * 带参数的dialog
     */
    public void showViewDialog(BaseActivity context, int imgId, String text_up, String text_down, final OnClickListener onClickListener){
        this.onClickListener = onClickListener;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_view, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_content);
        TextView tv_content_up = (TextView) view.findViewById(R.id.tv_content_up);
        TextView tv_content_down = (TextView) view.findViewById(R.id.tv_content_down);
        imageView.setImageResource(imgId);
        tv_content_up.setText(text_up);
        if (text_down != null){
            tv_content_down.setVisibility(View.VISIBLE);
            tv_content_down.setText(text_down);
        }
        // Neither label is set, so both buttons show the inflated layout's text.
        TextView tv_quren = (TextView) view.findViewById(R.id.tv_quren);
        TextView tv_quxiao = (TextView) view.findViewById(R.id.tv_quxiao);

        tv_quren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                DialogUtils.this.onClickListener.confirm();
            }
        });
        tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                DialogUtils.this.onClickListener.cancel();
            }
        });

        // 显示Dialog
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT );
        popupWindow.showAtLocation(context.getWindow().getDecorView(), Gravity.CENTER, 0, 0);

        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable( false);
        mPopDismissListener = new PopDismissListener(context);
        popupWindow.setOnDismissListener(mPopDismissListener);
        mPopDismissListener.backgroundAlpha(context, 0.6f);
    }
    /**
     * 带参数的dialog
     */
    public void showGuiZiViewDialog(BaseActivity context, int imgId, String text_down, final OnClickListener onClickListener){
        this.onClickListener = onClickListener;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_view, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_content);
        TextView tv_content_up = (TextView) view.findViewById(R.id.tv_content_up);
        TextView tv_content_down = (TextView) view.findViewById(R.id.tv_content_down);
        imageView.setImageResource(imgId);
        // There is no upper-text parameter; the upper line is set to an empty string and its
        // visibility is left as inflated.
        tv_content_up.setText("");
        if (text_down != null){
            tv_content_down.setVisibility(View.VISIBLE);
            tv_content_down.setText(text_down);
        }
        TextView tv_quren = (TextView) view.findViewById(R.id.tv_quren);
        TextView tv_quxiao = (TextView) view.findViewById(R.id.tv_quxiao);
        // Both labels are fixed; the confirm and cancel wiring matches the other fixed variants.
        tv_quren.setText("离开场馆");
        tv_quxiao.setText("中途离开");
        tv_quren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                DialogUtils.this.onClickListener.confirm();
            }
        });
        tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                DialogUtils.this.onClickListener.cancel();
            }
        });

        // 显示Dialog
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT );
        popupWindow.showAtLocation(context.getWindow().getDecorView(), Gravity.CENTER, 0, 0);

        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable( false);
        mPopDismissListener = new PopDismissListener(context);
        popupWindow.setOnDismissListener(mPopDismissListener);
        mPopDismissListener.backgroundAlpha(context, 0.6f);
    }


    /**
     * 带图片和上下文字的dialog，2秒后自动关闭
     */
    public void showV45Dialog(final BaseActivity mContext, int imgId, String upContent, String downContent, DelayedCallBack delayedCallBack) {
        // The callback fires only if this popup is still current when its 2000 ms timer runs.
        this.delayedCallBack = delayedCallBack;
        /**
         * 初始化佈局
         */
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_view_v45, null);
        // Uses dialog_view_v45, not dialog_view; a null upContent or downContent leaves that line
        // as inflated, and any non-null string makes it visible.
        ImageView iv_content = (ImageView) contentView.findViewById(R.id.iv_content);
        TextView tv_content_down = (TextView) contentView.findViewById(R.id.tv_content_down);
        TextView tv_content_up = (TextView) contentView.findViewById(R.id.tv_content_up);

        iv_content.setImageResource(imgId);

        if (downContent != null){
            tv_content_down.setVisibility(View.VISIBLE);
            tv_content_down.setText(downContent);
        }
        if (upContent != null){
            tv_content_up.setVisibility(View.VISIBLE);
            tv_content_up.setText(upContent);
        }

        /**
         * 设置Content
         */
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // WRAP_CONTENT in both directions, unlike the full-window button variants.
        popupWindow.showAtLocation(mContext.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        mPopDismissListener = new PopDismissListener(mContext);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable( false);
        popupWindow.setOnDismissListener(mPopDismissListener);
        mPopDismissListener.backgroundAlpha(mContext, 0.6f);
        // If the user closes the popup sooner, the message is still queued; when it arrives it
        // calls dismiss on the closed popup and, if that popup is still current, fires the
        // callback anyway.
        handler.sendMessageDelayed(handler.obtainMessage(3000, popupWindow), 2000);
    }


}
