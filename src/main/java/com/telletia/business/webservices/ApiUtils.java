/*
 * Wraps Retrofit calls to the backend so screens can load timelines, categories, referral types,
 * rewards and pro categories, or report an entry, with one static call. Each method sends a
 * request only when Connectivity.isConnected returns true. It builds a JSON body, usually holding
 * the stored customer id from PrefManager, gets a typed Call from ApiExecutor and enqueues it, so
 * the method returns before any result arrives. The callback reads the body's own response code:
 * 200 stores the result in PrefManager, shows a toast or hands the data to a listener, while 405
 * clears the logged-in flag and finishes the calling Activity. Most methods decode unsuccessful
 * HTTP replies into APIErrorModel for an alert dialog and apply the same 405 rule there, so the
 * Context passed in must be an Activity and, for some methods, also an INotify.
 */
package com.telletia.business.webservices;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.telletia.business.R;
import com.telletia.business.interfaces.INotify;
import com.telletia.business.interfaces.ProCategoryResponse;
import com.telletia.business.utils.CommonUtils;
import com.telletia.business.utils.Connectivity;
import com.telletia.business.utils.DialogUtils;
import com.telletia.business.utils.LogUtils;
import com.telletia.business.utils.PrefManager;
import com.telletia.business.webservices.model.APIErrorModel;
import com.telletia.business.webservices.response.AllCategoryResponse;
import com.telletia.business.webservices.response.CategoryResponse;
import com.telletia.business.webservices.response.ProSplittCategoryResponse;
import com.telletia.business.webservices.response.ReferralTypeResponse;
import com.telletia.business.webservices.response.RewardsListResponse;
import com.telletia.business.webservices.response.ServiceResponse;
import com.telletia.business.webservices.response.TimelineResponse;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds only static helpers, and its only field is the log tag. Calls share state only through the
 * PrefManager passed in and the callbacks they enqueue.
 */
public class ApiUtils {

    /**
     * Tag used by every method here when logging the request URL and any network failure.
     */
    private static final String TAG = "ApiUtils";

    /**
     * Loads the timeline for the stored customer and caches it with PrefManager.saveTimelineList,
     * but sends no completion signal; callers that must refresh use the overload taking an
     * INotify. When offline, nothing is sent and no message is shown.
     */
    public static void apiGetAllTimeline(Context context, PrefManager prefManager) {
        if (Connectivity.isConnected(context)) {
            JsonObject param = new JsonObject();
            // The body is a single JSON object holding user_id set to whatever getKeyCustomerId
            // returns; no other field is sent.
            param.addProperty("user_id", prefManager.getKeyCustomerId());
            // The Call is only built here, and nothing goes over the network until enqueue below.
            Call<TimelineResponse> apiService = ApiExecutor.getApiClient(context, false).apiGetAllTimeline(param);
            // request() exposes the URL before sending, so it can be logged even if the call later
            // fails.
            LogUtils.infoLog(TAG, ">>>apiGetAllTimeline<<<url>>>" + apiService.request().url().toString());
            // enqueue runs the request asynchronously, so the caller regains control at once and
            // every outcome is handled inside this callback.
            apiService.enqueue(new Callback<TimelineResponse>() {
                @Override
                public void onResponse(@NonNull Call<TimelineResponse> call, @NonNull Response<TimelineResponse> response) {
                    // isSuccessful covers HTTP 2xx only. The body carries its own response code,
                    // checked separately, so an HTTP 200 reply can still force a 405 logout.
                    if (response.isSuccessful()) {
                        TimelineResponse categoryResponse = response.body();
                        if (categoryResponse != null) {
                            // A body with no response code is ignored entirely: nothing is saved
                            // and no message is shown.
                            if (categoryResponse.getResponseCode() != null) {
                                if (categoryResponse.getResponseCode() == 200) {
                                    // A missing or empty list skips the save, so the timeline
                                    // saved earlier stays in PrefManager rather than being
                                    // cleared.
                                    if(categoryResponse.getTimelineList() != null && !categoryResponse.getTimelineList().isEmpty()){
                                        prefManager.saveTimelineList(categoryResponse.getTimelineList());
                                    }
                                } else if (categoryResponse.getResponseCode() != null && categoryResponse.getResponseCode() == 405) {
                                    // Body code 405 logs the user out by clearing the logged-in
                                    // flag and finishing the calling screen. The cast throws
                                    // ClassCastException if context is not an Activity.
                                    prefManager.setKeyIsLoggedIn(false);
                                    ((Activity) context).finish();
                                } else if (categoryResponse.getMessage() != null) {
                                }
                            }
                        }
                    } else {
                        // error response
                        if (response.errorBody() != null) {
                            // errors stays null when the error body cannot be read or parsed, and
                            // that null suppresses the dialog below.
                            APIErrorModel errors = null;
                            try {
                                // ResponseBody.string() consumes the stream, so the body is read
                                // and parsed in one step and cannot be read again later.
                                errors = new Gson().fromJson(response.errorBody().string(), APIErrorModel.class);
                            } catch (JsonSyntaxException | IOException e) {
                                // Read or parse failures are only printed, and the user sees no
                                // message.
                                e.printStackTrace();
                            }
                            // A dialog appears only when the parsed error has a message. For
                            // example, an error with message "Session expired" and code 405 shows
                            // that text and then logs out.
                            if (errors != null && errors.getMessage() != null) {
                                DialogUtils.showAlertDialog(context, errors.getMessage());
                                // This check sits inside the message check, so a 405 error body
                                // without a message does not log the user out.
                                if (errors.getResponse_code() == 405) {
                                    prefManager.setKeyIsLoggedIn(false);
                                    ((Activity) context).finish();
                                }
                            }
                        }
                    }
                }

                // A failure with no HTTP response at all, such as a timeout, is only logged;
                // nothing is saved and no dialog is shown.
                @Override
                public void onFailure(@NonNull Call<TimelineResponse> call, @NonNull Throwable t) {
                    // Log error here since request failed
                    LogUtils.infoLog(TAG, ">>>onFailure<<<" + t.toString());
                }
            });
        }
    }

