/*
 * Wraps the analytics data object together with the reply's code and message.
 */
package com.telletia.business.webservices.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of SplittAnalytics.
 */
public class AnalyticsResponse {

    /**
     * A primitive int, so a missing response_code reads 0 rather than null, unlike the Integer
     * codes of the category replies.
     */
    @SerializedName("response_code")
    @Expose
    private int response_code;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("data")
    @Expose
    private AnalyticsData data;

    public int getResponse_code() {
        return response_code;
    }

    public String getMessage() {
        return message;
    }

    public AnalyticsData getData() {
        return data;
    }
}
