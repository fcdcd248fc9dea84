/*
 * Runs the venue search screen. Past search terms are kept in config under VENUE_HISTORY as one
 * comma-joined string and listed newest first without repeats. A term typed on the keyboard or
 * picked from that list is sent to the gym search endpoint. Each search first records the term,
 * refreshes the history list and hides the keyboard, then requests results. The reply either fills
 * the result list or shows a no-results message, and clearing the field brings the history back.
 * mSearchContent must be set before searchData runs.
 */
package elvalix.cc.offline.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;
import elvalix.cc.offline.activity.detail.VenueDetailActivity;
import elvalix.cc.offline.adapter.ClubVenueAdapter;
import elvalix.cc.offline.adapter.VenueHistoryAdapter;
import elvalix.cc.offline.entity.VenueListData;

import java.util.ArrayList;
import java.util.List;

/**
 * 场馆搜索页
 */
public class VenueSearchActivity extends BaseActivity {


    @BindView(R.id.et_search)
    EditText mSearchView;
    @BindView(R.id.history)
    RelativeLayout mHistoryLayout;
    @BindView(R.id.history_list)
    ListView mHistoryListView;
    @BindView(R.id.result_list)
    ListView mResultListView;
    @BindView(R.id.search_error)
    TextView mErrorView;


    /**
     * The keyboard and history handlers set this just before searchData. It is sent as the content
     * parameter and quoted in the no-results message.
     */
    private String mSearchContent;//搜索内容

