/*
 * Renders training plans in a list with an icon, a name, difficulty stars, a joined marker, the
 * body part and the number of people training. getView reuses rows through a holder kept in the
 * view tag, plays a scale/alpha animation on each bind, and rebuilds the star row every time from
 * the level. The constructor replaces the empty default list with the one passed in, so a null
 * argument fails in getCount.
 */
package elvalix.cc.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import elvalix.cc.R;
import elvalix.cc.entity.TrainBean;
import elvalix.cc.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 查询训练圈子Adapter
 */
public class AddTrainActAdapter extends BaseAdapter {
	private List<TrainBean> trainList = new ArrayList<>();
	private Context context;

	public AddTrainActAdapter(List<TrainBean> trainList,
							  Context context) {

		this.trainList = trainList;
		this.context = context;
	}

	@Override
	public int getCount() {
		return trainList.size();
	}

	@Override
	public Object getItem(int position) {
		return trainList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final TrainBean entity = trainList.get(position);
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.adapter_add_train_act, parent, false);

			holder.imageview_bg = (ImageView) convertView
					.findViewById(R.id.imageview_bg);
			holder.textview_name = (TextView) convertView
					.findViewById(R.id.textview_name);
			holder.textview_k_one = (TextView) convertView
					.findViewById(R.id.textview_k_one);
			holder.imageview_jion = (ImageView) convertView
					.findViewById(R.id.imageview_jion);
			holder.textview_quan_shen = (TextView) convertView
					.findViewById(R.id.textview_quan_shen);
			holder.textview_ren_shu = (TextView) convertView
					.findViewById(R.id.textview_ren_shu);
			holder.ll_starts = (LinearLayout) convertView
					.findViewById(R.id.ll_starts);
			holder.textview_Instrumenttxt = (TextView) convertView.findViewById(R.id.textview_Instrumenttxt);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Loaded and started on each bind, so a row animates again every time it scrolls back into
		// view.
		Animation animationsacle = AnimationUtils.loadAnimation(context,
				R.anim.scale_alpha);
		convertView.startAnimation(animationsacle);

		GlideUtils.loadImageWithUrl(context, entity.getIcon(),
				holder.imageview_bg);

		holder.textview_name.setText(entity.getName());// 名字

		// The equipment text is set in both branches, but the view is hidden right after, so it is
		// never shown.
		if (!TextUtils.isEmpty(entity.getInstrumenttxt())) {
			String s = " 器械:" + entity.getInstrumenttxt();
			holder.textview_Instrumenttxt.setText("" + s);
		}
		else {
			holder.textview_Instrumenttxt.setText("无器械 ");
		}
		holder.textview_Instrumenttxt.setVisibility(View.GONE);

		// Cleared first because a recycled row still holds the previous plan's stars; for example,
		// level 3 then adds three star images.
		holder.ll_starts.removeAllViews();
		// At level 0, no stars are added and the label text is not set here.
		if (entity.getTrainlevel() != 0) {
			holder.textview_k_one.setText("难度：");
			for (int i = 0;i < entity.getTrainlevel();i++){
				ImageView image = new ImageView(context);
				image.setImageResource(R.drawable.icon_train_start);
				holder.ll_starts.addView(image);
			}
		}
		// isJoin "1" shows the attend icon, null or "0" hides it, and any other value leaves the
		// icon as it was.
		if (entity.getIsJoin() != null && !entity.getIsJoin().equals("0")) {
			if (entity.getIsJoin().equals("1")) {
				holder.imageview_jion.setVisibility(View.VISIBLE);
				holder.imageview_jion.setImageResource(R.drawable.icon_attend);

			}
		}
		else {
			holder.imageview_jion.setVisibility(View.GONE);
		}
		holder.textview_quan_shen.setText(entity.getTrainparttxt());
		// For example, a joinNum of 25 shows "25人正在练".
		holder.textview_ren_shu.setText(entity.getJoinNum() + "人正在练");
		return convertView;
	}

	private class ViewHolder {
		private ImageView imageview_bg;
		private TextView textview_name;
		private TextView textview_k_one;
		private ImageView imageview_jion;
		private TextView textview_quan_shen;
		private TextView textview_ren_shu;
		private LinearLayout ll_starts;
		private TextView textview_Instrumenttxt;
	}

}
