/*
 * Shows one topic in two parts. The header holds a background image, the name, a post count and a
 * description, all fetched from the topic detail endpoint. Below it, a ViewPager holds two
 * fragments under a TabLayout, and both fragments are given the topic name. The name comes from
 * the launching intent and is read before any request or fragment uses it. The share button reads
 * mDataBean, which the detail response fills, so sharing does nothing until that response has
 * arrived.
 */
package elvalix.cc.activity.circle.circle;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.squareup.okhttp.Request;
import com.umeng.socialize.media.UMImage;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.adapter.TabPageIndicatorAdapter;
import elvalix.cc.entity.GetTopicDetail;
import elvalix.cc.entity.ShareDataEntity;
import elvalix.cc.fragment.circle.CircleTopicAllFragment;
import elvalix.cc.fragment.circle.CircleTopicChoiceFragment;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;
import elvalix.cc.utils.DpUtils;
import elvalix.cc.utils.GlideUtils;
import elvalix.cc.utils.UMShareUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

public class TopicDetailActivity extends BaseActivity {

    @BindView(R.id.re_title_left)
    RelativeLayout re_title_left;
    @BindView(R.id.iv_background)
    ImageView iv_background;
    @BindView(R.id.re_title_right)
    RelativeLayout re_title_right;
    @BindView(R.id.tv_theme_name)
    TextView tv_theme_name;
    @BindView(R.id.tv_kankan)
    TextView tv_kankan;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.vp_circle_dynamic)
    ViewPager vp_circle_dynamic;
    @BindView(R.id.tabs)
    TabLayout tabs;
    /**
     * Tab titles in page order; they must match the order in which fragments are added to
     * fragmentList.
     */
    private static final String[] TITLE = {"全部","精选"};
    private ArrayList<Fragment> fragmentList = new ArrayList<Fragment>();
    private TabPageIndicatorAdapter adapter;
    /**
     * Null until the detail request succeeds; the share path checks it before use.
     */
    private GetTopicDetail mDataBean;
    private String topicName = "";

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_circle_dynamic);
    }

    @Override
    protected void initData() {
        if (getIntent() != null) {
            topicName = getIntent().getStringExtra("topicName");
        }
        // Stores a config entry built from the topic name before the detail is loaded.
        writeConfig("HEARTBEAT_F", "303#" + topicName);
        loadDetail();

        // One Bundle is set as the arguments of both fragments, so each one sees the same
        // topicName entry.
        Bundle b = new Bundle();
        b.putSerializable("topicName", topicName);

        CircleTopicAllFragment newFragment = new CircleTopicAllFragment();
        CircleTopicChoiceFragment newFragment2 = new CircleTopicChoiceFragment();

        newFragment.setArguments(b);
        newFragment2.setArguments(b);

        fragmentList.add(newFragment);
        fragmentList.add(newFragment2);

        adapter = new TabPageIndicatorAdapter(getSupportFragmentManager(), fragmentList, TITLE);
        vp_circle_dynamic.setAdapter(adapter);
        // Runs after setAdapter, so the TabLayout can build one tab for each adapter page.
        tabs.setupWithViewPager(vp_circle_dynamic);
    }

    private void loadDetail() {
        // The dialog is closed in both callbacks, so it stays up only while the request is
        // pending.
        showProgressDialog("");
        MyHttpRequestVo testRequest = new MyHttpRequestVo();
        testRequest.params.add(new MyHttpRequestVo.Param("name", topicName));
        testRequest.url = "/api/v33/topic/detail";
        testRequest.aClass = GetTopicDetail.class;
        getDataFromServer(1, testRequest, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                closeProgressDialog();
            }

            @Override
            public void onResponse(Object response) {
                closeProgressDialog();
                mDataBean = (GetTopicDetail) response;
                // The first background URL is requested as a thumbnail sized to the full screen
                // width by 200 dp in pixels, for example 600 px on a 3x-density screen. When there
                // is no URL, no image is loaded.
                if (mDataBean != null && mDataBean.getData().getBackgroundUrls() != null && mDataBean.getData().getBackgroundUrls().size() > 0) {
                    GlideUtils.loadImageWithUrl(mContext,getThumbnail(mDataBean.getData().getBackgroundUrls().get(0), DpUtils.getScreenW(mContext), DpUtils.dip2px(mContext, 200)),iv_background);
                }
                tv_theme_name.setText("" + mDataBean.getData().getName());
                tv_kankan.setText(mDataBean.getData().getJoins() + "条动态");
                tv_content.setText("" + mDataBean.getData().getDescription());
            }
        });
    }


    @Override
    protected void setListener() {
        re_title_left.setOnClickListener(this);
        re_title_right.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.re_title_left:
                finish();
                break;
            case R.id.re_title_right:
                // Sharing waits until the detail has loaded, since the name, description and image
                // all come from mDataBean.
                if (mDataBean != null && mDataBean.getData() != null) {
                    loadShareMethod(mDataBean.getData().getName());
                }
                break;
        }
    }

    /**
     * 获取分享数据
     */
    private void loadShareMethod(String name) {
        MyHttpRequestVo testRequest1 = new MyHttpRequestVo();
        testRequest1.aClass = ShareDataEntity.class;
        try {
            // Removes every '#' from the name and URL-encodes it as UTF-8 before appending it to
            // the share path. A name such as "#ab c#" becomes "ab+c".
            testRequest1.url = "/api/share/v36-话题详情/" +
                    URLEncoder.encode(name.replace("#", ""), "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        getDataFromServer(1, testRequest1, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(Object response) {
                ShareDataEntity shareDataEntity = (ShareDataEntity) response;
                // A result of "1" means the share data can be used. Its data value is passed to
                // doShare as a string, along with the topic description and name.
                if (shareDataEntity.result.equals("1")) {
                    UMImage urlImage = null;
                    // Uses a 200 by 200 thumbnail of the first background when there is one;
                    // otherwise it uses the app logo decoded from resources.
                    if (mDataBean != null && mDataBean.getData().getBackgroundUrls() != null && mDataBean.getData().getBackgroundUrls().size() > 0) {
                        urlImage = new UMImage(mContext, getThumbnail(mDataBean.getData().getBackgroundUrls().get(0), 200, 200));
                    } else {
                        urlImage = new UMImage(mContext, BitmapFactory.decodeResource(getResources(), R.drawable.logo));
                    }
                    UMShareUtils.doShare(re_title_right, urlImage, shareDataEntity.data.toString(), mDataBean.getData().getDescription(), mDataBean.getData().getName(), mContext, null);
                }

            }
        });
    }
}
