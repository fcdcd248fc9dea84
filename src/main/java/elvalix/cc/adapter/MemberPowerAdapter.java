/*
 * Lists the member's cards from MyVipInfo.DataBean entries, each row showing the card name, the
 * card number after a fixed label, and the holder's name. A ViewHolder stored in the row's tag
 * caches the three TextViews, so recycled rows skip the findViewById lookups.
 */
package elvalix.cc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import elvalix.cc.R;
import elvalix.cc.offline.entity.MyVipInfo;

import java.util.List;

/**
 * 会员权益: the member's cards (card name, number, holder) to swipe into the venue with.
 */
public class MemberPowerAdapter extends BaseAdapter {
    private Context context;
    private List<MyVipInfo.DataBean> list;

    public MemberPowerAdapter(Context context, List<MyVipInfo.DataBean> list) {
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
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_member_power, parent, false);
            holder = new ViewHolder(convertView);
            // The else branch casts getTag straight to ViewHolder, which relies on every recycled
            // row having passed through here first.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MyVipInfo.DataBean bean = list.get(position);
        // All three fields are rewritten on each bind, so a recycled row never keeps the previous
        // card's text.
        holder.tv_cardName.setText(bean.getCardName());
        holder.tv_cardNo.setText("卡号：" + bean.getCardNo());
        holder.tv_name.setText(bean.getName());
        return convertView;
    }

    /**
     * Non-static inner class with one instance per inflated row, created only in getView.
     */
    class ViewHolder {
        TextView tv_cardName, tv_cardNo, tv_name;

        ViewHolder(View view) {
            tv_cardName = (TextView) view.findViewById(R.id.tv_cardName);
            tv_cardNo = (TextView) view.findViewById(R.id.tv_cardNo);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
        }
    }
}
