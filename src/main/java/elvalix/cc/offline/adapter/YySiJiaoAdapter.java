/*
 * Binds a two-level list in which each DataBean given to setData becomes a group row for a coach
 * and each entry of its getRecord() list becomes a child row. Group rows show the coach's head
 * icon, name, level joined to course name, and remaining and finished period values. Child rows
 * show coach name, course name, invitation time and one status image picked from the record's
 * integer state. Inflated rows are reused through holders stored as view tags, and taps on a
 * child's action images go with their positions to the listener set via setStartAndCancleListen.
 */
package elvalix.cc.offline.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.offline.entity.YySiJiaoListBean;
import elvalix.cc.utils.GlideUtils;
import elvalix.cc.widget.RoundImageView;

import java.util.List;

/**
 * All binding reads list by index, so the positions given by the list view must match the counts
 * last reported from the current list.
 */
public class YySiJiaoAdapter extends BaseExpandableListAdapter {
    private final BaseActivity context;
    /**
     * Stored by reference from setData; while it is null the adapter reports no groups.
     */
    private List<YySiJiaoListBean.DataBean> list;
    private int mPosition;
    /**
     * Receives child-row action taps; each handler checks it for null, so taps are ignored until
     * it is set.
     */
    private startAndCancleListen btListen;

    public YySiJiaoAdapter(BaseActivity mContext) {
        context = mContext;
    }

