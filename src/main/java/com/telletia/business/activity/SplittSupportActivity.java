/*
 * Collects a feedback comment and posts it with the user id, showing a progress dialog until a
 * callback runs. A 200 reply with a message hides the keyboard and shows an alert that closes the
 * screen when dismissed. A 405 reply sends the user to LoginActivity and clears data, 402 or 426
 * starts doInAppPurchaseTask, and any other message appears as a toast. Non-2xx replies are parsed
 * from the error body for a message and a 405 code.
 */
package com.telletia.business.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.telletia.business.R;
import com.telletia.business.databinding.ActivitySplittSupportBinding;
import com.telletia.business.utils.BaseActivity;
import com.telletia.business.utils.CommonUtils;
import com.telletia.business.utils.Connectivity;
import com.telletia.business.utils.DialogUtils;
import com.telletia.business.utils.LogUtils;
import com.telletia.business.utils.PrefManager;
import com.telletia.business.webservices.ApiExecutor;
import com.telletia.business.webservices.model.APIErrorModel;
import com.telletia.business.webservices.response.ServiceResponse;

import java.io.IOException;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Response;

public class SplittSupportActivity extends BaseActivity {

    private ActivitySplittSupportBinding binding;
    private PrefManager prefManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splitt_support);
        // context is set before init and the API call because the dialogs, the API client and the
        // callbacks all use it.
        context = this;
        prefManager = PrefManager.getInstance(this);
        init();
    }

    @Override
    public void init() {
        setToolbar();
        setListeners();
    }

    private void setToolbar() {
        binding.toolbar.ivLeft.setVisibility(View.VISIBLE);
        binding.toolbar.ivLeft.setImageResource(R.drawable.back_icon);
        binding.toolbar.ivRight.setVisibility(View.INVISIBLE);
        binding.toolbar.tvTitle.setText(getString(R.string.feedback));
        binding.toolbar.ivLeft.setOnClickListener(this);
    }

    private void setListeners() {
        binding.btnSubmitComment.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSubmitComment:
                // Only an empty field is rejected; whitespace-only text is still sent.
                if (!TextUtils.isEmpty(binding.etEnterComment.getText().toString())) {
                    if (Connectivity.isConnected(this)) {
                        callCommentSubmitApi();
                    } else {
                        DialogUtils.showAlertDialog(this, getString(R.string.pls_check_your_internet_connection));
                    }
                } else {
                    CommonUtils.showToast(this, getString(R.string.please_enter_comment_before_submit));
                }
                break;
            case R.id.ivLeft:
                onBackPressed();
                break;
        }
    }

    private void callCommentSubmitApi() {
        // The dialog is created before the request and dismissed in both callbacks, whatever the
        // outcome.
        Dialog progressDialog = DialogUtils.getProgressDialog(context);
        JsonObject request = new JsonObject();
        request.addProperty("user_id", prefManager.getKeyCustomerId());
        request.addProperty("feedback", binding.etEnterComment.getText().toString());
        Call<ServiceResponse> call = ApiExecutor.getApiClient(context, false).apiSubmitFeedback(request);
        LogUtils.infoLog(getTAG(), ">>>apiGpsLocation<<<url>>>" + call.request().url().toString());
        LogUtils.infoLog(getTAG(), ">>>apiGpsLocation<<<request>>>" + new Gson().toJson(request));
        call.enqueue(new retrofit2.Callback<ServiceResponse>() {
            @Override
            public void onResponse(@NonNull Call<ServiceResponse> call, @NonNull Response<ServiceResponse> response) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                if (response.body() != null) {
                    ServiceResponse serviceResponse = response.body();
                    // A 200 reply with no message shows nothing and leaves the screen open.
                    if (serviceResponse != null && serviceResponse.getResponseCode() != null && serviceResponse.getResponseCode() == 200) {
                        if (serviceResponse.getMessage() != null && !serviceResponse.getMessage().isEmpty()) {
                            CommonUtils.hide_keyboard((Activity) context);
                            DialogUtils.showAlertDialog(context, serviceResponse.getMessage(), dialog -> finish());
                        }
                    } else if (serviceResponse != null && serviceResponse.getResponseCode() != null && serviceResponse.getResponseCode() == 405) {
                        // The login screen is started before clearData and finish, so this
                        // activity closes only after the next one is launched.
                        startActivity(new Intent(context, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                        clearData();
                        finish();
                    } else if (serviceResponse != null && serviceResponse.getResponseCode() != null && serviceResponse.getResponseCode() == 402 || (serviceResponse != null && serviceResponse.getResponseCode() != null && serviceResponse.getResponseCode() == 426)) {
                        doInAppPurchaseTask();
                    } else if (serviceResponse != null && serviceResponse.getMessage() != null && !serviceResponse.getMessage().isEmpty()) {
                        CommonUtils.showToast(context, serviceResponse.getMessage());
                    }
                } else {
                    // Non-2xx replies land here; if the error body cannot be read or parsed,
                    // apiErrorResponse stays null and the user sees nothing.
                    if (response.errorBody() != null) {
                        APIErrorModel apiErrorResponse = null;
                        try {
                            apiErrorResponse = new Gson().fromJson(Objects.requireNonNull(response.errorBody()).string(), APIErrorModel.class);
                        } catch (JsonSyntaxException | IOException e) {
                            e.printStackTrace();
                        }
                        if (apiErrorResponse != null && apiErrorResponse.getMessage() != null) {
                            // The alert is shown first; on code 405 the activity then also opens
                            // login, clears data and finishes.
                            DialogUtils.showAlertDialog(context, apiErrorResponse.getMessage());
                            if (apiErrorResponse.getResponse_code() == 405) {
                                startActivity(new Intent(context, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                                clearData();
                                finish();
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ServiceResponse> call, @NonNull Throwable t) {
                // A network failure is only logged and the dialog dismissed; the user gets no
                // message and the comment stays in the field.
                LogUtils.infoLog(getTAG(), ">>>onFailure<<<" + t.toString());
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    @Override
    public String getTAG() {
        return SplittSupportActivity.class.getSimpleName();
    }
}
