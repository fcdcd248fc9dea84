/*
 * An alarm editor view with an on/off box, hour and minute pickers and seven weekday boxes. It
 * mirrors each change in a time label and a repeat-days label, and passes it to an optional
 * OnDataChange listener. The constructor inflates the layout into itself, binds the fields, fills
 * the pickers and then attaches listeners, in that order because each step uses fields the
 * previous one set. Weekday box changes write weekStates and call refreshText, which turns the
 * states into a bit mask for the listener and a text summary. HOUR and MIN hold the current time
 * as strings and are shared by the picker callbacks, setTime and the getters.
 */
package elvalix.cc.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import elvalix.cc.R;

import java.util.ArrayList;
import java.util.List;

public class MyAlarmView extends RelativeLayout{
    @BindView(R.id.tv_one_alarmtime)
    TextView tv_one_alarmtime;
    @BindView(R.id.tv_one_alarmdate)
    TextView tv_one_alarmdate;
    @BindView(R.id.cb_one_seleter)
    CheckBox cb_one_seleter;
    @BindView(R.id.iv_one_open)
    ImageView iv_one_open;
    @BindView(R.id.rl1)
    RelativeLayout rl1;
    @BindView(R.id.pc_one_hour)
    PickerView pc_one_hour;
    @BindView(R.id.pc_one_min)
    PickerView pc_one_min;
    @BindView(R.id.ll_one_dateseleter)
    LinearLayout ll_one_dateseleter;
    @BindView(R.id.cb_one_seven)
    CheckBox cb_one_seven;
    @BindView(R.id.cb_one_one)
    CheckBox cb_one_one;
    @BindView(R.id.cb_one_two)
    CheckBox cb_one_two;
    @BindView(R.id.cb_one_there)
    CheckBox cb_one_there;
    @BindView(R.id.cb_one_four)
    CheckBox cb_one_four;
    @BindView(R.id.cb_one_five)
    CheckBox cb_one_five;
    @BindView(R.id.cb_one_six)
    CheckBox cb_one_six;
    @BindView(R.id.ll_bt_date)
    LinearLayout ll_bt_date;
    @BindView(R.id.iv_one_retract)
    ImageView iv_one_retract;
    @BindView(R.id.rl_one_seletertime)
    RelativeLayout rl_one_seletertime;

    private Context context;
    private List<String> hour = new ArrayList<>();
    private List<String> minute = new ArrayList<>();
    /**
     * Indexes 0 to 6 of weekList, bleWeekList and weekStates all refer to the same day. Index 0
     * belongs to cb_one_seven and index 1 to cb_one_one, following the cases in
     * onCheckedChangeListener.
     */
    private String[] weekList = {"周日","周一","周二","周三","周四","周五","周六"};
    /**
     * Each day has one bit, so any set of days fits in the low seven bits of an int, from 0 to
     * 0x7F.
     */
    private Integer[] bleWeekList = {0x01,0x02,0x04,0x08,0x10,0x20,0x40};
    private Boolean[] weekStates = {false,false,false,false,false,false,false};
    private boolean isOpen = false;
    /**
     * These start as two-digit strings, like the picker entries, but setTime can store a single
     * digit here.
     */
    private String HOUR = "00";
    private String MIN = "00";
    private OnDataChange onDataChange;
    public MyAlarmView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Inflating with this as root adds the layout's views as children of this view and returns
        // this, so the bind on the next line finds them.
        View view = View.inflate(context, R.layout.view_my_alarm,this);
        ButterKnife.bind(view);

        // Fills the hour picker with 24 entries, "00" to "23", and the minute picker with 60
        // entries, "00" to "59".
        setTimeData(24,hour,pc_one_hour);
        setTimeData(60,minute,pc_one_min);

