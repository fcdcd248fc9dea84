/*
 * Fragment for private-course bookings: coach invites at the top in a CoachApplyView, and the
 * user's course rights with their booked records in an expandable list. Loading is chained:
 * getCoachInvite stores its result in coachOrderBean, then always calls getMyCourseRights, which
 * uses the rights data together with coachOrderBean to choose which of tv_myOrder, ll_beData and
 * emptyView are visible. Adapter and apply-view callbacks either open another activity or post a
 * reply, finish or cancel request, and each successful request reloads part of the data.
 * Activities opened with request code 200 trigger a rights reload when they return result code
 * 200.
 */
package elvalix.cc.offline.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.okhttp.Request;

import elvalix.cc.R;
import elvalix.cc.entity.BaseEntity;
import elvalix.cc.entity.EndLess;
import elvalix.cc.fragment.BaseFragment;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;
import elvalix.cc.offline.activity.PrivateCourseOrderActivity;
import elvalix.cc.offline.activity.StartLessActivity;
import elvalix.cc.offline.activity.detail.PrivateCourseDetailActivity;
import elvalix.cc.offline.adapter.MyOrderAdapter;
import elvalix.cc.offline.entity.CoachOrderBean;
import elvalix.cc.offline.entity.PrivateRightsBean;
import elvalix.cc.offline.entity.XiaoTuanKeYYListBean;
import elvalix.cc.utils.DialogUtils;
import elvalix.cc.widget.CoachApplyView;
import elvalix.cc.widget.MyExpandabeListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 私教课--预约课程页面.
 */
