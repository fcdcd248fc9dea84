/*
 * Lists the actions of a training group passed in as JSON and shows the group's total duration.
 * Tapping an action opens ActionDetailActivity at that position, passing the train id and the
 * group re-encoded as JSON.
 */
package elvalix.cc.activity.train;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.adapter.ActionListAdapter;
import elvalix.cc.entity.TrainPlanDataBean;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

public class ActionListActivity extends BaseActivity {
    @BindView(R.id.tv_actionTime)
    TextView tv_actionTime;
    @BindView(R.id.lv_action)
    ListView lv_action;
    private TrainPlanDataBean.DataBean.GroupsBean groupsBeanX;
    private String courseName;
    private String trainId;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_action_list);
    }

    @Override
    protected void initData() {
        String groupsBeanS = getIntent().getStringExtra("groupsBeanX");
        groupsBeanX = new Gson().fromJson(groupsBeanS, TrainPlanDataBean.DataBean.GroupsBean.class);
        courseName = getIntent().getStringExtra("courseName");
        trainId = getIntent().getStringExtra("trainId");
        // Uses a fixed title when no course name is passed.
        setTitleBarView(null, R.drawable.ic_black_back, TextUtils.isEmpty(courseName) ? "训练动作" : courseName, null, null);
        // With no group or no actions, no adapter is set, so the list stays empty and no item
        // click can occur.
        if (groupsBeanX == null || groupsBeanX.getActions() == null || groupsBeanX.getActions().size() == 0) {
            return;
        } else {
            lv_action.setAdapter(new ActionListAdapter(ActionListActivity.this, groupsBeanX.getActions()));
            // Seconds become milliseconds formatted as minutes:seconds in UTC, so no local offset
            // shifts the value; 95 seconds gives 95000 ms and shows "01:35".
            SimpleDateFormat durationFormat = new SimpleDateFormat("mm:ss");
            durationFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            tv_actionTime.setText(durationFormat.format(Integer.valueOf(groupsBeanX.getSeconds() * 1000)));
        }
    }

    @Override
    protected void setListener() {
        lv_action.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(ActionListActivity.this, ActionDetailActivity.class);
                // This screen reads the id as "trainId" but passes it on under "id", the key
                // ActionDetailActivity reads.
                intent.putExtra("id", trainId);
                // The list position serves as the action index because the adapter is given the
                // group's action list in order.
                intent.putExtra("actionPosition", position);
                intent.putExtra("groupsBeanX", new Gson().toJson(groupsBeanX));
                startActivity(intent);
            }
        });
    }
}
