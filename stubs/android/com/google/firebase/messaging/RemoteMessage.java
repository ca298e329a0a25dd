/*
 * Stand-in for Firebase Cloud Messaging RemoteMessage (not served): a received push message.
 * Here it holds the data a start intent carried (see FirebaseMessagingService).
 */
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One push message and its data payload.
 */
public final class RemoteMessage {

    private final Map<String, String> data;

    RemoteMessage(Map<String, String> data) {
        this.data = Collections.unmodifiableMap(new LinkedHashMap<>(data));
    }

    /**
     * The message's data payload, key to value.
     */
    public Map<String, String> getData() {
        return data;
    }
}
