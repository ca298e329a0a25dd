package com.telletia.business.webservices.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One reward template of the business. Also kept in preferences as JSON.
 */
public class RewardData {

    /**
     * "-1" for the prompt entries the screens add.
     */
    @SerializedName("reward_id")
    @Expose
    private String id;

    @SerializedName("reward_name")
    @Expose
    private String reward_name;

    public RewardData(String reward_name, String id) {
        this.reward_name = reward_name;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getReward_name() {
        return reward_name;
    }
}
