/*
 * Fetches one server-held text document, chosen by an int "from" extra on the launching Intent,
 * and shows it as HTML with a matching toolbar title. onCreate sets up the toolbar, then init maps
 * the extra to a type string and starts the request. The asynchronous response either fills the
 * text view or sends the user to login, the purchase flow or a toast, depending on the response
 * code. The back icon closes the screen through onBackPressed.
 */
package com.telletia.business.activity;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.telletia.business.R;
import com.telletia.business.databinding.ActivityBusinessTermsAndConditionBinding;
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

public class BusinessTermsAndConditionActivity extends BaseActivity {

    /**
     * Set in onCreate before the toolbar or any request uses it; the response callback writes the
     * document into it.
     */
    private ActivityBusinessTermsAndConditionBinding binding;
    /**
     * Supplies the customer id sent as user_id.
     */
    private PrefManager prefManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_business_terms_and_condition);
        prefManager = PrefManager.getInstance(this);
        setToolBar();
        init();
    }

    /**
     * Must run after the binding is set; the title is filled later by init, not here.
     */
    private void setToolBar() {
        binding.toolbar.ivLeft.setVisibility(View.VISIBLE);
        binding.toolbar.ivLeft.setImageResource(R.drawable.back_icon);
        binding.toolbar.ivRight.setVisibility(View.INVISIBLE);
        binding.toolbar.ivLeft.setOnClickListener(this);
    }

    /**
     * Values 1 to 4 pick community, termsBusiness, policyBusiness or safetyBusiness with their
     * titles. A missing extra or any other value loads nothing and leaves the title unchanged. The
     * request starts before the title is set, but the reply is asynchronous, so this order does
     * not change the result.
     */
    @Override
    public void init() {
        if (getIntent().hasExtra("from")) {
            int fromWhere = getIntent().getIntExtra("from", 0);
            switch (fromWhere) {
                case 1:
                    apiTermsAndCondition("community");
                    binding.toolbar.tvTitle.setText(getString(R.string.community_guidelines));
                    break;

                case 2:
                    apiTermsAndCondition("termsBusiness");
                    binding.toolbar.tvTitle.setText(getString(R.string.terms_conditions_new));
                    break;

                case 3:
                    apiTermsAndCondition("policyBusiness");
                    binding.toolbar.tvTitle.setText(getString(R.string.privacy_policy_small));
                    break;

                case 4:
                    apiTermsAndCondition("safetyBusiness");
                    binding.toolbar.tvTitle.setText(getString(R.string.safety));
                    break;

            }
        }
    }

    /**
     * Sends user_id and type as a JSON object. Without a connection it shows an alert and makes no
     * call, leaving the page empty. The progress dialog is dismissed in both callbacks before the
     * result is handled.
     */
    private void apiTermsAndCondition(String fromWhere) {
        if (Connectivity.isConnected(this)) {
            final Dialog progressDialog = DialogUtils.getProgressDialog(this);
            JsonObject request = new JsonObject();
            request.addProperty("user_id", prefManager.getKeyCustomerId());
            request.addProperty("type", fromWhere);
            Call<ServiceResponse> call = ApiExecutor.getApiClient(this, false).apiTermsAndCondition(request);
            LogUtils.infoLog(getTAG(), ">>>apiTermsAndCondition<<<url>>>" + call.request().url().toString());
            LogUtils.infoLog(getTAG(), ">>>apiTermsAndCondition<<<request>>>" + new Gson().toJson(request));
            call.enqueue(new Callback<ServiceResponse>() {
                @Override
                public void onResponse(@NonNull Call<ServiceResponse> call, @NonNull Response<ServiceResponse> response) {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    if (response.body() != null) {
                        ServiceResponse serviceResponse = response.body();
                        // On code 200 a non-empty content string is rendered with Html.fromHtml,
                        // so tags in it become styled text. An empty string leaves the view as it
                        // was.
                        if (serviceResponse != null && serviceResponse.getResponseCode() != null && serviceResponse.getResponseCode() == 200) {
                            if (serviceResponse.getData().getContent() != null && !serviceResponse.getData().getContent().isEmpty()) {
                                String des = serviceResponse.getData().getContent();
                                binding.tvTermConditionData.setText(Html.fromHtml(des), TextView.BufferType.SPANNABLE);
                            }
                        } else if (serviceResponse != null && serviceResponse.getResponseCode() != null && serviceResponse.getResponseCode() == 405) {
                            startActivity(new Intent(BusinessTermsAndConditionActivity.this, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                            clearData();
                            finish();
                        } else if ((serviceResponse != null && serviceResponse.getResponseCode() != null && serviceResponse.getResponseCode() == 402)
                                || (serviceResponse != null && serviceResponse.getResponseCode() != null && serviceResponse.getResponseCode() == 426)) {
                            doInAppPurchaseTask();
                        } else if (serviceResponse != null && serviceResponse.getMessage() != null && !serviceResponse.getMessage().isEmpty()) {
                            CommonUtils.showToast(BusinessTermsAndConditionActivity.this, serviceResponse.getMessage());
                        }
                    } else if (response.errorBody() != null) {
                        APIErrorModel apiErrorResponse = null;
                        try {
                            apiErrorResponse = new Gson().fromJson(Objects.requireNonNull(response.errorBody()).string(), APIErrorModel.class);
                        } catch (JsonSyntaxException | IOException e) {
                            e.printStackTrace();
                        }
                        if (apiErrorResponse != null && apiErrorResponse.getMessage() != null) {
                            DialogUtils.showAlertDialog(BusinessTermsAndConditionActivity.this, apiErrorResponse.getMessage());
                            if (apiErrorResponse.getResponse_code() == 405) {
                                startActivity(new Intent(BusinessTermsAndConditionActivity.this, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                                clearData();
                                finish();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ServiceResponse> call, @NonNull Throwable t) {
                    LogUtils.infoLog(getTAG(), ">>>onFailure<<<" + t.toString());
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                }

            });
        } else {
            DialogUtils.showAlertDialog(this, getString(R.string.pls_check_your_internet_connection));
        }
    }

    /**
     * Only the back icon is registered with this listener in setToolBar, so that is the only case
     * handled.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivLeft:
                onBackPressed();
                break;

        }
    }

    @Override
    public String getTAG() {
        return BusinessTermsAndConditionActivity.class.getSimpleName();
    }
}
