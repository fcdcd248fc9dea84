/*
 * Supplies a list view with one row per rights entry and styles each row by the entry's status. A
 * status of 0 gives a gray row marked "(未开通)" whose title is the fixed label at that row's
 * position in unpurchasedList. Any other status gives a red row showing scope, equity, name and
 * the selected image. getView reuses recycled row views and reaches their child views through the
 * ViewHolder stored in the row's tag.
 */
package elvalix.cc.offline.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import elvalix.cc.R;
import elvalix.cc.offline.entity.NineRightsBean;

import java.util.ArrayList;
import java.util.List;

public class MemberRightsAdapter extends BaseAdapter {
    /**
     * mBeanList must be non-null, because getCount and getView read it directly.
     */
    private List<NineRightsBean.DataBean> mBeanList;
    private Context mContext;
    private List<String> unpurchasedList;

    public MemberRightsAdapter(List<NineRightsBean.DataBean> beanList, Context context) {
        mBeanList = beanList;
        mContext = context;
        initUnpurchasedData();
    }

    /**
     * Nine labels, indexed by row position. An unpurchased row at position p shows entry p, so
     * such a row only has a label for positions 0 to 8.
     */
    private void initUnpurchasedData(){
        unpurchasedList = new ArrayList<>();
        unpurchasedList.add("会员卡权益");
        unpurchasedList.add("专享卡权益");
        unpurchasedList.add("计次卡权益");
        unpurchasedList.add("私教课权益");
        unpurchasedList.add("训练营权益");
        unpurchasedList.add("团操课权益");
        unpurchasedList.add("单次权益");
        unpurchasedList.add("淋浴权益");
        unpurchasedList.add("租赁柜权益");
    }


    @Override
    public int getCount() {
        return mBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        // The adapter does not expose items: getItem always returns null and getItemId always
        // returns 0.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is inflated only when there is no recycled view, and its holder is kept in the
        // tag so later calls skip the view lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_member_rights, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // These four settings are keyed on status == 1, but the if/else below sets the same
        // properties again, so the branch decides the final look.
        viewHolder.rlShape.setBackgroundResource
                (mBeanList.get(position).getStatus()==1?
                        R.drawable.shape_red:R.drawable.shape_gray);
        viewHolder.mTvRightName.setText(mBeanList.get(position).getStatus() == 1?
                mBeanList.get(position).getName():"未购买");
        viewHolder.ivImg.setImageResource(mBeanList.get(position).getStatus()==1?
                mBeanList.get(position).getSelectImg():mBeanList.get(position).getUnSelectImg());
        viewHolder.mTvRightName.setTextColor(mBeanList.get(position).getStatus()==1?
                Color.parseColor("#ff5533"):Color.parseColor("#999999"));

        // Only status 0 is gray. Every other value takes the red branch. For example, status 2
        // picks gray in the ternaries above and then becomes red here.
        if(mBeanList.get(position).getStatus()==0){
            // Both branches set the visibility of both text views because rows are recycled.
            // Without this, a row reused from a purchased entry would keep mTvRightType visible.
            viewHolder.mTvStore.setVisibility(View.VISIBLE);
            viewHolder.mTvRightType.setVisibility(View.GONE);
            viewHolder.mTvStore.setText("(未开通)");
            viewHolder.mTvStore.setTextColor(Color.parseColor("#999999"));
            viewHolder.rlShape.setBackgroundResource(R.drawable.shape_gray);
            // Here the title comes from the position-indexed label list, not from the entry
            // itself.
            viewHolder.mTvRightName.setText(unpurchasedList.get(position));
            viewHolder.ivImg.setImageResource(mBeanList.get(position).getUnSelectImg());
            viewHolder.mTvRightName.setTextColor(Color.parseColor("#999999"));
        }else{
            viewHolder.mTvStore.setVisibility(View.VISIBLE);
            viewHolder.mTvRightType.setVisibility(View.VISIBLE);
            // The purchased branch fills mTvStore with the entry's scope and mTvRightType with its
            // equity. Both are shown in the same red as the name.
            viewHolder.mTvStore.setText(mBeanList.get(position).getScope());
            viewHolder. mTvStore.setTextColor(Color.parseColor("#ff5533"));
            viewHolder.mTvRightType.setText(mBeanList.get(position).getEquity());
            viewHolder.rlShape.setBackgroundResource(R.drawable.shape_red);
            viewHolder.mTvRightName.setText(mBeanList.get(position).getName());
            viewHolder. ivImg.setImageResource(mBeanList.get(position).getSelectImg());
            viewHolder.mTvRightName.setTextColor(Color.parseColor("#ff5533"));
        }

        return convertView;
    }


    /**
     * Holds the row's child views. ButterKnife.bind fills them through the ViewBinder, which finds
     * each id and fails if one is missing from item_member_rights.
     */
    static class ViewHolder {
        @BindView(R.id.tvStore)
        TextView mTvStore;
        @BindView(R.id.tvRightType)
        TextView mTvRightType;
        @BindView(R.id.rlShape)
        RelativeLayout rlShape;
        @BindView(R.id.tvRightName)
        TextView mTvRightName;
        @BindView(R.id.ivImg)
        ImageView ivImg;
        ViewHolder(View view) {
            ButterKnife.bind(this,view);
        }
    }
}
