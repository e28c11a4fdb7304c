/*
 * Turns each incoming Firebase data message into a system notification that opens Mapimpliment.
 * onMessageReceived passes the message to sendNotification, which reads the title and content from
 * the data map. It then makes sure a notification channel exists on Android 8 and later, and posts
 * under one fixed id. onNewToken only logs the event.
 */
package com.example.admin.uber_cab_driver.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.example.admin.uber_cab_driver.Mapimpliment;
import com.example.admin.uber_cab_driver.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public class MessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage){
        super.onMessageReceived(remoteMessage);


         // sendNotification runs whenever the data map is non-null, even if that map holds no
         // title or content.
         if(remoteMessage.getData() !=null){
              sendNotification(remoteMessage);



        }


    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        //called whenever a new registration token is generated
        Log.d("tokefirebase","New token received");


    }

    private void sendNotification(RemoteMessage remoteMessage) {
        Map<String,String> data=remoteMessage.getData();

        // Either value is null when its key is missing; only the title gets a fallback, "info",
        // further down.
        String title=data.get("title");
        String content=data.get("content");


        NotificationManager notificationManager= (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        /*You need to make sure that the app needs to have some kind of channel for notification*/
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
            String noti_id="com.example.admin.uber_cab_driver";
            String noti_name="Notification";
            String noti_dec="www.simplifiedcoding.net";

            int importance=NotificationManager.IMPORTANCE_DEFAULT;

            NotificationChannel mchannel=new NotificationChannel(noti_id,noti_name,importance);
            mchannel.setDescription(noti_dec);
            mchannel.enableLights(true);
            mchannel.setLightColor(Color.RED);
            mchannel.enableVibration(true);
            // Entries alternate between waiting and vibrating durations in milliseconds, starting
            // with a 100 ms wait.
            mchannel.setVibrationPattern(new long[]{100,200,300,400,500,400,300,200,400});
            notificationManager.createNotificationChannel(mchannel);
        }
            NotificationCompat.Builder notificationBuilder=new NotificationCompat.Builder(this,"com.example.admin.uber_cab_driver");
            Intent intent;
            PendingIntent pendingIntent;
            intent=new Intent(this, Mapimpliment.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            // The request code keeps only the low 8 bits of the clock, so it ranges from 0 to 255;
            // a time whose hex form ends in 1A3 yields A3, which is 163. FLAG_UPDATE_CURRENT
            // refreshes any pending intent that has the same code.
            pendingIntent = PendingIntent.getActivity(getApplicationContext(), (int) (System.currentTimeMillis() & 0xff),intent,PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            long[] mVobrator=new long[]{500,500,500,500,500};
            Uri alarmsound= RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
            notificationBuilder.setAutoCancel(true)
                    .setDefaults(Notification.DEFAULT_ALL).
                    setWhen(System.currentTimeMillis()).
                    setSmallIcon(R.mipmap.ic_launcher_round)
                    .setTicker(title)
                    .setSound(alarmsound)
                    .setContentText(content)
                    .setContentTitle(title != null ? title : "info")
                    .setContentIntent(pendingIntent);

            // The fixed id 1 makes each new message replace the notification still showing from
            // the previous one.
            notificationManager.notify(1,notificationBuilder.build());


    }
}
