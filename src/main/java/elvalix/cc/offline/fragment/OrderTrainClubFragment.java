/*
 * Lists the user's training-camp bookings in an expandable list loaded from the server, and lets
 * the user book, cancel, or sign in to a session. onCreateView binds the views, then initData
 * builds the adapter over the shared mTrainingCamp list and fetches the data. The adapter reports
 * row actions through the on...CallBack methods, and each action that succeeds calls
 * getTrainingCampList again. That method refills the list in place and switches between the data
 * view and the empty view. Pull-to-refresh and a result code of 200 from the booking screen also
 * trigger a reload.
 */
package elvalix.cc.offline.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.okhttp.Request;

import elvalix.cc.R;
import elvalix.cc.adapter.TraningCampAdapter;
import elvalix.cc.entity.CommentBean;
import elvalix.cc.entity.TrainigCampBean;
import elvalix.cc.fragment.BaseFragment;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;
import elvalix.cc.offline.activity.TrainingCampOrderActivity;
import elvalix.cc.utils.DialogUtils;
import elvalix.cc.widget.CoachApplyView;
import elvalix.cc.widget.MyExpandabeListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 训练营预约
 */

public class OrderTrainClubFragment extends BaseFragment implements TraningCampAdapter.MyOrderObsever,
        ExpandableListView.OnGroupClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * These fields cannot be private, because the binder in the same package assigns them
     * directly.
     */
    @BindView(R.id.cav_coachApply)
    CoachApplyView cav_coachApply;
    @BindView(R.id.elv_myOrder)
    MyExpandabeListView elv_myOrder;
    @BindView(R.id.sr_personalClass)
    SwipeRefreshLayout sr_personalClass;
    @BindView(R.id.ll_beData)
    LinearLayout ll_beData;
    @BindView(R.id.emptyView)
    LinearLayout emptyView;

    private TraningCampAdapter myOrderAdapter;
    private TrainigCampBean trainingCampBean;
    /**
     * Passed to the adapter in initData and only ever cleared and refilled, never reassigned.
     */
    private List<TrainigCampBean.DataBean> mTrainingCamp = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_training_camp, container, false);
        // Fills the five @BindView fields, which initData and setListener then use, so it must run
        // before either of them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData() {
        // Passes this fragment as the adapter's observer, and the on...CallBack overrides below
        // implement that interface.
        myOrderAdapter = new TraningCampAdapter(mContext, elv_myOrder, mTrainingCamp, this);
        elv_myOrder.setAdapter(myOrderAdapter);
        getTrainingCampList();
    }

    @Override
    protected void setListener() {
        super.setListener();
        // Group clicks go to onGroupClick, which consumes every one of them.
        elv_myOrder.setOnGroupClickListener(this);
        sr_personalClass.setOnRefreshListener(this);
    }

    @Override
    public void onRefresh() {
        getTrainingCampList();
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        // Returning true marks the click as handled, so ExpandableListView skips its default
        // expand/collapse when a group header is tapped.
        return true;
    }

    /**
     * 获取训练营课程列表
     */
    private void getTrainingCampList() {
        MyHttpRequestVo myHttpRequestVo = new MyHttpRequestVo();
        myHttpRequestVo.aClass = TrainigCampBean.class;
        myHttpRequestVo.url = "/hosa/c/group/course/exerciseCourse";
        myHttpRequestVo.params.add(new MyHttpRequestVo.Param("elvalixUserId", readConfigString("ID")));
        getDataFromYiYunServer(1, myHttpRequestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                // On failure only the spinner stops, and the list and both views stay as they
                // were.
                sr_personalClass.setRefreshing(false);
            }

            @Override
            public void onResponse(Object entity) {
                sr_personalClass.setRefreshing(false);
                trainingCampBean = (TrainigCampBean) entity;
                // Non-empty data replaces the list contents and shows the data view, for example 3
                // camps yields 3 groups.
                if (trainingCampBean.getData() != null && trainingCampBean.getData().size() != 0) {
                    ll_beData.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.GONE);
                    mTrainingCamp.clear();
                    mTrainingCamp.addAll(trainingCampBean.getData());
                    myOrderAdapter.notifyDataSetChanged();
                } else {
                    // This branch is reached only when the data is null or empty, so these
                    // expressions always pick GONE here and VISIBLE on the next line.
                    // mTrainingCamp is not cleared, so the old rows stay in the adapter while
                    // their container is hidden.
                    ll_beData.setVisibility((trainingCampBean == null || trainingCampBean.getData() == null || trainingCampBean.getData().size() == 0) ? View.GONE : View.VISIBLE);
                    emptyView.setVisibility((trainingCampBean == null || trainingCampBean.getData() == null || trainingCampBean.getData().size() == 0) ? View.VISIBLE : View.GONE);
                }
            }
        });
    }

    /**
     * 取消训练营或者排队课程
     */
    private void cancleQueueOrOrder(TrainigCampBean.DataBean.RecordListBean dataBean, String flag) {
        // The progress dialog is closed in both onError and onResponse.
        showProgressDialog("");
        ArrayList<MyHttpRequestVo.Param> pairs = new ArrayList<>();
        pairs.add(new MyHttpRequestVo.Param("elvalixUserId", readConfigString("ID")));
        pairs.add(new MyHttpRequestVo.Param("groupBookId", dataBean.getGroupBookingId()));
        pairs.add(new MyHttpRequestVo.Param("courseId", dataBean.getCourseId()));
        pairs.add(new MyHttpRequestVo.Param("type", "2"));
        // The flag is passed through unchanged from onQuXiaoCallBack.
        pairs.add(new MyHttpRequestVo.Param("flag", flag));
        MyHttpRequestVo myHttpRequestVo = new MyHttpRequestVo();
        myHttpRequestVo.url = "/hosa/c/group/course/cancelOrder";
        myHttpRequestVo.params = pairs;
        myHttpRequestVo.aClass = CommentBean.class;
        getDataFromYiYunServer(1, myHttpRequestVo, new OkHttpClientManager.ResultCallback() {

            @Override
            public void onError(Request request, Exception e) {
                closeProgressDialog();
            }

            @Override
            public void onResponse(Object entity) {
                closeProgressDialog();
                CommentBean commentBean = (CommentBean) entity;
                // Only a result of 1 counts as success. Any other result just closes the progress
                // dialog, with no message and no reload.
                if (commentBean.getResult() == 1) {
                    // The list reloads in the dialog's delayed callback, so the refresh comes
                    // after the success dialog.
                    DialogUtils.getInstance().showV45Dialog(mContext, R.drawable.icon_sign_successful, "取消预约成功！", null, new DialogUtils.DelayedCallBack() {
                        @Override
                        public void delayedCallBack() {
                            getTrainingCampList();
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onYuYueCallBack(TrainigCampBean.DataBean dataBean) {
        // Starts the booking screen with request code 200, and onActivityResult reloads when it
        // returns result code 200. The extra keys, including "coursrName" as spelled, must match
        // what that screen reads, and "storeId" gets the same venue id as "venueId".
        Intent intent = new Intent(getActivity(), TrainingCampOrderActivity.class);
        intent.putExtra("coursrName", dataBean.getCommName());
        intent.putExtra("venueId", dataBean.getVenueId());
        intent.putExtra("coachId", dataBean.getCoachId());
        intent.putExtra("commId", dataBean.getCommId());
        intent.putExtra("contractCommodityId", dataBean.getContractCommodityId());
        intent.putExtra("storeId", dataBean.getVenueId());
        intent.putExtra("flag", dataBean.getFlag());
        startActivityForResult(intent, 200);
    }

    @Override
    public void onXiaKeCallBack(TrainigCampBean.DataBean.RecordListBean dataBean) {
    }

    @Override
    public void onQuXiaoCallBack(final TrainigCampBean.DataBean.RecordListBean dataBean, final String flag) {
        // Asks for confirmation first. The left button ("下次再约") sends the cancellation, and the
        // right one ("坚持上课") does nothing.
        DialogUtils.getInstance().setContext(mContext)
                .setContentImg(R.drawable.icon_train_gray)
                .setContentUp("这次真的不练了吗", "#333333")
                .setContentLeft("下次再约", "#333333")
                .setContentRight("坚持上课", "#ff5533")
                .showView(new DialogUtils.ClickCallBack() {
                    @Override
                    public void onLeftClick() {
                        cancleQueueOrOrder(dataBean, flag);
                    }

                    @Override
                    public void onRightClick() {

                    }
                });
    }

    @Override
    public void onQianDaoCallBack(int groupPosition, TrainigCampBean.DataBean.RecordListBean dataBean) {
        // Builds the sign-in content as courseId + "_" + schoolTime, with spaces replaced by "*".
        // For example, courseId "c1" and schoolTime "09:00 10:00" give "c1_09:00*10:00".
        String time = dataBean.getSchoolTime().replace(" ", "*");
        String courseId = dataBean.getCourseId();
        scanSign(courseId + "_" + time);
    }


    /**
     * 签到
     */
    private void scanSign(String content) {
        ArrayList<MyHttpRequestVo.Param> pairs = new ArrayList<>();
        pairs.add(new MyHttpRequestVo.Param("elvalixUserId", readConfigString("ID")));
        pairs.add(new MyHttpRequestVo.Param("content", content));
        // Unlike the cancel request, the flag here comes from the stored "CLUB_FLAG" setting
        // rather than from the adapter.
        pairs.add(new MyHttpRequestVo.Param("flag", readConfigString("CLUB_FLAG")));
        MyHttpRequestVo myHttpRequestVo = new MyHttpRequestVo();
        myHttpRequestVo.url = "/hosa/c/signIn";
        myHttpRequestVo.params = pairs;
        myHttpRequestVo.aClass = CommentBean.class;
        getDataFromYiYunServer(1, myHttpRequestVo, new OkHttpClientManager.ResultCallback() {

            // Failures are ignored, so the user sees no feedback and the list is not reloaded.
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(Object entity) {
                CommentBean commentBean = (CommentBean) entity;
                // The list is refreshed only when the server returns result 1.
                if (commentBean.getResult() == 1) {
                    getTrainingCampList();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 200, so a cancelled return such as Activity.RESULT_CANCELED (0) does
        // not reload.
        if (requestCode == 200 && resultCode == 200) {
            getTrainingCampList();
        }
    }
}
