/*
 * Shows the points rules layout under a back-icon title bar. Tapping the right title closes the
 * screen, and no other listeners are set.
 */
package elvalix.cc.activity.mine;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;

public class JiFenRuleActivity extends BaseActivity {

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_jifen_rule);
    }

    @Override
    protected void initData() {
        setTitleBarView(null, R.drawable.ic_black_back, "积分规则", null, null);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void rightTitleClick() {
        finish();
    }
}
