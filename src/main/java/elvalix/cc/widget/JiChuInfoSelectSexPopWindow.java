/*
 * Shows a popup with wheel pickers and returns the picked value as one string through the
 * SelectSexListen callback. The constructor fills the option lists, sets up the window, and then
 * inflates one of three layouts chosen by the mode argument: 0 for sex, 1 for age, 2 for height.
 * Each wheel's selection listener copies the picked entry into a string field. The OK button joins
 * those fields with a unit suffix, passes the result to the listener and dismisses. The activity
 * window is dimmed to half opacity while the popup is set up, and dismissing restores it.
 */
package elvalix.cc.widget;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.itheima.wheelpicker.WheelPicker;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;

import java.util.ArrayList;

public class JiChuInfoSelectSexPopWindow extends PopupWindow {

    private BaseActivity context;
    /**
     * Option lists are filled once by initData before any view is built; the wheels show them, and
     * the listeners look up picks in them by index.
     */
    private ArrayList<String> sex = new ArrayList<String>();
    private ArrayList<String> nums = new ArrayList<String>();
    private ArrayList<String> numH = new ArrayList<String>();
    private ArrayList<String> num = new ArrayList<String>();
    private ArrayList<String> numOld = new ArrayList<String>();
    private String selectSex = "男";
    private int witch;//0-sex
    /**
     * The current picks for the height digits (hOne, hTwo, hThree) and the age digits (Oone,
     * Otwo); the starting values are what OK reports for any wheel the user never moves.
     */
    private String hOne = "1",hTwo = "0",hThree = "0",Oone = "1",Otwo = "0";
    /**
     * initData must run before the init*View call, because each view passes these lists to its
     * wheels; a mode other than 0, 1 or 2 leaves the popup with no content view.
     */
    public JiChuInfoSelectSexPopWindow(BaseActivity context,int witch) {
        super(context);
        this.context = context;
        this.witch = witch;
        initData();
        setPopWindonPer();
        if(witch==0){
            initSexView();
        }else if(witch==1){
            initOldView();
        }else if(witch == 2){
            initHeightView();
        }
    }
    private void setPopWindonPer() {
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.FILL_PARENT);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(false);
        setAnimationStyle(R.style.PopupAnimation);
        // The host activity is dimmed at setup time; the dismiss listener below sets it back to 1
        // so the screen is not left dim after closing.
        backgroundAlpha(0.5f); //0.0-1.0
        // A transparent background, so only the inflated layout shows.
        ColorDrawable dw = new ColorDrawable(0x0000);
        this.setBackgroundDrawable(dw);
        this.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }
    /**
     * Three wheels form a three-digit centimetre value: the first offers 1 or 2, and the other two
     * offer 0 to 9.
     */
    private void initHeightView() {
        View view = LayoutInflater.from(context).inflate(R.layout.select_pop_height, null);
        WheelPicker wHeightOne = (WheelPicker) view.findViewById(R.id.w_heiht_one);
        WheelPicker wHeightThree = (WheelPicker) view.findViewById(R.id.w_heiht_three);
        WheelPicker wHeightTwo = (WheelPicker) view.findViewById(R.id.w_heiht_two);
        TextView tvOk = (TextView) view.findViewById(R.id.tv_pop_ok);
        TextView tvCancle = (TextView) view.findViewById(R.id.tv_pop_cancle);
        wHeightOne.setData(num);
        wHeightTwo.setData(numH);
        wHeightThree.setData(numH);
        setContentView(view);
        wHeightOne.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker wheelPicker, Object o, int i) {
                // If the index is outside the list, a short toast asks the user to leave and retry
                // instead of throwing, and the previous pick is kept.
                if(i<num.size()){
                    hOne = num.get(i);
                }else {
                    Toast.makeText(context,"数据错误，请退出后重试",Toast.LENGTH_SHORT).show();
                }
            }
        });
        wHeightTwo.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker wheelPicker, Object o, int i) {
                if(i<numH.size()){
                    hTwo = numH.get(i);
                }else {
                    Toast.makeText(context,"数据错误，请退出后重试",Toast.LENGTH_SHORT).show();
                }
            }
        });
        wHeightThree.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker wheelPicker, Object o, int i) {
                if(i<numH.size()){
                    hThree = numH.get(i);
                }else {
                    Toast.makeText(context,"数据错误，请退出后重试",Toast.LENGTH_SHORT).show();
                }
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listen!=null){
                    // The digits are joined as strings, not added: picks "1", "7" and "5" give
                    // "175cm", and untouched wheels give "100cm".
                    listen.selectSex(hOne+hTwo+hThree+"cm");
                }
                dismiss();
            }
        });
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
    /**
     * A single wheel over the two sex entries; selectSex starts at the first entry, so OK returns
     * a valid value even if the wheel is never scrolled.
     */
    private void initSexView() {
        View view = LayoutInflater.from(context).inflate(R.layout.select_pop_sex,null);
        WheelPicker w_sex = (WheelPicker) view.findViewById(R.id.w_sex);
        TextView tvOk = (TextView) view.findViewById(R.id.tv_pop_ok);
        TextView tvCancle = (TextView) view.findViewById(R.id.tv_pop_cancle);
        w_sex.setItemSpace(50);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listen!=null){
                    listen.selectSex(selectSex);
                }
                dismiss();
            }
        });
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        w_sex.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker wheelPicker, Object o, int i) {
                // Index i maps straight into sex: 0 gives the first entry and 1 the second.
                if(i<sex.size()){
                    selectSex = sex.get(i);
                }else {
                    Toast.makeText(context,"数据错误，请退出后重试",Toast.LENGTH_SHORT).show();
                }
            }
        });
        w_sex.setData(sex);
        setContentView(view);
    }
    /**
     * Age is the first wheel (1 to 9) as the tens digit followed by the third wheel (0 to 9) as
     * the units digit. The middle wheel has no selection listener, so its position never enters
     * the result.
     */
    private void initOldView() {
        View view = LayoutInflater.from(context).inflate(R.layout.select_pop_old, null);
        WheelPicker wOldOne = (WheelPicker) view.findViewById(R.id.w_old_one);
        WheelPicker wOldThree = (WheelPicker) view.findViewById(R.id.w_old_three);
        WheelPicker wOldTwo = (WheelPicker) view.findViewById(R.id.w_old_two);
        TextView tvOk = (TextView) view.findViewById(R.id.tv_pop_ok);
        TextView tvCancle = (TextView) view.findViewById(R.id.tv_pop_cancle);
        wOldOne.setData(numOld);
        wOldTwo.setData(nums);
        wOldThree.setData(numH);
        setContentView(view);
        wOldOne.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker wheelPicker, Object o, int i) {
                // numOld starts at "1", so index i here means the digit i+1; index 2 on this wheel
                // and 5 on the third gives "35岁".
                if(i<numOld.size()){
                    Oone = numOld.get(i);
                }else {
                    Toast.makeText(context,"数据错误，请退出后重试",Toast.LENGTH_SHORT).show();
                }
            }
        });
        wOldThree.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker wheelPicker, Object o, int i) {
                if(i<numH.size()){
                    Otwo = numH.get(i);
                }else {
                    Toast.makeText(context,"数据错误，请退出后重试",Toast.LENGTH_SHORT).show();
                }
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listen!=null){
                    // With no wheel moved, this reports "10岁" from the field defaults.
                    listen.selectSex(Oone+Otwo+"岁");
                }
                dismiss();
            }
        });
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * Changes the alpha of the whole activity window, not just the popup, by editing its layout
     * attributes and writing them back with setAttributes, which applies the change.
     */
    public void backgroundAlpha(float bgAlpha)  //设置屏幕透明度0.0-1.0
    {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().setAttributes(lp);
    }

    /**
     * Fills sex with two entries, numH with "0" to "9", num with "1" and "2", and numOld with "1"
     * to "9"; that loop starts at 1, so an age cannot begin with 0.
     */
    private void initData(){
        sex.add("男");
        sex.add("女");
        for (int i = 0; i < 10; i++) {
            numH.add(i+"");
        }
        num.add("1");
        num.add("2");
        for (int i = 1; i < 10; i++) {
            numOld.add(i+"");
        }
    }
    /**
     * One callback serves all three modes despite its name; the string is the picked sex, or the
     * number with its "cm" or "岁" suffix.
     */
    public interface SelectSexListen{
        void selectSex(String sex);
    }
    /**
     * May be null; every OK handler checks it before calling, and still dismisses either way.
     */
    private SelectSexListen listen;
    public void setSelectSexListen(SelectSexListen send){
        this.listen = send;
    }
}
