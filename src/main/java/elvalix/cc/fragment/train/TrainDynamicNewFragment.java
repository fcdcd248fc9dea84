/*
 * Shows a paged, pull-to-refresh list of dynamic entries for one train item, requested with
 * sorttype 0, and handles the list adapter's callbacks. initData reads the trainId argument, wires
 * the adapter over dynamicList and loads page 1. Pull-down restarts at page 1, while pull-up
 * advances pageNo, and each load replaces or extends dynamicList. Opening the detail or video
 * screen saves the row index under DynamicPosition in config, and onActivityResult reads it back
 * to patch that row's laud and comment counts.
 */
package elvalix.cc.fragment.train;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.squareup.okhttp.Request;
import com.umeng.socialize.media.UMImage;

import elvalix.cc.R;
import elvalix.cc.activity.PlayVideoActivity;
import elvalix.cc.activity.circle.circle.DynamicItemDetailActivity;
import elvalix.cc.adapter.DynamicListAdapter;
import elvalix.cc.callback.CircleDongTaiBack;
import elvalix.cc.entity.CircleCircleListBean;
import elvalix.cc.entity.DynamicEntity;
import elvalix.cc.entity.ShareDataEntity;
import elvalix.cc.fragment.BaseFragment;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;
import elvalix.cc.macro.Macros;
import elvalix.cc.utils.UMShareUtils;

import java.util.ArrayList;

public class TrainDynamicNewFragment extends BaseFragment implements CircleDongTaiBack {
    /**
     * The adapter is built over this list, and the shown code never reassigns it; it is cleared
     * and refilled in place before notifyDataSetChanged.
     */
    private ArrayList<DynamicEntity> dynamicList = new ArrayList<DynamicEntity>();
    private String trainId;
    /**
     * Sent unchanged as the pageSize parameter on every list request.
     */
    private String pageSize = "20";
    /**
     * 1-based page to request; a non-empty page 1 replaces the list, while any later page appends
     * to it.
     */
    private int pageNo = 1;
    /**
     * Sent empty for a fresh load; after a non-empty page 1 it holds the server's timestamp, which
     * later pages send back until a pull-down resets it.
     */
    private String timestamp = "";

    @BindView(R.id.ptrlv_train_dynamic_choice)
    PullToRefreshListView ptrlv_train_dynamic_choice;

