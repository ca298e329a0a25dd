/*
 * Shows one of three text documents fetched from the server: terms and conditions when the intent
 * has a "title" extra, community guidelines when it has "community", and the privacy policy
 * otherwise. init sets the toolbar title and apiTermsAndCondition sets the request "type", using
 * the same precedence, so the title always matches the content requested. The server's HTML
 * content is rendered into a single text view. Response codes decide the rest: 405 clears data and
 * closes the screen, 402 or 426 start the in-app purchase task, and other codes show the server
 * message.
 */
package com.telletia.business.activity;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.telletia.business.R;
import com.telletia.business.databinding.ActivityTermsAndConditionBinding;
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
import retrofit2.Callback;
import retrofit2.Response;

public class TermsAndConditionActivity extends BaseActivity {

    private ActivityTermsAndConditionBinding binding;
    private PrefManager prefManager;
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_terms_and_condition);
        // The context is stored before apiTermsAndCondition runs, because the connectivity check,
        // dialogs and API client all use it.
        context = this;
        prefManager = PrefManager.getInstance(this);
        init();
        apiTermsAndCondition();
    }

    @Override
    public void init() {
        binding.toolbar.ivLeft.setVisibility(View.VISIBLE);
        binding.toolbar.ivLeft.setImageResource(R.drawable.back_icon);
        binding.toolbar.ivRight.setVisibility(View.GONE);
        binding.toolbar.tvRight.setVisibility(View.GONE);
        binding.toolbar.ivLeft.setOnClickListener(this);
        // "title" is checked before "community", so an intent with both extras shows terms and
        // conditions.
        if (getIntent().hasExtra("title")) {
            binding.toolbar.tvTitle.setText(getString(R.string.terms_and_conditions_ampersand));
        } else if (getIntent().hasExtra("community")) {
            binding.toolbar.tvTitle.setText(getString(R.string.community_guidelines));
        } else
            binding.toolbar.tvTitle.setText(getString(R.string.privacy_policy_small));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
        }
    }

    private void apiTermsAndCondition() {
        if (Connectivity.isConnected(context)) {
            final Dialog progressDialog = DialogUtils.getProgressDialog(context);

            // The request carries the customer ID plus one of three type strings, chosen by the
            // same extra checks as the toolbar title.
            JsonObject request = new JsonObject();
            request.addProperty("user_id", prefManager.getKeyCustomerId());
            if (getIntent().hasExtra("title")) {
                request.addProperty("type", "termsBusiness");
            } else if (getIntent().hasExtra("community")) {
                request.addProperty("type", "community");
            } else
                request.addProperty("type", "policyBusiness");

            Call<ServiceResponse> call = ApiExecutor.getApiClient(context, false).apiTermsAndCondition(request);
            LogUtils.infoLog(getTAG(), ">>>apiTermsAndCondition<<<url>>>" + call.request().url().toString());
            LogUtils.infoLog(getTAG(), ">>>apiTermsAndCondition<<<request>>>" + new Gson().toJson(request));
            call.enqueue(new Callback<ServiceResponse>() {
                @Override
                public void onResponse(@NonNull Call<ServiceResponse> call, @NonNull Response<ServiceResponse> response) {
                    if (progressDialog != null) progressDialog.dismiss();
                    // Retrofit gives a body only for successful HTTP replies; other replies fall
                    // through to the errorBody branch.
                    if (response.body() != null) {
                        ServiceResponse serviceResponse = response.body();
                        if (serviceResponse != null && serviceResponse.getResponseCode() != null &&
                                serviceResponse.getResponseCode() == 200) {
                            // Null or empty content leaves the text view as it was.
                            if (serviceResponse.getData().getContent() != null && !serviceResponse.getData().getContent().isEmpty()) {
                                Log.e("TAG", serviceResponse.getData().getContent());
                                String des = serviceResponse.getData().getContent();
                                // Html.fromHtml turns the markup into styled spans, and the
                                // SPANNABLE buffer type keeps those spans in the view.
                                binding.tvTermConditionData.setText(Html.fromHtml(des), TextView.BufferType.SPANNABLE);

                            }
                        } else if (serviceResponse != null && serviceResponse.getResponseCode() != null && serviceResponse.getResponseCode() == 405) {
                            clearData();
                            finish();
                        } else if ((serviceResponse != null && serviceResponse.getResponseCode() != null
                                && serviceResponse.getResponseCode() == 402) || serviceResponse != null && serviceResponse.getResponseCode() != null
                                && serviceResponse.getResponseCode() == 426) {
                            doInAppPurchaseTask();
                        } else if (serviceResponse != null && serviceResponse.getMessage() != null && !serviceResponse.getMessage().isEmpty()) {
                            CommonUtils.showToast(context, serviceResponse.getMessage());
                        }
                    } else if (response.errorBody() != null) {
                        APIErrorModel apiErrorResponse = null;
                        try {
                            // If the error body cannot be read or parsed, the exception is printed
                            // and no alert appears.
                            apiErrorResponse = new Gson().fromJson(Objects.requireNonNull(response.errorBody()).string(), APIErrorModel.class);
                        } catch (JsonSyntaxException | IOException e) {
                            e.printStackTrace();
                        }
                        if (apiErrorResponse != null && apiErrorResponse.getMessage() != null) {
                            DialogUtils.showAlertDialog(context, apiErrorResponse.getMessage());
                            // After the alert is shown, a 405 in the error body also clears data
                            // and closes the screen.
                            if (apiErrorResponse.getResponse_code() == 405) {
                                clearData();
                                finish();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ServiceResponse> call, @NonNull Throwable t) {
                    LogUtils.infoLog(getTAG(), ">>>onFailure<<<" + t.toString());
                    // On a network failure the dialog is dismissed and the text view keeps
                    // whatever it already showed.
                    if (progressDialog != null)
                        progressDialog.dismiss();
                }
            });
        } else {
            DialogUtils.showAlertDialog(context, getString(R.string.pls_check_your_internet_connection));
        }
    }


    /**
     * Returns the input between "<![CDATA[" and "]]>" markers. The input is left as it is, so an
     * input that already contains "]]>" ends the section early.
     */
    public String convertToHtml(String htmlString) {
        return "<![CDATA[" + htmlString + "]]>";
    }

    @Override
    public String getTAG() {
        return TermsAndConditionActivity.class.getSimpleName();
    }
}
