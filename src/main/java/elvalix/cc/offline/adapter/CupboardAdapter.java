/*
 * Shows cupboard entries in an AdapterView, one row per element of the supplied list. Taps on a
 * row's send icon are passed to a caller-supplied observer. getView reuses recycled rows through a
 * ViewHolder kept in the row's tag and fills in the name, the start-end time and the range text.
 * The icon is enabled and coloured only when the entry's status equals the string "1". The list is
 * stored by reference, not copied.
 */
package elvalix.cc.offline.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import elvalix.cc.R;
import elvalix.cc.offline.entity.BoxTypeRightBean;

import java.util.List;

public class CupboardAdapter extends BaseAdapter {

    private Context mContext;
    private List<BoxTypeRightBean.DataBean> mDataBeen;

    public CupboardAdapter(Context pContext, List<BoxTypeRightBean.DataBean> pDataList, ContinueRentObsever obsever) {
        this.mContext = pContext;
        this.mDataBeen = pDataList;
        this.mObsever = obsever;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are shown instead of failing.
        return mDataBeen == null ? 0 : mDataBeen.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Receives the row position and its entry when the send icon of an entry whose status is "1"
     * is tapped.
     */
    public interface ContinueRentObsever {
        void onContinueRentObsever(int position, BoxTypeRightBean.DataBean dataBean);
    }

    private ContinueRentObsever mObsever;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // Inflate and bind only for a fresh row; a recycled row already carries its holder in its
        // tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_cupboard, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.mTvCupboardName.setText(mDataBeen.get(position).getName());
        // For start "09:00" and end "18:00" the text reads 09:00-18:00.
        holder.mTvCupboardTime.setText(mDataBeen.get(position).getStart() + "-" + mDataBeen.get(position).getEnd());
        holder.mTvCupboardDuit.setText(mDataBeen.get(position).getUsRange());
        // equals is called on the status itself, so a null status throws here rather than counting
        // as not "1".
        holder.mIvSend.setClickable(mDataBeen.get(position).getStatus().equals("1"));
        holder.mIvSend.setImageResource(mDataBeen.get(position).getStatus().equals("1") ?
                R.drawable.cabinet_relet : R.drawable.cabinet_relet_gray);
        // A new listener is attached on every bind, so the captured position always matches the
        // row's current entry. The status is checked again at tap time.
        holder.mIvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDataBeen.get(position).getStatus().equals("1"))
                    mObsever.onContinueRentObsever(position, mDataBeen.get(position));
            }
        });

        return convertView;
    }


    /**
     * The fields are filled by the generated ViewBinder when the constructor calls
     * ButterKnife.bind.
     */
    static class ViewHolder {
        @BindView(R.id.tvCupboardName)
        TextView mTvCupboardName;
        @BindView(R.id.tvCupboardTime)
        TextView mTvCupboardTime;
        @BindView(R.id.tvCupboardDuit)
        TextView mTvCupboardDuit;
        @BindView(R.id.ivSend)
        ImageView mIvSend;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
