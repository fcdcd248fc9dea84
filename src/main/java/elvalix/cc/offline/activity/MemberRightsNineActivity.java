/*
 * Shows the member-rights screen. It displays the user's name, phone and avatar from stored
 * config, a grid of nine rights, and a button that either binds a membership card or unbinds the
 * card stored under CARD_NUM. initData seeds rightsList with nine entries, each a grey and
 * coloured icon pair, and the adapter reads that same list. getNineRights then fills in server
 * data by changing those entries in place and notifying the adapter. Binding goes to
 * BindMemberCardActivity with request code 10001 and returns through onActivityResult; unbinding
 * goes through a confirmation dialog and unBindCard. Both paths update CARD_NUM, swap the button
 * image and reload the rights.
 */
package elvalix.cc.offline.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.squareup.okhttp.Request;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.entity.CommentBean;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;
import elvalix.cc.offline.activity.detail.RightsDetailActivity;
import elvalix.cc.offline.adapter.MemberRightsAdapter;
import elvalix.cc.offline.entity.NineRightsBean;
import elvalix.cc.offline.utils.NoticePopupWindow;
import elvalix.cc.utils.DialogUtils;
import elvalix.cc.utils.GlideUtils;
import elvalix.cc.widget.RoundImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员权益
 */
public class MemberRightsNineActivity extends BaseActivity {

