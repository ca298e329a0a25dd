/*
 * Holds the app's shared constants: string keys for bundles, intents and request fields, fixed
 * string values that data is compared against, integer request and result codes, and two mutable
 * coordinates. Apart from LATITUDE, LONGITUDE and IMAGE_DIRECTORY_NAME, each member is public
 * static final with a constant initializer, so javac copies its value into every class that uses
 * it, and changing a value means recompiling those classes. IMAGE_DIRECTORY_NAME is built from
 * File.separator, which is not a compile-time constant, so it is read at run time; on Android it
 * is "/Splitt", ready to append to a parent path. Some names share a string value and so address
 * the same entry.
 */
package com.telletia.business.utils;

import java.io.File;

//                           App Constant Class
/*------------------------------------------------------------------------------------------------------*/

public class AppConstant {

    // Image directory name
    public static final String IMAGE_DIRECTORY_NAME = File.separator + "Splitt";
    // action
    public static final String ACTION = "action";


    public static final String IS_UPDATE = "is_update";
    //profile_picture
    public static final String PROFILE_PICTURE = "profile_picture";

    //notification_status
    public static final String NOTIFICATION_MESSAGE = "notification_message";
    public static final String STATUS = "status";


    /**
     * Not final, so every read sees the latest assignment rather than an inlined copy; it starts
     * at 0.0, the coordinate value that LocationTracker.onLocationChanged rejects.
     */
    public static double LATITUDE = 0.0;
    /**
     * Like LATITUDE, this is one static field per process, back at 0.0 whenever the class is
     * loaded afresh.
     */
    public static double LONGITUDE = 0.0;

    /**
     * PAGE_NUMBER and PAGE_SIZE are key names, not numbers; the paging values themselves go under
     * these names.
     */
    public static final String PAGE_NUMBER = "page_number";
    public static final String PAGE_SIZE = "page_size";

    public static final String BLOCKED_ID = "blocked_id";

    public static final String COMING_FROM = "coming_from";

    public static final String RECIVER_ID = "reciver_id";

    public static final String SPLITT_ANALYTICS="splitt_analitics";

    public static final String OTHER_USER_ID = "other_user_id";

    public static final String USER_ID = "user_id";

    /**
     * The value is "username" with no underscore, unlike "user_id" and most other keys, so
     * retyping it by analogy would give a different key.
     */
    public static final String USER_NAME = "username";

    public static final String EXTRA = "extra";

    public static final String PASSWORD = "password";

    public static final String MOBILE_NUMBER = "mobile_number";

    public static final String NOTIFICATION_TYPE = "notification_type";

    public static final String NOTIFICATION_ID = "notification_id";

    //appoinment
    public static final String END_TIME = "end_time";
    public static final String START_TIME = "start_time";

    //Image Name
    public static final String USER_IMAGE = "userimage";

    //social Id
    public static final String SOCIAL_ID = "social_id";

    //social type
    public static final String SOCIAL_TYPE = "social_type";

    //device type android
    public static final String DEVICE_TYPE = "Android";

    public static final String IS_NEW_USER = "is_new_user";

    //Email Address
    public static final String EMAIL = "email";

    //FULLNAME
    public static final String FULLNAME = "fullname";


    public static final String CONSUMER_ID = "consumer_id";

    public static final String CATEGORY_ID = "category_id";

    //response Code
    public static final int RESPONSE_CODE_200 = 200;

    /**
     * Held as int, so they compare with == against a numeric status code, not against its String
     * form.
     */
    public static final int RESPONSE_CODE_401 = 401;

    public static final int RESPONSE_CODE_426 = 426;

    public static final int RESPONSE_CODE_402 = 402;

    public static final int RESPONSE_CODE_405 = 405;

    /**
     * A value, not a key: it starts with a capital A, and String.equals is case-sensitive, so
     * "accepted" would not match.
     */
    public static final String ACCEPTED = "Accepted";

    public static final String TIMELINE_ID = "timeline_id";

    public static final String MEMBER_TYPE = "member_type";

    public static final String MEMBER_ID = "member_id";

    //device token
    public static final String DEVICE_TOKEN = "deviceToken";

    //DATA
    public static final String TYPE = "type";
    //mysplitts
    public static final String IMAGE_PATH_LIST = "image_path_list";


    public static final String EXPIRE_DATE = "expire_date";

    //Access Token
    public static final String ACCESS_TOKEN = "access_token";

    public static final String BLANK = "";

    public static final String TEMP = "temp";

    public static final String TITLE = "title";

    public static final String SEARCH = "search";

    //Keys

