/*
 * Course search screen with a history of past queries stored in config under VENUE_HISTORY as one
 * comma-separated string. The history list shows that string newest first with duplicates removed.
 * Keyboard search and history taps both go through searchData, which records the term, refreshes
 * the history list, hides the keyboard and requests matching courses. The response fills
 * venueListData and swaps the history layout for either the result list or a no-result message.
 * Tapping a result opens the group or camp detail page by course type.
 */
package elvalix.cc.offline.activity;

import android.content.Intent;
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
import elvalix.cc.offline.activity.detail.TrainingCampDetailActivity;
import elvalix.cc.offline.activity.detail.TrainingGroupDetailActivity;
import elvalix.cc.offline.adapter.ClubCourseAdapter;
import elvalix.cc.offline.adapter.CourceHistoryAdapter;
import elvalix.cc.offline.entity.CourseListData;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索页
 */
public class CourseSearchActivity extends BaseActivity {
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
     * Raw stored history; each search appends to it, repeats included, and only historyList
     * removes duplicates.
     */
    private StringBuilder history;
    /**
     * After initData the history adapter holds this same list object, so later updates clear and
     * refill it instead of assigning a new list.
     */
    private List<String> historyList;
    private String mSearchContent;
    private CourceHistoryAdapter historyAdapter;
    private ClubCourseAdapter searchAdapter;
    /**
     * Shared with searchAdapter and indexed by position in the result click handler; responses
     * refill this same list.
     */
    private List<CourseListData.DataBean> venueListData = new ArrayList<>();

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_course_search);
    }

    @Override
    protected void initData() {
        history = new StringBuilder();
        history.append(readConfigString("VENUE_HISTORY"));
        // Must run before the history adapter is built, because it creates the historyList the
        // adapter receives.
        getHistoryList();
        View footView = getLayoutInflater().inflate(R.layout.layout_foot_cancel, null);
        historyAdapter = new CourceHistoryAdapter(this, historyList);
        // The footer is added before setAdapter, which older Android versions require for footer
        // views; it acts as the clear-history button.
        mHistoryListView.addFooterView(footView);
        mHistoryListView.setAdapter(historyAdapter);
        searchAdapter = new ClubCourseAdapter(mContext, venueListData);
        mResultListView.setAdapter(searchAdapter);
        footView.setOnClickListener(new onClearListener());
    }

    /**
     * 获取搜索记录
     */
    private void getHistoryList() {
        historyList = new ArrayList<>();
        // An empty store leaves the list empty instead of yielding one blank entry.
        if (history != null && !history.toString().equals("")) {
            String[] his = history.toString().split(",");
            int size = his.length;
            // Walking from the end puts the newest first and keeps each term once: "yoga,run,yoga"
            // gives [yoga, run].
            for (int i = size - 1; i >= 0; i--) {
                if (!historyList.contains(his[i])) {
                    historyList.add(his[i]);
                }
            }
        }
    }

    /**
     * 设置搜索记录
     */
    private void setHistoryData(String value) {
        if (history != null && !history.toString().equals("")) {
            // A comma goes in only when there is earlier content, so the string never starts with
            // one; a term that itself contains a comma comes back as separate entries.
            history.append("," + value);
        } else {
            history.append(value);
        }
        // 数据保存至配置文件中
        writeConfig("VENUE_HISTORY", history.toString());
        // Rebuilt in place because the adapter holds this list; the same walk as getHistoryList
        // moves a repeated term to the top.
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
        mSearchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A search action, or an enter action that carries a key event, triggers a search.
                // The soft search action is consumed so no Enter key follows; key events fall
                // through.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (actionId == EditorInfo.IME_NULL && event != null)) {
                    // Trimming makes a query of only spaces count as empty, which shows a toast
                    // and sends no request.
                    String text = v.getText().toString().trim();
                    if (!text.equals("")) {
                        mSearchContent = text;
                        searchData();
                    } else {
                        showToast("搜索内容不能为空");
                    }
                }
                return actionId == EditorInfo.IME_ACTION_SEARCH && event == null;
            }
        });
        mHistoryListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reusing searchData records the tapped term again, so it moves to the top of the
                // history.
                mSearchContent = historyList.get(position);
                searchData();
                // The text is set after the search only to fill the box; setText does not fire the
                // editor action, so no second search runs.
                mSearchView.setText(mSearchContent);
            }
        });

        mResultListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Course type "1" opens the group detail page; any other value, null included,
                // opens the camp detail page.
                String _type = venueListData.get(position).getCourseType();
                Intent intent;
                if ("1".equals(_type)) {
                    intent = new Intent(mContext, TrainingGroupDetailActivity.class);
                } else {
                    intent = new Intent(mContext, TrainingCampDetailActivity.class);
                }
                intent.putExtra("courseId", venueListData.get(position).getCourseId());
                // Date and coach start time travel as one extra joined by "*", e.g. date D and
                // time T become "D*T".
                intent.putExtra("courseDate", venueListData.get(position).getCourseDate() + "*" + venueListData.get(position).getCoachStartTime());
                intent.putExtra("courseName", venueListData.get(position).getCourseName());
                intent.putExtra("flag", venueListData.get(position).getFlag() + "");
                intent.putExtra("storeId", venueListData.get(position).getGymId());
                intent.putExtra("IS_BASIC_GROUP_COURSE",true);
                startActivityForResult(intent, 200);

            }
        });
    }

    private void searchData() {
        // The term is saved before the request, so it stays in the history even when the search
        // fails.
        setHistoryData(mSearchContent);
        historyAdapter.notifyDataSetChanged();
        hintKeyBoard();
        getSearchData();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @OnClick(R.id.tv_cancel)
    public void onCancelClick(View view) {
        finish();
    }

    /**
     * 显示数据
     */
    private void showDataView() {
        mHistoryLayout.setVisibility(View.GONE);
        mResultListView.setVisibility(View.VISIBLE);
        mErrorView.setVisibility(View.GONE);
        searchAdapter.notifyDataSetChanged();
    }

    /**
     * 没有数据时的视图显示
     */
    private void showNoDataView() {
        mHistoryLayout.setVisibility(View.GONE);
        mResultListView.setVisibility(View.GONE);
        mErrorView.setVisibility(View.VISIBLE);
        mErrorView.setText(":-( 对不起，\n没有搜索到关于“" + mSearchContent + "”的任何结果");
    }

    /**
     * 隐藏键盘
     */
    private void hintKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        // getCurrentFocus is null when nothing has focus, and the window token may be null, so
        // both are checked before hiding the keyboard.
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    private void getSearchData() {
        // Both callbacks close this dialog, so it is dismissed whether the request succeeds or
        // fails.
        showProgressDialog("");
        ArrayList<MyHttpRequestVo.Param> pairs = new ArrayList<>();
        pairs.add(new MyHttpRequestVo.Param("content", mSearchContent));
        // The user id comes from the stored "ID" config value.
        pairs.add(new MyHttpRequestVo.Param("elvalixUserId", readConfigString("ID")));
        MyHttpRequestVo myHttpRequestVo = new MyHttpRequestVo();
        myHttpRequestVo.url = "/hosa/c/gym/searchCourse";
        myHttpRequestVo.params = pairs;
        myHttpRequestVo.aClass = CourseListData.class;
        getDataFromYiYunServer(2, myHttpRequestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                closeProgressDialog();
            }

            @Override
            public void onResponse(Object entity) {
                closeProgressDialog();
                // A null entity only closes the dialog and leaves the screen as it was.
                if (entity != null) {
                    // The entity is parsed again from its string form with Gson instead of being
                    // cast.
                    CourseListData venueSearchBean = new Gson().fromJson(entity.toString(), CourseListData.class);
                    // A missing or empty data list shows the no-result message with the query,
                    // while the previous results stay in venueListData behind a hidden list.
                    if (venueSearchBean != null && venueSearchBean.getData() != null && venueSearchBean.getData().size() > 0) {
                        // Clearing and adding keeps the same list object that searchAdapter holds,
                        // so showDataView's notify shows the new rows.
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

    /**
     * 清除历史记录监听事件
     */
    class onClearListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Clears memory, the shown list (in place, for the adapter) and the stored value, so
            // the next launch also reads an empty history.
            history = new StringBuilder();
            historyList.clear();
            writeConfig("VENUE_HISTORY", "");
            historyAdapter.notifyDataSetChanged();
        }
    }

}
