/*
 * Shows one row per entry of a QuanYiListBean list, displaying only the entry's name. The list
 * arrives through setDataToAdapter. Rows are inflated from the given activity and reuse a cached
 * holder stored as the view's tag.
 */
package elvalix.cc.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import elvalix.cc.R;
import elvalix.cc.offline.activity.MemberQuanYiActivity;
import elvalix.cc.offline.entity.QuanYiListBean;

import java.util.List;

public class MemberQuanYiAdapter extends BaseAdapter {

    private List<QuanYiListBean.DataBean> list;
    private final MemberQuanYiActivity activity;

    public MemberQuanYiAdapter(MemberQuanYiActivity memberQuanYiActivity) {
        this.activity = memberQuanYiActivity;
    }

    @Override
    public int getCount() {
        // Reports zero rows until setDataToAdapter supplies a list.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MemberQuanYiHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_member_quanyi, null);
            holder = new MemberQuanYiHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (MemberQuanYiHolder) convertView.getTag();
        }

        holder.tvName.setText(list.get(position).getCommName());
        return convertView;
    }

    /**
     * Keeps the given list by reference and does not refresh, so the rows change only once
     * notifyDataSetChanged is called.
     */
    public void setDataToAdapter(List<QuanYiListBean.DataBean> list) {
        this.list = list;
    }

    /**
     * Caches the name TextView so that recycled rows skip the lookup.
     */
    private class MemberQuanYiHolder{
        private final TextView tvName;

        public MemberQuanYiHolder(View convertView) {
            tvName = (TextView) convertView.findViewById(R.id.tv_quanyi_name);
        }
    }
}
