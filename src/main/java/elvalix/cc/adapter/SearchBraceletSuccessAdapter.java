/*
 * Shows each scanned BluetoothEntity as a row with its name and address fields, read straight from
 * the entity. Rows are reused when the list recycles them, but both TextViews are looked up again
 * on each bind.
 */
package elvalix.cc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import elvalix.cc.R;
import elvalix.cc.entity.BluetoothEntity;

import java.util.ArrayList;

/**
 * Bracelets found by the scan: name and address of each.
 */
public class SearchBraceletSuccessAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held by reference, so entities added to this list after construction appear once the adapter
     * is notified of the change.
     */
    private ArrayList<BluetoothEntity> list;

    public SearchBraceletSuccessAdapter(Context context, ArrayList<BluetoothEntity> list) {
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
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_bracelet, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_bracelet_name)).setText(list.get(position).name);
        ((TextView) convertView.findViewById(R.id.tv_bracelet_address)).setText(list.get(position).address);
        return convertView;
    }
}
