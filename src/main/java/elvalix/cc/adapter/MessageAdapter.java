/*
 * Binds a list of GetMessageEntity.DataBean notifications to rows of item_message, keeping each
 * row's child views in a ViewHolder stored as the row's tag. getView chooses which icons and text
 * to show from the item's type (1, 2 or 3). For types 1 and 2 it then looks at the genre string,
 * and for type 3 at the isFavor string. Tapping the avatar opens PersonHomePageActivity with the
 * sender id. Taps on the three follow-state icons go through one shared listener, which reads the
 * row position from the icon's tag and forwards it to the GuanZhuObserver registered through
 * getGuanzhu.
 */
package elvalix.cc.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.activity.circle.circle.PersonHomePageActivity;
import elvalix.cc.entity.GetMessageEntity;
import elvalix.cc.utils.GlideUtils;
import elvalix.cc.widget.RoundImageView;

import java.util.List;

public class MessageAdapter extends BaseAdapter {
    private BaseActivity mContext;
    /**
     * Holds the caller's list by reference, so later changes to it appear after
     * notifyDataSetChanged. getCount reads it without a null check, so it must be non-null.
     */
    private List<GetMessageEntity.DataBean> list;
    /**
     * Stays null until getGuanzhu is called. The shared follow-icon listener calls it without a
     * check, so an observer must be registered before any type-3 row's icon can be tapped.
     */
    private GuanZhuObserver mGuanZhuObserver;

    public MessageAdapter(BaseActivity context, List<GetMessageEntity.DataBean> list) {
        this.mContext = context;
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
        // Row ids are plain positions, so an item's id changes whenever items before it are
        // inserted or removed.
        return position;
    }

