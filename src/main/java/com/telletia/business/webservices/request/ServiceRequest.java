/*
 * One request body is shared by two calls, and the caller sets only the keys of its own call, for
 * example setGroupId and setMemberId for editGroup. Gson writes each list as a JSON array such as
 * ["4","9"].
 */
package com.telletia.business.webservices.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * JSON body of inviteFriend (user_id, email, mobile_number) and editGroup (group_id,
 * member_id). Keys left unset are null and Gson leaves them out.
 */
public class ServiceRequest {

    /**
     * The user id is a String, so it is written quoted, as "12" rather than 12.
     */
    @SerializedName("user_id")
    @Expose
    private String userId;

    @SerializedName("email")
    @Expose
    private List<String> email;

    @SerializedName("mobile_number")
    @Expose
    private List<String> mobileNumber;

    @SerializedName("group_id")
    @Expose
    private String groupId;

    @SerializedName("member_id")
    @Expose
    private List<String> memberId;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * The setters store the given list reference, so items added to that list before serialization
     * are sent too.
     */
    public void setEmail(List<String> email) {
        this.email = email;
    }

    public void setMobileNumber(List<String> mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setMemberId(List<String> memberId) {
        this.memberId = memberId;
    }
}
