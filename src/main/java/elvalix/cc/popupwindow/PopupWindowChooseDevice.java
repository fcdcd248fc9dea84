/*
 * Shows a full-screen, dimmed popup that lists discovered cast devices and hands the tapped device
 * to a callback. The popup owns its device list, which starts empty. Callers fill it through
 * addAll, add and remove, and each of these refreshes the adapter. TVListAdapter shows each
 * device's friendly name. It marks the row whose name equals the activity's deviceName field as
 * the current device. The user can also close the popup by tapping the backdrop or cancel, or open
 * the help screen, which closes the popup first.
 */
package elvalix.cc.popupwindow;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import elvalix.cc.R;
import elvalix.cc.activity.BaseDLNAActivity;
import elvalix.cc.activity.slimming.ActivityDlanHelp;
import elvalix.cc.cling.entity.ClingDevice;

import java.util.ArrayList;
import java.util.Collection;

/**
 * 横向/竖向切换 选择电视PopupWindow
 */
public class PopupWindowChooseDevice extends PopupWindow {

    protected static final String TAG = "TVListActivityLANDSCAPE";
    private View contentView;

    /**
     * Typed as BaseDLNAActivity rather than Context because the adapter reads its deviceName
     * field.
     */
    private BaseDLNAActivity context;

    /**
     * Owned by the popup and changed only through addAll, add and remove, which keep the adapter
     * in step.
     */
    private ArrayList<ClingDevice> list = new ArrayList<>();

    private TVListCallBack callBack;

    private TextView tvHelp;
    private ListView lvTVList;
    private TextView tvCancel;
    private LinearLayout llItemParent;

    /**
     * 是否是横向界面
     */
    private boolean isHorizontal;

    private TVListAdapter adapter;

    /**
     * No device list is taken here, so the popup shows no rows until addAll or add is called.
     */
    public PopupWindowChooseDevice(BaseDLNAActivity mContext, TVListCallBack mCallBack, boolean mIsHorizontal) {
        this.context = mContext;
        this.callBack = mCallBack;
        this.isHorizontal = mIsHorizontal;
        if (isHorizontal) {
            contentView = LayoutInflater.from(context).inflate(R.layout.pop_choose_device_h, null);
        } else {
            contentView = LayoutInflater.from(context).inflate(R.layout.pop_choose_device_v, null);
        }
        this.setContentView(contentView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        // Alpha 0x66 is 102 of 255, about 40% black behind the content.
        ColorDrawable dw = new ColorDrawable(Color.parseColor("#66000000"));//半透明
        this.setBackgroundDrawable(dw);

        tvHelp = (TextView) contentView.findViewById(R.id.tvHelp);
        lvTVList = (ListView) contentView.findViewById(R.id.lvTVList);
        tvCancel = (TextView) contentView.findViewById(R.id.tvCancel);
        llItemParent = (LinearLayout) contentView.findViewById(R.id.llItemParent);

        adapter = new TVListAdapter();
        lvTVList.setAdapter(adapter);

        // Taps on the llItemParent container that no child consumes close the popup.
        llItemParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tvHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup closes before the help screen starts, so it does not stay over the
                // screen that shows when the user returns.
                dismiss();
                context.startActivity(new Intent(context, ActivityDlanHelp.class));
            }
        });

        // The null check lets the layout for either orientation omit tvCancel.
        if (tvCancel != null) {
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        lvTVList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The callback gets the device object from the list and must be non-null, since it
                // is called without a check before the popup closes.
                callBack.onItemClick(list.get(position));
                dismiss();
            }
        });
    }

    /**
     * 刷新列表并居中显示弹窗
     *
     * @param view
     */
    public void showPopupWindow(View view) {
        // Refreshing before showing makes rows reflect list changes and any change to the
        // activity's deviceName made while hidden.
        adapter.notifyDataSetChanged();
        if (!this.isShowing()) {
            this.showAtLocation(view, Gravity.CENTER, 0, 0);
        }
    }

    /**
     * 添加全部集合
     *
     * @param devices 集合
     */
    public void addAll(Collection<ClingDevice> devices) {
        if (adapter != null) {
            // Clearing first makes the list equal to devices in its iteration order instead of
            // appending to earlier contents.
            list.clear();
            list.addAll(devices);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 添加一个进入集合
     *
     * @param device 要添加的设备
     */
    public void add(ClingDevice device) {
        if (adapter != null) {
            // No duplicate check: adding the same device twice shows two rows.
            list.add(device);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 移除一个
     *
     * @param device 要移除的设备
     */
    public void remove(ClingDevice device) {
        if (adapter != null) {
            // Removes the first entry equal to device; if none matches, the list is unchanged but
            // the adapter still refreshes.
            list.remove(device);
            adapter.notifyDataSetChanged();
        }
    }

    class TVListAdapter extends BaseAdapter {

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
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            if (convertView != null) {
                viewHolder = (ViewHolder) convertView.getTag();
            } else {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_tv_list, parent, false);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            }
            ClingDevice device = list.get(position);
            // Each branch sets background, icon and text colour, so a recycled row is fully
            // restyled for the current orientation.
            if (isHorizontal) {
                viewHolder.rlItemLayout.setBackground(context.getResources().getDrawable(R.drawable.selector_tv_list_background_h));
                viewHolder.ivIcon.setImageResource(R.drawable.video_tv_whiteshade);
                viewHolder.tvName.setTextColor(context.getResources().getColor(R.color.white));

            } else {
                viewHolder.rlItemLayout.setBackground(context.getResources().getDrawable(R.drawable.selector_tv_list_background_v));
                viewHolder.ivIcon.setImageResource(R.drawable.video_tv_black);
                viewHolder.tvName.setTextColor(context.getResources().getColor(R.color.black));
            }
            viewHolder.tvName.setText(device.getDevice().getDetails().getFriendlyName());
            // A row is marked by comparing friendly-name strings. Two devices with the same name
            // are both marked, and a null deviceName marks none.
            if (device.getDevice().getDetails().getFriendlyName().equals(context.deviceName)) {
                viewHolder.ivSelected.setBackgroundResource(R.drawable.icon_selected);
            } else {
                viewHolder.ivSelected.setBackgroundResource(R.drawable.icon_selected_empty);
            }
            return convertView;
        }

        class ViewHolder {
            @BindView(R.id.rlItemLayout)
            RelativeLayout rlItemLayout;
            @BindView(R.id.ivIcon)
            ImageView ivIcon;
            @BindView(R.id.tvName)
            TextView tvName;
            @BindView(R.id.ivSelected)
            ImageView ivSelected;

            public ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * 选择电视回调
     */
    public interface TVListCallBack {
        /**
         * Receives the ClingDevice object taken from the popup's list.
         */
        void onItemClick(ClingDevice clingDevice);
    }
}
