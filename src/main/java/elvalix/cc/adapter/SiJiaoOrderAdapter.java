/*
 * Fills order rows with the coach, the total money, the lesson count with a "节" suffix, the course
 * name and image, the creation time and the order number. It turns status codes "0" to "4" into a
 * label. Status "0" shows the button bar with a grey pay icon, status "1" shows it with the active
 * pay icon, and any other status hides the bar. Taps on pay and cancel pass the row position to
 * the listener given through setOrderHandleListen. Data comes in through addOrderData, which
 * stores the list but does not refresh the view.
 */
package elvalix.cc.adapter;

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

/**
 * 获取订单列表数据的Adapter
 *
 */

public class SiJiaoOrderAdapter extends BaseAdapter {

    /**
     * Null until addOrderData is called; getCount reports 0 until then.
     */
    private List<LessOrderListBean.DataBean> list;
    private final BaseActivity context;
    /**
     * Optional; pay and cancel taps do nothing while it is null.
     */
    private OrderHandleListen orderHandleListen;

    public SiJiaoOrderAdapter(BaseActivity mContext) {
        super();
        context = mContext;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // Always returns null, and getItemId always returns 0. Callers must look up entries by
        // position in their own list.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_club_dingdan, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        //把数据设置到控件上
        viewHolder.mTvCoachName.setText(list.get(position).getCoachName());

        viewHolder.mTvCourseMoney.setText("￥" + list.get(position).getTotalMoney());

        viewHolder.mTvCourseNum.setText(list.get(position).getNum() + "节");

        viewHolder.mTvCourseName.setText(list.get(position).getCommName());

        viewHolder.mTvOrderTime.setText(list.get(position).getCreateTime());
        viewHolder.mvOrderNum.setText("订单编号：" + list.get(position).getOrderNo());
        GlideUtils.loadImageWithUrl(context, list.get(position).getCommImg(), viewHolder.mIvCourseImg);
        final String id = list.get(position).getOrderId();

        // Must be non-null, because every status check calls equals on it.
        String orderStatus = list.get(position).getOrderStatus();

        if (orderStatus.equals("0")) {
            viewHolder.mTvCourseState.setText("待修改");

        } else if (orderStatus.equals("1")) {
            viewHolder.mTvCourseState.setText("待支付");
            viewHolder.ll_button.setVisibility(View.VISIBLE);
        } else if (orderStatus.equals("2")) {
            viewHolder.mTvCourseState.setText("支付成功");
        } else if (orderStatus.equals("3")) {
            viewHolder.mTvCourseState.setText("支付失败");
        } else if (orderStatus.equals("4")) {
            viewHolder.mTvCourseState.setText("交易关闭");
        }


        // Rows are recycled, so each branch sets the visibility of the bar and of both pay icons
        // it relies on. In the last branch the whole bar is hidden, which hides the icons inside
        // it too.
        if (orderStatus.equals("0")) {//未支付的可添加修改按钮
            viewHolder.ll_button.setVisibility(View.VISIBLE);

            viewHolder.mIvPayOrder_gray.setVisibility(View.VISIBLE);
            viewHolder.mIvPayOrder.setVisibility(View.GONE);

        } else if (orderStatus.equals("1")) {
            viewHolder.ll_button.setVisibility(View.VISIBLE);
            viewHolder.mIvPayOrder_gray.setVisibility(View.GONE);
            viewHolder.mIvPayOrder.setVisibility(View.VISIBLE);
        } else {
            viewHolder.ll_button.setVisibility(View.GONE);
        }

        // A new listener on each bind captures this bind's position. On status "0" rows this icon
        // is GONE and the grey icon is shown in its place with no listener, so pay cannot be
        // tapped there.
        viewHolder.mIvPayOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderHandleListen != null) {
                    orderHandleListen.pay(position);
                }
            }
        });

        // The cancel icon sits in the button bar, so it can be tapped on status "0" and "1" rows.
        viewHolder.mIvCancelOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderHandleListen != null) {
                    orderHandleListen.canle(position);
                }
            }
        });

        return convertView;
    }

    /**
     * Stores the given list itself and does not call notifyDataSetChanged, so the caller must do
     * that before the new rows appear.
     */
    public void addOrderData(List<LessOrderListBean.DataBean> orderInfoList) {
        list = orderInfoList;
    }

    /**
     * 用于条目上的相关点击事件监听
     */
    public interface OrderHandleListen {
        void pay(int position);

        void canle(int position);
    }

    public void setOrderHandleListen(OrderHandleListen orderHand) {
        orderHandleListen = orderHand;
    }

    private class ViewHolder {
        TextView mvOrderNum;
        TextView mTvOrderTime;
        ImageView mIvCourseImg;
        TextView mTvCourseName;
        TextView mTvCourseState;
        TextView mTvCoachName;
        TextView mTvCourseNum;
        TextView mTvCourseMoney;

        ImageView mIvCancelOrder;
        ImageView mIvPayOrder;

        private final ImageView mIvPayOrder_gray;
        private final LinearLayout ll_button;

        public ViewHolder(View view) {
            mvOrderNum = (TextView) view.findViewById(R.id.tv_orderNum);
            mTvOrderTime = (TextView) view.findViewById(R.id.tv_orderTime);
            mIvCourseImg = (ImageView) view.findViewById(R.id.iv_courseImg);
            mTvCourseName = (TextView) view.findViewById(R.id.tv_courseName);
            mTvCourseState = (TextView) view.findViewById(R.id.tv_courseState);
            mTvCoachName = (TextView) view.findViewById(R.id.tv_coachName);
            mTvCourseNum = (TextView) view.findViewById(R.id.tv_courseNum);
            mTvCourseMoney = (TextView) view.findViewById(R.id.tv_courseMoney);

            mIvCancelOrder = (ImageView) view.findViewById(R.id.iv_cancelOrder);
            mIvPayOrder = (ImageView) view.findViewById(R.id.iv_payOrder);
            mIvPayOrder_gray = (ImageView) view.findViewById(R.id.iv_payOrder_gray);

            ll_button = (LinearLayout) view.findViewById(R.id.ll_button);
        }
    }

}
