package com.telletia.business.webservices.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of rewardList: the business's reward templates.
 */
public class RewardsListResponse {

    /**
     * Sent as text here, and compared as text.
     */
    @SerializedName("response_code")
    @Expose
    private String response_code;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("data")
    @Expose
    private List<RewardData> rewardData;

    public String getResponse_code() {
        return response_code;
    }

    public String getMessage() {
        return message;
    }

    public List<RewardData> getRewardData() {
        return rewardData;
    }
}
