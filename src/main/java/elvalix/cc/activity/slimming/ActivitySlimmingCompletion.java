/*
 * Shows the result screen after a slimming workout: the user's avatar, the workout title, its
 * duration and calories, a row of difficulty stars, and a share button. initData fills these views
 * from a detail entity passed as the "data" extra and skips the title, duration and stars when
 * they are empty or zero. onClick either closes the screen or starts sharing. Sharing asks the
 * server for share data for the workout id and, on a response, passes that data with an image and
 * texts to UMShareUtils. mDataBean is the state that the display code and the share code both use.
 */
package elvalix.cc.activity.slimming;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.squareup.okhttp.Request;
import com.umeng.socialize.media.UMImage;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.entity.GetSlimmingDetailEntity;
import elvalix.cc.entity.ShareDataEntity;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;
import elvalix.cc.utils.GlideUtils;
import elvalix.cc.utils.UMShareUtils;
import elvalix.cc.widget.RoundImageView;

public class ActivitySlimmingCompletion extends BaseActivity {

    @BindView(R.id.id_title_end)
    TextView mTitleEnd;
    @BindView(R.id.id_slimmingEndShare)
    ImageView mSlimmingEndShare;
    @BindView(R.id.id_head_img)
    RoundImageView mHeadImg;
    @BindView(R.id.id_slimmingName)
    TextView mSlimmingName;
    @BindView(R.id.id_time)
    TextView mTime;
    @BindView(R.id.id_time_value)
    TextView mTimeValue;
    @BindView(R.id.id_action)
    LinearLayout mAction;
    @BindView(R.id.id_cons)
    TextView mCons;
    @BindView(R.id.id_bottom_text)
    TextView mBottomText;


    GetSlimmingDetailEntity mGetSlimmingDetailEntity = null;
    /**
     * Both fields stay null unless the intent carries a "data" extra that holds a data bean, and
     * shareToThere stops early in that case.
     */
    GetSlimmingDetailEntity.DataBean mDataBean = null;


    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.layout_slimming_completion);
    }


    @Override
    protected void initData() {
        // The avatar URL comes from stored config and is requested as a 200 by 200 thumbnail,
        // whatever the intent holds.
        GlideUtils.loadHeadIco(mContext, getThumbnail(readConfigString("HEADIMGURL"), 200, 200), mHeadImg);


        if (getIntent() != null) {
            mGetSlimmingDetailEntity = (GetSlimmingDetailEntity) getIntent().getSerializableExtra("data");

            if (mGetSlimmingDetailEntity != null) {

                mDataBean = mGetSlimmingDetailEntity.getData();

                if (mDataBean != null) {

                    String title = mDataBean.getTitle();
                    if (!TextUtils.isEmpty(title)) {
                        mSlimmingName.setText("「 " + title + " 」");
                    }

                    int seconds = mDataBean.getSeconds();
                    if (seconds != 0) {
                        // Minutes round up: 90 seconds gives ceil(1.5) = 2, so the text is "2分钟"
                        // and the span covers its first character, while 600 seconds gives "10分钟"
                        // with a span of 2.
                        String time = (int) Math.ceil(seconds / 60D) + "分钟";
                        mTime.setText(time);
                        mTimeValue.setText(getSpan(time, String.valueOf((int) Math.ceil(seconds / 60D)).length()));

                    }


                    int k = mDataBean.getK();
                    // Calories are shown even when k is 0, and for k = 120 the text is "120千卡"
                    // with its first 3 characters sized at 14 dp.
                    mCons.setText(getSpan(k + "千卡", String.valueOf(k).length()));


                    // Star
                    if (mDataBean.getDiffLevel() != 0) {
                        // Existing children are removed first so that only diffLevel stars remain.
                        // A level of 3 adds three white star icons, and a negative level clears
                        // the row and adds none.
                        mAction.removeAllViews();
                        int diffLevel = mDataBean.getDiffLevel();
                        for (int i = 0; i < diffLevel; i++) {
                            ImageView iv = new ImageView(mContext);
                            iv.setImageResource(R.drawable.icon_star_white);
                            mAction.addView(iv);
                        }
                    }

                }

            }
        }

        /**
         * 签名
         */
        mBottomText.setText("\"坚持运动,会遇到更好的自己\"");

    }

    @Override
    protected void setListener() {

        mTitleEnd.setOnClickListener(this);
        mSlimmingEndShare.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only the close and share ids are matched here, and any other id does nothing more after
        // the base handler.
        switch (v.getId()) {

            case R.id.id_title_end:
                finish();
                break;

            case R.id.id_slimmingEndShare:
                shareToThere();
                break;


        }
    }


    /**
     * 设置文字大小
     */
    private SpannableString getSpan(String hasClock, int length) {
        SpannableString spanString = new SpannableString(hasClock);
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(dp2px(14));
        // The span runs from 0 to length, so callers pass the digit count to size only the number
        // and leave the unit text at the view's own size.
        spanString.setSpan(span, 0, length, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return spanString;
    }

    private int dp2px(int dp) {
        float scale = getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to the nearest pixel: 14 dp at density 3.0 gives
        // 42.5, which truncates to 42, and at density 2.625 it gives 37.25, which becomes 37.
        return (int) (dp * scale + 0.5f);
    }


    /**
     * 分享
     */
    private void shareToThere() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        //隐藏软键盘
        imm.hideSoftInputFromWindow(mSlimmingEndShare.getWindowToken(), 0);

        MyHttpRequestVo myHttpRequestVo = new MyHttpRequestVo();
        // The response is parsed into this class, and onResponse casts it back to ShareDataEntity.
        myHttpRequestVo.aClass = ShareDataEntity.class;
        // mDataBean.getId() is read here only when a data bean was passed in.
        if (mDataBean == null) {
            return;
        }
        myHttpRequestVo.url = "/api/share/v45-瘦身操完成?id=" + mDataBean.getId();
        // On a response, the data field of the parsed ShareDataEntity goes to doShare as a string
        // along with the title-based message.
        getDataFromServer(1, myHttpRequestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(Object response) {
                // 成功,返回正确的结果
                final ShareDataEntity shareDataEntity = (ShareDataEntity) response;
                UMImage image;
                // The workout picture URL is used when one is present, and otherwise the app logo
                // bitmap is shared instead.
                if (mDataBean!=null&&mDataBean.getPic()!=null){
                    image = new UMImage(mContext, mDataBean.getPic());
                }else {
                    image = new UMImage(mContext, BitmapFactory.decodeResource(getResources(),R.drawable.logo));
                }
                    UMShareUtils.doShare(mSlimmingEndShare, image, shareDataEntity.data.toString(), "啡哈!你的移动健身教练", "我在啡哈健身完成了"+mDataBean.getTitle()+"锻炼，为了更好的自己，一起来吧!", mContext, null);

            }
        });
    }

}
