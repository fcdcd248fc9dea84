/*
 * Lets the user pick one cabinet from a grid and a store, then returns both to the caller.
 * initData fetches the cabinet data once; on success the SeatTable is set up with mSeatChecker,
 * which reads mSeatBean by treating a column as an index into getData() and a row as an index into
 * that group's list. Tapping the store text opens SuitStoreActivity for a result, and confirm
 * returns the picked cabinet and store with RESULT_OK.
 */
package elvalix.cc.offline.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.squareup.okhttp.Request;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;
import elvalix.cc.offline.entity.SeatBean;
import elvalix.cc.offline.entity.SuitStoreBean;
import elvalix.cc.widget.SeatTable;

import java.util.ArrayList;
import java.util.List;

public class RentedCabinetsActivity extends BaseActivity {

    @BindView(R.id.tvSelectStore)
    TextView mTvSelectStore;
    @BindView(R.id.seatTable)
    SeatTable seatTable;
    @BindView(R.id.btnCorfim)
    Button btnCorfim;

    /**
     * Stays null until the cabinet response arrives; the checker is handed to the table only after
     * that.
     */
    private SeatBean mSeatBean;
    private String storeId;
    /**
     * Null until a store is returned from SuitStoreActivity; confirm refuses to finish while it is
     * null.
     */
    private SuitStoreBean.DataBean suitBean = null;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_rented_abinets);
        setTitleBarView(null, R.drawable.ic_black_back, "选择柜号", null, null);
    }



    @Override
    protected void initData() {
        getRectSeat();
    }

    @Override
    protected void setListener() {
        btnCorfim.setOnClickListener(this);
        mTvSelectStore.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tvSelectStore:
                Intent intentSuit = new Intent(mContext, SuitStoreActivity.class);
                intentSuit.putExtra("isClickable", true);
                // The request code must match the case in onActivityResult, or the picked store is
                // ignored.
                startActivityForResult(intentSuit, 10002);
                break;
            case R.id.btnCorfim:
                // The table allows at most one selection, so only the first entry is used.
                List<String> list = seatTable.getSelectedSeat();
                if (list.size() == 0) {
                    showToast("请选择柜子");
                    return;
                }

                if (suitBean == null){
                    showToast("请选择门店");
                    return;
                }

                try {
                    // The code reads the first part as the row, an index into a group's list, and
                    // the second as the column, an index into getData(), as the checker does; for
                    // 3,1 it reads getData().get(1).getList().get(3).
                    String[] content = list.get(0).split(",");
                    SeatBean.DataBean.ListBean listBean = mSeatBean.getData().get(Integer.parseInt(content[1])).getList().get(Integer.parseInt(content[0]));
                    Intent intent = new Intent();
                    intent.putExtra("data", listBean);
                    intent.putExtra("suitData", suitBean);
                    setResult(RESULT_OK, intent);
                    finish();
                } catch (Exception e) {
                    showToast("数据错误,请稍后重试");
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the previous store in place.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 10002:
                    if (data != null) {
                        // The store's name replaces the text so the user sees which store will be
                        // returned.
                        SuitStoreBean.DataBean bean = (SuitStoreBean.DataBean) data.getSerializableExtra("suitData");
                        suitBean = bean;
                        mTvSelectStore.setText(suitBean.getName());
                    }
                    break;
            }
        }
    }

    /**
     * Column position selects a group in getData() and row position selects an entry in its list;
     * lookups that fail return a default instead of throwing.
     */
    SeatTable.SeatChecker mSeatChecker = new SeatTable.SeatChecker() {

        @Override
        public boolean isValidSeat(int row, int column) {
            // Every grid position counts as a cabinet.
            return true;
        }

        @Override
        public boolean isSold(int row, int column) {
            //判断此座位是否已被占用（状态 2 为已占用）
            try {
                return mSeatBean.getData().get(column).getList().get(row).getStatus() == 2;
            } catch (Exception e) {
                // Positions that do not map to an entry are treated as free.
                return false;
            }
        }

        @Override
        public void checked(int row, int column) {
        }

        @Override
        public void unCheck(int row, int column) {
        }

        @Override
        public String checkedSeatTxt(int row, int column) {
            try {
                // The label shown on a cabinet is its entry name, or empty when no entry exists.
                return mSeatBean.getData().get(column).getList().get(row).getName();
            } catch (Exception e) {
                return "";
            }
        }

        @Override
        public String column(int position) {
            try {
                // Column header is the group's name.
                return mSeatBean.getData().get(position).getName();
            } catch (Exception e) {
                return "";
            }
        }
    };

    /**
     * Fetches the cabinet groups for storeId. A result other than 1 shows the server's message and
     * closes the screen; otherwise the table allows one selection, receives the checker and is
     * sized with one column per group.
     */
    private void getRectSeat() {
        showProgressDialog("");
        ArrayList<MyHttpRequestVo.Param> pairs = new ArrayList<>();
        pairs.add(new MyHttpRequestVo.Param("storeId", storeId));
        MyHttpRequestVo myHttpRequestVo = new MyHttpRequestVo();
        myHttpRequestVo.url = "/hosa/c/new/member/contractCommodity/cabinets";
        myHttpRequestVo.params = pairs;
        myHttpRequestVo.aClass = SeatBean.class;

        getDataFromYiYunServer(1, myHttpRequestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                // On error only the dialog closes; the table stays unset, so nothing can be
                // picked.
                closeProgressDialog();
            }

            @Override
            public void onResponse(Object response) {
                closeProgressDialog();
                mSeatBean = (SeatBean) response;
                if (mSeatBean.getResult() != 1) {
                    showToast(mSeatBean.getMessage());
                    finish();
                } else {
                    seatTable.setMaxSelected(1);
                    // The checker is set before setData so the table can query it while laying out
                    // the cabinets.
                    seatTable.setSeatChecker(mSeatChecker);
                    seatTable.setData(5, mSeatBean.getData().size());

                }
            }
        });
    }
}
