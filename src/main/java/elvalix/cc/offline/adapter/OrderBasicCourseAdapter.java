/*
 * Shows booked courses in a RecyclerView, one row per DataBean, with image, coach name, time
 * range, course name and a status area. onBindViewHolder fills a ViewHolder from the bean at its
 * position. From the bean's isStatus string it shows either a status text or two icons. Each
 * icon's click handler reads the status of the list entry again at click time, then either shows a
 * dialog through DialogUtils or passes the position to the OnClickListener given to the
 * constructor. The list is stored as given, not copied, so later changes to it show after a
 * refresh.
 */
package elvalix.cc.offline.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.offline.entity.OrderBasicCourseBean;
import elvalix.cc.utils.DialogUtils;
import elvalix.cc.utils.GlideUtils;

import java.util.List;

/**
 * 订购课程Adapter
 */

public class OrderBasicCourseAdapter extends RecyclerView.Adapter<OrderBasicCourseAdapter.ViewHolder> {

    /**
     * Serves three roles: the inflater source for rows, the context for image loading, and the
     * host for the dialogs shown on icon clicks.
     */
    private BaseActivity context;
    private List<OrderBasicCourseBean.DataBean> groupDataBeanList;
    /**
     * Receives the position for the two status actions. It is called without a null check, so it
     * must be set whenever rows with status "1" or "3" can be tapped.
     */
    private OnClickListener clickObsever;
    public OrderBasicCourseAdapter(BaseActivity context, List<OrderBasicCourseBean.DataBean> groupDataBeanList,OnClickListener clickObsever) {
        this.context = context;
        this.groupDataBeanList = groupDataBeanList;
        this.clickObsever = clickObsever;

    }

    @Override
    public long getItemId(int position) {
        // The id is the row index, so a row's id changes when rows before it are inserted or
        // removed.
        return position;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows rather than an error.
        return groupDataBeanList == null ? 0 : groupDataBeanList.size();
    }

    @Override
    public OrderBasicCourseAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OrderBasicCourseAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_order_basic_course, null));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        //设置图片
        GlideUtils.loadImageWithUrl(context, groupDataBeanList.get(position).getCommImg(), holder.mIvCourseImg);
        OrderBasicCourseBean.DataBean dataBean = groupDataBeanList.get(position);
        //设置教练名字
        holder.mTvCoachName.setText(dataBean.getCoachName());
        //设置时间
        try {
            // Only the first two colon-separated parts of each date are used, so "09:30:00" and
            // "10:30:00" become "09:30-10:30". A null date or one without a colon throws. The
            // catch below absorbs it, and the time view keeps whatever text it had before.
            String[] startTime = dataBean.getCourseStartDate().split(":");
            String[] endTime = dataBean.getCourseEndDate().split(":");

            holder.mTvOrderTime.setText(startTime[0] + ":" + startTime[1] + "-" + endTime[0] + ":" + endTime[1]);
        } catch (Exception e) {
            e.printStackTrace();
        }

        //设置课程名字
        holder.mTvOrderName.setText(dataBean.getCourseName());
        //设置课程状态
        switch (dataBean.getIsStatus()) {
            case "0":
                holder.mIcLeft.setVisibility(View.GONE);
                holder.mIcRight.setVisibility(View.GONE);
                holder.mTvOrderState.setText("已结束");
                holder.mTvOrderState.setVisibility(View.VISIBLE);
                holder.mTvOrderState.setTextColor(Color.parseColor("#666666"));
                break;
            case "1":
                holder.mTvOrderState.setVisibility(View.GONE);
                holder.mIcLeft.setVisibility(View.VISIBLE);
                holder.mIcRight.setVisibility(View.VISIBLE);
                holder.mIcLeft.setImageResource(R.drawable.gray_cancel);
                holder.mIcRight.setImageResource(R.drawable.order_sign_color);

                break;
            case "2":
                holder.mIcLeft.setVisibility(View.GONE);
                holder.mIcRight.setVisibility(View.GONE);
                holder.mTvOrderState.setText("上课中");
                holder.mTvOrderState.setVisibility(View.VISIBLE);
                holder.mTvOrderState.setTextColor(Color.parseColor("#ff5533"));
                break;
            case "3":
                holder.mTvOrderState.setVisibility(View.GONE);
                holder.mIcLeft.setVisibility(View.VISIBLE);
                holder.mIcRight.setVisibility(View.VISIBLE);
                holder.mIcLeft.setImageResource(R.drawable.btn_cancel);
                holder.mIcRight.setImageResource(R.drawable.gray_sign);
                break;
            case "4":
                holder.mTvOrderState.setVisibility(View.GONE);
                holder.mIcLeft.setVisibility(View.VISIBLE);
                holder.mIcRight.setVisibility(View.VISIBLE);
                holder.mIcLeft.setImageResource(R.drawable.gray_cancel);
                holder.mIcRight.setImageResource(R.drawable.gray_sign);

                break;
        }
        // Uses the position captured at bind time but reads the status from the list at tap time.
        // Status "1" or "4" only shows the cannot-cancel dialog, "3" hands the position to
        // onQuXiaoClickCallBack, and any other status does nothing.
        holder.mIcLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (groupDataBeanList.get(position).getIsStatus()) {

                    case "1":
                    case "4":
                        DialogUtils.getInstance().showV45Dialog(context, R.drawable.ic_bandcard_sucess, "距上课时间已经很近了！", "不能取消了呦~", null);
                        break;
                    case "3":
                         clickObsever.onQuXiaoClickCallBack(position);
                        break;

                }

            }
        });
        // Mirrors the left icon: "1" hands the position to onQianDaoClickCallBack, "3" or "4"
        // shows the not-yet-started dialog, and any other status does nothing.
        holder.mIcRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (groupDataBeanList.get(position).getIsStatus()) {

                    case "1":
                         clickObsever.onQianDaoClickCallBack(position);
                        break;
                    case "3":
                    case "4":
                        DialogUtils.getInstance().showV45Dialog(context, R.drawable.ic_bandcard_sucess, "课程尚未开始！", "请耐心等待~", null);
                        break;

                }
            }
        });

    }

    /**
     * Looks up the row's views once, when the row is created, so each later bind needs no lookups.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mIvCourseImg;
        TextView mTvOrderName;
        TextView mTvOrderTime;
        TextView mTvCoachName;
        ImageView mIcRight;
        ImageView mIcLeft;
        TextView mTvOrderState;

        public ViewHolder(View convertView) {
            super(convertView);
            mIvCourseImg = (ImageView) convertView.findViewById(R.id.iv_courseImg);
            mTvOrderName = (TextView) convertView.findViewById(R.id.tv_orderName);
            mTvOrderTime = (TextView) convertView.findViewById(R.id.tv_orderTime);
            mTvCoachName = (TextView) convertView.findViewById(R.id.tv_coachName);
            mIcRight = (ImageView) convertView.findViewById(R.id.ic_right);
            mIcLeft = (ImageView) convertView.findViewById(R.id.ic_left);
            mTvOrderState = (TextView) convertView.findViewById(R.id.tv_orderState);
        }
    }
    /**
     * 处理订购课程  接口监听
     * */
    public interface  OnClickListener {
        /**
         * Both methods receive the adapter position, which the listener can use to index the same
         * list it passed in.
         */
        void onQianDaoClickCallBack(int postion);
        void onQuXiaoClickCallBack(int postion);
    }
}
