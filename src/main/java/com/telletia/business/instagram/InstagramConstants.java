package com.telletia.business.instagram;

/**
 * Instagram sign-in settings, shared by the screens that implement this interface. The ids are
 * placeholders: a real build puts the values of its registered Instagram client here.
 */
public interface InstagramConstants {

    String CLIENT_ID = "YOUR_INSTAGRAM_CLIENT_ID";

    /**
     * Where Instagram sends the browser back after sign-in; the access token follows in the URL
     * fragment ("#access_token=...").
     */
    String REDIRECT_URI = "https://localhost/instagram/callback";

    /**
     * The sign-in page; the client id, redirect URI and "response_type=token" are added as query
     * parameters. The system property "instagram.auth.url" overrides it.
     */
    String AUTH_URL = System.getProperty("instagram.auth.url", "https://api.instagram.com/oauth/authorize/");

    /**
     * Base of the Instagram user API (users/{id}). The system property "instagram.api.base"
     * overrides it, e.g. to reach a local stand-in server.
     */
    String API_URL = System.getProperty("instagram.api.base", "https://api.instagram.com/v1/");
}
