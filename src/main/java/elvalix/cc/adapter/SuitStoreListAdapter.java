/*
 * ListView adapter that lists the venues where a card can be used, showing each venue's distance,
 * address and name. Row views are reused through a holder stored in the view's tag.
 */
package elvalix.cc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import elvalix.cc.R;
import elvalix.cc.offline.entity.VipCardDetailBean;

import java.util.List;

/**
 * Description :门店列表adapter
 */

public class SuitStoreListAdapter extends BaseAdapter {

    private Context context;
    /**
     * Must not be null, because getCount calls size on it directly.
     */
    private List<VipCardDetailBean.DataBean.SuitVenueListBean> suitVenueListBeen;

    public SuitStoreListAdapter(Context context, List<VipCardDetailBean.DataBean.SuitVenueListBean> suitVenueListBeen) {
        this.context = context;
        this.suitVenueListBeen = suitVenueListBeen;
    }

    @Override
    public int getCount() {
        return suitVenueListBeen.size();
    }

    @Override
    public Object getItem(int position) {
        // Always returns null, and getItemId always returns 0, so entries must be looked up by
        // position in the list itself.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SuitStoreViewHolder holder;

        if (convertView == null) {
            // Inflating with a null root drops the layout_* attributes on the item layout's root.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_suit_store_list, null);
            holder = new SuitStoreViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (SuitStoreViewHolder) convertView.getTag();
        }

        // The distance is shown exactly as the entity provides it; no unit or formatting is added
        // here.
        holder.tv_juLi.setText(suitVenueListBeen.get(position).getOrgDistance());
        holder.tv_palce.setText(suitVenueListBeen.get(position).getOrgAddress());
        holder.tv_storeName.setText(suitVenueListBeen.get(position).getOrgName());

        return convertView;
    }

    /**
     * Caches the three text views so that findViewById runs only once for each inflated row.
     */
    class SuitStoreViewHolder {

        private TextView tv_storeName;
        private TextView tv_juLi;
        private TextView tv_palce;

        public SuitStoreViewHolder(View convertView) {
            tv_storeName = (TextView) convertView.findViewById(R.id.tv_storeName);
            tv_juLi = (TextView) convertView.findViewById(R.id.tv_juLi);
            tv_palce = (TextView) convertView.findViewById(R.id.tv_palce);
        }
    }
}
