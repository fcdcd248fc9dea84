/*
 * Shows a paged list of small-video entries under a banner header, inside a pull-to-refresh list.
 * initData attaches the header and adapter and requests the banner. Both banner callbacks then
 * call refreshData, so the first list page is fetched only after the banner request ends. Pulling
 * down resets page to 1 and pulling up advances it. loadData replaces the list on page 1 and
 * appends on later pages. A banner tap opens a web page or a detail screen, depending on the
 * item's redirect type.
 */
package elvalix.cc.fragment.circle;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.squareup.okhttp.Request;
import com.stx.xhb.xbanner.XBanner;

import elvalix.cc.R;
import elvalix.cc.activity.LoadH5Activity;
import elvalix.cc.activity.train.LeZaiDetailActivity;
import elvalix.cc.adapter.LeZaiSmallVideoAdapter;
import elvalix.cc.entity.CircleLunBoBean;
import elvalix.cc.entity.CircleLunBoData;
import elvalix.cc.entity.GetLeZaiListEntity;
import elvalix.cc.fragment.BaseFragment;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;
import elvalix.cc.utils.CommonUtil;
import elvalix.cc.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 小视频
 */

public class CircleSmallVideoFragment extends BaseFragment implements XBanner.XBannerAdapter{

    /**
     * Filled by the generated ViewBinder in onCreateView and nulled again on unbind.
     */
    @BindView(R.id.pulllv_content) PullToRefreshListView pulllv_content;

    private static final String ARG_PARAM1 = "param1";
    /**
     * The same list instance is handed to mLeZaiAdapter, so loadData changes it in place and then
     * notifies the adapter.
     */
    private List<GetLeZaiListEntity.DataBean> mDataList = new ArrayList<>();
    private LeZaiSmallVideoAdapter mLeZaiAdapter;

    private ListView lv_content;

    /**
     * lunBoData and imgesUrl run parallel: entry i of imgesUrl is the path of entry i of
     * lunBoData, so the banner click and loadBanner can both use one position.
     */
    private List<CircleLunBoData> lunBoData = new ArrayList<>();
    private View headView;
    private XBanner xbanner;

    private List<String> imgesUrl = new ArrayList<>();

    private String timestamp = "";
    /**
     * One-based; the value 1 marks a refresh, which makes loadData clear the list before adding
     * results.
     */
    private int page = 1;
    /**
     * Sent as the num parameter, while the pageSize parameter in loadData is a fixed "5".
     */
    private String pageSize = "4";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_small_video, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData() {
        // The header and adapter go on the inner ListView, and addHeaderView runs before
        // setAdapter, which older ListView versions require.
        lv_content = pulllv_content.getRefreshableView();
        // BOTH allows pulls from the top and the bottom, and the refresh listener tells them apart
        // by which end is shown.
        pulllv_content.setMode(PullToRefreshBase.Mode.BOTH);
        headView = LayoutInflater.from(mContext).inflate(R.layout.activity_le_zai_headview, null);
        xbanner = (XBanner) headView.findViewById(R.id.xbanner);
        lv_content.addHeaderView(headView);
        mLeZaiAdapter = new LeZaiSmallVideoAdapter(mContext, mDataList);
        lv_content.setAdapter(mLeZaiAdapter);
        // The list itself is not requested here; refreshData runs from the banner callbacks.
        loadLunBoData();
    }

