/*
 * Shows a full-screen, dimmed popup that lists video definition options and reports the one the
 * user picks. The constructor inflates a horizontal or vertical layout, wires the close taps and
 * the row-click handler, and attaches ListAdapter. ListAdapter reads the same list object the
 * caller passed in. The selected flags set here are therefore visible to the caller. Tapping the
 * row that is already selected only closes the popup. Tapping another row moves the selected flag
 * to it, closes, then passes its position to the callback. showPopupWindow centres the popup over
 * a parent view.
 */
package elvalix.cc.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import elvalix.cc.R;
import elvalix.cc.activity.slimming.bean.GetSlimmingResolutionfyEntity;

import java.util.ArrayList;

/**
 * 横向/竖向切换 选择清晰度PopupWindow
 */
public class PopupWindowChooseDefinition extends PopupWindow {

    private View contentView;

    private Context context;

    /**
     * The constructor replaces this empty list with the caller's list, so both hold the same
     * object and share every change.
     */
    private ArrayList<GetSlimmingResolutionfyEntity.DataBean> list = new ArrayList<>();

    private DPIListCallBack callBack;

    private RelativeLayout rlDefinition;
    private ListView listView;
    private TextView tvCancel;

    /**
     * 是否是横向界面
     */
    private boolean isHorizontal;

    private ListAdapter adapter;

    /**
     * mList must be non-null, since the adapter and the click handler call it directly; its order
     * defines the positions passed to the callback.
     */
    public PopupWindowChooseDefinition(Activity mContext, ArrayList<GetSlimmingResolutionfyEntity.DataBean> mList, DPIListCallBack mCallBack,
                                       boolean mIsHorizontal) {
        this.context = mContext;
        this.list = mList;
        this.callBack = mCallBack;
        this.isHorizontal = mIsHorizontal;
        // Both layouts must provide rlDefinition and lvDefinition; tvCancel is only used from the
        // vertical layout.
        if (isHorizontal) {
            contentView = LayoutInflater.from(context).inflate(R.layout.pop_choose_definition_h, null);
        } else {
            contentView = LayoutInflater.from(context).inflate(R.layout.pop_choose_definition_v, null);
        }
        rlDefinition = (RelativeLayout) contentView.findViewById(R.id.rlDefinition);
        listView = (ListView) contentView.findViewById(R.id.lvDefinition);
        tvCancel = (TextView) contentView.findViewById(R.id.tvCancel);

        this.setContentView(contentView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable and outside-touchable, together with the background drawable set below, let
        // taps outside the content close the popup.
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.update();

        // Alpha 0x66 is 102 of 255, so the backdrop is black at about 40% opacity.
        ColorDrawable dw = new ColorDrawable(Color.parseColor("#66000000"));//半透明
        this.setBackgroundDrawable(dw);

        // Any tap on the rlDefinition container that no child consumes closes the popup.
        rlDefinition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

            }
        });

        // Only the vertical layout's cancel text gets a listener, so tvCancel is never touched in
        // horizontal mode.
        if (!isHorizontal) {
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }

        adapter = new ListAdapter();
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
                //选中当前项,取消选中其他的
                if (list.get(position).isSelected()) {
                    // Choosing the definition already in use closes the popup without calling
                    // back.
                    dismiss();
                } else {
                    // All flags are cleared first, so at most one entry ends up selected; e.g.
                    // flags [true, false, false] and a tap on position 2 give [false, false,
                    // true].
                    for (GetSlimmingResolutionfyEntity.DataBean bean : list) {
                        bean.setSelected(false);
                    }
                    list.get(position).setSelected(true);
                    dismiss();
                    // The callback is optional and runs after dismiss, so the listener sees the
                    // popup already closed.
                    if (callBack != null) {
                        callBack.onDefinitionItemClick(position);
                    }
                }
            }
        });
    }

    /**
     * 居中显示弹窗
     *
     * @param parent
     */
    public void showPopupWindow(View parent) {
        // A show call while the popup is visible is ignored.
        if (!this.isShowing()) {
            this.showAtLocation(parent, Gravity.CENTER, 0, 0);
        }
    }

    class ListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0; nothing in this popup uses item ids.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            if (convertView != null) {
                viewHolder = (ViewHolder) convertView.getTag();
            } else {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_definition, parent, false);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            }

            // The background is set on every call because recycled rows may come from either
            // orientation's styling.
            if (isHorizontal) {
                viewHolder.rlItemLayout.setBackground(context.getResources().getDrawable(R.drawable.selector_tv_list_background_h));
            } else {
                viewHolder.rlItemLayout.setBackground(context.getResources().getDrawable(R.drawable.selector_tv_list_background_v));
            }
            // The label is the name followed by the sort value and "P", e.g. name "HD" and sort
            // 720 give "HD720P".
            viewHolder.tvDefinitionText.setText(list.get(position).getName() + list.get(position).getSort() + "P");
            // Every branch sets a text colour, so a recycled row never keeps the colour of the row
            // it showed before.
            if (list.get(position).isSelected()) {
                viewHolder.tvDefinitionText.setTextColor(context.getResources().getColor(R.color.common_purple_red_color));
            } else {
                if (isHorizontal) {
                    viewHolder.tvDefinitionText.setTextColor(context.getResources().getColor(R.color.white));
                } else {
                    viewHolder.tvDefinitionText.setTextColor(context.getResources().getColor(R.color.color_three));
                }
            }
            return convertView;
        }

        class ViewHolder {
            @BindView(R.id.rlItemLayout)
            RelativeLayout rlItemLayout;
            @BindView(R.id.tvDefinitionText)
            TextView tvDefinitionText;

            public ViewHolder(View view) {
                // Fills rlItemLayout and tvDefinitionText through the matching ViewBinder.
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * 切换清晰度回调
     */
    public interface DPIListCallBack {

        /**
         * position indexes the list given to the constructor, and that entry is already flagged
         * selected when this runs.
         */
        void onDefinitionItemClick(int position);
    }
}