    private VenueHistoryAdapter historyAdapter;
    private List<String> historyList;
    private ClubVenueAdapter searchAdapter;
    /**
     * Holds every recorded term in order, oldest first, joined by commas. Repeats stay in this
     * string and are only dropped when historyList is built from it.
     */
    private StringBuilder history;
    /**
     * The same list object backs searchAdapter, so results are swapped in with clear and addAll
     * rather than by assigning a new list.
     */
    private List<VenueListData.DataBean> venueListData = new ArrayList<>();

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_venue_search);
    }


    @Override
    protected void initData() {
        history = new StringBuilder();
        history.append(readConfigString("VENUE_HISTORY"));//获取历史纪录
        getHistoryList();
        View footView = getLayoutInflater().inflate(R.layout.layout_foot_cancel, null);
        historyAdapter = new VenueHistoryAdapter(this, historyList);
        //全部删除
        mHistoryListView.addFooterView(footView);
        mHistoryListView.setAdapter(historyAdapter);


        searchAdapter = new ClubVenueAdapter(mContext, venueListData);
        mResultListView.setAdapter(searchAdapter);


        footView.setOnClickListener(new onClearListener());//全部清除

    }

    /**
     * 读取历史数据（最新的在前，去重）
     */
    private void getHistoryList() {
        // Example: a stored string of a,b,a,c is walked from the end, giving c, a, b; the earlier
        // a is skipped because it is already listed.
        historyList = new ArrayList<>();
        if (history != null && !history.toString().equals("")) {
            String[] his = history.toString().split(",");
            int size = his.length;
            for (int i = size - 1; i >= 0; i--) {
                if (!historyList.contains(his[i])) {
                    historyList.add(his[i]);
                }
            }
        }
    }

    /**
     * 保存历史数据
     *
     * @param value
     */
    private void setHistoryData(String value) {
        // The comma only goes between terms, so an empty history gets no leading comma. A term
        // that itself contains a comma is later split into separate entries.
        if (history != null && !history.toString().equals("")) {
            history.append("," + value);
        } else {
            history.append(value);
        }
        writeConfig("VENUE_HISTORY", history.toString());
        //重建历史列表
        historyList.clear();
        String[] his = history.toString().split(",");
        int size = his.length;
        for (int i = size - 1; i >= 0; i--) {
            if (!historyList.contains(his[i])) {
                historyList.add(his[i]);
            }
        }
    }


    @Override
    protected void setListener() {
        /*输入框监听*/
        mSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only an empty or blank field switches back to history. Typing other text leaves
                // the results or the no-results message showing until a search runs.
                if (mSearchView.getText().toString().trim().equals("")) {
                    showHistoryView();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        /*软键盘搜索*/
        mSearchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME_NULL covers the Enter key and IME_ACTION_SEARCH covers the keyboard's search
                // button. The Enter key only searches when a KeyEvent comes with the action.
                if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (event != null || actionId == EditorInfo.IME_ACTION_SEARCH) {
                        // Whitespace-only input counts as empty and gets a toast instead of a
                        // search.
                        String text = v.getText().toString().trim();
                        if (!text.equals("")) {
                            mSearchContent = text;
                            searchData();
                        } else {
                            showToast("搜索内容不能为空");
                        }
                    }
                }
                // The soft search action is consumed so no Enter key follows; key events fall
                // through.
                return actionId == EditorInfo.IME_ACTION_SEARCH && event == null;
            }
        });

        /*点击历史记录搜索*/
        mHistoryListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped row's position indexes historyList. The search runs before setText,
                // and because the text set is non-empty the watcher does not switch back to
                // history. The cursor is then placed after the last character.
                mSearchContent = historyList.get(position);
                searchData();
                mSearchView.setText(mSearchContent);
                mSearchView.setSelection(mSearchContent.length());
            }
        });
        /*跳转详情页*/
        mResultListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent=new Intent(mContext, VenueDetailActivity.class);
                // venueListData is the list behind the result rows, so position picks the tapped
                // venue's id and flag.
                intent.putExtra("orgId",venueListData.get(position).getId());
                intent.putExtra("flag",venueListData.get(position).getFlag());
                startActivityForResult(intent,200);
            }
        });


    }


    /**
     * The term is stored and the history view refreshed first, so it is saved even if the request
     * later fails. The keyboard is hidden before the progress dialog appears.
     */
    private void searchData() {
        setHistoryData(mSearchContent);
        historyAdapter.notifyDataSetChanged();
        hintKeyBoard();

        getSearchData();

    }


    @Override
    public void onClick(View view) {
        super.onClick(view);

    }

    @OnClick(R.id.tv_cancel)
    public void onCancelClick(View view) {
        finish();
    }

    /*展示搜索数据*/
    private void showDataView() {
        mHistoryLayout.setVisibility(View.GONE);
        mResultListView.setVisibility(View.VISIBLE);
        mErrorView.setVisibility(View.GONE);
        // Called after venueListData has been replaced, so the adapter redraws with the new
        // results.
        searchAdapter.notifyDataSetChanged();
    }

    private void showHistoryView() {
        mHistoryLayout.setVisibility(View.VISIBLE);
        mResultListView.setVisibility(View.GONE);
        mErrorView.setVisibility(View.GONE);
    }

    /*搜索无数据*/
    private void showNoDataView() {
        mHistoryLayout.setVisibility(View.GONE);
        mResultListView.setVisibility(View.GONE);
        mErrorView.setVisibility(View.VISIBLE);
        mErrorView.setText(":-( 对不起，\n没有搜索到关于“" + mSearchContent + "”的任何结果");
    }

    /*清除全部数据*/
    class onClearListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // A fresh builder replaces the old one, so the next search starts a new history
            // without a leading comma. The stored value is emptied too, so the clearing persists
            // after a restart.
            history = new StringBuilder();
            historyList.clear();
            writeConfig("VENUE_HISTORY", "");//清除历史纪录
            historyAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 隐藏键盘
     */
    private void hintKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is only hidden when the input method is active and a focused view with a
        // window token exists; otherwise nothing happens.
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null)
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /*请求数据*/
    private void getSearchData(){
        // The dialog shown here is closed in both callbacks, on error as well as on a reply.
        showProgressDialog("");
        ArrayList<MyHttpRequestVo.Param> params = new ArrayList<>();
        params.add(new MyHttpRequestVo.Param("content",mSearchContent));
        MyHttpRequestVo requestVo = new MyHttpRequestVo();
        requestVo.url="/hosa/c/gym/searchGym";
        requestVo.params = params;
        requestVo.aClass = VenueListData.class;
        getDataFromYiYunServer(2, requestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                // A failed request only closes the dialog; whatever view and results were showing
                // stay as they were.
                closeProgressDialog();
            }

            @Override
            public void onResponse(Object response) {
                closeProgressDialog();
                // A null reply changes nothing. Otherwise the reply text is parsed with Gson. A
                // missing or empty data list shows the no-results view, and the old results stay
                // in venueListData but hidden.
                if (response != null) {
                    Gson gson=new Gson();
                    VenueListData venueSearchBean = gson.fromJson(response.toString(),VenueListData.class);
                    if (venueSearchBean != null && venueSearchBean.getData() != null && venueSearchBean.getData().size()>0) {
                        // Earlier results are dropped before the new ones are added, so each
                        // search replaces the list rather than extending it.
                        venueListData.clear();
                        venueListData.addAll(venueSearchBean.getData());
                        showDataView();
                    } else {
                        showNoDataView();
                    }
                }
            }
        });
    }
}
