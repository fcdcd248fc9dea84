/*
 * Shows GetTagEntity.DataBean tags as flow-layout chips whose look follows each bean's checked
 * flag: checked gives white text on the orange background, unchecked gives dark grey text on the
 * plain one. The adapter only reads the flag, so whoever changes it must notify the adapter before
 * the chip redraws.
 */
package elvalix.cc.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import elvalix.cc.R;
import elvalix.cc.entity.GetTagEntity;

import java.util.ArrayList;

/**
 * Tags to pick for a contrast video; the checked one is drawn in orange.
 */
public class TagAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<GetTagEntity.DataBean> list;

    public TagAdapter(Context context, ArrayList<GetTagEntity.DataBean> list) {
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
        GetTagEntity.DataBean bean = list.get(position);
        tv.setText(bean.getContent());
        // Background and text colour are both set in each branch, so a recycled chip never keeps
        // the other state's look.
        tv.setBackgroundResource(bean.isChecked() ? R.drawable.shape_gridview_bg_oranger : R.drawable.shape_gridview_bg);
        // Color.rgb(51, 51, 51) is the dark grey 0x333333 used for unchecked tags.
        tv.setTextColor(bean.isChecked() ? Color.WHITE : Color.rgb(51, 51, 51));
        return convertView;
    }
}
