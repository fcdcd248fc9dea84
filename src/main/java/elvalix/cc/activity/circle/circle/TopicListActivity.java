/*
 * Lets the user pick a topic from the paged topic list and returns its name to the caller. The
 * server callback appends pages of 20 from the topic list endpoint to mList, and pulling up from
 * the list end asks for the next page. The inner adapter reads mList directly. Tapping a row sets
 * result code 65, with the name under "tip", and closes the activity.
 */
package elvalix.cc.activity.circle.circle;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.squareup.okhttp.Request;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.entity.CirCleHuaTiBean;
import elvalix.cc.entity.TopicDetail;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;

import java.util.ArrayList;
import java.util.List;

public class TopicListActivity extends BaseActivity {

    @BindView(R.id.lv_tips)
    PullToRefreshListView pulllv_tips;
    ListView lv_tips;
    /**
     * Created in initData before the adapter is set; until then getCount reports zero instead of
     * failing.
     */
    private List<TopicDetail> mList;
    private AddTipsAdapter mAddTipsAdapter;
    /**
     * Set while the user is pulling: true for a pull from the top, false for a pull from the end.
     */
    private boolean IS_REFRESH;
    private int page = 1;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_add_tips);
    }

    @Override
    protected void initData() {
        setTitleBarView(null, R.drawable.ic_black_back, "选择话题", null, null);

        // Pulling is enabled only from the end, so pulls normally go to loadMoreData.
        pulllv_tips.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        lv_tips = pulllv_tips.getRefreshableView();
        mList = new ArrayList<>();
        mAddTipsAdapter = new AddTipsAdapter();
        lv_tips.setAdapter(mAddTipsAdapter);
        refreshData();
    }

    @Override
    protected void setListener() {
        lv_tips.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // List positions run one ahead of mList indexes, so position 1 picks the first
                // topic.
                String mMTips = mList.get(i - 1).getName();

                Intent data = new Intent();
                data.putExtra("tip", mMTips);
                setResult(65, data);

                finish();

            }
        });
        pulllv_tips.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
                if (IS_REFRESH) {
                    refreshData();
                } else {
                    loadMoreData();
                }
            }
        });
        pulllv_tips.setOnPullEventListener(new PullToRefreshBase.OnPullEventListener<ListView>() {
            @Override
            public void onPullEvent(PullToRefreshBase<ListView> pullToRefreshBase, PullToRefreshBase.State state, PullToRefreshBase.Mode mode) {
                if (state == PullToRefreshBase.State.PULL_TO_REFRESH) {
                    if (mode == PullToRefreshBase.Mode.PULL_FROM_START) {
                        IS_REFRESH = true;

                    } else if (mode == PullToRefreshBase.Mode.PULL_FROM_END) {
                        IS_REFRESH = false;
                    }
                }
            }
        });
    }

    private void refreshData() {
        page = 1;
        loadTopic();
    }

    private void loadMoreData() {
        // The page counter moves forward here and steps back if the request brings nothing back.
        page++;
        loadTopic();
    }

    private void loadTopic() {
        MyHttpRequestVo testRequest = new MyHttpRequestVo();
        testRequest.params.add(new MyHttpRequestVo.Param("pageNo", "" + page));
        testRequest.params.add(new MyHttpRequestVo.Param("pageSize", "20"));
        testRequest.url = "/api/v32/topic/list";
        testRequest.aClass = CirCleHuaTiBean.class;
        getDataFromServer(1, testRequest, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                pulllv_tips.onRefreshComplete();
                // A failed later page undoes the step made in loadMoreData, for example from 4
                // back to 3, so the next pull tries that page again. Page 1 never drops below 1.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onResponse(Object response) {
                // Ends the pull animation whatever the response holds, so the list can be pulled
                // again.
                pulllv_tips.onRefreshComplete();
                CirCleHuaTiBean circleBean = (CirCleHuaTiBean) response;
                if (circleBean != null && circleBean.getResult() == 1 && circleBean.getData() != null && circleBean.getData().size() > 0) {
                    // A non-empty page 1 replaces the list, and later pages append after the
                    // existing entries. An empty page 1 leaves the old entries in place.
                    if (page == 1) {
                        mList.clear();
                    }
                    mList.addAll(circleBean.getData());
                    mAddTipsAdapter.notifyDataSetChanged();
                } else if (page > 1) {
                    page--;
                }

            }
        });
    }

    @Override
    protected void rightTitleClick() {

    }

    /**
     * 话题列表的适配器
     */
    public class AddTipsAdapter extends BaseAdapter {

        public AddTipsAdapter() {
        }

        @Override
        public int getCount() {
            // mList is read directly from the activity, so changes show only after
            // notifyDataSetChanged.
            return mList != null ? mList.size() : 0;
        }

        @Override
        public Object getItem(int i) {
            return mList.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The row position doubles as the id.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder mViewHolde;
            // New rows are inflated and given a ViewHolder stored as their tag. Recycled rows
            // reuse that holder, so the text view is looked up only once per row view.
            if (view == null) {
                view = LayoutInflater.from(mContext).inflate(R.layout.add_dynamic_tips, viewGroup, false);
                mViewHolde = new ViewHolder(view);
                view.setTag(mViewHolde);
            } else {
                mViewHolde = (ViewHolder) view.getTag();
            }
            // The animation starts on every bind, including recycled rows scrolled back into view.
            view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.scale_alpha));
            mViewHolde.mTextView.setText(mList.get(i).getName());
            return view;
        }

        public class ViewHolder {
            private TextView mTextView;

            public ViewHolder(View convertView) {
                this.mTextView = (TextView) convertView.findViewById(R.id.tv_tips_item);
            }
        }
    }
}
