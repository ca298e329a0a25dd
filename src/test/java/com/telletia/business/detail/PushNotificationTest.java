/*
 * Drives the messaging service with a push Intent whose "type" extra is a JSON string and whose
 * "message" extra is the text, then reads the result from the notification manager's Robolectric
 * shadow. With a business logged in first, the posted notification must be on a registered channel
 * and show the message. Its tap intent must open HomeActivity carrying the splitt id and kind from
 * the JSON. Without a login, one notification is still posted, but it has no content intent.
 */
package com.telletia.business.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.telletia.business.activity.HomeActivity;
import com.telletia.business.fcmservice.MyFireBaseMessagingService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** A push message becomes a system notification whose tap opens the home screen. */
public class PushNotificationTest extends DetailTestSupport {

    @Test
    public void pushForBusinessUserPostsNotificationOpeningHome() {
        // A signed-in business is what gives the notification a tap target; the logged-out test
        // below skips these two calls.
        addBusiness("Acme Bakery", "owner@acme.test", "secret123");
        loginToHome("owner@acme.test", "secret123");

        // The JSON's "type" and "splitt_id" fields come back on the tap intent as the extras
        // "notification_type" and "splitt_id", as the last two assertions check.
        Intent push = new Intent(RuntimeEnvironment.getApplication(), MyFireBaseMessagingService.class)
                .putExtra("type", "{\"type\":\"like\",\"splitt_id\":\"5\",\"notification_id\":\"7\",\"group_id\":\"\"}")
                .putExtra("message", "Beta Books liked your splitt.");
        // create() runs the service's creation, then startCommand(0, 1) hands it the push intent
        // with flags 0 and start id 1, which is where the notification is built.
        Robolectric.buildService(MyFireBaseMessagingService.class, push).create().startCommand(0, 1);

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        // With exactly one notification posted, index 0 is the one this push produced.
        Notification notification = shadowOf(manager).getNotification(0);
        // The channel id carried by the notification must resolve to a channel registered with the
        // manager.
        assertNotNull("its channel exists", manager.getNotificationChannel(notification.getChannelId()));
        assertEquals("Beta Books liked your splitt.",
                notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // getSavedIntent reads the Intent wrapped in the PendingIntent without launching it.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(HomeActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("5", tap.getStringExtra("splitt_id"));
        assertEquals("like", tap.getStringExtra("notification_type"));
    }

    @Test
    public void pushWhileLoggedOutIsStillShown() {
        Intent push = new Intent(RuntimeEnvironment.getApplication(), MyFireBaseMessagingService.class)
                .putExtra("type", "{\"type\":\"like\",\"splitt_id\":\"5\",\"notification_id\":\"7\",\"group_id\":\"\"}")
                .putExtra("message", "Beta Books liked your splitt.");
        Robolectric.buildService(MyFireBaseMessagingService.class, push).create().startCommand(0, 1);

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        // Logged out, the notification is posted but carries no content intent.
        assertNull(shadowOf(manager).getNotification(0).contentIntent);
    }
}
