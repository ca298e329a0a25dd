/*
 * Runs the business settings screen: onCreate binds the layout and sets the shared context and
 * prefManager, then init wires the toolbar and each row to onClick, fills the switches and radius
 * from PrefManager and, when online, asks the server for the review state. Each server action
 * builds a JSON body from userRequest, enqueues it through ApiExecutor and, in its callback,
 * passes the reply code to isSuccess, which handles 405, 402 and 426 the same way for all of them.
 * A reply without a body goes to showErrorBody instead. The push and review switches flip their
 * box first and are set back from PrefManager unless the server confirms with 200.
 */
package com.telletia.business.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.telletia.business.R;
import com.telletia.business.databinding.ActivityBusinessSettingsBinding;
import com.telletia.business.utils.BaseActivity;
import com.telletia.business.utils.CommonUtils;
import com.telletia.business.utils.Connectivity;
import com.telletia.business.utils.DialogUtils;
import com.telletia.business.utils.EmailIntentBuilder;
import com.telletia.business.utils.LogUtils;
import com.telletia.business.utils.PrefManager;
import com.telletia.business.webservices.ApiExecutor;
import com.telletia.business.webservices.model.APIErrorModel;
import com.telletia.business.webservices.response.InAppProductDetailsResponse;
import com.telletia.business.webservices.response.ReviewStatusResponse;
import com.telletia.business.webservices.response.ServiceResponse;
import com.telletia.business.webservices.response.SplitDataResponse;

import java.io.IOException;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Settings of the business account, opened from the own company profile. Most rows open another
 * screen; push notifications, reviews, the GPS radius, subscription, upgrade and log out are sent
 * to the server from here.
 */
public class BusinessSettingsActivity extends BaseActivity {

