/*
 * One wrapper serves three category calls whose data key is a JSON array, mapped straight to a
 * list of Category rather than to an inner object.
 */
package com.telletia.business.webservices.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.telletia.business.webservices.model.Category;

import java.util.List;

/**
 * Reply of getAllCategory, getBothCategory and getAllBusinessCategory: a list of categories.
 */
public class CategoryResponse {

    @SerializedName("response_code")
    @Expose
    private Integer responseCode;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * If a reply sent data as an object here instead of an array, Gson would fail with
     * JsonSyntaxException.
     */
    @SerializedName("data")
    @Expose
    private List<Category> categoryList;

    public Integer getResponseCode() {
        return responseCode;
    }

    public String getMessage() {
        return message;
    }

    public List<Category> getCategoryList() {
        return categoryList;
    }
}
