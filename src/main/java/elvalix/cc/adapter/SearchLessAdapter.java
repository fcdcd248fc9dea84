/*
 * Lists course search results in item_search_less rows showing icon, name, participant count and
 * duration in minutes. With ISALL true it shows at most the first three results, otherwise the
 * whole list. getItem returns null, so callers read the list directly.
 */
package elvalix.cc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import elvalix.cc.R;
import elvalix.cc.entity.SearchResultBean;
import elvalix.cc.utils.GlideUtils;

import java.util.List;

public class SearchLessAdapter extends BaseAdapter {
    private Context context;
    private List<SearchResultBean.DataBean.CourseListBean> list;
    /**
     * Unboxed in getCount, so it must not be null.
     */
    private Boolean ISALL;

    public SearchLessAdapter(Context context, List<SearchResultBean.DataBean.CourseListBean> list, Boolean ISALL) {
        this.context = context;
        this.list = list;
        this.ISALL = ISALL;
    }

    @Override
    public int getCount() {
        int count = 0;
        // The non-preview branch calls size() without a null check, so the list must be non-null
        // here.
        if (!ISALL) {
            count = list.size();
        } else {
            if (list != null && list.size() > 0) {
                // Five results give 3 rows, two give 2, and an empty or null list gives 0.
                if (list.size() < 3) {
                    count = list.size();
                } else {
                    count = 3;
                }
            } else {
                count = 0;
            }

        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_search_less, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        GlideUtils.loadImageWithUrl(context, list.get(position).getIcon(), holder.imageView);
        holder.tv_less_name.setText(list.get(position).getName());
        holder.tv_person_num.setText(list.get(position).getJoins() + "人参加");
        // The minute count is taken from the whole duration in seconds, so hours are kept, e.g.
        // 3900 s shows 65.
        int time = list.get(position).getDuration() / 60;
        // The minute count is followed by " /", for example "65分钟 /".
        holder.tv_time.setText(time + "分钟" + " /" );
        return convertView;
    }

    /**
     * Caches the row's icon and three text views, so lookups run once per inflated row.
     */
    private class ViewHolder {
        private ImageView imageView;
        private TextView tv_less_name,tv_time,tv_person_num;

        public ViewHolder(View view) {
            imageView = (ImageView) view.findViewById(R.id.imageView);
            tv_less_name = (TextView) view.findViewById(R.id.tv_less_name);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            tv_person_num = (TextView) view.findViewById(R.id.tv_person_num);



        }
    }
}
