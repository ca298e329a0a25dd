package com.telletia.business.webservices.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One referral type ("how did you hear of us"). Also kept in preferences as JSON.
 */
public class ReferralData {

    @SerializedName("name")
    @Expose
    private String name;

    public ReferralData(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