    /**
     * Views of activity_business_settings, set in onCreate before init runs; every other method
     * reads its views through this field.
     */
    private ActivityBusinessSettingsBinding binding;
    /**
     * Holds the customer id sent with each request and the push, radius and review values that the
     * switches are restored from.
     */
    private PrefManager prefManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_business_settings);
        // Dialogs, toasts and the request builder below all take this context.
        context = this;
        // prefManager must be set before init, because setStoredValues reads it and userRequest
        // needs the customer id from it.
        prefManager = PrefManager.getInstance(context);

        init();
    }

    @Override
    public void init() {
        setToolBar();
        setListeners();
        setStoredValues();
        // The review state is refreshed from the server only when online. Offline, the stored
        // value shown by setStoredValues stays, and no alert is shown for this call.
        if (Connectivity.isConnected(context)) {
            apiGetReviewStatus();
        }
    }

    /**
     * Only the left arrow is active. The right icon is INVISIBLE rather than GONE, so it still
     * takes its place in the toolbar layout and the title keeps its position.
     */
    private void setToolBar() {
        binding.toolbar.ivLeft.setVisibility(View.VISIBLE);
        binding.toolbar.ivLeft.setImageResource(R.drawable.back_icon);
        binding.toolbar.ivRight.setVisibility(View.INVISIBLE);

        binding.toolbar.tvTitle.setText(getString(R.string.settings));
        binding.toolbar.ivLeft.setOnClickListener(this);
    }

    /**
     * Each row and both check boxes go to this activity's onClick, which picks the action by view
     * id. A view whose id has no case there does nothing when clicked.
     */
    private void setListeners() {
        binding.llUpdateProfile.setOnClickListener(this);
        binding.llUpdateRewards.setOnClickListener(this);
        binding.llPendingSplitts.setOnClickListener(this);
        binding.cbPushNotification.setOnClickListener(this);
        binding.llInviteFriends.setOnClickListener(this);
        binding.llManageFollowers.setOnClickListener(this);
        binding.llSplittGuideLines.setOnClickListener(this);
        binding.llUpgradeToPro.setOnClickListener(this);
        binding.llCommunityGuide.setOnClickListener(this);
        binding.cbReview.setOnClickListener(this);
        binding.llSplittSupport.setOnClickListener(this);
        binding.llTermConditions.setOnClickListener(this);
        binding.llPrivacyPolicy.setOnClickListener(this);
        binding.llContactUs.setOnClickListener(this);
        binding.llInAppPurchase.setOnClickListener(this);
        binding.llAppVersion.setOnClickListener(this);
        binding.llLogOut.setOnClickListener(this);
        // The radius is sent when the keyboard's done action (or a hardware enter key) is
        // pressed on the field.
        binding.etGpsRadius.setImeOptions(EditorInfo.IME_ACTION_DONE);
        binding.etGpsRadius.setOnEditorActionListener((v, actionId, event) -> {
            // IME_ACTION_DONE covers soft keyboards, and the KeyEvent branch covers an enter key.
            // Checking ACTION_DOWN means the key's up event does not send the radius a second
            // time. Returning true marks the action as handled.
            if (actionId == EditorInfo.IME_ACTION_DONE
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                updateGpsRadius();
                return true;
            }
            return false;
        });
    }

    /**
     * Shows the values login stored: the push state, the GPS radius and the last known review
     * state (replaced by the server's once getReviewStatus answers).
     */
    private void setStoredValues() {
        binding.cbPushNotification.setChecked(prefManager.getKeyIsNotification());
        String gps = prefManager.getKeyGps();
        // Login stores String.valueOf(null) as "null" when the reply had no radius.
        if (gps != null && !gps.equalsIgnoreCase("null")) {
            binding.etGpsRadius.setText(gps);
        }
        binding.cbReview.setChecked(prefManager.getReviewStatus());
    }

    @Override
    public void onClick(View view) {
        // Rows that only open another screen need no network. The switches, purchase, upgrade and
        // log out check Connectivity first and show the same alert when offline.
        switch (view.getId()) {
            case R.id.ivLeft:
                onBackPressed();
                break;
            case R.id.llUpdateProfile:
                startActivity(new Intent(context, UpdateBusinessProfileActivity.class));
                break;
            case R.id.llUpdateRewards:
                // Without isFromProfile the reward screen is titled "Update rewards".
                startActivity(new Intent(context, UpdateRewardActivity.class));
                break;
            case R.id.llPendingSplitts:
                startActivity(new Intent(context, PendingSplittsActivity.class));
                break;
            case R.id.llInviteFriends:
                startActivity(new Intent(context, BusinessInviteFriendsActivity.class));
                break;
            case R.id.llManageFollowers:
                startActivity(new Intent(context, ManageFollowersActivity.class));
                break;
            case R.id.llSplittGuideLines:
                startActivity(new Intent(context, SplittGuideLinesActivity.class));
                break;
            case R.id.llSplittSupport:
                startActivity(new Intent(context, SplittSupportActivity.class));
                break;
            // The business pages are picked by "from": 1 community, 2 terms, 3 privacy.
            case R.id.llCommunityGuide:
                startActivity(new Intent(context, BusinessTermsAndConditionActivity.class).putExtra("from", 1));
                break;
            case R.id.llTermConditions:
                startActivity(new Intent(context, BusinessTermsAndConditionActivity.class).putExtra("from", 2));
                break;
            case R.id.llPrivacyPolicy:
                startActivity(new Intent(context, BusinessTermsAndConditionActivity.class).putExtra("from", 3));
                break;
            case R.id.cbPushNotification:
                // The click has already flipped the box; the new state is sent and undone if the
                // server does not accept it.
                if (Connectivity.isConnected(context)) {
                    apiNotificationToggle(binding.cbPushNotification.isChecked());
                } else {
                    binding.cbPushNotification.setChecked(!binding.cbPushNotification.isChecked());
                    DialogUtils.showAlertDialog(context, getString(R.string.pls_check_your_internet_connection));
                }
                break;
            case R.id.cbReview:
                // Same pattern as the push switch: the already flipped state is sent, or flipped
                // back at once when offline.
                if (Connectivity.isConnected(context)) {
                    apiReviewStatus(binding.cbReview.isChecked());
                } else {
                    binding.cbReview.setChecked(!binding.cbReview.isChecked());
                    DialogUtils.showAlertDialog(context, getString(R.string.pls_check_your_internet_connection));
                }
                break;
            case R.id.llInAppPurchase:
                if (Connectivity.isConnected(context)) {
                    apiInAppPurchaseDetail();
                } else {
                    DialogUtils.showAlertDialog(context, getString(R.string.pls_check_your_internet_connection));
                }
                break;
            case R.id.llUpgradeToPro:
                if (Connectivity.isConnected(context)) {
                    apiUpgradePackage();
                } else {
                    DialogUtils.showAlertDialog(context, getString(R.string.pls_check_your_internet_connection));
                }
                break;
            case R.id.llContactUs:
                // start() returns false when no email app can take the intent; a snackbar then
                // explains this.
                boolean success = EmailIntentBuilder.from(context)
                        .to(getString(R.string.contact_us_email))
                        .subject(getString(R.string.contact_us))
                        .start();
                if (!success) {
                    Snackbar.make(binding.getRoot(), R.string.error_no_email_app, Snackbar.LENGTH_LONG).show();
                }
                break;
            case R.id.llAppVersion:
                // The version name is the format argument of app_version_value. If the package
                // manager does not know it, the string is formatted with an empty value.
                DialogUtils.showAlertDialog(context, getString(R.string.app_version_value, getVersionName()));
                break;
            case R.id.llLogOut:
                // Log out needs the server. Offline, nothing is cleared and the user stays signed
                // in.
                if (Connectivity.isConnected(context)) {
                    apiLogout();
                } else {
                    DialogUtils.showAlertDialog(context, getString(R.string.pls_check_your_internet_connection));
                }
                break;
            default:
                break;
        }
    }

    /**
     * The versionName of the installed package, or "" if the package manager does not know it.
     */
    private String getVersionName() {
        try {
            // Flag 0 asks for no extra package details; only versionName is read from the result.
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            return versionName != null ? versionName : "";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Reads the field trimmed, so " 5 " is sent as "5" and a field of only spaces counts as empty
     * and only shows a toast. The text is sent as a string without being parsed. requireNonNull
     * throws a NullPointerException if the field returns null text.
     */
    private void updateGpsRadius() {
        String radius = Objects.requireNonNull(binding.etGpsRadius.getText()).toString().trim();
        if (TextUtils.isEmpty(radius)) {
            CommonUtils.showToast(context, getString(R.string.please_enter_radius));
        } else if (Connectivity.isConnected(context)) {
            CommonUtils.hideSoftKeyboard(this);
            apiUpdateGps(radius);
        } else {
            DialogUtils.showAlertDialog(context, getString(R.string.pls_check_your_internet_connection));
        }
    }

    /**
     * Common handling of a reply code: 405 returns to login and wipes stored data, 402 and 426
     * start the in-app purchase, and any other code but 200 shows the server's message. Only 200
     * returns true.
     */
    private boolean isSuccess(Integer responseCode, String message) {
        // A null code is not 200 and matches none of the special codes, so it falls to the message
        // branch. For example, code 500 with message "Failed" toasts "Failed" and returns false,
        // and a null or empty message shows nothing.
        if (responseCode != null && responseCode == 200) {
            return true;
        }
        if (responseCode != null && responseCode == 405) {
            // CLEAR_TOP removes the activities above an existing LoginActivity in the task. Stored
            // data is cleared after login has been started, and finish then removes this screen.
            startActivity(new Intent(context, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            clearData();
            finish();
        } else if (responseCode != null && (responseCode == 402 || responseCode == 426)) {
            // doInAppPurchaseTask comes from BaseActivity. The caller still receives false, so a
            // switch that was being changed is set back.
            doInAppPurchaseTask();
        } else if (message != null && !message.isEmpty()) {
            CommonUtils.showToast(context, message);
        }
        return false;
    }

    /**
     * A reply without a body: its error body is read as APIErrorModel and shown, and a 405 there
     * also returns to login.
     */
    private void showErrorBody(Response<?> response) {
        // With no error body there is nothing to parse, so only the generic server error is shown.
        if (response.errorBody() == null) {
            CommonUtils.showToast(context, getString(R.string.server_error));
            return;
        }
        // If parsing fails, this stays null and nothing is shown to the user, apart from the
        // printed stack trace.
        APIErrorModel apiErrorResponse = null;
        try {
            // The error body stream can be read only once.
            apiErrorResponse = new Gson().fromJson(Objects.requireNonNull(response.errorBody()).string(), APIErrorModel.class);
        } catch (JsonSyntaxException | IOException e) {
            e.printStackTrace();
        }
        if (apiErrorResponse != null && apiErrorResponse.getMessage() != null) {
            DialogUtils.showAlertDialog(context, apiErrorResponse.getMessage());
            // The 405 check runs only when the error model carries a message. The alert is shown
            // first, then login opens.
            if (apiErrorResponse.getResponse_code() == 405) {
                startActivity(new Intent(context, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                clearData();
                finish();
            }
        }
    }

    /**
     * Base body for every request here, {"user_id": <customer id>}. Each call gets a new object,
     * so callers can add their own fields to it without affecting other requests.
     */
    private JsonObject userRequest() {
        JsonObject request = new JsonObject();
        request.addProperty("user_id", prefManager.getKeyCustomerId());
        return request;
    }

    /*API for the push notification switch*/
    private void apiNotificationToggle(final boolean isOn) {
        // The flag is sent as the string "1" or "0", not as a JSON boolean. For example, switching
        // on sends {"user_id": ..., "notification_status": "1"}.
        final Dialog progressDialog = DialogUtils.getProgressDialog(context);
        JsonObject request = userRequest();
        request.addProperty("notification_status", isOn ? "1" : "0");
        Call<ServiceResponse> call = ApiExecutor.getApiClient(context, false).apiNotificationToggle(request);
        LogUtils.infoLog(getTAG(), ">>>apiNotificationToggle<<<request>>>" + new Gson().toJson(request));
        // Retrofit on Android delivers these callbacks on the main thread, so they can change
        // views and dismiss the dialog directly.
        call.enqueue(new Callback<ServiceResponse>() {
            @Override
            public void onResponse(@NonNull Call<ServiceResponse> call, @NonNull Response<ServiceResponse> response) {
                if (progressDialog != null)
                    progressDialog.dismiss();
                ServiceResponse serviceResponse = response.body();
                if (serviceResponse != null) {
                    if (isSuccess(serviceResponse.getResponseCode(), serviceResponse.getMessage())) {
                        // The preference changes only after a 200, so it holds the last state the
                        // server accepted, which is the value used below to restore the box.
                        prefManager.setKeyIsNotification(isOn);
                        if (serviceResponse.getMessage() != null && !serviceResponse.getMessage().isEmpty()) {
                            CommonUtils.showToast(context, serviceResponse.getMessage());
                        }
                        // return skips the reset below. Every other path, including 405, 402, 426
                        // and a missing body, ends with the box set back.
                        return;
                    }
                } else {
                    showErrorBody(response);
                }
                // Not accepted: the box goes back to the stored state.
                binding.cbPushNotification.setChecked(prefManager.getKeyIsNotification());
            }

            @Override
            public void onFailure(@NonNull Call<ServiceResponse> call, @NonNull Throwable t) {
                if (progressDialog != null)
                    progressDialog.dismiss();
                binding.cbPushNotification.setChecked(prefManager.getKeyIsNotification());
                CommonUtils.showToast(context, getString(R.string.server_error));
            }
        });
    }

    /*API for the local GPS radius*/
    private void apiUpdateGps(final String radius) {
        // Unlike the switches, a refused radius leaves the typed text in the field. Only the
        // stored radius waits for a 200, so the field and PrefManager can differ until the screen
        // is reopened.
        final Dialog progressDialog = DialogUtils.getProgressDialog(context);
        JsonObject request = userRequest();
        request.addProperty("user_gps", radius);
        Call<ServiceResponse> call = ApiExecutor.getApiClient(context, false).apiUpdateGps(request);
        LogUtils.infoLog(getTAG(), ">>>apiUpdateGps<<<request>>>" + new Gson().toJson(request));
        call.enqueue(new Callback<ServiceResponse>() {
            @Override
            public void onResponse(@NonNull Call<ServiceResponse> call, @NonNull Response<ServiceResponse> response) {
                if (progressDialog != null)
                    progressDialog.dismiss();
                ServiceResponse serviceResponse = response.body();
                if (serviceResponse != null) {
                    if (isSuccess(serviceResponse.getResponseCode(), serviceResponse.getMessage())) {
                        prefManager.setKeyGps(radius);
                        if (serviceResponse.getMessage() != null && !serviceResponse.getMessage().isEmpty()) {
                            CommonUtils.showToast(context, serviceResponse.getMessage());
                        }
                    }
                } else {
                    showErrorBody(response);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ServiceResponse> call, @NonNull Throwable t) {
                if (progressDialog != null)
                    progressDialog.dismiss();
                CommonUtils.showToast(context, getString(R.string.server_error));
            }
        });
    }

    /*API that reads whether reviews are shown on the profile*/
    private void apiGetReviewStatus() {
        // Runs without a progress dialog, so the screen stays usable while the state loads. A
        // non-200 reply still goes through isSuccess, so a 405 here returns to login as soon as
        // the screen opens.
        Call<ReviewStatusResponse> call = ApiExecutor.getApiClient(context, false).apiGetReviewStatus(userRequest());
        call.enqueue(new Callback<ReviewStatusResponse>() {
            @Override
            public void onResponse(@NonNull Call<ReviewStatusResponse> call, @NonNull Response<ReviewStatusResponse> response) {
                ReviewStatusResponse reviewStatusResponse = response.body();
                if (reviewStatusResponse != null) {
                    if (isSuccess(reviewStatusResponse.getResponseCode(), reviewStatusResponse.getMessage())) {
                        // Both the stored value and the box take the server's state. A later
                        // refusal in apiReviewStatus then restores the box to this value.
                        prefManager.setReviewStatus(reviewStatusResponse.isReviewStatus());
                        binding.cbReview.setChecked(reviewStatusResponse.isReviewStatus());
                    }
                } else {
                    showErrorBody(response);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ReviewStatusResponse> call, @NonNull Throwable t) {
                // The stored state stays on screen.
                LogUtils.infoLog(getTAG(), ">>>apiGetReviewStatus<<<onFailure>>>" + t.toString());
            }
        });
    }

    /*API for the reviews switch*/
    private void apiReviewStatus(final boolean isOn) {
        // The reply is read as SplitDataResponse, and only its code and message are used. The flag
        // is sent as "1" or "0", as for the push switch.
        final Dialog progressDialog = DialogUtils.getProgressDialog(context);
        JsonObject request = userRequest();
        request.addProperty("review_status", isOn ? "1" : "0");
        Call<SplitDataResponse> call = ApiExecutor.getApiClient(context, false).apiReviewStatus(request);
        LogUtils.infoLog(getTAG(), ">>>apiReviewStatus<<<request>>>" + new Gson().toJson(request));
        call.enqueue(new Callback<SplitDataResponse>() {
            @Override
            public void onResponse(@NonNull Call<SplitDataResponse> call, @NonNull Response<SplitDataResponse> response) {
                if (progressDialog != null)
                    progressDialog.dismiss();
                SplitDataResponse reviewResponse = response.body();
                if (reviewResponse != null) {
                    if (isSuccess(reviewResponse.getResponseCode(), reviewResponse.getMessage())) {
                        prefManager.setReviewStatus(isOn);
                        if (reviewResponse.getMessage() != null && !reviewResponse.getMessage().isEmpty()) {
                            CommonUtils.showToast(context, reviewResponse.getMessage());
                        }
                        return;
                    }
                } else {
                    showErrorBody(response);
                }
                // Reached on a refusal or an empty body: the box returns to the last confirmed
                // review state.
                binding.cbReview.setChecked(prefManager.getReviewStatus());
            }

            @Override
            public void onFailure(@NonNull Call<SplitDataResponse> call, @NonNull Throwable t) {
                if (progressDialog != null)
                    progressDialog.dismiss();
                binding.cbReview.setChecked(prefManager.getReviewStatus());
                CommonUtils.showToast(context, getString(R.string.server_error));
            }
        });
    }

    /**
     * Asks the server for the current subscription and shows its message. Without a paid
     * subscription the server answers 402 or 426, which opens the purchase.
     */
    private void apiInAppPurchaseDetail() {
        // A 200 shows the server's message as an alert rather than a toast, and an empty message
        // shows nothing.
        final Dialog progressDialog = DialogUtils.getProgressDialog(context);
        Call<InAppProductDetailsResponse> call = ApiExecutor.getApiClient(context, false).apiInAppPurchaseDetail(userRequest());
        call.enqueue(new Callback<InAppProductDetailsResponse>() {
            @Override
            public void onResponse(@NonNull Call<InAppProductDetailsResponse> call, @NonNull Response<InAppProductDetailsResponse> response) {
                if (progressDialog != null)
                    progressDialog.dismiss();
                InAppProductDetailsResponse detailsResponse = response.body();
                if (detailsResponse != null) {
                    // isSuccess is evaluated first, so a 402 or 426 purchase start, or a 405
                    // logout, happens whatever the message holds. The message check runs only
                    // after a 200.
                    if (isSuccess(detailsResponse.getResponseCode(), detailsResponse.getMessage())
                            && detailsResponse.getMessage() != null && !detailsResponse.getMessage().isEmpty()) {
                        DialogUtils.showAlertDialog(context, detailsResponse.getMessage());
                    }
                } else {
                    showErrorBody(response);
                }
            }

            @Override
            public void onFailure(@NonNull Call<InAppProductDetailsResponse> call, @NonNull Throwable t) {
                if (progressDialog != null)
                    progressDialog.dismiss();
                CommonUtils.showToast(context, getString(R.string.server_error));
            }
        });
    }

    /**
     * Upgrades the account to the pro package. The server answers 402 or 426 while no
     * subscription is paid, which opens the purchase.
     */
    private void apiUpgradePackage() {
        final Dialog progressDialog = DialogUtils.getProgressDialog(context);
        // Only the user id is sent; the server decides the package.
        Call<ServiceResponse> call = ApiExecutor.getApiClient(context, false).apiUpgradePackage(userRequest());
        call.enqueue(new Callback<ServiceResponse>() {
            @Override
            public void onResponse(@NonNull Call<ServiceResponse> call, @NonNull Response<ServiceResponse> response) {
                if (progressDialog != null)
                    progressDialog.dismiss();
                ServiceResponse serviceResponse = response.body();
                if (serviceResponse != null) {
                    // As in apiInAppPurchaseDetail, a 402 or 426 opens the purchase through
                    // isSuccess, and no alert is shown.
                    if (isSuccess(serviceResponse.getResponseCode(), serviceResponse.getMessage())
                            && serviceResponse.getMessage() != null && !serviceResponse.getMessage().isEmpty()) {
                        DialogUtils.showAlertDialog(context, serviceResponse.getMessage());
                    }
                } else {
                    showErrorBody(response);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ServiceResponse> call, @NonNull Throwable t) {
                if (progressDialog != null)
                    progressDialog.dismiss();
                CommonUtils.showToast(context, getString(R.string.server_error));
            }
        });
    }

    /*API for log out*/
    private void apiLogout() {
        // Local data is cleared only on a 200. A refused or failed request leaves the user signed
        // in on this screen.
        final Dialog progressDialog = DialogUtils.getProgressDialog(context);
        Call<ServiceResponse> call = ApiExecutor.getApiClient(context, false).apiLogout(userRequest());
        call.enqueue(new Callback<ServiceResponse>() {
            @Override
            public void onResponse(@NonNull Call<ServiceResponse> call, @NonNull Response<ServiceResponse> response) {
                if (progressDialog != null)
                    progressDialog.dismiss();
                ServiceResponse serviceResponse = response.body();
                if (serviceResponse != null) {
                    if (isSuccess(serviceResponse.getResponseCode(), serviceResponse.getMessage())) {
                        // Stored data is wiped before login opens as the only screen left.
                        clearData();
                        startActivity(new Intent(context, LoginActivity.class)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                        finish();
                    }
                } else {
                    showErrorBody(response);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ServiceResponse> call, @NonNull Throwable t) {
                if (progressDialog != null)
                    progressDialog.dismiss();
                CommonUtils.showToast(context, getString(R.string.server_error));
            }
        });
    }

    /**
     * Tag used by LogUtils for the request and failure logs of this screen.
     */
    @Override
    public String getTAG() {
        return BusinessSettingsActivity.class.getSimpleName();
    }
}
