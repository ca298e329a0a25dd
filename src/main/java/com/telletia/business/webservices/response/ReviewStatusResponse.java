/*
 * Gson fills this from the review status reply; the flag sits beside response_code at the top
 * level, not under data.
 */
package com.telletia.business.webservices.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of getReviewStatus: whether the business accepts reviews.
 */
public class ReviewStatusResponse {

    @SerializedName("response_code")
    @Expose
    private Integer responseCode;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Primitive, so a missing review_status reads as false.
     */
    @SerializedName("review_status")
    @Expose
    private boolean reviewStatus;

    public Integer getResponseCode() {
        return responseCode;
    }

    public String getMessage() {
        return message;
    }

    public boolean isReviewStatus() {
        return reviewStatus;
    }
}
