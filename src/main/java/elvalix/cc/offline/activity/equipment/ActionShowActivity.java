/*
 * Shows the action demonstration layout under a back-arrow title bar and toasts the integer "code"
 * extra from the launching intent; the right title action opens HistoryRecordActivity.
 */
package elvalix.cc.offline.activity.equipment;

import android.view.View;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;

public class ActionShowActivity extends BaseActivity {

    @Override
    protected void loadViewLayout() {

        setContentView(R.layout.activity_equipment_actionshow);

        setTitleBarView(null,R.drawable.ic_black_back,"动作演示",null,null);

    }

    @Override
    protected void initData() {
        // Falls back to -1 when the launching intent carries no "code" extra.
        int code =this.getIntent().getIntExtra("code",-1);
        showToast("code"+code);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void rightTitleClick() {
       forward(HistoryRecordActivity.class);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        v.getId();

    }
}
