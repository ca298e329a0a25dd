/*
 * Stand-in for Google Play services GoogleApiClient (not served): the connection to the Play
 * services host program. There is no host program here, so connect() always succeeds: it
 * marks the client connected and calls onConnected on the main looper, as the real client
 * reports a finished connection later on the main thread.
 */
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.android.gms.common.ConnectionResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Client through which the location APIs are reached.
 */
public class GoogleApiClient {

    private final Context context;
    private final List<ConnectionCallbacks> connectionCallbacks;
    private boolean connected;
    private boolean connecting;

    private GoogleApiClient(Builder builder) {
        this.context = builder.context;
        this.connectionCallbacks = new ArrayList<>(builder.connectionCallbacks);
    }

    public Context getContext() {
        return context;
    }

    public boolean isConnected() {
        return connected;
    }

    /**
     * Starts connecting; the callbacks hear onConnected once the main looper runs.
     */
    public void connect() {
        if (connected || connecting) {
            return;
        }
        connecting = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!connecting) {
                return;
            }
            connecting = false;
            connected = true;
            for (ConnectionCallbacks callbacks : new ArrayList<>(connectionCallbacks)) {
                callbacks.onConnected(null);
            }
        });
    }

    /**
     * Ends the connection, or a connection attempt still under way; onConnected is not heard.
     */
    public void disconnect() {
        connected = false;
        connecting = false;
    }

    /**
     * Hears when the client is connected or loses its connection.
     */
    public interface ConnectionCallbacks {

        void onConnected(@Nullable Bundle bundle);

        void onConnectionSuspended(int cause);
    }

    /**
     * Hears when a connection attempt fails.
     */
    public interface OnConnectionFailedListener {

        void onConnectionFailed(@NonNull ConnectionResult connectionResult);
    }

    /**
     * Builds a client. A listener given twice (constructor and add method) is kept once.
     */
    public static final class Builder {

        private final Context context;
        private final List<ConnectionCallbacks> connectionCallbacks = new ArrayList<>();
        private final List<OnConnectionFailedListener> failedListeners = new ArrayList<>();
        private final List<Api> apis = new ArrayList<>();

        public Builder(@NonNull Context context, @NonNull ConnectionCallbacks connectedListener,
                       @NonNull OnConnectionFailedListener connectionFailedListener) {
            this.context = context;
            addConnectionCallbacks(connectedListener);
            addOnConnectionFailedListener(connectionFailedListener);
        }

        public Builder addConnectionCallbacks(@NonNull ConnectionCallbacks listener) {
            if (!connectionCallbacks.contains(listener)) {
                connectionCallbacks.add(listener);
            }
            return this;
        }

        public Builder addOnConnectionFailedListener(@NonNull OnConnectionFailedListener listener) {
            if (!failedListeners.contains(listener)) {
                failedListeners.add(listener);
            }
            return this;
        }

        public Builder addApi(@NonNull Api api) {
            apis.add(api);
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient(this);
        }
    }
}
