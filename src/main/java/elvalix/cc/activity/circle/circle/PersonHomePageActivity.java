/*
 * Shows a user's profile page: a header with avatar, name, signature, counts and follow button, a
 * strip of pictures, and a paged list of that user's posts inside a pull-to-refresh list. initData
 * reads the profile id from the intent, attaches the inflated header to the list, and sends the
 * profile, picture, post-list and follow-status requests; each response fills its own part of the
 * header or the shared dynamicList behind the adapter. Paging keeps page and timestamp in step.
 * Adapter callbacks store the tapped position in config, and onActivityResult reads it back to
 * patch likes and comment counts in place. Follow and unfollow rewrite the button label, which
 * onClick reads to pick the next action, and set an activity result carrying STATE.
 */
package elvalix.cc.activity.circle.circle;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.squareup.okhttp.Request;
import com.umeng.socialize.media.UMImage;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.activity.PlayVideoActivity;
import elvalix.cc.adapter.DynamicListAdapter;
import elvalix.cc.callback.CircleDongTaiBack;
import elvalix.cc.entity.Attention;
import elvalix.cc.entity.CancelGuanzhuBean;
import elvalix.cc.entity.CircleCircleListBean;
import elvalix.cc.entity.DynamicEntity;
import elvalix.cc.entity.GalleryAdapterBean;
import elvalix.cc.entity.PersonHomePageBean;
import elvalix.cc.entity.ShareDataEntity;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;
import elvalix.cc.macro.Macros;
import elvalix.cc.utils.DpUtils;
import elvalix.cc.utils.GlideUtils;
import elvalix.cc.utils.UMShareUtils;
import elvalix.cc.widget.CustomDialog;

import java.util.ArrayList;
import java.util.List;

public class PersonHomePageActivity extends BaseActivity implements CircleDongTaiBack
{
    /**
     * Gallery set built by the latest picture response; loadMyPhoto receives the same object and
     * hands it to the full-size viewer.
     */
    private GalleryAdapterBean bean;

    ImageView iv_finish;

    ImageView iv_head;

    TextView tv_guanzhu;

    TextView tv_name;

    LinearLayout ll_coach_couse;

    LinearLayout ll_caoch_item;

    LinearLayout ll_photos_parent;

    TextView tv_fans_num;

    LinearLayout ll_photo_item;

    private View headView;

    /**
     * Written by the pull-event listener before onRefresh fires; true routes the pull to
     * refreshData and false to loadMoreData.
     */
    private boolean IS_REFRESH = false;

    /**
     * One-based page sent as pageNo; refreshData resets it to 1, loadMoreData raises it, and the
     * error callback lowers it again.
     */
    private int page = 1;

    /**
     * Backing list handed to DynamicListAdapter once; it is cleared and appended in place so the
     * adapter keeps reading this same object, and every position-based callback indexes into it.
     */
    ArrayList<DynamicEntity> dynamicList = null;

    LinearLayout ll_parent_dynamic;

    DynamicListAdapter adapter = null;

    ListView mScrollView;

    /**
     * Server timestamp from the last list response, sent back with the next page request;
     * refreshData clears it so page 1 starts without one.
     */
    private String timestamp = "";

    /**
     * Id of the profile being shown, taken from the intent extra "id" and sent with every request
     * on this page.
     */
    private String searchId = "";

    TextView tv_qian_ming;

    TextView tv_dynamin_num;

    TextView tv_guanzhu_num;

    View line;

    ImageView iv_next_photos;

    /**
     * Filled by the view binder from the content layout, not by loadViewLayout.
     */
    @BindView(R.id.sv_parent)
    PullToRefreshListView pullsv_parent;

    @BindView(R.id.ll_parent)
    LinearLayout ll_parent;

    ImageView iv_share;

