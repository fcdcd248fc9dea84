/*
 * Shows a venue's facility tags. Each row has the tag text and an icon chosen by exact string
 * match on the tag name. The alignment is fixed for the whole adapter by a constructor flag. Rows
 * are recycled through a holder in the view tag.
 */
package elvalix.cc.offline.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import elvalix.cc.R;

import java.util.List;

/**
 * 场馆详情页面
 * 标签列表适配器
 */
public class VenueDetailTagAdapter extends BaseAdapter {

    /**
     * When true, the tag row is aligned left; otherwise it is centred horizontally.
     */
    private boolean isGravityLeft;
    /**
     * Must be non-null, since getCount calls size() on it.
     */
    private List<String> venueListData;
    private Context context;

    public VenueDetailTagAdapter(Context context, List<String> venueListData, boolean isGravityLeft) {
        this.context = context;
        this.venueListData = venueListData;
        this.isGravityLeft = isGravityLeft;

    }


    @Override
    public int getCount() {
        return venueListData.size();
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

        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_venue_detail_tag, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        //赋值
        holder.tv_tagName.setText(venueListData.get(position));
        // An empty tag gets empty text, and its icon background is left as the recycled row had
        // it.
        if (!venueListData.get(position).equals("")) {
            // This is the default icon for any non-empty name that matches none of the checks
            // below.
            Drawable drawable = context.getResources().getDrawable(R.drawable.venue_run_icon);
            // Only the exact strings "wifi" and "wi-fi" get the Wi-Fi icon. "WiFi" does not match,
            // so it falls through to the default.
            if (!venueListData.get(position).equals("wifi") && !venueListData.get(position).equals("wi-fi")) {
                // Each comparison is exact and case-sensitive, so a tag with extra spaces keeps
                // the default icon.
                if (venueListData.get(position).equals("淋浴")) {
                    drawable = context.getResources().getDrawable(R.drawable.venue_linyu_icon);
                } else if (venueListData.get(position).equals("跑步")) {
                    drawable = context.getResources().getDrawable(R.drawable.venue_run_icon);
                } else if (venueListData.get(position).equals("器械")) {
                    drawable = context.getResources().getDrawable(R.drawable.venue_qixie_icon);
                } else if (venueListData.get(position).equals("操课")) {
                    drawable = context.getResources().getDrawable(R.drawable.caoke);
                }else if (venueListData.get(position).equals("空气净化")) {
                    drawable = context.getResources().getDrawable(R.drawable.kongqijinghua);
                }else if (venueListData.get(position).equals("游泳")) {
                    drawable = context.getResources().getDrawable(R.drawable.youyong1);
                }else if (venueListData.get(position).equals("羽毛球")) {
                    drawable = context.getResources().getDrawable(R.drawable.yumaoqiu1);
                }else if (venueListData.get(position).equals("储物柜")) {
                    drawable = context.getResources().getDrawable(R.drawable.chuwugui);
                }else if (venueListData.get(position).equals("停车场")) {
                    drawable = context.getResources().getDrawable(R.drawable.tingchechang);
                }
            } else {
                drawable = context.getResources().getDrawable(R.drawable.venue_wifi_icon);
            }
            // The icon is set as the view background, so it is stretched to the view's size rather
            // than scaled as an image.
            holder.iv_tagImg.setBackground(drawable);
        }

        // Set on every bind, because recycled rows come from the same adapter and share the one
        // flag.
        if (isGravityLeft) {
            holder.rl_tag.setGravity(Gravity.LEFT);
        } else {
            holder.rl_tag.setGravity(Gravity.CENTER_HORIZONTAL);
        }


        return convertView;
    }

    class ViewHolder {
        TextView tv_tagName;
        RelativeLayout rl_tag;
        ImageView iv_tagImg;

        public ViewHolder(View view) {
            tv_tagName = (TextView) view.findViewById(R.id.tv_tag_name);
            rl_tag = (RelativeLayout) view.findViewById(R.id.rl_tag);
            iv_tagImg = (ImageView) view.findViewById(R.id.iv_tag_img);
        }
    }
}
