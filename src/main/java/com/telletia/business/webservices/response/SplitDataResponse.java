/*
 * Gson fills this from the splitt feed replies: result code, message, a SplitData object under
 * data that carries the splitts, and the Pagination sent beside it.
 */
package com.telletia.business.webservices.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.telletia.business.webservices.model.Pagination;

/**
 * Reply of the feed calls, mySplitt, addReward and reviewStatus: splitts under data.splitt_data,
 * paged.
 */
public class SplitDataResponse {

    /**
     * Boxed, so a missing response_code gives null rather than 0.
     */
    @SerializedName("response_code")
    @Expose
    private Integer responseCode;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Null when the reply has no data object.
     */
    @SerializedName("data")
    @Expose
    private SplitData data;

    @SerializedName("pagination")
    @Expose
    private Pagination pagination;

    public Integer getResponseCode() {
        return responseCode;
    }

    public String getMessage() {
        return message;
    }

    public SplitData getData() {
        return data;
    }

    public Pagination getPagination() {
        return pagination;
    }
}
