/*
 * Stand-in for the Facebook SDK LoginManager (not served): Facebook login. There is no Facebook
 * here; the signed-in user is set by the system property facebook.user.id, read when the login
 * starts. With an id the login succeeds with a new token for that user, without one it is
 * cancelled. The outcome reaches the callback registered for it on the main looper, after the
 * calling code has run, as the real login answers once its screen closes.
 */
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.Collection;
import java.util.UUID;

/**
 * Logs the user in and out.
 */
public final class LoginManager {

    private static LoginManager instance;

    private FacebookCallback<LoginResult> callback;

    private LoginManager() {
    }

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    /**
     * Sets the callback that hears login outcomes; a later call replaces it.
     */
    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    /**
     * Logs in the configured user. The permissions are granted as asked.
     */
    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        final String userId = System.getProperty("facebook.user.id");
        new Handler(Looper.getMainLooper()).post(() -> {
            if (userId == null || userId.isEmpty()) {
                if (callback != null) {
                    callback.onCancel();
                }
                return;
            }
            if (callback != null) {
                callback.onSuccess(new LoginResult(new AccessToken(UUID.randomUUID().toString(), userId)));
            }
        });
    }

    /**
     * Ends the session. No session is kept here: each login reads the setting again.
     */
    public void logOut() {
    }
}
