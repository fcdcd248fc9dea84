/*
 * Shows a full-width drop-down under an anchor view with four radio choices for filtering live
 * courses. Picking one reports a numeric code from 0 to 3 plus a display label through
 * OnLiveSelectBack, then dismisses. The radio group keeps its checked state between shows of the
 * same instance, so the window reflects the last choice.
 */
package elvalix.cc.popupwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.callback.OnLiveSelectBack;

public class SelectLivePopupWindow extends PopupWindow implements RadioGroup.OnCheckedChangeListener {

    private Context context;
    private OnLiveSelectBack onLiveSelectBack;

    private RadioGroup rg_select;

    private RadioButton rb_all;

    private RadioButton rb_pay;

    private RadioButton rb_free;

    private RadioButton rb_play_back;

    public SelectLivePopupWindow(BaseActivity context, OnLiveSelectBack onLiveSelectBack) {
        super(context);
        this.context = context;
        this.onLiveSelectBack = onLiveSelectBack;
        View view = LayoutInflater.from(context).inflate(R.layout.pop_live_select, null);
        rg_select = (RadioGroup) view.findViewById(R.id.rg_select);
        rb_all = (RadioButton) view.findViewById(R.id.rb_all);
        rb_pay = (RadioButton) view.findViewById(R.id.rb_pay);
        rb_free = (RadioButton) view.findViewById(R.id.rb_free);
        rb_play_back = (RadioButton) view.findViewById(R.id.rb_play_back);
        // The default is checked before the listener is attached, so building the window does not
        // fire the callback.
        rb_all.setChecked(true);
        rg_select.setOnCheckedChangeListener(this);

        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public void show(View view) {
        showAsDropDown(view);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The group only reports real changes: tapping the already-checked button sends nothing
        // and leaves the window open, though an outside tap still closes it. Each case pairs its
        // button with a fixed code, e.g. rb_free gives code 2.
        switch (checkedId) {
            case R.id.rb_all:
                onLiveSelectBack.onSelect(0, "全部");
                dismiss();
                break;
            case R.id.rb_pay:
                onLiveSelectBack.onSelect(1, "付费课");
                dismiss();
                break;
            case R.id.rb_free:
                onLiveSelectBack.onSelect(2, "免费课");
                dismiss();
                break;
            case R.id.rb_play_back:
                onLiveSelectBack.onSelect(3, "回放课");
                dismiss();
                break;
        }
    }
}
