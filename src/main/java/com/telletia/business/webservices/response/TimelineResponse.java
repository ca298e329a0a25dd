/*
 * Gson fills this from the timeline list reply: result code, message and the Timeline choices a
 * splitt can run for.
 */
package com.telletia.business.webservices.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.telletia.business.webservices.model.Timeline;

import java.util.List;

/**
 * Reply of getAllTimeline: the answer timelines a splitt can run for.
 */
public class TimelineResponse {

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
     * Read from the data key; null when it is absent.
     */
    @SerializedName("data")
    @Expose
    private List<Timeline> timelineList;

    public Integer getResponseCode() {
        return responseCode;
    }

    public String getMessage() {
        return message;
    }

    public List<Timeline> getTimelineList() {
        return timelineList;
    }
}
