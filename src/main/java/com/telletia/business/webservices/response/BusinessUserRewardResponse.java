/*
 * Carries a message, an int response code and a list of reward entries, and moves them across
 * Android Parcels. writeToParcel writes the message, the code and the list in that order, and the
 * Parcel constructor reads them back in the same order, so the two must always change together.
 */
package com.telletia.business.webservices.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.telletia.business.webservices.model.RewardListData;

import java.util.List;

public class BusinessUserRewardResponse implements Parcelable {

    private String message;
    private int response_code;
    private List<RewardListData> data;

    /**
     * Each read must match writeToParcel field for field and in order; a mismatch shifts every
     * later value into the wrong field.
     */
    protected BusinessUserRewardResponse(Parcel in) {
        message = in.readString();
        response_code = in.readInt();
        // createTypedArrayList rebuilds each element through RewardListData.CREATOR, and returns
        // null when writeTypedList was given a null list.
        data = in.createTypedArrayList(RewardListData.CREATOR);
    }

    public static final Creator<BusinessUserRewardResponse> CREATOR = new Creator<BusinessUserRewardResponse>() {
        @Override
        public BusinessUserRewardResponse createFromParcel(Parcel in) {
            return new BusinessUserRewardResponse(in);
        }

        @Override
        public BusinessUserRewardResponse[] newArray(int size) {
            return new BusinessUserRewardResponse[size];
        }
    };

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getResponse_code() {
        return response_code;
    }

    public void setResponse_code(int response_code) {
        this.response_code = response_code;
    }

    public List<RewardListData> getData() {
        return data;
    }

    public void setData(List<RewardListData> data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(message);
        dest.writeInt(response_code);
        dest.writeTypedList(data);
    }
}
