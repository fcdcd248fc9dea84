/*
 * Shows MyFansListBean.DataBean entries as rows with an avatar, a nickname and a follow button
 * whose image depends on isEach. The button does no work itself. It passes the row position to
 * cancelFocusCallBack when isEach is true and to onClickCallBack otherwise, and both callbacks
 * come from the constructor.
 */
package elvalix.cc.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.callback.OnClickCallBack;
import elvalix.cc.entity.MyFansListBean;
import elvalix.cc.utils.GlideUtils;
import elvalix.cc.widget.RoundImageView;

import java.util.ArrayList;

public class MineFancsAdapter extends BaseAdapter {
    private ArrayList<MyFansListBean.DataBean> mData;
    private BaseActivity context;
    private OnClickCallBack onClickCallBack;
    private CancelFocusCallBack cancelFocusCallBack;

    public interface CancelFocusCallBack {
        void cancelFocusCallBack(int index);
    }

    public MineFancsAdapter(BaseActivity context, ArrayList<MyFansListBean.DataBean> mData, OnClickCallBack onClickCallBack, CancelFocusCallBack cancelFocusCallBack) {
        this.context = context;
        this.mData = mData;
        this.onClickCallBack = onClickCallBack;
        this.cancelFocusCallBack = cancelFocusCallBack;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the list never asks getView or getItem for a row.
        return mData != null ? mData.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_mine_fancs_adapter, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The scale_alpha animation runs on every bind, including when a recycled row is rebound
        // during scrolling.
        convertView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.scale_alpha));
        final MyFansListBean.DataBean bean = mData.get(position);
        // The avatar is requested through getThumbnail at 150 by 150 before loading.
        GlideUtils.loadImageWithUrl(context, context.getThumbnail(bean.getHeadIco(), 150, 150), holder.headico);
        // getNickname must not return null here. trim drops surrounding whitespace, so a blank
        // name shows as empty.
        holder.nickname.setText("" + bean.getNickname().trim());
        if (bean.isEach()) {
            holder.guanZhu.setImageResource(R.drawable.btn_follwow_eachother);
        } else {
            holder.guanZhu.setImageResource(R.drawable.btn_follow);
        }
        // bean and position are captured on each bind, so a click acts on the item most recently
        // bound to this row.
        holder.guanZhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean.isEach()) {
                    cancelFocusCallBack.cancelFocusCallBack(position);
                } else {
                    onClickCallBack.onClickCallBack(position);
                }
            }
        });
        return convertView;
    }


    /**
     * Holds the three child views, looked up once per inflated row and kept in the row's tag.
     */
    class ViewHolder {
        private RoundImageView headico;
        private TextView nickname;
        private ImageView guanZhu;

        public ViewHolder(View convertView) {
            headico = (RoundImageView) convertView.findViewById(R.id.imageView_guanzhu_touxiang);
            nickname = (TextView) convertView.findViewById(R.id.textview_guanzhu_nickname);
            guanZhu = (ImageView) convertView.findViewById(R.id.imageview_guanzhu);
        }
    }
}
