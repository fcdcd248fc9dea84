/*
 * Measures how long a media item was watched and, when the activity is destroyed, appends one
 * comma-separated record to the "LOG" config string. Either setLogInfo overload resets the clock;
 * one takes the total length directly and the other reads it from the media URL in the background.
 * saveLog turns the elapsed time into seconds, caps it at the total length and appends the record.
 */
package elvalix.cc.activity;

import android.media.MediaPlayer;

import elvalix.cc.utils.LogUtil;

import java.io.IOException;

public abstract class BaseLogActivity extends BaseActivity {

    /**
     * Start time in milliseconds, set by setLogInfo.
     */
    private long timeMillis;
    private int watchTime = 0;
    private String id;
    private String moduleID;
    /**
     * Item length in seconds; watchTime is capped to it.
     */
    private int totalTime;

    protected void setLogInfo(String id, String moduleID, int totalTime) {
        this.id = id;
        this.moduleID = moduleID;
        this.totalTime = totalTime;
        this.timeMillis = System.currentTimeMillis();
        watchTime = 0;
    }

    /**
     * totalTime keeps its earlier value until preparation finishes, so saving before then caps the
     * watch time against that older value.
     */
    protected void setLogInfo(String id, String moduleID, String url) {
        this.id = id;
        this.moduleID = moduleID;
        this.timeMillis = System.currentTimeMillis();
        watchTime = 0;

        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            // prepareAsync() loads the media without blocking the calling thread; totalTime is set
            // once it is prepared, and on failure it keeps its earlier value.
            mediaPlayer.setDataSource(url);
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    totalTime = mp.getDuration() / 1000;
                    mp.release();
                }
            });
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    mp.release();
                    return true;
                }
            });
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
            mediaPlayer.release();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        saveLog();
    }

    protected void saveLog() {
        long time = System.currentTimeMillis();
        // Integer division drops the remainder, so 95,400 ms gives 95 seconds.
        int dif = (int) (time - timeMillis);
        watchTime = dif / 1000;
        LogUtil.e("gyw", "=========id:" + id + "==moduleID:" + moduleID + "==watchTime:" + watchTime);

        // Nothing is logged when setLogInfo was never called or the ids are empty.
        if (id == null || moduleID == null || id.equals("") || moduleID.equals("") || watchTime < 0) {
            return;
        }

        // With totalTime 60 and watchTime 95 the logged value is 60; if the duration never arrived
        // and totalTime is 0, the watch time logs as 0.
        if (totalTime < watchTime) {
            watchTime = totalTime;
        }

        // Fields in order: id, moduleID, total seconds, start millis, watched seconds and the
        // stored user ID.
        String string = id + "," + moduleID + "," + totalTime + "," + timeMillis + "," + watchTime + "," + readConfigString("ID");
        writeLog(string);
    }

    private void writeLog(String item) {
        String log = readConfigString("LOG");
        // The first record is stored alone and later ones are appended after ";", so two records
        // read "a;b".
        if (log.equals("")) {
            writeConfig("LOG", item);
        } else {
            writeConfig("LOG", log + ";" + item);
        }
    }
}