    public static final String DEVICE_TOKEN_KEY = "deviceToken";
    /**
     * DEVICE_TOKEN_KEY and DEVICE_TOKEN are both "deviceToken"; DEVICE_TYPE holds the value
     * "Android", while this constant is the key "deviceType".
     */
    public static final String DEVICE_TYPE_KEY = "deviceType";

    public static final String LOGIN_TYPE = "loginType";


    //======================== Subscription Purchases Key ========================================================
    public static final String TRANSACTION_ID = "transaction_id";
    public static final String SUBSCRIPTION_PACK = "";
    public static final String IN_APP_BASE_64_KEY = "YOUR_IN_APP_BASE_64_KEY";
    /**
     * The three subscription IDs differ only in the month count (1, 3 or 6) embedded in the
     * string.
     */
    public static final String ONE_MONTH_SUBSCRIPTION_ID = "splitt_subscription_1_month";
    public static final String THREE_MONTH_SUBSCRIPTION_ID = "splitt_subscription_3_month";
    public static final String SIX_MONTH_SUBSCRIPTION_ID = "splitt_subscription_6_month";


    public static final String CATEGORY_DATA = "category_data";

    public static final String USER_DATA = "user_data";


    public static final String FEEDBACK = "feedback";

    //Rewards Keys
    public static final String FOLLOW_USER = "follow";

    /**
     * "categoryID" differs from CATEGORY_ID's "category_id"; the two address different keys.
     */
    public static final String CATEGORY_ID_PRO_SPLITT = "categoryID";

    public static final String SPLITT_TITLE = "splitt_title";

    //==============blocked fragment key========================
    public static final String FOLLOW_BY = "follow_by";

    public static final String FOLLOW_TO = "follow_to";

    /**
     * Holds the same "follow" string as FOLLOW_USER, so either constant reads or writes the same
     * key.
     */
    public static final String FOLLOW = "follow";

    public static final String THUMBNAIL_PATH = "thumbnail_path";

    public static final String OTHER_PROFILE = "other_profile";

    public static final String IS_MY_ANSWER = "is_my_answer";

    public static final String REFERAL_CODE = "referal_code";

    /**
     * The value is "role_type_new", which differs from "role_type" and from ROLL_TYPE's
     * "roll_type".
     */
    public static final String ROLE_TYPE = "role_type_new";

    public static final String SPLITT_ID = "splitt_id";

    public static final String NOTIFICATION = "notification";

    public static final String KEY_FROM = "from";

    /**
     * SPLITT_REWARD and SPLITT_POINT are the strings "1" and "2", so
     * "1".equals(Integer.valueOf(1)) is false; convert a number with String.valueOf before
     * comparing.
     */
    public static final String SPLITT_REWARD = "1";

    public static final String SPLITT_POINT = "2";

    /**
     * The underscored "Give_An_Answer" and GIVE_AN_ANSWER's spaced "Give An Answer" never compare
     * equal.
     */
    public static final String KEY_GIVE_AN_ANSWER = "Give_An_Answer";

    /**
     * These are the lowercase key names for coordinates; the LATITUDE and LONGITUDE fields hold
     * the values themselves.
     */
    public static final String KEY_LATITUDE = "latitude";

    public static final String KEY_LONGITUDE = "longitude";

    public static final String QUESTION = "question";
    //question type
    public static final String QUESTION_TYPE = "question_type";
    //image_path
    public static final String VIDEO_PATH = "video_path";

    public static final String QUESTION_TITLE_NAME = "q_title_name";

    public static final String INSTAGRAM = "instagram";
    public static final String FACEBOOK = "facebook";

    /**
     * Request codes here are small positive ints, well inside the lower 16 bits that support
     * FragmentActivity allows for startActivityForResult.
     */
    public static final int INSTAGRAM_LOGIN_CODE = 108;
    //Direct Split Key
    public static final String IS_CUSTOM_SPLITT = "isCustomSplitt";
    public static final String SPLITT_TYPE = "splitt_type";
    /**
     * The values spell split with one t (group_split, public_split, direct_split), and
     * ONLY_CONNECTION is camel-case "onlyConnection".
     */
    public static final String GROUP_SPLITT = "group_split";
    public static final String PUBLIC_SPLITT = "public_split";
    public static final String ONLY_CONNECTION = "onlyConnection";
    public static final String DIRECT_SPLITT = "direct_split";

    //Subscription Type
    public static final String DELETE_TYPE = "delete_type";

    //Question Type
    public static final String TEXT = "Text";
    /**
     * There are two spaces before "(A,B,C,D)", and equals matches only that exact spacing.
     */
    public static final String MCQ = "Multiple Choice  (A,B,C,D)";
    public static final String TRUE_FALSE = "True/False";
    public static final String YES_NO = "Yes/No";

