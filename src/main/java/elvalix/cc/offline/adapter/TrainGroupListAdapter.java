/*
 * Shows a training plan as an expandable list. Each group is a ParentData with a name, a time in
 * seconds and a list of section entities, and each child is one exercise in that list. A group row
 * shows the name and the time as minutes and seconds. A child row loads the exercise image with
 * GlideUtils and shows its name, a sets line and a seconds total, all worked out from the string
 * fields of fllowTrain. The shared formatter is set to UTC in the constructor before any row is
 * drawn.
 */
package elvalix.cc.offline.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import elvalix.cc.R;
import elvalix.cc.entity.ParentData;
import elvalix.cc.entity.TrainDetailChapterListEntity;
import elvalix.cc.utils.GlideUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.TimeZone;

/**
 * 训练组
 */

public class TrainGroupListAdapter extends BaseExpandableListAdapter {
    private ArrayList<ParentData> list = new ArrayList<>();
    private Context context;
    /**
     * Pattern "mm:ss" shows minutes and seconds only; durations of an hour or more wrap, for
     * example 3725 s shows as 02:05. The formatter is set to UTC, so a zone with a
     * non-whole-hour offset does not shift the minutes.
     */
    private SimpleDateFormat format = new SimpleDateFormat("mm:ss");

    /**
     * The list is stored by reference and replaces the empty default list, so changes the caller
     * makes to it show in this adapter.
     */
    public TrainGroupListAdapter(ArrayList<ParentData> list, Context context) {
        this.list = list;
        this.context = context;
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
    }


    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each group's child list must be non-null, because its size is read directly here.
        return list.get(groupPosition).list.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return list.get(groupPosition).list.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Both id methods return 0, and hasStableIds returns false, so the list view does not
        // track rows by id.
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ParentViewHolder hd;
        if (convertView == null) {
            hd = new ParentViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_train_group_list_paretn, null);
            //只创建一次，setTag()
            hd.tv_train_group_pName = (TextView) convertView.findViewById(R.id.tv_train_group_pName);
            hd.tv_train_group_pTime = (TextView) convertView.findViewById(R.id.tv_train_group_pTime);

            convertView.setTag(hd);
        } else {
            hd = (ParentViewHolder) convertView.getTag();
        }
        hd.tv_train_group_pName.setText(list.get(groupPosition).name);
        // The time is in seconds and is multiplied by 1000 to get the milliseconds the date
        // formatter expects. For example, 95 shows as 01:35.
        hd.tv_train_group_pTime.setText(format.format(list.get(groupPosition).time*1000));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // The entity is read before the view is inflated so that both new and recycled views are
        // filled from the same data.
        TrainDetailChapterListEntity.TrainItemSectionListEntity entity = list.get(groupPosition).list.get(childPosition);
        ChildrenViewHolder hd;
        if (convertView == null) {
            hd = new ChildrenViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_train_group_list_children, null);
            //只创建一次，setTag()
            hd.iv_train_group_c = (ImageView) convertView.findViewById(R.id.iv_train_group_c);
            hd.tv_train_group_cName = (TextView) convertView.findViewById(R.id.tv_train_group_cName);
            hd.tv_train_group_cqx = (TextView) convertView.findViewById(R.id.tv_train_group_cqx);
            hd.tv_train_group_cTime = (TextView) convertView.findViewById(R.id.tv_train_group_cTime);
            convertView.setTag(hd);
        } else {
            hd = (ChildrenViewHolder) convertView.getTag();
        }
        GlideUtils.loadImageWithUrl(context,entity.frontimage,hd.iv_train_group_c);
        hd.tv_train_group_cName.setText(entity.name);
        // When basis is "1" the exercise counts reps: repeats "3" and times "12" show as "3组12次".
        // Any other basis counts time: times "10" and duration "3" give 30, shown as "3组30秒".
        if(entity.fllowTrain.basis.equals("1")){
            hd.tv_train_group_cqx.setText(entity.fllowTrain.repeats + "组" + entity.fllowTrain.times + "次" + "   " + entity.instrumenttxt);
        }else {
            // times and duration must be integer strings, or parseInt throws NumberFormatException
            // and the row cannot be drawn.
            int ss = Integer.parseInt(entity.fllowTrain.times) * Integer.parseInt(entity.fllowTrain.duration);
            hd.tv_train_group_cqx.setText(entity.fllowTrain.repeats + "组" + ss + "秒" + "   " + entity.instrumenttxt);
        }
        // The seconds total is always times × duration, even when basis is "1" and the line above
        // shows reps.
        hd.tv_train_group_cTime.setText((Integer.parseInt(entity.fllowTrain.times) *  Integer.parseInt(entity.fllowTrain.duration)) +"秒");
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets the list deliver click events on children.
        return true;
    }

    private class ParentViewHolder {
        private TextView tv_train_group_pName, tv_train_group_pTime;
    }

    private class ChildrenViewHolder {
        private ImageView iv_train_group_c;
        private TextView tv_train_group_cName;
        private TextView tv_train_group_cqx;
        private TextView tv_train_group_cTime;
    }
}
