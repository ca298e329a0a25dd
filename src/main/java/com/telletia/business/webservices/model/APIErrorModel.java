package com.telletia.business.webservices.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Error body of a non-2xx reply: the same response_code and message keys as a normal reply.
 * The code is a primitive, so an error body without it reads 0.
 */
public class APIErrorModel {

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("response_code")
    @Expose
    private int response_code;

    public String getMessage() {
        return message;
    }

    public int getResponse_code() {
        return response_code;
    }
}