    // Photo Answer type
    public static final String PHOTO_ANSWER_TYPE = "photo_answer_type";
    public static final String GIVE_AN_ANSWER = "Give An Answer";
    public static final String ANSWER_TYPE = "answer_type";
    public static final String ANSWER_ID = "answer_id";
    public static final String VIDEO = "Video";
    /**
     * Option keys run from answer_a to answer_d; the yes and no sets below add y or n after the
     * letter, e.g. answer_cy and answer_cn for option C.
     */
    public static final String ANSWER_A = "answer_a";
    public static final String ANSWER_B = "answer_b";
    public static final String ANSWER_C = "answer_c";
    public static final String ANSWER_D = "answer_d";

    public static final String ANSWER_YES_A = "answer_ay";
    public static final String ANSWER_YES_B = "answer_by";
    public static final String ANSWER_YES_C = "answer_cy";
    public static final String ANSWER_YES_D = "answer_dy";

    public static final String ANSWER_NO_A = "answer_an";
    public static final String ANSWER_NO_B = "answer_bn";
    public static final String ANSWER_NO_C = "answer_cn";
    public static final String ANSWER_NO_D = "answer_dn";

    public static final String ANSWER_POSITION = "answer_position";

    public static final String ANSWER = "answer";
    public static final String COMMUNITY = "community";


    //chat screen key
    public static final String DAY = "day";
    public static final int WORKING_DAYS = 2;

    //week days
    public static final String MONDAY = "monday";
    /**
     * All day names are lowercase, and equals is case-sensitive, so "Monday" matches none of them.
     */
    public static final String TUESDAY = "tuesday";
    public static final String WEDNESDAY = "wednesday";
    public static final String THURSDAY = "thursday";
    public static final String FRIDAY = "friday";
    public static final String SATURDAY = "saturday";
    public static final String SUNDAY = "sunday";


    // Category constant

    public static final String IS_SELECTED = "is_selected";

    public static final int EDIT_PROFILE_CODE = 107;

    public static final int UPDATE_PROFILE = 12;

    //permission code
    public static final int PERMISSION_REQUEST_CAMERA_CODE =102;
    /**
     * The three permission request codes are 101 (storage, declared further down), 102 (camera)
     * and 103 (GPS), each a different value.
     */
    public static final int PERMISSION_REQUEST_GPS_CODE =103;

    //request and result code for camera.
    public static final int REQUEST_CODE =104;
    public static final int CAMERA_CODE = 105;
    public static final String SPLITT_DESCRIPTION = "splitt_description";

    // activity code
    public static final int COUNTRY_REQUEST_CODE = 106;
    /**
     * Declared among the activity codes, but its value 101 sits next to the permission codes 102
     * and 103.
     */
    public static final int PERMISSION_REQUEST_STORAGE_CODE = 101;
    public static final int FOLLOWERS =  77;
    public static final int FOLLOWINGS = 78;
    public static final int ADD_STORE_CODE = 109;

    //================== Countries Constant ======================
    public static final String COUNTRY_CODE = "country_code";


    //bundles key
    public static final String SPLITT_OPTION = "splitt_option";

    //Social
    public static final String USER_DETAILS = "user_details";
    public static final String PRO_SPLITT_TYPE = "proSplittType";

    //pro splitts_fragment
    //for summary screen
    public static final String PRO_IS_ANONYMOUS = "pro_is_anonymous";
    /**
     * "pro_is_anonymous" and "is_anonymous" are separate keys; setting one does not set the other.
     */
    public static final String IS_ANONYMOUS = "is_anonymous";


    //policy
    public static final String POLICY_BUSINESS = "policyBusiness";
    public static final String TERMS_BUSINESS = "termsBusiness";
    public static final String SAFETY_BUSINESS = "safetyBusiness";

    //Google Address length
    public static final int ADDRESS = 1;

    //SURVEY
    public static final String ROLL_TYPE = "roll_type";
    public static final String TIMELINE = "timeline";

    public static final String SURVEY_TYPE = "survey_type";

    /**
     * One key per survey question slot, numbered in words from one to five.
     */
    public static final String SURVEY_QUESTION_ONE = "survey_question_one";
    public static final String SURVEY_QUESTION_TWO = "survey_question_two";
    public static final String SURVEY_QUESTION_THREE = "survey_question_three";
    public static final String SURVEY_QUESTION_FOUR = "survey_question_four";
    public static final String SURVEY_QUESTION_FIVE = "survey_question_five";

