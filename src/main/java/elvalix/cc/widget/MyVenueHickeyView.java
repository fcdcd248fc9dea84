/*
 * Shows one piece of fitness equipment as a label and an icon, built from two styled attributes
 * that the constructor reads. Attribute index 0 picks the layout: true inflates view_venue_hivkey
 * and fills it through selectStyle(code), and false inflates view_venue_consume and leaves its
 * label and image as the layout defines them. Attribute index 1 is the equipment code, which is
 * stored in code and returned by getCode. A click handler field opens a detail screen, keyed by
 * the label or by the code depending on which root view was tapped.
 */
package elvalix.cc.widget;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import elvalix.cc.R;
import elvalix.cc.offline.activity.equipment.ActionShowActivity;
import elvalix.cc.offline.activity.equipment.HickeyConsumeDetailActivity;

/**
 * 该view 为场馆大项器材使用 (数字)
 * 和新的各个部位器材使用详情（动画）
 */

public class MyVenueHickeyView extends RelativeLayout {

    /**
     * Root of the horizontal layout; it stays null when the vertical layout was inflated.
     */
    private RelativeLayout rl_view;
    /**
     * Root of the vertical layout; it stays null in the horizontal case.
     */
    private LinearLayout ll_view;
    private Context context;
    private TextView tv_venue_hickey;
    private ImageView iv_venue_hickey;
    /**
     * Equipment code taken from attribute index 1, or -1 when the attribute is absent; only
     * initView assigns it.
     */
    private int code;

