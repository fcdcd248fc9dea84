/*
 * Shows one training plan. It loads the plan detail, the latest posts about the plan and a list of
 * related plans from the server, fills the header, tags and notes from the detail, and fills the
 * per-group stats and action list whenever a group is selected through onTextSwitchCallback. The
 * download button starts training when the selected group's success marker exists on disk;
 * otherwise it asks to download, and confirm() turns the plan or the selected group into a queue
 * of group-id-prefixed URLs, with an end marker after each group. startDownLoadVideo consumes that
 * queue one entry at a time, chaining itself from each download callback, while runnable and
 * refreshNetSpeedHadler show the receive speed every second. Picking a related plan or returning
 * from the plan list replaces trainId and reruns initData on the same screen.
 */
package elvalix.cc.activity.train;

import android.content.Intent;
import android.graphics.Color;
import android.net.TrafficStats;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.umeng.socialize.media.UMImage;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.activity.LoginActivity;
import elvalix.cc.activity.circle.circle.DynamicItemDetailActivity;
import elvalix.cc.adapter.TrainResultAdapter;
import elvalix.cc.entity.BaseEntity;
import elvalix.cc.entity.CircleCircleListBean;
import elvalix.cc.entity.DynamicEntity;
import elvalix.cc.entity.RelatedListBean;
import elvalix.cc.entity.ShareDataEntity;
import elvalix.cc.entity.TrainPlanDataBean;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;
import elvalix.cc.utils.CommonUtil;
import elvalix.cc.utils.ConstantValue;
import elvalix.cc.utils.DialogUtils;
import elvalix.cc.utils.DpUtils;
import elvalix.cc.utils.FileUtil;
import elvalix.cc.utils.GlideUtils;
import elvalix.cc.utils.UMShareUtils;
import elvalix.cc.widget.MyListView;
import elvalix.cc.widget.SideSlipItemView;
import elvalix.cc.widget.SideSlipItemViewLandscape;
import elvalix.cc.widget.TextSwitchView;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 课程详情
 */
