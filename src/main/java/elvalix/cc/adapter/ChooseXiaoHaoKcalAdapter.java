/*
 * Lists the calorie-target strings of an array as single text rows, reusing row views but looking
 * up the text view on each bind.
 */
package elvalix.cc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import elvalix.cc.R;

/**
 * Calorie-target choices of the bracelet popup, one text row each.
 */
public class ChooseXiaoHaoKcalAdapter extends BaseAdapter {
    private Context context;
    private String[] items;

    public ChooseXiaoHaoKcalAdapter(Context context, String[] items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null array gives zero rows.
        return items == null ? 0 : items.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the choice's text itself, which callers can read back from a click position.
        return items[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_choose_kcal, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_kcal)).setText(items[position]);
        return convertView;
    }
}
