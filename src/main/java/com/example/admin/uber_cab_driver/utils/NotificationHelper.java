/*
 * Wraps a Context so that it creates one notification channel as soon as it is constructed, and
 * builds notifications that target that channel. getManager fetches the NotificationManager on
 * first use and caches it; both channel creation and posting the built notification go through it.
 */
package com.example.admin.uber_cab_driver.utils;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.os.Build;

import com.example.admin.uber_cab_driver.R;

public class NotificationHelper extends ContextWrapper {


    private NotificationManager manager;
    private static final String uber_channelid="com.example.admin.uber_cab_driver.utils";
    private static final String uber_channename="uber_taxi";

    public NotificationHelper(Context ctx){
        super(ctx);
        createchannels();
    }

    private void createchannels() {
        NotificationChannel uberchannel=new NotificationChannel(uber_channelid,uber_channename, NotificationManager.IMPORTANCE_DEFAULT);
        uberchannel.enableLights(true);
        uberchannel.enableVibration(true);
        uberchannel.setLightColor(Color.GREEN);
        uberchannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        getManager().createNotificationChannel(uberchannel);
    }

    /**
     * Fetched on the first call only; later calls return the cached instance.
     */
    public NotificationManager getManager() {
        if(manager==null){
            manager=(NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);

        }

        return manager;
    }

    /**
     * The builder uses the same channel id that the constructor created. The caller still has to
     * build the notification and post it, for example through getManager().notify.
     */
    @TargetApi(Build.VERSION_CODES.O)
    public Notification.Builder getuberchannlenotification(String title,String body){
        return new Notification.Builder(getApplicationContext(),uber_channelid)
                .setContentText(body)
                .setContentTitle(title)
                .setSmallIcon(R.mipmap.ic_launcher_round)
                .setAutoCancel(true);
    }
}