    @BindView(R.id.ivHeadImg)
    RoundImageView mIvHeadImg;
    @BindView(R.id.tvName)
    TextView mTvName;
    @BindView(R.id.tvPhone)
    TextView mTvPhone;
    @BindView(R.id.gvRight)
    GridView mGvRight;
    @BindView(R.id.btnBindCard)
    ImageView btnBindCard;
    /**
     * Holds nine entries after initData. Grid positions index this list directly, and server data
     * is copied into these same objects rather than replacing them.
     */
    private List<NineRightsBean.DataBean> rightsList = new ArrayList<>();
    private MemberRightsAdapter mMemberRightsAdapter;
    private NoticePopupWindow mNoticePopupWindow;
    /**
     * Used only for the delayed first-visit notice; its pending callbacks are removed in
     * onDestroy.
     */
    private Handler mHandler = new Handler();

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_member_rights);
        setTitleBarView(null, R.drawable.ic_black_back, "会员权益"
                , null, null);
    }

    @Override
    protected void initData() {

        // Server item i is copied into entry i, so each grid slot keeps the icon pair set here, in
        // this order.
        rightsList.add(new NineRightsBean.DataBean(R.drawable.club_card_gray, R.drawable.club_card));
        rightsList.add(new NineRightsBean.DataBean(R.drawable.club_instrument_gray, R.drawable.club_instrument));
        rightsList.add(new NineRightsBean.DataBean(R.drawable.club_would_gray, R.drawable.club_would));
        rightsList.add(new NineRightsBean.DataBean(R.drawable.club_coach_gray, R.drawable.club_coach));
        rightsList.add(new NineRightsBean.DataBean(R.drawable.club_camp_gray, R.drawable.club_camp));
        rightsList.add(new NineRightsBean.DataBean(R.drawable.club_group_gray, R.drawable.club_group));
        rightsList.add(new NineRightsBean.DataBean(R.drawable.club_share_gray, R.drawable.club_share));
        rightsList.add(new NineRightsBean.DataBean(R.drawable.club_shower_gray, R.drawable.club_shower));
        rightsList.add(new NineRightsBean.DataBean(R.drawable.club_cabinet_gray, R.drawable.club_cabinet));

        mMemberRightsAdapter = new MemberRightsAdapter(rightsList, this);
        mGvRight.setAdapter(mMemberRightsAdapter);
        mTvName.setText(readConfigString("NICKNAME"));
        mTvPhone.setText(readConfigString("MOBILE"));
        GlideUtils.loadHeadIco(mContext, readConfigString("HEADIMGURL"), mIvHeadImg);

        // setListener registers a dismiss listener on this popup, so the popup must exist before
        // that call.
        mNoticePopupWindow = new NoticePopupWindow(this);
        // A null or empty CARD_NUM means no card is bound. onClick uses the same test, so the
        // image chosen here matches the action the button will take.
        if (readConfigString("CARD_NUM") != null && !readConfigString("CARD_NUM").equals("")) {
            //已经是会员卡
            btnBindCard.setImageResource(R.drawable.btn_solution_fit);
        } else {
            //不是会员卡
            btnBindCard.setImageResource(R.drawable.btn_binding_fit);
        }
        // While FIRST_COMEIN is false the button starts hidden. It becomes visible when the notice
        // popup is dismissed, through the listener set in setListener.
        if (!readConfigBol("FIRST_COMEIN")) {
            btnBindCard.setVisibility(View.GONE);
        } else {
            btnBindCard.setVisibility(View.VISIBLE);
        }
        // After one second, if the flag is still false, this shows the notice anchored at the
        // button and sets the flag, so the notice appears on one visit only. onDestroy removes
        // this callback so it cannot run after the activity is gone.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!readConfigBol("FIRST_COMEIN")) {
                    mNoticePopupWindow.show(btnBindCard);
                    writeConfig("FIRST_COMEIN", true);
                }
            }
        }, 1000);
        getNineRights();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with request code 10001, the code onClick uses for
        // BindMemberCardActivity, is handled. A cancelled bind leaves the stored card and the
        // button unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 10001:
                    if (data != null) {
                        // Storing the returned cardNo as CARD_NUM switches both the button image
                        // and the onClick branch to unbinding.
                        String cardNo = data.getStringExtra("cardNo");
                        writeConfig("CARD_NUM", cardNo);
                        btnBindCard.setImageResource(R.drawable.btn_solution_fit);
                        getNineRights();
                    }
                    break;
            }
        }
    }

    @Override
    protected void setListener() {
        btnBindCard.setOnClickListener(this);
        mGvRight.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MemberRightsNineActivity.this, RightsDetailActivity.class);
                // A right with status 0 opens the detail screen with the generic title and
                // rightType -1; the id is passed either way. Example: status 0 and type 3 sends
                // "会员权益" and -1, while status 1 and type 3 sends the right's own name and 3.
                intent.putExtra("rightName", rightsList.get(position).getStatus() == 0 ? "会员权益" : rightsList.get(position).getName());
                intent.putExtra("rightType", rightsList.get(position).getStatus() == 0 ? -1 : rightsList.get(position).getType());
                intent.putExtra("id", rightsList.get(position).getId());
                startActivity(intent);
            }
        });

        mNoticePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores the button that initData hid on the first visit, once the notice is
                // closed.
                btnBindCard.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.re_title_left:
                onBackPressed();
                break;
            case R.id.btnBindCard:
                // Uses the same CARD_NUM test as initData: a stored card number leads to the
                // unbind confirmation, otherwise the bind screen opens.
                if (readConfigString("CARD_NUM") != null && !readConfigString("CARD_NUM").equals("")) {
                    //已经是会员卡
                    DialogUtils.getInstance().showViewDialog(mContext, R.drawable.icon_cry, "确认要解除绑定吗？", null, new DialogUtils.OnClickListener() {
                        @Override
                        public void confirm() {
                            unBindCard();
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                } else {
                    //不是会员卡
                    Intent intent = new Intent(mContext, BindMemberCardActivity.class);
                    // 10001 must match the case in onActivityResult, which stores the returned
                    // card number.
                    startActivityForResult(intent, 10001);
                }
                break;
        }
    }


    /**
     * Fetches the rights for the stored ID and merges them into rightsList. Entries beyond what
     * the server returns keep their current values.
     */
    private void getNineRights() {
        MyHttpRequestVo requestVoSave = new MyHttpRequestVo();
        requestVoSave.params.add(new MyHttpRequestVo.Param("elvalixUserId", readConfigString("ID")));
        requestVoSave.url = "/hosa/c/new/member/contractCommoditys";
        requestVoSave.aClass = NineRightsBean.class;
        getDataFromYiYunServer(1, requestVoSave, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                closeProgressDialog();
            }

            @Override
            public void onResponse(Object entity) {
                NineRightsBean rightsBean = (NineRightsBean) entity;
                // A null data list leaves the grid unchanged.
                if (rightsBean.getData() != null) {
                    // the grid holds at most nine rights
                    for (int i = 0; i < rightsBean.getData().size() && i != 9; i++) {
                        // Copies field by field into the existing entry, so its icon resources are
                        // kept. Example: with 12 server items only the first 9 are used; with 4,
                        // entries 0 to 3 are updated and 4 to 8 stay as they were.
                        rightsList.get(i).setId(rightsBean.getData().get(i).getId());
                        rightsList.get(i).setName(rightsBean.getData().get(i).getName());
                        rightsList.get(i).setScope(rightsBean.getData().get(i).getScope());
                        rightsList.get(i).setEquity(rightsBean.getData().get(i).getEquity());
                        rightsList.get(i).setPic(rightsBean.getData().get(i).getPic());
                        rightsList.get(i).setStatus(rightsBean.getData().get(i).getStatus());
                        rightsList.get(i).setType(rightsBean.getData().get(i).getType());
                    }
                    // The adapter was built on rightsList itself, so a change notice is enough to
                    // redraw the grid.
                    mMemberRightsAdapter.notifyDataSetChanged();
                }
            }
        });
    }


    /**
     * Posts the unbind request with the stored user ID. The progress dialog shown here is closed
     * on both the error and the response path.
     */
    private void unBindCard() {
        showProgressDialog("");
        ArrayList<MyHttpRequestVo.Param> pairs = new ArrayList<>();
        pairs.add(new MyHttpRequestVo.Param("elvalixUserId", readConfigString("ID")));
        MyHttpRequestVo myHttpRequestVo = new MyHttpRequestVo();
        myHttpRequestVo.url = "/hosa/c/card/unbind";
        myHttpRequestVo.params = pairs;
        myHttpRequestVo.aClass = CommentBean.class;
        getDataFromYiYunServer(1, myHttpRequestVo, new OkHttpClientManager.ResultCallback() {


            @Override
            public void onError(Request request, Exception e) {
                closeProgressDialog();
            }

            @Override
            public void onResponse(Object entity) {
                closeProgressDialog();
                CommentBean bean = (CommentBean) entity;
                // A null parsed body counts as failure and leaves CARD_NUM untouched; any non-null
                // body is treated as success.
                if (bean == null) {
                    showToast("解绑失败");
                } else {
                    showToast("解绑成功");
                    // An empty CARD_NUM makes the card tests in initData and onClick take the
                    // not-bound branch.
                    writeConfig("CARD_NUM", "");
                    btnBindCard.setImageResource(R.drawable.btn_binding_fit);
                    getNineRights();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending first-visit runnable so it cannot show the popup on a destroyed
        // activity.
        mHandler.removeCallbacksAndMessages(null);
        // Dismisses a popup that is still showing, so it is not left attached to the destroyed
        // activity's window.
        if (mNoticePopupWindow != null && mNoticePopupWindow.isShowing()) {
            mNoticePopupWindow.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        // Reports RESULT_OK with an empty intent to the caller before finishing, whether or not
        // anything changed on this screen.
        Intent intent = new Intent();
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }
}
