/*
 * Counts the ad down by reposting one Runnable on a main-thread Handler every second, refreshing
 * the skip label each time, and leaves when the count runs out or the user taps. Both paths end in
 * goOn, whose flag lets the next screen start only once even if the timer and a tap both arrive.
 * onDestroy drops any pending tick so nothing runs after the screen closes.
 */
package elvalix.cc.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import elvalix.cc.R;

/**
 * The start ad: shows the downloaded picture (AD_FILE) for AD_TIME seconds, then goes on to the
 * screen named by the extra "action"; a tap on the picture also opens the ad's page (AD_URL).
 */
public class AdActivity extends BaseActivity {

    private final Handler handler = new Handler();
    private ImageView ivAd;
    private TextView tvAdTime;
    private int seconds;
    private boolean gone;

    /**
     * Each run shows the count and then lowers it. With AD_TIME "3", the label reads 3, 2 and 1 at
     * one-second steps, and the fourth run, about three seconds in, sees 0 and calls goOn.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (seconds <= 0) {
                goOn();
                return;
            }
            tvAdTime.setText("跳过 " + seconds);
            seconds--;
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_ad);
    }

    @Override
    protected void initData() {
        ivAd = (ImageView) findViewById(R.id.iv_ad);
        tvAdTime = (TextView) findViewById(R.id.tv_ad_time);
        ivAd.setImageBitmap(BitmapFactory.decodeFile(readConfigString("AD_FILE")));
        // AD_TIME must hold a whole number, because readConfigString gives "" for an unset key and
        // parseInt rejects that.
        seconds = Integer.parseInt(readConfigString("AD_TIME"));
        // It is called directly rather than posted, so the first count shows at once; that call
        // also schedules every later tick.
        tick.run();
    }

    @Override
    protected void setListener() {
        ivAd.setOnClickListener(this);
        tvAdTime.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // goOn starts the next screen and finishes this one first, so the ad page is started after
        // it.
        goOn();
        if (v.getId() == R.id.iv_ad && !TextUtils.isEmpty(readConfigString("AD_URL"))) {
            Intent intent = new Intent(mContext, LoadH5Activity.class);
            intent.putExtra("url", readConfigString("AD_URL"));
            startActivity(intent);
        }
    }

    /**
     * Without this flag, a tap arriving after the timer fired, or a second tap, would start the
     * next screen again.
     */
    private void goOn() {
        if (gone) {
            return;
        }
        gone = true;
        handler.removeCallbacks(tick);
        // A missing or different "action" extra goes to MainActivity.
        forwardAndFinish("GuideImagePageActivity".equals(getIntent().getStringExtra("action"))
                ? GuideImagePageActivity.class : MainActivity.class);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(tick);
        super.onDestroy();
    }
}
