/*
 * Stand-in for the Facebook SDK GraphRequest (not served): a Graph API call. There is no Graph
 * API here; the "me" request answers, on the main looper, with the user set by system properties
 * (facebook.user.name and facebook.user.email, read when the request runs) for the token's user
 * id. Only the fields named in the "fields" parameter that are known (id, name, email) are
 * returned; without that parameter id and name are.
 */
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One Graph API request.
 */
public final class GraphRequest {

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    /**
     * A request for the profile of the token's user.
     */
    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    /**
     * Answers the callback on the main looper.
     */
    public void executeAsync() {
        final JSONObject me = new JSONObject();
        String fields = parameters.getString("fields", "id,name");
        try {
            for (String field : fields.split(",")) {
                String value = null;
                switch (field.trim()) {
                    case "id":
                        value = accessToken.getUserId();
                        break;
                    case "name":
                        value = System.getProperty("facebook.user.name");
                        break;
                    case "email":
                        value = System.getProperty("facebook.user.email");
                        break;
                }
                if (value != null) {
                    me.put(field.trim(), value);
                }
            }
        } catch (JSONException e) {
            throw new FacebookException(e.getMessage());
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.onCompleted(me, new GraphResponse(me));
            }
        });
    }

    /**
     * Hears the JSON object a request answered with.
     */
    public interface GraphJSONObjectCallback {

        void onCompleted(JSONObject object, GraphResponse response);
    }
}
