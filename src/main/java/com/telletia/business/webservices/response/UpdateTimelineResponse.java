/*
 * Gson fills this from the splitt time edit reply, keeping only the result code and message.
 */
package com.telletia.business.webservices.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of editBusinessSplittTime.
 */
public class UpdateTimelineResponse {

    /**
     * Boxed, so a missing key gives null.
     */
    @SerializedName("response_code")
    @Expose
    private Integer response_code;

    @SerializedName("message")
    @Expose
    private String message;

    public Integer getResponse_code() {
        return response_code;
    }

    public String getMessage() {
        return message;
    }
}
