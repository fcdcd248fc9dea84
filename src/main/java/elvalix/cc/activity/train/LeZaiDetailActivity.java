/*
 * Shows one video with its related-video list and a paged comment thread, and lets the user
 * comment, reply, like comments, toggle single-video looping and share. initData wires the
 * adapters and the player, then loadVideoData fetches the details. On success it plays the video
 * through loopVideo and chains loadVideoList and refreshData, whose callbacks close the progress
 * dialog that the details request opened. The stored "video_loop" flag and isFirstIn decide
 * whether a finished or reloaded video replays the cached details or fetches new ones. Comment
 * state (page, mCommentList, the reply target and the pending like position) is shared between the
 * click handlers and the network callbacks.
 */
package elvalix.cc.activity.train;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.shuyu.gsyvideoplayer.GSYPreViewManager;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.squareup.okhttp.Request;
import com.umeng.socialize.media.UMImage;

import elvalix.cc.R;
import elvalix.cc.activity.BaseLogActivity;
import elvalix.cc.activity.LoginActivity;
import elvalix.cc.adapter.DynamicDetailListAdapter;
import elvalix.cc.entity.BaseEntity;
import elvalix.cc.entity.CommentlistNew;
import elvalix.cc.entity.LeZaiDetailListBean;
import elvalix.cc.entity.LeZaiDetailVideoBean;
import elvalix.cc.entity.LeZaiEntity;
import elvalix.cc.entity.RaidumApaiseBeanNew;
import elvalix.cc.entity.ShareDataEntity;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;
import elvalix.cc.utils.DpUtils;
import elvalix.cc.utils.GlideUtils;
import elvalix.cc.utils.UMShareUtils;
import elvalix.cc.widget.MyListView;
import elvalix.cc.widget.listener.SampleListener;
import elvalix.cc.widget.ninegridview.ExpandTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Also receives reply and like taps from DynamicDetailListAdapter through clickHuiFu and clickZan.
 */
public class LeZaiDetailActivity extends BaseLogActivity implements DynamicDetailListAdapter.OnViewClickListener{

    @BindView(R.id.sv_parent)
    PullToRefreshScrollView pull_sv_parent;
    /**
     * The inner ScrollView is taken from pull_sv_parent in initData rather than bound by
     * ButterKnife. loadData scrolls it to bring the comments into view.
     */
    ScrollView sv_parent;
    //视频布局
    @BindView(R.id.ll_parent_video)
    LinearLayout ll_parent_video;
    @BindView(R.id.videoPlayer)
    StandardGSYVideoPlayer playVideo;
    @BindView(R.id.tv_video_name)
    TextView tv_video_name;
    @BindView(R.id.tv_video_des)
    ExpandTextView tv_video_des;
    @BindView(R.id.ll_video_list)
    LinearLayout ll_video_list;
    @BindView(R.id.tv_more)
    TextView tv_more;
    @BindView(R.id.lv_video_data)
    MyListView lv_video_data;

    //评论
    @BindView(R.id.ll_coment_parent)
    LinearLayout ll_coment_parent;
    @BindView(R.id.lv_common_list)
    MyListView lv_common_list;
    @BindView(R.id.editTextComment)
    EditText editTextComment;
    @BindView(R.id.textViewSend)
    TextView textViewSend;
    @BindView(R.id.iv_loop)
    ImageView iv_loop;

    /**
     * page is the 1-based comment page sent as pageNo. refreshData resets it to 1, loadMoreData
     * advances it, and a failed request steps it back.
     */
    private int page = 1,pageSize = 20;

    /**
     * Holds the last loaded details. loopVideo, replay and sharing all read it, so it must hold
     * data before loopVideo runs.
     */
    LeZaiDetailVideoBean leZaiDetailVideoBean;
    List<LeZaiEntity> mDataBeanList = new ArrayList<>();

    /**
     * Relies on mDataBeanList being initialised on the line above. The adapter keeps that same
     * list, so loadVideoList's clear and addAll followed by notifyDataSetChanged refresh the rows.
     */
    LVDataAdapter mLVDataAdapter = new LVDataAdapter(mDataBeanList);

