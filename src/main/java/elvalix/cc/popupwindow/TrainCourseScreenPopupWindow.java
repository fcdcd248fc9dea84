/*
 * Builds a right-side filter panel for training courses with three option grids (body part, level,
 * instrument), filled from the first three data groups of the bean. Each grid's adapter reports
 * check changes through one shared listener, which sorts option values into three selection lists
 * by their type string. Confirm joins each list into a comma string, hands the three strings to
 * the callback and dismisses; cancel empties the lists and unchecks every option but keeps the
 * panel open. Callers construct the window, then call show, which also dims the host activity's
 * window.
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
import elvalix.cc.adapter.TrainCourseShaiXuanAdapter;
import elvalix.cc.callback.OnAddTrainPopupCallBack;
import elvalix.cc.entity.AddTrainShaiXuanBean;
import elvalix.cc.entity.AddTrainShaiXuanData;
import elvalix.cc.entity.AddTrainShaiXuanValue;
import elvalix.cc.utils.WindowManagerUtil;
import elvalix.cc.widget.MyGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加训练课程筛选功能显示列表
 *
 */
public class TrainCourseScreenPopupWindow extends PopupWindow {
    private TextView textview_buwei, textview_nandu, textview_qixie;
    private MyGridView flow_layout_buwei, flow_layout_nandu, flow_layout_qixie;
    private TextView textview_sure, textview_cancle;
    private View view_top;
    private BaseActivity mContext;
    /**
     * Option beans behind the three grids; the same list objects go to the adapters, and cancel
     * edits these beans in place, then notifies the adapters to redraw.
     */
    private List<AddTrainShaiXuanValue> listBuWei = new ArrayList<>();
    private List<AddTrainShaiXuanValue> listBuNanDu = new ArrayList<>();
    private List<AddTrainShaiXuanValue> listQiXie = new ArrayList<>();
    /**
     * Only the listener adds to or removes from these lists; confirm reads them and cancel clears
     * them.
     */
    private List<String> listTrainPart = new ArrayList<>();//选择的筛选项
    private List<String> listTrainLevel = new ArrayList<>();
    private List<String> listInstrument = new ArrayList<>();
    private TrainCourseShaiXuanAdapter mAddTrainShaiXuanAdapterBuWei;
    private TrainCourseShaiXuanAdapter mAddTrainShaiXuanAdapterNanDu;
    private TrainCourseShaiXuanAdapter mAddTrainShaiXuanAdapterQiXie;
    private View contentView;
    private OnAddTrainPopupCallBack callback;
    /**
     * Start empty and are overwritten on every confirm.
     */
    private String trainPart = "", trainLevel = "", trainInstrument = "";//确认时回传的筛选结果


    public TrainCourseScreenPopupWindow(BaseActivity mContext, AddTrainShaiXuanBean bean, OnAddTrainPopupCallBack callback) {
        this.mContext = mContext;
        this.callback = callback;
        contentView = LayoutInflater.from(mContext).inflate(
                R.layout.pop_add_train_act, null);
        setContentView(contentView);

        // Panel width is 80% of the screen width, truncated to int, e.g. 1080 px gives 864; height
        // fills the parent.
        setWidth((int) (WindowManagerUtil.getintence(mContext)
                .getScreenWidth() * 0.8));
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        // A background is set so the outside-touchable popup can be dismissed by touches outside
        // it.
        setBackgroundDrawable(new BitmapDrawable());
        setAnimationStyle(R.style.CourseStyle);
        // Views must be looked up before initData, which writes labels and adapters into them.
        initView(contentView);
        initData(bean);


    }

