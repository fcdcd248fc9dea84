/*
 * Shows a horizontal strip of group tabs built from a list of groups and reports the selected
 * group to an observer. initView(list, observer) rebuilds the tabs, marks the first one as
 * selected and notifies the observer with position 0 at once. Clicking a tab expands its label
 * with the group title, enlarges and darkens it, fades it in and notifies the observer, while
 * every other tab is shrunk and greyed. textViewList and dataList hold the same index order and
 * are shared between setup and clicks.
 */
package elvalix.cc.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import elvalix.cc.R;
import elvalix.cc.entity.TrainPlanDataBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义分组文字切换
 */

public class TextSwitchView extends RelativeLayout {
    private LinearLayout ll_layout;
    private Context context;
    /**
     * Parallel to dataList: tab i displays group i, and the click handler relies on that pairing.
     */
    private List<TextView> textViewList = new ArrayList<>();
    private TextSwitchObsever textSwitchObsever;
    private List<TrainPlanDataBean.DataBean.GroupsBean> dataList;

    public TextSwitchView(Context context) {
        super(context);
        initView(context);
    }

    public TextSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        ll_layout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.layout_textswitchview, this, true).findViewById(R.id.ll_layout);
    }

    /**
     * Must run before any tab is clicked, since the click handler reads the dataList and observer
     * stored here; an empty list adds no tabs and never calls the observer.
     */
    public void initView(List<TrainPlanDataBean.DataBean.GroupsBean> dataList, TextSwitchObsever textSwitchObsever) {
        this.dataList = dataList;
        this.textSwitchObsever = textSwitchObsever;
        ll_layout.removeAllViews();
        textViewList.clear();
        for (int i = 0; i < dataList.size(); i++) {
            TextView textView = new TextView(context);
            // The first tab shows N1 followed by its title; the others show only N and their
            // one-based number, e.g. the third tab reads N3.
            textView.setText(i == 0 ? ("N1" + dataList.get(0).getTitle()) : ("N" + (i + 1)));
            if (i == 0) {
                textView.setTextColor(Color.parseColor("#333333"));
                textSwitchObsever.onTextSwitchCallback(0, dataList.get(0));
            }
            // setPadding takes raw pixels, so each tab gets 45 px on the left and right regardless
            // of screen density.
            textView.setPadding(45, 0, 45, 0);
            textView.setOnClickListener(onClickListener);
            ll_layout.addView(textView);
            textView.setTag(i);
            textViewList.add(textView);
        }
    }

    //点击更换name
    View.OnClickListener onClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            // Each click restyles every tab. The clicked view's tag selects one index for the full
            // 14sp dark label, and all other tabs return to the short grey 12sp label.
            for (int i =0; i<textViewList.size(); i++){
                if ((int)view.getTag() == i){
                    textViewList.get(i).setText("N"+(i+1)+dataList.get(i).getTitle());
                    textViewList.get(i).setTextSize(14);
                    textViewList.get(i).setTextColor(Color.parseColor("#333333"));
                    textSwitchObsever.onTextSwitchCallback(i, dataList.get(i));

                    // Fades the selected tab from 0.1 to full alpha over 1000 ms; setFillAfter
                    // keeps the final alpha once the animation ends.
                    Animation alphaAnimation =new AlphaAnimation(0.1f,1);
                    alphaAnimation.setDuration(1000);
                    alphaAnimation.setFillAfter(true);
                    textViewList.get(i).startAnimation(alphaAnimation);
                }else {
                    textViewList.get(i).setTextSize(12);
                    textViewList.get(i).setText("N"+(i+1));
                    textViewList.get(i).setTextColor(Color.parseColor("#999999"));
                }
            }
        }
    };

    public interface TextSwitchObsever {
        void onTextSwitchCallback(int position, TrainPlanDataBean.DataBean.GroupsBean groupsItem);
    }
}
