package com.telletia.business.webservices.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One gift card of a store category. The keys follow the camelCase part names addGiftCard
 * posts.
 */
public class GiftData {

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("redeemPoint")
    @Expose
    private String redeemPoint;

    /**
     * "yyyy-MM-dd HH:mm:ss", as posted.
     */
    @SerializedName("expiryDate")
    @Expose
    private String expiryDate;

    @SerializedName("image")
    @Expose
    private String image;

    public String getTitle() {
        return title;
    }

    public String getRedeemPoint() {
        return redeemPoint;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public String getImage() {
        return image;
    }
}
