/*
 * Gson fills this from the notification list reply: result code, message, one page of Notification
 * items, and the Pagination sent with them.
 */
package com.telletia.business.webservices.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.telletia.business.webservices.model.Notification;
import com.telletia.business.webservices.model.Pagination;

import java.util.List;

/**
 * Reply of notificationList, paged.
 */
public class NotificationListResponse {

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
     * Null, not empty, when the reply has no data key.
     */
    @SerializedName("data")
    @Expose
    private List<Notification> data;

    @SerializedName("pagination")
    @Expose
    private Pagination pagination;

    public Integer getResponseCode() {
        return responseCode;
    }

    public String getMessage() {
        return message;
    }

    public List<Notification> getData() {
        return data;
    }

    public Pagination getPagination() {
        return pagination;
    }
}
