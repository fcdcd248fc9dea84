/*
 * Screen for taking leave on one membership right, which arrives as a serialized
 * CardTypeRightBean.DataBean in the "data" extra. initData fills the labels from that bean and
 * chooses one of three layouts by its status. Status "1" shows the leave button and lets tvSelect
 * open LeavePopupWindow. Status "2" shows the in-leave button and a fixed date range with a
 * coloured day count. Any other status hides both buttons. The popup reports its choice through
 * LeaveCallback, which stores the date in selectDate. The leave button then posts that date and
 * closes the screen on success.
 */
package elvalix.cc.offline.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.squareup.okhttp.Request;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;
import elvalix.cc.offline.entity.CardTypeRightBean;
import elvalix.cc.offline.popup.LeavePopupWindow;
import elvalix.cc.utils.DateUtil;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 请假
 */

public class LeaveActivity extends BaseActivity {
    @BindView(R.id.btnLeave)
    Button btnLeave;


    /**
     * Read once in initData and used again for the request id and the record screen. The code
     * dereferences it with no null check.
     */
    private CardTypeRightBean.DataBean dataBean;
    private LeavePopupWindow popupWindow;
    /**
     * Stays null until the popup callback fires. The leave button relies on the "请选择" label check
     * to keep from sending it while null.
     */
    private String selectDate=null;
    @BindView(R.id.btnLeaveing)
    Button btnLeaveing;
    @BindView(R.id.tvLeave)
    TextView mTvLeave;
    @BindView(R.id.tvRightsName)
    TextView tvRightsName;
    @BindView(R.id.tvLeaveNum)
    TextView tvLeaveNum;
    @BindView(R.id.tvLeaveDay)
    TextView tvLeaveDay;
    @BindView(R.id.tvSelect)
    TextView tvSelect;
    @BindView(R.id.tvNote)
    TextView tvNote;


    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_leave);
        setTitleBarView(null, R.drawable.ic_black_back, "请假", null, "请假记录");
    }

    @Override
    protected void initData() {
        dataBean = (CardTypeRightBean.DataBean) getIntent().getSerializableExtra("data");
        // The callback stores the date and replaces the "请选择" placeholder with a count such as
        // "3天". That replacement is what lets the leave button through in onClick.
        popupWindow = new LeavePopupWindow(mContext, dataBean, new LeaveCallback() {
            @Override
            public void onSelectDate(String date, int num) {
                selectDate=date;
                tvSelect.setTextColor(getResources().getColor(R.color.common_purple_red_color));
                tvSelect.setText(num+"天");
            }
        });
        tvRightsName.setText(dataBean.getName());
        tvLeaveNum.setText(dataBean.getLeaveTime()+"次");
        tvSelect.setText("请选择");
        tvNote.setText(dataBean.getUserNeed());

        // Status is compared as a string. A null status falls through to the last branch, which
        // disables selection.
        if(dataBean.getStatus()!=null&&dataBean.getStatus().equals("1")){
            //可以请假
            btnLeave.setVisibility(View.VISIBLE);
            btnLeaveing.setVisibility(View.GONE);
            tvSelect.setEnabled(true);
        }else if(dataBean.getStatus()!=null&&dataBean.getStatus().equals("2")){
            //请假中
            btnLeave.setVisibility(View.GONE);
            btnLeaveing.setVisibility(View.VISIBLE);



            String start=dataBean.getLeaveStartDate();
            String end=dataBean.getLeaveEndDate();
            DateFormat df=new SimpleDateFormat("yyyy-MM-dd");
            Date startDate=null;
            Date endDate=null;
            try {
                // Dotted values in yyyy.MM.dd form are turned into yyyy-MM-dd before parsing. If
                // either parse fails, that date stays null and the day count below stays 0.
                startDate=df.parse(start.replace(".","-"));
                endDate=df.parse(end.replace(".","-"));
            } catch (ParseException e) {
                e.printStackTrace();
            }

            int num=0;
            if(startDate!=null&&endDate!=null){
                try {
                    // The count comes from DateUtil.daysBetween. If either date failed to parse,
                    // the label shows "0天".
                    num= DateUtil.daysBetween(startDate,endDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            String day=num+"天";
            // Uses the original start and end strings, before the dot replacement, so the label
            // keeps the server's format.
            String str="("+start+"-"+end+") "+day;
            SpannableString spStr=new SpannableString(str);
            // The span covers only the trailing day text. For a day string of "5天" (length 2), the
            // span runs from str.length()-2 to str.length(), so only "5天" is coloured.
            spStr.setSpan(new ForegroundColorSpan(Color.parseColor("#ff5533")),str.length()-day.length(),str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvSelect.setText(spStr);

            // A disabled label does not fire its click listener, so the date popup cannot open
            // while leave is already running.
            tvSelect.setEnabled(false);
        }else{
            //其他状态不可以请假
            btnLeave.setVisibility(View.GONE);
            btnLeaveing.setVisibility(View.GONE);
            tvSelect.setEnabled(false);
        }

    }

    //请假
    private void leave(String date){
        // Sends the stored user id, this right's id and the chosen date. On success the screen
        // closes; on error only the progress dialog is closed and the user stays on the screen.
        ArrayList<MyHttpRequestVo.Param> params = new ArrayList<>();
        params.add(new MyHttpRequestVo.Param("elvalixUserId", readConfigString("ID")));
        params.add(new MyHttpRequestVo.Param("id",dataBean.getId()));
        params.add(new MyHttpRequestVo.Param("date",date));

        MyHttpRequestVo myHttpRequestVo = new MyHttpRequestVo();
        myHttpRequestVo.url = "/hosa/c/new/member/leave";
        myHttpRequestVo.params = params;

        getDataFromYiYunServer(1, myHttpRequestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                closeProgressDialog();
            }

            @Override
            public void onResponse(Object response) {
                finish();
            }
        });
    }

    @Override
    protected void setListener() {
        btnLeave.setOnClickListener(this);
        mTvLeave.setOnClickListener(this);
        tvSelect.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first, then the local switch handles this screen's ids.
        super.onClick(v);
        switch (v.getId()) {
            // re_title_right is the title bar's right item, labelled "请假记录" in loadViewLayout. It
            // opens the record list for this right's id.
            case R.id.re_title_right:
                //请假记录
                Intent intent=new Intent(mContext,LeaveRecordActivity.class);
                intent.putExtra("id",dataBean.getId());
                startActivity(intent);
                break;
            case R.id.tvSelect:
                //选择日期
                popupWindow.showAtLocation(btnLeave, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.btnLeave:
                //请假
                if(tvSelect.getText().toString().equals("请选择")){
                    showToast("请选择请假天数");
                    return;
                }

                leave(selectDate);
                break;
            default:
                break;
        }
    }

    /**
     * Implemented in initData and passed to LeavePopupWindow. date is what leave() sends; num is
     * the day count shown in tvSelect.
     */
    public interface LeaveCallback {
        void onSelectDate(String date,int num);
    }
}
