/*
 * Shows RelatedListBean.DataBean entries as training cards. Each card has an icon loaded through
 * GlideUtils, the name, one star image per difficulty level, the trained part, and the join count.
 * The instrument text and join image are hidden on every row. Rows are recycled through a holder
 * kept in the view tag.
 */
package elvalix.cc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import elvalix.cc.R;
import elvalix.cc.entity.RelatedListBean;
import elvalix.cc.utils.GlideUtils;

import java.util.ArrayList;

public class TrainListAdapter extends BaseAdapter {
	private ArrayList<RelatedListBean.DataBean> list = new ArrayList<>();
	private Context context;

	public TrainListAdapter(Context context, ArrayList<RelatedListBean.DataBean> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {

		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports item id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RelatedListBean.DataBean entity = list.get(position);
		ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_train_list, parent, false);
			viewHolder.imageview_jion = (ImageView) convertView
					.findViewById(R.id.imageview_jion);
			viewHolder.imageview_bg = (ImageView) convertView
					.findViewById(R.id.imageview_bg);
			viewHolder.textview_name = (TextView) convertView
					.findViewById(R.id.textview_name);
			viewHolder.textview_k_one = (TextView) convertView
					.findViewById(R.id.textview_k_one);
			viewHolder.textview_quan_shen = (TextView) convertView
					.findViewById(R.id.textview_quan_shen);
			viewHolder.textview_ren_shu = (TextView) convertView
					.findViewById(R.id.textview_ren_shu);
			viewHolder.ll_starts = (LinearLayout) convertView
					.findViewById(R.id.ll_starts);
			viewHolder.textview_Instrumenttxt = (TextView) convertView
					.findViewById(R.id.textview_Instrumenttxt);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		GlideUtils.loadImageWithUrl(context, entity.getIcon(), viewHolder.imageview_bg);
		viewHolder.textview_name.setText(entity.getName());
		// The instrument text is hidden on every bind, whether the view is new or recycled.
		viewHolder.textview_Instrumenttxt.setVisibility(View.GONE);
		// Clearing the stars first matters because a recycled row still holds the previous entry's
		// star views. Without this, a level-3 card reused for a level-2 entry would show five
		// stars.
		viewHolder.ll_starts.removeAllViews();
		// For a level of 3, three star ImageViews are added. At level 0 no stars are added and
		// textview_k_one is not set in this branch.
		if (entity.getLevel() != 0) {
			viewHolder.textview_k_one.setText("难度：");
			for (int x = 0; x < entity.getLevel(); x++) {
				ImageView imageView = new ImageView(context);
				imageView.setImageResource(R.drawable.icon_train_start);
				viewHolder.ll_starts.addView(imageView);
			}
		}
		// The join image is hidden on every row, new or recycled.
		viewHolder.imageview_jion.setVisibility(View.GONE);
		viewHolder.textview_quan_shen.setText(entity.getTrainpart());
		// The join count is followed by "人已参加", so 12 joins shows as "12人已参加".
		viewHolder.textview_ren_shu.setText(entity.getJoins()+"人已参加");
		return convertView;
	}

	class ViewHolder {
		ImageView imageview_jion;
		ImageView imageview_bg;
		TextView textview_name, textview_k_one, textview_quan_shen,
				textview_ren_shu, textview_Instrumenttxt;
		LinearLayout ll_starts;
	}

}
