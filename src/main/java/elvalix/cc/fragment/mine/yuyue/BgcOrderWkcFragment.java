/*
 * Lists the group orders requested with status "0" for the user id stored under ID and supports QR
 * sign-in from the list. initData sets up the no-data notice and adapter and loads the list. The
 * list reloads whenever the page becomes visible or the course detail page returns code 200. The
 * adapter's sign callback opens the scanner with request code 100, and onActivityResult hands its
 * text to scanSign. A successful sign-in opens the course detail page with request code 200.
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

public class BgcOrderWkcFragment extends BaseFragment {

    private ArrayList<String> lists = new ArrayList<>();
    @BindView(R.id.lv_nostart)
    ListView lvNoStart;

    private TuanCaoYYAllAdapter adapter;
    private View noticeView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tuancao_yuyue_nostart, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData() {
        // noticeView is inflated without a parent, so it gets explicit full-size params, is added
        // next to lvNoStart and is registered as its empty view. ListView then shows it while the
        // adapter reports no rows.
        noticeView = LayoutInflater.from(mContext).inflate(R.layout.view_bg_nitice_no_data, null);
        noticeView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ((TextView) noticeView.findViewById(R.id.tv)).setText("暂无团操预约数据");
        ((ViewGroup) lvNoStart.getParent()).addView(noticeView);
        lvNoStart.setEmptyView(noticeView);
        // adapter exists only after initData, and setListener and the list callbacks dereference
        // it.
        adapter = new TuanCaoYYAllAdapter(mContext);
        lvNoStart.setAdapter(adapter);

        getTuanCaoNoStartList();
    }

    @Override
    protected void setListener() {
        // Request code 100 ties the scanner's result to the scanSign branch of onActivityResult.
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

    /**
     * Uses the same endpoint as the other order fragments, with status "0". The progress dialog
     * opened here is closed in both callbacks, and on error the adapter keeps its previous rows.
     */
    private void getTuanCaoNoStartList() {
        showProgressDialog("");
        ArrayList<MyHttpRequestVo.Param> pairs = new ArrayList<>();
        pairs.add(new MyHttpRequestVo.Param("elvalixUserId", readConfigString("ID")));
        pairs.add(new MyHttpRequestVo.Param("status", "0"));
        pairs.add(new MyHttpRequestVo.Param("flag", readConfigString("CLUB_FLAG")));
        MyHttpRequestVo myHttpRequestVo = new MyHttpRequestVo();
        myHttpRequestVo.url = "/hosa/c/user/group/orders";
        myHttpRequestVo.params = pairs;
        // The cast in onResponse depends on this class.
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
                // Each response replaces the whole row set; the ListView redraws after
                // notifyDataSetChanged.
                adapter.setData(dataBeanList);
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 扫描二维码签到
     */
    private void scanSign(final String content) {
        // Posts the scanned text and user id to /hosa/c/signIn. Result 1 shows a success image
        // dialog whose delayed callback opens the detail page. Any other result shows a toast, and
        // a failed request is ignored.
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
                            // Splitting on "_" takes part 0 as the course id and part 1 as the
                            // course date, e.g. "a_b" gives "a" and "b", so the scanned text must
                            // hold at least two parts.
                            String[] spite = content.split("_");
                            intent.putExtra("courseId", spite[0]);
                            intent.putExtra("courseDate", spite[1]);
                            intent.putExtra("courseName", "团操课");
                            intent.putExtra("IS_BASIC_GROUP_COURSE", true);
                            intent.putExtra("flag", readConfigString("CLUB_FLAG"));
                            // Code 200 links the detail page's return to the refresh in
                            // onActivityResult; the list is also reloaded at once.
                            startActivityForResult(intent, 200);
                            getTuanCaoNoStartList();
                        }
                    });
                } else {
                    showToast("可能不是这节课呦");
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refresh after returning from the group course detail page
        if (requestCode == 200
                && resultCode == 200) {
            getTuanCaoNoStartList();
        }
        // data is read only for request code 100 with result Macros.QR_RESULT_CODE, the pair the
        // scanner launched in setListener returns with.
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

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads on every visible transition, in addition to the load in initData.
        if (isVisibleToUser) {
            getTuanCaoNoStartList();
            LogUtil.e("dev", "看见你了11");
        }
    }

}
