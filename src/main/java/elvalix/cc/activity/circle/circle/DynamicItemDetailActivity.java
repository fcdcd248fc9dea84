/*
 * Shows one post passed in through the "data" extra, with its author, text, pictures or video,
 * likers and a paged comment list, and lets the user follow the author, like the post or a
 * comment, comment, reply and share. initData fills the header from the entity and starts the
 * follow, likers and comment requests, and onResume repeats the follow check and comment refresh.
 * Server replies come back in ResultCallback objects that update both the views and the entity's
 * own counts. Reply mode (isClickHuiFuImage, mDataBean) and the like target (choseZanPosition) are
 * fields shared by click handlers and callbacks. On back, the number of comments added is returned
 * to the caller.
 */
package elvalix.cc.activity.circle.circle;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.squareup.okhttp.Request;
import com.umeng.socialize.media.UMImage;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.activity.LoginActivity;
import elvalix.cc.activity.PlayVideoActivity;
import elvalix.cc.activity.circle.ShowFinishTrainActivity;
import elvalix.cc.adapter.DynamicDetailListAdapter;
import elvalix.cc.entity.Attention;
import elvalix.cc.entity.BaseEntity;
import elvalix.cc.entity.CommentlistNew;
import elvalix.cc.entity.DynamicDetailPhotoBean;
import elvalix.cc.entity.DynamicEntity;
import elvalix.cc.entity.RaidumApaiseBeanNew;
import elvalix.cc.entity.ShareDataEntity;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;
import elvalix.cc.macro.Macros;
import elvalix.cc.utils.DpUtils;
import elvalix.cc.utils.GlideUtils;
import elvalix.cc.utils.UMShareUtils;
import elvalix.cc.widget.LabelTextUtil;
import elvalix.cc.widget.MyListView;
import elvalix.cc.widget.RoundImageView;
import elvalix.cc.widget.ninegridview.ImagePagerActivity;
import elvalix.cc.widget.ninegridview.MultiImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own callback for comment-row reply and like taps from the adapter, root
 * layout changes that reveal the keyboard, the keyboard's send action and label taps in the post
 * text.
 */
public class DynamicItemDetailActivity extends BaseActivity implements DynamicDetailListAdapter.OnViewClickListener, View.OnLayoutChangeListener, TextView.OnEditorActionListener, LabelTextUtil.OnClickString {

    @BindView(R.id.ll_outerParent)
    LinearLayout ll_outerParent;

    /**
     * Pull-to-refresh wrapper bound from the id sv_detail_parent; its inner ScrollView is kept in
     * sv_detail_parent for scrolling after a comment is sent.
     */
    @BindView(R.id.sv_detail_parent)
    PullToRefreshScrollView pull_detail_parent;

    @BindView(R.id.ll_addCommentItem)
    RelativeLayout ll_addCommentItem;

    @BindView(R.id.editTextComment)
    EditText editTextComment;

    @BindView(R.id.textViewSend)
    TextView textViewSend;

    @BindView(R.id.linearLayoutCenter)
    LinearLayout linearLayoutCenter;

    @BindView(R.id.ll_bottom_item)
    LinearLayout ll_bottom_item;

    @BindView(R.id.imageViewPhoto)
    ImageView imageViewPhoto;

    @BindView(R.id.textViewName)
    TextView textViewName;

    @BindView(R.id.tvCreateTime)
    TextView tvCreateTime;

    @BindView(R.id.textViewAppraise)
    TextView textViewAppraise;

    @BindView(R.id.tv_finishTrain)
    TextView tv_finishTrain;

    @BindView(R.id.attentionOrShareImg)
    ImageView attentionOrShareImg;

    @BindView(R.id.ll_zanAndCommentItem)
    LinearLayout ll_zanAndCommentItem;

    /**
     * Shows the post's like count and also acts as the like button for the post.
     */
    @BindView(R.id.tv_textViewZan)
    TextView textViewZan;

    @BindView(R.id.tv_textViewCommet)
    TextView textViewComment;

    @BindView(R.id.textViewShare)
    TextView textViewShare;

    @BindView(R.id.line)
    View line;

    @BindView(R.id.bottom_line)
    TextView bottom_line;

    @BindView(R.id.multiImagView)
    public MultiImageView multiImageView;

    @BindView(R.id.iv_small_video)
    ImageView iv_small_video;

    @BindView(R.id.iv_small_video_play)
    ImageView iv_small_video_play;

    @BindView(R.id.rl_smallvideo)
    RelativeLayout rl_smallvideo;

    /**
     * Likers row; loadZanList shows it only when the server returns at least one liker.
     */
    @BindView(R.id.ll_zan_parent)
    LinearLayout ll_zan_parent;

    @BindView(R.id.tv_zan_num)
    TextView tv_zan_num;

