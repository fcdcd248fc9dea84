/*
 * Drives an expandable list in which each group is one PrivateRightsBean.DataBean and its children
 * are the entries of that bean's record list. The adapter keeps the caller's list reference, so
 * the caller changes that list and then calls notifyDataSetChanged, which also reopens every group
 * on the bound MyExpandabeListView. Group rows show coach, course, remaining and bought periods
 * and an action icon. Child rows show a class date and two icons whose images and click results
 * depend on the record's status string. Every user action goes to the MyOrderObsever given at
 * construction, and the adapter itself never changes the data.
 */
package elvalix.cc.offline.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.offline.entity.PrivateRightsBean;
import elvalix.cc.utils.DialogUtils;
import elvalix.cc.utils.GlideUtils;
import elvalix.cc.widget.MyExpandabeListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程分组列表Adapter，分组为课程，子项为预约记录
 */
public class MyOrderAdapter extends BaseExpandableListAdapter {
    /**
     * Used to inflate rows and passed to GlideUtils and DialogUtils, so it must be a live activity
     * while rows are bound or tapped.
     */
    private BaseActivity context;
    /**
     * Kept only so notifyDataSetChanged can expand groups after a refresh.
     */
    private MyExpandabeListView elv_myOrder;
    /**
     * The initial empty list is replaced by the constructor argument, so the adapter reads the
     * caller's list directly rather than a copy.
     */
    private List<PrivateRightsBean.DataBean> mDataBeanList = new ArrayList<>();
    /**
     * Receives every booking, sign-in, cancel and finish action raised by group and child rows.
     */
    private MyOrderObsever myOrderObsever;

    public MyOrderAdapter(BaseActivity mContext, MyExpandabeListView elv_myOrder, List<PrivateRightsBean.DataBean> mDataBeanList, MyOrderObsever myOrderObsever) {
        this.context = mContext;
        this.elv_myOrder = elv_myOrder;
        this.mDataBeanList = mDataBeanList;
        this.myOrderObsever = myOrderObsever;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // Runs after super so the list already knows the new group count; because it runs on every
        // refresh, groups the user collapsed are reopened. For example, with three beans, groups
        // 0, 1 and 2 are expanded.
        for (int i = 0; i < mDataBeanList.size(); i++) {
            elv_myOrder.expandGroup(i); // 展开所有分组
        }
    }

