/*
 * Lets the user pick one voucher from a list passed in the intent, or choose to use none, and
 * returns that choice to the caller. initData reads the extras before it builds the list, because
 * the adapter needs both the list and the preselected voucher. Every way out — tapping a voucher,
 * tapping the "use none" row, the title back button or the system back key — goes through mFinsh,
 * which returns RESULT_OK with the chosen coupon and the notuse flag.
 */
package elvalix.cc.offline.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.offline.adapter.UseVoucherAdapter;
import elvalix.cc.offline.entity.MyVoucherBean;
import elvalix.cc.offline.utils.MyDecoration;

import java.util.ArrayList;

public class UseVoucherActivity extends BaseActivity {

    @BindView(R.id.mrc)
    RecyclerView mRecylerView;

    @BindView(R.id.ll_noData)
    LinearLayout ll_noData;

    @BindView(R.id.cb_all)
    CheckBox cb_all;

    @BindView(R.id.rl_cb_container)
    RelativeLayout rl_cb_container;

    private UseVoucherAdapter mAdapter;

    private String mCommId;

    private ArrayList<MyVoucherBean.DataBean> mList;

    private MyVoucherBean.DataBean mSelectBean;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_use_voucher);
    }

    @Override
    protected void initData() {

        setTitleBarView(null, R.drawable.ic_black_back, "使用代金券", null, null);

        // Must run before initView, which reads mList and mSelectBean from the extras.
        getIntentlLogic();

        initView();

    }

    private void initView() {
        // A missing list is replaced by an empty one, so the adapter never gets null and the empty
        // panel is shown.
        if (mList != null) {
            mRecylerView.setVisibility(mList.size() == 0 ? View.GONE : View.VISIBLE);
            ll_noData.setVisibility(mList.size() == 0 ? View.VISIBLE : View.GONE);
        } else {
            mList = new ArrayList<>();
            mRecylerView.setVisibility(View.GONE);
            ll_noData.setVisibility(View.VISIBLE);
        }
        mRecylerView.setLayoutManager(new LinearLayoutManager(this));
        mRecylerView.addItemDecoration(new MyDecoration(0, 20, 0, 0));
        // The current choice is passed along so the adapter can show it as preselected.
        mAdapter = new UseVoucherAdapter(this, mList, mSelectBean);
        mRecylerView.setAdapter(mAdapter);
    }

    private void getIntentlLogic() {
        mCommId = getIntent().getStringExtra("id");
        mList = (ArrayList<MyVoucherBean.DataBean>) getIntent().getSerializableExtra("data");
        mSelectBean = (MyVoucherBean.DataBean) getIntent().getSerializableExtra("select");
        // Restores the "use none" state from the caller, defaulting to unchecked.
        cb_all.setChecked(getIntent().getBooleanExtra("notuse", false));
    }

    @Override
    protected void setListener() {
        // Uses the adapter built in initView, so initData has to have run first.
        mAdapter.setCheckedListener(new UseVoucherAdapter.OnCheckedListener() {
            @Override
            public void onCheck(MyVoucherBean.DataBean bean) {
                mAdapter.notifyDataSetChanged();
                // Choosing a voucher clears "use none" and returns at once.
                mSelectBean = bean;
                cb_all.setChecked(false);
                mFinsh();
            }
        });

        rl_cb_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Choosing "use none" checks the box, clears every pick in the adapter and returns
                // a null coupon.
                cb_all.setChecked(true);
                mAdapter.clearChecked(true);
                mAdapter.notifyDataSetChanged();
                mSelectBean = null;
                mFinsh();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.re_title_left:
                mFinsh();
                break;
        }
    }

    /**
     * Back also returns RESULT_OK with the current state, so the caller never receives a cancel
     * result from this screen.
     */
    @Override
    public void onBackPressed() {
        mFinsh();
    }

    private void mFinsh() {
        // coupon is null when no voucher is chosen; notuse tells the caller whether that null
        // means "use none".
        setResult(RESULT_OK, new Intent()
                .putExtra("coupon", mSelectBean)
                .putExtra("notuse", cb_all.isChecked()));
        finish();

    }
}
