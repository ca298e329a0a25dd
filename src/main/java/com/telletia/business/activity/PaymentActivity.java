/*
 * Sells a subscription. init shows the plan pages from PaymentAdapter with a page indicator, and
 * the subscribe button maps the page on screen to a store product id. purchase launches the store
 * flow through billingClient. A completed purchase, with a connection, goes to apiPayment, which
 * sends the user id, order id and product id to the server. A 200 reply ends the screen with
 * RESULT_OK, a 405 returns to login, and other codes only show the server's message.
 */
package com.telletia.business.activity;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.telletia.business.R;
import com.telletia.business.adapter.PaymentAdapter;
import com.telletia.business.databinding.ActivityPaymentBinding;
import com.telletia.business.utils.AppConstant;
import com.telletia.business.utils.BaseActivity;
import com.telletia.business.utils.CommonUtils;
import com.telletia.business.utils.Connectivity;
import com.telletia.business.utils.DialogUtils;
import com.telletia.business.utils.LogUtils;
import com.telletia.business.utils.PrefManager;
import com.telletia.business.webservices.ApiExecutor;
import com.telletia.business.webservices.model.APIErrorModel;
import com.telletia.business.webservices.response.InAppProductDetailsResponse;

import java.io.IOException;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Subscription screen: pages through the plans of PaymentAdapter, buys the one on screen from the
 * store and records the purchase on the server. Started by BaseActivity.doInAppPurchaseTask().
 */
public class PaymentActivity extends BaseActivity {

    /**
     * Product ids in the order of PaymentAdapter's pages: 1, 3 and 6 months.
     */
    private static final String[] SUBSCRIPTION_IDS = {AppConstant.ONE_MONTH_SUBSCRIPTION_ID,
            AppConstant.THREE_MONTH_SUBSCRIPTION_ID, AppConstant.SIX_MONTH_SUBSCRIPTION_ID};

    private ActivityPaymentBinding binding;
    private PrefManager prefManager;
    /**
     * Created in onCreate, before the subscribe button gets its listener, so it is set whenever
     * purchase runs.
     */
    private BillingClient billingClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_payment);
        context = this;
        prefManager = PrefManager.getInstance(context);
        billingClient = new BillingClient();

        init();
    }

    @Override
    public void init() {
        setToolBar();
        binding.viewPager.setAdapter(new PaymentAdapter(context));
        // The indicator is tied to the pager after the adapter is set, so it has the plan pages to
        // show.
        binding.indicator.setViewPager(binding.viewPager);
        binding.btnSubscribe.setOnClickListener(this);
    }

    private void setToolBar() {
        binding.toolbar.ivLeft.setVisibility(View.VISIBLE);
        binding.toolbar.ivLeft.setImageResource(R.drawable.back_icon);
        binding.toolbar.ivRight.setVisibility(View.INVISIBLE);

        binding.toolbar.tvTitle.setText(getString(R.string.subscription));
        binding.toolbar.ivLeft.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                onBackPressed();
                break;
            case R.id.btnSubscribe:
                // The plan bought is the page on screen.
                purchase(SUBSCRIPTION_IDS[binding.viewPager.getCurrentItem()]);
                break;
            default:
                break;
        }
    }

    /**
     * Buys the subscription from the store; only a completed purchase is sent to the server.
     */
    private void purchase(String productId) {
        billingClient.launchPurchase(this, productId, (responseCode, purchase) -> {
            // Anything other than an OK code with a purchase shows purchase_not_available, and
            // nothing is sent to the server.
            if (responseCode == BillingClient.OK && purchase != null) {
                // The connection is checked only after the store has completed the purchase. When
                // offline, the alert is shown and this screen does not record the purchase on the
                // server.
                if (Connectivity.isConnected(context)) {
                    apiPayment(purchase);
                } else {
                    DialogUtils.showAlertDialog(context, getString(R.string.pls_check_your_internet_connection));
                }
            } else {
                DialogUtils.showAlertDialog(context, getString(R.string.purchase_not_available));
            }
        });
    }

    /*API that records a store purchase*/
    private void apiPayment(Purchase purchase) {
        final Dialog progressDialog = DialogUtils.getProgressDialog(context);
        // Body: user_id, the store order id under the AppConstant.TRANSACTION_ID key, and
        // product_id.
        JsonObject request = new JsonObject();
        request.addProperty("user_id", prefManager.getKeyCustomerId());
        request.addProperty(AppConstant.TRANSACTION_ID, purchase.getOrderId());
        request.addProperty("product_id", purchase.getProductId());
        Call<InAppProductDetailsResponse> call = ApiExecutor.getApiClient(context, false).apiPayment(request);
        LogUtils.infoLog(getTAG(), ">>>apiPayment<<<request>>>" + new Gson().toJson(request));
        call.enqueue(new Callback<InAppProductDetailsResponse>() {
            @Override
            public void onResponse(@NonNull Call<InAppProductDetailsResponse> call, @NonNull Response<InAppProductDetailsResponse> response) {
                if (progressDialog != null)
                    progressDialog.dismiss();
                InAppProductDetailsResponse paymentResponse = response.body();
                if (paymentResponse != null) {
                    // The codes are handled inline here rather than through a shared helper. A 200
                    // returns RESULT_OK to the activity that started this screen and closes it.
                    if (paymentResponse.getResponseCode() != null && paymentResponse.getResponseCode() == 200) {
                        if (paymentResponse.getMessage() != null && !paymentResponse.getMessage().isEmpty()) {
                            CommonUtils.showToast(context, paymentResponse.getMessage());
                        }
                        setResult(RESULT_OK);
                        finish();
                    } else if (paymentResponse.getResponseCode() != null && paymentResponse.getResponseCode() == 405) {
                        // A 405 means the session is no longer valid: login opens, stored data is
                        // cleared and this screen closes without setting a result.
                        startActivity(new Intent(context, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                        clearData();
                        finish();
                    } else if (paymentResponse.getResponseCode() != null
                            && (paymentResponse.getResponseCode() == 402 || paymentResponse.getResponseCode() == 426)) {
                        // This is the purchase screen already, so the refusal is only shown
                        // instead of opening the purchase again.
                        if (paymentResponse.getMessage() != null && !paymentResponse.getMessage().isEmpty()) {
                            DialogUtils.showAlertDialog(context, paymentResponse.getMessage());
                        }
                    } else if (paymentResponse.getMessage() != null && !paymentResponse.getMessage().isEmpty()) {
                        CommonUtils.showToast(context, paymentResponse.getMessage());
                    }
                } else if (response.errorBody() != null) {
                    APIErrorModel apiErrorResponse = null;
                    try {
                        apiErrorResponse = new Gson().fromJson(Objects.requireNonNull(response.errorBody()).string(), APIErrorModel.class);
                    } catch (JsonSyntaxException | IOException e) {
                        e.printStackTrace();
                    }
                    if (apiErrorResponse != null && apiErrorResponse.getMessage() != null) {
                        DialogUtils.showAlertDialog(context, apiErrorResponse.getMessage());
                        // As with a reply body, a 405 in the error body also returns to login,
                        // after its message has been shown.
                        if (apiErrorResponse.getResponse_code() == 405) {
                            startActivity(new Intent(context, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                            clearData();
                            finish();
                        }
                    }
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

    @Override
    public String getTAG() {
        return PaymentActivity.class.getSimpleName();
    }
}
