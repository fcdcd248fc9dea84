/*
 * Backs an expandable list where each group is one training-camp entry (coach, course, remaining
 * and total periods, image, booking icon) and each child is one of that entry's records, drawn
 * according to its status code "1", "2" or "3". The adapter keeps the caller's list and the list
 * view it feeds, and expands every group again after each notifyDataSetChanged. Taps on the
 * booking icon and on a record's left and right icons either show a message through DialogUtils or
 * hand the tapped entry or record to the MyOrderObsever given at construction, which carries out
 * the booking, cancel, sign-in or end-of-class action.
 */
package elvalix.cc.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.entity.TrainigCampBean;
import elvalix.cc.utils.DialogUtils;
import elvalix.cc.utils.GlideUtils;
import elvalix.cc.widget.MyExpandabeListView;

import java.util.ArrayList;
import java.util.List;

public class TraningCampAdapter extends BaseExpandableListAdapter {
    private MyExpandabeListView elv_myOrder;
    private BaseActivity context;
    /**
     * The constructor replaces this empty default with the caller's own list, so entries the
     * caller adds or removes appear once notifyDataSetChanged is called.
     */
    private List<TrainigCampBean.DataBean> mDataBeanList = new ArrayList<>();
    private MyOrderObsever myOrderObsever;

    public TraningCampAdapter(BaseActivity mContext, MyExpandabeListView elv_myOrder, List<TrainigCampBean.DataBean> mDataBeanList, MyOrderObsever myOrderObsever) {
        context = mContext;
        this.elv_myOrder = elv_myOrder;
        this.mDataBeanList = mDataBeanList;
        this.myOrderObsever = myOrderObsever;
    }

    @Override
    public void notifyDataSetChanged() {
        // The base call goes first so the list view already knows the new group count when each
        // index is expanded below.
        super.notifyDataSetChanged();
        for (int i = 0; i < mDataBeanList.size(); i++) {
            elv_myOrder.expandGroup(i);
        }
    }

