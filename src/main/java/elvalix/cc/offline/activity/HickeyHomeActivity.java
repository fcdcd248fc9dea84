/*
 * Shows a searchable list of instruments and, when one is picked, the training items for it.
 * initData hooks the adapters to the two ListViews and loads every instrument into a master list
 * and a visible copy. Each change to the search text rebuilds the visible copy from the master
 * list. Tapping an instrument loads its courses, and tapping a course opens the course detail
 * screen. The activity is passed to both adapters as their DataSizeObsever, and its two callbacks
 * choose whether the instrument list, the course list or the empty view is shown.
 */
package elvalix.cc.offline.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.squareup.okhttp.Request;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.adapter.HickeyCourseAdapter;
import elvalix.cc.adapter.HickeyHomeAdapter;
import elvalix.cc.callback.DataSizeObsever;
import elvalix.cc.entity.HickeyCourseDataBean;
import elvalix.cc.entity.HickeyHomeDataBean;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：点击器械进入的页面
 */
public class HickeyHomeActivity extends BaseActivity implements DataSizeObsever, AdapterView.OnItemClickListener {
    @BindView(R.id.et_search)
    EditText et_search;

    @BindView(R.id.lv_hickey)
    ListView lv_hickey;//显示器械
    @BindView(R.id.lv_course)
    ListView lv_course;//显示器械对应的动作

    @BindView(R.id.rl_noData)
    RelativeLayout rl_noData;

    private HickeyHomeAdapter hickeyHomeAdapter;
    private HickeyCourseAdapter hickeyCourseAdapter;

    /**
     * fatherHickeyList keeps the full set from the server and is never filtered. The search filter
     * always rebuilds hickeyList from it, so clearing the search can bring back every item.
     */
    private List<HickeyHomeDataBean.DataBean> fatherHickeyList = new ArrayList<>();//总的器械
    private List<HickeyHomeDataBean.DataBean> hickeyList = new ArrayList<>();
    private List<HickeyCourseDataBean.DataBean> hickeyCourseList = new ArrayList<>();

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_club_hickeyhome);
        setTitleBarView(null, R.drawable.ic_black_back, "器械库", null, null);
    }


    @Override
    protected void initData() {
        // The list fields are passed to the adapters and are only changed in place (clear/addAll),
        // never reassigned, before notifyDataSetChanged is called.
        hickeyHomeAdapter = new HickeyHomeAdapter(this, hickeyList, this);
        lv_hickey.setAdapter(hickeyHomeAdapter);

        hickeyCourseAdapter = new HickeyCourseAdapter(this, hickeyCourseList, this);
        lv_course.setAdapter(hickeyCourseAdapter);


        // The request runs after both adapters exist, because its callback calls
        // notifyDataSetChanged on hickeyHomeAdapter.
        getAllHickey();
    }

    @Override
    protected void setListener() {
        et_search.addTextChangedListener(textWatcher);
        // Both lists share this activity as their click listener, and onItemClick tells them apart
        // by the parent's view id.
        lv_hickey.setOnItemClickListener(this);
        lv_course.setOnItemClickListener(this);
    }


    @Override
    public void beDataCallBack(int type) {
        // Type 1 shows the instrument list and type 2 the course list; in both cases the empty
        // view is hidden, and any other value changes nothing.
        if (type == 1) {
            lv_course.setVisibility(View.GONE);
            rl_noData.setVisibility(View.GONE);
            lv_hickey.setVisibility(View.VISIBLE);
        }
        if (type == 2) {
            lv_hickey.setVisibility(View.GONE);
            rl_noData.setVisibility(View.GONE);
            lv_course.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void noDataCallBack() {
        // The empty view replaces both lists.
        lv_hickey.setVisibility(View.GONE);
        lv_course.setVisibility(View.GONE);
        rl_noData.setVisibility(View.VISIBLE);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.lv_hickey:
                // position indexes hickeyList, the filtered list the adapter shows, so the name
                // comes from the tapped row even while a search is active.
                getHickeyCourse(hickeyList.get(position).getName());//点击器械获取器械对应的动作
                setTitleBarView(null, R.drawable.ic_black_back, hickeyList.get(position).getName(), null, null);
                // The watcher is removed around setText so writing the instrument name into the
                // search box does not re-filter hickeyList.
                et_search.removeTextChangedListener(textWatcher);
                et_search.setText(hickeyList.get(position).getName());
                et_search.addTextChangedListener(textWatcher);
                break;
            case R.id.lv_course:
                Intent intent = new Intent(HickeyHomeActivity.this, HickeyCourseDetailActivity.class);
                // The detail screen gets the course id as the "courseId" extra.
                intent.putExtra("courseId", hickeyCourseList.get(position).getId());
                startActivity(intent);
                break;
        }
    }

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Each edit starts from fatherHickeyList. Blank or whitespace-only text restores every
            // item and the default title. Any other text keeps the names that contain the trimmed
            // text, case-sensitively; for example, " bell " keeps both "Dumbbell" and "Barbell",
            // while "Dumb" keeps only "Dumbbell".
            hickeyList.clear();
            if (s.toString().trim().equals("")) {
                hickeyList.addAll(fatherHickeyList);
                setTitleBarView(null, R.drawable.ic_black_back, "器械库", null, null);
            } else {
                for (HickeyHomeDataBean.DataBean m : fatherHickeyList) {
                    if (m.getName().contains(s.toString().trim()))
                        hickeyList.add(m);
                }
            }

            hickeyHomeAdapter.notifyDataSetChanged();
        }
    };

    /**
     * 功能：通过器械获取动作
     */
    private void getHickeyCourse(String name) {
        // The dialog is closed in both onError and onResponse.
        showProgressDialog("正在加载");
        MyHttpRequestVo requestVo = new MyHttpRequestVo();
        // The instrument name is sent as the "name" parameter.
        requestVo.params.add(new MyHttpRequestVo.Param("name", name));
        requestVo.url = "/api/v44/instrument/getTrainItemByInstrName";
        requestVo.aClass = HickeyCourseDataBean.class;
        getDataFromServer(1, requestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                closeProgressDialog();
            }

            @Override
            public void onResponse(Object entity) {
                closeProgressDialog();
                HickeyCourseDataBean bean = (HickeyCourseDataBean) entity;

                // A null response leaves the previous courses on screen.
                if (bean == null || bean.getData() == null) //防止空指针
                    return;

                // A valid response replaces the old courses rather than adding to them.
                hickeyCourseList.clear();
                hickeyCourseList.addAll(bean.getData());
                hickeyCourseAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 功能：获取所有的器械
     */
    private void getAllHickey() {
        showProgressDialog("正在加载");
        MyHttpRequestVo requestVo = new MyHttpRequestVo();
        requestVo.url = "/api/v44/instrument/getAllInstrument";
        requestVo.aClass = HickeyHomeDataBean.class;
        // The same error and response handling is used as in getHickeyCourse.
        getDataFromServerCache(1, requestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                closeProgressDialog();
            }

            @Override
            public void onResponse(Object entity) {
                closeProgressDialog();
                HickeyHomeDataBean bean = (HickeyHomeDataBean) entity;

                // A null or empty result returns without touching either list, so the screen keeps
                // whatever it showed before.
                if (bean == null || bean.getData() == null || bean.getData().size() <= 0)
                    return;

                // Both lists receive the same items, so before any search the visible list matches
                // the full set.
                fatherHickeyList.addAll(bean.getData());
                hickeyList.addAll(bean.getData());
                hickeyHomeAdapter.notifyDataSetChanged();

            }
        });
    }
}
