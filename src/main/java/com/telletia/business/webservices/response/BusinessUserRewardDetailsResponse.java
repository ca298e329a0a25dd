/*
 * Gson reads the code, the message and one data object into this wrapper, and both reward calls
 * share it.
 */
package com.telletia.business.webservices.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.telletia.business.webservices.model.UserRewardDetails;

/**
 * Reply of userBusinessRewardDetail and redeemBusinessReward: one reward a user earned.
 */
public class BusinessUserRewardDetailsResponse {

    /**
     * A primitive int, so no null check is needed, and an absent code reads 0.
     */
    @SerializedName("response_code")
    @Expose
    private int response_code;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Null when the reply has no data key.
     */
    @SerializedName("data")
    @Expose
    private UserRewardDetails data;

    public int getResponse_code() {
        return response_code;
    }

    public String getMessage() {
        return message;
    }

    public UserRewardDetails getData() {
        return data;
    }
}
