/*
 * Drives a business registration form. onCreate binds the layout, wires listeners in init, and
 * fills the photo list, the address list and two spinners from cached preference data. Input
 * gathers in shared fields: the cropped logo file, the photo list, the address rows, and the
 * seven-slot operation-day list with its flag. The create-account click runs checkValidation, then
 * signUpApi packs these into one multipart call whose reply goes to handleSignUpData. Picture
 * selection is a chain of permission check, camera/gallery chooser, crop screen and
 * onActivityResult, where the check field decides whether the crop becomes the logo or a store
 * photo.
 */
package com.telletia.business.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.telletia.business.R;
import com.telletia.business.adapter.AddImageAdapter;
import com.telletia.business.adapter.AddLocationAdapter;
import com.telletia.business.adapter.CategorySpinnerAdapter;
import com.telletia.business.databinding.ActivitySignupBinding;
import com.telletia.business.databinding.DialogOperationHourBinding;
import com.telletia.business.imageutils.CircleTranform;
import com.telletia.business.imageutils.CropImage;
import com.telletia.business.imageutils.SelectPictureUtils;
import com.telletia.business.imageutils.TakePictureUtils;
import com.telletia.business.interfaces.INotify;
import com.telletia.business.utils.AppConstant;
import com.telletia.business.utils.BaseActivity;
import com.telletia.business.utils.CommonUtils;
import com.telletia.business.utils.Connectivity;
import com.telletia.business.utils.DialogUtils;
import com.telletia.business.utils.EqualSpacingItemDecoration;
import com.telletia.business.utils.LogUtils;
import com.telletia.business.utils.PrefManager;
import com.telletia.business.utils.ValidationHelper;
import com.telletia.business.webservices.ApiExecutor;
import com.telletia.business.webservices.ApiUtils;
import com.telletia.business.webservices.model.APIErrorModel;
import com.telletia.business.webservices.model.AddressData;
import com.telletia.business.webservices.model.BuisnessSignUpImage;
import com.telletia.business.webservices.model.Category;
import com.telletia.business.webservices.model.OperationDayModel;
import com.telletia.business.webservices.response.ReferralData;
import com.telletia.business.webservices.response.ServiceResponse;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implements TextWatcher so that one afterTextChanged handler clears error styling for every
 * watched field. It also implements INotify, so notifyData can rebuild both spinners once category
 * or referral data has been stored.
 */
public class SignUpActivity extends BaseActivity implements TextWatcher, INotify {

