/*
 * Carries one weekday's opening hours in both directions: screens fill it through the setters
 * before the operation_day[i] parts are built, and Gson fills the same fields from a profile
 * reply.
 */
package com.telletia.business.webservices.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Opening hours of one weekday. Sent as operation_day[i][day|is_selected|start_time|end_time]
 * parts and read back under the same keys.
 */
public class OperationDayModel {

    @SerializedName("day")
    @Expose
    private String day;

    /**
     * A primitive boolean, so a missing is_selected key leaves this false, the same as an
     * unselected day.
     */
    @SerializedName("is_selected")
    @Expose
    private boolean isSelected;

    /**
     * Start and end times are kept as plain text and are never parsed or compared here, so an end
     * time earlier than the start time is not caught.
     */
    @SerializedName("start_time")
    @Expose
    private String startTime;

    @SerializedName("end_time")
    @Expose
    private String endTime;

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
