/*
 * Shows one reward's details fetched from the server and lets the user redeem it. start() puts the
 * reward id into the intent extras, and onCreate reads it back and immediately requests the
 * details. The details response fills the text views and sets isRewardRedeemed, which the redeem
 * button checks before calling the redeem endpoint. Both network callbacks handle the body's
 * response_code the same way: 200 is success; 405 opens LoginActivity, calls clearData and
 * finishes; 402 or 426 calls doInAppPurchaseTask; any other code shows the server message if it
 * has one.
 */
package com.telletia.business.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.telletia.business.R;
import com.telletia.business.databinding.ActivityRewardDetailsBinding;
import com.telletia.business.imageutils.CircleTranform;
import com.telletia.business.utils.BaseActivity;
import com.telletia.business.utils.CommonUtils;
import com.telletia.business.utils.Connectivity;
import com.telletia.business.utils.DialogUtils;
import com.telletia.business.utils.LogUtils;
import com.telletia.business.utils.PrefManager;
import com.telletia.business.webservices.ApiExecutor;
import com.telletia.business.webservices.model.APIErrorModel;
import com.telletia.business.webservices.model.UserRewardDetails;
import com.telletia.business.webservices.response.BusinessUserRewardDetailsResponse;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Response;

public class RewardDetailsActivity extends BaseActivity {

    private ActivityRewardDetailsBinding binding;
    private PrefManager prefManager;
    /**
     * The same key serves as the intent extra name in start() and as the JSON field name in both
     * API requests.
     */
    private static String REWARD_ID = "reward_id";
    /**
     * Stays empty if the activity was started without extras; getString gives null if the extras
     * lack the key.
     */
    private String rewardId = "";
    /**
     * Stays false until a details response with code 200 arrives, so a redeem tap before that
     * passes the check in onClick.
     */
    private boolean isRewardRedeemed;

