/*
 * Shows one search result's courses, videos and users in three lists on a page of the host
 * SearchActivity's pager, and lets the user follow or unfollow listed users. onAttach takes the
 * result object and the pager from the host, and initData copies each non-empty result list into
 * the list behind its adapter or hides that section. Row taps open detail screens, and the three
 * "more" rows move the pager to another page. Follow-state changes from the network callbacks or
 * from a PersonHomePageActivity result update the row and are appended as "index-state" strings to
 * a JSON list saved under GUANZHU_POSITION, which setUserVisibleHint reads back whenever the page
 * becomes visible.
 */
package elvalix.cc.fragment.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.okhttp.Request;

import elvalix.cc.R;
import elvalix.cc.activity.LoginActivity;
import elvalix.cc.activity.SearchActivity;
import elvalix.cc.activity.circle.circle.PersonHomePageActivity;
import elvalix.cc.activity.slimming.SlimmingDetailActivity;
import elvalix.cc.activity.train.LeZaiDetailActivity;
import elvalix.cc.activity.train.TrainPlanActivity;
import elvalix.cc.adapter.SearchLessAdapter;
import elvalix.cc.adapter.SearchUserAdapter;
import elvalix.cc.adapter.SearchVideoAdapter;
import elvalix.cc.entity.Attention;
import elvalix.cc.entity.CancelGuanzhuBean;
import elvalix.cc.entity.SearchResultBean;
import elvalix.cc.fragment.BaseFragment;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;
import elvalix.cc.widget.MyListView;
import elvalix.cc.widget.lazyViewPager.LazyViewPager;

import java.util.ArrayList;
import java.util.List;

public class SearchAllFragment extends BaseFragment implements SearchUserAdapter.OnClickListener {


    @BindView(R.id.rl_less)
    RelativeLayout rl_less;
    @BindView(R.id.mlv_less)
    MyListView mlv_less;
    @BindView(R.id.rl_more_less)
    RelativeLayout rl_more_less;

    @BindView(R.id.rl_video)
    RelativeLayout rl_video;
    @BindView(R.id.mlv_video)
    MyListView mlv_video;
    @BindView(R.id.rl_more_video)
    RelativeLayout rl_more_video;

    @BindView(R.id.rl_user)
    RelativeLayout rl_user;
    @BindView(R.id.mlv_user)
    MyListView mlv_user;
    @BindView(R.id.rl_more_user)
    RelativeLayout rl_more_user;


    /**
     * Pager of the host activity; onClick moves it to another page.
     */
    private LazyViewPager vp;
    /**
     * Search result from the host activity; may be null, in which case initData hides all three
     * sections.
     */
    private SearchResultBean.DataBean data;
    private SearchLessAdapter searchLessAdapter;
    private SearchVideoAdapter searchVideoAdapter;
    private SearchUserAdapter searchUserAdapter;

    private Gson gson = new Gson();
    /**
     * Saved follow changes in order, each "index-state", e.g. "1-2" means user row 1 now has
     * isFavor 2.
     */
    private List<String> positionList;
    /**
     * Index of the user row last opened with startActivityForResult; stays -1 until a user row is
     * tapped.
     */
    private int POSITION = -1;

