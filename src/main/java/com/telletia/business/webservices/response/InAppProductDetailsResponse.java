package com.telletia.business.webservices.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of payment and inAppPurchaseDetail. Only the code and the message are read.
 */
public class InAppProductDetailsResponse {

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
