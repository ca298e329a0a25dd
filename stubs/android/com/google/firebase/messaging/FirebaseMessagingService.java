/*
 * Stand-in for Firebase Cloud Messaging FirebaseMessagingService (not served): the service that
 * receives push messages. There is no push server here; a message is delivered by starting the
 * service with an intent whose extras are the message data (each extra's value as a string).
 * onStartCommand hands it to onMessageReceived and the service stops itself.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Base class of a service that handles push messages.
 */
public class FirebaseMessagingService extends Service {

    /**
     * Called with each message received. Does nothing unless overridden.
     */
    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Map<String, String> data = new LinkedHashMap<>();
        Bundle extras = intent != null ? intent.getExtras() : null;
        if (extras != null) {
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                if (value != null) {
                    data.put(key, String.valueOf(value));
                }
            }
        }
        onMessageReceived(new RemoteMessage(data));
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Messages arrive only through start intents.
        return null;
    }
}