    private DynamicDetailListAdapter circleAppraiseAdapter;
    private String videoId;
    public static final String BOTTOMVIDEOLIST = "bottom_videolist";
    /**
     * The pull listener sets this from the pull direction, and the refresh listener reads it to
     * choose between reloading page 1 and loading the next page.
     */
    private boolean IS_REFRESH = false;
    //视频播放状态
    private boolean isPlay,isPause;
    private OrientationUtils orientationUtils;

    /**
     * Backing list of circleAppraiseAdapter. loadData replaces its contents on page 1 and appends
     * on later pages.
     */
    private ArrayList<CommentlistNew.DataBean> mCommentList;
    /**
     * Index of the current video in mTempVideoList, as found by showVideoList.
     */
    private int playIndex = 0;
    /**
     * Stays true until the first video finishes. While it is true, loadVideoData always fetches
     * from the server, even with looping on.
     */
    private boolean isFirstIn = true;
    /**
     * Set after a comment is posted, so that the next non-empty comment load scrolls to the
     * comment list; it is then cleared.
     */
    private boolean isSendComment;
    /**
     * Together with mDataBean, marks the next send as a reply to that comment. Both are reset
     * after a non-empty comment load.
     */
    private boolean isClickHuiFuImage = false;
    private CommentlistNew.DataBean mDataBean;
    /**
     * Position in mCommentList of the comment being liked, or -1 when there is none. It also picks
     * the module value in loadZanMethod.
     */
    private int choseZanPosition = -1;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_le_zai_detail);
    }

    @Override
    protected void initData() {
        setTitleBarView(null,R.drawable.ic_black_back,"视频详情",R.drawable.share_black,null);
        // Picks the icon from the stored flag: the single-cycle icon when "video_loop" is true,
        // the list-cycle icon otherwise.
        iv_loop.setImageBitmap(readConfigBol("video_loop") ? BitmapFactory.decodeResource(getResources(),R.drawable.btn_singlecycle) : BitmapFactory.decodeResource(getResources(),R.drawable.btn_cycle));
        sv_parent = pull_sv_parent.getRefreshableView();
        // Only a pull up from the bottom triggers a refresh, and that pull is used here to load
        // the next comment page.
        pull_sv_parent.setMode(PullToRefreshBase.Mode.PULL_FROM_END);

        videoId = getIntent().getStringExtra("id");
        // Stores a fixed prefix and this video id, joined by '#', under "HEARTBEAT_F".
        writeConfig("HEARTBEAT_F","205"+"#"+videoId);
        // Both blocks stay hidden until loopVideo and loadVideoList have data to show.
        ll_parent_video.setVisibility(View.GONE);
        ll_video_list.setVisibility(View.GONE);
        lv_video_data.setAdapter(mLVDataAdapter);
        mCommentList = new ArrayList<>();
        circleAppraiseAdapter  = new DynamicDetailListAdapter(mContext, mCommentList,this);
        lv_common_list.setAdapter(circleAppraiseAdapter);
        // The player must be configured before loadVideoData runs, because its success path calls
        // loopVideo on playVideo.
        initPlayVideo();//初始化视频
        loadVideoData();
    }

    @Override
    protected void setListener() {
        textViewSend.setOnClickListener(this);
        iv_loop.setOnClickListener(this);
        tv_more.setOnClickListener(this);
        // Lets the keyboard's send action post the same way as the send button. It returns true
        // only for IME_ACTION_SEND, so other actions keep their default handling.
        editTextComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    if (!TextUtils.isEmpty(editTextComment.getText().toString().trim())) {
                        if (isLogin()) {
                            // A reply passes the selected comment's customer id. Any non-zero id
                            // makes addComment post against that comment instead of against the
                            // video.
                            if(isClickHuiFuImage && mDataBean != null) {
                                //其他人回复评论
                                addComment(editTextComment, videoId, mDataBean.getCustomerId());
                            }else{
                                //评论
                                addComment(editTextComment, videoId, 0);
                            }
                        } else {
                            // A logged-out user is sent to login instead of posting, and the typed
                            // text is kept.
                            forward(LoginActivity.class);
                        }
                    } else {
                        showToast("请输入评论内容");
                    }
                    return true;
                }
                return false;
            }
        });

        pull_sv_parent.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // initData fixes the mode to PULL_FROM_END, so IS_REFRESH normally stays false and
                // this branch loads the next page.
                if (IS_REFRESH) {
                    refreshData();
                } else {
                    loadMoreData();
                }
            }
        });

        pull_sv_parent.setOnPullEventListener(new PullToRefreshBase.OnPullEventListener<ScrollView>() {
            @Override
            public void onPullEvent(PullToRefreshBase<ScrollView> refreshView, PullToRefreshBase.State state, PullToRefreshBase.Mode direction) {
                // Records the direction once the pull reaches PULL_TO_REFRESH, which is before
                // onRefresh fires.
                if (state == PullToRefreshBase.State.PULL_TO_REFRESH) {
                    if (direction == PullToRefreshBase.Mode.PULL_FROM_START) {//顶部下拉刷新
                        IS_REFRESH = true;
                    } else if (direction == PullToRefreshBase.Mode.PULL_FROM_END) {//底部上拉加载
                        IS_REFRESH = false;
                    }
                }
            }
        });

        lv_video_data.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //暂时关闭单曲循环，以便加载所选视频
                boolean video_loop = readConfigBol("video_loop");
                writeConfig("video_loop",false);
                // The tapped row's video becomes current. The comments and the related list then
                // reload for it through loadVideoData's success path.
                videoId = mDataBeanList.get(position).getId();
                loadVideoData();
                // Restoring the flag straight after the call is enough, because loadVideoData
                // reads it before its asynchronous request starts.
                writeConfig("video_loop",video_loop);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // re_title_left and re_title_right are the title-bar buttons set up by setTitleBarView.
        switch (v.getId()) {
            case R.id.re_title_left:
                onBackPressed();
                break;
            case R.id.re_title_right:
                rightTitleClick();
                break;
            case R.id.textViewSend:
                // Follows the same rules as the keyboard action in setListener. Empty text shows a
                // toast, a logged-out user goes to login, and otherwise a reply or a plain comment
                // is posted.
                if (!TextUtils.isEmpty(editTextComment.getText().toString().trim())) {
                    if (isLogin()) {
                        if(isClickHuiFuImage && mDataBean != null) {
                            //其他人回复评论
                            addComment(editTextComment, videoId, mDataBean.getCustomerId());
                        }else{
                            //评论
                            addComment(editTextComment, videoId, 0);
                        }
                    } else {
                        forward(LoginActivity.class);
                    }
                } else {
                    showToast("请输入评论内容");
                }
                break;
            case R.id.tv_more:
                // Passes the current video id, which may have changed since launch after a list
                // tap or autoplay.
                startActivity(new Intent(mContext, LeZaiVideoMoreActivity.class).putExtra("id", videoId));
                break;
            case R.id.iv_loop:
                // Flips the stored loop flag, then reads it again to choose the matching icon.
                writeConfig("video_loop",!readConfigBol("video_loop") ? true : false);
                iv_loop.setImageBitmap(readConfigBol("video_loop") ? BitmapFactory.decodeResource(getResources(),R.drawable.btn_singlecycle) : BitmapFactory.decodeResource(getResources(),R.drawable.btn_cycle));
                break;
        }
    }

    @Override
    protected void rightTitleClick() {
        loadShareMethod();
    }

    /**
     * 初始化小视频播放
     */
    private void initPlayVideo(){
        // Hides the player's own title and back button; the activity's title bar shows the title
        // instead.
        playVideo.getTitleTextView().setVisibility(View.GONE);
        playVideo.getBackButton().setVisibility(View.GONE);
        orientationUtils = new OrientationUtils(this, playVideo);
        // Orientation following is disabled so that rotating the device does not switch fullscreen
        // on its own. onConfigurationChanged handles rotation while a video plays.
        orientationUtils.setEnable(false);
        playVideo.setRotateViewAuto(false);
        playVideo.setIsTouchWiget(true);
        playVideo.setLockLand(false);
        playVideo.setShowFullAnimation(false);
        playVideo.setNeedLockFull(true);
        playVideo.setNeedShowWifiTip(true);
        //设置全屏按键功能
        playVideo.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orientationUtils.resolveByClick();
                playVideo.startWindowFullscreen(mContext, true, true);
            }
        });
        playVideo.setStandardVideoAllCallBack(new SampleListener() {
            @Override
            public void onPrepared(String url, Object... objects) {
                super.onPrepared(url, objects);
                orientationUtils.setEnable(false);
                // isPlay gates the rotation handling in onConfigurationChanged.
                isPlay = true;
            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
                // From the first completion on, loadVideoData may replay the cached video instead
                // of fetching it again.
                isFirstIn = false;
                // With looping off, the next video is the last entry of the related list. If that
                // list is empty, videoId is kept and the same video is fetched again. With looping
                // on, loadVideoData replays leZaiDetailVideoBean through loopVideo without a
                // request.
                if(!readConfigBol("video_loop")){//列表循环
                    if(mDataBeanList != null && mDataBeanList.size() >= 1) {
                        videoId = mDataBeanList.get(mDataBeanList.size() - 1).getId();
                    }
                }
                loadVideoData();
            }

            @Override
            public void onClickStartError(String url, Object... objects) {
                super.onClickStartError(url, objects);
            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                super.onQuitFullscreen(url, objects);
                if (orientationUtils != null) {
                    orientationUtils.backToProtVideo();
                }
            }
        });
        playVideo.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        //锁屏按钮
        playVideo.setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                if (orientationUtils != null) {
                    // Keeps automatic rotation off whether the player is being locked or unlocked.
                    orientationUtils.setEnable(false);
                }
            }
        });
    }

    /**
     * 加载视频详情
     */
    public void loadVideoData(){
        // Replays the cached details only when looping is on and a video has already finished
        // once. The first load and every call with looping off go to the server.
        if(readConfigBol("video_loop") && !isFirstIn) {
            loopVideo();
        }else{
            // A successful details response does not close this dialog. loadVideoList or loadData
            // closes it when they answer, and onError closes it here.
            showProgressDialog("");
            MyHttpRequestVo requestVo = new MyHttpRequestVo();
            requestVo.url = "/api/v36/video/details";
            requestVo.params.add(new MyHttpRequestVo.Param("id",videoId));
            requestVo.aClass = LeZaiDetailVideoBean.class;
            getDataFromServer(1, requestVo, new OkHttpClientManager.ResultCallback() {
                @Override
                public void onError(Request request, Exception e) {
                    closeProgressDialog();
                }

                @Override
                public void onResponse(Object result) {
                    leZaiDetailVideoBean = (LeZaiDetailVideoBean) result;
                    // A null body or missing data closes the dialog and leaves the screen as it
                    // was. Success plays the video, then reloads the related list and comment page
                    // 1 for the new videoId.
                    if(leZaiDetailVideoBean != null && leZaiDetailVideoBean.getData() != null){
                        loopVideo();
                        loadVideoList();
                        refreshData();
                    }else{
                        closeProgressDialog();
                    }
                }
            });
        }
    }

    /**
     * Expects leZaiDetailVideoBean to hold data. loadVideoData calls it either from a successful
     * response or, on replay, after a video has already completed.
     */
    private void loopVideo() {
        setLogInfo(leZaiDetailVideoBean.getData().getId(), "3", leZaiDetailVideoBean.getData().getVideopath());
        // When a fullscreen window player exists, the new video is set up on it so playback stays
        // fullscreen. Otherwise the inline player is used.
        if (playVideo.getFullWindowPlayer() != null) {//直接切换视频
            playVideo.getFullWindowPlayer().setUp(leZaiDetailVideoBean.getData().getVideopath(), false, leZaiDetailVideoBean.getData().getTitle());
            // A fresh thumbnail view is built each time, cropped to fill, with its image loaded by
            // GlideUtils from the first front image.
            ImageView copy = new ImageView(mContext);
            copy.setScaleType(ImageView.ScaleType.CENTER_CROP);
            GlideUtils.loadImageWithUrl(mContext, leZaiDetailVideoBean.getData().getFrontimage1(), copy);
            playVideo.getFullWindowPlayer().setThumbImageView(copy);
            // Clicking the start button from code starts playback without a user tap.
            playVideo.getFullWindowPlayer().getStartButton().callOnClick();
        } else {
            playVideo.setUp(leZaiDetailVideoBean.getData().getVideopath(), false, leZaiDetailVideoBean.getData().getTitle());
            ImageView copy = new ImageView(mContext);
            copy.setScaleType(ImageView.ScaleType.CENTER_CROP);
            GlideUtils.loadImageWithUrl(mContext, leZaiDetailVideoBean.getData().getFrontimage1(), copy);
            playVideo.setThumbImageView(copy);
            playVideo.getStartButton().callOnClick();
        }
        // Replaces the fixed title that initData set with this video's title.
        setTitleBarView(null,R.drawable.ic_black_back,leZaiDetailVideoBean.getData().getTitle(),R.drawable.share_black,null);
        tv_video_des.setText(leZaiDetailVideoBean.getData().getDescription());
        ll_parent_video.setVisibility(View.VISIBLE);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reacts only while a video has started and the activity has not paused. Landscape enters
        // fullscreen if it is not already active. Portrait restores the enlarge icon, leaves
        // fullscreen and keeps automatic rotation off.
        if (isPlay && !isPause) {
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                if (!playVideo.isIfCurrentIsFullscreen()) {
                    playVideo.startWindowFullscreen(mContext, true, true);
                }
            } else {
                playVideo.getFullscreenButton().setImageResource(R.drawable.video_enlarge);
                if (playVideo.isIfCurrentIsFullscreen()) {
                    StandardGSYVideoPlayer.backFromWindowFull(mContext);
                }
                if (orientationUtils != null) {
                    orientationUtils.setEnable(false);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        // backFromWindowFull returns true when it has closed a fullscreen window. In that case the
        // press is consumed and the activity stays open.
        if (StandardGSYVideoPlayer.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the rotation handling in onConfigurationChanged.
        isPause = true;
        GSYVideoManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the players and the orientation listener once the screen is destroyed.
        GSYVideoPlayer.releaseAllVideos();
        GSYPreViewManager.instance().releaseMediaPlayer();
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }

    /**
     * Fetches related videos for the current videoId into mDataBeanList. It runs alongside
     * loadData, and either callback may close the shared progress dialog.
     */
    private void loadVideoList() {
        MyHttpRequestVo requestVo = new MyHttpRequestVo();
        requestVo.url = "/api/v45/video/findListThree";
        requestVo.params.add(new MyHttpRequestVo.Param("id",videoId));
        requestVo.aClass = LeZaiDetailListBean.class;
        getDataFromServer(1, requestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                closeProgressDialog();
            }

            @Override
            public void onResponse(Object result) {
                closeProgressDialog();
                // The list is cleared before the result is checked, so an empty or null body
                // leaves no rows from the previous video and the block is hidden.
                mDataBeanList.clear();
                LeZaiDetailListBean leZaiVideo = (LeZaiDetailListBean)result;
                if(leZaiVideo != null && leZaiVideo.getData() != null && leZaiVideo.getData().size() > 0){
                    ll_video_list.setVisibility(View.VISIBLE);
                    mDataBeanList.addAll(leZaiVideo.getData());
                    mLVDataAdapter.notifyDataSetChanged();
                }else{
                    ll_video_list.setVisibility(View.GONE);
                }
            }
        });
    }


    /**
     * Filled and read only by showVideoList. mTempVideoList is the source, and mBottomVideoList
     * receives a three-item window around the current video.
     */
    private List<LeZaiEntity> mBottomVideoList = new ArrayList<>();
    private List<LeZaiEntity> mTempVideoList = new ArrayList<>();

    /**
     * Row adapter for the related-video list. It keeps the list it is given, not a copy, so the
     * activity updates rows by changing that list and calling notifyDataSetChanged.
     */
    public class LVDataAdapter extends BaseAdapter {

        private List<LeZaiEntity> mListData;
        public LVDataAdapter(List<LeZaiEntity> mListData) {
            this.mListData = mListData;
        }

        @Override
        public int getCount() {
            // A null list counts as zero rows.
            return mListData != null ? mListData.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return mListData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            // Inflates a row only when no recycled view is offered, storing its ViewHolder as the
            // tag. Recycled rows reuse the tagged holder.
            if(convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.activity_le_zai_detail_adapter, parent, false);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            LeZaiEntity dataBean = mListData.get(position);
            GlideUtils.loadImageWithUrl(mContext,dataBean.getFrontimage1(),viewHolder.iv_video_pic);
            // An empty title or description writes "", so a recycled row does not keep the
            // previous item's text.
            if (!TextUtils.isEmpty(dataBean.getTitle())) {
                viewHolder.tv_video_name.setText(dataBean.getTitle());
            } else {
                viewHolder.tv_video_name.setText("");
            }
            if (!TextUtils.isEmpty(dataBean.getDescription())) {
                viewHolder.tv_video_desc.setText(dataBean.getDescription());
            }else{
                viewHolder.tv_video_desc.setText("");
            }
				// getClicks must be a numeric string, since Integer.parseInt throws otherwise. A
				// non-zero count gets the play-count suffix, while zero shows just "0".
				if (Integer.parseInt(dataBean.getClicks()) != 0) {
					viewHolder.tv_video_play.setText(dataBean.getClicks() + "次播放");
				} else {
					viewHolder.tv_video_play.setText("0");
				}
            return convertView;
        }

        /**
         * ButterKnife binds the four row views in the constructor, so the fields are set as soon
         * as the holder exists.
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

    /**
     * Picks three entries of mTempVideoList: the one before the current video, the current one and
     * the one after, wrapping at both ends. With 5 entries and the current video at index 0, k
     * starts at 4 and the entries taken are 4, 0, 1. At index 2 they are 1, 2, 3. With 2 entries
     * and the current video at index 1, they are 0, 1, 0. playIndex keeps the last matching index,
     * or its old value when no id matches. The source list must hold at least one entry.
     */
    private void showVideoList(){
        if(mBottomVideoList != null) {
            mBottomVideoList.clear();
            for (int j = 0; j < mTempVideoList.size(); j++) {
                if (videoId.equals(mTempVideoList.get(j).getId())) {
                    playIndex = j;
                }
            }
            int k = playIndex;
            if(k > 0){
                k = k - 1;
            }else {
                k = mTempVideoList.size() - 1;
            }
            for (int i = 0;i < 3;i++) {
                // Wraps the index back to the start after it passes the last entry.
                if (k >= mTempVideoList.size()) {
                    k = 0;
                }
                mBottomVideoList.add(mTempVideoList.get(k));
                k++;
            }
            ll_video_list.setVisibility(View.VISIBLE);
            mLVDataAdapter.notifyDataSetChanged();
        }else {
            ll_video_list.setVisibility(View.GONE);
        }
    }

    private void refreshData() {
        // Restarts paging at the first page, so loadData replaces the comment list instead of
        // appending to it.
        page = 1;
        loadData();
    }

    private void loadMoreData() {
        // The page advances before the request, and loadData's onError steps it back so that the
        // same page is requested again. Example: after page 2 has loaded, a pull makes it 3; a
        // failure restores 2, and the next pull asks for 3 again.
        page++;
        loadData();
    }

    private void loadData() {
        ArrayList<MyHttpRequestVo.Param> pairs = new ArrayList<>();
        pairs.add(new MyHttpRequestVo.Param("pageNo", page + ""));
        pairs.add(new MyHttpRequestVo.Param("pageSize", pageSize + ""));
        pairs.add(new MyHttpRequestVo.Param("itemid", videoId));
        pairs.add(new MyHttpRequestVo.Param("module", "3"));
        // The user id stored under "ID" goes with the request, along with module "3" and this
        // video as itemid.
        pairs.add(new MyHttpRequestVo.Param("customerId", readConfigString("ID")));
        MyHttpRequestVo myHttpRequestVo = new MyHttpRequestVo();
        myHttpRequestVo.url = "/api/v36/comment/list";
        myHttpRequestVo.params = pairs;
        myHttpRequestVo.aClass = CommentlistNew.class;
        getDataFromServer(1, myHttpRequestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                closeProgressDialog();
                pull_sv_parent.onRefreshComplete();
                // Undoes loadMoreData's increment on failure; page 1 stays at 1.
                if (page > 1) {
                    page--;
                }
            }
            @Override
            public void onResponse(Object entity) {
                closeProgressDialog();
                pull_sv_parent.onRefreshComplete();
                CommentlistNew commentResult = (CommentlistNew) entity;
                if (commentResult != null && commentResult.getData() != null && commentResult.getData().size() > 0) {
                    ll_coment_parent.setVisibility(View.VISIBLE);
                    // Page 1 replaces the list; later pages append to it.
                    if (page == 1) {
                        if (mCommentList.size() > 0) {
                            mCommentList.clear();
                        }
                    }
                    mCommentList.addAll(commentResult.getData());
                    circleAppraiseAdapter.notifyDataSetChanged();

                    // The reply has been posted and reloaded, so the next send is a plain comment
                    // again.
                    if(isClickHuiFuImage){//回复评论，初始化
                        isClickHuiFuImage = false;
                        mDataBean = null;
                    }

                    if(isSendComment){//评论滑动到评论列表
                        // The scroll target is the height of the video block plus the related-list
                        // block, plus 2 × 10dp converted to pixels, which brings the comment list
                        // near the top.
                        sv_parent.scrollTo(0, ll_video_list.getMeasuredHeight() + ll_parent_video.getMeasuredHeight() + 2 * DpUtils.dip2px(mContext,10));
                        isSendComment = false;
                    }
                } else {
                    // An empty page 1 hides the comment block, while an empty later page shows a
                    // toast.
                    if (page == 1){
                        ll_coment_parent.setVisibility(View.GONE);
                    } else {
                        showToast("暂无更多评论");
                    }
                }
            }
        });
    }

    /**
     * view is used only for its context and its window token when hiding the keyboard; the text
     * always comes from editTextComment. beReplyId only chooses the target. A non-zero value posts
     * against mDataBean's id with module "12", and zero posts against newsId with module "3", so a
     * non-zero value needs mDataBean to be set.
     */
    private void addComment(View view, String newsId, int beReplyId) {
            showProgressDialog("");
            ArrayList<MyHttpRequestVo.Param> pairs = new ArrayList<>();
            if(beReplyId != 0) {
                pairs.add(new MyHttpRequestVo.Param("itemid", mDataBean.getId()));
                pairs.add(new MyHttpRequestVo.Param("module", "12"));
            }else{
                pairs.add(new MyHttpRequestVo.Param("itemid", newsId));
                pairs.add(new MyHttpRequestVo.Param("module", "3"));
            }
            pairs.add(new MyHttpRequestVo.Param("content", editTextComment.getText().toString().trim()));
            pairs.add(new MyHttpRequestVo.Param("customerid", readConfigString("ID")));
            MyHttpRequestVo myHttpRequestVo = new MyHttpRequestVo();
            myHttpRequestVo.url = "/api/v41/comment/add";
            myHttpRequestVo.params = pairs;
            myHttpRequestVo.aClass = RaidumApaiseBeanNew.class;
            getDataFromServer(1, myHttpRequestVo, new OkHttpClientManager.ResultCallback() {
                @Override
                public void onError(Request request, Exception e) {
                    closeProgressDialog();
                }

                @Override
                public void onResponse(Object entity) {
                    RaidumApaiseBeanNew response = (RaidumApaiseBeanNew) entity;
                    // A result of 1 means success: the keyboard is hidden, the text is cleared and
                    // the hint reset, then page 1 reloads with isSendComment set so the list
                    // scrolls into view. Any other result closes the dialog and shows the server's
                    // message.
                    if (response.getResult() == 1) {
                        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm.isActive()) {
                            imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
                        }
                        editTextComment.getText().clear();
                        editTextComment.setHint("我来说一说...");
                        closeProgressDialog();
                        isSendComment = true;
                        refreshData();
                    }else{
                        closeProgressDialog();
                        showToast(response.getMessage());
                    }
                }
            });
    }

    /**
     * Sends module "3" when no comment position is selected and "12" when one is. clickZan sets
     * the position first, so its likes use "12". On result 1 with commenItemZan true, the liked
     * comment's count and flag are updated locally without a reload, and the position is cleared.
     */
    private void loadZanMethod(final boolean commenItemZan, String selectId) {
        mContext.showProgressDialog("");
        MyHttpRequestVo requestVo = new MyHttpRequestVo();
        requestVo.params.add(new MyHttpRequestVo.Param("itemid", selectId));
        requestVo.params.add(new MyHttpRequestVo.Param("customerid", readConfigString("ID")));
        if (choseZanPosition == -1) {
            requestVo.params.add(new MyHttpRequestVo.Param("module", "3"));
        } else {
            requestVo.params.add(new MyHttpRequestVo.Param("module", "12"));
        }
        requestVo.aClass = BaseEntity.class;
        requestVo.url = "/api/v41/laud/add";
        mContext.getDataFromServer(1, requestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                mContext.closeProgressDialog();
            }

            @Override
            public void onResponse(Object result) {
                closeProgressDialog();
                BaseEntity baseEntity = (BaseEntity) result;
                if (baseEntity.getResult() == 1) {
                    if (commenItemZan == true) {
                        // Example: a comment with 4 likes now shows 5 and is marked liked, so
                        // clickZan ignores later taps on it.
                        mCommentList.get(choseZanPosition).setLauds(1 + mCommentList.get(choseZanPosition).getLauds());
                        mCommentList.get(choseZanPosition).setIsLauds(1);
                        circleAppraiseAdapter.notifyDataSetChanged();
                    }
                    choseZanPosition = -1;
                }
            }
        });
    }

    @Override
    public void clickHuiFu(int position, CommentlistNew.DataBean dataBean) {
        // Only records the reply target and changes the hint. Sending happens through the send
        // button or the keyboard action.
        isClickHuiFuImage = true;
        mDataBean = dataBean;
        editTextComment.getText().clear();
        editTextComment.setHint("回复:"+dataBean.getNickname());
    }

    @Override
    public void clickZan(int position, CommentlistNew.DataBean dataBean) {
        // A comment that is already liked (isLauds not 0) sends nothing.
        if (dataBean.getIsLauds() == 0){
            choseZanPosition = position;
            loadZanMethod(true, dataBean.getId() + ""); //点赞父级评论
        }
    }

    /**
     * Asks the server for share data keyed by the current videoId; a failed request does nothing.
     */
    private void loadShareMethod() {
        MyHttpRequestVo requestVo1 = new MyHttpRequestVo();
        requestVo1.aClass = ShareDataEntity.class;
        requestVo1.url =  "/api/share/v45-小视频详情"+"?id="+videoId;
        getDataFromServer(1, requestVo1, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(Object result) {
                ShareDataEntity shareInfo = (ShareDataEntity) result;
                // The share dialog opens only when result is "1" and leZaiDetailVideoBean has
                // loaded, because its description and title are shared.
                if (shareInfo.result.equals("1") && leZaiDetailVideoBean != null && leZaiDetailVideoBean.getData() != null) {
                    UMImage image;
                    // Uses the video's first front image when present, otherwise the app's logo
                    // bitmap.
                    if(leZaiDetailVideoBean != null && leZaiDetailVideoBean.getData().getFrontimage1() != null) {
                        image = new UMImage(LeZaiDetailActivity.this.mContext,  leZaiDetailVideoBean.getData().getFrontimage1());
                    }else{
                        image = new UMImage(LeZaiDetailActivity.this.mContext,  BitmapFactory.decodeResource(getResources(), R.drawable.logo));
                    }
                    // Shares from the title bar's right button with the server's share data and
                    // the video's description and title.
                    UMShareUtils.doShare(re_title_right, image, shareInfo.data.toString(), leZaiDetailVideoBean.getData().getDescription(), leZaiDetailVideoBean.getData().getTitle(), mContext, null);
                }
            }
        });
    }
}
