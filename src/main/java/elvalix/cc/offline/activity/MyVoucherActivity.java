/*
 * Shows the user's vouchers as three swipeable pages under tabs, each page a MyVoucherFragment
 * given a "type" argument. initData builds the fragments and hands them to a pager adapter with
 * the matching titles. It then links the tab bar to the pager and sets the indicator width and the
 * screen title.
 */
package elvalix.cc.offline.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.adapter.TabPageIndicatorAdapter;
import elvalix.cc.offline.fragment.MyVoucherFragment;
import elvalix.cc.utils.CommonUtil;

import java.util.ArrayList;

/**
 * 我的代金券
 */

public class MyVoucherActivity extends BaseActivity {
    private static final String[] TITLE = {"未使用", "使用记录", "已过期"};
    @BindView(R.id.tb_titleBar)
    TabLayout clubTitleBar;
    @BindView(R.id.club_viewPager)
    ViewPager clubViewPager;

    private ArrayList<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_my_voucher);
    }


    @Override
    protected void initData() {
        // Builds one fragment per title, and index i becomes the string type "0", "1" or "2". For
        // example, the fragment at position 1 gets type "1" and sits under the second title.
        for (int i = 0; i < 3; i++) {
            MyVoucherFragment voucherFragment=new MyVoucherFragment();

            Bundle bundle = new Bundle();
            bundle.putString("type", ""+i);
            voucherFragment.setArguments(bundle);

            fragmentList.add(voucherFragment);

        }
        clubViewPager.setAdapter(new TabPageIndicatorAdapter(getSupportFragmentManager(), fragmentList, TITLE));
        // With only 3 pages, a limit of 3 keeps every page alive while swiping instead of
        // rebuilding the farthest one.
        clubViewPager.setOffscreenPageLimit(3);
        clubTitleBar.setupWithViewPager(clubViewPager);

        // Queued with post so the indicator change runs on the main thread after the tab bar has
        // been set up with its tabs.
        clubTitleBar.post(new Runnable() {
            @Override
            public void run() {
                CommonUtil.setIndicator(clubTitleBar, 30, 30);
            }
        });
        setTitleBarView(null, R.drawable.ic_black_back, "我的代金券", null, null);
    }

    @Override
    protected void setListener() {

    }
}
