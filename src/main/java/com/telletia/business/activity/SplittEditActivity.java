package com.telletia.business.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.telletia.business.R;
import com.telletia.business.adapter.LocationPostSplittAdapter;
import com.telletia.business.adapter.ProSplittCategoryAdapter;
import com.telletia.business.adapter.RewardSpinnerAdapter;
import com.telletia.business.adapter.SpinnerAdapter;
import com.telletia.business.adapter.TimelineSpinnerAdapter;
import com.telletia.business.customcamera.CustomCameraActivity;
import com.telletia.business.databinding.ActivitySplittEditBinding;
import com.telletia.business.imageutils.CropImage;
import com.telletia.business.imageutils.SelectPictureUtils;
import com.telletia.business.imageutils.TakePictureUtils;
import com.telletia.business.imageutils.Util;
import com.telletia.business.interfaces.INotify;
import com.telletia.business.interfaces.ProCategoryResponse;
import com.telletia.business.utils.AppConstant;
import com.telletia.business.utils.BaseActivity;
import com.telletia.business.utils.CommonUtils;
import com.telletia.business.utils.Connectivity;
import com.telletia.business.utils.DialogUtils;
import com.telletia.business.utils.LogUtils;
import com.telletia.business.utils.PrefManager;
import com.telletia.business.webservices.ApiExecutor;
import com.telletia.business.webservices.ApiUtils;
import com.telletia.business.webservices.model.APIErrorModel;
import com.telletia.business.webservices.model.Category;
import com.telletia.business.webservices.model.SplittItem;
import com.telletia.business.webservices.model.Timeline;
import com.telletia.business.webservices.response.EditSplittResponse;
import com.telletia.business.webservices.response.LocationResponse;
import com.telletia.business.webservices.response.PendingSplittDetailsResponse;
import com.telletia.business.webservices.response.ProSplittCategoryResponse;
import com.telletia.business.webservices.response.RewardData;
import com.telletia.business.webservices.response.ServiceResponse;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements INotify so that the reward fetch started in settingRewardsListSpinner can call
 * notifyData back. Every view registered with setOnClickListener(this) is routed through the
 * single onClick switch further down.
 */
public class SplittEditActivity extends BaseActivity implements INotify {
    /**
     * Id of the chosen reward. It is set by the reward spinner listener or by the name match in
     * setUpWholeUI. The placeholder rows carry "-1". It is sent as reward_type only while the
     * reward spinner frame is visible.
     */
    private String rewardId = "";

    /**
     * Set to true by answer-type position 2 and to false by position 1; positions 0 and 3 leave it
     * as it was. setNotAddPhotoUI and checkValidations read it to show or require the A and B
     * answers.
     */
    private boolean isMultipleChoiceSelected = false;
    private List<Category> categoryList = new ArrayList<>();
    /**
     * Timeline rows behind spinnerSelectTimeline. Index 0 is always the placeholder with id -1, so
     * an index here equals a spinner position.
     */
    private List<Timeline> timelineList = new ArrayList<>();
    /**
     * Reward rows behind spinnerSelectReward. Index 0 is a "-1" placeholder, either "select
     * reward" or "no rewards available", so checkValidations can treat position 0 as no choice.
     */
    private List<RewardData> rewardsList = new ArrayList<>();
    /**
     * Follower ids for a private splitt sent to followers. They come from the loaded splitt, are
     * replaced wholesale by the followers screen result, and are cleared by the nearby radio and
     * by changeLayout. apiUpdateSplitt joins them with commas.
     */
    private ArrayList<String> visibilityIdList = new ArrayList<>();
    /**
     * Not reassigned anywhere in this class; it is sent as is_anonymous.
     */
    private String isAnonymous = "0";
    private ActivitySplittEditBinding binding;
    /**
     * Moment the screen was created. Both date pickers use it as their minimum date, so earlier
     * days can't be picked.
     */
    private Date currentDate;
    /**
     * Row labels of the answer-type spinner. The text/video listener swaps this array between
     * three and four entries, and apiUpdateSplitt indexes it by spinner position. The texts must
     * also equal the case labels in setUpWholeUI, because saved answer types are matched as
     * strings.
     */
    private String[] selectAnswerType;
    /**
     * Row labels of the text/video spinner; the label at the selected position is sent as
     * splitt_type, so position 2 sends "Video".
     */
    private String[] selectTextVideo;
    /**
     * Path of the last picture to place. It is set by the crop result or by the custom camera, and
     * setImage reads it.
     */
    private String imagePath = null;
    private SelectPictureUtils selectPictureUtils;
    /**
     * Stays empty when the intent carries no splitt_id; the empty value is still sent with both
     * the details and the update requests.
     */
    private String splittId = "";
    /**
     * Splitt loaded by getPendingSplittDetails, which passes it to setUpWholeUI.
     */
    private SplittItem data;
    /**
     * imageOne to imageFour mark which of the four photo slots hold a picture, whether loaded from
     * the server or picked here; checkValidations counts them. checkVideo turns true only when the
     * custom camera returns a video.
     */
    private boolean imageOne, imageTwo, imageThree, imageFour, checkVideo, flag;
    /**
     * Radius, in miles, used in the label of the "send to nearby" radio button, filled by
     * fetchPrivateMiles.
     */
    private int mPrivateMiles;
    /**
     * Number of selected followers. A private splitt sent to followers is refused while this is 0.
     */
    private int membersCount = 0;
    // upload data
    private File bannerFile, thumbnailFile, splittMediaOneFile,
            splittMediaTwoFile, splittMediaThreeFile,
            splittMediaFourFile;
    /**
     * The activity itself; the network callbacks use it for dialogs, toasts and intents.
     */
    private Context context;
    /**
     * Member type flag returned by the followers screen and handed back to it the next time it
     * opens.
     */
    private boolean isGroup;
    /**
     * Multipart parts built from the files above inside apiUpdateSplitt. The photo parts are set
     * back to null when the photo-answer radio is chosen again.
     */
    private MultipartBody.Part bannerImage, splittMediaOne, splittMediaTwo, splittMediaThree,
            splittMediaFour, thumbnail;
    /**
     * Business locations behind spinnerSelectCategory. After setAdapterCategory, index 0 is the
     * "-1" placeholder, so a spinner position indexes this list directly.
     */
    private List<LocationResponse.LocationData.LocationListBean> locationList = new ArrayList<>();

    /**
     * "pro", "survey" or null for a custom splitt. It drives changeLayout and is passed to the pro
     * category adapter.
     */
    private String type = null;
    private PrefManager prefManager;
    /**
     * Pro categories whose save status is 1, shared with ProSplittCategoryAdapter.
     */
    private List<ProSplittCategoryResponse.ProSplittCategoryData> proCategory = new ArrayList<>();
    /**
     * Ids of the pro categories currently ticked. saveCategoryList rebuilds it from proCategory,
     * and the set form folds duplicate ids into one.
     */
    private Set<String> selectedList = new HashSet<>();


    /**
     * Adds each id of the given comma-separated list to the visibility id list
     *
     * @param str     str
     * @return  number of ids found
     */
    private int getDigitCountFromString(String str) {
        // Splits on commas and trims each piece, so " 12 , 7" adds "12" and "7" and returns 2,
        // while the empty piece in "12,,7" is skipped and not counted.
        int count = 0;
        for (String id : str.split(",")) {
            if (!id.trim().isEmpty()) {
                visibilityIdList.add(id.trim());
                count++;
            }
        }
        return count;
    }
    /**
     * Called once from onCreate after the binding exists. Every spinner and radio listener is
     * installed here, before the splitt details are requested, so setUpWholeUI finds adapters to
     * select rows in. The locations, private miles and possibly rewards and timelines are fetched
     * at the same time.
     */
    @Override
    public void init() {
        setToolBar();
        getPrivateMiles();
        setInitialControl();
        setListeners();
        settingTimeLineSpinner();
        settingAnswerTypeSpinner();
        settingTextVideoSpinner();
        settingRewardsListSpinner();
        getLocationList();
        setSplittTypeAdapter();
    }

    /**
     * Method to set Toolbar
     */
    private void setToolBar() {
        // The left icon acts as a back button through onClick; both right-side items are hidden.
        binding.toolbar.tvTitle.setText(getString(R.string.edit_splitt));
        binding.toolbar.ivLeft.setVisibility(View.VISIBLE);
        binding.toolbar.ivLeft.setImageResource(R.drawable.back_icon);
        binding.toolbar.ivRight.setVisibility(View.GONE);
        binding.toolbar.tvRight.setVisibility(View.GONE);
        binding.toolbar.ivLeft.setOnClickListener(this);
    }

