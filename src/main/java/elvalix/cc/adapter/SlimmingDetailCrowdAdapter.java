/*
 * Turns a list of strings into tag views, one per entry, each a TextView from the shared flow-tag
 * layout with the entry as its text. The plain tag background is set in code on every bind.
 */
package elvalix.cc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import elvalix.cc.R;

import java.util.List;

/**
 * The "suitable for" crowd labels of a slimming course, shown as tags in a FlowTagLayout.
 */
public class SlimmingDetailCrowdAdapter extends BaseAdapter {
    private Context context;
    private List<String> list;

    public SlimmingDetailCrowdAdapter(Context context, List<String> list) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_flow_tag, parent, false);
        }
        TextView tv = (TextView) convertView.findViewById(R.id.tv_tag);
        tv.setText(list.get(position));
        // Set on every bind, so the tag always gets the plain background even though the layout is
        // shared with TagAdapter, which swaps in an orange one for checked tags.
        tv.setBackgroundResource(R.drawable.shape_gridview_bg);
        return convertView;
    }
}
