/*
 * Turns each sport entry into one recycled row. The entry's sport type id picks the
 * MyVenueHickeyView style, and the calories, time and train count are formatted into the three
 * TextViews.
 */
package elvalix.cc.offline.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import elvalix.cc.R;
import elvalix.cc.entity.CustomerSportDateBean;
import elvalix.cc.utils.DateUtil;
import elvalix.cc.widget.MyVenueHickeyView;

import java.util.ArrayList;

/**
 * One summary row per instrument type used in the venue: the instrument's name and icon, the
 * calories burnt, the time spent (seconds, shown in hours and minutes) and how many times.
 */
public class VenueHickeyConsumeAdapter extends BaseAdapter {
    private ArrayList<CustomerSportDateBean.DataBean> list;
    private Context context;

    /**
     * The list comes before the context in this constructor.
     */
    public VenueHickeyConsumeAdapter(ArrayList<CustomerSportDateBean.DataBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list shows no rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Views are looked up once per inflated row and kept in a holder on its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_venue_hickey_consume, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CustomerSportDateBean.DataBean bean = list.get(position);
        holder.hv_hickey.selectStyle(bean.getSportTypeId());
        // Calories are rounded to the nearest whole number before the unit, so 152.5 shows as
        // 153千卡.
        holder.tv_hickey_kcal.setText(Math.round(bean.getKaluli()) + "千卡");
        // The seconds are divided by 60 into minutes before DateUtil.getHourAndMinTime formats
        // them; 3600 seconds pass in 60.
        holder.tv_hickey_time.setText(DateUtil.getHourAndMinTime(bean.getSportTime() / 60));
        // The count is followed by the 次 unit, for example 12次.
        holder.tv_hickey_num.setText(bean.getTrainNum() + "次");
        return convertView;
    }

    class ViewHolder {
        MyVenueHickeyView hv_hickey;
        TextView tv_hickey_kcal, tv_hickey_time, tv_hickey_num;

        ViewHolder(View view) {
            hv_hickey = (MyVenueHickeyView) view.findViewById(R.id.hv_hickey);
            tv_hickey_kcal = (TextView) view.findViewById(R.id.tv_hickey_kcal);
            tv_hickey_time = (TextView) view.findViewById(R.id.tv_hickey_time);
            tv_hickey_num = (TextView) view.findViewById(R.id.tv_hickey_num);
        }
    }
}
