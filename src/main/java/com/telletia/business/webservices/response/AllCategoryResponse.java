/*
 * Gson reads the reply into this wrapper. Its data object holds two separate category lists rather
 * than one array, so callers reach them through getData() and then the list getter.
 */
package com.telletia.business.webservices.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.telletia.business.webservices.model.Category;

import java.util.List;

/**
 * Reply of getCategoryListData: business and consumer categories in one data object.
 */
public class AllCategoryResponse {

    /**
     * Boxed, so a missing response_code reads null and must be checked before it is compared with
     * an int.
     */
    @SerializedName("response_code")
    @Expose
    private Integer response_code;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Null when the data key is absent, and each inner list may also be null on its own.
     */
    @SerializedName("data")
    @Expose
    private AllCategoryData data;

    public Integer getResponse_code() {
        return response_code;
    }

    public String getMessage() {
        return message;
    }

    public AllCategoryData getData() {
        return data;
    }

    /**
     * The two category lists of the reply.
     */
    public static class AllCategoryData {

        @SerializedName("business_category_list")
        @Expose
        private List<Category> businessCategoryList;

        @SerializedName("consumer_category_list")
        @Expose
        private List<Category> consumerCategoryList;

        public List<Category> getBusinessCategoryList() {
            return businessCategoryList;
        }

        public List<Category> getConsumerCategoryList() {
            return consumerCategoryList;
        }
    }
}
