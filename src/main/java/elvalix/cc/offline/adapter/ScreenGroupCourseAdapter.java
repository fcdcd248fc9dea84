/*
 * Builds the rows of a filter list whose look and data type depend on SEAT, which is fixed when
 * the adapter is made. With SEAT 4 the list holds StoreBean items, with SEAT 5 it holds NodesBean
 * items, and with any other value it holds plain Strings. Two marker indexes pick the highlighted
 * row: leftSign gives a white background in SEAT 1 and 3, and rightSign colours the text in SEAT
 * 2, 4 and 5. A tap sends SEAT and the row position to the registered listener. The setters only
 * store an index, so the highlight changes when the list next redraws its rows.
 */
package elvalix.cc.offline.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import elvalix.cc.R;
import elvalix.cc.entity.StoreBean;
import elvalix.cc.offline.entity.ScreenGroupTypeBean;

import java.util.List;

public class ScreenGroupCourseAdapter extends BaseAdapter {
    private Context context;
    private List<?> list;
    private int SEAT;
    /**
     * Starts at 0, so row 0 has the white background in SEAT 1 or 3 before setLeftSign is ever
     * called.
     */
    private int leftSign = 0;
    /**
     * Starts at -1, which matches no position, so no row has highlighted text until setRightSign
     * gives a real index.
     */
    private int rightSign = -1;//右侧标记

    public ScreenGroupCourseAdapter(Context context, List<?> list, int SEAT) {
        this.context = context;
        this.list = list;
        this.SEAT = SEAT;
    }

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        public void screenItemClick(int SEAT, int position);
    }

    @Override
    public int getCount() {
        // Both branches return list.size(), so an empty list gives 0 rows.
        return list.size() == 0 ? 0 : list.size();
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
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_screen_group, null);
            holder.tv_color = (TextView) convertView.findViewById(R.id.tv_color);
            holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
            holder.rl_father = (RelativeLayout) convertView.findViewById(R.id.rl_father);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        // For SEAT 1 and 3 only the row at leftSign is white and every other row takes the moren
        // colour. Recycled views are repainted here each time, so an old highlight never stays on
        // a reused row.
        if (leftSign == position && ((SEAT == 1 || SEAT == 3))) {
            holder.rl_father.setBackgroundColor(context.getResources().getColor(R.color.white));
        } else {
            holder.rl_father.setBackgroundColor(context.getResources().getColor(R.color.moren));
        }

        // These seats always use a white background and override the colour set above. The
        // selection shows only through the text colour.
        if (SEAT == 2 || SEAT == 4 || SEAT == 5) {
            holder.rl_father.setBackgroundColor(context.getResources().getColor(R.color.white));
            if (rightSign == position) {
                holder.tv_content.setTextColor(context.getResources().getColor(R.color.common_purple_red_color));
            } else {
                holder.tv_content.setTextColor(context.getResources().getColor(R.color.title_text_color));
            }
        }

        // The unchecked casts rely on the list's element type matching SEAT. For example, a String
        // list passed with SEAT 4 fails with a ClassCastException when the row is drawn.
        if (SEAT == 4) {
            List<StoreBean> storeBeanList = (List<StoreBean>) list;
            holder.tv_content.setText(storeBeanList.get(position).getStoreName());
        }else if (SEAT == 5){
            List<ScreenGroupTypeBean.DataBean.NodesBean> nodesList = (List<ScreenGroupTypeBean.DataBean.NodesBean>) list;
            holder.tv_content.setText(nodesList.get(position).getText());
        } else {
            List<String> stringList = (List<String>) list;
            holder.tv_content.setText(stringList.get(position));
        }

        final ViewHolder finalHolder = holder;
        // The listener is set again on every bind because a recycled view may now stand for a
        // different position. The captured position must be the current one.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finalHolder.rl_father.setFocusable(true);
                // setOnItemClickListener must be called before any row can be tapped, because the
                // listener is used here without a check.
                onItemClickListener.screenItemClick(SEAT, position);
            }
        });

        return convertView;
    }

    public void setLeftSign(int leftSign) {
        this.leftSign = leftSign;
    }

    public void setRightSign(int rightSign) {
        this.rightSign = rightSign;
    }

    class ViewHolder {
        RelativeLayout rl_father;
        TextView tv_color, tv_content;
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
