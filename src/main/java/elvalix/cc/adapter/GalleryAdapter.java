/*
 * Binds gallery entries to grid cells that load the picture from its url and show a play mark only
 * for video entries. Cells are reused through a ViewHolder kept in the view's tag.
 */
package elvalix.cc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import elvalix.cc.R;
import elvalix.cc.entity.GalleryAdapterBean;
import elvalix.cc.utils.GlideUtils;

import java.util.List;

/**
 * 相册: one grid cell per picture; pictures of a video post carry a play mark.
 */
public class GalleryAdapter extends BaseAdapter {
    private Context context;
    private List<GalleryAdapterBean.GalleryBean> list;

    public GalleryAdapter(Context context, List<GalleryAdapterBean.GalleryBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list gives an empty grid.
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_gallery, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        GalleryAdapterBean.GalleryBean bean = list.get(position);
        // The picture url comes from the bean and is loaded into the reused image view on every
        // bind.
        GlideUtils.loadImageWithUrl(context, bean.getPic(), holder.iv_content);
        // GONE is set explicitly because a recycled cell may still show the mark from a video
        // entry.
        holder.iv_video.setVisibility(bean.isVideo() ? View.VISIBLE : View.GONE);
        return convertView;
    }

    class ViewHolder {
        ImageView iv_content, iv_video;

        ViewHolder(View view) {
            iv_content = (ImageView) view.findViewById(R.id.iv_content);
            iv_video = (ImageView) view.findViewById(R.id.iv_video);
        }
    }
}
