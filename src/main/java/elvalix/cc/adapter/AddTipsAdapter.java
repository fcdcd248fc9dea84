/*
 * Shows one text row per TopicDetail name, reusing row views through a ViewHolder kept in each
 * view's tag. Every time a row is bound, it replays the scale_alpha animation.
 */
package elvalix.cc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.TextView;

import elvalix.cc.R;
import elvalix.cc.entity.TopicDetail;

import java.util.List;

/**
 * 话题列表的适配器: one row per topic name.
 */
public class AddTipsAdapter extends BaseAdapter {
    private Context context;
    private List<TopicDetail> list;

    public AddTipsAdapter(Context context, List<TopicDetail> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the list shows nothing instead of failing.
        return list != null ? list.size() : 0;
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
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_topic, parent, false);
            holder = new ViewHolder(convertView);
            // The holder is stored in the tag, so a recycled row skips the findViewById lookup.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Runs on every bind, so rows scrolled back into view or refreshed animate again.
        convertView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.scale_alpha));
        // The text comes from the list at bind time, so changes to the list show after a refresh.
        holder.tv_tips_item.setText(list.get(position).getName());
        return convertView;
    }

    class ViewHolder {
        TextView tv_tips_item;

        ViewHolder(View view) {
            tv_tips_item = (TextView) view.findViewById(R.id.tv_tips_item);
        }
    }
}
