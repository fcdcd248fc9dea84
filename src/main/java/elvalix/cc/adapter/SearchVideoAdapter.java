/*
 * Binds video search hits to rows with a cover image loaded through GlideUtils, a title, a
 * description and a play count followed by a fixed suffix. The isAll flag caps getCount at three
 * for a preview while the list itself stays untouched, so getView and getItem see only positions 0
 * to 2 in that mode. Row views are cached in a ViewHolder kept in the view tag.
 */
package elvalix.cc.adapter;

import android.content.Context;
import android.text.TextUtils;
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

/**
 * Video search results. With isAll true it shows at most the first 3, as a preview.
 */
public class SearchVideoAdapter extends BaseAdapter {
    private Context context;
    private List<SearchResultBean.DataBean.VideoListBean> list;
    /**
     * Fixed for the adapter's life, so switching between preview and full list needs a new
     * adapter.
     */
    private boolean isAll;

    public SearchVideoAdapter(Context context, List<SearchResultBean.DataBean.VideoListBean> list, boolean isAll) {
        this.context = context;
        this.list = list;
        this.isAll = isAll;
    }

    @Override
    public int getCount() {
        int count = list == null ? 0 : list.size();
        // For 7 hits, isAll gives 3 and otherwise 7; for 2 hits both give 2, so the cap never asks
        // for missing rows.
        return isAll ? Math.min(count, 3) : count;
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_video, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SearchResultBean.DataBean.VideoListBean bean = list.get(position);
        GlideUtils.loadImageWithUrl(context, bean.getFrontimage1(), holder.iv_video_pic);
        // An empty or null title or description shows as blank, so recycled rows don't keep the
        // old text.
        holder.tv_video_name.setText(TextUtils.isEmpty(bean.getTitle()) ? "" : bean.getTitle());
        holder.tv_video_desc.setText(TextUtils.isEmpty(bean.getDescription()) ? "" : bean.getDescription());
        // A missing click count reads as "0", so the row shows 0 followed by the suffix instead of
        // an empty count.
        holder.tv_video_play.setText((TextUtils.isEmpty(bean.getClicks()) ? "0" : bean.getClicks()) + "次播放");
        return convertView;
    }

    class ViewHolder {
        ImageView iv_video_pic;
        TextView tv_video_name, tv_video_desc, tv_video_play;

        ViewHolder(View view) {
            iv_video_pic = (ImageView) view.findViewById(R.id.iv_video_pic);
            tv_video_name = (TextView) view.findViewById(R.id.tv_video_name);
            tv_video_desc = (TextView) view.findViewById(R.id.tv_video_desc);
            tv_video_play = (TextView) view.findViewById(R.id.tv_video_play);
        }
    }
}