    @Override
    protected void setListener() {
        pulllv_content.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // A visible header means a pull-down refresh, and a visible footer means a pull-up
                // load.
                if (pulllv_content.isHeaderShown()) {
                    refreshData();
                } else if (pulllv_content.isFooterShown()){
                    loadMoreData();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Autoplay runs only while the fragment is resumed; onPause stops it.
        xbanner.startAutoPlay();
    }

    @Override
    public void onPause() {
        super.onPause();
        xbanner.stopAutoPlay();
    }

    //加载更多
    private void loadMoreData(){
        // Incremented before the request and rolled back on error but not on an empty result.
        page++;
        loadData();
    }

    //刷新数据
    private void refreshData(){
        // The timestamp is cleared together with the page, so the refresh request sends an empty
        // timestamp.
        page = 1;
        timestamp = "";
        loadData();
    }

    //获取轮播图
    private void loadLunBoData(){
        // The dialog is not closed in this method; each banner callback goes on through
        // refreshData into loadData, whose callbacks close it.
        showProgressDialog("");
        final MyHttpRequestVo mhrv = new MyHttpRequestVo();
        mhrv.params.add(new MyHttpRequestVo.Param("module", "3"));
        mhrv.params.add(new MyHttpRequestVo.Param("type", "1"));
        mhrv.cacheUrl = "circle_lun_bo_pic_a";
        mhrv.url = "/api/scroll/pic";
        mhrv.aClass = CircleLunBoBean.class;
        getDataFromServerCache(1, mhrv, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                refreshData();
            }
            @Override
            public void onResponse(Object response) {
                // The list refresh starts before the banner data is read, so it runs even if the
                // banner parsing below fails.
                refreshData();
                CircleLunBoBean data = (CircleLunBoBean) response;
                lunBoData.clear();
                // A null data list leaves lunBoData empty, which hides the header below.
                if (data.getData() != null) lunBoData.addAll(data.getData());

                // lunBoData is a field initialised to a list, so the size decides. For example,
                // three items give three URLs and a visible header, and zero items hide it.
                if(lunBoData.size()>0&&lunBoData!=null){
                    headView.setVisibility(View.VISIBLE);
                    imgesUrl.clear();
                    for(int i=0;i<lunBoData.size();i++){
                        imgesUrl.add(lunBoData.get(i).getPath());
                    }
                    initNetBanner(imgesUrl);
                }else{
                    headView.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initNetBanner(List<String> imgeUrl) {
        xbanner.setmAdapter(this);
        // The URL list is the banner's data, and each page is drawn through loadBanner, since this
        // fragment is the adapter.
        xbanner.setData(imgeUrl, null);
        xbanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, int position) {
                // Taps are ignored when isNetworkAvailable returns 0.
                if (CommonUtil.isNetworkAvailable(mContext)== 0) return;
                // Redirect type 1 opens LoadH5Activity with the item URL. Type 2 with non-empty
                // remarks opens LeZaiDetailActivity, using the remarks as the id. Any other case
                // does nothing.
                if(lunBoData.get(position).getRedirecttype()==1){
                    Intent intent = new Intent(mContext,LoadH5Activity.class);
                    intent.putExtra("url",lunBoData.get(position).getUrl());
                    startActivity(intent);
                }else if(lunBoData.get(position).getRedirecttype()==2&&!TextUtils.isEmpty(lunBoData.get(position).getRemarks())){
                    Intent intent = new Intent(mContext,LeZaiDetailActivity.class);
                    intent.putExtra("id",lunBoData.get(position).getRemarks());
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Builds the list request from the current page and timestamp, so callers set those fields
     * before calling.
     */
    public void loadData(){
        MyHttpRequestVo mhrv = new MyHttpRequestVo();
        mhrv.params.add(new MyHttpRequestVo.Param("pageNo", page + ""));
        mhrv.params.add(new MyHttpRequestVo.Param("pageSize", "5"));
        mhrv.params.add(new MyHttpRequestVo.Param("num",  pageSize));

        mhrv.params.add((new MyHttpRequestVo.Param("timestamp", timestamp)));
        mhrv.url = "/api/v36/video/list";
        mhrv.aClass = GetLeZaiListEntity.class;
        getDataFromServer(1, mhrv, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                // Rolls back a failed pull-up so that the next one asks for the same page. For
                // example, a failure on page 3 sets page to 2, and the next pull-up requests 3
                // again.
                if (page > 1) page--;
                if(pulllv_content.isRefreshing()){
                    pulllv_content.onRefreshComplete();
                }
                closeProgressDialog();
            }
            @Override
            public void onResponse(Object response) {
                GetLeZaiListEntity entity = (GetLeZaiListEntity) response;
                if(entity!=null
                        && entity.getData()!=null
                        && entity.getData().size()>0){
                    // Page 1 replaces the list contents, and later pages append to them.
                    if (page == 1) mDataList.clear();
                    mDataList.addAll(entity.getData());
                    mLeZaiAdapter.notifyDataSetChanged();
                } else {
                    // The toast shows only for later pages; an empty first page leaves the list
                    // unchanged without a message.
                    if (page != 1) showToast("暂无更多");
                }
                // The initial load is not started by a pull, so onRefreshComplete is called only
                // while a refresh is shown.
                if(pulllv_content.isRefreshing()){
                    pulllv_content.onRefreshComplete();
                }
                closeProgressDialog();
            }
        });
    }

    @Override
    public void loadBanner(XBanner xBanner, Object model, View view, int position) {
        // The position indexes imgesUrl, which is the same list passed to setData in
        // initNetBanner.
        GlideUtils.loadImageWithUrl(mContext,imgesUrl.get(position), (ImageView) view);
    }

    /**
     * Stores param1 in the fragment arguments under ARG_PARAM1.
     */
    public static CircleSmallVideoFragment newInstance(String param1) {
        CircleSmallVideoFragment fragment = new CircleSmallVideoFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }
}
