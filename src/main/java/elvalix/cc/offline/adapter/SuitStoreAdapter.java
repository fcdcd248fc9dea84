/*
 * Builds store list rows that show the store name, address, distance and a phone icon. Row 0 is
 * always labelled as nearest, in red. Each row's distance text is rebuilt from the bean's raw
 * distance string, formatted to at most one decimal place. A tap on the phone icon and a tap on
 * the row both go to the CallObsever. Row taps are passed on only when isClickable was true at
 * construction.
 */
package elvalix.cc.offline.adapter;

import android.content.Context;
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
import elvalix.cc.offline.entity.SuitStoreBean;

import java.text.NumberFormat;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 门店列表adapter
 */
public class SuitStoreAdapter extends BaseAdapter {
    private CallObsever obsever;
    private Context mContext;
    private List<SuitStoreBean.DataBean> beanList;
    private boolean isClickable;

    public SuitStoreAdapter(Context context, CallObsever obsever, List<SuitStoreBean.DataBean> beanList, boolean isClickable) {
        this.obsever = obsever;
        this.beanList = beanList;
        this.isClickable = isClickable;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return beanList.size();
    }

    @Override
    public Object getItem(int position) {
        return beanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_suit_store, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.mStoreName.setText(beanList.get(position).getName());
        viewHolder.mStorePalce.setText(beanList.get(position).getAddr());

        // A new formatter is made for each row. It follows the default locale, so both the
        // grouping and the decimal separator can differ: for example, 1234.56 shows as 1,234.6 in
        // English locales.
        NumberFormat ddf1 = NumberFormat.getNumberInstance();
        ddf1.setMaximumFractionDigits(1);

        String distance = "";
        // A null or empty distance leaves the text empty. Row 0 then shows only the nearest label.
        if (beanList.get(position).getDistance() != null &&
                !beanList.get(position).getDistance().equals("")) {

            // The pattern allows an optional sign followed by digits and dots only. A value such
            // as "3.456" formats to "3.5km", while text with a unit, such as "3km", does not match
            // and leaves the distance blank.
            Pattern pattern = Pattern.compile("^[-\\+]?[.\\d]*$");
            if (pattern.matcher(beanList.get(position).getDistance()).matches()) {
                distance = ddf1.format(Double.valueOf(beanList.get(position).getDistance())) + "km";
            }

        }


        //判断门店距离
        if (position == 0) {
            // The label depends only on the position, so the bean at index 0 is marked nearest
            // whatever its distance value is.
            viewHolder.mStoreJuli.setText("离你最近" + distance);
            viewHolder.mStoreJuli.setTextColor(mContext.getResources().getColor(R.color.red_color));
        } else {
            viewHolder.mStoreJuli.setText(distance);
            // Black is set again here because a recycled view may still carry the red colour from
            // row 0.
            viewHolder.mStoreJuli.setTextColor(mContext.getResources().getColor(R.color.black));
        }

        //拨打电话
        viewHolder.mStorePhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The mobile string goes to the observer as it is, with no check for null or
                // empty.
                obsever.onCallPhoneCallBack(beanList.get(position).getMobile());
            }
        });

        //门店列表点击回调
        viewHolder.mStoreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // When isClickable is false the listener is still attached, but a tap does
                // nothing.
                if (isClickable){
                    obsever.onStoreItemCallBack(beanList.get(position));
                }

            }
        });
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.rl_store)
        RelativeLayout mStoreLayout;
        @BindView(R.id.tv_storeName)
        TextView mStoreName;
        @BindView(R.id.tv_juLi)
        TextView mStoreJuli;
        @BindView(R.id.tv_palce)
        TextView mStorePalce;
        @BindView(R.id.img_phone)
        ImageView mStorePhone;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface CallObsever {
        void onCallPhoneCallBack(String phoneNumber);

        void onStoreItemCallBack(SuitStoreBean.DataBean storeBean);
    }
}