    /**
     * Container for liker avatars, emptied and rebuilt by loadZanData on each likers load.
     */
    @BindView(R.id.ll_zan_item)
    LinearLayout ll_zan_item;

    @BindView(R.id.iv_zan_next)
    ImageView iv_zan_next;

    /**
     * Comment section, hidden when the first page of comments comes back empty.
     */
    @BindView(R.id.ll_coment_parent)
    LinearLayout ll_coment_parent;

    @BindView(R.id.tv_coment_num)
    TextView tv_coment_num;

    @BindView(R.id.gv_detail_list)
    MyListView gv_detail_list;

    /**
     * The post being shown; its comment count, like count and like flag are changed in place as
     * the user acts, so later header texts use the updated numbers.
     */
    private DynamicEntity circleCircleListData;
    private ScrollView sv_detail_parent;


    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_dynamic_detail);
        // The right-hand title button carries the share icon; its click reaches onClick as
        // re_title_right and calls shareToThere.
        setTitleBarView(null, R.drawable.ic_black_back, "动态详情", R.drawable.share_black, null);
    }

    private DynamicDetailListAdapter circleAppraiseAdapter;
    private Intent mIntent;
    /**
     * Backing list handed to the adapter once; getCommentList clears and refills this same list,
     * so the adapter never needs a new one.
     */
    private ArrayList<CommentlistNew.DataBean> mCommentList = new ArrayList<>();
    /**
     * Comment being replied to; set in clickHuiFu and cleared only after the next successful,
     * non-empty comment load.
     */
    private CommentlistNew.DataBean mDataBean;
    /**
     * Set by onPullEvent from the pull direction; onRefresh reloads page 1 when it is true and
     * fetches the next page otherwise.
     */
    private boolean IS_REFRESH = false;
    /**
     * Raised just before the post-send refresh, so the next comment load scrolls the list into
     * view and then lowers it again.
     */
    private boolean isSendComment;
    /**
     * One-based page of the comment list: refreshData resets it to 1, loadMoreData adds 1, and a
     * failed request above page 1 steps it back.
     */
    private int page = 1;
    private int pageSize = 20;
    /**
     * Comments added during this visit, including those reported back by the video player; for
     * example 2 sent here plus 3 from the player gives 5, returned under "CircleCommentResultKey"
     * on back.
     */
    private int addComment = 0;
    /**
     * Result intent built up over the screen's life: a successful post like adds
     * "CircleZanResultKey" = 1, and onBackPressed always adds the comment count.
     */
    Intent backResult = new Intent();
    /**
     * Index in mCommentList of the comment being liked, or -1 when the post itself is liked.
     * loadZanMethod reads it to pick module "12" or "13" and resets it to -1 once the request
     * ends.
     */
    private int choseZanPosition = -1;
    /**
     * True while the input is in reply mode; the send paths then post a reply to mDataBean instead
     * of a comment on the post.
     */
    private boolean isClickHuiFuImage = false;

    private int screenHeight = 0;//屏幕高度
    private int keyHeight = 0; //键盘弹出判断阈值

    @Override
    protected void initData() {
        mIntent = getIntent();
        if (mIntent != null) {
            circleCircleListData = (DynamicEntity) mIntent.getSerializableExtra("data");
        }
        // Stores 304 joined to the post id with "#", so id "57" gives "304#57"; this reads the
        // entity, so the activity cannot start without the "data" extra.
        writeConfig("HEARTBEAT_F", 304 + "#" + circleCircleListData.getId());
        // 获取屏幕高度
        screenHeight = this.getWindowManager().getDefaultDisplay().getHeight();
        // 阀值设置为屏幕高度的1/3
        keyHeight = screenHeight / 3;
        // The adapter is attached before any comment request starts, so the first response's
        // notifyDataSetChanged reaches a list already on screen.
        circleAppraiseAdapter = new DynamicDetailListAdapter(mContext, mCommentList, this);
        gv_detail_list.setAdapter(circleAppraiseAdapter);
        // These calls only read the entity or start requests; their callbacks update the views
        // later, in whatever order the replies arrive.
        judgeAttentionImgShowState();
        judgeFinishItemShowState();
        dealDynamicContentAndLabel();
        judgePraiseImgShowState();
        judgeDynamicContentState();
        loadZanList();
        // onResume also calls refreshData, so on first open page 1 is requested twice.
        refreshData();
        // The divider and bottom item are hidden on this screen, and the bottom line is painted
        // white.
        line.setVisibility(View.GONE);
        ll_bottom_item.setVisibility(View.GONE);
        bottom_line.setBackgroundColor(getResources()
                .getColor(R.color.white));

        GlideUtils.loadHeadIco(mContext, circleCircleListData.getHeadico(), imageViewPhoto);
        textViewName.setText(circleCircleListData.getNickname());
        tvCreateTime.setText(circleCircleListData.getCreateDate());
        // Any count of zero or below shows as "0"; a positive count is shown as is.
        textViewZan.setText(
                circleCircleListData.getLauds() > 0 ? circleCircleListData.getLauds() + "" : "0");
        textViewComment.setText(
                circleCircleListData.getComments() > 0 ? circleCircleListData.getComments() + ""
                        : "0");
        // The all-comments header uses the raw count and is rewritten with the same pattern
        // wherever the count changes.
        tv_coment_num.setText("全部评论（" + circleCircleListData.getComments() + "）");

        // Only pulling up at the end of the scroll view starts a refresh, which loads the next
        // page of comments.
        pull_detail_parent.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        // Kept so getCommentList can scroll the inner ScrollView directly after a comment is sent.
        sv_detail_parent = pull_detail_parent.getRefreshableView();
        // Both the wrapper and its inner view are moved to the top, so the screen opens at the
        // post rather than lower down.
        pull_detail_parent.scrollTo(0,0);
        sv_detail_parent.smoothScrollTo(0,0);
    }

    /**
     * Only the video player's result is handled: comments posted there come back as a count under
     * "CircleCommentResultKey" and are added to both the entity and addComment, so they also reach
     * this screen's caller. For example, 4 comments plus 2 from the player shows 6; a missing
     * extra reads as 0 and changes nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case Macros.PlayVideoRequestCode:
                if (resultCode == Macros.CircleResultCode&&data!=null) {
                    addComment += data.getIntExtra("CircleCommentResultKey",0);
                    circleCircleListData.setComments(
                            circleCircleListData.getComments() + data.getIntExtra("CircleCommentResultKey",0));
                    textViewComment.setText(
                            circleCircleListData.getComments() > 0 ? circleCircleListData.getComments() + ""
                                    : "0");
                    tv_coment_num.setText("全部评论（" + circleCircleListData.getComments() + "）");
                }
                break;
        }
    }

    @Override
    protected void setListener() {
        // All of these clicks go to onClick, which dispatches by view id.
        imageViewPhoto.setOnClickListener(this);
        textViewSend.setOnClickListener(this);
        iv_zan_next.setOnClickListener(this);
        tv_finishTrain.setOnClickListener(this);
        textViewComment.setOnClickListener(this);
        textViewZan.setOnClickListener(this);
        re_title_right.setOnClickListener(this);
        attentionOrShareImg.setOnClickListener(this);
        // Lets the keyboard's send key post a comment through onEditorAction.
        editTextComment.setOnEditorActionListener(this);
        pull_detail_parent.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // onPullEvent has already recorded the direction of this pull, so the flag here
                // tells a reload from a next-page load.
                if (IS_REFRESH) {
                    refreshData();
                } else {
                    loadMoreData();
                }
            }
        });
        pull_detail_parent.setOnPullEventListener(new PullToRefreshBase.OnPullEventListener<ScrollView>() {
            @Override
            public void onPullEvent(PullToRefreshBase<ScrollView> refreshView, PullToRefreshBase.State state, PullToRefreshBase.Mode direction) {
                if (direction == PullToRefreshBase.Mode.PULL_FROM_START) {
                    IS_REFRESH = true;
                } else if (direction == PullToRefreshBase.Mode.PULL_FROM_END) {
                    IS_REFRESH = false;
                }
            }
        });
        editTextComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // The send button is enabled by untrimmed length, so spaces alone enable it;
                // clearing the text after a send fires this with length 0 and disables it again.
                if (charSequence.length() > 0) {
                    textViewSendClickable = true;
                    textViewSend.setTextColor(Color.parseColor("#ff5533"));
                } else {
                    textViewSendClickable = false;
                    textViewSend.setTextColor(Color.parseColor("#999999"));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageViewPhoto:
                // Opens the author's home page, passing the customer id as a string under "id".
                Intent intent = new Intent(mContext, PersonHomePageActivity.class);
                intent.putExtra("id",circleCircleListData.getCustomerid() + "");
                mContext.startActivity(intent);
                break;
            case R.id.re_title_left:
                // Back from the title bar also goes through onBackPressed, so the comment count
                // result is still set.
                onBackPressed();
                break;
            case R.id.re_title_right:
                shareToThere();
                break;
            case R.id.iv_zan_next:
                // The whole post entity is passed under "bean" to the full list of likers.
                Intent intentZanList = new Intent(mContext, DynamicZanListActivity.class);
                intentZanList.putExtra("bean",circleCircleListData);
                startActivity(intentZanList);
                break;
            case R.id.tv_textViewZan:
                // Only a post not yet liked ("0") sends a like; choseZanPosition is still -1 here,
                // so loadZanMethod uses the post's module.
                if ("0".equals(circleCircleListData.getIslaud())) {
                    loadZanMethod(false, circleCircleListData.getId());
                }
                break;
            case R.id.tv_textViewCommet:
                // The input gets focus first so that the toggled keyboard types into it.
                editTextComment.requestFocus();
                InputMethodManager imm = (InputMethodManager) editTextComment.getContext().getSystemService(INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                break;
            case R.id.textViewSend:
                // The send button acts only after text has been typed; a logged-out user goes to
                // login. A reply passes the target comment author's customer id, while a plain
                // comment passes 0.
                if (textViewSendClickable) {
                    if (isLogin()) {
                        if (isClickHuiFuImage && mDataBean != null) {
                            addComment(editTextComment, circleCircleListData.getId(), mDataBean.getCustomerId());
                        } else {
                            addComment(editTextComment, circleCircleListData.getId(), 0);
                        }
                    } else {
                        forward(LoginActivity.class);
                    }
                }

                break;
            case R.id.attentionOrShareImg:
                // Follows the post's author; the button disappears once the server confirms.
                attentionDynamicPerson();
                break;
            case R.id.tv_finishTrain:
                // Opens the finished-training page with the whole post entity under "data".
                Intent intentShowFinishTrain = new Intent(mContext, ShowFinishTrainActivity.class);
                intentShowFinishTrain.putExtra("data",circleCircleListData);
                startActivity(intentShowFinishTrain);
                break;
        }
    }

    /**
     * Shows the post text with newlines removed and ends trimmed, so "Hi\nall " becomes "Hiall";
     * this activity is passed as the callback whose LabelOnClick opens the topic page.
     */
    private void dealDynamicContentAndLabel() {
        if (!TextUtils.isEmpty(circleCircleListData.getContent())) {
            textViewAppraise.setVisibility(View.VISIBLE);
            SpannableString dynamicContent = new SpannableString(circleCircleListData.getContent().toString().replaceAll("\n", "").trim());
            LabelTextUtil.dealContent(dynamicContent, textViewAppraise, R.color.common_purple_red_color, this);
        } else {
            textViewAppraise.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the stored "ID" as fanId and the author's id as userId; a result of 1 hides the follow
     * button and shows a toast, while any other result or an error only closes the dialog.
     */
    private void attentionDynamicPerson() {
        showProgressDialog("正在关注");
        MyHttpRequestVo requestVoCollection = new MyHttpRequestVo();
        ArrayList<MyHttpRequestVo.Param> params = new ArrayList<>();
        params.add(new MyHttpRequestVo.Param("fanId", readConfigString("ID")));
        params.add(new MyHttpRequestVo.Param("userId", circleCircleListData.getCustomerid() + ""));
        requestVoCollection.params = params;
        requestVoCollection.url = "/api/v43/concern/concern";
        requestVoCollection.aClass = Attention.class;
        getDataFromServer(1, requestVoCollection, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                closeProgressDialog();
            }

            @Override
            public void onResponse(Object entity) {
                Attention attentionBean = (Attention) entity;
                closeProgressDialog();
                if (attentionBean.getResult() == 1) {
                    attentionOrShareImg.setVisibility(View.GONE);
                    showToast("关注成功");
                }
            }
        });
    }

    /**
     * Requests the first 20 likers of the post; it runs on open and again after the user likes the
     * post, so the new avatar appears.
     */
    private void loadZanList() {
        showProgressDialog("");
        ArrayList<MyHttpRequestVo.Param> pairs = new ArrayList<>();
        pairs.add(new MyHttpRequestVo.Param("belaudid", circleCircleListData.getId()));
        pairs.add(new MyHttpRequestVo.Param("customerid", circleCircleListData.getCustomerid() + ""));
        pairs.add(new MyHttpRequestVo.Param("userid", readConfigString("ID")));
        pairs.add(new MyHttpRequestVo.Param("module", "13"));
        pairs.add(new MyHttpRequestVo.Param("pageNo", 1 + ""));
        pairs.add(new MyHttpRequestVo.Param("pageSize", 20 + ""));
        MyHttpRequestVo myHttpRequestVo = new MyHttpRequestVo();
        myHttpRequestVo.url = "/api/v36/laud/list";
        myHttpRequestVo.params = pairs;
        myHttpRequestVo.aClass = DynamicDetailPhotoBean.class;
        getDataFromServer(1, myHttpRequestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                closeProgressDialog();
            }

            @Override
            public void onResponse(Object result) {
                closeProgressDialog();
                final DynamicDetailPhotoBean bean = (DynamicDetailPhotoBean) result;
                // The header count comes from the entity's lauds, not from the list size, so a
                // post with 35 likes shows "35人" beside at most 20 avatars; a result other than 1
                // leaves the row as it was.
                if (bean.getResult() == 1) {
                    if (bean.getData() != null && bean.getData().size() > 0) {
                        ll_zan_parent.setVisibility(View.VISIBLE);
                        tv_zan_num.setText(circleCircleListData.getLauds() + "人");
                        loadZanData(bean.getData());
                    } else {
                        ll_zan_parent.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    private void loadZanData(final List<DynamicDetailPhotoBean.DataBean> list) {
        // The container is emptied first, so each reload replaces the avatars instead of adding to
        // them.
        ll_zan_item.removeAllViews();
        RoundImageView imageView;
        for (int i = 0; i < list.size(); i++) {
            imageView = new RoundImageView(mContext);
            imageView.setType(0);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Each avatar is a 30dp square with a 4dp right margin, loaded from a 100 by 100
            // thumbnail of the liker's head icon.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DpUtils.dip2px(mContext, 30), DpUtils.dip2px(mContext, 30));
            params.rightMargin = DpUtils.dip2px(mContext, 4);
            imageView.setLayoutParams(params);
            GlideUtils.loadHeadIco(mContext, getThumbnail(list.get(i).getHeadico(), 100, 100), imageView);
            ll_zan_item.addView(imageView);
            // A final copy of the index lets each avatar's listener open its own liker's page.
            final int finalI = i;
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, PersonHomePageActivity.class);
                    intent.putExtra("id", list.get(finalI).getCustomerid() + "");
                    mContext.startActivity(intent);
                }
            });
        }
    }

    /**
     * With beReplyId 0 the comment goes on the post (itemId, module "13"); otherwise it replies to
     * mDataBean's comment id with module "12" and itemId is not used. The text is always read from
     * editTextComment, and v only supplies the window token for hiding the keyboard.
     */
    private void addComment(final View v, String itemId, int beReplyId) {
        showProgressDialog("");
        ArrayList<MyHttpRequestVo.Param> pairs = new ArrayList<>();
        // This branch reads mDataBean, so a non-zero beReplyId requires a comment to have been
        // chosen in clickHuiFu; an author id of 0 posts a plain comment instead.
        if (beReplyId != 0) {
            pairs.add(new MyHttpRequestVo.Param("itemid", mDataBean.getId()));
            pairs.add(new MyHttpRequestVo.Param("module", "12"));
        } else {
            pairs.add(new MyHttpRequestVo.Param("itemid", itemId));
            pairs.add(new MyHttpRequestVo.Param("module", "13"));
        }
        pairs.add(new MyHttpRequestVo.Param("content", editTextComment.getText().toString().trim()));
        pairs.add(new MyHttpRequestVo.Param("customerid", readConfigString("ID")));
        MyHttpRequestVo myHttpRequestVo = new MyHttpRequestVo();
        myHttpRequestVo.url = "/api/v41/comment/add";
        myHttpRequestVo.params = pairs;
        myHttpRequestVo.aClass = RaidumApaiseBeanNew.class;
        getDataFromServer(1, myHttpRequestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                closeProgressDialog();
            }

            @Override
            public void onResponse(Object entity) {
                RaidumApaiseBeanNew entity1 = (RaidumApaiseBeanNew) entity;
                // On success the local counts, keyboard and input are reset before the reload; a
                // failed result shows the server's message and keeps the typed text.
                if (entity1.getResult() == 1) {
                    addComment++;
                    int comment = circleCircleListData.getComments();
                    circleCircleListData.setComments(comment + 1);
                    textViewComment.setText(circleCircleListData.getComments() > 0 ? circleCircleListData.getComments() + "" : "0");
                    tv_coment_num.setText("全部评论（" + circleCircleListData.getComments() + "）");
                    // The keyboard is hidden only when the input method reports that it is active.
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }
                    // Clearing the text also disables the send button through the TextWatcher, and
                    // the hint goes back to the plain comment prompt.
                    editTextComment.getText().clear();
                    editTextComment.setHint("我来说一说...");
                    closeProgressDialog();
                    // The flag is set before refreshData, so the reloaded list scrolls into view;
                    // reply mode is cleared by getCommentList, not here.
                    isSendComment = true;
                    refreshData();
                } else {
                    closeProgressDialog();
                    showToast(entity1.getMessage());
                }
            }
        });

    }

    @Override
    public void onBackPressed() {
        backResult.putExtra("CircleCommentResultKey",addComment);
        setResult(Macros.CircleResultCode, backResult);
        finish();
    }

    /**
     * For your own post the follow button is hidden without a request. The stored "ID" is compared
     * as text, so an empty one, such as when the user is logged out, counts as another user's post.
     */
    private void judgeAttentionImgShowState() {
        if ((circleCircleListData.getCustomerid() + "").equals(readConfigString("ID"))) {
            attentionOrShareImg.setVisibility(View.GONE);
        } else {
            MyHttpRequestVo requestVoCollection = new MyHttpRequestVo();
            ArrayList<MyHttpRequestVo.Param> params = new ArrayList<>();
            params.add(new MyHttpRequestVo.Param("fanId", readConfigString("ID")));
            params.add(new MyHttpRequestVo.Param("userId", circleCircleListData.getCustomerid() + ""));
            requestVoCollection.params = params;
            requestVoCollection.url = "/api/v43/concern/status";
            requestVoCollection.aClass = Attention.class;
            // A result of 1 hides the follow button, any other result shows the follow image, and
            // an error leaves the button as it was; this response is parsed again from its string
            // form with Gson rather than cast.
            getDataFromServer(2, requestVoCollection, new OkHttpClientManager.ResultCallback() {
                @Override
                public void onError(Request request, Exception e) {
                }

                @Override
                public void onResponse(Object entity) {
                    Attention attentionBean = new Gson().fromJson(entity.toString(), Attention.class);
                    if (attentionBean.getResult() == 1) {
                        attentionOrShareImg.setVisibility(View.GONE);
                    } else {
                        attentionOrShareImg.setImageResource(R.drawable.btn_follow);
                        attentionOrShareImg.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    private void judgeFinishItemShowState() {
        // The finished-training link is shown only when itemid is present and not "-1" and
        // recordId is non-zero.
        if (circleCircleListData.getItemid() != null && !circleCircleListData.getItemid().equals("-1") && circleCircleListData.getRecordId() != 0) {
            tv_finishTrain.setVisibility(View.VISIBLE);
            tv_finishTrain.setText(circleCircleListData.getItemdesc() + "");
        } else {
            tv_finishTrain.setVisibility(View.GONE);
        }
    }

    private void judgePraiseImgShowState() {
        // "0" gives the grey icon with dark text and "1" the coloured icon; any other value leaves
        // the button's current look.
        if ("0".equals(circleCircleListData.getIslaud())) {
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.btn_love_gray);
            // setCompoundDrawables draws with the drawable's own bounds, so the bounds are set to
            // its minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textViewZan.setCompoundDrawables(drawable, null, null, null);
            textViewZan.setTextColor(Color.parseColor("#333333"));
        } else if ("1".equals(circleCircleListData.getIslaud())) {
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.btn_love_color);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textViewZan.setCompoundDrawables(drawable, null, null, null);
            textViewZan.setTextColor(Color.parseColor("#ff5533"));
        }
    }

    private void judgeDynamicContentState() {
        // The type must be numeric text because Integer.valueOf parses it; 1 shows pictures, 2
        // shows video, and other numbers change neither view.
        final int viewType = Integer.valueOf(circleCircleListData.getType());
        switch (viewType) {
            case 1://照片
                rl_smallvideo.setVisibility(View.GONE);
                final List<String> pics = circleCircleListData.getPics();
                if (pics != null && pics.size() > 0) {
                    multiImageView.setVisibility(View.VISIBLE);
                    // A single picture uses its original URL, while several use 300 by 300
                    // thumbnails; the viewer always gets the full pics list.
                    if (pics.size() == 1) {
                        multiImageView.setList(pics);
                    } else {
                        List<String> thumbList = new ArrayList<String>();
                        for (int i = 0; i < pics.size(); i++) {
                            thumbList.add(mContext.getThumbnail(pics.get(i), 300, 300));
                        }
                        multiImageView.setList(thumbList);
                    }
                    multiImageView.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            // If the keyboard was open, the first tap only closes it and the
                            // viewer opens on the next tap.
                            if (!hideKeyboard(mContext, editTextComment)) {
                                int width = view.getMeasuredWidth();
                                int height = view.getMeasuredHeight();
                                ImagePagerActivity.ImageSize imageSize = new ImagePagerActivity.ImageSize(width, height);
                                ImagePagerActivity.startImagePagerActivity(mContext, pics, position, imageSize);
                            }

                        }
                    });
                } else {
                    multiImageView.setVisibility(View.GONE);
                }
                break;
            case 2://视频
                multiImageView.setVisibility(View.GONE);
                // The cover is a thumbnail of the first picture, or a default image when there is
                // none; tapping plays the first video and expects a result under
                // PlayVideoRequestCode.
                if (circleCircleListData.getVideos().size() > 0) {
                    rl_smallvideo.setVisibility(View.VISIBLE);
                    if (circleCircleListData.getPics().size() > 0) {
                        GlideUtils.loadImageWithUrl(mContext, mContext.getThumbnail(circleCircleListData.getPics().get(0), 300, 300), iv_small_video);
                    } else {
                        GlideUtils.loadImageWithUrl(mContext, R.drawable.icon_dault_img, iv_small_video);
                    }
                    rl_smallvideo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (circleCircleListData.getVideos().size() > 0) {
                                Intent intent = new Intent(mContext, PlayVideoActivity.class);
                                intent.putExtra("video_name", "");
                                intent.putExtra("video_tag", 1);
                                intent.putExtra("video_path", circleCircleListData.getVideos().get(0));
                                intent.putExtra("itemId", circleCircleListData.getId());
                                intent.putExtra("isNeed", true);
                                startActivityForResult(intent, Macros.PlayVideoRequestCode);
                            }
                        }
                    });
                } else {
                    rl_smallvideo.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Closes the keyboard. It returns true only if a keyboard was actually
     * open and has now been hidden.
     */
    public boolean hideKeyboard(Context context, View v) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(INPUT_METHOD_SERVICE);
        return imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * Enters reply mode for the tapped comment: the typed text is cleared and the hint names the
     * comment's author until the next successful comment load.
     */
    @Override
    public void clickHuiFu(int position, CommentlistNew.DataBean dataBean) {
        editTextComment.requestFocus();
        InputMethodManager imm = (InputMethodManager) editTextComment.getContext().getSystemService(INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        isClickHuiFuImage = true;
        mDataBean = dataBean;
        editTextComment.getText().clear();
        editTextComment.setHint("回复:" + dataBean.getNickname());
    }

    @Override
    public void clickZan(int position, CommentlistNew.DataBean dataBean) {
        // Only a comment not yet liked sends a request; its index is stored first so loadZanMethod
        // sends module "12" and its callback knows which row to update.
        if (dataBean.getIsLauds() == 0) {
            choseZanPosition = position;
            loadZanMethod(true, dataBean.getId() + "");
        }
    }

    /**
     * commenItemZan picks which state the success branch updates, while choseZanPosition picks the
     * module; they agree because only clickZan stores an index and passes true.
     */
    private void loadZanMethod(final boolean commenItemZan, String itemId) {
        mContext.showProgressDialog("");
        MyHttpRequestVo requestVo = new MyHttpRequestVo();
        requestVo.params.add(new MyHttpRequestVo.Param("itemid", itemId));
        requestVo.params.add(new MyHttpRequestVo.Param("customerid", readConfigString("ID")));
        if (choseZanPosition == -1) {
            requestVo.params.add(new MyHttpRequestVo.Param("module", "13"));
        } else {
            requestVo.params.add(new MyHttpRequestVo.Param("module", "12"));
        }
        requestVo.aClass = BaseEntity.class;
        requestVo.url = "/api/v41/laud/add";
        mContext.getDataFromServer(1, requestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                mContext.closeProgressDialog();
                choseZanPosition = -1;
            }

            @Override
            public void onResponse(Object result) {
                BaseEntity entity1 = (BaseEntity) result;
                // On a failed result the progress dialog is closed, choseZanPosition is reset and
                // a toast is shown.
                if (entity1.getResult() == 1) {
                    closeProgressDialog();
                    // A post like marks the entity as liked, adds one to its count, colours the
                    // button, flags the result for the caller and reloads the likers.
                    if (!commenItemZan) {
                        circleCircleListData.setIslaud("1");
                        circleCircleListData.setLauds(circleCircleListData.getLauds() + 1);
                        Drawable drawable = mContext.getResources().getDrawable(R.drawable.btn_love_color);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        textViewZan.setCompoundDrawables(drawable, null, null, null);
                        textViewZan.setText(circleCircleListData.getLauds() + "");
                        textViewZan.setTextColor(Color.parseColor("#ff5533"));
                        backResult.putExtra("CircleZanResultKey",1);
                        loadZanList();
                    } else {
                        // A comment like updates the entry at the stored index in the shared list
                        // and redraws the rows.
                        mCommentList.get(choseZanPosition).setLauds(mCommentList.get(choseZanPosition).getLauds() + 1);
                        mCommentList.get(choseZanPosition).setIsLauds(1);
                        circleAppraiseAdapter.notifyDataSetChanged();
                    }
                    choseZanPosition = -1;
                } else {
                    closeProgressDialog();
                    choseZanPosition = -1;
                    showToast("点赞失败");
                }
            }
        });
    }

    /**
     * Fetches page `page` of `pageSize` comments for the post with module "13" and the current
     * user's id. Both callbacks close any open progress dialog, such as the one addComment opened,
     * and end the pull-refresh animation.
     */
    private void getCommentList() {
        ArrayList<MyHttpRequestVo.Param> pairs = new ArrayList<>();
        pairs.add(new MyHttpRequestVo.Param("pageNo", page + ""));
        pairs.add(new MyHttpRequestVo.Param("pageSize", pageSize + ""));
        pairs.add(new MyHttpRequestVo.Param("itemid", circleCircleListData.getId()));
        pairs.add(new MyHttpRequestVo.Param("module", "13"));
        pairs.add(new MyHttpRequestVo.Param("customerId", readConfigString("ID")));
        MyHttpRequestVo myHttpRequestVo = new MyHttpRequestVo();
        myHttpRequestVo.url = "/api/v36/comment/list";
        myHttpRequestVo.params = pairs;
        myHttpRequestVo.aClass = CommentlistNew.class;
        getDataFromServer(1, myHttpRequestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                closeProgressDialog();
                pull_detail_parent.onRefreshComplete();
                // This undoes the step from loadMoreData, so a failed page 3 returns to 2 and the
                // next pull asks for 3 again; page 1 stays at 1.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onResponse(Object entity) {
                closeProgressDialog();
                pull_detail_parent.onRefreshComplete();
                CommentlistNew entity1 = (CommentlistNew) entity;
                if (entity1.getResult() == 1) {
                    if (entity1.getData().size() > 0) {
                        ll_coment_parent.setVisibility(View.VISIBLE);
                        // Page 1 replaces the list, so a refresh never shows duplicates; later
                        // pages are appended.
                        if (page == 1 && mCommentList.size() > 0) {
                            mCommentList.clear();
                        }
                        mCommentList.addAll(entity1.getData());
                        circleAppraiseAdapter.notifyDataSetChanged();
                        // Reply mode ends here, after the list has reloaded following a send.
                        if (isClickHuiFuImage) {
                            isClickHuiFuImage = false;
                            mDataBean = null;
                        }
                        if (isSendComment) {
                            // The scroll target is the header height plus the likers row plus
                            // 10dp, for example 600 + 120 + 30 = 750 px, which brings the comment
                            // list to the top.
                            sv_detail_parent.scrollTo(0, linearLayoutCenter.getMeasuredHeight() + ll_zan_parent.getMeasuredHeight()+ DpUtils.dip2px(mContext,10));
                            isSendComment = false;
                        }
                    } else {
                        // An empty first page hides the comment section, and an empty later page
                        // only shows a toast.
                        if (page == 1) {
                            ll_coment_parent.setVisibility(View.GONE);
                        } else {
                            showToast("暂无更多");
                        }
                    }
                }
            }
        });
    }

    /**
     * Fetches the share link from the server before opening the share dialog. A post with no text
     * is shared with an empty content string.
     */
    private void shareToThere() {
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(textViewShare.getWindowToken(), 0);
        MyHttpRequestVo shareRequestVo = new MyHttpRequestVo();
        shareRequestVo.aClass = ShareDataEntity.class;
        shareRequestVo.url = "/api/share/v36-动态详情/" + circleCircleListData.getId();
        getDataFromServer(1, shareRequestVo, new OkHttpClientManager.ResultCallback() {

            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(Object result) {
                ShareDataEntity entity = (ShareDataEntity) result;
                // The server's result is compared as the text "1"; on an error nothing is shown.
                if (entity.result.equals("1")) {
                    // The share image is a 200 by 200 thumbnail of the author's head icon, and the
                    // link is the data returned by the server.
                    UMImage localImage = new UMImage(mContext, getThumbnail(circleCircleListData.getHeadico(), 200, 200));
                    UMShareUtils.doShare(textViewShare, localImage, entity.data,
                            circleCircleListData.getContent() == null ? "" : circleCircleListData.getContent().toString().replaceAll("\n", "").trim(),
                            circleCircleListData.getNickname() + "刚刚在Fithub分享了自己的动态，快来看看吧",
                            mContext, null);
                }
            }
        });
    }

    private boolean textViewSendClickable = false;

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        boolean handled = false;
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            if (!TextUtils.isEmpty(editTextComment.getText().toString().trim())) {
                if (isClickHuiFuImage && mDataBean != null) {
                    addComment(editTextComment, circleCircleListData.getId(), mDataBean.getCustomerId());
                } else {
                    addComment(editTextComment, circleCircleListData.getId(), 0);
                }
            } else {
                showToast("请输入评论内容");
            }
            handled = true;
        }
        return handled;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The follow state and page 1 of the comments are fetched again each time the screen comes
        // back into view.
        judgeAttentionImgShowState();
        refreshData();
        // The root layout's changes feed onLayoutChange, which switches between the like/comment
        // bar and the input bar.
        ll_outerParent.addOnLayoutChangeListener(this);
    }

    /**
     * Starting again at page 1 makes getCommentList replace the list instead of appending to it.
     */
    private void refreshData() {
        page = 1;
        getCommentList();
    }

    /**
     * The page is advanced before the request; getCommentList steps it back if the request fails.
     */
    private void loadMoreData() {
        page++;
        getCommentList();
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // A drop of the bottom edge by more than a third of the screen counts as the keyboard
        // opening: with a 1920 px screen the threshold is 640, so 1920 to 1100 shows the input bar
        // and the reverse restores the bar. Zero bottoms are ignored.
        if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom) > keyHeight) {
            ll_zanAndCommentItem.setVisibility(View.GONE);
            ll_addCommentItem.setVisibility(View.VISIBLE);
        } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom) > keyHeight) {
            ll_zanAndCommentItem.setVisibility(View.VISIBLE);
            ll_addCommentItem.setVisibility(View.GONE);
        }
    }

    @Override
    public void LabelOnClick(String labelContent) {
        Intent intent = new Intent(mContext, TopicDetailActivity.class);
        intent.putExtra("topicName", labelContent);
        mContext.startActivity(intent);
    }
}
