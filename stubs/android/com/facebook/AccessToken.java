/*
 * Stand-in for the Facebook SDK AccessToken (not served): the token of a signed-in user, made by
 * the stand-in LoginManager for the configured user.
 */
package com.facebook;

/**
 * A user's access token.
 */
public final class AccessToken {

    private final String token;
    private final String userId;

    public AccessToken(String token, String userId) {
        this.token = token;
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }
}
