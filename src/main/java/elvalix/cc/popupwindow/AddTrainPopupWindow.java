/*
 * Shows a right-aligned filter popup, 80% of the screen wide, with three groups of selectable
 * values taken in order from the first three entries of the bean's data. Each group fills its own
 * grid through an adapter, and all three adapters share one listener. That listener adds or
 * removes a value in one of three selection lists, chosen by the value's type string rather than
 * by the grid it came from. Confirm joins each list with commas, hands the three strings to the
 * callback and dismisses; cancel clears the lists and unchecks every value but leaves the popup
 * open. show dims the host window, and any dismiss restores it and resets the trigger view's
 * background.
 */
package elvalix.cc.popupwindow;

import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.adapter.AddTrainShaiXuanAdapter;
import elvalix.cc.callback.OnAddTrainPopupCallBack;
import elvalix.cc.entity.AddTrainShaiXuanBean;
import elvalix.cc.entity.AddTrainShaiXuanData;
import elvalix.cc.entity.AddTrainShaiXuanValue;
import elvalix.cc.utils.WindowManagerUtil;
import elvalix.cc.widget.MyGridView;

import java.util.ArrayList;
import java.util.List;

public class AddTrainPopupWindow extends PopupWindow
{

    /**
     * Receives the three joined selections when confirm is tapped.
     */
    private OnAddTrainPopupCallBack callback;
    private TextView textview_buwei;
    private TextView textview_nandu;
    private TextView textview_qixie;
    private MyGridView flow_layout_buwei;
    private MyGridView flow_layout_nandu;
    private MyGridView flow_layout_qixie;
    private TextView textview_sure;
    private TextView textview_cancle;
    private View view_top;
    private View contentView;
    private BaseActivity mContext;
    /**
     * Trigger view passed in by the caller; its background is set back to ic_close_pop on every
     * dismiss.
     */
    private final TextView sxTV;
    /**
     * Values shown in the three grids. The adapters get these same lists, so cancel can uncheck
     * items in place and then just notify.
     */
    private List<AddTrainShaiXuanValue> listBuWei = new ArrayList<>();
    private List<AddTrainShaiXuanValue> listBuNanDu = new ArrayList<>();
    private List<AddTrainShaiXuanValue> listQiXie = new ArrayList<>();
    private AddTrainShaiXuanAdapter mAddTrainShaiXuanAdapterBuWei;
    private AddTrainShaiXuanAdapter mAddTrainShaiXuanAdapterNanDu;
    private AddTrainShaiXuanAdapter mAddTrainShaiXuanAdapterQiXie;
    /**
     * Selected values grouped by type and filled by listener, in the order they were checked;
     * duplicates are kept.
     */
    private List<String> listTrainPart = new ArrayList<>();
    private List<String> listTrainLevel = new ArrayList<>();
    private List<String> listInstrument = new ArrayList<>();
    /**
     * Last joined selections. Each confirm overwrites all three, so no stale value survives after
     * a group is emptied.
     */
    private String trainPart = "";
    private String trainLevel = "";
    private String trainInstrument = "";

    public AddTrainPopupWindow(final BaseActivity mContext, AddTrainShaiXuanBean bean, OnAddTrainPopupCallBack callback, TextView sxTV)
    {
        this.mContext = mContext;
        this.callback = callback;
        this.sxTV = sxTV;

        contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_add_train_act, null);

        setContentView(contentView);
        // A 1080 px wide screen gives 864 px; the cast truncates any fraction.
        setWidth((int) (WindowManagerUtil.getintence(mContext).getScreenWidth() * 0.8));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setTouchable(true);
        // The non-null background together with outside-touchable lets a tap outside the popup
        // dismiss it, which runs the dismiss listener below.
        setOutsideTouchable(true);

        setBackgroundDrawable(new BitmapDrawable());

