/*
 * Pairs a timeline text value with a numeric id, which Gson reads from the timeline_value and
 * timeline_id keys.
 */
package com.telletia.business.webservices.model;

import com.google.gson.annotations.SerializedName;

public class Timeline {

    @SerializedName("timeline_value")
    private String timelineValue;

    public void setTimelineValue(String timelineValue) {
        this.timelineValue = timelineValue;
    }

    public String getTimelineValue() {
        return timelineValue;
    }

    public int getTimelineId() {
        return timelineId;
    }

    public void setTimelineId(int timelineId) {
        this.timelineId = timelineId;
    }

    @SerializedName("timeline_id")
    private int timelineId;


    /**
     * Gson does not call this constructor when parsing, so for parsed instances both fields come
     * only from the JSON keys.
     */
    public Timeline(String timelineValue, int timelineId) {
        this.timelineValue = timelineValue;
        this.timelineId = timelineId;
    }
}
