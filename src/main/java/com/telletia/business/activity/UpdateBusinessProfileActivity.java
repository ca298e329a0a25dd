/*
 * Shows and edits the logged-in user's business profile. On create it starts loading business
 * categories and referral types and fetches the saved profile, then fills the text fields, logo,
 * cover, store photo strip, address rows and operating days from the returned data. Logo and cover
 * changes go through a permission check, a camera-or-gallery dialog, a crop screen and
 * onActivityResult, where the check and checkCover flags decide which image a crop result
 * replaces. Store photos are uploaded or deleted at once through their own requests. Everything
 * else is sent as one multipart request when Update passes validInput. Response codes are handled
 * the same way throughout: 200 applies the data, 405 returns to login after clearData, 402 or 426
 * start doInAppPurchaseTask, and other codes show the server message.
 */
package com.telletia.business.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.telletia.business.R;
import com.telletia.business.adapter.AddImageAdapter;
import com.telletia.business.adapter.AddLocationAdapter;
import com.telletia.business.adapter.CategorySpinnerAdapter;
import com.telletia.business.adapter.ReferralTypeAdapter;
import com.telletia.business.databinding.ActivityUpdateBusinessProfileBinding;
import com.telletia.business.databinding.DialogOperationHourBinding;
import com.telletia.business.fragment.CompanyProfileFragment;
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
import com.telletia.business.webservices.model.BusinessImageModel;
import com.telletia.business.webservices.model.Category;
import com.telletia.business.webservices.model.OperationDayModel;
import com.telletia.business.webservices.model.SignUpData;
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
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Clicks from setListeners and setToolBar arrive in onClick, edits in seven watched fields arrive
 * in afterTextChanged, and notifyData is the INotify callback passed to the referral type request
 * in fetchBusinessCategory.
 */
public class UpdateBusinessProfileActivity extends BaseActivity implements TextWatcher, INotify {

    /**
     * Created by setContentView in onCreate; every view in this screen is reached through it, so
     * no view code may run before that call.
     */
    private ActivityUpdateBusinessProfileBinding binding;

