/*
 * Shows a list of recommended courses passed in through the starting intent and opens the course
 * detail screen when a row is tapped. initData reads the serialized list, sets the title bar and
 * gives the list to the adapter. The click handler in setListener reads the same list field to
 * find the tapped course.
 */
package elvalix.cc.activity.slimming;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.adapter.RecommendListAdapter;
import elvalix.cc.entity.GetRecommendList;

import java.util.ArrayList;

public class ActivityRecommentList extends BaseActivity {

    private RecommendListAdapter adapter;
    @BindView(R.id.lv_my_train_list)
    ListView lv_my_train_list;
    private ArrayList<GetRecommendList.DataBean> list=new ArrayList<>();

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_train_list);
    }

    @Override
    protected void initData() {
        // 获取传过来的参数
        list = (ArrayList<GetRecommendList.DataBean>) getIntent().getSerializableExtra("list");

        setTitleBarView(null, R.drawable.ic_black_back, "相关课程", null, null);
        adapter = new RecommendListAdapter(mContext, list);
        lv_my_train_list.setAdapter(adapter);

    }

    @Override
    protected void setListener() {
        lv_my_train_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, SlimmingDetailActivity.class);
                // position indexes the same list the adapter was built with, so a tap on row 2
                // sends the id of list element 2 as the "id" extra.
                intent.putExtra("id", list.get(position).getId());
                startActivity(intent);
            }
        });

    }

    @Override
    protected void rightTitleClick() {

    }
}
