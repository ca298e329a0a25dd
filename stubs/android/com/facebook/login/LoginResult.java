/*
 * Stand-in for the Facebook SDK LoginResult (not served): what a successful login yields.
 */
package com.facebook.login;

import com.facebook.AccessToken;

/**
 * The token of a successful login.
 */
public final class LoginResult {

    private final AccessToken accessToken;

    public LoginResult(AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }
}
