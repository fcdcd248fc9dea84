/*
 * Binds a list of coach course invitations to list rows, one row per
 * CoachApplyRecordBean.DataBean. Each row shows the coach's head image, name, invitation time,
 * level and course name, plus a status area. The status area is chosen from the record's numeric
 * state (1 to 6) and sets which of four action views appear and what they say. Clicks on tv_show2
 * and tv_show3 go to the CoachApplyCourseDeal callback. The row position for each click is read
 * back from the clicked view's tag, which getView sets. The adapter keeps the caller's list
 * reference, so the caller must call notifyDataSetChanged after changing it.
 */
package elvalix.cc.offline.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import elvalix.cc.R;
import elvalix.cc.offline.entity.CoachApplyRecordBean;
import elvalix.cc.utils.GlideUtils;
import elvalix.cc.widget.RoundImageView;

import java.util.List;

public class CoachApplyRecordAdapter extends BaseAdapter {
    private Context context;
    /**
     * Read on every getCount and getView call, so it must be non-null; rows follow its order.
     */
    private List<CoachApplyRecordBean.DataBean> recordBeanList;
    private CoachApplyCourseDeal coachApplyCourseDeal;

    /**
     * Receives the adapter position of the clicked row. tv_show2 (labelled cancel or revoke) goes
     * to onCancelBeginCourse, and tv_show3 (start or in progress) goes to onStartBeginCourse.
     */
    public interface CoachApplyCourseDeal{
        void onCancelBeginCourse(int position);
        void onStartBeginCourse(int position);
    }

    public CoachApplyRecordAdapter(Context context, List<CoachApplyRecordBean.DataBean> recordBeanList,CoachApplyCourseDeal coachApplyCourseDeal) {
        this.context = context;
        this.recordBeanList = recordBeanList;
        this.coachApplyCourseDeal = coachApplyCourseDeal;
    }

