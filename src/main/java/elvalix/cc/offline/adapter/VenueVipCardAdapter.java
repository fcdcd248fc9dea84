/*
 * Fills item_vip_card rows from hot-product entries: Glide loads goodsImg into iv_cardImg,
 * goodsName goes into tv_cardName, and goodsPrice goes into tv_cardPrice after a yuan sign.
 * VipCardListAdapter uses the same row layout and view ids but reads the comm fields of a card
 * entry instead, so changing the layout affects both adapters.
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
import elvalix.cc.offline.entity.HotShopBean;

import java.util.List;

/**
 * 场馆详情的热销产品: picture, name and price of each product.
 */
public class VenueVipCardAdapter extends BaseAdapter {
    private Context context;
    private List<HotShopBean.DataBean> list;

    public VenueVipCardAdapter(Context context, List<HotShopBean.DataBean> list) {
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
        HotShopBean.DataBean bean = list.get(position);
        // Glide ties the load to the context and, on a recycled row, replaces any earlier request
        // for the same ImageView; when loading fails it shows big_image_loding, and a price of
        // "99.00" appears as ￥99.00.
        Glide.with(context).load(bean.getGoodsImg()).error(R.drawable.big_image_loding).into((ImageView) convertView.findViewById(R.id.iv_cardImg));
        ((TextView) convertView.findViewById(R.id.tv_cardName)).setText(bean.getGoodsName());
        ((TextView) convertView.findViewById(R.id.tv_cardPrice)).setText("￥" + bean.getGoodsPrice());
        return convertView;
    }
}
