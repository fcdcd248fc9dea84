/*
 * RecyclerView adapter for a list of training programs. Each row shows an image and a name, a row
 * of star icons whose count equals the difficulty level, a joined badge, the body part trained and
 * a count of people training. The item click listener is optional and is attached during binding
 * to the first child of the row's RelativeLayout root. When the row is tapped, the listener gets
 * the holder's layout position.
 */
package elvalix.cc.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.entity.SlimmingListBean;
import elvalix.cc.utils.GlideUtils;
import elvalix.cc.widget.RoundImageView;

import java.util.List;

/**
 * 训练列表
 */
public class SlimmingListAdapter extends RecyclerView.Adapter<SlimmingListAdapter.MyHolder> {
    /**
     * Must not be null, because getItemCount calls size on it.
     */
    private final List<SlimmingListBean.DataBean> list;
    private final BaseActivity context;

    public SlimmingListAdapter(List<SlimmingListBean.DataBean> data, BaseActivity mContext) {
        list = data;
        context = mContext;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the root's layout_* attributes are dropped and the
        // RecyclerView supplies default layout params.
        View view = context.getLayoutInflater().inflate(R.layout.adapter_slimming_item, null);
        MyHolder holder = new MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {

        SlimmingListBean.DataBean entity = list.get(position);
        GlideUtils.loadImageWithUrl(context, list.get(position).getIcon(), holder.imageview_bg);
        holder.textview_name.setText(list.get(position).getName());

        // Stars from the holder's previous binding are removed first. A level of 3 then adds
        // exactly three icons, and a level of 0 or less adds none.
        holder.ll_starts.removeAllViews();
        if (entity.getLevel() != 0) {
            holder.textview_k_one.setText("难度：");
            for (int i = 0; i < entity.getLevel(); i++) {
                ImageView imageView = new ImageView(context);
                imageView.setImageResource(R.drawable.icon_train_start);
                holder.ll_starts.addView(imageView);
            }
        }

        // A null or "0" value hides the badge and "1" shows it; any other value leaves the
        // visibility from the holder's previous binding.
        if (entity.getIsJoin() == null || entity.getIsJoin().equals("0")) {
            holder.imageview_jion.setVisibility(View.GONE);
        } else if (entity.getIsJoin().equals("1")) {
            holder.imageview_jion.setVisibility(View.VISIBLE);
            holder.imageview_jion.setImageResource(R.drawable.add_train_jion2);
        }

        holder.textview_quan_shen.setText(entity.getTrainpart());

        holder.textview_ren_shu.setText(entity.getJoins() + "人正在练");

        // The item layout's root must be a RelativeLayout or this cast throws. The click goes on
        // its first child, while the listener is handed the whole itemView.
        View itemView = ((RelativeLayout) holder.itemView).getChildAt(0);

        // The listener is only attached if it was already set at bind time. Rows bound before
        // setOnItemClickListener stay without a click handler until they are bound again.
        if (mOnItemClickListener != null) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the tap happens rather than taken from the bind,
                    // so it stays current after items move without a rebind.
                    int position = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView, position);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public class MyHolder extends RecyclerView.ViewHolder {

        private final RoundImageView imageview_bg;
        private final TextView textview_name;
        private final TextView textview_k_one;
        private final ImageView imageview_jion;
        private final TextView textview_Instrumenttxt;
        private final TextView textview_quan_shen;
        private final TextView textview_ren_shu;
        private LinearLayout ll_starts;

        public MyHolder(View itemView) {
            super(itemView);

            imageview_bg = (RoundImageView) itemView.findViewById(R.id.imageview_bg);
            textview_name = (TextView) itemView.findViewById(R.id.textview_name);
            textview_k_one = (TextView) itemView.findViewById(R.id.textview_k_one);
            imageview_jion = (ImageView) itemView.findViewById(R.id.imageview_jion);
            textview_quan_shen = (TextView) itemView.findViewById(R.id.textview_quan_shen);
            textview_ren_shu = (TextView) itemView.findViewById(R.id.textview_ren_shu);
            ll_starts = (LinearLayout) itemView.findViewById(R.id.ll_starts);
            textview_Instrumenttxt = (TextView) itemView.findViewById(R.id.textview_Instrumenttxt);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Null until setOnItemClickListener is called.
     */
    private OnItemClickListener mOnItemClickListener;

}
