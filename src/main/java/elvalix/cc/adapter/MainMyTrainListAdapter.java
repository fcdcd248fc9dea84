/*
 * Feeds TrainBean items into a list, one row per item, showing the name, calories, duration and
 * one star image per level. getView inflates a row only when no recycled view is passed in,
 * caching its child views in a ViewHolder stored as the view's tag. It then rebinds every field
 * and both listeners for the current item. A tap opens either TrainPlanActivity or
 * SlimmingDetailActivity depending on the item's module, and a long press hands the item to the
 * MyTrainOptCallback given at construction.
 */
package elvalix.cc.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.activity.slimming.SlimmingDetailActivity;
import elvalix.cc.activity.train.TrainPlanActivity;
import elvalix.cc.callback.MyTrainOptCallback;
import elvalix.cc.entity.TrainBean;

import java.util.ArrayList;
import java.util.List;

public class MainMyTrainListAdapter extends BaseAdapter {
    private BaseActivity mContext;
    private List<TrainBean> list = new ArrayList<>();
    private MyTrainOptCallback callback;

    /**
     * Holds the passed list by reference, so the adapter and its caller share one list; the
     * BaseActivity is used both to inflate rows and to start activities.
     */
    public MainMyTrainListAdapter(BaseActivity context, List<TrainBean> list, MyTrainOptCallback callback) {
        this.mContext = context;
        this.list = list;
        this.callback = callback;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;

        // The item is final so the click and long-press listeners below capture this row's item;
        // both listeners are reattached on every bind, so a recycled row never keeps acting on an
        // earlier item.
        final TrainBean entity = list.get(i);
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_train_main_mine, viewGroup, false);
            viewHolder.rl_item_myTrain = (RelativeLayout) view.findViewById(R.id.rl_item_myTrain);
            viewHolder.tv_name = (TextView) view.findViewById(R.id.tv_name);
            viewHolder.tv_time = (TextView) view.findViewById(R.id.tv_time);
            viewHolder.ll_level = (LinearLayout) view.findViewById(R.id.ll_level);
            viewHolder.tv_consume = (TextView) view.findViewById(R.id.tv_consume);
            viewHolder.ll_starts = (LinearLayout) view.findViewById(R.id.ll_starts);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.tv_name.setText(entity.getName());
        viewHolder.tv_time.setText(entity.getCalories() + "千卡");

        // Recycled rows still hold the previous item's stars, so they are cleared first; without
        // this, a row rebound from level 3 to level 1 would show four stars.
        viewHolder.ll_starts.removeAllViews();
        if (entity.getTrainlevel() != 0) {
            viewHolder.ll_level.setVisibility(View.VISIBLE);
            // Adds one star image per level, so level 2 gives exactly two images.
            for (int r = 0; r < entity.getTrainlevel(); r++) {
                ImageView image = new ImageView(mContext);
                image.setImageResource(R.drawable.icon_black_start);
                viewHolder.ll_starts.addView(image);
            }
        } else {//没有难度时隐藏难度布局
            viewHolder.ll_level.setVisibility(View.GONE);
        }

        viewHolder.tv_consume.setText(entity.getDuration() + "分钟");
        viewHolder.rl_item_myTrain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a module equal to the string "10" goes to TrainPlanActivity, with the id
                // under "trainId"; any other module opens SlimmingDetailActivity, passing the id
                // under "id" and the icon under "img".
                if (entity.getModule().equals("10")) {
                    Intent intent = new Intent(mContext, TrainPlanActivity.class);
                    intent.putExtra("trainId", entity.getId());
                    mContext.startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, SlimmingDetailActivity.class);
                    intent.putExtra("id", entity.getId());
                    intent.putExtra("img", entity.getIcon());
                    mContext.startActivity(intent);
                }
            }
        });
        //长按交给回调处理
        viewHolder.rl_item_myTrain.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                callback.onLongClick(entity);
                // Returning true consumes the long press, so no normal click fires after it.
                return true;
            }
        });

        return view;
    }

    class ViewHolder {
        RelativeLayout rl_item_myTrain;
        TextView tv_name;
        TextView tv_time;
        LinearLayout ll_level;
        TextView tv_consume;
        LinearLayout ll_starts;
    }
}
