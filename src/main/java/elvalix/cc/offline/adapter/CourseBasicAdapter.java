/*
 * Binds a RecyclerView of group course sessions. Each card shows the course image, course and
 * coach name, distance, a start-to-end time with gym name, and a booking progress bar. A status
 * label also depends on the full flag and the status code. The full flag is applied first and may
 * set the booking views, and the status switch then adjusts them again, so the two blocks must
 * stay in that order. Tapping a card passes its position to OnClickObsever.
 */
package elvalix.cc.offline.adapter;

import android.support.v7.widget.RecyclerView;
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

public class CourseBasicAdapter extends RecyclerView.Adapter<CourseBasicAdapter.RecyclerViewHolder> {
    private List<CourseBasicBean.DataBean> groupDataBeanList;
    private BaseActivity mContext;
    private OnClickObsever onClickObsever;

    public interface OnClickObsever {
        void onItemClickCallBack(int position);
    }

    public CourseBasicAdapter(BaseActivity mContext, List<CourseBasicBean.DataBean> groupDataBeanList, OnClickObsever onClickObsever) {
        this.mContext = mContext;
        this.onClickObsever = onClickObsever;
        this.groupDataBeanList = groupDataBeanList;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero items.
        return groupDataBeanList == null ? 0 : groupDataBeanList.size();
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_course_basic_456, parent, false);
        RecyclerViewHolder viewHolder = new RecyclerViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        // Marks the holder as not recyclable, so it is not pooled for reuse by other positions
        // once it scrolls off screen.
        holder.setIsRecyclable(false);
        CourseBasicBean.DataBean dataBean = groupDataBeanList.get(position);
        // Shows the big_image_loding drawable when the image fails to load.
        Glide.with(mContext).load(dataBean.getCourseImg()).error(R.drawable.big_image_loding)
                .into(holder.mIvCourseImg);
        holder.mTvCourseName.setText(dataBean.getCourseName() + " " + dataBean.getCoachName());
        String _distance = dataBean.getDistance();
        holder.mDistance.setText(_distance + "km");
        String _startTime = dataBean.getCoachStartTime();
        // The end time is split only when a start time exists. It is cut to hours and minutes like
        // the start time, so "08:30:00" and "10:00:00" show as "08:30-10:00" before the gym name.
        if (_startTime != null) {
            String[] spileStartDate = _startTime.split(":");
            String[] spileEndDate = dataBean.getCourseEndTime().split(":");
            holder.mTvCourseTimeAndLoca.setText(spileStartDate[0] + ":" + spileStartDate[1] + "-" + spileEndDate[0] + ":" + spileEndDate[1] + " " + dataBean.getGymName());
        }
        holder.mRlView.setTag(position);
        holder.mRlView.setOnClickListener(mClickListener);
        // All three counts are shown as strings. getNum is turned into one by concatenation.
        String _pepoleNum = dataBean.getBookNum();//已约人数
        String _total = dataBean.getTotalNum(); //总人数
        String _PaiDuiZhongNum = dataBean.getNum() + "";//排队人数
        String _full = dataBean.getIsFull();
        // A full flag of "0" is the full case: it shows the full label, a complete progress bar
        // and the booked layout.
        if (_full.equals("0")) {
            holder.mYuyueState.setText("满员");
            holder.mYuyueState.setTextColor(mContext.getResources().getColor(R.color.common_purple_red_color));
            holder.mPb.setProgress(100);
            holder.mid_yuyue_textview.setVisibility(View.GONE);
            holder.mYiYuYue.setVisibility(View.VISIBLE);

        } else {
            // For example, booked "3" of total "10" shows "已约 3/10" with the bar at 3 out of 10. A
            // non-numeric count throws NumberFormatException.
            holder.mYuyueState.setText("已约 " + _pepoleNum + "/" + _total);
            holder.mPb.setMax(Integer.valueOf(_total));
            holder.mPb.setProgress(Integer.valueOf(_pepoleNum));
            holder.mYuyueState.setTextColor(mContext.getResources().getColor(R.color.color_nine));
            holder.mYiYuYue.setVisibility(View.GONE);
            holder.mid_cource_current_statue.setVisibility(View.VISIBLE);
        }

