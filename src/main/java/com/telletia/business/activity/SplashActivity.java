/*
 * Runs the launch screen: it goes full screen, stores a locale from the SIM country (or a US
 * fallback) and that locale's dial code from a bundled JSON asset, then moves on to the next
 * screen or shows a retry snackbar when offline. At the same time it asks for location permission
 * where needed, and once a location arrives it saves latitude and longitude in PrefManager and
 * posts them to the server, where the outcome is only logged. PrefManager holds all shared state,
 * so init must run only after onCreate assigns prefManager. A logged-in user goes straight to
 * HomeActivity; anyone else reaches LoginActivity after a delay posted on splashHandler, which
 * onDestroy cancels.
 */
package com.telletia.business.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.telletia.business.R;
import com.telletia.business.databinding.ActivitySplashBinding;
import com.telletia.business.location.LocationTracker;
import com.telletia.business.utils.BaseActivity;
import com.telletia.business.utils.CheckPermission;
import com.telletia.business.utils.CommonUtils;
import com.telletia.business.utils.Connectivity;
import com.telletia.business.utils.LogUtils;
import com.telletia.business.utils.PrefManager;
import com.telletia.business.webservices.ApiExecutor;
import com.telletia.business.webservices.model.APIErrorModel;
import com.telletia.business.webservices.model.CountryCode;
import com.telletia.business.webservices.response.CountryCodeResponse;
import com.telletia.business.webservices.response.ServiceResponse;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Response;

public class SplashActivity extends BaseActivity {

    /**
     * Delay in milliseconds before a user who is not logged in is sent to LoginActivity;
     * getDeviceToken also waits this long before its retry.
     */
    private static final long SPLASH_TIME = 3000L;
    private ActivitySplashBinding binding;
    private PrefManager prefManager;
    private String refreshedToken;
    /**
     * Filled from the asset by setDefaultCountryCode and read only there to find the locale's dial
     * code.
     */
    private List<CountryCode> countryCodes = new ArrayList<>();
    /**
     * Holds the delayed LoginActivity navigation so that onDestroy can cancel it before it fires
     * on a destroyed activity.
     */
    private final Handler splashHandler = new Handler();

    @Override
    public void onClick(View view) {

    }

    @Override
    public String getTAG() {
        return SplashActivity.class.getSimpleName();
    }

