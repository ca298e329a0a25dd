/*
 * Carries reward details as seven strings and implements Parcelable so Android can pass an
 * instance inside an Intent or Bundle. writeToParcel flattens the fields in a fixed order, and
 * CREATOR rebuilds an object through the protected Parcel constructor, which reads them back in
 * that same order.
 */
package com.telletia.business.webservices.model;

import android.os.Parcel;
import android.os.Parcelable;

public class UserRewardDetails implements Parcelable {

    /**
     * Android looks up a public static field named CREATOR to rebuild instances, so its name and
     * modifiers must stay as they are.
     */
    public static final Creator<UserRewardDetails> CREATOR = new Creator<UserRewardDetails>() {
        @Override
        public UserRewardDetails createFromParcel(Parcel in) {
            return new UserRewardDetails(in);
        }

        @Override
        public UserRewardDetails[] newArray(int size) {
            return new UserRewardDetails[size];
        }
    };
    private String business_name;
    private String reward_redeem;
    private String reward_condition;
    private String reward_name;
    private String reward_expire;
    private String reward_id;
    private String image;

    /**
     * A Parcel stores values without names, so these reads must match writeToParcel one for one.
     * Adding, removing or reordering a field in only one of the two methods shifts every later
     * value into the wrong field.
     */
    protected UserRewardDetails(Parcel in) {
        business_name = in.readString();
        reward_redeem = in.readString();
        reward_condition = in.readString();
        reward_name = in.readString();
        reward_expire = in.readString();
        reward_id = in.readString();
        image = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and readString gives null back, so unset fields survive the
        // round trip.
        dest.writeString(business_name);
        dest.writeString(reward_redeem);
        dest.writeString(reward_condition);
        dest.writeString(reward_name);
        dest.writeString(reward_expire);
        dest.writeString(reward_id);
        dest.writeString(image);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getBusiness_name() {
        return business_name;
    }

    public void setBusiness_name(String business_name) {
        this.business_name = business_name;
    }

    public String getReward_redeem() {
        return reward_redeem;
    }

    public void setReward_redeem(String reward_redeem) {
        this.reward_redeem = reward_redeem;
    }

    public String getReward_condition() {
        return reward_condition;
    }

    public void setReward_condition(String reward_condition) {
        this.reward_condition = reward_condition;
    }

    public String getReward_name() {
        return reward_name;
    }

    public void setReward_name(String reward_name) {
        this.reward_name = reward_name;
    }

    public String getReward_expire() {
        return reward_expire;
    }

    public void setReward_expire(String reward_expire) {
        this.reward_expire = reward_expire;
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
