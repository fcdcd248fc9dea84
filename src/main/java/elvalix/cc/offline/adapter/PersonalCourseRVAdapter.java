/*
 * Lists personal-course coaches in a RecyclerView, one row per PersonalCourseCoachBean.DataBean.
 * Each row shows an avatar, name, a row of star icons for the level, and the coachGood text.
 * onBindViewHolder rebuilds the star row on every bind and sends a tap on the whole row to the
 * OnClickCallBack as its position. The list is stored as given and read on each bind and count.
 */
package elvalix.cc.offline.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.callback.OnClickCallBack;
import elvalix.cc.entity.PersonalCourseCoachBean;
import elvalix.cc.utils.GlideUtils;
import elvalix.cc.widget.RoundImageView;

import java.util.List;

/**
 * 描述：     RecyclerView的适配器
 **/
public class PersonalCourseRVAdapter extends RecyclerView.Adapter<PersonalCourseRVAdapter.RecyclerViewHolder> {

    private BaseActivity mContext;
    private List<PersonalCourseCoachBean.DataBean> coachBeanList;
    /**
     * Called with the tapped row's position without a null check, so it must be set before rows
     * can be tapped.
     */
    private OnClickCallBack onClickCallBack;

    public PersonalCourseRVAdapter(BaseActivity context, List<PersonalCourseCoachBean.DataBean> list, OnClickCallBack onClickCallBack) {
        this.mContext = context;
        this.coachBeanList = list;
        this.onClickCallBack = onClickCallBack;
    }

    class RecyclerViewHolder extends RecyclerView.ViewHolder {

        private RoundImageView iv_coacnImg;
        private TextView tv_coachName;
        private LinearLayout ll_coachLever;
        private TextView tv_courseType;

        public RecyclerViewHolder(View convertView) {
            super(convertView);

            iv_coacnImg = (RoundImageView) convertView.findViewById(R.id.iv_coacnImg);

            tv_coachName = (TextView) convertView.findViewById(R.id.tv_coachName);

            ll_coachLever = (LinearLayout) convertView.findViewById(R.id.ll_coachLever);

            tv_courseType = (TextView) convertView.findViewById(R.id.tv_courseType);

        }
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the row's layout parameters are
        // created for the RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_personal_course, parent, false);
        return new RecyclerViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final RecyclerViewHolder holder, final int position) {

        holder.setIsRecyclable(false);//禁止回收item布局
        GlideUtils.loadHeadIco(mContext, coachBeanList.get(position).getCoachImg(), holder.iv_coacnImg);

        holder.tv_coachName.setText(coachBeanList.get(position).getCoachName());

        // A null or empty level draws no stars; any other non-numeric value throws. A value of zero
        // or less draws no stars.
        int loopNum = TextUtils.isEmpty(coachBeanList.get(position).getCoachLevel()) ? 0 : Integer.parseInt(coachBeanList.get(position).getCoachLevel());
        //动态创建ImageView
        holder.ll_coachLever.removeAllViews();
        // The removal above keeps stars from piling up when a holder is bound again. A level of
        // "3", for example, adds three star ImageViews.
        for (int i = 0; i < loopNum; i++) {
            ImageView imageView = new ImageView(mContext);
            imageView.setImageResource(R.drawable.sijiaoke_icon_star);
            holder.ll_coachLever.addView(imageView);
        }

        holder.tv_courseType.setText(coachBeanList.get(position).getCoachGood());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured at bind time, not one looked up at click time.
                onClickCallBack.onClickCallBack(position);
            }
        });

    }

    /**
     * 返回数据的个数
     */
    @Override
    public int getItemCount() {
        return coachBeanList.size();
    }

}