    /**
     * Request code passed to requestPermissions when marshMellow asks for the camera and storage
     * permission pair.
     */
    private static final int REQUEST_CODE_ASK_PERMISSIONS = 123;
    private ActivitySignupBinding binding;
    private Context context;
    private PrefManager prefManager;
    private SelectPictureUtils selectPictureUtils;
    /**
     * imageFile holds the latest crop result. logoFile is taken from it only when the crop was
     * started from the camera icon (check == 1), and signUpApi sends it as the business_logo part.
     */
    private File imageFile, logoFile;
    private Dialog progressDialog;
    private List<BuisnessSignUpImage> buisnessSignUpImageList;
    /**
     * Reassigned for the seed slot and for each cropped photo, with a new object created each time
     * before it is added to buisnessSignUpImageList.
     */
    private BuisnessSignUpImage buisnessSignUpImage;
    private AddImageAdapter addImageAdapter;
    private AddLocationAdapter addLocationAdapter;
    /**
     * Adapter position of the last tapped photo slot; onActivityResult inserts the next cropped
     * store photo at this index.
     */
    private int pos = 0;
    /**
     * Number of selected days that have both times filled. The Apply button recounts it and shows
     * it on tvOperationHour as "N days".
     */
    private int count = 0;
    /**
     * Routes the next crop result. A value of 1 (set by the camera icon) makes the crop the
     * profile logo. A value of 0 or 2 adds it to the store photo list, and after a logo crop the
     * value becomes 2.
     */
    private int check = 0;
    /**
     * Spinner positions index this list directly, so the placeholder with id -1 must stay at index
     * 0.
     */
    private List<Category> categoryList = new ArrayList<>();
    private ArrayList<AddressData> mAddressList = new ArrayList<>();
    private List<OperationDayModel> operationDayModelList = new ArrayList<>();
    /**
     * Kept aligned with the reference spinner. Index 0 is the placeholder label, and signUpApi
     * sends an empty referral type for it.
     */
    private List<ReferralData> mReferralList = new ArrayList<>();
    /**
     * flag becomes true only when Apply in the operation-hour dialog finds every selected day with
     * both times set, and checkValidation refuses the form until then.
     * checkValidationEmailPassWord is false in the new-user profile mode, which skips the email
     * and password rules.
     */
    private boolean flag, checkValidationEmailPassWord;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_signup);
        context = this;
        prefManager = PrefManager.getInstance(context);
        init();
        selectPictureUtils = new SelectPictureUtils(context);
        // Created before setImageAdapter, which seeds the first photo slot only when this list is
        // non-null and empty; without it no slot would be added.
        buisnessSignUpImageList = new ArrayList<>();
        setImageAdapter();
        setLocationAdapter();
        setAdapterCategory();
        selectReferenceTypeSpinner();
    }


    /**
     * function to set reference type spinner data
     */
    private void selectReferenceTypeSpinner() {
        // Clearing first lets notifyData rerun this method without duplicating entries, and index
        // 0 always becomes the placeholder label.
        mReferralList.clear();
        mReferralList.add(new ReferralData(getString(R.string.reference_address_new)));
        List<ReferralData> referralList = prefManager.getReferralType();
        if (referralList != null && referralList.size() > 0) {
            mReferralList.addAll(referralList);
        } else {
            // On a cache miss, the server is asked for referral types with this activity as the
            // INotify listener, and the cache is read again right away. notifyData reruns this
            // method to pick up data stored later.
            ApiUtils.apiGetReferralType(context, prefManager, this);
            if (prefManager.getReferralType() != null && prefManager.getReferralType().size() > 0) {
                mReferralList.addAll(prefManager.getReferralType());
            } else {
                LogUtils.debugLog(getTAG(), "null category list");

            }
        }
        List<String> referenceList = new ArrayList<>();
        // Builds the displayed labels, and onItemSelected reads the chosen position back against
        // mReferralList.
        for (ReferralData referralData : mReferralList) {
            if (referralData != null) {
                referenceList.add(referralData.getName());
            }
        }
        ArrayAdapter<String> answerTypeAdapter = new ArrayAdapter<String>(context, R.layout.custom_simple_spinner_item, referenceList);
        answerTypeAdapter.setDropDownViewResource(R.layout.custom_simple_spinner_item);
        binding.spReferenceAddress.setAdapter(answerTypeAdapter);
        binding.spReferenceAddress.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // The spinner's own row view is hidden and the chosen name is copied into
                // tvReferenceAddress, which shows the selection instead. checkValidation later
                // compares that label's text.
                if (view != null) {
                    view.setVisibility(View.INVISIBLE);
                }
                binding.tvReferenceAddress.setText(mReferralList.get(position).getName());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }


    /**
     * function to bind Spinner To Custom Adapter
     */
    private void setAdapterCategory() {
        // Uses the same cache-then-API pattern as the referral spinner. The placeholder's -1 id
        // marks "nothing chosen" for checkValidation and would otherwise be sent as the category.
        categoryList.clear();
        categoryList.add(new Category(getString(R.string.select_category), -1));
        List<Category> localCategoryList = prefManager.getBusinessCategoryList();
        if (localCategoryList != null && localCategoryList.size() > 0) {
            categoryList.addAll(localCategoryList);
        } else {
            ApiUtils.apiGetBusinessCategory(context, prefManager, this);
            if (prefManager.getBusinessCategoryList() != null && prefManager.getBusinessCategoryList().size() > 0) {
                categoryList.addAll(prefManager.getBusinessCategoryList());
            } else {
                LogUtils.debugLog(getTAG(), "null category list");
            }
        }
        CategorySpinnerAdapter categorySpinnerAdapter = new CategorySpinnerAdapter(this, R.layout.custom_simple_spinner_item, R.id.tv_customSpinner, categoryList);
        categorySpinnerAdapter.setDropDownViewResource(R.layout.custom_simple_spinner_item);
        binding.spTypesOfBusiness.setAdapter(categorySpinnerAdapter);
        binding.spTypesOfBusiness.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                if (view != null) {
                    view.setVisibility(View.INVISIBLE);
                }
                // tvTypesOfBusiness displays the chosen category name in place of the hidden
                // spinner row.
                binding.tvTypesOfBusiness.setText(categoryList.get(position).getCategoryName());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }


    private void setLocationAdapter() {
        // Starts with one empty address row so there is an input to fill. checkValidation rejects
        // the form while any row is blank.
        mAddressList.add(new AddressData());
        binding.rvLocation.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        addLocationAdapter = new AddLocationAdapter(0, mAddressList, (v, position) -> {
            TextView tvAddress = (TextView) v.findViewById(R.id.tvLocationPlus);
            switch (v.getId()) {
                case R.id.tvLocationPlus:
                    // The row's icon text decides the action. With "+", a new empty row is
                    // appended only when this row's location is non-null and non-empty, and
                    // otherwise a toast asks for the address. Any other text removes the row at
                    // this position.
                    if (tvAddress.getText().toString().equalsIgnoreCase("+")) {
                        if (mAddressList.get(position).getLocation() != null && !mAddressList.get(position).getLocation().isEmpty())
                            mAddressList.add(new AddressData());
                        else
                            CommonUtils.showToast(context, getString(R.string.please_enter_address));
                    } else
                        mAddressList.remove(position);

                    // A full refresh after an add or a remove keeps the positions passed to this
                    // callback in step with mAddressList.
                    addLocationAdapter.notifyDataSetChanged();
                    break;
            }

        });
        binding.rvLocation.setAdapter(addLocationAdapter);
    }

    /**
     * function to set adapter for image
     */
    private void setImageAdapter() {
        // Seeds one slot with an empty path and no file as the first tappable photo entry.
        // signUpApi skips it because its file is null.
        if (buisnessSignUpImageList != null && buisnessSignUpImageList.isEmpty()) {
            buisnessSignUpImage = new BuisnessSignUpImage();
            buisnessSignUpImage.setPath("");
            buisnessSignUpImage.setImageFile(null);
            buisnessSignUpImageList.add(buisnessSignUpImage);
        }
        binding.rvStorePhoto.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        binding.rvStorePhoto.addItemDecoration(new EqualSpacingItemDecoration(getResources().getDimensionPixelSize(R.dimen._8sdp)));
        addImageAdapter = new AddImageAdapter(context, 0, buisnessSignUpImageList, (v, position) -> {
            // Remembers the tapped slot for onActivityResult and moves check away from 1, so the
            // crop is stored as a store photo rather than the logo. The value is 2 when a logo
            // already exists and 0 otherwise.
            pos = position;
            check = logoFile != null ? 2 : 0;
            switch (v.getId()) {
                case R.id.iv_image:
                    marshMellow();
                    break;
            }
        });
        binding.rvStorePhoto.setAdapter(addImageAdapter);
    }

    /**
     * init fun
     */
    @Override
    public void init() {
        binding.toolbar.ivLeft.setVisibility(View.VISIBLE);
        binding.toolbar.ivLeft.setImageResource(R.drawable.back_icon);
        binding.toolbar.ivRight.setVisibility(View.INVISIBLE);
        binding.toolbar.tvTitle.setText(getString(R.string.create_account_new));
        // Each of these clicks lands in onClick and is dispatched by view id.
        binding.toolbar.ivLeft.setOnClickListener(this);
        binding.tvTermsAndConditions.setOnClickListener(this);
        binding.btnCreateAccount.setOnClickListener(this);
        binding.ivCamera.setOnClickListener(this);
        binding.tvLocationPlus.setOnClickListener(this);
        binding.etCountryCode.setOnClickListener(this);
        //word change listener
        binding.etBusinessName.addTextChangedListener(this);
        binding.etEmail.addTextChangedListener(this);
        binding.etMobile.addTextChangedListener(this);
        binding.etPassword.addTextChangedListener(this);
        binding.etConfirmPassword.addTextChangedListener(this);
        binding.etFbAddress.addTextChangedListener(this);
        binding.etTwitterAddress.addTextChangedListener(this);
        binding.etLinkedInAddress.addTextChangedListener(this);
        binding.etInstaAddress.addTextChangedListener(this);
        // Pre-fills the country code from the stored locale value, and the new-user branch below
        // overwrites it with the saved profile code.
        binding.etCountryCode.setText(prefManager.getKeyLocaleCountryCode());
        binding.tvOperationHour.setOnClickListener(this);

        // The "is_new_user" extra selects the profile-completion mode. signUpApi reads the same
        // extra to add the user id and choose the social sign-up endpoint, so both places must
        // agree.
        if (getIntent() != null && getIntent().getBooleanExtra("is_new_user", false)) {
            binding.toolbar.tvTitle.setText(getString(R.string.complete_profile));
            checkValidationEmailPassWord = false;
            binding.etEmail.setText(prefManager.getKeyEmail());
            binding.etEmail.setEnabled(false);
            binding.etPassword.setVisibility(View.GONE);
            binding.etConfirmPassword.setVisibility(View.GONE);
            binding.etCountryCode.setText(prefManager.getKeyCountryCode());
            binding.etMobile.setText(prefManager.getKeyMobile());
            // Loads the stored image path as a local file, cropped to a circle. Picasso's memory
            // cache is bypassed so that a file replaced at the same path is shown fresh.
            Picasso.with(context)
                    .load(new File(prefManager.getKeyImage()))
                    .transform(new CircleTranform())
                    .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                    .into(binding.ivProfile);
        } else {
            binding.toolbar.tvTitle.setText(getString(R.string.create_account));
            // In plain sign-up, the email and password rules of checkValidation apply and both
            // password fields are visible.
            checkValidationEmailPassWord = true;
            binding.etPassword.setVisibility(View.VISIBLE);
            binding.etConfirmPassword.setVisibility(View.VISIBLE);
            binding.etEmail.setEnabled(true);

        }


    }

    /**
     * click listener
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.et_country_code:

                // The chosen code comes back through onActivityResult under COUNTRY_REQUEST_CODE,
                // which writes it into etCountryCode.
                Intent intent = new Intent(context, CountryCodeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivityForResult(intent, AppConstant.COUNTRY_REQUEST_CODE);
                break;

            case R.id.ivLeft:
                onBackPressed();
                break;

            case R.id.btn_create_account:
                // Validation runs first and shows its own error. Connectivity is checked only for
                // a valid form, and the request is sent only when the device is connected.
                if (checkValidation()) {
                    if (Connectivity.isConnected(context)) {
                        signUpApi();
                    } else {
                        DialogUtils.showAlertDialog(context, getString(R.string.pls_check_your_internet_connection));
                    }
                }
                break;

            case R.id.iv_camera:
                check = 1; // 1-set profile pic
                marshMellow();
                break;

            case R.id.tv_Operation_hour:
                openDialogOperationHour();
                break;

            case R.id.tv_terms_and_conditions:
                // Passes this screen's tag as the "title" extra to the terms screen.
                startActivity(new Intent(context, TermsAndConditionActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        .putExtra("title", getTAG()));
                break;

        }

    }


    /**
     * handle api response
     *
     * @param serviceResponse
     */
    private void handleSignUpData(ServiceResponse serviceResponse) {
        try {
            // On code 200 the session is stored and the home screen opens. Codes 402 and 426 start
            // the in-app purchase flow, 401 shows the server's message, 405 clears data and closes
            // the screen, and any other code shows a generic unreadable-data toast.
            if (serviceResponse != null) {
                if (serviceResponse.getResponseCode() == 200) {
                    // The id, email, access token and flags written here form the logged-in
                    // session kept in PrefManager, and all are stored before HomeActivity starts.
                    prefManager.setKeyCustomerId(String.valueOf(serviceResponse.getData().getUserId()));
                    prefManager.setKeyEmail(serviceResponse.getData().getEmail());
                    prefManager.setKeyIsLoggedIn(true);
                    prefManager.setKeyAuthorizationHeader(serviceResponse.getData().getAccess_token());
                    prefManager.setKeyIsNotification(serviceResponse.getData().isNotificationStatus());
                    prefManager.setKeyMobile(serviceResponse.getData().getMobileNumber());
                    prefManager.setKeyGps(String.valueOf(serviceResponse.getData().getUserGps()));
                    prefManager.setRoleType(String.valueOf(serviceResponse.getData().getRoleType()));
                    // The auth token is saved only when it is present and non-empty.
                    if (serviceResponse.getData().getAuthToken() != null && !serviceResponse.getData().getAuthToken().isEmpty()) {
                        prefManager.saveAuthToken(serviceResponse.getData().getAuthToken());
                    }
                    CommonUtils.showToast(context, getString(R.string.registration_successful));
                    if (serviceResponse.getData().getPayMentStatus() != null)
                        prefManager.setPaymentStatus(String.valueOf(serviceResponse.getData().getPayMentStatus()));
                    // NEW_TASK together with CLEAR_TASK wipes the back stack, so Back from the
                    // home screen cannot return to this form. finish() ends this activity as well.
                    startActivity(new Intent(context, HomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    finish();
                } else if (serviceResponse.getResponseCode() != null && serviceResponse.getResponseCode() == 402 ||
                        serviceResponse.getResponseCode() != null && serviceResponse.getResponseCode() == 426 ) {
                    doInAppPurchaseTask();
                } else if (serviceResponse.getResponseCode() == 401) {
                    CommonUtils.showToast(context, serviceResponse.getMessage());
                } else if (serviceResponse.getResponseCode() != null
                        && serviceResponse.getResponseCode() == 405) {
                    clearData();
                    finish();
                } else {
                    CommonUtils.showToast(context, getString(R.string.non_readable_data));
                }
            } else {
                CommonUtils.showToast(context, getString(R.string.registration_not_successful));
            }
        } catch (Exception exception) {
            CommonUtils.showToast(context, getString(R.string.server_error));
            exception.printStackTrace();
        }
    }


    /**
     * This function is used to check the validation before API calling
     *
     * @return true means all validation passed
     * else return false
     */
    private boolean checkValidation() {
        // Focus is cleared first so that requestFocus on the first failing field below moves the
        // cursor there.
        clearFocus();
        // Rules run in a fixed order and stop at the first failure, so one error shows per tap.
        // The order is name, email, passwords, the four social links, mobile, operation hours,
        // category, referral, terms, and then addresses.
        boolean result = true;
        if (TextUtils.isEmpty(binding.etBusinessName.getText().toString())) {
            binding.tvErrorBusinessName.setVisibility(View.VISIBLE);
            binding.tvErrorBusinessName.setText(R.string.please_enter_business_name);
            binding.etBusinessName.setBackground(getResources().getDrawable(R.drawable.bg_edittext_error));
            binding.etBusinessName.requestFocus();
            result = false;
        } else if (ValidationHelper.lengthFieldValidation(binding.etBusinessName.getText().toString(), 2)) {
            binding.tvErrorBusinessName.setVisibility(View.VISIBLE);
            binding.tvErrorBusinessName.setText(R.string.please_enter_valid_business_name);
            binding.etBusinessName.setBackground(getResources().getDrawable(R.drawable.bg_edittext_error));
            binding.etBusinessName.requestFocus();
            result = false;
        } else if (checkValidationEmailPassWord && TextUtils.isEmpty(binding.etEmail.getText().toString())) {
            binding.tvErrorEmail.setVisibility(View.VISIBLE);
            binding.tvErrorEmail.setText(R.string.please_enter_business_email);
            binding.etEmail.setBackground(getResources().getDrawable(R.drawable.bg_edittext_error));
            binding.etEmail.requestFocus();
            result = false;
        } else if (checkValidationEmailPassWord && ValidationHelper.emailFieldValidation(binding.etEmail.getText().toString())) {
            binding.tvErrorEmail.setVisibility(View.VISIBLE);
            binding.tvErrorEmail.setText(R.string.please_enter_valid_business_email);
            binding.etEmail.setBackground(getResources().getDrawable(R.drawable.bg_edittext_error));
            binding.etEmail.requestFocus();
            result = false;
        }  else if (checkValidationEmailPassWord && TextUtils.isEmpty(binding.etPassword.getText().toString())) {
            binding.tvErrorPassword.setVisibility(View.VISIBLE);
            binding.tvErrorPassword.setText(R.string.please_enter_password);
            binding.etPassword.setBackground(getResources().getDrawable(R.drawable.bg_edittext_error));
            binding.etPassword.requestFocus();
            result = false;
        } else if (checkValidationEmailPassWord && ValidationHelper.lengthFieldValidation(binding.etPassword.getText().toString(), 8)) {
            binding.tvErrorPassword.setVisibility(View.VISIBLE);
            binding.tvErrorPassword.setText(R.string.please_enter_valid_password);
            binding.etPassword.setBackground(getResources().getDrawable(R.drawable.bg_edittext_error));
            binding.etPassword.requestFocus();
            result = false;
        } else if (checkValidationEmailPassWord && TextUtils.isEmpty(binding.etConfirmPassword.getText().toString())) {
            binding.tvErrorConfirmPassword.setVisibility(View.VISIBLE);
            binding.tvErrorConfirmPassword.setText(R.string.please_enter_confirm_password);
            binding.etConfirmPassword.setBackground(getResources().getDrawable(R.drawable.bg_edittext_error));
            binding.etConfirmPassword.requestFocus();
            result = false;
        } else if (checkValidationEmailPassWord && ValidationHelper.lengthFieldValidation(binding.etConfirmPassword.getText().toString(), 8)) {
            binding.tvErrorConfirmPassword.setVisibility(View.VISIBLE);
            binding.tvErrorConfirmPassword.setText(R.string.please_enter_valid_confirm_password);
            binding.etConfirmPassword.setBackground(getResources().getDrawable(R.drawable.bg_edittext_error));
            binding.etConfirmPassword.requestFocus();
            result = false;
        } else if (checkValidationEmailPassWord && ValidationHelper.confirmPasswordValidation(binding.etPassword.getText().toString(), binding.etConfirmPassword.getText().toString())) {
            binding.tvErrorConfirmPassword.setVisibility(View.VISIBLE);
            binding.tvErrorConfirmPassword.setText(R.string.both_password_should_match);
            binding.etConfirmPassword.setBackground(getResources().getDrawable(R.drawable.bg_edittext_error));
            binding.etConfirmPassword.requestFocus();
            result = false;
        } else if (binding.etFbAddress.getText().toString().length() > 0 && !Patterns.WEB_URL.matcher(binding.etFbAddress.getText().toString()).matches()) {
            binding.tvErrorFbAddress.setVisibility(View.VISIBLE);
            binding.tvErrorFbAddress.setText(R.string.please_enter_valid_url);
            binding.etFbAddress.setBackground(getResources().getDrawable(R.drawable.bg_edittext_error));
            binding.etFbAddress.requestFocus();
            result = false;
        } else if (binding.etTwitterAddress.getText().toString().length() > 0 && !Patterns.WEB_URL.matcher(binding.etTwitterAddress.getText().toString()).matches()) {
            binding.tvErrorTwitterAddress.setVisibility(View.VISIBLE);
            binding.tvErrorTwitterAddress.setText(R.string.please_enter_valid_url);
            binding.etTwitterAddress.setBackground(getResources().getDrawable(R.drawable.bg_edittext_error));
            binding.etTwitterAddress.requestFocus();
            result = false;
        } else if (binding.etInstaAddress.getText().toString().length() > 0 && !Patterns.WEB_URL.matcher(binding.etInstaAddress.getText().toString()).matches()) {
            binding.tvErrorInstaAddress.setVisibility(View.VISIBLE);
            binding.tvErrorInstaAddress.setText(R.string.please_enter_valid_url);
            binding.etInstaAddress.setBackground(getResources().getDrawable(R.drawable.bg_edittext_error));
            binding.etInstaAddress.requestFocus();
            result = false;
        } else if (binding.etLinkedInAddress.getText().toString().length() > 0 && !Patterns.WEB_URL.matcher(binding.etLinkedInAddress.getText().toString()).matches()) {
            binding.tvLinkedInFbAddress.setVisibility(View.VISIBLE);
            binding.tvLinkedInFbAddress.setText(R.string.please_enter_valid_url);
            binding.etLinkedInAddress.setBackground(getResources().getDrawable(R.drawable.bg_edittext_error));
            binding.etLinkedInAddress.requestFocus();
            result = false;
        } else if (TextUtils.isEmpty(binding.etMobile.getText().toString().trim())) {
            binding.tvErrorMobile.setVisibility(View.VISIBLE);
            binding.tvErrorMobile.setText(R.string.enter_mobile);
            binding.etMobile.setBackground(getResources().getDrawable(R.drawable.bg_edittext_error));
            binding.etMobile.requestFocus();
            result = false;
        } else if (ValidationHelper.lengthFieldValidation(binding.etMobile.getText().toString(), 10)) {
            binding.tvErrorMobile.setVisibility(View.VISIBLE);
            binding.tvErrorMobile.setText(R.string.enter_valid_number_message);
            binding.etMobile.setBackground(getResources().getDrawable(R.drawable.bg_edittext_error));
            binding.etMobile.requestFocus();
            result = false;
        } else if (!flag) {
            CommonUtils.showToast(context, getString(R.string.please_select_at_least_one_operational_day));
            result = false;
        } else if (categoryList.get(binding.spTypesOfBusiness.getSelectedItemPosition()).getCategoryId() == -1) {
            CommonUtils.showToast(context, getString(R.string.please_select_business_category));
            result = false;
        } else if (binding.tvReferenceAddress.getText().toString().equalsIgnoreCase(getString(R.string.reference_address))) {
            CommonUtils.showToast(context, getString(R.string.please_select_reference_address));
            result = false;
        } else if (!binding.cbAcceptAll.isChecked()) {
            DialogUtils.showToast(context, getString(R.string.please_accept_terms_and_conditions));
            result = false;
        } else if (mAddressList.size() > 0) {
            // every address entry is checked, stopping at the first empty one
            for (AddressData emailModel : mAddressList) {
                if (emailModel.getLocation() != null) {
                    if (TextUtils.isEmpty(emailModel.getLocation().trim())) {
                        result = false;
                        CommonUtils.showToast(context, getString(R.string.please_enter_address));
                    } else {
                        result = true;
                    }
                } else {
                    result = false;
                    CommonUtils.showToast(context, getString(R.string.please_enter_address));
                }
                if (!result) break;
            }
        }

        return result;
    }


    /**
     * call create accounts Api
     */
    private void signUpApi() {
        // The dialog is kept in a field so that the callbacks and onPause can dismiss it.
        progressDialog = DialogUtils.getProgressDialog(this);
        MultipartBody.Part business_logo = null;
        // logoFile is set only after a profile picture crop has finished in onActivityResult. The
        // logo part is built from logoFile, the profile picture's own crop.
        if (logoFile != null) // user image send
        {
            RequestBody businessLogo = RequestBody.create(MediaType.parse("multipart/form-data"), logoFile);
            business_logo = MultipartBody.Part.createFormData("business_logo", logoFile.getName(), businessLogo);
        }
        // Stays null in plain sign-up, because only the social endpoint takes a user id.
        RequestBody userId = null;
        if (getIntent() != null && getIntent().getBooleanExtra("is_new_user", false)) {
            userId = createPartFromString(prefManager.getKeyCustomerId());
        }
        int position = binding.spTypesOfBusiness.getSelectedItemPosition();
        String categoryId = String.valueOf(categoryList.get(position).getCategoryId());
        // This local shadows the pos field and holds the referral spinner's position, not the
        // photo slot.
        int pos = binding.spReferenceAddress.getSelectedItemPosition();
        String referalType;
        // Position 0 is the placeholder label, sent as an empty referral type.
        if (pos > 0) {
            referalType = binding.spReferenceAddress.getSelectedItem().toString();
        } else {
            referalType = "";
        }
        RequestBody businessName = createPartFromString(binding.etBusinessName.getText().toString().trim());
        RequestBody email = createPartFromString(binding.etEmail.getText().toString().trim());
        // The password part is built in both modes, from whatever text the field holds, even when
        // the field is hidden in profile mode.
        RequestBody password = createPartFromString(binding.etPassword.getText().toString().trim());
        RequestBody countryCode = createPartFromString(binding.etCountryCode.getText().toString().trim());
        RequestBody phoneNumber = createPartFromString(binding.etMobile.getText().toString().trim());
        RequestBody faxNumber = createPartFromString(binding.etFax.getText().toString().trim());
        RequestBody gender = createPartFromString("");
        RequestBody dob = createPartFromString("");
        RequestBody signupBio = createPartFromString(binding.etBio.getText().toString().trim());
        RequestBody twitterLink = createPartFromString(binding.etTwitterAddress.getText().toString().trim());
        RequestBody fbLink = createPartFromString(binding.etFbAddress.getText().toString().trim());
        RequestBody linkedInLink = createPartFromString(binding.etLinkedInAddress.getText().toString().trim());
        RequestBody instaLink = createPartFromString(binding.etInstaAddress.getText().toString().trim());
        // The business name is built into a second part because both endpoint methods take it in
        // two parameter slots.
        RequestBody businessname = createPartFromString(binding.etBusinessName.getText().toString().trim());
        RequestBody website = createPartFromString(binding.etWebsiteInfo.getText().toString().trim());
        RequestBody businessCategory = createPartFromString(categoryId);
        RequestBody referralType = createPartFromString(referalType);
        // The dialog type "4" and device type "Android" are fixed values sent with every sign-up.
        RequestBody dialogType = createPartFromString("4");
        RequestBody deviceToken = createPartFromString(prefManager.getKeyDeviceToken());
        RequestBody deviceType = createPartFromString("Android");
        List<String> address = new ArrayList<>();
        for (AddressData addressData : mAddressList) {
            address.add(addressData.getLocation());
        }

        // Each address becomes a text part keyed address[i], where i comes from indexOf. Two
        // identical strings get the same key, so the map keeps one; for example ["A","B","A"]
        // yields only address[0] and address[1].
        Map<String, RequestBody> addressMap = new HashMap<>();
        for (String member : address) {
            RequestBody value = RequestBody.create(MediaType.parse("text/plain"), member);
            addressMap.put("address" + "[" + address.indexOf(member) + "]", value);
        }

        // Only selected days are sent, each as four parts: [day], [is_selected], [end_time] and
        // [start_time] under operation_day[i]. The index i is looked up by indexOf in the
        // seven-slot list that Apply fills from Monday to Sunday.
        Map<String, RequestBody> operationDayMap = new HashMap<>();
        for (OperationDayModel member : operationDayModelList) {
            if (member != null) {
                if (member.isSelected()) {
                    operationDayMap.put("operation_day" + "[" + operationDayModelList.indexOf(member) + "]" + "[day]",
                            createPartFromString(member.getDay()));
                    operationDayMap.put("operation_day" + "[" + operationDayModelList.indexOf(member) + "]" + "[is_selected]",
                            createPartFromString(String.valueOf(member.isSelected())));
                    operationDayMap.put("operation_day" + "[" + operationDayModelList.indexOf(member) + "]" + "[end_time]",
                            createPartFromString(member.getEndTime()));
                    operationDayMap.put("operation_day" + "[" + operationDayModelList.indexOf(member) + "]" + "[start_time]",
                            createPartFromString(member.getStartTime()));
                }
            }
        }




        // Only slots holding a file are sent, so the empty seed slot is skipped. Each photo is
        // keyed business_images[i] by its list index.
        List<MultipartBody.Part> businessImagesMap = new ArrayList<>();
        MultipartBody.Part businessImage;
        RequestBody requestFile;
        for (BuisnessSignUpImage buisnessSignUpImage : buisnessSignUpImageList) {
            if (buisnessSignUpImage.getImageFile() != null) {
                requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), buisnessSignUpImage.getImageFile());
                businessImage = MultipartBody.Part.createFormData("business_images" + "[" + buisnessSignUpImageList.indexOf(buisnessSignUpImage) + "]", buisnessSignUpImage.getImageFile().getName(), requestFile);
                businessImagesMap.add(businessImage);
            }
        }
        Call<ServiceResponse> call;
        // Reads the same intent extra as init. The social endpoint also receives the user id, and
        // otherwise the plain sign-up endpoint gets the same remaining parts.
        if (getIntent() != null && getIntent().getBooleanExtra("is_new_user", false)) {
            call = ApiExecutor.getApiClient(context, false).apiBusinessSocialSignUp(userId, businessName, email, password, countryCode, phoneNumber, faxNumber,
                    dob, signupBio, gender, twitterLink, fbLink, linkedInLink, instaLink, businessname, website,
                    businessCategory, referralType, dialogType, deviceToken, deviceType, business_logo, businessImagesMap,
                    addressMap, operationDayMap);

        } else {
            call = ApiExecutor.getApiClient(context, false).apiBusinessSignUp(businessName, email, password, countryCode, phoneNumber, faxNumber,
                    dob, signupBio, gender, twitterLink, fbLink, linkedInLink, instaLink, businessname, website,
                    businessCategory, referralType, dialogType, deviceToken, deviceType, business_logo, businessImagesMap,
                    addressMap, operationDayMap);

        }
        // Retrofit runs the call in the background and delivers these callbacks on the main thread
        // on Android, so they can update views directly.
        call.enqueue(new retrofit2.Callback<ServiceResponse>() {
            @Override
            public void onResponse(@NonNull Call<ServiceResponse> call, @NonNull Response<ServiceResponse> response) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                // Only a successful HTTP status reaches handleSignUpData, which then branches on
                // the response code inside the body.
                if (response.isSuccessful()) {

                    handleSignUpData(response.body());

                } else if (response.errorBody() != null) {
                    APIErrorModel apiErrorResponse = null;
                    try {
                        // The error body is parsed as APIErrorModel JSON. A malformed body or a
                        // read error leaves it null, and then no message is shown.
                        apiErrorResponse = new Gson().fromJson(response.errorBody().string(), APIErrorModel.class);
                    } catch (JsonSyntaxException | IOException e) {
                        e.printStackTrace();

                    }
                    if (apiErrorResponse != null && apiErrorResponse.getMessage() != null)
                        CommonUtils.showToast(SignUpActivity.this.context, apiErrorResponse.getMessage());
                }
            }

            @Override
            public void onFailure(@NonNull Call<ServiceResponse> call, @NonNull Throwable t) {
                // The failure toast appears only when the progress dialog field is set, which
                // signUpApi does before enqueueing.
                if (progressDialog != null) {
                    progressDialog.dismiss();
                    CommonUtils.showToast(context, "Registration failure");
                }
                t.printStackTrace();
            }
        });
    }


    /**
     * converting string into request body
     *
     * @param descriptionString
     * @return
     */
    @NonNull
    private RequestBody createPartFromString(String descriptionString) {
        // Wraps the string as a form-typed request body, used for every text field of the
        // multipart call.
        return RequestBody.create(
                MultipartBody.FORM, descriptionString);
    }


    /**
     * function to clear edittext focus
     */
    private void clearFocus() {
        // Clears focus on the fields that validation most often refocuses, before checkValidation
        // picks the field to highlight.
        binding.etPassword.clearFocus();
        binding.etConfirmPassword.clearFocus();
        binding.etBusinessName.clearFocus();
        binding.etEmail.clearFocus();
        binding.etMobile.clearFocus();
        binding.tvTermsAndConditions.clearFocus();
    }

    /**
     * check permissions for all MarshMallow devices via camera
     */

    private void marshMellow() {
        // Below API 23 no runtime request is needed, so the chooser opens right away.
        if (Build.VERSION.SDK_INT < 23) {// below API 23 permissions are granted at install time
            LogUtils.errorLog("TAG", "!!!!!!! API VERSION: " + Build.VERSION.SDK_INT);
            addPhotoDialog();
        } else {
            LogUtils.errorLog("TAG", "@@@@@@@ API VERSION: " + Build.VERSION.SDK_INT);
            // Counts the permissions already granted, and the chooser opens only when both are
            // (counter 2). If either is missing, all missing ones are requested and this call ends
            // without showing the dialog.
            int hasPermissionCounter = 0;
            String[] permission = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
            // All missing permissions are requested together with REQUEST_CODE_ASK_PERMISSIONS.
            List<String> missingPermissions = new ArrayList<>();
            for (int i = 0; i < permission.length; i++) {
                if (context.checkSelfPermission(permission[i]) != PackageManager.PERMISSION_GRANTED) {
                    LogUtils.errorLog("TAG", "#### asked for permission ");
                    missingPermissions.add(permission[i]);
                    LogUtils.errorLog("TAG", "VALUE OF I" + i);
                } else {
                    LogUtils.errorLog("TAG", "#### Permission already Granted ");
                    hasPermissionCounter = hasPermissionCounter + 1;
                }
            }
            if (!missingPermissions.isEmpty()) {
                requestPermissions(missingPermissions.toArray(new String[0]), REQUEST_CODE_ASK_PERMISSIONS);
            }

            if (hasPermissionCounter == 2) {
                addPhotoDialog();
            }
        }
    }

    /**
     * add image dialog
     */
    protected void addPhotoDialog() {

        LayoutInflater inflater = LayoutInflater.from(context);
        // Builds a full-width dialog pinned to the bottom of the screen, with the content behind
        // it dimmed by 0.75.
        final Dialog mDialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        Objects.requireNonNull(mDialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mDialog.getWindow().setGravity(Gravity.BOTTOM);
        mDialog.getWindow().getAttributes().dimAmount = 0.75f;
        mDialog.getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.getWindow();
        View dialogLayout = inflater.inflate(R.layout.popup_profilepic, null);
        mDialog.setContentView(dialogLayout);
        mDialog.show();

        TextView tvCamera = (TextView) mDialog.findViewById(R.id.tvCamera);
        TextView tvGallery = (TextView) mDialog.findViewById(R.id.tvGallery);
        TextView tvCancel = (TextView) mDialog.findViewById(R.id.tvCancel);

        // Camera and gallery hand off to SelectPictureUtils. onActivityResult treats request code
        // 1 as a camera shot and 2 as a gallery pick, and either one then starts the crop.
        tvCamera.setOnClickListener(v -> {
            mDialog.dismiss();
            selectPictureUtils.takePictureFromCamera();
        });

        tvGallery.setOnClickListener(v -> {
            mDialog.dismiss();
            selectPictureUtils.openGallery();

        });
        tvCancel.setOnClickListener(v -> {
            mDialog.dismiss();
        });

    }


    /**
     * Starts the crop screen for request code 3, asking for a 1:1 scaled output of 200 by 200
     * pixels.
     */
    public void startCropImage(Activity context, String fileName, String takeBy) {
        Intent cropImage = new Intent(context, CropImage.class);
        // Above API 23, a camera result passes fileName as a full path. A gallery result, and
        // either source on older versions, resolves fileName inside the app's external "temp"
        // directory.
        if (Build.VERSION.SDK_INT > 23) {
            if (takeBy.equalsIgnoreCase(getString(R.string.from_camera))) {
                cropImage.putExtra("image-path", new File(fileName).getPath());
            } else {
                cropImage.putExtra("image-path", (new File(context.getExternalFilesDir("temp"), fileName)).getPath());
            }
        } else {
            cropImage.putExtra("image-path", (new File(context.getExternalFilesDir("temp"), fileName)).getPath());
        }
        cropImage.putExtra("scale", true);
        cropImage.putExtra("aspectX", 1);
        cropImage.putExtra("aspectY", 1);
        cropImage.putExtra("outputX", 200);
        cropImage.putExtra("outputY", 200); // outputY
        startActivityForResult(cropImage, 3);
    }


    /**
     * crop image data execution
     *
     * @param requestCode
     * @param resultCode
     * @param resultIntent
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultIntent) {
        super.onActivityResult(requestCode, resultCode, resultIntent);

        // Request code 2 is handled as the gallery pick. The picked content is copied into the
        // external "temp" directory as galleryImagePath plus ".jpg", so the crop screen reads a
        // local file. If the copy throws, the trace is printed and no crop starts.
        if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                try (InputStream e = context.getContentResolver().openInputStream(Objects.requireNonNull(resultIntent.getData()));
                     FileOutputStream fos = new FileOutputStream(new File(context.getExternalFilesDir("temp"), selectPictureUtils.galleryImagePath + ".jpg"))) {
                    TakePictureUtils.copyStream(Objects.requireNonNull(e), fos);
                } catch (Exception ee) {
                    ee.printStackTrace();
                    return;
                }
                this.startCropImage((Activity) context, selectPictureUtils.getGalleryImagePath(resultIntent), getString(R.string.from_gallery));
            }
        } else if (requestCode == 1 && resultCode == RESULT_OK) {
            // A camera result is cropped from the path SelectPictureUtils recorded for the shot.
            this.startCropImage((Activity) context, selectPictureUtils.getImagePath(), getString(R.string.from_camera));
        }

        // Request code 3 is the crop started in startCropImage.
        // A null intent leaves path null, and the method returns without changes.
        if (requestCode == 3 && resultCode == RESULT_OK) {
            String path = null;
            if (resultIntent != null) {
                path = resultIntent.getStringExtra("image-path");
                imageFile = new File(path);
            }
            if (path == null) {
                return;
            }
            // A crop started from the camera icon becomes the logo and is shown circular on
            // ivProfile. check then becomes 2, so later crops go to the photo list.
            if (this.check == 1) {
                logoFile = imageFile;
                Picasso.with(context)
                        .load(new File(path))
                        .transform(new CircleTranform())
                        .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                        .into(binding.ivProfile);
                this.check = 2;
            } else {
                buisnessSignUpImage = new BuisnessSignUpImage();
                buisnessSignUpImage.setImageFile(imageFile);
                buisnessSignUpImage.setPath(path);
                // Inserts at the tapped slot, shifting that slot and later ones right. For
                // example, with only the seed at 0, tapping it places the photo at 0 and moves the
                // seed to 1.
                buisnessSignUpImageList.add(pos, buisnessSignUpImage);
                addImageAdapter.notifyDataSetChanged();
            }

        }


        // A country result without a "country_code" extra leaves the field unchanged.
        if (requestCode == AppConstant.COUNTRY_REQUEST_CODE && resultCode == RESULT_OK) {
            String code = null;
            if (resultIntent.getStringExtra("country_code") != null)
                code = resultIntent.getStringExtra("country_code");
            if (code != null) {
                binding.etCountryCode.setText(code);
            }
        }

    }


    @Override
    public String getTAG() {
        // The simple class name, used as the log tag and as the terms screen's title extra.
        return SignUpActivity.class.getSimpleName();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after any watched field changes and checks all of them, so editing one field also
        // clears errors on every other non-empty field. Emptying a field does not bring its error
        // back until the next validation.
        if (!binding.etBusinessName.getText().toString().isEmpty()) {
            binding.tvErrorBusinessName.setVisibility(View.GONE);
            binding.etBusinessName.setBackground(getResources().getDrawable(R.drawable.bg_edittext_normal));
        }
        if (!binding.etEmail.getText().toString().isEmpty()) {
            binding.tvErrorEmail.setVisibility(View.GONE);
            binding.etEmail.setBackground(getResources().getDrawable(R.drawable.bg_edittext_normal));
        }
        if (!binding.etMobile.getText().toString().isEmpty()) {
            binding.tvErrorMobile.setVisibility(View.GONE);
            binding.etMobile.setBackground(getResources().getDrawable(R.drawable.bg_edittext_normal));
        }
        if (!binding.etPassword.getText().toString().isEmpty()) {
            binding.tvErrorPassword.setVisibility(View.GONE);
            binding.etPassword.setBackground(getResources().getDrawable(R.drawable.bg_edittext_normal));
        }
        if (!binding.etConfirmPassword.getText().toString().isEmpty()) {
            binding.tvErrorConfirmPassword.setVisibility(View.GONE);
            binding.etConfirmPassword.setBackground(getResources().getDrawable(R.drawable.bg_edittext_normal));
        }
        if (!binding.etFbAddress.getText().toString().isEmpty()) {
            binding.tvErrorFbAddress.setVisibility(View.GONE);
            binding.etFbAddress.setBackground(getResources().getDrawable(R.drawable.bg_edittext_normal));
        }
        if (!binding.etTwitterAddress.getText().toString().isEmpty()) {
            binding.tvErrorTwitterAddress.setVisibility(View.GONE);
            binding.etTwitterAddress.setBackground(getResources().getDrawable(R.drawable.bg_edittext_normal));
        }
        if (!binding.etInstaAddress.getText().toString().isEmpty()) {
            binding.tvErrorInstaAddress.setVisibility(View.GONE);
            binding.etInstaAddress.setBackground(getResources().getDrawable(R.drawable.bg_edittext_normal));
        }
        if (!binding.etLinkedInAddress.getText().toString().isEmpty()) {
            binding.tvLinkedInFbAddress.setVisibility(View.GONE);
            binding.etLinkedInAddress.setBackground(getResources().getDrawable(R.drawable.bg_edittext_normal));
        }
    }


    private void openDialogOperationHour() {
        // A fresh dialog is inflated on each open, and earlier choices are restored from
        // operationDayModelList.
        DialogOperationHourBinding dialogOperationHourBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_operation_hour, null, false);
        Dialog dialog = DialogUtils.createDialog(context, dialogOperationHourBinding.getRoot(), 0);
        if (operationDayModelList != null && !operationDayModelList.isEmpty()) {
            for (OperationDayModel model : operationDayModelList) {
                // Days are matched case-insensitively against the weekday strings. Apply stores
                // each checkbox label as the day, so a day is restored only when its label equals
                // the matching string.
                if (model.getDay() != null && !model.getDay().isEmpty() && model.getDay().equalsIgnoreCase(getString(R.string.monday))) {
                    dialogOperationHourBinding.cbMonday.setChecked(true);
                    dialogOperationHourBinding.llMonday.setVisibility(View.VISIBLE);
                    dialogOperationHourBinding.etMonStartTime.setText(model.getStartTime());
                    dialogOperationHourBinding.etMonEndTime.setText(model.getEndTime());
                } else if (model.getDay() != null && !model.getDay().isEmpty() && model.getDay().equalsIgnoreCase(getString(R.string.tuesday))) {
                    dialogOperationHourBinding.cbTuesday.setChecked(true);
                    dialogOperationHourBinding.llTuesday.setVisibility(View.VISIBLE);
                    dialogOperationHourBinding.etTueStartTime.setText(model.getStartTime());
                    dialogOperationHourBinding.etTueEndTime.setText(model.getEndTime());
                } else if (model.getDay() != null && !model.getDay().isEmpty() && model.getDay().equalsIgnoreCase(getString(R.string.wednesday))) {
                    dialogOperationHourBinding.cbWednesday.setChecked(true);
                    dialogOperationHourBinding.llWednesday.setVisibility(View.VISIBLE);
                    dialogOperationHourBinding.etWedStartTime.setText(model.getStartTime());
                    dialogOperationHourBinding.etWedEndTime.setText(model.getEndTime());
                } else if (model.getDay() != null && !model.getDay().isEmpty() && model.getDay().equalsIgnoreCase(getString(R.string.thursday))) {
                    dialogOperationHourBinding.cbThursday.setChecked(true);
                    dialogOperationHourBinding.llThursday.setVisibility(View.VISIBLE);
                    dialogOperationHourBinding.etThurStartTime.setText(model.getStartTime());
                    dialogOperationHourBinding.etThurEndTime.setText(model.getEndTime());
                } else if (model.getDay() != null && !model.getDay().isEmpty() && model.getDay().equalsIgnoreCase(getString(R.string.friday))) {
                    dialogOperationHourBinding.cbFriday.setChecked(true);
                    dialogOperationHourBinding.llFriday.setVisibility(View.VISIBLE);
                    dialogOperationHourBinding.etFriStartTime.setText(model.getStartTime());
                    dialogOperationHourBinding.etFriEndTime.setText(model.getEndTime());
                } else if (model.getDay() != null && !model.getDay().isEmpty() && model.getDay().equalsIgnoreCase(getString(R.string.saturday))) {
                    dialogOperationHourBinding.cbSaturday.setChecked(true);
                    dialogOperationHourBinding.llSaturday.setVisibility(View.VISIBLE);
                    dialogOperationHourBinding.etSatStartTime.setText(model.getStartTime());
                    dialogOperationHourBinding.etSatEndTime.setText(model.getEndTime());
                } else if (model.getDay() != null && !model.getDay().isEmpty() && model.getDay().equalsIgnoreCase(getString(R.string.sunday))) {
                    dialogOperationHourBinding.cbSunday.setChecked(true);
                    dialogOperationHourBinding.llSunday.setVisibility(View.VISIBLE);
                    dialogOperationHourBinding.etSunStartTime.setText(model.getStartTime());
                    dialogOperationHourBinding.etSunEndTime.setText(model.getEndTime());
                }
            }

        }

        // Checkbox listeners are attached after the restore above, so restoring checks does not
        // fire them; the restore sets row visibility itself.
        dialogOperationHourBinding.cbMonday.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                dialogOperationHourBinding.llMonday.setVisibility(View.VISIBLE);
            } else {
                dialogOperationHourBinding.llMonday.setVisibility(View.GONE);
            }
        });

        // Each start-time field opens a time picker through CommonUtils with no reference value.
        dialogOperationHourBinding.etMonStartTime.setOnClickListener(view -> CommonUtils.setTimeToView(context, dialogOperationHourBinding.etMonStartTime, null));

        dialogOperationHourBinding.etTueStartTime.setOnClickListener(view -> CommonUtils.setTimeToView(context, dialogOperationHourBinding.etTueStartTime, null));

        dialogOperationHourBinding.etWedStartTime.setOnClickListener(view -> CommonUtils.setTimeToView(context, dialogOperationHourBinding.etWedStartTime, null));

        dialogOperationHourBinding.etThurStartTime.setOnClickListener(view -> CommonUtils.setTimeToView(context, dialogOperationHourBinding.etThurStartTime, null));

        dialogOperationHourBinding.etFriStartTime.setOnClickListener(view -> CommonUtils.setTimeToView(context, dialogOperationHourBinding.etFriStartTime, null));

        dialogOperationHourBinding.etSatStartTime.setOnClickListener(view -> CommonUtils.setTimeToView(context, dialogOperationHourBinding.etSatStartTime, null));

        dialogOperationHourBinding.etSunStartTime.setOnClickListener(view -> CommonUtils.setTimeToView(context, dialogOperationHourBinding.etSunStartTime, null));


        // End-time pickers pass the start text as their reference, read when the field is clicked
        // rather than when the dialog opens.
        dialogOperationHourBinding.etMonEndTime.setOnClickListener(view -> CommonUtils.setTimeToView(context, dialogOperationHourBinding.etMonEndTime, dialogOperationHourBinding.etMonStartTime.getText().toString()));

        dialogOperationHourBinding.etTueEndTime.setOnClickListener(view -> CommonUtils.setTimeToView(context, dialogOperationHourBinding.etTueEndTime, dialogOperationHourBinding.etTueStartTime.getText().toString()));

        dialogOperationHourBinding.etWedEndTime.setOnClickListener(view -> CommonUtils.setTimeToView(context, dialogOperationHourBinding.etWedEndTime, dialogOperationHourBinding.etWedStartTime.getText().toString()));

        dialogOperationHourBinding.etThurEndTime.setOnClickListener(view -> CommonUtils.setTimeToView(context, dialogOperationHourBinding.etThurEndTime, dialogOperationHourBinding.etThurStartTime.getText().toString()));

        dialogOperationHourBinding.etFriEndTime.setOnClickListener(view -> CommonUtils.setTimeToView(context, dialogOperationHourBinding.etFriEndTime, dialogOperationHourBinding.etFriStartTime.getText().toString()));

        dialogOperationHourBinding.etSatEndTime.setOnClickListener(view -> CommonUtils.setTimeToView(context, dialogOperationHourBinding.etSatEndTime, dialogOperationHourBinding.etSatStartTime.getText().toString()));

        dialogOperationHourBinding.etSunEndTime.setOnClickListener(view -> CommonUtils.setTimeToView(context, dialogOperationHourBinding.etSunEndTime, dialogOperationHourBinding.etSunStartTime.getText().toString()));

        dialogOperationHourBinding.cbTuesday.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                dialogOperationHourBinding.llTuesday.setVisibility(View.VISIBLE);
            } else {
                dialogOperationHourBinding.llTuesday.setVisibility(View.GONE);
            }
        });

        dialogOperationHourBinding.cbWednesday.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                dialogOperationHourBinding.llWednesday.setVisibility(View.VISIBLE);
            } else {
                dialogOperationHourBinding.llWednesday.setVisibility(View.GONE);
            }
        });

        dialogOperationHourBinding.cbThursday.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                dialogOperationHourBinding.llThursday.setVisibility(View.VISIBLE);
            } else {
                dialogOperationHourBinding.llThursday.setVisibility(View.GONE);
            }
        });

        dialogOperationHourBinding.cbFriday.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                dialogOperationHourBinding.llFriday.setVisibility(View.VISIBLE);
            } else {
                dialogOperationHourBinding.llFriday.setVisibility(View.GONE);
            }
        });

        dialogOperationHourBinding.cbSaturday.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                dialogOperationHourBinding.llSaturday.setVisibility(View.VISIBLE);
            } else {
                dialogOperationHourBinding.llSaturday.setVisibility(View.GONE);
            }
        });

        dialogOperationHourBinding.cbSunday.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                dialogOperationHourBinding.llSunday.setVisibility(View.VISIBLE);
            } else {
                dialogOperationHourBinding.llSunday.setVisibility(View.GONE);
            }
        });


        dialogOperationHourBinding.btnApply.setOnClickListener(new View.OnClickListener() {
            // A single field of this listener, reassigned to a new model for each checked day.
            OperationDayModel operationDayModel = null;

            @Override
            public void onClick(View view) {
                // Each Apply rebuilds the state from scratch. The count and flag reset, and the
                // list is refilled with seven default models so that indexes 0 to 6 map Monday to
                // Sunday.
                count = 0;
                flag = false;
                operationDayModelList.clear();
                for (int i = 0; i < 7; i++) {
                    operationDayModelList.add(i, new OperationDayModel());
                }
                //       [Mon, Tue, Wed, Thu, Fri, Sat, Sun]
                if (dialogOperationHourBinding.cbMonday.isChecked()) {
                    // A checked day gets a new model holding its checkbox label, selected set to
                    // true and both trimmed times, and the model replaces that day's slot.
                    operationDayModel = new OperationDayModel();
                    operationDayModel.setDay(dialogOperationHourBinding.cbMonday.getText().toString().trim());
                    operationDayModel.setSelected(true);
                    operationDayModel.setStartTime(dialogOperationHourBinding.etMonStartTime.getText().toString().trim());
                    operationDayModel.setEndTime(dialogOperationHourBinding.etMonEndTime.getText().toString().trim());
                    operationDayModelList.set(0, operationDayModel);
                }

                if (dialogOperationHourBinding.cbTuesday.isChecked()) {
                    operationDayModel = new OperationDayModel();
                    operationDayModel.setDay(dialogOperationHourBinding.cbTuesday.getText().toString().trim());
                    operationDayModel.setSelected(true);
                    operationDayModel.setStartTime(dialogOperationHourBinding.etTueStartTime.getText().toString().trim());
                    operationDayModel.setEndTime(dialogOperationHourBinding.etTueEndTime.getText().toString().trim());
                    operationDayModelList.set(1, operationDayModel);
                }

                if (dialogOperationHourBinding.cbWednesday.isChecked()) {
                    operationDayModel = new OperationDayModel();
                    operationDayModel.setDay(dialogOperationHourBinding.cbWednesday.getText().toString().trim());
                    operationDayModel.setSelected(true);
                    operationDayModel.setStartTime(dialogOperationHourBinding.etWedStartTime.getText().toString().trim());
                    operationDayModel.setEndTime(dialogOperationHourBinding.etWedEndTime.getText().toString().trim());
                    operationDayModelList.set(2, operationDayModel);
                }

                if (dialogOperationHourBinding.cbThursday.isChecked()) {
                    operationDayModel = new OperationDayModel();
                    operationDayModel.setDay(dialogOperationHourBinding.cbThursday.getText().toString().trim());
                    operationDayModel.setSelected(true);
                    operationDayModel.setStartTime(dialogOperationHourBinding.etThurStartTime.getText().toString().trim());
                    operationDayModel.setEndTime(dialogOperationHourBinding.etThurEndTime.getText().toString().trim());
                    operationDayModelList.set(3, operationDayModel);
                }

                if (dialogOperationHourBinding.cbFriday.isChecked()) {
                    operationDayModel = new OperationDayModel();
                    operationDayModel.setDay(dialogOperationHourBinding.cbFriday.getText().toString().trim());
                    operationDayModel.setSelected(true);
                    operationDayModel.setStartTime(dialogOperationHourBinding.etFriStartTime.getText().toString().trim());
                    operationDayModel.setEndTime(dialogOperationHourBinding.etFriEndTime.getText().toString().trim());
                    operationDayModelList.set(4, operationDayModel);
                }

                if (dialogOperationHourBinding.cbSaturday.isChecked()) {
                    operationDayModel = new OperationDayModel();
                    operationDayModel.setDay(dialogOperationHourBinding.cbSaturday.getText().toString().trim());
                    operationDayModel.setSelected(true);
                    operationDayModel.setStartTime(dialogOperationHourBinding.etSatStartTime.getText().toString().trim());
                    operationDayModel.setEndTime(dialogOperationHourBinding.etSatEndTime.getText().toString().trim());
                    operationDayModelList.set(5, operationDayModel);
                }

                if (dialogOperationHourBinding.cbSunday.isChecked()) {
                    operationDayModel = new OperationDayModel();
                    operationDayModel.setDay(dialogOperationHourBinding.cbSunday.getText().toString().trim());
                    operationDayModel.setSelected(true);
                    operationDayModel.setStartTime(dialogOperationHourBinding.etSunStartTime.getText().toString().trim());
                    operationDayModel.setEndTime(dialogOperationHourBinding.etSunEndTime.getText().toString().trim());
                    operationDayModelList.set(6, operationDayModel);
                }

                // Walks Monday to Sunday; a selected day with a missing time, or one still showing
                // the start_time or end_time hint, clears flag and stops the walk. For example,
                // complete Monday and Wednesday give count 2 and "2 days", and the dialog closes.
                // If a checked Tuesday lacks an end time, the walk counts Monday, stops at
                // Tuesday, shows "1 days" and leaves the dialog open.
                for (OperationDayModel model : operationDayModelList) {
                    if (model.isSelected()) {
                        if (model.getStartTime() == null || TextUtils.isEmpty(model.getStartTime()) || model.getStartTime().equalsIgnoreCase(getString(R.string.start_time)) ||
                                model.getEndTime() == null || TextUtils.isEmpty(model.getEndTime()) || model.getEndTime().equalsIgnoreCase(getString(R.string.end_time))) {
                            flag = false;
                            CommonUtils.showToast(context, getString(R.string.please_select_time_first));
                            break;
                        } else {
                            flag = true;
                            count++;
                        }
                    }
                }

                if (operationDayModelList.size() > 0) {
                    binding.tvOperationHour.setText(String.format("%s days", count));
                } else {
                    binding.tvOperationHour.setText(String.format("%s days", 0));
                }
                // The dialog closes only when flag is true, so the user can fix missing times
                // without losing entries.
                if (flag)
                    dialog.dismiss();
            }
        });

        // Cancel closes without touching operationDayModelList, so any previously applied days
        // stay in effect.
        dialogOperationHourBinding.btnCancel.setOnClickListener(view -> dialog.dismiss());


    }

    @Override
    public void notifyData() {
        // Both builders clear and refill their lists from the cache, so rerunning them here does
        // not duplicate entries.
        setAdapterCategory();
        selectReferenceTypeSpinner();

    }

    private void closeDialog() {
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    @Override
    protected void onPause() {
        // Dismisses any open progress dialog when the activity leaves the foreground; the field
        // itself stays set.
        closeDialog();
        super.onPause();
    }
}
