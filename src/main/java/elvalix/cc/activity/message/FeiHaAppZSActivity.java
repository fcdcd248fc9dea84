/*
 * Shows the assistant's messages in a list that loads pages of ten from the server, with a pull
 * from the top to reload from the first page and a pull from the bottom to fetch the next one.
 * Each response's items are copied into AppZhuShouMessageEntity objects and appended to list,
 * which the adapter displays. After every response the whole list is swept: entries with neither
 * picture nor text are dropped, and an entry whose date equals the one before it hides its time.
 */
package elvalix.cc.activity.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.squareup.okhttp.Request;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.adapter.FeiHaAppZSAdapter;
import elvalix.cc.entity.AppMessageEntity;
import elvalix.cc.entity.AppZhuShouMessageEntity;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;
import elvalix.cc.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class FeiHaAppZSActivity extends BaseActivity {

    @BindView(R.id.ptrlv)
    PullToRefreshListView ptrsvMessage;
    @BindView(R.id.iv_noDate)
    ImageView iv_noData;

    private FeiHaAppZSAdapter adapter;
    private ArrayList<AppZhuShouMessageEntity> list = new ArrayList<>();
    /**
     * Tracks the page that was last requested. If a load returns nothing or fails, it is moved
     * back so the next pull asks for the same page again.
     */
    private int pageNo = 1;
    /**
     * Sent as pageSize on every request, while the page number comes from loadData's argument.
     */
    private int pageSize = 10;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_message_app_zhushou);
        setTitleBarView(null, R.drawable.ic_black_back, "啡哈小助手", null, null);
    }

    @Override
    protected void initData() {
        //listview设置刷新
        ptrsvMessage.setMode(PullToRefreshBase.Mode.BOTH);
        adapter = new FeiHaAppZSAdapter(mContext, list);
        ptrsvMessage.setAdapter(adapter);
        // The first load passes 1 directly, matching pageNo's starting value.
        loadData(1);
    }

    private void loadData(int pageSign) {
        showProgressDialog("");
        MyHttpRequestVo vo = new MyHttpRequestVo();
        vo.url = "/api/v46/notify/listSplit";
        vo.aClass = AppMessageEntity.class;
        // The request uses pageSign, while the callbacks below adjust the pageNo field.
        vo.params.add(new MyHttpRequestVo.Param("pageNo", pageSign + ""));
        vo.params.add(new MyHttpRequestVo.Param("pageSize", pageSize + ""));
        getDataFromServer(1, vo, new OkHttpClientManager.ResultCallback() {

            @Override
            public void onError(Request request, Exception e) {
                // The refresh indicator is closed in both callbacks so another pull can start.
                ptrsvMessage.onRefreshComplete();
                closeProgressDialog();
                if (pageNo > 1) {
                    pageNo--;
                }
            }

            @Override
            public void onResponse(Object result) {
                ptrsvMessage.onRefreshComplete();
                closeProgressDialog();
                AppMessageEntity messageEntity = (AppMessageEntity) result;
                // Read before the result check. A null data field is treated as an empty page.
                List<AppMessageEntity.DataBean> messageEntityData = messageEntity.getData();
                if (messageEntity.getResult() == 1 && messageEntityData != null && messageEntityData.size() > 0) {
                    for (int i = 0; i < messageEntityData.size(); i++) {
                        AppZhuShouMessageEntity shouMessageEntity = new AppZhuShouMessageEntity();
                        shouMessageEntity.setCreateDate(messageEntityData.get(i).getDate());
                        shouMessageEntity.setMessagePic(messageEntityData.get(i).getImages());
                        shouMessageEntity.setMes(messageEntityData.get(i).getContent());
                        shouMessageEntity.setType(messageEntityData.get(i).getType());
                        shouMessageEntity.setHeadIcon(messageEntityData.get(i).getHeadIco());
                        list.add(shouMessageEntity);
                    }
                } else {
                    // An empty first page shows the no-data image; an empty later page shows a
                    // toast instead.
                    if (pageNo == 1) {
                        iv_noData.setVisibility(View.VISIBLE);
                    } else {
                        pageNo -= 1;
                        showToast("没有更多数据");
                    }
                }
                LogUtil.e("gyw", "===" + String.valueOf(list));
                // 移除空消息，与上一条时间相同的不再显示时间
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getMessagePic() == null && list.get(i).getMes() == null) {
                        list.remove(i);
                        i--;
                        continue;
                    }
                    // The sweep also covers entries from earlier pages and only ever sets showTime
                    // to false, so three entries with the same date hide the time on the second
                    // and third.
                    if (i > 0) {
                        String createDate1 = list.get(i).getCreateDate();
                        String createDate2 = list.get(i - 1).getCreateDate();
                        if (createDate2.equals(createDate1)) {
                            list.get(i).setShowTime(false);
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void setListener() {
        ptrsvMessage.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // A pull from the top empties the list and restarts at page 1; a pull from the
                // bottom raises pageNo before loading, for example from 1 to 2.
                if (ptrsvMessage.isHeaderShown()) {
                    list.clear();
                    adapter.notifyDataSetChanged();
                    pageNo = 1;
                    loadData(1);
                } else if (ptrsvMessage.isFooterShown()) {
                    pageNo++;
                    loadData(pageNo);
                }
            }
        });
    }

}
