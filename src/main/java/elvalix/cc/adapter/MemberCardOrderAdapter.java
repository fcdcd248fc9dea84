/*
 * Shows a list of orders, each row with the product name, image, order number, time, paid total,
 * original price and a status label. Data comes in through addOrderData, and actions go out
 * through an OrderHandleListen set with setOrderHandleListen. Each row's pay, cancel and
 * long-press handlers forward the row position to that listener. The order status string decides
 * the label, whether the pay and cancel buttons show, and whether a long press may request
 * deletion. Rows reuse cached views through a ViewHolder kept as the view's tag.
 */
package elvalix.cc.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.entity.LessOrderListBean;
import elvalix.cc.widget.RoundImageView;

import java.util.List;

public class MemberCardOrderAdapter extends BaseAdapter {
    private final BaseActivity context;
    private List<LessOrderListBean.DataBean> lists;
    private OrderHandleListen orderHandleListen;

    public MemberCardOrderAdapter(BaseActivity mContext) {
        this.context = mContext;
    }

    @Override
    public int getCount() {
        // Reports zero rows until addOrderData supplies a list, so the adapter can be attached
        // before any data arrives.
        return lists == null ? 0 : lists.size();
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_member_card_order, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ViewHolder finalHolder = holder;

        finalHolder.tv_courseName.setText(lists.get(position).getCommName());
        finalHolder.tv_orderNum.setText("订单编号：" + lists.get(position).getOrderNo());
        finalHolder.tv_orderTime.setText(lists.get(position).getCreateTime());
        finalHolder.tv_castmoney.setText("¥" + lists.get(position).getTotalMoney());
        finalHolder.tv_money.setText("¥" + lists.get(position).getOriginalPrice());
        // Glide loads the image URL asynchronously and shows the big_image_loding drawable if the
        // load fails.
        Glide.with(context)
                .load(lists.get(position).getCommImg())
                .error(R.drawable.big_image_loding)
                .into(finalHolder.iv_courseImg);

        final String orderStatus = lists.get(position).getOrderStatus();

        // Statuses "0" and "1" both show the button row and differ only in which pay image is
        // visible: the gray one for "0" and the active one for "1". Statuses "2", "3" and "4" hide
        // the button row, and any other value changes none of these views.
        if (orderStatus.equals("0")) {
            finalHolder.tv_courseState.setText("待修改");
            finalHolder.ll_button.setVisibility(View.VISIBLE);
            finalHolder.iv_payOrder_gray.setVisibility(View.VISIBLE);
            finalHolder.iv_payOrder.setVisibility(View.GONE);
        } else if (orderStatus.equals("1")) {
            finalHolder.tv_courseState.setText("待支付");
            finalHolder.ll_button.setVisibility(View.VISIBLE);
            finalHolder.iv_payOrder_gray.setVisibility(View.GONE);
            finalHolder.iv_payOrder.setVisibility(View.VISIBLE);
        } else if (orderStatus.equals("2")) {
            finalHolder.tv_courseState.setText("支付成功");
            finalHolder.ll_button.setVisibility(View.GONE);
        } else if (orderStatus.equals("3")) {
            finalHolder.tv_courseState.setText("支付失败");
            finalHolder.ll_button.setVisibility(View.GONE);
        } else if (orderStatus.equals("4")) {
            finalHolder.tv_courseState.setText("交易关闭");
            finalHolder.ll_button.setVisibility(View.GONE);
        }

        // Each listener is reset on every bind and captures this call's position, so a tap on a
        // recycled row acts on the row now shown; nothing happens while no listener is set.
        finalHolder.iv_payOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderHandleListen != null) {
                    orderHandleListen.pay(position);
                }
            }
        });
        finalHolder.iv_cancelOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderHandleListen != null) {
                    orderHandleListen.canle(position);
                }
            }
        });

        // Deletion is only requested for status "2" or "4"; returning false leaves the long press
        // unconsumed for the rest of the touch handling.
        finalHolder.rl_card.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (orderHandleListen != null){
                    if (orderStatus.equals("2") || orderStatus.equals("4")){
                        orderHandleListen.delete(position);
                    }
                }
                return false;
            }
        });

        return convertView;
    }

    /**
     * 设置数据
     *
     * @param orderInfoList
     */
    public void addOrderData(List<LessOrderListBean.DataBean> orderInfoList) {
        // Replaces the list reference without refreshing, so the rows update only after
        // notifyDataSetChanged is called.
        lists = orderInfoList;
    }

    /**
     * Looks up every child view once, when a row is inflated, so rebinding a recycled row does not
     * search the layout again.
     */
    private class ViewHolder {
        private final RoundImageView iv_courseImg;
        private final TextView tv_courseName;
        private final TextView tv_money;
        private final TextView tv_orderNum;
        private final TextView tv_courseState;
        private final TextView tv_castmoney;
        private final TextView tv_orderTime;
        private final ImageView iv_payOrder_gray;
        private final ImageView iv_payOrder;
        private final ImageView iv_cancelOrder;
        private final LinearLayout ll_button;
        private final RelativeLayout rl_card;

        public ViewHolder(View convertView) {
            iv_courseImg = (RoundImageView) convertView.findViewById(R.id.iv_courseImg);
            tv_courseName = (TextView) convertView.findViewById(R.id.tv_courseName);
            tv_money = (TextView) convertView.findViewById(R.id.tv_money);
            tv_orderNum = (TextView) convertView.findViewById(R.id.tv_orderNum);
            tv_courseState = (TextView) convertView.findViewById(R.id.tv_courseState);
            tv_castmoney = (TextView) convertView.findViewById(R.id.tv_castmoney);
            tv_orderTime = (TextView) convertView.findViewById(R.id.tv_orderTime);
            iv_payOrder_gray = (ImageView) convertView.findViewById(R.id.iv_payOrder_gray);
            iv_payOrder = (ImageView) convertView.findViewById(R.id.iv_payOrder);
            iv_cancelOrder = (ImageView) convertView.findViewById(R.id.iv_cancelOrder);
            ll_button = (LinearLayout) convertView.findViewById(R.id.ll_button);
            rl_card = (RelativeLayout) convertView.findViewById(R.id.rl_card);

        }
    }

    /**
     * Can be set or replaced at any time, because the handlers read the field at click time; the
     * newest listener receives events, and null turns the row actions off.
     */
    public void setOrderHandleListen(OrderHandleListen orderHand) {
        orderHandleListen = orderHand;
    }

    /**
     * Each callback receives the row position, which indexes the list last passed to addOrderData.
     */
    public interface OrderHandleListen {
        void canle(int position);

        void pay(int position);

        void delete(int position);
    }
}
