/*
 * Shows a list of training types in a RecyclerView, one row per data bean, with icon, name, a row
 * of star images for the difficulty level, a joined badge, body part, participant count and
 * duration. Rows are built in onCreateViewHolder and filled in onBindViewHolder. A click on a
 * row's first child is forwarded to a listener that must be registered through
 * setOnItemClickListener before rows are bound.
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
import elvalix.cc.entity.TrainTypeListBean;
import elvalix.cc.utils.GlideUtils;

import java.util.List;

public class TrainTypeListAdapter extends RecyclerView.Adapter<TrainTypeListAdapter.MyHolder> {

    private final List<TrainTypeListBean.DataBean> list;
    private final BaseActivity context;

    public TrainTypeListAdapter(List<TrainTypeListBean.DataBean> data, BaseActivity mContext) {
        list = data;
        context = mContext;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = context.getLayoutInflater().inflate(R.layout.adapter_train_type_item, null);
        MyHolder holder = new MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, int position) {
        TrainTypeListBean.DataBean entity = list.get(position);
        GlideUtils.loadImageWithUrl(context, list.get(position).getIcon(), holder.imageview_bg);
        holder.textview_name.setText(list.get(position).getName());
        // Holders are reused, so stars from the previous bind are cleared first; without this a
        // reused row would keep the old stars and add new ones.
        holder.ll_starts.removeAllViews();
        // One star ImageView is added per level, so a level of 3 gives three stars; with level 0
        // no stars are added and the label text is left as it was.
        if (entity.getLevel() != 0) {
            holder.textview_k_one.setText("难度：");
            for (int i = 0; i < entity.getLevel(); i++) {
                ImageView imageView = new ImageView(context);
                imageView.setImageResource(R.drawable.icon_train_start);
                holder.ll_starts.addView(imageView);
            }
        }

        // A null or "0" join flag hides the badge and "1" shows it; any other value leaves the
        // visibility the holder had before.
        if (entity.getIsJoin() == null || entity.getIsJoin().equals("0")) {
            holder.imageview_jion.setVisibility(View.GONE);
        } else {
            if (entity.getIsJoin().equals("1")) {
                holder.imageview_jion.setVisibility(View.VISIBLE);
                holder.imageview_jion.setBackground(context.getResources().getDrawable(R.drawable.add_train_jion2));
            }
        }

        holder.textview_quan_shen.setText(entity.getTrainpart());
        holder.textview_ren_shu.setText(entity.getJoins() + "人正在练");
        holder.textview_time.setText(entity.getDuration() + "分钟");

        // The click target is the first child of the row root, so the inflated layout's root must
        // be a RelativeLayout or this cast throws.
        View itemView = ((RelativeLayout) holder.itemView).getChildAt(0);
        // The listener is only attached when one is already set at bind time; rows bound earlier
        // get no click handler.
        if (mOnItemClickListener != null) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens, not captured at bind time, so
                    // it follows later moves of the row.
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

    public static interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }

    /**
     * The setter and field take the listener type declared in SlimmingListAdapter, not the
     * interface declared above.
     */
    private SlimmingListAdapter.OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(SlimmingListAdapter.OnItemClickListener itemClickListener) {
        mOnItemClickListener = itemClickListener;
    }

    /**
     * Looks up each child view once per inflated row so binding does not search the tree again.
     */
    public class MyHolder extends RecyclerView.ViewHolder {
        private final ImageView imageview_bg;
        private final TextView textview_name;
        private final TextView textview_k_one;
        private LinearLayout ll_starts;
        private final TextView textview_time;
        private final ImageView imageview_jion;
        private final TextView textview_quan_shen;
        private final TextView textview_ren_shu;

        public MyHolder(View itemView) {
            super(itemView);
            imageview_bg = itemView.findViewById(R.id.imageview_bg);
            textview_name = itemView.findViewById(R.id.textview_name);
            textview_k_one = itemView.findViewById(R.id.textview_k_one);
            textview_time = itemView.findViewById(R.id.textview_time);
            imageview_jion = itemView.findViewById(R.id.iv_jion);
            textview_quan_shen = itemView.findViewById(R.id.textview_quan_shen);
            textview_ren_shu = itemView.findViewById(R.id.textview_ren_shu);

            ll_starts = itemView.findViewById(R.id.ll_starts);
        }
    }
}
