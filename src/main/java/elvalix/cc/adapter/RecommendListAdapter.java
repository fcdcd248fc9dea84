/*
 * Shows recommended courses (GetRecommendList.DataBean) in item_train_list rows with icon, name,
 * difficulty stars, body-part text and participant count. No click listeners are set here, and the
 * join badge and equipment text are always hidden.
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
import elvalix.cc.entity.GetRecommendList;
import elvalix.cc.utils.GlideUtils;

import java.util.ArrayList;

public class RecommendListAdapter extends BaseAdapter {
    private Context context;
    /**
     * The constructor replaces this with the caller's list object, so later changes the caller
     * makes to that list show up after the next refresh.
     */
    private ArrayList<GetRecommendList.DataBean> list = new ArrayList<GetRecommendList.DataBean>();

    public RecommendListAdapter(Context context, ArrayList<GetRecommendList.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports item id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled through the holder stored in the view tag, so inflation and lookups
        // run only once per row view.
        ViewHolder viewHolder;
        final GetRecommendList.DataBean entity = list.get(position);
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_train_list, parent, false);
            viewHolder.imageview_jion = (ImageView) convertView.findViewById(R.id.imageview_jion);
            viewHolder.imageview_bg = (ImageView) convertView.findViewById(R.id.imageview_bg);
            viewHolder.textview_name = (TextView) convertView.findViewById(R.id.textview_name);
            viewHolder.textview_k_one = (TextView) convertView.findViewById(R.id.textview_k_one);
            viewHolder.textview_quan_shen = (TextView) convertView.findViewById(R.id.textview_quan_shen);
            viewHolder.textview_ren_shu = (TextView) convertView.findViewById(R.id.textview_ren_shu);
            viewHolder.ll_starts = (LinearLayout) convertView.findViewById(R.id.ll_starts);
            viewHolder.textview_Instrumenttxt = (TextView) convertView.findViewById(R.id.textview_Instrumenttxt);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        GlideUtils.loadImageWithUrl(context,entity.getIcon(),viewHolder.imageview_bg );
        viewHolder.textview_name.setText(entity.getName());
        viewHolder.textview_Instrumenttxt.setVisibility(View.GONE);
        // A recycled row may still hold another course's stars, so the container is cleared first;
        // a level of 2 then adds two stars.
        viewHolder.ll_starts.removeAllViews();
        if (entity.getLevel() != 0) {
            viewHolder.textview_k_one.setText("难度：");
            for (int x = 0; x < entity.getLevel(); x++) {
                ImageView iv_start = new ImageView(context);
                iv_start.setImageResource(R.drawable.icon_train_start);
                viewHolder.ll_starts.addView(iv_start);
            }
        }
        // The join badge is hidden on every recommended row.
        viewHolder.imageview_jion.setVisibility(View.GONE);
        viewHolder.textview_quan_shen.setText(entity.getTrainpart());
        // A join count of 120 reads "120人已参加".
        viewHolder.textview_ren_shu.setText(entity.getJoins()+"人已参加");


        return convertView;
    }

    /**
     * Holds the looked-up child views of one row for reuse when it is recycled.
     */
    class ViewHolder {
        ImageView imageview_bg;
        TextView textview_name;
        TextView textview_k_one;
        ImageView imageview_jion;
        TextView textview_quan_shen;
        TextView textview_ren_shu;
        LinearLayout ll_starts;
        TextView textview_Instrumenttxt;
    }
}
