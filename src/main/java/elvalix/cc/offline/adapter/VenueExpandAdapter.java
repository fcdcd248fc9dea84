/*
 * Each CityBean is a group, and its getValue list supplies the child rows, read through children.
 * Group rows reuse the province row layout, and child rows show each entry's gym name.
 * setCurrentItemPosition marks one group, which is drawn in the highlight colour only while it is
 * expanded.
 */
package elvalix.cc.offline.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import elvalix.cc.R;
import elvalix.cc.offline.entity.VenueAeraBean;

import java.util.List;

/**
 * Cities of the chosen province as groups, with their areas and gyms as children. The group at
 * the current position (the expanded one) is highlighted.
 */
public class VenueExpandAdapter extends BaseExpandableListAdapter {
    private Context context;
    private List<VenueAeraBean.DataBean.CityBean> list;
    private int currentItemPosition = -1;

    public VenueExpandAdapter(Context context, List<VenueAeraBean.DataBean.CityBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Only stores the position; the caller redraws with notifyDataSetChanged.
     */
    public void setCurrentItemPosition(int position) {
        this.currentItemPosition = position;
    }

    /**
     * Returns null for a position past the end of the list, so getChildrenCount reports 0 for it;
     * a city whose getValue is null also counts 0 children.
     */
    private List<VenueAeraBean.DataBean.CityBean.ValueBean> children(int groupPosition) {
        return groupPosition < list.size() ? list.get(groupPosition).getValue() : null;
    }

    @Override
    public int getGroupCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<VenueAeraBean.DataBean.CityBean.ValueBean> values = children(groupPosition);
        return values == null ? 0 : values.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Relies on the list view asking only for children below getChildrenCount.
        return children(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids restart at 0 in each group, so they are unique only within a group;
        // hasStableIds returns false, as all ids are plain positions.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_venue_city, parent, false);
        }
        TextView tv = (TextView) convertView.findViewById(R.id.tv_city);
        tv.setText(list.get(groupPosition).getName());
        // Example: with current position 2, group 2 shows rgb(255,106,60) only while expanded;
        // collapsed, or for any other group, it shows rgb(51,51,51). The background is left
        // unchanged.
        tv.setTextColor(groupPosition == currentItemPosition && isExpanded ? Color.rgb(255, 106, 60) : Color.rgb(51, 51, 51));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // The row is reused without a holder, so the TextView is looked up each time.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_venue_area, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_area)).setText(children(groupPosition).get(childPosition).getGymName());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets taps on a child row reach the list's child-click listener.
        return true;
    }
}
