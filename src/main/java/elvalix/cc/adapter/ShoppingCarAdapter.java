/*
 * Binds shopping-cart entries to the rows of a swipe-to-reveal list. Each row shows the picture,
 * the struck-through original price, the discounted price, the name, the quantity and the checked
 * state. The plus and minus buttons carry their row position as a view tag, and one shared click
 * listener reads that tag and asks the server to change the quantity by +1 or -1. Only after the
 * server reports success does the adapter change the local entry, redraw the list and tell the
 * activity through onItemChange. The delete button is left to the slide base class through
 * getBindOnClickViewsIds.
 */
package elvalix.cc.adapter;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solo.library.SlideBaseAdapter;
import com.solo.library.SlideTouchView;
import com.squareup.okhttp.Request;

import elvalix.cc.R;
import elvalix.cc.activity.good.ShoppingCarActivity;
import elvalix.cc.entity.BaseEntity;
import elvalix.cc.entity.ShopCarBean;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;
import elvalix.cc.utils.GlideUtils;

import java.util.List;

/**
 * Description :购物车adapter
 */

public class ShoppingCarAdapter extends SlideBaseAdapter {

    /**
     * Owning activity, used for image loading, for sending the quantity request and for the
     * onItemChange notice after a confirmed change.
     */
    private ShoppingCarActivity context;
    /**
     * May be null: getCount then reports 0, but getItem, getView and the click path index into it
     * directly, so they are only reached when it holds entries.
     */
    private List<ShopCarBean.DataBean> shopGoodsList;

    public ShoppingCarAdapter(ShoppingCarActivity context, List<ShopCarBean.DataBean> shopGoodsList) {
        this.context = context;
        this.shopGoodsList = shopGoodsList;
    }

    /**
     * The base class asks for the ids whose clicks it binds itself; only the delete button is
     * listed, because the plus and minus buttons are wired in getView.
     */
    @Override
    public int[] getBindOnClickViewsIds() {
        return new int[]{R.id.btn_del};
    }

    @Override
    public int getCount() {
        return shopGoodsList == null ? 0 : shopGoodsList.size();
    }

    @Override
    public Object getItem(int position) {
        return shopGoodsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever entries are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyViewHolder holder;

        if (convertView == null) {
            // Inflating with a null root means the layout_* attributes on the item layout's root
            // are not applied.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_car, null);
            holder = new MyViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (MyViewHolder) convertView.getTag();
        }

        GlideUtils.loadImageWithUrl(context, shopGoodsList.get(position).getPic(), holder.iv_shopImg);
        holder.tv_oldPrice.setText("￥" + shopGoodsList.get(position).getPrice());
        // setPaintFlags sets the whole flag value to strike-through; it does not add that flag to
        // the existing ones.
        holder.tv_oldPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        holder.tv_nowPrice.setText("￥" + shopGoodsList.get(position).getDiscount());
        holder.tv_shopName.setText(shopGoodsList.get(position).getName());

        // The light minus icon at quantity 1 or less matches the guard in the click listener,
        // where minus does nothing unless the quantity is above 1.
        holder.iv_jian.setImageResource(shopGoodsList.get(position).getNum() > 1 ? R.drawable.btn_minus_line : R.drawable.btn_minus_qianse_line);

        holder.tv_num.setText(shopGoodsList.get(position).getNum() + "");
        holder.cb_checkState.setChecked(shopGoodsList.get(position).isCheck());

        // Rows are recycled, so the current position is written to the tag on every bind, and the
        // click listener reads it when the tap happens.
        holder.iv_jian.setTag(position);
        holder.iv_jia.setTag(position);

        holder.iv_jia.setOnClickListener(mOnClickListener);
        holder.iv_jian.setOnClickListener(mOnClickListener);

        // Tells the slide base class which position this row's slide view now shows; the view
        // itself is registered once in the holder.
        bindSlidePosition(holder.mSlideTouchView, position);

        return convertView;
    }

    /**
     * One listener serves every row; the view id tells plus from minus, and the tag gives the row.
     */
    View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_jia:
                    changeShopCarData((int) v.getTag(), "1");
                    break;
                case R.id.iv_jian:
                    // A minus tap at quantity 1 sends nothing, so this path never takes the
                    // quantity below 1.
                    int goodsNum = shopGoodsList.get((int) v.getTag()).getNum();
                    if (goodsNum > 1) {
                        changeShopCarData((int) v.getTag(), "-1");
                    }
                    break;
            }
        }
    };


    /**
     * 修改购物车中商品数量
     *
     * @param goodsNum 要修改的商品数量
     */
    private void changeShopCarData(final int position, final String goodsNum) {
        // Sends the skuId and the change itself, not the new total. For example, a minus tap at
        // quantity 3 sends num "-1", and on success the local quantity becomes 2.
        MyHttpRequestVo requestVo = new MyHttpRequestVo();
        requestVo.params.add(new MyHttpRequestVo.Param("skuId", shopGoodsList.get(position).getSkuId()));
        requestVo.params.add(new MyHttpRequestVo.Param("num", goodsNum));
        requestVo.url = "/api/v46/shopcart/add";
        requestVo.aClass = BaseEntity.class;

        context.getDataFromServer(1, requestVo, new OkHttpClientManager.ResultCallback() {
            // A failed request changes nothing, so the row keeps its old quantity.
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(Object result) {
                BaseEntity baseEntity = (BaseEntity) result;
                // Any result other than 1 is ignored and the local data stays as it was.
                if (baseEntity.getResult() == 1) {
                    // goodsNum is always "1" or "-1" here, so parseInt gives the delta that is
                    // added to the current local quantity.
                    int num = shopGoodsList.get(position).getNum() + Integer.parseInt(goodsNum);
                    shopGoodsList.get(position).setNum(num);
                    notifyDataSetChanged();
                    // Called after the list has been redrawn, so the activity reacts to the
                    // already updated entry.
                    context.onItemChange();
                }
            }
        });

    }

    class MyViewHolder {
        private CheckBox cb_checkState;
        private RelativeLayout rl_item;
        private TextView tv_num;
        private ImageView iv_jian;
        private ImageView iv_jia;
        private ImageView iv_shopImg;
        private TextView tv_nowPrice;
        private TextView tv_oldPrice;
        private TextView tv_shopName;
        private SlideTouchView mSlideTouchView;

        public MyViewHolder(View itemView) {
            cb_checkState = (CheckBox) itemView.findViewById(R.id.cb_checkState);
            rl_item = (RelativeLayout) itemView.findViewById(R.id.rl_item);
            tv_num = (TextView) itemView.findViewById(R.id.tv_num);
            iv_jian = (ImageView) itemView.findViewById(R.id.iv_jian);
            iv_jia = (ImageView) itemView.findViewById(R.id.iv_jia);
            iv_shopImg = (ImageView) itemView.findViewById(R.id.iv_shopImg);
            tv_nowPrice = (TextView) itemView.findViewById(R.id.tv_nowPrice);
            tv_oldPrice = (TextView) itemView.findViewById(R.id.tv_oldPrice);
            tv_shopName = (TextView) itemView.findViewById(R.id.tv_shopName);

            mSlideTouchView = (SlideTouchView) itemView.findViewById(R.id.mSlideTouchView);
            // Registers the row's slide view with the base class once per inflated row; later
            // binds only change its position.
            bindSlideState(mSlideTouchView);
        }
    }

}
