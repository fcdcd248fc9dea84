/*
 * Fills a grid with live video entries, each cell showing a cover image and a title. A scale and
 * alpha animation plays each time a cell is bound. getItem returns the entity at an index and
 * getItemId returns that same index.
 */
package elvalix.cc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import elvalix.cc.R;
import elvalix.cc.entity.LeZaiEntity;
import elvalix.cc.utils.GlideUtils;

import java.util.List;

/**
 * 直播列表适配器
 */
public class LeZaiGridViewAdapter extends BaseAdapter {
    private Context context;
    private List<LeZaiEntity> mListVideos;

    public LeZaiGridViewAdapter(Context context, List<LeZaiEntity> listVideos) {
        this.context = context;
        this.mListVideos = listVideos;
    }

    @Override
    public int getCount() {
        // A null list gives an empty grid instead of a failure.
        return mListVideos != null ? mListVideos.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        // This method has no null check. It is reached only for valid positions, which exist only
        // when getCount is above 0, so the list is non-null here.
        return mListVideos.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.activity_le_zai_lv_adapter, viewGroup, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // The animation is loaded and started on every bind, recycled cells included, so scrolling
        // back to a cell plays it again.
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.scale_alpha);
        view.startAnimation(animation);
        GlideUtils.loadImageWithUrl(context,mListVideos.get(i).getFrontimage1(),viewHolder.iv_live_pic);
        // Joining with "" turns a null title into the text "null".
        viewHolder.tv_live_name.setText(""+(mListVideos.get(i).getTitle()));
        return view;
    }

    class ViewHolder {
        ImageView iv_live_pic;
        TextView tv_live_name;
        public ViewHolder(View view) {
            iv_live_pic = (ImageView) view.findViewById(R.id.iv_live_pic);
            tv_live_name = (TextView) view.findViewById(R.id.tv_live_name);
        }
    }
}
