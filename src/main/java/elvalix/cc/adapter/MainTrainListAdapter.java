/*
 * Feeds training list entries into a list, each row showing the item's icon loaded by URL, its
 * name, trained body part, join count and one star per difficulty level. Rows are inflated only
 * when no recycled view is passed in, with their child views cached in a ViewHolder kept as the
 * view's tag. Every call then rebinds the row's content for position i. The join badge and the
 * instrument text are hidden on every bind.
 */
package elvalix.cc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import elvalix.cc.R;
import elvalix.cc.entity.GetMainTrainListEntity;
import elvalix.cc.utils.GlideUtils;

import java.util.ArrayList;

public class MainTrainListAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<GetMainTrainListEntity.DataBean.TrainItemlistBean> list = new ArrayList<>();

    @Override
    public int getCount() {
        return list.size();
    }

    /**
     * Stores the given ArrayList by reference, so the adapter shows whatever that list holds when
     * the list view next redraws.
     */
    public MainTrainListAdapter(Context context, ArrayList<GetMainTrainListEntity.DataBean.TrainItemlistBean> arrayList) {
        this.context = context;
        this.list = arrayList;
    }
    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int i, View v, ViewGroup viewGroup) {

        ViewHolder viewHolder;

        // The item is read before the inflate-or-reuse branch, so it is bound the same way whether
        // the row is new or recycled.
        final GetMainTrainListEntity.DataBean.TrainItemlistBean entity = list.get(i);
        if (v == null) {
            viewHolder = new ViewHolder();
            v = LayoutInflater.from(context).inflate(R.layout.item_train_list, viewGroup, false);

            viewHolder.imageview_jion = (ImageView) v.findViewById(R.id.imageview_jion);
            viewHolder.imageview_bg = (ImageView) v.findViewById(R.id.imageview_bg);
            viewHolder.textview_name = (TextView) v.findViewById(R.id.textview_name);
            viewHolder.textview_k_one = (TextView) v.findViewById(R.id.textview_k_one);
            viewHolder.textview_quan_shen = (TextView) v.findViewById(R.id.textview_quan_shen);
            viewHolder.textview_ren_shu = (TextView) v.findViewById(R.id.textview_ren_shu);
            viewHolder.ll_starts = (LinearLayout) v.findViewById(R.id.ll_starts);
            viewHolder.textview_Instrumenttxt = (TextView) v.findViewById(R.id.textview_Instrumenttxt);
            v.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) v.getTag();
        }

        GlideUtils.loadImageWithUrl(context,entity.getIcon(),viewHolder.imageview_bg);
        viewHolder.textview_name.setText(entity.getName());

        //器械
        viewHolder.textview_Instrumenttxt.setVisibility(View.GONE);

        //添加难度
        viewHolder.ll_starts.removeAllViews();
        // The stars were cleared just above because a recycled row keeps the previous item's
        // images; for level 3 the loop then adds exactly three star icons. With level 0, no stars
        // are added and no label text is set.
        if (entity.getLevel() != 0) {
            viewHolder.textview_k_one.setText("难度：");
            for (int x = 0; x < entity.getLevel(); x++) {
                ImageView image = new ImageView(context);
                image.setImageResource(R.drawable.icon_train_start);
                viewHolder.ll_starts.addView(image);
            }
        }

        viewHolder.imageview_jion.setVisibility(View.GONE);

        viewHolder.textview_quan_shen.setText(entity.getTrainpart());
        // The join count is shown as the number followed by a fixed text suffix.
        viewHolder.textview_ren_shu.setText(entity.getJoins() + "人已参加");



        return v;
    }

    class ViewHolder {
        ImageView imageview_jion;
        ImageView imageview_bg;
        TextView textview_name;
        LinearLayout ll_starts;
        TextView textview_k_one;
        TextView textview_quan_shen;
        TextView textview_ren_shu;
        TextView textview_Instrumenttxt;
    }
}
