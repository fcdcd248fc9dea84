/*
 * Lists the membership rights passed in as a serialized ArrayList in the "data" extra. Tapping a
 * row sends an entry request for that row's contract commodity and person. A successful response
 * shows the entry-success dialog, whose button closes the screen; an error shows a toast.
 */
package elvalix.cc.offline.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.squareup.okhttp.Request;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.adapter.MemberPowerAdapter;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;
import elvalix.cc.offline.entity.MyVipInfo;
import elvalix.cc.utils.DialogUtil;

import java.util.ArrayList;

/**
 * 会员权益
 */
public class MemberPowerActivity extends BaseActivity {

    @BindView(R.id.lv_member)
    ListView lv_member;

    /**
     * The empty initial list is replaced in initData by the one from the intent. The click handler
     * reads this same field, so positions match the adapter's rows.
     */
    private ArrayList<MyVipInfo.DataBean> list = new ArrayList<>();
    private MemberPowerAdapter adapter;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_member_power);
        setTitleBarView(null, R.drawable.ic_black_back, "会员权益", null, null);
    }

    @Override
    protected void initData() {
        // The extra must hold an ArrayList of DataBean; the cast is unchecked.
        list = (ArrayList<MyVipInfo.DataBean>) getIntent().getSerializableExtra("data");
        adapter = new MemberPowerAdapter(mContext, list);
        lv_member.setAdapter(adapter);
    }

    @Override
    protected void setListener() {
        lv_member.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                loadData(list.get(position).getContractCommodityId(), list.get(position).getPersonId());
            }
        });
    }

    private void loadData(String contractCommodityId, String personId) {
        MyHttpRequestVo vo = new MyHttpRequestVo();
        vo.url = "/hosa/c/entranceInto";
        // Adds to vo.params directly instead of assigning a new list, so this relies on
        // MyHttpRequestVo starting with a non-null params list.
        vo.params.add(new MyHttpRequestVo.Param("elvalixUserId", readConfigString("ID")));
        vo.params.add(new MyHttpRequestVo.Param("contractCommodityId", contractCommodityId));
        vo.params.add(new MyHttpRequestVo.Param("personId", personId));
        // The flag is read from config under CLUB_FLAG, the same key the rights list request in
        // MemberQuanYiActivity uses.
        vo.params.add(new MyHttpRequestVo.Param("flag", readConfigString("CLUB_FLAG")));
        getDataFromYiYunServer(1, vo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                showToast("刷卡失败了");
            }

            @Override
            public void onResponse(Object response) {
                // finish runs only from the dialog's click, so the screen stays open until the
                // user confirms.
                DialogUtil.showEnterSuccessDialog(mContext, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

            }
        });
    }
}
