/*
 * Lists the training courses of one category, whose name and id arrive in the intent, and opens a
 * training plan for a tapped course. initData sets the title from name, attaches a
 * TrainTypeListAdapter over the shared list and requests the courses for the id. setListener
 * registers the item click on listdapter, which initData creates, so it needs initData to run
 * first. The title bar's right button opens a search screen.
 */
package elvalix.cc.activity.train;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.AnimationUtils;

import butterknife.BindView;

import com.squareup.okhttp.Request;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.activity.SearchActivity;
import elvalix.cc.adapter.SlimmingListAdapter;
import elvalix.cc.adapter.TrainTypeListAdapter;
import elvalix.cc.entity.TrainTypeListBean;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程列表
 */

public class MianTrainListActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private TrainTypeListAdapter listdapter;
    /**
     * Shared with the adapter; it is cleared and refilled in place so the adapter keeps reading
     * the same instance.
     */
    private List<TrainTypeListBean.DataBean> list = new ArrayList<>();

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_train_list);
    }

    @Override
    protected void initData() {
        String name = getIntent().getStringExtra("name");
        String id = getIntent().getStringExtra("id");
        setTitleBarView(null, R.drawable.ic_black_back, name, R.drawable.serch, null);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.scale_alpha));
        listdapter = new TrainTypeListAdapter(list, mContext);
        recyclerView.setAdapter(listdapter);
        getTrainDetailListData(id);
    }

    private void getTrainDetailListData(String id) {
        showProgressDialog("正在加载");
        MyHttpRequestVo vo = new MyHttpRequestVo();
        vo.url = "/api/v43/actrcmd/trainitemPageList";
        vo.aClass = TrainTypeListBean.class;
        vo.params.add(new MyHttpRequestVo.Param("actrcmdId", id));
        // The progress dialog opened above is closed in both the error and the response callback.
        getDataFromServerCache(1, vo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                closeProgressDialog();
            }

            @Override
            public void onResponse(Object o) {
                closeProgressDialog();
                TrainTypeListBean listBean = (TrainTypeListBean) o;
                // Only a result of 1 with at least one course replaces the list; otherwise the
                // previous rows stay, and the adapter is refreshed either way.
                if (listBean.getResult() == 1 && listBean.getData().size() > 0) {
                    list.clear();
                    list.addAll(listBean.getData());
                }
                listdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void setListener() {
        listdapter.setOnItemClickListener(new SlimmingListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(mContext, TrainPlanActivity.class);
                // position indexes list directly, and trainId and courseName are both taken from
                // that same entry.
                intent.putExtra("trainId", list.get(position).getId());
                intent.putExtra("courseName",list.get(position).getName());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void rightTitleClick() {
        super.rightTitleClick();
        Intent intent = new Intent(this, SearchActivity.class);
        intent.putExtra("ISSTATE", true);
        startActivity(intent);
    }
}
