/*
 * Shows a paged, pull-to-refresh list of contrast videos, plays the selected one in an embedded
 * player, and hands the selection on to RecorderVideoActivity. initData wires the adapter, the
 * empty view and the player chrome, then requests page 1. loadContrastVideo fetches pageNo; a
 * non-empty page 1 replaces the list and preselects its first item without autoplay, and later
 * pages append. Item taps move both the checked flag and bean to the tapped entry and start it
 * playing. pageNo is shared between the refresh listener and the response callback, which rolls it
 * back on error.
 */
package elvalix.cc.activity.circle.contrast;

import android.content.Intent;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.squareup.okhttp.Request;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.adapter.ContrastVideoListAdapter;
import elvalix.cc.entity.GetContrastVideoEntity;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;
import elvalix.cc.widget.listener.SampleListener;

import java.util.ArrayList;

public class ContrastMainActivity extends BaseActivity {

    @BindView(R.id.playVideo)
    StandardGSYVideoPlayer playVideo;
    @BindView(R.id.tv_contrast_next)
    TextView tv_contrast_next;
    @BindView(R.id.ptrlv_contrast_main)
    PullToRefreshListView ptrlv_contrast_main;
    @BindView(R.id.re_title_left)
    RelativeLayout re_title_left;
    private boolean isPlay;
    private boolean isPause;
    /**
     * Current selection passed to the next screen; set from the first item of page 1 or from a
     * tapped row.
     */
    private GetContrastVideoEntity.DataBean bean;
    /**
     * One-based page index: reset to 1 on pull-down, incremented on pull-up.
     */
    private int pageNo = 1;
    private String pageSize = "20";
    /**
     * Backing list shared with the adapter, so every change here is followed by
     * notifyDataSetChanged.
     */
    private ArrayList<GetContrastVideoEntity.DataBean> list = new ArrayList<>();
    private ContrastVideoListAdapter adapter;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_contrast_main);
    }

    @Override
    protected void initData() {
        // BOTH allows a header pull (reload from page 1) and a footer pull (next page).
        ptrlv_contrast_main.setMode(PullToRefreshBase.Mode.BOTH);
        adapter = new ContrastVideoListAdapter(list, mContext);
        ptrlv_contrast_main.setAdapter(adapter);

        // Inflated without a parent and then added to the list's parent, so the list can show it
        // in its own place while it has no items; it starts hidden.
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.fragment_circle_guan_zhu_empty, null);
        emptyView.setVisibility(View.GONE);
        ((ViewGroup) ptrlv_contrast_main.getParent()).addView(emptyView);
        ptrlv_contrast_main.setEmptyView(emptyView);

        // Hides the player's title, back and fullscreen controls, leaving an inline player only.
        playVideo.getTitleTextView().setVisibility(View.GONE);
        playVideo.getBackButton().setVisibility(View.GONE);
        playVideo.getFullscreenButton().setVisibility(View.GONE);

        loadContrastVideo();
    }

    @Override
    protected void setListener() {
        ptrlv_contrast_main.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //下拉刷新头部占了第一个位置
                if (!list.get(position - 1).isChecked()) {
                    // Example: tapping the first data row reports position 1, so index 0 is used;
                    // tapping the row that is already checked does nothing.
                    bean = list.get(position - 1);
                    // With a null or empty address only a toast is shown, but the row still
                    // becomes the selection below, which is why the next button checks bean again.
                    if (bean.getVideo() != null && !bean.getVideo().equals("")) {
                        initplayVideo(list.get(position - 1), true);
                    } else {
                        showToast("视频地址无效");
                    }
                    // Clears every flag before setting one, so only one row is checked.
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setChecked(false);
                    }
                    list.get(position - 1).setChecked(true);
                    adapter.notifyDataSetChanged();
                }
            }
        });
        tv_contrast_next.setOnClickListener(this);
        ptrlv_contrast_main.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
                // The shown header means a pull-down, which restarts at page 1; the shown footer
                // means a pull-up, which asks for the next page.
                if (ptrlv_contrast_main.isHeaderShown()) {
                    pageNo = 1;
                    loadContrastVideo();
                } else if (ptrlv_contrast_main.isFooterShown()) {
                    pageNo ++;
                    loadContrastVideo();
                }
            }
        });
        re_title_left.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.re_title_left:
                finish();
                break;
            case R.id.tv_contrast_next:
                if (bean != null && bean.getVideo() != null && !bean.getVideo().equals("")) {
                    Intent intent = new Intent(mContext, RecorderVideoActivity.class);
                    intent.putExtra("bean", bean);
                    startActivity(intent);
                    // This screen is closed once the recorder screen is started with the selected
                    // bean.
                    finish();
                } else {
                    showToast("所选视频地址无效");
                }
                break;
        }
    }

    private void loadContrastVideo() {
        MyHttpRequestVo vo = new MyHttpRequestVo();
        vo.params.add(new MyHttpRequestVo.Param("pageNo", "" + pageNo));
        vo.params.add(new MyHttpRequestVo.Param("pageSize", pageSize));
        vo.aClass = GetContrastVideoEntity.class;
        vo.url = "/api/v36/contrastVideo/list";
        getDataFromServer(1, vo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                ptrlv_contrast_main.onRefreshComplete();
                // Rolls back the increment from a failed pull-up so the same page is retried; e.g.
                // pageNo 3 fails, becomes 2, and the next pull-up requests 3 again.
                if (pageNo > 1) {
                    pageNo--;
                }
            }

            @Override
            public void onResponse(Object result) {
                // Stops the pull indicator on both the success and the error path.
                ptrlv_contrast_main.onRefreshComplete();
                GetContrastVideoEntity entity = (GetContrastVideoEntity) result;
                // An empty or null page leaves the list unchanged, and only pages after the first
                // report that there is nothing more.
                if (entity.getData() != null && entity.getData().size() > 0) {
                    // Page 1 replaces the list instead of appending to it.
                    if (pageNo == 1) {
                        list.clear();
                    }
                    // The first item of page 1 is set up in the player without autoplay
                    // and becomes the selection.
                    if (pageNo == 1) {
                        initplayVideo(entity.getData().get(0), false);
                        entity.getData().get(0).setChecked(true);
                        bean = entity.getData().get(0);
                    }
                    list.addAll(entity.getData());
                    adapter.notifyDataSetChanged();
                } else {
                    if (pageNo != 1) {
                        showToast("没有更多");
                    }
                }

            }
        });
    }

    @Override
    protected void rightTitleClick() {

    }

    /**
     * Loads the item's address into the shared player view with looping and auto-rotation enabled,
     * and starts playback only when autoPlay is true.
     */
    private void initplayVideo(GetContrastVideoEntity.DataBean dataBean, boolean autoPlay) {
        //硬解码
        GSYVideoType.enableMediaCodec();

        // Arguments are the URL, no caching while playing, no cache path and an empty title.
        playVideo.setUp(dataBean.getVideo(), false, null, "");
        playVideo.setIsTouchWiget(true);
        //增加旋转
        playVideo.setRotateViewAuto(true);
        playVideo.setLockLand(false);
        playVideo.setShowFullAnimation(false);
        playVideo.setNeedLockFull(true);
        //循环
        playVideo.setLooping(true);

        // A fresh callback is installed on each call; only onPrepared adds behaviour by setting
        // isPlay, and the others just delegate.
        playVideo.setStandardVideoAllCallBack(new SampleListener() {

            @Override
            public void onPrepared(String url, Object... objects) {
                super.onPrepared(url, objects);
                isPlay = true;
            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
            }

            @Override
            public void onClickStartError(String url, Object... objects) {
                super.onClickStartError(url, objects);
            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                super.onQuitFullscreen(url, objects);
            }

        });

        if (autoPlay) {
            playVideo.startPlayLogic();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwards lifecycle to the player so playback pauses and resumes with the screen.
        playVideo.onVideoResume();
        isPause = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        playVideo.onVideoPause();
        isPause = true;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases all player instances and the shared media player when the screen is destroyed.
        GSYVideoPlayer.releaseAllVideos();
        GSYVideoManager.instance().releaseMediaPlayer();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