    /**
     * Loads the consumer categories for the stored customer and caches a non-empty list with
     * saveCategories. Like the first timeline method, it gives the caller no completion signal.
     */
    public static void apiGetAllCategory(Context context, PrefManager prefManager) {
        if (Connectivity.isConnected(context)) {
            JsonObject param = new JsonObject();
            // The customer id is sent so the server can pick the categories for this user.
            param.addProperty("user_id", prefManager.getKeyCustomerId());
            Call<CategoryResponse> apiService = ApiExecutor.getApiClient(context, false).apiGetAllCategory(param);
            LogUtils.infoLog(TAG, ">>>apiGetAllTimeline<<<url>>>" + apiService.request().url().toString());
            apiService.enqueue(new Callback<CategoryResponse>() {
                @Override
                public void onResponse(@NonNull Call<CategoryResponse> call, @NonNull Response<CategoryResponse> response) {
                    if (response.isSuccessful()) {
                        CategoryResponse categoryResponse = response.body();
                        if (categoryResponse != null) {
                            if (categoryResponse.getResponseCode() != null) {
                                // Only a body code of 200 with at least one category overwrites
                                // the stored list; an empty reply keeps the previous categories.
                                if (categoryResponse.getResponseCode() == 200) {
                                    if(categoryResponse.getCategoryList() != null && !categoryResponse.getCategoryList().isEmpty()){
                                        prefManager.saveCategories(categoryResponse.getCategoryList());
                                    }
                                } else if (categoryResponse.getResponseCode() != null && categoryResponse.getResponseCode() == 405) {
                                    // The same logout rule as the HTTP error branch below, applied
                                    // to a 405 carried inside a 2xx body.
                                    prefManager.setKeyIsLoggedIn(false);
                                    ((Activity) context).finish();
                                } else if (categoryResponse.getMessage() != null) {
                                }
                            }
                        }
                    } else {
                        // error response
                        if (response.errorBody() != null) {
                            APIErrorModel errors = null;
                            try {
                                // Parsed into APIErrorModel whatever the response type of this
                                // call, so every error body is expected to share that shape.
                                errors = new Gson().fromJson(response.errorBody().string(), APIErrorModel.class);
                            } catch (JsonSyntaxException | IOException e) {
                                e.printStackTrace();
                            }
                            // Missing message, unreadable body or bad JSON all end here silently,
                            // with no dialog.
                            if (errors != null && errors.getMessage() != null) {
                                DialogUtils.showAlertDialog(context, errors.getMessage());
                                if (errors.getResponse_code() == 405) {
                                    prefManager.setKeyIsLoggedIn(false);
                                    ((Activity) context).finish();
                                }
                            }
                        }
                    }
                }

                // Connection failures leave the stored categories untouched and are only logged.
                @Override
                public void onFailure(@NonNull Call<CategoryResponse> call, @NonNull Throwable t) {
                    // Log error here since request failed
                    LogUtils.infoLog(TAG, ">>>onFailure<<<" + t.toString());
                }
            });
        }
    }