    @Override
    public int getGroupCount() {
        return mDataBeanList == null ? 0 : mDataBeanList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose record list is null has zero children, so getChild and getChildView are
        // only reached for groups with a non-null list.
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
        // Group ids are just positions; since hasStableIds returns false, the list view does not
        // rely on them across data changes.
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
        // Rows are recycled: a new layout and holder are made only when no old view is offered,
        // otherwise the holder stored in the tag is reused.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_training_camp, null);
            groupHolder = new GroupViewHolder(convertView);
            convertView.setTag(groupHolder);
        } else {
            groupHolder = (GroupViewHolder) convertView.getTag();
        }
        groupHolder.mIvCoachName.setText(mDataBeanList.get(groupPosition).getCoachName());
        groupHolder.mTvCourseName.setText(mDataBeanList.get(groupPosition).getCommName());
        // Remaining periods are shown with a multiplication sign, e.g. a surplus of 3 reads "×3".
        groupHolder.mTvCourseNum.setText("×" + mDataBeanList.get(groupPosition).getSurplusPeriod());
        GlideUtils.loadImageWithUrl(context, mDataBeanList.get(groupPosition).getCommImg(), groupHolder.mIvCourseImg);
        // The icon is shown only when canBooking is "1"; a bookingFlag of "1" then shows the
        // already-booked image and any other value the bookable one.
        if (mDataBeanList.get(groupPosition).getCanBooking().equals("1")) {
            groupHolder.mIvOrderState.setVisibility(View.VISIBLE);
            if (mDataBeanList.get(groupPosition).getBookingFlag().equals("1")) {
                groupHolder.mIvOrderState.setImageResource(R.drawable.course_appointment_ed);
                groupHolder.mIvOrderState.setClickable(false);
            } else {
                groupHolder.mIvOrderState.setImageResource(R.drawable.order_color);
                groupHolder.mIvOrderState.setClickable(true);
            }
        } else {
            groupHolder.mIvOrderState.setVisibility(View.GONE);
        }
        groupHolder.mTvCourseTime.setText("共" + mDataBeanList.get(groupPosition).getBuyPeriod() + "课时");
        // The listener is set on every bind so that a recycled view reports the entry at its
        // current groupPosition, not the one it was first built for.
        groupHolder.mIvOrderState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myOrderObsever.onYuYueCallBack(mDataBeanList.get(groupPosition));
            }
        });
        // This final line sets clickability from bookingFlag alone, after the branches above, e.g.
        // bookingFlag "0" leaves the icon clickable and "1" does not.
        groupHolder.mIvOrderState.setClickable(!"1".equals(mDataBeanList.get(groupPosition).getBookingFlag()));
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
        // INVISIBLE rather than GONE keeps the left icon's space in the row when the entry cannot
        // be booked.
        if (mDataBeanList.get(groupPosition).getCanBooking().equals("0")) {
            childHolder.mIvLeft.setVisibility(View.INVISIBLE);
        } else {
            childHolder.mIvLeft.setVisibility(View.VISIBLE);
        }
        // Status picks the icon pair: "1" gives an active cancel icon and a gray sign-in icon, "2"
        // a gray cancel icon and the finished icon, "3" a gray cancel icon and a colored sign-in
        // icon.
        switch (mDataBeanList.get(groupPosition).getRecordList().get(childPosition).getStatus()) {
            case "1":
                childHolder.mIvLeft.setImageResource(R.drawable.appointment_cancel);//取消预约
                childHolder.mIvRight.setImageResource(R.drawable.appointment_sign_gray);
                break;
            case "2":
                childHolder.mIvLeft.setImageResource(R.drawable.appointment_cancel_gray);
                childHolder.mIvRight.setImageResource(R.drawable.appointment_over);
                break;
            case "3":
                childHolder.mIvLeft.setImageResource(R.drawable.appointment_cancel_gray);
                childHolder.mIvRight.setImageResource(R.drawable.appointment_sign_color);//可签到
                break;
        }
        childHolder.mIvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Status is read again at tap time, so the action follows the record as it is when
                // clicked: "1" shows a not-started message, "2" reports the record to
                // onXiaKeCallBack, "3" passes the group position and record to onQianDaoCallBack.
                switch (mDataBeanList.get(groupPosition).getRecordList().get(childPosition).getStatus()) {
                    case "1":
                        DialogUtils.getInstance().showV45Dialog(context, R.drawable.ic_bandcard_sucess, "课程尚未开始！", "请耐心等待~", null);
                        break;
                    case "2":
                        myOrderObsever.onXiaKeCallBack(mDataBeanList.get(groupPosition).getRecordList().get(childPosition));
                        break;
                    case "3":
                        myOrderObsever.onQianDaoCallBack(groupPosition, mDataBeanList.get(groupPosition).getRecordList().get(childPosition));
                        break;
                }
            }
        });
        childHolder.mIvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only status "1" allows cancelling, passing the record together with its group's
                // flag; "2" does nothing and "3" shows a message that it is too close to class
                // time to cancel.
                switch (mDataBeanList.get(groupPosition).getRecordList().get(childPosition).getStatus()) {
                    case "1":
                        myOrderObsever.onQuXiaoCallBack(mDataBeanList.get(groupPosition).getRecordList().get(childPosition), mDataBeanList.get(groupPosition).getFlag());
                        break;
                    case "2":
                        break;
                    case "3":
                        DialogUtils.getInstance().showV45Dialog(context, R.drawable.ic_bandcard_sucess, "距上课时间已经很近了！", "不能取消了呦~", null);
                        break;
                }
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Caches the group row's child views so rebinding a recycled row skips repeated findViewById
     * lookups.
     */
    private class GroupViewHolder {
        ImageView mIvCourseImg;
        ImageView mIvTag;
        TextView mTvCourseTime;
        TextView mTvCourseNum;
        TextView mTvCourseName;
        ImageView mIvOrderState;
        TextView mIvCoachName;

        public GroupViewHolder(View convertView) {
            mIvCourseImg = (ImageView) convertView.findViewById(R.id.iv_courseImg);
            mIvTag = (ImageView) convertView.findViewById(R.id.iv_tag);
            mTvCourseTime = (TextView) convertView.findViewById(R.id.tv_courseTime);
            mTvCourseNum = (TextView) convertView.findViewById(R.id.tv_courseNum);
            mTvCourseName = (TextView) convertView.findViewById(R.id.tv_courseName);
            mIvOrderState = (ImageView) convertView.findViewById(R.id.iv_orderState);
            mIvCoachName = (TextView) convertView.findViewById(R.id.iv_coachName);
        }
    }

    private class ChildViewHolder {
        TextView mTvCourseTime;
        ImageView mIvRight;
        ImageView mIvLeft;

        public ChildViewHolder(View convertView) {
            mTvCourseTime = (TextView) convertView.findViewById(R.id.tv_courseTime);
            mIvRight = (ImageView) convertView.findViewById(R.id.iv_right);
            mIvLeft = (ImageView) convertView.findViewById(R.id.iv_left);
        }
    }

    /**
     * Implemented by the host screen, which receives the user's actions on entries and records and
     * performs them.
     */
    public interface MyOrderObsever {
        void onXiaKeCallBack(TrainigCampBean.DataBean.RecordListBean recordListBean);

        void onQianDaoCallBack(int position1, TrainigCampBean.DataBean.RecordListBean recordListBean);

        void onQuXiaoCallBack(TrainigCampBean.DataBean.RecordListBean recordListBean, String flag);

        void onYuYueCallBack(TrainigCampBean.DataBean dataBean);
    }
}
