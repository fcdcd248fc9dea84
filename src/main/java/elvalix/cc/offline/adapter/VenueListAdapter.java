/*
 * Lists venue entries as item_venue_city rows and shows only each entry's orgName in tv_city. The
 * caller's list object is held by reference, so edits to it appear after the view is told its data
 * changed.
 */
package elvalix.cc.offline.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import elvalix.cc.R;
import elvalix.cc.offline.entity.ScreenVenueBean;

import java.util.List;

/**
 * Gyms to choose from, one name a row.
 */
public class VenueListAdapter extends BaseAdapter {
    private Context context;
    private List<ScreenVenueBean.DataBean> list;

    public VenueListAdapter(Context context, List<ScreenVenueBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the view asks getItem and getView for no position at
        // all.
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
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_venue_city, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_city)).setText(list.get(position).getOrgName());
        return convertView;
    }
}
