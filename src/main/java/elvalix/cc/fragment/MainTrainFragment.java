/*
 * Drives a training home screen that shows a calorie total, up to three of the user's courses and
 * two rows of recommended tiles, and it routes taps to other activities. initData starts the
 * scanner icon animation, attaches the adapter to myTrainLists and requests the tile lists for
 * modules 1002 and 1001. onResume refreshes the calorie total every time but reloads the course
 * list only when the ADDTRAIN flag is set. Tile clicks index purData and trainTypedata, so they do
 * nothing before those responses arrive. A confirmed long press calls deleteTrain, and
 * onActivityResult sends scanned text to a web page or a goods screen.
 */
package elvalix.cc.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.okhttp.Request;
import com.umeng.analytics.MobclickAgent;

import elvalix.cc.R;
import elvalix.cc.activity.LoadH5Activity;
import elvalix.cc.activity.LoginActivity;
import elvalix.cc.activity.ScanningQRCodeActivity;
import elvalix.cc.activity.SearchActivity;
import elvalix.cc.activity.good.GoodsDetailActivity;
import elvalix.cc.activity.message.MessageActivity;
import elvalix.cc.activity.train.AddTrainActivity;
import elvalix.cc.activity.train.MianTrainListActivity;
import elvalix.cc.activity.train.MyTrainListActivity;
import elvalix.cc.activity.train.TrainDateActivity;
import elvalix.cc.adapter.MainMyTrainListAdapter;
import elvalix.cc.callback.MyTrainOptCallback;
import elvalix.cc.entity.BaseEntity;
import elvalix.cc.entity.SlimmingTabBean;
import elvalix.cc.entity.TrainBean;
import elvalix.cc.entity.TrainMainListEntity;
import elvalix.cc.entity.TrainRecordEntity;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;
import elvalix.cc.macro.Macros;
import elvalix.cc.offline.activity.HickeyHomeActivity;
import elvalix.cc.utils.ConstantValue;
import elvalix.cc.utils.FileUtil;
import elvalix.cc.utils.GlideUtils;
import elvalix.cc.widget.CustomDialog;
import elvalix.cc.widget.MyListView;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * The fragment registers itself as the click listener for every tappable view and as the
 * MyTrainOptCallback given to the course adapter, so both onClick and onLongClick land here.
 */
public class MainTrainFragment extends BaseFragment implements MyTrainOptCallback {

    @BindView(R.id.rl_mainTrain_all)
    RelativeLayout rl_mainTrain_all;
    @BindView(R.id.tv_mainTrain_consume)
    TextView tv_mainTrain_consume;

    @BindView(R.id.ll_mainTrain_myTrain)
    LinearLayout ll_mainTrain_myTrain;
    @BindView(R.id.mlv_mainTrain_myTrain)
    MyListView mlv_mainTrain_myTrain;
    /**
     * Built in initData around myTrainLists. Its rows are refreshed through notifyDataSetChanged
     * after loadMyTrainList changes that list.
     */
    private MainMyTrainListAdapter myTrainListAdapter;
    @BindView(R.id.tvLine)
    TextView tvLine;

    @BindView(R.id.tv_mainTrain_showAll)
    TextView tv_mainTrain_showAll;
    @BindView(R.id.tv_mainTrain_addTrain)
    TextView tv_mainTrain_addTrain;

    @BindView(R.id.ll_mainTrain_addTrain)
    LinearLayout ll_mainTrain_addTrain;

    @BindView(R.id.rl_main_info_message)
    RelativeLayout rl_main_info_message;

    @BindView(R.id.tv_main_message_spot)
    TextView tv_main_message_spot;

    @BindView(R.id.iv_main_info_scanning)
    ImageView iv_main_info_scanning;

    @BindView(R.id.ll_search)
    LinearLayout ll_search;

    @BindView(R.id.rl_sanning)
    RelativeLayout rl_sanning;

    @BindView(R.id.ll_train_date)
    LinearLayout lltrainDate;

    @BindView(R.id.ll_venue_date)
    LinearLayout llVenueDate;

    @BindView(R.id.ll_test_report)
    LinearLayout llTestReport;

