/*
 * Binds action beans to rows showing a picture, a title, a sets-and-amount summary and a total
 * time. For each row, getView adds up the n value of every rule into one total. It then formats
 * that total by the basis string: "1" treats the rules as repetitions and multiplies by the
 * seconds per repetition, and "2" treats them as seconds already. Row views are recycled through a
 * holder kept in the view tag.
 */
package elvalix.cc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import elvalix.cc.R;
import elvalix.cc.entity.TrainPlanDataBean;
import elvalix.cc.utils.GlideUtils;

import java.util.List;

public class ActionListAdapter extends BaseAdapter {
    private Context context;
    private List<TrainPlanDataBean.DataBean.GroupsBean.ActionsBean> actionsBeanList;

    public ActionListAdapter(Context context, List<TrainPlanDataBean.DataBean.GroupsBean.ActionsBean> actionsBeanList) {
        this.context = context;
        this.actionsBeanList = actionsBeanList;
    }

    @Override
    public int getCount() {
        return actionsBeanList.size();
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
        ActionListViewHolder viewHolder = null;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_train_group_list_children, null);
            viewHolder = new ActionListViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ActionListViewHolder) convertView.getTag();
        }

        //加载各个数据，动作图片、动作标题、动作组次或组时间、组时间
        GlideUtils.loadImageWithUrl(context,actionsBeanList.get(position).getPic(),viewHolder.iv_train_group_c);
        viewHolder.tv_train_group_cName.setText(actionsBeanList.get(position).getTitle());
        // Only used when basis is "1", to turn the repetition total into seconds.
        int duration = actionsBeanList.get(position).getSeconds();      //单次时长（秒）
        int groupNum = 0;   //组次，如果动作用次数来衡量，那么组次为每组动作的次数之和；如果用时间来衡量，那么组次为每组动作的时长之和（每组动作的时长直接相加即可）
        // Each rule is one set; for example, rules with n = 10, 12 and 8 give groupNum 30 over
        // three sets.
        for (int i = 0; i < actionsBeanList.get(position).getRules().size(); i++) {
            groupNum += actionsBeanList.get(position).getRules().get(i).getN();
        }
        // Example with basis "1", rules 10/12/8 and 3 seconds per repetition: shows "3组30次" and
        // "90秒". A null basis throws here.
        if(actionsBeanList.get(position).getBasis().equals("1")){   //用“次数”来衡量时
            viewHolder.tv_train_group_cqx.setText(actionsBeanList.get(position).getRules().size() + "组" + groupNum + "次");
            viewHolder.tv_train_group_cTime.setText(groupNum * duration + "秒");    //显示总耗时，单位秒
        }else if(actionsBeanList.get(position).getBasis().equals("2")){ //用“时间”来衡量时
            viewHolder.tv_train_group_cqx.setText(actionsBeanList.get(position).getRules().size() + "组" + groupNum + "秒");
            viewHolder.tv_train_group_cTime.setText(groupNum + "秒");        //显示总耗时，单位秒
        }

        // For any other basis, neither the summary nor the time text is set in this call.
        return convertView;
    }

    class ActionListViewHolder{
        ImageView iv_train_group_c;
        TextView tv_train_group_cName;
        TextView tv_train_group_cqx;
        TextView tv_train_group_cTime;
        public ActionListViewHolder(View view){
            iv_train_group_c = view.findViewById(R.id.iv_train_group_c);
            tv_train_group_cName = view.findViewById(R.id.tv_train_group_cName);
            tv_train_group_cqx = view.findViewById(R.id.tv_train_group_cqx);
            tv_train_group_cTime = view.findViewById(R.id.tv_train_group_cTime);
        }
    }
}
