/*
 * Runs the login screen of the business app, with three ways in: a username or email with a
 * password, Facebook, or Instagram. A password login is checked by checkValidations, then apiLogin
 * posts it. A good answer is stored in PrefManager and the app moves to HomeActivity. Facebook
 * goes through LoginManager and a Graph "me" request. Instagram returns from
 * InstagramLoginActivity into onActivityResult and then goes through fetchUserName. Both social
 * paths fill the shared profile fields and end in apiSocialSignIn, which routes by response type
 * and profile status. callbackManager must exist before any Facebook login, because every activity
 * result is passed on to it.
 */
package com.telletia.business.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.telletia.business.R;
import com.telletia.business.databinding.ActivityLoginBinding;
import com.telletia.business.instagram.InstagramConstants;
import com.telletia.business.instagram.InstagramDataResponse;
import com.telletia.business.interfaces.OnLogoutListener;
import com.telletia.business.utils.AppConstant;
import com.telletia.business.utils.BaseActivity;
import com.telletia.business.utils.CommonUtils;
import com.telletia.business.utils.Connectivity;
import com.telletia.business.utils.DialogUtils;
import com.telletia.business.utils.LogUtils;
import com.telletia.business.utils.PrefManager;
import com.telletia.business.utils.ValidationHelper;
import com.telletia.business.webservices.ApiExecutor;
import com.telletia.business.webservices.ApiInterface;
import com.telletia.business.webservices.model.APIErrorModel;
import com.telletia.business.webservices.model.SignUpData;
import com.telletia.business.webservices.response.ServiceResponse;

import java.io.IOException;
import java.util.Arrays;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Its text-watcher methods clear field errors. InstagramConstants supplies the API_URL used by
 * fetchUserName. The id, user_name, email, full_name and image_value fields carry social profile
 * data from a provider callback into apiSocialSignIn.
 */
public class LoginActivity extends BaseActivity implements TextWatcher, OnLogoutListener, InstagramConstants {

