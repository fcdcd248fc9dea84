/*
 * Shows one exercise action from a training group: plays its video muted and looping, and shows
 * its title, position and notes. Left and right arrows step between the group's actions. initData
 * decodes the group from JSON in the Intent, builds the local download folder and attaches the
 * notes adapter. initActionView relies on that state and refills the screen for the current
 * actionPosition on each resume and arrow tap. The down arrow and the back key close the screen
 * with result codes 200 and 100.
 */
package elvalix.cc.activity.train;

import android.media.MediaPlayer;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;

import com.google.gson.Gson;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.adapter.ActionDescAdapter;
import elvalix.cc.entity.TrainPlanDataBean;
import elvalix.cc.utils.ConstantValue;
import elvalix.cc.utils.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ActionDetailActivity extends BaseActivity {

    @BindView(R.id.relative_parent)
    RelativeLayout relative_parent;
    @BindView(R.id.videoview)
    VideoView videoview;
    @BindView(R.id.imageview_train_search_down)
    ImageView imageview_train_search_down;
    @BindView(R.id.imageview_train_serch_left)
    ImageView imageview_train_serch_left;
    @BindView(R.id.textview_train_search_num)
    TextView textview_train_search_num;
    @BindView(R.id.textview_train_search_total_num)
    TextView textview_train_search_total_num;
    @BindView(R.id.imageview_train_serch_right)
    ImageView imageview_train_serch_right;
    @BindView(R.id.textview_name)
    TextView textview_name;
    @BindView(R.id.mlv_actionDetail)
    ListView mlv_actionDetail;
    /**
     * Decoded from the "groupsBeanX" extra; null when the extra is missing or empty, in which case
     * initActionView only shows the error toast.
     */
    private TrainPlanDataBean.DataBean.GroupsBean groupsBeanX;
    private String trainId;
    /**
     * Zero-based index into the group's actions; the counter shows it plus one, so index 2 of five
     * actions reads "3" beside "/5".
     */
    private int actionPosition;
    private ActionDescAdapter actionDescAdapter;
    /**
     * The adapter reads this same list object, so it is cleared and refilled in place rather than
     * replaced.
     */
    private List<TrainPlanDataBean.DataBean.GroupsBean.ActionsBean.NotesBean> notesBeenList = new ArrayList<>();
    /**
     * Folder searched for a saved copy of each video; with train id 7 and group id 3 it is
     * DOWNLOAD_DIR + "train7/groupId3/".
     */
    private String downloadDir;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_action_detail);
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.height = display.getHeight();   //设置当前窗口高度为屏幕高度
        lp.width = display.getWidth(); //设置当前窗口宽度为屏幕宽度
        getWindow().setAttributes(lp);
    }

    @Override
    protected void initData() {
        trainId = getIntent().getStringExtra("id");
        // Falls back to the first action when the extra is absent.
        actionPosition = getIntent().getIntExtra("actionPosition", 0);
        String groupsBeanS = getIntent().getStringExtra("groupsBeanX");
        groupsBeanX = new Gson().fromJson(groupsBeanS, TrainPlanDataBean.DataBean.GroupsBean.class);
        if (groupsBeanX == null) {
            showToast("视频加载出错，请重试");
        } else {
            //心跳监测
            writeConfig("HEARTBEAT_F", "10401#" + trainId);
            downloadDir = ConstantValue.DOWNLOAD_DIR + "train" + trainId + "/groupId" + groupsBeanX.getId() + "/";
            // Only the total is set here because it stays fixed while stepping; the current number
            // is set per action.
            textview_train_search_total_num.setText("/" + groupsBeanX.getActions().size());
            actionDescAdapter = new ActionDescAdapter(mContext, notesBeenList);
            mlv_actionDetail.setAdapter(actionDescAdapter);
        }
    }

    @Override
    protected void onResume() {
        // Runs before super.onResume so the video path and prepared listener are set again each
        // time the screen returns.
        initActionView();
        super.onResume();
    }

    private void initActionView() {
        // Covers a null group, a null action list and an index past the end; any of these only
        // shows the toast and leaves the views as they were.
        if (groupsBeanX != null && groupsBeanX.getActions() != null && groupsBeanX.getActions().size() > actionPosition) {
            String videoPath = groupsBeanX.getActions().get(actionPosition).getLink();
            // 先在本地目录查找是否存在文件
            File localFile = new File(downloadDir + FileUtil.getFileName(videoPath));
            if (localFile.exists()) {
                videoview.setVideoPath(localFile.getAbsolutePath());
            } else {
                videoview.setVideoPath(videoPath);
            }
            videoview.setZOrderOnTop(false);
            videoview.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // Volume 0 on both channels mutes the video; playback starts only once the
                    // player is prepared.
                    mp.setVolume(0, 0);
                    mp.start();
                    videoview.start();
                }
            });
            // Each arrow is hidden and made unclickable at its end of the list; with one action
            // both are hidden.
            if (actionPosition == 0) {
                imageview_train_serch_left.setClickable(false);
                imageview_train_serch_left.setVisibility(View.INVISIBLE);
            } else {
                imageview_train_serch_left.setClickable(true);
                imageview_train_serch_left.setVisibility(View.VISIBLE);
            }
            if (actionPosition == groupsBeanX.getActions().size() - 1) {
                imageview_train_serch_right.setClickable(false);
                imageview_train_serch_right.setVisibility(View.INVISIBLE);
            } else {
                imageview_train_serch_right.setClickable(true);
                imageview_train_serch_right.setVisibility(View.VISIBLE);
            }
            textview_train_search_num.setText((actionPosition + 1) + "");
            textview_name.setText(groupsBeanX.getActions().get(actionPosition).getTitle());
            notesBeenList.clear();
            notesBeenList.addAll(groupsBeanX.getActions().get(actionPosition).getNotes());
            actionDescAdapter.notifyDataSetChanged();
        } else {
            showToast("视频加载出错，请重试");
        }
    }

    @Override
    protected void setListener() {
        imageview_train_search_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Result 200 marks leaving by the down arrow, distinct from 100 for the back key.
                setResult(200);
                finish();
            }
        });
        imageview_train_serch_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bound check keeps the index at or above 0 even if a tap arrives while the
                // arrow is hidden.
                if (actionPosition > 0) {
                    actionPosition--;
                    initActionView();
                }
            }
        });
        imageview_train_serch_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // groupsBeanX is null-checked here. The right arrow is reachable even after a
                // failed parse, since initActionView never hides it in that case.
                if (groupsBeanX != null && actionPosition < groupsBeanX.getActions().size() - 1) {
                    actionPosition++;
                    initActionView();
                }
            }
        });
        videoview.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Restarting on completion makes the action's video loop.
                videoview.start();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Sets result 100 and finishes, then still passes the key event to the superclass.
            setResult(100);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the video and releases its player after the activity is torn down.
        videoview.stopPlayback();
    }
}
