/*
 * Shows a product's details in a tabbed ViewPager that holds one page, a
 * GoodsDetailWebViewFragment for the product id. newInstance stores the id in the arguments.
 * onCreateView inflates the layout, reads the id back and binds tab and viewPager. initData then
 * wires the adapter and the tab strip, so it depends on those views already being bound.
 */
package elvalix.cc.fragment.goods;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import elvalix.cc.R;
import elvalix.cc.adapter.TabPageIndicatorAdapter;
import elvalix.cc.widget.PagerSlidingTabStrip;

import java.util.ArrayList;

/**
 * 商城商品详情
 */
public class MallDetailViewPagerFragment extends MallBaseFragment {
    /**
     * Holds one title for the one page added in initData; the adapter receives both, so adding a
     * page needs a matching title here.
     */
    private static final String[] TITLE = {"商品详情"};
    private String id = "";

    @Override
    protected void initData() {
        fragmentArrayList = new ArrayList<>();
        fragmentArrayList.add(GoodsDetailWebViewFragment.newInstance(id));
        // The child fragment manager is used because the pages are fragments nested inside this
        // one.
        adapter = new TabPageIndicatorAdapter(getChildFragmentManager(), fragmentArrayList, TITLE);
        viewPager.setAdapter(adapter);
        tab.setViewPager(viewPager);
        viewPager.setCurrentItem(0);
    }

    ArrayList<Fragment> fragmentArrayList;
    TabPageIndicatorAdapter adapter;
    @BindView(R.id.tabLayout)
    PagerSlidingTabStrip tab;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_goods_detail_viewpager, container, false);
        // Reads the argument only while id is still empty, so a value already set is kept when the
        // view is created again.
        if("".equals(id) && getArguments() != null){
            id = getArguments().getString("id");
        }
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void goTop() {

    }

    public static MallDetailViewPagerFragment newInstance(String id){
        MallDetailViewPagerFragment fragment = new MallDetailViewPagerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void rightTitleClick() {

    }

    @Override
    protected void setListener() {

    }
}
