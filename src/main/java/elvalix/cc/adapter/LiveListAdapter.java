/*
 * Shows live broadcast entries, each with a cover, a title, a subtitle, a free or paid badge, an
 * optional buy button with a price, and a live or playback marker. Buy taps are not handled here:
 * each tap posts a Message to the caller's Handler with what 100 and arg1 set to the row index.
 * The Handler's owner must therefore handle what 100 and read arg1 against the same list. The list
 * is kept by reference, and the ViewHolder's views are bound by ButterKnife.
 */
package elvalix.cc.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import elvalix.cc.R;
import elvalix.cc.entity.LiveItemEntity;
import elvalix.cc.utils.GlideUtils;

import java.util.ArrayList;

public class LiveListAdapter extends BaseAdapter {
    private Context context;
    private Handler handler;
    /**
     * This empty list is replaced by the constructor's argument, so a null argument leaves the
     * field null.
     */
    private ArrayList<LiveItemEntity> list = new ArrayList<>();

    public LiveListAdapter(Context context, ArrayList<LiveItemEntity> list, Handler handler) {
        this.list = list;
        this.context = context;
        this.handler = handler;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        // The item is read before the row is prepared; a position outside the list fails here.
        LiveItemEntity item = list.get(i);
        ViewHolder viewHolder = null;
        if (view != null) {
            viewHolder = (ViewHolder) view.getTag();
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_live_list, viewGroup, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        }
        GlideUtils.loadImageWithUrl(context, item.getFrontImage(), viewHolder.iv_liveListBg);
        viewHolder.tv_liveListTitle.setText(item.getTitle());
        viewHolder.tv_liveListDesc.setText(item.getSubTitle());
        // A price of 0 shows the free badge and hides the buy button and price. Otherwise, isPay 1
        // shows the paid badge without a buy button, and any other value shows the buy button and
        // price. Each branch sets both visibilities, so recycled rows never keep stale buttons.
        if (item.getPrice() == 0) {
            viewHolder.iv_liveListIsPay.setImageResource(R.drawable.live_free);
            viewHolder.iv_liveListBuy.setVisibility(View.GONE);
            viewHolder.tv_liveListPrice.setVisibility(View.GONE);
        } else {
            if (item.getIsPay() == 1) {
                viewHolder.iv_liveListIsPay.setImageResource(R.drawable.live_pay);
                viewHolder.iv_liveListBuy.setVisibility(View.GONE);
                viewHolder.tv_liveListPrice.setVisibility(View.GONE);
            } else {
                viewHolder.iv_liveListBuy.setVisibility(View.VISIBLE);
                viewHolder.tv_liveListPrice.setVisibility(View.VISIBLE);
                viewHolder.iv_liveListIsPay.setImageResource(R.drawable.live_pay);
                viewHolder.iv_liveListBuy.setImageResource(R.drawable.live_buy);
                // A price of 30 is shown as "¥30".
                viewHolder.tv_liveListPrice.setText("¥" + item.getPrice());
                viewHolder.tv_liveListPrice.setTextColor(context.getResources().getColor(R.color.common_purple_red_color));
            }
        }
        if (item.isLive()) {
            viewHolder.iv_status.setImageResource(R.drawable.live_ing);
        } else {
            viewHolder.iv_status.setImageResource(R.drawable.live_playback);
        }
        // Set again on every bind, so arg1 always matches the row currently shown. Each tap builds
        // a new Message, because a sent Message must not be reused.
        viewHolder.iv_liveListBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Message msg = new Message();
                msg.what = 100;
                msg.arg1 = i;
                // The handler must not be null, or the tap fails here.
                handler.sendMessage(msg);
            }
        });
        return view;
    }

   /**
    * Package-private fields so that the ButterKnife binder in this package can assign them.
    */
   class ViewHolder {
        @BindView(R.id.iv_liveListBg)
        ImageView iv_liveListBg;
        @BindView(R.id.iv_liveListIsPay)
        ImageView iv_liveListIsPay;
        @BindView(R.id.iv_liveListBuy)
        ImageView iv_liveListBuy;
        @BindView(R.id.tv_liveListPrice)
        TextView tv_liveListPrice;
        @BindView(R.id.tv_liveListDesc)
        TextView tv_liveListDesc;
        @BindView(R.id.tv_liveListTitle)
        TextView tv_liveListTitle;
        @BindView(R.id.iv_status)
        ImageView iv_status;

        public ViewHolder(View view) {
            // Fills every @BindView field from the row view; an id missing from the layout makes
            // this call fail.
            ButterKnife.bind(this, view);
        }
    }
}