    //Survey fragment
    public static final String SURVEY_TYPE_LIKERT_SCALE = "5";
    /**
     * The survey type codes are the strings "4", "5" and "6", declared out of numeric order, and
     * they are compared as strings, not ints.
     */
    public static final String SURVEY_TYPE_YES_NO = "4";
    public static final String SURVEY_TYPE_RATING = "6";
    /**
     * The standard JSON media type, usable as a Content-Type value.
     */
    public static final String APPLICATION_JSON = "application/json";

    // True /False   "answer_ay"  "answer_an"

    //Question answer method
    public static final String SURVEY_TYPE_ANSWER = "survey_type_answer";

    //TitleBar Fragment name
    public static final String MYSPLITTS_FRAGMENT = "mysplitts_fragment";
    /**
     * Each fragment tag value, MYSPLITTS_FRAGMENT's included, is its constant name in lowercase
     * snake_case; HOME_FRAGMENT's extra spaces are only source layout.
     */
    public static final String ASKQUESTION_FRAGMENT = "askquestion_fragment";
    public static final String POSTVIDEO_FRAGMENT = "postvideo_fragment";
    public static final String MYPROFILE_FRAGMENT = "myprofile_fragment";
    public static final String SETTINGS_FRAGMENT = "settings_fragment";
    public static final String ADDSPLITTS_FRAGMENT = "addsplitts_fragment";
    public static final String BUSINESS_SETTING_FRAGMENT = "business_setting_fragment";
    public static final String BUSINESS_CREATE_SPLITT_FRAGMENT = "business_create_splitt_fragment";
    public static final String COMPANY_PROFILE_FRAGMENT = "company_profile_fragment";
    public static final String HOME_FRAGMENT     = "home_fragment";

    //Check Constants
    public static final String ROLE_TYPE_1 = "1";
    /**
     * Role codes "1" to "4" are strings, so an int role must go through String.valueOf before
     * equals can match, e.g. String.valueOf(2) matches ROLE_TYPE_2.
     */
    public static final String ROLE_TYPE_2 = "2";
    public static final String ROLE_TYPE_3 = "3";
    public static final String ROLE_TYPE_4 = "4";

    /**
     * All lowercase, so a value such as "Business" would not equal TYPE_BUSINESS.
     */
    public static final String TYPE_CONSUMER = "consumer";
    public static final String TYPE_PRO = "pro";
    public static final String TYPE_BUSINESS = "business";
    public static final String TYPE_SURVEY = "survey";
    public static final String TYPE_CUSTOM = "custom";

    //=============================================== Splitt Point =========================================

    public static final int BUSINESS_IMAGES = 3;
    public static final int REVIEW = 4;

    //================================ Member Bundle =========================================================

    public static final String MEMBERS_LIST = "members_list";
    public static final String MEMBERS_COUNT = "members_count";
    public static final int INDIVIDUAL_GROUP_MEMBERS = 108;
    public static final String MEMBERS_BUNDLE = "members_bundle";

    //group Splitt
    public static final String OPEN = "open";
    public static final String GPS = "gps";

    //Notification Remove at Position
    public static final String REWARD = "reward";
    public static final String GROUPINVITE = "groupinvite";
    public static final int PRO_SPLITT_QUESTION_CODE = 109;

    public static final String GROUP_ID = "group_id";

    // Filter keys
    public static final String INTERNATIONAL_FILTER = "international_filter";
    public static final String FILTER_CURRENT = "filter_current";
    public static final String FILTER_EXPIRED = "filter_expired";

    public static final String REWARD_ID = "reward_id";
    public static final String REWARD_POINT = "reward_point";

    //Direct chat message
    public static final String IS_OTHER_PROFILE = "is_other_profile";

    //Represent Notification
    public static final String IS_YES_OR_NO = "is_yes_or_no"; //Request
    public static final String COMMENT_STATUS = "comment_status"; //Comment Status
    public static final String IS_FROM_COMMENT = "is_from_comment";
    public static final String COMMENT = "comment";

    /**
     * Capitalised "Public" and "Private", unlike the lowercase "public_split" in PUBLIC_SPLITT.
     */
    public static final String PUBLIC = "Public";
    public static final String PRIVATE = "Private";

    //Intent To other Profile
    public static final String IS_FROM_CONSUMER = "isFromConsumer";
    public static final String IS_FROM_PROFILE = "isFromProfile";

    //TO Date and From Date Period KEy
    public static final String FROM_DATE = "fromDate";
    /**
     * Camel-case keys "fromDate" and "toDate", unlike the snake_case "start_time" and "end_time".
     */
    public static final String TO_DATE = "toDate";


}
