/*
 * Shows booking records from OrderRecordBean.DataBean, one row per entry. Each row has a course
 * image, course and coach names, invitation time, a type icon and a status text. getView reuses
 * rows through a holder kept in the view's tag, and ButterKnife.bind fills the holder's fields
 * through the generated ViewBinder for OrderRecordViewHolder. Each call rewrites the image, names,
 * time and status, while the type icon changes only for known types.
 */
package elvalix.cc.offline.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import elvalix.cc.R;
import elvalix.cc.offline.entity.OrderRecordBean;
import elvalix.cc.utils.GlideUtils;

import java.util.List;

/**
 * 我的记录Adapter
 */

public class OrderRecordAdapter extends BaseAdapter {

    private Context mContext;
    private List<OrderRecordBean.DataBean> recordList;

    public OrderRecordAdapter(Context context, List<OrderRecordBean.DataBean> recordList) {
        this.mContext = context;
        this.recordList = recordList;
    }


    @Override
    public int getCount() {
        return recordList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OrderRecordViewHolder orderRecordViewHolder ;
        // Only a fresh row is inflated and bound; a recycled view carries its holder in its tag,
        // so the view lookups run once per row view.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_order_record,null);
            orderRecordViewHolder = new OrderRecordViewHolder(convertView);
            convertView.setTag(orderRecordViewHolder);
        } else {
            orderRecordViewHolder = (OrderRecordViewHolder) convertView.getTag();
        }

        //设置图片
        GlideUtils.loadImageWithUrl(mContext, recordList.get(position).getCommImg(), orderRecordViewHolder.iv_courseImg);
        orderRecordViewHolder.tv_orderName.setText(recordList.get(position).getCourseName());
        orderRecordViewHolder.tv_coachName.setText(recordList.get(position).getCoachName());
        orderRecordViewHolder.tv_orderTime.setText(recordList.get(position).getInvitationTime());


        // An empty or null type leaves the icon untouched. Of the other values, only "0", "1" and
        // "2" set an icon, so any other type on a recycled row keeps the icon of the record shown
        // there before.
        if (!TextUtils.isEmpty(recordList.get(position).getType())) {
            switch (recordList.get(position).getType()) {
                case "0":
                    orderRecordViewHolder.iv_tag.setImageResource(R.drawable.icon_blue);
                    break;
                case "1":
                    orderRecordViewHolder.iv_tag.setImageResource(R.drawable.icon_green);
                    break;
                case "2":
                    orderRecordViewHolder.iv_tag.setImageResource(R.drawable.icon_orange);
                    break;


            }
        }
        // Only "3" is shown in the accent colour. An unknown or null status clears the text.
        switch (String.valueOf(recordList.get(position).getStatus())) {
            case "0":
                orderRecordViewHolder.tv_orderState.setText("已拒绝");
                orderRecordViewHolder.tv_orderState.setTextColor(Color.parseColor("#999999"));

                break;
            case "1":
                orderRecordViewHolder.tv_orderState.setText("已结束");
                orderRecordViewHolder.tv_orderState.setTextColor(Color.parseColor("#999999"));
                break;
            case "2":
                orderRecordViewHolder.tv_orderState.setText("已取消");
                orderRecordViewHolder.tv_orderState.setTextColor(Color.parseColor("#999999"));
                break;
            case "3":
                orderRecordViewHolder.tv_orderState.setText("已失效");

                orderRecordViewHolder.tv_orderState.setTextColor(Color.parseColor("#ff5533"));
                break;
            default:
                orderRecordViewHolder.tv_orderState.setText("");
                break;
        }


        return convertView;
    }

  /**
   * Being static, it holds no reference to the adapter. The annotated fields must stay non-private
   * so the generated binder can assign them.
   */
  static class OrderRecordViewHolder {
      @BindView(R.id.iv_courseImg)
      ImageView iv_courseImg;
      @BindView(R.id.iv_tag)
      ImageView iv_tag;
      @BindView(R.id.tv_orderName)
      TextView tv_orderName;
      @BindView(R.id.tv_coachName)
      TextView tv_coachName;
      @BindView(R.id.tv_orderState)
      TextView tv_orderState;
      @BindView(R.id.tv_orderTime)
      TextView tv_orderTime;
      OrderRecordViewHolder(View view){
          // Fills the six annotated fields from the row view, so a missing id fails here when the
          // row is created rather than on first use.
          ButterKnife.bind(this,view);
      }
  }

}
