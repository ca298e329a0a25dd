/*
 * Keeps the app's session, profile, settings and cached server lists in one private
 * SharedPreferences file named "SPLITT_PREF", reached through a single lazily created instance.
 * Each public getter or setter maps to one string key and goes through a typed private helper,
 * which reads with a fixed default or writes through one shared Editor and commits at once. List
 * data is turned into JSON text with Gson when saved and parsed back into new ArrayLists when
 * read. getInstance must be called before any accessor, and only the Context passed on its first
 * call is used to open the file.
 */
package com.telletia.business.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.telletia.business.webservices.model.Category;
import com.telletia.business.webservices.model.Timeline;
import com.telletia.business.webservices.response.ProSplittCategoryResponse;
import com.telletia.business.webservices.response.ReferralData;
import com.telletia.business.webservices.response.RewardData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@SuppressLint("ALL")
public class PrefManager {

    /**
     * Created on the first getInstance call and then reused; nothing in this class resets it.
     */
    private static PrefManager instance;
    private SharedPreferences preferences;
    /**
     * Obtained once in the constructor and shared by every write; each writer puts and then
     * commits in the same call, so no put is left pending between calls.
     */
    private SharedPreferences.Editor editor;

    /**
     * These string values are the keys actually stored on disk, so changing one leaves data saved
     * under the old value unreachable.
     */
    private static final String KEY_CUSTOMER_ID = "cust_id";
    private static final String KEY_EMAIL = "email";
    private static final String KEY_FULLNAME = "fullname";
    private static final String KEY_MOBILE = "mobile";
    private static final String KEY_LOCALE = "locale";
    private static final String KEY_USERNAME = "username";
    private static final String KEY_AVATAR = "avatar";
    private static final String KEY_PROFESSIONAL_ID = "professional_id";
    private static final String KEY_JOBSKILL_ID = "jobskill_id";
    private static final String KEY_IMAGE = "image";
    private static final String KEY_REMEMBER_ME_USERNAME = "remember_me_username";
    private static final String KEY_REMEMBER_ME_PASSWORD = "remember_me_password";
    private static final String KEY_CITY = "city";

    /**
     * Kept apart from KEY_REMEMBER_ME_PASSWORD; writing one key never changes the other.
     */
    private static final String KEY_PASSWORD = "password";

    /**
     * KEY_TOKEN, KEY_AUTHORIZATION_HEADER and AUTH_TOKEN are three separate entries, and each
     * setter writes only its own key.
     */
    private static final String KEY_TOKEN = "token";
    private static final String KEY_AUTHORIZATION_HEADER = "authorization_header";

    private static final String KEY_DEVICE_KEY = "device_key";
    private static final String KEY_DEVICE_TOKEN = "device_token";
    private static final String KEY_NOTIFICATION_ID = "notification_id";
    private static final String KEY_IS_NOTIFICATION = "is_notification";
    private static final String KEY_IS_SHOW_PERSONAL = "is_show_personal";
    private static final String KEY_IS_SHOW_JOBSKILL = "is_show_job_skill";
    private static final String KEY_IS_SOCIAL = "is_social";
    private static final String KEY_IS_LOGGED_IN = "is_logged_in";
    private static final String KEY_IS_SPLITT_BUSINESS = "is_splitt_business";
    private static final String KEY_COUNTRY_CODE="country_code";
    private static final String KEY_LATITUDE="latitude";
    private static final String KEY_LONGITUDE="longitude";
    private static final String KEY_GPS="gps";
    private static final String KEY_REMEMBER_ME = "remember_me";
    private static final String KEY_LOCALE_COUNTRY_CODE = "locale_country_code";
    private static final String KEY_CHOOSE_LANGUAGE = "choose_language";
    private static final String KEY_CHOOSE_COUNTRY = "choose_country";
    private static final String KEY_CHOOSE_PROFESSION = "choose_profession";
    /**
     * The keys from here to KEY_REWARD, together with KEY_REFERRAL_TYPE and
     * KEY_PRO_SPLITT_CATEGORY, hold Gson JSON arrays rather than scalar values.
     */
    private static final String KEY_CATEGORIES = "categories";
    private static final String KEY_BUSINESS_CATEGORIES = "business_categories";
    /**
     * Written by both saveBothCategories and saveConsumerCategories.
     */
    private static final String KEY_BOTH_CATEGORIES = "both_categories";
    private static final String KEY_TIMELINES  = "timelines";
    private static final String KEY_REWARD = "rewardsList";

