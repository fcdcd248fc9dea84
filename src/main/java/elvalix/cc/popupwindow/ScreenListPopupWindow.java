/*
 * Shows a full-screen, animated popup that lists strings with one entry highlighted and an
 * optional title bar. Tapping a row reports its index to an observer and closes the popup. The
 * constructor only builds the frame. initScreenListView must be called before showing. It supplies
 * the strings, the highlighted index and the title, and installs a new adapter and click handler.
 * The adapter reads stringList and clickPosition when it draws, so both fields decide what the
 * rows look like.
 */
package elvalix.cc.popupwindow;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;

import java.util.List;

public class ScreenListPopupWindow extends PopupWindow {

    // 声明数据
    private BaseActivity context;
    /**
     * Stays null until initScreenListView sets it, and the adapter is attached only there.
     */
    private List<String> stringList;

    // 声明控件
    private TextView tv_centerTitle;
    private ImageView iv_backImg;
    private ListView lv_right;
    private RelativeLayout rl_head;

    public interface PopupWindowClickObserver {
        void popupWindowClickCallBack(int position);
    }

    private PopupWindowClickObserver windowClickObserver;

    /**
     * 选中的位置
     */
    public int clickPosition;

    /**
     * 数据需通过 initScreenListView 设置
     *
     * @param context             上下文
     * @param windowClickObserver 点击事件接口
     */
    public ScreenListPopupWindow(BaseActivity context, PopupWindowClickObserver windowClickObserver) {
        this.context = context;
        this.windowClickObserver = windowClickObserver;

        View view = LayoutInflater.from(context).inflate(R.layout.pop_screen_list, null);
        tv_centerTitle = (TextView) view.findViewById(R.id.tv_centerTitle);
        iv_backImg = (ImageView) view.findViewById(R.id.iv_backImg);
        lv_right = (ListView) view.findViewById(R.id.lv_right);
        // The header bar is looked up by id rl_header and held in rl_head.
        rl_head = (RelativeLayout) view.findViewById(R.id.rl_header);

        // The back image closes the popup without calling the observer.
        iv_backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ScreenListPopupWindow.this.dismiss();
            }
        });

        this.setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setTouchable(true);
        // Taps outside the content do not close the popup; the back image and a row tap do.
        this.setOutsideTouchable(false);
        this.setAnimationStyle(R.style.ActionSheetDialogAnimation); // 设置弹出框的动画

    }

    /**
     * @param title         标题
     * @param clickPosition 选中的位置
     * @param stringList    数据集合
     */
    public void initScreenListView(String title, int clickPosition, List<String> stringList) {
        // The list reference is stored directly, so later changes by the caller show up on the
        // next redraw.
        this.stringList = stringList;
        this.clickPosition = clickPosition;
        // A null or empty title hides the whole header bar; otherwise the bar is shown and given
        // the title.
        if (TextUtils.isEmpty(title)) {
            rl_head.setVisibility(View.GONE);
        } else {
            rl_head.setVisibility(View.VISIBLE);
            tv_centerTitle.setText(title);
        }

        // A fresh adapter is set on each call, so calling again with new data rebuilds all rows.
        lv_right.setAdapter(new ScreenListAdapter());

        lv_right.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // windowClickObserver must be non-null; it gets the tapped row index before the
                // popup closes.
                windowClickObserver.popupWindowClickCallBack(position);
                dismiss();
            }
        });
    }


    class ScreenListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return stringList.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns null because the rows read stringList directly and nothing here asks for
            // items.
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
                // Inflating with a null parent means the item root's layout parameters are not
                // applied by the list.
                convertView = LayoutInflater.from(context).inflate(R.layout.item_screen, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            viewHolder.tv_item.setText(stringList.get(position));
            // For example, a clickPosition of 2 colours the third row #ff5533 and the others
            // #333333; a clickPosition outside the list range highlights no row.
            if (clickPosition == position) {
                viewHolder.tv_item.setTextColor(Color.parseColor("#ff5533"));
            } else {
                viewHolder.tv_item.setTextColor(Color.parseColor("#333333"));
            }
            return convertView;
        }

        class ViewHolder {
            TextView tv_item;

            public ViewHolder(View view) {
                tv_item = (TextView) view.findViewById(R.id.tv_item);
            }
        }
    }
}
