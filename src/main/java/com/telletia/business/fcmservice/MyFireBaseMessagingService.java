/*
 * Turns each incoming Firebase data message into a system notification for the app.
 * onMessageReceived parses the payload: its "type" entry is itself a JSON string holding type,
 * splitt_id, notification_id and group_id. It stores these in instance fields and then calls
 * sendNotification, which copies them into the extras of the tap intent for HomeActivity. The
 * parsed fields and the PrefManager reference are state shared by the two methods, so
 * sendNotification depends on onMessageReceived having assigned them first.
 */
package com.telletia.business.fcmservice;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.telletia.business.R;
import com.telletia.business.activity.HomeActivity;
import com.telletia.business.utils.LogUtils;
import com.telletia.business.utils.PrefManager;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A FireBase Messaging Class.
 */
public class MyFireBaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = MyFireBaseMessagingService.class.getSimpleName();
    /**
     * The same id is used to build the notification and to create its channel, so the two always
     * match.
     */
    private static final String CHANNEL_ID = "notifications";
    /**
     * These hold the values parsed from the latest message; each message overwrites them, and they
     * stay empty strings until a message has been parsed.
     */
    private String notificationType = "";
    private String splittId = "";
    private String notificationId = "";
    private String notificationMessage = "";
    private String groupId = "";
    private PrefManager prefManager;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        // Only data-message entries are read here, and the whole map is logged at error level.
        if (remoteMessage.getData() != null) {
            LogUtils.errorLog(TAG, ">>>remoteMessage<<<" + new Gson().toJsonTree(remoteMessage.getData()).toString());
            // Fetched here because sendNotification reads login state and role from it.
            prefManager = PrefManager.getInstance(this);

            // Each data entry becomes a string property of this object.
            JSONObject jsonObject = new JSONObject(remoteMessage.getData());
            try {
                // The "type" value is parsed a second time as its own JSON object. If it is
                // absent, is not valid JSON, or lacks any of the four keys, a JSONException jumps
                // to the catch below and no notification is posted, though fields assigned before
                // the failing key keep their new values.
                JSONObject jsonType = new JSONObject(jsonObject.getString("type"));
                notificationType = jsonType.getString("type");
                splittId = jsonType.getString("splitt_id");
                notificationId = jsonType.getString("notification_id");
                groupId = jsonType.getString("group_id");
                // An absent "message" key throws JSONException, so no notification is posted; an
                // empty message still posts a notification with empty text.
                if (jsonObject.getString("message") != null && !jsonObject.getString("message").isEmpty()) {
                    notificationMessage = jsonObject.getString("message");
                    sendNotification(notificationMessage);
                } else {
                    sendNotification("");
                }

            } catch (JSONException e) {
                // The failure is only printed; nothing is shown to the user.
                e.printStackTrace();
            }
        }
    }


    /**
     * Reads the fields set in onMessageReceived, so it must only run after they are assigned. Tap
     * extras are attached only for a logged-in user of a business role.
     */
    private void sendNotification(String message) {
        // The intent stays null unless the user is logged in with a business role.
        Intent intent = null;
        if (prefManager.getKeyIsLoggedIn()) {
            // Roles "3" and "4" are the business roles
            if (prefManager.getRoleType().equals("3") || prefManager.getRoleType().equals("4")) {
                intent = new Intent(this, HomeActivity.class);
                intent.putExtra("type", "notification");
                intent.putExtra("notification_id", notificationId);
                intent.putExtra("notification_type", notificationType);
                intent.putExtra("splitt_id", splittId);
                intent.putExtra("notification_message", notificationMessage);
                intent.putExtra("group_id", groupId);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            } else {
                // Any other role is only logged, and the notification is posted without a tap
                // action.
                LogUtils.errorLog("Notification", "role 1");
            }
        }

        // With request code 0 and FLAG_ONE_SHOT, the pending intent can be sent only once. Without
        // a tap intent (logged out, or not a business role) the notification has no tap action.
        PendingIntent pendingIntent = intent != null ? PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT) : null;

        // The device's default notification sound is used for every push.
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // Every push is posted in the one channel created below.
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, CHANNEL_ID)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle(getString(R.string.app_name))
                        .setContentText(message)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // From Android 8 a notification is only shown in a channel that exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists does not add a second channel, so running
            // this on every message is allowed.
            Objects.requireNonNull(notificationManager).createNotificationChannel(new NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }

        // The fixed id 0 means each new notification replaces the previous one if it is still
        // shown.
        Objects.requireNonNull(notificationManager).notify(0, notificationBuilder.build());
    }
}
