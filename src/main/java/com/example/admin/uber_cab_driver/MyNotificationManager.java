/*
 * Builds and posts a single notification that opens Mapimpliment when tapped, through a lazily
 * created shared instance. Each display call registers the channel from Constants before posting
 * under a fixed id.
 */
package com.example.admin.uber_cab_driver;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.example.admin.uber_cab_driver.utils.Constants;

public class MyNotificationManager {
    private Context mCtx;
    private static MyNotificationManager mInstance;

    private MyNotificationManager(Context context) {
        mCtx = context;
    }

    /**
     * Synchronized, so concurrent first calls create only one instance; the context passed by the
     * first caller is kept, and later contexts are ignored.
     */
    public static synchronized MyNotificationManager getInstance(Context context) {
        if (mInstance == null)
            mInstance = new MyNotificationManager(context);

        return mInstance;
    }

    public void displayNotification(String title, String body) {
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(mCtx, Constants.CHANNEL_ID)
                .setSmallIcon(R.drawable.profile6)
                .setContentTitle(title)
                .setContentText(body);

        Intent resultIntent = new Intent(mCtx, Mapimpliment.class);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across calls.
        PendingIntent pendingIntent = PendingIntent.getActivity(mCtx, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        mBuilder.setContentIntent(pendingIntent);

        NotificationManager mNotifyMgr =
                (NotificationManager) mCtx.getSystemService(Context.NOTIFICATION_SERVICE);

        if (mNotifyMgr != null) {
            // The channel is registered before every post; registering an existing id does not
            // create a duplicate.
            NotificationChannel channel = new NotificationChannel(Constants.CHANNEL_ID, Constants.CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription(Constants.CHANNEL_DESCRIPTION);
            mNotifyMgr.createNotificationChannel(channel);
            // The fixed id 1 makes each new notification replace the previous one.
            mNotifyMgr.notify(1, mBuilder.build());
        }

    }
}
