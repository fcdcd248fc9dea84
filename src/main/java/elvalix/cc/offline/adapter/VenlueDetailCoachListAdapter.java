/*
 * Shows a short preview of a venue's coaches, limited to the first three entries of the list. It
 * reuses the personal-course item layout, hiding that layout's line view and forcing its data
 * section visible on every bind. Each row loads the coach photo, name and skill, and rebuilds a
 * row of star icons, one per coach level.
 */
package elvalix.cc.offline.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import elvalix.cc.R;
import elvalix.cc.offline.entity.VenueDetailBean;
import elvalix.cc.utils.GlideUtils;
import elvalix.cc.widget.RoundImageView;

import java.util.List;

/**
 * 会馆详情
 * 会馆 - 教练列表适配器
 */

public class VenlueDetailCoachListAdapter extends BaseAdapter {

    private Context context;
    /**
     * Must be non-null, because getCount calls size() on it directly.
     */
    private List<VenueDetailBean.DataBean.CoachListBean> coachBeanList;

    public VenlueDetailCoachListAdapter(Context context, List<VenueDetailBean.DataBean.CoachListBean> coachBeanList) {
        this.context = context;
        this.coachBeanList = coachBeanList;
    }


    @Override
    public int getCount() {
        // For example, 5 coaches give 3 rows and 2 coaches give 2.
        return coachBeanList.size()<=3? coachBeanList.size():3;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_personal_course, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Both are set on every bind so that the shared layout always shows its coach data section
        // in this list.
        holder.line.setVisibility(View.GONE);
        holder.rl_beData.setVisibility(View.VISIBLE);

        //赋值
        GlideUtils.loadHeadIco(context,coachBeanList.get(position).getCoachImg(),holder.iv_coacnImg);
        holder.tv_coachName.setText(coachBeanList.get(position).getCoachName());
        // 赋值星级
        int loopNum = 0;
        //先移除里面的view
        holder.ll_coachLever.removeAllViews();
        // A level of 0 or below leaves the star row empty.
        loopNum = coachBeanList.get(position).getCoachLevel();
        for (int i = 0; i < loopNum; i++) {
            ImageView imageView = new ImageView(context);
            imageView.setImageResource(R.drawable.sijiaoke_icon_star);
            holder.ll_coachLever.addView(imageView);
        }
        holder.tv_courseType.setText(coachBeanList.get(position).getCoachSkill());



        return convertView;
    }

    /**
     * Holds the views found once per inflated row and reused through the view tag.
     */
    class ViewHolder {
        private TextView  line;
        private RoundImageView iv_coacnImg;
        private TextView tv_coachName;
        private LinearLayout ll_coachLever;
        private TextView tv_courseType;
        private RelativeLayout rl_beData;

        public ViewHolder(View convertView) {
            line = (TextView) convertView.findViewById(R.id.line);
            iv_coacnImg = (RoundImageView) convertView.findViewById(R.id.iv_coacnImg);
            tv_coachName = (TextView) convertView.findViewById(R.id.tv_coachName);
            ll_coachLever = (LinearLayout) convertView.findViewById(R.id.ll_coachLever);
            tv_courseType = (TextView) convertView.findViewById(R.id.tv_courseType);
            rl_beData = (RelativeLayout) convertView.findViewById(R.id.rl_beData);
        }
    }

}
