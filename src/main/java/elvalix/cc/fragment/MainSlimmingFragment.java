/*
 * Builds a screen with an image banner above a tabbed ViewPager, each filled by its own server
 * request started from initData. The tab request returns a list of categories. setData turns each
 * category into a tab title plus a SlimmingFirstFragment that carries that category under "data".
 * It then connects the adapter, the TabLayout and its indicator. The banner request goes through
 * the cached loader and hands both the image paths and the raw items to BannerView. The activity's
 * title bar and search icon are fetched in onCreateView, so setListener depends on that call
 * having run first.
 */
package elvalix.cc.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.okhttp.Request;

import elvalix.cc.R;
import elvalix.cc.activity.SearchActivity;
import elvalix.cc.adapter.TabPageIndicatorAdapter;
import elvalix.cc.entity.CircleLunBoBean;
import elvalix.cc.entity.CircleLunBoData;
import elvalix.cc.entity.SlimmingTabBean;
import elvalix.cc.fragment.slimming.SlimmingFirstFragment;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;
import elvalix.cc.utils.CommonUtil;
import elvalix.cc.widget.banner.BannerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 减肥塑形
 */
public class MainSlimmingFragment extends BaseFragment {
    /**
     * These fields are package-visible so the ViewBinder in this package can assign them directly.
     */
    @BindView(R.id.banner)
    BannerView banner;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tb_titleBar)
    TabLayout tbTitleBar;

    /**
     * Banner image paths, emptied and refilled on each successful banner response.
     */
    private ArrayList<String> urlList = new ArrayList<>();
    /**
     * Tab titles in server order; index i here matches index i in fgList and in the data list
     * passed to setData.
     */
    private ArrayList<String> tabList = new ArrayList<>();
    /**
     * Holds only the most recently created page fragment.
     */
    private SlimmingFirstFragment fragment;
    private ArrayList<Fragment> fragmentsList = new ArrayList<>();
    /**
     * Page fragments handed to TabPageIndicatorAdapter, one per tab title.
     */
    private ArrayList<Fragment> fgList = new ArrayList<>();
    private int tabPosition = 0;
    /**
     * Belongs to the activity's layout, not to this fragment's inflated view.
     */
    private ImageView ivSearch;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_slimming, container, false);
        ButterKnife.bind(this, view);
        // Both views are looked up in the activity's hierarchy, so that layout must contain
        // ll_title and iv_search_sliming by the time this fragment's view is created.
        RelativeLayout rlTitle = (RelativeLayout) getActivity().findViewById(R.id.ll_title);
        ivSearch = (ImageView) getActivity().findViewById(R.id.iv_search_sliming);
        rlTitle.setVisibility(View.VISIBLE);
        return view;
    }

    @Override
    protected void initData() {
        // The two requests do not depend on each other, and either callback may return first.
        loadLunBoData();
        getSlimmingTabListData();
    }

    /**
     * 加载TabList数据
     */
    private void getSlimmingTabListData() {
        // The dialog is closed in both callbacks. On error nothing else happens, so the pager
        // stays without an adapter.
        showProgressDialog("正在加载");
        MyHttpRequestVo vo = new MyHttpRequestVo();
        // Module 1010 is the same value sent by the banner request.
        vo.params.add(new MyHttpRequestVo.Param("module", "1010"));
        vo.url = "/api/v46/trainrcmd/list";
        vo.aClass = SlimmingTabBean.class;
        getDataFromServer(1, vo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                closeProgressDialog();
            }

            @Override
            public void onResponse(Object result) {
                closeProgressDialog();
                SlimmingTabBean slimmingTabBean = (SlimmingTabBean) result;
                List<SlimmingTabBean.DataBean> data = slimmingTabBean.getData();
                // A null or empty list leaves the ViewPager without an adapter and the tabs empty.
                if (null != data && data.size() > 0) {
                    setData(data);
                }
            }
        });
    }

    /**
     * title标题
     *
     * @param data
     */
    private void setData(List<SlimmingTabBean.DataBean> data) {
        for (int i = 0; i < data.size(); i++) {
            tabList.add(data.get(i).getName());
        }
        // The titles are copied into an array for the adapter before the pages are built.
        final String[] array = tabList.toArray(new String[tabList.size()]);
        // With three categories, pages 0 to 2 each receive the DataBean at the same index as their
        // title.
        for (int i = 0; i < tabList.size(); i++) {
            fragment = new SlimmingFirstFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", data.get(i));
            fragment.setArguments(bundle);
            fgList.add(fragment);
        }
        // If the response arrives while the fragment is detached, setup is retried once after 1000
        // ms on a Handler. If it is still detached at that point, only an error toast is shown.
        if (!isAdded()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isAdded()) {
                        showToast("页面加载错误，请退出后重试");
                    } else {
                        viewPager.setAdapter(new TabPageIndicatorAdapter(getChildFragmentManager(), fgList, array));
                        tbTitleBar.setupWithViewPager(viewPager);
                        // Posting defers the indicator change until the TabLayout has processed
                        // the tabs that setupWithViewPager just created.
                        tbTitleBar.post(new Runnable() {
                            @Override
                            public void run() {
                                CommonUtil.setIndicator(tbTitleBar, 5, 5);
                            }
                        });
                    }
                }
            }, 1000);
        } else {
            // This is the same setup as the delayed branch, run at once because the fragment is
            // already attached.
            viewPager.setAdapter(new TabPageIndicatorAdapter(getChildFragmentManager(), fgList, array));
            tbTitleBar.setupWithViewPager(viewPager);
            tbTitleBar.post(new Runnable() {
                @Override
                public void run() {
                    CommonUtil.setIndicator(tbTitleBar, 5, 5);
                }
            });
        }
    }

    @Override
    protected void setListener() {
        // Opens SearchActivity with the ISSTATE extra set to true.
        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                intent.putExtra("ISSTATE", true);
                startActivity(intent);
            }
        });
    }

    /**
     * 加载轮播图数据
     */
    private void loadLunBoData() {
        // Sends module 1010 plus type 1, and gives the cached loader the cacheUrl key
        // slimming_lun_bo_pic_a.
        MyHttpRequestVo requestVo = new MyHttpRequestVo();
        requestVo.params.add(new MyHttpRequestVo.Param("module", "1010"));
        requestVo.params.add(new MyHttpRequestVo.Param("type", "1"));
        requestVo.cacheUrl = "slimming_lun_bo_pic_a";
        requestVo.url = "/api/scroll/pic";
        requestVo.aClass = CircleLunBoBean.class;
        getDataFromServerCache(1, requestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(Object result) {
                CircleLunBoBean bean = (CircleLunBoBean) result;
                // Only a result of 1 fills the banner; a second successful load replaces the paths.
                if (bean.getResult() == 1) {
                    List<CircleLunBoData> list = bean.getData();
                    urlList.clear();
                    for (int i = 0; i < list.size(); i++) {
                        urlList.add(list.get(i).getPath());
                    }
                    // The banner receives the path list and, at the same indexes, the full item
                    // list.
                    banner.setUrlLunBoList(urlList,list);
                }
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            RelativeLayout rlTitle = (RelativeLayout) getActivity().findViewById(R.id.ll_title);
            rlTitle.setVisibility(View.VISIBLE);
        }
    }

}
