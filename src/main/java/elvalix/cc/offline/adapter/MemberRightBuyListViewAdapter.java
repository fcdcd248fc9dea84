/*
 * Lists member-right items in an AdapterView, showing each item's name with its equity in
 * parentheses, and its price. Tapping a row's container builds a fresh OrderValueBean from that
 * item's id and type, with isShow set to false. It then starts MemberRightBuyActivity with the
 * bean as the "orderInfo" extra.
 */
package elvalix.cc.offline.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import elvalix.cc.R;
import elvalix.cc.offline.activity.MemberRightBuyActivity;
import elvalix.cc.offline.entity.MemberRightDetailsGroupBean;
import elvalix.cc.offline.entity.OrderValueBean;

import java.util.List;

public class MemberRightBuyListViewAdapter extends BaseAdapter {
    List<MemberRightDetailsGroupBean.DataBean.ListBean> mlist;
    private Context mContext;

    public MemberRightBuyListViewAdapter(Context context, List<MemberRightDetailsGroupBean.DataBean.ListBean> list) {
        mlist = list;
        mContext = context;
    }

    @Override
    public int getCount() {
        // The list is not checked for null, so a null list throws here.
        return mlist.size();
    }

    @Override
    public Object getItem(int position) {
        return mlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so every call inflates a new row and looks up its views again.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mrb_listview, null);
        TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
        TextView tv_price = (TextView) view.findViewById(R.id.tv_price);
        RelativeLayout rl = (RelativeLayout) view.findViewById(R.id.rl_container);
        // For name "Gold" and equity "10 visits" this reads Gold(10 visits).
        tv_name.setText(mlist.get(position).getName() + "(" + mlist.get(position).getEquity() + ")");
        tv_price.setText("¥" + mlist.get(position).getPrice());

        // The position tag lets the shared listener find the tapped entry.
        rl.setTag(position);
        rl.setOnClickListener(onClick);
        return view;
    }

    private View.OnClickListener onClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            MemberRightDetailsGroupBean.DataBean.ListBean _bean = mlist.get((Integer) v.getTag());
            Intent intent = new Intent(mContext, MemberRightBuyActivity.class);
            // A new bean is built for each click, so separate taps never share order state.
            OrderValueBean bean = new OrderValueBean();
            bean.commId = _bean.getId();
            bean.orderType = _bean.getType() + "";
            bean.isShow = false;
            intent.putExtra("orderInfo", bean);
            mContext.startActivity(intent);
        }
    };
}
