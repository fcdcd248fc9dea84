/*
 * Shows one checkbox per TrainCourseShaiXuanBean.DataBean and keeps two records of the choice in
 * step. One is each bean's isChecked string, "1" or "0". The other is the selection held by the
 * listener through onAdd, onDelete, onDeleteAll and onGetListSize. The entry whose type id is "0"
 * acts as the all option and excludes the others. Every change in the handler ends with
 * notifyDataSetChanged, so all checkboxes are redrawn from the beans.
 */
package elvalix.cc.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.entity.TrainCourseShaiXuanBean;
import elvalix.cc.popupwindow.TrainCoursePopupWindow;

import java.util.List;

public class TrainCourseShaiXuanAllAdapter extends BaseAdapter {
    private final BaseActivity mContext;
    private final List<TrainCourseShaiXuanBean.DataBean> mDataList;
    private TrainCoursePopupWindow.OnItemCheckChangeListener listener;

    public TrainCourseShaiXuanAllAdapter(BaseActivity context, List<TrainCourseShaiXuanBean.DataBean> data, TrainCoursePopupWindow.OnItemCheckChangeListener listener) {
        super();
        this.listener = listener;
        this.mContext = context;
        this.mDataList = data;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, so getItem and getView are not reached for it.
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh view is inflated on every call and convertView is ignored. Because of this, each
        // checkbox starts with no listener when its checked state is applied below.
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_add_train_shai_xuan, null);
        final CheckBox checkBox = (CheckBox) view.findViewById(R.id.tv_tag);
        final TrainCourseShaiXuanBean.DataBean t = mDataList.get(position);
        String _id = t.getTypeId();
        final int _size = mDataList.size();
        checkBox.setText(t.getType());

        // On the first pass, while the listener holds nothing, only the "0" entry is marked and
        // added. notifyDataSetChanged then redraws with a listener size of 1, and that pass takes
        // the else branch and checks the box from the bean.
        int _listenerSize = listener.onGetListSize();
        if (_listenerSize == 0) { //根据初始List数量，判断选中状态
            if (_id.equals("0")) { //初始List没数量，全部高亮
                t.setIsChecked("1");
                listener.onAdd(t);
                notifyDataSetChanged();
            }
        } else {
            if (t.getIsChecked().equals("1")) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }
        }

        /**
         * 全部选项千万别搞串了~
         */
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The handler is attached after the initial setChecked calls, so those calls do
                // not run it. Only later changes to this checkbox do.
                String _typeid = t.getTypeId();
                if (!TextUtils.isEmpty(_typeid)) {
                    if (_typeid.equals("0")) { //点击全部
                        // Unchecking the all entry takes no branch, so its bean stays "1" and the
                        // listener keeps it.
                        if (checkBox.isChecked()) { //设置全部选项为选中
                            listener.onDeleteAll();
                            listener.onAdd(t);
                            t.setIsChecked("1");
                            // _size was captured when the row was bound, so the loop covers the
                            // list length at that time.
                            for (int i = 0; i < _size; i++) { //设置其他选项全为未选中
                                if (!mDataList.get(i).getTypeId().equals("0")) {
                                    mDataList.get(i).setIsChecked("0");
                                }
                            }
                            notifyDataSetChanged();
                        }
                    } else { //点击其他
                        if (checkBox.isChecked()) {
                            listener.onAdd(t);
                            t.setIsChecked("1");
                        } else {
                            listener.onDelete(t);
                            t.setIsChecked("0");
                        }
                        // Any change to another entry removes the "0" entry from the listener and
                        // marks it "0". onDelete is called for it even when it was not selected.
                        for (int i = 0; i < _size; i++) { //设置全部选项为未选中
                            if (mDataList.get(i).getTypeId().equals("0")) {
                                listener.onDelete(mDataList.get(i));
                                mDataList.get(i).setIsChecked("0");
                            }
                        }
                        notifyDataSetChanged();
                    }
                }
            }
        });
        return view;
    }
}
