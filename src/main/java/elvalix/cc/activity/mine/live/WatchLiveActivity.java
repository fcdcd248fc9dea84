/*
 * Plays a live stream for one LiveItemEntity passed in the intent, with a chat list, a like button
 * that releases floating hearts, a share button and a viewer count kept updated from the server.
 * Setup runs in initData, which reads the intent and registers this activity as the JniChat
 * callback. onResume starts two self-repeating handler messages (hearts every 200 ms, viewer count
 * every 5000 ms), and onPause removes them. Chat arrives through OnReceiveChat as JSON and is
 * appended to the same list that locally sent messages go into. Leaving goes through
 * onBackPressed, which reports the like count and only then finishes.
 */
package elvalix.cc.activity.mine.live;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.squareup.okhttp.Request;
import com.umeng.socialize.media.UMImage;
import com.uutodo.impl.IChatManagerCallback;
import com.uutodo.impl.JniChat;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.activity.StartPageActivity;
import elvalix.cc.adapter.LiveChatAdapter;
import elvalix.cc.entity.GetLiveWatchNumEntity;
import elvalix.cc.entity.LiveChatEntity;
import elvalix.cc.entity.LiveItemEntity;
import elvalix.cc.entity.ShareDataEntity;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;
import elvalix.cc.utils.GlideUtils;
import elvalix.cc.utils.NoClearSharedPrefer;
import elvalix.cc.utils.StringUtil;
import elvalix.cc.utils.UMShareUtils;
import elvalix.cc.widget.EmptyControlVideo;
import elvalix.cc.widget.RoundImageView;
import elvalix.cc.widget.listener.SampleListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Timer;

import tyrantgit.widget.HeartLayout;

/**
 * Registered as the chat callback in initData, so the JniChat methods at the bottom are invoked by
 * the chat layer. OnReceiveChat posts its work with runOnUiThread before touching views.
 */
public class WatchLiveActivity extends BaseActivity implements IChatManagerCallback {
    @BindView(R.id.video_player)
    EmptyControlVideo svWatchLive;
    @BindView(R.id.iv_watchLiveHead)
    RoundImageView ivWatchLiveHead;
    @BindView(R.id.tv_watchLiveUserName)
    TextView tvWatchLiveUserName;
    @BindView(R.id.tv_watchLiveMan)
    TextView tvWatchLiveMan;
    @BindView(R.id.iv_watchLiveClose)
    ImageView ivWatchLiveClose;
    @BindView(R.id.rlBottom)
    RelativeLayout rlBottom;
    @BindView(R.id.iv_watchLiveMessage)
    ImageView iv_watchLiveMessage;
    @BindView(R.id.iv_watchLiveZan)
    ImageView iv_watchLiveZan;
    @BindView(R.id.iv_watchLiveShare)
    ImageView iv_watchLiveShare;
    @BindView(R.id.heart_layout)
    HeartLayout heart_layout;
    @BindView(R.id.lvChat)
    ListView lvChat;
    @BindView(R.id.rlAddMessage)
    RelativeLayout rlAddMessage;
    @BindView(R.id.etMessage)
    EditText etMessage;
    @BindView(R.id.tvSend)
    TextView tvSend;
    @BindView(R.id.rlParent)
    RelativeLayout rlParent;
    @BindView(R.id.rlTop)
    RelativeLayout rlTop;
    @BindView(R.id.rlMsg)
    RelativeLayout rlMsg;
    /**
     * Read from the "data" intent extra in initData and used by nearly every request and chat call
     * afterwards, so it must be present for the screen to work.
     */
    private LiveItemEntity data;
    /**
     * Counts like-button taps during this visit and is sent as the clicks parameter once, from
     * updateZan on exit. The automatic hearts from the handler do not add to it.
     */
    private int totalZan = 0;
    /**
     * When true, every exit path opens StartPageActivity and finishes instead of simply finishing.
     */
    private boolean backToMain;
    private LiveChatAdapter adapter;
    /**
     * Backing list shared by the adapter, locally sent messages and received chat. Each mutation
     * is followed by notifyDataSetChanged on the UI thread.
     */
    private ArrayList<LiveChatEntity> list = new ArrayList<>();

    @Override
    protected void loadViewLayout() {
        // Keeps the display on while the stream plays.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_live_watch);
    }

