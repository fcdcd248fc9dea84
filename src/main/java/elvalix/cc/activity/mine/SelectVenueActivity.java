/*
 * Shows a searchable list of venues and returns the one the user taps. loadData fetches the first
 * page from the server into two lists: data keeps the full result and lists holds what the adapter
 * shows. Typing in the search field rebuilds lists from data by name match. A tap returns the item
 * at that position of lists in an Intent with result code 200, while the cancel label closes
 * without setting a result.
 */
package elvalix.cc.activity.mine;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.squareup.okhttp.Request;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;
import elvalix.cc.offline.adapter.VenueListAdapter;
import elvalix.cc.offline.entity.ScreenVenueBean;

import java.io.Serializable;
import java.util.ArrayList;

public class SelectVenueActivity extends BaseActivity {
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.et_input)
    EditText et_input;
    @BindView(R.id.lv_venue)
    ListView lv_venue;

    /**
     * Same list object the adapter was built with; it is only changed in place, so
     * notifyDataSetChanged picks up the new contents.
     */
    private ArrayList<ScreenVenueBean.DataBean> lists;
    /**
     * Unfiltered copy of the last non-empty server result, the source every search starts from.
     */
    private ArrayList<ScreenVenueBean.DataBean> data;
    private VenueListAdapter adapter;

    /**
     * Both lists exist before initData runs, because the adapter is built there around lists.
     */
    public SelectVenueActivity() {
        lists = new ArrayList<>();
        data = new ArrayList<>();
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_select_venue);
    }

    @Override
    protected void initData() {
        adapter = new VenueListAdapter(mContext, lists);
        lv_venue.setAdapter(adapter);
        loadData();
    }

    private void loadData() {
        MyHttpRequestVo myHttpRequestVo = new MyHttpRequestVo();
        myHttpRequestVo.params.add(new MyHttpRequestVo.Param("pageNo","1"));
        myHttpRequestVo.url = "/hosa/c/gym/filter";
        myHttpRequestVo.aClass = ScreenVenueBean.class;
        getDataFromYiYunServer(1, myHttpRequestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                closeProgressDialog();
            }

            @Override
            public void onResponse(Object entity) {
                ScreenVenueBean venueBean= (ScreenVenueBean) entity;
                closeProgressDialog();
                // A null or empty response leaves both lists as they were, so any earlier result
                // stays on screen.
                if (venueBean != null && venueBean.getData() != null && venueBean.getData().size() != 0) {
                    lists.clear();
                    data.clear();
                    lists.addAll(venueBean.getData());
                    data.addAll(venueBean.getData());
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void setListener() {
        lv_venue.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // position indexes the filtered list the adapter shows, not data; the cast
                // requires DataBean to be Serializable or it throws ClassCastException.
                intent.putExtra("venue", (Serializable) lists.get(position));
                setResult(200, intent);
                finish();
            }
        });

        tv_cancel.setOnClickListener(this);

        et_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                lists.clear();
                // A blank or all-space query restores the full list.
                if (s.toString().trim().equals("")) {
                    lists.addAll(data);
                } else {
                    for (ScreenVenueBean.DataBean dataBean : data) {
                        // Case-sensitive substring match on the trimmed query, e.g. "Gym" matches
                        // "City Gym" but not "city gym".
                        if (dataBean.getOrgName().contains(s.toString().trim())) {
                            lists.add(dataBean);
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only the cancel label is handled here; other ids get only the base handling called
        // above.
        switch (v.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
        }
    }

}