    @Override
    public void init() {
        // requireNonNull throws if the telephony service is missing; the code is upper-cased, but
        // the lookup later compares it case-insensitively anyway.
        String code = ((TelephonyManager) Objects.requireNonNull(getSystemService(Context.TELEPHONY_SERVICE))).getSimCountryIso().toUpperCase();
        if (!code.isEmpty()) {
            prefManager.setKeyLocale(code);
        } else {
            prefManager.setKeyLocale(getString(R.string.us));
        }
        // Must come after the locale is stored, because the dial-code lookup reads getKeyLocale.
        setDefaultCountryCode();
        // getDeviceTokenNew only checks connectivity and then navigates or shows the retry
        // snackbar.
        getDeviceTokenNew();
        fetchCurrentLocation();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before setContentView because requestWindowFeature throws once content has been
        // added.
        setFullScreen();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash);
        CommonUtils.printKeyHash(SplashActivity.this);
        // Assigned before init, which both reads and writes preferences.
        prefManager = PrefManager.getInstance(this);
        init();
    }

    @Override
    protected void onDestroy() {
        // Drops any pending LoginActivity launch so it cannot start after the splash is gone.
        splashHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * The snackbar stays until its action is tapped; the action retries navigation and location
     * when connected, or shows the snackbar again when not, so the user loops here until online.
     */
    private void showSnackBar() {
        Snackbar.make(binding.getRoot(), getString(R.string.pls_check_your_internet_connection), Snackbar.LENGTH_INDEFINITE)
                .setAction(getString(R.string.okay), view -> {
                    if (Connectivity.isConnected(SplashActivity.this)) {
                        getDeviceTokenNew();
                        fetchCurrentLocation();
                    } else {
                        showSnackBar();
                    }
                }).setActionTextColor(getResources().getColor(android.R.color.holo_red_light)).show();
    }

    private void getDeviceTokenNew() {

        if (Connectivity.isConnected(SplashActivity.this)) {
            startNextIntent();
        } else {
            showSnackBar();
        }
    }

    /**
     * Sets the US dial code first, then overwrites it with the first asset entry whose code
     * matches the stored locale, ignoring case. For example, locale "IN" picks the entry with code
     * "in"; if no entry matches or the asset fails to load, the US dial code stays.
     */
    private void setDefaultCountryCode() {
        try {
            //get the country code from json store
            InputStream is = getAssets().open("countryCode.json");
            // The buffer is sized by available() and filled by one read; the number of bytes read
            // is only logged.
            int size = is.available();
//            create a buffer
            byte[] buffer = new byte[size];
//            get data into buffer
//            get the length of data
            int isRead = is.read(buffer, 0, buffer.length);
            LogUtils.errorLog(SplashActivity.class.getSimpleName(), String.valueOf(isRead));
//            close the stream
            is.close();
            // Decodes the bytes with the platform default charset.
            String json = new String(buffer);
            CountryCodeResponse countryCodeResponse = new Gson().fromJson(json, CountryCodeResponse.class);
            // Clearing first stops entries from piling up if this runs more than once.
            countryCodes.clear();
            countryCodes.addAll(countryCodeResponse.getCountryCodeList());
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        prefManager.setKeyLocaleCountryCode(getString(R.string.us_dial_code));
        if (countryCodes.size() > 0) {
            for (CountryCode countryCode : countryCodes) {

                if (prefManager.getKeyLocale().equalsIgnoreCase(countryCode.getCode())) {
                    prefManager.setKeyLocaleCountryCode(countryCode.getDialCode());
                    break;
                }
            }
        }
    }

    private void setFullScreen() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Clearing the task means Back cannot return to the splash. The logged-in path leaves at once;
     * the other path waits SPLASH_TIME on splashHandler.
     */
    private void startNextIntent() {
        if (prefManager.getKeyIsLoggedIn()) {
            startActivity(new Intent(SplashActivity.this, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            finish();
        } else {
            splashHandler.postDelayed(() -> {
                startActivity(new Intent(SplashActivity.this, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                finish();
            }, SPLASH_TIME);
        }
    }

    /**
     * Moves on at once if a non-blank device token is stored. Otherwise, when online, it waits
     * SPLASH_TIME, uses the stored token or stores refreshedToken, and moves on only if that token
     * is non-blank. When offline it only shows a toast.
     */
    private void getDeviceToken() {
        if (prefManager.getKeyDeviceToken().trim().length() > 0) {
            startNextIntent();
        } else {
            if (CommonUtils.isOnline(this)) {
                new Handler().postDelayed(() -> {
                    if (prefManager.getKeyDeviceToken() != null && !prefManager.getKeyDeviceToken().isEmpty()) {
                        startNextIntent();
                    } else {
                        if (refreshedToken != null) {
                            prefManager.setKeyDeviceToken(refreshedToken);
                            if (refreshedToken.trim().length() > 0) {
                                startNextIntent();
                            }
                        }
                    }
                }, SPLASH_TIME);
            } else {
                CommonUtils.showToast(this, getString(R.string.pls_check_your_internet_connection));
            }
        }
    }

    /**
     * On versions that need runtime permission, the request is asynchronous, and fetching resumes
     * in onRequestPermissionsResult.
     */
    private void fetchCurrentLocation() {
        if (CheckPermission.checkIsMarshMallowVersion()) {
            if (!CheckPermission.checkLocationPermission(this)) {
                CheckPermission.requestLocationPermission(this);
            } else {
                fetchLocation();
            }
        } else {
            fetchLocation();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 111 is handled; a denied or empty result leaves the location
        // unfetched.
        if (requestCode == 111
        ) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                fetchLocation();
            }

        }
    }

    /**
     * Sends the user id and the latitude and longitude strings last saved by fetchLocation. Every
     * outcome is only logged and nothing changes on screen, except a toast when offline.
     */
    private void apiGpsLocation() {
        if (Connectivity.isConnected(this)) {

            JsonObject request = new JsonObject();
            request.addProperty("user_id", prefManager.getKeyCustomerId());
            request.addProperty("latitude", prefManager.getKeyLatitude());
            request.addProperty("longitude", prefManager.getKeyLongitude());

            Call<ServiceResponse> call = ApiExecutor.getApiClient(this, false).apiUpdateLocation(request);

            call.enqueue(new retrofit2.Callback<ServiceResponse>() {
                @Override
                public void onResponse(@NonNull Call<ServiceResponse> call, @NonNull Response<ServiceResponse> response) {
                    // Retrofit gives a null body for non-2xx replies, which are then read from
                    // errorBody.
                    if (response.body() != null) {
                        ServiceResponse serviceResponse = response.body();
                        if (serviceResponse != null && serviceResponse.getResponseCode() != null && serviceResponse.getResponseCode() == 200) {
                            if (serviceResponse.getMessage() != null && !serviceResponse.getMessage().isEmpty()) {
                                LogUtils.errorLog(SplashActivity.class.getSimpleName(), serviceResponse.getMessage());
                            }
                        } else if (serviceResponse != null && serviceResponse.getMessage() != null && !serviceResponse.getMessage().isEmpty()) {
                            LogUtils.errorLog(SplashActivity.class.getSimpleName(), serviceResponse.getMessage());
                        }
                    } else {
                        if (response.errorBody() != null) {
                            APIErrorModel apiErrorResponse = null;
                            // If the error body cannot be read or parsed, apiErrorResponse stays
                            // null and nothing is logged.
                            try {
                                apiErrorResponse = new Gson().fromJson(Objects.requireNonNull(response.errorBody()).string(), APIErrorModel.class);
                            } catch (JsonSyntaxException | IOException e) {
                                e.printStackTrace();
                            }
                            if (apiErrorResponse != null && apiErrorResponse.getMessage() != null) {
                                LogUtils.errorLog(SplashActivity.class.getSimpleName(), apiErrorResponse.getMessage());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ServiceResponse> call, @NonNull Throwable t) {
                    if (t.getMessage() != null) {
                        LogUtils.errorLog(SplashActivity.class.getSimpleName(), t.getMessage());
                    }
                }
            });

        } else {
            CommonUtils.showToast(this, getString(R.string.pls_check_your_internet_connection));
        }
    }

    private void fetchLocation() {
        // The callback stores the coordinates as strings before calling apiGpsLocation, which
        // reads them back from PrefManager; any exception in the callback is printed and not
        // rethrown.
        new LocationTracker(SplashActivity.this, location -> {
            try {
                prefManager.setKeyLatitude(String.valueOf(location.getLatitude()));
                prefManager.setKeyLongitude(String.valueOf(location.getLongitude()));
                apiGpsLocation();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).onUpdateLocation();
    }

}
