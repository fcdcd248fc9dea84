/*
 * Shows a list of group course orders, one row per order bean, and uses each order's status to set
 * the status label, its colour and which buttons appear. The hosting activity passes the data
 * through addOrderData and may register an OrderHandleListen. getView then fills a recycled or new
 * row through its ViewHolder and sends pay and cancel taps back to that listener with the row
 * position. The list is kept by reference, so later changes reach the screen only after
 * notifyDataSetChanged.
 */
package elvalix.cc.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.entity.LessOrderListBean;
import elvalix.cc.utils.GlideUtils;

import java.util.List;

public class GroupDingDanAdapter extends BaseAdapter {
    /**
     * Used both to inflate rows and as the context for GlideUtils image loading.
     */
    private  BaseActivity context;
    private List<LessOrderListBean.DataBean> lists;
    /**
     * Optional; while it is null, taps on the pay and cancel buttons do nothing.
     */
    private OrderHandleListen orderHandleListen;
    public GroupDingDanAdapter(BaseActivity mContext) {
        this.context = mContext;
    }
    /**
     * The position passed to both methods is an index into the list last given to addOrderData.
     */
    public interface OrderHandleListen {
        void pay(int position);
        void canle(int position);
    }
    public void setOrderHandleListen(OrderHandleListen orderHand) {
        this.orderHandleListen = orderHand;
    }

    @Override
    public int getCount() {
        // Reports 0 rows until addOrderData has supplied a list, so the view can be shown before
        // data arrives.
        return lists == null ? 0 : lists.size();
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a row with no recycled view is inflated; a recycled row already carries its
        // ViewHolder in the tag, so the child lookups are not repeated.
        if (convertView == null){
            // With a null root, the layout_ attributes on the item layout's root view are not
            // applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_order_group, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        /**
         *  订单号，课程名，订单时间，教练姓名，课程状态，预约金额，课程图片
         */
        holder.tv_courseName.setText(lists.get(position).getCommName());
        holder.tv_orderNum.setText("订单编号："+lists.get(position).getOrderNo());
        holder.tv_orderTime.setText(lists.get(position).getCreateTime());
        holder.tv_coachName.setText(lists.get(position).getCoachName());
        holder.tv_courseMoney.setText("￥"+lists.get(position).getTotalMoney());
        GlideUtils.loadImageCropRoundCorner(context,lists.get(position).getCommImg(),holder.iv_courseImg,4);

        /** 订单状态：0待修改	1待支付	2支付成功	3支付失败	4交易关闭 */
        String orderStatus = lists.get(position).getOrderStatus();
        // getOrderStatus must not return null here, because equals is called on it. A value
        // outside 0 to 4 matches no branch, so the label, colour and buttons stay as the recycled
        // row left them.
        if ( orderStatus.equals("0")){
            holder.tv_courseState.setText("待修改");//0待修改
            holder.tv_courseState.setTextColor(Color.parseColor("#ff5533"));
            // Statuses 0 and 1 both show the button row with the coloured pay button and hide the
            // gray one.
            holder.ll_button.setVisibility(View.VISIBLE);
            holder.iv_payOrder_gray.setVisibility(View.GONE);
            holder.iv_payOrder.setVisibility(View.VISIBLE);
        }else if ( orderStatus.equals("1")){
            holder.tv_courseState.setText("待支付");//1待支付
            holder.tv_courseState.setTextColor(Color.parseColor("#ff5533"));
            holder.ll_button.setVisibility(View.VISIBLE);
            holder.iv_payOrder_gray.setVisibility(View.GONE);
            holder.iv_payOrder.setVisibility(View.VISIBLE);
        }else if ( orderStatus.equals("2")){
            holder.tv_courseState.setText("支付成功");//2支付成功
            holder.tv_courseState.setTextColor(Color.parseColor("#ff5533"));
            // Statuses 2, 3 and 4 hide only ll_button; the pay icons inside it keep their last
            // visibility but cannot be seen.
            holder.ll_button.setVisibility(View.GONE);
        }else if ( orderStatus.equals("3")){
            holder.tv_courseState.setText("支付失败");//3支付失败
            holder.tv_courseState.setTextColor(Color.parseColor("#ff5533"));
            holder.ll_button.setVisibility(View.GONE);
        }else if ( orderStatus.equals("4")){
            holder.tv_courseState.setText("交易关闭");//4交易关闭
            holder.tv_courseState.setTextColor(Color.parseColor("#f0f0f0"));
            holder.ll_button.setVisibility(View.GONE);
        }


        //立即购买按钮
        holder.iv_payOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (orderHandleListen!=null){
                    orderHandleListen.pay(position);
                }
            }
        });


        //取消订单按钮
        holder.iv_cancelOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (orderHandleListen!=null){
                    orderHandleListen.canle(position);
                }
            }
        });
        return convertView;
    }

    /**
     * Holds the row's child views, looked up once when the row is inflated.
     */
    private class ViewHolder {
        private final ImageView iv_courseImg;
        private final TextView tv_orderNum;
        private final TextView tv_courseName;
        private final TextView tv_orderTime;
        private final TextView tv_coachName;
        private final TextView tv_courseState;
        private final TextView tv_courseMoney;
        private final LinearLayout ll_button;
        private final ImageView iv_payOrder_gray;
        private final ImageView iv_payOrder;
        private final ImageView iv_cancelOrder;
        public ViewHolder(View convertView) {
            /**
             *  订单号，课程名，订单时间，教练姓名，课程状态，预约金额，课程图片
             */
            iv_courseImg = (ImageView) convertView.findViewById(R.id.iv_courseImg);//课程图片
            tv_orderNum = (TextView) convertView.findViewById(R.id.tv_orderNum);//订单号
            tv_courseName = (TextView) convertView.findViewById(R.id.tv_courseName);//课程名
            tv_orderTime = (TextView) convertView.findViewById(R.id.tv_orderTime);//订单时间
            tv_coachName = (TextView) convertView.findViewById(R.id.tv_coachName);//教练姓名
            tv_courseState = (TextView) convertView.findViewById(R.id.tv_courseState);//课程状态
            tv_courseMoney = (TextView) convertView.findViewById(R.id.tv_courseMoney);//预约金额
            ll_button = convertView.findViewById(R.id.ll_button);//button
            iv_payOrder_gray = convertView.findViewById(R.id.iv_payOrder_gray);//按钮 - 立即购买 - 灰色
            iv_payOrder = convertView.findViewById(R.id.iv_payOrder);//按钮 - 立即购买 - 红色
            iv_cancelOrder = convertView.findViewById(R.id.iv_cancelOrder);//按钮 - 取消订单
        }
    }

    /**
     * Replaces the list reference without notifying the view; call notifyDataSetChanged afterwards
     * to redraw.
     */
    public void addOrderData(List<LessOrderListBean.DataBean> orderInfoList) {
        this.lists = orderInfoList;
    }
}