public class OrderPrivateCourseFragment extends BaseFragment implements CoachApplyView.CoachApplyViewClickObsever,
        MyOrderAdapter.MyOrderObsever, ExpandableListView.OnGroupClickListener,
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * Latest invite response, or null after the invite request fails; read by both rights
     * callbacks to decide whether the invite area still has content.
     */
    private CoachOrderBean coachOrderBean;
    private MyOrderAdapter myOrderAdapter;
    /**
     * The same list instance is given to the adapter, so it is refilled in place with clear and
     * addAll followed by notifyDataSetChanged, never reassigned.
     */
    private List<PrivateRightsBean.DataBean> mRightsBeanList = new ArrayList<>();

    @BindView(R.id.cav_coachApply)
    CoachApplyView cav_coachApply;
    @BindView(R.id.elv_myOrder)
    MyExpandabeListView elv_myOrder;
    @BindView(R.id.sr_personalClass)
    SwipeRefreshLayout sr_personalClass;
    @BindView(R.id.tv_myOrder)
    TextView tv_myOrder;
    @BindView(R.id.ll_beData)
    LinearLayout ll_beData;
    @BindView(R.id.emptyView)
    LinearLayout emptyView;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false; the container only supplies layout parameters.
        View view = inflater.inflate(R.layout.fragment_order_private_less, container, false);
        // The view fields stay null until this call; the returned unbinder is not kept.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData() {
        // The fragment is passed as the adapter's observer, so the adapter's callback methods
        // below receive row actions.
        myOrderAdapter = new MyOrderAdapter(mContext, elv_myOrder, mRightsBeanList, this);
        elv_myOrder.setAdapter(myOrderAdapter);
        // Starts the invite-then-rights chain for the first load.
        getCoachInvite();
    }

    @Override
    protected void setListener() {
        super.setListener();
        cav_coachApply.setListener(this);
        elv_myOrder.setOnGroupClickListener(this);
        sr_personalClass.setOnRefreshListener(this);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reruns the whole chain; only the rights callbacks stop the spinner, and
        // that request runs whether the invite request fails or succeeds.
        getCoachInvite();
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        // Returning true marks the group click as handled, so tapping a group header does not
        // expand or collapse it.
        return true;
    }

    /**
     * 跳转到课程详情.
     *
     * @param applyCoachesBean applyBean
     */
    @Override
    public void onTiaoZhuanCallback(CoachOrderBean.DataBean applyCoachesBean) {
        // These extra keys must match the keys the detail activity reads.
        Intent intent = new Intent(getActivity(), PrivateCourseDetailActivity.class);
        intent.putExtra("courseId", applyCoachesBean.getCommId());
        intent.putExtra("courseName", applyCoachesBean.getCommName());
        intent.putExtra("orgName", applyCoachesBean.getOrgName());
        intent.putExtra("flag", applyCoachesBean.getFlag());
        startActivity(intent);
    }

    /**
     * 同意邀请.
     *
     * @param applyCoachesBean 邀请bean
     */
    @Override
    public void onTongYiCallback(final CoachOrderBean.DataBean applyCoachesBean) {
        // Accepting sends reply "1" at once, without the confirmation that rejecting asks for.
        replyCoachInvite(applyCoachesBean.getOrderInfoId(), "1", applyCoachesBean.getCoachId(), applyCoachesBean.getFlag());
    }

    /**
     * 拒绝邀请.
     *
     * @param applyCoachesBean 邀请bean
     */
    @Override
    public void onJuJueCallback(final CoachOrderBean.DataBean applyCoachesBean) {
        // Rejection is sent with reply "0" only from confirm; cancel leaves everything unchanged.
        DialogUtils.getInstance().showViewDialog(mContext, R.drawable.icon_reject, "真的要拒绝这个好心人吗？", null, new DialogUtils.OnClickListener() {
            @Override
            public void confirm() {
                replyCoachInvite(applyCoachesBean.getOrderInfoId(), "0", applyCoachesBean.getCoachId(), applyCoachesBean.getFlag());
            }

            @Override
            public void cancel() {
            }
        });
    }

    /**
     * 点击预约.
     */
    @Override
    public void onYuYueCallBack(PrivateRightsBean.DataBean program) {
        Intent intent = new Intent(getActivity(), PrivateCourseOrderActivity.class);
        // The booking activity must read these exact key strings.
        intent.putExtra("coursrName", program.getCommName());
        intent.putExtra("venueId", program.getVenueId());
        intent.putExtra("coachId", program.getCoachId());
        intent.putExtra("contractCommodityId", program.getContractCommodityId());
        // Request code 200 ties this launch to the reload in onActivityResult.
        startActivityForResult(intent, 200);
    }

    /**
     * 下课.
     *
     * @param recordListBean 约课bean
     */
    @Override
    public void onXiaKeCallBack(PrivateRightsBean.DataBean.RecordListBean recordListBean) {
        // Finishing happens without confirmation; finishCourse sends the CLUB_FLAG config value,
        // not a flag from the record.
        finishCourse(recordListBean.getOrderInfoId());
    }

    /**
     * 取消预约.
     *
     * @param recordListBean 约课bean
     */
    @Override
    public void onQuXiaoCallBack(final PrivateRightsBean.DataBean.RecordListBean recordListBean) {
        // The left button performs the cancellation; the right button only closes the dialog.
        DialogUtils.getInstance().setContext(mContext).setContentImg(R.drawable.icon_train_gray)
                .setContentUp("这次真的不练了吗", "#333333")
                .setContentLeft("下次再约", "#333333")
                .setContentRight("坚持上课", "#ff5533").showView(new DialogUtils.ClickCallBack() {
            @Override
            public void onLeftClick() {
                // 取消预约
                cancelOrder(recordListBean.getOrderInfoId());
            }

            @Override
            public void onRightClick() {
            }
        });
    }

    /**
     * 点击签到.
     *
     * @param groupPosition      program position
     * @param recordListBean     约课bean
     */
    @Override
    public void onQianDaoCallBack(int groupPosition, PrivateRightsBean.DataBean.RecordListBean recordListBean) {
        // A record without a QR code ignores the tap. groupPosition indexes mRightsBeanList for
        // the coach and course names, so it must be a position in the current list.
        if (!TextUtils.isEmpty(recordListBean.getQrCode())) {
            Intent intent = new Intent(getActivity(), StartLessActivity.class);
            intent.putExtra("coachName", mRightsBeanList.get(groupPosition).getCoachName());
            intent.putExtra("courseName", mRightsBeanList.get(groupPosition).getCommName());
            intent.putExtra("courseTime", recordListBean.getHavaClassDate());
            intent.putExtra("courseId", recordListBean.getOrderInfoId());
            intent.putExtra("qrString", recordListBean.getQrCode());
            startActivityForResult(intent, 200);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 200; for example, backing out of the activity usually returns
        // RESULT_CANCELED (0), so nothing reloads.
        if (requestCode == 200 && resultCode == 200) {
            // Only the rights list reloads here, not the invites.
            getMyCourseRights();
        }
    }

    /**
     * 教练邀请.
     */
    private void getCoachInvite() {
        MyHttpRequestVo httpRequestVo = new MyHttpRequestVo();
        httpRequestVo.aClass = CoachOrderBean.class;
        httpRequestVo.url = "/hosa/c/coach/invite";
        httpRequestVo.params.add(new MyHttpRequestVo.Param("elvalixUserId", readConfigString("ID")));
        httpRequestVo.params.add(new MyHttpRequestVo.Param("type", "1"));
        getDataFromYiYunServer(1, httpRequestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                // Clearing it makes the rights callbacks treat invites as empty; the apply view
                // itself is not reinitialised and keeps what it showed before.
                coachOrderBean = null;
                // Rights load on failure as well, so the refresh spinner is still stopped.
                getMyCourseRights();
            }

            @Override
            public void onResponse(Object response) {
                coachOrderBean = (CoachOrderBean) response;
                // With null data, the object is still stored, but the apply view is not
                // reinitialised.
                if (coachOrderBean.getData() != null) {
                    cav_coachApply.initCoachApplyView(coachOrderBean.getData());
                }
                getMyCourseRights();
            }
        });
    }

    /**
     * 我的课程列表和权益列表.
     */
    private void getMyCourseRights() {
        MyHttpRequestVo httpRequestVo = new MyHttpRequestVo();
        httpRequestVo.aClass = PrivateRightsBean.class;
        httpRequestVo.url = "/hosa/c/coach/coachcourse/rights";
        httpRequestVo.params.add(new MyHttpRequestVo.Param("elvalixUserId", readConfigString("ID")));

        getDataFromYiYunServer(1, httpRequestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                // The spinner stops on failure too, because the refresh ends here.
                sr_personalClass.setRefreshing(false);
                tv_myOrder.setVisibility(View.GONE);
                // ll_beData is visible only when invites have at least one entry, and emptyView
                // always takes the opposite state; for example, two invites give ll_beData visible
                // and emptyView gone.
                ll_beData.setVisibility(coachOrderBean == null || coachOrderBean.getData() == null
                    || coachOrderBean.getData().size() == 0 ? View.GONE : View.VISIBLE);
                emptyView.setVisibility(coachOrderBean == null || coachOrderBean.getData() == null
                    || coachOrderBean.getData().size() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onResponse(Object response) {
                sr_personalClass.setRefreshing(false);
                PrivateRightsBean rightBean = (PrivateRightsBean) response;
                // Only a non-empty result refills the list; an empty result clears it, while on a
                // failed result the adapter keeps its old rows, which are hidden rather than
                // cleared.
                if (rightBean.getData() != null && rightBean.getData().size() != 0) {
                    // For example, three rights entries show the header and content and fill the
                    // adapter with those three rows.
                    tv_myOrder.setVisibility(View.VISIBLE);
                    ll_beData.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.GONE);
                    mRightsBeanList.clear();
                    mRightsBeanList.addAll(rightBean.getData());
                    myOrderAdapter.notifyDataSetChanged();
                } else {
                    mRightsBeanList.clear();
                    myOrderAdapter.notifyDataSetChanged();
                    tv_myOrder.setVisibility(View.GONE);
                    // Same rule as in onError: with no rights, the invites alone decide between
                    // the content area and the empty view.
                    ll_beData.setVisibility(coachOrderBean == null || coachOrderBean.getData() == null
                        || coachOrderBean.getData().size() == 0 ? View.GONE : View.VISIBLE);
                    emptyView.setVisibility(coachOrderBean == null || coachOrderBean.getData() == null
                        || coachOrderBean.getData().size() == 0 ? View.VISIBLE : View.GONE);
                }
            }
        });
    }

    /**
     * 回复教练邀请.
     *
     * @param orderId      订单ID
     * @param reply        是否答应[0拒绝，1接受]
     * @param coachID      教练ID
     * @param flag         flag
     */
    private void replyCoachInvite(String orderId, final String reply, String coachID, String flag) {
        // The progress dialog is closed in both the error and the response callback.
        showProgressDialog("");
        MyHttpRequestVo httpRequestVo = new MyHttpRequestVo();
        httpRequestVo.aClass = BaseEntity.class;
        httpRequestVo.url = "/hosa/c/coach/reply";
        httpRequestVo.params.add(new MyHttpRequestVo.Param("elvalixUserId", readConfigString("ID")));
        httpRequestVo.params.add(new MyHttpRequestVo.Param("orderInfoId", orderId));
        httpRequestVo.params.add(new MyHttpRequestVo.Param("reply", reply));
        httpRequestVo.params.add(new MyHttpRequestVo.Param("coachId", coachID));
        // Reason is always sent as an empty string.
        httpRequestVo.params.add(new MyHttpRequestVo.Param("reason", ""));
        httpRequestVo.params.add(new MyHttpRequestVo.Param("flag", flag));
        getDataFromYiYunServer(1, httpRequestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                closeProgressDialog();
            }

            @Override
            public void onResponse(Object response) {
                closeProgressDialog();
                BaseEntity baseEntity = (BaseEntity) response;
                // A success dialog appears only when the server returns result 1 for an
                // acceptance; a rejection or any other result shows nothing, but the data still
                // reloads.
                if (baseEntity.getResult() == 1 && reply.equals("1")) {
                    DialogUtils.getInstance().showV45Dialog(mContext, R.drawable.vip_color,
                            "已接受邀请!", "留意上课时间喔～", null);
                }
                // 重新获取教练邀请和自己的训练列表
                getCoachInvite();

            }
        });
    }

    /**
     * 完成一节课程.
     *
     * @param orderID 订单ID
     */
    private void finishCourse(String orderID) {
        showProgressDialog("");
        ArrayList<MyHttpRequestVo.Param> params = new ArrayList<>();
        params.add(new MyHttpRequestVo.Param("elvalixUserId", readConfigString("ID")));
        params.add(new MyHttpRequestVo.Param("orderId", orderID));
        // Flag comes from stored config, not from the course record.
        params.add(new MyHttpRequestVo.Param("flag", readConfigString("CLUB_FLAG")));
        MyHttpRequestVo httpRequestVo = new MyHttpRequestVo();
        httpRequestVo.url = "/hosa/c/course/finish";
        // Replaces the request's params with the list built above.
        httpRequestVo.params = params;
        httpRequestVo.aClass = EndLess.class;
        getDataFromYiYunServer(1, httpRequestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                closeProgressDialog();
            }

            @Override
            public void onResponse(Object response) {
                EndLess endLess = (EndLess) response;
                closeProgressDialog();
                // Only result 1 shows the dialog; the rights reload waits for the dialog's delayed
                // callback, so any other result gives no reload and no message.
                if (endLess.getResult() == 1) {
                    DialogUtils.getInstance().showV45Dialog(mContext, R.drawable.vip_color,
                            "你刚完成了一节高强度课程为你点赞!", null, new DialogUtils.DelayedCallBack() {
                        @Override
                        public void delayedCallBack() {
                            // Only the rights list reloads after finishing; the invites stay as
                            // they are.
                            getMyCourseRights();
                        }
                    });
                }
            }
        });
    }

    /**
     * 取消课程.
     *
     * @param orderID 订单号
     */
    private void cancelOrder(String orderID) {
        showProgressDialog("");
        ArrayList<MyHttpRequestVo.Param> params = new ArrayList<>();
        params.add(new MyHttpRequestVo.Param("elvalixUserId", readConfigString("ID")));
        params.add(new MyHttpRequestVo.Param("orderId", orderID));
        params.add(new MyHttpRequestVo.Param("reason", ""));
        params.add(new MyHttpRequestVo.Param("flag", readConfigString("CLUB_FLAG")));
        MyHttpRequestVo httpRequestVo = new MyHttpRequestVo();
        httpRequestVo.url = "/hosa/c/coach/cancel";
        httpRequestVo.params = params;
        // Only the result and message of this response type are used below.
        httpRequestVo.aClass = XiaoTuanKeYYListBean.class;
        getDataFromYiYunServer(1, httpRequestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                closeProgressDialog();
            }

            @Override
            public void onResponse(Object response) {
                XiaoTuanKeYYListBean replayCoachApplyBean = (XiaoTuanKeYYListBean) response;
                closeProgressDialog();
                // On success, only the rights list reloads; otherwise the server's message is
                // shown.
                if (replayCoachApplyBean.getResult() == 1) {
                    // 重新获取训练列表
                    getMyCourseRights();
                } else {
                    // The list stays unchanged when cancellation is refused.
                    showToast(replayCoachApplyBean.getMessage());
                }
            }
        });
    }
}
