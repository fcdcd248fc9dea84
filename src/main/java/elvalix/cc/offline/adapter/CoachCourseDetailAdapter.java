/*
 * Shows a list of purchasable course packages with a checkbox each, and lets at most one be
 * selected at a time. The checked flag lives on each SjkListBean, not in the views, so getView
 * copies it onto the checkbox on every bind. A checkbox click rewrites the flags across the whole
 * list and reports the outcome to SelectCourseObsever. It then redraws all rows.
 */
package elvalix.cc.offline.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import elvalix.cc.R;
import elvalix.cc.offline.entity.CoachDetailBean;
import elvalix.cc.utils.GlideUtils;

import java.util.List;

public class CoachCourseDetailAdapter extends BaseAdapter{

    private Context context;
    /**
     * The adapter changes the isChecked flags of these items in place, so the caller's list always
     * reflects the current selection.
     */
    private List<CoachDetailBean.DataBean.SjkListBean> sjkBeanList;
    private SelectCourseObsever courseObsever;

    /**
     * Receives the newly selected item, or null when the click cleared the selection.
     */
    public interface SelectCourseObsever{
        void onCourseChecked(CoachDetailBean.DataBean.SjkListBean sjkBean);
    }

    public CoachCourseDetailAdapter(Context context, List<CoachDetailBean.DataBean.SjkListBean> sjkBeanList,SelectCourseObsever courseObsever) {
        this.context = context;
        this.sjkBeanList = sjkBeanList;
        this.courseObsever = courseObsever;
    }

    @Override
    public int getCount() {
        // The list must be non-null.
        return sjkBeanList.size();
    }

    @Override
    public Object getItem(int i) {
        return sjkBeanList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        if(convertView == null){
            // Inflating with a null parent means layout parameters from the item's root element
            // are not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_coach_course_detail,null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
        //绑定数据
        GlideUtils.loadImageWithUrl(context,sjkBeanList.get(position).getCommImg(),viewHolder.iv_courseImg);
        viewHolder.tv_courseName.setText(sjkBeanList.get(position).getCommName());
        // For example, a validity of 30 gives "有效期30天". The price and lesson count lines below
        // wrap their values the same way.
        viewHolder.tv_courseTime.setText("有效期"+sjkBeanList.get(position).getValidityTime()+"天");
        // Type "0" shows the blue tag icon; any other type shows the green one.
        viewHolder.iv_tag.setImageResource(sjkBeanList.get(position).getType().equals("0")?R.drawable.icon_blue:R.drawable.icon_green);
        // Set on every bind so a reused row never keeps the previous item's check mark.
        viewHolder.cb_clickState.setChecked(sjkBeanList.get(position).isChecked());
        viewHolder.tv_courseNum.setText("共"+sjkBeanList.get(position).getCommNum()+"课时");
        viewHolder.tv_coursePrice.setText("￥"+sjkBeanList.get(position).getCommPrice());
        viewHolder.cb_clickState.setTag(position);
        viewHolder.cb_clickState.setOnClickListener(mOnClickListener);
        return convertView;
    }


    /**
     * Keeps the selection single. The clicked item flips and every other item is cleared. Example:
     * with item 1 checked, clicking item 2 clears 1, checks 2 and reports item 2. Clicking item 2
     * again unchecks it and reports null.
     */
    View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            for (int i = 0; i < sjkBeanList.size(); i++) {
                if(i == (int)view.getTag()){
                    sjkBeanList.get(i).setChecked(!sjkBeanList.get(i).isChecked());
                    courseObsever.onCourseChecked(sjkBeanList.get(i).isChecked()?sjkBeanList.get(i):null);
                }else{
                    sjkBeanList.get(i).setChecked(false);
                }
            }
            // Redraws every row, because the loop may have cleared checkboxes other than the one
            // clicked.
            notifyDataSetChanged();//刷新
        }
    };

    static class ViewHolder{
        ImageView iv_courseImg;
        ImageView iv_tag;
        TextView tv_courseName;
        TextView tv_courseTime;

        CheckBox cb_clickState;
        TextView tv_coursePrice;
        TextView tv_courseNum;

        public ViewHolder(View view) {
            iv_courseImg = (ImageView) view.findViewById(R.id.iv_courseImg);
            iv_tag = (ImageView) view.findViewById(R.id.iv_tag);
            tv_courseName = (TextView) view.findViewById(R.id.tv_courseName);
            tv_courseTime = (TextView) view.findViewById(R.id.tv_courseTime);

            cb_clickState = (CheckBox) view.findViewById(R.id.cb_clickState);
            tv_coursePrice = (TextView) view.findViewById(R.id.tv_coursePrice);
            tv_courseNum = (TextView) view.findViewById(R.id.tv_courseNum);
        }
    }
}
