/*
 * Gson fills this from the location list reply, which nests the addresses one level down: data
 * holds a LocationData whose location_list holds LocationListBean entries of id and name. Callers
 * reach an address through getData().getLocationList(), so either level can be null when its key
 * is missing.
 */
package com.telletia.business.webservices.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of getLocationList: the business's stored addresses to post a splitt from.
 */
public class LocationResponse {

    /**
     * Boxed, so a missing key gives null, not 0.
     */
    @SerializedName("response_code")
    @Expose
    private Integer response_code;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("data")
    @Expose
    private LocationData data;

    public Integer getResponse_code() {
        return response_code;
    }

    public String getMessage() {
        return message;
    }

    public LocationData getData() {
        return data;
    }

    /**
     * The data object of the reply.
     */
    public static class LocationData {

        /**
         * Null when data lacks location_list; Gson leaves an absent key's field unset rather than
         * making an empty list.
         */
        @SerializedName("location_list")
        @Expose
        private List<LocationListBean> locationList;

        public List<LocationListBean> getLocationList() {
            return locationList;
        }

        /**
         * One address: its id and text.
         */
        public static class LocationListBean {

            @SerializedName("location_id")
            @Expose
            private String location_id;

            @SerializedName("location_name")
            @Expose
            private String location_name;

            /**
             * Lets code build an entry by hand, outside Gson.
             */
            public LocationListBean(String location_id, String location_name) {
                this.location_id = location_id;
                this.location_name = location_name;
            }

            public String getLocation_id() {
                return location_id;
            }

            public String getLocation_name() {
                return location_name;
            }
        }
    }
}
