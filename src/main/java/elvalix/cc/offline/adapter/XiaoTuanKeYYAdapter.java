/*
 * Binds a two-level list in which each DataBean supplied through setData becomes a group row and
 * each entry of that bean's getRecord() list becomes a child row beneath it. Group rows show an
 * image, coach name, course name and the finished and remaining period values. Child rows show a
 * course name and invitation time, plus one status image chosen from the record's integer state.
 * Rows reuse inflated views through holder objects kept in the view tag. Taps on a child's action
 * images go, with the group and child positions, to the one listener set through
 * setStartAndCancleListen.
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
import elvalix.cc.offline.entity.XiaoTuanKeYYListBean;
import elvalix.cc.utils.GlideUtils;

import java.util.List;

/**
 * Groups and children are read by index straight from list, so positions passed in must stay
 * within the list and record sizes that the count methods last reported.
 */
public class XiaoTuanKeYYAdapter extends BaseExpandableListAdapter {
    private final BaseActivity context;
    /**
     * Held by reference as passed to setData; null until then, which getGroupCount reports as zero
     * groups.
     */
    private List<XiaoTuanKeYYListBean.DataBean> list;
    private View view;
    /**
     * Optional receiver of child-row taps; while null, every tap handler below does nothing.
     */
    private startAndCancleListen btListen;


    public XiaoTuanKeYYAdapter(BaseActivity mContext) {
        context = mContext;
    }

