/*
 * Shows a grid of coaches handed over by the caller and opens a coach's detail page on tap.
 * initData reads the serialized coach list and a flag from the launching Intent and gives the list
 * to the grid's adapter. The click handler reads that same list by position to forward the tapped
 * coach's id, together with the flag, to CoachDetailActivity.
 */
package elvalix.cc.offline.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.offline.activity.detail.CoachDetailActivity;
import elvalix.cc.offline.adapter.VenueCoachListAdapter;
import elvalix.cc.offline.entity.HotCoachBean;
import elvalix.cc.widget.MyGridView;

import java.util.ArrayList;

public class CoachListActivity extends BaseActivity {
    @BindView(R.id.course_list)
    MyGridView mCourseListView;

    /**
     * Filled from the "data" extra and indexed by click position, so it must hold the same items
     * in the same order as the adapter.
     */
    private ArrayList<HotCoachBean.DataBean> courseLis;
    private String flag;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_course_list);
        setTitleBarView(null, R.drawable.ic_black_back, "全部教练", null, null);
    }

    @Override
    protected void initData() {
        // Unchecked cast: the caller must put an ArrayList of HotCoachBean.DataBean under "data".
        courseLis = (ArrayList<HotCoachBean.DataBean>) getIntent().getSerializableExtra("data");
        flag = getIntent().getStringExtra("flag");
        VenueCoachListAdapter adapter = new VenueCoachListAdapter(this, courseLis);
        mCourseListView.setAdapter(adapter);
    }

    @Override
    protected void setListener() {
        mCourseListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent coachDeyailIntent = new Intent(CoachListActivity.this, CoachDetailActivity.class);
                // Appending "" turns the id into its string form, so the detail page receives it
                // as a String extra.
                coachDeyailIntent.putExtra("coachId", courseLis.get(position).getId() + "");
                coachDeyailIntent.putExtra("flag", flag);
                // Started for a result under request code 200.
                startActivityForResult(coachDeyailIntent, 200);
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }
}
