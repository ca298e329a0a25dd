/*
 * Serializable wrapper for a SplittItem list read from the splitt_data key. Java serialization of
 * it succeeds only if the list and every element in it are Serializable.
 */
package com.telletia.business.webservices.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.telletia.business.webservices.model.SplittItem;

import java.io.Serializable;
import java.util.List;

public class SplitData implements Serializable {

    public List<SplittItem> getSplitItemList() {
        return splitItemList;
    }

    public void setSplitItemList(List<SplittItem> splitItemList) {
        this.splitItemList = splitItemList;
    }

    @Expose
    @SerializedName("splitt_data")
    private List<SplittItem> splitItemList;
}
