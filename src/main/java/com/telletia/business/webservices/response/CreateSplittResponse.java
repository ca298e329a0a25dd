/*
 * Holds only the code and message of both create calls; Gson skips any other key in the reply, so
 * nothing about the created splitt is read.
 */
package com.telletia.business.webservices.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of addBusinessSplittCustom and addBusinessSplittPro.
 */
public class CreateSplittResponse {

    /**
     * Boxed, so this is null when the code is missing.
     */
    @SerializedName("response_code")
    @Expose
    private Integer responseCode;

    @SerializedName("message")
    @Expose
    private String message;

    public Integer getResponseCode() {
        return responseCode;
    }

    public String getMessage() {
        return message;
    }
}
