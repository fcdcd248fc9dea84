/*
 * Shows the current user's fans in a pull-to-refresh list that loads page by page, and lets the
 * user follow a fan back or cancel that follow. initData connects the adapter to the shared
 * fansList, adds an empty view and loads page 1. Each pull from the end advances pageNo and
 * appends the next page. The adapter reports row positions through onClickCallBack and
 * cancelFocusCallBack. The follow and cancel requests then set the fan's each flag and refresh the
 * adapter.
 */
package elvalix.cc.activity.mine;

import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.squareup.okhttp.Request;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.adapter.MineFancsAdapter;
import elvalix.cc.callback.OnClickCallBack;
import elvalix.cc.entity.Attention;
import elvalix.cc.entity.CancelGuanzhuBean;
import elvalix.cc.entity.MyFansListBean;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;
import elvalix.cc.widget.CustomDialog;

import java.util.ArrayList;

public class FancsActivity extends BaseActivity implements OnClickCallBack, PullToRefreshBase.OnRefreshListener, MineFancsAdapter.CancelFocusCallBack {


    @BindView(R.id.pulltorefreshlistview_mine_fans)
    PullToRefreshListView pulltorefreshlistview_mine_fans;
    private ArrayList<MyFansListBean.DataBean> fansList = new ArrayList<>();
    private MineFancsAdapter mMineFancsAdapter;
    private ListView showFansListView;
    /**
     * True only during the first load, so an empty first page shows no "no more" toast. The first
     * pull sets it to false and nothing sets it back.
     */
    private boolean IS_FIRSE_REFRESH = true;
    /**
     * 1-based page number. This screen pulls from the end only and appends results; the page is
     * stepped back when a request fails.
     */
    private int pageNo = 1;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_mine_fancs);
        // The title bar is set only after setContentView, once the layout that holds it is in
        // place.
        setTitleBarView(null, R.drawable.ic_black_back, "我的粉丝", null, null);
    }

    @Override
    protected void initData() {
        pulltorefreshlistview_mine_fans.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        showFansListView = pulltorefreshlistview_mine_fans.getRefreshableView();
        registerForContextMenu(showFansListView);
        // The adapter gets the same fansList instance, so addAll followed by notifyDataSetChanged
        // shows the new rows. The activity is passed in as the handler for both adapter callback
        // interfaces it implements.
        mMineFancsAdapter = new MineFancsAdapter(this, fansList, this, this);
        showFansListView.setAdapter(mMineFancsAdapter);
        // Inflated with no parent, so it is added to the list's parent below to appear at all. It
        // starts hidden so it does not flash before the first response.
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.fragment_circle_guan_zhu_empty, null);
        emptyView.setVisibility(View.GONE);
        ((ViewGroup) pulltorefreshlistview_mine_fans.getParent()).addView(emptyView);
        // The list then switches between itself and this view depending on whether the adapter has
        // rows.
        pulltorefreshlistview_mine_fans.setEmptyView(emptyView);
        // The first request goes out with pageNo still at 1.
        loadFansListData();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    protected void setListener() {
        // After this, pulling from the end calls onRefresh, which fetches the next page.
        pulltorefreshlistview_mine_fans.setOnRefreshListener(this);
    }

    @Override
    public void onRefresh(PullToRefreshBase pullToRefreshBase) {
        IS_FIRSE_REFRESH = false;
        // The page advances before the request and is stepped back on error but not on an empty
        // page, so after an empty page the next pull asks for the following page.
        pageNo++;
        loadFansListData();
    }

    @Override
    public void onClickCallBack(int position) {
        // position indexes fansList. That list is only ever appended to, so a position captured
        // now still points at the same fan when the response arrives.
        attentionFans(position);
    }

    private void loadFansListData() {
        this.showProgressDialog("正在加载");
        MyHttpRequestVo requestVo = new MyHttpRequestVo();
        requestVo.params.add(new MyHttpRequestVo.Param("userId", this.readConfigString("ID")));
        // The page number is sent as a decimal string, with a fixed page size of 15.
        requestVo.params.add(new MyHttpRequestVo.Param("pageNo", pageNo + ""));
        requestVo.params.add(new MyHttpRequestVo.Param("pageSize", "15"));
        requestVo.url = "/api/v43/concern/fans";
        requestVo.aClass = MyFansListBean.class;
        this.getDataFromServer(1, requestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                // The guard keeps pageNo at 1 or more. For example, a failed pull to page 3 drops
                // it back to 2, so the next pull asks for page 3 again.
                if (pageNo > 1) {
                    pageNo--;
                }
                pulltorefreshlistview_mine_fans.onRefreshComplete();
                closeProgressDialog();
            }

            @Override
            public void onResponse(Object result) {
                // The refresh indicator and progress dialog are closed before parsing, so they end
                // even when the page is empty.
                pulltorefreshlistview_mine_fans.onRefreshComplete();
                closeProgressDialog();
                MyFansListBean fansListBean = (MyFansListBean) result;
                // A null or empty page adds no rows and leaves pageNo advanced. The toast appears
                // only on pulls, never on the first load.
                if (fansListBean.getData() == null || fansListBean.getData() == null || fansListBean.getData().size() <= 0) {
                    if (!IS_FIRSE_REFRESH) {
                        showToast("没有更多了");
                    }
                    return;
                }
                // The page is appended rather than replacing the list, so the rows build up across
                // pulls.
                fansList.addAll(fansListBean.getData());
                mMineFancsAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 添加关注
     */
    private void attentionFans(final int position) {
        this.showProgressDialog("正在关注");
        MyHttpRequestVo requestVoCollection = new MyHttpRequestVo();
        ArrayList<MyHttpRequestVo.Param> params = new ArrayList<>();
        params.add(new MyHttpRequestVo.Param("fanId", this.readConfigString("ID")));
        // The current user is sent as fanId and the listed fan as userId, so the current user
        // follows that fan.
        params.add(new MyHttpRequestVo.Param("userId", fansList.get(position).getId() + ""));
        requestVoCollection.params = params;
        requestVoCollection.url = "/api/v43/concern/concern";
        requestVoCollection.aClass = Attention.class;
        this.getDataFromServer(1, requestVoCollection, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                closeProgressDialog();
            }

            @Override
            public void onResponse(Object entity) {
                Attention attentionBean = (Attention) entity;
                closeProgressDialog();

                // Only result 1 changes the row. Any other result just closes the dialog, with no
                // message.
                if (attentionBean.getResult() == 1) {
                    fansList.get(position).setEach(true);
                    mMineFancsAdapter.notifyDataSetChanged();
                    showToast("关注成功");
                }
            }
        });
    }

    @Override
    public void cancelFocusCallBack(final int position) {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setTitle("温馨提示").setMessage("确定取消关注吗？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, int which) {
                FancsActivity.this.showProgressDialog("");
                MyHttpRequestVo requestVoCollection = new MyHttpRequestVo();
                ArrayList<MyHttpRequestVo.Param> params = new ArrayList<>();
                // Same roles as in attentionFans: userId is the fan and fanId is the current user.
                params.add(new MyHttpRequestVo.Param("userId", fansList.get(position).getId() + ""));
                params.add(new MyHttpRequestVo.Param("fanId", readConfigString("ID")));
                requestVoCollection.params = params;
                requestVoCollection.url = "/api/v43/concern/cancel";
                requestVoCollection.aClass = CancelGuanzhuBean.class;
                getDataFromServer(1, requestVoCollection, new OkHttpClientManager.ResultCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        closeProgressDialog();
                    }

                    @Override
                    public void onResponse(Object entity) {
                        CancelGuanzhuBean attentionBean = (CancelGuanzhuBean) entity;
                        closeProgressDialog();
                        if (attentionBean.getResult() == 1) {
                            // On success the flag is cleared; on any other result the server's
                            // message is shown instead.
                            fansList.get(position).setEach(false);
                            mMineFancsAdapter.notifyDataSetChanged();
                        } else {
                            closeProgressDialog();
                            showToast(attentionBean.getMessage());
                        }
                        // The confirmation dialog is closed here, after the response is handled,
                        // whatever the result. onError closes only the progress dialog.
                        dialog.cancel();
                    }
                });
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                // Declining just closes the dialog, and no request is sent.
                dialog.cancel();
            }
        });
        CustomDialog dialog = builder.create();
        dialog.show();
    }
}
