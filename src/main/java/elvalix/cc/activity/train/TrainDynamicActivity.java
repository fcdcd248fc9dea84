/*
 * Hosts two swipeable tab pages, "最新" and "精选", for one training, each backed by a fragment that
 * gets the trainId from the intent. The adapter pairs the fragment list with the TITLE array by
 * index, and the TabLayout is tied to the ViewPager so tapping a tab and swiping stay in step.
 */
package elvalix.cc.activity.train;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.adapter.TabPageIndicatorAdapter;
import elvalix.cc.entity.TrainBean;
import elvalix.cc.fragment.train.TrainDynamicChoiceFragment;
import elvalix.cc.fragment.train.TrainDynamicNewFragment;

import java.util.ArrayList;

public class TrainDynamicActivity extends BaseActivity{

    @BindView(R.id.vp_train_dynamic)
    ViewPager vp_train_dynamic;
    @BindView(R.id.tabs)
    TabLayout tabs;
    private static final String[] TITLE = {"最新","精选"};
    private TabPageIndicatorAdapter adapter;
    private TrainBean trainBean;
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    private String trainId;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_train_dynamic);

    }

    @Override
    protected void initData() {
        setTitleBarView(null,R.drawable.ic_black_back,"训练动态",null,null);
        //得到trainId
        trainId = getIntent().getStringExtra("trainId");
        // A single Bundle instance carries trainId to both fragments.
        Bundle bundle = new Bundle();
        bundle.putString("trainId",trainId);
        TrainDynamicNewFragment newFragment = new TrainDynamicNewFragment();
        TrainDynamicChoiceFragment choiceFragment = new TrainDynamicChoiceFragment();
        newFragment.setArguments(bundle);
        choiceFragment.setArguments(bundle);
        // Order must match TITLE: index 0 is the newest-list fragment and index 1 is the choice
        // fragment.
        fragmentList.add(newFragment);
        fragmentList.add(choiceFragment);
        adapter = new TabPageIndicatorAdapter(getSupportFragmentManager(),fragmentList,TITLE);
        vp_train_dynamic.setAdapter(adapter);
        // Builds the tabs from the pager's adapter, so it has to come after setAdapter.
        tabs.setupWithViewPager(vp_train_dynamic);
    }

    @Override
    protected void setListener() {

    }
}