    private static final String KEY_BUSINESS_CATEGORY = "business_category";
    private static final String KEY_REVIEW_STATUS = "review_status";
    private final static String USER_IS_PRO = "pro_user";
    private static final String KEY_REFERRAL_TYPE = "ref_type";
    private final static String ROLE_TYPE = "role_type";
    private final static String SELECTED_TAB = "selected_tab";
    private final static String SELECTED_NEW_TAB = "selected_new_tab";
    private static final String KEY_PRO_SPLITT_CATEGORY="splitt_category";

    private static final String PAYMENT_STATUS = "payment_status";

    private static final String AUTH_TOKEN = "auth_token";


    private PrefManager() {
    }

    private PrefManager(Context context) {
        // MODE_PRIVATE limits the file to this app; the same file name must be used everywhere, or
        // reads will find a separate, empty store.
        preferences = context.getSharedPreferences("SPLITT_PREF", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    /**
     * The first call opens the preferences with its context; later calls return the same object
     * and ignore the context they pass.
     */
    public static PrefManager getInstance(Context context) {
        if (instance == null) {
            instance = new PrefManager(context);
        }
        return instance;
    }

    /**
     * Returns 0 when no notification id has been stored.
     */
    public int getKeyNotificationId() {
        return getIntValue(KEY_NOTIFICATION_ID);
    }

    public void setKeyNotificationId(int notification_id) {
        setIntValue(KEY_NOTIFICATION_ID, notification_id);
    }

    /**
     * Like every string getter here, returns an empty string when the key is missing, so an unset
     * value and a stored empty string look the same to callers.
     */
    public String getKeyCountryCode() {
        return getStringValue(KEY_COUNTRY_CODE);
    }

    public void setKeyCountryCode(String country_code) {
        setStringValue(KEY_COUNTRY_CODE, country_code);
    }

    /**
     * Latitude and longitude are stored as text, so any number parsing is left to the caller.
     */
    public String getKeyLatitude() {
        return getStringValue(KEY_LATITUDE);
    }

    public void setKeyLatitude(String latitude) {
        setStringValue(KEY_LATITUDE, latitude);
    }

    public String getKeyLongitude() {
        return getStringValue(KEY_LONGITUDE);
    }

    public void setKeyLongitude(String longitude) {
        setStringValue(KEY_LONGITUDE, longitude);
    }

    public String getKeyGps() {
        return getStringValue(KEY_GPS);
    }

    public void setKeyGps(String gps) {
        setStringValue(KEY_GPS, gps);
    }

    public String getKeyLocaleCountryCode() {
        return getStringValue(KEY_LOCALE_COUNTRY_CODE);
    }

    public void setKeyLocaleCountryCode(String locale_country_code) {
        setStringValue(KEY_LOCALE_COUNTRY_CODE, locale_country_code);
    }

    public String getKeyCustomerId() {
        return getStringValue(KEY_CUSTOMER_ID);
    }

    public void setKeyCustomerId(String cust_id) {
        setStringValue(KEY_CUSTOMER_ID, cust_id);
    }

    public String getKeyAvatar() {
        return getStringValue(KEY_AVATAR);
    }

    public void setKeyAvatar(String image) {
        setStringValue(KEY_AVATAR, image);
    }

    public String getKeyProfessionalId() {
        return getStringValue(KEY_PROFESSIONAL_ID);
    }

    public void setKeyProfessionalId(String professional_id) {
        setStringValue(KEY_PROFESSIONAL_ID, professional_id);
    }

    public String getKeyJobskillId() {
        return getStringValue(KEY_JOBSKILL_ID);
    }

    public void setKeyJobskillId(String jobskill_id) {
        setStringValue(KEY_JOBSKILL_ID, jobskill_id);
    }

    public String getKeyImage() {
        return getStringValue(KEY_IMAGE);
    }

    public void setKeyImage(String image) {
        setStringValue(KEY_IMAGE, image);
    }

    public String getKeyCity() {
        return getStringValue(KEY_CITY);
    }

    public void setKeyCity(String city) {
        setStringValue(KEY_CITY, city);
    }

    public String getKeyChooseLanguage() {
        return getStringValue(KEY_CHOOSE_LANGUAGE);
    }

    public void setKeyChooseLanguage(String choose_language) {
        setStringValue(KEY_CHOOSE_LANGUAGE, choose_language);
    }

    public String getKeyChooseProfession() {
        return getStringValue(KEY_CHOOSE_PROFESSION);
    }

    public void setKeyChooseProfession(String choose_profession) {
        setStringValue(KEY_CHOOSE_PROFESSION, choose_profession);
    }

    public String getKeyChooseCountry() {
        return getStringValue(KEY_CHOOSE_COUNTRY);
    }

    public void setKeyChooseCountry(String choose_country) {
        setStringValue(KEY_CHOOSE_COUNTRY, choose_country);
    }

    public String getKeyPassword() {
        return getStringValue(KEY_PASSWORD);
    }

    public void setKeyPassword(String password) {
        setStringValue(KEY_PASSWORD, password);
    }

    public String getKeyAuthorizationHeader() {
        return getStringValue(KEY_AUTHORIZATION_HEADER);
    }

    public void setKeyAuthorizationHeader(String Authorization_Header) {
        setStringValue(KEY_AUTHORIZATION_HEADER, Authorization_Header);
    }

    public String getKeyToken() {
        return getStringValue(KEY_TOKEN);
    }

    public void setKeyToken(String token) {
        setStringValue(KEY_TOKEN, token);
    }

    public String getKeyDeviceKey() {
        return getStringValue(KEY_DEVICE_KEY);
    }

    public void setKeyDeviceKey(String key) {
        setStringValue(KEY_DEVICE_KEY, key);
    }

    public String getKeyDeviceToken() {
        return getStringValue(KEY_DEVICE_TOKEN);
    }

    public void setKeyDeviceToken(String token) {
        setStringValue(KEY_DEVICE_TOKEN, token);
    }

    /**
     * Like every boolean getter here, returns false when the key was never written or after
     * clearPrefs.
     */
    public boolean getKeyIsNotification() {
        return getBooleanValue(KEY_IS_NOTIFICATION);
    }

    public void setKeyIsNotification(boolean isNotification) {
        setBooleanValue(KEY_IS_NOTIFICATION, isNotification);
    }

    public boolean getKeyIsShowPersonal() {
        return getBooleanValue(KEY_IS_SHOW_PERSONAL);
    }

    public void setKeyIsShowPersonal(boolean isShow) {
        setBooleanValue(KEY_IS_SHOW_PERSONAL, isShow);
    }

    public  void setKeyIsShowJobskill(boolean showJobskill){
        setBooleanValue(KEY_IS_SHOW_JOBSKILL,showJobskill);
    }

    public boolean getKeyIsShowJobSkill() {
        return getBooleanValue(KEY_IS_SHOW_JOBSKILL);
    }

    /**
     * Reads false on a fresh install and after clearPrefs, so both cases look like a logged-out
     * state.
     */
    public boolean getKeyIsLoggedIn() {
        return getBooleanValue(KEY_IS_LOGGED_IN);
    }

    public void setKeyIsLoggedIn(boolean isLoggedIn) {
        setBooleanValue(KEY_IS_LOGGED_IN, isLoggedIn);
    }

    public boolean getKeyIsSplittBusiness() {
        return getBooleanValue(KEY_IS_SPLITT_BUSINESS);
    }

    public void setKeyIsSplittBusiness(boolean isSplittBusiness) {
        setBooleanValue(KEY_IS_SPLITT_BUSINESS, isSplittBusiness);
    }

    public boolean getKeyIsSocial() {
        return getBooleanValue(KEY_IS_SOCIAL);
    }

    public void setKeyIsSocial(boolean isSocial) {
        setBooleanValue(KEY_IS_SOCIAL, isSocial);
    }

    /**
     * The remember-me username, password and flag use their own keys, separate from KEY_USERNAME
     * and KEY_PASSWORD.
     */
    public String getKeyRememberMeUsername() {
        return getStringValue(KEY_REMEMBER_ME_USERNAME);
    }

    public void setKeyRememberMeUsername(String username) {
        setStringValue(KEY_REMEMBER_ME_USERNAME, username);
    }

    public String getKeyRememberMePassword() {
        return getStringValue(KEY_REMEMBER_ME_PASSWORD);
    }

    public void setKeyRememberMePassword(String password) {
        setStringValue(KEY_REMEMBER_ME_PASSWORD, password);
    }

    public boolean getKeyRememberMe() {
        return getBooleanValue(KEY_REMEMBER_ME);
    }

    public void setKeyRememberMe(boolean rememberMe) {
        setBooleanValue(KEY_REMEMBER_ME, rememberMe);
    }

    public String getKeyEmail() {
        return getStringValue(KEY_EMAIL);
    }

    public void setKeyEmail(String email) {
        setStringValue(KEY_EMAIL, email);
    }

    public String getKeyLocale() {
        return getStringValue(KEY_LOCALE);
    }

    public void setKeyLocale(String locale) {
        setStringValue(KEY_LOCALE, locale);
    }

    public String getKeyMobile() {
        return getStringValue(KEY_MOBILE);
    }

    public void setKeyMobile(String mobile) {
        setStringValue(KEY_MOBILE, mobile);
    }

    public String getKeyFullname() {
        return getStringValue(KEY_FULLNAME);
    }

    public void setKeyFullname(String fullname) {
        setStringValue(KEY_FULLNAME, fullname);
    }

    public String getKeyUsername() {
        return getStringValue(KEY_USERNAME);
    }

    public void setKeyUsername(String username) {
        setStringValue(KEY_USERNAME, username);
    }

    private boolean getBooleanValue(String keyName) {
        // The default is fixed at false; no caller can pick another fallback.
        return preferences.getBoolean(keyName, false);
    }

    private void setBooleanValue(String keyName, boolean value) {
        editor.putBoolean(keyName, value);
        // commit writes to disk synchronously before returning, so a value set here can be read
        // back at once, even from a new instance.
        editor.commit();
    }

    private String getStringValue(String keyName) {
        // The default is an empty string, so string getters never return null for a missing key.
        return preferences.getString(keyName, "");
    }

    private void setStringValue(String keyName, String value) {
        // Android treats putString with a null value as a removal, so after setKeyEmail(null)
        // getKeyEmail returns an empty string.
        editor.putString(keyName, value);
        editor.commit();
    }

    private int getIntValue(String keyName) {
        // A missing key reads as 0, which cannot be told apart from a stored 0.
        return preferences.getInt(keyName, 0);
    }

    private void setIntValue(String keyName, int value) {
        editor.putInt(keyName, value);
        editor.commit();
    }

    private long getLongValue(String keyName) {
        // Same default rule as getIntValue: a missing key reads as 0.
        return preferences.getLong(keyName, 0);
    }

    private void setLongValue(String keyName, long value) {
        editor.putLong(keyName, value);
        editor.commit();
    }

    public void clearPrefs() {
        // Removes every key in SPLITT_PREF, including the remember-me entries and the cached
        // lists; the list getters then return null.
        editor.clear();
        editor.commit();
    }

    /**
     * The key constants are private, so a caller must pass the literal stored key, such as
     * "token", to remove an entry.
     */
    public void removeFromPreference(String keyName) {
        editor.remove(keyName);
        editor.commit();
    }

    /**
     * The whole list is stored as one JSON array string; for example, two categories become a
     * two-element array under "categories" and replace any earlier list.
     */
    public void saveCategories(List<Category> courses) {
        Gson gson = new Gson();
        String json = gson.toJson(courses);
        editor.putString(KEY_CATEGORIES, json);
        editor.commit();
    }

    /**
     * Returns null, not an empty list, when nothing was saved; otherwise it builds new Category
     * objects, so changing them does not change the stored copy until the list is saved again.
     */
    public ArrayList<Category> getCategoryList() {
        ArrayList<Category> courseList = null;
        String json = preferences.getString(KEY_CATEGORIES, null);
        Gson gson = new Gson();
        if (json != null) {
            Category[] courseItems = gson.fromJson(json, Category[].class);
            courseList = new ArrayList<Category>(Arrays.asList(courseItems));
        }
        return courseList;
    } /*Save timelines*/

    /**
     * Replaces the whole stored timeline array with this list, in the same way as saveCategories.
     */
    public void saveTimelineList(List<Timeline> courses) {
        Gson gson = new Gson();
        String json = gson.toJson(courses);
        editor.putString(KEY_TIMELINES, json);
        editor.commit();
    }

    /**
     * Stores a single id string, not a list, under "business_category"; getBusinessId reads the
     * same key back.
     */
    public void saveBusinessCategory(String category_id) {
        setStringValue(KEY_BUSINESS_CATEGORY, category_id);
    }

    public String getBusinessId() {
        return getStringValue(KEY_BUSINESS_CATEGORY);
    }

    public ArrayList<Timeline> getTimelineList() {
        ArrayList<Timeline> courseList = null;
        String json = preferences.getString(KEY_TIMELINES, null);
        Gson gson = new Gson();
        // Besides a missing key, an empty stored string also yields null here, so an empty string
        // is never passed to Gson.
        if (json != null && json.length() > 0) {
            Timeline[] timelineItems = gson.fromJson(json, Timeline[].class);
            courseList = new ArrayList<Timeline>(Arrays.asList(timelineItems));
        }
        return courseList;
    }

    /*Save rewards */
    public void saveRewards(List<RewardData> rewardData) {
        // Serializes the whole reward list into one JSON string under "rewardsList", replacing the
        // earlier value.
        Gson gson = new Gson();
        String json = gson.toJson(rewardData);
        editor.putString(KEY_REWARD, json);
        editor.commit();
    }


    /*Save Pro splitt category */
    public void saveProSplittCategory(List<ProSplittCategoryResponse.ProSplittCategoryData> rewardData) {
        // Stores the list under "splitt_category"; getProSplittCategoryList reads it back from the
        // same key.
        Gson gson = new Gson();
        String json = gson.toJson(rewardData);
        editor.putString(KEY_PRO_SPLITT_CATEGORY, json);
        editor.commit();
    }


    public ArrayList<ProSplittCategoryResponse.ProSplittCategoryData> getProSplittCategoryList() {
        ArrayList<ProSplittCategoryResponse.ProSplittCategoryData> courseList = null;
        String json = preferences.getString(KEY_PRO_SPLITT_CATEGORY, null);
        Gson gson = new Gson();
        // Like getTimelineList, returns null for both a missing key and an empty stored string.
        if (json != null && json.length() > 0) {
            ProSplittCategoryResponse.ProSplittCategoryData[] timelineItems = gson.fromJson(json, ProSplittCategoryResponse.ProSplittCategoryData[].class);
            courseList = new ArrayList<ProSplittCategoryResponse.ProSplittCategoryData>(Arrays.asList(timelineItems));
        }
        return courseList;
    }


    /*Returns saved rewards */
    public ArrayList<RewardData> getRewardsList() {
        // Returns null when no rewards were saved; a saved list of three rewards reads back as a
        // new ArrayList of three RewardData objects.
        ArrayList<RewardData> courseList = null;
        String json = preferences.getString(KEY_REWARD, null);
        Gson gson = new Gson();
        if (json != null) {
            RewardData[] courseItems = gson.fromJson(json, RewardData[].class);
            courseList = new ArrayList<RewardData>(Arrays.asList(courseItems));
        }
        return courseList;
    }

    public void saveBusinessCategories(List<Category> category) {
        // Uses its own key, "business_categories", so it does not touch the lists stored by
        // saveCategories or saveBothCategories.
        Gson gson = new Gson();
        String json = gson.toJson(category);
        editor.putString(KEY_BUSINESS_CATEGORIES, json);
        editor.commit();
    }

    /**
     * Returns null when saveBusinessCategories has never run or after clearPrefs.
     */
    public ArrayList<Category> getBusinessCategoryList() {
        ArrayList<Category> courseList = null;
        String json = preferences.getString(KEY_BUSINESS_CATEGORIES, null);
        Gson gson = new Gson();
        if (json != null) {
            Category[] courseItems = gson.fromJson(json, Category[].class);
            courseList = new ArrayList<Category>(Arrays.asList(courseItems));
        }
        return courseList;
    }


    /**
     * Defaults to false when the key is unset.
     */
    public boolean getReviewStatus() {
        return getBooleanValue(KEY_REVIEW_STATUS);
    }

    public void setReviewStatus(boolean review_status) {
        setBooleanValue(KEY_REVIEW_STATUS, review_status);
    }

    public void saveIsPro(boolean isPro) {
        // Stored under "pro_user"; getIsPro reads false until this is called with true.
        setBooleanValue(USER_IS_PRO, isPro);
    }

    public boolean getIsPro() {
        return getBooleanValue(USER_IS_PRO);
    }

    public String getRoleType() {
        return getStringValue(ROLE_TYPE);
    }

    public void setRoleType(String role_type) {
        setStringValue(ROLE_TYPE, role_type);
    }

    /**
     * Returns 0 when no tab position has been stored; SELECTED_TAB and SELECTED_NEW_TAB are kept
     * separately.
     */
    public int getSelectedTab() {
        return getIntValue(SELECTED_TAB);
    }

    public void setSelectedTab(int posititon) {
        setIntValue(SELECTED_TAB, posititon);
    }

    public int getSelectedNewTab() {
        return getIntValue(SELECTED_NEW_TAB);
    }

    public void setSelectedNewTab(int posititon) {
        setIntValue(SELECTED_NEW_TAB, posititon);
    }


    public void saveBothCategories(List<Category> category) {
        // Writes the same key as saveConsumerCategories, so getBothCategoryList returns whichever
        // of the two was called last.
        Gson gson = new Gson();
        String json = gson.toJson(category);
        editor.putString(KEY_BOTH_CATEGORIES, json);
        editor.commit();
    }

    public void saveConsumerCategories(List<Category> category) {
        // Shares KEY_BOTH_CATEGORIES with saveBothCategories; saving consumer categories after
        // both-categories overwrites that list.
        Gson gson = new Gson();
        String json = gson.toJson(category);
        editor.putString(KEY_BOTH_CATEGORIES, json);
        editor.commit();
    }

    /**
     * Returns null if neither saveBothCategories nor saveConsumerCategories has run since install
     * or the last clearPrefs.
     */
    public ArrayList<Category> getBothCategoryList() {
        ArrayList<Category> courseList = null;
        String json = preferences.getString(KEY_BOTH_CATEGORIES, null);
        Gson gson = new Gson();
        if (json != null) {
            Category[] courseItems = gson.fromJson(json, Category[].class);
            courseList = new ArrayList<Category>(Arrays.asList(courseItems));
        }
        return courseList;
    }

    /**
     * Despite the singular key name, a whole list of ReferralData is stored as a JSON array under
     * "ref_type".
     */
    public void saveReferralType(List<ReferralData> category) {
        Gson gson = new Gson();
        String json = gson.toJson(category);
        editor.putString(KEY_REFERRAL_TYPE, json);
        editor.commit();
    }

    /**
     * Returns null when nothing is stored, otherwise a new list parsed from the saved JSON.
     */
    public ArrayList<ReferralData> getReferralType() {
        ArrayList<ReferralData> courseList = null;
        String json = preferences.getString(KEY_REFERRAL_TYPE, null);
        Gson gson = new Gson();
        if (json != null) {
            ReferralData[] courseItems = gson.fromJson(json, ReferralData[].class);
            courseList = new ArrayList<ReferralData>(Arrays.asList(courseItems));
        }
        return courseList;
    }

    /**
     * Status is stored as free text; an unset status reads as an empty string.
     */
    public String getPaymentStatus() {
        return getStringValue(PAYMENT_STATUS);
    }

    public  void setPaymentStatus(String status){
        setStringValue(PAYMENT_STATUS,status);
    }

    public void saveAuthToken(String auth_token) {
        // Stored under "auth_token", separate from KEY_TOKEN; setKeyToken and this method never
        // overwrite each other.
        setStringValue(AUTH_TOKEN, auth_token);
    }

    public String getAuthToken() {
        return getStringValue(AUTH_TOKEN);
    }

}