        setAnimationStyle(R.style.CourseStyle);
        setOnDismissListener(new OnDismissListener()
        {

            @Override
            public void onDismiss()
            {
                // Runs on every dismiss path (confirm, outside tap, view_top), so the trigger's
                // background and the host window's alpha of 1 are always restored.
                AddTrainPopupWindow.this.sxTV.setBackground(mContext.getResources().getDrawable(R.drawable.ic_close_pop));
                AddTrainPopupWindow.this.backgroundAlpha(1f);

            }
        });
        // initView must run before initData, which sets text and adapters on the views found
        // there.
        initView(contentView);
        initData(bean);
    }

    private void initView(View contentView)
    {

        textview_buwei = (TextView) contentView.findViewById(R.id.textview_buwei);
        textview_nandu = (TextView) contentView.findViewById(R.id.textview_nandu);
        textview_qixie = (TextView) contentView.findViewById(R.id.textview_qixie);
        flow_layout_buwei = (MyGridView) contentView.findViewById(R.id.flow_layout_buwei);
        flow_layout_nandu = (MyGridView) contentView.findViewById(R.id.flow_layout_nandu);
        flow_layout_qixie = (MyGridView) contentView.findViewById(R.id.flow_layout_qixie);
        textview_sure = (TextView) contentView.findViewById(R.id.textview_sure);
        textview_cancle = (TextView) contentView.findViewById(R.id.textview_cancle);
        view_top = contentView.findViewById(R.id.view_top);

    }

    /**
     * Needs at least three data entries, because get(0), get(1) and get(2) throw
     * IndexOutOfBoundsException otherwise. Each entry's name labels its group, and its values are
     * copied into that group's list.
     */
    private void initData(AddTrainShaiXuanBean addTrainShaiXuanBean)
    {
        AddTrainShaiXuanData addTrainShaiXuanDataBuwei = addTrainShaiXuanBean.getData().get(0);
        textview_buwei.setText(addTrainShaiXuanDataBuwei.getName());
        listBuWei.addAll(addTrainShaiXuanDataBuwei.getValue());
        AddTrainShaiXuanData addTrainShaiXuanDataNandu = addTrainShaiXuanBean.getData().get(1);
        textview_nandu.setText(addTrainShaiXuanDataNandu.getName());
        listBuNanDu.addAll(addTrainShaiXuanDataNandu.getValue());
        AddTrainShaiXuanData addTrainShaiXuanDataQiXie = addTrainShaiXuanBean.getData().get(2);
        textview_qixie.setText(addTrainShaiXuanDataQiXie.getName());
        listQiXie.addAll(addTrainShaiXuanDataQiXie.getValue());

        // All three adapters receive the same listener, so a selection in any grid lands in
        // whichever list its type names.
        mAddTrainShaiXuanAdapterBuWei = new AddTrainShaiXuanAdapter(mContext, listBuWei,listener);

        flow_layout_buwei.setAdapter(mAddTrainShaiXuanAdapterBuWei);
        mAddTrainShaiXuanAdapterNanDu = new AddTrainShaiXuanAdapter(mContext, listBuNanDu,listener);
        flow_layout_nandu.setAdapter(mAddTrainShaiXuanAdapterNanDu);
        mAddTrainShaiXuanAdapterQiXie = new AddTrainShaiXuanAdapter(mContext, listQiXie,listener);
        flow_layout_qixie.setAdapter(mAddTrainShaiXuanAdapterQiXie);


        textview_sure.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {

                // An empty list gives "" and a non-empty one gives its comma join, so ["a", "b"]
                // becomes "a,b".
                if (listTrainPart.size() > 0)
                {
                    trainPart = listToString(listTrainPart);
                }
                if (listTrainLevel.size() > 0)
                {
                    trainLevel = listToString(listTrainLevel);
                }
                if (listInstrument.size() > 0)
                {
                    trainInstrument = listToString(listInstrument);
                }
                if (listTrainPart.size() == 0)
                {
                    trainPart = "";
                }
                if (listTrainLevel.size() == 0)
                {
                    trainLevel = "";
                }
                if (listInstrument.size() == 0)
                {
                    trainInstrument = "";
                }
                callback.onSelectOk(trainPart, trainLevel, trainInstrument);

                // Dismisses after the callback; the selection lists are not cleared here and carry
                // over to the next confirm on this instance.
                dismiss();
            }
        });

        textview_cancle.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Clears the selection lists, marks every value "0" in all three groups and
                // refreshes the grids; the popup stays open and the callback is not called.
                listTrainPart.clear();
                listTrainLevel.clear();
                listInstrument.clear();
                for (int i = 0; i < listBuWei.size(); i++)
                {
                    listBuWei.get(i).setIsChecked("0");
                }
                for (int i = 0; i < listBuNanDu.size(); i++)
                {
                    listBuNanDu.get(i).setIsChecked("0");
                }
                for (int i = 0; i < listQiXie.size(); i++)
                {
                    listQiXie.get(i).setIsChecked("0");
                }
                mAddTrainShaiXuanAdapterBuWei.notifyDataSetChanged();
                mAddTrainShaiXuanAdapterNanDu.notifyDataSetChanged();
                mAddTrainShaiXuanAdapterQiXie.notifyDataSetChanged();
            }
        });


    }

    public void show(View view)
    {
        // Anchored to the right edge of the window holding the given view, with no offset; the
        // host window then stays at 0.9 alpha until dismiss.
        showAtLocation(view, Gravity.RIGHT, 0, 0);
        backgroundAlpha(0.9f);
        // view_top is a tap target that closes the popup; its listener is replaced on each call to
        // show.
        view_top.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (isShowing())
                {
                    dismiss();
                }
            }
        });
    }

    //设置添加屏幕的背景透明度
    public void backgroundAlpha(float bgAlpha)
    {
        // Changes the alpha of the host activity's whole window, not of the popup; a value of 1
        // makes it fully opaque again.
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        mContext.getWindow().setAttributes(lp);
    }

    /**
     * Joins with "," and leaves no trailing separator, because the flag skips the comma before the
     * first item. Null gives null, and an empty list gives "".
     */
    public String listToString(List<String> stringList)
    {
        if (stringList == null)
        {
            return null;
        }
        StringBuilder result = new StringBuilder();
        boolean flag = false;
        for (String string : stringList)
        {
            if (flag)
            {
                result.append(",");
            } else
            {
                flag = true;
            }
            result.append(string);
        }
        return result.toString();
    }

    OnItemCheckChangeListener listener = new OnItemCheckChangeListener()
    {
        @Override
        public void onAdd(AddTrainShaiXuanValue bean)
        {
            // Routes by the value's type: "train_bodypart", "train_level" and "train_instrument"
            // each go to their own list, and any other type is ignored.
            if (bean.getType().equals("train_bodypart"))
            {
                listTrainPart.add(bean.getValue());
            }
            else if( bean.getType().equals("train_level"))
            {
                listTrainLevel.add(bean.getValue());
            }
            else if( bean.getType().equals("train_instrument"))
            {
                listInstrument.add(bean.getValue());
            }
        }

        @Override
        public void onDelete(AddTrainShaiXuanValue bean)
        {
            // List.remove(Object) drops only the first equal string, so a value added twice needs
            // two deletes before it leaves the join.
            if (bean.getType().equals("train_bodypart"))
            {
                listTrainPart.remove(bean.getValue());
            }
            else if( bean.getType().equals("train_level"))
            {
                listTrainLevel.remove(bean.getValue());
            }
            else if( bean.getType().equals("train_instrument"))
            {
                listInstrument.remove(bean.getValue());
            }
        }
    };

    /**
     * Passed to each adapter; in this class onAdd records a value in the list for its type and
     * onDelete removes it.
     */
    public interface OnItemCheckChangeListener
    {
        void onAdd (AddTrainShaiXuanValue bean);

        void onDelete(AddTrainShaiXuanValue bean);
    }
}
