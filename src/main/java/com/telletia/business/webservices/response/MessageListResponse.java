/*
 * Gson fills this from the comment and answer list replies: result code, message, one page of
 * entries as SignUpData, and the Pagination sent with them.
 */
package com.telletia.business.webservices.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.telletia.business.webservices.model.Pagination;
import com.telletia.business.webservices.model.SignUpData;

import java.util.List;

/**
 * Reply of commentSplittList and answerSplittList, paged.
 */
public class MessageListResponse {

    /**
     * Boxed, so a missing response_code gives null rather than 0.
     */
    @SerializedName("response_code")
    @Expose
    private Integer responseCode;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Each entry reuses the SignUpData model; null if data is absent.
     */
    @SerializedName("data")
    @Expose
    private List<SignUpData> data;

    @SerializedName("pagination")
    @Expose
    private Pagination pagination;

    public Integer getResponseCode() {
        return responseCode;
    }

    public String getMessage() {
        return message;
    }

    public List<SignUpData> getData() {
        return data;
    }

    public Pagination getPagination() {
        return pagination;
    }
}
