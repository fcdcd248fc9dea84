/*
 * Lists the group orders requested with status "1" from /hosa/c/user/group/orders for the user id
 * stored under ID. It uses the same adapter and no-data notice setup as the other two order
 * fragments. initData creates the notice view and adapter and makes the first request, and every
 * later visible transition requests again. No adapter callback is registered here, so this page
 * has no QR sign-in path.
 */
package elvalix.cc.fragment.mine.yuyue;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.okhttp.Request;

import elvalix.cc.R;
import elvalix.cc.fragment.BaseFragment;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;
import elvalix.cc.offline.adapter.TuanCaoYYAllAdapter;
import elvalix.cc.offline.entity.TuanCaoYYListBean;
import elvalix.cc.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class BgcOrderJxzFragment extends BaseFragment {

    private ArrayList<String> lists = new ArrayList<>();
    @BindView(R.id.lv_underway)
    ListView lvUnderWay;

    private TuanCaoYYAllAdapter adapter;
    private View noticeView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tuancao_yuyue_underway, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData() {
        // The notice is inflated with no parent and given full-size layout params. It is then
        // added to lvUnderWay's parent and set as the empty view, so the ListView shows it
        // whenever the adapter has no rows.
        noticeView = LayoutInflater.from(mContext).inflate(R.layout.view_bg_nitice_no_data, null);
        noticeView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ((TextView) noticeView.findViewById(R.id.tv)).setText("暂无团操预约数据");
        ((ViewGroup) lvUnderWay.getParent()).addView(noticeView);
        lvUnderWay.setEmptyView(noticeView);
        adapter = new TuanCaoYYAllAdapter(mContext);
        lvUnderWay.setAdapter(adapter);
        getTuanCaoUnderWayList();
    }

    /**
     * Opens the progress dialog that both callbacks close; on error the adapter keeps its previous
     * rows.
     */
    private void getTuanCaoUnderWayList() {
        showProgressDialog("");
        ArrayList<MyHttpRequestVo.Param> pairs = new ArrayList<>();
        pairs.add(new MyHttpRequestVo.Param("elvalixUserId", readConfigString("ID")));
        pairs.add(new MyHttpRequestVo.Param("status", "1"));
        pairs.add(new MyHttpRequestVo.Param("flag", readConfigString("CLUB_FLAG")));
        MyHttpRequestVo myHttpRequestVo = new MyHttpRequestVo();
        myHttpRequestVo.url = "/hosa/c/user/group/orders";
        myHttpRequestVo.params = pairs;
        myHttpRequestVo.aClass = TuanCaoYYListBean.class;
        getDataFromYiYunServer(1, myHttpRequestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                closeProgressDialog();
            }

            @Override
            public void onResponse(Object entity) {
                closeProgressDialog();
                TuanCaoYYListBean tuanCaoYYListBean = (TuanCaoYYListBean) entity;
                List<TuanCaoYYListBean.DataBean> dataBeanList = tuanCaoYYListBean.getData();
                // A null or empty response clears earlier rows so the empty notice can show.
                if (dataBeanList == null) {
                    dataBeanList = new ArrayList<>();
                }
                // Each response replaces all rows rather than appending to them.
                adapter.setData(dataBeanList);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void setListener() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the page becomes visible the list is requested again, in addition to the
        // request from initData.
        if (isVisibleToUser) {
            getTuanCaoUnderWayList();
            LogUtil.e("dev", "看见你了22");
        }
    }
}
