/*
 * Binds points records to rows, reused through a ViewHolder, showing the description, the creation
 * date and a signed amount. The amount text is normalised so that gains carry a leading "+".
 */
package elvalix.cc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import elvalix.cc.R;
import elvalix.cc.entity.JiFenBean;

import java.util.List;

/**
 * Points records: what the points were for, when, and the amount (gains get a "+").
 */
public class JiFenAdapter extends BaseAdapter {
    private Context context;
    private List<JiFenBean.DataBean> list;

    public JiFenAdapter(Context context, List<JiFenBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows.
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
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_jifen, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        JiFenBean.DataBean bean = list.get(position);
        // Description and date are shown as the server sent them, without formatting.
        holder.tv_jifen_desc.setText(bean.getDescription());
        holder.tv_jifen_time.setText(bean.getCreateDate());
        // A missing amount is shown as "0", which then becomes "+0".
        String point = bean.getPoint() == null ? "0" : bean.getPoint();
        // Examples: "10" becomes "+10", "-5" stays "-5", and "0" becomes "+0". Only a leading
        // minus sign counts as a deduction.
        holder.tv_jifen_num.setText(point.startsWith("-") ? point : "+" + point);
        return convertView;
    }

    class ViewHolder {
        TextView tv_jifen_desc, tv_jifen_time, tv_jifen_num;

        ViewHolder(View view) {
            tv_jifen_desc = (TextView) view.findViewById(R.id.tv_jifen_desc);
            tv_jifen_time = (TextView) view.findViewById(R.id.tv_jifen_time);
            tv_jifen_num = (TextView) view.findViewById(R.id.tv_jifen_num);
        }
    }
}
