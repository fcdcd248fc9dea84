/*
 * Shows a paged list of videos for the id passed in the launching intent, and opens a detail
 * screen when a row is tapped. initData wires the pull-to-refresh list to an adapter over the
 * shared mDataBeanList and fetches the first page. setListener adds the pull and click handlers;
 * it uses lv_video_data, which initData sets, so it needs initData to have run first.
 * loadVideoList sends id, pageNo and pageSize, and its callback replaces the rows on page 1 or
 * appends later pages, then refreshes the adapter.
 */
package elvalix.cc.activity.train;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.squareup.okhttp.Request;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.entity.LeZaiDetailListBean;
import elvalix.cc.entity.LeZaiEntity;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;
import elvalix.cc.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 乐仔视频列表页面
 */
public class LeZaiVideoMoreActivity extends BaseActivity {

    @BindView(R.id.lv_video_data)
    PullToRefreshListView ptrlv_myDynamicList;
    /**
     * The inner ListView of ptrlv_myDynamicList; it stays null until initData reads it through
     * getRefreshableView.
     */
    ListView lv_video_data;
    private Intent mIntent;
    private String videoId;
    /**
     * The adapter holds this same list instance, so changes here only show on screen after
     * notifyDataSetChanged.
     */
    List<LeZaiEntity> mDataBeanList = new ArrayList<>();
    LVDataAdapter mLVDataAdapter = new LVDataAdapter(mDataBeanList);
    /**
     * Page index starting at 1 that is sent to the server; pull-up increments it and the header
     * branch resets it to 1.
     */
    private int pageNo = 1;
    private int pageSize = 20;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_le_zai_video_more);
    }

    @Override
    protected void initData() {
        setTitleBarView(null, R.drawable.ic_black_back, "视频列表", null, null);
        mIntent = getIntent();
        if (mIntent != null) {
            videoId = mIntent.getStringExtra("id");
        }
        lv_video_data = ptrlv_myDynamicList.getRefreshableView();
        // Only pull from the end is enabled, so onRefresh normally takes the footer branch and
        // loads the next page.
        ptrlv_myDynamicList.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        lv_video_data.setAdapter(mLVDataAdapter);
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.fragment_circle_guan_zhu_empty, null);
        emptyView.setVisibility(View.GONE);
        ((ViewGroup) ptrlv_myDynamicList.getParent()).addView(emptyView);
        //设置listview的空布局，先隐藏再添加到父布局
        ptrlv_myDynamicList.setEmptyView(emptyView);
        loadVideoList();
    }

    @Override
    protected void setListener() {
        ptrlv_myDynamicList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // The header branch restarts at page 1, which makes the response replace the list;
                // the footer branch asks for the next page, which is appended.
                if (ptrlv_myDynamicList.isHeaderShown()) {
                    pageNo = 1;
                    loadVideoList();
                } else if (ptrlv_myDynamicList.isFooterShown()) {
                    pageNo++;
                    loadVideoList();
                }
            }
        });
        lv_video_data.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, LeZaiDetailActivity.class);
                // The click position is shifted down by one before indexing, so the row reported
                // at position 1 maps to mDataBeanList index 0.
                intent.putExtra("id", mDataBeanList.get(position - 1).getId());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void rightTitleClick() {

    }

    private void loadVideoList() {
        // The dialog opened here is closed in both the error and the response callback.
        showProgressDialog("");
        MyHttpRequestVo vo = new MyHttpRequestVo();
        vo.url = "/api/v45/video/list";
        vo.params.add(new MyHttpRequestVo.Param("id", videoId));
        // Both paging values go as strings, e.g. "2" and "20" after one pull-up.
        vo.params.add(new MyHttpRequestVo.Param("pageNo", pageNo + ""));
        vo.params.add(new MyHttpRequestVo.Param("pageSize", pageSize + ""));
        vo.aClass = LeZaiDetailListBean.class;
        getDataFromServer(1, vo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                closeProgressDialog();
                // Undo the footer increment so the next pull-up retries the same page; page 1 is
                // never decremented, e.g. a failed page 2 leaves pageNo at 1.
                if (pageNo > 1) pageNo--;
                ptrlv_myDynamicList.onRefreshComplete();
            }

            @Override
            public void onResponse(Object o) {
                closeProgressDialog();
                ptrlv_myDynamicList.onRefreshComplete();
                LeZaiDetailListBean responseJson = (LeZaiDetailListBean) o;
                // A missing or empty data list changes no rows: on page 1 the old rows stay, and
                // on later pages only a toast is shown.
                if (responseJson != null && responseJson.getData() != null && responseJson.getData().size() > 0) {
                    lv_video_data.setVisibility(View.VISIBLE);
                    // Page 1 replaces the rows, for the first load or a reset; any other page is
                    // appended after the existing rows.
                    if (pageNo == 1)
                        mDataBeanList.clear();
                    mDataBeanList.addAll(responseJson.getData());
                    mLVDataAdapter.notifyDataSetChanged();
                } else {
                    if (pageNo != 1) showToast("暂无更多");
                }
            }
        });
    }

    public class LVDataAdapter extends BaseAdapter {
        private List<LeZaiEntity> mListData;

        public LVDataAdapter(List<LeZaiEntity> listData) {
            mListData = listData;
        }

        @Override
        public int getCount() {
            // A null list counts as zero rows.
            return mListData != null ? mListData.size() : 0;
        }

        @Override
        public Object getItem(int i) {
            return mListData.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The row position doubles as its id.
            return i;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Rows are recycled: a new row is inflated and its holder stored as the tag only when
            // no convertView is given; otherwise the stored holder is reused.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.activity_le_zai_detail_adapter, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The scale_alpha animation replays each time a row is bound, including recycled rows
            // that come into view while scrolling.
            convertView.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.scale_alpha));
            LeZaiEntity dataBean = mListData.get(i);
            GlideUtils.loadImageWithUrl(mContext, dataBean.getFrontimage1(), holder.iv_video_pic);
            // Empty text is set explicitly, so a recycled row never keeps the previous item's
            // title or description.
            if (!TextUtils.isEmpty(dataBean.getTitle())) {
                holder.tv_video_name.setText(dataBean.getTitle());
            } else {
                holder.tv_video_name.setText("");
            }
            if (!TextUtils.isEmpty(dataBean.getDescription())) {
                holder.tv_video_desc.setText(dataBean.getDescription());
            } else {
                holder.tv_video_desc.setText("");
            }
            // getClicks is a string parsed to an int; a nonzero count shows as, for example,
            // "12次播放", while zero shows as the plain text "0".
            if (Integer.parseInt(dataBean.getClicks()) != 0) {
                holder.tv_video_play.setText(dataBean.getClicks() + "次播放");
            } else {
                holder.tv_video_play.setText("0");
            }
            return convertView;
        }

        /**
         * Holds the four row views filled by ButterKnife.bind in the constructor; it is kept as
         * the row's tag, so each row view is looked up only once.
         */
        class ViewHolder {
            @BindView(R.id.iv_video_pic)
            ImageView iv_video_pic;
            @BindView(R.id.tv_video_name)
            TextView tv_video_name;
            @BindView(R.id.tv_video_desc)
            TextView tv_video_desc;
            @BindView(R.id.tv_video_play)
            TextView tv_video_play;


            public ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
