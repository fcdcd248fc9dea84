/*
 * Adapter for FlowTagLayout that builds each property value as a tag. Its state-based background
 * and text colour follow the view's selected state, which the layout sets. Through
 * OnInitSelectedPosition the layout asks which positions start selected, and only the first value
 * does.
 */
package elvalix.cc.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.StateListDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import elvalix.cc.R;
import elvalix.cc.widget.FlowTagLayout.OnInitSelectedPosition;

import java.util.List;

/**
 * Values of one goods property as tags of a single-choice FlowTagLayout. The first value starts
 * selected, matching the default SKU choice of the popup; a selected tag is drawn in orange.
 */
public class GoodsDetailPopAdapter extends BaseAdapter implements OnInitSelectedPosition {
    private Context context;
    private List<String> list;

    public GoodsDetailPopAdapter(Context context, List<String> list) {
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
        // A new view is inflated on every call and convertView is ignored, so no tag keeps state
        // from another value.
        View view = LayoutInflater.from(context).inflate(R.layout.item_flow_tag, parent, false);
        TextView tv = (TextView) view.findViewById(R.id.tv_tag);
        tv.setText(list.get(position));
        // The selected state is added before the empty state set, because StateListDrawable uses
        // the first matching entry and the empty set matches every state.
        StateListDrawable bg = new StateListDrawable();
        bg.addState(new int[]{android.R.attr.state_selected}, context.getResources().getDrawable(R.drawable.shape_gridview_bg_oranger));
        bg.addState(new int[0], context.getResources().getDrawable(R.drawable.shape_gridview_bg));
        tv.setBackground(bg);
        // Colours follow the same order: white when selected, dark grey (51,51,51) otherwise.
        tv.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{Color.WHITE, Color.rgb(51, 51, 51)}));
        return view;
    }

    /**
     * Only index 0 starts selected; with an empty list no tag is selected.
     */
    @Override
    public boolean isSelectedPosition(int position) {
        return position == 0;
    }
}
