/*
 * RecyclerView adapter for small group courses. Each row shows the course image, the course name
 * and coach name joined by a space, the venue, the price and the lesson count as "共N课时". A tap on
 * the rl_beData area passes the position from the last bind to the OnClickCallBack given in the
 * constructor. The adapter keeps the list it was given and reads it directly on every bind and
 * count.
 */
package elvalix.cc.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.callback.OnClickCallBack;
import elvalix.cc.offline.entity.CourseSGCBean;
import elvalix.cc.utils.GlideUtils;

import java.util.List;

/**
 * The list and the callback are both fixed at construction; this adapter has no setter for
 * replacing either one.
 */
public class SmallGroupCourseRVAdapter extends RecyclerView.Adapter<SmallGroupCourseRVAdapter.RecyclerViewHolder> {

    private BaseActivity mContext;
    private List<CourseSGCBean.DataBean> courseSGCBeanList;
    /**
     * Must not be null, because each tap calls it without a check.
     */
    private OnClickCallBack onClickCallBack;

    public SmallGroupCourseRVAdapter(BaseActivity mContext, List<CourseSGCBean.DataBean> courseSGCBeanList, OnClickCallBack onClickCallBack) {
        this.mContext = mContext;
        this.courseSGCBeanList = courseSGCBeanList;
        this.onClickCallBack = onClickCallBack;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false applies the root's layout params
        // and leaves attaching to the RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_club_small_group_course, parent, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, final int position) {

        GlideUtils.loadImageWithUrl(mContext, courseSGCBeanList.get(position).getCommImg(), holder.iv_courseImg);
        // A course named "Yoga" with a coach named "Lee" is shown as "Yoga Lee".
        holder.tv_courseName.setText(courseSGCBeanList.get(position).getCommName() + " " + courseSGCBeanList.get(position).getCoachName());
        holder.tv_venueLoca.setText(courseSGCBeanList.get(position).getOrgName());
        // Concatenating with an empty string makes sure a String reaches setText. A bare int would
        // be read as a string resource id.
        holder.tv_coursePrice.setText(courseSGCBeanList.get(position).getCommPrice() + "");
        holder.tv_courseNum.setText("共" + courseSGCBeanList.get(position).getClassHour() + "课时");

        // The listener keeps the position from this bind, so after insertions or removals that are
        // not followed by a rebind, the reported position can point to a different entry.
        holder.rl_beData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickCallBack.onClickCallBack(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list must not be null.
        return courseSGCBeanList.size();
    }

    class RecyclerViewHolder extends RecyclerView.ViewHolder {

        private ImageView iv_courseImg;
        private TextView tv_venueLoca;
        private TextView tv_courseName;
        private TextView tv_coursePrice;
        private TextView tv_courseNum;
        private RelativeLayout rl_beData;

        public RecyclerViewHolder(View convertView) {
            super(convertView);

            iv_courseImg = (ImageView) convertView.findViewById(R.id.iv_courseImg);
            tv_venueLoca = (TextView) convertView.findViewById(R.id.tv_venueLoca);
            tv_courseName = (TextView) convertView.findViewById(R.id.tv_courseName);
            tv_coursePrice = (TextView) convertView.findViewById(R.id.tv_coursePrice);
            tv_courseNum = (TextView) convertView.findViewById(R.id.tv_courseNum);

            rl_beData = (RelativeLayout) convertView.findViewById(R.id.rl_beData);
        }
    }


}