    @Override
    public int getCount() {
        // Throws NullPointerException if the adapter was built with a null list.
        return recordBeanList.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        // The row position doubles as the item id.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ApplyRecordHolder applyRecordHolder = null;
        // Inflates a row only when there is no view to reuse, and keeps its ApplyRecordHolder in
        // the view's tag so later binds skip the findViewById lookups.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_coach_apply_no_handle, null);
            applyRecordHolder = new ApplyRecordHolder(convertView);
            convertView.setTag(applyRecordHolder);
        } else {
            applyRecordHolder = (ApplyRecordHolder) convertView.getTag();
        }
        //关联数据
        GlideUtils.loadHeadIco(context,recordBeanList.get(position).getCoachHeadIco(),applyRecordHolder.iv_coachImg);
        applyRecordHolder.tv_coachName.setText(recordBeanList.get(position).getCoachName());
        applyRecordHolder.tv_courseTime.setText(recordBeanList.get(position).getInvitationTime());
        applyRecordHolder.tv_coachType.setText(recordBeanList.get(position).getCoachLevel());
        applyRecordHolder.tv_LessType.setText(recordBeanList.get(position).getCourseName());
        // The state arrives as a string and is parsed here, so a non-numeric value throws
        // NumberFormatException. Each case sets the status views it needs and leaves the rest as
        // they are.
        switch(Integer.parseInt(recordBeanList.get(position).getState())){
            // State 1: cancel and start are both shown, with start drawn on the red background in
            // opaque white text.
            case 1:
                applyRecordHolder.rl_state.setVisibility(View.VISIBLE);
                applyRecordHolder.tv_show1.setVisibility(View.GONE);
                applyRecordHolder.tv_show2.setVisibility(View.VISIBLE);
                applyRecordHolder.tv_show3.setVisibility(View.VISIBLE);
                applyRecordHolder.tv_show4.setVisibility(View.GONE);
                applyRecordHolder.tv_show3.setBackgroundResource(R.drawable.myorder_pay_red);
                applyRecordHolder.tv_show3.setTextColor(0xffffffff);
                applyRecordHolder.tv_show2.setText("取消");
                applyRecordHolder.tv_show3.setText("开始");
                applyRecordHolder.agreeState.setText("已同意");
                applyRecordHolder.agreeState.setTextColor(Color.parseColor("#ff5533"));
                // The position goes in each button's tag so the shared listener can report which
                // row was tapped.
                applyRecordHolder.tv_show2.setTag(position);
                applyRecordHolder.tv_show3.setTag(position);
                applyRecordHolder.tv_show2.setOnClickListener(onClickListener);
                applyRecordHolder.tv_show3.setOnClickListener(onClickListener);

                break;
            // State 2: only tv_show1 is shown in the status area, and no click listener is set in
            // this branch.
            case 2:
                applyRecordHolder.rl_state.setVisibility(View.VISIBLE);
                applyRecordHolder.tv_show1.setVisibility(View.VISIBLE);
                applyRecordHolder.tv_show2.setVisibility(View.GONE);
                applyRecordHolder.tv_show3.setVisibility(View.GONE);
                applyRecordHolder.tv_show4.setVisibility(View.GONE);
                applyRecordHolder.agreeState.setText("已同意");
                applyRecordHolder.agreeState.setTextColor(Color.parseColor("#ff5533"));
                break;
            // State 3: shows the pending-review label in tv_show4, and a revoke button that
            // reports through onCancelBeginCourse.
            case 3:
                applyRecordHolder.rl_state.setVisibility(View.VISIBLE);
                applyRecordHolder.tv_show1.setVisibility(View.GONE);
                applyRecordHolder.tv_show2.setVisibility(View.VISIBLE);
                applyRecordHolder.tv_show3.setVisibility(View.GONE);
                applyRecordHolder.tv_show4.setVisibility(View.VISIBLE);
                applyRecordHolder.tv_show4.setText("待审核");
                applyRecordHolder.tv_show2.setText("撤销");
                applyRecordHolder.agreeState.setText("已同意");
                applyRecordHolder.agreeState.setTextColor(Color.parseColor("#ff5533"));
                applyRecordHolder.tv_show2.setTag(position);
                applyRecordHolder.tv_show2.setOnClickListener(onClickListener);
                break;
            // State 4: tv_show3 reads in progress on a grey background and stays wired to
            // onStartBeginCourse.
            case 4:
                applyRecordHolder.rl_state.setVisibility(View.VISIBLE);
                applyRecordHolder.tv_show1.setVisibility(View.GONE);
                applyRecordHolder.tv_show2.setVisibility(View.GONE);
                applyRecordHolder.tv_show3.setVisibility(View.VISIBLE);
                applyRecordHolder.tv_show4.setVisibility(View.GONE);
                applyRecordHolder.tv_show3.setText("进行中");
                applyRecordHolder.tv_show3.setTextColor(Color.parseColor("#999999"));
                applyRecordHolder.tv_show3.setBackgroundResource(R.drawable.myorder_quxiao_gray);
                applyRecordHolder.agreeState.setText("已同意");
                applyRecordHolder.agreeState.setTextColor(Color.parseColor("#ff5533"));
                applyRecordHolder.tv_show3.setTag(position);
                applyRecordHolder.tv_show3.setOnClickListener(onClickListener);
                break;
            // State 5: shows the cancel button and tv_show4. tv_show4's text is not set here, so
            // it shows whatever text it already holds.
            case 5:
                applyRecordHolder.rl_state.setVisibility(View.VISIBLE);
                applyRecordHolder.tv_show1.setVisibility(View.GONE);
                applyRecordHolder.tv_show2.setVisibility(View.VISIBLE);
                applyRecordHolder.tv_show3.setVisibility(View.GONE);
                applyRecordHolder.tv_show4.setVisibility(View.VISIBLE);
                applyRecordHolder.tv_show3.setBackgroundResource(R.drawable.myorder_pay_red);
                applyRecordHolder.tv_show2.setText("取消");
                applyRecordHolder.agreeState.setText("已同意");
                applyRecordHolder.agreeState.setTextColor(Color.parseColor("#ff5533"));
                applyRecordHolder.tv_show2.setTag(position);
                applyRecordHolder.tv_show2.setOnClickListener(onClickListener);
                break;
            // State 6: hides the whole status area and shows the refused label in grey.
            case 6:
                applyRecordHolder.rl_state.setVisibility(View.GONE);
                applyRecordHolder.agreeState.setText("已拒绝");
                applyRecordHolder.agreeState.setTextColor(Color.parseColor("#999999"));
                break;

        }
        return convertView;
    }
    /**
     * One listener is shared by every row and dispatches on view id. The tag holds an Integer
     * position that is unboxed by the int cast, so a view reaching here without a tag would throw.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()){
                case R.id.tv_show2:
                    coachApplyCourseDeal.onCancelBeginCourse((int)view.getTag());
                    break;
                case R.id.tv_show3:
                    coachApplyCourseDeal.onStartBeginCourse((int)view.getTag());
                    break;
            }
        }
    };
    /**
     * Caches the row's child views once per inflated row. The ids are looked up in
     * item_coach_apply_no_handle.
     */
    class ApplyRecordHolder {
        RoundImageView iv_coachImg;
        TextView tv_coachName;
        TextView tv_courseTime;
        TextView tv_coachType;
        TextView tv_LessType;
        RelativeLayout rl_state;
        TextView agreeState;
        TextView tv_show1;
        TextView tv_show2;
        TextView tv_show3;
        TextView tv_show4;

        public ApplyRecordHolder(View convertView) {
            iv_coachImg = (RoundImageView) convertView.findViewById(R.id.iv_coach_header);
            tv_coachName = (TextView) convertView.findViewById(R.id.tv_coach_name);
            tv_courseTime = (TextView) convertView.findViewById(R.id.tv_time);
            tv_coachType = (TextView) convertView.findViewById(R.id.tv_coach_type);
            tv_LessType = (TextView) convertView.findViewById(R.id.tv_less_type);

            agreeState = (TextView) convertView.findViewById(R.id.agreeState);

            tv_show1 = (TextView) convertView.findViewById(R.id.tv_show1);
            tv_show2 = (TextView) convertView.findViewById(R.id.tv_show2);
            tv_show3 = (TextView) convertView.findViewById(R.id.tv_show3);
            tv_show4 = (TextView) convertView.findViewById(R.id.tv_show4);

            rl_state = (RelativeLayout) convertView.findViewById(R.id.rl_state);
        }
    }
}