    /**
     * Loads business categories, which needs no request body. After a non-empty list is saved, it
     * signals the calling screen by casting context to INotify, so context must implement INotify,
     * and must be an Activity for the 405 path.
     */
    public static void apiGetBusinessCategory(Context context, PrefManager prefManager) {
        if (Connectivity.isConnected(context)) {
            // The service method takes no arguments, so this list does not depend on the stored
            // customer id.
            Call<CategoryResponse> apiService = ApiExecutor.getApiClient(context, false).apiGetAllBusinessCategory();
            LogUtils.infoLog(TAG, ">>>apiGetAllTimeline<<<url>>>" + apiService.request().url().toString());
            apiService.enqueue(new Callback<CategoryResponse>() {
                @Override
                public void onResponse(@NonNull Call<CategoryResponse> call, @NonNull Response<CategoryResponse> response) {
                    if (response.isSuccessful()) {
                        CategoryResponse categoryResponse = response.body();
                        if (categoryResponse != null) {
                            if (categoryResponse.getResponseCode() != null) {
                                // A 200 reply with an empty list neither saves nor notifies, so
                                // the screen gets no callback in that case.
                                if (categoryResponse.getResponseCode() == 200) {
                                    if(categoryResponse.getCategoryList() != null && !categoryResponse.getCategoryList().isEmpty()){
                                        // Saving comes before notifyData, so the screen can read
                                        // the new list from PrefManager as soon as it is notified.
                                        prefManager.saveBusinessCategories(categoryResponse.getCategoryList());
                                        ((INotify)context).notifyData();
                                    }
                                } else if (categoryResponse.getResponseCode() != null && categoryResponse.getResponseCode() == 405) {
                                    prefManager.setKeyIsLoggedIn(false);
                                    ((Activity) context).finish();
                                } else if (categoryResponse.getMessage() != null) {
                                }
                            }
                        }
                    } else {
                        // error response
                        if (response.errorBody() != null) {
                            APIErrorModel errors = null;
                            try {
                                // Same error decoding as the other methods; the user sees only the
                                // server's message, never the HTTP status.
                                errors = new Gson().fromJson(response.errorBody().string(), APIErrorModel.class);
                            } catch (JsonSyntaxException | IOException e) {
                                e.printStackTrace();
                            }
                            if (errors != null && errors.getMessage() != null) {
                                DialogUtils.showAlertDialog(context, errors.getMessage());
                                if (errors.getResponse_code() == 405) {
                                    // Logging out here finishes the screen right after the alert
                                    // dialog is requested.
                                    prefManager.setKeyIsLoggedIn(false);
                                    ((Activity) context).finish();
                                }
                            }
                        }
                    }
                }

                // On a network failure the screen gets no notifyData, so nothing here clears any
                // loading state it keeps.
                @Override
                public void onFailure(@NonNull Call<CategoryResponse> call, @NonNull Throwable t) {
                    // Log error here since request failed
                    LogUtils.infoLog(TAG, ">>>onFailure<<<" + t.toString());
                }
            });
        }
    }

    /**
     * Same request as the two-argument apiGetAllTimeline, but notify.notifyData runs on every body
     * code 200, even when the timeline is empty and nothing was saved.
     */
    public static void apiGetAllTimeline(Context context, PrefManager prefManager, INotify notify) {
        if (Connectivity.isConnected(context)) {
            JsonObject param = new JsonObject();
            param.addProperty("user_id", prefManager.getKeyCustomerId());
            Call<TimelineResponse> apiService = ApiExecutor.getApiClient(context, false).apiGetAllTimeline(param);
            LogUtils.infoLog(TAG, ">>>apiGetAllTimeline<<<url>>>" + apiService.request().url().toString());
            apiService.enqueue(new Callback<TimelineResponse>() {
                @Override
                public void onResponse(@NonNull Call<TimelineResponse> call, @NonNull Response<TimelineResponse> response) {
                    if (response.isSuccessful()) {
                        TimelineResponse categoryResponse = response.body();
                        if (categoryResponse != null) {
                            if (categoryResponse.getResponseCode() != null) {
                                if (categoryResponse.getResponseCode() == 200) {
                                    // Saving still requires a non-empty list, so an empty reply
                                    // keeps the earlier timeline.
                                    if(categoryResponse.getTimelineList() != null && !categoryResponse.getTimelineList().isEmpty()){
                                        prefManager.saveTimelineList(categoryResponse.getTimelineList());
                                    }
                                    // This call sits outside the list check, unlike in the
                                    // category methods, so listeners refresh after any 200 reply.
                                    // They then read whatever PrefManager holds, which may be an
                                    // older timeline.
                                    notify.notifyData();
                                } else if (categoryResponse.getResponseCode() != null && categoryResponse.getResponseCode() == 405) {
                                    // A 405 finishes the screen without calling notify.
                                    prefManager.setKeyIsLoggedIn(false);
                                    ((Activity) context).finish();
                                } else if (categoryResponse.getMessage() != null) {
                                }
                            }
                        }
                    } else {
                        // error response
                        if (response.errorBody() != null) {
                            APIErrorModel errors = null;
                            try {
                                errors = new Gson().fromJson(response.errorBody().string(), APIErrorModel.class);
                            } catch (JsonSyntaxException | IOException e) {
                                e.printStackTrace();
                            }
                            if (errors != null && errors.getMessage() != null) {
                                DialogUtils.showAlertDialog(context, errors.getMessage());
                                // A 405 error body with a message shows the alert and then logs
                                // out.
                                if (errors.getResponse_code() == 405) {
                                    prefManager.setKeyIsLoggedIn(false);
                                    ((Activity) context).finish();
                                }
                            }
                        }
                    }
                }

                // notify is not called on failure, so a listener waiting for data hears nothing.
                @Override
                public void onFailure(@NonNull Call<TimelineResponse> call, @NonNull Throwable t) {
                    // Log error here since request failed
                    LogUtils.infoLog(TAG, ">>>onFailure<<<" + t.toString());
                }
            });
        }
    }

