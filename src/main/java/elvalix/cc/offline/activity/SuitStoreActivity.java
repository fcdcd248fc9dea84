/*
 * Shows a list of applicable stores and lets the user dial a store or pick one. initData reads an
 * isClickable flag and an optional store list from the starting intent. A list passed in is shown
 * directly; otherwise getSuitList sends the saved user id and location to the server and shows the
 * list that comes back. The adapter calls back into this activity: a phone tap opens the dialer,
 * and a store tap returns that store to the caller as the "suitData" extra with RESULT_OK and
 * closes the screen.
 */
package elvalix.cc.offline.activity;

import android.content.Intent;
import android.net.Uri;
import android.widget.ListView;

import butterknife.BindView;

import com.squareup.okhttp.Request;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;
import elvalix.cc.offline.adapter.SuitStoreAdapter;
import elvalix.cc.offline.entity.SuitStoreBean;
import elvalix.cc.utils.NoClearSharedPrefer;

import java.util.ArrayList;
import java.util.List;

/**
 * @类: 适用门店
 */
public class SuitStoreActivity extends BaseActivity implements SuitStoreAdapter.CallObsever {

    /**
     * Read from the intent's "isClickable" extra, defaulting to false, and passed on to every
     * adapter built in displaySuitList.
     */
    boolean isClickable = false;
    @BindView(R.id.lvSuitStore)
    ListView mLvSuitStore;
    private SuitStoreAdapter mSuitStoreAdapter;
    /**
     * Stays null unless the starting intent carries a "data" list; null is what makes initData
     * fetch the list from the server.
     */
    List<SuitStoreBean.DataBean> suitBean = null;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_suit_store);
        setTitleBarView(null, R.drawable.ic_black_back, "适用门店", null, null);
    }

    @Override
    protected void initData() {
        // 获取从上一个界面传递过来的数据
        Intent intent = getIntent();
        if (intent != null) {
            isClickable = intent.getBooleanExtra("isClickable", false);
            // 获取第一次请求的数据，见符合条件的门店
            suitBean = (List<SuitStoreBean.DataBean>) intent.getSerializableExtra("data");
        }

        // Only null triggers a request: an empty list passed in is handed straight to the adapter
        // and no request is made.
        if (suitBean == null) {
            // 没有传递数据，请求数据
            getSuitList();
        } else {
            // 已有数据，不需要再次检索，直接显示数据
            displaySuitList(suitBean);
        }
    }

    @Override
    protected void setListener() {

    }

    /**
     * 回调方法，拨打电话
     *
     * @param phone
     */
    @Override
    public void onCallPhoneCallBack(String phone) {
        call(phone);
    }

    /**
     * 回调方法，选中某个门店
     *
     * @param itemBean
     */
    @Override
    public void onStoreItemCallBack(SuitStoreBean.DataBean itemBean) {
        // The chosen store goes back to the caller under "suitData" with RESULT_OK, and finish
        // closes the list right after.
        Intent intent = new Intent();
        intent.putExtra("suitData", itemBean);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 打电话
     *
     * @param phone 电话号码
     */
    private void call(String phone) {
        Intent intent = new Intent();
        // ACTION_DIAL only opens the dialer with the number filled in from the "tel:" URI; the
        // user still has to place the call.
        intent.setAction(Intent.ACTION_DIAL);
        // 根据url设置行动类别
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * 根据当前定位数据，查询加载适用门店列表
     */
    private void getSuitList() {
        // Both callbacks below close this dialog, so it is dismissed whether the request succeeds
        // or fails.
        showProgressDialog("");

        ArrayList<MyHttpRequestVo.Param> paramLists = new ArrayList<MyHttpRequestVo.Param>();
        // The area is sent empty; the query is built from the user id read by readConfigString and
        // from the longitude and latitude stored in NoClearSharedPrefer.
        paramLists.add(new MyHttpRequestVo.Param("area", ""));
        paramLists.add(new MyHttpRequestVo.Param("elvalixUserId", readConfigString("ID")));
        paramLists.add(new MyHttpRequestVo.Param("longitude", NoClearSharedPrefer.getInstance(mContext).readConfigString("LONGITUDE")));
        paramLists.add(new MyHttpRequestVo.Param("latitude", NoClearSharedPrefer.getInstance(mContext).readConfigString("LATITUDE")));

        MyHttpRequestVo httpRequestVo = new MyHttpRequestVo();
        httpRequestVo.url = "/hosa/c/new/gym/filter";
        httpRequestVo.params = paramLists;
        httpRequestVo.aClass = SuitStoreBean.class;
        getDataFromYiYunServer(1, httpRequestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                closeProgressDialog();
            }

            @Override
            public void onResponse(Object entity) {
                closeProgressDialog();
                SuitStoreBean bean = (SuitStoreBean) entity;
                // A null body, null data or empty list, like onError, leaves the list view without
                // an adapter, so no stores are shown and no message appears.
                if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                    displaySuitList(bean.getData());
                }
            }
        });
    }

    /**
     * 显示门店列表
     *
     * @param beanList 数据
     */
    private void displaySuitList(List<SuitStoreBean.DataBean> beanList) {
        // A new adapter is built on each call; the activity is passed in both of its roles, since
        // it implements SuitStoreAdapter.CallObsever and receives the phone and store callbacks
        // above.
        mSuitStoreAdapter = new SuitStoreAdapter(this, this, beanList, isClickable);
        mLvSuitStore.setAdapter(mSuitStoreAdapter);
    }
}
