/*
 * Lists the courses of one category for AddTrainActivity in pages of 20, with pull-down to reload
 * and pull-up for more. In initData the page registers itself with its host through BackInterface,
 * and the host's onSelectOk call sets the filter and loads page 1. Without such a host, the page
 * loads at once with empty filters. loadData sends the current category, filters and page, and
 * each callback checks its captured page against pageNo to decide whether to clear, append or roll
 * back. A tap opens a slimming detail for module "1010" and a course detail otherwise.
 */
package elvalix.cc.fragment.train;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.squareup.okhttp.Request;

import elvalix.cc.activity.slimming.SlimmingDetailActivity;
import elvalix.cc.activity.train.TrainDetailActivity;
import elvalix.cc.adapter.AddTrainActAdapter;
import elvalix.cc.callback.OnAddTrainPopupCallBack;
import elvalix.cc.entity.AddTrainTitleData;
import elvalix.cc.entity.TrainBean;
import elvalix.cc.entity.TrainMainListEntity;
import elvalix.cc.fragment.BaseFragment;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;
import elvalix.cc.utils.ConstantValue;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of AddTrainActivity: the courses of the category in arg "func" (value "0" is every
 * category), filtered by the body part, level and instrument the host hands over through the
 * callback this page registers with BackInterface.
 */
public class AddTrainFragmentItem extends BaseFragment implements OnAddTrainPopupCallBack {

    /** The host keeps each page's filter callback under the page's category value. */
    public interface BackInterface {
        /**
         * value is the page's category from func, and cb is this fragment as its
         * OnAddTrainPopupCallBack.
         */
        void backInterface(String value, OnAddTrainPopupCallBack cb);
    }

    private PullToRefreshListView listView;
    private final List<TrainBean> trainList = new ArrayList<>();
    private AddTrainActAdapter adapter;
    private AddTrainTitleData func;
    /**
     * Key of the last applied filter. It starts null, so the first onSelectOk always loads, even
     * with three empty values, since "||" differs from null.
     */
    private String filter;
    private String trainPart = "";
    private String trainLevel = "";
    private String trainInstrument = "";
    /**
     * Page of the latest request; it is lowered again when a later page fails or comes back empty.
     */
    private int pageNo = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Built in code rather than inflated, so the list itself is the fragment's root view.
        listView = new PullToRefreshListView(getActivity());
        return listView;
    }

    @Override
    protected void initData() {
        // The arguments must hold "func", because loadData reads func.getValue() on every call.
        func = (AddTrainTitleData) getArguments().getSerializable("func");
        // BOTH enables pull-down to reload and pull-up to fetch the next page.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        adapter = new AddTrainActAdapter(trainList, mContext);
        listView.setAdapter(adapter);
        // The host answers at once with the current filter, which loads the first page.
        if (getActivity() instanceof BackInterface) {
            ((BackInterface) getActivity()).backInterface(func.getValue(), this);
        } else {
            // With no host to hand over a filter, this loads page 1 with the empty defaults.
            loadData();
        }
    }

    @Override
    protected void setListener() {
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                pageNo = 1;
                loadData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Raised before the request; loadData's callbacks undo it if that page fails or
                // comes back empty.
                pageNo++;
                loadData();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Asks the list's own adapter, which counts the pull-to-refresh header rows, so
                // position needs no shift. A header row gives no TrainBean, and the tap is
                // ignored.
                Object item = parent.getItemAtPosition(position);
                if (!(item instanceof TrainBean)) {
                    return;
                }
                TrainBean bean = (TrainBean) item;
                Intent intent;
                // "1010".equals also copes with a null module, which then takes the other branch.
                if ("1010".equals(bean.getModule())) {
                    intent = new Intent(mContext, SlimmingDetailActivity.class);
                    intent.putExtra("id", bean.getId());
                    intent.putExtra("img", bean.getIcon());
                } else {
                    // The chapter course detail of the same /api/trainitem family as this list.
                    intent = new Intent(mContext, TrainDetailActivity.class);
                    intent.putExtra("trainId", bean.getId());
                }
                startActivity(intent);
            }
        });
    }

    /** Reloads from the first page when the filter differs from the one shown. */
    @Override
    public void onSelectOk(String trainPart, String trainLevel, String trainInstrument) {
        // The three values joined with "|" form the key, so ("arm", "1", "") gives "arm|1|". An
        // equal key means nothing changed, and no request is sent.
        String f = trainPart + "|" + trainLevel + "|" + trainInstrument;
        if (f.equals(filter)) {
            return;
        }
        filter = f;
        this.trainPart = trainPart;
        this.trainLevel = trainLevel;
        this.trainInstrument = trainInstrument;
        // A new filter always starts from page 1, which clears the old rows when the answer
        // arrives.
        pageNo = 1;
        loadData();
    }

    private void loadData() {
        MyHttpRequestVo vo = new MyHttpRequestVo();
        vo.url = ConstantValue.TRAIN_COURSE;
        vo.aClass = TrainMainListEntity.class;
        vo.params.add(new MyHttpRequestVo.Param("customerId", readConfigString("ID")));
        // "0" stands for every category, so the func parameter is left out rather than sent.
        if (!"0".equals(func.getValue())) {
            vo.params.add(new MyHttpRequestVo.Param("func", func.getValue()));
        }
        vo.params.add(new MyHttpRequestVo.Param("trainpart", trainPart));
        vo.params.add(new MyHttpRequestVo.Param("trainlevel", trainLevel));
        vo.params.add(new MyHttpRequestVo.Param("instrument", trainInstrument));
        vo.params.add(new MyHttpRequestVo.Param("pageNo", pageNo + ""));
        vo.params.add(new MyHttpRequestVo.Param("pageSize", "20"));
        // The page this request asked for, fixed now because pageNo may change before the answer
        // arrives.
        final int page = pageNo;
        getDataFromServer(1, vo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                listView.onRefreshComplete();
                // Rolls back only a failed later page, and only if no newer pull changed pageNo
                // meanwhile. A failed page 3 returns pageNo to 2, but after a pull-down reset to 1
                // it stays 1.
                if (page > 1 && pageNo == page) {
                    pageNo--;
                }
            }

            @Override
            public void onResponse(Object response) {
                listView.onRefreshComplete();
                TrainMainListEntity entity = (TrainMainListEntity) response;
                // Page 1 replaces the rows; later pages append to them.
                if (page == 1) {
                    trainList.clear();
                }
                if (entity != null && entity.getData() != null && entity.getData().size() > 0) {
                    trainList.addAll(entity.getData());
                } else if (page > 1) {
                    pageNo--;
                    showToast("没有更多课程了");
                }
                adapter.notifyDataSetChanged();
            }
        });
    }
}
