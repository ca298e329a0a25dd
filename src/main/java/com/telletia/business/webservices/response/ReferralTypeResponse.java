/*
 * Gson fills this from the referral type reply: result code, message and the list of ReferralData
 * names.
 */
package com.telletia.business.webservices.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of refferalType.
 */
public class ReferralTypeResponse {

    /**
     * Primitive, so a missing key reads as 0.
     */
    @SerializedName("response_code")
    @Expose
    private int response_code;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Null when data is absent.
     */
    @SerializedName("data")
    @Expose
    private List<ReferralData> data;

    public int getResponse_code() {
        return response_code;
    }

    public String getMessage() {
        return message;
    }

    public List<ReferralData> getData() {
        return data;
    }
}