    /**
     * Same as the two-argument apiGetBusinessCategory, but the listener is passed in instead of
     * cast from context. Context then only needs to be an Activity for the 405 path, and
     * notification still fires only for a non-empty list.
     */
    public static void apiGetBusinessCategory(Context context, PrefManager prefManager, INotify notify) {
        if (Connectivity.isConnected(context)) {
            Call<CategoryResponse> apiService = ApiExecutor.getApiClient(context, false).apiGetAllBusinessCategory();
            LogUtils.infoLog(TAG, ">>>apiGetAllTimeline<<<url>>>" + apiService.request().url().toString());
            apiService.enqueue(new Callback<CategoryResponse>() {
                @Override
                public void onResponse(@NonNull Call<CategoryResponse> call, @NonNull Response<CategoryResponse> response) {
                    if (response.isSuccessful()) {
                        CategoryResponse categoryResponse = response.body();
                        if (categoryResponse != null) {
                            if (categoryResponse.getResponseCode() != null) {
                                if (categoryResponse.getResponseCode() == 200) {
                                    if(categoryResponse.getCategoryList() != null && !categoryResponse.getCategoryList().isEmpty()){
                                        prefManager.saveBusinessCategories(categoryResponse.getCategoryList());
                                        // Runs after saveBusinessCategories, so the listener reads
                                        // the list just stored.
                                        notify.notifyData();
                                    }
                                } else if (categoryResponse.getResponseCode() != null && categoryResponse.getResponseCode() == 405) {
                                    prefManager.setKeyIsLoggedIn(false);
                                    ((Activity) context).finish();
                                } else if (categoryResponse.getMessage() != null) {
                                }
                            }
                        }
                    } else {
                        // error response
                        if (response.errorBody() != null) {
                            APIErrorModel errors = null;
                            try {
                                // Only the message and response code of the parsed error are used
                                // below.
                                errors = new Gson().fromJson(response.errorBody().string(), APIErrorModel.class);
                            } catch (JsonSyntaxException | IOException e) {
                                e.printStackTrace();
                            }
                            if (errors != null && errors.getMessage() != null) {
                                DialogUtils.showAlertDialog(context, errors.getMessage());
                                if (errors.getResponse_code() == 405) {
                                    prefManager.setKeyIsLoggedIn(false);
                                    ((Activity) context).finish();
                                }
                            }
                        }
                    }
                }

                // Failures are only logged; neither the store nor the listener is touched.
                @Override
                public void onFailure(@NonNull Call<CategoryResponse> call, @NonNull Throwable t) {
                    // Log error here since request failed
                    LogUtils.infoLog(TAG, ">>>onFailure<<<" + t.toString());
                }
            });
        }
    }

