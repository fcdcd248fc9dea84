/*
 * Shows the leave history for one membership right, whose id arrives in the "id" extra. initData
 * attaches an adapter to recordList and then requests the records. Because the adapter and the
 * activity share that list, the response refills it in place and notifies the adapter.
 */
package elvalix.cc.offline.activity;

import android.widget.ListView;

import butterknife.BindView;

import com.squareup.okhttp.Request;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;
import elvalix.cc.offline.adapter.LeaveRecoreAdapter;
import elvalix.cc.offline.entity.LeaveRecordBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 请假记录
 */

public class LeaveRecordActivity extends BaseActivity {
    @BindView(R.id.lvLeaveRecord)
    ListView lvLeaveRecord;
    private LeaveRecoreAdapter mLeaveRecoreAdapter;
    /**
     * The same instance is handed to the adapter. It is cleared and refilled rather than
     * reassigned, so the adapter keeps seeing the current rows.
     */
    private List<LeaveRecordBean.DataBean> recordList = new ArrayList<>();

    private String id;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_leave_record);
        setTitleBarView(null, R.drawable.ic_black_back, "请假记录", null, null);
        
    }

    @Override
    protected void initData() {
        id=getIntent().getStringExtra("id");
        mLeaveRecoreAdapter = new LeaveRecoreAdapter(this, recordList);
        lvLeaveRecord.setAdapter(mLeaveRecoreAdapter);

        // The request goes out only after the adapter is attached, so the response always has an
        // adapter to notify.
        getLeaveRecord();
    }

    @Override
    protected void setListener() {

    }
//    请假记录
    private void  getLeaveRecord(){
        showProgressDialog("");
        ArrayList<MyHttpRequestVo.Param> params = new ArrayList<>();
        params.add(new MyHttpRequestVo.Param("elvalixUserId", readConfigString("ID")));
        params.add(new MyHttpRequestVo.Param("id", id));

        MyHttpRequestVo myHttpRequestVo = new MyHttpRequestVo();
        myHttpRequestVo.url = "/hosa/c/new/member/leaveRecord";
        myHttpRequestVo.params = params;

        // onResponse casts the result to LeaveRecordBean, which matches the class set here.
        myHttpRequestVo.aClass = LeaveRecordBean.class;
        getDataFromYiYunServer(1, myHttpRequestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                closeProgressDialog();
            }

            @Override
            public void onResponse(Object response) {
                closeProgressDialog();
                LeaveRecordBean record= (LeaveRecordBean) response;
                // A null data list leaves the previous rows in place, while an empty list clears
                // them.
                if (record.getData()!=null){
                    recordList.clear();
                    recordList.addAll(record.getData());
                    mLeaveRecoreAdapter.notifyDataSetChanged();
                }

            }
        });
    }
}
