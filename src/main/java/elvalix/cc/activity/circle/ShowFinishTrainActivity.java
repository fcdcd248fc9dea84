/*
 * Shows the summary of one finished training session and the exercises it contained. initData
 * reads a DynamicEntity from the launching intent, attaches an adapter to the list and requests
 * the session details from the server. The server response fills the header text views and the
 * shared mBeanList that the adapter reads. The back button closes the screen, and the title button
 * opens TrainPlanActivity for the plan named in the entity. The annotated view fields must be
 * bound before initData runs, because it calls setAdapter on mlv_show_finish right away.
 */
package elvalix.cc.activity.circle;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.squareup.okhttp.Request;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.activity.train.TrainPlanActivity;
import elvalix.cc.entity.DynamicEntity;
import elvalix.cc.entity.ShowFinishTrainBean;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;
import elvalix.cc.widget.MyListView;

import java.util.ArrayList;
import java.util.List;

public class ShowFinishTrainActivity extends BaseActivity {
    //标题栏
    @BindView(R.id.rlBt_back)
    RelativeLayout rlBt_back;
    @BindView(R.id.tv_show_finish_name)
    TextView tv_show_finish_name; //训练计划名称

    @BindView(R.id.tv_train_detail_during)
    TextView tv_train_detail_during;  //训练时长
    @BindView(R.id.tv_train_detail_dz)
    TextView tv_train_detail_dz; //组数
    @BindView(R.id.tv_train_detail_xiaohao)
    TextView tv_train_detail_xiaohao; //消耗


    @BindView(R.id.tv_show_finish_time)
    TextView tv_show_finish_time; //完成时间
    @BindView(R.id.tv_show_finish_nameB)
    TextView tv_show_finish_nameB; //点击进入训练计划


    @BindView(R.id.mlv_show_finish)
    MyListView mlv_show_finish; //显示训练动作的ListView

    private Intent mIntent;
    /**
     * Entity passed under the "data" extra; its record id selects the session to load, and its
     * item id and description go to the plan screen. It stays null when there is no intent.
     */
    private DynamicEntity data;

