/*
 * Loads a list of groups, each with child records, into a pull-to-refresh expandable list, and
 * lets the user start, cancel or revoke a child entry. initData creates the adapter and fetches
 * from the onList endpoint into dataBeanList, which the adapter is handed after every load;
 * pulling the header down clears the list and loads it again. Cancel and revoke store the chosen
 * row's orderId, dim the window and open a popup asking for a reason. Confirming posts that reason
 * to the off endpoint, and on success the list is cleared and reloaded; closing the popup restores
 * full window opacity.
 */
package elvalix.cc.fragment.mine.yuyue;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;
import com.squareup.okhttp.Request;

import elvalix.cc.R;
import elvalix.cc.fragment.BaseFragment;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.MyHttpRequestVo.Param;
import elvalix.cc.http.OkHttpClientManager;
import elvalix.cc.offline.activity.BeginTrainingXTKActivity;
import elvalix.cc.offline.adapter.XiaoTuanKeYYAdapter;
import elvalix.cc.offline.entity.XiaoTuanKeYYListBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderSGCFragment extends BaseFragment {

    @BindView(R.id.exlv)
    PullToRefreshExpandableListView exLv;

    /**
     * Listener positions index straight into this list, so it has to match what the adapter was
     * last given for those positions to point at the right rows.
     */
    private List<XiaoTuanKeYYListBean.DataBean> dataBeanList = new ArrayList<> ();
    /**
     * Set by cexiao or cancle just before the popup opens and read later by replyCancle; only the
     * most recently chosen row is kept.
     */
    private String orderId;
    private XiaoTuanKeYYAdapter adapter;
    /**
     * These popup views are replaced each time setCanclePPWindow runs, and onClick always works
     * with the set built last.
     */
    private View ppWindow;
    private TextView tvYes;
    private TextView tvNo;
    private PopupWindow popupWindow;
    private EditText etText;
    private TextView tv_title;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate (R.layout.fragment_xiaotuanke_yuyue, container, false);
        // exLv stays null until this call has filled it from the inflated layout.
        ButterKnife.bind (this, view);
        return view;
    }

    @Override
    public void initData() {
        // The empty view is what the list shows while the adapter has no groups.
        exLv.setEmptyView (LayoutInflater.from (mContext).inflate (R.layout.view_bg_nitice_tuancao_yy_no_data, null));
        // Only the header pull is enabled, which matches the isHeaderShown check in the refresh
        // listener.
        exLv.setMode (PullToRefreshBase.Mode.PULL_FROM_START);

        adapter = new XiaoTuanKeYYAdapter (mContext);
        // The adapter is attached before the first load, so both callbacks can call setData on it.
        exLv.getRefreshableView ().setAdapter (adapter);
        getDataFromServer ();

    }

    private void getDataFromServer() {
        // Both callbacks close this dialog, whether the request fails or succeeds.
        showProgressDialog ("");
        ArrayList<Param> pairs = new ArrayList<> ();
        // The user id and club flag are read from stored config under the keys ID and CLUB_FLAG.
        pairs.add (new Param ("elvalixUserId", readConfigString ("ID")));
        pairs.add (new Param ("flag", readConfigString ("CLUB_FLAG")));
        MyHttpRequestVo myHttpRequestVo = new MyHttpRequestVo ();
        myHttpRequestVo.url = "/hosa/c/coach/group/course/onList";
        myHttpRequestVo.params = pairs;
        myHttpRequestVo.aClass = XiaoTuanKeYYListBean.class;
        getDataFromYiYunServer (1, myHttpRequestVo, new OkHttpClientManager.ResultCallback () {
            @Override
            public void onError(Request request, Exception e) {
                // On failure no rows are added; the adapter is brought in line with the list, and
                // the refresh header and the progress dialog are reset.
                exLv.onRefreshComplete ();
                closeProgressDialog ();
                adapter.setData (dataBeanList);
                adapter.notifyDataSetChanged ();
            }

            @Override
            public void onResponse(Object object) {
                closeProgressDialog ();
                exLv.onRefreshComplete ();
                // The cast holds because aClass was set to XiaoTuanKeYYListBean above.
                XiaoTuanKeYYListBean xiaoTuanKeYYListBean = (XiaoTuanKeYYListBean) object;
                if (xiaoTuanKeYYListBean.getData () != null && xiaoTuanKeYYListBean.getData ().size () > 0) {
                    // The load appends to whatever the list already holds, so each caller clears
                    // the list first. An empty or null result adds nothing, but the adapter is
                    // still refreshed below.
                    dataBeanList.addAll (xiaoTuanKeYYListBean.getData ());
                }
                adapter.setData (dataBeanList);
                adapter.notifyDataSetChanged ();
            }
        });
    }

    @Override
    protected void setListener() {
        exLv.getRefreshableView ().setOnGroupExpandListener (new ExpandableListView.OnGroupExpandListener () {
            @Override
            public void onGroupExpand(int groupPosition) {
                // Expanding one group collapses the others, but only positions 0 through 9 are
                // visited; for example, expanding group 3 collapses groups 0 to 2 and 4 to 9.
                for (int i = 0; i < 10; i++) {
                    if (groupPosition != i) {
                        exLv.getRefreshableView ().collapseGroup (i);
                    }
                }
            }
        });
        // Each handler gets a parent and child position from the adapter and resolves them against
        // dataBeanList.
        adapter.setStartAndCancleListen (new XiaoTuanKeYYAdapter.startAndCancleListen () {

            @Override
            public void cexiao(View v, int Pposition, int Cposition) {
                // For example, Pposition 1 and Cposition 0 take the orderId of the first record in
                // the second group.
                orderId = dataBeanList.get (Pposition).getRecord ().get (Cposition).getOrderId ();
                // cexiao and cancle differ only in the title text shown in the popup.
                cancleLess (v, "请您输入撤销的原因");

            }

            @Override
            public void cancle(View v, int Pposition, int Cposition) {
                orderId = dataBeanList.get (Pposition).getRecord ().get (Cposition).getOrderId ();
                cancleLess (v, "请您输入取消的原因");

            }

            @Override
            public void start(int Pposition, int Cposition) {
                // start and jinxinzhong send the same extras: the whole group bean, which the cast
                // requires to be Serializable, plus the child index for the next screen.
                Intent intent = new Intent (getActivity (), BeginTrainingXTKActivity.class);
                intent.putExtra ("bean", (Serializable) dataBeanList.get (Pposition));
                intent.putExtra ("Cposition", Cposition);
                startActivity (intent);

            }

            @Override
            public void jinxinzhong(int Pposition, int Cposition) {
                Intent intent = new Intent (getActivity (), BeginTrainingXTKActivity.class);
                intent.putExtra ("bean", (Serializable) dataBeanList.get (Pposition));
                intent.putExtra ("Cposition", Cposition);
                startActivity (intent);
            }
        });
        exLv.setOnRefreshListener (new PullToRefreshBase.OnRefreshListener<ExpandableListView> () {
            @Override
            public void onRefresh(PullToRefreshBase<ExpandableListView> refreshView) {
                // The list is cleared first because getDataFromServer appends to it; reloading
                // without clearing would show every group twice.
                if (exLv.isHeaderShown ()) {
                    dataBeanList.clear ();
                    getDataFromServer ();
                }
            }
        });
    }

    private void cancleLess(View v, String title) {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService (Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard through the tapped view's window token before the popup opens.
        imm.hideSoftInputFromWindow (v.getWindowToken (), 0);
        // The window is dimmed to 0.6 here, and poponDismissListener sets it back to 1.
        this.backgroundAlpha (0.6f);
        setCanclePPWindow (title);
    }

    private void setCanclePPWindow(String title) {
        ppWindow = LayoutInflater.from (mContext).inflate (R.layout.ppw_refuse, null);
        tvYes = (TextView) ppWindow.findViewById (R.id.tv_yes);
        tvNo = (TextView) ppWindow.findViewById (R.id.tv_no);
        tv_title = (TextView) ppWindow.findViewById (R.id.tv_title);
        tv_title.setText (title);
        tvNo.setOnClickListener (this);
        tvYes.setOnClickListener (this);
        etText = (EditText) ppWindow.findViewById (R.id.et_cause);

        popupWindow = new PopupWindow (ppWindow, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A focusable popup lets the reason field take keyboard input.
        popupWindow.setFocusable (true);
        popupWindow.showAtLocation (mContext.getWindow ().getDecorView (), Gravity.CENTER, 0, 0);
        // The dismiss listener is attached on every open, so opacity comes back however this popup
        // is closed.
        popupWindow.setOnDismissListener (new poponDismissListener ());
    }

    @Override
    public void onClick(View v) {
        super.onClick (v);
        switch (v.getId ()) {
            case R.id.tv_yes:
                String cause = etText.getText ().toString ();
                // With an empty reason the toast appears, the popup stays open and no request goes
                // out.
                if (TextUtils.isEmpty (cause)) {
                    showToast ("请输入原因！");
                    return;
                } else {
                    // The request uses whatever orderId the last cexiao or cancle stored.
                    replyCancle (cause);
                    popupWindow.dismiss ();
                }
                break;
            case R.id.tv_no:
                popupWindow.dismiss ();
                break;
        }
    }

    private void replyCancle(String cause) {
        showProgressDialog ("");
        ArrayList<Param> pairs = new ArrayList<> ();
        pairs.add (new Param ("elvalixUserId", readConfigString ("ID")));
        pairs.add (new Param ("orderId", orderId));
        pairs.add (new Param ("reason", cause));
        pairs.add (new Param ("flag", readConfigString ("CLUB_FLAG")));
        MyHttpRequestVo myHttpRequestVo = new MyHttpRequestVo ();
        myHttpRequestVo.url = "/hosa/c/coach/group/course/off";
        myHttpRequestVo.params = pairs;
        myHttpRequestVo.aClass = XiaoTuanKeYYListBean.class;
        getDataFromYiYunServer (1, myHttpRequestVo, new OkHttpClientManager.ResultCallback () {
            @Override
            public void onError(Request request, Exception e) {
                // On failure only the dialog is closed; the list and adapter are left as they
                // were.
                closeProgressDialog ();
            }

            @Override
            public void onResponse(Object object) {
                XiaoTuanKeYYListBean replayCoachApplyBean = (XiaoTuanKeYYListBean) object;
                // Only a result of 1 counts as success; any other value shows the server's message
                // instead.
                if (replayCoachApplyBean.getResult () == 1) {
                    closeProgressDialog ();
                    // Cleared before the reload because getDataFromServer adds onto the existing
                    // list.
                    dataBeanList.clear ();
                    getDataFromServer ();
                } else {
                    closeProgressDialog ();
                    showToast (replayCoachApplyBean.getMessage ());
                }
            }
        });
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha 屏幕透明度0.0-1.0 1表示完全不透明
     */

    public void backgroundAlpha(float bgAlpha) {
        // FLAG_DIM_BEHIND is added on every call and is never cleared here; lp.alpha sets the
        // whole window's opacity, from 0.6 while the popup is shown back to 1 afterwards.
        mContext.getWindow ().addFlags (WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams lp = mContext.getWindow ().getAttributes ();
        lp.alpha = bgAlpha;
        mContext.getWindow ().setAttributes(lp);

    }

    class poponDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            // Resets the opacity that cancleLess lowered to 0.6.
            backgroundAlpha (1f);
        }

    }
}
