/*
 * Shows one training chapter's sections sorted under their group headers in an expandable list.
 * initData reads the chapter entity and trainId from the launching intent and builds one
 * ParentData per group. It then files each section under the group whose name matches and adds
 * times × duration to that group's total before setting the adapter and expanding every group.
 * Group taps are swallowed so groups stay open. A child tap finds that section's index in the flat
 * section list and opens TrainDetailChapterActivity with the whole list. Back and the title's left
 * button set result code 100.
 */
package elvalix.cc.activity.train;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.BindView;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.entity.ParentData;
import elvalix.cc.entity.TrainDetailChapterListEntity;
import elvalix.cc.offline.adapter.TrainGroupListAdapter;

import java.util.ArrayList;

/**
 * @Description: 训练组分组列表展示
 */
public class TrainGroupListActivity extends BaseActivity {
    @BindView(R.id.elv_train_group_list)
    ExpandableListView elv_train_group_list;
    private ArrayList<ParentData> list = new ArrayList();
    private TrainGroupListAdapter adapter;
    private TrainDetailChapterListEntity.TrainChapterItemEntity info;
    private String trainId;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_train_group_list);
    }

    @Override
    protected void initData() {
        trainId=getIntent().getStringExtra("trainId");
        elv_train_group_list.setGroupIndicator(null);
        // The "data" extra is required: without it info is null and the title line below throws.
        info = (TrainDetailChapterListEntity.TrainChapterItemEntity) getIntent().getSerializableExtra("data");
        setTitleBarView(null, R.drawable.ic_black_back, info.name, null, null);
        // Groups appear in the same order as grouplist.
        for (int i = 0; i < info.grouplist.size(); i++) {
            ParentData parentData = new ParentData(info.grouplist.get(i));
            list.add(parentData);
        }
        for (int i = 0; i < info.trainitemsectionlist.size(); i++) {
            for (int j = 0; j < list.size(); j++) {
                // A section whose groupname matches no group is never shown. If two groups share a
                // name, the section is added to both and counted in both totals.
                if (info.trainitemsectionlist.get(i).groupname.equals(list.get(j).name)) {
                    list.get(j).list.add(info.trainitemsectionlist.get(i));
                    // times and duration arrive as strings, and a non-numeric value throws
                    // NumberFormatException. Example: times "3" and duration "40" add 120 to that
                    // group's time.
                    int time = Integer.parseInt(info.trainitemsectionlist.get(i).fllowTrain.times);
                    int duration = Integer.parseInt(info.trainitemsectionlist.get(i).fllowTrain.duration);
                    list.get(j).time += time * duration;
                }
            }
        }
        adapter = new TrainGroupListAdapter(list, mContext);
        elv_train_group_list.setAdapter(adapter);
        //默认将分组展开
        int count = elv_train_group_list.getCount();
        for (int i = 0; i < count; i++) {
            elv_train_group_list.expandGroup(i);
        }
    }

    @Override
    protected void setListener() {
        elv_train_group_list.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Consuming the click keeps the list from collapsing the group.
                return true;//true: 表示点击无效
            }
        });
        elv_train_group_list.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                //查询点击的item在哪个position
                int itemPosition=0;
                // The match is by name and stops at the first hit. If no name matches,
                // itemPosition stays 0 and the first section is opened.
                for (int i = 0; i < info.trainitemsectionlist.size(); i++) {
                    if(info.trainitemsectionlist.get(i).name.equals(list.get(groupPosition).list.get(childPosition).name)){
                        itemPosition=i;
                        break;
                    }
                }
                Intent intent = new Intent(mContext, TrainDetailChapterActivity.class);
                intent.putExtra("position", itemPosition);
                // The full flat section list is sent, so "position" indexes that list, not the
                // tapped group.
                intent.putExtra("data", info.trainitemsectionlist);
                intent.putExtra("trainId",trainId);
                startActivityForResult(intent, 100);
                overridePendingTransition(R.anim.actionsheet_dialog_in, R.anim.actionsheet_dialog_out);
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.re_title_left:
                // Uses the same result code as the back-key path, so the caller sees either exit
                // the same way.
                setResult(100);
                break;
        }
    }

    @Override
    protected void rightTitleClick() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode== KeyEvent.KEYCODE_BACK){
            // finish() runs before super.onKeyDown, which still receives the back key.
            setResult(100);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
