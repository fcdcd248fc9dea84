/*
 * Shows DynamicEntity posts as result rows. Each row has the first picture, the head icon, the
 * content, the nickname, the raw creation date, and a play icon when the type is "2". The holder's
 * constructor does all view lookups once per inflated row, and the holder is kept in the view tag
 * for reuse.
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

public class TrainResultAdapter extends BaseAdapter {
    private List<DynamicEntity> trainList = new ArrayList<>();
    private Context context;

    public TrainResultAdapter(Context context, List<DynamicEntity> trainList) {
        // The list is kept by reference, so changes the caller makes appear after
        // notifyDataSetChanged.
        this.trainList = trainList;
        this.context = context;
    }

    @Override
    public int getCount() {
        return trainList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TrainResultViewHolder holder;
        if (convertView == null) {
            // Inflating with a null parent means the layout's root layout parameters are not
            // resolved against the list.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_train_result, null);
            // Building the holder here means the findViewById lookups run once per inflated view,
            // not on every bind.
            holder = new TrainResultViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (TrainResultViewHolder) convertView.getTag();
        }
        // As in the dynamic list, only the first picture loads, and rows without pictures show no
        // image.
        if (trainList.get(position).getPics() != null && trainList.get(position).getPics().size() > 0) {
            GlideUtils.loadImageWithUrl(context, trainList.get(position).getPics().get(0), holder.iv_courseImg);
        } else {
            holder.iv_courseImg.setImageDrawable(null);
        }
        // The head icon is reloaded on every bind, replacing a recycled row's earlier image.
        GlideUtils.loadHeadIco(context, trainList.get(position).getHeadico(), holder.iv_userImg);
        // Only a type of exactly "2" shows the play icon, and every other value hides it.
        holder.iv_play.setVisibility(trainList.get(position).getType().equals("2")?View.VISIBLE:View.GONE);
        holder.tv_courseInfo.setText(trainList.get(position).getContent());
        holder.tv_userName.setText(trainList.get(position).getNickname());
        // getCreateDate() is shown as is, without the readable form or trimming that the dynamic
        // list uses.
        holder.tv_time.setText(trainList.get(position).getCreateDate());
        return convertView;
    }

    class TrainResultViewHolder {
        ImageView iv_courseImg;
        TextView tv_courseInfo;
        RoundImageView iv_userImg;
        TextView tv_userName;
        TextView tv_time;
        ImageView iv_play;

        /**
         * Expects the item_train_result layout, whose ids these lookups read.
         */
        public TrainResultViewHolder(View view) {
            iv_courseImg = (ImageView) view.findViewById(R.id.iv_courseImg);
            tv_courseInfo = (TextView) view.findViewById(R.id.tv_courseInfo);
            iv_userImg = (RoundImageView) view.findViewById(R.id.iv_userImg);
            tv_userName = (TextView) view.findViewById(R.id.tv_userName);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            iv_play = (ImageView) view.findViewById(R.id.iv_play);
        }
    }
}
