/*
 * Fills the coach section of a merchant detail screen, one row per coach, reusing a layout that
 * has a divider and a more icon. Each row shows the coach's head image, name, specialty text and
 * one star image per point of level. The star images are rebuilt on every bind.
 */
package elvalix.cc.offline.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import elvalix.cc.R;
import elvalix.cc.offline.entity.TroupeDetailBean;
import elvalix.cc.utils.GlideUtils;
import elvalix.cc.widget.RoundImageView;

import java.util.List;

/**
 * 商家详情 教练列表 适配器
 */
public class CoachListAdapter extends BaseAdapter {

    private List<TroupeDetailBean.DataBean.CoachListBean> coachList;

    private Context mContext;

    public CoachListAdapter(Context mContext, List<TroupeDetailBean.DataBean.CoachListBean> coachList) {
        this.mContext = mContext;
        this.coachList = coachList;
    }

    public int getCount() {
        // A null list is treated as empty rather than failing.
        if(coachList == null){
            return 0;
        }else{
            return coachList.size();
        }
    }

    public Object getItem(int i) {
        return null;
    }

    public long getItemId(int i) {
        return 0;
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        if (view == null) {
            // Inflates against the parent without attaching, so the row keeps its layout
            // parameters.
            view = LayoutInflater.from(mContext).inflate(R.layout.item_personal_course, viewGroup, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // The shared layout's divider and more arrow are hidden on every bind.
        viewHolder.line.setVisibility(View.GONE);
        viewHolder.iv_more.setVisibility(View.GONE);

        GlideUtils.loadHeadIco(mContext,coachList.get(i).getCoachHeadIco(),viewHolder.iv_coacnImg);
        viewHolder.tv_coachName.setText(coachList.get(i).getCoachName());

        // Old stars are cleared first, so a recycled row does not add to the previous count and
        // an empty level shows none.
        viewHolder.ll_coachLever.removeAllViews();
        // An empty level string shows no stars. Otherwise the level is parsed as an int, so for
        // example "3" adds three star images, and a non-numeric value throws
        // NumberFormatException.
        if(!coachList.get(i).getCoachLevel().equals("")){
            int loopNum = Integer.parseInt(coachList.get(i).getCoachLevel());

            for (int k = 0; k <loopNum ; k++) {
                ImageView imageView = new ImageView(mContext);
                imageView.setImageResource(R.drawable.sijiaoke_icon_star);
                viewHolder.ll_coachLever.addView(imageView);
            }
        }

        // tv_courseType receives the coach's specialty text from getCoachGood.
        viewHolder.tv_courseType.setText(coachList.get(i).getCoachGood());
        return view;
    }

    class ViewHolder {

        private TextView line;

        private ImageView iv_more;

        private RoundImageView iv_coacnImg;

        private TextView tv_coachName;

        private LinearLayout ll_coachLever;
        private TextView tv_courseType;

        public ViewHolder(View convertView) {
            this.line= (TextView) convertView.findViewById(R.id.line);

            this.iv_more= (ImageView) convertView.findViewById(R.id.iv_more);

            this.iv_coacnImg= (RoundImageView) convertView.findViewById(R.id.iv_coacnImg);


            this.tv_coachName= (TextView) convertView.findViewById(R.id.tv_coachName);
            this.ll_coachLever= (LinearLayout) convertView.findViewById(R.id.ll_coachLever);

            this.tv_courseType= (TextView) convertView.findViewById(R.id.tv_courseType);

        }

    }

}
