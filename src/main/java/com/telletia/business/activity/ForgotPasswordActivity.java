/*
 * Collects an email, validates it, and posts it as a JSON body to the forgot-password call,
 * returning to login on success. onClick sends the send button through checkValidations before
 * apiForgotPassword, and the toolbar back icon closes the screen. Typing clears the error state
 * through afterTextChanged.
 */
package com.telletia.business.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.telletia.business.R;
import com.telletia.business.databinding.ActivityForgotPasswordBinding;
import com.telletia.business.utils.BaseActivity;
import com.telletia.business.utils.CommonUtils;
import com.telletia.business.utils.Connectivity;
import com.telletia.business.utils.DialogUtils;
import com.telletia.business.utils.LogUtils;
import com.telletia.business.webservices.ApiExecutor;
import com.telletia.business.webservices.model.APIErrorModel;
import com.telletia.business.webservices.response.ServiceResponse;

import java.io.IOException;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgotPasswordActivity extends BaseActivity implements TextWatcher {
    private ActivityForgotPasswordBinding binding;
    private Context context;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_forgot_password);
        // Kept for the dialogs, toasts and intents built inside the network callbacks.
        context = this;
        init();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_send:
                if (checkValidations()) {
                    apiForgotPassword();
                }
                break;
            case R.id.ivLeft:
                finish();
                break;
        }
    }

    /**
     * Checks the trimmed email, first for blank and then for format through
     * CommonUtils.isValidEmail. Either failure marks the field red, shows its message and focuses
     * it. Example: three spaces trim to length 0 and get the please_enter_email message.
     */
    private boolean checkValidations() {
        boolean isValidation = false;

        if (binding.etEmail.getText().toString().trim().length() == 0) {
            binding.tvErrorEmail.setVisibility(View.VISIBLE);
            binding.etEmail.setBackground(getResources().getDrawable(R.drawable.bg_edittext_error));
            binding.tvErrorEmail.setText(R.string.please_enter_email);
            binding.etEmail.requestFocus();

        } else if (!CommonUtils.isValidEmail(binding.etEmail.getText().toString().trim())) {
            binding.tvErrorEmail.setVisibility(View.VISIBLE);
            binding.tvErrorEmail.setText(R.string.please_enter_valid_email);
            binding.etEmail.setBackground(getResources().getDrawable(R.drawable.bg_edittext_error));
            binding.etEmail.requestFocus();

        } else {
            isValidation = true;
        }
        return isValidation;
    }

    @Override
    public void init() {
        binding.toolbar.ivLeft.setVisibility(View.VISIBLE);
        binding.toolbar.ivRight.setVisibility(View.INVISIBLE);
        binding.toolbar.tvTitle.setText(getString(R.string.forgot_password_small));
        binding.toolbar.ivLeft.setOnClickListener(this);
        binding.toolbar.ivLeft.setImageResource(R.drawable.back_icon);
        binding.btnSend.setOnClickListener(this);
        binding.btnSend.setOnClickListener(this);
        binding.etEmail.addTextChangedListener(this);
    }

    @Override
    public String getTAG() {
        return ForgotPasswordActivity.class.getSimpleName();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The check uses the untrimmed text, so spaces alone hide the error even though validation
        // rejects them.
        if (!binding.etEmail.getText().toString().isEmpty()) {
            binding.tvErrorEmail.setVisibility(View.GONE);
            binding.etEmail.setBackground(getResources().getDrawable(R.drawable.bg_edittext_normal));
        }
    }


    @SuppressLint("CheckResult")
    private void apiForgotPassword() {

        // Offline, only an alert is shown and no request is made.
        if (Connectivity.isConnected(context)) {
            Dialog progressDialog = DialogUtils.getProgressDialog(context);
            JsonObject request = new JsonObject();
            // The email is sent with the same trim applied during validation.
            request.addProperty("email", binding.etEmail.getText().toString().trim());

            Call<ServiceResponse> call = ApiExecutor.getApiClient(context, false).apiForgotPassword(request);
            LogUtils.infoLog(getTAG(), ">>>apiForgotPassword<<<url>>>" + call.request().url().toString());
            // The JSON body is logged next to the URL.
            LogUtils.infoLog(getTAG(), ">>>apiForgotPassword<<<request>>>" + new Gson().toJson(request));
            call.enqueue(new Callback<ServiceResponse>() {
                @Override
                public void onResponse(@NonNull Call<ServiceResponse> call, @NonNull Response<ServiceResponse> response) {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }

                    if (response.body() != null) {
                        ServiceResponse serviceResponse = response.body();

                        // A 200 code toasts any message, then starts login with CLEAR_TASK and
                        // NEW_TASK so it becomes the only screen in the task.
                        if (serviceResponse != null && serviceResponse.getResponseCode() != null && serviceResponse.getResponseCode() == 200) {
                            if (serviceResponse.getMessage() != null && !serviceResponse.getMessage().isEmpty()) {
                                CommonUtils.showToast(context, serviceResponse.getMessage());
                            }

                            startActivity(new Intent(context, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));
                            finish();
                        } else if (serviceResponse != null && serviceResponse.getResponseCode() != null && serviceResponse.getResponseCode() == 405) {
                            startActivity(new Intent(context, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                            clearData();
                            finish();
                        } else if (serviceResponse != null && serviceResponse.getMessage() != null && !serviceResponse.getMessage().isEmpty()) {
                            CommonUtils.showToast(context, serviceResponse.getMessage());
                        }

                    } else if (response.errorBody() != null) {
                        // Non-2xx replies are parsed from the error body; a null result from bad
                        // JSON or a read failure shows the server_error toast.
                        APIErrorModel apiErrorResponse = null;
                        try {
                            apiErrorResponse = new Gson().fromJson(Objects.requireNonNull(response.errorBody()).string(), APIErrorModel.class);
                        } catch (JsonSyntaxException | IOException e) {
                            e.printStackTrace();
                        }

                        if (apiErrorResponse == null) {
                            CommonUtils.showToast(context, getString(R.string.server_error));
                        } else if (apiErrorResponse.getMessage() != null) {

                            DialogUtils.showAlertDialog(context, apiErrorResponse.getMessage());
                            // A 405 code logs the user out; any other code shows both the alert
                            // and the server_error toast. A parsed error with a null message shows
                            // nothing.
                            if (apiErrorResponse.getResponse_code() == 405) {
                                startActivity(new Intent(context, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                                clearData();
                                finish();
                            } else {
                                CommonUtils.showToast(context, getString(R.string.server_error));
                            }
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ServiceResponse> call, @NonNull Throwable t) {
                    // Failures are only logged and the dialog dismissed; no message reaches the
                    // user.
                    LogUtils.infoLog(getTAG(), ">>>onFailure<<<" + t.toString());
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                }
            });

        } else {
            DialogUtils.showAlertDialog(context, getString(R.string.pls_check_your_internet_connection));
        }
    }


}
