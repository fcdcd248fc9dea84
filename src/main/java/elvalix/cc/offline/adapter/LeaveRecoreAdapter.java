/*
 * Lists leave records, one row per element of the given list. Rows are recycled through a
 * ButterKnife-bound ViewHolder stored in each row's tag. Each row shows the record's name and
 * date, plus a summary line built from the leave day count and the start and end values.
 */
package elvalix.cc.offline.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import elvalix.cc.R;
import elvalix.cc.offline.entity.LeaveRecordBean;

import java.util.List;

public class LeaveRecoreAdapter extends BaseAdapter {

    private Context mContext;
    private List<LeaveRecordBean.DataBean> recordList;

    public LeaveRecoreAdapter(Context pContext, List<LeaveRecordBean.DataBean> pList) {
        this.mContext = pContext;
        this.recordList = pList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are shown.
        return recordList == null ? 0 : recordList.size();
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
        // Only a fresh row is inflated and bound; a recycled row supplies its holder from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_leave_record, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.mTvCardName.setText(recordList.get(position).getName());
        viewHolder.mTvLeaveTime.setText(recordList.get(position).getDate());
        viewHolder.mTvShengyuNum.setText("请假剩余次数 " + recordList.get(position).getLeaveTime() + "   请假剩余天数 " + recordList.get(position).getLeaveDay());
        // The summary joins the day count with start and end, and places a hyphen between start
        // and end; for start "05-01" and end "05-03" it ends with 05-01-05-03.
        viewHolder.mTvShengyuNum.setText("请假共计 " + recordList.get(position).getLeaveDay() + "天   " + recordList.get(position).getStart() + "-" + recordList.get(position).getEnd());


        return convertView;
    }

    /**
     * This is a non-static inner class, so each holder keeps a reference to its adapter. Its
     * fields are set by the generated ViewBinder during ButterKnife.bind.
     */
    class ViewHolder {
        @BindView(R.id.tvCardName)
        TextView mTvCardName;
        @BindView(R.id.tvLeaveTime)
        TextView mTvLeaveTime;
        @BindView(R.id.tv_shengyu_num)
        TextView mTvShengyuNum;
        @BindView(R.id.tvLeaveNum)
        TextView mTvLeaveNum;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
