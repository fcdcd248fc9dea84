/*
 * Plays a course video with playback controls and lists the course's notes beside it. initData
 * attaches a MediaController and requests the course detail for the courseId extra. The response
 * sets courseName, adds a name and a description TextView to ll_father for each note, and sets and
 * starts the video path. onPause saves the playback position, onResume seeks back to it before
 * starting, and onDestroy stops playback.
 */
package elvalix.cc.offline.activity;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;

import com.squareup.okhttp.Request;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.entity.HickeyCourseDetailBean;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;

public class HickeyCourseDetailActivity extends BaseActivity {


    private MediaController controller;
    private String id;
    /**
     * Playback position in milliseconds saved by onPause; it starts at 0, so the first onResume
     * seeks to the beginning.
     */
    private int currentPosition;
    @BindView(R.id.videoView)
    VideoView videoView;
    @BindView(R.id.ll_father)
    LinearLayout ll_father;
    @BindView(R.id.courseName)
    TextView courseName;
    @BindView(R.id.imageview_train_search_down)
    ImageView imageview_train_search_down;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_hickey_course_detail);
    }

    @Override
    protected void initData() {


        //创建MediaController
        controller = new MediaController(this);
        //给视频播放器设置控制关联
        videoView.setMediaController(controller);

        // The course id read here is the only parameter of the detail request.
        id = getIntent().getStringExtra("courseId");
        getHickeyCourseDetail();
    }

    @Override
    protected void setListener() {
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                showToast("视频播放出错");
                return false;
            }
        });
        imageview_train_search_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();//点击图标，关闭当前页面
            }
        });
    }

    @Override
    protected void onResume() {
        // Each resume sets a new prepared listener, replacing the one before it.
        super.onResume();
       //给VideoView设置一个监听  当这个VideoView准备好后调用
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {

                //设置监听，视频尺寸变化时回调
                mediaPlayer.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
                    // Each size change builds a fresh controller and anchors it to the video view,
                    // so the controls are laid out for the new size.
                    @Override
                    public void onVideoSizeChanged(MediaPlayer mediaPlayer, int width, int height) {
                        //重新创建MediaController
                        controller = new MediaController(HickeyCourseDetailActivity.this);
                        //给videoView设置关联
                        videoView.setMediaController(controller);
                        //关联到VideoView
                        controller.setAnchorView(videoView);

                    }
                });
            }
        });
         //点播放暂停后  再回来的时候 接着暂停时的那一帧播放
        videoView.seekTo(currentPosition);
        //开始播放
        videoView.start();

    }

    @Override
    protected void onPause() {
        // Pausing first means the position read next is where playback stopped, ready for onResume
        // to seek back to.
        super.onPause();
      //暂停播放
        videoView.pause();
        //获取暂停时播放时间点
        currentPosition = videoView.getCurrentPosition();
    }

    private void getHickeyCourseDetail() {
        showProgressDialog("正在加载");
        MyHttpRequestVo requestVo = new MyHttpRequestVo();
        // Adds to params directly, so this relies on MyHttpRequestVo creating its params list.
        requestVo.params.add(new MyHttpRequestVo.Param("id",id));
        requestVo.url = "/api/v44/instrument/getTrainItemDetail";
        requestVo.aClass = HickeyCourseDetailBean.class;
        getDataFromServer(1, requestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                closeProgressDialog();
            }

            @Override
            public void onResponse(Object result) {
                closeProgressDialog();

                // The result is expected to be the HickeyCourseDetailBean named in aClass.
                HickeyCourseDetailBean hickeyCourseDetailBean = (HickeyCourseDetailBean) result;

                // Only the first data item is used; null or empty data leaves the name, notes and
                // video unset.
                if(hickeyCourseDetailBean!=null&&hickeyCourseDetailBean.getData()!=null&&hickeyCourseDetailBean.getData().size()>0){
                    // Each note adds two white TextViews to ll_father: its name at size 15, then
                    // its description at size 14.
                    for (int i = 0; i <hickeyCourseDetailBean.getData().get(0).getNotes().size() ; i++) {
                        TextView textViewName = new TextView(HickeyCourseDetailActivity.this);
                        textViewName.setText(hickeyCourseDetailBean.getData().get(0).getNotes().get(i).getName());
                        textViewName.setTextColor(Color.parseColor("#ffffff"));
                        textViewName.setTextSize(15);
                        ll_father.addView(textViewName);

                        TextView textViewDesc = new TextView(HickeyCourseDetailActivity.this);
                        textViewDesc.setText(hickeyCourseDetailBean.getData().get(0).getNotes().get(i).getDesc());
                        textViewDesc.setTextColor(Color.parseColor("#ffffff"));
                        textViewDesc.setTextSize(14);
                        ll_father.addView(textViewDesc);
                    }

                    courseName.setText(hickeyCourseDetailBean.getData().get(0).getName());
                    // Playback begins once the path arrives in the response.
                    videoView.setVideoPath(hickeyCourseDetailBean.getData().get(0).getVideo());
                    videoView.start();
                }
            }
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key sets result code 100 and finishes, and the event still goes on to the base
        // handler.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(100);
            finish();
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Playback is stopped after the base teardown to release the player.
        super.onDestroy();
        //把播放器的资源释放掉
       videoView.stopPlayback();
    }
}
