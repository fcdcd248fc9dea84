/*
 * Lists purchase items, one row per element of the given list. Each row shows the item image
 * loaded from its URL through GlideUtils, the name, the original price struck through, the
 * discount price, a label, and the quantity after a multiplication sign. Rows are recycled through
 * a ViewHolder kept in the row's tag, so child views are looked up only once per inflated row.
 */
package elvalix.cc.offline.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import elvalix.cc.R;
import elvalix.cc.entity.ShopCarBean;
import elvalix.cc.utils.GlideUtils;

import java.util.List;

public class FirmOrderAdapter extends BaseAdapter {

    private Context mContext;
    private List<ShopCarBean.DataBean> dataList;

    public FirmOrderAdapter(Context pContext, List<ShopCarBean.DataBean> pList) {
        this.mContext = pContext;
        this.dataList = pList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are shown.
        return dataList == null ? 0 : dataList.size();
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
        ViewHolder viewHolder;
        // Only a fresh row is inflated and given a holder; a recycled row reuses the holder stored
        // in its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_firm_order, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        GlideUtils.loadImageWithUrl(mContext, dataList.get(position).getPic(), viewHolder.mIvShopImg);
        viewHolder.mTvShopName.setText(dataList.get(position).getName());

        // For price 99 the text reads ￥99. The discount price below uses the same prefix.
        viewHolder.mTvOldPrice.setText("￥" + dataList.get(position).getPrice());
        // This sets the paint flags to strike-through alone, replacing any others on this text
        // view. It is reapplied on every bind.
        viewHolder.mTvOldPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        viewHolder.mTvNowPrice.setText("￥" + dataList.get(position).getDiscount());
        viewHolder.mTvSize.setText(dataList.get(position).getLabel());
        // For a quantity of 3 this reads ×3.
        viewHolder.mTcShopNum.setText("×" + dataList.get(position).getNum());


        return convertView;
    }

    /**
     * Caches the six child views found by id in the constructor, so recycled rows skip
     * findViewById.
     */
    static class ViewHolder {

        TextView mTcShopNum;
        ImageView mIvShopImg;
        TextView mTvShopName;
        TextView mTvSize;
        TextView mTvNowPrice;
        TextView mTvOldPrice;

        public ViewHolder(View itemView) {
            mTcShopNum = (TextView) itemView.findViewById(R.id.tv_shopNum);
            mIvShopImg = (ImageView) itemView.findViewById(R.id.iv_shopImg);
            mTvShopName = (TextView) itemView.findViewById(R.id.tv_shopName);
            mTvSize = (TextView) itemView.findViewById(R.id.tv_size);
            mTvNowPrice = (TextView) itemView.findViewById(R.id.tv_nowPrice);
            mTvOldPrice = (TextView) itemView.findViewById(R.id.tv_oldPrice);
        }
    }
}
