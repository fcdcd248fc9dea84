/*
 * Shows one training plan, identified by the "trainId" intent extra, and prepares its video files
 * for offline training. initData starts two requests: the plan detail (with a cache key) and a
 * first page of three dynamics. When the detail arrives it sets trainBean, entity and downloadDir,
 * fills the header and star row, and calls doDataSuccess. doDataSuccess builds the chapter list,
 * the section rows and the queue of file URLs. The start button's text works as its state: one
 * label opens a confirm dialog that downloads every queued file in turn and marks the end with
 * finish.txt in downloadDir. The other label registers the plan and opens TrainActivity.
 */
package elvalix.cc.activity.train;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.media.UMImage;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.activity.LoginActivity;
import elvalix.cc.activity.circle.circle.DynamicItemDetailActivity;
import elvalix.cc.adapter.TrainDetailChapterListAdapter;
import elvalix.cc.adapter.TrainDetailDynamicAdapter;
import elvalix.cc.entity.BaseEntity;
import elvalix.cc.entity.CircleCircleListBean;
import elvalix.cc.entity.DynamicEntity;
import elvalix.cc.entity.ShareDataEntity;
import elvalix.cc.entity.TrainBean;
import elvalix.cc.entity.TrainDetailChapterListEntity;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.MyHttpRequestVo.Param;
import elvalix.cc.http.OkHttpClientManager;
import elvalix.cc.macro.Macros;
import elvalix.cc.utils.CommonUtil;
import elvalix.cc.utils.ConstantValue;
import elvalix.cc.utils.GlideUtils;
import elvalix.cc.utils.UMShareUtils;
import elvalix.cc.widget.CustomDialog;
import elvalix.cc.widget.MyListView;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * Most handlers read trainBean, entity and downloadDir, which exist only after the detail
 * response, so the start button stays disabled until then.
 */
