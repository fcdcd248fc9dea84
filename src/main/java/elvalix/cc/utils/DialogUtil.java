/*
 * Builds dialogs entirely in code, so no layout resource is needed. One method returns a progress
 * dialog that the caller shows and dismisses. The others build an AlertDialog, show it at once,
 * and hand the button click to the caller's listener.
 */
package elvalix.cc.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The loading dialog and the plain message dialogs shared by the screens.
 */
public class DialogUtil {

    /**
     * Returns the dialog without showing it; the caller must call show() and later dismiss()
     * itself.
     */
    public static Dialog createLoadingDialog(Context context, String message, boolean cancelable) {
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        // Padding is in raw pixels, not dp, so the spacing looks smaller on denser screens.
        layout.setPadding(40, 30, 40, 30);
        layout.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText(message);
        text.setPadding(30, 0, 0, 0);
        layout.addView(text);
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        dialog.setCancelable(cancelable);
        // Touching outside never closes it; if cancelable is true, only the back key can.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    public static void showInfoDialog(Context context, String message, DialogInterface.OnClickListener onClickListener) {
        // Uses the default title "提示" and the button text "确定".
        showInfoDialog(context, message, "提示", "确定", onClickListener);
    }

    public static void showInfoDialog(Context context, String message, String title, String button,
                                      DialogInterface.OnClickListener onClickListener) {
        new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(button, onClickListener).show();
    }

    /** Tells the member that the venue entry went through; the button runs the listener. */
    public static void showEnterSuccessDialog(Context context, final View.OnClickListener onClickListener) {
        // Cannot be cancelled, so the button is the only way out and the listener always runs when
        // it closes.
        new AlertDialog.Builder(context).setMessage("入场成功").setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Passes a null view, so the listener must not rely on its argument.
                        onClickListener.onClick(null);
                    }
                }).show();
    }
}