    @Override
    public int getGroupCount() {
        // A null list reports zero groups instead of failing.
        return mDataBeanList == null ? 0 : mDataBeanList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A bean whose record list is null shows as a group with no child rows.
        return mDataBeanList.get(groupPosition).getRecordList() == null ? 0 : mDataBeanList.get(groupPosition).getRecordList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mDataBeanList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mDataBeanList.get(groupPosition).getRecordList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Group ids are just positions, and all child ids are 0; hasStableIds returning false
        // tells the list not to rely on either across refreshes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder groupHolder;
        if (convertView == null) {
            // Inflated without a parent, so the list supplies layout params when it attaches the
            // row.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_myorder, null);
            groupHolder = new GroupViewHolder(convertView);
            convertView.setTag(groupHolder);
        } else {
            groupHolder = (GroupViewHolder) convertView.getTag();
        }
        groupHolder.mIvCoachName.setText(mDataBeanList.get(groupPosition).getCoachName());
        groupHolder.mTvCourseName.setText(mDataBeanList.get(groupPosition).getCommName());
        // Shows the remaining count with a times sign, e.g. a surplus period of "5" displays as
        // "×5".
        groupHolder.mTvCourseNum.setText("×" + mDataBeanList.get(groupPosition).getSurplusPeriod());
        GlideUtils.loadImageWithUrl(context, mDataBeanList.get(groupPosition).getCommImg(), groupHolder.mIvCourseImg);
        // The order-state icon is hidden only when the remaining period string equals "0", so a
        // group with no periods left offers no booking action.
        groupHolder.mIvOrderState.setVisibility(mDataBeanList.get(groupPosition).getSurplusPeriod().equals("0") ? View.GONE : View.VISIBLE);
        // For example, a buy period of "10" and a validity time of "90" produce "共10课时  有效期90天".
        groupHolder.mTvCourseTime.setText("共" + mDataBeanList.get(groupPosition).getBuyPeriod() + "课时  有效期" + mDataBeanList.get(groupPosition).getValidityTime() + "天");
        // A new listener is attached on each bind so a recycled row reports the group it currently
        // shows, not the one it was created for.
        groupHolder.mIvOrderState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myOrderObsever.onYuYueCallBack(mDataBeanList.get(groupPosition));
            }
        });
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder childHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_course_state, null);
            childHolder = new ChildViewHolder(convertView);
            convertView.setTag(childHolder);
        } else {
            childHolder = (ChildViewHolder) convertView.getTag();
        }
        childHolder.mTvCourseTime.setText(mDataBeanList.get(groupPosition).getRecordList().get(childPosition).getHavaClassDate());
        // Status picks the icon pair. "0" greys both icons, "1" colours the sign icon, "2" colours
        // the cancel icon, and "3" shows appointment_over on the right.
        switch (mDataBeanList.get(groupPosition).getRecordList().get(childPosition).getStatus()) {
            case "0":
                childHolder.mIvLeft.setImageResource(R.drawable.appointment_cancel_gray);
                childHolder.mIvRight.setImageResource(R.drawable.appointment_sign_gray);
                break;
            case "1":
                childHolder.mIvLeft.setImageResource(R.drawable.appointment_cancel_gray);
                childHolder.mIvRight.setImageResource(R.drawable.appointment_sign_color);
                break;
            case "2":
                childHolder.mIvLeft.setImageResource(R.drawable.appointment_cancel);
                childHolder.mIvRight.setImageResource(R.drawable.appointment_sign_gray);
                break;
            case "3":
                childHolder.mIvLeft.setImageResource(R.drawable.appointment_cancel_gray);
                childHolder.mIvRight.setImageResource(R.drawable.appointment_over);
                break;
        }

        //点击取消按钮事件
        childHolder.mIvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The status is read again at click time, so the action follows the current data.
                // Only status "2" forwards a cancel. "0" and "1" show a dialog saying it is too
                // late to cancel, and any other status does nothing.
                switch (mDataBeanList.get(groupPosition).getRecordList().get(childPosition).getStatus()) {
                    case "0":
                    case "1":
                        DialogUtils.getInstance().showV45Dialog(context, R.drawable.ic_bandcard_sucess, "距上课时间已经很近了！", "不能取消了呦~", null);
                        break;
                    case "2":
                        myOrderObsever.onQuXiaoCallBack(mDataBeanList.get(groupPosition).getRecordList().get(childPosition));
                        break;
                }
            }
        });
        //点击签到按钮事件
        childHolder.mIvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Status "1" forwards a sign-in together with the group position, and "3" forwards
                // onXiaKeCallBack. "0" and "2" show a dialog saying the class has not started, and
                // any other status does nothing.
                switch (mDataBeanList.get(groupPosition).getRecordList().get(childPosition).getStatus()) {
                    case "0":
                    case "2":
                        DialogUtils.getInstance().showV45Dialog(context, R.drawable.ic_bandcard_sucess, "课程尚未开始！", "请耐心等待~", null);
                        break;
                    case "1":
                        myOrderObsever.onQianDaoCallBack(groupPosition, mDataBeanList.get(groupPosition).getRecordList().get(childPosition));
                        break;
                    case "3":
                        myOrderObsever.onXiaKeCallBack(mDataBeanList.get(groupPosition).getRecordList().get(childPosition));
                        break;
                }
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows report themselves as selectable, so the list can deliver child clicks as well
        // as the icon listeners.
        return true;
    }

    /**
     * Caches the group row's view lookups so recycled rows skip repeated findViewById calls.
     */
    private class GroupViewHolder {
        //课程图片
        ImageView mIvCourseImg;
        //标记图片
        ImageView mIvTag;
        //课程时间
        TextView mTvCourseTime;
        //课程次数
        TextView mTvCourseNum;
        //课程名称
        TextView mTvCourseName;
        //课程状态
        ImageView mIvOrderState;
        //教练名
        TextView mIvCoachName;

        public GroupViewHolder(View view) {
            mIvCourseImg = (ImageView) view.findViewById(R.id.iv_courseImg);
            mIvTag = (ImageView) view.findViewById(R.id.iv_tag);
            mTvCourseTime = (TextView) view.findViewById(R.id.tv_courseTime);
            mTvCourseNum = (TextView) view.findViewById(R.id.tv_courseNum);
            mTvCourseName = (TextView) view.findViewById(R.id.tv_courseName);
            mIvOrderState = (ImageView) view.findViewById(R.id.iv_orderState);
            mIvCoachName = (TextView) view.findViewById(R.id.iv_coachName);
        }
    }

    /**
     * Caches the child row's date text and its two action icons for reuse when rows are recycled.
     */
    private class ChildViewHolder {
        //课程时间
        TextView mTvCourseTime;
        ImageView mIvRight; //签到
        ImageView mIvLeft; //取消

        public ChildViewHolder(View view) {
            mTvCourseTime = (TextView) view.findViewById(R.id.tv_courseTime);
            mIvRight = (ImageView) view.findViewById(R.id.iv_right);
            mIvLeft = (ImageView) view.findViewById(R.id.iv_left);
        }
    }

    /**
     * Callbacks run from click listeners on the main thread, and each one receives the bean that
     * was current for the tapped row.
     */
    public interface MyOrderObsever {
        void onYuYueCallBack(PrivateRightsBean.DataBean mGroupBean);

        void onQianDaoCallBack(int groupPosition, PrivateRightsBean.DataBean.RecordListBean mRecordListBean);

        void onQuXiaoCallBack(PrivateRightsBean.DataBean.RecordListBean mRecordListBean);

        void onXiaKeCallBack(PrivateRightsBean.DataBean.RecordListBean mRecordListBean);
    }
}