    @Override
    protected void initData() {
        // The adapter is attached before the chat callback is registered below, since received
        // messages go straight into list.
        adapter = new LiveChatAdapter(mContext, list);
        lvChat.setAdapter(adapter);
        data = (LiveItemEntity) getIntent().getSerializableExtra("data");
        backToMain = getIntent().getBooleanExtra("backToMain", false);
        GlideUtils.loadHeadIco(mContext, data.getCustomerHeadIco(), ivWatchLiveHead);
        tvWatchLiveUserName.setText(data.getCustomerNickname());
        // Only configures the pull address; playback itself starts in onResume.
        svWatchLive.setUp(data.getPull(), false, "");
        // Passing 1 reports this viewer joining; updateZan later passes -1 when leaving.
        loadWatchNum(1);
        // Any previously registered callback is removed first so this activity is the one
        // receiving chat while it is open. The chat server address comes from the SERVER_VIDEOS
        // config string.
        JniChat.getInstance().UnregistChatCallback();
        JniChat.getInstance().RegistChatCallback(this, NoClearSharedPrefer.getInstance(mContext).readConfigString("SERVER_VIDEOS"));
        // Sends code 3 with the live id on entry; onDestroy sends code 4 for the same id.
        JniChat.getInstance().SendChat("111", "111", 3, data.getId());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts both repeating loops in handleMessage. Each message re-posts itself, so these two
        // sends are what keep the loops running.
        handler.sendEmptyMessageDelayed(1, 200);
        handler.sendEmptyMessageDelayed(0, 5000);
        svWatchLive.startPlayLogic();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clears both loops so no hearts or count requests continue while paused; onResume
        // restarts them.
        handler.removeCallbacksAndMessages(null);
        svWatchLive.onVideoPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        JniChat.getInstance().SendChat("111", "111", 4, data.getId());
        timer.cancel();
    }