    private DynamicListAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_train_dynamic, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData() {
        // getArguments must be non-null and carry trainId, which is sent as the itemid parameter.
        trainId = getArguments().getString("trainId");
        // BOTH enables the pull-down header and the pull-up footer, the two cases setListener
        // tells apart.
        ptrlv_train_dynamic_choice.setMode(PullToRefreshBase.Mode.BOTH);
        adapter = new DynamicListAdapter(mContext, dynamicList, this);
        ptrlv_train_dynamic_choice.setAdapter(adapter);

        // Inflated without a parent and hidden; once set as the empty view, the list controls its
        // visibility while the adapter has no rows.
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.fragment_circle_guan_zhu_empty, null);
        emptyView.setVisibility(View.GONE);
        ((ViewGroup) ptrlv_train_dynamic_choice.getParent()).addView(emptyView);
        ptrlv_train_dynamic_choice.setEmptyView(emptyView);
        loadTrainDynamicList();
    }

    @Override
    protected void setListener() {
        ptrlv_train_dynamic_choice.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down restarts at page 1 with an empty timestamp, so the response stores a
                // new timestamp and replaces the list.
                if (ptrlv_train_dynamic_choice.isHeaderShown()) {
                    pageNo = 1;
                    timestamp = "";
                    loadTrainDynamicList();
                } else if (ptrlv_train_dynamic_choice.isFooterShown()) {
                    // Rolled back on a network error; not rolled back on an empty page, so a later
                    // pull-up then requests the page after that.
                    pageNo += 1;
                    loadTrainDynamicList();
                }
            }
        });
    }

    @Override
    protected void rightTitleClick() {

    }

    /**
     * Requests page pageNo for trainId and merges the result into dynamicList. The callbacks read
     * pageNo and timestamp as they are when the response arrives. Example: page 1 returns 20 rows
     * and stores the timestamp; a pull-up then sends pageNo 2 with that timestamp, and its rows
     * are appended after the first 20.
     */
    private void loadTrainDynamicList() {
        showProgressDialog("");

        MyHttpRequestVo myRequestVo = new MyHttpRequestVo();
        myRequestVo.url = "/api/v36/dynamic/list";
        myRequestVo.aClass = CircleCircleListBean.class;
        myRequestVo.params.add(new MyHttpRequestVo.Param("pageSize", pageSize));
        myRequestVo.params.add(new MyHttpRequestVo.Param("pageNo", pageNo + ""));
        myRequestVo.params.add(new MyHttpRequestVo.Param("userid", readConfigString("ID")));
        myRequestVo.params.add(new MyHttpRequestVo.Param("itemid", trainId));
        myRequestVo.params.add(new MyHttpRequestVo.Param("type", "0"));
        myRequestVo.params.add(new MyHttpRequestVo.Param("sorttype", "0"));
        myRequestVo.params.add(new MyHttpRequestVo.Param("timestamp", timestamp));

        // In this mode onResponse casts the response to a String and parses the JSON with Gson
        // itself.
        getDataFromServer(2, myRequestVo, new OkHttpClientManager.ResultCallback() {

            @Override
            public void onError(Request request, Exception e) {
                // Undoes the pull-up increment so the next pull-up asks for the same page again;
                // page 1 is never decremented.
                if (pageNo > 1) {
                    pageNo -= 1;
                }
                closeProgressDialog();
                ptrlv_train_dynamic_choice.onRefreshComplete();
            }

            @Override
            public void onResponse(Object response) {
                Gson gson = new Gson();
                CircleCircleListBean entity = gson.fromJson((String) response, CircleCircleListBean.class);
                // The refresh indicator and the progress dialog are closed on every response,
                // before the result is checked.
                ptrlv_train_dynamic_choice.onRefreshComplete();
                closeProgressDialog();
                if (entity.getResult() == 1) {
                    if (entity.getData() != null && entity.getData().size() > 0) {
                        // Only a non-empty first page replaces the rows and the stored timestamp;
                        // an empty page 1 leaves the old rows in place.
                        if (pageNo == 1) {
                            timestamp = entity.getTimestamp();
                            if (dynamicList != null && dynamicList.size() > 0) {
                                dynamicList.clear();
                            }
                        }
                        dynamicList.addAll(entity.getData());
                        adapter.notifyDataSetChanged();
                    } else {
                        // An empty first page shows nothing; only an empty later page shows a
                        // toast.
                        if (pageNo != 1) {
                            showToast("没有更多");
                        }
                    }
                } else {
                    // A result other than 1 shows the server's message and leaves the list and
                    // pageNo as they were.
                    showToast(entity.getMessage());
                }
            }
        });
    }

    /**
     * Fetches share data for dynamicid and, when its result is "1", shares it with an image, the
     * title and the content. In this mode onResponse gets a ShareDataEntity directly and casts it.
     */
    @Override
    public void clickShare(final String dynamicid, final String logoPath, final String title, final String content) {
        final MyHttpRequestVo myRequestVo1 = new MyHttpRequestVo();
        myRequestVo1.params.add(new MyHttpRequestVo.Param("dynamicid", dynamicid));
        myRequestVo1.params.add(new MyHttpRequestVo.Param("module", "13"));
        myRequestVo1.aClass = ShareDataEntity.class;
        myRequestVo1.url = "/api/share/v36-动态详情" + "/" + dynamicid;
        getDataFromServer(1, myRequestVo1, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(Object response) {
                ShareDataEntity shareDataEntity = (ShareDataEntity) response;
                if (shareDataEntity.result.equals("1")) {
                    UMImage localImage;

                    if (!TextUtils.isEmpty(logoPath)) {
                        if (logoPath.contains("http://ws")) {
                            localImage = new UMImage(mContext, getThumbnail((logoPath)));
                        } else {
                            localImage = new UMImage(mContext, BitmapFactory.decodeResource(getResources(), R.drawable.logo));
                        }
                    } else {
                        localImage = new UMImage(mContext, BitmapFactory.decodeResource(getResources(), R.drawable.logo));
                    }

                    UMShareUtils.doShare(ptrlv_train_dynamic_choice, localImage, shareDataEntity.data, content, title, mContext, null);
                }
            }
        });
    }

    /**
     * Applies changes made on the detail or video screen to the row whose index was saved under
     * DynamicPosition. That index is checked against -1 and the current list size before use.
     * Example: a row with 4 lauds and 5 comments, given CircleZanResultKey 1 and
     * CircleCommentResultKey 2, ends up lauded with 5 lauds and 7 comments.
     */
    @Override
    public void onActivityResult(int requsetCode, int resultCode, Intent data) {
        super.onActivityResult(requsetCode, resultCode, data);
        switch (requsetCode) {
            case Macros.CircleRequestCode:
                if (resultCode == Macros.CircleResultCode) {
                    if (data != null) {
                        int position = readConfigInt("DynamicPosition");
                        if (position != -1 && position < dynamicList.size()) {
                            if(data.getIntExtra("CircleZanResultKey", 0) == 1){
                                dynamicList.get(position).setIslaud("1");
                                int lauds = dynamicList.get(position).getLauds();
                                dynamicList.get(position).setLauds(lauds + 1);
                            }
                            int comment = dynamicList.get(position).getComments();
                            // A missing comment extra defaults to 0, which leaves the count
                            // unchanged.
                            dynamicList.get(position).setComments(comment + data.getIntExtra("CircleCommentResultKey", 0));
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
                break;
        }
    }

    /**
     * Saves position in config so onActivityResult can find the row again, then opens the detail
     * screen for mData's entry. onActivityResult indexes dynamicList, so mData must hold the same
     * rows for the index to match.
     */
    @Override
    public void skipToCircleAppraiseActivity(ArrayList<DynamicEntity> mData, int position, String commentType) {
        writeConfig("DynamicPosition", position);
        Intent intent = new Intent(mContext, DynamicItemDetailActivity.class);
        intent.putExtra("data", mData.get(position));
        startActivityForResult(intent, Macros.CircleRequestCode);
    }
    /**
     * Marks the row lauded locally; unlike the detail-screen result, this path leaves the laud
     * count unchanged.
     */
    @Override
    public void clickZan(int position) {
        dynamicList.get(position).setIslaud("1");
        adapter.notifyDataSetChanged();
    }
    /**
     * Opens the row's first video only when it has at least one, under the same request code, so
     * onActivityResult handles its result the same way as the detail screen's.
     */
    @Override
    public void onVideoClick(int position) {
        if(dynamicList.get(position).getVideos().size()>0){
            writeConfig("DynamicPosition", position);
            Intent intent = new Intent(mContext, PlayVideoActivity.class);
            intent.putExtra("video_name", "");
            intent.putExtra("video_tag", 1);
            intent.putExtra("video_path", dynamicList.get(position).getVideos().get(0));
            intent.putExtra("itemId", dynamicList.get(position).getId());
            intent.putExtra("isNeed", true);
            startActivityForResult(intent, Macros.CircleRequestCode);
        }
    }
}
