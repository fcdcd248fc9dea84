/*
 * Lists the user's booked group courses and lets the user check in or cancel from each row.
 * initData attaches an adapter over groupDataBeanList and loads it with a progress dialog,
 * setListener hooks swipe-to-refresh to a silent reload, and the adapter reports row taps back
 * through the two click callbacks. Cancelling goes through a confirm dialog, then posts the
 * booking id of the tapped row, and a success reply reloads the list. Every request goes through
 * getDataFromYiYunServer with the user id read from config.
 */
package elvalix.cc.offline.fragment;

import android.content.Intent;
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
import elvalix.cc.activity.ScanningQRCodeActivity;
import elvalix.cc.entity.CommentBean;
import elvalix.cc.fragment.BaseFragment;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;
import elvalix.cc.offline.adapter.OrderBasicCourseAdapter;
import elvalix.cc.offline.entity.OrderBasicCourseBean;
import elvalix.cc.utils.DialogUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderBasicCourseFragment extends BaseFragment implements OrderBasicCourseAdapter.OnClickListener {
    @BindView(R.id.rlv_basicGroupCourse)
    RecyclerView rlv_basicGroupCourse; //课程显示列表
    @BindView(R.id.sr_RefreshLayout)
    SwipeRefreshLayout sr_RefreshLayout; //刷新控件
    @BindView(R.id.ll_noData)
    LinearLayout ll_noData;
    private OrderBasicCourseAdapter groupCourseAdapter;
    /**
     * Shared with the adapter and read by index in cancleCourse, so its order must match the rows
     * on screen; the code shown only refills it in place and never replaces it.
     */
    private List<OrderBasicCourseBean.DataBean> groupDataBeanList = new ArrayList<>(); //团体课程
    public OrderBasicCourseFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_basic_course, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());//新建一个线性布局管理器
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL); //设置布局管理器为垂直方向。
        rlv_basicGroupCourse.setLayoutManager(layoutManager);
        // The fragment is passed as the adapter's OnClickListener, so the row callbacks below come
        // back here.
        groupCourseAdapter = new OrderBasicCourseAdapter(mContext,groupDataBeanList,this);
        rlv_basicGroupCourse.setAdapter(groupCourseAdapter);
        // The first load shows a progress dialog; swipe refreshes pass false because the refresh
        // spinner already shows progress.
        getGroupExercise(true);
    }

    @Override
    protected void setListener() {
        sr_RefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Silent reload: the swipe control's own spinner stands in for the progress dialog
                // and is stopped in both callbacks.
                getGroupExercise(false);
            }
        });
    }



    @Override
    public void onQianDaoClickCallBack(int position) {
        // Opens the QR scanner for a check-in, passing the club scanning prompt under the message
        // key and request code 100.
        Intent intent = new Intent(getActivity(), ScanningQRCodeActivity.class);
        intent.putExtra("message", getString(R.string.club_scanning_message));
        startActivityForResult(intent, 100);
    }

    @Override
    public void onQuXiaoClickCallBack(final int position) {
        // The left button confirms cancelling this row's booking; the right button's handler is
        // empty, so choosing it leaves the booking as it is.
        DialogUtils.getInstance().setContext(mContext).setContentImg(R.drawable.icon_train_gray).setContentUp("这次真的不练了吗","#333333")
                .setContentLeft("下次再约","#333333").setContentRight("坚持上课","#ff5533").showView(new DialogUtils.ClickCallBack() {
            @Override
            public void onLeftClick() {
                // position is captured when the dialog opens, so it must still index the same row
                // when the user confirms.
                cancleCourse(position);
            }

            @Override
            public void onRightClick() {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the pair 200/200 triggers a reload, and that reload shows the progress dialog.
        if (requestCode == 200 && resultCode == 200) {
            getGroupExercise(true);
        }
    }

    /**
     * 接口名：获取团体课程列表
     * url：/hosa/c/group/course/personAllgroup
     * return：OrderBasicCourseBean
     */
    private void getGroupExercise(Boolean isShowDialog) {
        // isShowDialog is a boxed Boolean, so passing null would throw on unboxing here.
        if (isShowDialog)
            showProgressDialog("");
        ArrayList<MyHttpRequestVo.Param> params = new ArrayList<MyHttpRequestVo.Param>();
        params.add(new MyHttpRequestVo.Param("elvalixUserId", readConfigString("ID")));
        MyHttpRequestVo myHttpRequestVo = new MyHttpRequestVo();
        myHttpRequestVo.url = "/hosa/c/group/course/personAllgroup";
        myHttpRequestVo.params = params;
        myHttpRequestVo.aClass = OrderBasicCourseBean.class;
        getDataFromYiYunServer(1, myHttpRequestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                closeProgressDialog();
                sr_RefreshLayout.setRefreshing(false);
                // On failure the current rows stay, and the no-data panel shows only if the list
                // was already empty.
                ll_noData.setVisibility(groupCourseAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onResponse(Object response) {
                closeProgressDialog();
                sr_RefreshLayout.setRefreshing(false);
                OrderBasicCourseBean groupCourseBean = (OrderBasicCourseBean) response;
                // A null reply or null data keeps the old rows and skips the notify; an empty data
                // list clears them, and the check below then shows the no-data panel.
                if (groupCourseBean != null && groupCourseBean.getData() != null) {
                    groupDataBeanList.clear();
                    groupDataBeanList.addAll(groupCourseBean.getData());
                    groupCourseAdapter.notifyDataSetChanged();
                }
                ll_noData.setVisibility(groupCourseAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * 接口名：二维码-签到
     * url：/hosa/c/signIn
     * return：CommentBean
     */
    private void scanSign(String content) {
        ArrayList<MyHttpRequestVo.Param> params = new ArrayList<MyHttpRequestVo.Param>();
        params.add(new MyHttpRequestVo.Param("elvalixUserId", readConfigString("ID")));
        params.add(new MyHttpRequestVo.Param("content", content));
        params.add(new MyHttpRequestVo.Param("flag", readConfigString("CLUB_FLAG")));
        MyHttpRequestVo myHttpRequestVo = new MyHttpRequestVo();
        myHttpRequestVo.url = "/hosa/c/signIn";
        myHttpRequestVo.params = params;
        myHttpRequestVo.aClass = CommentBean.class;
        getDataFromYiYunServer(1, myHttpRequestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(Object response) {
                CommentBean commentBean = (CommentBean) response;
                if (commentBean.getResult() == 1) {
                    DialogUtils.getInstance().showImgDialog(mContext, R.drawable.qd_success, new DialogUtils.DelayedCallBack() {
                        @Override
                        public void delayedCallBack() {
                            getGroupExercise(false);
                        }
                    });
                } else {
                    showToast("可能不是这节课呦");
                }
            }
        });
    }

    /**
     * 接口名：扫描硬件二维码
     * url：/hosa/c/smart/hardware/scan
     * return：CommentBean
     */
    private void scanHardWare(String hardware, String flag, String type) {
        ArrayList<MyHttpRequestVo.Param> params = new ArrayList<MyHttpRequestVo.Param>();
        params.add(new MyHttpRequestVo.Param("elvalixUserId", readConfigString("ID")));
        params.add(new MyHttpRequestVo.Param("content", hardware));
        params.add(new MyHttpRequestVo.Param("flag", flag));
        MyHttpRequestVo myHttpRequestVo = new MyHttpRequestVo();
        myHttpRequestVo.url = "/hosa/c/smart/hardware/scan";
        myHttpRequestVo.params = params;
        myHttpRequestVo.aClass = CommentBean.class;
        getDataFromYiYunServer(1, myHttpRequestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {


            }

            @Override
            public void onResponse(Object response) {

            }
        });
    }
    /**
     * 接口名：团课预约订单取消
     * url:/hosa/c/group/course/off
     * params: elvalixUserId
     * groupBookId
     * flag
     */
    private void cancleCourse(int position){
        showProgressDialog("");
        ArrayList<MyHttpRequestVo.Param> params = new ArrayList<MyHttpRequestVo.Param>();
        params.add(new MyHttpRequestVo.Param("elvalixUserId", readConfigString("ID")));
        // Reads the booking id at position from the current list, so position must lie between 0
        // and size minus one; an out-of-range index throws before any request is sent.
        params.add(new MyHttpRequestVo.Param("groupBookId",groupDataBeanList.get(position).getGroupBookingId()));
        params.add(new MyHttpRequestVo.Param("flag",readConfigString("CLUB_FLAG")));
        MyHttpRequestVo myHttpRequestVo = new MyHttpRequestVo();
        myHttpRequestVo.url = "/hosa/c/group/course/off";
        myHttpRequestVo.params = params;
        myHttpRequestVo.aClass = CommentBean.class;
        getDataFromYiYunServer(1, myHttpRequestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                // A failed cancel only hides the progress dialog and leaves the list unchanged.
                closeProgressDialog();
            }
            @Override
            public void onResponse(Object response) {
                closeProgressDialog();
                CommentBean commentBean = (CommentBean) response;
               // Only result 1 counts as success; any other result closes the progress dialog with
               // no message and no reload.
               if (commentBean.getResult() == 1) { //预约订单取消成功
                   DialogUtils.getInstance().showV45Dialog(mContext, R.drawable.icon_sign_successful, "取消预约成功！", null, new DialogUtils.DelayedCallBack() {
                       @Override
                       public void delayedCallBack() {
                           // The reload runs from the success dialog's delayed callback, so the
                           // list is refreshed only after that dialog's delay.
                           getGroupExercise(true);
                       }
                   });
                }
            }
        });
    }
}
