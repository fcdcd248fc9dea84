/*
 * Lists member-right offers in an AdapterView, using the same item layout as MemberRightAdapter.
 * Each list element gets one row with name, equity text, scope, price and a Glide-loaded image.
 * Rows are recycled through a MyViewHolder stored in the row's tag. Each row's container carries
 * its position in a tag and shares one click listener. The listener writes the tapped entry's id,
 * type and bought flag into the OrderValueBean given to the constructor, then starts
 * MemberRightBuyActivity with it. That bean is shared, so it keeps the values of the last tap.
 */
package elvalix.cc.offline.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import elvalix.cc.R;
import elvalix.cc.offline.activity.MemberRightBuyActivity;
import elvalix.cc.offline.entity.MemberRightsVenueBean;
import elvalix.cc.offline.entity.OrderValueBean;

import java.util.ArrayList;

public class MemberRightLoadMoreAdapter extends BaseAdapter {

    private Context mContext;

    /**
     * The constructor replaces this empty list with its argument; a null argument makes getCount
     * throw.
     */
    private ArrayList<MemberRightsVenueBean.DataBean> mList = new ArrayList<>();

    private OrderValueBean mOrderBean;

    public MemberRightLoadMoreAdapter(Context pContext, ArrayList<MemberRightsVenueBean.DataBean> pList, OrderValueBean pOrderBean) {
        this.mContext = pContext;
        this.mList = pList;
        this.mOrderBean = pOrderBean;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem returns the entry and getItemId its position, so an id follows the slot, not the
        // entry, when the list changes.
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyViewHolder holder;
        // Only a fresh row is inflated and given a holder; a recycled row brings its holder in the
        // tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recylerview_member_right, null);
            holder = new MyViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (MyViewHolder) convertView.getTag();
        }

        MemberRightsVenueBean.DataBean _bean = mList.get(position);
        // The tag and listener are set again on every bind, so a recycled row points at its new
        // position.
        holder.rl_container.setTag(position);
        holder.rl_container.setOnClickListener(mOnclick);

        holder.tv_name.setText(_bean.getName());
        holder.tv_info.setText(_bean.getEquity());
        holder.tv_venue.setText(_bean.getScope());
        holder.tv_price.setText("¥" + _bean.getPrice());

        // Glide loads into the same image view on each bind; for a recycled row this replaces the
        // earlier request for that view.
        Glide.with(mContext)
                .load(_bean.getPic())
                .into(holder.iv_icon);
        return convertView;
    }

    private View.OnClickListener mOnclick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The Integer tag set in getView is unboxed to index the list.
            MemberRightsVenueBean.DataBean _bean = mList.get((Integer) v.getTag());
            Intent intent = new Intent(mContext, MemberRightBuyActivity.class);
            mOrderBean.commId = _bean.getId();
            mOrderBean.orderType = _bean.getType() + "";
            // isBuy is false only when the status, as a string, equals "0"; a status of 2 gives
            // true.
            mOrderBean.isBuy = !"0".equals(_bean.getStatus() + "");
            intent.putExtra("orderInfo", mOrderBean);
            mContext.startActivity(intent);
        }
    };

    /**
     * 自定义ViewHolder
     */
    class MyViewHolder {
        private TextView tv_name, tv_info, tv_price, tv_venue;
        private ImageView iv_icon;
        /**
         * Clicks are attached to this container rather than to the whole row view.
         */
        private RelativeLayout rl_container;

        public MyViewHolder(View itemView) {
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_info = (TextView) itemView.findViewById(R.id.tv_info);
            tv_venue = (TextView) itemView.findViewById(R.id.tv_venue);
            tv_price = (TextView) itemView.findViewById(R.id.tv_price);
            iv_icon = (ImageView) itemView.findViewById(R.id.iv_icon);
            rl_container = (RelativeLayout) itemView.findViewById(R.id.rl_container);
        }
    }
}
