/*
 * Feeds a list of note beans to a list view, one row per note, showing the note's name and
 * description. getCount takes its size from the bean list. getView inflates item_action_desc only
 * when no recycled row is offered, and caches the row's two text views in a holder kept as the
 * view tag so later binds skip the lookups.
 */
package elvalix.cc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import elvalix.cc.R;
import elvalix.cc.entity.TrainPlanDataBean;

import java.util.List;

public class ActionDescAdapter extends BaseAdapter {
    private Context context;
    private List<TrainPlanDataBean.DataBean.GroupsBean.ActionsBean.NotesBean> notesBeenList;

    public ActionDescAdapter(Context context, List<TrainPlanDataBean.DataBean.GroupsBean.ActionsBean.NotesBean> notesBeenList) {
        this.context = context;
        this.notesBeenList = notesBeenList;
    }

    @Override
    public int getCount() {
        // Throws if the constructor got a null list; an empty list simply gives no rows.
        return notesBeenList.size();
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
        ActionDescHolder viewHolder = null;

        if (convertView == null) {
            // Inflated with no parent, so the layout_ attributes on the item's root view are not
            // applied by the inflater.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_action_desc, null);
            viewHolder = new ActionDescHolder(convertView);
            convertView.setTag(viewHolder);
        }else{
            // A recycled row already carries the holder that the first branch stored as its tag.
            viewHolder = (ActionDescHolder) convertView.getTag();
        }

        //加载各个数据
        viewHolder.tv_name.setText(notesBeenList.get(position).getName());
        viewHolder.tv_desc.setText(notesBeenList.get(position).getDesc());

        return convertView;
    }

    class ActionDescHolder{
        TextView tv_name;
        TextView tv_desc;
        public ActionDescHolder(View view){
            tv_name = view.findViewById(R.id.tv_name);
            tv_desc = view.findViewById(R.id.tv_desc);
        }
    }
}
