/*
 * Lists the group orders of the user id stored under ID and lets the user sign in to a course by
 * scanning a QR code. initData builds a no-data notice and the adapter, then loads the list from
 * /hosa/c/user/group/orders. The list loads again whenever the page becomes visible or the course
 * detail page returns code 200. The adapter's sign callback opens the scanner with request code
 * 100. onActivityResult passes the scanned text to scanSign, and a successful sign-in opens the
 * course detail page with request code 200.
 */
package elvalix.cc.fragment.mine.yuyue;

import android.content.Intent;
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
import elvalix.cc.activity.ScanningQRCodeActivity;
import elvalix.cc.entity.CommentBean;
import elvalix.cc.fragment.BaseFragment;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;
import elvalix.cc.macro.Macros;
import elvalix.cc.offline.activity.detail.GroupCourseDetailActivity;
import elvalix.cc.offline.adapter.TuanCaoYYAllAdapter;
import elvalix.cc.offline.entity.TuanCaoYYListBean;
import elvalix.cc.utils.DialogUtils;
import elvalix.cc.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class BgcOrderAllFragment extends BaseFragment {


    @BindView(R.id.lv_all)
    ListView lvAll;
    @BindView(R.id.ll_tuancao)
    LinearLayout llTuancao;

    private TuanCaoYYAllAdapter adapter;
    /**
     * Notice view shared by initData and the empty-result branch of the list request.
     */
    private View noticeView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tuancaoyy_all, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData() {
        // The notice is inflated with no parent, so it gets explicit full-size layout params. It
        // is then added beside lvAll in lvAll's parent and registered as the list's empty view,
        // which ListView shows while the adapter has no items.
        noticeView = LayoutInflater.from(mContext).inflate(R.layout.view_bg_nitice_no_data, null);
        noticeView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ((TextView) noticeView.findViewById(R.id.tv)).setText("暂无团操预约数据");
        ((ViewGroup) lvAll.getParent()).addView(noticeView);
        lvAll.setEmptyView(noticeView);
        // adapter is assigned only here, so setListener and the response handlers need initData to
        // have run first.
        adapter = new TuanCaoYYAllAdapter(mContext);
        lvAll.setAdapter(adapter);
        getTuanCaoAllList();
    }

    /**
     * Sends status empty here, while the other two order fragments call the same URL with "1" and
     * "0". The progress dialog opened here is closed in both callbacks.
     */
    private void getTuanCaoAllList() {
        showProgressDialog("");
        ArrayList<MyHttpRequestVo.Param> pairs = new ArrayList<>();
        pairs.add(new MyHttpRequestVo.Param("elvalixUserId", readConfigString("ID")));
        pairs.add(new MyHttpRequestVo.Param("status", ""));
        pairs.add(new MyHttpRequestVo.Param("flag", readConfigString("CLUB_FLAG")));
        MyHttpRequestVo myHttpRequestVo = new MyHttpRequestVo();
        myHttpRequestVo.url = "/hosa/c/user/group/orders";
        myHttpRequestVo.params = pairs;
        // aClass names the type the response is parsed into; onResponse casts to this same class.
        myHttpRequestVo.aClass = TuanCaoYYListBean.class;
        getDataFromYiYunServer(1, myHttpRequestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                closeProgressDialog();
                // On failure the list is hidden and the adapter keeps its previous rows.
                lvAll.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(Object entity) {
                closeProgressDialog();
                TuanCaoYYListBean tuanCaoYYListBean = (TuanCaoYYListBean) entity;
                List<TuanCaoYYListBean.DataBean> dataBeanList = tuanCaoYYListBean.getData();
                // An empty or null result clears the adapter's previous rows, hides the list and
                // shows the notice view.
                if (dataBeanList != null && dataBeanList.size() > 0) {
                    // Replaces the adapter's rows with this response's list; notifyDataSetChanged
                    // redraws the ListView.
                    adapter.setData(dataBeanList);
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.setData(new ArrayList<TuanCaoYYListBean.DataBean>());
                    adapter.notifyDataSetChanged();
                    lvAll.setVisibility(View.GONE);
                    noticeView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected void setListener() {
        // Request code 100 routes the scanner's result to the scanSign branch of onActivityResult.
        adapter.setOnClickListener(new TuanCaoYYAllAdapter.OnClickListener() {
            @Override
            public void onSignCallBack() {
                Intent intent = new Intent(getActivity(), ScanningQRCodeActivity.class);
                intent.putExtra("message", getString(R.string.club_scanning_message));
                startActivityForResult(intent, 100);
                mContext.overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refresh after returning from the group course detail page
        if (requestCode == 200
                && resultCode == 200) {
            getTuanCaoAllList();
        }
        // Request code 100 comes from the scanner launched in setListener; data is read only when
        // the result code is Macros.QR_RESULT_CODE.
        if (requestCode == 100 && resultCode == Macros.QR_RESULT_CODE) {
            scanSign(data.getStringExtra("QR_RESULT_CONTENT"));
        }
    }

    /**
     * 扫描硬件
     */
    private void scanHardWare(String content, String flag, String type) {
        ArrayList<MyHttpRequestVo.Param> pairs = new ArrayList<>();
        pairs.add(new MyHttpRequestVo.Param("elvalixUserId", readConfigString("ID")));
        pairs.add(new MyHttpRequestVo.Param("content", content));
        pairs.add(new MyHttpRequestVo.Param("flag", flag));
        MyHttpRequestVo myHttpRequestVo = new MyHttpRequestVo();
        myHttpRequestVo.url = "/hosa/c/smart/hardware/scan";
        myHttpRequestVo.params = pairs;
        myHttpRequestVo.aClass = CommentBean.class;
        getDataFromYiYunServer(1, myHttpRequestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(Object entity) {

            }
        });
    }

    /**
     * 扫描二维码签到
     */
    private void scanSign(final String content) {
        // Sends the scanned text and user id to /hosa/c/signIn. On result 1 a success image dialog
        // is shown, and its delayed callback opens the course detail page. Any other result shows
        // a toast, and a failed request does nothing.
        ArrayList<MyHttpRequestVo.Param> pairs = new ArrayList<>();
        pairs.add(new MyHttpRequestVo.Param("elvalixUserId", readConfigString("ID")));
        pairs.add(new MyHttpRequestVo.Param("content", content));
        MyHttpRequestVo myHttpRequestVo = new MyHttpRequestVo();
        myHttpRequestVo.url = "/hosa/c/signIn";
        myHttpRequestVo.params = pairs;
        myHttpRequestVo.aClass = CommentBean.class;
        getDataFromYiYunServer(1, myHttpRequestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(Object entity) {
                CommentBean commentBean = (CommentBean) entity;
                if (commentBean.getResult() == 1) {
                    DialogUtils.getInstance().showImgDialog(mContext, R.drawable.qd_success, new DialogUtils.DelayedCallBack() {
                        @Override
                        public void delayedCallBack() {
                            Intent intent = new Intent(mContext, GroupCourseDetailActivity.class);
                            // content is split on "_" with part 0 as the course id and part 1 as
                            // the course date, e.g. "a_b" gives courseId "a" and courseDate "b",
                            // so content needs at least two parts.
                            String[] spite = content.split("_");
                            intent.putExtra("courseId", spite[0]);
                            intent.putExtra("courseDate", spite[1]);
                            intent.putExtra("courseName", "团操课");
                            intent.putExtra("IS_BASIC_GROUP_COURSE", true);
                            intent.putExtra("flag", readConfigString("CLUB_FLAG"));
                            // Request code 200 ties the detail page's return to the refresh in
                            // onActivityResult; the list is also reloaded right away without
                            // waiting for that return.
                            startActivityForResult(intent, 200);
                            getTuanCaoAllList();
                        }
                    });
                } else {
                    showToast("可能不是这节课呦");
                }
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads on every visible transition, in addition to the load in initData.
        if (isVisibleToUser) {
            getTuanCaoAllList();
            LogUtil.e("dev", "看见你了00");
        }
    }
}
