/*
 * Lets the user write a review with a star rating and submit it for the business id passed in the
 * intent extra "business_id". The submit button is refused with a toast when the text is empty,
 * and with an alert when the device is offline. Otherwise saveReviewApi posts the user id, the
 * comment, the business id and the rating as a string. On code 200 with a message, the keyboard is
 * hidden and the message shown, and the screen finishes when that dialog closes. Code 405 leads to
 * login, and 402 or 426 to the in-app purchase flow.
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
import com.telletia.business.databinding.ActivityReviewBinding;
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

public class ReviewActivity extends BaseActivity {
  private ActivityReviewBinding binding;
  private PrefManager prefManager;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    binding = DataBindingUtil.setContentView(this, R.layout.activity_review);

    context = this;
    prefManager = PrefManager.getInstance(this);

    init();
  }

  @Override public void init() {
    setListeners();
  }

  private void setListeners() {
    binding.ivGoDown.setOnClickListener(this);
    binding.btnSubmit.setOnClickListener(this);
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.ivGoDown:
        // Closing plays the slide-down animation in place of the default transition.
        finish();
        overridePendingTransition(R.anim.stay, R.anim.slide_down);
        break;
      case R.id.btnSubmit:
        // TextUtils.isEmpty checks only the length, so text made only of spaces passes.
        if (!TextUtils.isEmpty(binding.etShareReview.getText().toString())) {
          if (Connectivity.isConnected(this)) {
            saveReviewApi();
          } else {
            DialogUtils.showAlertDialog(this, getString(R.string.pls_check_your_internet_connection));
          }
        } else {
          CommonUtils.showToast(this, getString(R.string.please_enter_your_review));
        }
        break;
    }
  }

  private void saveReviewApi() {
    // The progress dialog covers the whole request and is dismissed in both callbacks.
    final Dialog progressDialog = DialogUtils.getProgressDialog(context);

    JsonObject request = new JsonObject();
    request.addProperty("user_id", prefManager.getKeyCustomerId());
    request.addProperty("comment", binding.etShareReview.getText().toString());
    request.addProperty("business_id", getIntent().getStringExtra("business_id"));
    // The float rating is sent as text, so 4.5 stars becomes "4.5".
    request.addProperty("rating", String.valueOf(binding.ratingBar.getRating()));

    Call<ServiceResponse> call = ApiExecutor.getApiClient(context, false).apiSaveUserReview(request);
    LogUtils.infoLog(getTAG(), ">>>apiGpsLocation<<<url>>>" + call.request().url().toString());
    LogUtils.infoLog(getTAG(), ">>>apiGpsLocation<<<request>>>" + new Gson().toJson(request));

    call.enqueue(new retrofit2.Callback<ServiceResponse>() {
      @Override
      public void onResponse(@NonNull Call<ServiceResponse> call,
          @NonNull Response<ServiceResponse> response) {
        if (progressDialog != null) {
          progressDialog.dismiss();
        }

        if (response.body() != null) {
          ServiceResponse serviceResponse = response.body();

          if (serviceResponse != null && serviceResponse.getResponseCode() != null
              && serviceResponse.getResponseCode() == 200) {
            // A 200 response without a message leaves the screen open with no feedback.
            if (serviceResponse.getMessage() != null && !serviceResponse.getMessage().isEmpty()) {
              CommonUtils.hide_keyboard((Activity) context);

              DialogUtils.showAlertDialog(context, serviceResponse.getMessage(), dialog -> finish());
            }
          } else if (serviceResponse != null && serviceResponse.getResponseCode() != null
              && serviceResponse.getResponseCode() == 405) {
            // setFlags replaces any flags on the intent with CLEAR_TOP alone.
            startActivity(new Intent(context, LoginActivity.class).setFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP));

            clearData();
            finish();
          } else if ((serviceResponse != null && serviceResponse.getResponseCode() != null
              && serviceResponse.getResponseCode() == 402) || (serviceResponse != null
              && serviceResponse.getResponseCode() != null
              && serviceResponse.getResponseCode() == 426)) {
            doInAppPurchaseTask();
          } else if (serviceResponse != null && serviceResponse.getMessage() != null
              && !serviceResponse.getMessage().isEmpty()) {
            CommonUtils.showToast(context, serviceResponse.getMessage());
          }
        } else if (response.errorBody() != null) {
          APIErrorModel apiErrorResponse = null;
          try {
            String restError = Objects.requireNonNull(response.errorBody()).string();
            apiErrorResponse = new Gson().fromJson(restError, APIErrorModel.class);
          } catch (JsonSyntaxException | IOException e) {
            e.printStackTrace();
          }
          if (apiErrorResponse != null && apiErrorResponse.getMessage() != null) {
            // For 405, stored data is cleared at once, but the login screen opens only after the
            // user dismisses the alert; other codes just show the message.
            if (apiErrorResponse.getResponse_code() == 405) {
              clearData();
              DialogUtils.showAlertDialogCallback(context, apiErrorResponse.getMessage(), dialog -> {
                startActivity(new Intent(context, LoginActivity.class).setFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP));
                finish();
              });
            } else {
              DialogUtils.showAlertDialog(context, apiErrorResponse.getMessage());
            }
          }
        }
      }

      @Override public void onFailure(@NonNull Call<ServiceResponse> call, @NonNull Throwable t) {
        LogUtils.infoLog(getTAG(), ">>>onFailure<<<" + t.toString());
        // A network failure only shows a toast; the typed review stays so it can be submitted
        // again.
        CommonUtils.showToast(context, "Server not responding");
        if (progressDialog != null) {
          progressDialog.dismiss();
        }
      }
    });
  }

  @Override public String getTAG() {
    return ReviewActivity.class.getSimpleName();
  }
}
