/*
 * Gson fills this from the splitt edit reply; only the result code and the message are kept, read
 * back through the two getters.
 */
package com.telletia.business.webservices.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of editBusinessSplitt.
 */
public class EditSplittResponse {

    /**
     * Primitive, so a missing response_code reads as 0.
     */
    @SerializedName("response_code")
    @Expose
    private int response_code;

    @SerializedName("message")
    @Expose
    private String message;

    public int getResponse_code() {
        return response_code;
    }

    public String getMessage() {
        return message;
    }
}