    @BindView(R.id.iv_jianzhi)
    ImageView ivJianzhi;
    @BindView(R.id.tv_jianzhi_describe)
    TextView tvJianzhiDescribe;
    @BindView(R.id.rl_jianzhi)
    RelativeLayout rlJianzhi;
    @BindView(R.id.iv_zengji)
    ImageView ivZengji;
    @BindView(R.id.tv_zengji_describe)
    TextView tvZengjiDescribe;
    @BindView(R.id.rl_zengji)
    RelativeLayout rlZengji;
    @BindView(R.id.iv_suxing)
    ImageView ivSuxing;
    @BindView(R.id.tv_suxing_descibe)
    TextView tvSuxingDescibe;
    @BindView(R.id.rl_suxing)
    RelativeLayout rlSuxing;
    @BindView(R.id.iv_bg_hickey)
    ImageView ivBgHickey;
    @BindView(R.id.rl_train_hickey)
    RelativeLayout rlTrainHickey;
    @BindView(R.id.iv_bg_unarmed)
    ImageView ivBgUnarmed;
    @BindView(R.id.rl_train_hand)
    RelativeLayout rlTrainHand;
    @BindView(R.id.iv_bg_foot)
    ImageView ivBgFoot;
    @BindView(R.id.rl_train_run)
    RelativeLayout rlTrainRun;
    @BindView(R.id.iv_bg_hickey_house)
    ImageView ivBgHickeyHouse;
    @BindView(R.id.rl_hickey_house)
    RelativeLayout rlHickeyHouse;
    @BindView(R.id.rl_see_all_train)
    RelativeLayout rlSeeAllTrain;
    /**
     * Purpose tiles from module 1001. Stays null until the response arrives; indices 0, 1 and 2
     * back the rlJianzhi, rlZengji and rlSuxing tiles.
     */
    private List<SlimmingTabBean.DataBean> purData;
    /**
     * Training type tiles from module 1002. Indices 0 to 2 back rlTrainHickey, rlTrainHand and
     * rlTrainRun, and index 3 only supplies the image for rlHickeyHouse.
     */
    private List<SlimmingTabBean.DataBean> trainTypedata;
    /**
     * Rows shown by the adapter. loadMyTrainList clears and refills this list in place rather than
     * replacing it, and never puts more than three entries in it.
     */
    private ArrayList<TrainBean> myTrainLists = new ArrayList<>();
    /**
     * Last full course list response; the adapter only sees its first three entries.
     */
    private TrainMainListEntity myEntity;

