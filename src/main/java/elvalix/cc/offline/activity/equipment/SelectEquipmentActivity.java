/*
 * Shows two selectable device rows. Tapping a row marks it as chosen, opens SearchBraceletActivity
 * with that row's device name in the "device" extra, and closes this screen. setListener makes the
 * activity the click handler for both rows. onClick maps each row id to a type code for
 * logicClickUI and to a device string. logicClickUI only swaps text colours and check-icon
 * visibility between the rows.
 */
package elvalix.cc.offline.activity.equipment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;

public class SelectEquipmentActivity extends BaseActivity {
    @BindView(R.id.rl_b1sport)
    RelativeLayout rl_b1sport;

    @BindView(R.id.tv_b1sport)
    TextView tv_b1sport;

    @BindView(R.id.iv_b1sport)
    ImageView iv_b1sport;

    @BindView(R.id.rl_b1blite)
    RelativeLayout rl_b1blite;
    @BindView(R.id.tv_b1blite)
    TextView tv_b1blite;
    @BindView(R.id.iv_b1blite)
    ImageView iv_b1blite;
    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_equipment_selectequitment);
        setTitleBarView(null, R.drawable.ic_black_back, "选择装备", null, null);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {
        // Passing this compiles only because BaseActivity is a View.OnClickListener; these clicks
        // arrive in onClick below.
        this.rl_b1blite.setOnClickListener(this);
        this.rl_b1sport.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rl_b1blite:
                logicClickUI(0);
                // The intent variable is declared in this case and reused by the next one, since
                // all cases of a switch share one scope.
                Intent intent = new Intent(mContext, SearchBraceletActivity.class);
                intent.putExtra("device", "HOSA B1");
                startActivity(intent);
                finish();
                break;
            case R.id.rl_b1sport:
                logicClickUI(1);
                intent = new Intent(mContext, SearchBraceletActivity.class);
                intent.putExtra("device", "HOSA B1SP");
                startActivity(intent);
                finish();
                break;
        }
    }

    @Override
    protected void rightTitleClick() {

    }

    /**
     * Type 0 highlights the rl_b1blite row and type 1 the rl_b1sport row. The chosen label turns
     * common_purple_red_color and gets a visible check icon, while the other label goes back to
     * title_text_color with its icon hidden. Any other value changes nothing.
     */
    private void logicClickUI(int type) {
        switch (type) {
            case 0:
                tv_b1blite.setTextColor(getResources().getColor(R.color.common_purple_red_color));
                iv_b1blite.setImageResource(R.drawable.icon_check_xx);
                tv_b1sport.setTextColor(getResources().getColor(R.color.title_text_color));
                iv_b1sport.setVisibility(View.INVISIBLE);
                iv_b1blite.setVisibility(View.VISIBLE);
                break;
            case 1:
                tv_b1blite.setTextColor(getResources().getColor(R.color.title_text_color));
                iv_b1sport.setImageResource(R.drawable.icon_check_xx);
                tv_b1sport.setTextColor(getResources().getColor(R.color.common_purple_red_color));
                iv_b1blite.setVisibility(View.INVISIBLE);
                iv_b1sport.setVisibility(View.VISIBLE);
                break;
        }
    }
}
