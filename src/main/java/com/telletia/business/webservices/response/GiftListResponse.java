/*
 * Gson fills this from the gift list reply: a result code, a message and the gifts of one category
 * as GiftData items.
 */
package com.telletia.business.webservices.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.telletia.business.webservices.model.GiftData;

import java.util.List;

/**
 * Reply of getAllGiftProductList: the gifts of one category.
 */
public class GiftListResponse {

    /**
     * Boxed, so a reply without response_code gives null, not 0.
     */
    @SerializedName("response_code")
    @Expose
    private Integer response_code;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("data")
    @Expose
    private List<GiftData> data;

    public Integer getResponse_code() {
        return response_code;
    }

    public String getMessage() {
        return message;
    }

    public List<GiftData> getData() {
        return data;
    }
}
