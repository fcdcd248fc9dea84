/*
 * Shows a history list in which each row has a checked flag. Tapping a row toggles its flag, and
 * the 全选 title button checks every row. chickState holds "0" or "1" for each row, is shared with
 * the adapter, and is redrawn after each change.
 */
package elvalix.cc.offline.activity.equipment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.adapter.LinkHistoryRecoedAdapter;

import java.util.ArrayList;
import java.util.List;

public class HistoryRecordActivity extends BaseActivity {

    @BindView(R.id.lv_history)
    ListView lv_history;
    @BindView(R.id.rl_tongbu)
    RelativeLayout rl_tongbu;
    private LinkHistoryRecoedAdapter adapter;
    private List<String> chickState = new ArrayList<>();


    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_equipment_historyrecord);
        setTitleBarView(null, R.drawable.ic_black_back, "历史记录", null, "全选");
    }

    @Override
    protected void initData() {
        // Seven entries, all unchecked at the start.
        chickState.add("0");
        chickState.add("0");
        chickState.add("0");
        chickState.add("0");
        chickState.add("0");
        chickState.add("0");
        chickState.add("0");
        adapter = new LinkHistoryRecoedAdapter(mContext, chickState);
        lv_history.setAdapter(adapter);
    }

    @Override
    protected void setListener() {
        lv_history.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes chickState directly, so every clickable row needs an entry. The
                // flag flips either way, for example "1" becomes "0".
                if (chickState.get(position).equals("0")) {
                    chickState.set(position, "1");
                } else {
                    chickState.set(position, "0");
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void rightTitleClick() {
        for (int i = 0; i < chickState.size(); i++) {
            chickState.set(i, "1");
        }
        adapter.notifyDataSetChanged();
    }
}
