/*
 * Shows the detail page for one membership right, with the kind of right chosen by the "rightType"
 * intent extra. Type 0 is a card, shown as text with a leave button and a store link. Types 1 and
 * 2 are course and cabinet rights, shown as lists through adapters. Any other value shows only a
 * button for getting more rights. loadViewLayout picks the layout, binds views and starts one
 * network request, whose callback fills the beans, views and the shared agreementId. The
 * right-title click and adapter clicks read agreementId to fetch the agreement content and open it
 * in LoadH5Activity.
 */
package elvalix.cc.offline.activity.detail;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.squareup.okhttp.Request;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.activity.LoadH5Activity;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;
import elvalix.cc.offline.activity.LeaveActivity;
import elvalix.cc.offline.activity.MemberRightActivity;
import elvalix.cc.offline.activity.MemberRightBuyActivity;
import elvalix.cc.offline.activity.SuitStoreActivity;
import elvalix.cc.offline.adapter.CupboardAdapter;
import elvalix.cc.offline.adapter.MoreRightsAdapter;
import elvalix.cc.offline.entity.AgreementBean;
import elvalix.cc.offline.entity.BoxTypeRightBean;
import elvalix.cc.offline.entity.CardTypeRightBean;
import elvalix.cc.offline.entity.CourseTypeRightBean;
import elvalix.cc.offline.entity.OrderValueBean;
import elvalix.cc.offline.entity.SuitStoreBean;
import elvalix.cc.utils.DpUtils;
import elvalix.cc.utils.NoClearSharedPrefer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements both adapter observer interfaces so that row taps in the cabinet and course lists
 * come back here to start a renewal purchase, open the store list or open an agreement.
 */
public class RightsDetailActivity extends BaseActivity implements CupboardAdapter.ContinueRentObsever, MoreRightsAdapter.ClickObsever {

    TextView mTvName;
    ImageView mIvLeave;
    TextView mTvTime;
    TextView mTvSuit;
    ImageView mIvMore;
    Button mBtnGetMore;

    ListView mLvRights;

    TextView mTvRightsContent;
    TextView mTvKnowContent;

    private TextView tvAllRemark;
    private TextView tvRemark;

    /**
     * Read once from the intent in loadViewLayout; it picks both the layout and which request
     * runs, and it later gates onResume and rightTitleClick.
     */
    private int rightType;
    private String rightName;
    private String id;

    private BoxTypeRightBean boxTypeRightBean;
    private CupboardAdapter mCupboardAdapter;

    /**
     * The cabinet adapter is built over this exact list, so responses must clear and refill it
     * rather than assign a new list.
     */
    private List<BoxTypeRightBean.DataBean> mDataBeen = new ArrayList<>();
    private CardTypeRightBean cardTypeRightBean;
    private CourseTypeRightBean courseTypeRightBean;

    /**
     * Shared in the same way with MoreRightsAdapter; replacing the reference would leave the
     * adapter showing the old list.
     */
    private List<CourseTypeRightBean.DataBean> courseBean = new ArrayList<>();
    private MoreRightsAdapter mMoreRightsAdapter;
    /**
     * Starts as an empty list, so tapping the store link before the card response arrives opens
     * SuitStoreActivity with no stores.
     */
    List<SuitStoreBean.DataBean> suitBean = new ArrayList<>();
    /**
     * Filled from the first card or cabinet item, or from a course row tap, and read by
     * getAgreementUrl; it stays null until one of these sets it.
     */
    private String agreementId;

    @Override
    public void onResume() {
        super.onResume();
        if (rightType == 0) {
            getCardTypeRight();
        }
    }

