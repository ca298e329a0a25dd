/*
 * Shared string constants for the web service client: the service base URL, endpoint names, a
 * store listing prefix, and HTTP header names and values.
 */
package com.telletia.business.webservices;

public class ApiRequestUrl {
    public static final String BASE_URL = "https://service.example/api/v3/";
    /**
     * Ends at "id=" so an application package name can be appended.
     */
    public static final String BASE_URL_PLAY_STORE = "https://play.google.com/store/apps/details?id=";

    /**
     * Endpoint names have no leading slash, matching BASE_URL's trailing slash when joined.
     */
    public static final String BUSINESS_SIGNUP = "businessSignup";
    public static final String COMPLETE_PROFILE = "completeBusinessProfile";
    public static final String EDIT_BUSINESS_PROFILE = "editBusinessProfile";


    // Headers params
    public static final String HEADER_KEY = "Content-Type";
    public static final String HEADER_KEY_AUTH = "AUTHTOKEN";
    public static final String AUTHORIZATION = "Authorization";
    public static final String HEADER_VALUE = "application/json";

}