    private ActivityLoginBinding binding;
    private Context context;
    private PrefManager prefManager;
    /**
     * Created in onCreate and handed every activity result, so the Facebook SDK can deliver a
     * login result to the callback registered in loginWithFacebook.
     */
    private CallbackManager callbackManager;
    /**
     * Holds the token from the last successful Facebook login. onActivityResult declares a local
     * String of the same name for the Instagram token, and that local hides this field.
     */
    private AccessToken accessToken;
    /**
     * The id, user_name, email and image_value fields are overwritten by whichever social provider
     * answered last. full_name is set only by the Instagram path.
     */
    private String id;
    private String user_name;
    private String email;
    private String full_name;
    private String image_value;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The manager is created before the layout and init, so it is ready before any click can
        // start a Facebook login and before any result reaches onActivityResult.
        callbackManager = CallbackManager.Factory.create();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        context = this;
        // prefManager must be set before init(), because init reads the remember-me flag and the
        // saved credentials from it.
        prefManager = PrefManager.getInstance(context);
        init();
    }

    @Override
    public void init() {
        // This is the business app: social sign-in uses the business path, which sends a new
        // account on to complete its business profile.
        prefManager.setKeyIsSplittBusiness(true);
        // Both toolbar icons are hidden, so the ivLeft case in onClick is not reached from the
        // visible toolbar.
        binding.toolbar.ivRight.setVisibility(View.INVISIBLE);
        binding.toolbar.ivLeft.setVisibility(View.GONE);
        binding.tvForgotPassword.setOnClickListener(this);
        binding.cbRememberMe.setOnClickListener(this);
        binding.btnLogin.setOnClickListener(this);
        binding.ibFbLogin.setOnClickListener(this);
        binding.ibInstaLogin.setOnClickListener(this);
        // One watcher serves both fields. afterTextChanged looks at both fields whichever one
        // changed.
        binding.etLoginPassword.addTextChangedListener(this);
        binding.etLoginEmail.addTextChangedListener(this);
        binding.llCreateAccount.setOnClickListener(this);
        binding.llRow.setOnClickListener(this);
        /*log in when the done action is pressed on the password field*/
        binding.etLoginPassword.setOnEditorActionListener((v, actionId, event) -> {
            // Returning true only for IME_ACTION_DONE consumes that action. Other actions return
            // false, so the system still handles them. This path does not save or clear the
            // remembered credentials the way the login button does.
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (checkValidations())
                    apiLogin();
                CommonUtils.hideSoftKeyboard(this);
                handled = true;
            }
            return handled;
        });

        // The checkbox mirrors the stored flag. The flag changes only in the cb_remember_me case
        // of onClick.
        if(prefManager.getKeyRememberMe()){
            binding.cbRememberMe.setChecked(true);
        }else{
            binding.cbRememberMe.setChecked(false);
        }


        // Fields are prefilled only when both a username and a password are stored. A button login
        // with remember-me off stores empty strings, so the next launch shows blank fields.
        if(!TextUtils.isEmpty(prefManager.getKeyRememberMeUsername()) && !TextUtils.isEmpty(prefManager.getKeyRememberMePassword())) {
            binding.etLoginEmail.setText(prefManager.getKeyRememberMeUsername());
            binding.etLoginPassword.setText(prefManager.getKeyRememberMePassword());
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_insta_login:
                // The Instagram login screen opens only when online. The Facebook case does no
                // such check here.
                if (CommonUtils.isOnline(context))
                    initializeInstagram();
                else
                    CommonUtils.showToast(context,getString(R.string.pls_check_your_internet_connection));
                break;
            case R.id.ib_fb_login:
                loginWithFacebook();
                break;
            case R.id.btn_login:
                // When validation fails, the error views set by checkValidations stay shown and
                // nothing is sent. The keyboard is hidden in either case.
                if (checkValidations()) {
                // Both branches store or clear the remembered credentials from the current
                // remember-me setting before apiLogin runs. This means the credentials are written
                // before the server answers, even if the login then fails.
                if (prefManager.getKeyIsSplittBusiness()) {
                    if(prefManager.getKeyRememberMe()){
                        prefManager.setKeyRememberMeUsername(binding.etLoginEmail.getText().toString());
                        prefManager.setKeyRememberMePassword(binding.etLoginPassword.getText().toString());
                    }else{
                        prefManager.setKeyRememberMeUsername("");
                        prefManager.setKeyRememberMePassword("");
                    }
                    apiLogin();
                } else {
                    if(prefManager.getKeyRememberMe()){
                        prefManager.setKeyRememberMeUsername(binding.etLoginEmail.getText().toString());
                        prefManager.setKeyRememberMePassword(binding.etLoginPassword.getText().toString());
                    }else{
                        prefManager.setKeyRememberMeUsername("");
                        prefManager.setKeyRememberMePassword("");
                    }
                    apiLogin();

                }
                }
                CommonUtils.hideSoftKeyboard(this);
                break;
            case R.id.tv_forgot_password:
                // Opens the password-recovery screen. This activity is not finished here.
                startActivity(new Intent(context, ForgotPasswordActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                break;
            case R.id.ll_create_account:
                // Opens the sign-up screen, again without finishing this activity.
                startActivity(new Intent(context, SignUpActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                break;
            case R.id.ivLeft:
                finish();
                break;
            // A tap on the background row only dismisses the keyboard.
            case R.id.ll_row:
                CommonUtils.hideSoftKeyboard(this);
                break;

            case R.id.cb_remember_me:
                // Only the flag is saved on toggle. The username and password are written or
                // cleared on the next button login.
                if (binding.cbRememberMe.isChecked()) {
                    prefManager.setKeyRememberMe(true);
                }else{
                    prefManager.setKeyRememberMe(false);
                }
                break;
        }
    }//end of onClick

    /*------------------------------------------------------------------------------------
    method to initialize instagram login activity
   ------------------------------------------------------------------------------------*/
    private void initializeInstagram() {
        Intent intent = new Intent(this, InstagramLoginActivity.class);
        // The request code brings the result back to the INSTAGRAM_LOGIN_CODE case in
        // onActivityResult.
        startActivityForResult(intent, AppConstant.INSTAGRAM_LOGIN_CODE);
    }

    /*------------------------------------------------------------------------------------
    checkValidations to check field validations
    ------------------------------------------------------------------------------------*/
    private boolean checkValidations() {

        // isValid becomes true only in the last else of either chain. The first failing check
        // wins, so at most one new error is shown per call.
        boolean isValid = false;

        if (binding.etLoginEmail.getText().toString().contains("@")) {
            // A true result from ValidationHelper.emailFieldValidation is treated here as a failed
            // check and shows the email error.
            if (ValidationHelper.emailFieldValidation(binding.etLoginEmail.getText().toString().trim())) {
                binding.tvErrorEmail.setVisibility(View.VISIBLE);
                binding.tvErrorEmail.setText(getString(R.string.please_enter_valid_email));
                binding.etLoginEmail.setBackground(getResources().getDrawable(R.drawable.bg_edittext_error));
                binding.etLoginEmail.requestFocus();
            } else if (binding.etLoginPassword.getText().toString().isEmpty()) {
                binding.tvErrorPassword.setVisibility(View.VISIBLE);
                binding.tvErrorPassword.setText(R.string.please_enter_password);
                binding.etLoginPassword.setBackground(getResources().getDrawable(R.drawable.bg_edittext_error));
                binding.etLoginPassword.requestFocus();
            } else if (binding.etLoginPassword.getText().toString().trim().length() < 8) {
                binding.tvErrorPassword.setVisibility(View.VISIBLE);
                binding.tvErrorPassword.setText(R.string.please_enter_valid_password);
                binding.etLoginPassword.setBackground(getResources().getDrawable(R.drawable.bg_edittext_error));
                binding.etLoginPassword.requestFocus();
            } else {
                isValid = true;
            }
        } else {

            // Empty input contains no "@", so it always lands in this branch. Whitespace-only
            // input is caught by the trim.
            if (binding.etLoginEmail.getText().toString().trim().length() == 0) {
                binding.tvErrorEmail.setVisibility(View.VISIBLE);
                binding.tvErrorEmail.setText(getString(R.string.please_enter_email_id_username));
                binding.etLoginEmail.setBackground(getResources().getDrawable(R.drawable.bg_edittext_error));
                binding.etLoginEmail.requestFocus();
            } else if (ValidationHelper.lengthFieldValidation(binding.etLoginEmail.getText().toString(), 2)) {
                binding.tvErrorEmail.setVisibility(View.VISIBLE);
                binding.tvErrorEmail.setText(getString(R.string.please_enter_valid_username));
                binding.etLoginEmail.setBackground(getResources().getDrawable(R.drawable.bg_edittext_error));
                binding.etLoginEmail.requestFocus();
            } else if (binding.etLoginPassword.getText().toString().isEmpty()) {
                binding.tvErrorPassword.setVisibility(View.VISIBLE);
                binding.tvErrorPassword.setText(R.string.please_enter_password);
                binding.etLoginPassword.setBackground(getResources().getDrawable(R.drawable.bg_edittext_error));
                binding.etLoginPassword.requestFocus();
            } else if (binding.etLoginPassword.getText().toString().trim().length() < 8) {
                binding.tvErrorPassword.setVisibility(View.VISIBLE);
                binding.tvErrorPassword.setText(R.string.please_enter_valid_password);
                binding.etLoginPassword.setBackground(getResources().getDrawable(R.drawable.bg_edittext_error));
                binding.etLoginPassword.requestFocus();
            } else {
                isValid = true;
            }
        }

        return isValid;
    }//end of checkValidations

    /*-------------------------------------------------------------------------------------------------------------
    Override methods of textWatcher to clear field errors
    ------------------------------------------------------------------------------------------------------------*/
    public void beforeTextChanged(CharSequence s, int start,
                                  int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start,
                              int before, int count) {
    }

    /**
     * Each non-empty field has its error hidden and its normal background restored. Emptying a
     * field changes nothing, so its error state stays as it was.
     */
    public void afterTextChanged(Editable s) {
        if (!binding.etLoginEmail.getText().toString().isEmpty()) {
            binding.tvErrorEmail.setVisibility(View.GONE);
            binding.etLoginEmail.setBackground(getResources().getDrawable(R.drawable.bg_edittext_normal));
        }
        if (!binding.etLoginPassword.getText().toString().isEmpty()) {
            binding.tvErrorPassword.setVisibility(View.GONE);
            binding.etLoginPassword.setBackground(getResources().getDrawable(R.drawable.bg_edittext_normal));
        }
    }

    /*------------------------------------------------------------------------------------
   method to log in with facebook and fetch the user's profile for social login
   ------------------------------------------------------------------------------------*/
    private void loginWithFacebook() {
        // Logging out first drops any earlier Facebook session before a new login with the listed
        // read permissions is started.
        if (LoginManager.getInstance() != null) {
            LoginManager.getInstance().logOut();
        }
        LoginManager.getInstance().logInWithReadPermissions(LoginActivity.this, Arrays.asList("public_profile", "email", "user_friends", "user_birthday"));
        // The callback is registered after the login starts. The result only arrives later,
        // through onActivityResult and callbackManager, so the callback is in place in time.
        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        accessToken = loginResult.getAccessToken();
                        if (accessToken != null) {
                            // The Graph "me" callback reads the profile with optString, so a
                            // missing field becomes an empty string rather than an exception. The
                            // id is also used to build the profile picture URL.
                            GraphRequest request = GraphRequest.newMeRequest(accessToken, (object, response) -> {
                                try {
                                    id = response.getJSONObject().optString("id");
                                    image_value = "https://graph.facebook.com/" + id + "/picture?type=large&redirect=true&width=800&height=800";
                                    user_name = response.getJSONObject().optString("name");
                                    email = response.getJSONObject().optString("email");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // This runs even if reading the response threw, using whatever the
                                // fields hold at that point. The Facebook email is passed both as
                                // the username and as the email.
                                apiSocialSignIn(email, user_name, image_value, email, "", id, "facebook");
                            });
                            Bundle parameters = new Bundle();
                            // The fields parameter limits what the Graph request returns. Only id,
                            // name and email are read above.
                            parameters.putString("fields", "id,first_name,last_name,name,gender,email,picture,friends,birthday");
                            request.setParameters(parameters);
                            request.executeAsync();
                        }
                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onError(FacebookException error) {
                        // Cancel and error are only logged, with no message to the user.
                        error.printStackTrace();
                    }
                });
    }//end of loginWithFacebook

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to callbackManager, so the Facebook SDK can handle its own request
        // code. The Instagram result is handled by the switch below.
        callbackManager.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case AppConstant.INSTAGRAM_LOGIN_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        // The user id and token come as extras set by InstagramLoginActivity and
                        // are passed on to fetchUserName.
                        String userId = data.getStringExtra("user_id");
                        String accessToken = data.getStringExtra("access_token");
                        /*fetch instagram data*/
                        fetchUserName(userId, accessToken);
                    }
                } else if (resultCode == 0) {
                    CommonUtils.showToast(this, getString(R.string.unable_to_login_please_try_later));
                }
                break;
        }
    }//end of onActivityResult

    /*-------------------------------------------------------------------------------------------------------------
  method to call base login api
   ------------------------------------------------------------------------------------------------------------*/
    private void apiLogin() {
        if (Connectivity.isConnected(context)) {
            final Dialog progressDialog = DialogUtils.getProgressDialog(context);
            // The body carries the trimmed username or email and password, the stored device
            // token, and fixed deviceType and loginType values.
            final JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("username", binding.etLoginEmail.getText().toString().trim());
            jsonObject.addProperty("password", binding.etLoginPassword.getText().toString().trim());
            jsonObject.addProperty("deviceToken", prefManager.getKeyDeviceToken());
            jsonObject.addProperty("deviceType", "Android");
            jsonObject.addProperty("loginType", "4");

            Call<ServiceResponse> apiCall = ApiExecutor.getApiClient(context, false).apiLogin(jsonObject);
            LogUtils.infoLog(getTAG(), ">>>apiLogin<<<url>>>" + apiCall.request().url().toString());
            apiCall.enqueue(new Callback<ServiceResponse>() {
                @Override
                public void onResponse(@NonNull Call<ServiceResponse> call, @NonNull Response<ServiceResponse> response) {
                    // The progress dialog is dismissed first, so it closes whatever the outcome.
                    // onFailure does the same.
                    if (progressDialog != null) progressDialog.dismiss();
                    if (response.body() != null) {
                        ServiceResponse serviceResponse = response.body();
                        // Only a 200 with data saves the session and leaves the screen. A 200 with
                        // no data does nothing, and the user stays here.
                        if (serviceResponse != null && serviceResponse.getResponseCode() != null && serviceResponse.getResponseCode() == 200) {
                            if (serviceResponse.getData() != null) {
                                SignUpData signUpData = serviceResponse.getData();
                                prefManager.setKeyUsername(signUpData.getUsername());
                                prefManager.setKeyFullname(signUpData.getFullname());
                                prefManager.setKeyEmail(signUpData.getEmail());
                                prefManager.setKeyMobile(signUpData.getMobileNumber());
                                prefManager.setKeyImage(signUpData.getUserimage());
                                prefManager.setKeyCustomerId(String.valueOf(signUpData.getUserId()));
                                prefManager.setKeyCountryCode(signUpData.getCountryCode());
                                prefManager.setKeyAuthorizationHeader(signUpData.getAccess_token());
                                prefManager.setKeyIsNotification(signUpData.isNotificationStatus());
                                prefManager.setKeyGps(String.valueOf(signUpData.getUserGps()));
                                prefManager.setRoleType(String.valueOf(signUpData.getRoleType()));
                                // A saved auth token is replaced only by a non-empty one, so an
                                // earlier token survives an empty field.
                                if (signUpData.getAuthToken() != null && !signUpData.getAuthToken().isEmpty()) {
                                    prefManager.saveAuthToken(signUpData.getAuthToken());
                                }
                                prefManager.setKeyIsLoggedIn(true);
                                if (signUpData.getPayMentStatus() != null) {
                                    prefManager.setPaymentStatus(String.valueOf(signUpData.getPayMentStatus()));
                                }
                                // NEW_TASK with CLEAR_TASK replaces the whole back stack with
                                // HomeActivity. finish() also closes this screen.
                                startActivity(new Intent(context, HomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                                finish();
                            }
                        }else if(serviceResponse != null && serviceResponse.getResponseCode() != null && serviceResponse.getResponseCode() == 405){
                            startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                            clearData();
                            finish();
                        }else if (serviceResponse != null && serviceResponse.getResponseCode() != null && serviceResponse.getResponseCode() == 402 || (serviceResponse != null && serviceResponse.getResponseCode() != null && serviceResponse.getResponseCode() == 426)) {
                            doInAppPurchaseTask();
                        }else if (serviceResponse != null && serviceResponse.getMessage() != null) {
                            CommonUtils.showToast(context, serviceResponse.getMessage());
                        }
                    } else if (response.errorBody() != null) {
                        APIErrorModel errorModel = null;
                        try {
                            errorModel = new Gson().fromJson(Objects.requireNonNull(response.errorBody()).string(), APIErrorModel.class);
                        } catch (JsonSyntaxException | IOException e) {
                            e.printStackTrace();
                        }
                        if (errorModel != null && errorModel.getMessage() != null){
                            DialogUtils.showAlertDialog(context, errorModel.getMessage());
                            // The error dialog is shown first. A 405 in the error body then gets
                            // the same restart and clearData as a 405 in a normal body.
                            if(errorModel.getResponse_code() == 405) {
                                startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                                clearData();
                                finish();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ServiceResponse> call, @NonNull Throwable t) {
                    LogUtils.infoLog(getTAG(), ">>>onFailure<<<" + t.toString());
                    // Transport failures such as a timeout or no route show a toast, unlike
                    // apiSocialSignIn, which only logs.
                    CommonUtils.showToast(context, getString(R.string.server_not_responding));
                    if (progressDialog != null) progressDialog.dismiss();
                }
            });
        } else {
            DialogUtils.showAlertDialog(context, getString(R.string.pls_check_your_internet_connection));
        }
    }

    /*------------------------------------------------------------------------------------
     method to call social login api
     ------------------------------------------------------------------------------------*/
    private void apiSocialSignIn(String username, String fullname, String userimage, String email, String referralCode, String socialId, String socialType) {

        if (Connectivity.isConnected(context)) {
            final Dialog progressDialog = DialogUtils.getProgressDialog(context);
            final JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("username", username);
            jsonObject.addProperty("fullname", fullname);
            jsonObject.addProperty("userimage", userimage);
            jsonObject.addProperty("email", email);
            // Country code and mobile number are always sent empty from this path.
            jsonObject.addProperty("country_code", "");
            jsonObject.addProperty("mobile_number", "");
            jsonObject.addProperty("deviceToken", prefManager.getKeyDeviceToken());
            jsonObject.addProperty("deviceType", "Android");
            jsonObject.addProperty("referal_code", referralCode);
            jsonObject.addProperty("social_id", socialId);
            jsonObject.addProperty("social_type", socialType);
            if (!prefManager.getRoleType().equalsIgnoreCase("2") || !prefManager.getRoleType().equalsIgnoreCase("1"))
                jsonObject.addProperty("role_type", prefManager.getRoleType());

            Call<ServiceResponse> apiCall;
            // init sets the business flag to true before any click handler runs. Calls started
            // from this screen therefore take apiSocialBusinessLogin unless the flag is changed
            // meanwhile.
            if (!prefManager.getKeyIsSplittBusiness())
                apiCall = ApiExecutor.getApiClient(context, false).apiSocialSignin(jsonObject);
            else
                apiCall = ApiExecutor.getApiClient(context, false).apiSocialBusinessLogin(jsonObject);

            apiCall.enqueue(new Callback<ServiceResponse>() {
                @Override
                public void onResponse(@NonNull Call<ServiceResponse> call, @NonNull Response<ServiceResponse> response) {
                    if (progressDialog != null) progressDialog.dismiss();
                    if (response.body() != null) {
                        ServiceResponse serviceResponse = response.body();
                        if (serviceResponse != null && serviceResponse.getResponseCode() != null && serviceResponse.getResponseCode() == 200) {

                            // The social flag is set on any 200, even when no data comes back.
                            prefManager.setKeyIsSocial(true);
                            if (serviceResponse.getData() != null) {
                                SignUpData signUpData = serviceResponse.getData();
                                prefManager.setKeyUsername(signUpData.getUsername());
                                prefManager.setKeyFullname(signUpData.getFullname());
                                prefManager.setKeyEmail(signUpData.getEmail());
                                prefManager.setKeyMobile(signUpData.getMobileNumber());
                                // The social path stores getPictureUrl as the image, where
                                // apiLogin stores getUserimage.
                                prefManager.setKeyImage(signUpData.getPictureUrl());
                                prefManager.setKeyCustomerId(String.valueOf(signUpData.getUserId()));
                                prefManager.setKeyCountryCode(signUpData.getCountryCode());
                                // Logged-in is set to true here. It is turned back to false below
                                // for a new business signup.
                                prefManager.setKeyIsLoggedIn(true);
                                prefManager.setKeyAuthorizationHeader(signUpData.getAccess_token());
                                prefManager.setKeyIsNotification(signUpData.isNotificationStatus());
                                prefManager.setRoleType(String.valueOf(signUpData.getRoleType()));
                                if (signUpData.getAuthToken() != null && !signUpData.getAuthToken().isEmpty()) {
                                    prefManager.saveAuthToken(signUpData.getAuthToken());
                                }
                                // A "newSignup" type on the business path clears the logged-in
                                // flag and opens SignUpActivity with is_new_user, and this
                                // activity is not finished. On the other path the new user goes
                                // straight to HomeActivity.
                                if (serviceResponse.getType() != null && serviceResponse.getType().equalsIgnoreCase("newSignup")) {
                                    if (prefManager.getKeyIsSplittBusiness()) {
                                        prefManager.setKeyIsLoggedIn(false);
                                        startActivity(new Intent(context, SignUpActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK).putExtra("is_new_user", true));
                                    } else {
                                        startActivity(new Intent(context, HomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).putExtra("is_new_user", true));
                                        finish();
                                    }
                                } else if (signUpData.getProfileStatus() != null && signUpData.getProfileStatus().trim().equalsIgnoreCase("0")) {
                                    startActivity(new Intent(context, SignUpActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK).putExtra("is_new_user", true));
                                } else {
                                    startActivity(new Intent(context, HomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).putExtra("is_new_user", true));
                                    finish();
                                }
                            }
                        } else if (serviceResponse != null && serviceResponse.getResponseCode() != null && serviceResponse.getResponseCode() == 405) {
                            // Same 405 handling as in apiLogin: restart LoginActivity, clear data
                            // and finish.
                            startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                            clearData();
                            finish();
                        } else if (serviceResponse != null && serviceResponse.getMessage() != null) {
                            CommonUtils.showToast(context, serviceResponse.getMessage());
                        }
                    } else if (response.errorBody() != null) {
                        APIErrorModel errorModel = null;
                        try {
                            errorModel = new Gson().fromJson(Objects.requireNonNull(response.errorBody()).string(), APIErrorModel.class);
                        } catch (JsonSyntaxException | IOException e) {
                            e.printStackTrace();
                        }

                        if (errorModel != null && errorModel.getMessage() != null) {
                            DialogUtils.showAlertDialog(context, errorModel.getMessage());
                            if (errorModel.getResponse_code() == 405) {
                                startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                                clearData();
                                finish();
                            }
                        }

                    }
                }

                @Override
                public void onFailure(@NonNull Call<ServiceResponse> call, @NonNull Throwable t) {
                    LogUtils.infoLog(getTAG(), ">>>onFailure<<<" + t.toString());
                    // Only logs and dismisses the dialog, with no message to the user.
                    if (progressDialog != null) progressDialog.dismiss();
                }
            });
        } else {
            DialogUtils.showAlertDialog(context, getString(R.string.pls_check_your_internet_connection));
        }
    }

    @Override
    public String getTAG() {
        return LoginActivity.class.getSimpleName();
    }

    @Override
    public void onLoggedOut() {

    }

    /*-------------------------------------------------------------------------------------------------------------
    method to fetch the instagram profile of the user and sign in with it
   ------------------------------------------------------------------------------------------------------------*/
    public void fetchUserName(String userID, String accessToken) {
        // A separate OkHttp client and Retrofit instance are built on each call, apart from
        // ApiExecutor. They point at API_URL from InstagramConstants, with 40-second connect and
        // read timeouts.
        Retrofit retrofit = null;
        // The dialog is created before the request starts and is dismissed in both callbacks.
        final Dialog dialog = DialogUtils.getProgressDialog(this);
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient okHttpClient = new OkHttpClient.Builder().addNetworkInterceptor(interceptor)
                .connectTimeout(40, TimeUnit.SECONDS)
                .readTimeout(40, TimeUnit.SECONDS)
                .build();

        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(API_URL).addConverterFactory(GsonConverterFactory.create())
                    .client(okHttpClient)
                    .build();
        }

        ApiInterface apiInterface = retrofit.create(ApiInterface.class);
        Call<InstagramDataResponse> call = apiInterface.getInstagramData(userID, accessToken);

        call.enqueue(new Callback<InstagramDataResponse>() {
            @Override
            public void onResponse(@NonNull Call<InstagramDataResponse> call, @NonNull Response<InstagramDataResponse> response) {
                try {
                    if (dialog != null)
                        dialog.dismiss();
                    InstagramDataResponse dataResponse = response.body();

                    // Success is judged by the meta code inside the body, not by the HTTP status.
                    // Any other meta code, or a null body, ends here with no message.
                    if (dataResponse != null && dataResponse.getMeta() != null && dataResponse.getMeta().getCode() == 200) {
                        if (dataResponse.getData() != null) {
                            id = dataResponse.getData().getId();
                            full_name = dataResponse.getData().getFull_name();
                            user_name = dataResponse.getData().getUsername();
                            image_value = dataResponse.getData().getProfile_picture();
                            // Instagram supplies no email, so the field is cleared and an empty
                            // email is sent. The Instagram username is used as the username.
                            email = "";
                            /*call social login api */
                            apiSocialSignIn(user_name, full_name, image_value, email, "", id, "instagram");
                        }
                    }
                } catch (Exception e) {
                    // Any exception inside the response handling is only logged. The dialog has
                    // already been dismissed at that point.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(@NonNull Call<InstagramDataResponse> call, @NonNull Throwable t) {
                if (dialog != null)
                    dialog.dismiss();
                // A failed profile fetch shows the same toast as a cancelled Instagram login.
                CommonUtils.showToast(context, getString(R.string.unable_to_login_please_try_later));
            }
        });
    }
}//end of class LoginActivity