        // Status "0" to "3" adjusts the buttons set above. For any other status, the full-flag
        // block's settings stand.
        switch (dataBean.getStatus()) {
            case "0":
                if (!_full.equals("0")) {
                    holder.mid_yuyue_textview.setVisibility(View.VISIBLE);
                } else {
                    holder.mYiYuYue.setVisibility(View.GONE);
                }
                holder.mPaiDuiZhong.setVisibility(View.GONE);
                holder.mid_no_open.setVisibility(View.GONE);
                break;
            case "1":
                holder.mid_yuyue_textview.setVisibility(View.GONE);
                holder.mid_cource_current_statue.setVisibility(View.VISIBLE);
                holder.mid_no_open.setVisibility(View.GONE);
                holder.mYiYuYue.setVisibility(View.VISIBLE);
                holder.mPaiDuiZhong.setVisibility(View.GONE);
                break;
            case "2":
                holder.mid_cource_current_statue.setVisibility(View.VISIBLE);
                holder.mid_no_open.setVisibility(View.GONE);
                holder.mPaiDuiZhong.setVisibility(View.VISIBLE);
                break;
            case "3":
                // For example, a queue count of 2 shows "(2)排队中".
                holder.mPaiDuiZhong.setText("(" + _PaiDuiZhongNum + ")" + "排队中");
                holder.mPaiDuiZhong.setVisibility(View.VISIBLE);
                holder.mid_no_open.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Only clicks on the rl_view card are handled. The position comes from the tag set during
     * binding.
     */
    View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.rl_view:
                    onClickObsever.onItemClickCallBack((int) view.getTag());
                    break;
            }
        }
    };

    /**
     * Holds the card's child views, looked up once when the holder is created.
     */
    class RecyclerViewHolder extends RecyclerView.ViewHolder {
        private final RoundImageView mIvCourseImg;
        private final TextView mTvCourseName;
        private final TextView mTvCourseTimeAndLoca;
        private final TextView mDistance;
        private final TextView mTvprice;
        private final ProgressBar mPb;
        private final TextView mYuyueState;
        private final LinearLayout mid_cource_current_statue;
        private final LinearLayout mYiYuYue;
        private final TextView mid_yuyue_textview;
        private final TextView mid_no_open;
        private final TextView mPaiDuiZhong;
        private final LinearLayout mRlView;

        public RecyclerViewHolder(View convertView) {
            super(convertView);
            mIvCourseImg = (RoundImageView) convertView.findViewById(R.id.iv_courseImg);
            mid_cource_current_statue = (LinearLayout) convertView.findViewById(R.id.id_cource_current_statue);
            mYuyueState = (TextView) convertView.findViewById(R.id.id_yuyue_state);
            mYiYuYue = (LinearLayout) convertView.findViewById(R.id.id_yiyuyue_layout);
            mid_yuyue_textview = (TextView) convertView.findViewById(R.id.id_yuyue_textview);
            mid_no_open = (TextView) convertView.findViewById(R.id.id_no_open);


            mTvCourseTimeAndLoca = (TextView) convertView.findViewById(R.id.tv_courseTimeAndLoca);
            mTvCourseName = (TextView) convertView.findViewById(R.id.tv_courseName);
            mRlView = (LinearLayout) convertView.findViewById(R.id.rl_view);
            mTvprice = (TextView) convertView.findViewById(R.id.tv_price);
            mPb = (ProgressBar) convertView.findViewById(R.id.pbUpdate);
            mPaiDuiZhong = (TextView) convertView.findViewById(R.id.id_pai_dui_zhong);
            mDistance = (TextView) convertView.findViewById(R.id.id_distance);
        }
    }
}