    @Override
    protected void loadViewLayout() {
        // A missing extra gives -1, which falls through to the default layout with only the
        // get-more button.
        rightType = getIntent().getIntExtra("rightType", -1);
        rightName = getIntent().getStringExtra("rightName");
        id = getIntent().getStringExtra("id");
        switch (rightType) {
            case 0:
                setContentView(R.layout.activity_rights_detail_text);
                // The fifth argument gives a right-side title action for card rights;
                // rightTitleClick answers it by loading the agreement.
                setTitleBarView(null, R.drawable.ic_black_back, "会员权益", null, "会员协议");
                mTvName = (TextView) findViewById(R.id.tvName);
                mTvTime = (TextView) findViewById(R.id.tvTime);
                mIvLeave = (ImageView) findViewById(R.id.ivLeave);
                mTvSuit = (TextView) findViewById(R.id.tvSuit);
                mIvMore = (ImageView) findViewById(R.id.ivMore);
                mBtnGetMore = (Button) findViewById(R.id.btnGetMore);

                mTvRightsContent = (TextView) findViewById(R.id.tvRightsContent);
                mTvKnowContent = (TextView) findViewById(R.id.tvKnowContent);
                tvRemark = (TextView) findViewById(R.id.tvRemark);

                // The activity itself is the click listener; onClick tells these views apart by
                // their ids.
                mBtnGetMore.setOnClickListener(this);
                mIvLeave.setOnClickListener(this);
                mTvSuit.setOnClickListener(this);
                // Shows the name passed in the intent at once, until the response replaces it with
                // the server's name.
                mTvName.setText(rightName);
                getCardTypeRight();
                break;
            case 1:
                setContentView(R.layout.activity_rights_detail_list);
                setTitleBarView(null, R.drawable.ic_black_back, "会员权益", null, null);
                mLvRights = (ListView) findViewById(R.id.lvRights);
                mBtnGetMore = (Button) findViewById(R.id.btnGetMore);
                mBtnGetMore.setOnClickListener(this);
                // The adapter receives this activity as its observer, so row taps arrive at
                // onSuitStoreClick and onMemberRightsClick.
                mMoreRightsAdapter = new MoreRightsAdapter(this, courseBean, this);
                mLvRights.setAdapter(mMoreRightsAdapter);
                // The header and footer are empty 5dp spacers above the first row and below the
                // last.
                mLvRights.addHeaderView(getHeaderOrFootView());
                mLvRights.addFooterView(getHeaderOrFootView());
                getCourseTypeRight();
                break;
            case 2:
                setContentView(R.layout.activity_rights_detail_list);
                setTitleBarView(null, R.drawable.ic_black_back, "会员权益", null, "会员协议");
                mLvRights = (ListView) findViewById(R.id.lvRights);
                mBtnGetMore = (Button) findViewById(R.id.btnGetMore);
                mBtnGetMore.setOnClickListener(this);
                mCupboardAdapter = new CupboardAdapter(this, mDataBeen, this);
                mLvRights.setAdapter(mCupboardAdapter);
                mLvRights.addHeaderView(getHeaderOrFootView());
                mLvRights.addFooterView(getHeaderOrFootView());
                getBoxTypeRight();
                break;
            default:
                // Unknown right types get a page whose only action is opening MemberRightActivity.
                setContentView(R.layout.activity_get_more_right);
                setTitleBarView(null, R.drawable.ic_black_back, "会员权益", null, null);
                mBtnGetMore = (Button) findViewById(R.id.btnGetMore);
                mBtnGetMore.setOnClickListener(this);
                break;
        }
    }

