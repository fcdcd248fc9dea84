/*
 * Full-screen popup that asks for a cancellation reason and reports it, with a code and an id,
 * through the callback. The caller shows it with initView, which stores the sign and id, clears
 * the text and centers the popup on the host's decor view. Yes reports only a non-empty reason,
 * and no dismisses.
 */
package elvalix.cc.popupwindow;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;

public class CancelCoursePopupWindow extends PopupWindow implements View.OnClickListener {

    private  BaseActivity context;
    private EditText et_text;

    /**
     * Codes passed to the callback: 1 when initView got sign 1, and 2 for any other sign.
     */
    private final int REFUSE_COACH = 1;
    private final int REFUSE_COURSE = 2;

    private CancelCourseCallBack cancelCourseCallBack;
    private int sign;
    private String id;

    public CancelCoursePopupWindow(BaseActivity context, CancelCourseCallBack cancelCourseCallBack){
        this.context = context;
        this.cancelCourseCallBack = cancelCourseCallBack;
        View view = LayoutInflater.from(context).inflate(R.layout.layout_cancle_course_pop,null);
        TextView tv_yes = (TextView) view.findViewById(R.id.tv_yes);
        TextView tv_no = (TextView) view.findViewById(R.id.tv_no);
        tv_no.setOnClickListener(this);
        tv_yes.setOnClickListener(this);
        this.et_text = (EditText) view.findViewById(R.id.et_cause);
        this.setFocusable(true);
        this.setTouchable(true);
        this.setContentView(view);
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        this.setOutsideTouchable(false);
    }

    /**
     * Can be called again on the same instance; each call replaces the sign and id and empties the
     * reason field before showing.
     */
    public void initView(int sign, String id){
        this.id = id;
        this.sign = sign;
        et_text.setText("");
        this.showAtLocation(context.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId()){
            case R.id.tv_yes:
                // An empty reason does nothing. With text, the callback gets REFUSE_COACH for sign
                // 1 and REFUSE_COURSE otherwise, so sign 0 or 3 gives 2. This branch does not
                // dismiss the popup.
                if (!TextUtils.isEmpty(et_text.getText().toString())){
                    this.cancelCourseCallBack.onCancleViewDismissCallBack(sign == 1 ? REFUSE_COACH : REFUSE_COURSE, id, et_text.getText().toString());

                }
                break;
            // Dismisses without calling the callback.
            case R.id.tv_no:
                this.dismiss();
                break;
            default:
                break;
        }
    }

    public interface CancelCourseCallBack{
        /**
         * 点击确认按钮且已填写原因时回调
         * @param sign 类型
         * @param id 对应ID
         * @param cause 取消原因
         */
        public void onCancleViewDismissCallBack(int sign,String id, String cause);
    }

}
