/*
 * Lists a venue's classes. Each row shows a Glide-loaded picture, the course title, the coach, a
 * start-end time and a status label. The status value is turned into text and mapped to a label,
 * text colour, background and an optional leading icon. setStatusViewDisplay applies all of these,
 * so each handled status sets the label completely.
 */
package elvalix.cc.offline.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import elvalix.cc.R;
import elvalix.cc.offline.entity.StoreClassBean;

import java.util.List;

/**
 * 场馆详情页面
 * 课程列表适配器
 */
public class VenueCourseAdapter extends BaseAdapter {
    private Context context;
    /**
     * Must be non-null, since getCount calls size() on it.
     */
    private List<StoreClassBean.DataBean> courseBasicBean;

    public VenueCourseAdapter(Context context, List<StoreClassBean.DataBean> courseBasicBean) {
        this.context = context;
        this.courseBasicBean = courseBasicBean;
    }


    @Override
    public int getCount() {
        return courseBasicBean.size();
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_venue_course, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The load always starts, and big_image_loding is shown if it fails.
        Glide.with(context).load(courseBasicBean.get(position).getPic()).error(R.drawable.big_image_loding).into(holder.iv_courseImg);

        //赋值
        holder.tv_courseTitle.setText(courseBasicBean.get(position).getCourseName());
        holder.tv_courseName.setText(courseBasicBean.get(position).getCoach());
        // A start of "9:00" and an end of "10:00" give "9:00-10:00".
        holder.tv_courseDate.setText(courseBasicBean.get(position).getStartDate() + "-" + courseBasicBean.get(position).getEndDate());

        // Appending "" turns the status into its text form; for example, 3 becomes "3".
        String isFull = courseBasicBean.get(position).getStatus() + "";

        /*
        0预约 1已预约 2已排队 3排队中 4未开放
         */

        switch (isFull) {
            case "1":
                // This is the only status that shows the subscribe icon.
                setStatusViewDisplay(holder.tv_courseStatus, "已预约", R.color.common_purple_red_color, R.color.white, true);
                break;
            case "2":
                setStatusViewDisplay(holder.tv_courseStatus, "已排队", R.color.common_purple_red_color, R.color.white, false);
                break;
            case "3":
                // A queue count of 2 gives "(2)排队中".
                setStatusViewDisplay(holder.tv_courseStatus, "(" + courseBasicBean.get(position).getNum() + ")" + "排队中", R.color.common_purple_red_color, R.color.white, false);
                break;
            case "4":
                setStatusViewDisplay(holder.tv_courseStatus, "未开放", R.color.color_nine, R.color.white, false);
                break;
            case "0":
                // The label is padded with spaces. The background here is a drawable resource,
                // while the other cases pass a colour resource; setBackgroundResource accepts
                // either.
                setStatusViewDisplay(holder.tv_courseStatus, "   预约   ", R.color.white, R.drawable.venue_class_bg, false);
                break;
        }
        return convertView;
    }

    /**
     * color must be a colour resource id, and background may be any resource id usable as a
     * background. isShow decides whether the subscribe icon sits at the left of the text.
     */
    private void setStatusViewDisplay(TextView view, String name, int color, int background, boolean isShow) {
        view.setText(name);
        view.setTextColor(context.getResources().getColor(color));
        view.setBackgroundResource(background);
        Drawable drawable = context.getResources().getDrawable(R.drawable.subscribe_icon);
        // setCompoundDrawables draws nothing for a drawable without bounds, so its intrinsic size
        // is set first.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        if (isShow) {
            view.setCompoundDrawables(drawable, null, null, null);
        } else {
            // The icon is cleared explicitly so that a recycled view does not keep it from an
            // earlier "1" row.
            view.setCompoundDrawables(null, null, null, null);
        }
    }

    class ViewHolder {
        ImageView iv_courseImg;
        TextView tv_courseTitle;
        TextView tv_courseName;
        TextView tv_courseDate;
        TextView tv_courseStatus;

        public ViewHolder(View view) {
            iv_courseImg = (ImageView) view.findViewById(R.id.iv_courseImg);
            tv_courseTitle = (TextView) view.findViewById(R.id.tv_courseTitle);
            tv_courseName = (TextView) view.findViewById(R.id.tv_courseName);
            tv_courseDate = (TextView) view.findViewById(R.id.tv_courseDate);
            tv_courseStatus = (TextView) view.findViewById(R.id.tv_courseStatus);
        }
    }
}
