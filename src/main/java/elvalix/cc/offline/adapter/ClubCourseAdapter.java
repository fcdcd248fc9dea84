/*
 * Binds CourseListData.DataBean entries to item_club_source rows for a ListView, reusing inflated
 * rows through a ViewHolder kept as the view's tag. For each non-null bean, getView fills the
 * image, name, an "HH:mm-HH:mm gym" line, distance, price and the booking count with its progress
 * bar. It then uses the isFull flag first and the status code second to decide which booking,
 * queue and label views are visible.
 */
package elvalix.cc.offline.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import elvalix.cc.R;
import elvalix.cc.offline.entity.CourseListData;
import elvalix.cc.widget.RoundImageView;

import java.util.List;

public class ClubCourseAdapter extends BaseAdapter {
	/**
	 * The caller's list; it must not be null, because getCount reads its size.
	 */
	private List<CourseListData.DataBean> venueListData;
	private Context mContext;

	public ClubCourseAdapter(Context context, List<CourseListData.DataBean> venueListData){
		mContext = context;
		this.venueListData = venueListData;
	}

	@Override
	public int getCount() {
		return venueListData.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;
		if(convertView==null){
			// With a null root, layout_* attributes on the item's root element are not applied.
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_club_source, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		CourseListData.DataBean _bean = venueListData.get(position);

		if (_bean != null) {
			Glide.with(mContext).load(_bean.getCourseImg()).error(R.drawable.big_image_loding).into(holder.mIvCourseImg);
			holder.mTvCourseName.setText(_bean.getCourseName());
			// Each time must contain at least one colon, or index 1 throws. For example, start
			// "09:30:00" and end "11:00:00" give "09:30-11:00" followed by a space and the gym
			// name.
			String [] spileStartDate = _bean.getCoachStartTime().split(":");
			String [] spileEndDate = _bean.getCourseEndTime().split(":");
			holder.mTvCourseTimeAndLoca.setText(spileStartDate[0]+":"+spileStartDate[1]+"-"+spileEndDate[0]+":"+spileEndDate[1]+" "+_bean.getGymName());
			String _distance = _bean.getDistance();
			holder.mDistance.setText(_distance + "km");
			holder.mRlView.setTag(position);
			// Concatenation turns isBuy of any type into text, so only a value printing as "1"
			// hides the price block; anything else, including null ("null"), shows it.
			holder.mPriceLayout.setVisibility("1".equals(""+_bean.getIsBuy())? View.GONE :View.VISIBLE);
			String _hour=_bean.getCourseHour();
			String _price=_bean.getCoursePrice();
			// Price and hour are written only when non-empty. For example, price "99" gives "¥99"
			// and hour "10" gives "/10课时起".
			if (!TextUtils.isEmpty(_price)) {
				holder.mTvprice.setText("¥" + _price);
			}
			if (!TextUtils.isEmpty(_hour)) {
				holder.mEvery.setText("/" + _hour + "课时起");
			}

			//已约人数
			String _pepoleNum = _bean.getBookNum();
			//总人数
			String _total = _bean.getTotalNum();
			//排队中人数
			String _PaiDuiZhongNum =""+_bean.getNum();
			// isFull is compared with equals, so it must not be null.
			String _full = _bean.getIsFull();
			//满员 "0"
			if (_full.equals("0")){
				holder.mYuyueState.setText("满员");
				holder.mYuyueState.setTextColor(mContext.getResources().getColor(R.color.common_purple_red_color));
				// Progress 100 fills the bar whatever max the row already had, because ProgressBar
				// clamps progress to its max.
				holder.mPb.setProgress(100);
				holder.mid_yuyue_textview.setVisibility(View.GONE);
				holder.mYiYuYue.setVisibility(View.VISIBLE);
			}else {
				holder.mYuyueState.setText("已约 "+_pepoleNum+"/"+_total);
				// Counts are parsed with Integer.valueOf, so both must be integer strings. For
				// example, booked "3" of total "10" shows "已约 3/10" and a bar at 3 of 10.
				holder.mPb.setMax(Integer.valueOf(_total));
				holder.mPb.setProgress(Integer.valueOf(_pepoleNum));
				holder.mYuyueState.setTextColor(mContext.getResources().getColor(R.color.color_nine));
				holder.mYiYuYue.setVisibility(View.GONE);
				holder.mid_cource_current_statue.setVisibility(View.VISIBLE);
			}
			//课程状态
			switch (_bean.getStatus()){
				//已报名
				case "1":
					holder.mid_yuyue_textview .setVisibility(View.GONE);
					holder.mid_cource_current_statue.setVisibility(View.VISIBLE);
					holder.mid_no_open.setVisibility(View.GONE);
					holder.mYiYuYue.setVisibility(View.VISIBLE);
					holder.mPaiDuiZhong.setVisibility(View.GONE);
					break;
				case "2":
					holder.mid_cource_current_statue.setVisibility(View.VISIBLE);
					holder.mid_no_open.setVisibility(View.GONE);
					holder.mPaiDuiZhong.setVisibility(View.VISIBLE);
					break;
				//排队中
				case "3":
					// The queue count comes from getNum through concatenation, so 4 shows
					// "(4)排队中".
					holder.mPaiDuiZhong.setText("("+ _PaiDuiZhongNum + ")排队中");
					holder.mPaiDuiZhong.setVisibility(View.VISIBLE);
					holder.mid_no_open.setVisibility(View.GONE);
					break;
				//无状态
				case "0":
					// For status "0", the booking prompt appears only when the course is not full;
					// on a full course the booked label is hidden again.
					if (!_full.equals("0")){
						holder.mid_yuyue_textview.setVisibility(View.VISIBLE);
					}else {
						holder.mYiYuYue.setVisibility(View.GONE);
					}
					holder.mPaiDuiZhong.setVisibility(View.GONE);
					holder.mid_no_open.setVisibility(View.GONE);
					break;
				default:
					break;
			}
		}
		return convertView;
	}

	/**
	 * Views of one row, looked up once at inflate time so that recycled rows skip findViewById.
	 */
	class ViewHolder {
		private final RoundImageView mIvCourseImg;
		private final TextView mTvCourseName;
		private final TextView mTvCourseTimeAndLoca;
		private final TextView mTvprice;
		private final ProgressBar mPb;
		private final LinearLayout mRlView;
		private final TextView mDistance;
		private final TextView mEvery;
		private final TextView mYuyueState;
		private final LinearLayout mPriceLayout;
		private final LinearLayout mYiYuYue;
		private final LinearLayout mid_cource_current_statue;
		private final TextView mPaiDuiZhong;
		private final TextView mid_no_open;
		private final TextView mid_yuyue_textview;

		public ViewHolder(View convertView) {
			mIvCourseImg = (RoundImageView) convertView.findViewById(R.id.iv_courseImg);
			mid_cource_current_statue = (LinearLayout) convertView.findViewById(R.id.id_cource_current_statue);
			mYuyueState = (TextView) convertView.findViewById(R.id.id_yuyue_state);
			mYiYuYue = (LinearLayout) convertView.findViewById(R.id.id_yiyuyue_layout);
			mid_yuyue_textview = (TextView) convertView.findViewById(R.id.id_yuyue_textview);
			mid_no_open = (TextView) convertView.findViewById(R.id.id_no_open);
			mTvCourseTimeAndLoca = (TextView) convertView.findViewById(R.id.tv_courseTimeAndLoca);
			mTvCourseName = (TextView) convertView.findViewById(R.id.tv_courseName);
			mRlView = (LinearLayout) convertView.findViewById(R.id.rl_view);
			mTvprice = (TextView) convertView.findViewById(R.id.tv_price);
			mPb = (ProgressBar) convertView.findViewById(R.id.pbUpdate);
			mPaiDuiZhong =(TextView) convertView.findViewById(R.id.id_pai_dui_zhong);
			mDistance = (TextView) convertView.findViewById(R.id.id_distance);
			mEvery =(TextView) convertView.findViewById(R.id.id_every);
			mPriceLayout = (LinearLayout) convertView.findViewById(R.id.id_privice_layout);
		}
	}

}
