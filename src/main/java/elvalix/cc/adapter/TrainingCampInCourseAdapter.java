/*
 * Shows course rows in a RecyclerView with image, name, time range and gym, distance, price,
 * booking progress and a booking state that depends on two flags. onBindViewHolder fills each row
 * from its bean and stores the row position as a tag on the clickable layout. The single shared
 * mClickListener reads that tag back and passes the position to the OnClickObsever supplied in the
 * constructor. isFull sets a first set of visibilities, and the status switch then overrides some
 * of them.
 */
package elvalix.cc.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.offline.entity.CourseBasicBean;
import elvalix.cc.widget.RoundImageView;

import java.util.List;

/**
 * 课程列表Adapter
 */

public class TrainingCampInCourseAdapter extends RecyclerView.Adapter<TrainingCampInCourseAdapter.RecyclerViewHolder> {

    private BaseActivity mContext;
    private List<CourseBasicBean.DataBean> groupDataBeanList;
    private OnClickObsever onClickObsever;

    public TrainingCampInCourseAdapter(BaseActivity mContext, List<CourseBasicBean.DataBean> groupDataBeanList, OnClickObsever onClickObsever) {
        this.mContext = mContext;
        this.onClickObsever = onClickObsever;
        this.groupDataBeanList = groupDataBeanList;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so no rows are shown.
        return groupDataBeanList == null ? 0 : groupDataBeanList.size();
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_course_basic_456, parent, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        // The holder is marked not recyclable, so RecyclerView does not put it back in the pool to
        // be bound to another position.
        holder.setIsRecyclable(false);
        CourseBasicBean.DataBean dataBean = groupDataBeanList.get(position);
        Glide.with(mContext).load(dataBean.getCourseImg()).error(R.drawable.big_image_loding).into(holder.mIvCourseImg);
        holder.mTvCourseName.setText(dataBean.getCourseName());
        // Both times must contain at least one colon, since the first two parts are read; for
        // example "09:30:00" becomes "09:30", and a time with no colon throws.
        String[] spileStartDate = dataBean.getCoachStartTime().split(":");
        String[] spileEndDate = dataBean.getCourseEndTime().split(":");
        holder.mTvCourseTimeAndLoca.setText(spileStartDate[0] + ":" + spileStartDate[1] + "-" + spileEndDate[0] + ":" + spileEndDate[1] + " " + dataBean.getGymName());
        //拼接时间和地址
        String _distance = dataBean.getDistance();
        holder.mDistance.setText(_distance + "km");

        // The position is kept on the view so the shared listener can find out which row was
        // clicked.
        holder.mRlView.setTag(position);
        holder.mRlView.setOnClickListener(mClickListener);

        // Appending "" turns the buy flag into a string, so a null flag becomes "null" and keeps
        // the price shown; only "1" hides it.
        holder.mPriceLayout.setVisibility("1".equals(dataBean.getIsBuy() + "") ? View.GONE : View.VISIBLE);
        String _hour = dataBean.getCourseHour();
        String _price = dataBean.getCoursePrice();
        // An empty price or hour leaves the field with its layout text rather than writing a bare
        // symbol or suffix.
        if (!TextUtils.isEmpty(_price)) {
            holder.mTvprice.setText("¥" + _price);
        }
        if (!TextUtils.isEmpty(_hour)) {
            holder.mEvery.setText("/" + _hour + "课时起");
        }
        String _pepoleNum = dataBean.getBookNum();
        String _total = dataBean.getTotalNum();
        String _PaiDuiZhongNum = "" + dataBean.getNum();
        // A flag of "0" takes the full branch, which sets the bar to 100 without calling setMax,
        // so it is full only against the bar's default maximum of 100.
        if (dataBean.getIsFull().equals("0")) {
            holder.mYuyueState.setText("满员");
            holder.mYuyueState.setTextColor(mContext.getResources().getColor(R.color.common_purple_red_color));
            holder.mPb.setProgress(100);
            holder.mid_yuyue_textview.setVisibility(View.GONE);
            holder.mYiYuYue.setVisibility(View.VISIBLE);
        } else {
            holder.mYuyueState.setText("已约 " + _pepoleNum + "/" + _total);
            // Both counts must be integer strings or valueOf throws; for example booked "3" and
            // total "10" give a max of 10, a progress of 3 and the label text ending in "3/10".
            holder.mPb.setMax(Integer.valueOf(_total));
            holder.mPb.setProgress(Integer.valueOf(_pepoleNum));
            holder.mYuyueState.setTextColor(mContext.getResources().getColor(R.color.color_nine));
            holder.mYiYuYue.setVisibility(View.GONE);
            holder.mid_cource_current_statue.setVisibility(View.VISIBLE);
        }
        // The status must not be null, as a string switch on null throws; values outside "0" to
        // "4" keep the visibilities set by the isFull branch.
        switch (dataBean.getStatus()) {
            case "0":
                holder.mYiYuYue.setVisibility(View.GONE);
                holder.mPaiDuiZhong.setVisibility(View.GONE);//排队中
                holder.mid_no_open.setVisibility(View.GONE);//未开放
                holder.mid_yuyue_textview.setVisibility(View.VISIBLE);
                break;
            case "1":
                holder.mid_yuyue_textview.setVisibility(View.GONE);
                holder.mid_cource_current_statue.setVisibility(View.VISIBLE);
                holder.mid_no_open.setVisibility(View.GONE);//未开放
                holder.mYiYuYue.setVisibility(View.VISIBLE);
                holder.mPaiDuiZhong.setVisibility(View.GONE);//排队中
                break;
            case "2":
                holder.mid_cource_current_statue.setVisibility(View.VISIBLE);
                holder.mid_no_open.setVisibility(View.GONE);
                holder.mPaiDuiZhong.setVisibility(View.VISIBLE);//排队中
                break;
            case "3"://排队中
                // The queue count is shown in brackets before the label, for example "(2)" when
                // getNum() is 2.
                holder.mPaiDuiZhong.setText("(" + _PaiDuiZhongNum + ")" + "排队中");
                holder.mPaiDuiZhong.setVisibility(View.VISIBLE);//排队中
                holder.mid_no_open.setVisibility(View.GONE);
                break;
            case "4":
                holder.mid_yuyue_textview.setVisibility(View.GONE);
                holder.mid_cource_current_statue.setVisibility(View.GONE);
                holder.mid_no_open.setVisibility(View.GONE);
                holder.mYiYuYue.setVisibility(View.GONE);
                holder.mPaiDuiZhong.setVisibility(View.GONE);//排队中
                break;
        }
    }