    /**
     * Recycled rows keep whatever visibility, text and image the last bound item left, and
     * branches below only overwrite some of them. For example, an empty nickname keeps the
     * previous sender's name.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A fresh row looks up all ten child views once and stores them in its tag. A recycled row
        // reuses that holder instead of calling findViewById again.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_message, parent, false);
            holder.iv_head = (RoundImageView) convertView.findViewById(R.id.iv_head);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
            holder.tv_zan = (ImageView) convertView.findViewById(R.id.tv_zan);
            holder.iv_pic = (ImageView) convertView.findViewById(R.id.iv_pic);
            holder.iv_play = (ImageView) convertView.findViewById(R.id.iv_play);
            holder.iv_guanzhu = (ImageView) convertView.findViewById(R.id.iv_guanzhu);
            holder.iv_yiguanzhu = (ImageView) convertView.findViewById(R.id.iv_yiguanzhu);
            holder.iv_xianghuguanzhu = (ImageView) convertView.findViewById(R.id.iv_xianghuguanzhu);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (!TextUtils.isEmpty(list.get(position).getSenderheadico())) {
            // The avatar goes straight to loadHeadIco without getThumbnail, unlike the media
            // preview below.
            GlideUtils.loadHeadIco(mContext, list.get(position).getSenderheadico(), holder.iv_head);
        }
        if (!TextUtils.isEmpty(list.get(position).getSendernickname())) {
            holder.tv_name.setText(list.get(position).getSendernickname());
        }
        if (!TextUtils.isEmpty(list.get(position).getCreateDate())) {
            holder.tv_time.setText(list.get(position).getCreateDate());
        }
        // Type picks the row style. Types 1 and 2 hide all three follow icons and may show a media
        // preview. Type 3 hides the preview and shows at most one follow icon. Any other type
        // changes none of these views.
        switch (list.get(position).getType()) {
            case 1://点赞或者评论
                holder.tv_zan.setVisibility(View.VISIBLE);
                holder.iv_guanzhu.setVisibility(View.GONE);
                holder.iv_yiguanzhu.setVisibility(View.GONE);
                holder.iv_xianghuguanzhu.setVisibility(View.GONE);
                // Type 1 shows tv_zan and hides the content text. Type 2 below does the reverse
                // and fills tv_content with the item's content.
                holder.tv_content.setVisibility(View.GONE);
                // A null or empty genre skips the media block, leaving iv_pic and iv_play as they
                // were. So does any genre other than "-1", "1" or "2".
                if (list.get(position).getGenre() != null && list.get(position).getGenre().length() > 0) {
                    switch (list.get(position).getGenre()) {
                        // "-1" means no media, so both preview views are hidden.
                        case "-1":
                            holder.iv_pic.setVisibility(View.GONE);
                            holder.iv_play.setVisibility(View.GONE);
                            break;
                        case "1"://照片
                            holder.iv_play.setVisibility(View.GONE);
                            holder.iv_pic.setVisibility(View.VISIBLE);
                            // Only the first picture is shown, requested through getThumbnail at
                            // 150 by 150. With no pictures the view is still made visible, but no
                            // new image is loaded into it.
                            if (list.get(position).getPics() != null && list.get(position).getPics().size() > 0) {
                                GlideUtils.loadImageWithUrl(mContext, mContext.getThumbnail(list.get(position).getPics().get(0), 150, 150), holder.iv_pic);
                            }
                            break;
                        case "2"://视频
                            // Genre 2 loads the same first-picture thumbnail as genre 1 and also
                            // shows iv_play.
                            holder.iv_play.setVisibility(View.VISIBLE);
                            holder.iv_pic.setVisibility(View.VISIBLE);
                            if (list.get(position).getPics() != null && list.get(position).getPics().size() > 0) {
                                GlideUtils.loadImageWithUrl(mContext, mContext.getThumbnail(list.get(position).getPics().get(0), 150, 150), holder.iv_pic);
                            }
                            break;
                    }
                }
                break;
            case 2://回复
                holder.tv_zan.setVisibility(View.GONE);
                holder.iv_guanzhu.setVisibility(View.GONE);
                holder.iv_yiguanzhu.setVisibility(View.GONE);
                holder.iv_xianghuguanzhu.setVisibility(View.GONE);
                holder.tv_content.setVisibility(View.VISIBLE);
                // Unlike the name and time, the content is written without an emptiness check.
                holder.tv_content.setText(list.get(position).getContent());
                if (list.get(position).getGenre() != null && list.get(position).getGenre().length() > 0) {
                    switch (list.get(position).getGenre()) {
                        case "-1":
                            holder.iv_pic.setVisibility(View.GONE);
                            holder.iv_play.setVisibility(View.GONE);
                            break;
                        case "1"://照片
                            holder.iv_play.setVisibility(View.GONE);
                            holder.iv_pic.setVisibility(View.VISIBLE);
                            if (list.get(position).getPics() != null && list.get(position).getPics().size() > 0) {
                                GlideUtils.loadImageWithUrl(mContext, mContext.getThumbnail(list.get(position).getPics().get(0), 150, 150), holder.iv_pic);
                            }
                            break;
                        case "2"://视频
                            holder.iv_play.setVisibility(View.VISIBLE);
                            holder.iv_pic.setVisibility(View.VISIBLE);
                            if (list.get(position).getPics() != null && list.get(position).getPics().size() > 0) {
                                GlideUtils.loadImageWithUrl(mContext, mContext.getThumbnail(list.get(position).getPics().get(0), 150, 150), holder.iv_pic);
                            }
                            break;
                    }
                }
                break;
            case 3://关注
                holder.tv_zan.setVisibility(View.GONE);
                holder.iv_pic.setVisibility(View.GONE);
                holder.iv_play.setVisibility(View.GONE);
                holder.tv_content.setVisibility(View.VISIBLE);
                // Type 3 shows fixed text in tv_content and ignores the item's own content.
                holder.tv_content.setText("关注了你");
                // isFavor selects exactly one follow icon: "0" shows iv_guanzhu, "1" shows
                // iv_yiguanzhu and "2" shows iv_xianghuguanzhu. Null, empty or other values leave
                // all three icons unchanged.
                if (list.get(position).getIsFavor() != null && list.get(position).getIsFavor().length() > 0) {
                    switch (list.get(position).getIsFavor()) {
                        case "0"://没关注
                            holder.iv_yiguanzhu.setVisibility(View.GONE);
                            holder.iv_xianghuguanzhu.setVisibility(View.GONE);
                            holder.iv_guanzhu.setVisibility(View.VISIBLE);
                            // The position goes in the icon's tag so the shared onClickListener
                            // can pass it to the observer. It is set again on every bind because
                            // the row may have been recycled from another position.
                            holder.iv_guanzhu.setTag(position);
                            holder.iv_guanzhu.setOnClickListener(onClickListener);
                            break;
                        case "1"://自己关注了
                            holder.iv_guanzhu.setVisibility(View.GONE);
                            holder.iv_xianghuguanzhu.setVisibility(View.GONE);
                            holder.iv_yiguanzhu.setVisibility(View.VISIBLE);
                            holder.iv_yiguanzhu.setTag(position);
                            holder.iv_yiguanzhu.setOnClickListener(onClickListener);
                            break;
                        case "2"://相互关注
                            holder.iv_guanzhu.setVisibility(View.GONE);
                            holder.iv_yiguanzhu.setVisibility(View.GONE);
                            holder.iv_xianghuguanzhu.setVisibility(View.VISIBLE);
                            holder.iv_xianghuguanzhu.setTag(position);
                            holder.iv_xianghuguanzhu.setOnClickListener(onClickListener);
                            break;
                    }
                }
                break;
        }
        // A new listener is attached on each bind and captures this call's position. The list is
        // read only at click time, so the sender id comes from whichever item sits at that
        // position then.
        holder.iv_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PersonHomePageActivity.class);
                intent.putExtra("id", list.get(position).getSenderid());
                mContext.startActivity(intent);
            }
        });
        return convertView;
    }

    class ViewHolder {
        RoundImageView iv_head;
        TextView tv_name;
        TextView tv_time;
        TextView tv_content;
        ImageView tv_zan;
        ImageView iv_pic;
        ImageView iv_play;
        ImageView iv_guanzhu;
        ImageView iv_yiguanzhu;
        ImageView iv_xianghuguanzhu;
    }

    /**
     * One listener serves all three follow icons and dispatches by view id. The not-followed icon
     * asks the observer to follow, while both the followed and the mutual icon ask it to cancel.
     * The cast unboxes the Integer stored by setTag(position).
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_guanzhu:
                    mGuanZhuObserver.guanzhuObservoer((int) v.getTag());
                    break;
                case R.id.iv_yiguanzhu:
                    mGuanZhuObserver.cancelGuanzhuObservoer((int) v.getTag());
                    break;
                case R.id.iv_xianghuguanzhu:
                    mGuanZhuObserver.cancelGuanzhuObservoer((int) v.getTag());
                    break;
            }
        }
    };

    /**
     * Registers the observer for follow and cancel requests. A later call replaces the earlier
     * observer.
     */
    public void getGuanzhu(GuanZhuObserver guanZhuObserver) {
        this.mGuanZhuObserver = guanZhuObserver;
    }

    /**
     * Both methods receive the adapter position of the tapped row. The adapter itself neither
     * changes the item's isFavor nor rebinds the row, so a new icon appears only after the list
     * changes and getView runs again.
     */
    public interface GuanZhuObserver {
        void cancelGuanzhuObservoer(int position);

        void guanzhuObservoer(int position);
    }
}
