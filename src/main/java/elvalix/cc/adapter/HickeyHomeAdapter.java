/*
 * Lists instrument names in rows whose text view is looked up on each bind. getCount reports to
 * the observer each time it is called: noDataCallBack for an empty list, otherwise
 * beDataCallBack(1).
 */
package elvalix.cc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import elvalix.cc.R;
import elvalix.cc.callback.DataSizeObsever;
import elvalix.cc.entity.HickeyHomeDataBean;

import java.util.List;

/**
 * Instrument names of the instrument library. Like HickeyCourseAdapter it tells the observer
 * whether there is data (type 1 for this list) each time the count is asked.
 */
public class HickeyHomeAdapter extends BaseAdapter {
    private Context context;
    private List<HickeyHomeDataBean.DataBean> hickeyList;
    /**
     * Must be non-null, as getCount calls it without a check.
     */
    private DataSizeObsever dataSizeObsever;

    public HickeyHomeAdapter(Context context, List<HickeyHomeDataBean.DataBean> hickeyList, DataSizeObsever dataSizeObsever) {
        this.context = context;
        this.hickeyList = hickeyList;
        this.dataSizeObsever = dataSizeObsever;
    }

    @Override
    public int getCount() {
        // The list must be non-null. The callback fires on every getCount call, not only when the
        // data changes, so the observer should tolerate repeated calls with the same answer.
        if (hickeyList.size() == 0) {
            dataSizeObsever.noDataCallBack();
        } else {
            // Type 1 marks this list's report, so one observer can tell it apart from other lists.
            dataSizeObsever.beDataCallBack(1);
        }
        return hickeyList.size();
    }

    @Override
    public Object getItem(int position) {
        return hickeyList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_hickey_home, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_hickeyName)).setText(hickeyList.get(position).getName());
        return convertView;
    }
}