    /**
     * One listener is shared by all rows; it reacts only to views with the rl_view id and reads
     * the row position from the tag set in onBindViewHolder.
     */
    View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.rl_view:
                    onClickObsever.onItemClickCallBack((Integer) v.getTag());
                    break;
            }
        }
    };

    class RecyclerViewHolder extends RecyclerView.ViewHolder {
        private final RoundImageView mIvCourseImg;
        private final LinearLayout mid_cource_current_statue;
        private final TextView mYuyueState;
        private final TextView mTvCourseTimeAndLoca;
        private final TextView mTvCourseName;
        private final LinearLayout mRlView;
        private final TextView mTvprice;
        private final ProgressBar mPb;
        private final TextView mid_yuyue_textview;
        private final LinearLayout mYiYuYue;
        private final TextView mPaiDuiZhong;
        private final TextView mid_no_open;
        private final TextView mDistance;
        private final TextView mEvery;
        private final LinearLayout mPriceLayout;

        public RecyclerViewHolder(View convertView) {
            super(convertView);
            mIvCourseImg = convertView.findViewById(R.id.iv_courseImg);
            mid_cource_current_statue = convertView.findViewById(R.id.id_cource_current_statue);
            mYuyueState = convertView.findViewById(R.id.id_yuyue_state);
            mYiYuYue = convertView.findViewById(R.id.id_yiyuyue_layout);
            mid_yuyue_textview = convertView.findViewById(R.id.id_yuyue_textview);
            mid_no_open = convertView.findViewById(R.id.id_no_open);
            mTvCourseTimeAndLoca = convertView.findViewById(R.id.tv_courseTimeAndLoca);
            mTvCourseName = convertView.findViewById(R.id.tv_courseName);
            mRlView = convertView.findViewById(R.id.rl_view);
            mTvprice = (TextView) convertView.findViewById(R.id.tv_price);
            mPb = (ProgressBar) convertView.findViewById(R.id.pbUpdate);
            mPaiDuiZhong = (TextView) convertView.findViewById(R.id.id_pai_dui_zhong);
            mDistance = (TextView) convertView.findViewById(R.id.id_distance);
            mEvery = (TextView) convertView.findViewById(R.id.id_every);
            mPriceLayout = (LinearLayout) convertView.findViewById(R.id.id_privice_layout);
        }
    }

    /**
     * Receives the adapter position of the clicked row.
     */
    public interface OnClickObsever {
        void onItemClickCallBack(int position);
    }
}
