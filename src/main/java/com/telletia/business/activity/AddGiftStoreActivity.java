/*
 * Lets a business user create a gift-store item: a form collects an image, title, redeem points, a
 * business category, coupon and per-user quantities, a promo code and an expiry date, then uploads
 * them as one multipart request. Categories come from a list cached in PrefManager, or from a
 * category API call that refills that cache. Only categories of type "business" feed the spinner,
 * behind a placeholder with id -1. The image passes through a permission check, a
 * camera-or-gallery dialog and a crop step whose result sets imageFile. Submission runs only after
 * every field passes validation, and a 200 reply closes the screen with RESULT_OK.
 */
package com.telletia.business.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.telletia.business.R;
import com.telletia.business.adapter.CategorySpinnerAdapter;
import com.telletia.business.databinding.ActivityAddGiftStoreBinding;
import com.telletia.business.imageutils.CropImage;
import com.telletia.business.imageutils.SelectPictureUtils;
import com.telletia.business.imageutils.TakePictureUtils;
import com.telletia.business.utils.BaseActivity;
import com.telletia.business.utils.CommonUtils;
import com.telletia.business.utils.Connectivity;
import com.telletia.business.utils.DialogUtils;
import com.telletia.business.utils.LogUtils;
import com.telletia.business.utils.PrefManager;
import com.telletia.business.webservices.ApiExecutor;
import com.telletia.business.webservices.model.APIErrorModel;
import com.telletia.business.webservices.model.Category;
import com.telletia.business.webservices.response.CategoryResponse;
import com.telletia.business.webservices.response.ServiceResponse;
import com.telletia.business.widgets.MyEditText;
import com.telletia.business.widgets.MyTextView;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddGiftStoreActivity extends BaseActivity {

    /**
     * Log tag used by the category request; the add-gift request logs under getTAG() instead,
     * which returns the simple class name.
     */
    private String TAG = "AddGiftStore";
    private ActivityAddGiftStoreBinding binding;
    private SelectPictureUtils selectPictureUtils;
    /**
     * Cropped image chosen for upload; it stays null until a crop result arrives, and validation
     * blocks submission while it is null.
     */
    private File imageFile;
    private PrefManager prefManager;
    /**
     * Moment init ran; the expiry picker uses it as its minimum, so days before the screen was
     * opened cannot be picked.
     */
    private Date currentDate;
    /**
     * Every category read from the cache, of any type; it is cleared and refilled each time
     * categories are loaded.
     */
    private List<Category> categoryList;
    /**
     * Spinner data: only categories whose type is "business", ignoring case, plus a placeholder at
     * index 0 once the adapter is set, so spinner positions index this list directly.
     */
    private List<Category> businessCategory;


    @Override
    public void init() {
        binding.toolbar.ivLeft.setVisibility(View.VISIBLE);
        binding.toolbar.ivLeft.setImageResource(R.drawable.back_icon);
        binding.toolbar.ivRight.setVisibility(View.GONE);
        binding.toolbar.tvTitle.setText(getString(R.string.my_gift_store));
        binding.toolbar.ivLeft.setOnClickListener(this);
        prefManager =PrefManager.getInstance(this);
        selectPictureUtils = new SelectPictureUtils(this);
        businessCategory = new ArrayList<>();
        categoryList = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        currentDate = calendar.getTime();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_add_gift_store);
        init();
        setListeners();
        // Cached categories avoid a network call; the API is used only when the cache is null or
        // empty.
        if (prefManager.getBothCategoryList() != null && prefManager.getBothCategoryList().size() > 0) {
            categoryList.clear();
            categoryList.addAll(prefManager.getBothCategoryList());
            for (int i = 0; i <categoryList.size() ; i++) {
                if(categoryList.get(i).getType().equalsIgnoreCase("business")){
                    businessCategory.add(categoryList.get(i));
                }
            }
            setCategoryAdapter();
        } else {
            apiGetBothCategory(context, prefManager);
        }
    }

    /**
     * The back arrow's listener is set in init; these four route the remaining taps to onClick.
     */
    private void setListeners() {
        binding.llAdd.setOnClickListener(this);
        binding.llPickImage.setOnClickListener(this);
        binding.tvExpiryDate.setOnClickListener(this);
        binding.ivGiftImage.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            // The image view and the pick-image area both start the same permission check before
            // the picker dialog.
            case R.id.iv_gift_image:
                marshMellow();
                break;
            case R.id.ll_add:
                // apiAddGift assumes imageFile and a real category are set, so it runs only after
                // validation passes.
                if(checkValidationsForAddGift()) {
                    apiAddGift();
                }
                break;
            case R.id.ll_pick_image:
                marshMellow();
                break;
            case R.id.tv_expiry_date:
                final DatePickerDialog dpd1 = showDialog(context,binding.tvExpiryDate);
                // The minimum is the creation time held in currentDate, not the time of this tap.
                dpd1.getDatePicker().setMinDate(currentDate.getTime());
                dpd1.show();
                break;
            default:
                break;
        }
    }

    @Override
    public String getTAG() {
        return AddGiftStoreActivity.class.getSimpleName();
    }


    /**
     * Sends the form as multipart parts: the image file under the "image" field and each text
     * field as a text/plain part, sent as typed without parsing. In onResponse, 200 closes the
     * screen with RESULT_OK, 405 opens LoginActivity and clears stored data, 402 or 426 starts the
     * in-app purchase flow, and any other code shows the server message if it has one.
     */
    private void apiAddGift() {
        if (Connectivity.isConnected(context)) {
            Dialog progressDialog = DialogUtils.getProgressDialog(context);
            RequestBody requestFile =
                    RequestBody.create(MediaType.parse("multipart/form-data"), imageFile);
            MultipartBody.Part image =
                    MultipartBody.Part.createFormData("image", imageFile.getName(), requestFile);

            RequestBody title =
                    RequestBody.create(MediaType.parse("text/plain"), binding.etTitle.getText().toString());

            RequestBody redeemPoint =
                    RequestBody.create(MediaType.parse("text/plain"), binding.etPoints.getText().toString());

            // The spinner position indexes businessCategory directly because the placeholder at
            // index 0 keeps both aligned; validation has already rejected the placeholder.
            RequestBody categoryID =
                    RequestBody.create(MediaType.parse("text/plain"), String.valueOf(businessCategory.get(binding.spCategory.getSelectedItemPosition()).getCategoryId()));

            RequestBody user_id =
                    RequestBody.create(MediaType.parse("text/plain"), prefManager.getKeyCustomerId());

            RequestBody couponQty =
                    RequestBody.create(MediaType.parse("text/plain"), binding.etCouponQuantity.getText().toString());

            RequestBody qtyPerUser =
                    RequestBody.create(MediaType.parse("text/plain"), binding.etQuantityPerUser.getText().toString());

            RequestBody expiryDate =
                    RequestBody.create(MediaType.parse("text/plain"), binding.tvExpiryDate.getText().toString());

            RequestBody promoCode =
                    RequestBody.create(MediaType.parse("text/plain"), binding.etPromoCode.getText().toString());


            Call<ServiceResponse> call = ApiExecutor.getApiClient(context, false).addGiftCard(image,title,redeemPoint,user_id,categoryID,couponQty,qtyPerUser,promoCode,expiryDate);

            // Logs the URL and the request body as text before the call is queued.
            LogUtils.infoLog(getTAG(), ">>>apiAddSplitt<<<url>>>" + call.request().url().toString());
            LogUtils.errorLog(getTAG(), CommonUtils.bodyToString(call.request().body()));
            call.enqueue(new Callback<ServiceResponse>() {
                @Override
                public void onResponse(@NonNull Call<ServiceResponse> call, @NonNull Response<ServiceResponse> response) {
                    // The progress dialog obtained above is dismissed first, on success, error and
                    // failure alike.
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    try {
                        if (response.body() != null) {
                            ServiceResponse serviceResponse = response.body();
                            if (serviceResponse != null && serviceResponse.getResponseCode() != null
                                    && serviceResponse.getResponseCode() == 200) {
                                navigateBack();

                            } else if (serviceResponse != null && serviceResponse.getResponseCode() != null
                                    && (serviceResponse.getResponseCode() == 405)) {
                                startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                                clearData();
                                ((Activity) context).finish();

                            } else {

                                // 402 and 426 both lead to the in-app purchase flow rather than a
                                // message.
                                if (serviceResponse != null && serviceResponse.getResponseCode() != null
                                        && (serviceResponse.getResponseCode() == 402) ||
                                        serviceResponse != null && serviceResponse.getResponseCode() != null
                                                && (serviceResponse.getResponseCode() == 426)) {
                                    ((BaseActivity) context).doInAppPurchaseTask();

                                } else if (serviceResponse != null && serviceResponse.getMessage() != null && !serviceResponse.getMessage().isEmpty()) {
                                    CommonUtils.showToast(context, serviceResponse.getMessage());
                                }
                            }
                        } else {
                            // A null body means the call was not successful; the error body is
                            // parsed as APIErrorModel, and a parse failure shows a generic server
                            // error instead.
                            if (response.errorBody() != null) {
                                APIErrorModel apiErrorResponse = null;
                                try {
                                    Gson gson = new Gson();
                                    apiErrorResponse = gson.fromJson(Objects.requireNonNull(response.errorBody()).string(), APIErrorModel.class);
                                } catch (JsonSyntaxException | IOException e) {
                                    e.printStackTrace();
                                    CommonUtils.showToast(context, getString(R.string.server_error));
                                }
                                if (apiErrorResponse != null && apiErrorResponse.getMessage() != null) {
                                    DialogUtils.showAlertDialog(context, apiErrorResponse.getMessage());
                                    // A 405 in the error body is handled like a 405 in a normal
                                    // reply: login screen, cleared data, screen closed.
                                    if (apiErrorResponse.getResponse_code() == 405) {
                                        context.startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                                        clearData();
                                        finish();

                                    }
                                }

                            }
                        }
                    } catch (Exception e) {
                        // Any exception while handling the reply is only printed.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ServiceResponse> call, @NonNull Throwable t) {
                    // On a transport failure only a log line is written; the user sees no message.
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
     * Sets RESULT_OK before finishing so a caller that started this screen for a result can tell a
     * gift was added.
     */
    private void navigateBack() {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Opens the crop screen for a square 1:1 image scaled to 200 by 200, under request code 3. On
     * SDK above 23 a camera path is passed as given, while gallery names, and every name on older
     * SDKs, are resolved inside the app's external "temp" folder; for example a gallery name
     * "abc.jpg" becomes temp/abc.jpg.
     */
    public void startCropImage(Activity context, String fileName, String takeBy) {
        Intent intent = new Intent(context, CropImage.class);

        if (Build.VERSION.SDK_INT > 23) {
            if (takeBy.equalsIgnoreCase(getString(R.string.from_camera))) {
                intent.putExtra("image-path", new java.io.File(fileName).getPath());
            } else {
                intent.putExtra("image-path", new java.io.File(context.getExternalFilesDir("temp"), fileName).getPath());
            }
        } else {
            intent.putExtra("image-path", new java.io.File(context.getExternalFilesDir("temp"), fileName).getPath());
        }
        intent.putExtra("scale", true);
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);
        startActivityForResult(intent, 3);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                try {
                    // The picked content is copied to temp/<galleryImagePath>.jpg so the crop
                    // screen gets a file path; both streams close when the block ends. A null
                    // intent or missing data throws here and is caught below.
                    try (InputStream inputStream = context.getContentResolver().openInputStream(Objects.requireNonNull(intent.getData()));
                         FileOutputStream fileOutputStream =
                            new FileOutputStream(new File(context.getExternalFilesDir("temp"), selectPictureUtils.galleryImagePath + ".jpg"))) {
                        TakePictureUtils.copyStream(Objects.requireNonNull(inputStream), fileOutputStream);
                    }

                } catch (Exception ee) {
                    // A failed copy is logged, and cropping is not started.
                    ee.printStackTrace();
                    return;
                }
                // startCropImage resolves this gallery name under the temp folder.
                startCropImage((Activity) context, selectPictureUtils.getGalleryImagePath(intent), getString(R.string.from_gallery));
            }
        } else if (requestCode == 1 && resultCode == RESULT_OK) {
            // Camera result: the stored camera path is passed, and on SDK above 23 the crop screen
            // receives it unchanged.
            startCropImage((Activity) context, selectPictureUtils.getImagePath(), getString(R.string.from_camera));

        }
        // Checked separately from the chain above; code 3 is the crop result started by
        // startCropImage.
        if (requestCode == 3) {
            // successfully cropped
            if (resultCode == RESULT_OK) {
                String path = null;
                if (intent != null) {
                    path = intent.getStringExtra("image-path");
                    imageFile = new File(path);
                }
                // Hiding the pick area leaves the image view as the only control for choosing
                // again.
                if (path != null) {
                    binding.llPickImage.setVisibility(View.GONE);
                    // NO_CACHE and NO_STORE make Picasso skip its memory cache both for reading
                    // and for storing, so a new crop written to the same path is not shown as the
                    // older bitmap.
                    Picasso.with(context).load(imageFile).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).into(binding.ivGiftImage);
                }
            }
        }
    }

    /**
     * Fetches every category for the user with a JSON body holding user_id. A 200 reply with a
     * non-empty list is saved to PrefManager and then read back, so the screen shows the same data
     * the cache now holds. A 405 marks the user logged out and closes the screen, without opening
     * the login screen as apiAddGift does.
     */
    private void apiGetBothCategory(Context context, PrefManager prefManager) {
        if (Connectivity.isConnected(context)) {
            Dialog progressDialog = DialogUtils.getProgressDialog(context);
            JsonObject request = new JsonObject();
            request.addProperty("user_id", prefManager.getKeyCustomerId());
            Call<CategoryResponse> call = ApiExecutor.getApiClient(context, false).apiGetBothCategory(request);

            LogUtils.infoLog(TAG, ">>>apiGetAllTimeline<<<url>>>" + call.request().url().toString());
            call.enqueue(new Callback<CategoryResponse>() {
                @Override
                public void onResponse(@NonNull Call<CategoryResponse> call, @NonNull Response<CategoryResponse> response) {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    if (response.isSuccessful()) {
                        CategoryResponse categoryResponse = response.body();
                        if (categoryResponse != null && categoryResponse.getResponseCode() != null) {
                            if (categoryResponse.getResponseCode() == 200) {
                                if (categoryResponse.getCategoryList() != null && !categoryResponse.getCategoryList().isEmpty()) {
                                    prefManager.saveBothCategories(categoryResponse.getCategoryList());
                                    if (prefManager.getBothCategoryList() != null && prefManager.getBothCategoryList().size() > 0) {
                                        categoryList.clear();
                                        categoryList.addAll(prefManager.getBothCategoryList());
                                        for (int i = 0; i <categoryList.size() ; i++) {
                                           if(categoryList.get(i).getType().equalsIgnoreCase("business")){
                                               businessCategory.add(categoryList.get(i));
                                           }
                                        }
                                        // setCategoryAdapter adds the placeholder, so it must
                                        // follow the filtering loop.
                                        setCategoryAdapter();
                                    }
                                }

                            } else if (categoryResponse.getResponseCode() != null && categoryResponse.getResponseCode() == 405) {
                                prefManager.setKeyIsLoggedIn(false);
                                ((Activity) context).finish();
                            } else if (categoryResponse.getMessage() != null) {
                                CommonUtils.showToast(context, categoryResponse.getMessage());
                            }
                        }
                    } else {
                        // An unsuccessful reply carries its message in the error body; a parse
                        // failure is only printed here, with no message shown.
                        if (response.errorBody() != null) {
                            APIErrorModel apiErrorResponse = null;
                            try {
                                Gson gson = new Gson();
                                apiErrorResponse = gson.fromJson(response.errorBody().string(), APIErrorModel.class);

                            } catch (JsonSyntaxException | IOException e) {
                                e.printStackTrace();
                            }

                            if (apiErrorResponse != null && apiErrorResponse.getMessage() != null) {
                                DialogUtils.showAlertDialog(context, apiErrorResponse.getMessage());
                                if (apiErrorResponse.getResponse_code() == 405) {
                                    prefManager.setKeyIsLoggedIn(false);
                                    ((Activity) context).finish();
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<CategoryResponse> call, @NonNull Throwable t) {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    LogUtils.infoLog(TAG, ">>>onFailure<<<" + t.toString());
                }
            });
        } else {
            DialogUtils.showAlertDialog(context, getString(R.string.pls_check_your_internet_connection));
        }
    }

    /**
     * Checks fields in a fixed order and stops at the first one missing, showing one toast for it:
     * image, title, points, category, coupon quantity, per-user quantity, promo code, expiry date.
     * Only emptiness is tested, so a value like "0" passes.
     */
    private boolean checkValidationsForAddGift() {
        boolean flag;
        if (imageFile == null) {
            CommonUtils.showToast(context, getString(R.string.select_image));
            flag = false;
        } else if (binding.etTitle.getText().toString().isEmpty()) {
            CommonUtils.showToast(context, getString(R.string.please_enter_title));
            flag = false;
        } else if (binding.etPoints.getText().toString().isEmpty()) {
            CommonUtils.showToast(context, getString(R.string.enter_point_to_redeem_gift));
            flag = false;

        } else if (binding.spCategory.getSelectedItemPosition() == AdapterView.INVALID_POSITION
                || businessCategory.get(binding.spCategory.getSelectedItemPosition()).getCategoryId()==-1) {
            // Reached when no spinner item is selected, or when the placeholder with id -1 is; the
            // short-circuit keeps get from ever receiving INVALID_POSITION.
            CommonUtils.showToast(context, getString(R.string.please_select_category));
            flag = false;
        }
        else if (binding.etCouponQuantity.getText().toString().isEmpty()) {
            CommonUtils.showToast(context, getString(R.string.please_enter_coupon_quantity));
            flag = false;
        }
        else if (binding.etQuantityPerUser.getText().toString().isEmpty()) {
            CommonUtils.showToast(context, getString(R.string.enter_quantity_per_user));
            flag = false;
        }else if (binding.etPromoCode.getText().toString().isEmpty()) {
            CommonUtils.showToast(context, getString(R.string.enter_promo_code));
            flag = false;
        }
        else if (binding.tvExpiryDate.getText()==null || binding.tvExpiryDate.getText().toString().isEmpty()) {
            CommonUtils.showToast(context, getString(R.string.enter_expiry_date));
            flag = false;
        } else {
            flag = true;
        }
        return flag;
    }

    /**
     * Binds businessCategory to the spinner and then inserts the placeholder with id -1 at index
     * 0, which makes position 0 the category prompt and shifts each real category up by one. Call
     * it once per filled list, after filtering, since each call adds another placeholder.
     */
    private void setCategoryAdapter(){
        CategorySpinnerAdapter categorySpinnerAdapter = new CategorySpinnerAdapter(this, R.layout.custom_simple_spinner_item,
                R.id.tv_customSpinner, businessCategory);
        categorySpinnerAdapter.setDropDownViewResource(R.layout.custom_simple_spinner_item);
        binding.spCategory.setAdapter(categorySpinnerAdapter);
        businessCategory.add(0,new Category(getString(R.string.category_small),-1));
        binding.spCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                if (view != null) {
                    // The spinner's own selected view is hidden; the chosen name is shown in
                    // tvCategories instead.
                    view.setVisibility(View.INVISIBLE);
                }
                binding.tvCategories.setText(businessCategory.get(position).getCategoryName());

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Opens the camera-or-gallery dialog at once below SDK 23. Otherwise it requests each of
     * camera and storage access that is missing, one request per permission, and opens the dialog
     * only when both are already granted; in the other cases onRequestPermissionsResult continues
     * the flow.
     */
    private void marshMellow() {
        if (Build.VERSION.SDK_INT < 23) {
            LogUtils.errorLog("TAG", "!!!!!!! API VERSION: " + Build.VERSION.SDK_INT);
            addPhotoDialog();
        } else {
            LogUtils.errorLog("TAG", "@@@@@@@ API VERSION: " + Build.VERSION.SDK_INT);
            int hasPermissionCounter = 0;
            final String[] permission = {android.Manifest.permission.CAMERA,
                    android.Manifest.permission.READ_EXTERNAL_STORAGE};

            for (int i = 0; i < permission.length; i++) {
                if (context.checkSelfPermission(permission[i])
                        != PackageManager.PERMISSION_GRANTED) {
                    LogUtils.errorLog("TAG", "#### asked for permission ");
                    ActivityCompat.requestPermissions(this, new String[]{permission[i]}, REQUEST_CODE_ASK_PERMISSIONS);
                    LogUtils.errorLog("TAG", "VALUE OF I" + i);
                } else {
                    LogUtils.errorLog("TAG", "#### Permission already Granted ");
                    hasPermissionCounter++;
                }
            }
            // Example: camera granted and storage missing gives a count of 1, so only the storage
            // request goes out and the dialog waits for its result.
            if (hasPermissionCounter == permission.length) {
                addPhotoDialog();
            }
        }
    }

    /**
     * Shows a full-width dialog anchored to the bottom with a 0.75 dim behind it, offering camera,
     * gallery or cancel; each choice dismisses it first. The camera and gallery results come back
     * through onActivityResult.
     */
    protected void addPhotoDialog() {
        LayoutInflater inflater = LayoutInflater.from(context);
        Dialog mDialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        mDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mDialog.getWindow().setGravity(Gravity.BOTTOM);
        mDialog.getWindow().getAttributes().dimAmount = 0.75f;
        mDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ViewGroup viewGroup = null;
        mDialog.getWindow();
        View dialogLayout = inflater.inflate(R.layout.popup_profilepic, viewGroup);
        mDialog.setContentView(dialogLayout);
        mDialog.show();

        TextView tvCamera = mDialog.findViewById(R.id.tvCamera);
        TextView tvGallery = mDialog.findViewById(R.id.tvGallery);
        TextView tvCancel = mDialog.findViewById(R.id.tvCancel);
        // dialog event/action
        tvCamera.setOnClickListener(v -> {
            mDialog.dismiss();
            selectPictureUtils.takePictureFromCamera();
        });
        tvGallery.setOnClickListener(v -> {
            mDialog.dismiss();
            selectPictureUtils.openGallery();
        });
        tvCancel.setOnClickListener(v -> mDialog.dismiss());
    }

    /**
     * Builds, but does not show, a date picker whose choice is written into textView as
     * "yyyy-MM-dd HH:mm:ss". Only the date fields of startDate change, so the time part is the
     * time this dialog was built. A view that is not a MyTextView is cast to MyEditText.
     */
    private DatePickerDialog showDialog(Context mContext, final View textView) {
        @SuppressLint("SimpleDateFormat") SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar startDate = Calendar.getInstance();
        DatePickerDialog fromDatePickerDialog = new DatePickerDialog(mContext, (view, year, monthOfYear, dayOfMonth) -> {

            startDate.set(year, monthOfYear, dayOfMonth);
            if (textView instanceof MyTextView) {
                ((MyTextView) textView).setText(dateFormatter.format(startDate.getTime()));
            } else {
                ((MyEditText) textView).setText(dateFormatter.format(startDate.getTime()));
            }
        }, startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH), startDate.get(Calendar.DAY_OF_MONTH));
        // The initial selection is moved to a fixed early day; onClick then sets the minimum
        // before showing.
        fromDatePickerDialog.updateDate(2000, 0, 1);
        fromDatePickerDialog.setCancelable(true);
        return fromDatePickerDialog;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);


        switch (requestCode) {
            case REQUEST_CODE_ASK_PERMISSIONS:


                if ((permissions != null && permissions.length > 0) &&
                        permissions[0].equals(android.Manifest.permission.CAMERA) && (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    //Good to open Camera
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_CODE_ASK_PERMISSIONS);
                    }
                } else if ((permissions != null && permissions.length > 0) &&
                        permissions[0].equals(android.Manifest.permission.READ_EXTERNAL_STORAGE) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    addPhotoDialog();
                }
        }
    }

    /**
     * Shared request code for every permission request on this screen.
     */
    private static final int REQUEST_CODE_ASK_PERMISSIONS = 88;
}
