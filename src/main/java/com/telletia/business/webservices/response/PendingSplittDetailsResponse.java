/*
 * Gson fills this from the pending splitt detail reply, whose data is a single SplittItem object
 * rather than a list.
 */
package com.telletia.business.webservices.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.telletia.business.webservices.model.SplittItem;

/**
 * Reply of pendingSplittDetail: the splitt to edit.
 */
public class PendingSplittDetailsResponse {

    /**
     * Boxed, so a missing response_code gives null rather than 0.
     */
    @SerializedName("response_code")
    @Expose
    private Integer responseCode;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("data")
    @Expose
    private SplittItem data;

    public Integer getResponseCode() {
        return responseCode;
    }

    public String getMessage() {
        return message;
    }

    public SplittItem getData() {
        return data;
    }
}