    @Override
    protected void loadViewLayout()
    {
        setContentView(R.layout.activity_person_home_page);
        // Inflated with no parent because it is later attached as the ListView header, which
        // supplies its layout params.
        headView = LayoutInflater.from(mContext).inflate(R.layout.activity_person_home_page_head, null);
        // These views belong to the header layout, not the content view, so they are found on
        // headView rather than on the activity.
        iv_share = (ImageView) headView.findViewById(R.id.iv_share);
        iv_finish = (ImageView) headView.findViewById(R.id.iv_finish);
        iv_head = (ImageView) headView.findViewById(R.id.iv_head);
        tv_guanzhu = (TextView) headView.findViewById(R.id.tv_guanzhu);
        tv_name = (TextView) headView.findViewById(R.id.tv_name);
        tv_qian_ming = (TextView) headView.findViewById(R.id.tv_qian_ming);
        tv_dynamin_num = (TextView) headView.findViewById(R.id.tv_dynamin_num);
        tv_guanzhu_num = (TextView) headView.findViewById(R.id.tv_guanzhu_num);
        ll_coach_couse = (LinearLayout) headView.findViewById(R.id.ll_coach_couse);
        ll_caoch_item = (LinearLayout) headView.findViewById(R.id.ll_caoch_item);
        ll_photos_parent = (LinearLayout) headView.findViewById(R.id.ll_photos_parent);
        iv_next_photos = (ImageView) headView.findViewById(R.id.iv_next_photos);
        tv_fans_num = (TextView) headView.findViewById(R.id.tv_fans_num);
        ll_photo_item = (LinearLayout) headView.findViewById(R.id.ll_photo_item);
        line = headView.findViewById(R.id.line);
        ll_parent_dynamic = (LinearLayout) headView.findViewById(R.id.ll_parent_dynamic);
    }

    @Override
    protected void initData()
    {
        // Only the pull from the end is enabled, so the list offers load-more and no pull-down
        // gesture.
        pullsv_parent.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        mScrollView = pullsv_parent.getRefreshableView();
        // The header is added before setAdapter; older Android versions throw if addHeaderView
        // follows setAdapter.
        mScrollView.addHeaderView(headView);
        // searchId must be set before the loads below, since each request sends it.
        searchId = getIntent().getStringExtra("id");
        dynamicList = new ArrayList<>();
        // The adapter reports taps back through this activity as CircleDongTaiBack, with positions
        // into dynamicList.
        adapter = new DynamicListAdapter(mContext, dynamicList, this);
        mScrollView.setAdapter(adapter);
        
        // The requests run independently; dataBean stays null until the profile response arrives,
        // which the share button checks.
        loadMyInfoData();

        loadMyPhotoData();

        refreshData();

        // Sets the follow button's visibility and label, which onClick reads later to choose
        // follow or unfollow.
        judgeAttentionImgShowState();
    }

