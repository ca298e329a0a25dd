/*
 * Gson maps one JSON data object onto this single class whatever the call, so any key a reply
 * omits keeps its default: null for text, boxed numbers and lists, 0 for private_mile and false
 * for the boolean flags. Nested lists reuse the sibling models, and business_images reuses
 * SignUpData itself, so each photo entry is a full instance with only its image fields set. A few
 * setters and the two client-only flags let a screen change a row in place, for example after a
 * follow or block.
 */
package com.telletia.business.webservices.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The "data" object of most replies: a user or business profile (login, sign-up, profiles),
 * a row of the user, comment, like and analytics lists, or a small result such as a static
 * page, a stored photo or the private mile radius. Each reply fills only its own keys.
 */
public class SignUpData {

    /**
     * Boxed, so this is null when the reply has no user_id, and unboxing it into an int then
     * throws NullPointerException.
     */
    @SerializedName("user_id")
    @Expose
    private Integer userId;

    @SerializedName("username")
    @Expose
    private String username;

    @SerializedName("fullname")
    @Expose
    private String fullname;

    @SerializedName("email")
    @Expose
    private String email;

    /**
     * Country code and mobile number are separate text keys, and nothing here joins them into one
     * number.
     */
    @SerializedName("country_code")
    @Expose
    private String countryCode;

    @SerializedName("mobile_number")
    @Expose
    private String mobileNumber;

    @SerializedName("dob")
    @Expose
    private String dob;

    @SerializedName("userimage")
    @Expose
    private String userimage;

    /**
     * Picture of a social sign-in.
     */
    @SerializedName("picture_url")
    @Expose
    private String pictureUrl;

    /**
     * Cover picture; uploaded as the background_logo part.
     */
    @SerializedName("background_image")
    @Expose
    private String backgrounImage;

    /**
     * "1" and "2" are people, "3" and "4" businesses.
     */
    @SerializedName("role_type")
    @Expose
    private String roleType;

    /**
     * The reply carries two token keys, access_token and auth_token, and they are held in separate
     * fields; this class does not decide which one a later request uses.
     */
    @SerializedName("access_token")
    @Expose
    private String access_token;

    @SerializedName("auth_token")
    @Expose
    private String authToken;

    /**
     * A primitive boolean, so an absent notification_status reads false, the same as a sent false.
     */
    @SerializedName("notification_status")
    @Expose
    private boolean notificationStatus;

    /**
     * The GPS value is stored as the text sent, and it is not split into latitude and longitude
     * here.
     */
    @SerializedName("user_gps")
    @Expose
    private String userGps;

    @SerializedName("payment_status")
    @Expose
    private String payMentStatus;

    /**
     * "0" while a social sign-in has not completed its business profile.
     */
    @SerializedName("profile_status")
    @Expose
    private String profileStatus;

    /**
     * HTML of a static page (staticContent).
     */
    @SerializedName("content")
    @Expose
    private String content;

    /**
     * Radius in miles for splitts sent to nearby users (getPrivateMile).
     */
    @SerializedName("private_mile")
    @Expose
    private int private_mile;

    /**
     * Id and URL of a store photo: the addBusinessImage reply and each business_images
     * entry.
     */
    @SerializedName("image_id")
    @Expose
    private String image_id;

    @SerializedName("image_name")
    @Expose
    private String image_name;

    /**
     * Business name and logo sit beside fullname and userimage, so one instance can describe
     * either a person or a business, told apart by role_type.
     */
    @SerializedName("business_name")
    @Expose
    private String business_name;

    @SerializedName("business_logo")
    @Expose
    private String business_logo;

    @SerializedName("bio_data")
    @Expose
    private String bioData;

    @SerializedName("fax")
    @Expose
    private String fax;

    @SerializedName("website_info")
    @Expose
    private String websiteInfo;

    @SerializedName("facebook_link")
    @Expose
    private String facebookLink;

    @SerializedName("twitter_link")
    @Expose
    private String twitterLink;

    @SerializedName("instagram_link")
    @Expose
    private String instagramLink;

    @SerializedName("linkedin_link")
    @Expose
    private String linkedinLink;

    /**
     * Category name; business_category_id holds its id.
     */
    @SerializedName("business_category")
    @Expose
    private String businessCategory;

