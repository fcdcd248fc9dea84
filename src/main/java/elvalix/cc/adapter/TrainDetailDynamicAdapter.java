/*
 * Shows DynamicEntity posts in a list. Each row has the first picture, the head icon through
 * GlideUtils, the content, the nickname and the trimmed readable creation date. A play overlay
 * appears when the type is "2". Rows are recycled through a holder kept in the view tag.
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
import elvalix.cc.entity.DynamicEntity;
import elvalix.cc.utils.GlideUtils;
import elvalix.cc.widget.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class TrainDetailDynamicAdapter extends BaseAdapter {
    /**
     * The constructor replaces this default with the caller's list by reference, so the adapter
     * reads whatever that list holds.
     */
    private List<DynamicEntity> trainList=new ArrayList<>();
    private Context context;

    public TrainDetailDynamicAdapter(List<DynamicEntity> dynamics, Context context) {
        this.trainList = dynamics;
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
        // Item ids are positions, so they change when entries are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DynamicEntity entity = trainList.get(position);
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflating with the parent and attachToRoot false applies the layout's root
            // parameters without adding the row to the list itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_train_detail_dynamic, parent, false);
            holder.iv_train_detail_dyImg_video = (ImageView) convertView.findViewById(R.id.iv_train_detail_dyImg_video);
            holder.iv_train_detail_dyImg = (ImageView) convertView.findViewById(R.id.iv_train_detail_dyImg);
            holder.tv_train_detail_dyContent = (TextView) convertView.findViewById(R.id.tv_train_detail_dyContent);
            holder.iv_train_detail_dyIcon = (RoundImageView) convertView.findViewById(R.id.iv_train_detail_dyIcon);
            holder.tv_train_detail_dyName = (TextView) convertView.findViewById(R.id.tv_train_detail_dyName);
            holder.tv_train_detail_dyTime = (TextView) convertView.findViewById(R.id.tv_train_detail_dyTime);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Only the first picture is shown. With no pictures the image view is hidden, so a
        // recycled row does not show an earlier entry's picture.
        if(entity.getPics()!=null && entity.getPics().size()>0){
            holder.iv_train_detail_dyImg.setVisibility(View.VISIBLE);
            GlideUtils.loadImageWithUrl(context,entity.getPics().get(0),holder.iv_train_detail_dyImg);
        } else {
            holder.iv_train_detail_dyImg.setVisibility(View.GONE);
        }
        // The head icon is loaded on every bind, replacing whatever a recycled row showed.
        GlideUtils.loadHeadIco(context, entity.getHeadico(), holder.iv_train_detail_dyIcon);
        // Only a type of exactly "2" shows the video marker. Every other value hides it, so a
        // recycled row never keeps a stale marker.
        if (entity.getType().equals("2")) {
            holder.iv_train_detail_dyImg_video.setVisibility(View.VISIBLE);
        } else {
            holder.iv_train_detail_dyImg_video.setVisibility(View.GONE);
        }
        holder.tv_train_detail_dyContent.setText(entity.getContent());
        holder.tv_train_detail_dyName.setText(entity.getNickname());
        // trim() drops leading and trailing whitespace from the readable date before it is shown.
        holder.tv_train_detail_dyTime.setText(entity.getCreateDateReadable().trim());
        return convertView;
    }

    private class ViewHolder {
        private ImageView iv_train_detail_dyImg_video;
        private ImageView iv_train_detail_dyImg;
        private TextView tv_train_detail_dyContent;
        private ImageView iv_train_detail_dyIcon;
        private TextView tv_train_detail_dyName;
        private TextView tv_train_detail_dyTime;
    }
}
