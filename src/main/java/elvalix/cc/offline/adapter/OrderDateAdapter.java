/*
 * Fills a list of class time slots, one row per ClassTimeListBean, showing the slot time and a
 * status line. getView reuses rows through a ViewHolder kept in the view's tag. It marks the title
 * as selected from selectedMaps. It then maps each slot's status code to a status text and colour
 * through setStatusViewDisplay, which also enables or disables the title. Outside code gets
 * selectedMaps through getSelectedMaps, so it decides which positions are selected, and the next
 * getView shows that choice.
 */
package elvalix.cc.offline.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import elvalix.cc.R;
import elvalix.cc.offline.entity.OrderDateBean;

import java.util.HashMap;
import java.util.List;

/**
 * 课程订单时间列表Adapter
 */

public class OrderDateAdapter extends BaseAdapter {

    private Context context;
    private List<OrderDateBean.DataBean.ClassTimeListBean> courseBasicBean;
    /**
     * Maps row position to selected state; a position with no entry counts as not selected.
     */
    private HashMap<Integer, Boolean> selectedMaps = new HashMap<>();

    public OrderDateAdapter(Context context, List<OrderDateBean.DataBean.ClassTimeListBean> courseBasicBeen) {
        this.context = context;
        this.courseBasicBean = courseBasicBeen;
    }

    @Override
    public int getCount() {
        return courseBasicBean.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A row is inflated and tagged with a new holder only when no view is passed in; a
        // recycled view supplies its holder from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_order_date, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tv_orderTitle.setText(courseBasicBean.get(position).getClassTime());
        // A missing entry and false both leave the title unselected; only true selects it.
        viewHolder.tv_orderTitle.setSelected(selectedMaps.get(position) == null ? false : selectedMaps.get(position));
        // The status becomes a string by concatenation, so code 4 becomes "4". Status 4 with num 2
        // shows "仅剩2人约满", and status 3 with num 5 shows "5人排队中". A value outside "0" to "4"
        // matches no case, so the row keeps the status text and enabled state of the view it
        // recycles.
        String isFull = courseBasicBean.get(position).getStatus() + "";
        switch (isFull) {
            case "0":
                setStatusViewDisplay(viewHolder.tv_orderTitle, false, viewHolder.tv_orderStatus, "可预约", R.color.color_three);
                break;
            case "4":
                setStatusViewDisplay(viewHolder.tv_orderTitle, false, viewHolder.tv_orderStatus, "仅剩" + courseBasicBean.get(position).getNum() + "人约满", R.color.color_three);
                break;
            case "1":
                setStatusViewDisplay(viewHolder.tv_orderTitle, true, viewHolder.tv_orderStatus, "已预约", R.color.common_purple_red_color);
                break;
            case "3":
                setStatusViewDisplay(viewHolder.tv_orderTitle, false, viewHolder.tv_orderStatus, courseBasicBean.get(position).getNum() + "人排队中", R.color.color_three);
                break;
            case "2":
                setStatusViewDisplay(viewHolder.tv_orderTitle, true, viewHolder.tv_orderStatus, "已排队", R.color.common_purple_red_color);
                break;
        }
        return convertView;
    }

    class ViewHolder {
        TextView tv_orderTitle;
        TextView tv_orderStatus;

        public ViewHolder(View view) {
            tv_orderTitle = (TextView) view.findViewById(R.id.order_title);
            tv_orderStatus = (TextView) view.findViewById(R.id.order_status);
        }
    }

    /**
     * Returns the live map, not a copy, so changes made through it affect every later getView.
     */
    public HashMap<Integer, Boolean> getSelectedMaps() {
        return this.selectedMaps;
    }


    /**
     * Statuses "1" and "2" pass isOrder true, which disables the title; the others enable it. The
     * colour set in either branch is replaced by the final call, so the colour passed in is the
     * one shown.
     */
    private void setStatusViewDisplay(TextView orderTitleView, boolean isOrder, TextView orderStatusView, String name, int color) {
        if (isOrder) {
            orderTitleView.setEnabled(false);
            orderStatusView.setTextColor(context.getResources().getColor(R.color.color_nine));
        } else {
            orderTitleView.setEnabled(true);
            orderStatusView.setTextColor(context.getResources().getColor(R.color.color_three));
        }

        orderStatusView.setText(name);
        orderStatusView.setTextColor(context.getResources().getColor(color));
    }
}
