/*
 * Shows a full-screen, semi-transparent summary when leaving a training session, built from the
 * list of finished sections passed in. The constructor totals time and calories, fills three text
 * views, and wires the OK button to dismiss the popup and then call AppManager's finishActivity.
 * Callers then call show to centre it.
 */
package elvalix.cc.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import elvalix.cc.R;
import elvalix.cc.entity.TrainDetailChapterListEntity;
import elvalix.cc.utils.AppManager;

import java.util.ArrayList;

/**
 * 训练退出 弹窗
 *
 */
public class TrainExitPopupWindow extends PopupWindow{
    private Context context;
    private TextView tv_pupup_exit_duration;
    private TextView tv_popup_exit_action;
    private TextView tv_popup_exit_xiaohao;
    private Button btn_popup_exit_ok;
    private ArrayList<TrainDetailChapterListEntity.TrainItemSectionListEntity> finishList=new ArrayList<>();
    public TrainExitPopupWindow(Context context,ArrayList<TrainDetailChapterListEntity.TrainItemSectionListEntity> finishList){
        super(context);
        this.context=context;
        this.finishList=finishList;
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_train_exit,null);
        setContentView(contentView);
        tv_pupup_exit_duration=(TextView)contentView.findViewById(R.id.tv_pupup_exit_duration);
        tv_popup_exit_action=(TextView)contentView.findViewById(R.id.tv_popup_exit_action);
        tv_popup_exit_xiaohao=(TextView)contentView.findViewById(R.id.tv_popup_exit_xiaohao);
        btn_popup_exit_ok=(Button)contentView.findViewById(R.id.btn_popup_exit_ok);

        int duration=0;
        int kll=0;
        // Each section's time counts once per repeat, calories once per section: e.g. 30 s × 2
        // plus 45 s × 1 gives 105 s. parseInt throws NumberFormatException on any non-numeric
        // field.
        for (int i=0;i<finishList.size();i++){
            int dur=Integer.parseInt(finishList.get(i).duration);
            int k=Integer.parseInt(finishList.get(i).calories);
            int times=Integer.parseInt(finishList.get(i).fllowTrain.times);
            duration += dur*times;
            kll+=k;
        }
        tv_popup_exit_xiaohao.setText(kll+"千卡");
        // The count shown is the number of finished sections.
        tv_popup_exit_action.setText(finishList.size()+"组");
        // Anything up to 60, including 0 for an empty list, shows 1 minute; above that integer
        // division truncates, so 105 shows 1 and 179 shows 2.
        if (duration<=60){
            tv_pupup_exit_duration.setText("1分");
        }else {
            // duration 以秒计，换算为分钟
            tv_pupup_exit_duration.setText(duration/60+"分");
        }
        btn_popup_exit_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                AppManager.getAppManager().finishActivity();
            }
        });

        // 设置弹出窗体的宽高
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setTouchable(true);
        // Outside touches don't close it, so the OK button is the way out; the window covers the
        // whole screen with a semi-transparent black backdrop.
        this.setOutsideTouchable(false);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable colorDrawable=new ColorDrawable(0xb0000000);
        setBackgroundDrawable(colorDrawable);

    }
    public void show(View view) {
        showAtLocation(view, Gravity.CENTER, 0, 0);
    }
}
