/*
 * Binds voucher entries into RecyclerView rows that show threshold, discount, name, expiry, an
 * optional remark and an optional tip. One type string, fixed at construction, chooses the status
 * button art and clickability for every row, so one adapter instance serves a single voucher
 * category. Tapping a clickable row sets the flag on the shared OrderValueBean to "101" and opens
 * MemberRightActivity carrying that bean.
 */
package elvalix.cc.offline.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import elvalix.cc.R;
import elvalix.cc.offline.activity.MemberRightActivity;
import elvalix.cc.offline.entity.MyVoucherBean;
import elvalix.cc.offline.entity.OrderValueBean;

import java.util.ArrayList;

/* 代金券列表的adapter*/
public class MyVocherChildAdapter extends RecyclerView.Adapter<MyVocherChildAdapter.MyViewHolder> {

    private Context mContext;
    private ArrayList<MyVoucherBean.DataBean> mList;
    /**
     * Applies to the whole list rather than per item, and is compared as a string in
     * onBindViewHolder.
     */
    private String type;
    /**
     * Shared with the caller and changed in place on each click, since the click handler writes
     * its flag.
     */
    private OrderValueBean mOrderBean;

    public MyVocherChildAdapter(Context pContext, ArrayList<MyVoucherBean.DataBean> pList, String pString, OrderValueBean mOrderValueBean){
        mContext = pContext;
        mList = pList;
        type = pString;
        mOrderBean = mOrderValueBean;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the RecyclerView assigns layout params when the row is
        // attached.
        View view =LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vouncher_recylerview,null);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        MyVoucherBean.DataBean _bean = mList.get(position);
        // The position tag is only logged on click and plays no part in choosing what opens.
        holder.itemView.setTag(position);
        // The listener must be set before the type switch, because setting a click listener makes
        // a view clickable again, so the later setClickable(false) would otherwise be undone.
        holder.itemView.setOnClickListener(mOnclick);
        //满多少使用
        holder.tv_rule_price.setText("满" + _bean.getPrice() + "元可用");
        //代金券金额
        holder.tv_real_price.setText(String.valueOf(_bean.getDiscount()));
        //代金券名称
        holder.tv_vouncher_name.setText(_bean.getName());
        //代金券时间
        holder.tv_vouncher_time.setText(_bean.getDate() + "到期");
        holder.tv_notuse_now.setText(_bean.getRemark());
        // TextUtils.isEmpty treats null and "" alike, so a missing remark hides the line instead
        // of showing blank text.
        if (TextUtils.isEmpty(_bean.getRemark())){
            holder.tv_notuse_now.setVisibility(View.GONE);
        }else {
            holder.tv_notuse_now.setVisibility(View.VISIBLE);
            holder.tv_notuse_now.setText(_bean.getRemark());
        }
        // A voucher with content uses the taller background and shows the tip, while one without
        // content uses the short background, so the card height follows the tip.
        if (TextUtils.isEmpty(_bean.getContent())){
            holder.rl_container.setBackgroundResource(R.drawable.voucher_bj_short);
            holder.tv_vouncher_tip.setVisibility(View.GONE);
        }else {
            holder.rl_container.setBackgroundResource(R.drawable.voucher_bj);
            holder.tv_vouncher_tip.setVisibility(View.VISIBLE);
        }
        holder.tv_vouncher_tip.setText(_bean.getContent());

        // "0" shows the use art and keeps the row clickable, "1" shows used art and "2" shows
        // expired art with clicks disabled, and any other value falls back to the use art.
        switch (type){
            case "0":
                holder.tv_vouncher_btn.setBackgroundResource(R.drawable.voucher_use);
                holder.itemView.setClickable(true);
                break;
            case "1":
                holder.tv_vouncher_btn.setBackgroundResource(R.drawable.voucher_used);
                holder.itemView.setClickable(false);
                break;
            case "2":
                holder.tv_vouncher_btn.setBackgroundResource(R.drawable.voucher_expired);
                holder.itemView.setClickable(false);
                break;
            default:
                holder.tv_vouncher_btn.setBackgroundResource(R.drawable.voucher_use);
                break;
        }
    }

    /**
     * Holds the row's views, looked up once when the holder is created.
     */
    class MyViewHolder extends RecyclerView.ViewHolder{
        //背景布局
        RelativeLayout rl_container;
        //满多少可用
        TextView tv_rule_price;
        //代金券名称
        TextView tv_vouncher_name;
        //代金券状态按钮
        TextView tv_vouncher_btn;
        //代金券时间
        TextView tv_vouncher_time;
        //提示
        TextView tv_vouncher_tip;
        //代金券的实际价值
        TextView tv_real_price;
        //备注
        TextView tv_notuse_now;

        public MyViewHolder(View itemView) {
            super(itemView);
            //绑定ui
            rl_container = (RelativeLayout)itemView.findViewById(R.id.rl_container);
            tv_rule_price = (TextView)itemView.findViewById(R.id.tv_rule_price);
            tv_vouncher_name = (TextView)itemView.findViewById(R.id.tv_vouncher_name);
            tv_vouncher_btn = (TextView)itemView.findViewById(R.id.tv_vouncher_btn);
            tv_vouncher_time = (TextView)itemView.findViewById(R.id.tv_vouncher_time);
            tv_vouncher_tip = (TextView)itemView.findViewById(R.id.tv_vouncher_tip);
            tv_real_price = (TextView)itemView.findViewById(R.id.tv_real_price);
            tv_notuse_now = (TextView)itemView.findViewById(R.id.tv_notuse_now);
        }
    }
    //点击事件
    private View.OnClickListener mOnclick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Log.e("--->",""+v.getTag());
            // The flag is written before the bean is put into the intent, so MemberRightActivity
            // receives it already set.
            mOrderBean.flag = "101";
            Intent intent = new Intent(mContext,MemberRightActivity.class);
            intent.putExtra("orderInfo",mOrderBean);
            mContext.startActivity(intent);
        }
    };
}