    /**
     * The anim bundle is passed to startActivity as activity options, so callers can supply a
     * transition or null.
     */
    public static void start(Context context, String rewardId, Bundle anim) {
        Intent intent = new Intent(context, RewardDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(REWARD_ID, rewardId);
        intent.putExtras(bundle);
        context.startActivity(intent, anim);
    }

    /**
     * Registers this activity as the click listener for the back icon and redeem button, so both
     * taps are routed to onClick.
     */
    @Override
    public void init() {
        binding.toolbar.ivLeft.setVisibility(View.VISIBLE);
        binding.toolbar.ivLeft.setImageResource(R.drawable.back_icon);
        binding.toolbar.ivRight.setVisibility(View.INVISIBLE);
        binding.toolbar.tvTitle.setText(getString(R.string.reward_details));

        binding.toolbar.ivLeft.setOnClickListener(this);
        binding.btnRedeem.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(RewardDetailsActivity.this, R.layout.activity_reward_details);
        prefManager = PrefManager.getInstance(RewardDetailsActivity.this);
        // Must be set before getRewardDetails, which uses context for the connectivity check, the
        // progress dialog and the API client.
        context = RewardDetailsActivity.this;

        init();
        if (getIntent().getExtras() != null) {
            rewardId = getIntent().getExtras().getString(REWARD_ID);
        }
        // Runs after the extras are read so the request carries the reward id rather than the
        // empty default.
        getRewardDetails();

    }

    /**
     * Without a connection only an alert is shown and no request is made; otherwise a progress
     * dialog stays up until one of the callbacks dismisses it.
     */
    private void getRewardDetails() {
        /*API Reward detail*/
        if (Connectivity.isConnected(context)) {
            /*start progress dialog*/
            final Dialog progressDialog = DialogUtils.getProgressDialog(context);

            // Request body has two fields: the stored customer id as user_id and the current
            // rewardId under REWARD_ID.
            JsonObject request = new JsonObject();
            request.addProperty("user_id", prefManager.getKeyCustomerId());
            request.addProperty(REWARD_ID, rewardId);

            Call<BusinessUserRewardDetailsResponse> call = ApiExecutor.getApiClient(context, false).apiUserBusinessRewardsDetail(request);
            LogUtils.infoLog(getTAG(), ">>>apiFollowersList<<<url>>>" + call.request().url().toString());
            LogUtils.infoLog(getTAG(), ">>>apiFollowersList<<<request>>>" + new Gson().toJson(request));
            call.enqueue(new retrofit2.Callback<BusinessUserRewardDetailsResponse>() {
                @Override
                public void onResponse(@NonNull Call<BusinessUserRewardDetailsResponse> call, @NonNull Response<BusinessUserRewardDetailsResponse> response) {
                    /*stop progress dialog*/
                    if (progressDialog != null) {
                        // Dismissed first so the dialog closes whatever branch follows.
                        progressDialog.dismiss();
                    }

                    if (response.body() != null) {
                        /*reward details*/
                        BusinessUserRewardDetailsResponse serviceResponse = response.body();
                        // Retrofit gives a non-null body only for a successful HTTP status, so
                        // this code is the server's own status inside the JSON, separate from the
                        // HTTP one.
                        if (serviceResponse != null && serviceResponse.getResponse_code() == 200) {

                            if (serviceResponse.getData() != null) {
                                UserRewardDetails userRewardDetails = serviceResponse.getData();
                                binding.tvBusinessName.setText(userRewardDetails.getBusiness_name());
                                // The raw reward_expire value is turned into display text by
                                // CommonUtils before it is shown.
                                binding.tvExpiryValue.setText(CommonUtils.getDateAndTimeFromTSDate(userRewardDetails.getReward_expire()));
                                binding.tvRewardValue.setText(userRewardDetails.getReward_name());
                                binding.tvTermsValue.setText(userRewardDetails.getReward_condition());

                                // Only the string "0" (any case) means not yet redeemed; for
                                // example "0" gives false and "1" gives true.
                                isRewardRedeemed = !userRewardDetails.getReward_redeem().equalsIgnoreCase("0");

                                // NO_CACHE skips reading and NO_STORE skips writing Picasso's
                                // memory cache, so the logo is fetched again on each load; the
                                // default logo is shown while loading and on error.
                                if (userRewardDetails.getImage() != null && !userRewardDetails.getImage().isEmpty())
                                    Picasso.with(context).load(userRewardDetails.getImage()).transform(new CircleTranform()).placeholder(R.drawable.company_profile)
                                            .error(R.drawable.company_profile)
                                            .memoryPolicy(MemoryPolicy.NO_CACHE,
                                                    MemoryPolicy.NO_STORE).into(binding.ivBusinessProfile);
                                else binding.ivBusinessProfile.setImageResource(R.drawable.company_profile);

                            } else CommonUtils.showToast(context, "No data found.");
                        } else if (serviceResponse != null && serviceResponse.getResponse_code() == 405) {
                            // Starts the login screen, then clears data and closes this screen so
                            // the user lands on login.
                            startActivity(new Intent(context, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                            CommonUtils.showToast(context, serviceResponse.getMessage());
                            clearData();
                            finish();
                        } else if (serviceResponse != null && serviceResponse.getResponse_code() == 402 || serviceResponse != null && serviceResponse.getResponse_code() == 426) {
                            doInAppPurchaseTask();
                        } else if (serviceResponse != null && (serviceResponse.getMessage() != null && !serviceResponse.getMessage().isEmpty()))
                            CommonUtils.showToast(context, serviceResponse.getMessage());
                    } else if (response.errorBody() != null) {
                        // Reached for HTTP error statuses, where Retrofit leaves the body null and
                        // puts the payload in errorBody.
                        APIErrorModel apiErrorResponse = null;
                        try {
                            // A JSON parse or read failure is only logged, leaving
                            // apiErrorResponse null so no alert is shown.
                            apiErrorResponse = new Gson().fromJson(Objects.requireNonNull(response.errorBody()).string(), APIErrorModel.class);
                        } catch (JsonSyntaxException | IOException e) {
                            e.printStackTrace();
                        }

                        if (apiErrorResponse != null && apiErrorResponse.getMessage() != null) {
                            DialogUtils.showAlertDialog(context, apiErrorResponse.getMessage());
                            // On 405 the alert is shown and then the screen moves to login and
                            // finishes.
                            if (apiErrorResponse.getResponse_code() == 405) {
                                startActivity(new Intent(context, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                                clearData();/*clear user data*/
                                finish();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<BusinessUserRewardDetailsResponse> call, @NonNull Throwable t) {
                    // A network failure only logs and closes the dialog; the user sees no message
                    // and the details stay blank.
                    LogUtils.infoLog(getTAG(), ">>>onFailure<<<" + t.toString());
                    /*stop progress dialog*/
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                }
            });
        } else
            DialogUtils.showAlertDialog(RewardDetailsActivity.this, getString(R.string.pls_check_your_internet_connection));
    }

    @Override
    public void onClick(View view) {
        // Dispatches on view id: the back icon acts like the system back key, and the redeem
        // button is gated on connectivity and on the redeemed flag.
        switch (view.getId()) {
            case R.id.ivLeft:
                onBackPressed();
                break;

            case R.id.btnRedeem:
                if (Connectivity.isConnected(context)) {
                    if (!isRewardRedeemed) callRedeemRewardApi();
                    else CommonUtils.showToast(context, "You have redeemed this reward already.");
                } else DialogUtils.showAlertDialog(RewardDetailsActivity.this, getString(R.string.pls_check_your_internet_connection));
                break;
        }
    }

    @Override
    protected void onPause() {
        // Sets the slide-out animation for whenever this screen pauses, including when it is
        // closed.
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
        super.onPause();
    }

    /**
     * Does no connectivity check of its own; onClick checks before calling it.
     */
    private void callRedeemRewardApi() {
        /*start progress dialog*/
        final Dialog progressDialog = DialogUtils.getProgressDialog(context);

        JsonObject request = new JsonObject();
        request.addProperty("user_id", prefManager.getKeyCustomerId());
        request.addProperty(REWARD_ID, rewardId);

        Call<BusinessUserRewardDetailsResponse> call = ApiExecutor.getApiClient(context, false).apiUserBusinessRewardRedeem(request);
        LogUtils.infoLog(getTAG(), ">>>apiFollowersList<<<url>>>" + call.request().url().toString());
        LogUtils.infoLog(getTAG(), ">>>apiFollowersList<<<request>>>" + new Gson().toJson(request));
        call.enqueue(new retrofit2.Callback<BusinessUserRewardDetailsResponse>() {
            @Override
            public void onResponse(@NonNull Call<BusinessUserRewardDetailsResponse> call, @NonNull Response<BusinessUserRewardDetailsResponse> response) {
                    /*stop progress dialog*/
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }

                if (response.body() != null) {
                    BusinessUserRewardDetailsResponse serviceResponse = response.body();
                    if (serviceResponse != null && serviceResponse.getResponse_code() == 200) {
                        CommonUtils.showToast(context, serviceResponse.getMessage());
                        // On success the screen shows the server's message and closes; the flag is
                        // set before finish.
                        isRewardRedeemed = true;
                        finish();
                    } else if (serviceResponse != null && serviceResponse.getResponse_code() == 405) {
                        startActivity(new Intent(context, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                        CommonUtils.showToast(context, serviceResponse.getMessage());
                        clearData();
                        finish();
                    } else if (serviceResponse != null && serviceResponse.getResponse_code() == 402 || serviceResponse != null && serviceResponse.getResponse_code() == 426) {
                        doInAppPurchaseTask();
                    } else if (serviceResponse != null && (serviceResponse.getMessage() != null && !serviceResponse.getMessage().isEmpty()))
                        CommonUtils.showToast(context, serviceResponse.getMessage());
                } else if (response.errorBody() != null) {
                    APIErrorModel apiErrorResponse = null;
                    try {
                        apiErrorResponse = new Gson().fromJson(Objects.requireNonNull(response.errorBody()).string(), APIErrorModel.class);
                    } catch (JsonSyntaxException | IOException e) {
                        e.printStackTrace();
                    }

                    if (apiErrorResponse != null && apiErrorResponse.getMessage() != null) {
                        DialogUtils.showAlertDialog(context, apiErrorResponse.getMessage());
                        if (apiErrorResponse.getResponse_code() == 405) {
                            startActivity(new Intent(context, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                            clearData();/*clear user data*/
                            finish();
                        }
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<BusinessUserRewardDetailsResponse> call, @NonNull Throwable t) {
                LogUtils.infoLog(getTAG(), ">>>onFailure<<<" + t.toString());
                /*stop progress dialog*/
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }
        });
    }


    /**
     * Returns the simple class name, used as the tag in every log call above.
     */
    @Override
    public String getTAG() {
        return RewardDetailsActivity.class.getSimpleName();
    }
}
