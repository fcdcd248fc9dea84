/*
 * Shows the stored-value card screen: it sets the layout and a title bar with a back icon, and
 * both initData and setListener do nothing.
 */
package elvalix.cc.offline.activity;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;

/**
 * 我的储值卡界面
 */
public class StorageCardActivity extends BaseActivity {

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_storage_card);
        setTitleBarView(null, R.drawable.ic_black_back, "我的储值卡", null, null);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {

    }
}