    /**
     * Operating days shown in the hours dialog and sent on update. setUpWholeUI appends the
     * profile's days. Apply replaces the list with seven slots, Monday at index 0 through Sunday
     * at 6, and days left unchecked stay as empty, unselected models.
     */
    private List<OperationDayModel> operationDayModelList = new ArrayList<>();
    /**
     * Backing rows for the location list; rows are added or removed in place and followed by
     * notifyDataSetChanged on addLocationAdapter.
     */
    private ArrayList<AddressData> mAddressList = new ArrayList<>();
    /**
     * Store photos from the server plus one entry with a null image_id kept at the end, which the
     * photo strip treats as the add-photo cell instead of a deletable photo.
     */
    private ArrayList<BusinessImageModel> mBusinessImageList = new ArrayList<>();
    /**
     * Holds the operating days from the fetched profile until they are copied into
     * operationDayModelList.
     */
    private ArrayList<OperationDayModel> mWorkingDaysList = new ArrayList<>();
    /**
     * Reused for three jobs: the null-id add cell appended to the photo list, the holder of a
     * freshly cropped store photo during its upload, and the carrier of the logo path when the
     * update request builds the logo part.
     */
    private BusinessImageModel buisnessSignUpImage;
    /**
     * Starts the camera or gallery and keeps the image paths that onActivityResult reads back
     * afterwards.
     */
    private SelectPictureUtils selectPictureUtils;
    private PrefManager prefManager;
    /**
     * Position of the last tapped store photo cell; a successful photo upload is inserted at this
     * index.
     */
    private int pos = 0;
    /**
     * check and checkCover are 0 when idle, 1 while a logo or cover pick is in progress, and 2
     * once a cropped file is ready to be sent by callBusinessProfileUpdateApi. count is the number
     * of complete days counted by the last Apply in the hours dialog.
     */
    private int check = 0, checkCover = 0, count = 0;
    private CategorySpinnerAdapter categorySpinnerAdapter;
    private List<Category> categoryList = new ArrayList<>();
    private List<ReferralData> mReferralList = new ArrayList<>();
    private ReferralTypeAdapter answerTypeAdapter;
    /**
     * Only the update request stores its dialog here, which lets onPause dismiss it; the other
     * requests keep their progress dialogs in local variables.
     */
    private Dialog progressDialog;
    /**
     * Built from the server image strings in setUpWholeUI, or from a crop result path in
     * onActivityResult; each is uploaded only when its flag has reached 2.
     */
    private File imageFile, coverImageFile;
    /**
     * Last profile returned by fetchBusinessProfile; notifyData reads it to preselect the saved
     * category when the category list arrives after the profile.
     */
    private SignUpData data;
    private AddImageAdapter addImageAdapter;
    private AddLocationAdapter addLocationAdapter;
    /**
     * Both permission checks, for new photos and for deletion, send their requests under this one
     * code.
     */
    private static final int REQUEST_CODE_ASK_PERMISSIONS = 77;
    /**
     * Screen width in pixels, read once in onCreate and used as the crop output width for the
     * cover picture.
     */
    private int DEVICE_WIDTH;
    /**
     * Set by each Apply press in the hours dialog; only a true value closes the dialog.
     */
    private boolean flag;
    /**
     * Chooses between the cover crop (2:1) and the square crop when a camera or gallery result
     * arrives.
     */
    private boolean isCoverImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is inflated and bound before context and the helpers are set, and those
        // helpers must exist before any request or listener below can use them.
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_update_business_profile);
        // context is assigned first because SelectPictureUtils and PrefManager below are built
        // with it.
        context = this;
        selectPictureUtils = new SelectPictureUtils(context);
        prefManager = PrefManager.getInstance(context);

        // The display width is taken here, before any image is picked, because
        // startCropImageForCoverPic reads DEVICE_WIDTH.
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        DEVICE_WIDTH = size.x;

        // The category list, the referral list and the profile load independently and can finish
        // in any order, so both setUpWholeUI and notifyData try to preselect the saved category.
        fetchBusinessCategory();
        fetchBusinessProfile();
        // Retrofit on Android delivers enqueue callbacks on the main thread, after onCreate
        // returns, so the adapters created in init already exist when the profile response calls
        // setUpWholeUI.
        init();
        // Set after init so the bio field already has its text watcher and listeners in place.
        setBioTouchListener();
    }

    /**
     * Fetch business categories and referral types
     */
    private void fetchBusinessCategory() {
        // The category request is passed only the context and preferences, while the referral
        // request also receives this activity as the INotify callback; notifyData then reads both
        // lists from PrefManager.
        ApiUtils.apiGetBusinessCategory(context, prefManager);
        ApiUtils.apiGetReferralType(context, prefManager, this);
    }

    /**
     * Set touch listener for bio text view for scroll over it
     */
    private void setBioTouchListener() {
        // While a finger is down on the bio field, the parent is told not to intercept touches, so
        // dragging scrolls the bio text instead of the outer page.
        binding.etBio.setOnTouchListener((v, event) -> {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            // Masking with ACTION_MASK strips the pointer index bits, so a release is still
            // recognised when the event carries them.
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_UP:
                    // Interception is handed back to the parent on release, so the next touch
                    // outside the bio scrolls the page again.
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                    break;
            }
            // Returning false leaves the event to the EditText, so cursor placement and text
            // scrolling keep working.
            return false;
        });
    }

    /**
     * Get user business profile from server
     */
    private void fetchBusinessProfile() {
        // When offline no request is made; the alert at the end is the only result.
        if (Connectivity.isConnected(context)) {
            // Local dialog, dismissed in both the response and the failure callback.
            Dialog progressDialog = DialogUtils.getProgressDialog(context);
            JsonObject request = new JsonObject();
            // user_id and other_user_id both carry the logged-in customer id, so the server is
            // asked for this user's own profile, first page of ten.
            request.addProperty("user_id", prefManager.getKeyCustomerId());
            request.addProperty("other_user_id", prefManager.getKeyCustomerId());
            request.addProperty("page_number", 1);
            request.addProperty("page_size", 10);

            // The url and request JSON are logged before the call is queued.
            Call<ServiceResponse> call = ApiExecutor.getApiClient(context, false).apiGetBusinessProfile(request);
            LogUtils.infoLog(getTAG(), ">>>apiGetProfile<<<url>>>" + call.request().url().toString());
            LogUtils.infoLog(getTAG(), ">>>apiGetProfile<<<request>>>" + new Gson().toJson(request));
            call.enqueue(new Callback<ServiceResponse>() {
                @Override
                public void onResponse(@NonNull Call<ServiceResponse> call, @NonNull Response<ServiceResponse> response) {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    // Retrofit gives a non-null body only for a successful HTTP status whose body
                    // could be parsed; any other response is handled by the errorBody branch
                    // below.
                    if (response.body() != null) {
                        ServiceResponse serviceResponse = response.body();

                        // The response code inside the body, not the HTTP status, selects the
                        // branch; a null code skips every branch that checks for one.
                        if (serviceResponse != null && serviceResponse.getResponseCode() != null
                                && serviceResponse.getResponseCode() == 200) {
                            if (serviceResponse.getData() != null) {
                                data = serviceResponse.getData();
                                // from 0 asks for a full fill, including the photo strip, the
                                // address rows and the operating days.
                                setUpWholeUI(data, 0);
                            } else {
                                CommonUtils.showToast(context, getString(R.string.no_data_found));
                            }
                        } else if (serviceResponse != null && serviceResponse.getResponseCode() != null
                                && serviceResponse.getResponseCode() == 405) {
                            // The login screen is started with FLAG_ACTIVITY_CLEAR_TOP, stored
                            // data is cleared, and this screen finishes so Back cannot return to
                            // it.
                            startActivity(new Intent(context, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                            clearData();
                            finish();
                        } else if ((serviceResponse != null && serviceResponse.getResponseCode() != null
                                && serviceResponse.getResponseCode() == 402) || (serviceResponse != null && serviceResponse.getResponseCode() != null
                                && serviceResponse.getResponseCode() == 426)) {
                            // Both 402 and 426 start the in-app purchase flow from BaseActivity
                            // instead of showing the profile.
                            doInAppPurchaseTask();
                        } else if (serviceResponse != null && serviceResponse.getMessage() != null && !serviceResponse.getMessage().isEmpty()) {
                            // Any other code shows the server message, if there is one; with no
                            // message, nothing is shown.
                            CommonUtils.showToast(context, serviceResponse.getMessage());
                        }
                    } else {
                        // The error body is parsed as APIErrorModel; a parse failure leaves it
                        // null, so nothing is shown to the user.
                        if (response.errorBody() != null) {
                            APIErrorModel apiErrorResponse = null;
                            try {
                                // OkHttp lets a response body be read only once, so string() is
                                // called a single time here.
                                apiErrorResponse = new Gson().fromJson(Objects.requireNonNull(response.errorBody()).string(), APIErrorModel.class);
                            } catch (JsonSyntaxException | IOException e) {
                                e.printStackTrace();
                            }
                            if (apiErrorResponse != null && apiErrorResponse.getMessage() != null) {
                                DialogUtils.showAlertDialog(context, apiErrorResponse.getMessage());
                                // A 405 inside the error body also logs the user out, after the
                                // alert has been shown.
                                if (apiErrorResponse.getResponse_code() == 405) {
                                    startActivity(new Intent(context, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                                    clearData();
                                    finish();
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ServiceResponse> call, @NonNull Throwable t) {
                    // A network failure is only logged and the dialog dismissed; the form stays
                    // empty with no message.
                    LogUtils.infoLog(getTAG(), ">>>onFailure<<<" + t.toString());
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                }
            });
        } else {
            DialogUtils.showAlertDialog(context, getString(R.string.pls_check_your_internet_connection));
        }
    }

    /**
     * Set business profile data to ui view
     */
    private void setUpWholeUI(SignUpData data, int from) {
        // Any from value other than 0, as 99 from handleData, fills only the images and text
        // fields and skips rebuilding the photo strip, addresses and days.
        if (data.getBusiness_logo() != null && !data.getBusiness_logo().isEmpty()) {
            // The server string is kept in imageFile, but it is uploaded only if a new crop later
            // replaces it and sets check to 2.
            imageFile = new File(data.getBusiness_logo());
            // NO_CACHE and NO_STORE make Picasso skip its memory cache on read and write, so the
            // logo is loaded fresh each time; CircleTranform shapes it for the round view.
            Picasso.with(context).load(data.getBusiness_logo())
                    .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).fit().transform(new CircleTranform())
                    .placeholder(R.drawable.company_profile).into(binding.ivProfile);
        } else {
            imageFile = new File("");
        }
        // The cover is handled like the logo without the circle transform, and coverImageFile is
        // sent only when checkCover reaches 2.
        if (data.getBackgrounImage() != null && !data.getBackgrounImage().isEmpty()) {
            coverImageFile = new File(data.getBackgrounImage());
            Picasso.with(context).load(data.getBackgrounImage())
                    .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                    .fit().placeholder(R.drawable.company_profile).into(binding.ivCoverPic);
        } else {
            coverImageFile = new File("");
        }
        if (data.getBusiness_name() != null && !data.getBusiness_name().isEmpty()) {
            // The business name is also saved in preferences as the full name, so other screens
            // that read it pick up the value.
            prefManager.setKeyFullname(data.getBusiness_name());
            binding.etBusinessName.setText(data.getBusiness_name());
        } else {
            binding.etBusinessName.setText("");
        }
        // Each field falls back to an empty string when the server value is null or empty, so text
        // from an earlier fill is always overwritten.
        binding.etUsername.setText(data.getUsername() != null && !TextUtils.isEmpty(data.getUsername()) ? data.getUsername() : "");
        binding.etBio.setText(data.getBioData() != null && !TextUtils.isEmpty(data.getBioData()) ? data.getBioData() : "");
        binding.etCountryCode.setText(data.getCountryCode() != null && !TextUtils.isEmpty(data.getCountryCode()) ? data.getCountryCode() : "");
        binding.etMobile.setText(data.getMobileNumber() != null && !TextUtils.isEmpty(data.getMobileNumber()) ? data.getMobileNumber() : "");
        binding.etFax.setText(data.getFax() != null && !TextUtils.isEmpty(data.getFax()) ? data.getFax() : "");
        binding.etWebsiteAddress.setText(data.getWebsiteInfo() != null && !TextUtils.isEmpty(data.getWebsiteInfo()) ? data.getWebsiteInfo() : "");
        binding.etFaceBookId.setText(data.getFacebookLink() != null && !TextUtils.isEmpty(data.getFacebookLink()) ? data.getFacebookLink() : "");
        binding.etTwitter.setText(data.getTwitterLink() != null && !TextUtils.isEmpty(data.getTwitterLink()) ? data.getTwitterLink() : "");
        binding.etInstagram.setText(data.getInstagramLink() != null && !TextUtils.isEmpty(data.getInstagramLink()) ? data.getInstagramLink() : "");
        binding.etLinkedIn.setText(data.getLinkedinLink() != null && !TextUtils.isEmpty(data.getLinkedinLink()) ? data.getLinkedinLink() : "");
        binding.etEmail.setText(data.getEmail() != null && !TextUtils.isEmpty(data.getEmail()) ? data.getEmail() : "");

        if (data.getBusinessCategory() != null && !TextUtils.isEmpty(data.getBusinessCategory())) {
            for (Category item : categoryList) {
                // A match needs categoryList to be filled by notifyData already. The category and
                // profile requests run independently, so when the profile arrives first no
                // category is preselected here; notifyData does it once the list arrives.
                if (data.getBusinessCategory().trim().equalsIgnoreCase(categoryList.get(categoryList.indexOf(item)).getCategoryName().trim())) {
                    binding.tvBusinessCategory.setText(data.getBusinessCategory());
                    binding.spTypesOfBusiness.setSelection(categoryList.indexOf(item));
                }
            }
        }
        if (data.getReferal_type() != null && !TextUtils.isEmpty(data.getReferal_type())) {
            // The saved referral text is shown even when no matching entry is in the spinner list
            // yet.
            binding.tvReferenceAddress.setText(data.getReferal_type());
            // As for the category, the saved type is preselected once the list is filled.
            for (ReferralData item : mReferralList) {
                // Case is ignored when matching the saved type; with several equal names, the last
                // match sets the selection.
                if (data.getReferal_type().equalsIgnoreCase(item.getName())) {
                    binding.spReferenceAddress.setSelection(mReferralList.indexOf(item));
                }
            }
        }


        // Both lists are cleared before any refill, so a second call does not stack rows on top of
        // the first.
        mAddressList.clear();
        mWorkingDaysList.clear();
        if (from == 0) {
            // The photo list is emptied and rebuilt from the server images that
            // CommonUtils.getBusinessModel converts.
            mBusinessImageList.clear();
            if (data.getBusinessImages() != null) {
                mBusinessImageList.addAll(CommonUtils.getBusinessModel(data.getBusinessImages()));
            } else {
                mBusinessImageList = new ArrayList<>();
            }
            // A fresh add-cell entry with null image and id is appended last; the strip's click
            // handler sends a null id to the add-photo flow.
            buisnessSignUpImage = new BusinessImageModel("", "");

            buisnessSignUpImage.setImage(null);
            buisnessSignUpImage.setImage_id(null);
            mBusinessImageList.add(buisnessSignUpImage);
            // The adapter is refreshed once the list is rebuilt, which relies on init having
            // already created addImageAdapter.
            addImageAdapter.notifyDataSetChanged();

            // A null address list from the server counts as no addresses.
            mAddressList.addAll(data.getAddress() != null ? data.getAddress() : new ArrayList());
            addLocationAdapter.notifyDataSetChanged();

            mWorkingDaysList.addAll(data.getOperationday());
        }
        if (mWorkingDaysList != null && mWorkingDaysList.size() > 0) {
            operationDayModelList.addAll(mWorkingDaysList);
            // The label shows how many operating days are held, for example three saved days give
            // "3 days".
            binding.tvOperationalDays.setText(String.format("%s days", mWorkingDaysList.size()));
        } else {
            binding.tvOperationalDays.setText(String.format("%s days", 0));
        }
    }

    /**
     * Initialize default things
     */
    @Override
    public void init() {
        // Listeners and adapters are set before any response can arrive, since
        // fetchBusinessProfile and notifyData write into the adapters and views set up here.
        setToolBar();
        setListeners();
        setImageAdapter();
        setLocationAdapter();
        selectBusinessTypeSpinner();
        selectReferenceTypeSpinner();
    }

    /**
     * Spinner for reference address type
     */
    private void selectReferenceTypeSpinner() {
        // Built over mReferralList, which stays empty until notifyData fills it and refreshes this
        // adapter.
        answerTypeAdapter = new ReferralTypeAdapter(this, R.layout.custom_simple_spinner_item, R.id.tv_customSpinner, mReferralList);
        answerTypeAdapter.setDropDownViewResource(R.layout.custom_simple_spinner_item);
        binding.spReferenceAddress.setAdapter(answerTypeAdapter);
        binding.spReferenceAddress.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner's own row view is hidden and the chosen name is shown in
                // tvReferenceAddress instead.
                view.setVisibility(View.INVISIBLE);
                binding.tvReferenceAddress.setText(mReferralList.get(position).getName());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Method to intialize business type spinner
     */
    private void selectBusinessTypeSpinner() {
        // Built over categoryList, which notifyData fills; validInput rejects a category whose id
        // is -1.
        categorySpinnerAdapter = new CategorySpinnerAdapter(this, R.layout.custom_simple_spinner_item, R.id.tv_customSpinner, categoryList);
        categorySpinnerAdapter.setDropDownViewResource(R.layout.custom_simple_spinner_item);
        binding.spTypesOfBusiness.setAdapter(categorySpinnerAdapter);
        binding.spTypesOfBusiness.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // As with the referral spinner, the selected row is hidden and the name is copied
                // into tvBusinessCategory.
                view.setVisibility(View.INVISIBLE);
                binding.tvBusinessCategory.setText(categoryList.get(position).getCategoryName());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Method to set addlocation adapter to list view
     */
    private void setLocationAdapter() {
        // Rows are cleared before the adapter is built; setUpWholeUI fills them later from the
        // profile.
        mAddressList.clear();
        binding.rvLocation.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        addLocationAdapter = new AddLocationAdapter(12, mAddressList, (view, position) -> {
            TextView tvAddress = view.findViewById(R.id.tvLocationPlus);
            switch (view.getId()) {
                case R.id.tvLocationPlus:
                    // A "+" label marks the add button of a row; tapping any other label removes
                    // that row. Example: row 0 holds a location and shows "+", so an empty row is
                    // appended; with an empty location only a toast appears.
                    if (tvAddress.getText().toString().equalsIgnoreCase("+")) {
                        if (mAddressList.get(position).getLocation() != null && !mAddressList.get(position).getLocation().isEmpty()) {
                            mAddressList.add(new AddressData());
                        } else {
                            CommonUtils.showToast(context, getString(R.string.please_enter_address));
                        }
                    } else {
                        mAddressList.remove(position);
                    }
                    // The whole list is refreshed, because adding or removing shifts the rows
                    // after the tapped one.
                    addLocationAdapter.notifyDataSetChanged();
                    break;
            }
        });
        binding.rvLocation.setAdapter(addLocationAdapter);
    }

    /**
     * Method to set image adapter to list view
     */
    private void setImageAdapter() {
        // Horizontal photo strip with equal spacing taken from the _8sdp dimension.
        binding.rvStorePhoto.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        binding.rvStorePhoto.addItemDecoration(new EqualSpacingItemDecoration(getResources().getDimensionPixelSize(R.dimen._8sdp)));
        addImageAdapter = new AddImageAdapter(context, 12, mBusinessImageList, (view, position) -> {
            // The tapped position is saved before branching, so a later upload can be inserted
            // where the user tapped.
            pos = position;
            switch (view.getId()) {
                case R.id.iv_image:
                    isCoverImage = false;
                    // A non-null image_id is a photo already on the server, so a tap leads to the
                    // delete dialog; the null-id add cell starts the new photo flow.
                    if (mBusinessImageList.get(position).getImage_id() != null) {
                        newMarshMellow(position);
                    } else {
                        // Any pending 1 in check or checkCover is cleared, so the crop result
                        // falls through to the store photo branch in onActivityResult.
                        resetOpenedPickerFlags();
                        marshMellow();
                    }
                    break;
            }
        });
        binding.rvStorePhoto.setAdapter(addImageAdapter);
    }

    /**
     * Verifying runtime permissions
     */
    private void newMarshMellow(int position) {
        // Mirrors marshMellow, but opens the delete confirmation for the photo at the given
        // position instead of the camera or gallery dialog.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Runtime permissions are not needed below Marshmallow
            LogUtils.errorLog("TAG", "!!!!!!! API VERSION: " + Build.VERSION.SDK_INT);
            addNewPhotoDialog(position);
        } else {
            LogUtils.errorLog("TAG", "@@@@@@@ API VERSION: " + Build.VERSION.SDK_INT);
            // Counts how many of the two listed permissions are already granted.
            int hasPermissionCounter = 0;

            String[] permission = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
            List<String> missingPermissions = new ArrayList<>();

            for (int i = 0; i < permission.length; i++) {
                if (context.checkSelfPermission(permission[i]) != PackageManager.PERMISSION_GRANTED) {
                    LogUtils.errorLog("TAG", "#### asked for permission ");
                    missingPermissions.add(permission[i]);
                    LogUtils.errorLog("TAG", "VALUE OF I" + i);
                } else {
                    LogUtils.errorLog("TAG", "#### Permission already Granted ");
                    hasPermissionCounter++;
                }
            }
            // Only missing permissions are requested, all together, under
            // REQUEST_CODE_ASK_PERMISSIONS.
            if (!missingPermissions.isEmpty()) {
                requestPermissions(missingPermissions.toArray(new String[0]), REQUEST_CODE_ASK_PERMISSIONS);
            }

            // The delete dialog opens in this call only when both permissions were already
            // granted; when a request was just made, this call does not show it.
            if (hasPermissionCounter == 2) {
                addNewPhotoDialog(position);
            }
        }
    }

    /**
     * Popup for delete image
     */
    private void addNewPhotoDialog(int position) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Full-width dialog pinned to the bottom of the screen, with the window behind it dimmed
        // to 0.75.
        Dialog mDialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        Objects.requireNonNull(mDialog.getWindow()).setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        mDialog.getWindow().setGravity(Gravity.BOTTOM);
        mDialog.getWindow().getAttributes().dimAmount = 0.75f;
        mDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Android requires requestWindowFeature to be called before setContentView, so this call
        // has to come before the layout is set.
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.getWindow();
        @SuppressLint("InflateParams")
        View dialogLayout = inflater.inflate(R.layout.pop_up_delete, null);
        mDialog.setContentView(dialogLayout);
        mDialog.show();

        TextView tvDelete = mDialog.findViewById(R.id.tvDelete);
        TextView tvCancel = mDialog.findViewById(R.id.tvCancel);
        // The dialog closes first, then the delete request runs for the position captured when the
        // dialog opened.
        tvDelete.setOnClickListener(v -> {
            mDialog.dismiss();
            callDeleteImageApi(position);
        });
        tvCancel.setOnClickListener(v -> mDialog.dismiss());
    }

    /**
     * Api for delete business image from server
     */
    private void callDeleteImageApi(int position) {
        if (Connectivity.isConnected(context)) {
            // Local progress dialog, dismissed in both callbacks.
            Dialog progressDialog = DialogUtils.getProgressDialog(context);
            JsonObject request = new JsonObject();
            request.addProperty("user_id", prefManager.getKeyCustomerId());
            // The server identifies the photo by the image_id of the item at the given position.
            request.addProperty("image_id", mBusinessImageList.get(position).getImage_id());

            Call<ServiceResponse> call = ApiExecutor.getApiClient(context, false).apiDeleteBusinessImage(request);
            LogUtils.infoLog(getTAG(), ">>>apiGpsLocation<<<url>>>" + call.request().url().toString());
            LogUtils.infoLog(getTAG(), ">>>apiGpsLocation<<<request>>>" + new Gson().toJson(request));
            call.enqueue(new Callback<ServiceResponse>() {
                @Override
                public void onResponse(@NonNull Call<ServiceResponse> call, @NonNull Response<ServiceResponse> response) {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    if (response.body() != null) {
                        ServiceResponse serviceResponse = response.body();

                        if (serviceResponse != null && serviceResponse.getResponseCode() != null
                                && serviceResponse.getResponseCode() == 200) {
                            // Success needs both code 200 and a non-empty message. Only then is
                            // the item removed locally, so with photos A, B and the add cell,
                            // deleting position 0 leaves B at 0 and the add cell at 1.
                            if (serviceResponse.getMessage() != null && !serviceResponse.getMessage().isEmpty()) {
                                mBusinessImageList.remove(position);
                                addImageAdapter.notifyItemRemoved(position);
                            } else {
                                // A 200 with no message leaves the photo in the strip and reports
                                // that it could not be deleted.
                                CommonUtils.showToast(context, getString(R.string.could_not_be_delete));
                            }
                        } else if (serviceResponse != null && serviceResponse.getResponseCode() != null
                                && serviceResponse.getResponseCode() == 405) {
                            // Codes 405, 402 and 426 are handled here as in fetchBusinessProfile.
                            startActivity(new Intent(context, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                            clearData();
                            finish();
                        } else if ((serviceResponse != null && serviceResponse.getResponseCode() != null
                                && serviceResponse.getResponseCode() == 402) || (serviceResponse != null && serviceResponse.getResponseCode() != null
                                && serviceResponse.getResponseCode() == 426)) {
                            doInAppPurchaseTask();
                        } else if (serviceResponse != null && serviceResponse.getMessage() != null && !serviceResponse.getMessage().isEmpty()) {
                            CommonUtils.showToast(context, serviceResponse.getMessage());
                        }
                    } else {
                        // Same error-body handling as in fetchBusinessProfile: parse, alert, and
                        // log out on 405.
                        if (response.errorBody() != null) {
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
                                    clearData();
                                    finish();
                                }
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
            // When offline, nothing is sent and the photo stays in the strip.
            DialogUtils.showAlertDialog(context, getString(R.string.pls_check_your_internet_connection));
        }
    }

    /**
     * All UI click listners will be defined here
     */
    private void setListeners() {
        // Clicks from these views are dispatched by view id in onClick.
        binding.btnUpdate.setOnClickListener(this);
        binding.tvOperationalDays.setOnClickListener(this);
        binding.tvBusinessCategory.setOnClickListener(this);
        binding.tvLocationPlus.setOnClickListener(this);
        binding.etCountryCode.setOnClickListener(this);
        binding.tvChangePassword.setOnClickListener(this);
        // Seven fields report their edits to afterTextChanged, which hides their error messages
        // again.
        binding.etUsername.addTextChangedListener(this);
        binding.etEmail.addTextChangedListener(this);
        binding.etMobile.addTextChangedListener(this);

        binding.ivCamera.setOnClickListener(this);
        binding.ivCameraCover.setOnClickListener(this);
        binding.etFaceBookId.addTextChangedListener(this);
        binding.etTwitter.addTextChangedListener(this);
        binding.etInstagram.addTextChangedListener(this);
        binding.etLinkedIn.addTextChangedListener(this);
    }

    /**
     * CUstomize tool bar
     */
    private void setToolBar() {
        // Left icon is the back button, handled in onClick; the right icon is hidden.
        binding.toolbar.ivLeft.setVisibility(View.VISIBLE);
        binding.toolbar.ivLeft.setImageResource(R.drawable.back_icon);
        binding.toolbar.ivRight.setVisibility(View.INVISIBLE);
        binding.toolbar.tvTitle.setText(getString(R.string.update_profile_small));
        binding.toolbar.ivLeft.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Branches on the id of the clicked view; ids with no case here do nothing.
        switch (v.getId()) {
            case R.id.ivLeft:
                // The toolbar back icon behaves like the system Back key.
                onBackPressed();
                break;

            case R.id.tvOperationalDays:
                openDialogOperationHour();
                break;

            case R.id.iv_camera_cover:
                // Cover pick: isCoverImage selects the 2:1 crop. Only flags that are at 1 are
                // reset, so a logo already at 2 stays queued for upload while the cover is picked.
                isCoverImage = true;
                resetOpenedPickerFlags();
                checkCover = 1;
                marshMellow();
                break;

            // Logo pick: as for the cover, but check is set to 1 and the square crop is used.
            case R.id.iv_camera:
                isCoverImage = false;
                resetOpenedPickerFlags();
                check = 1;
                marshMellow();
                break;

            case R.id.btnUpdate:
                 // Validation runs before the connectivity check, so field errors appear even when
                 // offline.
                 if (validInput()) {
                    if (Connectivity.isConnected(context)) {
                        callBusinessProfileUpdateApi();
                    } else {
                       DialogUtils.showAlertDialog(context, getString(R.string.pls_check_your_internet_connection));
                    }
                }
                break;

            case R.id.et_country_code:
                Intent intent = new Intent(context, CountryCodeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // The chosen code comes back in onActivityResult under
                // AppConstant.COUNTRY_REQUEST_CODE and replaces the text of etCountryCode.
                startActivityForResult(intent, AppConstant.COUNTRY_REQUEST_CODE);
                break;
            case R.id.tvChangePassword:
                // Password changes are made in their own screen and are not part of the update
                // request.
                startActivity(new Intent(context, ChangePasswordActivity.class));
                break;
        }
    }

    /**
     * Method to handle response on edit profile api
     *
     * @param serviceResponse api response
     */
    private void handleData(ServiceResponse serviceResponse) {
        // Any exception while applying the response, including the unboxing of a null response
        // code below, is caught and shown as a server error toast.
        try {
            if (serviceResponse != null) {
                // getResponseCode() returns an Integer, so comparing it with == 200 unboxes it; a
                // null code throws here and lands in the catch.
                if (serviceResponse.getResponseCode() == 200) {
                    SignUpData signUpData = serviceResponse.getData();
                    // A 200 with no data is treated as a failed update.
                    if (signUpData == null) {
                        CommonUtils.showToast(context, getString(R.string.unsuccessful));
                    } else {
                        // Email, mobile, role type and payment status from the response replace
                        // the stored values.
                        prefManager.setKeyEmail(signUpData.getEmail());
                        prefManager.setKeyMobile(signUpData.getMobileNumber());
                        prefManager.setRoleType(String.valueOf(signUpData.getRoleType()));
                        prefManager.setPaymentStatus(String.valueOf(signUpData.getPayMentStatus()));
                        // The stored auth token is replaced only when the response carries a
                        // non-empty one.
                        if (serviceResponse.getData().getAuthToken() != null && !serviceResponse.getData().getAuthToken().isEmpty()) {
                            prefManager.saveAuthToken(serviceResponse.getData().getAuthToken());
                        }
                        // 99 fills the images and text fields without rebuilding photos, addresses
                        // or days, and then the screen finishes.
                        setUpWholeUI(signUpData, 99);
                        // Marks the company profile fragment for a refresh before this screen
                        // closes.
                        updateCompanyProfileUI();
                        finish();
                    }
                } else if ((serviceResponse.getResponseCode() != null && serviceResponse.getResponseCode() == 402)
                        || (serviceResponse.getResponseCode() != null && serviceResponse.getResponseCode() == 426)) {
                    doInAppPurchaseTask();
                } else if (serviceResponse.getResponseCode() == 401) {
                    CommonUtils.showToast(context, serviceResponse.getMessage());
                } else if (serviceResponse.getResponseCode() != null && serviceResponse.getResponseCode() == 405) {
                    startActivity(new Intent(context, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    clearData();
                    finish();
                } else {
                    // Any code not handled above gets a generic toast.
                    CommonUtils.showToast(context, getString(R.string.non_readable_data));
                }
            } else {
                // A null body, as Retrofit gives for an error HTTP status, ends here; the error
                // body is not read.
                CommonUtils.showToast(context, getString(R.string.update_failed));
            }
        } catch (Exception e) {
            e.printStackTrace();
            CommonUtils.showToast(context, getString(R.string.server_error));
        }
    }

    /**
     * Method to update data on company profile
     */
    private void updateCompanyProfileUI() {
        // The profile fragment is in HomeActivity, under this screen; it re-fetches when resumed.
        CompanyProfileFragment.isProfileUpdated = true;
    }

    /**
     * Convert parameter from string to request body
     *
     * @param descriptionString parameter
     * @return request body
     */
    @NonNull
    private RequestBody createPartFromString(String descriptionString) {
        // Each text field becomes its own request body with the multipart/form-data media type.
        return RequestBody.create(MultipartBody.FORM, descriptionString);
    }

    /**
     * Add operation hour dialouge layout
     */
    private void openDialogOperationHour() {
        // The dialog binding is inflated without a parent and wrapped by DialogUtils.createDialog.
        DialogOperationHourBinding dialogOperationHourBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_operation_hour, null, false);
        final Dialog dialog = DialogUtils.createDialog(context, dialogOperationHourBinding.getRoot(), 0);

        // Pre-checks the saved days: each entry's day name is compared, ignoring case, with the
        // localized weekday strings. A match checks the box, shows the row and fills its start and
        // end times; names that match no weekday are ignored.
        if (operationDayModelList != null && !operationDayModelList.isEmpty()) {
            for (OperationDayModel item : operationDayModelList) {
                if (item.getDay() != null && !item.getDay().isEmpty() && item.getDay().equalsIgnoreCase(getString(R.string.monday))) {
                    dialogOperationHourBinding.cbMonday.setChecked(true);
                    dialogOperationHourBinding.llMonday.setVisibility(View.VISIBLE);
                    dialogOperationHourBinding.etMonStartTime.setText(item.getStartTime());
                    dialogOperationHourBinding.etMonEndTime.setText(item.getEndTime());
                } else if (item.getDay() != null && !item.getDay().isEmpty() && item.getDay().equalsIgnoreCase(getString(R.string.tuesday))) {
                    dialogOperationHourBinding.cbTuesday.setChecked(true);
                    dialogOperationHourBinding.llTuesday.setVisibility(View.VISIBLE);
                    dialogOperationHourBinding.etTueStartTime.setText(item.getStartTime());
                    dialogOperationHourBinding.etTueEndTime.setText(item.getEndTime());
                } else if (item.getDay() != null && !item.getDay().isEmpty() && item.getDay().equalsIgnoreCase(getString(R.string.wednesday))) {
                    dialogOperationHourBinding.cbWednesday.setChecked(true);
                    dialogOperationHourBinding.llWednesday.setVisibility(View.VISIBLE);
                    dialogOperationHourBinding.etWedStartTime.setText(item.getStartTime());
                    dialogOperationHourBinding.etWedEndTime.setText(item.getEndTime());
                } else if (item.getDay() != null && !item.getDay().isEmpty() && item.getDay().equalsIgnoreCase(getString(R.string.thursday))) {
                    dialogOperationHourBinding.cbThursday.setChecked(true);
                    dialogOperationHourBinding.llThursday.setVisibility(View.VISIBLE);
                    dialogOperationHourBinding.etThurStartTime.setText(item.getStartTime());
                    dialogOperationHourBinding.etThurEndTime.setText(item.getEndTime());
                } else if (item.getDay() != null && !item.getDay().isEmpty() && item.getDay().equalsIgnoreCase(getString(R.string.friday))) {
                    dialogOperationHourBinding.cbFriday.setChecked(true);
                    dialogOperationHourBinding.llFriday.setVisibility(View.VISIBLE);
                    dialogOperationHourBinding.etFriStartTime.setText(item.getStartTime());
                    dialogOperationHourBinding.etFriEndTime.setText(item.getEndTime());
                } else if (item.getDay() != null && !item.getDay().isEmpty() && item.getDay().equalsIgnoreCase(getString(R.string.saturday))) {
                    dialogOperationHourBinding.cbSaturday.setChecked(true);
                    dialogOperationHourBinding.llSaturday.setVisibility(View.VISIBLE);
                    dialogOperationHourBinding.etSatStartTime.setText(item.getStartTime());
                    dialogOperationHourBinding.etSatEndTime.setText(item.getEndTime());
                } else if (item.getDay() != null && !item.getDay().isEmpty() && item.getDay().equalsIgnoreCase(getString(R.string.sunday))) {
                    dialogOperationHourBinding.cbSunday.setChecked(true);
                    dialogOperationHourBinding.llSunday.setVisibility(View.VISIBLE);
                    dialogOperationHourBinding.etSunStartTime.setText(item.getStartTime());
                    dialogOperationHourBinding.etSunEndTime.setText(item.getEndTime());
                }
            }
        }

        // Unchecking a day only hides its row with GONE and keeps the typed times, so checking it
        // again shows them unchanged.
        dialogOperationHourBinding.cbMonday.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                dialogOperationHourBinding.llMonday.setVisibility(View.VISIBLE);
            } else {
                dialogOperationHourBinding.llMonday.setVisibility(View.GONE);
            }
        });
        // Start time pickers pass null as the third argument to CommonUtils.setTimeToView.
        dialogOperationHourBinding.etMonStartTime.setOnClickListener(view -> CommonUtils.setTimeToView(context, dialogOperationHourBinding.etMonStartTime, null));
        dialogOperationHourBinding.etTueStartTime.setOnClickListener(view -> CommonUtils.setTimeToView(context, dialogOperationHourBinding.etTueStartTime, null));
        dialogOperationHourBinding.etWedStartTime.setOnClickListener(view -> CommonUtils.setTimeToView(context, dialogOperationHourBinding.etWedStartTime, null));
        dialogOperationHourBinding.etThurStartTime.setOnClickListener(view -> CommonUtils.setTimeToView(context, dialogOperationHourBinding.etThurStartTime, null));
        dialogOperationHourBinding.etFriStartTime.setOnClickListener(view -> CommonUtils.setTimeToView(context, dialogOperationHourBinding.etFriStartTime, null));
        dialogOperationHourBinding.etSatStartTime.setOnClickListener(view -> CommonUtils.setTimeToView(context, dialogOperationHourBinding.etSatStartTime, null));
        dialogOperationHourBinding.etSunStartTime.setOnClickListener(view -> CommonUtils.setTimeToView(context, dialogOperationHourBinding.etSunStartTime, null));

        // End time pickers pass the same day's current start time text as the third argument to
        // CommonUtils.setTimeToView.
        dialogOperationHourBinding.etMonEndTime.setOnClickListener(view -> CommonUtils.setTimeToView(context, dialogOperationHourBinding.etMonEndTime, dialogOperationHourBinding.etMonStartTime.getText().toString()));
        dialogOperationHourBinding.etTueEndTime.setOnClickListener(view -> CommonUtils.setTimeToView(context, dialogOperationHourBinding.etTueEndTime, dialogOperationHourBinding.etTueStartTime.getText().toString()));
        dialogOperationHourBinding.etWedEndTime.setOnClickListener(view -> CommonUtils.setTimeToView(context, dialogOperationHourBinding.etWedEndTime, dialogOperationHourBinding.etWedStartTime.getText().toString()));
        dialogOperationHourBinding.etThurEndTime.setOnClickListener(view -> CommonUtils.setTimeToView(context, dialogOperationHourBinding.etThurEndTime, dialogOperationHourBinding.etThurStartTime.getText().toString()));
        dialogOperationHourBinding.etFriEndTime.setOnClickListener(view -> CommonUtils.setTimeToView(context, dialogOperationHourBinding.etFriEndTime, dialogOperationHourBinding.etFriStartTime.getText().toString()));
        dialogOperationHourBinding.etSatEndTime.setOnClickListener(view -> CommonUtils.setTimeToView(context, dialogOperationHourBinding.etSatEndTime, dialogOperationHourBinding.etSatStartTime.getText().toString()));
        dialogOperationHourBinding.etSunEndTime.setOnClickListener(view -> CommonUtils.setTimeToView(context, dialogOperationHourBinding.etSunEndTime, dialogOperationHourBinding.etSunStartTime.getText().toString()));

        dialogOperationHourBinding.cbTuesday.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                dialogOperationHourBinding.llTuesday.setVisibility(View.VISIBLE);
            } else {
                dialogOperationHourBinding.llTuesday.setVisibility(View.GONE);
            }
        });
        dialogOperationHourBinding.cbWednesday.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                dialogOperationHourBinding.llWednesday.setVisibility(View.VISIBLE);
            } else {
                dialogOperationHourBinding.llWednesday.setVisibility(View.GONE);
            }
        });
        dialogOperationHourBinding.cbThursday.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                dialogOperationHourBinding.llThursday.setVisibility(View.VISIBLE);
            } else {
                dialogOperationHourBinding.llThursday.setVisibility(View.GONE);
            }
        });
        dialogOperationHourBinding.cbFriday.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                dialogOperationHourBinding.llFriday.setVisibility(View.VISIBLE);
            } else {
                dialogOperationHourBinding.llFriday.setVisibility(View.GONE);
            }
        });

        dialogOperationHourBinding.cbSaturday.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                dialogOperationHourBinding.llSaturday.setVisibility(View.VISIBLE);
            } else {
                dialogOperationHourBinding.llSaturday.setVisibility(View.GONE);
            }
        });

        dialogOperationHourBinding.cbSunday.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                dialogOperationHourBinding.llSunday.setVisibility(View.VISIBLE);
            } else {
                dialogOperationHourBinding.llSunday.setVisibility(View.GONE);
            }
        });


        dialogOperationHourBinding.btnApply.setOnClickListener(new View.OnClickListener() {
            // A field of the listener, reused for each checked day on every Apply press.
            OperationDayModel operationDayModel = null;

            @Override
            public void onClick(View view) {
                // count and flag restart at each press, so only the current choices are counted.
                count = 0;
                flag = false;
                // The list is rebuilt right away, before any check, so after Apply it holds the
                // new choices even if the dialog stays open or is then cancelled.
                operationDayModelList.clear();

                // Seven empty placeholders are added so each weekday has a fixed slot, Monday at 0
                // to Sunday at 6. Example: with only Wednesday and Friday checked, slots 2 and 4
                // are selected and the other five stay unselected.
                for (int i = 0; i < 7; i++) {
                    operationDayModelList.add(i, new OperationDayModel());
                }

                if (dialogOperationHourBinding.cbMonday.isChecked()) {
                    operationDayModel = new OperationDayModel();
                    // The stored day name is the checkbox's own label text, trimmed.
                    operationDayModel.setDay(dialogOperationHourBinding.cbMonday.getText().toString().trim());
                    operationDayModel.setSelected(true);
                    operationDayModel.setStartTime(dialogOperationHourBinding.etMonStartTime.getText().toString().trim());
                    operationDayModel.setEndTime(dialogOperationHourBinding.etMonEndTime.getText().toString().trim());
                    // set replaces the placeholder in the day's slot, keeping the list at seven
                    // entries.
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

                // count is the number of selected days that have both times filled with something
                // other than the placeholder texts. The loop stops with a toast at the first
                // selected day that lacks a time. flag becomes true when a day passes and false
                // again at a day that fails. For example, Mon complete, Tue missing its end time
                // and Wed complete gives count 1, shows the toast, and keeps the dialog open.
                for (OperationDayModel item : operationDayModelList) {
                    // Unselected placeholders are skipped, so only checked days are counted or
                    // rejected.
                    if (item.isSelected() == true) {
                        if (item.getStartTime() != null && !TextUtils.isEmpty(item.getStartTime())
                                && !item.getStartTime().equalsIgnoreCase(getString(R.string.start_time))
                                && item.getEndTime() != null && !TextUtils.isEmpty(item.getEndTime())
                                && !item.getEndTime().equalsIgnoreCase(getString(R.string.end_time))) {
                            flag = true;
                            count += 1;
                        } else {
                            CommonUtils.showToast(context, getString(R.string.please_select_time_first));
                            flag = false;
                            break;
                        }
                    }
                }

                if (operationDayModelList.size() > 0) {
                    // The label is updated on every press, even when the dialog stays open; with
                    // Monday complete and Tuesday missing a time it reads "1 days".
                    binding.tvOperationalDays.setText(String.format("%s days", count));
                } else {
                    binding.tvOperationalDays.setText(String.format("%s days", 0));
                }
                // The dialog closes only when at least one selected day was counted and no
                // selected day lacked a time.
                if (flag) {
                    dialog.dismiss();
                }
            }
        });
        // Cancel only closes the dialog; it does not restore operationDayModelList after an
        // earlier Apply.
        dialogOperationHourBinding.btnCancel.setOnClickListener(view -> {
            dialog.dismiss();
        });
    }

    /**
     * Validation for business name, email, social links, mobile no, operational days, category and address
     *
     * @return true if the input is valid
     */
    private boolean validInput() {
        // Focus is cleared first, so the failing field below can take focus again with
        // requestFocus.
        clearFocus();

        // Only the first failing check in this else-if chain is flagged. Example: with an empty
        // username and a malformed email, only the username error shows until it is fixed.
        boolean isValid = true;
        // etUsername is checked under the business name messages; an empty value fails before the
        // length check runs.
        if (TextUtils.isEmpty(binding.etUsername.getText().toString())) {
            binding.tvErrorUsername.setVisibility(View.VISIBLE);
            binding.tvErrorUsername.setText(R.string.please_enter_business_name);
            binding.etUsername.setBackground(getResources().getDrawable(R.drawable.bg_edittext_error));
            binding.etUsername.requestFocus();
            isValid = false;
        } else if (ValidationHelper.lengthFieldValidation(binding.etUsername.getText().toString(), 2)) {
            binding.tvErrorUsername.setVisibility(View.VISIBLE);
            binding.tvErrorUsername.setText(R.string.please_enter_valid_business_name);
            binding.etUsername.setBackground(getResources().getDrawable(R.drawable.bg_edittext_error));
            binding.etUsername.requestFocus();
            isValid = false;
        } else if (TextUtils.isEmpty(binding.etEmail.getText().toString())) {
            binding.tvErrorEmail.setVisibility(View.VISIBLE);
            binding.tvErrorEmail.setText(R.string.please_enter_business_email);
            binding.etEmail.setBackground(getResources().getDrawable(R.drawable.bg_edittext_error));
            binding.etEmail.requestFocus();
            isValid = false;
        } else if (ValidationHelper.emailFieldValidation(binding.etEmail.getText().toString())) {
            binding.tvErrorEmail.setVisibility(View.VISIBLE);
            binding.tvErrorEmail.setText(R.string.please_enter_valid_business_email);
            binding.etEmail.setBackground(getResources().getDrawable(R.drawable.bg_edittext_error));
            binding.etEmail.requestFocus();
            isValid = false;
        } else if (binding.etFaceBookId.getText().toString().length() > 0 && !Patterns.WEB_URL.matcher(binding.etFaceBookId.getText().toString()).matches()) {
            binding.tvFaceBookError.setVisibility(View.VISIBLE);
            binding.tvFaceBookError.setText(R.string.please_enter_valid_url);
            binding.etFaceBookId.setBackground(getResources().getDrawable(R.drawable.bg_edittext_error));
            binding.etFaceBookId.requestFocus();
            isValid = false;
        } else if (binding.etTwitter.getText().toString().length() > 0 && !Patterns.WEB_URL.matcher(binding.etTwitter.getText().toString()).matches()) {
            binding.tvTwitterError.setVisibility(View.VISIBLE);
            binding.tvTwitterError.setText(R.string.please_enter_valid_url);
            binding.etTwitter.setBackground(getResources().getDrawable(R.drawable.bg_edittext_error));
            binding.etTwitter.requestFocus();
            isValid = false;
        } else if (binding.etInstagram.getText().toString().length() > 0 && !Patterns.WEB_URL.matcher(binding.etInstagram.getText().toString()).matches()) {
            binding.tvInstagramError.setVisibility(View.VISIBLE);
            binding.tvInstagramError.setText(R.string.please_enter_valid_url);
            binding.etInstagram.setBackground(getResources().getDrawable(R.drawable.bg_edittext_error));
            binding.etInstagram.requestFocus();
            isValid = false;
        } else if (binding.etLinkedIn.getText().toString().length() > 0 && !Patterns.WEB_URL.matcher(binding.etLinkedIn.getText().toString()).matches()) {
            binding.tvLinkedInError.setVisibility(View.VISIBLE);
            binding.tvLinkedInError.setText(R.string.please_enter_valid_url);
            binding.etLinkedIn.setBackground(getResources().getDrawable(R.drawable.bg_edittext_error));
            binding.etLinkedIn.requestFocus();
            isValid = false;
        } else if (TextUtils.isEmpty(binding.etMobile.getText().toString().trim())) {
            binding.tvErrorMobile.setVisibility(View.VISIBLE);
            binding.tvErrorMobile.setText(R.string.enter_mobile);
            binding.etMobile.setBackground(getResources().getDrawable(R.drawable.bg_edittext_error));
            binding.etMobile.requestFocus();
            isValid = false;
        } else if (ValidationHelper.lengthFieldValidation(binding.etMobile.getText().toString(), 10)) {
            binding.tvErrorMobile.setVisibility(View.VISIBLE);
            binding.tvErrorMobile.setText(R.string.enter_valid_number_message);
            binding.etMobile.setBackground(getResources().getDrawable(R.drawable.bg_edittext_error));
            binding.etMobile.requestFocus();
            isValid = false;
        } else if (!hasSelectedOperationDay()) {
            CommonUtils.showToast(context, getString(R.string.please_select_at_least_one_operational_day));
            isValid = false;
        } else if (binding.spTypesOfBusiness.getSelectedItemPosition() < 0
                || categoryList.get(binding.spTypesOfBusiness.getSelectedItemPosition()).getCategoryId() == -1) {
            // Fails when the spinner has no position, which AdapterView reports as -1 when the
            // list is empty, or when the selected category has id -1.
            CommonUtils.showToast(context, getString(R.string.please_select_business_category));
            isValid = false;
        } else if (mAddressList.size() > 0) {
            // Only the first address entry is checked
            Iterator<AddressData> iterator = mAddressList.iterator();
            // An empty address list passes this step; otherwise the first row must have a location
            // with non-space text.
            if (iterator.hasNext()) {
                AddressData emailModel = iterator.next();
                if (emailModel.getLocation() != null) {
                    if (TextUtils.isEmpty(emailModel.getLocation().trim())) {
                        isValid = false;
                        CommonUtils.showToast(context, getString(R.string.please_enter_address));
                    } else {
                        // Reached only when every earlier check passed, so isValid ends true.
                        isValid = true;
                    }
                } else {
                    // A null location in the first row fails the same way as a blank one.
                    isValid = false;
                    CommonUtils.showToast(context, getString(R.string.please_enter_address));
                }
            }
        }
        return isValid;
    }

    /**
     * Method to clear textview focus
     */
    private void clearFocus() {
        // Clears focus from the three fields that validInput checks first.
        binding.etUsername.clearFocus();
        binding.etEmail.clearFocus();
        binding.etMobile.clearFocus();
    }

    /**
     * Returns true at the first non-null selected entry; an empty list, or one with only
     * placeholders, gives false.
     */
    private boolean hasSelectedOperationDay() {
        for (OperationDayModel item : operationDayModelList) {
            if (item != null && item.isSelected()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only a flag at 1, from a pick that never reached a crop result, is reset to 0; a 2 is kept
     * so an already cropped logo or cover is still sent on update.
     */
    private void resetOpenedPickerFlags() {
        if (check == 1) {
            check = 0;
        }
        if (checkCover == 1) {
            checkCover = 0;
        }
    }

    /**
     * Get tag name
     *
     * @return tag name
     */
    @Override
    public String getTAG() {
        return UpdateBusinessProfileActivity.class.getSimpleName();
    }

    /**
     * Text watcher for changing color and removing error text view
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Edits in any of the seven watched fields re-check all seven. Each non-empty field has its
     * error hidden and its normal background restored; emptying a field does not bring the error
     * back, only validInput does.
     */
    @Override
    public void afterTextChanged(Editable s) {
        // setText in setUpWholeUI also reaches this method, so loaded values hide old errors as
        // well.
        if (!binding.etUsername.getText().toString().isEmpty()) {
            binding.tvErrorUsername.setVisibility(View.GONE);
            binding.etUsername.setBackground(getResources().getDrawable(R.drawable.bg_edittext_normal));
        }
        if (!binding.etEmail.getText().toString().isEmpty()) {
            binding.tvErrorEmail.setVisibility(View.GONE);
            binding.etEmail.setBackground(getResources().getDrawable(R.drawable.bg_edittext_normal));
        }
        if (!binding.etMobile.getText().toString().isEmpty()) {
            binding.tvErrorMobile.setVisibility(View.GONE);
            binding.etMobile.setBackground(getResources().getDrawable(R.drawable.bg_edittext_normal));
        }

        if (!binding.etFaceBookId.getText().toString().isEmpty()) {
            binding.tvFaceBookError.setVisibility(View.GONE);
            binding.etFaceBookId.setBackground(getResources().getDrawable(R.drawable.bg_edittext_normal));
        }
        if (!binding.etTwitter.getText().toString().isEmpty()) {
            binding.tvTwitterError.setVisibility(View.GONE);
            binding.etTwitter.setBackground(getResources().getDrawable(R.drawable.bg_edittext_normal));
        }
        if (!binding.etInstagram.getText().toString().isEmpty()) {
            binding.tvInstagramError.setVisibility(View.GONE);
            binding.etInstagram.setBackground(getResources().getDrawable(R.drawable.bg_edittext_normal));
        }
        if (!binding.etLinkedIn.getText().toString().isEmpty()) {
            binding.tvLinkedInError.setVisibility(View.GONE);
            binding.etLinkedIn.setBackground(getResources().getDrawable(R.drawable.bg_edittext_normal));
        }
    }

    /**
     * Checks permission for android api 23 and above
     */
    private void marshMellow() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Runtime permissions are not needed below Marshmallow
            LogUtils.errorLog("TAG", "!!!!!!! API VERSION: " + Build.VERSION.SDK_INT);
            addPhotoDialog();
        } else {
            LogUtils.errorLog("TAG", "@@@@@@@ API VERSION: " + Build.VERSION.SDK_INT);
            // Counts already granted permissions; the photo dialog needs both of the two below.
            int hasPermissionCounter = 0;

            // Camera and storage read access are needed for both the camera and the gallery
            // choice.
            String[] permission = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
            List<String> missingPermissions = new ArrayList<>();

            for (int i = 0; i < permission.length; i++) {
                if (context.checkSelfPermission(permission[i]) != PackageManager.PERMISSION_GRANTED) {
                    LogUtils.errorLog("TAG", "#### asked for permission ");
                    missingPermissions.add(permission[i]);
                    LogUtils.errorLog("TAG", "VALUE OF I" + i);
                } else {
                    LogUtils.errorLog("TAG", "#### Permission already Granted ");
                    hasPermissionCounter++;
                }
            }
            if (!missingPermissions.isEmpty()) {
                requestPermissions(missingPermissions.toArray(new String[0]), REQUEST_CODE_ASK_PERMISSIONS);
            }

            // The photo dialog opens in this call only when both permissions in the array are
            // already granted. All missing ones are requested together under the same request
            // code, and this method does not open the dialog on that path.
            if (hasPermissionCounter == 2) {
                addPhotoDialog();
            }
        }
    }

    /**
     * Pop up for picking image from camera or gallry
     */
    protected void addPhotoDialog() {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Same bottom-pinned dimmed window as the delete dialog, with the camera, gallery and
        // cancel layout.
        Dialog mDialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        Objects.requireNonNull(mDialog.getWindow()).setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        mDialog.getWindow().setGravity(Gravity.BOTTOM);
        mDialog.getWindow().getAttributes().dimAmount = 0.75f;
        mDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // requestWindowFeature is called before setContentView, as Android requires.
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.getWindow();
        @SuppressLint("InflateParams")
        View dialogLayout = inflater.inflate(R.layout.popup_profilepic, null);
        mDialog.setContentView(dialogLayout);
        mDialog.show();

        TextView tvCamera = mDialog.findViewById(R.id.tvCamera);
        TextView tvGallery = mDialog.findViewById(R.id.tvGallery);
        TextView tvCancel = mDialog.findViewById(R.id.tvCancel);
        // The dialog closes before the camera starts; the photo comes back in the camera branch of
        // onActivityResult.
        tvCamera.setOnClickListener(v -> {
            mDialog.dismiss();
            selectPictureUtils.takePictureFromCamera();
        });
        // The gallery result is copied and cropped in the gallery branch of onActivityResult.
        tvGallery.setOnClickListener(v -> {
            mDialog.dismiss();
            selectPictureUtils.openGallery();
        });
        tvCancel.setOnClickListener(v -> mDialog.dismiss());
    }

    /**
     * After selecting image it call for crop image
     *
     * @param context  current context
     * @param fileName file name
     * @param takeBy   image take by gallery or camera
     */
    public void startCropImage(Activity context, String fileName, String takeBy) {
        // Square crop used for the logo and store photos; the result comes back under request code
        // 3.
        Intent intent = new Intent(context, CropImage.class);
        // Above API 23 a camera result is passed as the full path it already has; gallery names,
        // and every name on API 23 or lower, are resolved in the app's "temp" external files
        // directory.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            if (takeBy.equalsIgnoreCase(getString(R.string.from_camera))) {
                intent.putExtra("image-path", new File(fileName).getPath());
            } else {
                intent.putExtra("image-path", new File(context.getExternalFilesDir("temp"), fileName).getPath());
            }
        } else {
            intent.putExtra("image-path", new File(context.getExternalFilesDir("temp"), fileName).getPath());
        }
        // Requests a 1:1 crop scaled to 200 by 200 pixels.
        intent.putExtra("scale", true);
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);
        // Request code 3 is shared with the cover crop; onActivityResult tells them apart by check
        // and checkCover, not by the code.
        startActivityForResult(intent, 3);
    }

    /**
     * After selecting image it call for crop image
     *
     * @param context  current context
     * @param fileName file name
     * @param takeBy   image take by gallery or camera
     */
    public void startCropImageForCoverPic(Activity context, String fileName, String takeBy) {
        // Same path handling as startCropImage, but for the cover picture.
        Intent intent = new Intent(context, CropImage.class);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            if (takeBy.equalsIgnoreCase(getString(R.string.from_camera))) {
                intent.putExtra("image-path", new File(fileName).getPath());
            } else {
                intent.putExtra("image-path", new File(context.getExternalFilesDir("temp"), fileName).getPath());
            }
        } else {
            intent.putExtra("image-path", new File(context.getExternalFilesDir("temp"), fileName).getPath());
        }
        intent.putExtra("scale", true);
        // Requests a 2:1 crop whose output is the screen width by 200 pixels.
        intent.putExtra("aspectX", 2);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", DEVICE_WIDTH);
        intent.putExtra("outputY", 200);
        startActivityForResult(intent, 3);
    }

    /**
     * Activity result which handles gallery, camera, crop and country code requests
     *
     * @param requestCode 2 for geting image from galley
     *                    1 for getting image from camera
     *                    3 for the cropped image
     *                    106 for selecting country code
     * @param resultCode  should be RESULT_OK
     * @param intent      result data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent intent) {
        // The gallery and camera branches can start a crop, while the crop and country code
        // results are handled by separate if blocks further down.
        super.onActivityResult(requestCode, resultCode, intent);
        // Gallery result: the picked content is copied into the "temp" directory before the crop
        // screen starts.
        if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                try {
                    // The picked gallery image is first copied into the app's "temp" directory as
                    // galleryImagePath plus ".jpg", so the crop screen reads a local file. If the
                    // copy fails, the stack trace is printed and no crop starts.
                    try (InputStream inputStream = context.getContentResolver().openInputStream(Objects.requireNonNull(intent.getData()));
                         FileOutputStream fileOutputStream = new FileOutputStream(new File(context.getExternalFilesDir("temp"), selectPictureUtils.galleryImagePath + ".jpg"))) {
                        TakePictureUtils.copyStream(Objects.requireNonNull(inputStream), fileOutputStream);
                    }
                } catch (Exception ee) {
                    ee.printStackTrace();
                    // A failed copy stops here, so no crop screen opens.
                    return;
                }
                // isCoverImage, set when the pick started, chooses the cover crop or the square
                // crop.
                if (isCoverImage) {
                    startCropImageForCoverPic((Activity) context, selectPictureUtils.getGalleryImagePath(intent), getString(R.string.from_gallery));
                } else {
                    startCropImage((Activity) context, selectPictureUtils.getGalleryImagePath(intent), getString(R.string.from_gallery));
                }
            }
        } else if (requestCode == 1 && resultCode == RESULT_OK) {
            // Camera result: the path saved by selectPictureUtils goes straight to the crop
            // screen.
            if (isCoverImage) {
                startCropImageForCoverPic((Activity) context, selectPictureUtils.getImagePath(), getString(R.string.from_camera));
            } else {
                startCropImage((Activity) context, selectPictureUtils.getImagePath(), getString(R.string.from_camera));
            }
        }
        // Crop result: a missing intent or missing "image-path" extra ends the handling with no
        // change.
        if (requestCode == 3 && resultCode == RESULT_OK) {
            String path = null;
            if (intent != null) {
                path = intent.getStringExtra("image-path");
            }
            if (path == null) {
                return;
            }
            // Logo crop: the file replaces imageFile, is shown in a circle, and check moves to 2
            // so the next update request uploads it. Example: tap the logo camera (check 1), crop
            // (check 2), press Update to send the business_logo part.
            if (check == 1) {
                imageFile = new File(path);
                Picasso.with(context).load(new File(path)).transform(new CircleTranform())
                        .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).into(binding.ivProfile);
                check = 2;
            } else if (checkCover == 1) {
                checkCover = 2;
                coverImageFile = new File(path);
                Picasso.with(context).load(coverImageFile).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).into(binding.ivCoverPic);
            } else {
                // Neither flag is at 1, so this is a store photo: a new model holds the cropped
                // path and is uploaded at once.
                buisnessSignUpImage = new BusinessImageModel("", "");

                buisnessSignUpImage.setImage_id(null);
                buisnessSignUpImage.setImage(path);

                callAddBusinessImageApi();

            }
        }
        if (requestCode == AppConstant.COUNTRY_REQUEST_CODE && resultCode == RESULT_OK) {
            String countryCode = null;
            // The country code replaces the field only when the result carries a "country_code"
            // extra.
            if (intent.getStringExtra("country_code") != null) {
                countryCode = intent.getStringExtra("country_code");
            }
            if (countryCode != null) {
                binding.etCountryCode.setText(countryCode);
            }
        }

    }

    /**
     * Api calling for update business profile to server
     */
    private void callBusinessProfileUpdateApi() {
        // Kept in the field so onPause can dismiss it; both callbacks dismiss it too.
        progressDialog = ProgressDialog.show(context, "", "Please wait..");
        MultipartBody.Part business_logo = null;
        // The logo part is added only after a logo crop in this session. The absolute path is
        // written into buisnessSignUpImage and read back as the part's file name.
        if (check == 2) {
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), imageFile);
            buisnessSignUpImage.setImage(imageFile.getAbsolutePath());
            business_logo = MultipartBody.Part.createFormData("business_logo", buisnessSignUpImage.getImage(), requestFile);
        }
        MultipartBody.Part background_logo = null;
        // The cover part is added only when checkCover is 2, and it uses the file's short name.
        if (checkCover == 2) {

            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), coverImageFile);
            background_logo = MultipartBody.Part.createFormData("background_logo", coverImageFile.getName(), requestFile);

        }

        // validInput has already made sure this position exists and its category id is not -1.
        int position = binding.spTypesOfBusiness.getSelectedItemPosition();
        String categoryId = String.valueOf(categoryList.get(position).getCategoryId());

        String referralType;
        // This local pos hides the photo position field of the same name within this method.
        int pos = binding.spReferenceAddress.getSelectedItemPosition();
        // This screen's list has no placeholder entry, so every position is a referral type;
        // only an empty list sends an empty string.
        if (pos >= 0) {
            referralType = mReferralList.get(pos).getName();
        } else {
            referralType = "";
        }

        // Each text part is taken from its field, trimmed.
        RequestBody requestUserId = createPartFromString(prefManager.getKeyCustomerId());
        RequestBody requestName = createPartFromString(binding.etUsername.getText().toString().trim());
        RequestBody requestEmail = createPartFromString(binding.etEmail.getText().toString().trim());
        RequestBody requestCountry = createPartFromString(binding.etCountryCode.getText().toString().trim());
        RequestBody requestMobile = createPartFromString(binding.etMobile.getText().toString().trim());
        RequestBody requestFax = createPartFromString(binding.etFax.getText().toString().trim());
        RequestBody requestGender = createPartFromString("");
        RequestBody requestDob = createPartFromString("");
        RequestBody requestBio = createPartFromString(binding.etBio.getText().toString().trim());
        RequestBody requestTwitterLink = createPartFromString(binding.etTwitter.getText().toString().trim());
        RequestBody requestFb = createPartFromString(binding.etFaceBookId.getText().toString().trim());
        RequestBody requestLinkedIn = createPartFromString(binding.etLinkedIn.getText().toString().trim());
        RequestBody requestInsta = createPartFromString(binding.etInstagram.getText().toString().trim());
        RequestBody requestBusinessName = createPartFromString(binding.etBusinessName.getText().toString().trim());
        RequestBody requestWebsite = createPartFromString(binding.etWebsiteAddress.getText().toString().trim());
        RequestBody requestCategory = createPartFromString(categoryId + "");
        RequestBody requestReferral = createPartFromString(referralType);

        // Rows with a null location are skipped; the rest keep their order.
        List<String> address = new ArrayList<>();
        for (AddressData addressData : mAddressList) {
            if (addressData.getLocation() != null) {
                address.add(addressData.getLocation());
            }
        }
        Map<String, RequestBody> addressMap = new HashMap<>();
        for (String member : address) {
            RequestBody memberBody = RequestBody.create(okhttp3.MediaType.parse("text/plain"), member);
            // The key index comes from indexOf, so equal addresses share the first index and the
            // map keeps one of them. Example: "A", "B", "A" gives address[0] = "A" and address[1]
            // = "B".
            addressMap.put("address[" + address.indexOf(member) + "]", memberBody);
        }

        // Only selected days are sent, four fields each, keyed by the entry's position in the
        // list. After Apply that is the weekday slot, so Wednesday alone gives
        // operation_day[2][day], [is_selected], [end_time] and [start_time].
        Map<String, RequestBody> operationDayMap = new HashMap<>();
        for (OperationDayModel member : operationDayModelList) {
            if (member != null && member.isSelected()) {

                operationDayMap.put("operation_day[" + operationDayModelList.indexOf(member) + "][day]",
                        createPartFromString(member.getDay()));
                operationDayMap.put("operation_day[" + operationDayModelList.indexOf(member) + "][is_selected]",
                        createPartFromString(String.valueOf(member.isSelected())));
                operationDayMap.put("operation_day[" + operationDayModelList.indexOf(member) + "][end_time]",
                        createPartFromString(member.getEndTime()));
                operationDayMap.put("operation_day[" + operationDayModelList.indexOf(member) + "][start_time]",
                        createPartFromString(member.getStartTime()));
            }
        }

        // Arguments are passed by position, so their order must match the parameters of
        // apiUpdateBusinessProfile.
        Call<ServiceResponse> call = ApiExecutor.getApiClient(context, false).apiUpdateBusinessProfile(requestUserId, requestName, requestEmail,
                requestCountry, requestMobile, requestFax, requestDob, requestBio, requestGender, requestTwitterLink,
                requestFb, requestLinkedIn, requestInsta, requestBusinessName, requestReferral, requestWebsite, requestCategory, business_logo,
                background_logo, addressMap, operationDayMap);

        call.enqueue(new Callback<ServiceResponse>() {
            @Override
            public void onResponse(@NonNull Call<ServiceResponse> call, @NonNull Response<ServiceResponse> response) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                // handleData receives null for an error HTTP status and shows the update failed
                // toast.
                handleData(response.body());
            }

            @Override
            public void onFailure(@NonNull Call<ServiceResponse> call, @NonNull Throwable t) {
                // On network failure the dialog is dismissed, a failure toast is shown, and the
                // form stays as it was.
                if (progressDialog != null) {
                    progressDialog.dismiss();
                    CommonUtils.showToast(context, getString(R.string.registration_failure));
                }
                t.printStackTrace();
            }
        });
    }

    /**
     * Api calling for adding image in business profile
     */
    private void callAddBusinessImageApi() {
        if (Connectivity.isConnected(context)) {
            // Reached from onActivityResult right after a store photo crop, with
            // buisnessSignUpImage holding the cropped path.
            Dialog progressDialog = DialogUtils.getProgressDialog(context);
            RequestBody requestUserId = createPartFromString(prefManager.getKeyCustomerId());

            // The uploaded file is the photo just cropped, whose path the crop result put into
            // buisnessSignUpImage. Its file name becomes the part's file name.
            File photo = new File(buisnessSignUpImage.getImage());
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), photo);
            // After the body is built, the model keeps only the file name, which also becomes the
            // part's file name.
            buisnessSignUpImage.setImage(photo.getName());
            MultipartBody.Part business_image = MultipartBody.Part.createFormData("business_image", buisnessSignUpImage.getImage(), requestFile);

            Call<ServiceResponse> call = ApiExecutor.getApiClient(context, false).apiAddBusinessImage(requestUserId, business_image);
            LogUtils.infoLog(getTAG(), ">>>apiGpsLocation<<<url>>>" + call.request().url().toString());
            // The add request is queued only after its url has been logged.
            call.enqueue(new Callback<ServiceResponse>() {
                @Override
                public void onResponse(@NonNull Call<ServiceResponse> call, @NonNull Response<ServiceResponse> response) {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    if (response.body() != null) {
                        ServiceResponse serviceResponse = response.body();

                        if (serviceResponse != null && serviceResponse.getResponseCode() != null
                                && serviceResponse.getResponseCode() == 200) {
                            // As with deletion, success needs code 200 and a non-empty message.
                            if (serviceResponse.getMessage() != null && !serviceResponse.getMessage().isEmpty()) {
                                // The model takes the server id and image name. Inserting at pos
                                // puts it where the user tapped, ahead of the add cell: with two
                                // photos, tapping the add cell at 2 puts the new photo at 2 and
                                // the add cell at 3.
                                buisnessSignUpImage.setImage_id(serviceResponse.getData().getImage_id());
                                buisnessSignUpImage.setImage(serviceResponse.getData().getImage_name());
                                mBusinessImageList.add(pos, buisnessSignUpImage);
                                addImageAdapter.notifyDataSetChanged();
                            } else {
                                // A 200 with no message leaves the strip unchanged.
                                CommonUtils.showToast(context, getString(R.string.update_not_success));
                            }
                        } else if (serviceResponse != null && serviceResponse.getResponseCode() != null
                                && serviceResponse.getResponseCode() == 405) {
                            // Unlike the other requests, the login screen is started here without
                            // FLAG_ACTIVITY_CLEAR_TOP.
                            startActivity(new Intent(context, LoginActivity.class));
                            clearData();
                            finish();
                        } else if ((serviceResponse != null && serviceResponse.getResponseCode() != null
                                && serviceResponse.getResponseCode() == 402) || (serviceResponse != null && serviceResponse.getResponseCode() != null
                                && serviceResponse.getResponseCode() == 426)) {
                            doInAppPurchaseTask();
                        } else if (serviceResponse != null && serviceResponse.getMessage() != null && !serviceResponse.getMessage().isEmpty()) {
                            CommonUtils.showToast(context, serviceResponse.getMessage());
                        }
                    } else {
                        // Same error-body parsing and 405 logout as in the other requests.
                        if (response.errorBody() != null) {
                            APIErrorModel apiErrorResponse = null;
                            try {
                                apiErrorResponse = new Gson().fromJson(Objects.requireNonNull(response.errorBody()).string(), APIErrorModel.class);
                            } catch (JsonSyntaxException | IOException e) {
                                e.printStackTrace();
                            }
                            if (apiErrorResponse != null && apiErrorResponse.getMessage() != null) {
                                DialogUtils.showAlertDialog(context, apiErrorResponse.getMessage());
                                if (apiErrorResponse.getResponse_code() == 405) {
                                    startActivity(new Intent(context, LoginActivity.class));
                                    clearData();
                                    finish();
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ServiceResponse> call, @NonNull Throwable t) {
                    // On failure the cropped photo is not added to the strip.
                    LogUtils.infoLog(getTAG(), ">>>onFailure<<<" + t.toString());
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                }
            });
        } else {
            // When offline, the cropped photo is neither sent nor added.
            DialogUtils.showAlertDialog(context, getString(R.string.pls_check_your_internet_connection));
        }
    }

    /**
     * After getting business category and referral type data notify their adapters
     */
    @Override
    public void notifyData() {
        // The field list is cleared before refilling, so repeated callbacks do not duplicate
        // categories.
        categoryList.clear();
        // This local list hides the field of the same name; this.categoryList is the adapter's
        // backing list.
        List<Category> categoryList = prefManager.getBusinessCategoryList();
        if (categoryList != null) {
            this.categoryList.addAll(categoryList);
            categorySpinnerAdapter.notifyDataSetChanged();
            // Covers the case where the profile arrived before the categories: the saved category
            // name, trimmed and compared ignoring case, selects the matching position.
            if (data != null && data.getBusinessCategory() != null) {
                for (Category item : this.categoryList) {
                    if (data.getBusinessCategory().trim().equalsIgnoreCase(item.getCategoryName().trim())) {
                        binding.spTypesOfBusiness.setSelection(this.categoryList.indexOf(item));
                    }
                }
            }
        }
        // The referral list is replaced in the same way and its adapter refreshed; with a null
        // list from preferences the spinner stays empty.
        mReferralList.clear();
        List<ReferralData> referralTypeList = prefManager.getReferralType();
        if (referralTypeList != null) {
            mReferralList.addAll(referralTypeList);
            answerTypeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Dismiss the loading dialog when paused
     */
    @Override
    protected void onPause() {
        // Dismisses only the update request's dialog; the dialogs of the other requests are local
        // and are closed by their own callbacks.
        closeDialog();
        super.onPause();
    }

    /**
     * Close open loading dialog
     */
    private void closeDialog() {
        // Safe to call before any update has run, since the field starts null.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
