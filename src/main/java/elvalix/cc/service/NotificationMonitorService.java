package elvalix.cc.service;

import android.app.Notification;
import android.content.Intent;
import android.os.Build;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import elvalix.cc.macro.Macros;
import elvalix.cc.macro.SPMacros;

/**
 * Passes the phone's notifications on to the bracelet: while the IS_NOTICE_MESSAGE setting is on,
 * each new notification is broadcast as NOTIFICATION_MESSAGE with the String extras title and
 * message, which BluetoothService sends to the band. Ongoing ones (music, downloads) and group
 * summaries are skipped. Works once the user has granted notification access.
 */
public class NotificationMonitorService extends NotificationListenerService {

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        // The setting is read last, so it is read only for notifications that pass the other
        // checks.
        Notification notification = sbn.getNotification();
        // Notification.extras (title and text) exists from Android 4.4 on.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT || sbn.isOngoing()
                || (notification.flags & Notification.FLAG_GROUP_SUMMARY) != 0
                || !getSharedPreferences("config", MODE_PRIVATE).getBoolean(SPMacros.IS_NOTICE_MESSAGE, false)) {
            return;
        }
        // A missing title is sent as an empty string. A missing text falls back to tickerText, and
        // with neither, nothing is sent.
        CharSequence title = notification.extras.getCharSequence(Notification.EXTRA_TITLE);
        CharSequence text = notification.extras.getCharSequence(Notification.EXTRA_TEXT);
        if (text == null) {
            text = notification.tickerText;
        }
        if (text == null) {
            return;
        }
        // setPackage keeps the broadcast inside this app; toString() drops any styling spans.
        sendBroadcast(new Intent(Macros.NOTIFICATION_MESSAGE).setPackage(getPackageName())
                .putExtra("title", title == null ? "" : title.toString())
                .putExtra("message", text.toString()));
    }
}
