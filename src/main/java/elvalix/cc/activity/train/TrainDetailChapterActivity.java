/*
 * Shows one section of a training chapter at a time, taking the section list, the starting index
 * and the train id from the launching intent. initData sets up list and downloadDir, which
 * loadData then reads on every resume and every arrow press. loadData plays the current section's
 * video muted, using a copy in the train's download folder when one exists and the network address
 * otherwise. It also fills the title and up to three optional text blocks. The left and right
 * arrows step currentPosition and reload; the down arrow and the back key both finish with result
 * code 100.
 */
package elvalix.cc.activity.train;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.entity.TrainDetailChapterListEntity;
import elvalix.cc.utils.ConstantValue;
import elvalix.cc.utils.FileUtil;
import elvalix.cc.utils.LogUtil;
import elvalix.cc.utils.WindowManagerUtil;

import java.io.File;
import java.util.ArrayList;

public class TrainDetailChapterActivity extends BaseActivity {

    @BindView(R.id.relative_parent)
    RelativeLayout relative_parent;
    @BindView(R.id.videoview)
    VideoView videoview;//视频
    @BindView(R.id.imageview_train_search_down)
    ImageView imageview_train_search_down;//down
    @BindView(R.id.imageview_train_serch_left)
    ImageView imageview_train_serch_left;//左
    @BindView(R.id.textview_train_search_num)
    TextView textview_train_search_num;//num
    @BindView(R.id.textview_train_search_total_num)
    TextView textview_train_search_total_num;//总计
    @BindView(R.id.imageview_train_serch_right)
    ImageView imageview_train_serch_right;//右
    @BindView(R.id.textview_name)
    TextView textview_name;
    @BindView(R.id.textview_point)
    TextView textview_point;//要点
    @BindView(R.id.linearlayout_train_search_point)
    TextView linearlayout_train_search_point;
    @BindView(R.id.textview_huxi)
    TextView textview_huxi;//呼吸
    @BindView(R.id.linearlayout_train_search_huxi)
    TextView linearlayout_train_search_huxi;
    @BindView(R.id.textview_feel)
    TextView textview_feel;//感觉
    @BindView(R.id.linearlayout_train_search_feel)
    TextView linearlayout_train_search_feel;

