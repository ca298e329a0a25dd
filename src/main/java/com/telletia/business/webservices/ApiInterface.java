/*
 * Declares the Retrofit contract for the app's server calls: each method names a path, how its
 * arguments are encoded and which response class the reply body is decoded into. Most methods send
 * a caller-built Gson JsonObject as a POST body through the configured converter. Uploads use
 * multipart form-data, one profile call uses URL-encoded form fields, and a few methods are GETs.
 * Relative paths resolve against the base URL of the Retrofit instance that creates the proxy,
 * while one method names an absolute URL and so reaches a different host. Each invocation returns
 * a fresh Call that can be executed or enqueued once, so a retry needs clone(). The businessSignup
 * and completeBusinessProfile paths are each declared by more than one method with different
 * encodings.
 */
package com.telletia.business.webservices;

import com.google.gson.JsonObject;
import com.telletia.business.instagram.InstagramDataResponse;
import com.telletia.business.webservices.model.OperationDayModel;
import com.telletia.business.webservices.request.ServiceRequest;
import com.telletia.business.webservices.request.SignUpRequest;
import com.telletia.business.webservices.response.AllCategoryResponse;
import com.telletia.business.webservices.response.AnalyticsResponse;
import com.telletia.business.webservices.response.BusinessUserRewardDetailsResponse;
import com.telletia.business.webservices.response.BusinessUserRewardResponse;
import com.telletia.business.webservices.response.CategoryResponse;
import com.telletia.business.webservices.response.CreateSplittResponse;
import com.telletia.business.webservices.response.EditSplittResponse;
import com.telletia.business.webservices.response.GenderResponse;
import com.telletia.business.webservices.response.GiftListResponse;
import com.telletia.business.webservices.response.InAppProductDetailsResponse;
import com.telletia.business.webservices.response.LikeResponse;
import com.telletia.business.webservices.response.LocationResponse;
import com.telletia.business.webservices.response.MessageListResponse;
import com.telletia.business.webservices.response.NotificationCountResponse;
import com.telletia.business.webservices.response.NotificationListResponse;
import com.telletia.business.webservices.response.PendingSplittDetailsResponse;
import com.telletia.business.webservices.response.ProSplittAnalyticsResponse;
import com.telletia.business.webservices.response.ProSplittCategoryResponse;
import com.telletia.business.webservices.response.ReferralTypeResponse;
import com.telletia.business.webservices.response.ReviewStatusResponse;
import com.telletia.business.webservices.response.RewardsListResponse;
import com.telletia.business.webservices.response.ServiceResponse;
import com.telletia.business.webservices.response.SplitDataResponse;
import com.telletia.business.webservices.response.SplittDetailResponse;
import com.telletia.business.webservices.response.TimelineResponse;
import com.telletia.business.webservices.response.UpdateTimelineResponse;
import com.telletia.business.webservices.response.UsersListResponse;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiInterface {

    /**
     * The JsonObject is serialized by the Retrofit converter, so its keys go out exactly as the
     * caller built them. A null argument is rejected with IllegalArgumentException before any
     * request is made. The reply decodes into AllCategoryResponse, which is a different class from
     * the CategoryResponse used by the category calls near the end.
     */
    @POST("getCategoryListData")
    Call<AllCategoryResponse> getAllCategoryData(
            @Body JsonObject request);

    /**
     * Filters or paging for the gift list come only from the caller's JsonObject; this declaration
     * adds no fixed keys of its own.
     */
    @POST("getAllGiftProductList")
    Call<GiftListResponse> apiGetGiftList(
            @Body JsonObject request);

    @POST("addGiftCard")
    @Multipart
    Call<ServiceResponse> addGiftCard(@Part MultipartBody.Part profile_pic,
                                      @Part("title") RequestBody title,
                                      @Part("redeemPoint") RequestBody redeemPoint,
                                      @Part("user_id") RequestBody user_id,
                                      @Part("categoryID") RequestBody categoryID,
                                      @Part("couponQty") RequestBody couponQty,
                                      @Part("qtyPerUser") RequestBody qtyPerUser,
                                      @Part("promoCode") RequestBody promoCode,
                                      @Part("expiryDate") RequestBody expiryDate
    );

    /**
     * The result is the general ServiceResponse. A non-2xx status does not fail the Call: it
     * yields a Response whose body() is null, with the server payload available in errorBody().
     */
    @POST("socialLogin")
    Call<ServiceResponse> apiSocialSignin(
            @Body JsonObject request);

    /**
     * Same request type and result type as apiSocialSignin, with only the path differing, so the
     * compiler cannot catch a call made to the wrong one.
     */
    @POST("socialBusinessLogin")
    Call<ServiceResponse> apiSocialBusinessLogin(
            @Body JsonObject request);

    /**
     * Nothing is sent when this method returns; the request starts only when execute() or
     * enqueue() is called on the returned Call.
     */
    @POST("userlogin")
    Call<ServiceResponse> apiLogin(
            @Body JsonObject request);

    /**
     * One path serves both blocking and unblocking. The method adds nothing of its own, so the
     * request contents come entirely from the keys the caller puts in the JsonObject.
     */
    @POST("userblockunblock")
    Call<ServiceResponse> apiBlockUnblock(
            @Body JsonObject request);

    /**
     * Although it removes a member, the reply is decoded as UsersListResponse rather than
     * ServiceResponse.
     */
    @POST("deleteMember")
    Call<UsersListResponse> apiDeleteMember(
            @Body JsonObject request);

    /**
     * Sends a ServiceRequest object instead of a JsonObject. The converter builds the JSON from
     * that object's fields, so changing the class changes what this endpoint receives.
     */
    @POST("editGroup")
    Call<UsersListResponse> apiEditGroupMemberList(
            @Body ServiceRequest request);

    @POST("groupApproval")
    Call<ServiceResponse> apiGroupApproval(
            @Body JsonObject request);

    @POST("userlogout")
    Call<ServiceResponse> apiLogout(
            @Body JsonObject request);

    /**
     * apiPayment and apiInAppPurchaseDetail both decode into InAppProductDetailsResponse, so
     * changing that class affects both replies.
     */
    @POST("payment")
    Call<InAppProductDetailsResponse> apiPayment(
            @Body JsonObject request);

    @POST("inAppPurchaseDetail")
    Call<InAppProductDetailsResponse> apiInAppPurchaseDetail(
            @Body JsonObject request);

    @POST("upgradePackage")
    Call<ServiceResponse> apiUpgradePackage(
            @Body JsonObject request);

    @POST("forgotPassword")
    Call<ServiceResponse> apiForgotPassword(
            @Body JsonObject request);

    @POST("changePassword")
    Call<ServiceResponse> apiChangePassword(
            @Body JsonObject request);

    /**
     * As with block and unblock, a single path covers both directions, and the caller's JsonObject
     * supplies everything that distinguishes them.
     */
    @POST("followUnfollow")
    Call<ServiceResponse> apiFollowUnfollow(
            @Body JsonObject request);

    /**
     * This call and the next four feed calls differ only by path. All take a JsonObject and decode
     * into SplitDataResponse, so the same reply handling works for any of them. Each path is
     * appended to the base URL exactly as written, including its case.
     */
    @POST("directSplittFeedsBusiness")
    Call<SplitDataResponse> apiDirectSplittFeeds(
            @Body JsonObject request);

    @POST("trendingSplittFeedssBusiness")
    Call<SplitDataResponse> apiTrendingSplittFeeds(
            @Body JsonObject request);

    @POST("localSplittFeedsBusiness")
    Call<SplitDataResponse> apiLocalSplitFeeds(
            @Body JsonObject request);

    @POST("groupSplittFeedsBusiness")
    Call<SplitDataResponse> apiGroupSplittFeeds(
            @Body JsonObject request);

    @POST("allSplittFeedsBusiness")
    Call<SplitDataResponse> apiAllSplitFeeds(
            @Body JsonObject request);

    @POST("reportSplitt")
    Call<ServiceResponse> apiReportSplitt(
            @Body JsonObject request);

    @POST("deleteSplitt")
    Call<ServiceResponse> apiDeleteSplitt(
            @Body JsonObject request);

    /**
     * The group picture is the unnamed file part, followed by group_name, member_id, user_id and
     * type as text parts. A null profile_pic drops the picture part, but the request is still sent
     * with the remaining fields.
     */
    @Multipart
    @POST("createGroup")
    Call<ServiceResponse> apiCreateGroup(@Part MultipartBody.Part profile_pic,
                                         @Part("group_name") RequestBody group_name,
                                         @Part("member_id") RequestBody member_id,
                                         @Part("user_id") RequestBody user_id,
                                         @Part("type") RequestBody type
    );

    /**
     * The group list decodes into ServiceResponse rather than a list-specific class, so its
     * entries have to be read from ServiceResponse.
     */
    @POST("myGroupList")
    Call<ServiceResponse> apiGroupList(
            @Body JsonObject request);

    /**
     * Member listing uses UsersListResponse, the same class as apiDeleteMember and
     * apiEditGroupMemberList, so all three replies share one shape.
     */
    @POST("groupMemberList")
    Call<UsersListResponse> apiGroupMemberList(
            @Body JsonObject request);

    /**
     * Six file parts are accepted: the cover plus photo_1 to photo_5. Any left null is dropped.
     * For example, a post with only a cover and one photo passes non-null cover_photo and photo_1
     * and null for the other four, so two file parts go out. They are sent with whichever of the
     * nineteen text parts are non-null. Values such as latitude and answer_A reach the server as
     * the raw bytes of each RequestBody, so the caller fixes their format and media type.
     */
    @POST("addSplitt")
    @Multipart
    Call<ServiceResponse> apiAddSplitt(@Part MultipartBody.Part cover_photo,
                                       @Part MultipartBody.Part photo_1,
                                       @Part MultipartBody.Part photo_2,
                                       @Part MultipartBody.Part photo_3,
                                       @Part MultipartBody.Part photo_4,
                                       @Part MultipartBody.Part photo_5,
                                       @Part("category_id") RequestBody category_id,
                                       @Part("user_id") RequestBody user_id,
                                       @Part("splitt_type") RequestBody splitt_type,
                                       @Part("splitt_title") RequestBody splitt_title,
                                       @Part("splitt_description") RequestBody splitt_description,
                                       @Part("photo_answer_type") RequestBody photo_answer_type,
                                       @Part("splitt_visibility") RequestBody splitt_visibility,
                                       @Part("timeline_id") RequestBody timeline_id,
                                       @Part("answer_type") RequestBody answer_type,
                                       @Part("comment_status") RequestBody comment_status,
                                       @Part("is_anonymous") RequestBody is_anonymous,
                                       @Part("visibility_type") RequestBody visibility_type,
                                       @Part("visibility_id") RequestBody visibility_id,
                                       @Part("latitude") RequestBody latitude,
                                       @Part("longitude") RequestBody longitude,
                                       @Part("answer_A") RequestBody answer_A,
                                       @Part("answer_B") RequestBody answer_B,
                                       @Part("answer_C") RequestBody answer_C,
                                       @Part("answer_D") RequestBody answer_D);


    /**
     * A GET with no parameters, so every invocation builds the identical request and sends the
     * path spelling exactly as declared.
     */
    @GET("refferalType")
    Call<ReferralTypeResponse> apiRefferalType();

    /**
     * Parts are written in parameter order with profile_pic first. A null picture omits that part,
     * while each of the ten text fields is still sent if non-null.
     */
    @Multipart
    @POST("signup")
    Call<ServiceResponse> apiSignUp(@Part MultipartBody.Part profile_pic,
                                    @Part("fullname") RequestBody fullname,
                                    @Part("username") RequestBody username,
                                    @Part("email") RequestBody email,
                                    @Part("country_code") RequestBody country_code,
                                    @Part("mobile_number") RequestBody mobile_number,
                                    @Part("password") RequestBody password,
                                    @Part("deviceToken") RequestBody deviceToken,
                                    @Part("deviceType") RequestBody deviceType,
                                    @Part("dob") RequestBody dob,
                                    @Part("gender") RequestBody gender

    );

    /**
     * The path starts with a capital S and is sent as written, so its case must match the server
     * route. Replies decode into AnalyticsResponse, while myAnalyticsSplitt below returns
     * ServiceResponse.
     */
    @POST("SplittAnalytics")
    Call<AnalyticsResponse> apiSplittAnalytics(
            @Body JsonObject request);

    @POST("myAnalyticsSplitt")
    Call<ServiceResponse> apiMyAnalyticsSplitt(
            @Body JsonObject request);

    /**
     * The profile and cover images are two independent file parts, and passing null for either
     * leaves that part out of the request. page_number and page_size travel alongside the profile
     * fields as ordinary text parts.
     */
    @Multipart
    @POST("editProfile")
    Call<ServiceResponse> apiEditProfile(@Part MultipartBody.Part profile_pic,
                                         @Part MultipartBody.Part cover_pic,
                                         @Part("username") RequestBody username,
                                         @Part("fullname") RequestBody fullname,
                                         @Part("user_id") RequestBody userID,
                                         @Part("country_code") RequestBody country_code,
                                         @Part("mobile_number") RequestBody mobile_number,
                                         @Part("email") RequestBody email,
                                         @Part("page_number") RequestBody page_number,
                                         @Part("page_size") RequestBody page_size,
                                         @Part("dob") RequestBody dob,
                                         @Part("gender") RequestBody gender

    );

    /**
     * likeSplitt, commentSplitt and answerSplitt all return ServiceResponse. Their list
     * counterparts further down return LikeResponse or MessageListResponse instead.
     */
    @POST("likeSplitt")
    Call<ServiceResponse> apiLikeSplitt(
            @Body JsonObject request);

    @POST("commentSplitt")
    Call<ServiceResponse> apiCommentSplitt(
            @Body JsonObject request);

    @POST("answerSplitt")
    Call<ServiceResponse> apiAnswerSplitt(
            @Body JsonObject request);

    /**
     * The Java name and the path differ; only the staticContent path and the JsonObject keys reach
     * the server.
     */
    @POST("staticContent")
    Call<ServiceResponse> apiTermsAndCondition(
            @Body JsonObject request);

    /**
     * Single-post detail decodes into SplittDetailResponse, which is separate from the
     * SplitDataResponse used by the feed calls.
     */
    @POST("splittDetail")
    Call<SplittDetailResponse> apiSplittDetail(
            @Body JsonObject request);


    @POST("feedbackSubmit")
    Call<ServiceResponse> apiSubmitFeedback(
            @Body JsonObject request);

    @POST("userReview")
    Call<ServiceResponse> apiSaveUserReview(
            @Body JsonObject request);

    @POST("notificationToggle")
    Call<ServiceResponse> apiNotificationToggle(
            @Body JsonObject request);

    @POST("commentToggle")
    Call<ServiceResponse> apiCommentToggle(
            @Body JsonObject request);

    @POST("notificationDelete")
    Call<ServiceResponse> apiNotificationDelete(
            @Body JsonObject request);

    /**
     * updateGps and updateLocation below are separate paths that both return ServiceResponse.
     * Whatever coordinates or ids they carry are shaped entirely by the caller's JsonObject.
     */
    @POST("updateGps")
    Call<ServiceResponse> apiUpdateGps(
            @Body JsonObject request);

    @POST("getLocationList")
    Call<LocationResponse> apiGetLocationList(
            @Body JsonObject request);

    @POST("updateLocation")
    Call<ServiceResponse> apiUpdateLocation(
            @Body JsonObject request);

    /**
     * The member profile comes back as ServiceResponse. The business profile further down uses a
     * separate path with the same result type.
     */
    @POST("myProfile")
    Call<ServiceResponse> apiGetProfile(
            @Body JsonObject request);


    @POST("getPrivateMile")
    Call<ServiceResponse> apiGetPrivateMiles(
            @Body JsonObject request);


    /**
     * Like apiEditGroupMemberList, the body is a ServiceRequest serialized by the converter rather
     * than a JsonObject.
     */
    @POST("inviteFriend")
    Call<ServiceResponse> apiInviteFriends(
            @Body ServiceRequest request);


    /**
     * Each list endpoint has its own result class. Likes use LikeResponse, while comments and
     * answers share MessageListResponse.
     */
    @POST("likeSplittList")
    Call<LikeResponse> apiLikesList(
            @Body JsonObject request);

    @POST("commentSplittList")
    Call<MessageListResponse> apiCommentList(
            @Body JsonObject request);

    @POST("answerSplittList")
    Call<MessageListResponse> apiAnswerList(
            @Body JsonObject request);

    /**
     * notificationList and notificationCount are separate requests with their own result classes,
     * so the count can be fetched without loading the list.
     */
    @POST("notificationList")
    Call<NotificationListResponse> apiNotificationList(
            @Body JsonObject request);

    @POST("notificationCount")
    Call<NotificationCountResponse> apiNotificationCount(
            @Body JsonObject request);

    /**
     * The user's own posts come back as SplitDataResponse, the same class as the feed calls.
     */
    @POST("mySplitt")
    Call<SplitDataResponse> apiMySplitt(
            @Body JsonObject request);

    @POST("followerUserList")
    Call<UsersListResponse> apiFollowerUserList(
            @Body JsonObject request);

    @POST("userList")
    Call<UsersListResponse> apiUsersList(
            @Body JsonObject request);

    @POST("blockedlist")
    Call<UsersListResponse> blockedUserList(
            @Body JsonObject request);

    /**
     * followersList and followingList decode into ServiceResponse, whereas followerUserList and
     * userList above use UsersListResponse. The same kind of data is therefore read from different
     * classes depending on the path.
     */
    @POST("followersList")
    Call<ServiceResponse> apiFollowersList(
            @Body JsonObject request);

    @POST("followingList")
    Call<ServiceResponse> apiFollowingList(
            @Body JsonObject request);

    @POST("businessSignup")
    @Multipart
    Call<ServiceResponse> apiBusinessSignUp(@Part("username") RequestBody username,
                                            @Part("email") RequestBody email,
                                            @Part("password") RequestBody password,
                                            @Part("country_code") RequestBody country_code,
                                            @Part("mobile_number") RequestBody mobile_number,
                                            @Part("fax") RequestBody fax,
                                            @Part("dob") RequestBody dob,
                                            @Part("bio_data") RequestBody bio_data,
                                            @Part("gender") RequestBody gender,
                                            @Part("twitter_link") RequestBody twitter_link,
                                            @Part("facebook_link") RequestBody facebook_link,
                                            @Part("linkedin_link") RequestBody linkedin_link,
                                            @Part("instagram_link") RequestBody instagram_link,
                                            @Part("business_name") RequestBody business_name,
                                            @Part("website_info") RequestBody website_info,
                                            @Part("category") RequestBody category,
                                            @Part("referel_type") RequestBody referel_type,
                                            @Part("role_type") RequestBody role_type,
                                            @Part("deviceToken") RequestBody deviceToken,
                                            @Part("deviceType") RequestBody deviceType,
                                            @Part MultipartBody.Part cover_pic,
                                            @Part List<MultipartBody.Part> optional_image,

                                            @PartMap() Map<String, RequestBody> partMap,
                                            @PartMap Map<String, RequestBody> urlData
    );

    /**
     * Same path and fields as apiBusinessSignUp; the only difference is that urlData holds String
     * values. Retrofit turns each of those Strings into a part through the request-body converter
     * instead of sending a RequestBody as is, so the bytes sent for each value depend on that
     * converter. A null map, key or value again throws IllegalArgumentException.
     */
    @POST("businessSignup")
    @Multipart
    Call<ServiceResponse> apiBusinessSignUpCorrect(@Part("username") RequestBody username,
                                                   @Part("email") RequestBody email,
                                                   @Part("password") RequestBody password,
                                                   @Part("country_code") RequestBody country_code,
                                                   @Part("mobile_number") RequestBody mobile_number,
                                                   @Part("fax") RequestBody fax,
                                                   @Part("dob") RequestBody dob,
                                                   @Part("bio_data") RequestBody bio_data,
                                                   @Part("gender") RequestBody gender,
                                                   @Part("twitter_link") RequestBody twitter_link,
                                                   @Part("facebook_link") RequestBody facebook_link,
                                                   @Part("linkedin_link") RequestBody linkedin_link,
                                                   @Part("instagram_link") RequestBody instagram_link,
                                                   @Part("business_name") RequestBody business_name,
                                                   @Part("website_info") RequestBody website_info,
                                                   @Part("category") RequestBody category,
                                                   @Part("referel_type") RequestBody referel_type,
                                                   @Part("role_type") RequestBody role_type,
                                                   @Part("deviceToken") RequestBody deviceToken,
                                                   @Part("deviceType") RequestBody deviceType,
                                                   @Part MultipartBody.Part cover_pic,
                                                   @Part List<MultipartBody.Part> optional_image,
                                                   @PartMap Map<String, RequestBody> partMap,
                                                   @PartMap Map<String, String> urlData
    );

    /**
     * A third declaration of businessSignup. Here the whole SignUpRequest is serialized as the
     * body, so no file parts can travel with it, and the server receives the converter's encoding
     * rather than multipart form-data.
     */
    @POST("businessSignup")
    Call<ServiceResponse> apiNewBusinessSignUp(
            @Body SignUpRequest request);

    /**
     * addProQuestion, saveProCategory and getProSplittCategory all decode into
     * ProSplittCategoryResponse, so that one class must fit all three replies.
     */
    @POST("addProQuestion")
    Call<ProSplittCategoryResponse> apiAddProQuestion(
            @Body JsonObject request);

    @POST("saveProCategory")
    Call<ProSplittCategoryResponse> apiSaveProSplittCategory(
            @Body JsonObject request);

    @POST("getProSplittCategory")
    Call<ProSplittCategoryResponse> apiGetProSplittCategory(
            @Body JsonObject request);

    /**
     * All twelve parameters are text parts and none is a file, yet the request is still sent as
     * multipart/form-data. Passing null for add_reward or any reward_* part omits that part
     * entirely rather than sending an empty value.
     */
    @POST("addBusinessSplittPro")
    @Multipart
    Call<CreateSplittResponse> apiAddBusinessProSplitt(@Part("category_id") RequestBody category_id,
                                                       @Part("location_id") RequestBody location_id,
                                                       @Part("user_id") RequestBody user_id,
                                                       @Part("future_splitt") RequestBody future_splitt,
                                                       @Part("future_date") RequestBody future_date,
                                                       @Part("comment_status") RequestBody comment_status,
                                                       @Part("add_reward") RequestBody add_reward,
                                                       @Part("reward_type") RequestBody reward_type,
                                                       @Part("reward_expire_time") RequestBody reward_expire_time,
                                                       @Part("reward_condition") RequestBody reward_condition,
                                                       @Part("splitt_pro_category") RequestBody splitt_pro_category,
                                                       @Part("type") RequestBody type
    );

    /**
     * Adding a reward decodes into SplitDataResponse. Updating and deleting rewards below return
     * ServiceResponse, and listing returns RewardsListResponse.
     */
    @POST("addReward")
    Call<SplitDataResponse> apiAddReward(
            @Body JsonObject request);

    @POST("updateReward")
    Call<ServiceResponse> apiUpdateReward(
            @Body JsonObject request);

    @POST("deleteReward")
    Call<ServiceResponse> apiDeleteReward(
            @Body JsonObject request);

    @POST("rewardList")
    Call<RewardsListResponse> apiRewardsList(
            @Body JsonObject request);

    /**
     * Six optional image parts are followed by twenty-nine text parts, all written in parameter
     * order, and a null argument of either kind is skipped. Compared with apiAddSplitt it adds
     * location_id, future_splitt, future_date, business_visibility_type, splitt_radius,
     * reward_point_type, the reward fields, type and splitt_visibility_type. It has no
     * visibility_type part, and it decodes into CreateSplittResponse.
     */
    @POST("addBusinessSplittCustom")
    @Multipart
    Call<CreateSplittResponse> apiAddBusinessSplitt(@Part MultipartBody.Part cover_photo,
                                                    @Part MultipartBody.Part photo_1,
                                                    @Part MultipartBody.Part photo_2,
                                                    @Part MultipartBody.Part photo_3,
                                                    @Part MultipartBody.Part photo_4,
                                                    @Part MultipartBody.Part photo_5,
                                                    @Part("category_id") RequestBody category_id,
                                                    @Part("location_id") RequestBody location_id,
                                                    @Part("user_id") RequestBody user_id,
                                                    @Part("future_splitt") RequestBody future_splitt,
                                                    @Part("future_date") RequestBody future_date,
                                                    @Part("splitt_type") RequestBody splitt_type,
                                                    @Part("splitt_title") RequestBody splitt_title,
                                                    @Part("splitt_description") RequestBody splitt_description,
                                                    @Part("photo_answer_type") RequestBody photo_answer_type,
                                                    @Part("splitt_visibility") RequestBody splitt_visibility,
                                                    @Part("business_visibility_type") RequestBody business_visibility_type,
                                                    @Part("splitt_radius") RequestBody splitt_radius,
                                                    @Part("timeline_id") RequestBody timeline_id,
                                                    @Part("answer_type") RequestBody answer_type,
                                                    @Part("comment_status") RequestBody comment_status,
                                                    @Part("is_anonymous") RequestBody is_anonymous,
                                                    @Part("visibility_id") RequestBody visibility_id,
                                                    @Part("latitude") RequestBody latitude,
                                                    @Part("longitude") RequestBody longitude,
                                                    @Part("answer_A") RequestBody answer_A,
                                                    @Part("answer_B") RequestBody answer_B,
                                                    @Part("answer_C") RequestBody answer_C,
                                                    @Part("answer_D") RequestBody answer_D,
                                                    @Part("reward_point_type") RequestBody reward_point_type,
                                                    @Part("reward_type") RequestBody reward_type,
                                                    @Part("reward_expire_time") RequestBody reward_expire_time,
                                                    @Part("reward_condition") RequestBody reward_condition,
                                                    @Part("type") RequestBody type,
                                                    @Part("splitt_visibility_type") RequestBody splitt_visibility_type
    );

    /**
     * Mirrors apiAddBusinessSplitt but identifies the post by splitt_id. It has no location_id,
     * reward_point_type, type or splitt_visibility_type, adds add_reward, and decodes into
     * EditSplittResponse. An image argument left null sends no part for that image.
     */
    @POST("editBusinessSplitt")
    @Multipart
    Call<EditSplittResponse> apiEditBusinessSplitt(@Part MultipartBody.Part cover_photo,
                                                   @Part MultipartBody.Part photo_1,
                                                   @Part MultipartBody.Part photo_2,
                                                   @Part MultipartBody.Part photo_3,
                                                   @Part MultipartBody.Part photo_4,
                                                   @Part MultipartBody.Part photo_5,
                                                   @Part("category_id") RequestBody category_id,
                                                   @Part("user_id") RequestBody user_id,
                                                   @Part("splitt_id") RequestBody splitt_id,
                                                   @Part("future_splitt") RequestBody future_splitt,
                                                   @Part("future_date") RequestBody future_date,
                                                   @Part("splitt_type") RequestBody splitt_type,
                                                   @Part("splitt_title") RequestBody splitt_title,
                                                   @Part("splitt_description") RequestBody splitt_description,
                                                   @Part("photo_answer_type") RequestBody photo_answer_type,
                                                   @Part("splitt_visibility") RequestBody splitt_visibility,
                                                   @Part("business_visibility_type") RequestBody business_visibility_type,
                                                   @Part("splitt_radius") RequestBody splitt_radius,
                                                   @Part("timeline_id") RequestBody timeline_id,
                                                   @Part("answer_type") RequestBody answer_type,
                                                   @Part("comment_status") RequestBody comment_status,
                                                   @Part("is_anonymous") RequestBody is_anonymous,
                                                   @Part("visibility_id") RequestBody visibility_id,
                                                   @Part("latitude") RequestBody latitude,
                                                   @Part("longitude") RequestBody longitude,
                                                   @Part("answer_A") RequestBody answer_A,
                                                   @Part("answer_B") RequestBody answer_B,
                                                   @Part("answer_C") RequestBody answer_C,
                                                   @Part("answer_D") RequestBody answer_D,
                                                   @Part("add_reward") RequestBody add_reward,
                                                   @Part("reward_type") RequestBody reward_type,
                                                   @Part("reward_expire_time") RequestBody reward_expire_time,
                                                   @Part("reward_condition") RequestBody reward_condition
    );

    @POST("updateOptionTime")
    Call<ServiceResponse> apiUpdateYesNoProSlitt(
            @Body JsonObject request);

    /**
     * The Java names here and in apiAnswerProSplitt do not match their paths, so tracing a server
     * route means searching by the path string.
     */
    @POST("addRewardBusinessAnswer")
    Call<ServiceResponse> apiAddRewardBusinessAnswer(
            @Body JsonObject request);


    @POST("addAnswer")
    Call<ServiceResponse> apiAnswerProSplitt(
            @Body JsonObject request);


    /**
     * Pending-post detail decodes into PendingSplittDetailsResponse. splittApproval below takes a
     * separate JsonObject and returns ServiceResponse.
     */
    @POST("pendingSplittDetail")
    Call<PendingSplittDetailsResponse> apiPendingSplittDetails(
            @Body JsonObject request);

    @POST("splittApproval")
    Call<ServiceResponse> apiSplittApproval(
            @Body JsonObject request);


    /**
     * Changing a post's time returns UpdateTimelineResponse, not the EditSplittResponse of the
     * full edit call.
     */
    @POST("editBusinessSplittTime")
    Call<UpdateTimelineResponse> apiEditTimelineForSplitt(
            @Body JsonObject request);

    /**
     * reviewStatus decodes into SplitDataResponse, while getReviewStatus below decodes into
     * ReviewStatusResponse, so the two similarly named paths are read through different classes.
     */
    @POST("reviewStatus")
    Call<SplitDataResponse> apiReviewStatus(
            @Body JsonObject request);

    @POST("getReviewStatus")
    Call<ReviewStatusResponse> apiGetReviewStatus(
            @Body JsonObject request);

    @POST("userBusinessRewardList")
    Call<BusinessUserRewardResponse> apiUserBusinessRewardsList(
            @Body JsonObject request);

    /**
     * userBusinessRewardDetail and redeemBusinessReward both decode into
     * BusinessUserRewardDetailsResponse, so a redeem reply has the same shape as a detail fetch.
     */
    @POST("userBusinessRewardDetail")
    Call<BusinessUserRewardDetailsResponse> apiUserBusinessRewardsDetail(
            @Body JsonObject request);

    @POST("redeemBusinessReward")
    Call<BusinessUserRewardDetailsResponse> apiUserBusinessRewardRedeem(
            @Body JsonObject request);

    /*BUSINESS SECTION START*/

    @POST("myBusinessProfile")
    Call<ServiceResponse> apiGetBusinessProfile(
            @Body JsonObject request);


    /**
     * Answer analytics decode into ProSplittAnalyticsResponse, which is distinct from the
     * AnalyticsResponse of apiSplittAnalytics.
     */
    @POST("getAnalyticsSplittAnswer")
    Call<ProSplittAnalyticsResponse> apiProSplittAnalytics(
            @Body JsonObject request);


    @Multipart
    @POST("completeBusinessProfile")
    Call<ServiceResponse> apiBusinessSocialSignUp(
            @Part("user_id") RequestBody user_id,
            @Part("username") RequestBody username,
            @Part("email") RequestBody email,
            @Part("password") RequestBody password,
            @Part("country_code") RequestBody country_code,
            @Part("mobile_number") RequestBody mobile_number,
            @Part("fax") RequestBody fax,
            @Part("dob") RequestBody dob,
            @Part("bio_data") RequestBody bio_data,
            @Part("gender") RequestBody gender,
            @Part("twitter_link") RequestBody twitter_link,
            @Part("facebook_link") RequestBody facebook_link,
            @Part("linkedin_link") RequestBody linkedin_link,
            @Part("instagram_link") RequestBody instagram_link,
            @Part("business_name") RequestBody business_name,
            @Part("website_info") RequestBody website_info,
            @Part("category") RequestBody category,
            @Part("referel_type") RequestBody referel_type,
            @Part("role_type") RequestBody role_type,
            @Part("deviceToken") RequestBody deviceToken,
            @Part("deviceType") RequestBody deviceType,
            @Part MultipartBody.Part cover_pic,
            @Part List<MultipartBody.Part> optional_image,
            @PartMap() Map<String, RequestBody> partMap,
            @PartMap Map<String, RequestBody> urlData
    );

    @FormUrlEncoded
    @POST("completeBusinessProfile")
    Call<ServiceResponse> apiNewBusinessSocialSignUp(
            @Field("user_id") String user_id,
            @Field("username") String username,
            @Field("email") String email,
            @Field("password") String password,
            @Field("country_code") String country_code,
            @Field("mobile_number") String mobile_number,
            @Field("fax") String fax,
            @Field("dob") String dob,
            @Field("bio_data") String bio_data,
            @Field("gender") String gender,
            @Field("twitter_link") String twitter_link,
            @Field("facebook_link") String facebook_link,
            @Field("linkedin_link") String linkedin_link,
            @Field("instagram_link") String instagram_link,
            @Field("business_name") String business_name,
            @Field("website_info") String website_info,
            @Field("category") String category,
            @Field("referel_type") String referel_type,
            @Field("role_type") String role_type,
            @Field("deviceToken") String deviceToken,
            @Field("deviceType") String deviceType,
            @Field("cover_pic") String cover_pic,
            @Field("optional_image") List<String> optional_image,
            @FieldMap Map<String, String> urlData,
            @FieldMap Map<String, OperationDayModel> operationDays
    );


    /**
     * Unlike the signup variants, optional_image is a single MultipartBody.Part instead of a list.
     * There are no password, role_type or device fields. referel_type comes before website_info,
     * which only changes the part order. Both part maps carry the same non-null rules as the
     * signup calls.
     */
    @POST("editBusinessProfile")
    @Multipart
    Call<ServiceResponse> apiUpdateBusinessProfile(@Part("user_id") RequestBody user_id,
                                                   @Part("username") RequestBody username,
                                                   @Part("email") RequestBody email,
                                                   @Part("country_code") RequestBody country_code,
                                                   @Part("mobile_number") RequestBody mobile_number,
                                                   @Part("fax") RequestBody fax,
                                                   @Part("dob") RequestBody dob,
                                                   @Part("bio_data") RequestBody bio_data,
                                                   @Part("gender") RequestBody gender,
                                                   @Part("twitter_link") RequestBody twitter_link,
                                                   @Part("facebook_link") RequestBody facebook_link,
                                                   @Part("linkedin_link") RequestBody linkedin_link,
                                                   @Part("instagram_link") RequestBody instagram_link,
                                                   @Part("business_name") RequestBody business_name,
                                                   @Part("referel_type") RequestBody referel_type,
                                                   @Part("website_info") RequestBody website_info,
                                                   @Part("category") RequestBody category,
                                                   @Part MultipartBody.Part cover_pic,
                                                   @Part MultipartBody.Part optional_image,
                                                   @PartMap() Map<String, RequestBody> partMap1,
                                                   @PartMap Map<String, RequestBody> partMap2
    );

    /**
     * Uploads one image together with user_id. The image part must carry its own form name, and a
     * null image still sends the request with only user_id.
     */
    @POST("addBusinessImage")
    @Multipart
    Call<ServiceResponse> apiAddBusinessImage(@Part("user_id") RequestBody user_id, @Part MultipartBody.Part image);

    /**
     * Removes an image using a JSON body rather than multipart, so the image is identified by
     * whatever key the caller puts in the JsonObject.
     */
    @POST("deleteBusinessImage")
    Call<ServiceResponse> apiDeleteBusinessImage(@Body JsonObject request);

    /**
     * getAllCategory, getBothCategory and getAllBusinessCategory all decode into CategoryResponse;
     * only the last one is a GET with no body.
     */
    @POST("getAllCategory")
    Call<CategoryResponse> apiGetAllCategory(@Body JsonObject request);

    @POST("getBothCategory")
    Call<CategoryResponse> apiGetBothCategory(@Body JsonObject request);

    @POST("getAllTimeline")
    Call<TimelineResponse> apiGetAllTimeline(@Body JsonObject request);

    @GET("getAllBusinessCategory")
    Call<CategoryResponse> apiGetAllBusinessCategory();
    /*BUSINESS SECTION END*/


@GET("https://api.genderize.io/")
Call<GenderResponse> getGenderFromName(@Query("name") String name);

    /**
     * The {id} segment is filled from id, which Retrofit URL-encodes by default, and a null id
     * throws IllegalArgumentException. The token goes into the access_token query parameter and is
     * left off when null. Because the path is relative, it resolves against the base URL of
     * whichever Retrofit instance created the proxy.
     */
    @GET("users/{id}")
    Call<InstagramDataResponse> getInstagramData(@Path("id") String id,@Query("access_token")String accessToken);
}
