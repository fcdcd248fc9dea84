/*
 * Fills item_vip_card rows from member-card entries: Glide loads commImg into iv_cardImg, commName
 * goes into tv_cardName, and commPrice goes into tv_cardPrice after a yuan sign. The list view
 * recycles rows, so getView writes all three views each time and keeps no value from a former
 * position.
 */
package elvalix.cc.offline.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import elvalix.cc.R;
import elvalix.cc.entity.AllVipCardBean;

import java.util.List;

/**
 * 会员卡列表: picture, name and price of each card.
 */
public class VipCardListAdapter extends BaseAdapter {
    private Context context;
    private List<AllVipCardBean.DataBean> list;

    public VipCardListAdapter(Context context, List<AllVipCardBean.DataBean> list) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_vip_card, parent, false);
        }
        AllVipCardBean.DataBean bean = list.get(position);
        // A failed load shows big_image_loding; the price line only adds the ￥ sign, so a
        // commPrice of "199.00" reads ￥199.00.
        Glide.with(context).load(bean.getCommImg()).error(R.drawable.big_image_loding).into((ImageView) convertView.findViewById(R.id.iv_cardImg));
        ((TextView) convertView.findViewById(R.id.tv_cardName)).setText(bean.getCommName());
        ((TextView) convertView.findViewById(R.id.tv_cardPrice)).setText("￥" + bean.getCommPrice());
        return convertView;
    }
}
