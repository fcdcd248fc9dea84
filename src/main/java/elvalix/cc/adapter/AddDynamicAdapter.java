/*
 * Shows the photos picked for a new post in a grid, together with an add-picture tile. A row whose
 * path contains camera_default is drawn as that tile with no delete icon; any other row loads the
 * local file and shows a delete icon. Tapping the delete icon only reports the position to the
 * callback, so changing the list and refreshing is up to the caller. getCount returns the list
 * size, so the tile appears only if the list itself holds such a placeholder entry.
 */
package elvalix.cc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import elvalix.cc.R;
import elvalix.cc.callback.CircleEvaCallBack;
import elvalix.cc.utils.GlideUtils;

import java.util.ArrayList;

/**
 * 动态页面上传图片适配器
 */
public class AddDynamicAdapter extends BaseAdapter {
	/** 上下文对象 */
	private Context mContext = null;
	/** 数据集 */
	private ArrayList<PhotoInfo> mPhotoInfos = null;

	/**
	 * Receives the position of the photo whose delete icon was tapped.
	 */
	private CircleEvaCallBack mCircleEvaCallBack = null;

	public AddDynamicAdapter(Context mContext,
							 ArrayList<PhotoInfo> mPhotoInfos, CircleEvaCallBack circleEvaCallBack) {
		this.mContext = mContext;
		this.mPhotoInfos = mPhotoInfos;
		this.mCircleEvaCallBack = circleEvaCallBack;
	}


	@Override
	public int getCount() {
		return mPhotoInfos != null ? mPhotoInfos.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return mPhotoInfos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_published_grida_circle, parent, false);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		String path = "";
		// A null list, or a position past the end, falls back to the add-picture placeholder.
		if (mPhotoInfos != null && position < mPhotoInfos.size()) {
			path = mPhotoInfos.get(position).getPhotoPath();
		} else {
			path = "camera_default";
		}
		// Matched by substring, so any path containing camera_default counts as the add tile.
		if (path.contains("camera_default")) {
			viewHolder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			GlideUtils.loadImageWithUrl(mContext, R.drawable.icon_addpic_unfocused, viewHolder.imageView);
			viewHolder.imageViewDelete.setVisibility(View.GONE);

		} else {
			viewHolder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			GlideUtils.loadImageWithUrl(mContext, "file://" + path,
					viewHolder.imageView);
			viewHolder.imageViewDelete.setVisibility(View.VISIBLE);

			// The listener is replaced on every bind, so a recycled view reports the position it
			// is bound to now.
			viewHolder.imageViewDelete.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mCircleEvaCallBack.callNum(position);
				}
			});

		}
		return convertView;
	}

	public class ViewHolder {
		ImageView imageView;
		ImageView imageViewDelete;

		public ViewHolder(View view) {
			imageView = (ImageView) view.findViewById(R.id.item_grida_image);
			imageViewDelete = (ImageView) view.findViewById(R.id.imageViewDelete);
		}
	}
}
