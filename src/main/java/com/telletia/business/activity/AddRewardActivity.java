/*
 * Lets the user type a reward title and either create a new reward or rename an existing one
 * through the web service. onCreate binds the layout and wires clicks in init. getDataFromIntent
 * then reads the extras and stores the mode as the button's tag, which must be set before any
 * click. onClick checks the title and connectivity, then uses that tag to pick callAddRewardApi or
 * apiUpdateReward. Both calls send the stored customer id and get a progress dialog that their
 * callbacks dismiss; on a 200 status they report RESULT_OK and close the screen.
 */
package com.telletia.business.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.telletia.business.R;
import com.telletia.business.databinding.ActivityAddRewardBinding;
import com.telletia.business.utils.BaseActivity;
import com.telletia.business.utils.CommonUtils;
import com.telletia.business.utils.Connectivity;
import com.telletia.business.utils.DialogUtils;
import com.telletia.business.utils.LogUtils;
import com.telletia.business.utils.PrefManager;
import com.telletia.business.webservices.ApiExecutor;
import com.telletia.business.webservices.model.APIErrorModel;
import com.telletia.business.webservices.response.ServiceResponse;
import com.telletia.business.webservices.response.SplitDataResponse;

import java.io.IOException;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddRewardActivity extends BaseActivity {

    private ActivityAddRewardBinding binding;
    private PrefManager prefManager;
    /**
     * Set only in update mode, from the "reward_id" extra; it stays null when adding, and
     * apiUpdateReward sends it as it is.
     */
    private String rewardId;
    private String rewardTitle;
    /**
     * Read once from the "is_update" extra, defaulting to false; after that the button tag, not
     * this flag, decides which call runs.
     */
    private boolean isUpdate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DataBindingUtil inflates the layout and sets it as the content view; binding must exist
        // before init and getDataFromIntent touch its views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_reward);
        prefManager = PrefManager.getInstance(this);
        // init runs before getDataFromIntent, so the toolbar title stays "add rewards" even in
        // update mode; only the button text and tag are switched afterwards.
        this.init();
        this.getDataFromIntent();
    }

    @Override
    public void init() {
        binding.toolbar.ivLeft.setVisibility(View.VISIBLE);
        binding.toolbar.ivLeft.setImageResource(R.drawable.back_icon);
        // INVISIBLE hides the right icon but keeps its space in the toolbar, unlike GONE.
        binding.toolbar.ivRight.setVisibility(View.INVISIBLE);
        binding.toolbar.tvTitle.setText(R.string.add_rewards);

        // The activity itself is the click listener; onClick tells the back icon and the button
        // apart by view id.
        binding.toolbar.ivLeft.setOnClickListener(this);
        binding.btnAddRewards.setOnClickListener(this);

    }

    // The button tag selects the mode: "1" adds a new reward, "0" updates an existing one
    private void getDataFromIntent() {
        // With no extras at all the screen falls back to add mode, the same as an "is_update" of
        // false.
        if (getIntent() != null && getIntent().getExtras() != null) {
            isUpdate = getIntent().getBooleanExtra("is_update", false);
            if (isUpdate) {
                binding.btnAddRewards.setTag("0");
                // The id and title are read only here; a missing "reward" extra gives null, which
                // leaves the title field empty.
                rewardId = getIntent().getStringExtra("reward_id");
                rewardTitle = getIntent().getStringExtra("reward");
                binding.btnAddRewards.setText(getString(R.string.update_rewards));
                binding.etRewardTitle.setText(rewardTitle);
            } else {
                binding.btnAddRewards.setTag("1");
                binding.btnAddRewards.setText(getString(R.string.add_rewards));
            }
        } else {
            binding.btnAddRewards.setTag("1");
            binding.btnAddRewards.setText(getString(R.string.add_rewards));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                onBackPressed();
                break;
            case R.id.btnAddRewards:
                // A title that is empty or only spaces is rejected. The add call sends the text
                // as typed, while the update call trims it first.
                if (!binding.etRewardTitle.getText().toString().trim().isEmpty()) {
                    if (Connectivity.isConnected(this)) {
                        CommonUtils.hideKeyboard(this);
                        // The tag is always a String set in getDataFromIntent; any value other
                        // than "1" routes to the update call.
                        if (binding.btnAddRewards.getTag().equals("1")) {
                            this.callAddRewardApi();
                        } else {
                            this.apiUpdateReward();
                        }
                    } else {
                        DialogUtils.showAlertDialog(this, getString(R.string.pls_check_your_internet_connection));
                    }
                } else {
                    CommonUtils.showToast(this, getString(R.string.please_enter_reward));
                }

                break;

        }
    }

    private void callAddRewardApi() {
        // The dialog is captured as final so both callbacks can dismiss it; each callback
        // dismisses it before any toast or navigation.
        final Dialog progressDialog = DialogUtils.getProgressDialog(this);
        JsonObject req = new JsonObject();
        req.addProperty("user_id", prefManager.getKeyCustomerId());
        req.addProperty("reward", binding.etRewardTitle.getText().toString());
        Call<SplitDataResponse> call = ApiExecutor.getApiClient(this, false).apiAddReward(req);

        // enqueue runs the request in the background and Retrofit delivers callbacks on Android's
        // main thread, so the callbacks can touch views and show toasts directly.
        call.enqueue(new Callback<SplitDataResponse>() {
            @Override
            public void onResponse(@NonNull Call<SplitDataResponse> call, @NonNull retrofit2.Response<SplitDataResponse> response) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                // isSuccessful covers HTTP 2xx replies; the service then reports its own status in
                // responseCode, which decides the outcome.
                if (response.isSuccessful()) {
                    SplitDataResponse categoryResponse = response.body();
                    // A null body or null code ends here with no message; the dialog is already
                    // dismissed and the screen stays open.
                    if (categoryResponse != null && categoryResponse.getResponseCode() != null) {
                        if (categoryResponse.getResponseCode() == 200) {
                            CommonUtils.showToast(AddRewardActivity.this, categoryResponse.getMessage() != null ? categoryResponse.getMessage() : "");
                            // RESULT_OK is set before finish so the activity that started this one
                            // receives it.
                            AddRewardActivity.this.setResult(RESULT_OK);
                            AddRewardActivity.this.finish();
                        } else if (categoryResponse.getResponseCode() != null && categoryResponse.getResponseCode() == 405) {
                            // For code 405 the screen opens LoginActivity with
                            // FLAG_ACTIVITY_CLEAR_TOP, runs clearData from BaseActivity and closes
                            // itself; a 405 found in the error body gets the same handling.
                            startActivity(new Intent(AddRewardActivity.this, LoginActivity.class).addFlags(
                                    Intent.FLAG_ACTIVITY_CLEAR_TOP));
                            clearData();
                            AddRewardActivity.this.finish();
                        } else if ((categoryResponse.getResponseCode() != null && categoryResponse.getResponseCode() == 402) || (categoryResponse.getResponseCode() != null && categoryResponse.getResponseCode() == 426)) {
                            // Codes 402 and 426 hand off to doInAppPurchaseTask from BaseActivity
                            // and leave this screen open.
                            doInAppPurchaseTask();
                        }else {
                            // Any other code, for example 500 inside an HTTP 200 reply, shows the
                            // generic server error toast.
                            CommonUtils.showToast(AddRewardActivity.this, getString(R.string.server_error));
                        }
                    }
                } else if (response.errorBody() != null) {
                    // Non-2xx replies are parsed as APIErrorModel with Gson; a read or parse
                    // failure is printed and leaves this null, so no alert appears.
                    com.telletia.business.webservices.model.APIErrorModel apiErrorResponse = null;
                    try {
                        apiErrorResponse = new Gson().fromJson(Objects.requireNonNull(response.errorBody()).string(), com.telletia.business.webservices.model.APIErrorModel.class);
                    } catch (JsonSyntaxException | IOException e) {
                        e.printStackTrace();
                    }
                    if (apiErrorResponse != null && apiErrorResponse.getMessage() != null) {
                        // The alert is shown first, and a 405 then starts the login flow and
                        // finishes this activity.
                        DialogUtils.showAlertDialog(AddRewardActivity.this, apiErrorResponse.getMessage());
                        if (apiErrorResponse.getResponse_code() == 405) {
                            startActivity(new Intent(AddRewardActivity.this, LoginActivity.class).addFlags(
                                    Intent.FLAG_ACTIVITY_CLEAR_TOP));
                            clearData();
                            AddRewardActivity.this.finish();
                        }
                    }
                } else {
                    // Reached only when the reply is not 2xx and carries no error body.
                    CommonUtils.showToast(AddRewardActivity.this, context.getString(R.string.server_error));
                }


            }

            @Override
            public void onFailure(@NonNull Call<SplitDataResponse> call, @NonNull Throwable t) {

                // onFailure covers network errors and failures while processing the reply; the
                // user gets only the generic toast.
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                CommonUtils.showToast(AddRewardActivity.this, getString(R.string.server_error));

            }
        });

    }

    /**
     * This api is used to update an existing reward
     */
    private void apiUpdateReward() {
        // Connectivity is checked again here, although onClick has already checked it, so this
        // method can also show the no-internet alert.
        if (Connectivity.isConnected(context)) {
            final Dialog dialog = DialogUtils.getProgressDialog(this);
            JsonObject request = new JsonObject();
            request.addProperty("user_id", prefManager.getKeyCustomerId());
            request.addProperty("reward_id", rewardId);
            // Unlike the add call, the title is trimmed, so " Gift " is sent as "Gift".
            request.addProperty("reward", binding.etRewardTitle.getText().toString().trim());

            Call<ServiceResponse> call = ApiExecutor.getApiClient(context, false).apiUpdateReward(request);

            LogUtils.infoLog(getTAG(), ">>>apiAllSplitFeeds<<<url>>>" + call.request().url().toString());

            call.enqueue(new Callback<ServiceResponse>() {
                @Override
                public void onResponse(@NonNull Call<ServiceResponse> call, @NonNull Response<ServiceResponse> response) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    // All handling sits in a try block; any exception while reading the reply is
                    // printed and the screen stays as it is.
                    try {
                        // Here a non-null body, not isSuccessful, chooses the branch; Retrofit
                        // fills body only for 2xx replies, so the split is the same.
                        if (response.body() != null) {
                            ServiceResponse serviceResponse = response.body();
                            if ((serviceResponse != null && serviceResponse.getResponseCode() != null) && serviceResponse.getResponseCode() == 200) {
                                CommonUtils.showToast(AddRewardActivity.this, serviceResponse.getMessage() != null ? serviceResponse.getMessage() : "");
                                setResult(RESULT_OK);
                                finish();

                            } else if ((serviceResponse != null && serviceResponse.getResponseCode() != null) && serviceResponse.getResponseCode() == 405) {
                                // This path goes through the inherited context field and uses
                                // setFlags; on a fresh Intent that gives the same single
                                // FLAG_ACTIVITY_CLEAR_TOP as addFlags.
                                context.startActivity(new Intent(context, LoginActivity.class).setFlags(
                                        Intent.FLAG_ACTIVITY_CLEAR_TOP));
                                clearData();
                                ((Activity) context).finish();
                            } else if ((serviceResponse != null && serviceResponse.getResponseCode() != null) && serviceResponse.getResponseCode() == 402 || (serviceResponse != null && serviceResponse.getResponseCode() != null) && serviceResponse.getResponseCode() == 426) {
                                ((BaseActivity) context).doInAppPurchaseTask();
                            } else if (serviceResponse != null && serviceResponse.getMessage() != null && !serviceResponse.getMessage().isEmpty()) {
                                // Unlike the add path, an unhandled code shows the server's own
                                // message when there is one, and nothing otherwise.
                                CommonUtils.showToast(context, serviceResponse.getMessage());
                            }
                        } else if (response.errorBody() != null) {
                            com.telletia.business.webservices.model.APIErrorModel apiErrorResponse = null;
                            try {
                                apiErrorResponse = new Gson().fromJson(Objects.requireNonNull(response.errorBody()).string(), com.telletia.business.webservices.model.APIErrorModel.class);
                            } catch (JsonSyntaxException | IOException e) {
                                e.printStackTrace();
                            }
                            if (apiErrorResponse != null && apiErrorResponse.getMessage() != null) {
                                DialogUtils.showAlertDialog(context, apiErrorResponse.getMessage());
                                if (apiErrorResponse.getResponse_code() == 405) {
                                    context.startActivity(new Intent(context, LoginActivity.class).setFlags(
                                            Intent.FLAG_ACTIVITY_CLEAR_TOP));
                                    clearData();
                                    ((Activity) context).finish();
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ServiceResponse> call, @NonNull Throwable t) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    LogUtils.infoLog(getTAG(), ">>>onFailure<<<" + t.toString());
                    CommonUtils.showToast(AddRewardActivity.this, getString(R.string.server_error));
                }
            });
        } else {
            DialogUtils.showAlertDialog(context, getString(R.string.pls_check_your_internet_connection));
        }
    }

    @Override
    public String getTAG() {
        // Supplies the tag passed to LogUtils in this class.
        return AddRewardActivity.class.getSimpleName();
    }
}
