/*
 * Robolectric tests that drive the app's messaging and token services and its two notification
 * helpers, then read back what was posted from the shadow of the system NotificationManager. Each
 * test builds its service or helper itself. Most checks are on channel ids and names, title, text
 * and the activity a tap would open. The token test compares one token against both the default
 * shared preferences and PrefsHelper.
 */
package com.example.admin.uber_cab_driver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.preference.PreferenceManager;

import com.example.admin.uber_cab_driver.utils.InstanceIDService;
import com.example.admin.uber_cab_driver.utils.MessagingService;
import com.example.admin.uber_cab_driver.utils.NotificationHelper;
import com.example.admin.uber_cab_driver.utils.PrefsHelper;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {
    /**
     * JUnit makes a new instance per test method, so these are taken again for each test; the
     * manager is the system service the app posts to, so its shadow sees those notifications.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    @Test
    public void aDataMessageShowsANotificationThatOpensTheMap() {
        // create() runs the service's onCreate before onMessageReceived is called, as the system
        // would.
        MessagingService service = Robolectric.buildService(MessagingService.class).create().get();
        Map<String, String> data = new HashMap<>();
        data.put("title", "Ride");
        data.put("content", "A rider waits");
        service.onMessageReceived(new RemoteMessage(data));
        // The service must post under id 1; if nothing was posted under that id, the next line
        // fails.
        Notification n = shadowOf(manager).getNotification(1);
        assertEquals("com.example.admin.uber_cab_driver", n.getChannelId());
        assertEquals("Ride", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("A rider waits", n.extras.getString(Notification.EXTRA_TEXT));
        // The content intent is a PendingIntent whose shadow keeps the Intent it wraps, so this
        // checks the target activity class without launching anything.
        assertEquals(Mapimpliment.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void tokenRefreshStoresTheToken() {
        Robolectric.buildService(InstanceIDService.class).create().get().onTokenRefresh();
        String token = FirebaseInstanceId.getInstance().getToken();
        // The same token must be found under device_token in the default shared preferences and
        // through PrefsHelper.getPref.
        assertEquals(token, PreferenceManager.getDefaultSharedPreferences(app).getString("device_token", null));
        assertEquals(token, new PrefsHelper(app).getPref("device_token"));
    }

    @Test
    public void helpersPostOnTheirChannels() {
        MyNotificationManager.getInstance(app).displayNotification("Ride", "A rider waits");
        // The channel is looked up by id, so displayNotification itself must have created
        // my_channel_01 before posting under id 1.
        assertEquals("Simplified Coding Notification", manager.getNotificationChannel("my_channel_01").getName());
        assertEquals("my_channel_01", shadowOf(manager).getNotification(1).getChannelId());

        NotificationHelper helper = new NotificationHelper(app);
        String channel = "com.example.admin.uber_cab_driver.utils";
        // Checked before anything is posted on it, so constructing NotificationHelper alone must
        // register this channel.
        assertEquals("uber_taxi", manager.getNotificationChannel(channel).getName());
        // The helper returns a builder, so the test builds and posts it itself under id 2, apart
        // from the id-1 notification above.
        helper.getManager().notify(2, helper.getuberchannlenotification("Ride", "A rider waits").build());
        assertEquals(channel, shadowOf(manager).getNotification(2).getChannelId());
    }
}
