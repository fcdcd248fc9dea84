/*
 * Lists province entries. setCurrentItemPosition records one position, and getView colours that
 * row differently from the rest.
 */
package elvalix.cc.offline.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import elvalix.cc.R;
import elvalix.cc.offline.entity.VenueAeraBean;

import java.util.List;

/**
 * Province (or distance) names of the venue filter. The row at the current position is
 * highlighted; no row is until setCurrentItemPosition is called.
 */
public class VenueCityAdapter extends BaseAdapter {
    private Context context;
    private List<VenueAeraBean.DataBean> list;
    private int currentItemPosition = -1;

    public VenueCityAdapter(Context context, List<VenueAeraBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Only stores the position; the caller redraws with notifyDataSetChanged.
     */
    public void setCurrentItemPosition(int position) {
        this.currentItemPosition = position;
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
        // Rows are reused without a holder, so the TextView is looked up on each call.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_venue_city, parent, false);
        }
        TextView tv = (TextView) convertView.findViewById(R.id.tv_city);
        tv.setText(list.get(position).getProvice());
        // Both colours are set on every call, so a reused row that was highlighted goes back to
        // plain.
        boolean current = position == currentItemPosition;
        // The current row gets text rgb(255,106,60) on white; every other row gets text
        // rgb(51,51,51) on rgb(245,245,245).
        tv.setTextColor(current ? Color.rgb(255, 106, 60) : Color.rgb(51, 51, 51));
        convertView.setBackgroundColor(current ? Color.WHITE : Color.rgb(245, 245, 245));
        return convertView;
    }
}
