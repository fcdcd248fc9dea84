package elvalix.cc.activity.slimming;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;

/**
 * 投屏帮助: how to cast a video to a TV. Opening it once sets IS_SHOWED_TV_HELP, after which the
 * video screens' TV button lists the devices directly; the device list's help link still opens it.
 */
public class ActivityDlanHelp extends BaseActivity {

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_dlan_help);
        setTitleBarView(null, R.drawable.ic_black_back, "投屏帮助", null, null);
    }

    @Override
    protected void initData() {
        // The flag is written as soon as the screen opens, not when the button is pressed, so
        // leaving by back also counts as having seen the help.
        writeConfig("IS_SHOWED_TV_HELP", true);
        ((TextView) findViewById(R.id.tv_dlan_help)).setText("1. 手机与电视（或电视盒子）连接同一个Wi-Fi网络；\n"
                + "2. 电视需支持DLNA投屏，部分电视要先打开“多屏互动”或“无线投屏”功能；\n"
                + "3. 点击视频上的电视图标，在列表中选择要投屏的设备；\n"
                + "4. 投屏后可在手机上暂停、拖动进度、切换清晰度或退出投屏。\n\n"
                + "列表中没有设备时，请检查网络后再次点击电视图标重新搜索。");
        Button ok = (Button) findViewById(R.id.btn_dlan_help_ok);
        ok.setText("我知道了");
        ok.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.btn_dlan_help_ok) {
            finish();
        }
    }
}
