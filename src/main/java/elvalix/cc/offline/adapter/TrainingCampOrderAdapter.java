/*
 * Lists bookable time slots, one row each, showing the status text, the time range and a selection
 * icon. A slot whose status is "已约满" (fully booked) is shown in grey and ignores taps. Tapping any
 * other slot flips its checked flag, clears the flag on all other slots, tells the observer and
 * redraws the list. The checked flags live on the shared data beans, so the caller's list shows
 * the selection as well.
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
import elvalix.cc.entity.TrainingCampBean;

import java.util.List;

/**
 * 可预约课程时间设置
 */
public class TrainingCampOrderAdapter extends BaseAdapter {

    private Context mContext;
    private List<TrainingCampBean.DataBean> canOrderTimeList;
    private OrderTimeClickObsever mOrderTimeClickObsever;

    public TrainingCampOrderAdapter(Context mContext, List<TrainingCampBean.DataBean> canOrderTimeList
            , OrderTimeClickObsever mOrderTimeClickObsever) {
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
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        OrderViewHolder orderRecordViewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_order, null);
            orderRecordViewHolder = new OrderViewHolder(convertView);
            convertView.setTag(orderRecordViewHolder);
        } else {
            orderRecordViewHolder = (OrderViewHolder) convertView.getTag();
        }
        orderRecordViewHolder.mTvOrderState.setText(canOrderTimeList.get(position).getStatus());

        // Only the text after the first "*" is kept: "Mon*09:00" becomes "09:00". If there is no
        // "*", indexOf returns -1, the start index becomes 0 and the whole string is shown.
        String star = canOrderTimeList.get(position).getStartDate().substring(canOrderTimeList.get(position).getStartDate().indexOf("*") + 1, canOrderTimeList.get(position).getStartDate().length());
        String end = canOrderTimeList.get(position).getEndDate().substring(canOrderTimeList.get(position).getEndDate().indexOf("*") + 1, canOrderTimeList.get(position).getEndDate().length());
        orderRecordViewHolder.mTvOrderTime.setText(star + "-" + end);

        // A full slot always gets the grey icon, whatever its checked flag. Other slots show the
        // checked icon or the empty round icon.
        orderRecordViewHolder.mIvSelectState.setImageResource(!canOrderTimeList.get(position).getStatus().equals("已约满") ? (canOrderTimeList.get(position).isChecked() ? R.drawable.btn_check_color : R.drawable.btn_round_color) : R.drawable.btn_round_gray);

        //字体颜色处理
        orderRecordViewHolder.mTvOrderTime.setTextColor(!canOrderTimeList.get(position).getStatus().equals("已约满") ? Color.parseColor("#333333") : Color.parseColor("#999999"));
        orderRecordViewHolder.mTvOrderState.setTextColor(!canOrderTimeList.get(position).getStatus().equals("已约满") ? Color.parseColor("#333333") : Color.parseColor("#999999"));

        //列表点击回调
        orderRecordViewHolder.rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TrainingCampBean.DataBean data = canOrderTimeList.get(position);
                // Taps on full slots do nothing, so such a slot can never become checked through
                // the list.
                if (!data.getStatus().equals("已约满")) {
                    for (int i = 0; i < canOrderTimeList.size(); i++) {

                        // Only one slot stays selected. Tapping the slot that is already checked
                        // unchecks it, which leaves none selected, but the observer is still
                        // called with that slot.
                        canOrderTimeList.get(i).setChecked((i == position) ? !canOrderTimeList.get(i).isChecked() : false);

                        if (i == position) {
                            // The observer runs inside the loop, so slots with a higher index
                            // still have their old checked flag at that moment.
                            mOrderTimeClickObsever.onTimeClickCallBack(data);
                        }
                    }
                    // The list is redrawn so that every row's icon matches the new flags,
                    // including the row whose flag was just cleared.
                    notifyDataSetChanged();
                }
            }
        });

        return convertView;
    }

    static class OrderViewHolder {
        @BindView(R.id.iv_selectState)
        ImageView mIvSelectState;
        @BindView(R.id.tv_orderTime)
        TextView mTvOrderTime;
        @BindView(R.id.tv_orderState)
        TextView mTvOrderState;
        @BindView(R.id.rl_item)
        RelativeLayout rl_item;

        OrderViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface OrderTimeClickObsever {
        void onTimeClickCallBack(TrainingCampBean.DataBean dataBean);
    }
}
