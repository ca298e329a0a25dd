/*
 * Gson fills this from the analytics reply of a pro splitt or survey, with the figures under data
 * as one ProSplittAnalyticsData object.
 */
package com.telletia.business.webservices.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of getAnalyticsSplittAnswer: analytics of a pro splitt or survey.
 */
public class ProSplittAnalyticsResponse {

    /**
     * Primitive, so a missing response_code reads as 0.
     */
    @SerializedName("response_code")
    @Expose
    private int response_code;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("data")
    @Expose
    private ProSplittAnalyticsData data;

    public int getResponse_code() {
        return response_code;
    }

    public String getMessage() {
        return message;
    }

    public ProSplittAnalyticsData getData() {
        return data;
    }
}
