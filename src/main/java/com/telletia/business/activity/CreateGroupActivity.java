/*
 * Lets the user name a new group, choose its members and optionally add a picture, then sends
 * everything as one multipart request and closes the screen on success. onClick handles clicks
 * from the toolbar back icon, the member selector, the camera icon and the create button. A
 * picture goes from camera or gallery through startCropImage, and the cropped path is stored in
 * imageFile. The member picker's result fills memberIdList and the selector text, and
 * apiCreateGroup later reads both. On API 23 and above, camera and storage permissions are checked
 * before the picture dialog opens.
 */
package com.telletia.business.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.telletia.business.R;
import com.telletia.business.databinding.ActivityCreateGroupBinding;
import com.telletia.business.imageutils.CircleTranform;
import com.telletia.business.imageutils.CropImage;
import com.telletia.business.imageutils.SelectPictureUtils;
import com.telletia.business.imageutils.TakePictureUtils;
import com.telletia.business.utils.AppConstant;
import com.telletia.business.utils.BaseActivity;
import com.telletia.business.utils.CommonUtils;
import com.telletia.business.utils.Connectivity;
import com.telletia.business.utils.DialogUtils;
import com.telletia.business.utils.LogUtils;
import com.telletia.business.utils.PrefManager;
import com.telletia.business.utils.ValidationHelper;
import com.telletia.business.webservices.ApiExecutor;
import com.telletia.business.webservices.model.APIErrorModel;
import com.telletia.business.webservices.response.ServiceResponse;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateGroupActivity extends BaseActivity implements TextWatcher {
    /**
     * Links the request made in marshMellow to the check in onRequestPermissionsResult, which
     * ignores any other request code.
     */
    private static final int REQUEST_CODE_ASK_PERMISSIONS = 123;
    private ActivityCreateGroupBinding binding;
    private Context context;
    /**
     * Multipart part that apiCreateGroup builds from imageFile; it stays null, and is passed as
     * null, until a cropped image exists.
     */
    private MultipartBody.Part image;
    /**
     * Set only when the crop step (request code 3) returns a path; apiCreateGroup reads it.
     */
    private File imageFile;
    private PrefManager prefManager;
    private SelectPictureUtils selectPictureUtils;
    /**
     * Ids returned by the member picker, cleared and refilled on each non-null result; the current
     * customer is not in here but is prepended when the request is built.
     */
    private List<String> memberIdList;
    /**
     * Sent as the type part; stays "business" unless the launching intent carries a "type" extra.
     */
    private String type = "business";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_group);
        context = this;
        prefManager = PrefManager.getInstance(context);
        selectPictureUtils = new SelectPictureUtils(context);
        memberIdList = new ArrayList<>();
        // init only wires views and listeners, so it can run before type is read; type is used
        // only when the request is built.
        init();

        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().containsKey("type")) {
            type = getIntent().getStringExtra("type");
        }
    }

    @Override
    public void init() {
        binding.toolbar.ivLeft.setVisibility(View.VISIBLE);
        binding.toolbar.ivLeft.setImageResource(R.drawable.back_icon);
        binding.toolbar.ivRight.setVisibility(View.GONE);
        binding.toolbar.tvRight.setVisibility(View.GONE);
        // Each edit of the name clears the error state through afterTextChanged.
        binding.etGroupName.addTextChangedListener(this);

        binding.toolbar.tvTitle.setText(R.string.create_group);
        binding.toolbar.ivLeft.setOnClickListener(this);
        binding.tvSelectGroup.setOnClickListener(this);
        binding.btnCreateAccount.setOnClickListener(this);
        binding.ivCamera.setOnClickListener(this);

    }

    @Override
    public String getTAG() {
        return CreateGroupActivity.class.getSimpleName();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The request is sent only when all three checks in checkValidation pass.
            case R.id.btn_create_account:
                if (checkValidation()) {
                    apiCreateGroup();
                }


                break;
            case R.id.ivLeft:
                finish();
                break;
            case R.id.iv_camera:
                marshMellow();
                break;

            case R.id.tv_select_group:
                // The picker's answer comes back through onActivityResult under
                // AppConstant.INDIVIDUAL_GROUP_MEMBERS.
                Intent intent = new Intent(context, SelectMemberActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivityForResult(intent, AppConstant.INDIVIDUAL_GROUP_MEMBERS);
                break;
        }
    }

    /**
     * Checks the fields in order and stops at the first failure: empty name, then the helper's
     * length test with 2, then whether members were chosen. Only the first two mark the field red
     * and focus it; the member case shows a toast.
     */
    private boolean checkValidation() {
        boolean isValid = false;
        clearFocus();
        if (TextUtils.isEmpty(binding.etGroupName.getText().toString())) {
            binding.tvErrorGroup.setVisibility(View.VISIBLE);
            binding.tvErrorGroup.setText(R.string.please_enter_your_groupname);
            binding.etGroupName.setBackground(getResources().getDrawable(R.drawable.bg_edittext_error));
            binding.etGroupName.requestFocus();

        } else if (ValidationHelper.lengthFieldValidation(binding.etGroupName.getText().toString(), 2)) {
            binding.tvErrorGroup.setVisibility(View.VISIBLE);
            binding.tvErrorGroup.setText(getString(R.string.group_name_must_contain));
            binding.etGroupName.setBackground(getResources().getDrawable(R.drawable.bg_edittext_error));
            binding.etGroupName.requestFocus();

        } else if (binding.tvSelectGroup.getText().toString().isEmpty()) {
            CommonUtils.showToast(context, getString(R.string.please_select_member_for_group));

        } else {
            isValid = true;
        }
        return isValid;
    }

    private void clearFocus() {
        binding.etGroupName.clearFocus();
    }


    /**
     * This method is used to check mandatory permission on mar-shmello devices
     */
    private void marshMellow() {
        // Below API 23 permissions are granted at install, so the dialog opens at once.
        if (Build.VERSION.SDK_INT < 23) {
            LogUtils.errorLog("TAG", "!!!!!!! API VERSION: " + Build.VERSION.SDK_INT);
            addPhotoDialog();
        } else {
            LogUtils.errorLog("TAG", "@@@@@@@ API VERSION: " + Build.VERSION.SDK_INT);
            // Counts granted permissions; a count of 2 means both entries in the array below are
            // held.
            int hasPermissionCounter = 0;
            String[] permission = {
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE};
            // Only the missing permissions are requested, so the system prompt skips those already
            // granted.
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
            // Example: camera granted and storage missing give a count of 1, so only storage is
            // requested and the dialog waits for the permission result.
            if (hasPermissionCounter == 2) {
                addPhotoDialog();
            } else {
                this.requestPermissions(missingPermissions.toArray(new String[0]), REQUEST_CODE_ASK_PERMISSIONS);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty results array, as from a cancelled prompt, falls through without opening the
        // dialog.
        if (requestCode == REQUEST_CODE_ASK_PERMISSIONS && grantResults.length > 0) {
            // A single denial returns early; the dialog opens only when every requested permission
            // came back granted.
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
            }
            addPhotoDialog();
        }
    }


    /**
     * This method is used to pick images from gallery nad camera using dialog
     */
    @SuppressLint("CutPasteId")
    protected void addPhotoDialog() {

        // Builds a full-width, bottom-anchored translucent dialog with the background dimmed to
        // 0.75. Each option dismisses it first, then hands off to SelectPictureUtils, whose
        // results arrive in onActivityResult.
        final LayoutInflater inflater = LayoutInflater.from(context);
        final Dialog mDialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        mDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        mDialog.getWindow().setGravity(Gravity.BOTTOM);
        mDialog.getWindow().getAttributes().dimAmount = 0.75f;
        mDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.getWindow();
        @SuppressLint("InflateParams") View dialogLayout = inflater.inflate(R.layout.popup_profilepic, null);
        mDialog.setContentView(dialogLayout);
        mDialog.show();

        // The views are looked up after setContentView, since before that the dialog has no layout
        // to search.
        TextView tvCamera = mDialog.findViewById(R.id.tvCamera);
        TextView tvGallery = mDialog.findViewById(R.id.tvGallery);
        TextView tvCancel = mDialog.findViewById(R.id.tvCancel);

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
     * This method is used to start crop image activity
     *
     * @param context  mActivityContext
     * @param fileName mFile Name
     * @param takenBy  from camera or gallery
     */
    public void startCropImage(Activity context, String fileName, String takenBy) {
        // Builds the crop request with the image path, a 1:1 aspect and a 200 by 200 output, and
        // starts it under request code 3 so onActivityResult can read the cropped path back.
        Intent intent = new Intent(context,
                CropImage.class);
        // Above API 23 a camera file name is used as a full path as given; gallery names, and
        // every name on older versions, are resolved inside the app's external "temp" folder.
        if (Build.VERSION.SDK_INT > 23) {

            if (takenBy.equalsIgnoreCase(getString(R.string.from_camera))) {
                intent.putExtra("image-path", new File(fileName).getPath());
            } else {
                intent.putExtra("image-path", new File(context.getExternalFilesDir("temp"), fileName).getPath());
            }
        } else {
            intent.putExtra("image-path", new File(context.getExternalFilesDir("temp"), fileName).getPath());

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

        // Request code 2 is handled as a gallery pick and 1 as a camera capture; both lead to
        // startCropImage.
        if (requestCode == 2) {
            if (resultCode == RESULT_OK) {

                // Copies the chosen content into a file in the external "temp" folder named from
                // galleryImagePath plus ".jpg". Try-with-resources closes both streams, and any
                // failure, including a null Uri or stream, skips the crop.
                try (InputStream inputStream = context.getContentResolver().openInputStream(Objects.requireNonNull(intent.getData()));
                     FileOutputStream fileOutputStream = new FileOutputStream(new File(context.getExternalFilesDir("temp"), selectPictureUtils.galleryImagePath + ".jpg"))) {
                    TakePictureUtils.copyStream(Objects.requireNonNull(inputStream), fileOutputStream);
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                // The crop gets the name from getGalleryImagePath with the from_gallery label, so
                // startCropImage resolves it inside the "temp" folder.
                startCropImage((Activity) context, selectPictureUtils.getGalleryImagePath(intent), getString(R.string.from_gallery));
            }

        } else if (requestCode == 1 && resultCode == RESULT_OK) {
            startCropImage((Activity) context, selectPictureUtils.getImagePath(), getString(R.string.from_camera));
        }

        // The crop result's "image-path" becomes imageFile, which apiCreateGroup uploads.
        if (requestCode == 3 ) {
            if (resultCode == RESULT_OK) {
                String fileName = null;
                if (intent != null) {
                    fileName = intent.getStringExtra("image-path");
                    imageFile = new File(fileName);
                }
                if (fileName != null) {
                    // NO_CACHE and NO_STORE make Picasso skip its memory cache, so a new crop
                    // written to a path already shown is redrawn instead of reusing the old
                    // bitmap.
                    Picasso.with(context).load(new File(fileName)).transform(new CircleTranform()).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).into(binding.ivProfile);
                }
            }
        }
        else if (requestCode == AppConstant.INDIVIDUAL_GROUP_MEMBERS && resultCode == RESULT_OK) {
            // A null list leaves the previous selection intact; the label below is still rewritten
            // from the current list.
            if (intent.getSerializableExtra("members_list") != null) {
                memberIdList.clear();
                // The extra is cast without a check, and its items are taken as member ids.
                memberIdList.addAll((Collection<? extends String>) intent.getSerializableExtra("members_list"));
            }
            // Example: 1 id gives "1 Member" and 3 ids give "3 Members"; checkValidation tests
            // this text for emptiness.
            binding.tvSelectGroup.setText(String.format("%s %s", memberIdList.size(), (memberIdList.size() == 1 ? "Member" : "Members")));
        }

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The error clears only once the name is non-empty; erasing the text does not bring the
        // error back until the next validation.
        if (!binding.etGroupName.getText().toString().isEmpty()) {
            binding.tvErrorGroup.setVisibility(View.GONE);
            binding.etGroupName.setBackground(getResources().getDrawable(R.drawable.bg_edittext_normal));
        }
    }


    @SuppressLint("CheckResult")
    private void apiCreateGroup() {

        // Without a connection nothing is built and an alert is shown instead.
        if (Connectivity.isConnected(context)) {
            Dialog progressDialog = DialogUtils.getProgressDialog(context);

            // With no cropped image, image keeps its current value, which is null unless an
            // earlier call set it.
            if (imageFile != null) {
                RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), imageFile);
                image = MultipartBody.Part.createFormData("groupImage", imageFile.getName(), requestFile);
            }

            // The current customer always leads the comma-separated member list
            StringBuilder membersId = new StringBuilder(prefManager.getKeyCustomerId());
            // Example: customer "3" with picked ids "7" and "9" builds "3,7,9"; with no picks it
            // is just "3".
            for (String s : memberIdList) {
                membersId.append(",").append(s);
            }
            // This local shadows the field memberIdList for the rest of the method, including the
            // API call below.
            @NonNull RequestBody memberIdList = RequestBody.create(MediaType.parse("text/plain"), membersId.toString());
            @NonNull RequestBody group_name = RequestBody.create(MediaType.parse("text/plain"), binding.etGroupName.getText().toString());
            RequestBody user_id = RequestBody.create(MediaType.parse("text/plain"), prefManager.getKeyCustomerId());
            RequestBody type_req = RequestBody.create(MediaType.parse("text/plain"), type);
            // Parts are passed as image, name, members, user id and type; the user id is the same
            // customer id that leads the member list.
            Call<ServiceResponse> call = ApiExecutor.getApiClient(context, false).apiCreateGroup(image, group_name, memberIdList, user_id, type_req);
            LogUtils.infoLog(getTAG(), ">>>apiCreateGroup<<<url>>>" + call.request().url().toString());

            call.enqueue(new Callback<ServiceResponse>() {
                @Override
                public void onResponse(@NonNull Call<ServiceResponse> call, @NonNull Response<ServiceResponse> response) {
                    // The progress dialog is dismissed on both the response path and the failure
                    // path.
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }

                    if (response.body() != null) {
                        ServiceResponse serviceResponse = response.body();

                        // A 200 code shows the server message and closes the screen. A 405 code
                        // sends the user to login, clears stored data and closes. Any other code
                        // shows the message only when it is non-empty.
                        if (serviceResponse != null && serviceResponse.getResponseCode() != null && serviceResponse.getResponseCode() == 200) {
                            CommonUtils.showToast(context, serviceResponse.getMessage());
                            finish();
                        } else if (serviceResponse != null && serviceResponse.getResponseCode() != null && serviceResponse.getResponseCode() == 405) {
                            startActivity(new Intent(context, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                            clearData();
                            finish();
                        } else if (serviceResponse != null && serviceResponse.getMessage() != null && !serviceResponse.getMessage().isEmpty()) {
                            CommonUtils.showToast(context, serviceResponse.getMessage());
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
                            // After the alert, a 405 code also logs the user out, as in the body
                            // branch above.
                            if (apiErrorResponse.getResponse_code() == 405) {
                                startActivity(new Intent(context, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                                clearData();
                                finish();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ServiceResponse> call, @NonNull Throwable t) {
                    // Network failures are only logged; the dialog closes with no message, and the
                    // form stays filled for another attempt.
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

}
