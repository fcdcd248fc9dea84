/*
 * Lists one category of notifications, chosen by the type extra from the launching intent, with
 * pull-to-refresh paging, and lets the user follow or unfollow a message's sender. setListener
 * registers this activity with MessageAdapter as its observer, and the adapter calls
 * guanzhuObservoer or cancelGuanzhuObservoer with a row position. Reloads run on resume, on pull
 * from start, and after a successful follow or unfollow. Each reload asks for page 1 with pageSize
 * temporarily widened to pageSize * pageNo, so every page already shown returns in one request.
 * Pull from end fetches the next single page and appends it. All these paths share pageNo and
 * pageSize.
 */
package elvalix.cc.activity.message;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.squareup.okhttp.Request;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.adapter.MessageAdapter;
import elvalix.cc.entity.Attention;
import elvalix.cc.entity.CancelGuanzhuBean;
import elvalix.cc.entity.GetMessageEntity;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;
import elvalix.cc.widget.CustomDialog;

import java.util.ArrayList;

/**
 * 消息列表
 */
public class MessageItemActivity extends BaseActivity implements MessageAdapter.GuanZhuObserver {

    @BindView(R.id.ptrlv_mine_message)
    PullToRefreshListView ptrlv_mine_message;
    @BindView(R.id.iv_mine_message_noData)
    ImageView iv_mine_message_noData;
    private MessageAdapter adapter;
    private ArrayList<GetMessageEntity.DataBean> list = new ArrayList<GetMessageEntity.DataBean>();
    /**
     * Counts the pages currently shown. It rises on load more and falls back when that page fails
     * or comes back empty.
     */
    private int pageNo = 1;  //页码
    /**
     * Normally 10. It is multiplied only around reload calls and reset right afterwards.
     */
    private int pageSize = 10; //每页加载的个数
    private String type;  //1喜欢，2评论，3关注

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_mine_message);

    }

    @Override
    protected void initData() {
        // Both extras are set by MessageActivity's rows, and type is sent unchanged as the
        // request's type parameter.
        type = getIntent().getStringExtra("type");
        String title = getIntent().getStringExtra("title");
        setTitleBarView(null, R.drawable.ic_black_back, title, null, null);
        ptrlv_mine_message.setMode(PullToRefreshBase.Mode.BOTH);
        adapter = new MessageAdapter(mContext, list);
        ptrlv_mine_message.setAdapter(adapter);
    }

    @Override
    protected void setListener() {
        // Makes this activity the target of the adapter's follow and unfollow callbacks.
        adapter.getGuanzhu(this);
        ptrlv_mine_message.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
                if (ptrlv_mine_message.isHeaderShown()) {
                    // Example: with 3 pages shown, pageSize becomes 30 and page 1 of 30 rows is
                    // requested. The reset to 10 on the next line is enough, because
                    // loadMessageList copies pageSize into its parameters before returning. pageNo
                    // stays 3, so the next load more asks for page 4 at 10 rows.
                    pageSize = pageSize * pageNo;
                    loadMessageList(1);
                    pageSize = 10;
                } else if (ptrlv_mine_message.isFooterShown()) {   //上拉加载更多
                    pageNo++;   //页码+1
                    loadMessageList(pageNo);
                }
            }
        });
    }

    @Override
    protected void rightTitleClick() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first load happens here, not in initData. On the first resume pageNo is 1, so this
        // asks for page 1 of 10. On returning from another screen it refetches every page already
        // shown.
        pageSize = pageSize * pageNo;
        loadMessageList(1);
        pageSize = 10;
    }

    /**
     * pageSign is the page number to send; 1 means the reply replaces the list instead of
     * extending it.
     */
    private void loadMessageList(final int pageSign) {
        // The progress dialog opened here is closed in both callbacks.
        showProgressDialog("");
        MyHttpRequestVo vo = new MyHttpRequestVo();
        vo.params.add(new MyHttpRequestVo.Param("pageNo", pageSign + ""));
        vo.params.add(new MyHttpRequestVo.Param("pageSize", pageSize + ""));
        vo.params.add(new MyHttpRequestVo.Param("customerid", readConfigString("ID")));
        vo.params.add(new MyHttpRequestVo.Param("type", type));
        vo.url = "/api/v41/notify/getList";
        vo.aClass = GetMessageEntity.class;
        getDataFromServer(1, vo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                ptrlv_mine_message.onRefreshComplete();//刷新加载完成
                closeProgressDialog();
                // Only a failed load more (pageSign other than 1) rolls pageNo back; a failed
                // reload leaves both pageNo and the current rows as they are.
                if (pageSign != 1 && pageNo > 1) {
                    pageNo--;
                }
            }

            @Override
            public void onResponse(Object result) {
                // The list is cleared only when a reply arrives, so the old rows stay visible
                // while a reload is in flight.
                if (pageSign == 1) {
                    list.clear();
                }
                ptrlv_mine_message.onRefreshComplete();//刷新加载完成
                closeProgressDialog();
                GetMessageEntity getMessageEntity = (GetMessageEntity) result;
                closeProgressDialog();
                if (getMessageEntity.getData() != null && getMessageEntity.getData().size() > 0) {//有数据
                    iv_mine_message_noData.setVisibility(View.GONE);
                    list.addAll(getMessageEntity.getData());
                } else {
                    // This branch tests pageNo, not pageSign. With pageNo 1 the no-data image is
                    // shown. Otherwise pageNo is rolled back; for example, an empty page 4 returns
                    // it to 3.
                    if (pageNo == 1) {
                        iv_mine_message_noData.setVisibility(View.VISIBLE);
                    } else {
                        pageNo--;
                        showToast("没有更多");
                    }

                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 关注
     *
     * @param position
     */
    @Override
    public void guanzhuObservoer(int position) {
        showProgressDialog("正在关注");
        final MyHttpRequestVo requestVoCollection = new MyHttpRequestVo();
        ArrayList<MyHttpRequestVo.Param> params = new ArrayList<>();
        params.add(new MyHttpRequestVo.Param("fanId", readConfigString("ID")));
        // position indexes the shared list, so it must match the adapter's rows. The row's sender
        // is sent as userId and the current user as fanId.
        params.add(new MyHttpRequestVo.Param("userId", list.get(position).getSenderid() + ""));
        requestVoCollection.params = params;
        requestVoCollection.url = "/api/v43/concern/concern";
        requestVoCollection.aClass = Attention.class;
        getDataFromServer(1, requestVoCollection, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                closeProgressDialog();
            }

            @Override
            public void onResponse(Object entity) {
                Attention attentionBean = (Attention) entity;
                closeProgressDialog();
                // A result of 1 is treated as success and triggers the same widened reload as
                // onResume. Otherwise the server's message is shown as a toast.
                if (attentionBean.getResult() == 1) {
                    showToast("关注成功");
                    pageSize = pageSize * pageNo;
                    loadMessageList(1);
                    pageSize = 10;
                } else {
                    showToast(attentionBean.getMessage());
                }
            }
        });
    }

    /**
     * 取消关注
     *
     * @param position
     */
    @Override
    public void cancelGuanzhuObservoer(final int position) {
        // The unfollow request is sent only after the user confirms with the positive button.
        final CustomDialog dialog = new CustomDialog.Builder(this)
                .setTitle("温馨提示")
                .setMessage("确定取消关注吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, int which) {
                        showProgressDialog("");
                        //取消关注
                        final MyHttpRequestVo requestVoCollection = new MyHttpRequestVo();
                        ArrayList<MyHttpRequestVo.Param> params = new ArrayList<>();
                        // Same two parameter keys as follow, but sent to the cancel endpoint and
                        // parsed as CancelGuanzhuBean.
                        params.add(new MyHttpRequestVo.Param("userId", list.get(position).getSenderid() + ""));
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
                                    pageSize = pageSize * pageNo;
                                    loadMessageList(1);
                                    pageSize = 10;
                                } else {
                                    closeProgressDialog();
                                    showToast(attentionBean.getMessage());
                                }
                                // The confirmation dialog is dismissed only after a reply arrives;
                                // onError closes the progress dialog but leaves it open.
                                dialog.cancel();
                            }
                        });

                    }
                })

                .setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int whichButton) {
                                // Cancelling simply closes the dialog without any request.
                                dialog.cancel();
                            }
                        }).create();
        dialog.show();
    }

}