    /**
     * Method to set Listeners
     */
    public void setListeners() {
        // Every listener is this activity, so each tap goes through the view-id switch in onClick.
        binding.flvideo.setOnClickListener(this);
        binding.ivFirst.setOnClickListener(this);
        binding.ivSecond.setOnClickListener(this);
        binding.ivThird.setOnClickListener(this);
        binding.ivFourth.setOnClickListener(this);
        binding.btnUpdate.setOnClickListener(this);
        binding.tvSelectBusinessIndividual.setOnClickListener(this);
        binding.flSelectDate.setOnClickListener(this);
        binding.flSelectRewardExpiry.setOnClickListener(this);
        binding.cardView.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding must be created before init, because every setup step goes through it.
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splitt_edit);
        context = SplittEditActivity.this;
        prefManager = PrefManager.getInstance(this);
        // The multiple-choice label contains two spaces; setUpWholeUI matches saved answer types
        // against this exact text.
        selectAnswerType = new String[]{"Select Splitt Answer Type", "Yes/No", "Multiple Choice  (A,B,C,D)"};
        selectTextVideo = new String[]{"Splitt Text or Video", "Text", "Video"};
        selectPictureUtils = new SelectPictureUtils(context);
        Calendar calendar = Calendar.getInstance();
        // Fixed once here and used as the minimum date of both pickers.
        currentDate = calendar.getTime();
        if ((getIntent().getStringExtra("splitt_id") != null))
            splittId = getIntent().getStringExtra("splitt_id");
        // init runs whether or not the device is online; its own network steps check connectivity
        // again one by one.
        init();
        // Without a connection the form keeps its empty defaults and only an alert is shown.
        if (Connectivity.isConnected(context))
            getPendingSplittDetails();
        else {
            DialogUtils.showAlertDialog(context, getString(R.string.pls_check_your_internet_connection));
        }
    }

    /**
     * get Location list
     */
    private void getLocationList() {
        // Does nothing but show an alert when offline. In that case the category spinner never
        // gets an adapter, and validation refuses the form.
        if (Connectivity.isConnected(context)) {
            // The progress dialog is dismissed in both onResponse and onFailure.
            Dialog progressDialog = DialogUtils.getProgressDialog(context);
            JsonObject request = new JsonObject();
            // The customer id from PrefManager selects whose locations come back.
            request.addProperty("user_id", prefManager.getKeyCustomerId());
            Call<LocationResponse> call = ApiExecutor.getApiClient(context, false).apiGetLocationList(request);
            LogUtils.infoLog("TAG", ">>>apiReportSplitt<<<url>>>" + call.request().url().toString());
            call.enqueue(new Callback<LocationResponse>() {
                @Override
                public void onResponse(@NonNull Call<LocationResponse> call, @NonNull Response<LocationResponse> response) {
                    if (progressDialog != null)
                        progressDialog.dismiss();
                    if (response.isSuccessful()) {
                        LocationResponse locationResponse = response.body();
                        // A 2xx reply with no body or no response code does nothing more.
                        if (locationResponse != null && locationResponse.getResponse_code() != null) {
                            if (locationResponse.getResponse_code() == 200) {
                                // The spinner is set up even without locations, so its "-1"
                                // prompt row is there for checkValidations to refuse.
                                if (locationResponse.getData().getLocationList() != null && locationResponse.getData().getLocationList().size()>0) {
                                    // Appends to what is already in the list; setAdapterCategory
                                    // then puts the placeholder in front.
                                    locationList.addAll(locationResponse.getData().getLocationList());
                                }
                                setAdapterCategory();
                            } else if (locationResponse.getResponse_code() != null && locationResponse.getResponse_code() == 405) {
                                context.startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                                prefManager.setKeyIsLoggedIn(false);
                                ((Activity) context).finish();
                            } else {
                                // Any other code shows the generic server error, but only when the
                                // reply carries a message.
                                if (locationResponse.getMessage() != null) {
                                    CommonUtils.showToast(context, context.getString(R.string.server_error));
                                }
                            }
                        }
                    } else {
                        // Non-2xx reply: its error body is parsed as APIErrorModel. A parse
                        // failure leaves apiErrorResponse null, so nothing is shown.
                        if (response.errorBody() != null) {
                            APIErrorModel apiErrorResponse = null;
                            try {
                                apiErrorResponse = new Gson().fromJson(response.errorBody().string(), APIErrorModel.class);
                            } catch (JsonSyntaxException | IOException e) {
                                e.printStackTrace();
                            }
                            if (apiErrorResponse != null) {
                                if (apiErrorResponse.getMessage() != null) {
                                    DialogUtils.showAlertDialog(context, apiErrorResponse.getMessage());
                                    // A 405 inside the error body ends the session in the same way
                                    // as a 405 in a successful body.
                                    if (apiErrorResponse.getResponse_code() == 405) {
                                        context.startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                                        prefManager.setKeyIsLoggedIn(false);
                                        ((Activity) context).finish();
                                    }
                                }
                            }
                        } else {
                            CommonUtils.showToast(context, context.getString(R.string.server_error));
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<LocationResponse> call, Throwable t) {
                    LogUtils.infoLog("TAG", ">>>onFailure<<<" + t.toString());
                    if (progressDialog != null)
                        progressDialog.dismiss();
                    CommonUtils.showToast(context, context.getString(R.string.server_error));
                }
            });

        } else {
            DialogUtils.showAlertDialog(context, context.getString(R.string.pls_check_your_internet_connection));
        }
    }

    /**
     * method to get pending splitt details
     */
    private void getPendingSplittDetails() {
        // Only onCreate calls this, and only after it has checked connectivity.
        Dialog progressDialog = DialogUtils.getProgressDialog(context);
        JsonObject request = new JsonObject();
        request.addProperty("user_id", prefManager.getKeyCustomerId());
        // The customer id and splitt id together select the splitt to load.
        request.addProperty("splitt_id", splittId);
        Call<PendingSplittDetailsResponse> call = ApiExecutor.getApiClient(context, false).apiPendingSplittDetails(request);
        LogUtils.infoLog(getTAG(), ">>>apiGetProfile<<<url>>>" + call.request().url().toString());
        LogUtils.infoLog(getTAG(), ">>>apiGetProfile<<<request>>>" + new Gson().toJson(request));
        call.enqueue(new Callback<PendingSplittDetailsResponse>() {
            @Override
            public void onResponse(@NonNull Call<PendingSplittDetailsResponse> call, @NonNull Response<PendingSplittDetailsResponse> response) {
                if (progressDialog != null)
                    progressDialog.dismiss();
                // Any exception thrown while handling the reply, including inside setUpWholeUI, is
                // caught and printed, which can leave the form only partly filled.
                try {
                    if (response.body() != null) {
                        PendingSplittDetailsResponse serviceResponse = response.body();
                        if (serviceResponse != null && serviceResponse.getResponseCode() != null && serviceResponse.getResponseCode() == 200) {
                            if (serviceResponse.getData() != null) {
                                // Kept in a field and passed at once to setUpWholeUI to fill the
                                // form.
                                data = serviceResponse.getData();
                                setUpWholeUI(data);
                            } else {
                                CommonUtils.showToast(context, getString(R.string.no_data_found));
                            }
                        } else if (serviceResponse != null && serviceResponse.getResponseCode() != null && serviceResponse.getResponseCode() == 405) {
                            startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                            clearData();
                            finish();
                        } else if ((serviceResponse != null && serviceResponse.getResponseCode() != null && serviceResponse.getResponseCode() == 402) || (serviceResponse != null && serviceResponse.getResponseCode() != null && serviceResponse.getResponseCode() == 426)) {
                            doInAppPurchaseTask();
                        } else if (serviceResponse != null && serviceResponse.getMessage() != null && !serviceResponse.getMessage().isEmpty()) {
                            CommonUtils.showToast(context, serviceResponse.getMessage());
                        }
                    } else {
                        // Retrofit gives no body for non-2xx replies, so this branch reads the
                        // error body instead.
                        if (response.errorBody() != null) {
                            APIErrorModel apiErrorResponse = null;
                            try {
                                apiErrorResponse = new Gson().fromJson(Objects.requireNonNull(response.errorBody()).string(), APIErrorModel.class);
                            } catch (JsonSyntaxException | IOException e) {
                                e.printStackTrace();
                            }
                            if (apiErrorResponse != null) {
                                if (apiErrorResponse.getMessage() != null) {
                                    DialogUtils.showAlertDialog(context, apiErrorResponse.getMessage());
                                    if (apiErrorResponse.getResponse_code() == 405) {
                                        startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                                        clearData();
                                        finish();
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(@NonNull Call<PendingSplittDetailsResponse> call, @NonNull Throwable t) {
                // A failure only dismisses the dialog, so the form stays at its defaults with no
                // message.
                LogUtils.infoLog(getTAG(), ">>>onFailure<<<" + t.toString());
                if (progressDialog != null)
                    progressDialog.dismiss();
            }
        });
    }


    /**
     * set up whole UI
     *
     * @param data     data
     */
    private void setUpWholeUI(SplittItem data) {
        // Each lookup below compares the saved text case-insensitively with the rows of a spinner
        // list. When no row matches, the spinner keeps its current row; when several match, the
        // last one selected wins.
        if (data.getCategoryName() != null && !TextUtils.isEmpty(data.getCategoryName())) {
            for (Category category : categoryList) {
                if (data.getCategoryName().equalsIgnoreCase(categoryList.get(categoryList.indexOf(category)).getCategoryName())) {
                    binding.tvSelectCategory.setText(data.getCategoryName());
                    binding.spinnerSelectCategory.setSelection(categoryList.indexOf(category));
                }
            }
        }
        // A future_splitt of 1 ticks "yes"; the rgFutureSplitt listener then shows the date frame.
        // Any other value ticks "no".
        if (data.getFuture_splitt() == 1) {
            binding.rgFutureSplitt.check(R.id.rbFutureYes);
            // The server date goes through CommonUtils.getDateFromTSDate before it is shown.
            binding.tvSelectDate.setText(CommonUtils.getDateFromTSDate(data.getFuture_date()));
        } else {
            binding.rgFutureSplitt.check(R.id.rbFutureNo);
            binding.tvSelectDate.setText(getString(R.string.select_date));
        }
        // The saved timeline id is a string and the row id is a number, so the number is turned
        // into text first: saved "3" matches row id 3.
        if (data.getTimeline_id() != null && !TextUtils.isEmpty(data.getTimeline_id())) {
            for (Timeline timeLine : timelineList) {
                if (data.getTimeline_id().equalsIgnoreCase(timelineList.get(timelineList.indexOf(timeLine)).getTimelineId() + "")) {
                    binding.tvSelectTimeline.setText(data.getTimeLineValue());
                    binding.spinnerSelectTimeline.setSelection(timelineList.indexOf(timeLine));
                }
            }
        }

        // changeLayout clears visibilityIdList and membersCount in both branches. It must
        // therefore run before the visibility block further down, which reloads the follower ids.
        if (data.getType() != null && (data.getType().equalsIgnoreCase("survey") || data.getType().equalsIgnoreCase("pro"))) {
            type = data.getType().equalsIgnoreCase("survey") ? "survey" : "pro";
            changeLayout(true);

        } else {
            changeLayout(false);
        }


        // Selecting a row here also fires the text/video spinner listener. That listener rebuilds
        // the answer-type adapter and, for row 2, resets checkVideo.
        if (data.getSplittType() != null && !TextUtils.isEmpty(data.getSplittType())) {
            binding.tvSelectTextVideo.setText(data.getSplittType());
            switch (data.getSplittType()) {
                case "Video":
                    binding.spinnerSelectTextVideo.setSelection(2);
                    // Only the stored thumbnail is shown for a video; no video file is attached
                    // unless a new one is recorded.
                    Picasso.with(context).load(data.getThumbnail()).into(binding.ivVideoThumbnail);
                    break;
                case "Text":
                    binding.spinnerSelectTextVideo.setSelection(1);
                    if (data.getSplittDescription() != null) {
                        binding.etDescription.setText(data.getSplittDescription());
                        binding.etDescription.setSelection(data.getSplittDescription().length());
                    } else {
                        binding.etDescription.setText("");
                    }
                    break;
                default:
                    // Any type other than "Video" or "Text" is treated like Text, at position 1.
                    binding.spinnerSelectTextVideo.setSelection(1);
                    if (data.getSplittDescription() != null) {
                        binding.etDescription.setText(data.getSplittDescription());
                        binding.etDescription.setSelection(data.getSplittDescription().length());
                    } else {
                        binding.etDescription.setText("");
                    }
                    break;
            }
        }
        // The cases must equal the entries of selectAnswerType. Any other value, such as
        // Give_An_Answer, only sets the label text.
        if (data.getAnswerType() != null) {
            binding.tvAnswerType.setText(data.getAnswerType());
            switch (data.getAnswerType()) {
                // Answers A to D are restored when present; setSelection puts each cursor at the
                // end of its text.
                case "Multiple Choice  (A,B,C,D)":
                    binding.spinnerAnswerType.setSelection(2);
                    if (data.getAnswerA() != null) {
                        binding.etAnswerOne.setText(data.getAnswerA());
                        binding.etAnswerOne.setSelection(data.getAnswerA().length());
                    }
                    if (data.getAnswerB() != null) {
                        binding.etAnswerTwo.setText(data.getAnswerB());
                        binding.etAnswerTwo.setSelection(data.getAnswerB().length());
                    }
                    if (data.getAnswerC() != null) {
                        binding.etAnswerThree.setText(data.getAnswerC());
                        binding.etAnswerThree.setSelection(data.getAnswerC().length());
                    }
                    if (data.getAnswerD() != null) {
                        binding.etAnswerFour.setText(data.getAnswerD());
                        binding.etAnswerFour.setSelection(data.getAnswerD().length());
                    }
                    break;
                case "Yes/No":
                    binding.spinnerAnswerType.setSelection(1);
                    break;
                // An empty answer type means a photo-answer splitt, the value apiUpdateSplitt
                // sends for spinner position 0.
                case "":
                    // Checking "yes" first fires the rgYesNo0 listener, which empties all four
                    // slots and flags. Only after that are the saved pictures loaded and their
                    // flags set, so the flags reflect the server images.
                    binding.rgYesNo0.check(R.id.rbYes);
                    binding.spinnerAnswerType.setSelection(0);
                    if (data.getSplittMediaOne() != null && !TextUtils.isEmpty(data.getSplittMediaOne())) {
                        Picasso.with(context)
                                .load(data.getSplittMediaOne())
                                .placeholder(R.drawable.bannererrornew)
                                .error(R.drawable.bannererrornew)
                                .into(binding.ivFirst);
                        imageOne = true;
                    }
                    if (data.getSplittMediaTwo() != null && !TextUtils.isEmpty(data.getSplittMediaTwo())) {
                        Picasso.with(context)
                                .load(data.getSplittMediaTwo())
                                .placeholder(R.drawable.bannererrornew)
                                .error(R.drawable.bannererrornew)
                                .into(binding.ivSecond);
                        imageTwo = true;

                    }
                    if (data.getSplittMediaThree() != null && !TextUtils.isEmpty(data.getSplittMediaThree())) {
                        Picasso.with(context)
                                .load(data.getSplittMediaThree())
                                .placeholder(R.drawable.bannererrornew)
                                .error(R.drawable.bannererrornew)
                                .into(binding.ivThird);
                        imageThree = true;
                    }
                    if (data.getSplittMediaFour() != null && !TextUtils.isEmpty(data.getSplittMediaFour())) {
                        Picasso.with(context)
                                .load(data.getSplittMediaFour())
                                .placeholder(R.drawable.bannererrornew)
                                .error(R.drawable.bannererrornew)
                                .into(binding.ivFourth);
                        imageFour = true;
                    }
                    break;
            }
        }
        // A false splitt visibility means public: the saved radius is restored into the radius
        // field.
        if (!(data.isSplitt_visibility())) {
            binding.rgPublicPrivate.check(R.id.rbPublic);
            if (data.getSplitt_radius() != null && !data.getSplitt_radius().isEmpty()) {
                binding.etSplittRadius.setText(data.getSplitt_radius());
                binding.etSplittRadius.setSelection((data.getSplitt_radius().length() - 1));
            } else {
                binding.etSplittRadius.setText("");
            }
        } else {
            // Private: business visibility type 0 means followers, and any other value means
            // nearby splitters.
            binding.rgPublicPrivate.check(R.id.rbPrivate);
            if (data.getBusiness_visibility_type() == 0) {
                // "12,7" gives the ids "12" and "7" and a count of 2. Any ids already in
                // visibilityIdList are kept.
                membersCount = getDigitCountFromString(data.getVisibility_id());
                // With two ids the label reads "2 Followers selected".
                binding.tvSelectBusinessIndividual.setText(String.format("%s %s selected", membersCount, "Followers"));
            } else {
                // Checking "nearby" fires its listener, which clears visibilityIdList and
                // membersCount.
                binding.rgPublicPrivateSendTo.check(R.id.rbSendToNearBy);
            }
        }
        // The saved reward is matched by name. A match stores the row's id in rewardId and selects
        // that row, and the spinner listener later sets the same id again.
        if (data.getReward() != null && !TextUtils.isEmpty(data.getReward())) {
            for (RewardData rewardData : rewardsList) {
                if (data.getReward().equalsIgnoreCase(rewardsList.get(rewardsList.indexOf(rewardData)).getReward_name())) {
                    binding.tvRewardText.setText(data.getReward());
                    rewardId = rewardsList.get(rewardsList.indexOf(rewardData)).getId();
                    binding.spinnerSelectReward.setSelection(rewardsList.indexOf(rewardData));
                }
            }
        }
        if (data.getReward_expire() != null && !TextUtils.isEmpty(data.getReward_expire())) {
            // Shown through getDateFromTSDate; apiUpdateSplitt converts the label text back with
            // CommonUtils.convertDate.
            binding.tvRewardExpiryText.setText(CommonUtils.getDateFromTSDate(data.getReward_expire()));
        }
        if (data.getReward_condition() != null && !TextUtils.isEmpty(data.getReward_condition())) {
            binding.etRewardTerms.setText(data.getReward_condition());
        }
        // This listener is only installed once the details have loaded. It switches between the
        // reward spinner and the points field, the same visibility test that decides add_reward
        // and reward_type when sending.
        binding.rgAddRewards.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            switch (checkedId) {
                case R.id.rbSplittRewards:
                    binding.flSelectReward.setVisibility(View.VISIBLE);
                    binding.etSplittPoints.setVisibility(View.GONE);
                    break;
                case R.id.rbsplittPoints:
                    binding.flSelectReward.setVisibility(View.GONE);
                    binding.etSplittPoints.setVisibility(View.VISIBLE);
                    break;
            }
        });
        // The box is ticked when the saved status equals the true_small_text string;
        // apiUpdateSplitt sends comment_status "0" for a ticked box and "1" otherwise.
        if (data.getCommentStatus().equalsIgnoreCase(getString(R.string.true_small_text))) {
            binding.cbDisableComment.setChecked(true);
        } else {
            binding.cbDisableComment.setChecked(false);
        }

    }

    /**
     * adapter for rewards spinner
     */
    private void settingRewardsListSpinner() {
        // The list is cleared before refilling so a rebuild from notifyData doesn't stack rows.
        this.rewardsList.clear();
        // Rewards cached in PrefManager are used when present, with a "-1" placeholder row in
        // front.
        List<RewardData> rewardsList = prefManager.getRewardsList();
        if (rewardsList != null && rewardsList.size() > 0) {
            this.rewardsList.add(new RewardData(getString(R.string.select_reward), "-1"));
            this.rewardsList.addAll(rewardsList);
        } else {
            // With an empty cache, a fetch is started with this activity as its INotify and the
            // cache is read again. If it is still empty, only a "no rewards available" row with id
            // "-1" is shown until notifyData rebuilds the spinner.
            ApiUtils.apiRewardList(context, prefManager, this);
            if (prefManager.getRewardsList() != null && prefManager.getRewardsList().size() > 0) {
                this.rewardsList.add(new RewardData(getString(R.string.select_reward), "-1"));
                this.rewardsList.addAll(prefManager.getRewardsList());
            } else {
                this.rewardsList.add(new RewardData(getString(R.string.no_rewards_available), "-1"));
            }
        }
        RewardSpinnerAdapter rewardSpinnerAdapter = new RewardSpinnerAdapter(this, R.layout.custom_simple_spinner_item, R.id.tv_customSpinner, this.rewardsList);
        rewardSpinnerAdapter.setDropDownViewResource(R.layout.custom_simple_spinner_item);
        binding.spinnerSelectReward.setAdapter(rewardSpinnerAdapter);
        binding.spinnerSelectReward.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View view, int position, long id) {
                // The selected row's own view is hidden because the choice is shown in
                // tvRewardText instead.
                if (view != null) {
                    view.setVisibility(View.INVISIBLE);
                }
                // Placeholder rows give rewardId "-1"; checkValidations refuses position 0 when
                // rewards are chosen.
                rewardId = SplittEditActivity.this.rewardsList.get(position).getId();
                binding.tvRewardText.setText(SplittEditActivity.this.rewardsList.get(position).getReward_name());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });

    }

    @Override
    protected void onPause() {
        // Set while pausing so that leaving this screen plays the slide-to-right animation.
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
        super.onPause();
    }

    private void getPrivateMiles() {
        // The miles are only needed for the label of the nearby radio, so offline use just shows
        // an alert.
        if (Connectivity.isConnected(context))
            fetchPrivateMiles();
        else
            DialogUtils.showAlertDialog(context, getString(R.string.pls_check_your_internet_connection));

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 3 is the CropImage result started by startCropImage; its "image-path" extra goes
        // into the slot stored in PrefManager.
        if (requestCode == 3) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    imagePath = data.getStringExtra("image-path");
                }
                if (imagePath != null)
                    setImage();
            }
        } else if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            startCropImage(this, selectPictureUtils.getImagePath(), getString(R.string.from_camera));
        } else if (requestCode == AppConstant.CAMERA_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                if (data.getStringExtra("video") != null) {
                    String videoPath = data.getStringExtra("video");
                    // The recorded video becomes bannerFile and is uploaded as banner_media; a
                    // frame taken from it becomes the thumbnail. If the frame can't be made, the
                    // error is printed and the thumbnail stays as it was.
                    checkVideo = true;
                    bannerFile = new File(videoPath);
                    binding.ivVideoThumbnail.setVisibility(View.VISIBLE);
                    try {
                        String thumbnailPath = Util.retriveVideoFrameFromVideo(context, videoPath);
                        thumbnailFile = new File(thumbnailPath);
                        Picasso.with(context).load(thumbnailFile).into(binding.ivVideoThumbnail);
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }
                // A still photo from the custom camera skips cropping and goes straight into the
                // current slot.
                if (data.getStringExtra("image") != null) {
                    imagePath = data.getStringExtra("image");
                    setImage();
                }
            }
        } else if (requestCode == AppConstant.INDIVIDUAL_GROUP_MEMBERS) {
            if (resultCode == Activity.RESULT_OK) {
                // The followers screen returns its choice in a bundle: count, member type and ids.
                Bundle bundle = data.getBundleExtra("members_bundle");
                if (bundle != null) {
                    membersCount = bundle.getInt("members_count");
                    isGroup = bundle.getBoolean("member_type", false);
                    // The returned list replaces the old one entirely, and the label changes only
                    // for a non-zero count.
                    visibilityIdList = bundle.getStringArrayList("members_list");
                    if (membersCount != 0) {
                        binding.tvSelectBusinessIndividual.setText(String.format("%s %s selected", membersCount, "Followers"));
                    }
                }
            }
        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            try {
                if (data.getData() != null) {
                    File extDir = new File(context.getExternalFilesDir("temp"), selectPictureUtils.galleryImagePath + ".jpg");
                    try (InputStream iStream = context.getContentResolver().openInputStream(data.getData());
                         FileOutputStream outputStream = new FileOutputStream(extDir)) {
                        // A null stream skips the copy, but cropping still starts.
                        if (iStream != null) {
                            TakePictureUtils.copyStream(iStream, outputStream);
                        }
                    }
                }
            } catch (Exception ee) {
                // A failed copy is logged, and cropping is not started.
                ee.printStackTrace();
                return;
            }
            startCropImage(this, selectPictureUtils.getGalleryImagePath(data), getString(R.string.from_gallery));
        }
    }

    private void setImage() {
        // The slot number "1" to "4" was stored by onClick before the picker opened. That number
        // decides which image view, file field and flag the picture goes to, and any other value
        // is only logged.
        if (prefManager.getKeyImage().equalsIgnoreCase("1")) {
            Picasso.with(context).load(new File(imagePath)).into(binding.ivFirst);
            splittMediaOneFile = new File(imagePath);
            imageOne = true;
        } else if (prefManager.getKeyImage().equalsIgnoreCase("2")) {
            Picasso.with(context).load(new File(imagePath)).into(binding.ivSecond);
            splittMediaTwoFile = new File(imagePath);
            imageTwo = true;
        } else if (prefManager.getKeyImage().equalsIgnoreCase("3")) {
            Picasso.with(context).load(new File(imagePath)).into(binding.ivThird);
            splittMediaThreeFile = new File(imagePath);
            imageThree = true;
        } else if (prefManager.getKeyImage().equalsIgnoreCase("4")) {
            Picasso.with(context).load(new File(imagePath)).into(binding.ivFourth);
            splittMediaFourFile = new File(imagePath);
            imageFour = true;
        } else {
            LogUtils.errorLog(getTAG(), "no media selected");
        }
    }

    /**
     * Above API 23, a camera path is passed as it is, while a gallery name is resolved inside the
     * "temp" external files folder; at API 23 or lower every image is resolved in that folder. The
     * crop is square (1:1) with a 200 by 200 output, and its result comes back to onActivityResult
     * as request 3.
     */
    public void startCropImage(Activity context, String image, String from) {
        Intent intent = new Intent(context, CropImage.class);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            if (from.equalsIgnoreCase(getString(R.string.from_camera)))
                intent.putExtra("image-path", new File(image).getPath());
            else
                intent.putExtra("image-path", new File(context.getExternalFilesDir("temp"), image).getPath());
        } else {
            intent.putExtra("image-path", new File(context.getExternalFilesDir("temp"), image).getPath());
        }
        intent.putExtra("scale", true);
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);
        startActivityForResult(intent, 3);
    }

    /**
     * No progress dialog is shown for this call. A value of 25 turns the label into "Send to
     * nearby splitters within 25 miles".
     */
    private void fetchPrivateMiles() {
        JsonObject request = new JsonObject();
        request.addProperty("user_id", prefManager.getKeyCustomerId());
        Call<ServiceResponse> call = ApiExecutor.getApiClient(context, false).apiGetPrivateMiles(request);
        LogUtils.infoLog(getTAG(), ">>>apiReportSplitt<<<url>>>" + call.request().url().toString());
        call.enqueue(new Callback<ServiceResponse>() {
            @Override
            public void onResponse(@NonNull Call<ServiceResponse> call, @NonNull Response<ServiceResponse> response) {
                if (response.isSuccessful()) {
                    ServiceResponse categoryResponse = response.body();
                    if (categoryResponse != null && categoryResponse.getResponseCode() != null) {
                        if (categoryResponse.getResponseCode() == 200) {
                            mPrivateMiles = categoryResponse.getData().getPrivate_mile();
                            binding.rbSendToNearBy.setText(String.format("Send to nearby splitters within %s miles", mPrivateMiles));
                        } else if (categoryResponse.getResponseCode() != null && categoryResponse.getResponseCode() == 405) {
                            CommonUtils.showToast(context, categoryResponse.getMessage());
                            startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                            clearData();
                            finish();
                        } else if ((categoryResponse.getResponseCode() != null && categoryResponse.getResponseCode() == 402) || (categoryResponse.getResponseCode() != null && categoryResponse.getResponseCode() == 426)) {
                            doInAppPurchaseTask();
                        } else {
                            CommonUtils.showToast(context, categoryResponse.getMessage());
                        }
                    } else {
                        // Replies without a body or code, and non-2xx replies, are only logged,
                        // and the label keeps its layout text.
                        LogUtils.errorLog(getTAG(), "null miles");
                    }
                } else {
                    LogUtils.errorLog(getTAG(), "null miles");
                }
            }

            @Override
            public void onFailure(@NonNull Call<ServiceResponse> call, @NonNull Throwable t) {
                LogUtils.infoLog(getTAG(), ">>>onFailure<<<" + t.toString());
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnUpdate:
                // Nothing is sent unless every check passes; checkValidations shows its own toast
                // on failure.
                if (checkValidations()) {
                    apiUpdateSplitt();
                }
                break;
            case R.id.flSelectDate:
                // CommonUtils.showNewDateOfBirth writes the picked date into the given TextView.
                // Setting the minimum date to the moment of onCreate keeps past days out of reach.
                DatePickerDialog dpd1 = CommonUtils.showNewDateOfBirth(context, binding.tvSelectDate);
                dpd1.getDatePicker().setMinDate(currentDate.getTime());
                dpd1.show();
                break;
            case R.id.flSelectRewardExpiry:
                DatePickerDialog dpd2 = CommonUtils.showNewDateOfBirth(context, binding.tvRewardExpiryText);
                dpd2.getDatePicker().setMinDate(currentDate.getTime());
                dpd2.show();
                break;
            case R.id.flvideo:
                // Opens the custom camera for a video; its result comes back under
                // AppConstant.CAMERA_CODE.
                Intent intent = new Intent(context, CustomCameraActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra(Intent.EXTRA_TEXT, "video");
                startActivityForResult(intent, AppConstant.CAMERA_CODE);
                break;
            case R.id.ivFirst:
                // Each image slot stores its number in PrefManager before the picker opens,
                // because the camera, gallery and crop results don't carry the slot; setImage
                // reads it back.
                prefManager.setKeyImage("1");
                openCameraGalleryDialog();
                break;
            case R.id.ivFourth:
                prefManager.setKeyImage("4");
                openCameraGalleryDialog();
                break;
            case R.id.ivLeft:
                onBackPressed();
                break;
            case R.id.ivSecond:
                prefManager.setKeyImage("2");
                openCameraGalleryDialog();
                break;
            case R.id.ivThird:
                prefManager.setKeyImage("3");
                openCameraGalleryDialog();
                break;
            case R.id.tvSelectBusinessIndividual:
                // Opening the follower picker first ticks "send to followers". The current ids and
                // member type are passed in, and the result comes back under
                // INDIVIDUAL_GROUP_MEMBERS.
                binding.rgPublicPrivateSendTo.check(R.id.rbSendToFollowers);
                Intent intent1 = new Intent(context, BusinessFollowersActivity.class);
                intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("members_list", visibilityIdList);
                bundle.putBoolean("member_type", isGroup);
                intent1.putExtra("members_bundle", bundle);
                startActivityForResult(intent1, AppConstant.INDIVIDUAL_GROUP_MEMBERS);
                break;
        }
    }

    /**
     * API call to update the splitt
     */
    private void apiUpdateSplitt() {
        if (Connectivity.isConnected(context)) {
            Dialog progressDialog = DialogUtils.getProgressDialog(context);
            // A part is built only for a file picked or recorded on this screen. Media left from
            // the server is not sent again, and a part built by an earlier tap stays in its field.
            if (bannerFile != null) {
                RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), bannerFile);
                bannerImage = MultipartBody.Part.createFormData("banner_media", bannerFile.getName(), requestFile);
            }
            if (thumbnailFile != null) {
                RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), thumbnailFile);
                thumbnail = MultipartBody.Part.createFormData("thumbnail", thumbnailFile.getName(), requestFile);
            }
            if (splittMediaOneFile != null) {
                RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), splittMediaOneFile);
                splittMediaOne = MultipartBody.Part.createFormData("splitt_media_one", splittMediaOneFile.getName(), requestFile);
            }
            if (splittMediaTwoFile != null) {
                RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), splittMediaTwoFile);
                splittMediaTwo = MultipartBody.Part.createFormData("splitt_media_two", splittMediaTwoFile.getName(), requestFile);
            }
            if (splittMediaThreeFile != null) {
                RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), splittMediaThreeFile);
                splittMediaThree = MultipartBody.Part.createFormData("splitt_media_three", splittMediaThreeFile.getName(), requestFile);
            }
            if (splittMediaFourFile != null) {
                RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), splittMediaFourFile);
                splittMediaFour = MultipartBody.Part.createFormData("splitt_media_four", splittMediaFourFile.getName(), requestFile);
            }
            // Non-null ids are joined with commas, so ["12", "7"] becomes "12,7" and an empty list
            // sends "".
            StringBuilder VisibilityIdListString = new StringBuilder();
            for (String visibilityId : visibilityIdList) {
                if (visibilityId != null) {
                    if (VisibilityIdListString.toString().equalsIgnoreCase("")) {
                        VisibilityIdListString = new StringBuilder(visibilityId);
                    } else {
                        VisibilityIdListString.append(",").append(visibilityId);
                    }
                }
            }
            RequestBody visibilityIds = RequestBody.create(MediaType.parse("text/plain"), VisibilityIdListString.toString());
            // The category spinner lists the business's locations; the chosen one is sent here.
            RequestBody category_id = RequestBody.create(MediaType.parse("text/plain"), locationList.get(binding.spinnerSelectCategory.getSelectedItemPosition()).getLocation_id());
            RequestBody user_id = RequestBody.create(MediaType.parse("text/plain"), prefManager.getKeyCustomerId());
            RequestBody splitt_id = RequestBody.create(MediaType.parse("text/plain"), splittId);
            // Sends the row's label, for example "Text" for position 1.
            RequestBody splitt_type = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(selectTextVideo[binding.spinnerSelectTextVideo.getSelectedItemPosition()]));
            RequestBody splitt_title = RequestBody.create(MediaType.parse("text/plain"), "");
            RequestBody splitt_description = RequestBody.create(MediaType.parse("text/plain"), binding.etDescription.getText().toString());
            RequestBody splitt_radius = RequestBody.create(MediaType.parse("text/plain"), binding.etSplittRadius.getText().toString());
            // "1" when the photo-answer radio is "yes", otherwise "0".
            RequestBody photo_answer_type = RequestBody.create(MediaType.parse("text/plain"), binding.rgYesNo0.getCheckedRadioButtonId() == R.id.rbYes ? "1" : "0");
            RequestBody future_splitt = RequestBody.create(MediaType.parse("text/plain"), binding.rgFutureSplitt.getCheckedRadioButtonId() == R.id.rbFutureYes ? "1" : "0");
            // "1" for private and "0" for public.
            RequestBody splitt_visibility = RequestBody.create(MediaType.parse("text/plain"), binding.rgPublicPrivate.getCheckedRadioButtonId() == R.id.rbPrivate ? "1" : "0");
            // As in the create form, the input on screen decides: the reward spinner ("1") or the
            // points field ("0", only offered for Give An Answer).
            RequestBody add_reward = RequestBody.create(MediaType.parse("text/plain"), binding.flSelectReward.getVisibility() == View.VISIBLE ? "1" : "0");
            // "0" when followers is ticked, and "1" for nearby or when neither is ticked.
            RequestBody business_visibility_type = RequestBody.create(MediaType.parse("text/plain"), binding.rgPublicPrivateSendTo.getCheckedRadioButtonId() == R.id.rbSendToFollowers ? "0" : "1");
            RequestBody future_date, reward_expiry_time;
            // The date is sent only when the label no longer shows the literal "Select Date";
            // otherwise an empty string goes.
            if (!binding.tvSelectDate.getText().toString().equalsIgnoreCase("Select Date")) {
                future_date = RequestBody.create(MediaType.parse("text/plain"), CommonUtils.convertDate("", "", binding.tvSelectDate.getText().toString()));
            } else {
                future_date = RequestBody.create(MediaType.parse("text/plain"), "");
            }
            // The same rule applies to the reward expiry date, checked against the literal "Select
            // Reward Expiry Date".
            if (!binding.tvRewardExpiryText.getText().toString().equalsIgnoreCase("Select Reward Expiry Date")) {
                reward_expiry_time = RequestBody.create(MediaType.parse("text/plain"), CommonUtils.convertDate("", "", binding.tvRewardExpiryText.getText().toString()));
            } else {
                reward_expiry_time = RequestBody.create(MediaType.parse("text/plain"), "");
            }
            // The timeline row at the spinner position supplies the id; the placeholder row would
            // send -1.
            RequestBody timeline_id = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(timelineList.get(binding.spinnerSelectTimeline.getSelectedItemPosition()).getTimelineId()));
            // Position 0 is sent as an empty answer type, which setUpWholeUI reads back as
            // photo-answer mode; position 3 under the name the create form and the readers use.
            RequestBody answer_type = RequestBody.create(MediaType.parse("text/plain"), binding.spinnerAnswerType.getSelectedItemPosition() == 3 ? "Give_An_Answer" : binding.spinnerAnswerType.getSelectedItemPosition() != 0 ? String.valueOf(selectAnswerType[binding.spinnerAnswerType.getSelectedItemPosition()]) : "");
            // A ticked "disable comments" box sends "0".
            RequestBody comment_status = RequestBody.create(MediaType.parse("text/plain"), binding.cbDisableComment.isChecked() ? "0" : "1");
            RequestBody is_anonymous = RequestBody.create(MediaType.parse("text/plain"), isAnonymous);
            // Latitude and longitude are read from PrefManager as they are, not from the splitt.
            RequestBody latitudeKey = RequestBody.create(MediaType.parse("text/plain"), prefManager.getKeyLatitude());
            RequestBody longitudeKey = RequestBody.create(MediaType.parse("text/plain"), prefManager.getKeyLongitude());
            RequestBody answerA = RequestBody.create(MediaType.parse("text/plain"), binding.etAnswerOne.getText().toString().trim());
            RequestBody answerB = RequestBody.create(MediaType.parse("text/plain"), binding.etAnswerTwo.getText().toString().trim());
            RequestBody answerC = RequestBody.create(MediaType.parse("text/plain"), binding.etAnswerThree.getText().toString().trim());
            RequestBody answerD = RequestBody.create(MediaType.parse("text/plain"), binding.etAnswerFour.getText().toString().trim());
            // Pairs with add_reward: the chosen reward id when the spinner frame is visible,
            // otherwise the trimmed points text.
            RequestBody reward_type = RequestBody.create(MediaType.parse("text/plain"), binding.flSelectReward.getVisibility() == View.VISIBLE ? rewardId : binding.etSplittPoints.getText().toString().trim());
            RequestBody reward_condition = RequestBody.create(MediaType.parse("text/plain"), binding.etRewardTerms.getText().toString().trim());
            Call<EditSplittResponse> call = ApiExecutor.getApiClient(context, false)
                    .apiEditBusinessSplitt(
                            splittMediaOne, splittMediaTwo, splittMediaThree, splittMediaFour,
                            bannerImage, thumbnail, category_id, user_id, splitt_id,
                            future_splitt, future_date, splitt_type, splitt_title, splitt_description,
                            photo_answer_type, splitt_visibility, business_visibility_type,
                            splitt_radius, timeline_id, answer_type, comment_status,
                            is_anonymous, visibilityIds, latitudeKey, longitudeKey, answerA, answerB, answerC, answerD,
                            add_reward, reward_type, reward_expiry_time, reward_condition);
            LogUtils.infoLog(getTAG(), ">>>apiAddSplitt<<<url>>>" + call.request().url().toString());
            // Logs the whole multipart body through CommonUtils.bodyToString.
            LogUtils.errorLog(getTAG(), CommonUtils.bodyToString(call.request().body()));
            call.enqueue(new Callback<EditSplittResponse>() {
                @Override
                public void onResponse(@NonNull Call<EditSplittResponse> call, @NonNull Response<EditSplittResponse> response) {
                    if (progressDialog != null)
                        progressDialog.dismiss();
                    if (response.body() != null) {
                        EditSplittResponse serviceResponse = response.body();
                        // On success the message is shown and RESULT_OK is set before finishing,
                        // so the screen that opened this one learns of the edit.
                        if (serviceResponse != null && serviceResponse.getResponse_code() == 200) {
                            CommonUtils.showToast(context, serviceResponse.getMessage());
                            setResult(RESULT_OK);
                            finish();
                        } else if (serviceResponse != null && serviceResponse.getResponse_code() == 405) {
                            startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                            clearData();
                            finish();
                        } else if ((serviceResponse != null && serviceResponse.getResponse_code() == 402) || (serviceResponse != null && serviceResponse.getResponse_code() == 426)) {
                            doInAppPurchaseTask();
                        } else if (serviceResponse != null && serviceResponse.getMessage() != null && !serviceResponse.getMessage().isEmpty()) {
                            CommonUtils.showToast(context, serviceResponse.getMessage());
                        }
                    } else {
                        if (response.errorBody() != null) {
                            APIErrorModel apiErrorResponse = null;
                            try {
                                apiErrorResponse = new Gson().fromJson(Objects.requireNonNull(response.errorBody()).string(), APIErrorModel.class);
                            } catch (JsonSyntaxException | IOException e) {
                                e.printStackTrace();
                                // An unreadable error body shows the generic server error; a
                                // readable one shows its own message in a dialog.
                                CommonUtils.showToast(context, getString(R.string.server_error));
                            }
                            if (apiErrorResponse != null) {
                                if (apiErrorResponse.getMessage() != null) {
                                    DialogUtils.showAlertDialog(context, apiErrorResponse.getMessage());
                                    if (apiErrorResponse.getResponse_code() == 405) {
                                        startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                                        clearData();
                                        finish();
                                    }
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<EditSplittResponse> call, @NonNull Throwable t) {
                    // A transport failure only dismisses the dialog and logs; no message is shown.
                    LogUtils.infoLog(getTAG(), ">>>onFailure<<<" + t.toString());
                    if (progressDialog != null)
                        progressDialog.dismiss();
                }
            });
        } else {
            DialogUtils.showAlertDialog(context, getString(R.string.pls_check_your_internet_connection));
        }
    }

    /**
     * Checks run in a fixed order, and the first failing one shows its toast and returns false;
     * true is returned only when every check passes.
     */
    private boolean checkValidations() {
        boolean flag = false;
        // Counts the filled photo slots: with slots 1 and 3 filled the count is 2, which meets the
        // two-picture rule.
        int imageCount = 0;
        if (imageOne)
            imageCount++;
        if (imageTwo)
            imageCount++;
        if (imageThree)
            imageCount++;
        if (imageFour)
            imageCount++;

        // The short-circuit keeps get from ever seeing a negative position, which happens when the
        // location spinner has no adapter.
        if (binding.spinnerSelectCategory.getSelectedItemPosition() < 0 || locationList.get(binding.spinnerSelectCategory.getSelectedItemPosition()).getLocation_id().equals("-1")) {
            CommonUtils.showToast(context, getString(R.string.please_select_splitt_category));
        } else if (binding.rgFutureSplitt.getCheckedRadioButtonId() == R.id.rbFutureYes && binding.tvSelectDate.getText().toString().equalsIgnoreCase(getString(R.string.select_date))) {
            CommonUtils.showToast(context, getString(R.string.please_select_date));
        } else if (binding.rgFutureSplitt.getCheckedRadioButtonId() == R.id.rbFutureYes && binding.tvSelectTimeline.getText().toString().equalsIgnoreCase(getString(R.string.select_timeline_for_answer_new))) {
            CommonUtils.showToast(context, getString(R.string.select_timeline_for_answer_new));
        } else if (binding.rgFutureSplitt.getCheckedRadioButtonId() == R.id.rbFutureYes && binding.tvSelectTextVideo.getText().toString().equalsIgnoreCase(getString(R.string.splitt_text_or_video))) {
            CommonUtils.showToast(context, getString(R.string.choose_text_video));
        } else if (binding.rgFutureSplitt.getCheckedRadioButtonId() == R.id.rbFutureNo && binding.tvSelectTimeline.getText().toString().equalsIgnoreCase(getString(R.string.select_timeline_for_answer_new))) {
            CommonUtils.showToast(context, getString(R.string.please_select_timeline_for_answer));
        } else if (binding.rgFutureSplitt.getCheckedRadioButtonId() == R.id.rbFutureNo && binding.tvSelectTextVideo.getText().toString().equalsIgnoreCase(getString(R.string.splitt_text_or_video))) {
            CommonUtils.showToast(context, getString(R.string.choose_text_video));
        } else if (binding.spinnerSelectTextVideo.getSelectedItemPosition() == 2 && !checkVideo) {
            CommonUtils.showToast(context, getString(R.string.please_upload_a_video));
        } else if (binding.spinnerSelectTextVideo.getSelectedItemPosition() == 1 && binding.etDescription.getText().toString().trim().length() == 0) {
            CommonUtils.showToast(context, getString(R.string.please_enter_splitt_type));
        } else if (binding.spinnerSelectTextVideo.getSelectedItemPosition() == 0) {
            CommonUtils.showToast(context, getString(R.string.choose_text_video));
        } else if (binding.rgYesNo0.getCheckedRadioButtonId() == binding.rbYes.getId() && imageCount <= 1) {
            CommonUtils.showToast(context, getString(R.string.please_upload_at_lease_two_images));
        } else if (binding.rgYesNo0.getCheckedRadioButtonId() == binding.rbNo.getId() && binding.spinnerAnswerType.getSelectedItemPosition() == 0) {
            CommonUtils.showToast(context, getString(R.string.please_select_splitt_answer_type));
        } else if (isMultipleChoiceSelected && (TextUtils.isEmpty(binding.etAnswerOne.getText().toString().trim()) || TextUtils.isEmpty(binding.etAnswerTwo.getText().toString().trim()))) {
            if (TextUtils.isEmpty(binding.etAnswerOne.getText().toString().trim())) {
                CommonUtils.showToast(context, getString(R.string.please_enter_option_a_answer));
            } else if (TextUtils.isEmpty(binding.etAnswerTwo.getText().toString().trim())) {
                CommonUtils.showToast(context, getString(R.string.please_enter_option_b_answer));
            }
        } else if (binding.rgPublicPrivate.getCheckedRadioButtonId() == R.id.rbPublic && TextUtils.isEmpty(binding.etSplittRadius.getText().toString())) {
            CommonUtils.showToast(context, getString(R.string.please_enter_radius));
        } else if (binding.rgPublicPrivate.getCheckedRadioButtonId() == R.id.rbPrivate && !binding.rbSendToNearBy.isChecked() && membersCount == 0) {
            CommonUtils.showToast(context, getString(R.string.please_select_at_least_one_follower));
        } else if (binding.rgAddRewards.getCheckedRadioButtonId() == R.id.rbSplittRewards && binding.spinnerSelectReward.getSelectedItemPosition() == 0) {
            CommonUtils.showToast(context, getString(R.string.please_select_reward_new));
        } else if (binding.tvRewardExpiryText.getText().toString().equalsIgnoreCase(getString(R.string.select_reward_expiry_date))) {
            CommonUtils.showToast(context, getString(R.string.please_select_reward_expiry_date));
        } else if (TextUtils.isEmpty(binding.etRewardTerms.getText().toString())) {
            CommonUtils.showToast(context, getString(R.string.please_enter_reward_terms_and_conditions));
        } else {
            flag = true;
        }
        return flag;
    }

    /**
     * Photo-answer mode shows the four image slots and hides the answer-type choice and the A to D
     * answers.
     */
    private void setAddPhotoUI() {
        binding.llSplitImages.setVisibility(View.VISIBLE);
        binding.flAnswerType.setVisibility(View.GONE);
        binding.llFourAnswer.setVisibility(View.GONE);
    }

    private void setNotAddPhotoUI() {
        binding.llSplitImages.setVisibility(View.GONE);
        binding.flAnswerType.setVisibility(View.VISIBLE);
        // The A to D answers come back only when multiple choice was the last answer type chosen.
        if (isMultipleChoiceSelected) {
            binding.llFourAnswer.setVisibility(View.VISIBLE);
        }
    }

    private void openCameraGalleryDialog() {
        // A bottom sheet with camera, gallery and cancel. Each choice dismisses the dialog before
        // handing over to SelectPictureUtils.
        Dialog dialog = DialogUtils.createDialog(context, R.layout.popup_profilepic, 1);
        if (dialog.getWindow() != null)
            dialog.getWindow().setGravity(Gravity.BOTTOM);
        TextView tvCamera, tvGallery, tvCancel;
        tvCamera = dialog.findViewById(R.id.tvCamera);
        tvGallery = dialog.findViewById(R.id.tvGallery);
        tvCancel = dialog.findViewById(R.id.tvCancel);
        tvCamera.setText(R.string.picture_using_camera);
        tvGallery.setText(R.string.picture_using_gallery);
        tvCamera.setOnClickListener(v -> {
            dialog.dismiss();
            selectPictureUtils.takePictureFromCamera();
        });
        tvGallery.setOnClickListener(v -> {
            dialog.dismiss();
            selectPictureUtils.openGallery();
        });
        tvCancel.setOnClickListener(v -> dialog.dismiss());
    }

    public void setInitialControl() {
        // Future "yes" shows the date frame and "no" hides it; the date label itself is kept.
        binding.rgFutureSplitt.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            switch (checkedId) {
                case R.id.rbFutureNo:
                    binding.flSelectDate.setVisibility(View.GONE);
                    break;
                case R.id.rbFutureYes:
                    binding.flSelectDate.setVisibility(View.VISIBLE);
                    break;
            }
        });
        binding.rgYesNo0.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            switch (checkedId) {
                case R.id.rbNo:
                    setNotAddPhotoUI();
                    break;
                // Choosing photo mode always starts from four empty slots: flags, images, files
                // and already built parts are all reset, so no earlier picture is counted or sent.
                case R.id.rbYes:
                    setAddPhotoUI();
                    imageOne = false;
                    imageTwo = false;
                    imageThree = false;
                    imageFour = false;
                    binding.ivFirst.setImageResource(R.drawable.bannererrornew);
                    binding.ivSecond.setImageResource(R.drawable.bannererrornew);
                    binding.ivThird.setImageResource(R.drawable.bannererrornew);
                    binding.ivFourth.setImageResource(R.drawable.bannererrornew);
                    splittMediaOneFile = null;
                    splittMediaTwoFile = null;
                    splittMediaThreeFile = null;
                    splittMediaFourFile = null;
                    splittMediaOne = null;
                    splittMediaTwo = null;
                    splittMediaThree = null;
                    splittMediaFour = null;
                    break;
            }
        });
        // Private shows the send-to radios and follower selector and hides the radius; public does
        // the reverse.
        binding.rgPublicPrivate.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            switch (checkedId) {
                case R.id.rbPrivate:
                    binding.etSplittRadius.setVisibility(View.GONE);
                    binding.rgPublicPrivateSendTo.setVisibility(View.VISIBLE);
                    binding.tvSelectBusinessIndividual.setVisibility(View.VISIBLE);
                    break;
                case R.id.rbPublic:
                    binding.etSplittRadius.setVisibility(View.VISIBLE);
                    binding.rgPublicPrivateSendTo.setVisibility(View.GONE);
                    binding.tvSelectBusinessIndividual.setVisibility(View.GONE);
                    break;
            }
        });
        binding.rgPublicPrivateSendTo.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            switch (checkedId) {
                case R.id.rbSendToFollowers:
                    break;
                // Nearby splitters don't need a follower list, so the ids, the count and the label
                // are reset.
                case R.id.rbSendToNearBy:
                    visibilityIdList.clear();
                    membersCount = 0;
                    binding.tvSelectBusinessIndividual.setText(R.string.select_followers);
                    break;
            }
        });
    }

    /**
     * Index 0 is a placeholder with id -1. When the cache is empty, the request is sent and the
     * cache is read again right away; the spinner is rebuilt once the reply fills the cache.
     */
    private void settingTimeLineSpinner() {
        timelineList.clear();
        timelineList.add(new Timeline(getString(R.string.select_timeline_for_answer), -1));
        List<Timeline> localTimelineList = prefManager.getTimelineList();
        if (localTimelineList != null && localTimelineList.size() > 0) {
            timelineList.addAll(localTimelineList);
        } else {
            ApiUtils.apiGetAllTimeline(context, prefManager, () -> {
                // The rebuild runs only while the list still holds nothing but the placeholder and
                // the cache now has rows. The rebuild then takes the cached branch and makes no
                // new request.
                if (timelineList.size() == 1 && prefManager.getTimelineList() != null && !prefManager.getTimelineList().isEmpty())
                    settingTimeLineSpinner();
            });
            if (prefManager.getTimelineList() != null) {
                timelineList.addAll(prefManager.getTimelineList());
            } else {
                LogUtils.debugLog(getTAG(), "null time line list");
            }
        }
        TimelineSpinnerAdapter timelineSpinnerAdapter = new TimelineSpinnerAdapter(this, R.layout.custom_simple_spinner_item, R.id.tv_customSpinner, timelineList);
        timelineSpinnerAdapter.setDropDownViewResource(R.layout.custom_simple_spinner_item);
        binding.spinnerSelectTimeline.setAdapter(timelineSpinnerAdapter);
        binding.spinnerSelectTimeline.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View view, int position, long id) {
                if (view != null) {
                    view.setVisibility(View.INVISIBLE);
                }
                // The spinner's own row is hidden and its value is shown in tvSelectTimeline,
                // which checkValidations compares with the placeholder text.
                binding.tvSelectTimeline.setText(timelineList.get(position).getTimelineValue());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });
    }

    private void settingAnswerTypeSpinner() {
        // Built from whatever selectAnswerType holds at the time of the call, so each rebuild
        // shows three or four rows.
        ArrayAdapter<String> ArrayAdapter = new ArrayAdapter<>(
                context, R.layout.custom_simple_spinner_item, selectAnswerType);
        ArrayAdapter.setDropDownViewResource(R.layout.custom_simple_spinner_item);
        binding.spinnerAnswerType.setAdapter(ArrayAdapter);
        binding.spinnerAnswerType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View view, int position, long id) {
                if (view != null) {
                    view.setVisibility(View.INVISIBLE);
                }
                binding.tvAnswerType.setText(selectAnswerType[position]);

                // Each selection first resets the reward controls: the rewards radio and its label
                // are hidden and the reward spinner is shown.
                binding.rgAddRewards.setVisibility(View.GONE);
                binding.tvReward.setVisibility(View.GONE);
                binding.flSelectReward.setVisibility(View.VISIBLE);
                binding.etSplittPoints.setVisibility(View.GONE);

                if (position == 2) {
                    isMultipleChoiceSelected = true;
                    binding.llFourAnswer.setVisibility(View.VISIBLE);
                } else if (position == 1) {
                    isMultipleChoiceSelected = false;
                    binding.llFourAnswer.setVisibility(View.GONE);
                } else if (position == 3) {
                    binding.llFourAnswer.setVisibility(View.GONE);
                    binding.rgAddRewards.setVisibility(View.VISIBLE);
                    binding.tvReward.setVisibility(View.VISIBLE);
                    if (binding.rgAddRewards.getCheckedRadioButtonId() == R.id.rbSplittRewards) {
                        binding.flSelectReward.setVisibility(View.VISIBLE);
                        binding.etSplittPoints.setVisibility(View.GONE);
                    } else {
                        binding.flSelectReward.setVisibility(View.GONE);
                        binding.etSplittPoints.setVisibility(View.VISIBLE);
                    }
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });
    }

    private void settingTextVideoSpinner() {
        ArrayAdapter<String> textVideoAdapter = new ArrayAdapter<>(context, R.layout.custom_simple_spinner_item, selectTextVideo);
        textVideoAdapter.setDropDownViewResource(R.layout.custom_simple_spinner_item);
        binding.spinnerSelectTextVideo.setAdapter(textVideoAdapter);
        binding.spinnerSelectTextVideo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View view, int position, long id) {
                if (view != null) {
                    view.setVisibility(View.INVISIBLE);
                }
                binding.tvSelectTextVideo.setText(selectTextVideo[position]);
                if (position == 1) {
                    // Only the Text choice offers a fourth answer type, "Give An Answer", at
                    // position 3. The answer type already chosen is selected again after the
                    // adapter is rebuilt.
                    int answerPosition = binding.spinnerAnswerType.getSelectedItemPosition();
                    // A kept position of 3 is valid here because this list has four rows.
                    selectAnswerType = new String[]{"Select Splitt Answer Type", "Yes/No", "Multiple Choice  (A,B,C,D)", "Give An Answer"};
                    settingAnswerTypeSpinner();
                    if (answerPosition > 0)
                        binding.spinnerAnswerType.setSelection(answerPosition);
                    chooseTextUI();
                } else if (position == 2) {
                    int answerPosition = binding.spinnerAnswerType.getSelectedItemPosition();
                    selectAnswerType = new String[]{"Select Splitt Answer Type", "Yes/No", "Multiple Choice  (A,B,C,D)"};
                    settingAnswerTypeSpinner();
                    // The video list has three rows, so a kept "Give An Answer" position 3 is
                    // dropped and the new adapter starts at row 0.
                    if (answerPosition > 0 && answerPosition < selectAnswerType.length)
                        binding.spinnerAnswerType.setSelection(answerPosition);
                    chooseVideoUI();
                    // Choosing Video at any time means a new recording is needed before validation
                    // passes.
                    checkVideo = false;
                } else {
                    // Position 0 hides both the description and the video frame.
                    chooseNoneForTextVideo();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });
    }

    /**
     * Method to set data on type spinner
     */
    private void setSplittTypeAdapter() {
        List<String> list = new ArrayList<>();
        // Rows: 0 placeholder, 1 custom, 2 pro, 3 survey; only rows 2 and 3 load pro categories.
        list.add(getString(R.string.splitt_type));
        list.add(getString(R.string.custom_splitt));
        list.add(getString(R.string.pro_splitt));
        list.add(getString(R.string.pro_survey));
        SpinnerAdapter categorySpinnerAdapter = new SpinnerAdapter(this, R.layout.custom_simple_spinner_item, R.id.tv_customSpinner, list);
        categorySpinnerAdapter.setDropDownViewResource(R.layout.custom_simple_spinner_item);
        binding.spinnerSplittType.setAdapter(categorySpinnerAdapter);
        binding.spinnerSplittType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View view, int position, long id) {
                if (view != null) {
                    view.setVisibility(View.INVISIBLE);
                }
                binding.tvSelectType.setText(list.get(position));
                binding.llProSplitt.setVisibility(View.GONE);
                if (position == 2) {
                    type = "pro";
                    changeLayout(true);
                    binding.llProSplitt.setVisibility(View.VISIBLE);
                    getProSplitCategory("pro");

                } else if (position == 3) {
                    type = "survey";
                    changeLayout(true);
                    binding.llProSplitt.setVisibility(View.VISIBLE);
                    getProSplitCategory("survey");

                } else {
                    // Row 0 and the custom row both clear the type and show the custom layout.
                    type = null;
                    changeLayout(false);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });
    }

    /**
     * Method to get Pro Splitt category
     *
     * @param type type
     */
    private void getProSplitCategory(String type) {
        // The list is emptied before the callback refills it, so switching between pro and survey
        // doesn't mix their categories.
        proCategory.clear();
        ProCategoryResponse proCategoryResponse = data -> {
            for (int i = 0; i < data.size(); i++) {
                // Only categories whose save status is 1 are kept; when none are left, the "no
                // category" text replaces the list.
                if (data.get(i).getSave_status() == 1)
                    proCategory.add(data.get(i));
            }
            if (proCategory != null && proCategory.size() > 0) {
                binding.tvNoCategory.setVisibility(View.GONE);
                binding.rvCategory.setVisibility(View.VISIBLE);
                setAdapterForProSplitt();
            } else {
                binding.rvCategory.setVisibility(View.GONE);
                binding.tvNoCategory.setVisibility(View.VISIBLE);
            }
        };
        ApiUtils.apiProSplittCategory(context, prefManager, proCategoryResponse, type);
    }

    /**
     * Method to set data for pro splitt
     */
    private void setAdapterForProSplitt() {
        // Ticking a category checkbox runs saveCategoryList. The adapter shares proCategory and
        // selectedList with this activity.
        ProSplittCategoryAdapter adapter = new ProSplittCategoryAdapter(context, (view, position) -> {
            switch (view.getId()) {
                case R.id.cb_category:
                    saveCategoryList();
                    break;
            }
        }, proCategory, selectedList, true, type);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        binding.rvCategory.setLayoutManager(mLayoutManager);
        binding.rvCategory.setAdapter(adapter);
    }

    /**
     * Method to hold data for pro splitt
     */
    private void saveCategoryList() {
        // Rebuilt from scratch from each item's isSelected flag on every tick.
        selectedList.clear();
        if (proCategory != null && proCategory.size() > 0) {
            for (int i = 0; i < proCategory.size(); i++) {
                if (proCategory.get(i).isSelected())
                    selectedList.add(proCategory.get(i).getCategory_id());
            }
        }
        Log.e("selected List", TextUtils.join(",", selectedList));
    }


    private void changeLayout(boolean isPro) {

        // Both branches clear the follower count and ids, so any change of splitt type drops the
        // chosen followers.
        if (isPro) {
            membersCount = 0;
            if (visibilityIdList != null && visibilityIdList.size() > 0)
                visibilityIdList.clear();
            binding.tvSelectBusiness.setText(getString(R.string.select_followers_or_groups));
            binding.llProSplitt.setVisibility(View.VISIBLE);
            binding.llCustomSplitt.setVisibility(View.GONE);
            // A survey hides the radius and shows the business selector; a pro splitt does the
            // reverse. Both hide the "give answer" block and show the reward spinner.
            if (type != null && type.equals("survey")) {
                binding.etSplittRadius.setVisibility(View.GONE);
                binding.tvSelectBusiness.setVisibility(View.VISIBLE);
            } else {
                binding.etSplittRadius.setVisibility(View.VISIBLE);
                binding.tvSelectBusiness.setVisibility(View.GONE);
            }
            binding.llGivaAnswer.setVisibility(View.GONE);
            binding.flSelectReward.setVisibility(View.VISIBLE);
        } else {
            membersCount = 0;
            if (visibilityIdList != null && visibilityIdList.size() > 0)
                visibilityIdList.clear();
            binding.llProSplitt.setVisibility(View.GONE);
            binding.llCustomSplitt.setVisibility(View.VISIBLE);
            // For a custom splitt, the public/private radio decides between the business selector
            // and the radius.
            if (binding.rgPublicPrivate.getCheckedRadioButtonId() == R.id.rbPrivate) {
                binding.tvSelectBusiness.setVisibility(View.VISIBLE);
                binding.etSplittRadius.setVisibility(View.GONE);
            } else {
                binding.tvSelectBusiness.setVisibility(View.GONE);
                binding.etSplittRadius.setVisibility(View.VISIBLE);
            }
            binding.llGivaAnswer.setVisibility(View.VISIBLE);
            // While the rewards radio group is visible, its checked button decides between the
            // reward spinner and the points field.
            if (binding.rgAddRewards.getVisibility() == View.VISIBLE) {
                if (binding.rgAddRewards.getCheckedRadioButtonId() == R.id.rbSplittRewards) {
                    binding.flSelectReward.setVisibility(View.VISIBLE);
                    binding.etSplittPoints.setVisibility(View.GONE);
                } else {
                    binding.flSelectReward.setVisibility(View.GONE);
                    binding.etSplittPoints.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    private void chooseNoneForTextVideo() {
        // Position 0 of the text/video spinner hides both inputs; chooseTextUI shows only the
        // description and chooseVideoUI only the video frame.
        binding.etDescription.setVisibility(View.GONE);
        binding.flvideo.setVisibility(View.GONE);
    }

    private void chooseTextUI() {
        binding.etDescription.setVisibility(View.VISIBLE);
        binding.flvideo.setVisibility(View.GONE);
    }

    private void chooseVideoUI() {
        binding.etDescription.setVisibility(View.GONE);
        binding.flvideo.setVisibility(View.VISIBLE);
    }


    /**
     * set location adapter on the category spinner
     */
    private void setAdapterCategory() {

        // The placeholder with id "-1" goes in at index 0 so list indexes equal spinner positions;
        // checkValidations refuses it.
        locationList.add(0, new LocationResponse.LocationData.LocationListBean("-1", "Select Location"));
        LocationPostSplittAdapter categorySpinnerAdapter = new LocationPostSplittAdapter(this, R.layout.custom_simple_spinner_item, R.id.tv_customSpinner, locationList);
        categorySpinnerAdapter.setDropDownViewResource(R.layout.custom_simple_spinner_item);
        binding.spinnerSelectCategory.setAdapter(categorySpinnerAdapter);
        binding.spinnerSelectCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View view, int position, long id) {
                if (view != null) {
                    view.setVisibility(View.INVISIBLE);
                }
                // The spinner's own row is hidden and the location name is shown in
                // tvSelectCategory.
                binding.tvSelectCategory.setText(locationList.get(position).getLocation_name());

            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });

    }



    @Override
    public String getTAG() {
        // The simple class name serves as the log tag for this screen.
        return SplittEditActivity.class.getSimpleName();
    }

    /**
     * Called back by the reward fetch: the reward spinner is rebuilt once the cache holds rewards.
     */
    @Override
    public void notifyData() {
        // An empty cache leaves the current "no rewards" spinner as it is.
        if (prefManager.getRewardsList() != null && !prefManager.getRewardsList().isEmpty()) {
            settingRewardsListSpinner();
        }
    }
}
