/*
 * Shows the static equipment help page with a back icon and no right title action; it has no data
 * or listeners to set up.
 */
package elvalix.cc.offline.activity.equipment;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;

/**
 * 帮助
 */
public class HelpActivity extends BaseActivity {
    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_equipment_help);
        setTitleBarView(null, R.drawable.ic_black_back, "帮助", null, null);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void rightTitleClick() {

    }
}
