package com.telletia.business.webservices.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of notificationCount: the number of unread notifications.
 */
public class NotificationCountResponse {

    /**
     * Sent as text here, and compared as text.
     */
    @SerializedName("response_code")
    @Expose
    private String response_code;

    /**
     * The count, as text.
     */
    @SerializedName("data")
    @Expose
    private String data;

    public String getResponse_code() {
        return response_code;
    }

    public String getData() {
        return data;
    }
}
