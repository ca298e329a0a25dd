package com.telletia.business.webservices.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One review shown on a company profile.
 */
public class ReviewDataModel {

    @SerializedName("fullname")
    @Expose
    private String fullname;

    @SerializedName("userimage")
    @Expose
    private String userimage;

    @SerializedName("review")
    @Expose
    private String review;

    /**
     * Kept as text and parsed to a float for the rating bar.
     */
    @SerializedName("rating")
    @Expose
    private String rating;

    public String getFullname() {
        return fullname;
    }

    public String getUserimage() {
        return userimage;
    }

    public String getReview() {
        return review;
    }

    public String getRating() {
        return rating;
    }
}