    /**
     * Adapter backing lists; addAll later copies element references, so changing a bean through
     * data also changes what the user adapter shows.
     */
    private List<SearchResultBean.DataBean.CourseListBean> courseListBeen = new ArrayList<>();
    private List<SearchResultBean.DataBean.VideoListBean> videoListBeen = new ArrayList<>();
    private List<SearchResultBean.DataBean.UserListBean> userListBeen = new ArrayList<>();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be SearchActivity; any other activity makes these casts throw
        // ClassCastException.
        vp = (LazyViewPager) ((SearchActivity) activity).getViewPager();
        data = (SearchResultBean.DataBean) ((SearchActivity) activity).getObj();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Replays saved follow changes each time the page becomes visible, so edits made while
        // another page was showing appear here too.
        if (getUserVisibleHint()) {
            if (readConfigString("GUANZHU_POSITION").length() == 0) {
            } else {
                // An empty stored string means nothing was saved yet and positionList is left as
                // it was.
                positionList = gson.fromJson(readConfigString("GUANZHU_POSITION"), new TypeToken<List<String>>() {
                }.getType());
                for (int i = 0; i < positionList.size(); i++) {
                    // The part before "-" is the row index and the part after it is the isFavor
                    // value.
                    String[] stateDataList = positionList.get(i).split("-");
                    // Only rows 0 to 2 that exist in the list are applied, and only after initData
                    // has created the adapter; entries run in saved order, so a later entry for
                    // the same row wins.
                    if (Integer.parseInt(stateDataList[0]) < 3 && Integer.parseInt(stateDataList[0]) < userListBeen.size() && searchUserAdapter != null) {
                        userListBeen.get(Integer.parseInt(stateDataList[0])).setIsFavor(Integer.parseInt(stateDataList[1]));
                        searchUserAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_searchall, container, false);
        // Fills the @BindView fields, so initData and setListener, which use them, must run after
        // this.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData() {
        // The trailing true goes to each adapter's constructor unchanged.
        searchVideoAdapter = new SearchVideoAdapter(mContext, videoListBeen, true);
        searchLessAdapter = new SearchLessAdapter(mContext, courseListBeen, true);
        searchUserAdapter = new SearchUserAdapter(mContext, userListBeen, true);
        mlv_less.setAdapter(searchLessAdapter);
        mlv_video.setAdapter(searchVideoAdapter);
        mlv_user.setAdapter(searchUserAdapter);
        // A missing or empty course list hides its header, list and "more" row together, so an
        // empty section never shows.
        if (data != null && data.getCourseList() != null && data.getCourseList().size() != 0) {
            courseListBeen.addAll(data.getCourseList());
            searchLessAdapter.notifyDataSetChanged();
        } else {
            rl_less.setVisibility(View.GONE);
            mlv_less.setVisibility(View.GONE);
            rl_more_less.setVisibility(View.GONE);
        }

        if (data != null && data.getVideoList() != null && data.getVideoList().size() != 0) {
            videoListBeen.addAll(data.getVideoList());
            searchVideoAdapter.notifyDataSetChanged();
        } else {
            rl_video.setVisibility(View.GONE);
            mlv_video.setVisibility(View.GONE);
            rl_more_video.setVisibility(View.GONE);
        }

        if (data != null && data.getUserList() != null && data.getUserList().size() != 0) {
            userListBeen.addAll(data.getUserList());
            searchUserAdapter.notifyDataSetChanged();
            // The row follow and unfollow callbacks are only set when there are users to show.
            searchUserAdapter.setOnClickListener(this);
        } else {
            rl_user.setVisibility(View.GONE);
            mlv_user.setVisibility(View.GONE);
            rl_more_user.setVisibility(View.GONE);
        }


    }

    @Override
    protected void setListener() {
        // These three rows are handled by this fragment's onClick, which switches the pager page.
        rl_more_less.setOnClickListener(this);
        rl_more_video.setOnClickListener(this);
        rl_more_user.setOnClickListener(this);
        mlv_less.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows are read from data rather than from the adapter list; both hold the same
                // items in the same order because initData adds them with addAll. Module "10"
                // opens TrainPlanActivity; any other module opens SlimmingDetailActivity with the
                // icon as well.
                if (data.getCourseList().get(position).getModule().equals("10")) {
                    Intent intent = new Intent(mContext, TrainPlanActivity.class);
                    intent.putExtra("trainId", data.getCourseList().get(position).getId() + "");
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, SlimmingDetailActivity.class);
                    intent.putExtra("id", data.getCourseList().get(position).getId() + "");
                    intent.putExtra("img", data.getCourseList().get(position).getIcon());
                    startActivity(intent);
                }
            }
        });

        mlv_video.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, LeZaiDetailActivity.class);
                intent.putExtra("id", data.getVideoList().get(position).getId() + "");
                startActivity(intent);
            }
        });
        mlv_user.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A user's home page opens only when logged in; otherwise the login screen opens
                // and POSITION is left unchanged.
                if (isLogin()) {
                    // Saved before launch so onActivityResult knows which row the returned state
                    // belongs to.
                    POSITION = position;
                    Intent intent = new Intent(mContext, PersonHomePageActivity.class);
                    intent.putExtra("id", data.getUserList().get(position).getId() + "");
                    startActivityForResult(intent, 300);
                } else {
                    forward(LoginActivity.class);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The parameter data here is the returned Intent, not the search result field; only
        // request 300 with result 200 is handled.
        if (requestCode == 300 && resultCode == 200) {
            // A missing STATE extra gives -1, which is stored as the row's isFavor.
            int result = data.getIntExtra("STATE", -1);
            userListBeen.get(POSITION).setIsFavor(result);
            searchUserAdapter.notifyDataSetChanged();

            // Starts a new list when nothing is saved; otherwise the change is appended to the
            // list read earlier, so the stored JSON grows by one entry per change.
            if (readConfigString("GUANZHU_POSITION").length() == 0) {
                positionList = new ArrayList<>();
            }
            positionList.add(POSITION + "-" + result);
            writeConfig("GUANZHU_POSITION", gson.toJson(positionList));
        }
    }

    @Override
    public void onClick(View v) {
        // Runs the base class handling first, then the pager switch for the three "more" rows.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rl_more_less:
                // Course "more" goes to page 1, video to page 2 and user to page 3.
                vp.setCurrentItem(1);
                break;
            case R.id.rl_more_video:
                vp.setCurrentItem(2);
                break;
            case R.id.rl_more_user:
                vp.setCurrentItem(3);
                break;

        }
    }


    /**
     * Sends a follow request for the user at position with the stored ID as fanId. On result 1
     * with non-empty data, the row's isFavor becomes 2 when isEash is true and 1 otherwise, and
     * the change is saved; any other result shows the server message.
     */
    @Override
    public void onGuanZhuClick(final int position) {
        if (!isLogin()) {
            forward(LoginActivity.class);
        } else {
            showProgressDialog("正在关注");
            MyHttpRequestVo requestVoCollection = new MyHttpRequestVo();
            ArrayList<MyHttpRequestVo.Param> params = new ArrayList<MyHttpRequestVo.Param>();
            MyHttpRequestVo.Param param = new MyHttpRequestVo.Param("fanId", readConfigString("ID"));
            params.add(param);
            MyHttpRequestVo.Param param1 = new MyHttpRequestVo.Param("userId", data.getUserList().get(position).getId() + "");
            params.add(param1);
            requestVoCollection.params = params;
            requestVoCollection.url = "/api/v43/concern/concern";
            requestVoCollection.aClass = Attention.class;
            getDataFromServer(1, requestVoCollection, new OkHttpClientManager.ResultCallback() {
                @Override
                public void onError(Request request, Exception e) {
                    // A failed request only closes the dialog; the row and the saved list stay
                    // unchanged.
                    closeProgressDialog();
                }

                @Override
                public void onResponse(Object entity) {
                    Attention attentionBean = (Attention) entity;
                    closeProgressDialog();
                    if (attentionBean.getResult() == 1) {
                        if (readConfigString("GUANZHU_POSITION").length() == 0) {
                            positionList = new ArrayList<>();
                        }
                        // Empty data leaves the row as it was and saves nothing, even though
                        // positionList may just have been reset.
                        if (attentionBean.getData() == null || attentionBean.getData().toString().length() == 0) {

                        } else {
                            if (attentionBean.getData().isEash()) {
                                // Changing the bean in data also changes the row, because
                                // userListBeen holds the same objects.
                                data.getUserList().get(position).setIsFavor(2);
                                searchUserAdapter.notifyDataSetChanged();
                                positionList.add(position + "-2");
                                writeConfig("GUANZHU_POSITION", gson.toJson(positionList));
                            } else {
                                data.getUserList().get(position).setIsFavor(1);
                                searchUserAdapter.notifyDataSetChanged();
                                positionList.add(position + "-1");
                                writeConfig("GUANZHU_POSITION", gson.toJson(positionList));
                            }
                        }
                    } else {
                        showToast(attentionBean.getMessage());
                    }
                }
            });
        }

    }

    /**
     * Sends an unfollow request with the same two parameters as follow, in the reverse order, and
     * on result 1 sets the row's isFavor to 0 and appends "position-0" to the saved list.
     */
    @Override
    public void onCancelGuanZhuClick(final int position) {
        if (!isLogin()) {
            forward(LoginActivity.class);
        } else {
            showProgressDialog("");
            MyHttpRequestVo requestVoCollection = new MyHttpRequestVo();
            ArrayList<MyHttpRequestVo.Param> params = new ArrayList<MyHttpRequestVo.Param>();
            MyHttpRequestVo.Param param = new MyHttpRequestVo.Param("userId", data.getUserList().get(position).getId() + "");
            params.add(param);
            MyHttpRequestVo.Param param1 = new MyHttpRequestVo.Param("fanId", readConfigString("ID"));
            params.add(param1);
            requestVoCollection.params = params;
            requestVoCollection.url = "/api/v43/concern/cancel";
            requestVoCollection.aClass = CancelGuanzhuBean.class;
            getDataFromServer(1, requestVoCollection, new OkHttpClientManager.ResultCallback() {
                @Override
                public void onError(Request request, Exception e) {
                    closeProgressDialog();
                }

                @Override
                public void onResponse(Object entity) {
                    CancelGuanzhuBean attentionBean = (CancelGuanzhuBean) entity;
                    closeProgressDialog();
                    if (attentionBean.getResult() == 1) {
                        if (readConfigString("GUANZHU_POSITION").length() == 0) {
                            positionList = new ArrayList<>();
                        }
                        // Setting isFavor back to 0 is saved like any other change, so a later
                        // replay in setUserVisibleHint restores it.
                        data.getUserList().get(position).setIsFavor(0);
                        searchUserAdapter.notifyDataSetChanged();
                        positionList.add(position + "-0");
                        writeConfig("GUANZHU_POSITION", gson.toJson(positionList));
                    } else {
                        // The dialog was already closed above, so this second call repeats that
                        // step before the message is shown.
                        closeProgressDialog();
                        showToast(attentionBean.getMessage());
                    }
                }
            });
        }
    }
}
