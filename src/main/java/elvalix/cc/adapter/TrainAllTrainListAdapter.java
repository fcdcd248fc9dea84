/*
 * Feeds an ExpandableListView with training history, where each group is a
 * TrainHistoryEntity.Total and its getRq() list supplies that group's child rows. Group rows show
 * getDate(), a formatted total duration and the calorie total. Child rows show the item label, its
 * own duration and calories, and an icon chosen by getFeeling(). Both row kinds reuse convertView
 * through a holder kept in the view tag. They also share the two trailing drawables that the
 * constructor builds once.
 */
package elvalix.cc.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import elvalix.cc.R;
import elvalix.cc.entity.TrainHistoryEntity;
import elvalix.cc.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class TrainAllTrainListAdapter extends BaseExpandableListAdapter {
    /**
     * The constructor replaces this empty default with the caller's list by reference, without
     * copying it. Changes the caller makes to that list appear once notifyDataSetChanged is
     * called.
     */
    private List<TrainHistoryEntity.Total> list = new ArrayList<>();
    private Context mContext;
    /**
     * Both drawables are created once and attached to every time and calorie text view in both row
     * kinds.
     */
    Drawable timeDra;//耗时Drawable
    Drawable cllDra;//卡路里Drawable;

    public TrainAllTrainListAdapter(Context context, List<TrainHistoryEntity.Total> list) {
        this.mContext = context;
        this.list = list;
        timeDra = context.getResources().getDrawable(R.drawable.ic_time);
        // setCompoundDrawables draws with the bounds already on the drawable, unlike the
        // WithIntrinsicBounds variant. Without this setBounds call the icon would have empty
        // bounds.
        timeDra.setBounds(0, 0, timeDra.getMinimumWidth(), timeDra.getMinimumHeight());
        cllDra = context.getResources().getDrawable(R.drawable.ic_kaluli);
        cllDra.setBounds(0, 0, cllDra.getMinimumWidth(), cllDra.getMinimumHeight());
    }

    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose getRq() list is empty reports zero children, so expanding it shows
        // nothing.
        return list.get(groupPosition).getRq().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return list.get(groupPosition).getRq().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids restart at 0 in every group, so the first child of each group has id 0. This
        // matches hasStableIds returning false.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        final TrainHistoryEntity.Total entity = list.get(groupPosition);
        GroupViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new GroupViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_train_history_group, null);
            viewHolder.tv_item_train_his_rq = (TextView) convertView.findViewById(R.id.tv_item_train_his_rq);
            viewHolder.tv_item_train_his_time = (TextView) convertView.findViewById(R.id.tv_item_train_his_time);
            viewHolder.tv_item_train_his_kll = (TextView) convertView.findViewById(R.id.tv_item_train_his_kll);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (GroupViewHolder) convertView.getTag();
        }

        viewHolder.tv_item_train_his_rq.setText(entity.getDate());
        // getDurationCount() is a numeric string multiplied by 1000 before formatting, so "90"
        // becomes 90000 for DateUtil.millsecondsToStr. A non-numeric string makes Integer.parseInt
        // throw NumberFormatException.
        viewHolder.tv_item_train_his_time.setText(DateUtil.millsecondsToStr(Integer.parseInt(entity.getDurationCount()) * 1000));
        // The third argument places the icon to the right of the text. It is set again on every
        // bind, whether the view is new or recycled.
        viewHolder.tv_item_train_his_time.setCompoundDrawables(null, null, timeDra, null);
        viewHolder.tv_item_train_his_time.setCompoundDrawablePadding(5);
        viewHolder.tv_item_train_his_kll.setText(entity.getCaloriesCount());
        viewHolder.tv_item_train_his_kll.setCompoundDrawables(null, null, cllDra, null);
        viewHolder.tv_item_train_his_kll.setCompoundDrawablePadding(5);
        convertView.setClickable(true);

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // The same group/child path as getChild locates the TotalItem bound to this row.
        final TrainHistoryEntity.TotalItem entity = list.get(groupPosition).getRq().get(childPosition);
        ChildViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ChildViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_train_history_child, null);
            viewHolder.iv_item_train_his_bq = (ImageView) convertView.findViewById(R.id.iv_item_train_his_bq);
            viewHolder.tv_item_train_his_name = (TextView) convertView.findViewById(R.id.tv_item_train_his_name);
            viewHolder.tv_item_train_it_time = (TextView) convertView.findViewById(R.id.tv_item_train_it_time);
            viewHolder.tv_item_train_it_kll = (TextView) convertView.findViewById(R.id.tv_item_train_it_kll);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ChildViewHolder) convertView.getTag();
        }

        // The label joins the name, chapter and count with the literal text. For example, name
        // "A", chapter "2" and times "3" give "A第2节,第3次".
        viewHolder.tv_item_train_his_name.setText(entity.getItemName() + "第" + entity.getItemchapter() + "节,第" + entity.getTimes() + "次");
        viewHolder.tv_item_train_it_time.setText(DateUtil.millsecondsToStr(Integer.parseInt(entity.getDuration()) * 1000));
        viewHolder.tv_item_train_it_time.setCompoundDrawables(null, null, timeDra, null);
        viewHolder.tv_item_train_it_time.setCompoundDrawablePadding(5);
        viewHolder.tv_item_train_it_kll.setText(entity.getCalories());
        viewHolder.tv_item_train_it_kll.setCompoundDrawables(null, null, cllDra, null);
        viewHolder.tv_item_train_it_kll.setCompoundDrawablePadding(5);

        // getFeeling() must be a numeric string. The values 1 to 5 select bq1 to bq5. Any other
        // number falls to default and leaves the ImageView's current image in place.
        switch (Integer.parseInt(entity.getFeeling())) {
            case 1:
                viewHolder.iv_item_train_his_bq.setImageResource(R.drawable.bq1);
                break;
            case 2:
                viewHolder.iv_item_train_his_bq.setImageResource(R.drawable.bq2);
                break;
            case 3:
                viewHolder.iv_item_train_his_bq.setImageResource(R.drawable.bq3);
                break;
            case 4:
                viewHolder.iv_item_train_his_bq.setImageResource(R.drawable.bq4);
                break;
            case 5:
                viewHolder.iv_item_train_his_bq.setImageResource(R.drawable.bq5);
                break;
            default:
                break;
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    /**
     * Each holder keeps the looked-up views in the row's tag, so a recycled row is rebound without
     * calling findViewById again.
     */
    private class GroupViewHolder {
        TextView tv_item_train_his_rq;
        TextView tv_item_train_his_time;
        TextView tv_item_train_his_kll;
    }

    private class ChildViewHolder {
        ImageView iv_item_train_his_bq;
        TextView tv_item_train_his_name;
        TextView tv_item_train_it_time;
        TextView tv_item_train_it_kll;
    }
}
