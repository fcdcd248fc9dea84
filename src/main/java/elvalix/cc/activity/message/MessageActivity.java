/*
 * Shows the messages screen: three rows that open MessageItemActivity with a type code and title,
 * a row that opens FeiHaAppZSActivity, and a pull-to-refresh list of system notifications fetched
 * one page at a time. initData wires SystemMessageAdapter to the shared list and starts the first
 * load. The pull listener either resets to page 1 and clears the list, or advances pageNo, before
 * calling loadData. loadData's callback appends each returned page to the list, undoes a failed or
 * empty page advance, and refreshes the adapter. Leaving the foreground writes MESSAGE_FLAG as
 * false to the stored config.
 */
package elvalix.cc.activity.message;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.BindView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.squareup.okhttp.Request;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.adapter.SystemMessageAdapter;
import elvalix.cc.entity.GetMessageEntity;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;
import elvalix.cc.widget.MyListView;

import java.util.ArrayList;

/**
 * 消息界面
 */
public class MessageActivity extends BaseActivity {
    @BindView(R.id.rl_message_like)
    RelativeLayout rl_message_like;//喜欢
    @BindView(R.id.rl_message_comment)
    RelativeLayout rl_message_comment;//评论
    @BindView(R.id.rl_message_attn)
    RelativeLayout rl_message_attn;//关注
    @BindView(R.id.mlv_message)
    MyListView mlv_message;//系统消息列表
    @BindView(R.id.ptrsv_message)
    PullToRefreshScrollView ptrsv_message;
    @BindView(R.id.ll_message_top)
    LinearLayout ll_message_top;
    @BindView(R.id.rl_app_zhushou)
    RelativeLayout rlAppZhushou;
    /**
     * Shared with SystemMessageAdapter. loadData only appends; the list is emptied only in the
     * pull-from-start branch.
     */
    private ArrayList<GetMessageEntity.DataBean> list = new ArrayList<GetMessageEntity.DataBean>();
    private SystemMessageAdapter adapter;
    /**
     * One-based page counter; it goes up before a load-more request and back down when that page
     * comes back empty or fails to load.
     */
    private int pageNo = 1; //默认加载第一页
    /**
     * Kept as a String and sent unchanged as the pageSize parameter, so each page asks for 10
     * rows.
     */
    private String pageSize = "10";//默认一页取10条数据

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_message);
        setTitleBarView(null, R.drawable.ic_black_back, "消息", null, null);
    }

    @Override
    protected void initData() {
        // Without a login only the top row holding the like, comment and follow entries is hidden;
        // the system list below still loads.
        if (!isLogin()) {   //未登录
            ll_message_top.setVisibility(View.GONE);
        }
        // BOTH enables pulling from the start, which reloads, and from the end, which loads more;
        // the listener in setListener tells the two apart by direction.
        ptrsv_message.setMode(PullToRefreshBase.Mode.BOTH);
        adapter = new SystemMessageAdapter(mContext, list);
        mlv_message.setAdapter(adapter);
        loadData();
    }

    @Override
    protected void setListener() {
        rl_message_like.setOnClickListener(this);
        rl_message_comment.setOnClickListener(this);
        rl_message_attn.setOnClickListener(this);
        rlAppZhushou.setOnClickListener(this);
        ptrsv_message.setOnPullEventListener(new PullToRefreshBase.OnPullEventListener<ScrollView>() {
            @Override
            public void onPullEvent(PullToRefreshBase<ScrollView> refreshView, PullToRefreshBase.State state, PullToRefreshBase.Mode direction) {
                // Reacts only when a released pull enters the REFRESHING state.
                if (state == PullToRefreshBase.State.REFRESHING) {
                    if (direction == PullToRefreshBase.Mode.PULL_FROM_START) {//下拉刷新
                        pageNo = 1;
                        // Clearing and notifying before the request removes the old rows at once;
                        // the reply then refills the list from page 1.
                        list.clear();//原源数据清空
                        adapter.notifyDataSetChanged();
                        loadData();
                    } else if (direction == PullToRefreshBase.Mode.PULL_FROM_END) {//上拉加载
                        // Incremented before the request so the server gets the next page; an
                        // empty reply reverts it in onResponse, a failed one in onError.
                        pageNo++;//页码+1
                        loadData();
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        Intent intent;
        // Each of the three rows passes type "1", "2" or "3" plus a title. MessageItemActivity
        // reads both to choose the request's type and its title bar text.
        switch (v.getId()) {
            case R.id.rl_message_like: //喜欢
                intent = new Intent(mContext, MessageItemActivity.class);
                intent.putExtra("type", "1");//点赞
                intent.putExtra("title", "喜欢");
                startActivity(intent);
                break;
            case R.id.rl_message_comment: //评论
                intent = new Intent(mContext, MessageItemActivity.class);
                intent.putExtra("type", "2");
                intent.putExtra("title", "评论");
                startActivity(intent);
                break;
            case R.id.rl_message_attn: //关注
                intent = new Intent(mContext, MessageItemActivity.class);
                intent.putExtra("type", "3");
                intent.putExtra("title", "关注");
                startActivity(intent);
                break;
            case R.id.rl_app_zhushou:
                intent = new Intent(mContext, FeiHaAppZSActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void rightTitleClick() {
    }

    /**
     * 系统消息
     */
    private void loadData() {
        MyHttpRequestVo vo = new MyHttpRequestVo();
        vo.url = "/api/v41/notify/getList";
        vo.aClass = GetMessageEntity.class;
        // customerid comes from the stored "ID" value. type "0" selects the system list, unlike
        // the 1 to 3 codes used by MessageItemActivity.
        vo.params.add(new MyHttpRequestVo.Param("customerid", readConfigString("ID")));
        vo.params.add(new MyHttpRequestVo.Param("pageNo", pageNo + ""));
        vo.params.add(new MyHttpRequestVo.Param("pageSize", pageSize + ""));
        vo.params.add(new MyHttpRequestVo.Param("type", "0"));
        getDataFromServer(1, vo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                // The refresh indicator is ended on both outcomes, so a failed request does not
                // leave the pull view spinning.
                ptrsv_message.onRefreshComplete();//刷新加载完成
                // Only a load-more increment is undone. For example, if loading page 3 fails,
                // pageNo goes back to 2 and the next pull from the end asks for page 3 again. On
                // page 1 it stays 1.
                if (pageNo > 1) {
                    pageNo--;
                }
            }

            @Override
            public void onResponse(Object result) {
                ptrsv_message.onRefreshComplete();//刷新加载完成
                GetMessageEntity entity = (GetMessageEntity) result;
                // A non-empty page is appended after earlier rows; loading pages 1 and 2 of 10
                // rows each gives 20 rows.
                if (entity.getData() != null && entity.getData().size() > 0) {//有数据
                    list.addAll(entity.getData());
                } else {   //没有数据
                    // An empty page after the first means the end was reached. pageNo is rolled
                    // back so the next pull asks for the same page again. An empty first page just
                    // leaves the list empty, with no toast.
                    if (pageNo != 1) {   //如果不是第一页，说明已经没有数据, 页码不自加
                        pageNo--;
                        showToast("没有更多消息");
                    }
                }
                // Notified on every reply, including empty ones, so a list cleared by
                // pull-from-start still redraws.
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Runs each time the screen is paused, not only on first display.
        writeConfig("MESSAGE_FLAG", false);
    }
}
