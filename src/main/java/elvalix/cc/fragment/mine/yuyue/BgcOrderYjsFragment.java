/*
 * Shows the user's group-class bookings fetched with status "2" in a list, with a text notice when
 * the list has no rows. initData builds the notice, installs it as the list's empty view, sets the
 * adapter and starts the first fetch. The fetch sends the user id, status and club flag read from
 * config to the group-orders path. A successful response replaces the adapter's rows, and an error
 * only closes the progress dialog. Each time the page becomes visible to the user, the fetch runs
 * again.
 */
package elvalix.cc.fragment.mine.yuyue;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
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

/**
 * Description:团操已结束预约Fragment
 */
public class BgcOrderYjsFragment extends BaseFragment {

    @BindView(R.id.lv_over)
    ListView lvOver;

    @BindView(R.id.ll_over)
    RelativeLayout ll_over;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_tuancao_yuyue_over, container, false);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    protected void initData() {
        // The notice is inflated without a parent, so its layout params must be set explicitly
        // before it is added.
        noticeView = LayoutInflater.from(mContext).inflate(R.layout.view_bg_nitice_no_data, null);
        noticeView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        ((TextView) noticeView.findViewById(R.id.tv)).setText("暂无团操预约数据");
        ((ViewGroup) lvOver.getParent()).addView(noticeView);
        // ListView only toggles the empty view's visibility and does not add it to the layout,
        // which is why the notice is first attached to the list's parent.
        lvOver.setEmptyView(noticeView);
        adapter = new TuanCaoYYAllAdapter(mContext);
        lvOver.setAdapter(adapter);
        getTuanCaoOverList();
    }
    @Override
    protected void setListener() {
    }

    private View noticeView;
    private TuanCaoYYAllAdapter adapter;
    private List<TuanCaoYYListBean.DataBean> dataBeanList;
    private void getTuanCaoOverList(){
        // Both callbacks close this dialog. On an error the adapter keeps whatever rows it showed
        // before.
        showProgressDialog("");
        ArrayList<MyHttpRequestVo.Param> pairs = new ArrayList<>();
        pairs.add(new MyHttpRequestVo.Param("elvalixUserId", readConfigString("ID")));
        pairs.add(new MyHttpRequestVo.Param("status", "2"));
        pairs.add(new MyHttpRequestVo.Param("flag", readConfigString("CLUB_FLAG")));
        MyHttpRequestVo myHttpRequestVo = new MyHttpRequestVo();
        myHttpRequestVo.url = "/hosa/c/user/group/orders";
        myHttpRequestVo.params = pairs;
        myHttpRequestVo.aClass = TuanCaoYYListBean.class;
        getDataFromYiYunServer(1,
                myHttpRequestVo,
                new OkHttpClientManager.ResultCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        closeProgressDialog();
                    }
                    @Override
                    public void onResponse(Object object) {
                        closeProgressDialog();
                        TuanCaoYYListBean tuanCaoYYListBean = (TuanCaoYYListBean) object;
                        // The response list is handed straight to the adapter and also kept in
                        // dataBeanList. When it is empty, the list's empty view shows the notice.
                        dataBeanList = tuanCaoYYListBean.getData();
                        adapter.setData(dataBeanList);
                        adapter.notifyDataSetChanged();
                    }
                });
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This runs on every switch to visible, in addition to the fetch in initData. Paging back
        // to this tab therefore repeats the request and the dialog.
        if (isVisibleToUser) {
            getTuanCaoOverList();
            LogUtil.e("dev","看见你了33");
        }
    }
}
