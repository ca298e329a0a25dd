package com.telletia.business.webservices.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.telletia.business.webservices.model.Pagination;
import com.telletia.business.webservices.model.SignUpData;

/**
 * The reply most calls share: response_code (200 on success), message, and a data object whose
 * keys depend on the call. Paged lists add pagination; the social login adds type.
 */
public class ServiceResponse {

    /**
     * Boxed, so a reply without response_code gives null.
     */
    @SerializedName("response_code")
    @Expose
    private Integer responseCode;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("data")
    @Expose
    private SignUpData data;

    /**
     * "newSignup" when a social login created the account.
     */
    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("pagination")
    @Expose
    private Pagination pagination;

    public Integer getResponseCode() {
        return responseCode;
    }

    public String getMessage() {
        return message;
    }

    public SignUpData getData() {
        return data;
    }

    public String getType() {
        return type;
    }

    public Pagination getPagination() {
        return pagination;
    }
}
