/*
 * ListView adapter for system messages, showing each message's date, its text and, when it has
 * pictures, the first one. The holder is filled in getView the first time a row is inflated and is
 * read back from the view tag when the row is reused.
 */
package elvalix.cc.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.entity.GetMessageEntity;
import elvalix.cc.utils.GlideUtils;

import java.util.ArrayList;

public class SystemMessageAdapter extends BaseAdapter {

    private BaseActivity mContext;

    /**
     * The empty list here is always replaced by the constructor argument. A null argument would
     * make getCount throw.
     */
    private ArrayList<GetMessageEntity.DataBean> list = new ArrayList<>();

    public SystemMessageAdapter(BaseActivity mContext, ArrayList<GetMessageEntity.DataBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the message entity at that position; getItemId, by contrast, always returns 0.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The entry is read before the view is resolved, so a bad position throws before any
        // inflation happens.
        GetMessageEntity.DataBean bean = list.get(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Inflating against the parent with attachToRoot false keeps the root's layout params
            // without adding the row to the list.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_system_message, parent, false);
            viewHolder.tv_system_message_time = (TextView) convertView.findViewById(R.id.tv_system_message_time);
            viewHolder.tv_system_message_content = (TextView) convertView.findViewById(R.id.tv_system_message_content);
            viewHolder.iv_system_message = (ImageView) convertView.findViewById(R.id.iv_system_message);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.tv_system_message_time.setText(bean.getShowDate());
        viewHolder.tv_system_message_content.setText(bean.getContent());

        // Only the first picture is shown. A null or empty picture list hides the image view, so a
        // recycled row does not keep the previous message's picture.
        if (bean.getPics() != null && bean.getPics().size() > 0) {
            viewHolder.iv_system_message.setVisibility(View.VISIBLE);
            GlideUtils.loadImageWithUrl(mContext, bean.getPics().get(0), viewHolder.iv_system_message);
        } else {
            viewHolder.iv_system_message.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * The fields are set once in getView when a row is first inflated; the class has no
     * constructor of its own.
     */
    class ViewHolder {
        TextView tv_system_message_time, tv_system_message_content;
        ImageView iv_system_message;
    }
}