    /**
     * Loads referral types with no request body, stores a non-empty list with saveReferralType and
     * then notifies the given listener.
     */
    public static void apiGetReferralType(Context context, PrefManager prefManager, INotify notify) {
        if (Connectivity.isConnected(context)) {
            Call<ReferralTypeResponse> apiService = ApiExecutor.getApiClient(context, false).apiRefferalType();
            LogUtils.infoLog(TAG, ">>>apiGetAllTimeline<<<url>>>" + apiService.request().url().toString());
            apiService.enqueue(new Callback<ReferralTypeResponse>() {
                @Override
                public void onResponse(@NonNull Call<ReferralTypeResponse> call, @NonNull Response<ReferralTypeResponse> response) {
                    if (response.isSuccessful()) {
                        ReferralTypeResponse categoryResponse = response.body();
                        if (categoryResponse != null) {
                            // The code is compared directly with 200 and then with 405; any other
                            // value falls to the message branch, which does nothing.
                            if (categoryResponse.getResponse_code() == 200) {
                                if(categoryResponse.getData() != null && !categoryResponse.getData().isEmpty()){
                                    // Saving comes before notifying, so the listener can read the
                                    // types back from PrefManager.
                                    prefManager.saveReferralType(categoryResponse.getData());
                                    notify.notifyData();
                                }
                            } else if (categoryResponse.getResponse_code() == 405) {
                                // Logout on 405 skips notify, since the screen is finished
                                // instead.
                                prefManager.setKeyIsLoggedIn(false);
                                ((Activity) context).finish();
                            } else if (categoryResponse.getMessage() != null) {
                            }
                        }
                    } else {
                        // error response
                        if (response.errorBody() != null) {
                            APIErrorModel errors = null;
                            try {
                                // The error body is decoded the same way as in the other methods.
                                errors = new Gson().fromJson(response.errorBody().string(), APIErrorModel.class);
                            } catch (JsonSyntaxException | IOException e) {
                                e.printStackTrace();
                            }
                            if (errors != null && errors.getMessage() != null) {
                                DialogUtils.showAlertDialog(context, errors.getMessage());
                                if (errors.getResponse_code() == 405) {
                                    prefManager.setKeyIsLoggedIn(false);
                                    ((Activity) context).finish();
                                }
                            }
                        }
                    }
                }

                // No alert on network failure; the failure shows only in the log.
                @Override
                public void onFailure(@NonNull Call<ReferralTypeResponse> call, @NonNull Throwable t) {
                    // Log error here since request failed
                    LogUtils.infoLog(TAG, ">>>onFailure<<<" + t.toString());
                }
            });
        }
    }

    /**
     * Loads a combined category list for the stored customer into saveBothCategories. When that
     * list is non-empty, it notifies the calling screen by casting context to INotify.
     */
    public static void apiGetBothCategory(Context context, PrefManager prefManager) {
        if (Connectivity.isConnected(context)) {
            JsonObject param = new JsonObject();
            param.addProperty("user_id", prefManager.getKeyCustomerId());
            // The body carries only user_id, the same shape as the consumer and timeline requests.
            Call<CategoryResponse> apiService = ApiExecutor.getApiClient(context, false).apiGetBothCategory(param);
            LogUtils.infoLog(TAG, ">>>apiGetAllTimeline<<<url>>>" + apiService.request().url().toString());
            apiService.enqueue(new Callback<CategoryResponse>() {
                @Override
                public void onResponse(@NonNull Call<CategoryResponse> call, @NonNull Response<CategoryResponse> response) {
                    if (response.isSuccessful()) {
                        CategoryResponse categoryResponse = response.body();
                        if (categoryResponse != null) {
                            if (categoryResponse.getResponseCode() != null) {
                                if (categoryResponse.getResponseCode() == 200) {
                                    if(categoryResponse.getCategoryList() != null && !categoryResponse.getCategoryList().isEmpty()){
                                        // This store is separate from the consumer and business
                                        // stores filled by the other category methods.
                                        prefManager.saveBothCategories(categoryResponse.getCategoryList());
                                        ((INotify)context).notifyData();
                                    }
                                } else if (categoryResponse.getResponseCode() != null && categoryResponse.getResponseCode() == 405) {
                                    prefManager.setKeyIsLoggedIn(false);
                                    ((Activity) context).finish();
                                } else if (categoryResponse.getMessage() != null) {
                                }
                            }
                        }
                    } else {
                        // error response
                        if (response.errorBody() != null) {
                            APIErrorModel errors = null;
                            try {
                                // A reply that cannot be parsed leaves errors null, and no dialog
                                // is shown.
                                errors = new Gson().fromJson(response.errorBody().string(), APIErrorModel.class);
                            } catch (JsonSyntaxException | IOException e) {
                                e.printStackTrace();
                            }
                            if (errors != null && errors.getMessage() != null) {
                                DialogUtils.showAlertDialog(context, errors.getMessage());
                                if (errors.getResponse_code() == 405) {
                                    prefManager.setKeyIsLoggedIn(false);
                                    ((Activity) context).finish();
                                }
                            }
                        }
                    }
                }

                // Failure leaves all three category stores unchanged.
                @Override
                public void onFailure(@NonNull Call<CategoryResponse> call, @NonNull Throwable t) {
                    // Log error here since request failed
                    LogUtils.infoLog(TAG, ">>>onFailure<<<" + t.toString());
                }
            });
        }
    }

