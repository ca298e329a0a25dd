/*
 * Lets a signed-in business user change their password. Three fields are validated in a fixed
 * order. Only when all of them pass and the device is online is a change-password request sent,
 * carrying the stored customer id and the old and new passwords. The server's response code then
 * decides the outcome: success shows its message and closes the screen, 405 clears stored data and
 * returns to login, 402 or 426 start the in-app purchase task, and other codes show the server
 * message. This activity is the click listener and also the one TextWatcher for all three fields.
 */
package com.telletia.business.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.telletia.business.R;
import com.telletia.business.databinding.ActivityChangePasswordBinding;
import com.telletia.business.utils.BaseActivity;
import com.telletia.business.utils.CommonUtils;
import com.telletia.business.utils.Connectivity;
import com.telletia.business.utils.DialogUtils;
import com.telletia.business.utils.PrefManager;
import com.telletia.business.utils.ValidationHelper;
import com.telletia.business.webservices.ApiExecutor;
import com.telletia.business.webservices.model.APIErrorModel;
import com.telletia.business.webservices.response.ServiceResponse;

import java.io.IOException;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePasswordActivity extends BaseActivity implements TextWatcher {

    /**
     * Set in onCreate before init runs; every view access below goes through it, so no view may be
     * touched before setContentView.
     */
    private ActivityChangePasswordBinding binding;
    private PrefManager prefManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_password);
        context = this;
        // Supplies the customer id sent as user_id; init must run after this and binding are
        // assigned because the request and listeners depend on both.
        prefManager = PrefManager.getInstance(context);

        init();
    }

    @Override
    public void init() {
        setToolBar();
        setListeners();
    }

    private void setListeners() {
        // The activity itself handles clicks, and onClick tells the change button and the toolbar
        // back icon apart by view id.
        binding.btnChangePassword.setOnClickListener(this);
        // Registering the same watcher on all three fields means afterTextChanged runs on any edit
        // and rechecks every field, not only the one being edited.
        binding.etOldPassword.addTextChangedListener(this);
        binding.etNewPassword.addTextChangedListener(this);
        binding.etConfirmPassword.addTextChangedListener(this);
    }

    private void setToolBar() {
        binding.toolbar.ivLeft.setVisibility(View.VISIBLE);
        binding.toolbar.ivLeft.setImageResource(R.drawable.back_icon);
        // INVISIBLE rather than GONE keeps the right icon's space, so the title layout does not
        // shift.
        binding.toolbar.ivRight.setVisibility(View.INVISIBLE);

        binding.toolbar.tvTitle.setText(getString(R.string.change_password_small));
        binding.toolbar.ivLeft.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnChangePassword://Btn Change Password Clicked
                // Validation runs before the connectivity check, so an offline user still sees
                // field errors and the network check only gates the request.
                if (validInput()) {
                    if (Connectivity.isConnected(context))
                        callBusinessChangePasswordAPI();
                    else
                        DialogUtils.showAlertDialog(context, getString(R.string.pls_check_your_internet_connection));
                }
                break;
            case R.id.ivLeft:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    /**
     * Checks run top to bottom and stop at the first failure, so only one error shows per tap: old
     * empty, old failing the length check with 8, the same two for new and confirm, then the
     * new/confirm match. A true result from either ValidationHelper call counts as a failure.
     * Example: old valid and new empty gives the new-password error with focus there, and confirm
     * is never examined.
     */
    private boolean validInput() {
        boolean returnValue = false;
        // Focus is cleared first so the requestFocus in the failing branch moves the cursor to
        // that field.
        clearFocus();

        if (TextUtils.isEmpty(binding.etOldPassword.getText().toString())) {
            binding.tvErrorPassword.setVisibility(View.VISIBLE);
            binding.tvErrorPassword.setText(R.string.please_enter_old_password);
            binding.etOldPassword.setBackground(getResources().getDrawable(R.drawable.bg_edittext_error));
            binding.etOldPassword.requestFocus();
        } else if (ValidationHelper.lengthFieldValidation(binding.etOldPassword.getText().toString(), 8)) {
            binding.tvErrorPassword.setVisibility(View.VISIBLE);
            binding.tvErrorPassword.setText(R.string.please_enter_valid_password);
            binding.etOldPassword.setBackground(getResources().getDrawable(R.drawable.bg_edittext_error));
            binding.etOldPassword.requestFocus();
        } else if (TextUtils.isEmpty(binding.etNewPassword.getText().toString())) {
            binding.tvErrorNewPassword.setVisibility(View.VISIBLE);
            binding.tvErrorNewPassword.setText(R.string.please_enter_new_password);
            binding.etNewPassword.setBackground(getResources().getDrawable(R.drawable.bg_edittext_error));
            binding.etNewPassword.requestFocus();
        } else if (ValidationHelper.lengthFieldValidation(binding.etNewPassword.getText().toString(), 8)) {
            binding.tvErrorNewPassword.setVisibility(View.VISIBLE);
            binding.tvErrorNewPassword.setText(R.string.please_enter_valid_password);
            binding.etNewPassword.setBackground(getResources().getDrawable(R.drawable.bg_edittext_error));
            binding.etNewPassword.requestFocus();
        } else if (TextUtils.isEmpty(binding.etConfirmPassword.getText().toString())) {
            binding.tvErrorConfirmPassword.setVisibility(View.VISIBLE);
            binding.tvErrorConfirmPassword.setText(R.string.please_enter_new_password);
            binding.etConfirmPassword.setBackground(getResources().getDrawable(R.drawable.bg_edittext_error));
            binding.etConfirmPassword.requestFocus();
        } else if (ValidationHelper.lengthFieldValidation(binding.etConfirmPassword.getText().toString(), 8)) {
            binding.tvErrorConfirmPassword.setVisibility(View.VISIBLE);
            binding.tvErrorConfirmPassword.setText(R.string.please_enter_valid_password);
            binding.etConfirmPassword.setBackground(getResources().getDrawable(R.drawable.bg_edittext_error));
            binding.etConfirmPassword.requestFocus();
        } else if (ValidationHelper.confirmPasswordValidation(binding.etNewPassword.getText().toString(), binding.etConfirmPassword.getText().toString())) {
            binding.tvErrorConfirmPassword.setVisibility(View.VISIBLE);
            binding.tvErrorConfirmPassword.setText(R.string.both_password_should_match);
            binding.etConfirmPassword.setBackground(getResources().getDrawable(R.drawable.bg_edittext_error));
            binding.etConfirmPassword.requestFocus();
        } else {
            returnValue = true;
        }
        return returnValue;
    }

    private void clearFocus() {
        binding.etOldPassword.clearFocus();
        binding.etNewPassword.clearFocus();
        binding.etConfirmPassword.clearFocus();
    }

    /*API for Change Password*/
    private void callBusinessChangePasswordAPI() {

        // Shown before the request is queued and dismissed in both callbacks; the null checks
        // there cover DialogUtils returning no dialog.
        final Dialog progressDialog = DialogUtils.getProgressDialog(context);

        JsonObject req = new JsonObject();
        // The id comes from stored preferences, not from the screen.
        req.addProperty("user_id", prefManager.getKeyCustomerId());
        req.addProperty("old_password",  binding.etOldPassword.getText().toString());
        req.addProperty("new_password",  binding.etNewPassword.getText().toString());

        Call<ServiceResponse> call = ApiExecutor.getApiClient(context, false).apiChangePassword(req);

        // enqueue returns at once; the outcome is handled only in the callbacks below.
        call.enqueue(new Callback<ServiceResponse>() {
            @Override
            public void onResponse(@NonNull Call<ServiceResponse> call, @NonNull Response<ServiceResponse> response) {

                if (progressDialog != null)
                    progressDialog.dismiss();

                try {
                    ServiceResponse serviceResponse;
                    // A body is present for successful HTTP statuses; the app-level response code
                    // inside it still picks the branch.
                    if (response.body() != null) {
                        serviceResponse = response.body();
                        if (serviceResponse != null && serviceResponse.getResponseCode() != null &&
                                serviceResponse.getResponseCode() == 200) {
                            // With code 200 but a null or empty message nothing happens here, so
                            // the screen stays open and the keyboard stays up.
                            if (serviceResponse.getMessage() != null && !serviceResponse.getMessage().isEmpty()) {
                                CommonUtils.showToast(context, serviceResponse.getMessage());
                                CommonUtils.hide_keyboard((Activity) context);
                                finish();
                            }
                        } else if (serviceResponse != null && serviceResponse.getResponseCode() != null &&
                                serviceResponse.getResponseCode() == 405) {
                            // CLEAR_TOP removes activities above an existing LoginActivity in the
                            // task; stored data is then cleared and this screen finished so the
                            // user has to sign in again.
                            startActivity(new Intent(context, LoginActivity.class)
                                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                            clearData();
                            finish();
                        } else if ((serviceResponse != null && serviceResponse.getResponseCode() != null &&
                                serviceResponse.getResponseCode() == 402) ||
                                (serviceResponse != null && serviceResponse.getResponseCode() != null &&
                                        serviceResponse.getResponseCode() == 426)) {
                            // Codes 402 and 426 both go to doInAppPurchaseTask, and no message is
                            // shown here.
                            doInAppPurchaseTask();
                        } else {
                            if (serviceResponse != null && serviceResponse.getMessage() != null &&
                                    !serviceResponse.getMessage().isEmpty()) {
                                CommonUtils.showToast(context, serviceResponse.getMessage());
                            }
                        }
                    } else {
                        // Without a body, the error body is parsed into APIErrorModel; a read or
                        // parse failure is only printed and leaves the model null, so no dialog
                        // appears.
                        if (response.errorBody() != null) {
                            APIErrorModel apiErrorResponse = null;
                            try {
                                apiErrorResponse = new Gson().fromJson(Objects.requireNonNull(response.errorBody()).string(),
                                        APIErrorModel.class);
                            } catch (JsonSyntaxException | IOException e) {
                                e.printStackTrace();
                            }
                            if (apiErrorResponse != null && apiErrorResponse.getMessage() != null) {
                                DialogUtils.showAlertDialog(context, apiErrorResponse.getMessage());
                                // The 405 check is nested inside the message check, so an error
                                // body without a message never triggers the return to login.
                                if (apiErrorResponse.getResponse_code() == 405) {
                                    startActivity(new Intent(context, LoginActivity.class)
                                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                                    clearData();
                                    finish();
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any other exception while handling the response is printed and dropped,
                    // leaving the user on this screen.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(@NonNull Call<ServiceResponse> call, @NonNull Throwable t) {
                // Called when no HTTP response arrived at all; the user sees only a generic server
                // error toast.
                if (progressDialog != null)
                    progressDialog.dismiss();
                CommonUtils.showToast(context, getString(R.string.server_error));
            }
        });
    }

    @Override
    public String getTAG() {
        return ChangePasswordActivity.class.getSimpleName();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // A non-empty field has its error hidden and grey background restored; emptying a field
        // again does not bring the error back until the next tap on the button.
        if (!binding.etOldPassword.getText().toString().isEmpty()) {
            binding.tvErrorPassword.setVisibility(View.GONE);
            binding.etOldPassword.setBackground(getResources().getDrawable(R.drawable.bg_edittext_grey));
        }

        if (!binding.etNewPassword.getText().toString().isEmpty()) {
            binding.tvErrorNewPassword.setVisibility(View.GONE);
            binding.etNewPassword.setBackground(getResources().getDrawable(R.drawable.bg_edittext_grey));
        }

        if (!binding.etConfirmPassword.getText().toString().isEmpty()) {
            binding.tvErrorConfirmPassword.setVisibility(View.GONE);
            binding.etConfirmPassword.setBackground(getResources().getDrawable(R.drawable.bg_edittext_grey));
        }
    }

}