    @Override
    protected void setListener()
    {
        iv_share.setOnClickListener(this);
        iv_finish.setOnClickListener(this);
        tv_guanzhu.setOnClickListener(this);
        iv_next_photos.setOnClickListener(this);
        pullsv_parent.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>()
        {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> pullToRefreshBase)
            {
                // While the mode from initData is unchanged, pulls report PULL_FROM_END,
                // IS_REFRESH stays false and every refresh loads the next page.
                if (IS_REFRESH)
                {
                    refreshData();
                } else
                {
                    loadMoreData();
                }
            }
        });
        pullsv_parent.setOnPullEventListener(new PullToRefreshBase.OnPullEventListener<ListView>()
        {
            @Override
            public void onPullEvent(PullToRefreshBase<ListView> pullToRefreshBase, PullToRefreshBase.State state,
                    PullToRefreshBase.Mode mode)
            {
                // Only the PULL_TO_REFRESH state records the direction, so the flag is set before
                // the release that triggers onRefresh.
                if (state == PullToRefreshBase.State.PULL_TO_REFRESH)
                {
                    if (mode == PullToRefreshBase.Mode.PULL_FROM_START){
                        //下拉刷新
                        IS_REFRESH = true;
                    }else if (mode == PullToRefreshBase.Mode.PULL_FROM_END){
                        //上拉刷新
                        IS_REFRESH = false;
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.iv_share:
                // A tap before the profile response has set dataBean is ignored, since the share
                // URL and texts need it.
                if (dataBean == null)
                {
                    break;
                }
                MyHttpRequestVo requestVo1 = new MyHttpRequestVo();
                requestVo1.aClass = ShareDataEntity.class;
                // The share link is requested per profile by appending the profile's id to the
                // share path.
                requestVo1.url = "/api/share/v44-个人主页/" + dataBean.getId();
                getDataFromServer(1, requestVo1, new OkHttpClientManager.ResultCallback()
                {
                    @Override
                    public void onError(Request request, Exception e)
                    {

                    }

                    @Override
                    public void onResponse(Object result)
                    {
                        ShareDataEntity entity = (ShareDataEntity) result;
                        if (entity.result.equals("1"))
                        {
                            UMImage localImage;
                            // The avatar is used as the share image only when it is non-empty and
                            // contains the remote prefix; otherwise the bundled logo is decoded.
                            if (!TextUtils.isEmpty(dataBean.getHeadico())) {
                                if (dataBean.getHeadico().contains("http://ws")) {
                                    localImage = new UMImage(mContext, getThumbnail(dataBean.getHeadico()));
                                } else {
                                    localImage = new UMImage(mContext, BitmapFactory.decodeResource(getResources(), R.drawable.logo));
                                }

                            } else {
                                localImage = new UMImage(mContext, BitmapFactory.decodeResource(getResources(), R.drawable.logo));
                            }
                            UMShareUtils.doShare(ll_parent, localImage, entity.data, "啡哈！你的移动健身教练", dataBean.getNickname() + "在啡哈健身的健身记录，一起来吧！", mContext, null);
                        }
                    }
                });

                break;
            case R.id.tv_guanzhu:
                // The action is chosen from the label text: exactly the follow label sends a
                // follow request; any other text, such as the followed or mutual label, asks to
                // unfollow.
                if (tv_guanzhu.getText().toString().trim().equals("关注"))
                {
                    loadGuanZhu();
                } else
                {
                    cancelGuanzhu();
                }
                break;
            case R.id.iv_next_photos:
                // Opens the full gallery for the same profile id.
                Intent intent = new Intent(mContext,GalleryActivity.class);
                intent.putExtra("id",searchId);
                startActivity(intent);
                break;
        }
    }

    private void refreshData()
    {
        // Resetting both page and timestamp makes the next response replace the list, because
        // onResponse clears it only when page is 1.
        page = 1;
        timestamp = "";
        loadData();
    }

    private void loadMoreData()
    {
        // The page number advances before the request is sent and is rolled back on error but not
        // on an empty result.
        page++;
        loadData();
    }

    /**
     * 请求所有Item数据列表
     */
    private void loadData()
    {
        // Every list request shows the loading dialog; both callbacks close it and end the pull
        // animation.
        showProgressDialog("正在加载");
        MyHttpRequestVo requestVo = new MyHttpRequestVo();
        requestVo.params.add(new MyHttpRequestVo.Param("pageNo", page + ""));
        requestVo.params.add(new MyHttpRequestVo.Param("pageSize", "10"));
        requestVo.params.add(new MyHttpRequestVo.Param("customerid", searchId));
        requestVo.params.add(new MyHttpRequestVo.Param("userid", readConfigString("ID")));
        requestVo.params.add(new MyHttpRequestVo.Param("type", "0"));
        requestVo.params.add(new MyHttpRequestVo.Param("sorttype", "0"));
        // On page 1 after refreshData this is empty; later pages carry the timestamp returned by
        // the previous response.
        requestVo.params.add(new MyHttpRequestVo.Param("timestamp", timestamp));
        requestVo.url = "/api/v36/dynamic/list";
        requestVo.aClass = CircleCircleListBean.class;
        getDataFromServer(1, requestVo, new OkHttpClientManager.ResultCallback()
        {
            @Override
            public void onError(Request request, Exception e)
            {
                closeProgressDialog();
                pullsv_parent.onRefreshComplete();
                // The page > 1 guard keeps page at least 1: a failed load-more from 1 to 2 returns
                // it to 1, while a failed first page stays at 1.
                if (page > 1)
                {
                    page--;
                }
            }

            @Override
            public void onResponse(Object result)
            {
                CircleCircleListBean circleCircleListBean = (CircleCircleListBean) result;
                // The timestamp is stored even when the page is empty, so the next request carries
                // the newest value from the server.
                timestamp = circleCircleListBean.getTimestamp();

                if (circleCircleListBean.getData() != null && circleCircleListBean.getData().size() > 0)
                {
                    // The posts section in the header shows only when some page returned entries.
                    ll_parent_dynamic.setVisibility(View.VISIBLE);
                    //如果是刷新则清除数据缓存
                    if (page == 1)
                    {
                        // Only the first page replaces the list; later pages append, so page 2
                        // with 10 entries after page 1 with 10 leaves 20 rows.
                        dynamicList.clear();
                    }
                    //添加返回数据到数据缓存，并且刷新适配器
                    dynamicList.addAll(circleCircleListBean.getData());
                    adapter.notifyDataSetChanged();
                } else
                {
                    // An empty first page hides the posts section, while an empty later page just
                    // reports that nothing more is available.
                    if (page == 1)
                    {
                        ll_parent_dynamic.setVisibility(View.GONE);
                    } else
                    {
                        showToast("没有更多");
                    }
                }
                closeProgressDialog();
                pullsv_parent.onRefreshComplete();
            }
        });
    }

    /**
     * Profile loaded by loadMyInfoData; null until a successful response, and read by the share
     * action.
     */
    private PersonHomePageBean.DataBean dataBean;

    private void loadMyInfoData()
    {
        showProgressDialog("");
        MyHttpRequestVo requestVo = new MyHttpRequestVo();
        // This request sends the viewed profile id as userid and the signed-in id as customerid,
        // the reverse of the list requests.
        requestVo.params.add(new MyHttpRequestVo.Param("userid", searchId + ""));
        requestVo.params.add(new MyHttpRequestVo.Param("customerid", readConfigString("ID")));
        requestVo.url = "/api/v36/customer/getCustomerDetails";
        requestVo.aClass = PersonHomePageBean.class;
        getDataFromServer(1, requestVo, new OkHttpClientManager.ResultCallback()
        {
            @Override
            public void onError(Request request, Exception e)
            {
                closeProgressDialog();
            }

            @Override
            public void onResponse(Object result)
            {
                PersonHomePageBean bean = (PersonHomePageBean) result;
                // Only result 1 fills the header; any other result shows the server message and
                // leaves the views unchanged.
                if (bean.getResult() == 1)
                {
                    if (bean.getData() != null)
                    {
                        dataBean = bean.getData();
                        
                        // The avatar thumbnail is requested at 60dp converted to pixels, square.
                        int imgWidth = DpUtils.dip2px(mContext, 60);
                        GlideUtils.loadHeadIco(mContext,getThumbnail(dataBean.getHeadico(),imgWidth,imgWidth), iv_head);
                        // Concatenating with "" makes each value a String, so setText takes it as
                        // text and never as a resource id.
                        tv_name.setText(dataBean.getNickname() + "");
                        tv_qian_ming.setText(dataBean.getSign() + "");
                        tv_dynamin_num.setText(dataBean.getDynamic() + "");
                        tv_guanzhu_num.setText(dataBean.getFollows() + "");
                        tv_fans_num.setText(dataBean.getFollowers() + "");
                    }
                } else
                {
                    showToast(bean.getMessage());
                }
            }
        });
    }

    private void loadMyPhotoData()
    {
        MyHttpRequestVo requestVo = new MyHttpRequestVo();
        // Asks for the first page of three type-1 entries, whose pictures become the header strip.
        requestVo.params.add(new MyHttpRequestVo.Param("pageNo", "1"));
        requestVo.params.add(new MyHttpRequestVo.Param("pageSize", "3"));
        requestVo.params.add(new MyHttpRequestVo.Param("customerid", searchId));
        requestVo.params.add(new MyHttpRequestVo.Param("userid", readConfigString("ID")));
        requestVo.params.add(new MyHttpRequestVo.Param("type", "1"));
        requestVo.params.add(new MyHttpRequestVo.Param("sorttype", "0"));
        requestVo.url = "/api/v36/dynamic/list";
        requestVo.aClass = CircleCircleListBean.class;
        getDataFromServer(1, requestVo, new OkHttpClientManager.ResultCallback()
        {
            @Override
            public void onError(Request request, Exception e)
            {
                closeProgressDialog();
            }

            @Override
            public void onResponse(Object result)
            {
                CircleCircleListBean circleCircleListBean = (CircleCircleListBean) result;
                // A result other than 1 leaves the strip untouched and only shows the server
                // message.
                if (circleCircleListBean.getResult() == 1)
                {
                    {
                        if (circleCircleListBean.getData() != null && circleCircleListBean.getData().size() > 0)
                        {
                            ll_photos_parent.setVisibility(View.VISIBLE);
                            // Each picture of each entry becomes its own tile: entries with 2, 0
                            // and 1 pictures give 3 tiles, in entry order.
                            List<GalleryAdapterBean.GalleryBean> mPhotolist = new ArrayList<>();
                            bean = new GalleryAdapterBean();
                            for (int i = 0; i < circleCircleListBean.getData().size(); i++) {
                               for (int j = 0 ; j< circleCircleListBean.getData().get(i).getPics().size();j++){
                                   GalleryAdapterBean.GalleryBean galleryAdapterBean = new GalleryAdapterBean.GalleryBean();
                                   // Each tile keeps its parent entry and date so the full-size
                                   // viewer can show the post it came from.
                                   galleryAdapterBean.setData(circleCircleListBean.getData().get(i));
                                   galleryAdapterBean.setCreateDate(circleCircleListBean.getData().get(i).getCreateDate());
                                   galleryAdapterBean.setPic(circleCircleListBean.getData().get(i).getPics().get(j));
                                   // The video flag is per entry: if the entry has any video,
                                   // every picture tile from it shows the video marker.
                                   if (circleCircleListBean.getData().get(i).getVideos().size() > 0){
                                       galleryAdapterBean.setVideo(true);
                                   }else {
                                       galleryAdapterBean.setVideo(false);
                                   }
                                   mPhotolist.add(galleryAdapterBean);
                               }
                            }
                            bean.setGalleryBeen(mPhotolist);
                            // With entries but no pictures the list is empty, loadMyPhoto is
                            // skipped and the strip keeps what it held.
                            if (mPhotolist.size() > 0) {
                                loadMyPhoto(bean);
                            }
                        } else
                        {
                            ll_photos_parent.setVisibility(View.GONE);
                        }
                    }
                } else
                {
                    showToast(circleCircleListBean.getMessage());
                }
            }
        });
    }

    private void loadMyPhoto(GalleryAdapterBean bean)
    {
        // Old tiles are removed first so a repeated load replaces the strip instead of adding to
        // it.
        ll_photo_item.removeAllViews();
        for (int i = 0; i < bean.getGalleryBeen().size(); i++)
        {
            View view = LayoutInflater.from(mContext).inflate(R.layout.activity_home_page_gallery_item, null);
            RelativeLayout rl_image = (RelativeLayout) view.findViewById(R.id.rl_image);
            ImageView iv_content = (ImageView) view.findViewById(R.id.iv_content);
            ImageView iv_video = (ImageView) view.findViewById(R.id.iv_video);
            int imgWidth = DpUtils.dip2px(mContext, 100);
            // Tiles load a 150 by 150 thumbnail of each picture.
            GlideUtils.loadImageWithUrl(mContext,getThumbnail(bean.getGalleryBeen().get(i).getPic(),150,150), iv_content);
            if (bean.getGalleryBeen().get(i).isVideo()){
                iv_video.setVisibility(View.VISIBLE);
            }else {
                iv_video.setVisibility(View.GONE);
            }
            // The loop index is copied into a final local because the click listener cannot
            // capture the changing i.
            final int finalI = i;
            rl_image.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    Intent intent = new Intent(mContext,GalleryBigImageActivity.class);
                    // The whole gallery set and the tapped index are passed so the viewer can open
                    // at that picture and page through the rest.
                    intent.putExtra("bean",bean);
                    intent.putExtra("position", finalI);
                    startActivity(intent);
                }
            });
            ll_photo_item.addView(view);
        }
    }

    @Override
    public void clickShare(String id, String logo, String title, String content)
    {
        // Called from the adapter for one post: fetches that post's share link by id, then shares
        // with the given texts and logo.
        MyHttpRequestVo requestVo1 = new MyHttpRequestVo();
        requestVo1.aClass = ShareDataEntity.class;
        requestVo1.url = "/api/share/v36-动态详情/" + id;
        getDataFromServer(1, requestVo1, new OkHttpClientManager.ResultCallback()
        {
            @Override
            public void onError(Request request, Exception e)
            {

            }

            @Override
            public void onResponse(Object result)
            {
                ShareDataEntity entity = (ShareDataEntity) result;
                if (entity.result.equals("1"))
                {
                    UMImage localImage;
                    // Same image rule as the header share: a non-empty logo with the remote prefix
                    // becomes a thumbnail, anything else falls back to the bundled logo.
                    if (!TextUtils.isEmpty(logo)) {
                        if (logo.contains("http://ws")) {
                            localImage = new UMImage(mContext, getThumbnail(logo));
                        } else {
                            localImage = new UMImage(mContext, BitmapFactory.decodeResource(getResources(), R.drawable.logo));
                        }
                    } else {
                        localImage = new UMImage(mContext, BitmapFactory.decodeResource(getResources(), R.drawable.logo));
                    }
                    UMShareUtils.doShare(ll_parent, localImage, entity.data, content, title, mContext, null);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode)
        {
            // Both the detail screen and the video player are started with this request code, so
            // their results update the list the same way.
            case Macros.CircleRequestCode:
                //接收跳转评价详情页逻辑
                if (resultCode == Macros.CircleResultCode && data != null)
                {
                    // The index was written to config by skipToCircleAppraiseActivity or
                    // onVideoClick just before the screen opened; -1 means none to update.
                    int position = readConfigInt("DynamicPosition");
                    if (position == -1)
                    {
                        return;
                    }
                    // The size check skips the update if the list has since shrunk below the
                    // stored index.
                    if (position < dynamicList.size())
                    {
                        // A returned like flag of 1 marks the post liked and adds one like;
                        // comments add the returned count, e.g. 5 likes and 2 comments with flag 1
                        // and count 3 become 6 and 5.
                        if (data.getIntExtra("CircleZanResultKey", 0) == 1)
                        {
                            dynamicList.get(position).setIslaud("1");
                            int lauds = dynamicList.get(position).getLauds();
                            dynamicList.get(position).setLauds(lauds + 1);
                        }
                        int comment = dynamicList.get(position).getComments();
                        dynamicList.get(position).setComments(comment + data.getIntExtra("CircleCommentResultKey", 0));
                        adapter.notifyDataSetChanged();
                    }
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void skipToCircleAppraiseActivity(ArrayList<DynamicEntity> mData, int position, String islaud)
    {
        // The position is saved to config so onActivityResult can find the same row when the
        // detail screen returns.
        writeConfig("DynamicPosition", position);
        Intent intent = new Intent(mContext, DynamicItemDetailActivity.class);
        // The entity is taken from the adapter's list passed in, which is the same dynamicList the
        // adapter was built with.
        intent.putExtra("data", mData.get(position));
        startActivityForResult(intent, Macros.CircleRequestCode);
    }

    @Override
    public void clickZan(int position)
    {
        // Marks the row liked locally without changing its like count, then redraws the list.
        dynamicList.get(position).setIslaud("1");
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onVideoClick(int position)
    {
        // Posts without videos are ignored; only the first video path is played.
        if (dynamicList.get(position).getVideos().size() > 0){
            writeConfig("DynamicPosition", position);
            Intent intent2 = new Intent(mContext, PlayVideoActivity.class);
            intent2.putExtra("video_name", "");
            intent2.putExtra("video_tag", 1);
            intent2.putExtra("video_path", dynamicList.get(position).getVideos().get(0));
            intent2.putExtra("itemId", dynamicList.get(position).getId());
            // itemId and isNeed go to the player with the post id, and the result returns through
            // onActivityResult with the stored position.
            intent2.putExtra("isNeed", true);
            startActivityForResult(intent2, Macros.CircleRequestCode);
        }
    }


    /**
     * 判断是否关注
     */

    private void judgeAttentionImgShowState() {

        // On one's own profile the follow button is hidden and no status request is sent.
        if (readConfigString("ID").equals(searchId))
        {
            tv_guanzhu.setVisibility(View.GONE);
        } else {
            MyHttpRequestVo requestVoCollection = new MyHttpRequestVo();
            ArrayList<MyHttpRequestVo.Param> params = new ArrayList<>();

            params.add(new MyHttpRequestVo.Param("fanId", readConfigString("ID")));
            params.add(new MyHttpRequestVo.Param("userId", searchId));
           

            requestVoCollection.params = params;
            requestVoCollection.url = "/api/v43/concern/status";
            requestVoCollection.aClass = Attention.class;
            // This call uses mode 2, and the callback parses the result's string form with Gson
            // instead of casting it as the other requests do.
            getDataFromServer(2, requestVoCollection, new OkHttpClientManager.ResultCallback() {
                @Override
                public void onError(Request request, Exception e) {
                }

                @Override
                public void onResponse(Object o) {
                    Gson gson = new Gson();
                    Attention attentionBean = gson.fromJson(o.toString(), Attention.class);
                    if (attentionBean.getResult() == 1) {
                        // With result 1 and data present the label becomes mutual or followed;
                        // with result 1 and no data the layout's default label remains.
                        if (attentionBean.getData() != null && attentionBean.getData().toString().length() != 0) {
                            if (attentionBean.getData().isEash()) {
                                tv_guanzhu.setTextColor(Color.parseColor("#999999"));
                                tv_guanzhu.setText("相互关注");
                            } else {
                                tv_guanzhu.setTextColor(Color.parseColor("#999999"));
                                tv_guanzhu.setText("已关注");
                            }
                        }
                    } else {
                        // Any other result shows the orange follow label, which onClick maps to a
                        // follow request.
                        tv_guanzhu.setClickable(true);
                        tv_guanzhu.setTextColor(Color.parseColor("#ff5533"));
                        tv_guanzhu.setText("关注");
                    }

                }
            });
        }


    }

    private void loadGuanZhu() {
        // The follow request sends the signed-in id as fanId and the viewed profile as userId.
        showProgressDialog("正在关注");
        MyHttpRequestVo requestVoCollection = new MyHttpRequestVo();
        ArrayList<MyHttpRequestVo.Param> params = new ArrayList<>();

        params.add(new MyHttpRequestVo.Param("fanId",readConfigString("ID")));
        params.add(new MyHttpRequestVo.Param("userId",searchId + ""));

        requestVoCollection.params = params;
        requestVoCollection.url = "/api/v43/concern/concern";
        requestVoCollection.aClass = Attention.class;
        getDataFromServer(1, requestVoCollection, new OkHttpClientManager.ResultCallback()
        {
            @Override
            public void onError(Request request, Exception e)
            {
                closeProgressDialog();
            }

            @Override
            public void onResponse(Object o)
            {
                Attention attentionBean = (Attention) o;
                closeProgressDialog();
                // On success the label follows the server's mutual flag, and the success toast
                // shows whether or not data came back.
                if (attentionBean.getResult() == 1)
                {
                    if (attentionBean.getData() != null && attentionBean.getData().toString().length() != 0) {
                        if (attentionBean.getData().isEash()) {
                            tv_guanzhu.setTextColor(Color.parseColor("#999999"));
                            tv_guanzhu.setText("相互关注");
                            // The result carries STATE 2 for mutual and 1 for one-way follow, so
                            // the opening screen can update its row when this one finishes.
                            setResult(200,new Intent().putExtra("STATE",2));
                        } else {
                            tv_guanzhu.setTextColor(Color.parseColor("#999999"));
                            tv_guanzhu.setText("已关注");
                            setResult(200,new Intent().putExtra("STATE",1));
                        }
                        
                    }
                    showToast("关注成功");
                } else
                {
                    showToast(attentionBean.getMessage());
                }
            }
        });
    }

    private void cancelGuanzhu()
    {
        // Unfollowing asks for confirmation first; the request is sent only from the positive
        // button.
        CustomDialog dialog = new CustomDialog.Builder(this).setTitle("温馨提示").setMessage("确定取消关注吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        showProgressDialog("");
                        MyHttpRequestVo requestVoCollection = new MyHttpRequestVo();
                        ArrayList<MyHttpRequestVo.Param> params = new ArrayList<>();
                        params.add(new MyHttpRequestVo.Param("userId", searchId + ""));
                        params.add(new MyHttpRequestVo.Param("fanId",readConfigString("ID")));
                        requestVoCollection.params = params;
                        requestVoCollection.url = "/api/v43/concern/cancel";
                        // The response is read as CancelGuanzhuBean, and success sets STATE 0 so
                        // the caller sees the unfollow.
                        requestVoCollection.aClass = CancelGuanzhuBean.class;
                        getDataFromServer(1, requestVoCollection, new OkHttpClientManager.ResultCallback()
                        {
                            @Override
                            public void onError(Request request, Exception e)
                            {
                                closeProgressDialog();
                            }

                            @Override
                            public void onResponse(Object o)
                            {
                                CancelGuanzhuBean attentionBean = (CancelGuanzhuBean) o;
                                closeProgressDialog();
                                if (attentionBean.getResult() == 1)
                                {
                                    // Restoring the follow label makes the next tap send a follow
                                    // request again.
                                    tv_guanzhu.setTextColor(Color.parseColor("#ff5533"));
                                    tv_guanzhu.setText("关注");
                                    setResult(200,new Intent().putExtra("STATE",0));

                                } else
                                {
                                    closeProgressDialog();
                                    showToast(attentionBean.getMessage());
                                }
                                // This refers to the confirmation dialog passed into the
                                // positive-button callback, closed once the response is handled.
                                dialog.cancel();
                            }
                        });

                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        dialog.cancel();
                    }
                }).create();
        // The dialog is shown once here; each tap on the button builds a new one.
        dialog.show();
    }
}