    @Override
    public int getGroupCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null record list counts as zero children, the same as an empty one.
        return list.get(groupPosition).getRecord() == null ? 0 : list.get(groupPosition).getRecord().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        // The group and child getters return null and every id is 0, since rows are bound straight
        // from list by position.
        return null;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        // With stable ids off and every id 0, the list view cannot track rows by id when the data
        // changes.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // View-holder reuse: inflate and look up child views only when no recycled row is offered;
        // otherwise take the holder back from the tag.
        XiaoTuanKeHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_yysijiao_parent, null);
            holder = new XiaoTuanKeHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (XiaoTuanKeHolder) convertView.getTag();
        }
        // Head icon loading is handed to GlideUtils.loadHeadIco for this group's coach icon.
        GlideUtils.loadHeadIco(context, list.get(groupPosition).getCoachHeadIco(), holder.riv_headimg);
        holder.tv_coach_name.setText(list.get(groupPosition).getCoachName());
        // Level and course name are joined with two spaces, so a level "L" and course "C" display
        // as "L  C".
        holder.tv_coach_type.setText(list.get(groupPosition).getCoachLevel() + "  " + list.get(groupPosition).getCourseName());
        holder.tv_shengyu_num.setText(list.get(groupPosition).getSurplusPeriod());
        holder.tv_over_num.setText(list.get(groupPosition).getFinishPeriod());
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        XiaoTuanKeChildHolder childHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_yysijiao_child, null);
            childHolder = new XiaoTuanKeChildHolder(convertView);
            convertView.setTag(childHolder);
        } else {
            childHolder = (XiaoTuanKeChildHolder) convertView.getTag();
        }
        //开始发起
        childHolder.imStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These listeners are replaced on every bind, so a recycled row reports the group
                // and child positions of its current bind and never those of an earlier one.
                if (btListen != null) {
                    btListen.start(groupPosition, childPosition);
                }
            }
        });
        //发起取消
        childHolder.imCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The tapped cancel image is passed on with the positions.
                if (btListen != null) {
                    btListen.cancle(v, groupPosition, childPosition);
                }
            }
        });

        // The cexiao handler also passes the tapped view; the image is only visible in state 3, so
        // taps reach it only for such records.
        childHolder.im_cexiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (btListen != null) {
                    btListen.cexiao(v, groupPosition, childPosition);
                }
            }
        });
        // The in-progress image forwards to jinxinzhong with positions only; it is shown only in
        // state 4.
        childHolder.imIng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (btListen != null) {
                    btListen.jinxinzhong(groupPosition, childPosition);
                }
            }
        });

        childHolder.tv_child_coach_name.setText(list.get(groupPosition).getRecord().get(childPosition).getCoachName());
        childHolder.tv_child_less_name.setText(list.get(groupPosition).getRecord().get(childPosition).getCourseName());
        childHolder.tv_child_time.setText(list.get(groupPosition).getRecord().get(childPosition).getInvitationTime());
        // Each branch must set all eight status images, because recycled rows keep old visibility;
        // the helper handles seven, and imCancle is set separately in every branch.
        int state = list.get(groupPosition).getRecord().get(childPosition).getState();
        // State 0 shows only im_yiquxiao, with no action image.
        if (state == 0) {
            childHolder.imCancle.setVisibility(View.GONE);
            setViewVisibility(childHolder.im_yiquxiao, childHolder.imStart, childHolder.imIng, childHolder.im_over, childHolder.im_daishenhe, childHolder.im_yitongyi, childHolder.im_cexiao);
        } else if (state == 1) {
            childHolder.imCancle.setVisibility(View.VISIBLE);
            setViewVisibility(childHolder.imStart, childHolder.imIng, childHolder.im_over, childHolder.im_daishenhe, childHolder.im_yitongyi, childHolder.im_cexiao, childHolder.im_yiquxiao);
        } else if (state == 2) {
            childHolder.imCancle.setVisibility(View.GONE);
            setViewVisibility(childHolder.im_over, childHolder.imStart, childHolder.imIng, childHolder.im_daishenhe, childHolder.im_yitongyi, childHolder.im_cexiao, childHolder.im_yiquxiao);
        } else if (state == 3) {
            childHolder.imCancle.setVisibility(View.GONE);
            setViewVisibility(childHolder.im_daishenhe, childHolder.im_over, childHolder.imStart, childHolder.imIng, childHolder.im_yitongyi, childHolder.im_cexiao, childHolder.im_yiquxiao);
            // The helper has just hidden im_cexiao, so this call must come after it for the undo
            // image to appear.
            childHolder.im_cexiao.setVisibility(View.VISIBLE);
        } else if (state == 4) {
            childHolder.imCancle.setVisibility(View.GONE);
            setViewVisibility(childHolder.imIng, childHolder.im_daishenhe, childHolder.im_over, childHolder.imStart, childHolder.im_yitongyi, childHolder.im_cexiao, childHolder.im_yiquxiao);
        } else if (state == 5) {
            childHolder.imCancle.setVisibility(View.VISIBLE);
            setViewVisibility(childHolder.im_yitongyi, childHolder.imIng, childHolder.im_daishenhe, childHolder.im_over, childHolder.imStart, childHolder.im_cexiao, childHolder.im_yiquxiao);
        } else {
            // Any other state ends with every image hidden: the helper shows imStart and the
            // following lines hide both imCancle and imStart, so that order must be kept.
            setViewVisibility(childHolder.imStart, childHolder.im_yitongyi, childHolder.imIng, childHolder.im_daishenhe, childHolder.im_over, childHolder.im_cexiao, childHolder.im_yiquxiao);
            childHolder.imCancle.setVisibility(View.GONE);
            childHolder.imStart.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Makes the first image visible and sets the other six to GONE, freeing their space.
     */
    private void setViewVisibility(ImageView visibleView, ImageView hideView1, ImageView hideView2
            , ImageView hideView3, ImageView hideView4, ImageView hideView5, ImageView hideView6) {
        visibleView.setVisibility(View.VISIBLE);
        hideView1.setVisibility(View.GONE);
        hideView2.setVisibility(View.GONE);
        hideView3.setVisibility(View.GONE);
        hideView4.setVisibility(View.GONE);
        hideView5.setVisibility(View.GONE);
        hideView6.setVisibility(View.GONE);
    }


    /**
     * Looks up the group row's child views once per inflated row, so recycled rows skip
     * findViewById.
     */
    private class XiaoTuanKeHolder {
        private final LinearLayout llHolder;
        private final TextView tv_yy;
        private final TextView tv_coach_name;
        private final TextView tv_coach_type;
        private final TextView tv_shengyu_num;
        private final TextView tv_over_num;
        private final RoundImageView riv_headimg;

        public XiaoTuanKeHolder(View convertView) {
            llHolder = ((LinearLayout) convertView.findViewById(R.id.ll_holder));
            tv_yy = ((TextView) convertView.findViewById(R.id.tv_yy));
            tv_coach_name = ((TextView) convertView.findViewById(R.id.tv_coach_name));
            tv_coach_type = ((TextView) convertView.findViewById(R.id.tv_coach_type));
            tv_shengyu_num = ((TextView) convertView.findViewById(R.id.tv_shengyu_num));
            tv_over_num = ((TextView) convertView.findViewById(R.id.tv_over_num));
            riv_headimg = ((RoundImageView) convertView.findViewById(R.id.riv_headimg));
        }
    }

    /**
     * Holds the child row's eight status images and three text views for reuse across binds.
     */
    private class XiaoTuanKeChildHolder {
        private final ImageView imStart;
        private final ImageView imCancle;
        private final ImageView imIng;
        private final ImageView im_daishenhe;
        private final ImageView im_over;
        private final ImageView im_yitongyi;
        private final ImageView im_cexiao;
        private final ImageView im_yiquxiao;
        private final TextView tv_child_less_name;
        private final TextView tv_child_coach_name;
        private final TextView tv_child_time;

        /**
         * The view ids here are shared with the other adapter's child layout, so both layouts must
         * declare them for the lookups to succeed.
         */
        public XiaoTuanKeChildHolder(View convertView) {

            imStart = (ImageView) convertView.findViewById(R.id.iv_start);
            imCancle = (ImageView) convertView.findViewById(R.id.iv_cancle);
            imIng = (ImageView) convertView.findViewById(R.id.iv_ing);
            im_daishenhe = (ImageView) convertView.findViewById(R.id.iv_daishenhe);
            im_over = (ImageView) convertView.findViewById(R.id.iv_over);
            im_yitongyi = (ImageView) convertView.findViewById(R.id.iv_yitongyi);
            im_cexiao = (ImageView) convertView.findViewById(R.id.iv_cexiao);
            im_yiquxiao = (ImageView) convertView.findViewById(R.id.iv_yiquxiao);

            tv_child_less_name = ((TextView) convertView.findViewById(R.id.tv_child_less_name));
            tv_child_coach_name = ((TextView) convertView.findViewById(R.id.tv_child_coach_name));
            tv_child_time = ((TextView) convertView.findViewById(R.id.tv_child_time));
        }
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Callback for child-row actions; the indices address list and the chosen group's records in
     * the same way binding does.
     */
    public interface startAndCancleListen {
        void start(int groupPosition, int childPosition);

        void cancle(View view, int groupPosition, int childPosition);

        void cexiao(View view, int groupPosition, int childPosition);

        void jinxinzhong(int groupPosition, int childPosition);
    }

    public void setTextColor(int groupPosition) {
        this.mPosition = groupPosition;

    }


    /**
     * Replaces the list reference only; notifyDataSetChanged is not called here, so the view
     * refreshes on its next pass.
     */
    public void setData(List<YySiJiaoListBean.DataBean> siJiaoListBeanData) {

        this.list = siJiaoListBeanData;
    }

    /**
     * Only one listener is held; a later call replaces the earlier one, and passing null silences
     * every action image.
     */
    public void setStartAndCancleListen(startAndCancleListen listen) {
        this.btListen = listen;
    }
}
