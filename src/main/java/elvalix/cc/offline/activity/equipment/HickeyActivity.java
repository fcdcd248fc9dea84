/*
 * Shows the static venue equipment page under the title 场馆器械, with a back icon and no data loading
 * or listeners.
 */
package elvalix.cc.offline.activity.equipment;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;

public class HickeyActivity extends BaseActivity{
    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_equipment_venuehickey);
        setTitleBarView(null, R.drawable.ic_black_back, "场馆器械", null, null);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {

    }

}
