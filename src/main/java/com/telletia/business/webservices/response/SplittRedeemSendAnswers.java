/*
 * Holds one analytics breakdown mapped from JSON with Gson: location lists keyed by string, gender
 * and age data left untyped, pagination, and a list of SignUpData entries. Four fields carry
 * @Expose, but data does not. A Gson built to require @Expose therefore skips data and leaves it
 * null, and the key it would otherwise read is data.
 */
package com.telletia.business.webservices.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.telletia.business.webservices.model.Pagination;
import com.telletia.business.webservices.model.SignUpData;
import com.telletia.business.webservices.request.MyLocation;

import java.util.HashMap;
import java.util.List;

public class SplittRedeemSendAnswers  {

    @Expose
    @SerializedName("locationAnalytics")
    private HashMap<String, List<MyLocation>> locationAnalytics;
    @Expose
    @SerializedName("genderAnalytics")
    private Object genderAnalytics;
    @Expose
    @SerializedName("ageAnalytics")
    private Object ageAnalytics;
    @Expose
    @SerializedName("pagination")
    private Pagination pagination;
    List<SignUpData> data;


    public HashMap<String, List<MyLocation>> getLocationAnalytics() {
        return locationAnalytics;
    }

    public void setLocationAnalytics(HashMap<String, List<MyLocation>> locationAnalytics) {
        this.locationAnalytics = locationAnalytics;
    }
    public List<SignUpData> getData() {
        return data;
    }

    public void setData(List<SignUpData> data) {
        this.data = data;
    }

    public Pagination getPagination() {
        return pagination;
    }

    public void setPagination(Pagination pagination) {
        this.pagination = pagination;
    }


    public Object getGenderAnalytics() {
        return genderAnalytics;
    }

    public void setGenderAnalytics(Object genderAnalytics) {
        this.genderAnalytics = genderAnalytics;
    }

    public Object getAgeAnalytics() {
        return ageAnalytics;
    }

    public void setAgeAnalytics(Object ageAnalytics) {
        this.ageAnalytics = ageAnalytics;
    }
}
