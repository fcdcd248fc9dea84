/*
 * Shows user search results for SearchActivity's query and lets the user follow or unfollow each
 * result. The user list and query come from the activity in onAttach, and the adapter displays
 * that list and calls back into onGuanZhuClick and onCancelGuanZhuClick. Follow changes made here,
 * or reported back from a profile screen, are appended to the "GUANZHU_POSITION" config entry as a
 * JSON list of "index-state" strings. setUserVisibleHint replays that list onto userList whenever
 * the fragment becomes visible. Paging works as in the course search, with ten rows per page and
 * pull-up for the next one.
 */
package elvalix.cc.fragment.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.squareup.okhttp.Request;

import elvalix.cc.R;
import elvalix.cc.activity.LoginActivity;
import elvalix.cc.activity.SearchActivity;
import elvalix.cc.activity.circle.circle.PersonHomePageActivity;
import elvalix.cc.adapter.SearchUserAdapter;
import elvalix.cc.entity.Attention;
import elvalix.cc.entity.CancelGuanzhuBean;
import elvalix.cc.entity.SearchResultBean;
import elvalix.cc.fragment.BaseFragment;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索人
 */
public class SearchUserFragment extends BaseFragment implements SearchUserAdapter.OnClickListener {

    @BindView(R.id.mlv_search_userdetail)
    PullToRefreshListView mlv_search_userdetail;
    private List<SearchResultBean.DataBean.UserListBean> userList;
    private SearchUserAdapter searchUserAdapter;
    /**
     * In-memory copy of the "index-state" entries. It is replaced by the stored list on each
     * visible replay and recreated empty when the stored string is empty before a new entry is
     * added.
     */
    private List<String> positionList = new ArrayList<>();
    private Gson gson = new Gson();
    /**
     * 1-based number of the last page requested.
     */
    private int pageNo = 1;
    private String content;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        userList = ((SearchActivity) activity).getUserList();
        content = ((SearchActivity) activity).getContent();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            // An empty stored string means no recorded changes, so the list keeps the states it
            // was loaded with.
            if (readConfigString("GUANZHU_POSITION").length() != 0) {
                //更换数据源
                positionList = gson.fromJson(readConfigString("GUANZHU_POSITION"), new TypeToken<List<String>>() {
                }.getType());
                // Entries are applied in stored order, so a later entry for the same index wins:
                // ["3-1","3-0"] leaves user 3 with state 0.
                for (int i = 0; i < positionList.size(); i++) {
                    String[] stateDataList = positionList.get(i).split("-");
                    // Indexes beyond the current userList are skipped. Both parts must parse as
                    // integers; otherwise it throws.
                    int index = Integer.parseInt(stateDataList[0]);
                    if (index >= 0 && index < userList.size()) {
                        userList.get(index).setIsFavor(Integer.parseInt(stateDataList[1]));
                    }
                    // The adapter is notified once per entry, so initData must have created it
                    // before the fragment becomes visible with stored entries.
                    searchUserAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_searchuser,
                container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData() {
        mlv_search_userdetail.setEmptyView(LayoutInflater.from(mContext).inflate(R.layout.fragment_circle_guan_zhu_empty, null));
        mlv_search_userdetail.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        searchUserAdapter = new SearchUserAdapter(mContext, userList, false);
        mlv_search_userdetail.setAdapter(searchUserAdapter);

    }

    @Override
    protected void setListener() {
        // Routes the adapter's follow and unfollow buttons to onGuanZhuClick and
        // onCancelGuanZhuClick on this fragment.
        searchUserAdapter.setOnClickListener(this);
        mlv_search_userdetail.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //判断是否登录
                if (isLogin()) {
                    // Saved so onActivityResult knows which row the profile screen reported on;
                    // position - 1 maps list position 1 to userList index 0.
                    POSITION = position - 1;
                    Intent intent;
                    intent = new Intent(mContext, PersonHomePageActivity.class);
                    intent.putExtra("id", "" + userList.get(POSITION).getId());
                    // Request code 200 is the one matched in onActivityResult.
                    startActivityForResult(intent, 200);
                } else
                    forward(LoginActivity.class);
            }
        });
        mlv_search_userdetail.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Reloads all loaded rows as page 1 of size pageNo * 10; for example, 20 rows
                // after two pages.
                getSearchResult(1, pageNo * 10);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                pageNo++;
                getSearchResult(pageNo, 10);
            }
        });
    }

    /**
     * Index into userList of the last row opened. It is -1 until a row is tapped, and
     * onActivityResult reads it, so a tap must have set it first.
     */
    private int POSITION = -1;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 200:
                // Only a result code of 200 carries a follow state; any other result leaves the
                // list untouched.
                if (resultCode == 200) {
                    //根据带回数据刷新页面
                    int STATE = data.getIntExtra("STATE", -1);
                    // STATE is -1 when the extra is absent and is applied to the row as it is.
                    userList.get(POSITION).setIsFavor(STATE);
                    searchUserAdapter.notifyDataSetChanged();
                    // If the stored entry is empty, the in-memory list starts over, so older
                    // entries are not written back. Otherwise the new entry is appended to what
                    // was last loaded or added.
                    if (readConfigString("GUANZHU_POSITION").length() == 0) {
                        positionList = new ArrayList<>();
                    }
                    // Example: row 4 returning state 2 stores "4-2", which the next visible replay
                    // applies to userList index 4.
                    positionList.add(POSITION + "-" + STATE);
                    writeConfig("GUANZHU_POSITION", gson.toJson(positionList));
                }
                break;
        }
    }

    /**
     * Same paging rules as the course search; type "3" selects this fragment's kind of search, and
     * the final pageNo parameter shadows the field.
     */
    private void getSearchResult(final int pageNo, int pageSize) {
        showProgressDialog("");
        MyHttpRequestVo requestVo = new MyHttpRequestVo();
        requestVo.params.add(new MyHttpRequestVo.Param("type", "3"));
        requestVo.params.add(new MyHttpRequestVo.Param("name", content));
        requestVo.params.add(new MyHttpRequestVo.Param("pageNo", pageNo + ""));
        requestVo.params.add(new MyHttpRequestVo.Param("pageSize", pageSize + ""));
        requestVo.params.add(new MyHttpRequestVo.Param("customerid", readConfigString("ID")));
        requestVo.url = "/api/v43/search/content";
        requestVo.aClass = SearchResultBean.class;
        getDataFromServer(1, requestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(com.squareup.okhttp.Request request, Exception e) {
                closeProgressDialog();
                mlv_search_userdetail.onRefreshComplete();
                if (pageNo > 1) {
                    // Rolls the pull-up increment back, so a failed page is requested again on the
                    // next pull-up.
                    SearchUserFragment.this.pageNo = pageNo - 1;
                }
            }

            @Override
            public void onResponse(Object entity) {
                SearchResultBean searchResultBean = (SearchResultBean) entity;
                closeProgressDialog();
                mlv_search_userdetail.onRefreshComplete();
                if (pageNo == 1) {
                    userList.clear();
                    searchUserAdapter.notifyDataSetChanged();
                }
                if (searchResultBean.getData().getUserList() == null || searchResultBean.getData().getUserList().size() == 0) {
                    showToast("暂无更多");
                } else {
                    // The "刷新完成" toast appears only for a non-empty page-1 reply; the list was
                    // cleared just above, so its size is zero here.
                    if (pageNo == 1) {
                        if (userList.size() == 0) {
                            showToast("刷新完成");
                        }
                    }
                    userList.addAll(searchResultBean.getData().getUserList());
                    searchUserAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onGuanZhuClick(final int position) {
        if (!isLogin()) {
            forward(LoginActivity.class);
        } else {
            // Follows the tapped user (userId) as the stored "ID" user (fanId); position is used
            // directly as the userList index.
            showProgressDialog("正在关注");
            MyHttpRequestVo requestVoCollection = new MyHttpRequestVo();
            ArrayList<MyHttpRequestVo.Param> params = new ArrayList<>();
            params.add(new MyHttpRequestVo.Param("fanId", readConfigString("ID")));
            params.add(new MyHttpRequestVo.Param("userId", userList.get(position).getId() + ""));
            requestVoCollection.params = params;
            requestVoCollection.url = "/api/v43/concern/concern";
            requestVoCollection.aClass = Attention.class;
            getDataFromServer(1, requestVoCollection, new OkHttpClientManager.ResultCallback() {
                @Override
                public void onError(Request request, Exception e) {
                    closeProgressDialog();
                }

                @Override
                public void onResponse(Object entity) {
                    Attention attentionBean = (Attention) entity;
                    closeProgressDialog();
                    if (attentionBean.getResult() == 1) {
                        // Same reset as in onActivityResult: an emptied stored entry means the new
                        // entry starts a fresh list.
                        if (readConfigString("GUANZHU_POSITION").length() == 0) {
                            positionList = new ArrayList<>();
                        }
                        // A null data object, or one whose string form is empty, leaves the row
                        // and the stored list unchanged even when result is 1.
                        if (attentionBean.getData() != null && attentionBean.getData().toString().length() != 0) {
                            // isEash() selects state 2, otherwise state 1. Either way the row is
                            // redrawn and "position-state" is appended and saved for the next
                            // replay.
                            if (attentionBean.getData().isEash()) {
                                userList.get(position).setIsFavor(2);
                                searchUserAdapter.notifyDataSetChanged();
                                positionList.add(position + "-2");
                                writeConfig("GUANZHU_POSITION", gson.toJson(positionList));
                            } else {
                                userList.get(position).setIsFavor(1);
                                searchUserAdapter.notifyDataSetChanged();
                                positionList.add(position + "-1");
                                writeConfig("GUANZHU_POSITION", gson.toJson(positionList));
                            }
                        }
                    } else {
                        // Any result other than 1 shows the server's message and changes nothing
                        // else.
                        showToast(attentionBean.getMessage());
                    }
                }
            });
        }
    }

    @Override
    public void onCancelGuanZhuClick(final int position) {
        if (!isLogin()) {
            forward(LoginActivity.class);
        } else {
            // Unfollow uses the same two ids on the cancel endpoint.
            showProgressDialog("");
            MyHttpRequestVo requestVoCollection = new MyHttpRequestVo();
            ArrayList<MyHttpRequestVo.Param> params = new ArrayList<>();
            params.add(new MyHttpRequestVo.Param("userId", userList.get(position).getId() + ""));
            params.add(new MyHttpRequestVo.Param("fanId", readConfigString("ID")));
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
                        // On success the row goes to state 0, and "position-0" is saved so a later
                        // replay also shows it unfollowed.
                        userList.get(position).setIsFavor(0);
                        searchUserAdapter.notifyDataSetChanged();
                        positionList.add(position + "-0");
                        writeConfig("GUANZHU_POSITION", gson.toJson(positionList));
                    } else {
                        closeProgressDialog();
                        showToast(attentionBean.getMessage());
                    }
                }
            });
        }
    }

}
