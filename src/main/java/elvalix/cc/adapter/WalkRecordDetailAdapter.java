/*
 * Shows one row per sport record with its start and last times, calories divided by 1000, step
 * count, and a distance worked out as steps times the per-step distance fixed at construction.
 */
package elvalix.cc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import elvalix.cc.R;
import elvalix.cc.entity.GetSportDetailDataEntity;

import java.text.DecimalFormat;
import java.util.List;

public class WalkRecordDetailAdapter extends BaseAdapter {
    private Context context;
    private List<GetSportDetailDataEntity.DataBean> list;
    /**
     * Distance per step, multiplied by each record's step count to give the row's distance.
     */
    private float stepdistance;
    public WalkRecordDetailAdapter(Context context,List<GetSportDetailDataEntity.DataBean> list,float stepdistance){
       this.context=context;
       this.list=list;
       this.stepdistance=stepdistance;
    }
    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Rows carry no item object or id; getView reads the list directly by position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        ViewHolder holder;
        // A row layout and holder are built only when no recycled view is offered; otherwise the
        // holder stored in the tag is reused.
        if (v == null) {
            holder=new ViewHolder();
            v = LayoutInflater.from(context).inflate(R.layout.item_walkrecorddetail_view, null);
            holder.tv_start_time= (TextView) v.findViewById(R.id.tv_start_time);
            holder.tv_sport_kcal= (TextView) v.findViewById(R.id.tv_sport_kcal);
            holder.tv_end_time= (TextView) v.findViewById(R.id.tv_end_time);
            holder.tv_walk_m= (TextView) v.findViewById(R.id.tv_walk_m);
            holder.tv_walk_num= (TextView) v.findViewById(R.id.tv_walk_num);
            v.setTag(holder);
        }
        else {
            holder = (ViewHolder) v.getTag();
        }
        holder.tv_start_time.setText(list.get(position).getStartTime());
        holder.tv_end_time.setText(list.get(position).getLastTime());
        // The calories value is divided by 1000 before it is shown.
        holder.tv_sport_kcal.setText(String.valueOf(list.get(position).getCalories() /1000));
        holder.tv_walk_num.setText(String.valueOf(list.get(position).getSteps()));
        // Distance is formatted with one decimal place, e.g. 1200 steps at 0.7 per step gives
        // "840.0".
        holder.tv_walk_m.setText(new DecimalFormat("0.0")
                .format(list.get(position).getSteps()
                        * stepdistance));

        return v;
    }


    class ViewHolder{
        TextView tv_start_time;
        TextView tv_end_time;
        TextView tv_sport_kcal;
        TextView tv_walk_m;
        TextView tv_walk_num;
    }
}