    /**
     * One request returns business and consumer categories together. Each non-empty part is saved
     * into the same store used by apiGetBusinessCategory or apiGetAllCategory, and no listener is
     * notified.
     */
    public static void apiGetFilteredCategory(Context context, PrefManager prefManager) {
        if (Connectivity.isConnected(context)) {
            JsonObject param = new JsonObject();
            param.addProperty("user_id", prefManager.getKeyCustomerId());
            Call<AllCategoryResponse> apiService = ApiExecutor.getApiClient(context, false).getAllCategoryData(param);
            LogUtils.infoLog(TAG, ">>>apiGetAllTimeline<<<url>>>" + apiService.request().url().toString());
            apiService.enqueue(new Callback<AllCategoryResponse>() {
                @Override
                public void onResponse(@NonNull Call<AllCategoryResponse> call, @NonNull Response<AllCategoryResponse> response) {
                    if (response.isSuccessful()) {
                        AllCategoryResponse categoryResponse = response.body();
                        if (categoryResponse != null) {
                            if (categoryResponse.getResponse_code() != null) {
                                if (categoryResponse.getResponse_code() == 200) {
                                    // A null data object skips both saves, so both stored lists
                                    // stay as they were.
                                    if(categoryResponse.getData() != null){
                                        // The two lists are checked independently. For example,
                                        // data with 3 business and 0 consumer categories saves the
                                        // 3 and keeps the old consumer list.
                                        if(categoryResponse.getData().getBusinessCategoryList() != null && categoryResponse.getData().getBusinessCategoryList().size() > 0){
                                            prefManager.saveBusinessCategories(categoryResponse.getData().getBusinessCategoryList());
                                        }if(categoryResponse.getData().getConsumerCategoryList() != null && categoryResponse.getData().getConsumerCategoryList().size() > 0){
                                            prefManager.saveCategories(categoryResponse.getData().getConsumerCategoryList());
                                        }
                                    }
                                } else if (categoryResponse.getResponse_code() != null && categoryResponse.getResponse_code() == 405) {
                                    // The same 405 logout applies, so context must be an Activity.
                                    prefManager.setKeyIsLoggedIn(false);
                                    ((Activity) context).finish();
                                } else if (categoryResponse.getMessage() != null) {
                                }
                            }
                        }
                    } else {
                        // error response
                        if (response.errorBody() != null) {
                            APIErrorModel errors = null;
                            try {
                                // Error bodies use APIErrorModel, not AllCategoryResponse.
                                errors = new Gson().fromJson(response.errorBody().string(), APIErrorModel.class);
                            } catch (JsonSyntaxException | IOException e) {
                                e.printStackTrace();
                            }
                            if (errors != null && errors.getMessage() != null) {
                                DialogUtils.showAlertDialog(context, errors.getMessage());
                                if (errors.getResponse_code() == 405) {
                                    prefManager.setKeyIsLoggedIn(false);
                                    ((Activity) context).finish();
                                }
                            }
                        }
                    }
                }

                // Network failures are only logged; nothing is stored or shown.
                @Override
                public void onFailure(@NonNull Call<AllCategoryResponse> call, @NonNull Throwable t) {
                    // Log error here since request failed
                    LogUtils.infoLog(TAG, ">>>onFailure<<<" + t.toString());
                }
            });
        }
    }

