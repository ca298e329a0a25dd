/*
 * Holds one notification row as Gson reads it from the reply, with read-only getters for the list
 * screen. Numeric fields differ in how a missing key shows: approvalStatus is an int and reads 0,
 * which cannot be told apart from a sent 0, while userId is an Integer and reads null.
 */
package com.telletia.business.webservices.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One row of the notification list.
 */
public class Notification {

    @SerializedName("notification_id")
    @Expose
    private int notificationId;

    /**
     * "groupinvite" and "direct_split" carry approve/reject buttons.
     */
    @SerializedName("type")
    @Expose
    private String type;

    /**
     * 2 while an invite or direct splitt is still pending.
     */
    @SerializedName("approval_status")
    @Expose
    private int approvalStatus;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * The user the notification comes from.
     */
    @SerializedName("user_id")
    @Expose
    private Integer userId;

    @SerializedName("fullname")
    @Expose
    private String fullname;

    @SerializedName("userimage")
    @Expose
    private String userimage;

    @SerializedName("role_type")
    @Expose
    private String role_type;

    /**
     * Both the group id and the splitt id arrive as text, and a reply that leaves either key out
     * gives null here.
     */
    @SerializedName("group_id")
    @Expose
    private String groupId;

    @SerializedName("splitt_id")
    @Expose
    private String splittId;

    public int getNotificationId() {
        return notificationId;
    }

    public String getType() {
        return type;
    }

    public int getApprovalStatus() {
        return approvalStatus;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns the boxed value; assigning it to an int when user_id was missing throws
     * NullPointerException.
     */
    public Integer getUserId() {
        return userId;
    }

    public String getFullname() {
        return fullname;
    }

    public String getUserimage() {
        return userimage;
    }

    public String getRole_type() {
        return role_type;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getSplittId() {
        return splittId;
    }
}
