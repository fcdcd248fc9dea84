/*
 * Shows course cards, each with an image, a name and the getTrainParts text. It also tells a
 * DataSizeObsever whether the list is empty. The report is made inside getCount, so the observer
 * is called each time the hosting view asks for the count, not only when the data changes. Both
 * the list and the observer must be non-null, because getCount uses them without checks.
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
import elvalix.cc.callback.DataSizeObsever;
import elvalix.cc.entity.HickeyCourseDataBean;
import elvalix.cc.utils.GlideUtils;

import java.util.List;

public class HickeyCourseAdapter extends BaseAdapter {
    private Context context;
    private List<HickeyCourseDataBean.DataBean> hickeyCourseList;
    private DataSizeObsever dataSizeObsever;
    public HickeyCourseAdapter(Context context, List<HickeyCourseDataBean.DataBean> hickeyCourseList,DataSizeObsever dataSizeObsever) {
        this.context = context;
        this.hickeyCourseList = hickeyCourseList;
        this.dataSizeObsever = dataSizeObsever;
    }

    @Override
    public int getCount() {
        int count = 0;
        // An empty list calls noDataCallBack. A non-empty list calls beDataCallBack, with the
        // argument 2 passed unchanged every time.
        if (hickeyCourseList.size()==0){
            dataSizeObsever.noDataCallBack();
            count=0;
        }else{
            dataSizeObsever.beDataCallBack(2);
            count=hickeyCourseList.size();
        }
        return count;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Inflating against the parent with attachToRoot false applies the parent's layout
            // params, while the list view itself attaches the row.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_hickey_course, parent,false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Each bind loads the current row's image URL into the ImageView, so a recycled row shows
        // the new image.
        GlideUtils.loadImageWithUrl(context,hickeyCourseList.get(position).getImage(),viewHolder.iv_courseImg);
        viewHolder.tv_courseName.setText(hickeyCourseList.get(position).getName());
        viewHolder.tv_courseType.setText(hickeyCourseList.get(position).getTrainParts());
        return convertView;
    }

    /**
     * Caches the image and two text views of a card.
     */
    public class ViewHolder {
        private  ImageView iv_courseImg;
        private  TextView tv_courseType;
        private  TextView tv_courseName;
        public ViewHolder(View convertView) {
            iv_courseImg = convertView.findViewById(R.id.iv_courseImg);
            tv_courseName = convertView.findViewById(R.id.tv_courseName);
            tv_courseType = convertView.findViewById(R.id.tv_courseType);
        }
    }
}
