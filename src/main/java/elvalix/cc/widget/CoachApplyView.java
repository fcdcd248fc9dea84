/*
 * Renders a list of coach invitations as stacked rows inside one container and reports taps back
 * to an observer. The container is inflated once at construction, and initCoachApplyView then
 * fills it with one row per item. Each row's image and its two action buttons share a single click
 * listener. That listener reads the item stored in the clicked view's tag and forwards it to the
 * observer given to setListener, which must be set before any row is tapped.
 */
package elvalix.cc.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import elvalix.cc.R;
import elvalix.cc.offline.entity.CoachOrderBean;
import elvalix.cc.utils.GlideUtils;

import java.util.List;

public class CoachApplyView extends RelativeLayout {
    private CoachApplyViewClickObsever coachApplyViewClickObsever;
    private List<CoachOrderBean.DataBean> data;
    private Context context;
    private LinearLayout ll_layout;

    public CoachApplyView(Context context) {
        super(context);
        initView(context);
    }

    public CoachApplyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        // Attaches layout_coach_invite directly to this view, so ll_layout is the container that
        // initCoachApplyView refills.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_coach_invite, this, true);
        ll_layout = (LinearLayout) view.findViewById(R.id.ll_layout);
    }

    /**
     * Replaces all rows with the given list. An empty list hides the whole view instead, leaving
     * any earlier rows in place but invisible. The list must not be null, since its size is read
     * first.
     */
    public void initCoachApplyView(List<CoachOrderBean.DataBean> data) {
        this.data = data;
        if (data.size() == 0) {
            this.setVisibility(GONE);
        } else {
            this.setVisibility(VISIBLE);
            // Clears rows from a previous call so repeated calls do not stack duplicates.
            ll_layout.removeAllViews();
            for (int i = 0; i < data.size(); i++) {
                // Inflated without a parent, so the row takes its layout parameters from addView
                // on ll_layout.
                View bodyView = LayoutInflater.from(context).inflate(R.layout.layout_coach_apply, null);
                ImageView mIvCourseImg = (ImageView) bodyView.findViewById(R.id.iv_courseImg);
                ImageView mIvTag = (ImageView) bodyView.findViewById(R.id.iv_tag);
                TextView mTvOrderName = (TextView) bodyView.findViewById(R.id.tv_orderName);
                TextView mTvCourseName = (TextView) bodyView.findViewById(R.id.tv_courseName);
                TextView mTvOrderTime = (TextView) bodyView.findViewById(R.id.tv_orderTime);
                ImageView mIvCancleApply = (ImageView) bodyView.findViewById(R.id.iv_cancleApply);
                ImageView mIvAgreeApply = (ImageView) bodyView.findViewById(R.id.iv_agreeApply);


                //设置数据
                GlideUtils.loadImageWithUrl(context, data.get(i).getCommImg(), mIvCourseImg);
                mTvOrderName.setText(data.get(i).getCoachName() + "教练邀您参加");
                mTvCourseName.setText(data.get(i).getCommName());
                mTvOrderTime.setText(data.get(i).getInviteTime());

                // Each clickable view carries its own item in its tag, which lets the one shared
                // listener know which row was tapped.
                mIvCourseImg.setTag(data.get(i));
                mIvCancleApply.setTag(data.get(i));
                mIvAgreeApply.setTag(data.get(i));
                mIvCourseImg.setOnClickListener(onClickListener);
                mIvCancleApply.setOnClickListener(onClickListener);
                mIvAgreeApply.setOnClickListener(onClickListener);
                ll_layout.addView(bodyView);
            }
        }
    }

    View.OnClickListener onClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Chooses the callback by the clicked view's id: course image, cancel button or agree
            // button; any other id is ignored.
            switch (v.getId()) {
                case R.id.iv_courseImg:
                    coachApplyViewClickObsever.onTiaoZhuanCallback((CoachOrderBean.DataBean) v.getTag());
                    break;
                case R.id.iv_cancleApply:
                    coachApplyViewClickObsever.onJuJueCallback((CoachOrderBean.DataBean) v.getTag());

                    break;
                case R.id.iv_agreeApply:
                    coachApplyViewClickObsever.onTongYiCallback((CoachOrderBean.DataBean) v.getTag());

                    break;
            }
        }
    };

    public void setListener(CoachApplyViewClickObsever coachApplyViewClickObsever) {
        this.coachApplyViewClickObsever = coachApplyViewClickObsever;
    }

    public interface CoachApplyViewClickObsever {
        void onTiaoZhuanCallback(CoachOrderBean.DataBean data);

        void onJuJueCallback(CoachOrderBean.DataBean data);

        void onTongYiCallback(CoachOrderBean.DataBean data);
    }
}