    /**
     * The category id arrives as text, while Category keeps categoryId as an int, so matching the
     * two needs a conversion: String.valueOf(7).equals("7") is true.
     */
    @SerializedName("business_category_id")
    @Expose
    private String business_category_id;

    /**
     * Referral type name, posted as referel_type.
     */
    @SerializedName("referal_type")
    @Expose
    private String referal_type;

    /**
     * Store photos, each with image_id and image_name.
     */
    @SerializedName("business_images")
    @Expose
    private List<SignUpData> businessImages;

    /**
     * Address rows, opening hours and reviews reuse the model classes of this package; each list
     * is null when its key is missing, so check it before iterating.
     */
    @SerializedName("address")
    @Expose
    private List<AddressData> address;

    @SerializedName("operation_day")
    @Expose
    private List<OperationDayModel> operationday;

    @SerializedName("review_data")
    @Expose
    private List<ReviewDataModel> reviewData;

    /**
     * Profile counts; null when the reply leaves them out.
     */
    @SerializedName("splitt_count")
    @Expose
    private Integer splittCount;

    /**
     * Like splitt_count, these counts are boxed and may be null, so code such as count + 1 on a
     * missing count throws NullPointerException.
     */
    @SerializedName("followers_count")
    @Expose
    private Integer followersCount;

    @SerializedName("followings_count")
    @Expose
    private Integer followingsCount;

    @SerializedName("groups_count")
    @Expose
    private Integer groupsCount;

    @SerializedName("gifts_count")
    @Expose
    private Integer giftsCount;

    /**
     * user_reward_count is a boxed number while user_rewards is text, so they are read
     * differently: Integer.parseInt("120") gives 120, and a non-number throws
     * NumberFormatException.
     */
    @SerializedName("user_reward_count")
    @Expose
    private Integer user_reward_count;

    /**
     * Reward points as a number in text.
     */
    @SerializedName("user_rewards")
    @Expose
    private String userRewards;

    /**
     * Whether the viewer follows this profile.
     */
    @SerializedName("follower_status")
    @Expose
    private boolean followerStatus;

    /**
     * This flag is separate from follower_status; both are primitive and read false when absent,
     * and setFollow changes only this one.
     */
    @SerializedName("is_follow")
    @Expose
    private boolean isFollow;

    /**
     * 1 when blocked; Integer, so null when absent.
     */
    @SerializedName("is_block")
    @Expose
    private Integer isBlock;

    /**
     * Splitts of a profile or of the analytics list, under the same key as feed
     * replies.
     */
    @SerializedName("splitt_data")
    @Expose
    private List<SplittItem> splittItem;

    /**
     * Group, follower and following rows all share the GroupData type.
     */
    @SerializedName("group_data")
    @Expose
    private List<GroupData> groupData;

    @SerializedName("follower_data")
    @Expose
    private List<GroupData> followerData;

    @SerializedName("following_data")
    @Expose
    private List<GroupData> followingData;

    /**
     * A comment row fills comment, created_at and the user keys; setComment and setCreatedAt allow
     * such a row to be filled on the client as well.
     */
    @SerializedName("comment")
    @Expose
    private String comment;

    /**
     * Unix time in seconds.
     */
    @SerializedName("created_at")
    @Expose
    private Integer createdAt;

    /**
     * A single answer text, while answer_list carries the separate answer entries of the analytics
     * rows.
     */
    @SerializedName("answer")
    @Expose
    private String answer;

    /**
     * Answers of one user to a splitt, in the analytics lists.
     */
    @SerializedName("answer_list")
    @Expose
    private List<AnswerData> answerList;

    /**
     * "true" once the user redeemed the reward.
     */
    @SerializedName("redeem")
    @Expose
    private String redeem;

    /**
     * The redeem date is text and is not parsed here; since redeem is the text "true" rather than
     * a boolean, "true".equals(redeem) tests it and also copes with null.
     */
    @SerializedName("redeem_date")
    @Expose
    private String redeem_date;

    /**
     * Row states of the lists, set on the client; not part of the reply.
     */
    private boolean isSelected;

    /**
     * Client-only row state with no SerializedName, so if Gson ever writes this object the Java
     * field name becomes the key; the same rule holds for isSelected.
     */
    private boolean menuClicked;

