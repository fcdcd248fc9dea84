/*
 * Shows the about screen: a version label, two contact rows and a row that opens the
 * public-account page. loadViewLayout sets the layout, and initData fills in the version text and
 * the title bar. setListener makes the activity the click listener of the three rows. onClick then
 * routes each row: email and phone open a one-item SuperDialog through setDialog, and the third
 * row forwards to ContactPublicChatActivity.
 */
package elvalix.cc.activity.mine;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.mylhyl.superdialog.SuperDialog;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的设置-关于我们界面
 */
public class AboutUsActivity extends BaseActivity {

    //版本信息
    @BindView(R.id.tv_code)
    TextView tv_code;
    //邮箱信息
    @BindView(R.id.layout_youxiang)
    RelativeLayout layout_youxiang;
    //手机号
    @BindView(R.id.layout_phone)
    RelativeLayout layout_phone;
    //微信公共号
    @BindView(R.id.layout_vxcomment)
    RelativeLayout layout_vxcomment;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_mine_aboutus);
    }

    @Override
    protected void initData() {
        //设置版本
        tv_code.setText("啡哈 " + CommonUtil.getVersionName(AboutUsActivity.this));
        //标题
        setTitleBarView(null, R.drawable.ic_black_back, "关于", null, null);
    }

    @Override
    protected void rightTitleClick() {

    }

    @Override
    protected void setListener() {
        // Registering the activity itself as the listener sends these three clicks into onClick
        // below.
        layout_youxiang.setOnClickListener(this);
        layout_phone.setOnClickListener(this);
        layout_vxcomment.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // super.onClick runs first for every click, the three rows included, before the ids are
        // matched here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.layout_youxiang:
                // The second argument selects what a tap on the item does. With 1 (email) the tap
                // does nothing, and with 0 (phone) it opens the dialer.
                setDialog("公司邮箱contact@mail.example", 1);
                break;
            case R.id.layout_phone:
                setDialog("产品反馈010-55501234", 0);
                break;
            case R.id.layout_vxcomment:
                forward(ContactPublicChatActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * 设置联系方式dialog
     */
    public void setDialog(final String context, final int id) {
        // The dialog shows the passed text as its only item under a fixed office-hours title.
        // Tapping outside does not close it, so only the item or the cancel button does.
        List<String> list = new ArrayList<String>();
        list.add(context);
        new SuperDialog.Builder(AboutUsActivity.this)
                .setItemsBottomMargin(16)
                .setTitle("周一到周五10:00-18:30", Color.GRAY, 40)
                .setCanceledOnTouchOutside(false)
                .setItems(list, Color.BLUE, 50, new SuperDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // Any id other than 0 leaves the item tap without effect, which is how the
                        // email entry (id 1) behaves.
                        if (id == 0) {
                            // ACTION_DIAL only fills the number into the dialer and the user still
                            // has to place the call. The dialed number is a fixed literal, not
                            // parsed from the displayed text.
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            Uri data = Uri.parse("tel:" + "01055501234");
                            intent.setData(data);
                            startActivity(intent);
                        }

                    }
                })
                .setNegativeButton("取消", Color.BLUE, null)
                .build();
    }

}
