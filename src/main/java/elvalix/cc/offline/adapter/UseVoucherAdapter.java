/*
 * Lists vouchers in a RecyclerView with a single choice. The choice is held in two places: each
 * bean's check flag, and mSelectBean, a preselected voucher passed at construction and matched by
 * id. Tapping a row goes through the shared mOnclick handler. If the voucher is usable and
 * clickable, the handler clears every flag, marks the tapped one, drops the preselection and
 * reports the bean to the listener. clearChecked resets all flags and sets every item's
 * clickability. Neither of them refreshes rows, so the caller must notify the adapter before the
 * checkboxes redraw.
 */
package elvalix.cc.offline.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import elvalix.cc.R;
import elvalix.cc.offline.entity.MyVoucherBean;

import java.util.ArrayList;

public class UseVoucherAdapter extends RecyclerView.Adapter<UseVoucherAdapter.MyViewHolder> {
    /**
     * The caller's list; check and clickable flags are changed on its beans in place.
     */
    private ArrayList<MyVoucherBean.DataBean> mList;
    private Context mContext;
    private OnCheckedListener checkedListener;
    /**
     * Compared with each bean by getId().equals, so the preselected bean needs a non-null id.
     */
    private MyVoucherBean.DataBean mSelectBean;


    public UseVoucherAdapter(Context context, ArrayList<MyVoucherBean.DataBean> list, MyVoucherBean.DataBean bean) {
        this.mContext = context;
        this.mList = list;
        this.mSelectBean = bean;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the root layout params in the item XML are not applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_use_voucher_recylerview, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {


        MyVoucherBean.DataBean _bean = mList.get(position);
        // The position is stored in the tag so the one shared click listener can find its bean.
        // The tag is reset on every bind, so a recycled view points at its current position.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(mOnclick);
        // A price of 100 is shown as "满100元可用", meaning the voucher applies once the amount
        // reaches 100.
        holder.tv_rule_price.setText("满" + _bean.getPrice() + "元可用");
        holder.tv_real_price.setText(String.valueOf(_bean.getDiscount()));
        holder.tv_vouncher_name.setText(_bean.getName());
        holder.tv_vouncher_time.setText(_bean.getDate() + "到期");

        // The box shows the stored flag only when the voucher is both usable and clickable. For
        // example, isCheck true with isCanUse false shows it unchecked.
        boolean isRealCheck = _bean.isCheck();
        if (!_bean.isCanUse()) {
            isRealCheck = false;
        }
        if (!_bean.isClickable()) {
            isRealCheck = false;
        }
        holder.checkBox.setChecked(isRealCheck);
        // The voucher passed in at construction is always shown checked, even when not usable,
        // until clearChecked or a tap on a usable voucher sets mSelectBean to null.
        if(mSelectBean!=null &&mSelectBean.getId().equals(_bean.getId())){
            holder.checkBox.setChecked(true);
        }
        // TextUtils.isEmpty also treats null as empty. Without tip text, the row uses the short
        // background and hides the tip line.
        if (TextUtils.isEmpty(_bean.getContent())) {
            holder.rl_container.setBackgroundResource(R.drawable.voucher_bj_short);
            holder.tv_vouncher_tip.setVisibility(View.GONE);
        } else {
            holder.rl_container.setBackgroundResource(R.drawable.voucher_bj);
            holder.tv_vouncher_tip.setVisibility(View.VISIBLE);
        }
        holder.tv_vouncher_tip.setText(_bean.getContent());

        // The discount amount is coloured by usability only, whatever the check state.
        if (_bean.isCanUse()) {
            holder.tv_real_price.setTextColor(Color.parseColor("#ff5533"));
        } else {
            holder.tv_real_price.setTextColor(Color.parseColor("#666666"));
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rl_container;
        TextView tv_rule_price;
        TextView tv_real_price;
        TextView tv_vouncher_name;
        TextView tv_vouncher_time;
        TextView tv_vouncher_tip;
        CheckBox checkBox;

        public MyViewHolder(View itemView) {
            super(itemView);
            rl_container = (RelativeLayout) itemView.findViewById(R.id.rl_container);
            tv_rule_price = (TextView) itemView.findViewById(R.id.tv_rule_price);
            tv_vouncher_name = (TextView) itemView.findViewById(R.id.tv_vouncher_name);
            tv_vouncher_time = (TextView) itemView.findViewById(R.id.tv_vouncher_time);
            tv_vouncher_tip = (TextView) itemView.findViewById(R.id.tv_vouncher_tip);
            tv_real_price = (TextView) itemView.findViewById(R.id.tv_real_price);
            checkBox = (CheckBox) itemView.findViewById(R.id.cb);
        }
    }


    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * One listener instance is shared by all rows and reads the row position from the view tag.
     */
    private View.OnClickListener mOnclick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int index = (int) v.getTag();
            // A tap on a voucher that is unusable or not clickable changes nothing and does not
            // call the listener.
            if (!mList.get(index).isCanUse() || !mList.get(index).isClickable()) {
                return;
            } else {
                // Clearing every flag first keeps the selection single-choice.
                for (int i = 0; i < mList.size(); i++) {
                    mList.get(i).setCheck(false);
                }

                mSelectBean = null;
                mList.get(index).setCheck(true);
                // checkedListener must be set before the first tap on a usable row, since it is
                // called without a null check.
                checkedListener.onCheck(mList.get(index));

            }
        }
    };


    /**
     * With false, every row is unchecked and ignores taps until this is called again with true.
     * With a null or empty list, only the preselection is cleared.
     */
    public void clearChecked(boolean isClickable) {
        mSelectBean = null;

        if (mList != null && mList.size() != 0) {
            for (int i = 0; i < mList.size(); i++) {
                mList.get(i).setCheck(false);
                mList.get(i).setClickable(isClickable);

            }
        }
    }

    public void setCheckedListener(OnCheckedListener listener) {
        this.checkedListener = listener;
    }

    public interface OnCheckedListener {
        void onCheck(MyVoucherBean.DataBean bean);
    }

}
