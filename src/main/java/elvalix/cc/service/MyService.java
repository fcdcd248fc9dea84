package elvalix.cc.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Started by MainActivity at start-up so the app's process stays alive in the background, where
 * the repeating "HeartBeat" alarm (HeartBeatBroadcastReceiver) keeps reporting; the system
 * restarts it after killing it.
 */
public class MyService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY has the system recreate the service after killing it. The intent may then
        // be null, which this method ignores.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
