/*
 * Reward entry passed between Android components as a Parcelable. writeToParcel flattens its five
 * String fields, and the protected Parcel constructor, reached through CREATOR, reads them back.
 * Both sides must keep the same field order, because a Parcel stores values without names.
 */
package com.telletia.business.webservices.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RewardListData implements Parcelable {

    private String business_name;
    private String reward_name;
    private String reward_id;
    private String business_id;
    private String image;

    /**
     * Reads must follow the exact order used in writeToParcel; swapping two lines would put, for
     * example, reward_name into business_name without any error.
     */
    protected RewardListData(Parcel in) {
        business_name = in.readString();
        reward_name = in.readString();
        reward_id = in.readString();
        business_id = in.readString();
        image = in.readString();
    }

    /**
     * Android finds this static field by the name CREATOR to rebuild instances; newArray returns
     * an array of the given size filled with nulls.
     */
    public static final Creator<RewardListData> CREATOR = new Creator<RewardListData>() {
        @Override
        public RewardListData createFromParcel(Parcel in) {
            return new RewardListData(in);
        }

        @Override
        public RewardListData[] newArray(int size) {
            return new RewardListData[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(business_name);
        dest.writeString(reward_name);
        dest.writeString(reward_id);
        dest.writeString(business_id);
        dest.writeString(image);
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no file descriptors, which fits because only Strings
        // are written.
        return 0;
    }

    public String getBusiness_id() {
        return business_id;
    }

    public void setBusiness_id(String business_id) {
        this.business_id = business_id;
    }

    public String getBusiness_name() {
        return business_name;
    }

    public void setBusiness_name(String business_name) {
        this.business_name = business_name;
    }

    public String getReward_name() {
        return reward_name;
    }

    public void setReward_name(String reward_name) {
        this.reward_name = reward_name;
    }

    public String getReward_id() {
        return reward_id;
    }

    public void setReward_id(String reward_id) {
        this.reward_id = reward_id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }


}