    private void initView(View contentView) {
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

    private void initData(AddTrainShaiXuanBean addTrainShaiXuanBean) {
        // Expects at least three groups in fixed order: index 0 body part, 1 level, 2 instrument;
        // fewer makes get throw IndexOutOfBoundsException.
        AddTrainShaiXuanData addTrainShaiXuanDataBuwei = addTrainShaiXuanBean.getData().get(0);
        textview_buwei.setText(addTrainShaiXuanDataBuwei.getName());
        listBuWei.addAll(addTrainShaiXuanDataBuwei.getValue());
        AddTrainShaiXuanData addTrainShaiXuanDataNandu = addTrainShaiXuanBean.getData().get(1);
        textview_nandu.setText(addTrainShaiXuanDataNandu.getName());
        listBuNanDu.addAll(addTrainShaiXuanDataNandu.getValue());
        AddTrainShaiXuanData addTrainShaiXuanDataQiXie = addTrainShaiXuanBean.getData().get(2);
        textview_qixie.setText(addTrainShaiXuanDataQiXie.getName());
        listQiXie.addAll(addTrainShaiXuanDataQiXie.getValue());
        // All three adapters share one listener; it is a field initialised before the constructor
        // body runs, so it is non-null here.
        mAddTrainShaiXuanAdapterBuWei = new TrainCourseShaiXuanAdapter(mContext, listBuWei, listener);
        flow_layout_buwei.setAdapter(mAddTrainShaiXuanAdapterBuWei);
        mAddTrainShaiXuanAdapterNanDu = new TrainCourseShaiXuanAdapter(mContext, listBuNanDu, listener);
        flow_layout_nandu.setAdapter(mAddTrainShaiXuanAdapterNanDu);
        mAddTrainShaiXuanAdapterQiXie = new TrainCourseShaiXuanAdapter(mContext, listQiXie, listener);
        flow_layout_qixie.setAdapter(mAddTrainShaiXuanAdapterQiXie);
        //确认按钮
        textview_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rebuilds each result from its list, e.g. ["a","b"] becomes "a,b"; an empty list
                // resets the field to "" so an earlier confirm's value is not sent again.
                if (listTrainPart.size() > 0) {
                    trainPart = listToString(listTrainPart);
                }
                if (listTrainLevel.size() > 0) {
                    trainLevel = listToString(listTrainLevel);
                }
                if (listInstrument.size() > 0) {
                    trainInstrument = listToString(listInstrument);
                }
                if (listTrainPart.size() == 0) {
                    trainPart = "";
                }
                if (listTrainLevel.size() == 0) {
                    trainLevel = "";
                }
                if (listInstrument.size() == 0) {
                    trainInstrument = "";
                }
                // The callback gets the three strings before the panel closes.
                callback.onSelectOk(trainPart, trainLevel, trainInstrument);
                dismiss();
            }
        });
        //取消按钮
        textview_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel only clears the selection: it unchecks every option and redraws the
                // grids, but neither calls the callback nor dismisses.
                listTrainPart.clear();
                listTrainLevel.clear();
                listInstrument.clear();
                for (int i = 0; i < listBuWei.size(); i++) {
                    final AddTrainShaiXuanValue bean = listBuWei.get(i);
                    bean.setIsChecked("0");
                }
                for (int j = 0; j < listBuNanDu.size(); j++) {
                    final AddTrainShaiXuanValue bean2 = listBuNanDu.get(j);
                    bean2.setIsChecked("0");
                }
                for (int z = 0; z < listQiXie.size(); z++) {
                    final AddTrainShaiXuanValue bean3 = listQiXie.get(z);
                    bean3.setIsChecked("0");
                }
                mAddTrainShaiXuanAdapterBuWei.notifyDataSetChanged();
                mAddTrainShaiXuanAdapterNanDu.notifyDataSetChanged();
                mAddTrainShaiXuanAdapterQiXie.notifyDataSetChanged();
            }
        });
    }

    public void show(View view) {
        // Anchored to the right edge of the window holding view; the activity behind is then set
        // to 90% opacity.
        showAtLocation(view, Gravity.RIGHT, 0, 0);
        backgroundAlpha(0.9f);
        //设置半透明区域点击消失
        view_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TrainCourseScreenPopupWindow.this.isShowing()) {
                    TrainCourseScreenPopupWindow.this.dismiss();
                }
            }
        });
    }

    /**
     * 设置背景的透明度
     *
     * @param bgAlpha 窗口透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the host activity window's alpha, not the popup's own.
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        mContext.getWindow().setAttributes(lp);
    }

    /**
     * Routes check changes by the option's type: train_bodypart, train_level and train_instrument
     * each map to one list; any other type is ignored.
     */
    OnItemCheckChangeListener listener = new OnItemCheckChangeListener() {

        @Override
        public void onAdd(AddTrainShaiXuanValue bean) {
            if (bean.getType().equals("train_bodypart")) {
                listTrainPart.add(bean.getValue());
            } else if (bean.getType().equals("train_level")) {
                listTrainLevel.add(bean.getValue());
            } else if (bean.getType().equals("train_instrument")) {
                listInstrument.add(bean.getValue());
            }
        }

        @Override
        public void onDelete(AddTrainShaiXuanValue bean) {
            if (bean.getType().equals("train_bodypart")) {
                // List.remove(Object) drops only the first equal value, so a value added twice
                // needs two deletes.
                listTrainPart.remove(bean.getValue());
            } else if (bean.getType().equals("train_level")) {
                listTrainLevel.remove(bean.getValue());
            } else if (bean.getType().equals("train_instrument")) {
                listInstrument.remove(bean.getValue());
            }

        }
    };

    /**
     * Called by the adapters when an option is checked (onAdd) or unchecked (onDelete).
     */
    public interface OnItemCheckChangeListener {
        /**
         * 选中某一个
         */
        public void onAdd(AddTrainShaiXuanValue bean);

        /**
         * 取消某一个
         */
        public void onDelete(AddTrainShaiXuanValue bean);

    }

    /**
     * 将list中的数据以逗号分隔返回
     */
    public String listToString(List<String> stringList) {
        // Null in gives null out; an empty list gives "". The flag puts a comma before every
        // element except the first, e.g. [x, y, z] gives "x,y,z".
        if (stringList == null) {
            return null;
        }
        StringBuilder result = new StringBuilder();
        boolean flag = false;
        for (String string : stringList) {
            if (flag) {
                result.append(",");// 分隔符
            } else {
                flag = true;
            }
            result.append(string);
        }
        return result.toString();
    }

}
