/*
 * Shows course time slots in a grid; slots with state 1 look selectable and other slots get grey
 * text. The slot whose position was passed to clickItem gets an orange background and white text.
 * clickItem only stores that position and does not refresh the grid itself.
 */
package elvalix.cc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import elvalix.cc.R;
import elvalix.cc.offline.entity.SelectLessBean;

import java.util.List;

public class SelcetLessTimeAdapter extends BaseAdapter {

    private Context context;
    private List<SelectLessBean.DataBean> data;

    /**
     * -1 means no slot is selected.
     */
    private int selectedPosition = -1;
    /**
     * This field and ll_item hold only the views of the row bound last, since each getView call
     * overwrites them.
     */
    private TextView tvLessTime;
    private LinearLayout ll_item;

    public SelcetLessTimeAdapter(Context context, List<SelectLessBean.DataBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public SelectLessBean.DataBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_seclect_less_time_cardview, parent, false);
        }
        // look up the views of this row, also when it is recycled
        tvLessTime = (TextView) convertView.findViewById(R.id.tv_less_time);
        ll_item = (LinearLayout) convertView.findViewById(R.id.ll_item);
        tvLessTime.setText(data.get(position).getCourseTime());
        // For a state-1 slot, selection decides between orange with white text and the plain
        // background with dark text.
        if (data.get(position).getState() == 1) {
            if (selectedPosition == position) {
                tvLessTime.setTextColor(context.getResources().getColor(R.color.white));
                tvLessTime.setBackground(context.getResources().getDrawable(R.drawable.shape_gridview_bg_oranger));
            } else {
                tvLessTime.setTextColor(context.getResources().getColor(R.color.e333333));
                tvLessTime.setBackground(context.getResources().getDrawable(R.drawable.shape_gridview_bg));
            }
        } else {
            tvLessTime.setTextColor(context.getResources().getColor(R.color.e999999));
        }

        return convertView;
    }

    /**
     * Returns BaseAdapter's default of true, so every slot can be tapped, including slots whose
     * state is not 1.
     */
    @Override
    public boolean isEnabled(int position) {
        return super.isEnabled(position);
    }

    /**
     * The position is not checked against the slot's state or the list size.
     */
    public void clickItem(int position) {
        selectedPosition = position;
    }
}