    ShowFinishAdapter mFinishAdapter;
    /**
     * Backing list shared with ShowFinishAdapter; it is filled only in the response callback, so
     * the list shows no rows until the reply arrives.
     */
    List<ShowFinishTrainBean.DataBean.RecordDetailsBean> mBeanList = new ArrayList<>();

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_show_finish_train);
    }

    @Override
    protected void initData() {
        mIntent = getIntent();
        if (mIntent != null) {
            data = (DynamicEntity) mIntent.getSerializableExtra("data");
        }
        // The adapter is set before loadData so the list exists while empty and the later
        // notifyDataSetChanged refreshes it in place.
        mFinishAdapter = new ShowFinishAdapter();
        mlv_show_finish.setAdapter(mFinishAdapter);

        loadData();

    }

    @Override
    protected void setListener() {
        rlBt_back.setOnClickListener(this);
        tv_show_finish_nameB.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlBt_back:
                finish();
                break;
            case R.id.tv_show_finish_nameB:
                Intent intent = new Intent(mContext, TrainPlanActivity.class);
                intent.putExtra("trainId",data.getItemid());//数据中的itemid代表训练计划的id
                intent.putExtra("courseName",data.getItemdesc());//数据中的itemdesc代表训练计划的名称
                startActivity(intent);
                break;


        }
    }



    private void loadData() {
        // Both onError and onResponse close this dialog, so either outcome clears it.
        showProgressDialog("");
        MyHttpRequestVo params = new MyHttpRequestVo();
        params.params.add(new MyHttpRequestVo.Param("trainid", data.getRecordId()+"")); //这里传的是训练id
        params.params.add(new MyHttpRequestVo.Param("module", "10"));
        params.url = "/api/train/trainDetails";
        // aClass tells the request layer which type to parse the reply into; onResponse depends on
        // this when it casts to ShowFinishTrainBean.
        params.aClass = ShowFinishTrainBean.class;

        getDataFromServer(1, params, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                closeProgressDialog();
            }

            @Override
            public void onResponse(Object response) {
                ShowFinishTrainBean bean = (ShowFinishTrainBean) response;
                closeProgressDialog();
                // A missing data block or item name is treated as an incomplete record: a toast is
                // shown and the screen closes instead of showing blank fields.
                if (bean.getData() == null || bean.getData().getItemName() == null) {
                    showToast("哎呀,数据不太完整");
                    finish();
                } else {
                    tv_show_finish_name.setText(bean.getData().getItemName());

                    // A times value of zero leaves the bare name; otherwise the count is appended,
                    // so the name "Core" with times 3 becomes "Core 第3次".
                    if (bean.getData().getTimes() != 0) {
                        tv_show_finish_name.setText(bean.getData().getItemName() + " 第" + bean.getData().getTimes() + "次");
                    }
                    tv_train_detail_during.setText(bean.getData().getDuration() + "分钟");
                    tv_train_detail_dz.setText(bean.getData().getTotal() + "组");
                    tv_train_detail_xiaohao.setText(bean.getData().getCalories() + "千卡");
                    tv_show_finish_time.setText(bean.getData().getCreate_date());
                    // Reads the title back from tv_show_finish_name so the button text includes
                    // any count suffix, for example "完成Core 第3次".
                    tv_show_finish_nameB.setText("完成" + tv_show_finish_name.getText());

                    // addAll appends rather than replaces; loadData runs once per initData, so the
                    // list holds the records of one session.
                    mBeanList.addAll(bean.getData().getRecordDetails());
                    mFinishAdapter.notifyDataSetChanged();
                }
            }
        });
    }


    private class ShowFinishAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mBeanList != null ? mBeanList.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return mBeanList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, so ids are not stable if the list contents change.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Rows are recycled: a new row is inflated and its holder is stored in the tag only
            // when no convertView is supplied, and a reused row gets its holder back from the tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.activity_show_finish_train_item, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);

            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            ShowFinishTrainBean.DataBean.RecordDetailsBean mRecordDetailsBean = mBeanList.get(position);

            holder.tvName.setText(mRecordDetailsBean.getName());
            // Duration is shown as seconds in mm:ss form, and a negative value shows empty text;
            // for example, 7 becomes "00:07" and 45 becomes "00:45".
            if (mRecordDetailsBean.getDuration() < 0) {
                holder.tvTime.setText("");
            } else {
                if (mRecordDetailsBean.getDuration() < 60) {
                    if(mRecordDetailsBean.getDuration()<10){
                        holder.tvTime.setText("00:"+"0"+mRecordDetailsBean.getDuration());
                    }else{
                        holder.tvTime.setText("00:"+mRecordDetailsBean.getDuration());
                    }

                } else {
                    // For example, 125 seconds gives mm 2 and ss 5, shown as "02:05"; 100 or more
                    // minutes print all their digits, so 6000 gives "100:00".
                    int mm = mRecordDetailsBean.getDuration() / 60;
                    int ss = mRecordDetailsBean.getDuration() % 60;
                    String minutesText = "";
                    String secondsText = "";
                    if (mm < 10) {
                        minutesText = "0" + mm;
                    } else {
                        minutesText = mm + "";
                    }
                    if (ss < 10) {
                        secondsText = "0" + ss;
                    } else {
                        secondsText = ss + "";
                    }

                    holder.tvTime.setText(minutesText + ":" + secondsText);

                }

            }

            if (position == mBeanList.size() - 1) {
                holder.line.setVisibility(View.GONE);
            } else {
                holder.line.setVisibility(View.GONE);
            }

            return convertView;
        }


        /**
         * Caches the three child views of a row so a reused row is not searched again with
         * findViewById.
         */
        class ViewHolder {
            TextView tvName;
            TextView tvTime;
            View line;

            public ViewHolder(View view) {
                tvName = (TextView) view.findViewById(R.id.tv_name);
                tvTime = (TextView) view.findViewById(R.id.tv_time);
                line = view.findViewById(R.id.line);
            }
        }
    }
}
