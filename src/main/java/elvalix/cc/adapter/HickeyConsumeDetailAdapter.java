/*
 * Lists exercise records from a venue date detail. Each row shows three measured values with their
 * units, the start and end times and the duration. The list given to the constructor is kept by
 * reference, and getCount and getView read it on every call, so it must not be null. Rows are
 * recycled through a ViewHolder stored in the view's tag.
 */
package elvalix.cc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import elvalix.cc.R;
import elvalix.cc.entity.VenueDateDetailBean;
import elvalix.cc.utils.DateUtil;

import java.util.ArrayList;

public class HickeyConsumeDetailAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<VenueDateDetailBean.DataBean.DataListBean> hicteyConsumeDetailBeanList;
    private int hickeySign = -1;
    public HickeyConsumeDetailAdapter(Context context, ArrayList<VenueDateDetailBean.DataBean.DataListBean> hicteyConsumeDetailBeanList) {
        super();
        this.context = context;
        this.hicteyConsumeDetailBeanList = hicteyConsumeDetailBeanList;
        this.hickeySign = hickeySign;
    }
    @Override
    public int getCount() {
        // Calls size directly, so a null list would fail as soon as the view asks for its row
        // count.
        return hicteyConsumeDetailBeanList.size();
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
        ViewHolder viewHolder;
        if (convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.item_consumedetail, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // This local variable holds the row's DataListBean, and its name hides the outer class
        // name for the rest of the method.
        VenueDateDetailBean.DataBean.DataListBean VenueDateDetailBean = hicteyConsumeDetailBeanList.get(position);

        // Each value is joined directly to its unit string with no space, so a value 3.2 and a
        // unit "km" show as "3.2km".
        viewHolder.tv_sport_juli.setText(VenueDateDetailBean.getFieldOne() + VenueDateDetailBean.getFieldOneUnit());//距离
        viewHolder.tv_sport_sudu.setText(VenueDateDetailBean.getFieldTwo() + VenueDateDetailBean.getFieldTwoUnit());//速度
        viewHolder.tv_sport_kcal.setText(VenueDateDetailBean.getFieldThree() + VenueDateDetailBean.getFieldThreeUnit());//热量
        viewHolder.tv_start_time.setText(VenueDateDetailBean.getBeginTime());//开始时间
        viewHolder.tv_end_time.setText(VenueDateDetailBean.getEndTime());//结束时间
        // The trailing note marks the duration as seconds, so it is divided by 60 before
        // DateUtil.getHourAndMinTime formats it; a duration of 3600 reaches the helper as 60.
        viewHolder.tv_chixu_time.setText("运动时长 "+DateUtil.getHourAndMinTime(VenueDateDetailBean.getDuration()/60));/*秒*/

        return convertView;
    }

    /**
     * Caches the six TextViews of a row so that recycled rows skip findViewById.
     */
    class ViewHolder {
        TextView tv_sport_juli;
        TextView tv_sport_sudu;
        TextView tv_sport_kcal;
        TextView tv_start_time;
        TextView tv_end_time;
        TextView tv_chixu_time;
        public ViewHolder(View convertView) {
            /**
             * 平均速度，热量，距离，持续时间，开始时间，结束时间
             * */
            tv_start_time = (TextView) convertView.findViewById(R.id.tv_start_time);
            tv_end_time = (TextView) convertView.findViewById(R.id.tv_end_time);
            tv_sport_juli = (TextView) convertView.findViewById(R.id.tv_sport_juli);
            tv_sport_sudu = (TextView) convertView.findViewById(R.id.tv_sport_sudu);
            tv_sport_kcal = (TextView) convertView.findViewById(R.id.tv_sport_kcal);
            tv_chixu_time = (TextView) convertView.findViewById(R.id.tv_chixu_time);
        }
    }
}