    /**
     * Sends a report for one entry, given by id, under the stored customer id and tells the user
     * the result by toast. Unlike the cache-loading methods, it shows an alert when offline and
     * keeps a progress dialog open during the call.
     */
    public static void apiReportSplitt(Context context, PrefManager prefManager, String id) {
        if (Connectivity.isConnected(context)) {
            // The dialog is obtained before sending so both callback paths can dismiss it; the
            // null checks below allow getProgressDialog to return null.
            Dialog dialog = DialogUtils.getProgressDialog(context);
            JsonObject param = new JsonObject();
            param.addProperty("user_id", prefManager.getKeyCustomerId());
            // id is added unchecked, so an empty or null id still goes to the server.
            param.addProperty("splitt_id", id);
            Call<ServiceResponse> apiService = ApiExecutor.getApiClient(context, false).apiReportSplitt(param);
            LogUtils.infoLog(TAG, ">>>apiReportSplitt<<<url>>>" + apiService.request().url().toString());
            apiService.enqueue(new Callback<ServiceResponse>() {
                @Override
                public void onResponse(@NonNull Call<ServiceResponse> call, @NonNull Response<ServiceResponse> response) {
                    // Dismissed first, so the progress dialog closes whatever the reply holds.
                    if(dialog != null){
                        dialog.dismiss();
                    }
                    if (response.isSuccessful()) {
                        ServiceResponse categoryResponse = response.body();
                        if (categoryResponse != null) {
                            if (categoryResponse.getResponseCode() != null) {
                                if (categoryResponse.getResponseCode() == 200) {
                                    // On success the toast shows the server's own message rather
                                    // than a fixed string.
                                    CommonUtils.showToast(context,categoryResponse.getMessage());
                                } else if (categoryResponse.getResponseCode() != null && categoryResponse.getResponseCode() == 405) {
                                    prefManager.setKeyIsLoggedIn(false);
                                    ((Activity) context).finish();
                                } else if (categoryResponse.getMessage() != null) {
                                    // Any other body code with a message shows the generic
                                    // server_error string, not the server's text.
                                    CommonUtils.showToast(context,context.getString(R.string.server_error));
                                }
                            }
                        }
                    } else {
                        // Non-2xx replies are not parsed here; the user simply sees server_error.
                        CommonUtils.showToast(context,context.getString(R.string.server_error));
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ServiceResponse> call, @NonNull Throwable t) {
                    // Log error here since request failed
                    LogUtils.infoLog(TAG, ">>>onFailure<<<" + t.toString());
                    // Also dismissed on network failure, so the dialog never outlives the request.
                    if(dialog != null){
                        dialog.dismiss();
                    }
                    // Network failure gets the same generic toast as an HTTP error.
                    CommonUtils.showToast(context,context.getString(R.string.server_error));
                }
            });
        } else {
            // Offline, the user is asked to check the connection and no request is made.
            DialogUtils.showAlertDialog(context, context.getString(R.string.pls_check_your_internet_connection));
        }
    }

    /**
     * Loads the stored customer's rewards while a progress dialog is open. It saves a non-empty
     * list with saveRewards and notifies the listener on every body code 200.
     */
    public static void apiRewardList(Context context, PrefManager prefManager, INotify notify) {
        if (Connectivity.isConnected(context)) {
            Dialog dialog = DialogUtils.getProgressDialog(context);
            JsonObject param = new JsonObject();
            param.addProperty("user_id", prefManager.getKeyCustomerId());
            Call<RewardsListResponse> apiService = ApiExecutor.getApiClient(context, false).apiRewardsList(param);
            // The log line shares the report method's label but prints this request's URL.
            LogUtils.infoLog(TAG, ">>>apiReportSplitt<<<url>>>" + apiService.request().url().toString());
            apiService.enqueue(new Callback<RewardsListResponse>() {
                @Override
                public void onResponse(@NonNull Call<RewardsListResponse> call, @NonNull Response<RewardsListResponse> response) {
                    // Closed first, so every path below runs with the dialog already gone.
                    if(dialog != null){
                        dialog.dismiss();
                    }
                    if (response.isSuccessful()) {
                        RewardsListResponse categoryResponse = response.body();
                        if (categoryResponse != null) {
                            if (categoryResponse.getResponse_code() != null) {
                                // This response carries its code as a string, so it is matched as
                                // text. For example, "200" matches but " 200" does not, and such a
                                // reply falls to the branches below.
                                if (categoryResponse.getResponse_code().equalsIgnoreCase("200")) {
                                    if(categoryResponse.getRewardData() != null && categoryResponse.getRewardData().size() > 0){
                                        // Saving comes first, so the listener reads fresh rewards
                                        // when notified.
                                        prefManager.saveRewards(categoryResponse.getRewardData());
                                        notify.notifyData();
                                    }else{
                                        // With an empty list saveRewards is skipped, so the
                                        // listener still refreshes but reads whatever rewards were
                                        // stored before.
                                        notify.notifyData();
                                    }
                                } else if (categoryResponse.getResponse_code() != null && categoryResponse.getResponse_code().equalsIgnoreCase("405")) {
                                    prefManager.setKeyIsLoggedIn(false);
                                    ((Activity) context).finish();
                                } else if (categoryResponse.getMessage() != null) {
                                    // A code other than 200 or 405 shows the generic error only if
                                    // the body also has a message.
                                    CommonUtils.showToast(context,context.getString(R.string.server_error));
                                }
                            }
                        }
                    } else {
                        // error response
                        if (response.errorBody() != null) {
                            APIErrorModel errors = null;
                            try {
                                errors = new Gson().fromJson(response.errorBody().string(), APIErrorModel.class);
                            } catch (JsonSyntaxException | IOException e) {
                                e.printStackTrace();
                            }
                            if (errors != null && errors.getMessage() != null) {
                                DialogUtils.showAlertDialog(context, errors.getMessage());
                                // The error body's code is numeric here, unlike the string code of
                                // the success body.
                                if (errors.getResponse_code() == 405) {
                                    prefManager.setKeyIsLoggedIn(false);
                                    ((Activity) context).finish();
                                }
                            }
                        } else {
                            // With no error body at all, the generic server_error toast is the
                            // fallback.
                            CommonUtils.showToast(context,context.getString(R.string.server_error));
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<RewardsListResponse> call, @NonNull Throwable t) {
                    // Log error here since request failed
                    LogUtils.infoLog(TAG, ">>>onFailure<<<" + t.toString());
                    if(dialog != null){
                        dialog.dismiss();
                    }
                    // Network failure closes the dialog and shows the generic error; the listener
                    // is not notified.
                    CommonUtils.showToast(context,context.getString(R.string.server_error));
                }
            });
        } else {
            DialogUtils.showAlertDialog(context, context.getString(R.string.pls_check_your_internet_connection));
        }
    }

    /**
     * Requests pro categories for the given type. A non-empty result goes straight to
     * model.onSuccess instead of PrefManager, then the calling screen is notified through context
     * cast to INotify, so context must implement INotify.
     */
    public static void apiProSplittCategory(Context context, PrefManager prefManager,ProCategoryResponse model,String type) {
        if (Connectivity.isConnected(context)) {
            Dialog dialog = DialogUtils.getProgressDialog(context);
            JsonObject param = new JsonObject();
            param.addProperty("user_id", prefManager.getKeyCustomerId());
            // type is sent unchanged next to the customer id; the server's reply depends on both.
            param.addProperty("type",type);
            Call<ProSplittCategoryResponse> apiService = ApiExecutor.getApiClient(context, false).apiGetProSplittCategory(param);
            LogUtils.infoLog(TAG, ">>>apiReportSplitt<<<url>>>" + apiService.request().url().toString());
            apiService.enqueue(new Callback<ProSplittCategoryResponse>() {
                @Override
                public void onResponse(@NonNull Call<ProSplittCategoryResponse> call, @NonNull Response<ProSplittCategoryResponse> response) {
                    // Dismissed before any result handling, so the dialog closes even when the
                    // body is null.
                    if(dialog != null){
                        dialog.dismiss();
                    }
                    if (response.isSuccessful()) {
                        ProSplittCategoryResponse categoryResponse = response.body();
                        if (categoryResponse != null) {
                            if (categoryResponse.getResponse_code() != null) {
                                if (categoryResponse.getResponse_code() == 200) {
                                    if(categoryResponse.getData() != null && categoryResponse.getData().size() > 0){
                                        // onSuccess runs before notifyData, so the model already
                                        // holds the data when the screen is notified; an empty
                                        // list only notifies.
                                        model.onSuccess(categoryResponse.getData());
                                        ((INotify)context).notifyData();
                                    }else{
                                        ((INotify)context).notifyData();
                                    }
                                } else if (categoryResponse.getResponse_code() != null && categoryResponse.getResponse_code() == 405) {
                                    // A 405 finishes the screen and calls neither model nor
                                    // notify.
                                    prefManager.setKeyIsLoggedIn(false);
                                    ((Activity) context).finish();
                                } else if (categoryResponse.getMessage() != null) {
                                    // Any other code with a message gets the generic server_error
                                    // toast.
                                    CommonUtils.showToast(context,context.getString(R.string.server_error));
                                }
                            }
                        }
                    } else {
                        // error response
                        if (response.errorBody() != null) {
                            APIErrorModel errors = null;
                            try {
                                errors = new Gson().fromJson(response.errorBody().string(), APIErrorModel.class);
                            } catch (JsonSyntaxException | IOException e) {
                                e.printStackTrace();
                            }
                            if (errors != null && errors.getMessage() != null) {
                                DialogUtils.showAlertDialog(context, errors.getMessage());
                                if (errors.getResponse_code() == 405) {
                                    prefManager.setKeyIsLoggedIn(false);
                                    ((Activity) context).finish();
                                }
                            }
                        } else {
                            // A non-2xx reply with no error body still tells the user something
                            // went wrong.
                            CommonUtils.showToast(context,context.getString(R.string.server_error));
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ProSplittCategoryResponse> call, @NonNull Throwable t) {
                    // Log error here since request failed
                    LogUtils.infoLog(TAG, ">>>onFailure<<<" + t.toString());
                    // The dialog is closed on network failure as well.
                    if(dialog != null){
                        dialog.dismiss();
                    }
                    // Neither the model nor the screen hears of the failure; only the toast
                    // reports it.
                    CommonUtils.showToast(context,context.getString(R.string.server_error));
                }
            });
        } else {
            // No dialog is created when offline; the user only sees the connection alert.
            DialogUtils.showAlertDialog(context, context.getString(R.string.pls_check_your_internet_connection));
        }
    }


}