    /**
     * Last calorie response; it is used only as the source of tv_mainTrain_consume's text.
     */
    private TrainRecordEntity trainRecordEntity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_maintrain, container, false);
        // Every @BindView field is null until this call.
        ButterKnife.bind(this, view);

        // The title bar belongs to the host activity, not to this layout, so it is found through
        // getActivity and hidden. onHiddenChanged hides it again when the fragment is shown.
        RelativeLayout rlTitle = (RelativeLayout) getActivity().findViewById(R.id.ll_title);
        rlTitle.setVisibility(View.GONE);
        return view;
    }

    @Override
    protected void initData() {
        // The scanner icon's background must be an AnimationDrawable; any other drawable makes
        // this cast throw ClassCastException.
        AnimationDrawable animationDrawable = (AnimationDrawable) iv_main_info_scanning.getBackground();
        animationDrawable.start();
        // The adapter receives the same list object that loadMyTrainList fills, and this fragment
        // as its long-press callback.
        myTrainListAdapter = new MainMyTrainListAdapter(mContext, myTrainLists, this);
        mlv_mainTrain_myTrain.setAdapter(myTrainListAdapter);
        // The tile lists are requested here and not in onResume, so returning to the screen does
        // not fetch them again.
        getTrainTypeData();
        getTrainPurpose();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The calorie total is requested on every resume, whatever the ADDTRAIN flag says.
        loadMyTrainInfo();
        // The red spot mirrors the stored MESSAGE_FLAG. Tapping the message entry writes the flag
        // as false, so the spot is gone on the next resume.
        if (readConfigBol("MESSAGE_FLAG")) {
            tv_main_message_spot.setVisibility(View.VISIBLE);
        } else {
            tv_main_message_spot.setVisibility(View.GONE);
        }
        // ADDTRAIN is read and then reset to false, so the course list reloads on only one resume
        // after the flag is raised. A logged-out user sees 0 calories instead.
        if (readConfigBol("ADDTRAIN")) {
            if (isLogin()) {
                loadMyTrainList();
            } else {
                tv_mainTrain_consume.setText("0");
            }
            writeConfig("ADDTRAIN", false);
        }

        // Page start and page end are paired across onResume and onPause with the same page name
        // string.
        MobclickAgent.onPageStart("elvalix.cc.fragment.MainTrainFragment");
        writeConfig("HEARTBEAT_F", "1");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("elvalix.cc.fragment.MainTrainFragment");
    }

    @Override
    protected void setListener() {
        // Only views registered here reach onClick, and each one needs a matching case there.
        ll_search.setOnClickListener(this);
        rl_main_info_message.setOnClickListener(this);
        tv_mainTrain_showAll.setOnClickListener(this);
        rl_mainTrain_all.setOnClickListener(this);
        tv_mainTrain_addTrain.setOnClickListener(this);
        ll_mainTrain_addTrain.setOnClickListener(this);
        rl_sanning.setOnClickListener(this);
        rlSeeAllTrain.setOnClickListener(this);
        rlJianzhi.setOnClickListener(this);
        rlZengji.setOnClickListener(this);
        rlSuxing.setOnClickListener(this);
        rlTrainHickey.setOnClickListener(this);
        rlTrainHand.setOnClickListener(this);
        rlTrainRun.setOnClickListener(this);
        rlHickeyHouse.setOnClickListener(this);
        lltrainDate.setOnClickListener(this);
        llVenueDate.setOnClickListener(this);
        llTestReport.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Tile cases check the list size before calling get. A tap before the tile data loads, or
        // when the server returned fewer entries, therefore does nothing.
        switch (v.getId()) {
            case R.id.rl_sanning://扫一扫
                Intent intent = new Intent(mContext, ScanningQRCodeActivity.class);
                // Request code 100 ties the scanner's result to the matching case in
                // onActivityResult.
                startActivityForResult(intent, 100);
                mContext.overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                break;
            case R.id.rl_main_info_message://消息
                // The flag is cleared before messages open, so the red spot is hidden on the next
                // resume or unhide.
                writeConfig("MESSAGE_FLAG", false);
                Intent mess = new Intent(mContext, MessageActivity.class);
                // Request code 200 has no case in onActivityResult, so the message screen's result
                // is not acted on.
                startActivityForResult(mess, 200);
                break;
            case R.id.ll_search://搜索
                forward(SearchActivity.class);
                break;
            case R.id.ll_train_date://今日运动
                startTrainDateActivity(0);
                break;
            case R.id.ll_venue_date://场馆预约
                // Venue booking and the test report both need a stored MOBILE value. A null or
                // empty value is refused with a toast before the login check in
                // startTrainDateActivity is reached.
                if (readConfigString("MOBILE") == null || readConfigString("MOBILE").equals("")) {
                    showToast("请去个人中心绑定手机号");
                } else {
                    startTrainDateActivity(1);
                }
                break;
            case R.id.ll_test_report://体检报告
                if (readConfigString("MOBILE") == null || readConfigString("MOBILE").equals("")) {
                    showToast("请去个人中心绑定手机号");
                } else {
                    startTrainDateActivity(2);
                }
                break;
            // Both add-course views share one case and open AddTrainActivity without checking
            // login.
            case R.id.tv_mainTrain_addTrain://添加课程
            case R.id.ll_mainTrain_addTrain:
                Intent addTrainIntent = new Intent(mContext, AddTrainActivity.class);
                startActivity(addTrainIntent);
                break;
            case R.id.tv_mainTrain_showAll://查看我的课程
                // A user who is not logged in is sent to the login screen instead of the course
                // list.
                if (isLogin()) {
                    forward(MyTrainListActivity.class);
                } else {
                    forward(LoginActivity.class);
                }
                break;
            case R.id.rl_jianzhi://减脂
                // Passes on the label and the id of purData entry 0; the size check guards against
                // a missing or short list.
                if (purData != null && purData.size() >= 1) {
                    startActivity("减脂", purData.get(0).getId());
                }
                break;
            case R.id.rl_zengji://增肌
                if (purData != null && purData.size() >= 2) {
                    startActivity("增肌", purData.get(1).getId());
                }
                break;
            case R.id.rl_suxing://塑形
                if (purData != null && purData.size() >= 3) {
                    startActivity("塑形", purData.get(2).getId());
                }
                break;
            case R.id.rl_train_hickey://器械训练
                if (trainTypedata != null && trainTypedata.size() >= 1) {
                    startActivity("器械训练", trainTypedata.get(0).getId());
                }
                break;
            case R.id.rl_train_hand://徒手训练
                if (trainTypedata != null && trainTypedata.size() >= 2) {
                    startActivity("徒手训练", trainTypedata.get(1).getId());
                }
                break;
            case R.id.rl_train_run://跑步训练
                if (trainTypedata != null && trainTypedata.size() >= 3) {
                    startActivity("跑步训练", trainTypedata.get(2).getId());
                }
                break;
            // Opens whatever trainTypedata holds, unlike the other training tiles.
            case R.id.rl_hickey_house://玩器宅
                forward(HickeyHomeActivity.class);
                break;
            case R.id.rl_see_all_train://查看全部课程
                Intent allIntent = new Intent(mContext, AddTrainActivity.class);
                startActivity(allIntent);
                break;
            default:
                break;
        }
    }

    /**
     * flag selects what TrainDateActivity shows: 0 comes from the daily sport entry, 1 from venue
     * booking and 2 from the test report. Logged-out users are sent to login instead.
     */
    private void startTrainDateActivity(int flag) {
        if (isLogin()) {
            Intent intent = new Intent(mContext, TrainDateActivity.class);
            intent.putExtra("flag", flag);
            startActivity(intent);
        } else {
            forward(LoginActivity.class);
        }
    }

    /**
     * Opens the course list for one tile, passing its display label and the server id from purData
     * or trainTypedata. It overloads startActivity by argument types, so the calls elsewhere that
     * take an Intent still reach the framework method.
     */
    public void startActivity(String name, String id) {
        Intent intent = new Intent(mContext, MianTrainListActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("id", id);
        startActivity(intent);
    }

    /**
     * Fetches the calorie total for the stored customer ID under module 10 and writes the response
     * into tv_mainTrain_consume.
     */
    private void loadMyTrainInfo() {
        MyHttpRequestVo vo = new MyHttpRequestVo();
        vo.url = "/api/train/trainRecord";
        vo.aClass = TrainRecordEntity.class;
        vo.params.add(new MyHttpRequestVo.Param("customerId", readConfigString("ID")));
        vo.params.add(new MyHttpRequestVo.Param("module", "10"));
        vo.cacheUrl = "train_info_a";
        // Errors are dropped, so whatever text tv_mainTrain_consume already holds stays on screen.
        getDataFromServerCache(1, vo, new OkHttpClientManager.ResultCallback() {

            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(Object response) {
                trainRecordEntity = (TrainRecordEntity) response;
                String caloriesCount = trainRecordEntity.data.caloriesCount;
                // caloriesCount must be a whole-number string; Integer.parseInt throws
                // NumberFormatException otherwise.
                int parseInt = Integer.parseInt(caloriesCount);
                // Values above 10000 are shown in units of ten thousand with one decimal and a w
                // suffix. For example, 12345 becomes 1.2345 and is shown as 1.2w, while exactly
                // 10000 still shows 10000.
                if (parseInt > 10000) {
                    double c = parseInt / 10000.0;
                    DecimalFormat df = new DecimalFormat("0.0");
                    String s = df.format(c);
                    tv_mainTrain_consume.setText(s+"w");
                } else {
                    tv_mainTrain_consume.setText(caloriesCount);
                }
            }
        });
    }

    /**
     * Fetches the user's own courses under module 10 and switches between the course block and the
     * add-course prompt.
     */
    private void loadMyTrainList() {
        MyHttpRequestVo vo = new MyHttpRequestVo();
        vo.url = "/api/v34/trainmine/list";
        vo.aClass = TrainMainListEntity.class;
        vo.params.add(new MyHttpRequestVo.Param("customerId", readConfigString("ID")));
        vo.params.add(new MyHttpRequestVo.Param("module", "10"));
        vo.cacheUrl = "mytrainmainlist_a";
        getDataFromServerCache(1, vo, new OkHttpClientManager.ResultCallback() {

            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(Object response) {
                myEntity = (TrainMainListEntity) response;
                // The list is cleared before the size check, so an empty or missing data list
                // leaves the adapter with no rows.
                myTrainLists.clear();
                if (myEntity.getData() != null && myEntity.getData().size() > 0) {
                    // Only the first three courses are shown. For example, five courses show
                    // entries 0 to 2 plus the divider and the show-all link, while three or fewer
                    // hide both.
                    if (myEntity.getData().size() > 3) {
                        myTrainLists.addAll(myEntity.getData().subList(0, 3));
                        tvLine.setVisibility(View.VISIBLE);
                        tv_mainTrain_showAll.setVisibility(View.VISIBLE);
                    } else {
                        myTrainLists.addAll(myEntity.getData());
                        tvLine.setVisibility(View.GONE);
                        tv_mainTrain_showAll.setVisibility(View.GONE);
                    }
                    // With courses present, the large add-course block gives way to the small add
                    // link; with none, the reverse happens.
                    ll_mainTrain_myTrain.setVisibility(View.VISIBLE);
                    ll_mainTrain_addTrain.setVisibility(View.GONE);
                    tv_mainTrain_addTrain.setVisibility(View.VISIBLE);
                } else {
                    ll_mainTrain_myTrain.setVisibility(View.GONE);
                    ll_mainTrain_addTrain.setVisibility(View.VISIBLE);
                    tv_mainTrain_addTrain.setVisibility(View.GONE);
                }
                // Runs on both branches, so the adapter always reflects the cleared or refilled
                // list.
                myTrainListAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Loads the three purpose tiles for module 1001 and fills each image and description from the
     * matching index.
     */
    private void getTrainPurpose() {
        MyHttpRequestVo vo = new MyHttpRequestVo();
        vo.params.add(new MyHttpRequestVo.Param("module", "1001"));
        vo.url = "/api/v46/trainrcmd/list";
        vo.aClass = SlimmingTabBean.class;
        vo.cacheUrl = "TRAIN_MAIN_1001";
        // Errors leave purData unchanged, so those tiles get no click action until a later
        // success.
        getDataFromServerCache(1, vo, new OkHttpClientManager.ResultCallback() {

            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(Object response) {
                SlimmingTabBean slimmingTabBean = (SlimmingTabBean) response;
                purData = slimmingTabBean.getData();
                // Reads indices 0 to 2. Each tile is filled only when the list holds its index.
                if (purData != null && purData.size() > 0) {
                    GlideUtils.loadImageWithUrl(mContext, purData.get(0).getFrontimages(), ivJianzhi);
                    tvJianzhiDescribe.setText(purData.get(0).getDescription());

                    if (purData.size() > 1) {
                        GlideUtils.loadImageWithUrl(mContext, purData.get(1).getFrontimages(), ivZengji);
                        tvZengjiDescribe.setText(purData.get(1).getDescription());
                    }

                    if (purData.size() > 2) {
                        GlideUtils.loadImageWithUrl(mContext, purData.get(2).getFrontimages(), ivSuxing);
                        tvSuxingDescibe.setText(purData.get(2).getDescription());
                    }

                }
            }
        });
    }

    /**
     * Loads the training type images for module 1002; unlike getTrainPurpose, it sets no
     * description text.
     */
    private void getTrainTypeData() {
        MyHttpRequestVo vo = new MyHttpRequestVo();
        vo.params.add(new MyHttpRequestVo.Param("module", "1002"));
        vo.url = "/api/v46/trainrcmd/list";
        vo.aClass = SlimmingTabBean.class;
        // Each tile request uses its own cacheUrl value, TRAIN_MAIN_ followed by its module
        // number.
        vo.cacheUrl = "TRAIN_MAIN_1002";
        getDataFromServerCache(1, vo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(Object response) {
                SlimmingTabBean slimmingTabBean = (SlimmingTabBean) response;
                trainTypedata = slimmingTabBean.getData();
                // Reads indices 0 to 3. Each image is loaded only when the list holds its index.
                if (trainTypedata != null && trainTypedata.size() > 0) {
                    GlideUtils.loadImageWithUrl(mContext, trainTypedata.get(0).getFrontimages(), ivBgHickey);
                    if (trainTypedata.size() > 1) {
                        GlideUtils.loadImageWithUrl(mContext, trainTypedata.get(1).getFrontimages(), ivBgUnarmed);
                    }
                    if (trainTypedata.size() > 2) {
                        GlideUtils.loadImageWithUrl(mContext, trainTypedata.get(2).getFrontimages(), ivBgFoot);
                    }
                    if (trainTypedata.size() > 3) {
                        GlideUtils.loadImageWithUrl(mContext, trainTypedata.get(3).getFrontimages(), ivBgHickeyHouse);
                    }
                }
            }
        });
    }

    /**
     * Quits one course on the server and, on success, removes the course's local download folder
     * and stored entry, then refreshes the list. trainBean is final so the callback can use it.
     */
    private void deleteTrain(final TrainBean trainBean) {
        MyHttpRequestVo vo = new MyHttpRequestVo();
        vo.url = "/api/trainmine/delete";
        vo.aClass = BaseEntity.class;
        vo.params.add(new MyHttpRequestVo.Param("customerId", mContext.readConfigString("ID")));
        vo.params.add(new MyHttpRequestVo.Param("itemId", trainBean.getId()));
        vo.params.add(new MyHttpRequestVo.Param("module", trainBean.getModule()));
        // This request goes through the host's getDataFromServer with no cacheUrl, unlike the
        // reads above.
        mContext.getDataFromServer(1, vo, new OkHttpClientManager.ResultCallback() {

            @Override
            public void onError(Request request, Exception e) {

            }


            @Override
            public void onResponse(Object response) {
                // A refused quit keeps the course and its downloads.
                if (((BaseEntity) response).getResult() != 1) {
                    return;
                }
                // The folder and the key come from the course id; for example, id 7 gives
                // DOWNLOAD_DIR plus train7 and the key train_7. The key is removed only when the
                // folder exists.
                String downloadDir = ConstantValue.DOWNLOAD_DIR + "train" + trainBean.getId();
                File file = new File(downloadDir);
                if (file.exists()) {
                    FileUtil.deleteDirectory(downloadDir);
                    mContext.removeString("train_" + trainBean.getId());
                }
                // The list reloads whether or not a folder was found, so the quit course leaves
                // the list.
                loadMyTrainList();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100, from the scanner, is handled; other codes fall through.
        switch (requestCode) {
            case 100://返回扫描结果
                // Any result code other than Macros.QR_RESULT_CODE, such as a cancelled scan, is
                // ignored.
                if (resultCode == Macros.QR_RESULT_CODE) {
                    if (data != null) {
                        String content = data.getStringExtra("QR_RESULT_CONTENT");
                        if (content.contains("http://") && content.contains("/dataCorl/userInfo")) {
                            if (!readConfigBol("ISLOGIN")) {
                                showToast("请登录后操作");
                            } else {
                                Intent intent = new Intent(mContext, LoadH5Activity.class);
                                intent.putExtra("url", content);
                                startActivity(intent);
                            }
                        } else {
                            // 商品二维码：从链接中取出商品 id
                            int idStart = content.indexOf("?id=");
                            int idEnd = content.lastIndexOf("&t=hosa");
                            if (content.contains("t=hosa") && idStart >= 0 && idStart + 4 <= idEnd) {
                                // The id lies between "?id=" and the last "&t=hosa". For example,
                                // "x.html?id=42&t=hosa" gives "42". Codes not in this layout are
                                // handled as other scanned text.
                                String id = content.substring(idStart + 4, idEnd);
                                // The loop only confirms that some &-separated part after html?
                                // contains id=, and the value sent is the id cut above. For
                                // example, id=42&t=hosa splits into id=42 and t=hosa; the first
                                // part matches, so goodsId is 42.
                                String substring = content.substring(content.indexOf("html?") + 5, content.length());
                                String[] s = substring.split("&");
                                for (int j = 0; j < s.length; j++) {
                                    if (s[j].contains("id=")) {
                                        String goodsId = id.replace("id=", "").trim();
                                        showLog(content);
                                        showLog(goodsId);
                                        Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
                                        intent.putExtra("goodsId", goodsId);
                                        startActivity(intent);
                                        break;
                                    }
                                }
                            } else {
                                // Any other scanned text is passed whole as the goods id.
                                Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
                                intent.putExtra("goodsId", content);
                                startActivity(intent);
                            }
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (readConfigBol("MESSAGE_FLAG")) {
                tv_main_message_spot.setVisibility(View.VISIBLE);
            } else {
                tv_main_message_spot.setVisibility(View.GONE);
            }
            RelativeLayout rlTitle = (RelativeLayout) getActivity().findViewById(R.id.ll_title);
            rlTitle.setVisibility(View.GONE);
        }
    }


    @Override
    public void onLongClick(final TrainBean trainBean) {
        Dialog dialog = new CustomDialog.Builder(mContext)
                .setTitle("温馨提示")
                .setMessage("是否退出该课程?")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The request starts before the dialog closes, and its result arrives
                        // later through deleteTrain's callback.
                        deleteTrain(trainBean);
                        dialog.cancel();
                    }
                })
                .setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.cancel();
                            }
                        })
                .create();
        dialog.show();
    }

}
