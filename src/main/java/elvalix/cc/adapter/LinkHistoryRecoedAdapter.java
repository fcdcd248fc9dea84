/*
 * Feeds a list with one row per entry of chickState. Row i is dated i days before today and ticked
 * when its entry is "1". Rows depend only on position, so the list must run newest first, with
 * today at index 0.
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

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * The instrument's history records of the last days, one row a day from today backwards. Each
 * row shows its "1"/"0" flag as a ticked or empty mark.
 */
public class LinkHistoryRecoedAdapter extends BaseAdapter {
    private Context context;
    /**
     * One flag per day, with index 0 being today; any value other than "1", null included, shows
     * the empty mark.
     */
    private List<String> chickState;

    public LinkHistoryRecoedAdapter(Context context, List<String> chickState) {
        this.context = context;
        this.chickState = chickState;
    }

    @Override
    public int getCount() {
        return chickState == null ? 0 : chickState.size();
    }

    @Override
    public Object getItem(int position) {
        return chickState.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated once per new row and reused afterwards; no holder is kept, so each bind
            // looks up both views again.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_link_history, parent, false);
        }
        Calendar day = Calendar.getInstance();
        // Counts back from the current moment on every bind, so position 3 gives the date three
        // days before today; Calendar rolls month and year over, so stepping back past the first
        // of a month lands on the previous month's last days.
        day.add(Calendar.DAY_OF_MONTH, -position);
        ((TextView) convertView.findViewById(R.id.tv_history_date))
                .setText(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(day.getTime()));
        ((ImageView) convertView.findViewById(R.id.iv_history_check)).setImageResource(
                "1".equals(chickState.get(position)) ? R.drawable.icon_selected : R.drawable.icon_selected_empty);
        return convertView;
    }
}
