/*
 * Shows each string of the given list as one item_search_history row, with the text put into
 * tv_history. The adapter keeps the list reference as passed, not a copy, so later changes to that
 * same list show once the view is told its data changed.
 */
package elvalix.cc.offline.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import elvalix.cc.R;

import java.util.List;

/**
 * 搜索历史: one row per earlier search term, newest first as the list holds them.
 */
public class VenueHistoryAdapter extends BaseAdapter {
    private Context context;
    private List<String> list;

    public VenueHistoryAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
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
        // A row is inflated only when the view offers no recycled one; a reused row still gets its
        // text set below, so no value from a former position stays.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_search_history, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_history)).setText(list.get(position));
        return convertView;
    }
}
