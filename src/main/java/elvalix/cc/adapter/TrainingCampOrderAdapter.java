/*
 * Backs a ListView of bookable class dates, each row showing a date, a status text and a selection
 * icon. getView reuses rows through a ButterKnife-bound holder stored as the view's tag. Clicking
 * a row that is not fully booked makes it the single checked entry, or unchecks it if it was
 * already checked, by setting the checked flags on the beans and redrawing the whole list.
 */
package elvalix.cc.adapter;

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

public class TrainingCampOrderAdapter extends BaseAdapter {
    private Context mContext;
    private List<TrainingCampBean.DataBean> canOrderTimeList;

    public TrainingCampOrderAdapter(Context context, List<TrainingCampBean.DataBean> list) {
        mContext = context;
        this.canOrderTimeList = list;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows.
        return canOrderTimeList == null ? 0 : canOrderTimeList.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        OrderViewHolder orderRecordViewHolder;
        // New rows are inflated once and their holder is stored in the tag; recycled rows get the
        // holder back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_order, null);
            orderRecordViewHolder = new OrderViewHolder(convertView);
            convertView.setTag(orderRecordViewHolder);
        } else {
            orderRecordViewHolder = (OrderViewHolder) convertView.getTag();
        }
        //预约状态
        orderRecordViewHolder.mTvOrderState.setText(canOrderTimeList.get(position).getStatus());
        orderRecordViewHolder.mTvOrderTime.setText(canOrderTimeList.get(position).getHaveClassDate());
        // The row whose status equals this fixed text is drawn gray with a gray icon and cannot be
        // selected.
        if ("已约满".equals(canOrderTimeList.get(position).getStatus())) {
            orderRecordViewHolder.mTvOrderState.setTextColor(Color.parseColor("#999999"));
            orderRecordViewHolder.mTvOrderTime.setTextColor(Color.parseColor("#999999"));
            orderRecordViewHolder.mIvSelectState.setImageResource(R.drawable.btn_round_gray);
        } else {
            orderRecordViewHolder.mTvOrderState.setTextColor(Color.parseColor("#333333"));
            orderRecordViewHolder.mTvOrderTime.setTextColor(Color.parseColor("#333333"));
            orderRecordViewHolder.mIvSelectState.setImageResource(canOrderTimeList.get(position).isChecked() ? R.drawable.btn_check_color : R.drawable.btn_round_color);
        }
        // -1 in the tag marks a full row; any other row stores its position for the click handler.
        orderRecordViewHolder.rl_item.setTag("已约满".equals(canOrderTimeList.get(position).getStatus()) ? -1 : position);
        orderRecordViewHolder.rl_item.setOnClickListener(mOnClickListener);

        return convertView;
    }

    View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Only one bean stays checked: the clicked row toggles and all others are cleared.
            // With row 1 checked, tapping row 1 leaves none checked and tapping row 2 leaves only
            // row 2 checked.
            if ((int) view.getTag() != -1) {
                for (int i = 0; i < canOrderTimeList.size(); i++) {
                    canOrderTimeList.get(i).setChecked((i == (int) view.getTag()) ? !canOrderTimeList.get(i).isChecked() : false);
                }
                // A full redraw is needed because clearing the other beans changes the icons of
                // rows other than the one clicked.
                notifyDataSetChanged();
            }
        }
    };

    /**
     * Its fields are filled by ButterKnife.bind in the constructor, using the id in each
     * annotation.
     */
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
}
