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
    private List<VipCardDetailBean.DataBean.SuitVenueListBean> suitVenueListBeen;

    public SuitStoreListAdapter(Context context, List<VipCardDetailBean.DataBean.SuitVenueListBean> suitVenueListBeen) {
        this.context = context;
        this.suitVenueListBeen = suitVenueListBeen;
    }

    @Override
    public int getCount() {
        // The list must not be null; unlike other adapters there is no null check here.
        return suitVenueListBeen.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SuitStoreViewHoder suitStoreViewHoder;

        if (convertView == null) {
            // Inflated with a null parent, so layout parameters from the root of the item layout
            // are not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_suit_store_list, null);
            suitStoreViewHoder = new SuitStoreViewHoder(convertView);
            convertView.setTag(suitStoreViewHoder);
        } else {
            suitStoreViewHoder = (SuitStoreViewHoder) convertView.getTag();
        }

        // Distance is shown exactly as the server text, with no formatting here.
        suitStoreViewHoder.tv_juLi.setText(suitVenueListBeen.get(position).getOrgDistance());
        suitStoreViewHoder.tv_palce.setText(suitVenueListBeen.get(position).getOrgAddress());
        suitStoreViewHoder.tv_storeName.setText(suitVenueListBeen.get(position).getOrgName());

        return convertView;
    }

    class SuitStoreViewHoder {

        private TextView tv_storeName;
        private TextView tv_juLi;
        private TextView tv_palce;

        public SuitStoreViewHoder(View convertView) {
            tv_storeName = (TextView) convertView.findViewById(R.id.tv_storeName);
            tv_juLi = (TextView) convertView.findViewById(R.id.tv_juLi);
            tv_palce = (TextView) convertView.findViewById(R.id.tv_palce);
        }
    }
}