        setListener();
    }
    private void setListener(){

        cb_one_seleter.setOnCheckedChangeListener(onCheckedChangeListener);
        cb_one_seven.setOnCheckedChangeListener(onCheckedChangeListener);
        cb_one_one.setOnCheckedChangeListener(onCheckedChangeListener);
        cb_one_two.setOnCheckedChangeListener(onCheckedChangeListener);
        cb_one_there.setOnCheckedChangeListener(onCheckedChangeListener);
        cb_one_four.setOnCheckedChangeListener(onCheckedChangeListener);
        cb_one_five.setOnCheckedChangeListener(onCheckedChangeListener);
        cb_one_six.setOnCheckedChangeListener(onCheckedChangeListener);

        iv_one_open.setOnClickListener(onClickListener);
        iv_one_retract.setOnClickListener(onClickListener);

        pc_one_hour.setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                // text is one of the zero-padded picker entries. For example, "07" is passed as 7
                // to the listener, while HOUR keeps "07" for the label.
                if(onDataChange!=null){
                    onDataChange.onHourChange(Integer.parseInt(text));
                }

                HOUR = text;
                tv_one_alarmtime.setText(HOUR + ":" + MIN);
            }
        });
        pc_one_min.setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                if(onDataChange!=null){
                    onDataChange.onMinChange(Integer.parseInt(text));
                }
                MIN = text;
                tv_one_alarmtime.setText(HOUR + ":" + MIN);
            }
        });
    }
    CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Boxes are told apart by view id. Each weekday case stores its state at the shared
            // index and then rebuilds the mask and the label. The on/off box is handed to setOpen.
            switch (buttonView.getId()){
                case R.id.cb_one_seleter:
                    // setOpen calls setChecked with the state the box already has, so this does
                    // not loop.
                    setOpen(isChecked);
                    break;
                case R.id.cb_one_seven:
                    weekStates[0] = isChecked;
                    refreshText();
                    break;
                case R.id.cb_one_one:
                    weekStates[1] = isChecked;
                    refreshText();
                    break;
                case R.id.cb_one_two:
                    weekStates[2] = isChecked;
                    refreshText();
                    break;
                case R.id.cb_one_there:
                    weekStates[3] = isChecked;
                    refreshText();
                    break;
                case R.id.cb_one_four:
                    weekStates[4] = isChecked;
                    refreshText();
                    break;
                case R.id.cb_one_five:
                    weekStates[5] = isChecked;
                    refreshText();
                    break;
                case R.id.cb_one_six:
                    weekStates[6] = isChecked;
                    refreshText();
                    break;
            }
        }
    };
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.iv_one_open:
                    // Expanding shows the picker panel and hides the open icon, and retracting
                    // does the reverse, so only one of the two is shown after a click.
                    rl_one_seletertime.setVisibility(VISIBLE);
                    iv_one_open.setVisibility(GONE);
                    break;
                case R.id.iv_one_retract:
                    rl_one_seletertime.setVisibility(GONE);
                    iv_one_open.setVisibility(VISIBLE);
                    break;
            }
        }
    };

    private void refreshText(){
        if(onDataChange!=null){
            // The mask is built only when a listener exists. For example, with indexes 1 and 3
            // checked, 0x02 | 0x08 gives 0x0A, which is 10.
            int returnWeeks = 0;
            for (int i =0; i < weekStates.length;i++){
                if(weekStates[i]){
                    returnWeeks =returnWeeks|bleWeekList[i];
                }
            }
            // The listener is told before the label changes.
            onDataChange.onWeekChange(returnWeeks);
        }
        // Three patterns are tested in order: all seven days; only indexes 1 to 5; only indexes 0
        // and 6. Any other combination falls through to a list of the checked day labels.
        if(weekStates[0]&&weekStates[1]&&weekStates[2]&&weekStates[3]&&weekStates[4]&&weekStates[5]&&weekStates[6]){
            tv_one_alarmdate.setText("每天");
        }else if(!weekStates[0]&&weekStates[1]&&weekStates[2]&&weekStates[3]&&weekStates[4]&&weekStates[5]&&!weekStates[6]){
            tv_one_alarmdate.setText("工作日");
        }else if(weekStates[0]&&!weekStates[1]&&!weekStates[2]&&!weekStates[3]&&!weekStates[4]&&!weekStates[5]&&weekStates[6]){
            tv_one_alarmdate.setText("双休日");
        }else {
            // Each checked label is followed by two spaces, so the text ends with padding. With no
            // day checked, the label becomes empty.
            String dates = "";
            for (int i = 0; i < weekStates.length ; i++){
                if(weekStates[i])
                    dates = dates + weekList[i] + "  ";
            }
            tv_one_alarmdate.setText(dates);
        }
    }
    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        if(onDataChange!=null){
            onDataChange.onSwatchChange(open);
        }

        isOpen = open;
        // setChecked fires the check listener only when the state changes. When it does, the
        // listener calls setOpen again with the same value, which repeats onSwatchChange and then
        // stops because the box already matches.
        cb_one_seleter.setChecked(open);

    }

    /**
     * Works through the boxes, so each box that changes updates weekStates and calls refreshText.
     * Boxes already in the given state leave their entry and the label as they are. A null element
     * throws when it is unboxed for setChecked.
     */
    public void setWeek(Boolean[]w){
        if(w.length!=7)
            throw new RuntimeException("setWeek:param error");
        cb_one_seven.setChecked(w[0]);
        cb_one_one.setChecked(w[1]);
        cb_one_two.setChecked(w[2]);
        cb_one_there.setChecked(w[3]);
        cb_one_four.setChecked(w[4]);
        cb_one_five.setChecked(w[5]);
        cb_one_six.setChecked(w[6]);
    }

    /**
     * Returns the field itself, so a caller who writes to it changes what refreshText reads
     * without updating the boxes.
     */
    public Boolean[] getWeek(){
        return weekStates;
    }

    public void setTime(int hour,int min){
        // The values are stored without zero padding and without a range check. For example,
        // setTime(7, 5) shows "7:5".
        HOUR = hour+"";
        MIN = min+"";
        tv_one_alarmtime.setText(HOUR + ":" + MIN);
        pc_one_hour.setSelected(hour);
        pc_one_min.setSelected(min);
    }
    public int getHour(){
        // Both "07" and "7" parse to 7.
        return Integer.parseInt(HOUR);
    }
    public int getMin(){
        return Integer.parseInt(MIN);
    }

    /**
     * Appends to data; numbers below 10 get a leading zero, so num 24 yields "00" through "23".
     */
    private void setTimeData(int num,List<String> data,PickerView pickerView){
        for(int i = 0 ; i < num ; i++){
            data.add( i < 10 ? "0"+i : ""+i);
        }
        pickerView.setData(data);
        pickerView.setSelected(7);
    }

    /**
     * May be null; every place that calls the listener checks it first.
     */
    public void setOnDataChangeListener(OnDataChange onDataChange) {
        this.onDataChange = onDataChange;
    }

    /**
     * weeks is the bit mask built in refreshText, and sw is the new on/off state.
     */
    public interface OnDataChange{
        void onHourChange(int hour);
        void onMinChange(int minute);
        void onWeekChange(int weeks);
        void onSwatchChange(boolean sw);
    }
}