    /**
     * Only the two-argument constructor is declared, so the view cannot be built from a Context
     * alone.
     */
    public MyVenueHickeyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        this.context = context;
        // Indexes 0 and 1 below are positions in the MyVenueHickeyView styleable array, so they
        // follow the order of its attributes.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MyVenueHickeyView);
        boolean is_vertical = array.getBoolean(0, false);
        code = array.getInteger(1, -1);
        // Both branches attach the inflated layout to this view and look up the same label and
        // image ids.
        if (is_vertical) {
            View view = LayoutInflater.from(context).inflate(R.layout.view_venue_hivkey, MyVenueHickeyView.this, true);
            ll_view = (LinearLayout) view.findViewById(R.id.ll_view);
            tv_venue_hickey = (TextView) view.findViewById(R.id.tv_venue_hickey);
            iv_venue_hickey = (ImageView) view.findViewById(R.id.iv_venue_hickey);
            // Only this branch styles the view; in the horizontal branch the label and image keep
            // the layout's own content until a caller invokes selectStyle.
            selectStyle(code);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.view_venue_consume, MyVenueHickeyView.this, true);
            rl_view = (RelativeLayout) view.findViewById(R.id.rl_view);
            tv_venue_hickey = (TextView) view.findViewById(R.id.tv_venue_hickey);
            iv_venue_hickey = (ImageView) view.findViewById(R.id.iv_venue_hickey);
        }
    }

    /**
     * Maps an equipment code to a label and a drawable and writes both into the current views. The
     * parameter shadows the code field, so a call with another value changes what is shown but not
     * getCode or the code sent by the click handler.
     */
    public void  selectStyle(int code) {

        switch (code) {
            case 1:
                // Some codes share a drawable: 1 and 2 use the same image, as do 10 and 11 and
                // also 13 and 14.
                tv_venue_hickey.setText("跑步机");
                iv_venue_hickey.setImageResource(R.drawable.paobuji);

                break;
            case 2:
                tv_venue_hickey.setText("步行");
                iv_venue_hickey.setImageResource(R.drawable.paobuji);

                break;
            case 3:
                tv_venue_hickey.setText("有氧舞蹈");
                // Resource 0 removes any image, so codes without a picture show only the label.
                iv_venue_hickey.setImageResource(0);
                break;
            case 4:
                tv_venue_hickey.setText("动感单车");
                iv_venue_hickey.setImageResource(R.drawable.donggandanche);

                break;
            case 5:
                tv_venue_hickey.setText("杠铃操");
                iv_venue_hickey.setImageResource(0);

                break;
            case 6:
                tv_venue_hickey.setText("搏击操");
                iv_venue_hickey.setImageResource(0);

                break;

            case 7:
                tv_venue_hickey.setText("椭圆机");
                iv_venue_hickey.setImageResource(R.drawable.tuoyuanji);

                break;
            case 8:
                tv_venue_hickey.setText("坐式划艇");
                iv_venue_hickey.setImageResource(R.drawable.zuozihuachuan);

                break;
            case 9:
                tv_venue_hickey.setText("肩膀后展");
                iv_venue_hickey.setImageResource(R.drawable.zuozifanxingfeiniao);

                break;
            case 10:
                tv_venue_hickey.setText("高拉背肌");
                iv_venue_hickey.setImageResource(R.drawable.gaolaxiaaya);

                break;
            case 11:
                tv_venue_hickey.setText("坐式背肌");
                iv_venue_hickey.setImageResource(R.drawable.gaolaxiaaya);
                break;
            case 12:
                tv_venue_hickey.setText("坐姿飞鸟");
                iv_venue_hickey.setImageResource(R.drawable.zuozicepingju);
                break;
            case 13:
                tv_venue_hickey.setText("坐式提膝");
                iv_venue_hickey.setImageResource(R.drawable.zuozituiqushen);
                break;
            case 14:
                tv_venue_hickey.setText("坐式伸腿");
                iv_venue_hickey.setImageResource(R.drawable.zuozituiqushen);
                break;
            case 15:
                tv_venue_hickey.setText("坐式屈腿");
                iv_venue_hickey.setImageResource(R.drawable.zuoshiqutui);

                break;
            case 16:
                tv_venue_hickey.setText("大腿外展");
                iv_venue_hickey.setImageResource(R.drawable.zuoshidatuiwaizhan);
                break;
            case 17:
                tv_venue_hickey.setText("大腿内收");
                iv_venue_hickey.setImageResource(R.drawable.zuoshidatuineishou);
                break;
            case 18:
                tv_venue_hickey.setText("肩膀推举");
                iv_venue_hickey.setImageResource(R.drawable.zuoshituibei);
                break;
            case 19:
                tv_venue_hickey.setText("坐式推胸");
                iv_venue_hickey.setImageResource(R.drawable.zuoshipingtui);
                break;
            case 20:
                tv_venue_hickey.setText("蝴蝶扩胸");
                iv_venue_hickey.setImageResource(R.drawable.zuozifeiniao);
                break;
            case 21:
                tv_venue_hickey.setText("卧式屈腿");
                iv_venue_hickey.setImageResource(R.drawable.fuwotuiwanju);
                break;

            case 22:
                tv_venue_hickey.setText("二头双向");
                iv_venue_hickey.setImageResource(R.drawable.zuozituojiwanbi);
                break;
            case 23:
                tv_venue_hickey.setText("三头双向");
                iv_venue_hickey.setImageResource(R.drawable.zuozisantouxiaya);
                break;
            case 24:
                tv_venue_hickey.setText("立式伸腿");
                iv_venue_hickey.setImageResource(R.drawable.lishishentui);
                break;

            case 25:
                tv_venue_hickey.setText("坐式蹬腿");
                iv_venue_hickey.setImageResource(R.drawable.zuoshidengtui);
                break;

            case 26:
                tv_venue_hickey.setText("立式摆腿");
                iv_venue_hickey.setImageResource(R.drawable.lishibaitui);
                break;

            case 27:
                tv_venue_hickey.setText("游泳");
                iv_venue_hickey.setImageResource(R.drawable.youyong);

                break;
            case 28:
                tv_venue_hickey.setText("健身操");
                iv_venue_hickey.setImageResource(R.drawable.jianshencao);

                break;
            case 29:
                tv_venue_hickey.setText("跳绳");
                iv_venue_hickey.setImageResource(0);

                break;
            case 30:
                tv_venue_hickey.setText("龙门架");
                iv_venue_hickey.setImageResource(0);

                break;

            case 31:
                tv_venue_hickey.setText("助力引体向上");
                iv_venue_hickey.setImageResource(0);

                break;

            case 32:
                tv_venue_hickey.setText("上肢屈伸训练器(跪式)");
                iv_venue_hickey.setImageResource(0);

                break;

            case 33:
                tv_venue_hickey.setText("坐姿反向飞鸟");
                iv_venue_hickey.setImageResource(0);

                break;

            case 34:
                tv_venue_hickey.setText("多功能器械");
                iv_venue_hickey.setImageResource(0);

                break;

            case 35:
                tv_venue_hickey.setText("臀部复合训练器");
                iv_venue_hickey.setImageResource(0);

                break;

            // There are no cases for 36 and 37; like any other code without a case, they fall
            // through to default.
            case 38:
                tv_venue_hickey.setText("腿部内外弯训练器");
                iv_venue_hickey.setImageResource(0);

                break;

            // Unknown codes, including the default -1, leave the current label and image
            // untouched.
            default:

                break;
        }
    }

    /**
     * Chooses the target screen by the tapped view's id: the horizontal root opens the consumption
     * detail with the label text as "name", and the vertical root opens the action screen with the
     * integer code as "code".
     */
    View.OnClickListener onClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.rl_view:
                    Intent intent1=new Intent(context,HickeyConsumeDetailActivity.class);
                    intent1.putExtra("name",tv_venue_hickey.getText().toString());
                    context.startActivity(intent1);
                    break;
                case R.id.ll_view:
                    Intent intent=new Intent(context,ActionShowActivity.class);
                    intent.putExtra("code",code);
                    context.startActivity(intent);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Returns the label as currently shown: the text set by the last selectStyle call, or the
     * layout's own text.
     */
    public String getName() {
        return tv_venue_hickey.getText().toString();
    }

    public int getCode() {
        return code;
    }

}
