/*
 * Loads the current user's membership rights for the club flag stored in config and shows them in
 * a list, falling back to a no-card layout. initData attaches an empty adapter and sets
 * rlNoBindCard as the list's empty view before requesting data. The callback then hands the rows
 * to the adapter and also sets the no-card layout's visibility directly.
 */
package elvalix.cc.offline.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.squareup.okhttp.Request;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.adapter.MemberQuanYiAdapter;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;
import elvalix.cc.offline.entity.QuanYiListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员权益
 */
public class MemberQuanYiActivity extends BaseActivity {
    @BindView(R.id.lv_mquanyi)
    ListView lvMQuanYi;
    @BindView(R.id.rl_noBindCard)
    RelativeLayout rlNoBindCard;
    @BindView(R.id.rl_quanyi_list)
    RelativeLayout rl_root;
    private MemberQuanYiAdapter adapter;
    /**
     * Starts as an empty list and is replaced by the response's list whenever that list has rows.
     */
    private List<QuanYiListBean.DataBean> list=new ArrayList<>();

    @Override
    protected void loadViewLayout() {

        setContentView(R.layout.activity_member_quanyi);
        setTitleBarView(null, R.drawable.ic_black_back, "会员权益", null, null);
    }

    @Override
    protected void initData() {
        adapter = new MemberQuanYiAdapter(this);
        lvMQuanYi.setAdapter(adapter);
        // As the ListView's empty view, rlNoBindCard is shown whenever the adapter reports no
        // items, alongside the explicit visibility calls below.
        lvMQuanYi.setEmptyView(rlNoBindCard);
        getQuanYiListData();
    }

    @Override
    protected void setListener() {

    }

    private void getQuanYiListData() {
        showProgressDialog("");
        ArrayList<MyHttpRequestVo.Param> params = new ArrayList<>();
        params.add(new MyHttpRequestVo.Param("elvalixUserId", readConfigString("ID")));
        params.add(new MyHttpRequestVo.Param("flag", readConfigString("CLUB_FLAG")));

        MyHttpRequestVo myHttpRequestVo = new MyHttpRequestVo();
        myHttpRequestVo.url = "/hosa/c/user/rights";
        myHttpRequestVo.params = params;
        myHttpRequestVo.aClass = QuanYiListBean.class;

        getDataFromYiYunServer(1, myHttpRequestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                closeProgressDialog();
                // On error the no-card layout is forced visible, so a failed request looks the
                // same as having no rights.
                rlNoBindCard.setVisibility(View.VISIBLE);

            }

            @Override
            public void onResponse(Object response) {
                closeProgressDialog();
                QuanYiListBean bean = (QuanYiListBean) response;
                List<QuanYiListBean.DataBean> dataBeen = bean.getData();
                // Null and empty data are both treated as having no rights.
                if (dataBeen != null && dataBeen.size() > 0) {
                    // The field is pointed at the response's own list rather than copied into, and
                    // that same reference goes to the adapter.
                    list = dataBeen;
                    adapter.setDataToAdapter(list);
                    adapter.notifyDataSetChanged();
                    // Hidden explicitly as well, so the no-card layout goes away once rows arrive.
                    rlNoBindCard.setVisibility(View.GONE);
                } else
                    rlNoBindCard.setVisibility(View.VISIBLE);
            }
        });
    }
}
