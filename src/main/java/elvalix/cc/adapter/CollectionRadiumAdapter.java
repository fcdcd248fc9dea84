/*
 * Binds a list of collected items to rows of an Android list. Each row shows the item's icon,
 * loaded through GlideUtils, with its trimmed name and trimmed creation date. A row is inflated
 * once and then recycled, and its child views are cached in a ViewHolder kept as the row's tag.
 */
package elvalix.cc.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import elvalix.cc.R;
import elvalix.cc.entity.CollRadiumData;
import elvalix.cc.utils.GlideUtils;

import java.util.ArrayList;

public class CollectionRadiumAdapter extends BaseAdapter {


    private ArrayList<CollRadiumData> arrayList;
    private Context context;
    /**
     * Holds the holder of the row being bound; getView reassigns it on every call before using it,
     * so no value carries from one row to the next through this field.
     */
    private ViewHolder viewHolder = null ;

    public CollectionRadiumAdapter(ArrayList<CollRadiumData> arrayList, Context context) {
        this.arrayList = arrayList;
        this.context = context;
    }

    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return arrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so an id names a slot in the list, not a particular item.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.fragment_mine_collection_radium_adapter, null);
            // The three child lookups happen only when a row is first inflated; recycled rows
            // reuse the holder stored by setTag.
            viewHolder = new ViewHolder();
            viewHolder.imageView = (ImageView) convertView.findViewById(R.id.imageView_collector_radium);
            viewHolder.name = (TextView) convertView.findViewById(R.id.textview_collector_radium_name);
            viewHolder.time = (TextView) convertView.findViewById(R.id.textview_collector_radium_time);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        CollRadiumData collRadiumData = arrayList.get(position);
        // The icon is loaded on every bind, including for recycled rows, so the image always
        // follows the current item.
        GlideUtils.loadImageWithUrl(context, collRadiumData.getItemico(), viewHolder.imageView);
        // A null or blank name clears the text, so a recycled row does not keep the previous
        // item's name.
        if (collRadiumData.getItemname() != null && !TextUtils.isEmpty(collRadiumData.getItemname().trim())) {
            viewHolder.name.setText(collRadiumData.getItemname().trim());
        } else {
            viewHolder.name.setText("");
        }
        // Same rule for the date: a null or blank value clears the text on a recycled view.
        if (collRadiumData.getCreateDate() != null && !TextUtils.isEmpty(collRadiumData.getCreateDate().trim())) {
            viewHolder.time.setText(collRadiumData.getCreateDate().trim());
        } else {
            viewHolder.time.setText("");
        }

        return convertView;
    }

    class ViewHolder {
        ImageView imageView;
        TextView name, time;

    }
}
