/*
 * Shows the dynamic feed for one topic in a RecyclerView, with swipe-to-refresh and endless
 * scrolling. It also receives share, like, video and detail callbacks from the adapter through
 * CircleDongTaiBack. loadTrainDynamicList builds a request from pageNo, pageSize, timestamp and
 * the optional topic name, and parses the response string with Gson. Page 1 replaces the list and
 * records the timestamp that later pages send. Detail and video screens start for a result: the
 * tapped position is saved in config as DynamicPosition and read back in onActivityResult to
 * update like and comment counts.
 */
package elvalix.cc.fragment.circle;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.umeng.socialize.media.UMImage;

import elvalix.cc.R;
import elvalix.cc.activity.PlayVideoActivity;
import elvalix.cc.activity.circle.circle.DynamicItemDetailActivity;
import elvalix.cc.adapter.DynamicListRecyclerViewAdapter;
import elvalix.cc.callback.CircleDongTaiBack;
import elvalix.cc.callback.EndLessOnScrollListener;
import elvalix.cc.entity.CircleCircleListBean;
import elvalix.cc.entity.DynamicEntity;
import elvalix.cc.entity.ShareDataEntity;
import elvalix.cc.fragment.BaseFragment;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;
import elvalix.cc.macro.Macros;
import elvalix.cc.utils.UMShareUtils;

import java.util.ArrayList;

/**
 * 话题动态列表页面
 */

public class CircleTopicAllFragment extends BaseFragment implements CircleDongTaiBack {

    /**
     * Both views are filled by the generated ViewBinder in onCreateView and nulled on unbind.
     */
    @BindView(R.id.layout_swipe_refresh) SwipeRefreshLayout layout_swipe_refresh;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;

    private DynamicListRecyclerViewAdapter adapter;
    private LinearLayoutManager layoutManager;

    /**
     * The adapter receives this list in initData, so the fragment changes it in place and then
     * calls notifyDataSetChanged.
     */
    private ArrayList<DynamicEntity> dynamicList = new ArrayList<>();

    private String pageSize = "10";
    private int pageNo = 1;
    /**
     * Empty on the first load and after a pull-down; a successful page-1 response sets it, and
     * later page requests send that value.
     */
    private String timestamp = "";
    private String topicName;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_train_dynamic_topic, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData() {
        // Requires arguments to be set. A null or empty topicName leaves the topicname parameter
        // out of the request.
        topicName = getArguments().getString("topicName");
        layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new DynamicListRecyclerViewAdapter(mContext,dynamicList,this);
        recyclerView.setAdapter(adapter);
        loadTrainDynamicList();
    }