    /**
     * X coordinate of the last ACTION_DOWN, compared against the matching ACTION_UP to detect a
     * horizontal swipe.
     */
    private int downX = 0;

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) event.getX();
                showLog("dispatchTouchEvent-down=" + downX);
                break;
            case MotionEvent.ACTION_UP:
                int upx = (int) event.getX();
                showLog("dispatchTouchEvent-uo=" + upx);
                // A rightward move of more than 100 px (down at 50, up at 200, a difference of
                // 150) hides the top, bottom and message overlays, but only while the message
                // input panel is closed. A leftward move of more than 100 px shows them again, and
                // moves of 100 px or less change nothing.
                if ((upx - downX) > 100) {
                    if (rlAddMessage.getVisibility() == View.GONE){
                        rlTop.setVisibility(View.GONE);
                        rlBottom.setVisibility(View.GONE);
                        rlMsg.setVisibility(View.GONE);
                    }
                } else if ((downX - upx) > 100) {
                    rlTop.setVisibility(View.VISIBLE);
                    rlBottom.setVisibility(View.VISIBLE);
                    rlMsg.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
        // The event is always passed on, so taps and list scrolling still reach the views even
        // when a swipe toggled the overlays.
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void setListener() {
        ivWatchLiveClose.setOnClickListener(this);
        iv_watchLiveMessage.setOnClickListener(this);
        iv_watchLiveZan.setOnClickListener(this);
        iv_watchLiveShare.setOnClickListener(this);
        tvSend.setOnClickListener(this);
        // The end of the stream and a start error are both handled as the live having closed. A
        // toast is shown and the screen goes to StartPageActivity or finishes, depending on
        // backToMain, without reporting likes or the viewer leaving.
        svWatchLive.setStandardVideoAllCallBack(new SampleListener() {
            @Override
            public void onPrepared(String url, Object... objects) {
                super.onPrepared(url, objects);
            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
                showToast("直播已关闭");
                if (backToMain) {
                    forwardAndFinish(StartPageActivity.class);
                } else {
                    finish();
                }
            }

            @Override
            public void onClickStartError(String url, Object... objects) {
                super.onClickStartError(url, objects);
                showToast("直播已关闭");
                if (backToMain) {
                    forwardAndFinish(StartPageActivity.class);
                } else {
                    finish();
                }
            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                super.onQuitFullscreen(url, objects);
            }
        });
        // Handles the keyboard's send action with the same logic as the Send button in onClick.
        // Returning true consumes the action so the keyboard does not process it further.
        etMessage.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    String message = etMessage.getText().toString().trim();
                    if (!TextUtils.isEmpty(message)) {
                        // Nickname and message are both Base64-encoded before sending, and
                        // addMessage also stores the encoded forms, not the plain text.
                        JniChat.getInstance().SendChat(encode(readConfigString("NICKNAME")), encode(message), 5, data.getId());
                        addMessage(encode(readConfigString("NICKNAME")), encode(message));
                    } else {
                        showToast("请输入内容");
                    }
                    return true;
                }
                return false;
            }
        });
        etMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The button tracks the raw length, so text made only of spaces still enables it.
                // Sending trims that text and then shows the empty-input toast instead.
                if (s.length() > 0) {
                    tvSend.setEnabled(true);
                    tvSend.setTextColor(Color.parseColor("#ff5533"));
                } else {
                    tvSend.setEnabled(false);
                    tvSend.setTextColor(Color.parseColor("#999999"));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Appends a locally sent message, scrolls toward the end, clears the input, hides the soft
     * keyboard and swaps the input panel back for the bottom bar. Clearing the text also fires the
     * TextWatcher, which disables the Send button again.
     */
    private void addMessage(String name, String message) {
        list.add(new LiveChatEntity(name, message));
        adapter.notifyDataSetChanged();
        lvChat.setSelection(lvChat.getBottom());
        etMessage.setText("");
        // peekDecorView returns null if the window has no decor yet, and in that case the keyboard
        // is left as is.
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        rlBottom.setVisibility(View.VISIBLE);
        rlAddMessage.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // BaseActivity's handler runs first for every click, before the ids below are matched.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_watchLiveZan:
                // Each tap adds one to the count reported on exit and releases one heart. Posting
                // to heart_layout runs addHeart from its message queue after the current event.
                totalZan++;
                heart_layout.post(new Runnable() {
                    @Override
                    public void run() {
                        heart_layout.addHeart(randomColor());
                    }
                });
                break;
            case R.id.tvSend:
                String message = etMessage.getText().toString().trim();
                if (!TextUtils.isEmpty(message)) {
                    JniChat.getInstance().SendChat(encode(readConfigString("NICKNAME")), encode(message), 5, data.getId());
                    addMessage(encode(readConfigString("NICKNAME")), encode(message));
                } else {
                    showToast("请输入内容");
                }
                break;
            case R.id.iv_watchLiveClose:
                onBackPressed();
                break;
            case R.id.iv_watchLiveMessage:
                // Opening the input panel hides the bottom bar; addMessage and onBackPressed
                // reverse this swap.
                etMessage.requestFocus();
                rlBottom.setVisibility(View.GONE);
                rlAddMessage.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_watchLiveShare:
                // Fetches share data for this live id. Sharing happens only when the response's
                // result is "1", and errors are ignored.
                MyHttpRequestVo requestVo = new MyHttpRequestVo();
                requestVo.aClass = ShareDataEntity.class;
                requestVo.url = "/api/share/v45-课程直播?id=" + data.getId();
                getDataFromServer(1, requestVo, new OkHttpClientManager.ResultCallback() {
                    @Override
                    public void onError(Request request, Exception e) {

                    }

                    @Override
                    public void onResponse(Object result) {
                        ShareDataEntity entity = (ShareDataEntity) result;
                        if (entity.result.equals("1")) {
                            UMImage localImage;
                            // Uses the live's front image URL when there is one, otherwise the
                            // bundled logo drawable.
                            if (data != null && !StringUtil.isNullOrEmpty(data.getFrontImage())) {
                                localImage = new UMImage(mContext, data.getFrontImage());
                            } else {
                                localImage = new UMImage(mContext, BitmapFactory.decodeResource(getResources(), R.drawable.logo));
                            }
                            try {
                                UMShareUtils.doShare(iv_watchLiveShare,localImage, entity.data.toString(), "亚洲健身学院正在直播，邀请你的好朋友一起来围观吧", data.getTitle(), mContext, null);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
                break;
        }
    }

    /**
     * Returns an empty string for null, otherwise Base64 of the string's bytes in the platform
     * default charset. Base64.DEFAULT also ends the output with a line break.
     */
    public String encode(String str) {
        if (str == null) {
            return "";
        } else {
            return Base64.encodeToString(str.getBytes(), Base64.DEFAULT);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open input panel; only when the panel is closed does it start the
        // exit in updateZan. super.onBackPressed is never called, so the activity finishes only
        // from that request's callback.
        if (rlAddMessage.getVisibility() == View.VISIBLE) {
            rlBottom.setVisibility(View.VISIBLE);
            rlAddMessage.setVisibility(View.GONE);
        } else {
            updateZan();
        }
    }

    /**
     * Reports totalZan for this live, then in either callback detaches the player listener,
     * releases all players, reports the viewer leaving with -1 and exits. Because both callbacks
     * exit, a failed request does not keep the user on the screen.
     */
    private void updateZan() {
        MyHttpRequestVo vo = new MyHttpRequestVo();
        vo.url = "/api/v45/live/laud";
        vo.params.add(new MyHttpRequestVo.Param("liveId", data.getId()));
        vo.params.add(new MyHttpRequestVo.Param("clicks", totalZan + ""));
        getDataFromServer(1, vo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                // Detaching the listener before releasing means the close handlers set in
                // setListener no longer run for this player.
                svWatchLive.setStandardVideoAllCallBack(null);
                GSYVideoPlayer.releaseAllVideos();
                loadWatchNum(-1);
                if (backToMain) {
                    forwardAndFinish(StartPageActivity.class);
                } else {
                    finish();
                }
            }

            @Override
            public void onResponse(Object result) {
                svWatchLive.setStandardVideoAllCallBack(null);
                GSYVideoPlayer.releaseAllVideos();
                loadWatchNum(-1);
                if (backToMain) {
                    forwardAndFinish(StartPageActivity.class);
                } else {
                    finish();
                }
            }
        });
    }

    /**
     * Sends the live id with add set to 1 on join, 0 for the periodic refresh and -1 on leave, and
     * shows the returned joins value in tvWatchLiveMan. Errors leave the last shown value.
     */
    private void loadWatchNum(int add) {
        MyHttpRequestVo vo = new MyHttpRequestVo();
        vo.url = "/api/v43/live/joins";
        vo.aClass = GetLiveWatchNumEntity.class;
        vo.params.add(new MyHttpRequestVo.Param("id", data.getId()));
        vo.params.add(new MyHttpRequestVo.Param("add", add + ""));
        getDataFromServer(1, vo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(Object result) {
                GetLiveWatchNumEntity entity = (GetLiveWatchNumEntity) result;
                tvWatchLiveMan.setText(entity.getData().getJoins());
            }
        });
    }

    @Override
    protected void rightTitleClick() {

    }

    private Random mRandom = new Random();

    /**
     * nextInt(255) yields 0 to 254, so each channel stays below full intensity.
     */
    private int randomColor() {
        return Color.rgb(mRandom.nextInt(255), mRandom.nextInt(255), mRandom.nextInt(255));
    }

    private Timer timer = new Timer();
    /**
     * Created as a field, so it is bound to the thread that builds the activity, the main thread.
     * Message 0 refreshes the viewer count every 5000 ms and message 1 adds a random-colored heart
     * every 200 ms, each re-posting itself until onPause removes them.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    loadWatchNum(0);
                    handler.sendEmptyMessageDelayed(0, 5000);
                    break;
                case 1:
                    heart_layout.post(new Runnable() {
                        @Override
                        public void run() {
                            heart_layout.addHeart(randomColor());
                        }
                    });
                    handler.sendEmptyMessageDelayed(1, 200);
                    break;
            }
        }
    };

    @Override
    public void OnSendChatSucceed(String s) {

    }

    @Override
    public void OnSendChatFailed(String s, int i) {

    }

    @Override
    public void OnReceiveChat(final String strJson) {
        showLog("strJson=" + strJson);
        // Text that is not valid JSON is logged and dropped. Valid text is parsed as a list of
        // LiveChatEntity on the UI thread and appended to the shared list.
        if (isGoodJson(strJson)) {
            try {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Gson gson = new Gson();
                        ArrayList<LiveChatEntity> li = gson.fromJson(strJson, new TypeToken<List<LiveChatEntity>>() {
                        }.getType());
                        list.addAll(li);
                        adapter.notifyDataSetChanged();
                        lvChat.setSelection(lvChat.getBottom());
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Checks only syntax: any text JsonParser accepts returns true, and a JsonParseException
     * returns false after printing the input to standard output.
     */
    public boolean isGoodJson(String json) {
        try {
            new JsonParser().parse(json);
            return true;
        } catch (JsonParseException e) {
            System.out.println("bad json: " + json);
            return false;
        }
    }
}
