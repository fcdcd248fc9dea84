/*
 * Lists recommended coaches on a venue detail page. Each row shows the coach photo loaded with
 * Glide, the coach name, and one star icon per level. Rows are recycled through a holder in the
 * view tag, and the star row is cleared before it is rebuilt. The list passed at construction is
 * read directly by getCount and getView.
 */
package elvalix.cc.offline.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import elvalix.cc.R;
import elvalix.cc.offline.entity.HotCoachBean;

import java.util.List;

/**
 * 场馆详情页面
 * 推荐教练列表适配器
 */
public class VenueCoachListAdapter extends BaseAdapter {

    private int currentItemPosition;
    /**
     * Must be non-null, since getCount calls size() on it.
     */
    private List<HotCoachBean.DataBean> venueListData;
    private Context context;

    public VenueCoachListAdapter(Context context, List<HotCoachBean.DataBean> venueListData) {
        this.context = context;
        this.venueListData = venueListData;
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
        // The position doubles as the row id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_venue_course_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // A load starts only when the picture URL is non-null. Otherwise the image view is left as
        // it was.
        if (venueListData.get(position).getPic() != null) {
            // If loading fails, the big_image_loding drawable is shown in place of the photo.
            Glide.with(context).load(venueListData.get(position).getPic()).error(R.drawable.big_image_loding).into(holder.iv_courseImg);
        }
        //赋值
        holder.tv_courseName.setText(venueListData.get(position).getCoachName());

        // 赋值星级
        int loopNum = 0;
        //先移除里面的view
        holder.ll_coachLever.removeAllViews();
        // The stars were cleared above, so a level of 3 yields exactly 3 star icons.
        loopNum = venueListData.get(position).getLevel();
        for (int j = 0; j < loopNum; j++) {
            ImageView imageView = new ImageView(context);
            imageView.setImageResource(R.drawable.sijiaoke_icon_star);
            holder.ll_coachLever.addView(imageView);
        }

        return convertView;
    }

    class ViewHolder {
        ImageView iv_courseImg;
        TextView tv_courseName;
        LinearLayout ll_coachLever;

        public ViewHolder(View view) {
            // The fields are named for a course, but they bind the coach photo and coach name
            // views of the item layout.
            iv_courseImg = (ImageView) view.findViewById(R.id.iv_coacnImg);
            tv_courseName = (TextView) view.findViewById(R.id.tv_coachName);
            ll_coachLever = (LinearLayout) view.findViewById(R.id.ll_coachLever);


        }
    }
}