    /**
     * Returns a new view on each call because a single view can have only one parent, so the
     * header and the footer each need their own instance.
     */
    private View getHeaderOrFootView() {
        View view = new View(this);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DpUtils.dip2px(this, 5));
        view.setLayoutParams(lp);
        return view;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onClick(View v) {
        // Lets BaseActivity handle its own clicks before the ids checked here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btnGetMore:
                forward(MemberRightActivity.class);
                break;
            case R.id.ivLeave:
                // Does nothing until a card response with at least one item has arrived; otherwise
                // the first card item is passed to LeaveActivity as a serialized extra.
                if (cardTypeRightBean != null && cardTypeRightBean.getData() != null && cardTypeRightBean.getData().size() > 0) {
                    Intent intent = new Intent(mContext, LeaveActivity.class);
                    intent.putExtra("data", (Serializable) cardTypeRightBean.getData().get(0));
                    startActivity(intent);
                }
                break;
            case R.id.tvSuit:
                Intent intent = new Intent(this, SuitStoreActivity.class);
                intent.putExtra("data", (Serializable) suitBean);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void rightTitleClick() {
        // Course rights (type 1) have no title action, so they are ignored here.
        if (rightType == 0 || rightType == 2) {
            getAgreementUrl();
        }

    }

    @Override
    public void onContinueRentObsever(int position, BoxTypeRightBean.DataBean bean) {
        // Starts a cabinet renewal order: orderType "1" with the cabinet's id, usage range, name
        // and equity id copied into the order bean under the "orderInfo" extra.
        Intent intent = new Intent(mContext, MemberRightBuyActivity.class);
        OrderValueBean mOrderBean = new OrderValueBean();
        mOrderBean.cabinetId = bean.getId();
        mOrderBean.orderType = "1";
        mOrderBean.cabinetVenue = bean.getUsRange();
        mOrderBean.cabinetCode = bean.getName();
        mOrderBean.commId=bean.getEquityId();
        intent.putExtra("orderInfo", mOrderBean);
        startActivity(intent);
    }

    @Override
    public void onSuitStoreClick(List<SuitStoreBean.DataBean> suitBean) {
        Intent intent = new Intent(this, SuitStoreActivity.class);
        intent.putExtra("data", (Serializable) suitBean);
        startActivity(intent);
    }

    @Override
    public void onMemberRightsClick(String agreementId) {
        // Stored before the request because getAgreementUrl reads the field rather than taking a
        // parameter.
        this.agreementId=agreementId;
        getAgreementUrl();
    }

    /**
     * Sends the card id, the user id from config key "ID" and the last saved coordinates, then
     * fills the card layout from the first data item only.
     */
    private void getCardTypeRight() {
        MyHttpRequestVo requestVoSave = new MyHttpRequestVo();
        requestVoSave.params.add(new MyHttpRequestVo.Param("id", id));
        requestVoSave.params.add(new MyHttpRequestVo.Param("elvalixUserId", readConfigString("ID")));
        requestVoSave.params.add(new MyHttpRequestVo.Param("longitude", NoClearSharedPrefer.getInstance(mContext).readConfigString("LONGITUDE")));
        requestVoSave.params.add(new MyHttpRequestVo.Param("latitude", NoClearSharedPrefer.getInstance(mContext).readConfigString("LATITUDE")));
        requestVoSave.url = "/hosa/c/new/member/contractCommodity/card";
        requestVoSave.aClass = CardTypeRightBean.class;
        getDataFromYiYunServer(1, requestVoSave, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                // On failure only the progress dialog is closed; the views keep whatever they
                // showed before.
                closeProgressDialog();
            }

            @Override
            public void onResponse(Object response) {
                cardTypeRightBean = (CardTypeRightBean) response;
                // An empty or missing data list goes to the else branch, which disables the leave
                // and store views.
                if (cardTypeRightBean != null && cardTypeRightBean.getData() != null && cardTypeRightBean.getData().size() > 0) {
                    mTvName.setText(cardTypeRightBean.getData().get(0).getName());
                    // Hyphens inside each date become dots, so the "-" added between start and end
                    // is the only hyphen left to mark the range.
                    mTvTime.setText("有效期：" + cardTypeRightBean.getData().get(0).getStart().replace("-", ".")
                            + "-" + cardTypeRightBean.getData().get(0).getEnd().replace("-", "."));
                    // The leave button reacts to taps only for status "1" or "2".
                    mIvLeave.setClickable(cardTypeRightBean.getData().get(0).getStatus().equals("1") || cardTypeRightBean.getData().get(0).getStatus().equals("2"));
                    // Status "0" hides the leave button, "1" and "2" get their own drawables, and
                    // any other status gets the gray drawable.
                    switch (cardTypeRightBean.getData().get(0).getStatus()) {
                        case "0":
                            mIvLeave.setVisibility(View.GONE);
                            break;
                        case "1":
                            mIvLeave.setBackgroundResource(R.drawable.btn_leave);
                            break;
                        case "2":
                            mIvLeave.setBackgroundResource(R.drawable.btn_leave_ing);
                            break;
                        default:
                            mIvLeave.setBackgroundResource(R.drawable.btn_leave_gray);
                            break;

                    }

                    mTvSuit = (TextView) findViewById(R.id.tvSuit);
                    mIvMore = (ImageView) findViewById(R.id.ivMore);
                    mBtnGetMore = (Button) findViewById(R.id.btnGetMore);
                    mTvRightsContent = (TextView) findViewById(R.id.tvRightsContent);
                    mTvKnowContent = (TextView) findViewById(R.id.tvKnowContent);


                    // Each equity name is followed by four spaces, so ["A","B"] becomes "A    B
                    // ".
                    if (cardTypeRightBean.getData().get(0).getEquity() != null && cardTypeRightBean.getData().get(0).getEquity().size() > 0) {
                        String e = "";
                        for (String equity : cardTypeRightBean.getData().get(0).getEquity()) {
                            e += (equity + "    ");
                        }
                        mTvRightsContent.setText(e);

                    }
                    // Only remarks that contain "/" are styled; without a "/" the remark view
                    // keeps its layout text.
                    if (cardTypeRightBean.getData().get(0).getRemark() != null &&
                            cardTypeRightBean.getData().get(0).getRemark().contains("/")) {

                        String[] s = cardTypeRightBean.getData().get(0).getRemark().split("/");
                        // The style starts just after the first "/", counted from the start of the
                        // remark. The guard above ensures at least one "/".
                        tvRemark.setText(getSpan(cardTypeRightBean.getData().get(0).getRemark(), cardTypeRightBean.getData().get(0).getRemark().indexOf("/") + 1));
                    }
                    mTvKnowContent.setText(cardTypeRightBean.getData().get(0).getUserNeed());

                    // Re-enabled on each successful load, since an earlier empty response may have
                    // disabled these views.
                    mIvLeave.setEnabled(true);
                    mTvSuit.setEnabled(true);

                    List<String> equityList = cardTypeRightBean.getData().get(0).getEquity();
                    // Joins the equity names with one trailing space each, so ["A","B"] becomes "A
                    // B "; a null list leaves the text empty.
                    StringBuilder equity = new StringBuilder();
                    if (equityList != null) {
                        for (int i = 0, size = equityList.size(); i < size; i++) {
                            equity.append(equityList.get(i)).append(" ");
                        }
                    }
                    mTvRightsContent.setText(equity);
                    mTvKnowContent.setText(cardTypeRightBean.getData().get(0).getUserNeed() == null ? "" : cardTypeRightBean.getData().get(0).getUserNeed());

                    // Counts the stores of the first card and uses 0 when the store list is null,
                    // so the label reads "共0家" rather than failing.
                    int num = cardTypeRightBean.getData().get(0) == null ? 0 :
                            (cardTypeRightBean.getData().get(0).getStore() == null ? 0 :
                                    cardTypeRightBean.getData().get(0).getStore().size());
                    mTvSuit.setText("适用门店（共" + num + "家）");

                    // suitBean is replaced only when there are stores; with zero stores it keeps
                    // its previous list.
                    if (num > 0) {
                        suitBean = new ArrayList<>();
                        for (int i = 0; i < num; i++) {
                            // Copies address, distance, id, mobile and name into the bean type
                            // that SuitStoreActivity expects.
                            SuitStoreBean.DataBean bean = new SuitStoreBean.DataBean();
                            bean.setAddr(cardTypeRightBean.getData().get(0).getStore().get(i).getAddr());
                            bean.setDistance(cardTypeRightBean.getData().get(0).getStore().get(i).getDistance());
                            bean.setId(cardTypeRightBean.getData().get(0).getStore().get(i).getId());
                            bean.setMobile(cardTypeRightBean.getData().get(0).getStore().get(i).getMobile());
                            bean.setName(cardTypeRightBean.getData().get(0).getStore().get(i).getName());
                            suitBean.add(bean);
                        }
                    }
                    // Makes the card's agreement the one the title action loads.
                    agreementId = cardTypeRightBean.getData().get(0).getAgreementId();
                } else {
                    mIvLeave.setEnabled(false);
                    mTvSuit.setEnabled(false);
                }
            }
        });
    }

    /**
     * Greys the text from plen to the end and sets it to 14dp, leaving the prefix in the view's
     * own style; for "ab/cd" plen is 3 and only "cd" is styled.
     */
    private SpannableString getSpan(String str, int plen) {
        SpannableString spanString = new SpannableString(str);
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#999999"));
        spanString.setSpan(span, plen, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        AbsoluteSizeSpan spanTitle = new AbsoluteSizeSpan(dp2px(14));
        spanString.setSpan(spanTitle, plen, str.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return spanString;
    }

    private int dp2px(int dp) {
        float scale = getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 14dp at density 2.75 gives
        // 38.5 + 0.5 = 39.
        return (int) (dp * scale + 0.5f);
    }

    /**
     * Same parameters as the card request, but the answer is a list of course rights for
     * MoreRightsAdapter.
     */
    private void getCourseTypeRight() {
        MyHttpRequestVo requestVoSave = new MyHttpRequestVo();
        requestVoSave.params.add(new MyHttpRequestVo.Param("elvalixUserId", readConfigString("ID")));
        requestVoSave.params.add(new MyHttpRequestVo.Param("id", id));
        requestVoSave.params.add(new MyHttpRequestVo.Param("longitude", NoClearSharedPrefer.getInstance(mContext).readConfigString("LONGITUDE")));
        requestVoSave.params.add(new MyHttpRequestVo.Param("latitude", NoClearSharedPrefer.getInstance(mContext).readConfigString("LATITUDE")));
        requestVoSave.url = "/hosa/c/new/member/contractCommodity/class";
        requestVoSave.aClass = CourseTypeRightBean.class;
        getDataFromYiYunServer(1, requestVoSave, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                closeProgressDialog();
            }

            @Override
            public void onResponse(Object response) {
                courseTypeRightBean = (CourseTypeRightBean) response;
                // Only result 1 with non-null data replaces the rows; any other answer leaves the
                // list as it was.
                if (courseTypeRightBean.getResult() == 1 && courseTypeRightBean.getData() != null) {
                    courseBean.clear();
                    courseBean.addAll(courseTypeRightBean.getData());
                    // The notify is needed because the adapter holds the list that was just
                    // refilled.
                    mMoreRightsAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void getBoxTypeRight() {
        MyHttpRequestVo requestVoSave = new MyHttpRequestVo();
        requestVoSave.params.add(new MyHttpRequestVo.Param("elvalixUserId", readConfigString("ID")));
        requestVoSave.params.add(new MyHttpRequestVo.Param("id", id));
        requestVoSave.params.add(new MyHttpRequestVo.Param("longitude", NoClearSharedPrefer.getInstance(mContext).readConfigString("LONGITUDE")));
        requestVoSave.params.add(new MyHttpRequestVo.Param("latitude", NoClearSharedPrefer.getInstance(mContext).readConfigString("LATITUDE")));
        requestVoSave.url = "/hosa/c/new/member/contractCommodity/cabinet";
        requestVoSave.aClass = BoxTypeRightBean.class;
        getDataFromYiYunServer(1, requestVoSave, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                closeProgressDialog();
            }

            @Override
            public void onResponse(Object response) {
                boxTypeRightBean = (BoxTypeRightBean) response;
                // Same rule as the course list: result 1 and non-null data are needed to refresh
                // the rows.
                if (boxTypeRightBean.getResult() == 1 && boxTypeRightBean.getData() != null) {
                    mDataBeen.clear();
                    mDataBeen.addAll(boxTypeRightBean.getData());
                    mCupboardAdapter.notifyDataSetChanged();
                    // The first cabinet's agreement becomes the default for the title action; an
                    // empty list leaves agreementId unchanged.
                    if (boxTypeRightBean.getData().size() > 0)
                        agreementId = boxTypeRightBean.getData().get(0).getAgreementId();
                }
            }
        });
    }

    /**
     * Requests the agreement for the current agreementId and opens its content as a URL in
     * LoadH5Activity.
     */
    private void getAgreementUrl() {
        MyHttpRequestVo requestVoSave = new MyHttpRequestVo();
        requestVoSave.params.add(new MyHttpRequestVo.Param("agreementId", agreementId));
        requestVoSave.url = "/hosa/c/new/course/member/contractCommodity/agreement";
        requestVoSave.aClass = AgreementBean.class;
        getDataFromYiYunServer(1, requestVoSave, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                closeProgressDialog();
            }

            @Override
            public void onResponse(Object response) {
                AgreementBean bean = (AgreementBean) response;
                // A null bean, missing data or empty content opens nothing, so the tap has no
                // visible effect.
                if (bean != null && bean.getData() != null && bean.getData().getContent() != null && !bean.getData().getContent().equals("")) {
                    Intent intent = new Intent(mContext, LoadH5Activity.class);
                    intent.putExtra("url", bean.getData().getContent());
                    startActivity(intent);
                }
            }
        });
    }
}
