/*
 * Lists bookable time slots for a ListView and lets the user choose at most one slot whose type is
 * "1". Each row's tag holds either its position or -1. A shared click listener reads that tag,
 * toggles the tapped slot, clears all others, reports the result to OrderTimeClickObsever and then
 * redraws. Slots of any other type are shown greyed out and their taps are ignored.
 */
package elvalix.cc.offline.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import elvalix.cc.R;
import elvalix.cc.entity.CanOrderTimeBean;

import java.util.List;

public class OrderAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Held by reference, and each entry's checked flag is rewritten on every tap, so the caller
     * sees the current selection in its own list.
     */
    private List<CanOrderTimeBean.DataBean> canOrderTimeList;
    private OrderTimeClickObsever mOrderTimeClickObsever;

    public OrderAdapter(Context mContext, List<CanOrderTimeBean.DataBean> canOrderTimeList, OrderTimeClickObsever mOrderTimeClickObsever) {
        this.mContext = mContext;
        this.canOrderTimeList = canOrderTimeList;
        this.mOrderTimeClickObsever = mOrderTimeClickObsever;
    }

    @Override
    public int getCount() {
        return canOrderTimeList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns no item and id 0, because rows are located through the tag on rl_item rather
        // than these methods.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OrderViewHolder orderRecordViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_order, null);
            orderRecordViewHolder = new OrderViewHolder(convertView);
            convertView.setTag(orderRecordViewHolder);
        } else {
            orderRecordViewHolder = (OrderViewHolder) convertView.getTag();
        }
        orderRecordViewHolder.mTvOrderState.setText(canOrderTimeList.get(position).getType().equals("1") ? "可预约" : "已占用");
        orderRecordViewHolder.mTvOrderTime.setText(canOrderTimeList.get(position).getStartTime() + "-" + canOrderTimeList.get(position).getEndTime());
        // A type "1" slot shows a checked or empty coloured round icon according to isChecked, and
        // every other slot shows the grey icon.
        orderRecordViewHolder.mIvSelectState.setImageResource(canOrderTimeList.get(position).getType().equals("1") ?
                (canOrderTimeList.get(position).isChecked() ? R.drawable.btn_check_color : R.drawable.btn_round_color) : R.drawable.btn_round_gray);
        // Bookable slots use dark text (#333333) and others light grey (#999999), matching the
        // icon choice above.
        orderRecordViewHolder.mTvOrderTime.setTextColor(canOrderTimeList.get(position).getType().equals("1") ? Color.parseColor("#333333") : Color.parseColor("#999999"));
        orderRecordViewHolder.mTvOrderState.setTextColor(canOrderTimeList.get(position).getType().equals("1") ? Color.parseColor("#333333") : Color.parseColor("#999999"));
        // The -1 tag marks a slot that cannot be chosen, and the click listener returns early on
        // it.
        orderRecordViewHolder.rl_item.setTag(canOrderTimeList.get(position).getType().equals("1") ? position : -1);
        orderRecordViewHolder.rl_item.setOnClickListener(mOnClickListener);
        return convertView;
    }

    /**
     * One listener serves every row, and it reads the tapped position from the view tag.
     */
    View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if ((int) v.getTag() != -1) {
                for (int i = 0; i < canOrderTimeList.size(); i++) {
                    // Tapping an unchecked slot 2 sets it checked and all others unchecked.
                    // Tapping slot 2 again unchecks it, leaving nothing selected.
                    canOrderTimeList.get(i).setChecked(i == (int) v.getTag() ? !canOrderTimeList.get(i).isChecked() : false);
                    String startTime = canOrderTimeList.get(i).getStartTime();
                    String endTime = canOrderTimeList.get(i).getEndTime();
                    if (i == (int) v.getTag()) {
                        // Fires only for the tapped slot, sending "startTime-endTime" when it is
                        // now checked or null when it was just unchecked, together with its
                        // schedule detail id.
                        mOrderTimeClickObsever.onTimeClickCallBack(canOrderTimeList.get(i).isChecked() ? startTime + "-" + endTime : null, canOrderTimeList.get(i).getCoachScheduleDetailId());
                    }
                }
                // Redraws all rows so the cleared icons of other slots update too.
                notifyDataSetChanged();
            }
        }
    };

    /**
     * The fields are package-private so OrderAdapter$OrderViewHolder$$ViewBinder can assign them
     * when ButterKnife.bind runs in the constructor.
     */
    static class OrderViewHolder {
        @BindView(R.id.tv_orderTime)
        TextView mTvOrderTime;
        @BindView(R.id.tv_orderState)
        TextView mTvOrderState;
        @BindView(R.id.iv_selectState)
        ImageView mIvSelectState;
        @BindView(R.id.rl_item)
        RelativeLayout rl_item;

        OrderViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * A null timeStamp means no slot is selected any more, and the id still names the slot that
     * was tapped.
     */
    public interface OrderTimeClickObsever {
        void onTimeClickCallBack(String timeStamp, String coachScheduleDetailId);
    }
}
