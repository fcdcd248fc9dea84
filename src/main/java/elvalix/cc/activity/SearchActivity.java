/*
 * Runs the search screen. It shows server hot words and locally stored past queries as tappable
 * chips, and it starts a search from the keyboard's search action or from a chip tap. initData
 * reads the ISSTATE extra, requests hot words, and restores history from the SEARCH_HISTORY config
 * string, which holds a JSON list. getSearchResult posts the query. A response with any results
 * hides the suggestion panels, rebuilds the four result pages and appends a new query to history.
 * Emptying the search box brings the suggestions back. The radio buttons and the pager update each
 * other in both directions. Public getters expose the pager, the input text and the last stored
 * response.
 */
package elvalix.cc.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.okhttp.Request;

import elvalix.cc.R;
import elvalix.cc.adapter.SearchViewPagerAdapter;
import elvalix.cc.entity.HotWordBean;
import elvalix.cc.entity.SearchResultBean;
import elvalix.cc.fragment.search.SearchAllFragment;
import elvalix.cc.fragment.search.SearchLessFragment;
import elvalix.cc.fragment.search.SearchUserFragment;
import elvalix.cc.fragment.search.SearchVideoFragment;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;
import elvalix.cc.widget.lazyViewPager.LazyViewPager;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity{
    @BindView(R.id.ed_search)
    EditText ed_search;  //搜索
    @BindView(R.id.iv_close)
    RelativeLayout iv_close; //清楚搜索内容
    @BindView(R.id.tv_quxiao)
    TextView tv_quxiao; //取消
    @BindView(R.id.fle_history)
    FlexboxLayout fle_history; //历史记录
    @BindView(R.id.rl_history)
    RelativeLayout rl_history;
    @BindView(R.id.iv_clear_history)
    ImageView iv_clear_history; //清楚历史
    @BindView(R.id.tv_hot)
    TextView tv_hot; //热门搜索
    @BindView(R.id.fle_hot)
    FlexboxLayout fle_hot; //热门搜索
    @BindView(R.id.rg_tab)
    RadioGroup rg_tab;
    @BindView(R.id.rb_all)
    RadioButton rb_all;
    @BindView(R.id.rb_less)
    RadioButton rb_less;
    @BindView(R.id.rb_video)
    RadioButton rb_video;
    @BindView(R.id.rb_user)
    RadioButton rb_user;
    @BindView(R.id.xian_showdetail)
    View xian_showdetail;
    @BindView(R.id.vp_showdetail)
    LazyViewPager vp_showdetail;
    @BindView(R.id.ll_gen)
    LinearLayout ll_gen;

    /**
     * Result pages in pager order: all, less, video, user. The radio-button handlers and
     * onPageSelected rely on this order through indices 0 to 3.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Stays null until stored history is loaded in initData or a successful search creates a new
     * list.
     */
    private List<String> historyList;
    private SearchViewPagerAdapter mViewPagerAdapter;
    /**
     * The last response that reached onResponse; the list getters at the end dereference it
     * directly.
     */
    private SearchResultBean searchResultBean;
    private Gson gson = new Gson();
    /**
     * ISSAME records whether the current query already exists in history. ISSTATE comes from the
     * intent and selects page 1 instead of page 0 when results are shown.
     */
    private boolean ISSAME = false, ISSTATE = false;


    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_search);
    }

    @Override
    protected void initData() {
        // Defaults to false when the intent carries no such extra.
        ISSTATE = getIntent().getBooleanExtra("ISSTATE", false);
        getSearchHot();
        // History chips are drawn only when the stored string is non-empty.
        if(readConfigString("SEARCH_HISTORY").length()!=0){
            rl_history.setVisibility(View.VISIBLE);
            fle_history.setVisibility(View.VISIBLE);
            // The TypeToken carries the List<String> element type, which Gson cannot get from a
            // plain class literal.
            historyList = gson.fromJson(readConfigString("SEARCH_HISTORY"),
                    new TypeToken<List<String>>() {
                    }.getType());
            addHistoryView(historyList,fle_history);
        }
    }

    @Override
    protected void setListener() {
        // The activity itself handles these clicks; onClick dispatches on the view id.
        tv_quxiao.setOnClickListener(this);
        iv_close.setOnClickListener(this);
        rb_all.setOnClickListener(this);
        rb_video.setOnClickListener(this);
        rb_less.setOnClickListener(this);
        rb_user.setOnClickListener(this);
        iv_clear_history.setOnClickListener(this);
        ed_search.addTextChangedListener(mTextWatcher);
        vp_showdetail.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
            @Override
            public void onPageSelected(int position) {
                // Each case sets all four buttons explicitly, so a swipe leaves the matching tab
                // as the only checked one.
                switch (position){
                    case 0:
                        rb_all.setChecked(true);
                        rb_user.setChecked(false);
                        rb_less.setChecked(false);
                        rb_video.setChecked(false);
                        break;
                    case 1:
                        rb_all.setChecked(false);
                        rb_user.setChecked(false);
                        rb_less.setChecked(true);
                        rb_video.setChecked(false);
                        break;
                    case 2:
                        rb_all.setChecked(false);
                        rb_user.setChecked(false);
                        rb_less.setChecked(false);
                        rb_video.setChecked(true);
                        break;
                    case 3:
                        rb_all.setChecked(false);
                        rb_user.setChecked(true);
                        rb_less.setChecked(false);
                        rb_video.setChecked(false);
                        break;
                    default:
                        break;
                }
            }
            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        ed_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                /*
                * 判断是否是搜索键
                */
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if(ed_search.getText().toString().length()!=0&&ed_search.getText().toString()!=null){
                        // GUANZHU_POSITION is reset to an empty string before every search, here
                        // and in both chip click handlers.
                        writeConfig("GUANZHU_POSITION","");
                        getSearchResult(ed_search.getText().toString().trim());
                    }else{
                        showToast("搜索不能为空呦");
                    }
                }
                return false;
            }
        });


    }

    @Override
    public void onClick(View v) {
        // The base activity's click handling runs before the id dispatch below.
        super.onClick(v);
        switch (v.getId()){
            case R.id.tv_quxiao:
                finish();
                break;
            case R.id.iv_close:
                // Setting empty text fires the watcher's empty branch, which hides the results and
                // shows the hot and history panels again.
                ed_search.setText("");
                ed_search.setHint("查找用户、课程、视频");
                iv_close.setVisibility(View.GONE);
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                // Hides the soft keyboard tied to the search box's window.
                imm.hideSoftInputFromWindow(ed_search.getWindowToken(), 0);
                break;
            case R.id.iv_clear_history:
                // Both the stored string and the in-memory list are emptied, so the next
                // successful search takes the branch that starts a fresh list.
                removeString("SEARCH_HISTORY");
                historyList.clear();
                rl_history.setVisibility(View.GONE);
                fle_history.setVisibility(View.GONE);
                break;
            case R.id.rb_all:
                // The pager change then fires onPageSelected, which sets the checked states.
                vp_showdetail.setCurrentItem(0);
                break;
            case R.id.rb_less:
                vp_showdetail.setCurrentItem(1);
                break;
            case R.id.rb_video:
                vp_showdetail.setCurrentItem(2);
                break;
            case R.id.rb_user:
                vp_showdetail.setCurrentItem(3);
                break;
            default:
                break;
       }
    }

    TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Typing only reveals the clear button; the results stay visible until the box is
            // empty.
            if(s.length()!=0){
                iv_close.setVisibility(View.VISIBLE);
            }else{
                iv_close.setVisibility(View.GONE);
                tv_hot.setVisibility(View.VISIBLE);
                fle_hot.setVisibility(View.VISIBLE);
                rg_tab.setVisibility(View.GONE);
                xian_showdetail.setVisibility(View.GONE);
                vp_showdetail.setVisibility(View.GONE);
                ll_gen.setBackgroundColor(getResources().getColor(R.color.white));
                // Chips are redrawn only when the in-memory list has entries. Old chips are
                // removed first so they do not appear twice. For example, after a search for
                // "abc", emptying the box shows "abc" as the last chip.
                if(historyList!=null&&historyList.size()!=0){
                    rl_history.setVisibility(View.VISIBLE);
                    fle_history.setVisibility(View.VISIBLE);
                    if(readConfigString("SEARCH_HISTORY").length()!=0){
                        if (fle_history!=null){
                            fle_history.removeAllViews();
                        }
                        historyList = gson.fromJson(readConfigString("SEARCH_HISTORY"),
                                new TypeToken<List<String>>() {
                                }.getType());
                        addHistoryView(historyList,fle_history);
                    }
                }
                // Resets the duplicate flag so the next search starts its own duplicate check.
                ISSAME = false;
            }
        }
        @Override
        public void afterTextChanged(Editable s) {

        }
    };



    /**
     * Appends one bordered TextView chip per entry, in list order, each with 10-pixel margins.
     * Existing children are not removed, so callers clear the layout before they redraw it.
     * Tapping a chip puts its text in the box and searches for it.
     */
    private void addHistoryView(List<String> list,FlexboxLayout flexboxLayout){
        for(int i=0;i<list.size();i++){
            final TextView tv = new TextView(this);
            tv.setTextSize(12);
            tv.setBackgroundResource(R.drawable.text_view_border);
            tv.setTextColor(getResources().getColor(R.color.title_text_color));
            tv.setText(list.get(i));
            FlexboxLayout.LayoutParams layoutParam = new FlexboxLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParam.setMargins(10, 10, 10, 10);
            tv.setLayoutParams(layoutParam);
            flexboxLayout.addView(tv);
            flexboxLayout.invalidate();

            // tv is final so the anonymous listener can read the chip's own text.
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    writeConfig("GUANZHU_POSITION","");
                    ed_search.setText(tv.getText().toString());
                    getSearchResult(tv.getText().toString().trim());
                }
            });
        }
    }

    /**
     * Builds chips the same way as addHistoryView, but the label comes from each hot word's
     * getContent.
     */
    private void addHotView(List<HotWordBean.DataBean> list,FlexboxLayout flexboxLayout){
        for(int i=0;i<list.size();i++){
            final TextView tv = new TextView(this);
            tv.setTextSize(12);
            tv.setBackgroundResource(R.drawable.text_view_border);
            tv.setTextColor(getResources().getColor(R.color.title_text_color));
            tv.setText(list.get(i).getContent());
            FlexboxLayout.LayoutParams layoutParam = new FlexboxLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParam.setMargins(10, 10, 10, 10);
            tv.setLayoutParams(layoutParam);
            flexboxLayout.addView(tv);
            flexboxLayout.invalidate();
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    writeConfig("GUANZHU_POSITION","");
                    ed_search.setText(tv.getText().toString());
                    getSearchResult(tv.getText().toString().trim());
                }
            });
        }
    }

    /**
     * Fragments from an earlier search are removed from the FragmentManager, and the removal is
     * executed at once. Only then does the new adapter go in, so no stale pages stay attached. An
     * offscreen limit of 3 keeps all four pages alive around the current one.
     */
    private void initSearchResultView(){
        if (fragments.size() != 0) {
            FragmentManager fm = getSupportFragmentManager();
            if (fragments.size() > 0) {
                FragmentTransaction ft = fm.beginTransaction();
                for (Fragment f : fragments) {
                   ft.remove(f);
                }
                ft.commit();
                fm.executePendingTransactions();
            }
            fragments.clear();
        }
        fragments.add(new SearchAllFragment());
        fragments.add(new SearchLessFragment());
        fragments.add(new SearchVideoFragment());
        fragments.add(new SearchUserFragment());
        mViewPagerAdapter = new SearchViewPagerAdapter(getSupportFragmentManager(), fragments);
        vp_showdetail.setAdapter(mViewPagerAdapter);
        vp_showdetail.setOffscreenPageLimit(3);
        // ISSTATE opens the results on the less page at index 1; otherwise they open on the all
        // page at index 0.
        if(ISSTATE){
            vp_showdetail.setCurrentItem(1);
        }else{
            vp_showdetail.setCurrentItem(0);
        }
    }

    /**
     * Asks for page 1 with 10 items of type 0, using the stored ID config value as customerid. The
     * view switches to results only when the response contains at least one user, course or video.
     */
    private void getSearchResult(final String searchContent){
        showProgressDialog("");
        MyHttpRequestVo requestVo = new MyHttpRequestVo();
        requestVo.params.add(new MyHttpRequestVo.Param("type", "0"));
        requestVo.params.add(new MyHttpRequestVo.Param("name", searchContent));
        requestVo.params.add(new MyHttpRequestVo.Param("pageNo", "1"));
        requestVo.params.add(new MyHttpRequestVo.Param("pageSize", "10"));
        requestVo.params.add(new MyHttpRequestVo.Param("customerid", readConfigString("ID")));
        requestVo.url = "/api/v43/search/content";
        requestVo.aClass = SearchResultBean.class;
        getDataFromServer(1,requestVo,new OkHttpClientManager.ResultCallback(){
            @Override
            public void onError(Request request, Exception e) {
                closeProgressDialog();
            }
            @Override
            public void onResponse(Object result){
                // The cast matches requestVo.aClass set above.
                searchResultBean = (SearchResultBean)result;
                closeProgressDialog();
                // When all three lists are empty, only a toast appears and the current panels stay
                // as they were.
                if(searchResultBean.getData().getUserList().size()==0&&searchResultBean.getData().getCourseList().size()==0
                        &&searchResultBean.getData().getVideoList().size()==0){
                    showToast("没有查询到信息呦");
                }else{
                    rl_history.setVisibility(View.GONE);
                    fle_history.setVisibility(View.GONE);
                    tv_hot.setVisibility(View.GONE);
                    fle_hot.setVisibility(View.GONE);
                    rg_tab.setVisibility(View.VISIBLE);
                    xian_showdetail.setVisibility(View.VISIBLE);
                    vp_showdetail.setVisibility(View.VISIBLE);
                    ll_gen.setBackgroundColor(getResources().getColor(R.color.moren));
                    // searchResultBean is assigned before the pages are rebuilt, so the getters
                    // below return the new response.
                    initSearchResultView();
                    ISSAME = false;
                    // With no stored string, a new list is started. Otherwise an exact-match scan
                    // runs. For example, with history ["a","b"], the query "b" sets ISSAME and
                    // nothing is written, while "c" saves ["a","b","c"].
                    if(readConfigString("SEARCH_HISTORY").length()==0){
                        historyList = new ArrayList<String>();
                    }else{
                        for(int i=0;i<historyList.size();i++){
                            if(searchContent.equals(historyList.get(i))){
                                ISSAME = true;
                            }
                        }
                    }
                    if(!ISSAME){
                        historyList.add(searchContent);
                        writeConfig("SEARCH_HISTORY",gson.toJson(historyList));
                    }
                }
            }
        });
    }

    private void getSearchHot(){
        // The dialog is closed in both callbacks, whether the request fails or succeeds.
        showProgressDialog("");
        MyHttpRequestVo requestVo = new MyHttpRequestVo();
        requestVo.params.add(new MyHttpRequestVo.Param("module","0"));
        requestVo.params.add(new MyHttpRequestVo.Param("pageNo","1"));
        requestVo.params.add(new MyHttpRequestVo.Param("pageSize","10"));
        requestVo.url = "/api/v41/hotsearch/searwrod";
        requestVo.aClass = HotWordBean.class;
        getDataFromServer(1,requestVo,new OkHttpClientManager.ResultCallback(){
            @Override
            public void onError(Request request, Exception e) {
                closeProgressDialog();
            }
            @Override
            public void onResponse(Object result){
                HotWordBean hotWordBean = (HotWordBean)result;
                closeProgressDialog();
                // The hot panel stays hidden when data is null or empty.
                if(hotWordBean.getData()!=null&&hotWordBean.getData().size()!=0){
                    tv_hot.setVisibility(View.VISIBLE);
                    fle_hot.setVisibility(View.VISIBLE);
                    addHotView(hotWordBean.getData(),fle_hot);
                }
            }
        });
    }

    public ViewPager getViewPager(){
        return vp_showdetail;
    }

    /**
     * Returns null until a search response has been stored.
     */
    public Object getObj(){
        if (searchResultBean!=null) {
            return searchResultBean.getData();
        }
        return null;
    }

    /**
     * Returns the raw text, untrimmed, unlike the query that getSearchResult receives.
     */
    public String getContent(){
        return ed_search.getText().toString();
    }

    /**
     * Call only after a search response has been stored; these three getters read searchResultBean
     * without a null check.
     */
    public List<SearchResultBean.DataBean.CourseListBean> getCourseList(){
        return searchResultBean.getData().getCourseList();
    }

    public List<SearchResultBean.DataBean.VideoListBean> getVideoList(){
        return searchResultBean.getData().getVideoList();
    }

    public List<SearchResultBean.DataBean.UserListBean> getUserList(){
        return searchResultBean.getData().getUserList();
    }


}
