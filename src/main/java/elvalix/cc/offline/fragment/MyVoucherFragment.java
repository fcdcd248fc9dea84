/*
 * Shows the signed-in user's vouchers of one kind in a pull-to-refresh list. initData reads the
 * kind from the fragment arguments, wires the list to an adapter over mList and starts the first
 * load. getData posts the user id and kind to the voucher endpoint and, on reply, refills mList in
 * place and switches between the list and the no-data panel. A swipe calls getData again, so both
 * paths share mList, mAdapter and type.
 */
package elvalix.cc.offline.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.okhttp.Request;

import elvalix.cc.R;
import elvalix.cc.fragment.BaseFragment;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;
import elvalix.cc.offline.adapter.MyVocherChildAdapter;
import elvalix.cc.offline.entity.MyVoucherBean;
import elvalix.cc.offline.entity.OrderValueBean;
import elvalix.cc.offline.utils.MyDecoration;

import java.util.ArrayList;

/**
 * 名称：我的券列表
 */
public class MyVoucherFragment extends BaseFragment {
    @BindView(R.id.msr)
    SwipeRefreshLayout layout_swipe_refresh; //刷新
    @BindView(R.id.mlv)
    RecyclerView mRecyclerView; //数据列表
    @BindView(R.id.ll_noData)
    LinearLayout ll_noData; //没数据的时候展示
    private MyVocherChildAdapter mAdapter;
    private ArrayList<MyVoucherBean.DataBean> mList = new ArrayList<>();//列表数据
    /**
     * Set only by getTypeFromActivity; getData sends it as the type parameter, so it must be read
     * before the first request.
     */
    private String type; //券的种类

    public MyVoucherFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_voucher, container, false);
        ButterKnife.bind(this, view);
        // The swipe listener reaches mAdapter and type through getData, and both are set up in
        // initData.
        layout_swipe_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });
        return view;
    }

    /**
     * 从参数中获得券的种类
     */
    public void getTypeFromActivity() {
        // Requires arguments to have been set on the fragment, since a null from getArguments
        // would throw here; a missing type key leaves type null.
        type = getArguments().getString("type");
    }

    @Override
    protected void initData() {
        getTypeFromActivity();
        OrderValueBean orderValueBean = new OrderValueBean();
        orderValueBean.elvalixUserId = readConfigString("ID");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.addItemDecoration(new MyDecoration(0, 20, 0, 0));
        // The adapter is given mList itself, so the later clear and addAll in getData change what
        // it shows once it is notified.
        mAdapter = new MyVocherChildAdapter(getActivity(), mList,type,orderValueBean);
        mRecyclerView.setAdapter(mAdapter);
        getData();
    }

    /**
     * 获取列表数据
     */
    public void getData() {
        showProgressDialog("");
        ArrayList<MyHttpRequestVo.Param> params = new ArrayList<MyHttpRequestVo.Param>();
        params.add(new MyHttpRequestVo.Param("elvalixUserId", readConfigString("ID")));
        params.add(new MyHttpRequestVo.Param("type", type));
        MyHttpRequestVo myHttpRequestVo = new MyHttpRequestVo();
        myHttpRequestVo.url = "/hosa/c/new/chits";
        myHttpRequestVo.params = params;
        myHttpRequestVo.aClass = MyVoucherBean.class;
        getDataFromYiYunServer(1, myHttpRequestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                closeProgressDialog();
                layout_swipe_refresh.setRefreshing(false);
                // On failure the list keeps whatever it held before, so visibility follows the old
                // count: zero items hides the list and shows the no-data panel.
                mRecyclerView.setVisibility(mAdapter.getItemCount() == 0 ? View.GONE : View.VISIBLE);
                ll_noData.setVisibility(mAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onResponse(Object response) {
                closeProgressDialog();
                layout_swipe_refresh.setRefreshing(false);
                MyVoucherBean groupCourseBean = (MyVoucherBean) response;
                // The list is cleared before the null check, so a reply with no data empties the
                // screen: for example, three old vouchers and a null data field give a count of
                // zero and show the no-data panel.
                mList.clear();
                if (groupCourseBean != null && groupCourseBean.getData() != null) {
                    mList.addAll(groupCourseBean.getData());
                }
                mAdapter.notifyDataSetChanged();
                mRecyclerView.setVisibility(mAdapter.getItemCount() == 0 ? View.GONE : View.VISIBLE);
                ll_noData.setVisibility(mAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            }
        });
    }
}
