/*
 * Shows a paged list of dynamic posts, filtered by a topic name from the fragment arguments when
 * one is given, and patches items when the detail or video screen returns. initData wires the
 * adapter to the shared dynamicList and loads page 1. Swipe-to-refresh resets pageNo and timestamp
 * before reloading, and scrolling to the end bumps pageNo and appends. The response handler clears
 * the list only for page 1 and stores the server timestamp then, so later pages are requested with
 * that timestamp. Detail and video taps save the tapped position in config, and onActivityResult
 * reads it back to update that item's like and comment counts.
 */
package elvalix.cc.fragment.circle;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.umeng.socialize.media.UMImage;

import elvalix.cc.R;
import elvalix.cc.activity.PlayVideoActivity;
import elvalix.cc.activity.circle.circle.DynamicItemDetailActivity;
import elvalix.cc.adapter.DynamicListRecyclerViewAdapter;
import elvalix.cc.callback.CircleDongTaiBack;
import elvalix.cc.callback.EndLessOnScrollListener;
import elvalix.cc.entity.CircleCircleListBean;
import elvalix.cc.entity.DynamicEntity;
import elvalix.cc.entity.ShareDataEntity;
import elvalix.cc.fragment.BaseFragment;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;
import elvalix.cc.macro.Macros;
import elvalix.cc.utils.UMShareUtils;

import java.util.ArrayList;

public class CircleTopicChoiceFragment extends BaseFragment implements CircleDongTaiBack
{

    @BindView(R.id.layout_swipe_refresh)
    SwipeRefreshLayout layout_swipe_refresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * The adapter holds this same list object, so it is changed in place with clear and addAll and
     * never reassigned; a new list would leave the adapter showing the old one.
     */
    private ArrayList<DynamicEntity> dynamicList = new ArrayList<>();
    private DynamicListRecyclerViewAdapter adapter;
    private LinearLayoutManager layoutManager;
    private String pageSize = "10";
    /**
     * pageNo decides whether a response replaces the list (1) or appends to it (anything higher).
     */
    private int pageNo = 1;
    /**
     * Empty until a page-1 response arrives; each request sends it as the timestamp parameter.
     */
    private String timestamp = "";
    private String topicName;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_train_dynamic_topic, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData()
    {
        // The fragment needs an arguments bundle here; if the topicName key is missing, the value
        // is null and the request below simply omits the topicname filter.
        topicName = getArguments().getString("topicName");
        layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        // Passing this as the callback routes the adapter's share, like, detail and video taps to
        // the CircleDongTaiBack methods below.
        adapter = new DynamicListRecyclerViewAdapter(mContext, dynamicList, this);
        recyclerView.setAdapter(adapter);
        loadTrainDynamicList();
    }

