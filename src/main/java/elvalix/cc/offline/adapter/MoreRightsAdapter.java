/*
 * Lists course rights, one row per entry. Each row shows the name, remaining over total hours, the
 * validity period, the equity items joined by spaces and the number of applicable stores. Tapping
 * the store count converts that row's stores into SuitStoreBean.DataBean copies and passes them to
 * ClickObsever.onSuitStoreClick. Tapping the rights view passes the row's agreementId to
 * onMemberRightsClick.
 */
package elvalix.cc.offline.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import elvalix.cc.R;
import elvalix.cc.offline.entity.CourseTypeRightBean;
import elvalix.cc.offline.entity.SuitStoreBean;

import java.util.ArrayList;
import java.util.List;

public class MoreRightsAdapter extends BaseAdapter {

    private Context mContext;
    private List<CourseTypeRightBean.DataBean> mDataBeen;
    /**
     * Holds the most recently built store list. Each getView with stores replaces it, and rows
     * without stores leave it as it was.
     */
    List<SuitStoreBean.DataBean> suitBean = null;

    /**
     * The observer is called directly on each click, so it must be non-null by then.
     */
    private ClickObsever mObsever;

    public interface ClickObsever {
        void onSuitStoreClick(List<SuitStoreBean.DataBean> storeBeanList);

        void onMemberRightsClick(String agreementId);
    }

    public MoreRightsAdapter(Context context, List<CourseTypeRightBean.DataBean> dataBeen,ClickObsever obsever) {
        mContext = context;
        mDataBeen = dataBeen;
        mObsever = obsever;
    }

    @Override
    public int getCount() {
        // A null list is shown as empty.
        return mDataBeen == null?0:mDataBeen.size();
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null){
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_more_rights,null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        holder.mTvRightsName.setText(mDataBeen.get(position).getName());
        // The total and remaining hours go into two views. For example, 4 remaining of 10 shows
        // "4" and "/10".
        holder.mTvZong.setText("/"+mDataBeen.get(position).getTotalHour());
        holder.mTvSheng.setText(mDataBeen.get(position).getRemainHour()+"");
        // Every '-' inside the start and end values becomes '.', and the two are then joined with
        // '-', so the separator between them stays a dash.
        holder.mTvRightsTime.setText(mDataBeen.get(position).getStart().replace("-",".")
                +"-"+mDataBeen.get(position).getEnd().replace("-","."));
        // Each equity item is followed by a space. ["A","B"] gives "A B " with a trailing space,
        // and an empty list gives "".
        String rights = "";
        for(int i=0;i < mDataBeen.get(position).getEquity().size();i++){
            rights +=mDataBeen.get(position).getEquity().get(i)+" ";
        }
        // A null store list counts as zero stores.
        int num = mDataBeen.get(position).getStore() == null?0:
                mDataBeen.get(position).getStore().size();
        holder.mTvSuit.setText("适用门店（共"+num+"家）");

        // Five fields of each store are copied into a new SuitStoreBean.DataBean, because the
        // observer takes that type rather than the course entry's store type.
        if(num > 0){
            suitBean = new ArrayList<>();
            for(int i=0;i < num;i++){
                SuitStoreBean.DataBean bean = new SuitStoreBean.DataBean();
                bean.setAddr(mDataBeen.get(position).getStore().get(i).getAddr());
                bean.setDistance(mDataBeen.get(position).getStore().get(i).getDistance());
                bean.setId(mDataBeen.get(position).getStore().get(i).getId());
                bean.setMobile(mDataBeen.get(position).getStore().get(i).getMobile());
                bean.setName(mDataBeen.get(position).getStore().get(i).getName());
                suitBean.add(bean);
            }
        }
        // each row's click keeps the store list built for that row
        final List<SuitStoreBean.DataBean> rowStores = num > 0 ? suitBean : null;
        holder.mTvQuanYiContent.setText(rights);
        holder.mTvSuit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The observer gets null when the row has no stores.
                mObsever.onSuitStoreClick(rowStores);

            }
        });
        // The listener is replaced on every getView because the view may be recycled from another
        // position. The position it reads is the one captured in this call.
        holder.mTvRights.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // mDataBeen is read at click time, so the agreementId comes from whatever entry
                // sits at that position when the tap happens.
                mObsever.onMemberRightsClick(mDataBeen.get(position).getAgreementId());
            }
        });
        return convertView;
    }

    static class ViewHolder{
        @BindView(R.id.tvRightsName)
        TextView mTvRightsName;
        @BindView(R.id.tvZong)
        TextView mTvZong;
        @BindView(R.id.tvSheng)
        TextView mTvSheng;
        @BindView(R.id.tvRightsTime)
        TextView mTvRightsTime;
        @BindView(R.id.tvRights)
        TextView mTvRights;
        @BindView(R.id.tvSuit)
        TextView mTvSuit;
        @BindView(R.id.tvQuanYiContent)
        TextView mTvQuanYiContent;
        ViewHolder(View view){
            ButterKnife.bind(this,view);

        }
    }
}
