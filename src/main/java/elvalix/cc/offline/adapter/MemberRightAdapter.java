/*
 * Feeds a RecyclerView with member-right offers, one item per element of the given list. Each item
 * shows name, equity text, scope, price and an image loaded with Glide. All items share one click
 * listener, which reads the item's position from a tag set at bind time. A click writes that
 * entry's id, type and bought flag into the single OrderValueBean passed to the constructor, then
 * starts MemberRightBuyActivity with it as the "orderInfo" extra. The bean therefore holds the
 * values of the last clicked item.
 */
package elvalix.cc.offline.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import elvalix.cc.R;
import elvalix.cc.offline.activity.MemberRightBuyActivity;
import elvalix.cc.offline.entity.MemberRightsVenueBean;
import elvalix.cc.offline.entity.OrderValueBean;

import java.util.ArrayList;

public class MemberRightAdapter extends RecyclerView.Adapter<MemberRightAdapter.MyViewHolder> {


    private Context mContext;

    /**
     * The constructor replaces this empty list with its argument, so a null argument makes
     * getItemCount throw.
     */
    private ArrayList<MemberRightsVenueBean.DataBean> mList = new ArrayList<>();

    private OrderValueBean mOrderBean;

    public MemberRightAdapter(Context pContext, ArrayList<MemberRightsVenueBean.DataBean> pList, OrderValueBean pOrderBean) {
        this.mContext = pContext;
        this.mList = pList;
        this.mOrderBean = pOrderBean;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Because the parent passed is null, the root's layout attributes in the item layout are
        // not applied by the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recylerview_member_right, null);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    private View.OnClickListener mOnclick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Reads the position stored by onBindViewHolder; the tag holds an Integer, which the
            // cast unboxes.
            MemberRightsVenueBean.DataBean _bean = mList.get((Integer) v.getTag());
            Intent intent = new Intent(mContext, MemberRightBuyActivity.class);
            mOrderBean.commId = _bean.getId();
            mOrderBean.orderType = _bean.getType() + "";
            // isBuy is false only when the status, turned into a string, equals "0". For status 1,
            // or any other value, it is true.
            mOrderBean.isBuy = !"0".equals(_bean.getStatus() + "");
            // putExtra accepts the bean only because OrderValueBean is Serializable or Parcelable.
            intent.putExtra("orderInfo", mOrderBean);
            mContext.startActivity(intent);
        }
    };

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        MemberRightsVenueBean.DataBean _bean = mList.get(position);

        // The tag is set on every bind, so a reused holder reports its current position.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(mOnclick);

        holder.tv_name.setText(_bean.getName());
        holder.tv_info.setText(_bean.getEquity());
        holder.tv_venue.setText(_bean.getScope());
        holder.tv_price.setText("¥" + _bean.getPrice());

        Glide.with(mContext)
                .load(_bean.getPic())
                .into(holder.iv_icon);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * 自定义ViewHolder
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_name, tv_info, tv_price, tv_venue;
        private ImageView iv_icon;

        public MyViewHolder(View itemView) {
            super(itemView);

            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_info = (TextView) itemView.findViewById(R.id.tv_info);
            tv_venue = (TextView) itemView.findViewById(R.id.tv_venue);
            tv_price = (TextView) itemView.findViewById(R.id.tv_price);
            iv_icon = (ImageView) itemView.findViewById(R.id.iv_icon);
        }
    }
}