public class TrainDetailActivity extends BaseActivity {
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.iv_train_detail)
    ImageView iv_train_detail;
    @BindView(R.id.tv_train_detail_itemN)
    TextView tv_train_detail_itemN;
    @BindView(R.id.tv_train_detail_itemT)
    TextView tv_train_detail_itemT;
    @BindView(R.id.tv_train_detail_itemF)
    TextView tv_train_detail_itemF;
    @BindView(R.id.tv_train_detail_itemA)
    TextView tv_train_detail_itemA;
    @BindView(R.id.tv_train_detail_during)
    TextView tv_train_detail_during;
    @BindView(R.id.tv_train_detail_dz)
    TextView tv_train_detail_dz;
    @BindView(R.id.tv_train_detail_xiaohao)
    TextView tv_train_detail_xiaohao;
    @BindView(R.id.ll_train_detail_sessionlist)
    LinearLayout ll_train_detail_sessionlist;
    @BindView(R.id.mlv_train_detail)
    MyListView mlv_train_detail;
    @BindView(R.id.rl_train_detail_session_info)
    RelativeLayout rl_train_detail_session_info;
    @BindView(R.id.btn_train_detail_start)
    Button btn_train_detail_start;
    @BindView(R.id.pb_train_detail_start)
    ProgressBar pb_train_detail_start;
    @BindView(R.id.tv_train_detail_info)
    TextView tv_train_detail_info;
    @BindView(R.id.tv_train_detail_name)
    TextView tv_train_detail_name;
    @BindView(R.id.tv_train_detail_rb)
    TextView tv_train_detail_rb;
    @BindView(R.id.ll_starts)
    LinearLayout ll_starts;
    @BindView(R.id.rl_train_detail_dynamic)
    RelativeLayout rl_train_detail_dynamic;
    @BindView(R.id.mlv_train_detail_dynamic)
    MyListView mlv_train_detail_dynamic;

    @BindView(R.id.relative_parent)
    RelativeLayout relative_parent;
    /**
     * Built once on the first add click and shown again on later clicks; the size text in its
     * message is fixed when it is built.
     */
    Dialog dialog;
    /**
     * Taken from entity.data.trainitem in the detail response; null before that.
     */
    private TrainBean trainBean;
    /**
     * Built as ConstantValue.DOWNLOAD_DIR + "train" + id + "/"; the trailing slash makes
     * downloadDir + "finish.txt" land inside the plan folder.
     */
    private String downloadDir;
    private BaseAdapter adapter;
    private String trainId;
    private TrainDetailChapterListEntity entity;
    /**
     * Chapters of the plan; each item's isChecked flag marks the selected one, and at most one is
     * set by the item click handler.
     */
    public ArrayList<TrainDetailChapterListEntity.TrainChapterItemEntity> info = new ArrayList<TrainDetailChapterListEntity.TrainChapterItemEntity>();
    private TrainDetailDynamicAdapter trainDetailDynamicAdapter;
    private ArrayList<DynamicEntity> dynamicList = new ArrayList<DynamicEntity>();

    /**
     * Index into info of the selected chapter; a section row click and the start intent both read
     * it.
     */
    private int positionId = 0;
    /**
     * Queue of file URLs still to download; downloadFile always takes index 0 and removes it only
     * after a successful download.
     */
    private ArrayList<String> downloadList = new ArrayList<>();
    /**
     * Queue length before any download; progress is total minus what remains, e.g. total 5 with 3
     * left shows 2.
     */
    private int total = 0;

    /**
     * True from download confirmation until the queue empties; while true, back and the title's
     * left button close the screen only if finish.txt exists.
     */
    private boolean isDownload = false;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_train_detail);
        // The right title icon is the share button; its container re_title_right is wired to
        // onClick in setListener.
        setTitleBarView(null, R.drawable.ic_black_back, "训练详情", R.drawable.share_black, null);
    }

    @Override
    protected void initData() {
        if (getIntent() != null) {
            trainId = getIntent().getStringExtra("trainId");
            trainDetailDynamicAdapter = new TrainDetailDynamicAdapter(dynamicList, mContext);
            mlv_train_detail_dynamic.setAdapter(trainDetailDynamicAdapter);
            // Kept off until loadTrainDetail's response enables it, since its handler dereferences
            // trainBean and entity.
            btn_train_detail_start.setEnabled(false);
            loadTrainDetail();
            loadTrainDynamicList();
        }
    }

    /**
     * 解析数据
     */
    private void doDataSuccess() {
        // Flattens every downloadinfo entry's filelist into one ordered queue, e.g. entries with 2
        // and 3 files give 5 URLs.
        for (int i = 0; i < entity.data.trainitemchapterlist.downloadinfo.size(); i++) {
            for (int j = 0; j < entity.data.trainitemchapterlist.downloadinfo.get(i).filelist.size(); j++) {
                downloadList.add(entity.data.trainitemchapterlist.downloadinfo.get(i).filelist.get(j));
            }
        }
        total = downloadList.size();
        // An empty queue is reported as incomplete data and the screen is closed.
        if (total == 0) {
            showToast("数据不完整");
            finish();
        }
        File file = new File(downloadDir);
        File finish = new File(downloadDir + "finish.txt");
        // The folder and the finish.txt marker together show an earlier download completed, so the
        // button gets the label that goes straight to training.
        if (file.exists() && finish.exists()) {
            btn_train_detail_start.setText("参加训练");
        }
        // One progress step per file, matching the one-by-one removal in downloadFile.
        pb_train_detail_start.setMax(downloadList.size());
        info.addAll(entity.data.trainitemchapterlist.info);
        positionId = 0;
        // With a single chapter the chapter picker and its header are hidden, and the summary
        // shows that chapter as number 1.
        if (entity.data.trainitemchapterlist.info.size() == 1) {
            rl_train_detail_session_info.setVisibility(View.GONE);
            mlv_train_detail.setVisibility(View.GONE);
            changeSessionInfo(info.get(0), 1);
        } else {
            // The first chapter starts selected, matching positionId 0 set above.
            info.get(0).isChecked = true; // 默认选中
            adapter = new TrainDetailChapterListAdapter(mContext, info);
            mlv_train_detail.setAdapter(adapter);
            // The chapter list gives up focus and the scroll view takes it, so filling the list
            // does not scroll the page away from the top.
            mlv_train_detail.setFocusable(false);
            mlv_train_detail.setFocusableInTouchMode(false);
            scrollView.setFocusable(true);
            scrollView.setFocusableInTouchMode(true);
            scrollView.smoothScrollTo(0, 0);
            changeSessionInfo(info.get(0), 1);
        }
        // Section rows always start with chapter 0, matching the default selection.
        createSessionViewList(info.get(0).trainitemsectionlist);
        // Chapter count shown after the current number set in changeSessionInfo, e.g. "2" then
        // "/5".
        tv_train_detail_itemA.setText("/" + info.size());
    }


    @Override
    protected void setListener() {
        rl_train_detail_dynamic.setOnClickListener(this);
        findViewById(R.id.re_title_left).setOnClickListener(this);
        findViewById(R.id.re_title_right).setOnClickListener(this); // 分享
        // 列表点击事件
        mlv_train_detail.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // positionId is set before the rows are rebuilt, so a later section row click
                // reads the section list of this chapter.
                positionId = position;
                // Clears every flag and then sets the clicked one, keeping a single selection.
                for (int i1 = 0; i1 < info.size(); i1++) {
                    info.get(i1).isChecked = false;
                }
                info.get(position).isChecked = true;
                createSessionViewList(info.get(position).trainitemsectionlist);
                // The displayed chapter number is 1-based, so index 0 shows as 1.
                changeSessionInfo(info.get(position), position + 1);
                // adapter is set whenever this list can be clicked, since the list is hidden in
                // the single-chapter case where no adapter is created.
                adapter.notifyDataSetChanged();
            }
        });
        mlv_train_detail_dynamic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped position is saved in config so onActivityResult can update the same
                // item when the detail screen returns.
                if (isLogin()) {
                    writeConfig("DynamicPosition", position);
                    Intent intent = new Intent(mContext, DynamicItemDetailActivity.class);
                    intent.putExtra("data", (Serializable) dynamicList.get(position));
                    startActivityForResult(intent, Macros.CircleRequestCode);
                } else {
                    forward(LoginActivity.class);
                }
            }
        });

        // 参加训练
        btn_train_detail_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Branches on the button's current label: one label starts the download dialog,
                // the other starts training.
                if (btn_train_detail_start.getText().toString().equals("添加课程")) {
                    // 下载课程
                    String message = "";
                    // The plan's file size is added to the prompt in MB only when the server sent
                    // a non-empty value.
                    if (trainBean.getFilesize() != null && !trainBean.getFilesize().equals("")) {
                        message = "是否下载该计划全部视频(" + trainBean.getFilesize() + "M)";
                    } else {
                        message = "是否下载该计划全部视频";
                    }
                    if (dialog != null) {
                        dialog.show();
                    } else {
                        dialog = new CustomDialog.Builder(mContext)
                                .setTitle("温馨提示")
                                .setMessage(message)
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // If finish.txt already exists nothing is downloaded; the
                                        // button is switched to the training label and the whole
                                        // entity is cached as JSON under "train_" + plan id.
                                        File finish = new File(downloadDir + "finish.txt");
                                        if (finish.exists()) {
                                            btn_train_detail_start.setText("参加训练");
                                            btn_train_detail_start.setVisibility(View.VISIBLE);
                                            //写入缓存
                                            Gson gson = new Gson();
                                            String result = gson.toJson(entity);
                                            writeConfig("train_" + trainBean.getId(), result);
                                        } else {
                                            // A result of 0 aborts before any view changes, so the
                                            // button stays usable for another try.
                                            if (CommonUtil.isNetworkAvailable(mContext) == 0) {
                                                showToast("请检查您的网络连接...");
                                                return;
                                            }
                                            // The label is set before the button is hidden, so it
                                            // already shows the training label when downloadFile
                                            // reveals it on completion.
                                            pb_train_detail_start.setVisibility(View.VISIBLE);
                                            btn_train_detail_start.setText("参加训练");
                                            btn_train_detail_start.setVisibility(View.GONE);
                                            // Creates the plan folder, including parents, so
                                            // downloads and the finish.txt marker have somewhere
                                            // to go.
                                            File file = new File(downloadDir);
                                            if (!file.exists()) {
                                                file.mkdirs();
                                            }
                                            // Set before the first request so back navigation is
                                            // held off for the whole download.
                                            isDownload = true;
                                            downloadFile();
                                        }
                                        // Here dialog is the DialogInterface parameter, which
                                        // shadows the field.
                                        dialog.cancel();
                                    }
                                })
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        dialog.cancel();
                                    }
                                })
                                .create();
                        dialog.show();
                    }
                } else if (btn_train_detail_start.getText().toString().equals("参加训练")) {
                    // The registration request is sent without waiting for its reply before this
                    // screen moves on to TrainActivity.
                    addTrain(); // 加入训练：计划
                    // 参加训练，跳转界面
                    Intent intent = new Intent(mContext, TrainActivity.class);
                    intent.putExtra("trainBean", trainBean);
                    intent.putExtra("entity", entity);
                    intent.putExtra("dir", downloadDir);
                    // Passes the selected chapter index together with the plan, the full entity
                    // and the download folder.
                    intent.putExtra("positionId", positionId);
                    startActivity(intent);
                    finish();
                }
            }
        });
    }

    // 加入训练：计划
    private void addTrain() {
        // Nothing is sent for a logged-out user.
        if (isLogin()) {
            MyHttpRequestVo vo = new MyHttpRequestVo();
            vo.url = "/api/trainmine/save";
            vo.aClass = BaseEntity.class;
            vo.params.add(new Param("customerId", readConfigString("ID")));
            vo.params.add(new Param("itemId", trainBean.getId()));
            vo.params.add(new Param("module", "10"));
            // Errors are ignored; on success the screen sets result code 200 with "isCanJia" = 1
            // and stores the ADDTRAIN flag.
            getDataFromServer(1, vo, new OkHttpClientManager.ResultCallback() {
                @Override
                public void onError(Request request, Exception e) {
                }

                @Override
                public void onResponse(Object result) {
                    setResult(200, new Intent().putExtra("isCanJia", 1));
                    writeConfig("ADDTRAIN", true);
                }
            });
        }
    }

    @Override
    protected void rightTitleClick() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.re_title_left:
                // Same rule as the back key: while a download runs, leaving is allowed only once
                // finish.txt exists.
                if (isDownload) {
                    File finish = new File(downloadDir + "finish.txt");
                    if (finish.exists()) {
                        finish();
                    } else {
                        showToast("资源下载中,请稍等...");
                    }
                } else {
                    finish();
                }
                break;
            case R.id.re_title_right:// 分享
                // A result of 0 stops the share before the progress dialog is shown.
                if (CommonUtil.isNetworkAvailable(mContext) == 0) {
                    showToast("请检查网络连接...");
                    return;
                }
                showProgressDialog("");// 显示加载对话框
                MyHttpRequestVo vo = new MyHttpRequestVo();
                // The share endpoint path has the plan id appended directly, with no separator.
                vo.url = "/api/share/v45-训练详情" + trainBean.getId();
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
                        // The share uses the plan icon's thumbnail, the trimmed response data and
                        // the plan name inside the share text.
                        UMImage localImage = new UMImage(TrainDetailActivity.this, getThumbnail(trainBean.getIcon()));
                        UMShareUtils.doShare(re_title_right, localImage, entity.data.toString().trim(), "示例!你的移动健身教练", "我在示例健身坚持[" + trainBean.getName() + "]训练,你也来吧!", mContext, null);
                    }
                });
                break;
            case R.id.rl_train_detail_dynamic:// 更多训练动态
                // Opens the full dynamics list for the same trainId.
                Intent intent = new Intent(mContext, TrainDynamicActivity.class);
                intent.putExtra("trainId", trainId);
                startActivity(intent);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is handled here, with the same download rule as the title's left
        // button; false is returned for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {// 返回键
            if (isDownload) {
                File finish = new File(downloadDir + "finish.txt");
                if (finish.exists()) {
                    finish();
                } else {
                    showToast("资源下载中,请稍等...");
                }
            } else {
                finish();
            }
        }
        return false;
    }


    /**
     * 获取训练详情
     */
    private void loadTrainDetail() {
        // Fetches the plan detail with a cache key built from trainId; on success it fills the
        // header and then hands off to doDataSuccess.
        showProgressDialog("");// 显示加载对话框
        MyHttpRequestVo vo = new MyHttpRequestVo();
        vo.url = "/api/trainitem/detail";
        vo.aClass = TrainDetailChapterListEntity.class;
        vo.params.add(new Param("userid", readConfigString("ID")));
        vo.params.add(new Param("id", trainId));
        vo.cacheUrl = "train_detail_a_train" + trainId;
        getDataFromServerCache(1, vo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                closeProgressDialog();
            }

            @Override
            public void onResponse(Object result) {
                // Enabled here because trainBean and entity, which the start handler needs, are
                // now set.
                btn_train_detail_start.setEnabled(true);
                closeProgressDialog();
                entity = (TrainDetailChapterListEntity) result;
                trainBean = entity.data.trainitem;
                // Stores "104#" plus the plan id under HEARTBEAT_F.
                writeConfig("HEARTBEAT_F", "104#" + trainBean.getId());
                // Per-plan folder, e.g. plan id 12 gives DOWNLOAD_DIR + "train12/".
                downloadDir = ConstantValue.DOWNLOAD_DIR + "train" + trainBean.getId() + "/"; //文件下载地址
                tv_train_detail_name.setText(trainBean.getName());
                tv_train_detail_info.setText(trainBean.getBrief());
                // Old stars are removed first, so a repeated response does not add a second row of
                // them.
                ll_starts.removeAllViews();
                // One star image per level, e.g. level 3 adds three; level 0 adds none and leaves
                // the label text unset.
                if (trainBean.getTrainlevel() != 0) {
                    tv_train_detail_rb.setText("难度：");
                    for (int i = 0; i < trainBean.getTrainlevel(); i++) {
                        ImageView imageView = new ImageView(mContext);
                        imageView.setImageResource(R.drawable.icon_train_start);
                        ll_starts.addView(imageView);
                    }
                }
                GlideUtils.loadImageWithUrl(TrainDetailActivity.this, trainBean.getIcon(), iv_train_detail);
                // Both the chapter list and the download info must be non-empty; otherwise the
                // screen closes as incomplete.
                if (entity.data.trainitemchapterlist.info.size() > 0 && entity.data.trainitemchapterlist.downloadinfo.size() > 0) {
                    doDataSuccess();
                } else {
                    showToast("数据不完整");
                    finish();
                }
            }
        });
    }

    /**
     * Loads the first page of up to three dynamics for this plan and shows the section only when
     * at least one comes back.
     */
    private void loadTrainDynamicList() {
        showProgressDialog("");
        MyHttpRequestVo vo = new MyHttpRequestVo();
        vo.url = "/api/v36/dynamic/list";
        vo.aClass = CircleCircleListBean.class;
        vo.params.add(new Param("pageSize", "3"));
        vo.params.add(new Param("pageNo", "1"));
        vo.params.add(new Param("userid", readConfigString("ID")));
        vo.params.add(new Param("itemid", trainId));
        vo.params.add(new Param("type", "0"));
        vo.params.add(new Param("sorttype", "1"));
        getDataFromServer(1, vo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                closeProgressDialog();
            }

            @Override
            public void onResponse(Object result) {
                // The section is shown first and hidden again below when the result is null or
                // empty.
                rl_train_detail_dynamic.setVisibility(View.VISIBLE);
                mlv_train_detail_dynamic.setVisibility(View.VISIBLE);
                closeProgressDialog();
                CircleCircleListBean bean = (CircleCircleListBean) result;
                if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                    // Items are appended, and the adapter created in initData already holds this
                    // list, so one notify refreshes it.
                    dynamicList.addAll(bean.getData());
                    trainDetailDynamicAdapter.notifyDataSetChanged();
                    // Same focus handling as the chapter list, keeping the page scrolled to the
                    // top after rows are added.
                    mlv_train_detail_dynamic.setFocusableInTouchMode(false);
                    mlv_train_detail_dynamic.setFocusable(false);
                    scrollView.setFocusable(true);
                    scrollView.setFocusableInTouchMode(true);
                    scrollView.smoothScrollTo(0, 0);

                } else {
                    rl_train_detail_dynamic.setVisibility(View.GONE);
                    mlv_train_detail_dynamic.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 文件下载
     */
    private void downloadFile() {
        // Downloads the queue one file at a time: each success removes the head, advances the
        // progress bar and calls this method again. An empty queue ends the chain, e.g. [a, b]
        // shows progress 1, then 2, and then the end branch runs.
        if (downloadList != null && downloadList.size() > 0) {
            if ("".equals(downloadList.get(0)) || !(downloadList.get(0).contains("http://") || downloadList.get(0).contains("https://"))) {
                showToast("下载失败了,稍后重试吧");
                finish();
            } else {
                MyHttpRequestVo vo = new MyHttpRequestVo();
                vo.url = downloadList.get(0);
                vo.destFileDir = downloadDir;
                // Request type 3 with destFileDir fetches the head URL into the plan folder.
                getDataFromServer(3, vo, new OkHttpClientManager.ResultCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // Any failed file ends the whole chain and closes the screen; finish.txt
                        // is not written, so the plan is not marked complete.
                        showToast("下载失败了,稍后重试吧");
                        finish();
                    }

                    @Override
                    public void onResponse(Object result) {
                        // The head is removed only after its download succeeds, then progress
                        // becomes total minus remaining.
                        downloadList.remove(0);
                        pb_train_detail_start.setProgress(total - downloadList.size());
                        downloadFile();
                    }
                });
            }
        } else {// 下载完成
            // The empty finish.txt file is the completion marker checked by the start dialog,
            // doDataSuccess and back navigation; a failure to create it is only logged.
            File ok = new File(downloadDir + "finish.txt");
            if (!ok.exists()) {
                try {
                    ok.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Clears the download flag so back navigation works again, and swaps the progress bar
            // for the start button.
            isDownload = false;
            closeProgressDialog();
            pb_train_detail_start.setVisibility(View.GONE);
            btn_train_detail_start.setVisibility(View.VISIBLE);
            btn_train_detail_start.setText("参加训练");
        }
    }

    /**
     * Fills the chapter summary. Duration is in seconds and is shown as whole minutes rounded up,
     * with at least 1: 60 shows 1, 61 gives 1.02 and shows 2, 125 shows 3. duration must parse as
     * an int for the first check.
     */
    private void changeSessionInfo(TrainDetailChapterListEntity.TrainChapterItemEntity trainChapterItemEntity, int thisSession) {
        tv_train_detail_itemN.setText(trainChapterItemEntity.name);
        tv_train_detail_itemT.setText("已完成" + trainChapterItemEntity.finishtimes + "次训练");
        tv_train_detail_itemF.setText(thisSession + "");
        if (Integer.parseInt(trainChapterItemEntity.duration) <= 60) {
            tv_train_detail_during.setText("1分钟");
        } else {
            double time = (Double.parseDouble(trainChapterItemEntity.duration)) / 60.0;
            double quZheng = Math.ceil(time);
            long nPoint = Math.round(quZheng);
            tv_train_detail_during.setText(nPoint + "分钟");
        }
        // The group count is the number of sections in the chapter.
        tv_train_detail_dz.setText(trainChapterItemEntity.trainitemsectionlist.size() + "组");
        tv_train_detail_xiaohao.setText(trainChapterItemEntity.calories + "千卡");
    }


    /**
     * Rebuilds the section rows from scratch, one inflated row per section, each opening the
     * chapter's section screen at its own index.
     */
    public void createSessionViewList(ArrayList<TrainDetailChapterListEntity.TrainItemSectionListEntity> list) {
        ll_train_detail_sessionlist.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            // A final copy of the index for the click listener, since the loop variable changes.
            final int currentPosition = i;
            View view = LayoutInflater.from(mContext).inflate(R.layout.view_session_list_item, null);
            ImageView imageView = (ImageView) view.findViewById(R.id.iv_view_session_item);
            GlideUtils.loadImageWithUrl(mContext, list.get(i).frontimage, imageView);
            TextView tv_view_session_item_time = (TextView) view.findViewById(R.id.tv_view_session_item_time);
            TextView tv_view_session_item_t = (TextView) view.findViewById(R.id.tv_view_session_item_t);
            TextView tv_view_session_item_name = (TextView) view.findViewById(R.id.tv_view_session_item_name);

            tv_view_session_item_name.setText(list.get(i).name);
            // Rest time is shown in seconds from restsec.
            tv_view_session_item_time.setText(list.get(i).fllowTrain.restsec + "秒");
            ll_train_detail_sessionlist.addView(view);
            // times and duration must be integer strings; their product is shown after the repeat
            // count, e.g. repeats 3, times 2, duration 15 gives 3x30".
            int time = Integer.parseInt(list.get(i).fllowTrain.times);
            int duration = Integer.parseInt(list.get(i).fllowTrain.duration);
            tv_view_session_item_t.setText(list.get(i).fllowTrain.repeats + "x" + time * duration + "\"");
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(TrainDetailActivity.this, TrainDetailChapterActivity.class);
                    // The index is fixed when the row is built, but the section list is read from
                    // positionId at click time; both match because the rows are rebuilt each time
                    // the selection changes.
                    intent.putExtra("position", currentPosition);
                    intent.putExtra("trainId", trainBean.getId());
                    intent.putExtra("data", entity.data.trainitemchapterlist.info.get(positionId).trainitemsectionlist);
                    startActivity(intent);
                    // Custom enter and exit animations replace the default transition.
                    overridePendingTransition(R.anim.actionsheet_dialog_in, R.anim.actionsheet_dialog_out);
                }
            });
        }
    }

    // 点赞，分享、评论的回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The share SDK receives every result first, so share callbacks work whatever the request
        // code.
        UMShareAPI.get( mContext ).onActivityResult( requestCode, resultCode, data );
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case Macros.CircleRequestCode:// 点赞返回结果
                if (resultCode == Macros.CircleResultCode && data != null) {
                    // Uses the position saved when the dynamic was opened; -1 or an index past the
                    // list end is ignored.
                    int position = readConfigInt("DynamicPosition");
                    if (position != -1 && position < dynamicList.size()) {
                        // A returned like flag of 1 marks the item liked and adds one like.
                        if (data.getIntExtra("CircleZanResultKey", 0) == 1) {
                            dynamicList.get(position).setIslaud("1");
                            int lauds = dynamicList.get(position).getLauds();
                            dynamicList.get(position).setLauds(lauds + 1);
                        }
                        int comment = dynamicList.get(position).getComments();
                        // Adds the returned comment count (0 if absent), e.g. 4 existing plus 2
                        // gives 6.
                        dynamicList.get(position).setComments(comment + data.getIntExtra("CircleCommentResultKey", 0));
                        trainDetailDynamicAdapter.notifyDataSetChanged();
                    }
                }
                break;
        }
    }


    @Override
    protected void onDestroy() {
        // The progress dialog is closed before teardown, since request callbacks may have left it
        // open.
        closeProgressDialog();
        super.onDestroy();
    }
}
