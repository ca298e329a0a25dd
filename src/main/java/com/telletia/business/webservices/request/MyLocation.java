package com.telletia.business.webservices.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One city in the location analytics: how many users of that city are in the list.
 */
public class MyLocation {

    @SerializedName("city")
    @Expose
    private String city;

    /**
     * A whole number in text.
     */
    @SerializedName("count")
    @Expose
    private String count;

    public String getCity() {
        return city;
    }

    public String getCount() {
        return count;
    }
}
