/*
 * Gson fills this from the single splitt detail reply, one SplittItem under data.
 */
package com.telletia.business.webservices.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.telletia.business.webservices.model.SplittItem;

/**
 * Reply of splittDetail: one splitt.
 */
public class SplittDetailResponse {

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
     * The JSON key is data; the field and getter are named splittItem.
     */
    @SerializedName("data")
    @Expose
    private SplittItem splittItem;

    public Integer getResponseCode() {
        return responseCode;
    }

    public String getMessage() {
        return message;
    }

    public SplittItem getSplittItem() {
        return splittItem;
    }
}
