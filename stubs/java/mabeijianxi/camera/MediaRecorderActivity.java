// Stand-in for the small-video recorder (mabeijianxi.camera): a plain stand-in written from the app's calls; the recorder is a device.
package mabeijianxi.camera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import mabeijianxi.camera.model.MediaRecorderConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Locale;

/**
 * The recorder screen (declare it in the manifest). The camera is a device, so nothing is filmed: the
 * button starts a recording clock and, pressed again after the minimum time (or when the maximum is
 * reached), ends it. The clip file (an empty MP4 container) and its screenshot (a JPEG frame of the
 * configured size) are written to the cache folder, and the activity named by the caller is started
 * with their paths in "video_uri" and "video_screenshot" (and the folder in "output_directory"),
 * reaching an existing instance through onNewIntent.
 */
public class MediaRecorderActivity extends Activity {

    public static final String VIDEO_URI = "video_uri";
    public static final String VIDEO_SCREENSHOT = "video_screenshot";
    public static final String OUTPUT_DIRECTORY = "output_directory";
    private static final String EXTRA_OVER_ACTIVITY = "over_activity_name";
    private static final String EXTRA_CONFIG = "media_recorder_config";
    private static final long TICK_MS = 100;
    /** An MP4 file-type box: the start of an empty ISO media file. */
    private static final byte[] MP4_HEADER = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm',
            0, 0, 2, 0, 'i', 's', 'o', 'm', 'm', 'p', '4', '1'};

    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaRecorderConfig config;
    private TextView status;
    private Button button;
    private long startedAt = -1;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long elapsed = elapsed();
            status.setText(String.format(Locale.US, "%.1f s", elapsed / 1000f));
            if (elapsed >= config.getRecordTimeMax()) {
                finishRecording();
            } else {
                handler.postDelayed(this, TICK_MS);
            }
        }
    };

    public static void goSmallVideoRecorder(Activity activity, String overGoActivityName, MediaRecorderConfig config) {
        activity.startActivity(new Intent(activity, MediaRecorderActivity.class)
                .putExtra(EXTRA_OVER_ACTIVITY, overGoActivityName)
                .putExtra(EXTRA_CONFIG, config));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = (MediaRecorderConfig) getIntent().getSerializableExtra(EXTRA_CONFIG);
        if (config == null) {
            config = new MediaRecorderConfig.Buidler().build();
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setBackgroundColor(Color.BLACK);
        status = new TextView(this);
        status.setTextColor(Color.WHITE);
        status.setText("0.0 s");
        root.addView(status);
        button = new Button(this);
        button.setText("录制");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (startedAt < 0) {
                    startedAt = SystemClock.uptimeMillis();
                    button.setText("完成");
                    handler.post(tick);
                } else if (elapsed() >= config.getRecordTimeMin()) {
                    finishRecording();
                } else {
                    Toast.makeText(MediaRecorderActivity.this, "录制时间太短", Toast.LENGTH_SHORT).show();
                }
            }
        });
        root.addView(button);
        setContentView(root);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private long elapsed() {
        return startedAt < 0 ? 0 : SystemClock.uptimeMillis() - startedAt;
    }

    private void finishRecording() {
        handler.removeCallbacks(tick);
        long seconds = Math.min(elapsed(), config.getRecordTimeMax()) / 1000;
        String name = String.valueOf(System.currentTimeMillis());
        File dir = new File(getCacheDir(), "small_video/" + name);
        File video = new File(dir, name + ".mp4");
        File screenshot = new File(dir, name + ".jpg");
        try {
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            try (OutputStream out = new FileOutputStream(video)) {
                // Only these header bytes are written. The library's recorder writes the encoded
                // clip here.
                out.write(MP4_HEADER);
            }
            try (OutputStream out = new FileOutputStream(screenshot)) {
                // This is a drawn placeholder frame. The library takes its screenshot from the
                // recorded video.
                frame(seconds).compress(Bitmap.CompressFormat.JPEG, 80, out);
            }
        } catch (IOException e) {
            Toast.makeText(this, "录制失败", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        String over = getIntent().getStringExtra(EXTRA_OVER_ACTIVITY);
        if (over != null) {
            startActivity(new Intent().setClassName(this, over)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .putExtra(VIDEO_URI, video.getAbsolutePath())
                    .putExtra(VIDEO_SCREENSHOT, screenshot.getAbsolutePath())
                    .putExtra(OUTPUT_DIRECTORY, dir.getAbsolutePath()));
        }
        finish();
    }

    /** A dark frame of the configured proportions (longest side at most 480 px) showing the clip's length. */
    private Bitmap frame(long seconds) {
        int width = Math.max(1, config.getSmallVideoWidth());
        int height = Math.max(1, config.getSmallVideoHeight());
        float scale = Math.min(1f, 480f / Math.max(width, height));
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, (int) (width * scale)), Math.max(1, (int) (height * scale)),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.DKGRAY);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextSize(bitmap.getHeight() / 8f);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(seconds + " s", bitmap.getWidth() / 2f, bitmap.getHeight() / 2f, paint);
        return bitmap;
    }
}
