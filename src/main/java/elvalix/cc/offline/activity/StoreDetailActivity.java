/*
 * Shows a gym's details taken from the serializable "info" extra. Text views show its hours,
 * areas, equipment and other notes, and a non-interactive grid of tags shows its infrastructure.
 * initData first builds the tag list with one empty entry and attaches the adapter, then calls
 * DisplayDetail. DisplayDetail fills the texts and replaces the list with the comma-split
 * infrastructure string. When the extra is missing, nothing is filled in and the grid keeps its
 * single empty tag.
 */
package elvalix.cc.offline.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.offline.adapter.VenueDetailTagAdapter;
import elvalix.cc.offline.entity.StoreDetailBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StoreDetailActivity extends BaseActivity {

    @BindView(R.id.infrastructure_content)
    GridView mInfrastructureView;
    @BindView(R.id.time_content)
    TextView mTimeView;
    @BindView(R.id.aera_content)
    TextView mAeraView;
    @BindView(R.id.exercise_content)
    TextView mExerciseView;
    @BindView(R.id.aerobic_content)
    TextView mAerobicView;
    @BindView(R.id.anaerobic_content)
    TextView mAnaerobicView;
    @BindView(R.id.other_content)
    TextView mOtherView;

    /**
     * The adapter holds this same list, so it is changed in place and the adapter is then
     * notified.
     */
    private List<String> venueListData;
    private VenueDetailTagAdapter adapter;
    private StoreDetailBean.DataBean.GymInfoBean gymInfoBean;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_store_detail);
        setTitleBarView(null, R.drawable.ic_black_back, "场馆介绍", null, null);

    }

    @Override
    protected void initData() {
        gymInfoBean = (StoreDetailBean.DataBean.GymInfoBean) getIntent().getSerializableExtra("info");
        venueListData = new ArrayList<>();
        // A placeholder so the grid has one item before, or without, real data.
        venueListData.add("");
        adapter = new VenueDetailTagAdapter(this, venueListData, true);
        mInfrastructureView.setAdapter(adapter);
        DisplayDetail();
    }

    @Override
    protected void setListener() {
        // Disabling the grid turns off interaction with its tags.
        mInfrastructureView.setEnabled(false);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    private void DisplayDetail() {
        if (gymInfoBean != null) {
            mTimeView.setText(gymInfoBean.getOfficeHours() == null ? "" : gymInfoBean.getOfficeHours());
            // The unit is appended only when the value is present: "120" shows "120平米", and null
            // shows "".
            mAeraView.setText(gymInfoBean.getSiteArea() == null ? "" : gymInfoBean.getSiteArea() + "平米");
            mExerciseView.setText(gymInfoBean.getSportArea() == null ? "" : gymInfoBean.getSportArea());
            mAerobicView.setText(gymInfoBean.getAerobicInstrument() == null ? "" : gymInfoBean.getAerobicInstrument());
            mAnaerobicView.setText(gymInfoBean.getAnaerobicInstrument() == null ? "" : gymInfoBean.getAnaerobicInstrument());
            mOtherView.setText(gymInfoBean.getOther() == null ? "" : gymInfoBean.getOther());
            if (gymInfoBean.getInfrastructure() != null) {
                venueListData.clear();
                // The tags are split on commas without trimming. "a,b" gives two tags, "a, b"
                // keeps the space in " b", trailing empty pieces are dropped, and an empty string
                // gives a single empty tag.
                venueListData.addAll(Arrays.asList(gymInfoBean.getInfrastructure().split(",")));
                adapter.notifyDataSetChanged();
            }
        }
    }
}
