/*
 * Binds the comments on a post to list rows. Each row shows the commenter's avatar thumbnail,
 * nickname, date and text, an optional quoted target comment, and a like icon with its count.
 * Tapping the avatar or the quoted nickname opens PersonHomePageActivity for that customer. Taps
 * on the comment text or the like icon are not acted on here; they go to the OnViewClickListener
 * given at construction, with the row position and data. Rows are recycled through a ViewHolder
 * kept in each row's tag, so anything set on a view stays for the next item bound to that row
 * unless it is set again.
 */
package elvalix.cc.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.activity.circle.circle.PersonHomePageActivity;
import elvalix.cc.entity.CommentlistNew;
import elvalix.cc.utils.DpUtils;
import elvalix.cc.utils.GlideUtils;

import java.util.ArrayList;

public class DynamicDetailListAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private ArrayList<CommentlistNew.DataBean> mData;//items data
    private BaseActivity mContext;
    /**
     * Receives reply and like taps; supplied once in the constructor and used by every row.
     */
    private OnViewClickListener mOnViewClickListener;

    public DynamicDetailListAdapter(BaseActivity context, ArrayList<CommentlistNew.DataBean> data, OnViewClickListener listener) {
        mInflater = LayoutInflater.from(context);
        mData = data;
        mContext = context;
        mOnViewClickListener = listener;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows instead of failing.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, not an id taken from the comment.
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.activity_circle_circle_adapter, null);
            // The holder looks up all child views once, when the row is first inflated.
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final CommentlistNew.DataBean circleCircleListData = mData.get(position);
        // The avatar is requested through getThumbnail, with both sides sized by DpUtils.dip2px
        // from 40.
        GlideUtils.loadHeadIco(mContext, mContext.getThumbnail(circleCircleListData.getHeadIco(), DpUtils.dip2px(mContext, 40), DpUtils.dip2px(mContext, 40)), holder.imageViewPicture);
        holder.textViewName.setText(circleCircleListData.getNickname());
        if (!TextUtils.isEmpty(mData.get(position).getCreateDate())) {
            holder.textViewDate.setText(circleCircleListData.getCreateDate());
        } else {
            holder.textViewDate.setText("");
        }
        // The view-count label is hidden for every comment row.
        holder.textViewLook.setVisibility(View.GONE);
        //comment content
        holder.textViewAppraise.setText(circleCircleListData.getContent().toString().trim());
        //判断是否评论的是别人的评论
        if (circleCircleListData.isReply()) {
            holder.ll_other_comment.setVisibility(View.VISIBLE);
            // The quoted comment comes from getChild(); its nickname is shown followed by a
            // full-width colon.
            holder.tv_other_name.setText(circleCircleListData.getChild().getNickname() + "：");
            // Prefixing "" turns the content into a String; a null content shows as the word null.
            holder.tv_other_content.setText("" + circleCircleListData.getChild().getContent());
        } else {
            holder.ll_other_comment.setVisibility(View.GONE);
        }
        //判断是否点赞了
        if (circleCircleListData.getIsLauds() == 0) {
            //没有点赞
            holder.iv_zan.setImageResource(R.drawable.icon_zan_normal);
        } else {
            //已经点赞了
            holder.iv_zan.setImageResource(R.drawable.icon_zan_color);
            holder.tv_zan_number.setTextColor(mContext.getResources().getColor(R.color.common_purple_red_color));
        }
        //zan number
        if (circleCircleListData.getLauds() != 0) {
            holder.tv_zan_number.setVisibility(View.VISIBLE);
            holder.tv_zan_number.setText("" + circleCircleListData.getLauds());
        } else {
            holder.tv_zan_number.setVisibility(View.GONE);
        }

        // Listeners are set again on each bind so they capture this row's data, replacing those
        // left by the item that last used the recycled row.
        holder.imageViewPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PersonHomePageActivity.class);
                // The customer id is sent as a String extra under "id", whatever its type in the
                // bean.
                intent.putExtra("id", "" + circleCircleListData.getCustomerId());
                mContext.startActivity(intent);
            }
        });
        holder.tv_other_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PersonHomePageActivity.class);
                // This tap opens the quoted comment's author, taken from getChild(), not the
                // author of this row.
                intent.putExtra("id", "" + circleCircleListData.getChild().getCustomerId());
                mContext.startActivity(intent);
            }
        });

        //回复 点击事件
        holder.textViewAppraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter changes nothing itself; the listener receives the row position and
                // bean and decides what a reply does.
                mOnViewClickListener.clickHuiFu(position, circleCircleListData);
            }
        });
        //点赞
        holder.iv_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Like state and count are not changed here; the listener must update the data and
                // refresh the list for the icon to change.
                mOnViewClickListener.clickZan(position, circleCircleListData);
            }
        });
        return convertView;
    }


    class ViewHolder {
        ImageView imageViewPicture;
        TextView textViewName;//name
        TextView textViewDate;  //time
        TextView textViewLook;
        TextView textViewAppraise;//comment
        ImageView iv_zan;
        TextView tv_zan_number;//zan
        //other comment
        LinearLayout ll_other_comment;
        TextView tv_other_name;
        TextView tv_other_content;

        /**
         * Resolves each child view by id from the inflated row, which must use the ids shown here.
         */
        public ViewHolder(View view) {
            imageViewPicture = (ImageView) view.findViewById(R.id.imageViewPhoto);
            textViewName = (TextView) view.findViewById(R.id.textViewName);
            textViewDate = (TextView) view.findViewById(R.id.textViewDate);
            textViewLook = (TextView) view.findViewById(R.id.textViewLook);
            textViewAppraise = (TextView) view.findViewById(R.id.textViewAppraise);
            iv_zan = (ImageView) view.findViewById(R.id.iv_zan);
            tv_zan_number = (TextView) view.findViewById(R.id.tv_zan_number);
            // other comment
            ll_other_comment = (LinearLayout) view.findViewById(R.id.ll_other_comment);
            tv_other_name = (TextView) view.findViewById(R.id.tv_other_name);
            tv_other_content = (TextView) view.findViewById(R.id.tv_other_content);
        }
    }

    /**
     * Implemented by the screen that owns the list, to handle reply and like taps on a comment
     * row.
     */
    public interface OnViewClickListener {
        void clickHuiFu(int position, CommentlistNew.DataBean commentBean);

        void clickZan(int position, CommentlistNew.DataBean commentBean);
    }
}