    @Override
    protected void setListener() {
        layout_swipe_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Both are reset before loading, so the response is handled as page 1, which
                // clears the list and takes a new timestamp.
                timestamp = "";
                pageNo = 1;
                loadTrainDynamicList();
            }
        });
        recyclerView.addOnScrollListener(new EndLessOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int currentPage) {
                // pageNo advances before the request is sent.
                pageNo ++ ;
                loadTrainDynamicList();
            }
        });
    }

    @Override
    protected void rightTitleClick() {

    }

    //获取训练动态。
    private void loadTrainDynamicList(){
        final MyHttpRequestVo mhrv = new MyHttpRequestVo();
        mhrv.params.add(new MyHttpRequestVo.Param("pageNo",pageNo+""));
        mhrv.params.add(new MyHttpRequestVo.Param("pageSize", pageSize));
        // TextUtils.isEmpty treats null and "" alike, so either case requests the feed without a
        // topic filter.
        if(!TextUtils.isEmpty(topicName)) {
            mhrv.params.add(new MyHttpRequestVo.Param("topicname",  topicName));
        }
        mhrv.params.add(new MyHttpRequestVo.Param("userid", readConfigString("ID")));
        mhrv.params.add(new MyHttpRequestVo.Param("type", "0"));
        mhrv.params.add(new MyHttpRequestVo.Param("sorttype", "0"));
        mhrv.params.add(new MyHttpRequestVo.Param("timestamp",timestamp));
        mhrv.url = "/api/v36/dynamic/list";
        mhrv.aClass = CircleCircleListBean.class;
        // The response is cast to String and parsed with Gson below, unlike clickShare, whose
        // callback receives a typed ShareDataEntity.
        getDataFromServer(2, mhrv, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                // Only the spinner is stopped; the list and pageNo are left as they are.
                layout_swipe_refresh.setRefreshing(false);
            }

            @Override
            public void onResponse(Object response) {
                Gson gson = new Gson();
                CircleCircleListBean circleCircleListBean = gson.fromJson((String)response, CircleCircleListBean.class);
                layout_swipe_refresh.setRefreshing(false);
                // A result of 1 means success; any other value shows the server message as a
                // toast.
                if(circleCircleListBean.getResult()==1){
                    if(circleCircleListBean.getData()!=null&&circleCircleListBean.getData().size()>0){
                        // Only page 1 clears the list and takes the timestamp. For example, a
                        // pull-down loads page 1 and replaces the items, then scrolling to page 2
                        // appends its items.
                        if(pageNo==1){
                            timestamp = circleCircleListBean.getTimestamp();
                            if(dynamicList!=null&&dynamicList.size()>0){
                                dynamicList.clear();
                            }
                        }
                        dynamicList.addAll(circleCircleListBean.getData());
                    }
                    // Notifies even when data is empty, so a page-1 response with no items keeps
                    // the old items on screen.
                    adapter.notifyDataSetChanged();
                }else {
                    showToast(circleCircleListBean.getMessage());
                }
            }
        });
    }

    @Override
    public void clickShare(String id,final String logo, final String title, final String content) {
        MyHttpRequestVo mhrv1 = new MyHttpRequestVo();
        mhrv1.params.add(new MyHttpRequestVo.Param("dynamicid", id));
        mhrv1.params.add(new MyHttpRequestVo.Param("module", "13"));
        mhrv1.aClass = ShareDataEntity.class;
        // The share URL path ends with the dynamic id, which is also sent as the dynamicid
        // parameter.
        mhrv1.url = "/api/share/v36-动态详情/"+id;
        getDataFromServer(1, mhrv1, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {

            }
            @Override
            public void onResponse(Object response) {
                ShareDataEntity sharedata = (ShareDataEntity) response;
                // result is compared as the string "1", and nothing is shared for any other value.
                if(sharedata.result.equals("1")){
                    UMImage image;
                    if(!TextUtils.isEmpty(logo)){
                        if(logo.contains("http://ws")){
                            image = new UMImage(mContext, getThumbnail(logo));
                        }else{
                            image = new UMImage(mContext, BitmapFactory.decodeResource(getResources(), R.drawable.logo));
                        }
                    }else {
                        image = new UMImage(mContext, BitmapFactory.decodeResource(getResources(), R.drawable.logo));
                    }
                    UMShareUtils.doShare(layout_swipe_refresh, image, sharedata.data, content,title, mContext,null);
                }
            }
        });
    }

    @Override
    public void skipToCircleAppraiseActivity(ArrayList<DynamicEntity> mData, int position, String islaud) {
        // The position is kept in config because onActivityResult reads it back to know which item
        // to update.
        writeConfig("DynamicPosition",position);
        Intent intent = new Intent(mContext,DynamicItemDetailActivity.class);
        // Putting the entity as an extra requires DynamicEntity to be Serializable or Parcelable.
        intent.putExtra("data",mData.get(position));
        startActivityForResult(intent,Macros.CircleRequestCode);
    }

    @Override
    public void clickZan(int position) {
        // Sets only the liked flag; the like count and adapter are not touched here.
        dynamicList.get(position).setIslaud("1");
    }

    @Override
    public void onVideoClick(int position) {
        // Acts only when the item has at least one video, and plays the first path.
        if(dynamicList.get(position).getVideos().size()>0){
            writeConfig("DynamicPosition",position);
            Intent intent = new Intent(mContext, PlayVideoActivity.class);
            intent.putExtra("video_name","");
            intent.putExtra("video_tag",1);
            intent.putExtra("video_path",dynamicList.get(position).getVideos().get(0));
            intent.putExtra("itemId",dynamicList.get(position).getId());
            intent.putExtra("isNeed",true);
            startActivityForResult(intent,Macros.CircleRequestCode);
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case Macros.CircleRequestCode:
                // Only this request and result code pair is handled, and a null intent is ignored.
                if (resultCode == Macros.CircleResultCode) {
                    if (data == null) return;
                    int position = readConfigInt("DynamicPosition");
                    // A position of -1 or one past the current list end is skipped, for example
                    // when the list was refreshed to fewer items while the other screen was open.
                    if(position==-1||position>=dynamicList.size()) return;
                    // A like flag of 1 marks the item liked and adds one to lauds. The comment
                    // extra, 0 by default, is added to comments: for example, 4 comments plus an
                    // extra of 2 gives 6.
                    if (data.getIntExtra("CircleZanResultKey", 0) == 1) {
                        dynamicList.get(position).setIslaud("1");
                        int lauds = dynamicList.get(position).getLauds();
                        dynamicList.get(position).setLauds(lauds + 1);
                    }
                    int comment = dynamicList.get(position).getComments();
                    dynamicList.get(position).setComments(comment + data.getIntExtra("CircleCommentResultKey", 0));
                }
        }
    }
}