    @Override
    public int getGroupCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose record list is null is shown with no children rather than failing; an
        // empty list gives zero as well.
        return list.get(groupPosition).getRecord() == null ? 0 : list.get(groupPosition).getRecord().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Binding reads list directly by position, so the group and child objects are never handed
        // out through these getters.
        return null;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // With every id zero and hasStableIds false, the list view cannot match rows across data
        // changes by id.
        return 0;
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
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        XiaoTuanKeHolder holder;
        // View-holder reuse: a fresh row is inflated and its child views are looked up once, then
        // recycled rows get the same holder back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_xiaotuanke_yy, null);
            holder = new XiaoTuanKeHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (XiaoTuanKeHolder) convertView.getTag();
        }
        // The image load is delegated to GlideUtils with the course image of this group and a
        // corner value of 3; every text field is overwritten on each bind, so no stale text stays
        // on a recycled row.
        GlideUtils.loadImageCropRoundCorner(context, list.get(groupPosition).getSmallCourseImg(), holder.riv_headimg,3);
        holder.tv_coach_name.setText(list.get(groupPosition).getCoachName());
        holder.tv_place.setText(list.get(groupPosition).getSmallCourseName());
        holder.tv_over_num.setText(list.get(groupPosition).getFinishPeriod());
        holder.tv_shengyu_num.setText(list.get(groupPosition).getSurplusPeriod());

        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        XiaoTuanKeChildHolder childHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_xiaotuanke_yy_detail, null);
            childHolder = new XiaoTuanKeChildHolder(convertView);
            convertView.setTag(childHolder);
        } else {
            childHolder = (XiaoTuanKeChildHolder) convertView.getTag();
        }
        //开始发起
        childHolder.imStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Listeners are attached anew on every bind, so after a row is recycled a tap
                // reports the positions captured in this call and not those of the row's earlier
                // use.
                if (btListen != null) {
                    btListen.start(groupPosition, childPosition);
                }
            }
        });
        //发起取消
        childHolder.imCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (btListen != null) {
                    btListen.cancle(v, groupPosition, childPosition);
                }
            }
        });
        //撤销
        childHolder.iv_cexiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (btListen != null) {
                    btListen.cexiao(v, groupPosition, childPosition);
                }
            }
        });

        // Taps on the in-progress image are passed to jinxinzhong with positions only, like start
        // and unlike the two handlers above that also pass the tapped view.
        childHolder.iv_ing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (btListen != null) {
                    btListen.jinxinzhong(groupPosition, childPosition);
                }
            }
        });

        childHolder.tv_c_less_name.setText(list.get(groupPosition).getRecord().get(childPosition).getCourseName());

        childHolder.tv_c_time.setText(list.get(groupPosition).getRecord().get(childPosition).getInvitationTime());

        // Every branch below sets all eight status images, because a recycled row keeps whatever
        // visibility it had last; the helper covers six and imCancle and iv_cexiao are set by
        // hand.
        int state = list.get(groupPosition).getRecord().get(childPosition).getState();
        // State 0 shows only iv_yiquxiao and offers no action image.
        if (state == 0) {
            childHolder.imCancle.setVisibility(View.GONE);
            childHolder.iv_cexiao.setVisibility(View.GONE);
            setViewVisibility(childHolder.iv_yiquxiao, childHolder.imStart, childHolder.iv_daishenhe, childHolder.iv_ing, childHolder.iv_over, childHolder.iv_yitongyi);
        } else if (state == 1) {
            childHolder.imCancle.setVisibility(View.VISIBLE);
            childHolder.iv_cexiao.setVisibility(View.GONE);
            setViewVisibility(childHolder.imStart, childHolder.iv_daishenhe, childHolder.iv_ing, childHolder.iv_over, childHolder.iv_yitongyi, childHolder.iv_yiquxiao);
        } else if (state == 2) {
            childHolder.imCancle.setVisibility(View.GONE);
            childHolder.iv_cexiao.setVisibility(View.GONE);
            setViewVisibility(childHolder.iv_over, childHolder.imStart, childHolder.iv_daishenhe, childHolder.iv_ing, childHolder.iv_yitongyi, childHolder.iv_yiquxiao);
        } else if (state == 3) {
            childHolder.imCancle.setVisibility(View.GONE);
            childHolder.iv_cexiao.setVisibility(View.VISIBLE);
            setViewVisibility(childHolder.iv_daishenhe, childHolder.iv_over, childHolder.imStart, childHolder.iv_ing, childHolder.iv_yitongyi, childHolder.iv_yiquxiao);
        } else if (state == 4) {
            childHolder.imCancle.setVisibility(View.GONE);
            childHolder.iv_cexiao.setVisibility(View.GONE);
            setViewVisibility(childHolder.iv_ing, childHolder.iv_daishenhe, childHolder.iv_over, childHolder.imStart, childHolder.iv_yitongyi, childHolder.iv_yiquxiao);
        } else if (state == 5) {
            childHolder.imCancle.setVisibility(View.VISIBLE);
            childHolder.iv_cexiao.setVisibility(View.GONE);
            setViewVisibility(childHolder.iv_yitongyi, childHolder.iv_ing, childHolder.iv_daishenhe, childHolder.iv_over, childHolder.imStart, childHolder.iv_yiquxiao);
        } else {
            // Any state outside 0 to 5 hides all eight images: the helper first shows imStart, and
            // the line after the two fixed images hides it again, so that last line must stay
            // after the helper call.
            setViewVisibility(childHolder.imStart, childHolder.iv_yitongyi, childHolder.iv_ing, childHolder.iv_daishenhe, childHolder.iv_over, childHolder.iv_yiquxiao);
            childHolder.imCancle.setVisibility(View.GONE);
            childHolder.iv_cexiao.setVisibility(View.GONE);
            childHolder.imStart.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Makes exactly one of six images visible and sets the other five to GONE, so that no space is
     * kept for the hidden ones.
     */
    private void setViewVisibility(ImageView visibleView, ImageView hideView1, ImageView hideView2
            , ImageView hideView3, ImageView hideView4, ImageView hideView5) {
        visibleView.setVisibility(View.VISIBLE);
        hideView1.setVisibility(View.GONE);
        hideView2.setVisibility(View.GONE);
        hideView3.setVisibility(View.GONE);
        hideView4.setVisibility(View.GONE);
        hideView5.setVisibility(View.GONE);
    }


    /**
     * Caches the group row's child views so findViewById runs only when a row is first inflated.
     */
    private class XiaoTuanKeHolder {
        private final ImageView riv_headimg;
        private final TextView tv_place;
        private final TextView tv_coach_name;
        private final TextView tv_shengyu_num;
        private final TextView tv_over_num;

        public XiaoTuanKeHolder(View convertView) {
            riv_headimg = (ImageView) convertView.findViewById(R.id.riv_headimg);
            tv_place = (TextView) convertView.findViewById(R.id.tv_place);
            tv_coach_name = (TextView) convertView.findViewById(R.id.tv_coach_name);
            tv_shengyu_num = (TextView) convertView.findViewById(R.id.tv_shengyu_num);
            tv_over_num = (TextView) convertView.findViewById(R.id.tv_over_num);
        }
    }

    /**
     * Caches the child row's eight status images and two text views for the same reuse.
     */
    private class XiaoTuanKeChildHolder {
        private final ImageView imStart;
        private final ImageView iv_cexiao;
        private final ImageView iv_over;
        private final ImageView iv_ing;
        private final ImageView iv_yitongyi;
        private final ImageView iv_daishenhe;
        private final ImageView iv_yiquxiao;
        private final ImageView imCancle;
        private final TextView tv_c_less_name;
        private final TextView tv_c_time;

        public XiaoTuanKeChildHolder(View convertView) {

            imStart = (ImageView) convertView.findViewById(R.id.iv_start);
            iv_cexiao = (ImageView) convertView.findViewById(R.id.iv_cexiao);
            iv_over = (ImageView) convertView.findViewById(R.id.iv_over);
            iv_ing = (ImageView) convertView.findViewById(R.id.iv_ing);
            iv_yitongyi = (ImageView) convertView.findViewById(R.id.iv_yitongyi);
            iv_daishenhe = (ImageView) convertView.findViewById(R.id.iv_daishenhe);
            iv_yiquxiao = (ImageView) convertView.findViewById(R.id.iv_yiquxiao);
            imCancle = (ImageView) convertView.findViewById(R.id.iv_cancle);

            tv_c_less_name = (TextView) convertView.findViewById(R.id.tv_c_less_name);
            tv_c_time = (TextView) convertView.findViewById(R.id.tv_c_time);
        }
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Callback for child-row actions; each method receives the group index into list and the child
     * index into that group's records.
     */
    public interface startAndCancleListen {
        void start(int groupPosition, int childPosition);

        /**
         * Receives the tapped cancel image as well, for callers that need the view.
         */
        void cancle(View view, int groupPosition, int childPosition);

        void cexiao(View view, int groupPosition, int childPosition);

        void jinxinzhong(int groupPosition, int childPosition);
    }

    /**
     * Only swaps the reference; it does not call notifyDataSetChanged, so the list view sees the
     * new data only when it next asks for counts and rows.
     */
    public void setData(List<XiaoTuanKeYYListBean.DataBean> dataBeanList) {
        this.list = dataBeanList;
    }

    public void setStartAndCancleListen(startAndCancleListen listen) {
        this.btListen = listen;
    }
}
