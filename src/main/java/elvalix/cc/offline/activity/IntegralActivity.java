/*
 * Shows the "my points" screen: it sets the layout and a title bar with a back icon, and loads no
 * data and sets no listeners.
 */
package elvalix.cc.offline.activity;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;

/**
 * 功能：我的积分
 */
public class IntegralActivity extends BaseActivity {

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_integral);
        setTitleBarView(null, R.drawable.ic_black_back, "我的积分", null, null);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {

    }
}
