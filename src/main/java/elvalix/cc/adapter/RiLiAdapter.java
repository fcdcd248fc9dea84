/*
 * Fills a calendar grid of day cells from a string array, greying cells outside the month and
 * marking one cell with a dot background and white text. setData must be called before the grid
 * asks for getCount, because arr is null until then. setData only stores values and does not
 * notify observers.
 */
package elvalix.cc.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import elvalix.cc.R;
import elvalix.cc.utils.LogUtil;

public class RiLiAdapter extends BaseAdapter {

    private final Context context;
    private String[] arr;
    /**
     * Grid position drawn with the dot background; -1 marks no cell.
     */
    private int currentFlag = -1;
    private int selectPos = -1;
    /**
     * Number of leading cells before the month's first day; month days start at this position.
     */
    private int dayOfWeek;
    /**
     * Number of days in the month; with dayOfWeek it bounds the in-month range.
     */
    private int daysOfMonth;

    public RiLiAdapter(Context mContext) {
        this.context = mContext;
    }

    @Override
    public int getCount() {
        return arr.length;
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
        ViewHolder holder = null;
        if (convertView == null) {
            // Inflated without a parent, so the row layout's own layout params are not applied
            // against the grid.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_rili, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Grey text is applied first, and in-month cells then override it below.
        holder.rb.setText(arr[position]);
        holder.rb.setTextColor(0xff888888);
        // With dayOfWeek 3 and daysOfMonth 30, positions 3 to 32 are month days, and all other
        // cells stay grey with no background.
        if(position<daysOfMonth+dayOfWeek && position>=dayOfWeek){
            if(currentFlag==position){
                holder.rb.setBackgroundResource(R.drawable.shape_dot_rili);
                holder.rb.setTextColor(Color.WHITE);
                //已经向后推移了dayOfWeek的距离了
                LogUtil.e("gyw", "currentFlag == position==:"+currentFlag+"-----"+position);
            }else{
                holder.rb.setTextColor(0xff000000);
                holder.rb.setBackgroundResource(0);
            }
        }else{
            holder.rb.setTextColor(0xff888888);
            holder.rb.setBackgroundResource(0);

        }
        return convertView;
    }

    /**
     * Takes the cell labels, the month length, the leading offset and the grid position to mark.
     * The marked position is a grid index that already includes the offset.
     */
    public void setData(String[] dayNumber, int daysOfMonth, int dayOfWeek,int position) {
        this.arr = dayNumber;
        this.dayOfWeek = dayOfWeek;
        this.daysOfMonth = daysOfMonth;
        this.currentFlag=position;
    }

    public void setSelected(int pos) {
        this.selectPos = pos;
    }

    /**
     * Holds the day TextView of one cell so it is not looked up again when the cell is recycled.
     */
    static class ViewHolder {
        private final TextView rb;

        ViewHolder(View view) {
            this.rb = (TextView) view.findViewById(R.id.rb_day);
        }
    }
}
