/*
 * Binds one group's filter values to check boxes, each reflecting and writing back its bean's
 * isChecked string, "1" for ticked and "0" for not. A user toggle updates the bean first and then
 * calls onAdd or onDelete on the popup's listener, so the listener sees the bean already in its
 * new state. Rows are recycled, which is why the change listener is detached before the stored
 * state is restored.
 */
package elvalix.cc.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.entity.AddTrainShaiXuanValue;
import elvalix.cc.popupwindow.TrainCourseScreenPopupWindow;

import java.util.List;

/**
 * Grid of filter values of one group. A value is ticked when its isChecked is "1"; ticking or
 * unticking stores the state in the bean and tells the listener.
 */
public class TrainCourseShaiXuanAdapter extends BaseAdapter {
    private final BaseActivity mContext;
    private final List<AddTrainShaiXuanValue> mDataList;
    /**
     * Required, because the change handler calls it without a null check.
     */
    private final TrainCourseScreenPopupWindow.OnItemCheckChangeListener listener;

    public TrainCourseShaiXuanAdapter(BaseActivity context, List<AddTrainShaiXuanValue> data, TrainCourseScreenPopupWindow.OnItemCheckChangeListener listener) {
        this.mContext = context;
        this.mDataList = data;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_add_train_shai_xuan, parent, false);
        }
        CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.tv_tag);
        // Final so that each bind's new listener captures this row's bean; a recycled box
        // therefore writes to the bean it now shows.
        final AddTrainShaiXuanValue bean = mDataList.get(position);
        checkBox.setText(bean.getValue());
        // The old listener is dropped first so restoring the state of a recycled row fires nothing.
        checkBox.setOnCheckedChangeListener(null);
        // Any value other than "1", null included, binds as unticked.
        checkBox.setChecked("1".equals(bean.getIsChecked()));
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The bean is written before the listener runs, so onAdd and onDelete see the
                // updated flag; only "1" and "0" are ever stored.
                bean.setIsChecked(isChecked ? "1" : "0");
                if (isChecked) {
                    listener.onAdd(bean);
                } else {
                    listener.onDelete(bean);
                }
            }
        });
        return convertView;
    }
}
