/*
 * Shows the users who liked one dynamic as a server-paged list of twenty rows per page. initData
 * reads the dynamic from the launching intent, puts an adapter over mList on the pull-to-refresh
 * list and loads page 1. A pull-event listener stores the pull direction in IS_REFRESH, and the
 * refresh listener reads it to choose refreshData or loadMoreData. Both set page and call
 * loadTopic, whose callback fills mList. Tapping a row opens that user's home page.
 */
package elvalix.cc.activity.circle.circle;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.squareup.okhttp.Request;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.entity.DynamicDetailPhotoBean;
import elvalix.cc.entity.DynamicEntity;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;
import elvalix.cc.utils.DpUtils;
import elvalix.cc.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 点赞用户列表
 */
public class DynamicZanListActivity extends BaseActivity {

    /**
     * Set by the generated binder; initData dereferences it, so binding has to happen before
     * initData.
     */
    @BindView(R.id.lv_tips)
    PullToRefreshListView pulllv_tips;
    ListView lv_tips;
    /**
     * Written by the pull-event listener and read by the refresh listener; it starts false, so a
     * pull whose direction was never recorded loads more.
     */
    private boolean IS_REFRESH;
    //数据源
    private List<DynamicDetailPhotoBean.DataBean> mList;
    //适配器
    private AddTipsAdapter mAddTipsAdapter;
    private Intent mIntent;

    /**
     * One-based page number sent as pageNo; refreshData resets it to 1 and loadMoreData raises it.
     */
    private int page = 1;
    //点赞的对象
    private DynamicEntity circleCircleListData = null;
    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_zan_list);
    }

    @Override
    protected void initData() {
        setTitleBarView(null, R.drawable.ic_black_back,"喜欢",null,null);
        mIntent = getIntent();
        if(mIntent != null) {
            // Stays null when there is no intent or no "bean" extra, and loadTopic dereferences
            // it, so the launcher must supply this extra.
            circleCircleListData = (DynamicEntity) mIntent.getSerializableExtra("bean");
        }
        // Only pulls at the list end are enabled, so pulls lead to loadMoreData unless the mode is
        // changed to allow pulling from the start.
        pulllv_tips.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        lv_tips = pulllv_tips.getRefreshableView();
        mList = new ArrayList<>();
        mAddTipsAdapter = new AddTipsAdapter();
        lv_tips.setAdapter(mAddTipsAdapter);
        refreshData();
    }

    @Override
    protected void rightTitleClick() {
    }

    @Override
    protected void setListener() {
        lv_tips.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intentPersonHomePage = new Intent(mContext, PersonHomePageActivity.class);
                // Treats list position 1 as mList index 0, e.g. tapping position 3 opens the
                // customer of mList.get(2); the id goes out as a string.
                intentPersonHomePage.putExtra("id", mList.get(position - 1).getCustomerid() + "");
                startActivity(intentPersonHomePage);
            }
        });
        pulllv_tips.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
                if (IS_REFRESH) {
                    //当滑动方向为 往下 为刷新
                    refreshData();
                } else {
                    //当滑动方向为 往上 为加载更多
                    loadMoreData();
                }
            }
        });

        pulllv_tips.setOnPullEventListener(new PullToRefreshBase.OnPullEventListener<ListView>() {
            @Override
            public void onPullEvent(PullToRefreshBase<ListView> listViewPullToRefreshBase, PullToRefreshBase.State state, PullToRefreshBase.Mode direction) {
                // Only the PULL_TO_REFRESH state updates the flag; other states leave the last
                // recorded direction in place.
                if (state == PullToRefreshBase.State.PULL_TO_REFRESH) {
                    if (direction == PullToRefreshBase.Mode.PULL_FROM_START) {
                        //当滑动方向为 往下
                        IS_REFRESH = true;
                    } else if (direction == PullToRefreshBase.Mode.PULL_FROM_END) {
                        //当滑动方向为 往上
                        IS_REFRESH = false;
                    }
                }

            }
        });


    }

    //刷新数据
    private void refreshData(){
        page = 1;
        loadTopic();
    }

    //加载更多
    private void loadMoreData(){
        // The page is incremented before the request and stepped back if it fails, but not when it
        // comes back empty, so after an empty page the next pull asks for the page after it.
        page++;
        loadTopic();
    }

    //点赞列表
    private void loadTopic() {
        // The dynamic's id and owner, the signed-in user id from config and the current page go
        // into the request, with the page size fixed at 20.
        ArrayList<MyHttpRequestVo.Param> pairs = new ArrayList<MyHttpRequestVo.Param>();
        pairs.add(new MyHttpRequestVo.Param("belaudid", circleCircleListData.getId()));
        pairs.add(new MyHttpRequestVo.Param("customerid", circleCircleListData.getCustomerid() + ""));
        pairs.add(new MyHttpRequestVo.Param("userid", readConfigString("ID")));
        pairs.add(new MyHttpRequestVo.Param("module", "13"));
        pairs.add(new MyHttpRequestVo.Param("pageNo", page + ""));
        pairs.add(new MyHttpRequestVo.Param("pageSize", "20"));
        MyHttpRequestVo myHttpRequestVo = new MyHttpRequestVo();
        myHttpRequestVo.url = "/api/v36/laud/list";
        myHttpRequestVo.params = pairs;
        myHttpRequestVo.aClass = DynamicDetailPhotoBean.class;
        getDataFromServer(1, myHttpRequestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                // Stops the refresh indicator on failure as well as on success.
                pulllv_tips.onRefreshComplete();
                // E.g. page 3 fails, page drops to 2, and the next load-more asks for 3 again;
                // page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onResponse(Object response) {
                pulllv_tips.onRefreshComplete();
                DynamicDetailPhotoBean bean = (DynamicDetailPhotoBean) response;
                // A null bean or a result other than 1 changes nothing but the indicator, and page
                // keeps its raised value.
                if (bean != null && bean.getResult() == 1) {
                    if(bean.getData() != null && bean.getData().size() > 0) {
                        // Only page 1 clears the list, so a refresh replaces the rows while
                        // load-more appends; an empty page 1 keeps the old rows and only shows the
                        // toast.
                        if (page == 1) {
                            mList.clear();
                        }
                        mList.addAll(bean.getData());
                        mAddTipsAdapter.notifyDataSetChanged();
                    } else {
                        showToast("没有更多了");
                    }
                }
            }
        });
    }


    /**
     * Reads mList directly, so rows change only after loadTopic calls notifyDataSetChanged.
     */
    public class AddTipsAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mList != null ? mList.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            // Inflates a row only when no recycled view is offered, keeping its ViewHolder in the
            // tag so recycled rows skip the findViewById lookups.
            if(null == convertView){
                convertView = LayoutInflater.from(mContext).inflate(R.layout.activity_zan_list_item,parent,false);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            }else{
                viewHolder = (ViewHolder)convertView.getTag();
            }
            // Requests the avatar thumbnail at 40 dp square, converted to pixels for this screen.
            GlideUtils.loadHeadIco(mContext, getThumbnail(mList.get(position).getHeadico(), DpUtils.dip2px(mContext, 40), DpUtils.dip2px(mContext, 40)), viewHolder.iv_head);
            viewHolder.tv_name.setText(mList.get(position).getNickname());
            return convertView;
        }

        public class ViewHolder{
            public ViewHolder(View v){
                iv_head = (ImageView) v.findViewById(R.id.iv_head);
                tv_name = (TextView) v.findViewById(R.id.tv_name);
            }
            private ImageView iv_head;
            private TextView tv_name;
        }
    }
}
