/*
 * Shows CoachApplyBean NoAgreeBean entries in item_coach_apply_no_handle rows and forwards each
 * row's two buttons to a CoachApplyCourseListCallBack. getView stores the row position as the tag
 * of tv_show2 and tv_show3 and attaches one shared listener to both. The listener reads the tag
 * back and calls onRefuseApply or onAgreeApply with that position, and the adapter itself never
 * changes listBean.
 */
package elvalix.cc.offline.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import elvalix.cc.R;
import elvalix.cc.offline.entity.CoachApplyBean;
import elvalix.cc.utils.GlideUtils;
import elvalix.cc.widget.RoundImageView;

import java.util.List;

public class CoachApplyListAdapter extends BaseAdapter {
    private List<CoachApplyBean.DataBean.NoAgreeBean> listBean;
    private Context context;
    /**
     * Receives the agree and refuse clicks; it must be non-null by the time a button is pressed.
     */
    private CoachApplyCourseListCallBack coachApplyCourseDeal;
    public CoachApplyListAdapter(Context context, List<CoachApplyBean.DataBean.NoAgreeBean> listBean, CoachApplyCourseListCallBack coachApplyCourseDeal){
        this.context=context;
        this.listBean=listBean;
        this.coachApplyCourseDeal =coachApplyCourseDeal;
    }
    @Override
    public int getCount() {
        return listBean.size();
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
        ApplyRecordHolder holder = null;
        if(convertView==null){
            // View.inflate with a null root, so the root element's layout_* attributes are not
            // applied.
            convertView = View.inflate(context, R.layout.item_coach_apply_no_handle,null);
            holder = new ApplyRecordHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder= (ApplyRecordHolder) convertView.getTag();
        }
        GlideUtils.loadHeadIco(context,listBean.get(position).getCoachImg(),holder.iv_coachImg);
        holder.tv_coachName.setText(listBean.get(position).getCoachName());
        holder.tv_courseTime.setText(listBean.get(position).getInvitationTime());
        holder.tv_coachType.setText(listBean.get(position).getCoachLevel());
        holder.tv_LessType.setText(listBean.get(position).getTeachType());
        // The agreement state label is hidden on every bind.
        holder.agreeState.setVisibility(View.GONE);
        // Tags are rewritten on every bind, so a recycled row reports its current position rather
        // than the one it was first built for.
        holder.tv_show2.setTag(position);
        holder.tv_show3.setTag(position);
        holder.tv_show2.setOnClickListener(onClickListener);
        holder.tv_show3.setOnClickListener(onClickListener);
        return convertView;
    }
    /**
     * One listener serves all rows; it tells the buttons apart by view id and finds the row from
     * the Integer tag.
     */
    View.OnClickListener onClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                //拒绝
                case R.id.tv_show2:
                    // The tag is unboxed to the adapter position, so refusing on the third row
                    // calls onRefuseApply(2).
                    coachApplyCourseDeal.onRefuseApply((Integer) v.getTag());
                    break;
                //同意
                case R.id.tv_show3:
                    coachApplyCourseDeal.onAgreeApply((Integer) v.getTag());
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Positions passed here index the list given to the constructor.
     */
    public interface CoachApplyCourseListCallBack{
        void onAgreeApply(int position);
        void onRefuseApply(int position);
    }

    /**
     * Views of one row, looked up once at inflate time.
     */
    class ApplyRecordHolder {
        RoundImageView  iv_coachImg;
        TextView tv_coachName,tv_courseTime,tv_coachType,tv_LessType,tv_show3,tv_show2,agreeState;
        RelativeLayout rl_state;
        public ApplyRecordHolder(View convertView){
            iv_coachImg = (RoundImageView) convertView.findViewById(R.id.iv_coach_header);
            tv_coachName = (TextView) convertView.findViewById(R.id.tv_coach_name);
            tv_courseTime = (TextView) convertView.findViewById(R.id.tv_time);
            tv_coachType = (TextView) convertView.findViewById(R.id.tv_coach_type);
            tv_LessType = (TextView) convertView.findViewById(R.id.tv_less_type);
            agreeState = (TextView) convertView.findViewById(R.id.agreeState);
            tv_show2 = (TextView) convertView.findViewById(R.id.tv_show2);
            tv_show3 = (TextView) convertView.findViewById(R.id.tv_show3);
            rl_state = (RelativeLayout) convertView.findViewById(R.id.rl_state);
        }
    }
}