    public Integer getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public String getEmail() {
        return email;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getDob() {
        return dob;
    }

    public String getUserimage() {
        return userimage;
    }

    public void setUserimage(String userimage) {
        this.userimage = userimage;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public String getBackgrounImage() {
        return backgrounImage;
    }

    public String getRoleType() {
        return roleType;
    }

    public String getAccess_token() {
        return access_token;
    }

    public String getAuthToken() {
        return authToken;
    }

    public boolean isNotificationStatus() {
        return notificationStatus;
    }

    public String getUserGps() {
        return userGps;
    }

    public String getPayMentStatus() {
        return payMentStatus;
    }

    public String getProfileStatus() {
        return profileStatus;
    }

    public String getContent() {
        return content;
    }

    /**
     * Returns 0 when private_mile was absent, which a caller cannot tell apart from a radius of
     * zero.
     */
    public int getPrivate_mile() {
        return private_mile;
    }

    public String getImage_id() {
        return image_id;
    }

    public String getImage_name() {
        return image_name;
    }

    public String getBusiness_name() {
        return business_name;
    }

    public String getBusiness_logo() {
        return business_logo;
    }

    public String getBioData() {
        return bioData;
    }

    public String getFax() {
        return fax;
    }

    public String getWebsiteInfo() {
        return websiteInfo;
    }

    public String getFacebookLink() {
        return facebookLink;
    }

    public String getTwitterLink() {
        return twitterLink;
    }

    public String getInstagramLink() {
        return instagramLink;
    }

    public String getLinkedinLink() {
        return linkedinLink;
    }

    public String getBusinessCategory() {
        return businessCategory;
    }

    public String getBusiness_category_id() {
        return business_category_id;
    }

    public String getReferal_type() {
        return referal_type;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show up in this
     * instance.
     */
    public List<SignUpData> getBusinessImages() {
        return businessImages;
    }

    public List<AddressData> getAddress() {
        return address;
    }

    public List<OperationDayModel> getOperationday() {
        return operationday;
    }

    public List<ReviewDataModel> getReviewData() {
        return reviewData;
    }

    public Integer getSplittCount() {
        return splittCount;
    }

    public Integer getFollowersCount() {
        return followersCount;
    }

    public Integer getFollowingsCount() {
        return followingsCount;
    }

    public Integer getGroupsCount() {
        return groupsCount;
    }

    public Integer getGiftsCount() {
        return giftsCount;
    }

    public Integer getUser_reward_count() {
        return user_reward_count;
    }

    public String getUserRewards() {
        return userRewards;
    }

    public boolean isFollowerStatus() {
        return followerStatus;
    }

    public boolean isFollow() {
        return isFollow;
    }

    public void setFollow(boolean follow) {
        isFollow = follow;
    }

    public Integer getIsBlock() {
        return isBlock;
    }

    public void setIsBlock(Integer isBlock) {
        this.isBlock = isBlock;
    }

    public List<SplittItem> getSplittItem() {
        return splittItem;
    }

    public List<GroupData> getGroupData() {
        return groupData;
    }

    public List<GroupData> getFollowerData() {
        return followerData;
    }

    public List<GroupData> getFollowingData() {
        return followingData;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * To turn seconds into milliseconds, multiply as a long, such as createdAt * 1000L; in int
     * arithmetic any value above 2,147,483 seconds overflows.
     */
    public Integer getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Integer createdAt) {
        this.createdAt = createdAt;
    }

    public String getAnswer() {
        return answer;
    }

    public List<AnswerData> getAnswerList() {
        return answerList;
    }

    public String getRedeem() {
        return redeem;
    }

    public String getRedeem_date() {
        return redeem_date;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isMenuClicked() {
        return menuClicked;
    }

    public void setMenuClicked(boolean menuClicked) {
        this.menuClicked = menuClicked;
    }

    /**
     * One answer in answer_list.
     */
    public static class AnswerData {

        /**
         * A nested static class, so Gson builds it without an outer instance; the answer id stays
         * text.
         */
        @SerializedName("answer_id")
        @Expose
        private String answerID;

        @SerializedName("answer")
        @Expose
        private String answer;

        public String getAnswerID() {
            return answerID;
        }

        public String getAnswer() {
            return answer;
        }
    }
}
