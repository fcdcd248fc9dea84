/*
 * Lists chapter entries for a training detail screen. Each row shows a checkbox from isChecked,
 * the name, and the duration rounded down to whole minutes, with a minimum of one minute. Rows are
 * recycled through a holder kept in the view tag.
 */
package elvalix.cc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import elvalix.cc.R;
import elvalix.cc.entity.TrainDetailChapterListEntity;

import java.util.ArrayList;

public class TrainDetailChapterListAdapter extends BaseAdapter {
	private ArrayList<TrainDetailChapterListEntity.TrainChapterItemEntity> datas = new ArrayList<>();
	private Context context;

	public TrainDetailChapterListAdapter(Context context,
			ArrayList<TrainDetailChapterListEntity.TrainChapterItemEntity> datas) {
		this.datas = datas;
		this.context = context;
	}

	@Override
	public int getCount() {
		return datas.size();
	}

	@Override
	public Object getItem(int position) {
		return datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports item id 0.
		return 0;
	}

	@Override
	public View getView(int position, View v, ViewGroup parent) {
		ViewHolder hd;
		if (v == null) {
			hd = new ViewHolder();
			v = LayoutInflater.from(context).inflate(
					R.layout.item_traindetailchapterlist, null);
			hd.cb_item_traincplist = (CheckBox) v
					.findViewById(R.id.cb_item_traincplist);
			hd.tv_item_traincplist = (TextView) v
					.findViewById(R.id.tv_item_traincplist);
			hd.tv_item_traincplist_time = (TextView) v
					.findViewById(R.id.tv_item_traincplist_time);
			v.setTag(hd);
		} else {
			hd = (ViewHolder) v.getTag();
		}

		// The checked state is set on each bind, so a recycled row does not keep the previous
		// entry's state.
		hd.cb_item_traincplist.setChecked(datas.get(position).isChecked);
		hd.tv_item_traincplist.setText(datas.get(position).name);

		// duration is a numeric string divided by 60 with integer division. Values up to 60,
		// including 0, show "1分钟". For example, "150" gives 150/60 = 2, shown as "2分钟".
		if (Integer.parseInt(datas.get(position).duration) <= 60) {
			hd.tv_item_traincplist_time.setText("1分钟");
		} else {
			hd.tv_item_traincplist_time.setText(Integer
					.parseInt(datas.get(position).duration) / 60
					+ "分钟");
		}

		return v;
	}

	class ViewHolder {
		CheckBox cb_item_traincplist;
		TextView tv_item_traincplist;
		TextView tv_item_traincplist_time;
	}

}