    /**
     * Index into list of the section on screen. The arrow handlers keep it between 0 and
     * list.size()-1, provided the starting value from the intent is already in that range.
     */
    private int currentPosition;//当前position
    private ArrayList<TrainDetailChapterListEntity.TrainItemSectionListEntity> list;//当前所有section
    private int LEFT = 17;
    private int RIGHT = 18;
    /**
     * Built in initData as DOWNLOAD_DIR + "train" + trainId + "/", so trainId "7" gives
     * ".../train7/". The trailing slash matters because loadData appends the file name directly.
     */
    private String downloadDir;//下载要保存的路径
    private String trainId;
    private Intent intent;
    private Handler handler;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_train_teach);
        WindowManager wm = this.getWindowManager();
        Display display = wm.getDefaultDisplay();
        // Copies the display's full height and width into the window attributes so the activity
        // fills the whole screen.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.height = display.getHeight();
        layoutParams.width = display.getWidth();
        getWindow().setAttributes(layoutParams);
    }


    @Override
    protected void initData() {
        intent = getIntent();
        // Falls back to the first section when the caller passes no position.
        currentPosition = intent.getIntExtra("position", 0);
        list = (ArrayList<TrainDetailChapterListEntity.TrainItemSectionListEntity>) intent.getSerializableExtra("data");
        trainId = intent.getStringExtra("trainId");
        writeConfig("HEARTBEAT_F", "10401#" + trainId);
        //获取当前训练存贮路径
        downloadDir = ConstantValue.DOWNLOAD_DIR + "train" + trainId + "/";
        // The total is shown as "/N" beside the 1-based current number, so section 3 of 8 reads
        // "3" and "/8".
        textview_train_search_total_num.setText("/"+list.size());
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // The trimmed URL is also the source of the local file name. If
        // FileUtil.getFileName(video) exists under downloadDir, that file is played; otherwise the
        // URL is streamed.
        String video = list.get(currentPosition).fllowTrain.video.trim();
        File file = new File(downloadDir + FileUtil.getFileName(video));
        if (file.exists()) {
            videoview.setVideoPath(file.getAbsolutePath());
            LogUtil.i(this, "视频本地地址--=======++++++" + file.getAbsolutePath());
        } else {
            videoview.setVideoPath(video);
            LogUtil.i(this, "视频网络地址---=======++++++" + video);
        }
        videoview.setZOrderOnTop(false);
        //准备好后静音播放
        videoview.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.setVolume(0, 0);
                mp.start();
                videoview.start();
            }
        });
        //设置选定项
        if (currentPosition == 0){
            //左边按钮不可按
            imageview_train_serch_left.setClickable(false);
            imageview_train_serch_left.setVisibility(View.INVISIBLE);
        }else{
            imageview_train_serch_left.setClickable(true);
            imageview_train_serch_left.setVisibility(View.VISIBLE);
        }
        if (currentPosition==list.size()-1){
            //右边按钮不可按
            imageview_train_serch_right.setClickable(false);
            imageview_train_serch_right.setVisibility(View.INVISIBLE);
        }else{
            imageview_train_serch_right.setClickable(true);
            imageview_train_serch_right.setVisibility(View.VISIBLE);
        }
        // Shown 1-based, so index 2 displays "3".
        textview_train_search_num.setText((currentPosition+1) + "");
        textview_name.setText(list.get(currentPosition).name.trim());
        //播放要点
        if (!TextUtils.isEmpty(list.get(currentPosition).trainInfo.part1.trim())){
            linearlayout_train_search_point.setVisibility(View.VISIBLE);
            textview_point.setVisibility(View.VISIBLE);
            linearlayout_train_search_point.setText(list.get(currentPosition).trainInfo.part1);
        }else{
            linearlayout_train_search_point.setVisibility(View.GONE);
            textview_point.setVisibility(View.GONE);
        }
        //显示呼吸
        if (!TextUtils.isEmpty(list.get(currentPosition).trainInfo.part2.trim())){
            linearlayout_train_search_huxi.setVisibility(View.VISIBLE);
            textview_huxi.setVisibility(View.VISIBLE);
            linearlayout_train_search_huxi.setText(list.get(currentPosition).trainInfo.part2.trim());
        }else{
            linearlayout_train_search_huxi.setVisibility(View.GONE);
            textview_huxi.setVisibility(View.GONE);
        }
        //显示感觉
        if (!TextUtils.isEmpty(list.get(currentPosition).trainInfo.part3.trim())){
            linearlayout_train_search_feel.setVisibility(View.VISIBLE);
            textview_feel.setVisibility(View.VISIBLE);
            linearlayout_train_search_feel.setText(list.get(currentPosition).trainInfo.part3.trim());
        }else{
            textview_feel.setVisibility(View.GONE);
            linearlayout_train_search_feel.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setListener() {
        //下拉取消按钮
        imageview_train_search_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pivot sits at the bottom centre of the screen, so scaling Y from 1 to 0 over
                // 300 ms collapses the whole layout down toward the bottom edge.
                relative_parent.setPivotX(WindowManagerUtil.getintence(mContext).getScreenWidth() / 2);
                relative_parent.setPivotY(WindowManagerUtil.getintence(mContext).getScreenheight());
                ObjectAnimator animator = ObjectAnimator.ofFloat(relative_parent, "scaleY", 1f, 0f).setDuration(300);
                animator.setInterpolator(new AccelerateDecelerateInterpolator());
                animator.start();
                // Only onAnimationEnd does anything. The activity closes once the collapse has
                // finished, not when it starts.
                animator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        // Result code 100 matches the back-key path, so the caller sees the same
                        // result whichever way the screen is closed.
                        setResult(100);
                        finish();

                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                });
            }
        });
        //左边按钮
        imageview_train_serch_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This guard and the one in the right handler repeat the end checks from loadData.
                // They protect against a click that arrives even though the arrow is hidden.
                if (currentPosition > 0) {
                    --currentPosition;
                    loadData();
                }
            }
        });
        //右边按钮
        imageview_train_serch_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentPosition < list.size() - 1) {
                    ++currentPosition;
                    loadData();
                }
            }
        });
        // Restarts the same video when it ends, which makes it loop. Switching sections replaces
        // the path in loadData, so the loop moves to the new section's video.
        videoview.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                videoview.start();
            }
        });
    }

    @Override
    protected void rightTitleClick() {

    }

    @Override
    protected void onResume() {
        // loadData runs on every resume, not just the first. Returning to this screen sets the
        // video path again and restarts the current section's video from the beginning.
        loadData();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the video and releases its player when the activity is destroyed.
        videoview.stopPlayback();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key closes with result 100, like the down arrow but with no animation. The
        // event is still passed on to super afterwards.
        if(keyCode==KeyEvent.KEYCODE_BACK){
            setResult(100);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
