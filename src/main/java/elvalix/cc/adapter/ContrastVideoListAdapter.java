/*
 * Binds reference videos to rows that show a cover, a title and a check mark, reusing rows through
 * a ViewHolder. The adapter keeps no selection of its own; the mark is read from each bean's
 * checked flag at bind time.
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
import elvalix.cc.entity.GetContrastVideoEntity;
import elvalix.cc.utils.GlideUtils;

import java.util.List;

/**
 * Reference videos to record against; the checked one (the one in the player) is marked.
 */
public class ContrastVideoListAdapter extends BaseAdapter {
    private List<GetContrastVideoEntity.DataBean> list;
    private Context context;

    public ContrastVideoListAdapter(List<GetContrastVideoEntity.DataBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_contrast_video, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Every field is set on each bind, so recycled rows take this bean's image, title and
        // mark.
        GetContrastVideoEntity.DataBean bean = list.get(position);
        // The cover is loaded from the bean's first front image url.
        GlideUtils.loadImageWithUrl(context, bean.getFrontimage1(), holder.iv_video_pic);
        holder.tv_video_name.setText(bean.getTitle());
        // Moving the mark to another video means changing the beans' checked flags and refreshing
        // the list; both states are set so recycled rows never keep a stale icon.
        holder.iv_checked.setImageResource(bean.isChecked() ? R.drawable.icon_selected : R.drawable.icon_selected_empty);
        return convertView;
    }

    class ViewHolder {
        ImageView iv_video_pic, iv_checked;
        TextView tv_video_name;

        ViewHolder(View view) {
            iv_video_pic = (ImageView) view.findViewById(R.id.iv_video_pic);
            iv_checked = (ImageView) view.findViewById(R.id.iv_checked);
            tv_video_name = (TextView) view.findViewById(R.id.tv_video_name);
        }
    }
}
