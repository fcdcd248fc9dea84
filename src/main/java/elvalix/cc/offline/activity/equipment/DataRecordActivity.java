/*
 * Shows the data record layout under a back-arrow title bar; its only behavior is the right title
 * action, which opens HickeyHomeActivity.
 */
package elvalix.cc.offline.activity.equipment;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.offline.activity.HickeyHomeActivity;

public class DataRecordActivity extends BaseActivity {
	
	@Override
	protected void loadViewLayout() {
		
		setContentView(R.layout.activity_equipment_datarecord);
		
		setTitleBarView(null,R.drawable.ic_black_back,"数据记录",null,null);
		
	}

	@Override
	protected void initData() {

	}

	@Override
	protected void setListener() {
		
	}

	@Override
	protected void rightTitleClick() {
		forward(HickeyHomeActivity.class);
	}
	
}
