/*
 * Supplies the grid cells for photos picked as feedback attachments: each cell loads the local
 * file and shows a delete icon. Counting and deletion are handled by a FeedBackCallBack from
 * setFeedBackCallBack, which must be set before the list is drawn because getView calls it without
 * a null check.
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
import elvalix.cc.utils.GlideUtils;

import java.util.ArrayList;

/**
 * Describe :意见反馈选择图片的适配器
 */
public class FeedBackImgAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<PhotoInfo> mPhotoInfos;
    private FeedBackCallBack callBack;

    public void setFeedBackCallBack(FeedBackCallBack callBack) {
        this.callBack = callBack;
    }

    public FeedBackImgAdapter(Context mContext, ArrayList<PhotoInfo> mPhotoInfos) {
        this.mContext = mContext;
        this.mPhotoInfos = mPhotoInfos;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, but getItem and getView read mPhotoInfos directly and so
        // need a non-null list.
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_feedback, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        //回调callBack 保证选择照片的总数最大是五个
        if (mPhotoInfos.size() < 5) {
            callBack.ImgNumObsever();
        }
        //加载图片
        String path = mPhotoInfos.get(position).getPhotoPath();
        viewHolder.iv_show_img.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GlideUtils.loadImageWithUrl(mContext , "file://" + path , viewHolder.iv_show_img);

        //删除图片
        viewHolder.iv_delete.setOnClickListener(new View.OnClickListener() {
            // The adapter removes nothing itself; the callback receives the cell position and
            // carries out the list change.
            @Override
            public void onClick(View v) {
                //执行删除图片的方法
                callBack.deleteImgCallBack(position);
            }
        });
        return convertView;
    }

    public class ViewHolder {
        ImageView iv_show_img, iv_delete;

        public ViewHolder(View view) {
            iv_show_img = (ImageView) view.findViewById(R.id.iv_show_img);
            iv_delete = (ImageView) view.findViewById(R.id.iv_delete);
        }
    }

    public interface FeedBackCallBack {
        void deleteImgCallBack(int position);

        void ImgNumObsever();
    }
}
