/*
 * Binds VenueListData.DataBean entries to item_club_venue rows, reusing rows through a ViewHolder
 * tag. Each row shows image, distance, address, name and a per-day price line whose amount is
 * coloured.
 */
package elvalix.cc.offline.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import elvalix.cc.R;
import elvalix.cc.offline.entity.VenueListData;

import java.util.List;

public class ClubVenueAdapter extends BaseAdapter {
	/**
	 * The caller's list; it must not be null, because getCount reads its size.
	 */
	private List<VenueListData.DataBean> venueListData;
	private Context  context;
	public ClubVenueAdapter(Context  context, List<VenueListData.DataBean> venueListData){
		this.context=context;
		this.venueListData=venueListData;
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
			convertView= LayoutInflater.from(context).inflate(R.layout.item_club_venue,null);
			holder=new ViewHolder(convertView);
			convertView.setTag(holder);
		}else {
			holder= (ViewHolder) convertView.getTag();
		}
		String  price;
		// A null or empty price falls back to "人均 ¥0.00/天"; otherwise price "35" yields "人均
		// ¥35/天".
		if (venueListData.get(position).getPrice()!=null&&!venueListData.get(position).getPrice().equals("")){
			price = "人均 ¥"+venueListData.get(position).getPrice()+"/天";
		}else {
			price = "人均 ¥0.00/天";
		}
		SpannableString spannableString=new SpannableString(price);
		// The span runs from "¥" up to but not including "/天", so in "人均 ¥35/天" only "¥35" is
		// coloured #ff5533. Both markers are always in the string, so neither index is -1.
		spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ff5533")), price.indexOf("¥"), price.indexOf("/天"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


		// If the load fails, Glide shows big_image_loding instead.
		Glide.with(context).load(venueListData.get(position).getPic()).error(R.drawable.big_image_loding).into(holder.iv_courseImg);
		holder.tv_distances.setText(venueListData.get(position).getDistance()+"km");
		holder.tv_venueLoca.setText(venueListData.get(position).getAddr());
		holder.tv_venueName.setText(venueListData.get(position).getName());
		holder.tv_venuepay.setText(spannableString);

		return convertView;
	}

	class  ViewHolder{
		ImageView   iv_courseImg;
		TextView  tv_venueName,tv_venueLoca,tv_distances;
		TextView  tv_venuepay;
		public ViewHolder(View view){
			iv_courseImg= (ImageView) view.findViewById(R.id.iv_courseImg);
			tv_venueLoca= (TextView) view.findViewById(R.id.tv_venueLoca);
			tv_distances= (TextView) view.findViewById(R.id.tv_distances);
			tv_venueName= (TextView) view.findViewById(R.id.tv_venueName);
			tv_venuepay= (TextView) view.findViewById(R.id.tv_venuepay);
		}
	}
	

}
