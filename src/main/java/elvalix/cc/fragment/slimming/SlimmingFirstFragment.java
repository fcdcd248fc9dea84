/*
 * Shows one tab's list of training items in a RecyclerView with swipe-to-refresh and endless
 * scrolling. The tab comes from the "data" argument. initData sets up the list and requests page
 * 1. A swipe resets pageNo to 1 and reaching the list end increments it; both call
 * getItemDetailDate, which fetches 20 items for the current pageNo. Page 1 responses replace the
 * shared data list, later pages append to it, and the adapter is notified. A tap opens the detail
 * screen with the item's id and icon.
 */
package elvalix.cc.fragment.slimming;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.okhttp.Request;

import elvalix.cc.R;
import elvalix.cc.activity.slimming.SlimmingDetailActivity;
import elvalix.cc.adapter.SlimmingListAdapter;
import elvalix.cc.callback.EndLessOnScrollListener;
import elvalix.cc.entity.SlimmingListBean;
import elvalix.cc.entity.SlimmingTabBean;
import elvalix.cc.fragment.BaseFragment;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;

import java.util.ArrayList;
import java.util.List;

public class SlimmingFirstFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;
    private SlimmingTabBean.DataBean tabId;
    /**
     * Created once and given to the adapter; it is changed only in the response handler and is
     * indexed directly by click position.
     */
    private List<SlimmingListBean.DataBean> data = new ArrayList<>();
    private SlimmingListAdapter slimmingListAdapter;
    /**
     * Read when the request is built, so callers set it before calling getItemDetailDate.
     */
    private int pageNo = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_slimming_first, container, false);
        ButterKnife.bind(this, view);
        // Needs a Serializable under "data" in the arguments; if the fragment has no arguments
        // bundle, this throws NullPointerException.
        tabId = (SlimmingTabBean.DataBean) getArguments().getSerializable("data");
        return view;
    }

    @Override
    protected void initData() {
        srl.setColorSchemeResources(
                R.color.black,
                android.R.color.holo_red_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.scale_alpha));
        slimmingListAdapter = new SlimmingListAdapter(data, mContext);
        recyclerView.setAdapter(slimmingListAdapter);
        // The first load runs with pageNo still at 1, so it replaces any rows in data.
        getItemDetailDate();
    }

    public void getItemDetailDate() {
        MyHttpRequestVo myHttpRequestVo = new MyHttpRequestVo();
        myHttpRequestVo.params.add(new MyHttpRequestVo.Param("actrcmdId", tabId.getId()));
        myHttpRequestVo.params.add(new MyHttpRequestVo.Param("pageNo", pageNo + ""));
        myHttpRequestVo.params.add(new MyHttpRequestVo.Param("pageSize", "20"));
        myHttpRequestVo.url = "/api/v43/actrcmd/trainitemPageList";
        myHttpRequestVo.aClass = SlimmingListBean.class;
        getDataFromServer(1, myHttpRequestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                // pageNo is not moved back here, so the next onLoadMore asks for the page after
                // the one that failed.
                srl.setRefreshing(false);
            }

            @Override
            public void onResponse(Object response) {
                SlimmingListBean slimmingListBean = (SlimmingListBean) response;
                srl.setRefreshing(false);
                // An empty response leaves the list as it is, even for page 1, so a refresh that
                // returns nothing keeps the old rows on screen.
                if (slimmingListBean.getData() != null && slimmingListBean.getData().size() > 0) {
                    if (pageNo == 1) {
                        data.clear();
                    }
                    data.addAll(slimmingListBean.getData());
                    slimmingListAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void setListener() {
        super.setListener();
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                getItemDetailDate();
            }
        });
        // Uses the LinearLayoutManager and the adapter set up in initData, so initData must run
        // before setListener.
        recyclerView.addOnScrollListener(new EndLessOnScrollListener((LinearLayoutManager) recyclerView.getLayoutManager()) {
            @Override
            public void onLoadMore(int currentPage) {
                // Advancing pageNo first makes getItemDetailDate request the next page, and the
                // response appends to the list because pageNo is above 1.
                pageNo++;
                getItemDetailDate();
            }
        });
        slimmingListAdapter.setOnItemClickListener(new SlimmingListAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(mContext, SlimmingDetailActivity.class);
                // There is no header offset; position maps straight into data.
                intent.putExtra("id", data.get(position).getId());
                intent.putExtra("img", data.get(position).getIcon());
                startActivity(intent);
            }
        });
    }
}
