/*
 * Fills a list of group-class bookings. Each row shows the coach, the course name, a date with
 * start and end times, and at most one of four status icons, chosen from the item's status string.
 * The host activity supplies the rows through setData and is told about taps on the sign-in icon
 * through setOnClickListener. getView reads both stored fields on every bind. Rows are recycled
 * through a holder kept in the view's tag, so each status branch sets all four icons; otherwise a
 * reused row could keep an icon from the row it showed before.
 */
package elvalix.cc.offline.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.offline.entity.TuanCaoYYListBean;

import java.util.List;

public class TuanCaoYYAllAdapter extends BaseAdapter {

    /**
     * Used only as the inflation context for new rows.
     */
    private final BaseActivity context;
    /**
     * Stays null until setData is called, and getCount then reports 0, so getView never runs on a
     * null list. The caller's list reference is stored as given.
     */
    private List<TuanCaoYYListBean.DataBean> list;

    public TuanCaoYYAllAdapter(BaseActivity mContext) {
        this.context = mContext;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        TuanCaoAllHolder holder;
        if (convertView == null) {
            // Inflating with a null parent means the root layout params in the item XML are not
            // applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_tuancaoyy_all, null);
            holder = new TuanCaoAllHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A recycled row already carries its holder, so no findViewById lookups are repeated.
            holder = (TuanCaoAllHolder) convertView.getTag();
        }

        //赋值
        holder.tv_coach_name.setText(list.get(position).getCoachName());

        holder.tv_course_name.setText(list.get(position).getCourseName());
        // Date, start and end are joined as date, two spaces, start, a dash, end; for example
        // "Mon", "9:00" and "10:00" give "Mon  9:00-10:00".
        holder.tv_time.setText(list.get(position).getCourseDate() + "  " + list.get(position).getCourseStartDate()+"-"+list.get(position).getCourseEndDate());

        // "0" shows im_over, "1" shows im_state (the sign-in icon), "2" shows im_ing and "3" shows
        // im_no_start. Any other value hides all four icons.
        String isStatus = list.get(position).getIsStatus();

        if (isStatus.equals("0")) {
            holder.im_over.setVisibility(View.VISIBLE);
            holder.im_state.setVisibility(View.GONE);
            holder.im_ing.setVisibility(View.GONE);
            holder.im_no_start.setVisibility(View.GONE);
        } else if (isStatus.equals("1")) {
            holder.im_state.setVisibility(View.VISIBLE);
            holder.im_over.setVisibility(View.GONE);
            holder.im_ing.setVisibility(View.GONE);
            holder.im_no_start.setVisibility(View.GONE);
        } else if (isStatus.equals("2")) {
            holder.im_ing.setVisibility(View.VISIBLE);
            holder.im_state.setVisibility(View.GONE);
            holder.im_over.setVisibility(View.GONE);
            holder.im_no_start.setVisibility(View.GONE);
        } else if (isStatus.equals("3")) {
            holder.im_ing.setVisibility(View.GONE);
            holder.im_state.setVisibility(View.GONE);
            holder.im_over.setVisibility(View.GONE);
            holder.im_no_start.setVisibility(View.VISIBLE);
        } else {
            holder.im_no_start.setVisibility(View.GONE);
            holder.im_state.setVisibility(View.GONE);
            holder.im_over.setVisibility(View.GONE);
            holder.im_ing.setVisibility(View.GONE);
        }

        // 签到
        holder.im_state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.onSignCallBack();
            }
        });

        return convertView;
    }

    /**
     * Caches the row's child views so binding does not search the view tree each time.
     */
    private class TuanCaoAllHolder {
        private final ImageView im_state;
        private final ImageView im_over;
        private final ImageView im_ing;
        private final TextView tv_course_name;
        private final TextView tv_coach_name;
        private final TextView tv_time;
        private final ImageView im_no_start;

        public TuanCaoAllHolder(View convertView) {
            im_state = (ImageView) convertView.findViewById(R.id.im_state);
            im_over = (ImageView) convertView.findViewById(R.id.im_over);
            im_ing = (ImageView) convertView.findViewById(R.id.im_ing);
            tv_course_name = (TextView) convertView.findViewById(R.id.tv_course_name);
            tv_coach_name = (TextView) convertView.findViewById(R.id.tv_coach_name);
            tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            im_no_start = (ImageView) convertView.findViewById(R.id.im_no_start);
        }
    }

    /**
     * Only stores the reference. A list already on screen shows the new rows only after the
     * adapter is notified of the change.
     */
    public void setData(List<TuanCaoYYListBean.DataBean> dataBeanList) {
        this.list = dataBeanList;
    }

    /**
     * Called from the sign-in icon's click handler; it must be set before a status "1" icon can be
     * tapped.
     */
    private OnClickListener onClickListener;

    public interface OnClickListener {
        void onSignCallBack();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

}
