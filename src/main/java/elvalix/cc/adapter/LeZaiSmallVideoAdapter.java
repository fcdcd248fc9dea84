/*
 * Binds short-video entries to rows with a cover, title, description and play count, reusing rows
 * through a ViewHolder. Each bind also sets a click listener on the row that opens
 * LeZaiDetailActivity with the bound entry's id. Empty or missing text fields are replaced with
 * defaults, so recycled rows never show another entry's values.
 */
package elvalix.cc.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import elvalix.cc.R;
import elvalix.cc.activity.train.LeZaiDetailActivity;
import elvalix.cc.entity.GetLeZaiListEntity;
import elvalix.cc.utils.GlideUtils;

import java.util.List;

/**
 * Short-video list of the circle's small-video tab. A tap on a row opens the video's detail
 * screen (LeZaiDetailActivity, extra "id").
 */
public class LeZaiSmallVideoAdapter extends BaseAdapter {
    private Context context;
    private List<GetLeZaiListEntity.DataBean> list;

    public LeZaiSmallVideoAdapter(Context context, List<GetLeZaiListEntity.DataBean> list) {
        this.context = context;
        this.list = list;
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_video, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Final so the click listener below can capture the entry bound at this moment.
        final GetLeZaiListEntity.DataBean bean = list.get(position);
        // The cover comes from the entry's first front image url.
        GlideUtils.loadImageWithUrl(context, bean.getFrontimage1(), holder.iv_video_pic);
        // Null or empty title and description become "", clearing any text left on a recycled row.
        holder.tv_video_name.setText(TextUtils.isEmpty(bean.getTitle()) ? "" : bean.getTitle());
        holder.tv_video_desc.setText(TextUtils.isEmpty(bean.getDescription()) ? "" : bean.getDescription());
        // A null or empty count shows "0次播放"; "12" shows "12次播放".
        holder.tv_video_play.setText((TextUtils.isEmpty(bean.getClicks()) ? "0" : bean.getClicks()) + "次播放");
        // A new listener is set on every bind, replacing the one from the row's previous entry, so
        // a tap always opens the entry now shown.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, LeZaiDetailActivity.class);
                // Only the id is passed; the detail screen works from that id.
                intent.putExtra("id", bean.getId());
                context.startActivity(intent);
            }
        });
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
