/*
 * Lists user search results with avatar, nickname and one of three follow-state icons chosen by
 * getIsFavor. The adapter itself is the click listener for every icon. It reads the row position
 * from the icon's tag and forwards to the registered OnClickListener: a follow request for state 0
 * and a cancel for states 1 and 2. With ISALL true, at most three users are shown.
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
import elvalix.cc.entity.SearchResultBean;
import elvalix.cc.utils.GlideUtils;
import elvalix.cc.widget.RoundImageView;

import java.util.List;

public class SearchUserAdapter extends BaseAdapter implements View.OnClickListener {
    private Context context;
    private List<SearchResultBean.DataBean.UserListBean> list;
    /**
     * Unboxed in getCount, so it must not be null; true limits the list to a three-row preview.
     */
    private Boolean ISALL;
    /**
     * Called in onClick without a null check, so it must be set before any follow icon can be
     * tapped.
     */
    private OnClickListener onClickListener;

    public SearchUserAdapter(Context context, List<SearchResultBean.DataBean.UserListBean> list, Boolean ISALL) {
        this.context = context;
        this.list = list;
        this.ISALL = ISALL;
    }

    @Override
    public int getCount() {
        int count = 0;
        if (!ISALL) {
            if (list != null) {
                count = list.size();
            }
        } else {
            // Five users give 3 rows, two give 2, and an empty or null list gives 0.
            if (list != null && list.size() > 0) {
                if (list.size() >= 3) {
                    count = 3;
                } else {
                    count = list.size();

                }
            } else {
                count = 0;
            }
        }

        return count;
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

        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_search_user, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        GlideUtils.loadHeadIco(context, list.get(position).getHeadico(), holder.coachHeadIco);

        holder.tv_title.setText(list.get(position).getNickname());
        // Values 0, 1 and 2 each show exactly one icon and hide the other two; any other value
        // changes neither visibility nor tags.
        switch (list.get(position).getIsFavor()){
            case 0:
                holder.iv_guanzhu.setVisibility(View.VISIBLE);
                holder.iv_weiguanzhu.setVisibility(View.GONE);
                holder.iv_huxiangguanzhu.setVisibility(View.GONE);
                // The position is stored in the tag because a single listener serves all rows, and
                // it is reset on each bind so a recycled icon refers to its current row.
                holder.iv_guanzhu.setTag(position);

                holder.iv_guanzhu.setOnClickListener(this);
                break;
            case 1:
                holder.iv_guanzhu.setVisibility(View.GONE);
                holder.iv_huxiangguanzhu.setVisibility(View.GONE);
                holder.iv_weiguanzhu.setVisibility(View.VISIBLE);
                holder.iv_weiguanzhu.setTag(position);

                holder.iv_weiguanzhu.setOnClickListener(this);
                break;
            case 2:
                holder.iv_guanzhu.setVisibility(View.GONE);
                holder.iv_weiguanzhu.setVisibility(View.GONE);
                holder.iv_huxiangguanzhu.setVisibility(View.VISIBLE);
                holder.iv_huxiangguanzhu.setTag(position);

                holder.iv_huxiangguanzhu.setOnClickListener(this);
                break;
        }
        return convertView;
    }

    private class ViewHolder {
        private RoundImageView coachHeadIco;
        private TextView tv_title;
        private ImageView iv_guanzhu,iv_weiguanzhu,iv_huxiangguanzhu;

        public ViewHolder(View view) {
            coachHeadIco = (RoundImageView) view.findViewById(R.id.imageView);
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            iv_guanzhu = (ImageView) view.findViewById(R.id.iv_guanzhu);
            iv_weiguanzhu = (ImageView) view.findViewById(R.id.iv_weiguanzhu);
            iv_huxiangguanzhu = (ImageView) view.findViewById(R.id.iv_huxiangguanzhu);
        }
    }


    @Override
    public void onClick(View v) {
        // Dispatches on the id of the tapped icon, and the tag must hold the Integer position set
        // in getView.
        switch (v.getId()){
            case R.id.iv_guanzhu:
                onClickListener.onGuanZhuClick((Integer) v.getTag());
                break;
            case R.id.iv_weiguanzhu:
                onClickListener.onCancelGuanZhuClick((Integer) v.getTag());
                break;
            // The mutual-follow icon also leads to a cancel, the same as the followed icon.
            case R.id.iv_huxiangguanzhu:
                onClickListener.onCancelGuanZhuClick((Integer) v.getTag());
                break;
        }
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Both methods receive an index into the list given to the constructor.
     */
    public interface OnClickListener{
        void onGuanZhuClick(int position);
        void onCancelGuanZhuClick(int position);
    }
}
