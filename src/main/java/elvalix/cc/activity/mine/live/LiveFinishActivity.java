/*
 * Shows the summary of a finished live session. initData reads the session id from the "id" extra,
 * requests the live detail endpoint with it, and fills in the host's head icon, nickname,
 * duration, and view, like and share counts from the reply. The back icon and the system back
 * button both close the screen.
 */
package elvalix.cc.activity.mine.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.squareup.okhttp.Request;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.entity.GetLiveDetailEntity;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;
import elvalix.cc.utils.DateUtil;
import elvalix.cc.utils.GlideUtils;

public class LiveFinishActivity extends BaseActivity{

    @BindView(R.id.ivHead)
    ImageView ivHead;

    @BindView(R.id.tvName)
    TextView tvName;

    @BindView(R.id.tvTime)
    TextView tvTime;

    @BindView(R.id.tvSee)
    TextView tvSee;

    @BindView(R.id.tvZan)
    TextView tvZan;

    @BindView(R.id.tvShare)
    TextView tvShare;

    @BindView(R.id.ivBack)
    ImageView ivBack;

    private String id;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_live_finish);
    }

    @Override
    protected void initData() {
        // Read before loadLiveData, which sends it as the liveId parameter. Without the extra, id
        // stays null.
        id = getIntent().getStringExtra("id");

        loadLiveData();
    }

    private void loadLiveData() {
        MyHttpRequestVo vo = new MyHttpRequestVo();
        vo.url = "/api/v45/live/detail";
        vo.aClass = GetLiveDetailEntity.class;
        vo.params.add(new MyHttpRequestVo.Param("liveId", id));
        getDataFromServer(1, vo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(Object response) {
                // The reply is cast straight to GetLiveDetailEntity, which relies on the class set
                // in vo.aClass.
                GetLiveDetailEntity entity = (GetLiveDetailEntity) response;
                GlideUtils.loadHeadIco(mContext, entity.getData().getCustomerHeadIco(),
                        ivHead);
                tvName.setText(entity.getData().getCustomerNickname());
                // getTime() is multiplied by 1000 before formatting, so it is treated as seconds:
                // 90 becomes 90000 milliseconds for DateUtil.
                tvTime.setText("直播了" + DateUtil.millsecondsToStr(entity.getData().getTime() * 1000));
                tvSee.setText(entity.getData().getClicks());
                tvZan.setText(entity.getData().getLaud());
                tvShare.setText(entity.getData().getShare());
            }
        });
    }

    @Override
    protected void setListener() {
        ivBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ivBack:
                // Routes the back icon through onBackPressed, so both exits share one path.
                this.onBackPressed();
                break;

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

}