    @Override
    protected void setListener()
    {
        layout_swipe_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                // Clearing timestamp first means the page-1 request goes out without the old
                // value, and its response stores a fresh one.
                timestamp = "";
                pageNo = 1;
                loadTrainDynamicList();
            }
        });

        recyclerView.addOnScrollListener(new EndLessOnScrollListener(layoutManager)
        {
            @Override
            public void onLoadMore(int currentPage)
            {
                // pageNo advances before the request, so it asks for the next page; the listener's
                // currentPage argument is not used.
                pageNo++;
                loadTrainDynamicList();
            }
        });
    }

    @Override
    protected void rightTitleClick()
    {

    }

    private void loadTrainDynamicList()
    {
        MyHttpRequestVo requestVo = new MyHttpRequestVo();
        requestVo.params.add(new MyHttpRequestVo.Param("pageNo", pageNo + ""));
        requestVo.params.add(new MyHttpRequestVo.Param("pageSize", pageSize));
        if (!TextUtils.isEmpty(topicName))
        {
            requestVo.params.add(new MyHttpRequestVo.Param("topicname", topicName));
        }
        requestVo.params.add(new MyHttpRequestVo.Param("userid", readConfigString("ID")));
        requestVo.params.add(new MyHttpRequestVo.Param("type", "0"));
        requestVo.params.add(new MyHttpRequestVo.Param("sorttype", "2"));
        requestVo.params.add(new MyHttpRequestVo.Param("timestamp", timestamp));
        requestVo.url = "/api/v36/dynamic/list";
        requestVo.aClass = CircleCircleListBean.class;

        // This callback gets the body as a String and parses it with Gson itself, unlike
        // clickShare, which receives an already typed entity.
        getDataFromServer(2, requestVo, new OkHttpClientManager.ResultCallback()
        {
            @Override
            public void onError(Request request, Exception e)
            {
                layout_swipe_refresh.setRefreshing(false);
            }

            @Override
            public void onResponse(Object response)
            {
                Gson gson = new Gson();
                CircleCircleListBean circleCircleListBean = gson.fromJson((String) response, CircleCircleListBean.class);
                // The refresh spinner stops on every response, whatever its result code.
                layout_swipe_refresh.setRefreshing(false);
                if (circleCircleListBean.getResult() == 1)
                {
                    // A successful but empty page leaves the list unchanged, though the adapter is
                    // still notified.
                    if (circleCircleListBean.getData() != null && circleCircleListBean.getData().size() > 0)
                    {
                        // Example: a refresh returns 10 items, so pageNo is 1, the timestamp is
                        // kept, the list is cleared and gets 10 items; the next scroll-end makes
                        // pageNo 2 and appends 10 more, for 20.
                        if (pageNo == 1)
                        {
                            timestamp = circleCircleListBean.getTimestamp();
                            if (dynamicList != null && dynamicList.size() > 0)
                            {
                                dynamicList.clear();
                            }
                        }
                        dynamicList.addAll(circleCircleListBean.getData());
                    }
                    adapter.notifyDataSetChanged();
                }
                else
                {
                    // Any result other than 1 only shows the server's message; the list is left as
                    // it was.
                    showToast(circleCircleListBean.getMessage());
                }
            }
        });
    }

    @Override
    public void clickShare(String id, String path, String name, String content)
    {
        MyHttpRequestVo requestVo = new MyHttpRequestVo();
        requestVo.params.add(new MyHttpRequestVo.Param("dynamicid", id));
        requestVo.params.add(new MyHttpRequestVo.Param("module", "13"));

        requestVo.aClass = ShareDataEntity.class;
        requestVo.url = "/api/share/v36-\u52a8\u6001\u8be6\u60c5/" + id;
        getDataFromServer(1, requestVo, new OkHttpClientManager.ResultCallback()
        {
            @Override
            public void onError(Request request, Exception e)
            {

            }

            @Override
            public void onResponse(Object response)
            {
                final ShareDataEntity entity = (ShareDataEntity) response;
                // The result is compared as the string "1" here, while the list response compares
                // an int.
                if (entity.result.equals("1"))
                {
                    UMImage image;
                    if (!TextUtils.isEmpty(path))
                    {
                        if (path.contains("http://ws"))
                        {
                            image = new UMImage(mContext, getThumbnail(path));
                        }
                        else
                        {
                            image = new UMImage(mContext, BitmapFactory.decodeResource(getResources(), R.drawable.logo));
                        }
                    }
                    else
                    {
                        image = new UMImage(mContext, BitmapFactory.decodeResource(getResources(), R.drawable.logo));
                    }
                    // entity.data from the share response is handed on together with the post's
                    // content and name; a failed request or a result other than "1" shares
                    // nothing.
                    UMShareUtils.doShare(layout_swipe_refresh, image, entity.data, content, name, mContext, null);
                }
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode)
        {
            case Macros.CircleRequestCode:
                if (resultCode == Macros.CircleResultCode)
                {
                    if (data != null)
                    {
                        // The position was saved by skipToCircleAppraiseActivity or onVideoClick;
                        // the bounds check skips the update if the list has since shrunk, for
                        // example after a refresh.
                        int position = readConfigInt("DynamicPosition");
                        if (position != -1 && position < dynamicList.size())
                        {
                            // A like flag of 1 marks the item liked and adds one to its count,
                            // e.g. lauds 5 becomes 6.
                            if (data.getIntExtra("CircleZanResultKey", 0) == 1)
                            {
                                dynamicList.get(position).setIslaud("1");
                                int lauds = dynamicList.get(position).getLauds();
                                dynamicList.get(position).setLauds(lauds + 1);
                            }
                            int comment = dynamicList.get(position).getComments();
                            // The returned comment delta is added to the existing count, e.g. 3
                            // plus an extra of 2 gives 5; a missing extra adds 0.
                            dynamicList.get(position).setComments((data.getIntExtra("CircleCommentResultKey", 0) + comment));
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void skipToCircleAppraiseActivity(ArrayList<DynamicEntity> mData, int position, String islaud)
    {
        // Saved so onActivityResult knows which item to patch when the detail screen returns.
        writeConfig("DynamicPosition", position);
        Intent appraise = new Intent(mContext, DynamicItemDetailActivity.class);
        appraise.putExtra("data", mData.get(position));
        startActivityForResult(appraise, Macros.CircleRequestCode);
    }

    @Override
    public void clickZan(int position)
    {
        // Only the liked flag changes here; the like count is not incremented.
        dynamicList.get(position).setIslaud("1");
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onVideoClick(int position)
    {
        // Only items with at least one video open the player, which is given the first video; the
        // saved position makes its result go through onActivityResult like the detail screen.
        if (dynamicList.get(position).getVideos().size() > 0)
        {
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