public class TrainPlanActivity extends BaseActivity implements SideSlipItemView.TrainMotionClickCallback,
        SideSlipItemView.RalatedCourseClickCallback,
        SideSlipItemViewLandscape.RalatedCourseLandscapeClickCallback,
        TextSwitchView.TextSwitchObsever, AdapterView.OnItemClickListener, DialogUtils.OnClickListener {
    @BindView(R.id.iv_courseImg)
    ImageView iv_courseImg;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    //分享
    @BindView(R.id.ic_share)
    ImageView iv_share;
    //课程介绍
    @BindView(R.id.tv_intro)
    TextView tv_intro;
    //课程名
    @BindView(R.id.tv_name)
    TextView tv_name;
    //时间列表
    @BindView(R.id.tsv_course)
    TextSwitchView tsv_course;
    //热值
    @BindView(R.id.tv_ranzhi)
    TextView tv_ranzhi;
    //时间
    @BindView(R.id.tv_shijian)
    TextView tv_shijian;
    //所需器械
    @BindView(R.id.tv_suit)
    TextView tv_suit;
    //课程动作
    @BindView(R.id.ss_courseItem)
    SideSlipItemView ss_motion;
    //器械适应
    @BindView(R.id.fl_suit)
    FlexboxLayout fl_suit;
    //教练提醒
    @BindView(R.id.tv_notice)
    TextView tv_notice;
    //动态更多
    @BindView(R.id.iv_moreDynamic)
    ImageView iv_moreDynamic;
    //动态列表
    @BindView(R.id.mlv_dongtai)
    MyListView mlv_dongtai;
    //相关课程列表
    @BindView(R.id.ss_ralated)
    SideSlipItemViewLandscape ss_ralated;
    //下载按钮
    @BindView(R.id.btn_download)
    Button btn_down;
    /**
     * Header, list and divider of the posts section; loadTrainDynamicList shows or hides all three
     * together.
     */
    @BindView(R.id.rl_trainResult)
    RelativeLayout rl_trainResult;
    @BindView(R.id.line_trainResult)
    View line_trainResult;
    @BindView(R.id.sv_father)
    ScrollView sv_father;
    @BindView(R.id.downProgress)
    ProgressBar downProgress;
    @BindView(R.id.iv_moreCourse)
    ImageView iv_moreCourse;
    /**
     * Speed text written by refreshNetSpeedHadler while a download runs.
     */
    @BindView(R.id.tv_netSpeed)
    TextView tv_netSpeed;
    @BindView(R.id.tv_moreNotice)
    TextView tv_moreNotice;
    // 动态结果适配器
    private TrainResultAdapter trainResultAdapter;
    // 动态结果集合
    private List<DynamicEntity> trainList = new ArrayList<>();
    // 训练id
    private String trainId;
    // 下载队列
    private List<String> downLoadQueue = new ArrayList<String>();
    // 全部视频文件个数
    private int downLoadQueueSize;
    /**
     * Holds one star image per difficulty level of the selected group, rebuilt on each group
     * switch.
     */
    @BindView(R.id.ll_hard)
    LinearLayout ll_hard;
    //相关课程
    @BindView(R.id.rl_relatedCourse)
    RelativeLayout rl_relatedCourse;
    /**
     * Divider above the related plans, toggled together with ss_ralated and rl_relatedCourse in
     * loadRelatedList.
     */
    @BindView(R.id.line)
    View line;
    //课程动作的动作指导
    @BindView(R.id.id_kcdz)
    TextView mTextKcdz;
    @BindView(R.id.id_line_on_kcdz)
    TextView mLineOnKcdz;
    //查看全部的按钮
    @BindView(R.id.id_img_all)
    ImageView mImgALl;
    //收起的按钮
    @BindView(R.id.id_img_packup)
    ImageView mPackUp;
    //查看全部按钮的布局
    @BindView(R.id.id_img_all_packup_layout)
    LinearLayout mimg_all_packup_layout;
    @BindView(R.id.id_line_below_kcdz)
    LinearLayout mLineBlew_kcdz;
    @BindView(R.id.id_line_below_ss_courseItem)
    LinearLayout mId_line_below_ss_courseItem;

    // 训练系列
    private TrainPlanDataBean trainPlanDataBean;
    // 本地文件路径
    private String filePath;
    // 正在下载的课程文件路径
    private String downLoadFilePath;
    // 上次统计的接收字节数
    private long speedNum;
    // 相关课程数据
    private ArrayList<RelatedListBean.DataBean> courseList = new ArrayList<>();
    // 是否继续下载
    private boolean isNeedRun = true;
    /**
     * 1 queues every group of the plan and 2 only the selected group; it stays -1 until the
     * download button or confirm() sets it from the network check.
     */
    private int downloadType = -1;
    // 是否正在下载
    private boolean isDownloading = false;
    // 跳进Item数组下标
    private int groupPosition;
    /**
     * Group last chosen through onTextSwitchCallback; null until then, and read when starting
     * training, opening an action or queuing a one-group download.
     */
    private TrainPlanDataBean.DataBean.GroupsBean groupsBeanX;

    /**
     * 刷新网速 handle
     */
    private Handler refreshNetSpeedHadler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // arg1 carries the bytes received during the last second, from getNetSpeed. Above 1
            // MiB it is shown in whole M/s, otherwise in whole KB/s; e.g. 2,500,000 gives
            // 2,500,000/1024/1024 = 2 M/s, and 500,000 gives 500,000/1024 = 488 KB/s.
            if (msg.what == 1) {
                if (msg.arg1 <= 0) {
                    tv_netSpeed.setText("正在下载 0KB/s");
                } else {
                    tv_netSpeed.setText("正在下载" + (msg.arg1 > 1024 * 1024 ? msg.arg1 / 1024 / 1024 +
                            "M/s" : msg.arg1 / 1024 + "KB/s"));
                }
            }
        }
    };
    /**
     * Self-rescheduling one-second ticker that samples throughput; it runs until
     * startDownLoadVideo removes it when the queue empties, or onDestroy removes it.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // The next tick is queued before sampling, so each run keeps the chain alive before
            // its message is even sent.
            refreshNetSpeedHadler.postDelayed(runnable, 1000);
            Message msg = refreshNetSpeedHadler.obtainMessage();
            msg.what = 1;
            msg.arg1 = getNetSpeed();
            refreshNetSpeedHadler.sendMessage(msg);
        }
    };

    @Override
    protected void loadViewLayout() {
        // trainId must be read here, before initData, because every request made in initData sends
        // it.
        trainId = getIntent().getStringExtra("trainId");
        setContentView(R.layout.activity_train_plan);
    }

    @Override
    protected void initData() {
        // Scrolling to the top matters when initData runs again for a newly chosen plan on the
        // same screen.
        sv_father.smoothScrollTo(0, 0);
        // A new adapter is built over the same trainList each time initData runs; the posts
        // response then refills that list in place.
        trainResultAdapter = new TrainResultAdapter(this, trainList);
        mlv_dongtai.setAdapter(trainResultAdapter);
        //加载动态列表
        loadTrainDynamicList();
        //加载训练详情
        loadTrainPlanDetail();
        //加载相关课程
        loadRelatedList();
    }

    @Override
    protected void setListener() {
        // All of these clicks go to onClick below, which switches on the view id.
        iv_moreCourse.setOnClickListener(this);
        btn_down.setOnClickListener(this);
        iv_share.setOnClickListener(this);
        // 返回
        iv_back.setOnClickListener(this);
        // 查看动态
        iv_moreDynamic.setOnClickListener(this);
        // 动态点击
        mlv_dongtai.setOnItemClickListener(this);
        tv_moreNotice.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 返回
            case R.id.iv_back:
                finish();
                break;
            // 分享
            case R.id.ic_share:
                doShare();
                break;
            // 展开教练提醒
            case R.id.tv_moreNotice:
                // Expanding lifts the one-line cap that loadTrainPlanDetail puts on long notes.
                tv_notice.setMaxLines(100);
                tv_moreNotice.setVisibility(View.GONE);
                break;
            // 更多动态
            case R.id.iv_moreDynamic:
                Intent trainDynamicIntent = new Intent(mContext, TrainDynamicActivity.class);
                trainDynamicIntent.putExtra("trainId", trainId);
                startActivity(trainDynamicIntent);
                break;
            // 更多课程
            case R.id.iv_moreCourse:
                Intent intent = new Intent(mContext, TrainListActivity.class);
                intent.putExtra("trainId", trainId);
                // Request code 200 is matched in onActivityResult, which reloads the screen with
                // the trainId that the list returns.
                startActivityForResult(intent, 200);
                break;
            // 下载
            case R.id.btn_download:
                // The button label holds the state: onTextSwitchCallback and startDownLoadVideo
                // set it to 开始训练 once the group's success marker exists or the queue drains, and
                // any other label means files still need downloading.
                if (btn_down.getText().equals("开始训练")) {
                    if (trainPlanDataBean != null && trainPlanDataBean.getData() != null) {
                        addTrain();
                        // 开始训练
                        Intent intent2 = new Intent(this, BeginTrainActivity.class);
                        // The selected group goes to BeginTrainActivity as Gson JSON, together
                        // with its index in the plan.
                        intent2.putExtra("groupsBeanX", new Gson().toJson(groupsBeanX));
                        intent2.putExtra("trainName", trainPlanDataBean.getData().getTitle());
                        intent2.putExtra("trainId", trainPlanDataBean.getData().getId());
                        intent2.putExtra("groupPosition", groupPosition);
                        intent2.putExtra("courseImg", trainPlanDataBean.getData().getPic());
                        startActivity(intent2);
                        TrainPlanActivity.this.finish();
                    }else {
                        showToast("数据错误，请稍后重试");
                    }
                } else {
                    // Code 0 means no connection and stops here. Code 1 is the case whose dialog
                    // recommends downloading the whole plan, and any other code warns about data
                    // use and offers only the selected group. The choice is stored in
                    // downloadType, and confirm() works it out again the same way.
                    if (CommonUtil.isNetworkAvailable(mContext) == 0) {
                        showToast("请检查您的网络链接");
                        return;
                    }
                    if (CommonUtil.isNetworkAvailable(mContext) == 1) {
                        downloadType = 1;
                        // Sizes are bytes turned into whole MB by two integer divisions, e.g.
                        // 157,286,400 / 1024 / 1024 = 150; a missing plan or group shows 0.
                        DialogUtils.getInstance().showTrainViewDialog(mContext, R.drawable.icon_download, "当前为WI-FI网络，建议下载"
                                , "该计划全部视频（约" + (null == trainPlanDataBean || null == trainPlanDataBean.getData() ? 0 : trainPlanDataBean.getData().getSize() / 1024 / 1024) + "MB）", this);
                    } else {
                        downloadType = 2;
                        DialogUtils.getInstance().showTrainViewDialog(mContext, R.drawable.icon_download, "下载当节训练视频将会消耗流量",
                                "（" + (null == groupsBeanX ? 0 : groupsBeanX.getSize() / 1024 / 1024) + "MB）,您确定继续下载吗？", this);
                    }
                }
                break;
        }
    }

    /**
     * 获取字体的样式
     */
    private SpannableString getSpan(String str, int plen) {
        SpannableString spanString = new SpannableString(str);
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#999999"));
        // plen is the digit count of the leading number, so the gray color and 10dp size cover
        // only the unit suffix; for "320千卡" plen is 3 and characters 3 to 5 are styled.
        spanString.setSpan(span, plen, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        AbsoluteSizeSpan spanTitle = new AbsoluteSizeSpan(DpUtils.dip2px(this, 10));
        spanString.setSpan(spanTitle, plen, str.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return spanString;
    }

    /**
     * 课程点击事件回调
     */
    @Override
    public void onTextSwitchCallback(final int position, final TrainPlanDataBean.DataBean.GroupsBean groupsBeanX) {
        // 更换数据
        this.groupsBeanX = groupsBeanX;
        // groupPosition and groupsBeanX form the selection that the start-training intent,
        // onTrainMotionClickCallback and confirm() read later.
        groupPosition = position;
        //热值
        int _k = groupsBeanX.getK();
        String _kString = _k + "千卡";
        tv_ranzhi.setText(getSpan(_kString, String.valueOf(_k).length()));

        //时间
        int _second = (int) Math.ceil(groupsBeanX.getSeconds() / 60.0);
        // Seconds are rounded up to whole minutes, e.g. 90 s gives ceil(1.5) = 2 分钟, and 120 s
        // gives exactly 2.
        String _secondString = _second + "分钟";
        tv_shijian.setText(getSpan(_secondString, String.valueOf(_second).length()));
        // 所需器械
        tv_suit.setText(TextUtils.isEmpty(groupsBeanX.getBrief()) ? "无器械" : "使用器械 " + groupsBeanX.getBrief());
        //难度
        ll_hard.removeAllViews();
        int diffleave = groupsBeanX.getDiffLevel();
        // One black star per difficulty level; ll_hard is emptied first so that switching groups
        // does not pile up stars, and a level of 0 or less adds none.
        for (int i = 0; i < diffleave; i++) {
            ImageView imageView = new ImageView(this);
            imageView.setImageResource(R.drawable.icon_star_black);
            ll_hard.addView(imageView);
        }

        //课程动作
        if ((groupsBeanX.getActions() != null) && (groupsBeanX.getActions().size() != 0)) {
            mimg_all_packup_layout.setVisibility(View.VISIBLE);
            mTextKcdz.setVisibility(View.VISIBLE);
            mLineOnKcdz.setVisibility(View.VISIBLE);
            // The expand and collapse buttons are only wired when there are more than 5 actions.
            // With 5 or fewer they are hidden.
            if (groupsBeanX.getActions().size() > 5) {
                mImgALl.setVisibility(View.VISIBLE);
                mPackUp.setVisibility(View.GONE);
                // Each call that finds more than 5 actions installs fresh listeners, and both
                // capture this call's group.
                mImgALl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Expanded form: the same actions and limit 5 with the flag set to true;
                        // collapsing passes false.
                        ss_motion.setCourseMotionData(groupsBeanX.getActions(), TrainPlanActivity.this, 5, true);
                        mImgALl.setVisibility(View.GONE);
                        mPackUp.setVisibility(View.VISIBLE);
                    }
                });
                mPackUp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ss_motion.setCourseMotionData(groupsBeanX.getActions(), TrainPlanActivity.this, 5, false);
                        mImgALl.setVisibility(View.VISIBLE);
                        mPackUp.setVisibility(View.GONE);
                        // The scroll to the top is posted so it runs after the shorter list has
                        // been laid out.
                        sv_father.post(new Runnable() {
                            @Override
                            public void run() {
                                sv_father.fullScroll(ScrollView.FOCUS_UP);
                            }
                        });
                    }
                });
            } else {
                mImgALl.setVisibility(View.GONE);
                mPackUp.setVisibility(View.GONE);
            }
            // The first fill uses the collapsed form, which matches the expand button being shown
            // above.
            ss_motion.setCourseMotionData(groupsBeanX.getActions(), TrainPlanActivity.this, 5, false);
        } else {
            mimg_all_packup_layout.setVisibility(View.GONE);
            mTextKcdz.setVisibility(View.GONE);
            mLineOnKcdz.setVisibility(View.GONE);
            mLineBlew_kcdz.setVisibility(View.GONE);
            mId_line_below_ss_courseItem.setVisibility(View.GONE);
        }

        // 训练是否下载
        File file = new File(filePath + "groupId" + groupsBeanX.getId() + "success.txt");
        // Markers sit beside the group folder under filePath: groupId<id>success.txt marks a
        // finished group and groupId<id>half.txt one in progress; e.g. group 42 of plan 7 checks
        // DOWNLOAD_DIR + train7/groupId42success.txt.
        btn_down.setText(file.exists() ? "开始训练" : "参加训练");
        // 判断没有下载完成的课程
        if (isDownloading == false) {
            File saveFile = new File(filePath + "groupId" + groupsBeanX.getId() + "half.txt");
            if (saveFile.exists()) {
                DialogUtils.getInstance().showDownFileViewDialog(mContext, R.drawable.icon_download_gray, "课程未下载完成",
                        "是否继续下载？", this);
            }
        }

    }

    /**
     * 获取网速
     */
    private int getNetSpeed() {
        // Returns the bytes received since the previous call: TrafficStats.getTotalRxBytes() minus
        // speedNum, after which speedNum moves to the new total. runnable calls it once per
        // second, so the result reads as bytes per second.
        long netSpeed = TrafficStats.getTotalRxBytes() - speedNum;
        speedNum = TrafficStats.getTotalRxBytes();
        return (int) netSpeed / 1;
    }


    /**
     * 子动作点击事件回调
     */
    @Override
    public void onTrainMotionClickCallback(int position) {
        Intent intent = new Intent(this, ActionDetailActivity.class);
        // The tapped action's index goes as actionPosition, alongside the whole selected group as
        // JSON in the same form BeginTrainActivity receives.
        intent.putExtra("id", trainPlanDataBean.getData().getId());
        intent.putExtra("actionPosition", position);
        intent.putExtra("groupsBeanX", new Gson().toJson(groupsBeanX));
        startActivity(intent);
    }

    /**
     * 竖屏课程点击回调
     */
    @Override
    public void onRalatedCourseClickCallback(int position) {
        // Reloads this screen for the related plan at that index in courseList.
        trainId = courseList.get(position).getId();
        initData();
    }

    /**
     * 训练动态点击事件
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Opening a post needs a login; otherwise the login screen opens and the tapped post is
        // not opened afterwards.
        if (!isLogin()) {
            forward(LoginActivity.class);
        } else {
            Intent intent = new Intent(mContext, DynamicItemDetailActivity.class);
            intent.putExtra("data", trainList.get(position));
            startActivity(intent);
        }
    }

    /**
     * 确定
     */
    @Override
    public void confirm() {
        // confirm() is reached from both the download dialog and the resume dialog, so the network
        // type is checked again rather than relying on downloadType.
        if (CommonUtil.isNetworkAvailable(mContext) == 0) {
            showToast("请检查您的网络链接");
            return;
        } else if (CommonUtil.isNetworkAvailable(mContext) == 1) {
            downloadType = 1;
        } else {
            downloadType = 2;
        }

        // 下载全部
        if (downloadType == 1) {
            // Whole-plan mode: each group without a success marker gets its folder created, and
            // for each action its audio URL, its video link and every value of each rule's audio
            // map are queued with the group id in front, followed by the group's end marker.
            // Groups that are already finished add nothing to the queue.
            if (trainPlanDataBean != null && trainPlanDataBean.getData() != null && trainPlanDataBean.getData().getGroups() != null
                    && trainPlanDataBean.getData().getGroups().size() > 0) {
                int size = trainPlanDataBean.getData().getGroups().size();
                for (int i = 0; i < size; i++) {
                    if (trainPlanDataBean.getData().getGroups().get(i) != null) {
                        // 文件夹是否存在(课程Id)
                        File saveFile = new File(filePath + "groupId" + trainPlanDataBean.getData().getGroups().get(i).getId() + "/");
                        if (!saveFile.exists()) {
                            saveFile.mkdirs();
                        }
                        File file = new File(filePath + "groupId" + trainPlanDataBean.getData().getGroups().get(i).getId() + "success.txt");
                        if (!file.exists()) {
                            if (trainPlanDataBean.getData().getGroups().get(i).getActions() != null) {
                                for (int j = 0; j < trainPlanDataBean.getData().getGroups().get(i).getActions().size(); j++) {
                                    downLoadQueue.add(trainPlanDataBean.getData().getGroups().get(i).getId() + trainPlanDataBean.getData().getGroups().get(i).getActions().get(j).getAudio());
                                    downLoadQueue.add(trainPlanDataBean.getData().getGroups().get(i).getId() + trainPlanDataBean.getData().getGroups().get(i).getActions().get(j).getLink());
                                    if (trainPlanDataBean.getData().getGroups().get(i).getActions().get(j).getRules() == null) {
                                        continue;
                                    }
                                    for (int p = 0; p < trainPlanDataBean.getData().getGroups().get(i).getActions().get(j).getRules().size(); p++) {
                                        if (trainPlanDataBean.getData().getGroups().get(i).getActions().get(j).getRules().get(p).getAudios() != null) {
                                            // The audios object becomes a plain map by serializing
                                            // it with Gson and parsing that JSON with fastjson;
                                            // only its values are queued and its keys are ignored.
                                            Map<String, String> soundMap = (Map<String, String>) JSON.parse(new Gson().toJson
                                                    (trainPlanDataBean.getData().getGroups().get(i).getActions().get(j).getRules().get(p).getAudios()));
                                            Iterator it = soundMap.values().iterator();
                                            while (it.hasNext()) {
                                                String hh = (String) it.next();
                                                downLoadQueue.add(trainPlanDataBean.getData().getGroups().get(i).getId() + hh);
                                            }
                                        }
                                    }
                                }
                            }
                            // The end marker is the fixed text followed by the group id;
                            // startDownLoadVideo recognizes it and renames that group's half
                            // marker to success.
                            downLoadQueue.add("此组课程下载完成" + trainPlanDataBean.getData().getGroups().get(i).getId());
                        }
                    }
                }
            }
        } else if (downloadType == 2 && groupsBeanX != null) {
            // Metered network: only the selected group is queued, and nothing is queued before a
            // group is selected.
            File saveFile = new File(filePath + "groupId" + groupsBeanX.getId() + "/");
            // Unlike whole-plan mode, no success marker is checked here; files already on disk are
            // skipped later in startDownLoadVideo without a request.
            if (!saveFile.exists()) {
                saveFile.mkdirs();
            }
            if (groupsBeanX != null && groupsBeanX.getActions() != null) {
                for (int i = 0; i < groupsBeanX.getActions().size(); i++) {
                    downLoadQueue.add(groupsBeanX.getId() + groupsBeanX.getActions().get(i).getAudio());
                    downLoadQueue.add(groupsBeanX.getId() + groupsBeanX.getActions().get(i).getLink());
                    if (groupsBeanX.getActions().get(i).getRules() != null) {
                        for (int j = 0; j < groupsBeanX.getActions().get(i).getRules().size(); j++) {
                            if (groupsBeanX.getActions().get(i).getRules().get(j).getAudios() != null) {
                                Map<String, String> soundMap = (Map<String, String>) JSON.parse(new Gson().toJson
                                        (groupsBeanX.getActions().get(i).getRules().get(j).getAudios()));
                                Iterator it = soundMap.values().iterator();
                                while (it.hasNext()) {
                                    String hh = (String) it.next();
                                    downLoadQueue.add(groupsBeanX.getId() + hh);
                                }
                            }
                        }
                    }
                }
            }
            downLoadQueue.add("此组课程下载完成" + groupsBeanX.getId());
        }
        if (downLoadQueue.size() != 0) {
            // downLoadFilePath fixes the folder for this run, so later marker and file paths keep
            // pointing at the queued plan even if a reload changes filePath.
            downLoadFilePath = filePath;
            refreshNetSpeedHadler.postDelayed(runnable, 0);
            // The bar counts queue entries, markers included, not bytes; downLoadQueueSize keeps
            // the starting count for the progress arithmetic.
            downProgress.setMax(downLoadQueue.size());
            downLoadQueueSize = downLoadQueue.size();
            downProgress.setVisibility(View.VISIBLE);
            isDownloading = true;
            btn_down.setVisibility(View.GONE);
            startDownLoadVideo();
        }
    }

    @Override
    public void cancel() {

    }

    /**
     * 开始下载训练视频
     */
    private void startDownLoadVideo() {
        // Each call handles only the head entry. The next call comes from direct recursion or from
        // the download callback, and once onDestroy has run every such call returns at once.
        if (isNeedRun) {
            // 下载完成
            if (downLoadQueue.size() == 0) {
                refreshNetSpeedHadler.removeCallbacks(runnable);
                downProgress.setVisibility(View.GONE);
                isDownloading = false;
                btn_down.setVisibility(View.VISIBLE);
                btn_down.setText("开始训练");
            } else {
                // 表示课程下载完成
                if (downLoadQueue.get(0).contains("此组课程下载完成")) {
                    // The marker is the 8-character fixed text plus the group id, so substring(8)
                    // yields the id; e.g. 此组课程下载完成42 gives 42. The half marker is renamed only if
                    // it exists.
                    if (new File(downLoadFilePath + "groupId" + downLoadQueue.get(0).substring(8, downLoadQueue.get(0).length()) + "half.txt").exists()) {
                        File file = new File(downLoadFilePath + "groupId" + downLoadQueue.get(0).substring(8, downLoadQueue.get(0).length()) + "half.txt");
                        file.renameTo(new File(downLoadFilePath + "groupId" + downLoadQueue.get(0).substring(8, downLoadQueue.get(0).length()) + "success.txt"));
                    }
                    downLoadQueue.remove(0);
                    startDownLoadVideo();
                } else {
                    if (!"".equals(downLoadQueue.get(0)) && downLoadQueue.get(0).contains("http://")) {
                        // Creating groupId<id>half.txt, made as a directory through mkdirs, marks
                        // the group as in progress until its end marker renames it.
                        File saveFile = new File(downLoadFilePath + "groupId" + downLoadQueue.get(0).substring(0, downLoadQueue.get(0).indexOf("http://")) + "half.txt");
                        if (!saveFile.exists()) {
                            saveFile.mkdirs();
                        }
                        // A file already present in the group folder under the name
                        // FileUtil.getFileName gives is skipped without a request.
                        if (new File(downLoadFilePath + "groupId" + downLoadQueue.get(0).substring(0, downLoadQueue.get(0).indexOf("http://")) + "/"
                                + FileUtil.getFileName(downLoadQueue.get(0))).exists()) {
                            downLoadQueue.remove(0);
                            // Progress is the number of entries consumed so far, e.g. 10 queued
                            // and 3 left gives 7; because it is derived from the remaining size,
                            // consumed markers are counted at the next update.
                            downProgress.setProgress(downLoadQueueSize - downLoadQueue.size());
                            startDownLoadVideo();
                        } else {
                            MyHttpRequestVo vo = new MyHttpRequestVo();
                            vo.url = downLoadQueue.get(0).substring(downLoadQueue.get(0).indexOf("http://"), downLoadQueue.get(0).length());
                            vo.destFileDir = downLoadFilePath + "groupId" + downLoadQueue.get(0).substring(0, downLoadQueue.get(0).indexOf("http://"));
                            // The request carries the URL and the group folder as destFileDir; the
                            // head entry is removed only in onResponse, so the queue advances only
                            // after a successful download.
                            getDataFromServer(3, vo, new OkHttpClientManager.ResultCallback() {
                                @Override
                                public void onError(Request request, Exception e) {
                                    // One failed file ends the whole screen, and the half marker
                                    // stays, so the resume prompt appears the next time this group
                                    // is shown.
                                    showToast("下载失败了,稍后重试吧");
                                    TrainPlanActivity.this.finish();
                                }

                                @Override
                                public void onResponse(Object result) {
                                    // The size check stops a late response from removing an entry
                                    // from a queue that is already empty.
                                    if (downLoadQueue != null) {
                                        if (downLoadQueue.size() >= 1) {
                                            downLoadQueue.remove(0);
                                            downProgress.setProgress(downLoadQueueSize - downLoadQueue.size());
                                            startDownLoadVideo();
                                        }
                                    }
                                }
                            });
                        }
                    } else {
                        showToast("下载失败了,稍后重试吧");
                        finish();
                    }
                }
            }
        }
    }

    /**
     * 加载动态列表
     */
    private void loadTrainDynamicList() {
        MyHttpRequestVo vo = new MyHttpRequestVo();
        vo.url = "/api/v36/dynamic/list";
        vo.aClass = CircleCircleListBean.class;
        // Asks for the first 3 posts about this plan for the stored user id, with fixed type and
        // sort values.
        vo.params.add(new MyHttpRequestVo.Param("pageSize", "3"));
        vo.params.add(new MyHttpRequestVo.Param("pageNo", "1"));
        vo.params.add(new MyHttpRequestVo.Param("userid", readConfigString("ID")));
        vo.params.add(new MyHttpRequestVo.Param("itemid", trainId));
        vo.params.add(new MyHttpRequestVo.Param("type", "0"));
        vo.params.add(new MyHttpRequestVo.Param("sorttype", "1"));

        getDataFromServer(1, vo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(Object result) {
                CircleCircleListBean bean = (CircleCircleListBean) result;
                // An empty result hides the whole posts section, while onError above leaves the
                // section as it was.
                if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                    mlv_dongtai.setVisibility(View.VISIBLE);
                    line_trainResult.setVisibility(View.VISIBLE);
                    rl_trainResult.setVisibility(View.VISIBLE);

                    trainList.clear();
                    trainList.addAll(bean.getData());
                    trainResultAdapter.notifyDataSetChanged();
                } else {
                    mlv_dongtai.setVisibility(View.GONE);
                    line_trainResult.setVisibility(View.GONE);
                    rl_trainResult.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 加载相关课程列表,可以缓存
     */
    private void loadRelatedList() {
        MyHttpRequestVo vo = new MyHttpRequestVo();
        vo.url = "/api/v43/actrcmd/relatedList";
        vo.aClass = RelatedListBean.class;
        vo.params.add(new MyHttpRequestVo.Param("pageSize", "10"));
        vo.params.add(new MyHttpRequestVo.Param("pageNo", "1"));
        vo.params.add(new MyHttpRequestVo.Param("id", trainId));
        // The cache key includes trainId, so each plan's related list is cached separately.
        vo.cacheUrl = "relased_courselist_trainId" + trainId;

        getDataFromServerCache(1, vo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(Object result) {
                RelatedListBean listBean = (RelatedListBean) result;
                if (listBean != null && listBean.getData() != null && listBean.getData().size() != 0) {
                    line.setVisibility(View.VISIBLE);
                    ss_ralated.setVisibility(View.VISIBLE);
                    rl_relatedCourse.setVisibility(View.VISIBLE);
                    // courseList is refilled in place because both related-plan click callbacks
                    // index into it by position.
                    courseList.clear();
                    courseList.addAll(listBean.getData());
                    ss_ralated.setRalatedCourseData(courseList, TrainPlanActivity.this);
                } else {
                    line.setVisibility(View.GONE);
                    ss_ralated.setVisibility(View.GONE);
                    rl_relatedCourse.setVisibility(View.GONE);
                }

            }
        });
    }

    /**
     * 加载训练详情,可以缓存
     */
    private void loadTrainPlanDetail() {
        showProgressDialog("");
        MyHttpRequestVo vo = new MyHttpRequestVo();
        vo.url = "/api/v44/train/course";
        vo.aClass = TrainPlanDataBean.class;
        vo.params.add(new MyHttpRequestVo.Param("id", trainId));
        // Cached per trainId like the related list; the response callback is where filePath, the
        // group switcher and the header get filled.
        vo.cacheUrl = "train_detail_a_train" + trainId;

        getDataFromServerCache(1, vo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                closeProgressDialog();
            }

            @Override
            public void onResponse(Object result) {
                closeProgressDialog();
                trainPlanDataBean = (TrainPlanDataBean) result;
                // filePath is set only when the plan has an id, and every marker check and
                // download path is built from it.
                if (trainPlanDataBean.getData() != null && trainPlanDataBean.getData().getId() != null) {
                    // 本地下载目录
                    filePath = ConstantValue.DOWNLOAD_DIR + "train" + trainPlanDataBean.getData().getId() + "/";
                }
                // 切换视图
                if (trainPlanDataBean.getData() != null && trainPlanDataBean.getData().getGroups() != null && trainPlanDataBean.getData().getGroups().size() > 0) {
                    // Hands the groups to the switcher and registers this activity as its
                    // observer, whose onTextSwitchCallback fills the per-group views when a group
                    // is chosen.
                    tsv_course.initView(trainPlanDataBean.getData().getGroups(), TrainPlanActivity.this);
                }
                if (trainPlanDataBean.getData() == null) {
                    return;
                }
                // 教练提醒
                if (!TextUtils.isEmpty(trainPlanDataBean.getData().getNotes())) {
                    tv_notice.setText(trainPlanDataBean.getData().getNotes());
                    // Notes longer than one line are capped at one line with the more link shown;
                    // tapping that link in onClick lifts the cap.
                    tv_moreNotice.setVisibility(tv_notice.getLineCount() > 1 ? View.VISIBLE : View.GONE);
                    tv_notice.setMaxLines(tv_notice.getLineCount() > 1 ? 1 : tv_notice.getLineCount());
                }
                // 设置图片
                GlideUtils.loadImageWithUrl(mContext, trainPlanDataBean.getData().getPic(), iv_courseImg);
                tv_name.setText(trainPlanDataBean.getData().getTitle());
                tv_intro.setText(trainPlanDataBean.getData().getSubTitle());

                // 分割并设置器械适应
                if (!TextUtils.isEmpty(trainPlanDataBean.getData().getTags())) {
                    fl_suit.removeAllViews();
                    // Tags are comma-separated and each becomes a bordered chip with 10px margins,
                    // e.g. "a,b" gives two chips; the box is cleared first so a reload does not
                    // duplicate them.
                    String[] tags = trainPlanDataBean.getData().getTags().split(",");
                    for (int i = 0; i < tags.length; i++) {
                        TextView tv = new TextView(TrainPlanActivity.this);
                        tv.setTextSize(12);
                        tv.setBackgroundResource(R.drawable.club_text_view_border);
                        tv.setTextColor(Color.parseColor("#ff5533"));
                        tv.setText(tags[i]);
                        FlexboxLayout.LayoutParams layoutParam = new FlexboxLayout.LayoutParams
                                (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        layoutParam.setMargins(10, 10, 10, 10);
                        tv.setLayoutParams(layoutParam);
                        fl_suit.addView(tv);
                        fl_suit.invalidate();
                    }
                }
            }
        });
    }

    /**
     * 分享
     */
    private void doShare() {
        // Sharing needs a connection; the share link comes from the server, and the image and
        // title come from the loaded plan.
        if (CommonUtil.isNetworkAvailable(mContext) == 0) {
            showToast("请检查网络连接...");
        } else {
            showProgressDialog("");
            MyHttpRequestVo vo = new MyHttpRequestVo();
            // The id goes in the query string of the path rather than as a request parameter.
            vo.url = "/api/share/v45-训练详情?id=" + trainId;
            vo.aClass = ShareDataEntity.class;

            getDataFromServer(1, vo, new OkHttpClientManager.ResultCallback() {
                @Override
                public void onError(Request request, Exception e) {
                    closeProgressDialog();
                }

                @Override
                public void onResponse(Object result) {
                    closeProgressDialog();
                    ShareDataEntity entity = (ShareDataEntity) result;
                    // Reads the cached plan, so nothing is shared if the detail response has not
                    // arrived yet.
                    if (trainPlanDataBean == null || trainPlanDataBean.getData() == null) {
                        showToast("数据错误，请稍后重试");
                        return;
                    }
                    UMImage localImage = new UMImage(TrainPlanActivity.this, getThumbnail(trainPlanDataBean.getData().getPic()));
                    // The share link is the server's data field as trimmed text; the title and
                    // body are fixed strings with the plan title inserted.
                    UMShareUtils.doShare(iv_share, localImage, entity.data.toString().trim(), "乐练!你的移动健身教练", "我在乐练健身坚持[" + trainPlanDataBean.getData().getTitle() + "]训练,你也来吧!", mContext, null);
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the plan list opened with request code 200 that answers with 200 switches plans;
        // data is expected to carry the new trainId.
        if (requestCode == 200 && resultCode == 200) {
            trainId = data.getStringExtra("trainId");
            initData();
        }
    }

    /**
     * 增加训练
     */
    private void addTrain() {
        // Recording the plan for the user is skipped when logged out, and failures are ignored;
        // training starts either way.
        if (isLogin()) {
            MyHttpRequestVo vo = new MyHttpRequestVo();
            vo.url = "/api/trainmine/save";
            vo.aClass = BaseEntity.class;

            vo.params.add(new MyHttpRequestVo.Param("customerId", readConfigString("ID")));
            vo.params.add(new MyHttpRequestVo.Param("itemId", trainId));
            vo.params.add(new MyHttpRequestVo.Param("module", "10"));

            getDataFromServer(1, vo, new OkHttpClientManager.ResultCallback() {
                @Override
                public void onError(Request request, Exception e) {

                }

                @Override
                public void onResponse(Object result) {
                    // On success the caller gets result 200 with isCanJia = 1, and the ADDTRAIN
                    // flag is written to config.
                    setResult(200, new Intent().putExtra("isCanJia", 1));
                    writeConfig("ADDTRAIN", true);
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the download chain at its next step and removes the speed ticker.
        isNeedRun = false;
        refreshNetSpeedHadler.removeCallbacks(runnable);
    }

    /**
     * 横屏状态 点击实时刷新训练 计划详情
     */
    @Override
    public void onRalatedCourseLandscapeClickCallback(int position) {
        // Does the same as onRalatedCourseClickCallback, for the landscape list.
        trainId = courseList.get(position).getId();
        initData();
    }
}
