/*
 * Collects everything a business splitt needs and posts it in one multipart request; onCreateView
 * builds the spinners, radio groups and click routing, then starts background fetches for private
 * miles, locations, timelines and rewards. Media comes back through activity results: the camera
 * or video screen answers request 105, a gallery pick answers request 2 and is then cropped under
 * request 3, and a slot number saved in PrefManager beforehand decides which of the four image
 * slots receives the picture. Recipients chosen in the follower or group pickers return in a
 * bundle that sets membersCount, isGroup and visibilityIdList, and both validators and both
 * request builders read these. Many rules compare label text or view visibility instead of
 * separate fields, so changing layout strings or visibility toggles also changes what passes
 * validation and what gets sent.
 */
package com.telletia.business.fragment;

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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.telletia.business.R;
import com.telletia.business.activity.BusinessFollowersActivity;
import com.telletia.business.activity.CreateGroupActivity;
import com.telletia.business.activity.HomeActivity;
import com.telletia.business.activity.IndividualGroupActivity;
import com.telletia.business.activity.LoginActivity;
import com.telletia.business.adapter.LocationPostSplittAdapter;
import com.telletia.business.adapter.ProSplittCategoryAdapter;
import com.telletia.business.adapter.RewardSpinnerAdapter;
import com.telletia.business.adapter.SpinnerAdapter;
import com.telletia.business.adapter.TimelineSpinnerAdapter;
import com.telletia.business.customcamera.CustomCameraActivity;
import com.telletia.business.databinding.FragmentCreateBusinessSplittBinding;
import com.telletia.business.imageutils.CropImage;
import com.telletia.business.imageutils.SelectPictureUtils;
import com.telletia.business.imageutils.TakePictureUtils;
import com.telletia.business.imageutils.Util;
import com.telletia.business.interfaces.GetResultOfImage;
import com.telletia.business.interfaces.INotify;
import com.telletia.business.interfaces.ProCategoryResponse;
import com.telletia.business.utils.AppConstant;
import com.telletia.business.utils.BaseActivity;
import com.telletia.business.utils.BaseFragment;
import com.telletia.business.utils.CommonUtils;
import com.telletia.business.utils.Connectivity;
import com.telletia.business.utils.DialogUtils;
import com.telletia.business.utils.LogUtils;
import com.telletia.business.utils.PrefManager;
import com.telletia.business.webservices.ApiExecutor;
import com.telletia.business.webservices.ApiUtils;
import com.telletia.business.webservices.model.APIErrorModel;
import com.telletia.business.webservices.model.Timeline;
import com.telletia.business.webservices.response.CreateSplittResponse;
import com.telletia.business.webservices.response.LocationResponse;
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
 * Screen for composing a business splitt. With type null it builds a custom splitt (media,
 * answers, recipients) and posts it through apiAddSplitt; with type "pro" or "survey" it builds a
 * category-based splitt through apiAddProSplitt. It implements GetResultOfImage so a gallery pick
 * can be handed back here, and INotify so notifyData can rebuild the timeline and reward spinners.
 */
public class BusinessCreateSplittFragment extends BaseFragment implements GetResultOfImage ,INotify{
    /**
     * Data-binding object inflated in onCreateView; every view access goes through it, so no
     * method that touches the UI may run before onCreateView has assigned it.
     */
    private FragmentCreateBusinessSplittBinding binding;
    /**
     * Host context stored in onAttach; later code casts it to HomeActivity, BaseActivity and
     * Activity, so the hosting activity has to be all three or those casts throw
     * ClassCastException.
     */
    private Context context;
    private Activity mActivity;
    /**
     * Set to true by answer-type position 2 and to false by position 1; other positions leave it
     * unchanged. setNotAddPhotoUI uses it to reshow the four answer fields, and checkValidations
     * uses it to require answers A and B.
     */
    private boolean isMultipleChoiceSelected = false;
    /**
     * Answer-type labels for the spinner; its selected label is also sent as answer_type. It is
     * replaced by a four-entry array when Text is chosen, so "Give An Answer" exists at index 3
     * only in text mode.
     */
    private String[] selectAnswerType;
    /**
     * Index 1 is Text and index 2 is Video, index 0 is the prompt; the chosen label itself is sent
     * as splitt_type.
     */
    private String[] selectTextVideo;
    private ArrayAdapter<String> answerType;
    private PrefManager prefManager;
    /**
     * One flag per image slot, set by setImage when that slot gets a picture and cleared together
     * when photo answers are switched on; checkValidations counts them to demand at least two
     * pictures.
     */
    private boolean imageOne, imageTwo, imageThree, imageFour;
    /**
     * Set to this fragment just before the gallery opens and set to null at the start of both
     * result handlers; being static, a single value is shared by every instance of the class.
     */
    public static Object getResultOfImage;
    private SelectPictureUtils selectPictureUtils;
    /**
     * Path of the picture most recently handed to setImage, taken from the crop result extra
     * "image-path" or from the camera result extra "image".
     */
    private String imagePath = null;
    /**
     * Becomes true when a video path comes back from the camera screen and is reset to false
     * whenever Video is chosen in the text/video spinner, so checkValidations only passes a video
     * splitt once a recording has arrived after that choice.
     */
    private boolean checkVideo;
    /**
     * Captured in onCreateView and used as the minimum date for both date pickers, so no day
     * before the screen opened can be chosen.
     */
    private Date currentDate;
    /**
     * Upload parts built in apiAddSplitt from the matching File fields; choosing photo answers
     * nulls the four media parts along with their files.
     */
    private MultipartBody.Part splittMediaOne, splittMediaTwo, splittMediaThree, splittMediaFour, bannerImage, thumbnail;
    /**
     * bannerFile holds the recorded video and thumbnailFile the frame extracted from it; the four
     * media files hold the cropped or captured picture for each slot.
     */
    private File bannerFile, thumbnailFile, splittMediaOneFile, splittMediaTwoFile, splittMediaThreeFile, splittMediaFourFile;
    /**
     * Only ever "0" in this class; sent unchanged as is_anonymous.
     */
    private String isAnonymous = "0";
    /**
     * Filled from the location API, after which setAdapterCategory puts a prompt row with id "-1"
     * at index 0; spinner positions index straight into this list, so it must stay in step with
     * the spinner's adapter.
     */
    private List<LocationResponse.LocationData.LocationListBean> locationList=new ArrayList<>();
    /**
     * Holds a prompt row with id -1 at index 0 followed by the cached timelines; the timeline
     * spinner position indexes it when timeline_id is built.
     */
    private List<Timeline> timelineList=new ArrayList<>();
    /**
     * Holds a prompt row with id "-1" at index 0 followed by the cached rewards; the reward
     * spinner position indexes it to set rewardId.
     */
    private List<RewardData> rewardsList=new ArrayList<>();
    /**
     * Ids of the followers or groups picked in the recipient screens; replaced wholesale by the
     * picker result, cleared when nearby sending or a different splitt type is chosen, and joined
     * with commas for the request.
     */
    private ArrayList<String> visibilityIdList=new ArrayList<>();
    /**
     * Id of the reward row selected in the reward spinner, "-1" while its prompt row is selected;
     * sent as reward_type for reward dropdown mode and for pro splitts.
     */
    private String rewardId = "";
    /**
     * Number of recipients reported by the picker; 0 means none, and the validators reject private
     * follower sends and surveys while it is 0.
     */
    private int membersCount=0;
    /**
     * Read from the picker bundle key "member_type"; passed back to the pickers and sent as
     * splitt_visibility_type, "group" when true and "individual" otherwise.
     */
    private boolean isGroup;
    /**
     * Categories from the last category fetch whose save_status is 1; the category list adapter
     * shows these and saveCategoryList reads their isSelected flags.
     */
    private List<ProSplittCategoryResponse.ProSplittCategoryData> proCategory;
    private boolean flag;
    /**
     * Category ids currently ticked, rebuilt from proCategory on each checkbox click; being a set
     * it holds no duplicate ids, and the joined request string follows HashSet iteration order,
     * not list order.
     */
    private Set<String> selectedList;
    /**
     * null selects the custom flow, "pro" or "survey" the category flow; btnPost picks the
     * validator and request from it, and apiAddProSplitt sends it as the category type.
     */
    private String type = null;

    /**
     * Creates the helpers and collections that the setup calls in onCreateView use; since
     * proCategory and selectedList are recreated on each attach, category choices from an earlier
     * attach do not carry over.
     */
    @Override
    public void onAttach(Context context) {
        this.context = context;
        prefManager=PrefManager.getInstance(context);
        selectPictureUtils = new SelectPictureUtils(context);
        super.onAttach(context);
        // Hosting activity, used to hide the soft keyboard and to finish the screen when an error
        // body reports code 405.
        mActivity = getActivity();
        proCategory = new ArrayList<>();
        selectedList = new HashSet<>();
    }


    /**
     * Order matters here: the label arrays must exist before the answer-type and text/video
     * spinners build adapters from them, and currentDate must be set before any date picker opens.
     * The location spinner gets its adapter only when getLocationList's response arrives, and
     * until then Android reports INVALID_POSITION (-1), which is why both validators test for a
     * position below zero before indexing locationList.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_create_business_splitt, container, false);
        // Index 0 of each label array is a prompt row; the validators treat position 0 as nothing
        // chosen.
        selectAnswerType = new String[]{"Select Splitt Answer Type", "Yes/No", "Multiple Choice  (A,B,C,D)"};
        selectTextVideo = new String[]{"Splitt Text or Video", "Text", "Video"};
        Calendar calendar = Calendar.getInstance();
        currentDate = calendar.getTime();
        getPrivateMiles();
        setToolbar();
        setInitialControl();
        setListeners();
        settingTimeLineSpinner();
        settingAnswerTypeSpinner();
        settingTextVideoSpinner();
        settingRewardsListSpinner();
        setSplittTypeAdapter();
        getLocationList();
        // Called without a listener, unlike the call in settingTimeLineSpinner, which passes this
        // fragment as the INotify.
        ApiUtils.apiGetAllTimeline(context,prefManager);
        return binding.getRoot();
    }
    /**
     * getting private mile
     * */

    private void getPrivateMiles() {
        // When offline only an alert appears and the nearby radio button keeps its layout text.
        if (Connectivity.isConnected(context)) {
            fetchPrivateMiles();
        } else {
            DialogUtils.showAlertDialog(context, getString(R.string.pls_check_your_internet_connection));
        }
    }
    private int mPrivateMiles;
    /**
     * api call for private miles*/
    private void fetchPrivateMiles() {
        JsonObject request = new JsonObject();
        // The request body carries just the logged-in customer id under "user_id".
        request.addProperty("user_id", prefManager.getKeyCustomerId());
        Call<ServiceResponse> call = ApiExecutor.getApiClient(context, false).apiGetPrivateMiles(request);
        LogUtils.infoLog(getTAG(), ">>>apiReportSplitt<<<url>>>" + call.request().url().toString());
        call.enqueue(new Callback<ServiceResponse>() {
            @Override
            public void onResponse(@NonNull Call<ServiceResponse> call, @NonNull Response<ServiceResponse> response) {

                // Only a 200 code changes the screen here; 405 sends the user to login, 402 or 426
                // start the in-app purchase flow, other codes toast the server message, and a
                // failed HTTP status or a missing code is only logged.
                if (response.isSuccessful()) {
                    ServiceResponse categoryResponse = response.body();
                    if (categoryResponse != null && categoryResponse.getResponseCode() != null) {
                        if (categoryResponse.getResponseCode() == 200) {
                            // Stored in mPrivateMiles, which is used only for this label.
                            mPrivateMiles = categoryResponse.getData().getPrivate_mile();
                            // The int is formatted with %s, so a value of 5 yields "Send to nearby
                            // splitters within 5 miles".
                            binding.rbSendToNearBy.setText(String.format("Send to nearby splitters within %s miles",mPrivateMiles));

                        } else if (categoryResponse.getResponseCode() != null && categoryResponse.getResponseCode() == 405) {
                            CommonUtils.showToast(context, categoryResponse.getMessage());
                            // The login screen is started with CLEAR_TOP, stored data is cleared,
                            // and only then is the host activity finished.
                            startActivity(new Intent(context, LoginActivity.class)
                                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                            clearData();
                            ((Activity)context).finish();

                        }else if(categoryResponse.getResponseCode()==402||categoryResponse.getResponseCode()==426){
                            ((BaseActivity) context).doInAppPurchaseTask();
                        }else {
                            CommonUtils.showToast(context, categoryResponse.getMessage());
                        }
                    } else {
                        LogUtils.errorLog(getTAG(), "null miles");
                    }
                } else {

                    LogUtils.errorLog(getTAG(), "null miles");

                }
            }

            @Override
            public void onFailure(@NonNull Call<ServiceResponse> call, @NonNull Throwable t) {
                // A network failure is only logged; the nearby label keeps whatever text it had.
                LogUtils.infoLog(getTAG(), ">>>onFailure<<<" + t.toString());
            }
        });
    }

    /**
     * Rebuilds the reward spinner from the rewards cached in PrefManager, putting a prompt row
     * with id "-1" first. When the cache is empty it starts a fetch with this fragment as listener
     * and reads the cache again at once; if it is still empty, the single row reads no rewards
     * available. Each call sets a new adapter, so the selection returns to position 0 and rewardId
     * follows it to "-1".
     */
    private void settingRewardsListSpinner() {
        // Cleared first because notifyData calls this method again; without it a second prompt row
        // and a second copy of every reward would be appended.
        rewardsList.clear();
        List<RewardData> list = prefManager.getRewardsList();
        if (list == null || list.size() <= 0) {
            ApiUtils.apiRewardList(context,prefManager,this);
            if (prefManager.getRewardsList() != null && prefManager.getRewardsList().size() > 0) {
                rewardsList.add(new RewardData(getString(R.string.select_reward), "-1"));
                rewardsList.addAll(prefManager.getRewardsList());
            } else {
                rewardsList.add(new RewardData(getString(R.string.no_rewards_available), "-1"));
            }
        } else {
            // With a filled cache the prompt reads select reward, and checkValidations rejects
            // position 0 while the reward dropdown is visible.
            rewardsList.add(new RewardData(getString(R.string.select_reward), "-1"));
            rewardsList.addAll(list);

        }
        RewardSpinnerAdapter rewardSpinnerAdapter=new RewardSpinnerAdapter(getActivity(),R.layout.custom_simple_spinner_item,R.id.tv_customSpinner,
                rewardsList);
        rewardSpinnerAdapter .setDropDownViewResource(R.layout.custom_simple_spinner_item);
        binding.spinnerSelectReward.setAdapter(rewardSpinnerAdapter);
        binding.spinnerSelectReward.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (view != null) {
                    // The spinner's own row is hidden and the chosen name is written to
                    // tvRewardText instead; the validators read the spinner position, not this
                    // text.
                    view.setVisibility(View.INVISIBLE);
                }
                // For the prompt row this is "-1", so rewardId never stays at its empty initial
                // value once the listener has fired.
                rewardId =rewardsList.get(i).getId();
                binding.tvRewardText.setText(rewardsList.get(i).getReward_name());

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }



    /**
     * Sets up the shared toolbar and footer for this screen: only the title shows, and the
     * right-hand icon is assigned but stays hidden. The container's bottom margin is set to the
     * _65sdp dimension while the footer is visible, and the cast requires the host to be a
     * HomeActivity.
     */
    @Override
    public void setToolbar() {
        getToolBarBinding().ivLeft.setVisibility(View.INVISIBLE);
        getToolBarBinding().ivRight.setVisibility(View.GONE);
        getToolBarBinding().tvRight.setVisibility(View.GONE);
        getToolBarBinding().ivLogo.setVisibility(View.GONE);
        getToolBarBinding().tvTitle.setVisibility(View.VISIBLE);
        getToolBarBinding().ivRight.setImageResource(R.drawable.group_icon);
        getToolBarBinding().tvTitle.setText(R.string.create_splitts);
        getFooterBinding().getRoot().setVisibility(View.VISIBLE);
        CommonUtils.setContainerBottomMargin(context, ((HomeActivity) context).binding.flContainer, context.getResources().getDimensionPixelSize(R.dimen._65sdp));
    }

    /**
     * Every listener is this fragment, so each click ends up in onClick's switch on the view id; a
     * view added to the layout needs both a line here and a case there.
     */
    @Override
    public void setListeners() {
        binding.flvideo.setOnClickListener(this);
        binding.ivFirst.setOnClickListener(this);
        binding.ivSecond.setOnClickListener(this);
        binding.ivThird.setOnClickListener(this);
        binding.ivFourth.setOnClickListener(this);
        binding.btnPost.setOnClickListener(this);
        binding.flSelectDate.setOnClickListener(this);
        binding.flSelectRewardExpiry.setOnClickListener(this);
        binding.cardView.setOnClickListener(this);
        binding.tvSelectBusinessIndividual.setOnClickListener(this);
        binding.tvSelectBusiness.setOnClickListener(this);
        // The toolbar's right icon is routed to onClick too, where it opens group creation even
        // though setToolbar hides it on this screen.
        getToolBarBinding().ivRight.setOnClickListener(this);

    }

    /**
     * In photo-answer mode the four image slots are the answers, so the answer-type selector and
     * the A to D text fields are hidden.
     */
    private void setAddPhotoUI() {
        binding.llSplitImages.setVisibility(View.VISIBLE);
        binding.flAnswerType.setVisibility(View.GONE);
        binding.llFourAnswer.setVisibility(View.GONE);
    }

    /**
     * The A to D fields come back only if multiple choice was already chosen, so switching from
     * photo answers back to text keeps the earlier answer-type choice.
     */
    private void setNotAddPhotoUI() {
        binding.llSplitImages.setVisibility(View.GONE);
        binding.flAnswerType.setVisibility(View.VISIBLE);
        if (isMultipleChoiceSelected) {
            binding.llFourAnswer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Wires the radio groups that switch sections on and off. Several later decisions read what
     * these toggles made visible: reward mode is judged by which reward input is visible, and
     * radius versus recipient picking by which public/private button is checked.
     */
    @Override
    public void setInitialControl() {
        // Choosing No only hides the date row; the date label keeps any date already picked.
        binding.rgFutureSplitt.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i) {
                case R.id.rbFutureNo:
                    binding.flSelectDate.setVisibility(View.GONE);
                    break;
                case R.id.rbFutureYes:
                    binding.flSelectDate.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        });
        // Choosing photo answers clears all four slots (flags, placeholder images, files and
        // upload parts), so every picture has to be chosen again and none from an earlier round is
        // uploaded.
        binding.rgYesNo0.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i) {
                case R.id.rbNo:
                    setNotAddPhotoUI();
                    break;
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
                default:
                    break;
            }
        });
        // Private sending shows the follower/group picker and hides the radius field, public does
        // the reverse; checkValidations asks for a radius only when public is checked.
        binding.rgPublicPrivate.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i) {
                case R.id.rbPrivate:
                    binding.etSplittRadius.setVisibility(View.GONE);
                    binding.tvSelectBusiness.setVisibility(View.VISIBLE);
                    break;
                case R.id.rbPublic:
                    binding.etSplittRadius.setVisibility(View.VISIBLE);
                    binding.tvSelectBusiness.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        });

        // Only the nearby button has a case: clearing the ids and count means a nearby send
        // carries no recipient list, and the picker label goes back to its prompt. The followers
        // button is checked by the picker click in onClick.
        binding.rgPublicPrivateSendTo.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i) {

                case R.id.rbSendToNearBy:
                    visibilityIdList.clear();
                    membersCount=0;
                    binding.tvSelectBusinessIndividual.setText(R.string.select_followers);
                    break;
                default:
                    break;
            }
        });
        // Switches between choosing a reward and typing points; checkValidations and apiAddSplitt
        // decide the reward mode from which of these two views is visible.
        binding.rgAddRewards.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i){
                case R.id.rbSplittRewards:
                    binding.flSelectReward.setVisibility(View.VISIBLE);
                    binding.etSplittPoints.setVisibility(View.GONE);
                    break;
                case R.id.rbsplittPoints:
                    binding.flSelectReward.setVisibility(View.GONE);
                    binding.etSplittPoints.setVisibility(View.VISIBLE);
                    break;
                    default:
                        break;

            }
        });
    }

    /**
     * Rebuilds the timeline spinner from the timelines cached in PrefManager, putting a prompt row
     * with id -1 first. An empty cache starts a fetch with this fragment as listener, and
     * notifyData calls this method again once the cache is filled. A new adapter is set on each
     * call, so the selection returns to position 0.
     */
    private void settingTimeLineSpinner() {
        // Cleared first so a rebuild from notifyData does not stack a second prompt row and a
        // second copy of the timelines.
        timelineList.clear();
        timelineList.add(new Timeline(getString(R.string.select_timeline_for_answer),-1));
        List<Timeline> list = prefManager.getTimelineList();
        if (list != null && list.size() > 0) {
            timelineList.addAll(list);
        } else {
            ApiUtils.apiGetAllTimeline(context,prefManager,this);
            if (prefManager.getTimelineList() != null)
                timelineList.addAll(prefManager.getTimelineList());
            else
                LogUtils.debugLog(TAG,"null time line list");
        }
        TimelineSpinnerAdapter timelineSpinnerAdapter=new TimelineSpinnerAdapter(getActivity(),R.layout.custom_simple_spinner_item,R.id.tv_customSpinner,
                timelineList);
        timelineSpinnerAdapter.setDropDownViewResource(R.layout.custom_simple_spinner_item);
        binding.spinnerSelectTimeline.setAdapter(timelineSpinnerAdapter);
        binding.spinnerSelectTimeline.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // An adapter set or replaced after layout reports its selection before the row view
                // exists, so the view can be null here (likewise in the reward, answer type and
                // location spinners).
                if (view != null) {
                    view.setVisibility(View.INVISIBLE);
                }
                // The chosen value is copied to tvSelectTimeline, and checkValidations compares
                // that label's text with a prompt string to decide whether a timeline was picked.
                binding.tvSelectTimeline.setText(timelineList.get(i).getTimelineValue());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    /**
     * Builds the answer-type spinner from whichever selectAnswerType array is current; the
     * text/video spinner calls this again after swapping the array, which also resets the
     * selection to position 0.
     */
    private void settingAnswerTypeSpinner() {
        answerType = new ArrayAdapter<>(context, R.layout.custom_simple_spinner_item, selectAnswerType);
        answerType.setDropDownViewResource(R.layout.custom_simple_spinner_item);
        binding.spinnerAnswerType.setAdapter(answerType);
        binding.spinnerAnswerType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (view != null) {
                    view.setVisibility(View.INVISIBLE);
                }
                binding.tvAnswerType.setText(selectAnswerType[i]);
                // Each selection first puts the reward UI back to plain reward-dropdown mode,
                // hiding the rewards/points choice; only the "Give An Answer" branch below brings
                // that choice back.
                binding.rgAddRewards.setVisibility(View.GONE);
                binding.tvReward.setVisibility(View.GONE);
                binding.flSelectReward.setVisibility(View.VISIBLE);
                binding.etSplittPoints.setVisibility(View.GONE);
                // Position 2 is multiple choice and shows the four answer fields; position 1 is
                // Yes/No and hides them. Position 0 changes neither the flag nor the fields.
                if (i == 2) {
                    isMultipleChoiceSelected = true;
                    binding.llFourAnswer.setVisibility(View.VISIBLE);
                } else if (i == 1) {
                    isMultipleChoiceSelected = false;
                    binding.llFourAnswer.setVisibility(View.GONE);
                }else if(i==3){
                    binding.llFourAnswer.setVisibility(View.GONE);
                        binding.rgAddRewards.setVisibility(View.VISIBLE);
                        binding.tvReward.setVisibility(View.VISIBLE);
                        if (binding.rgAddRewards.getCheckedRadioButtonId() == R.id.rbSplittRewards) {
                            binding.flSelectReward.setVisibility(View.VISIBLE);
                            binding.etSplittPoints.setVisibility(View.GONE);
                        }else{
                            binding.flSelectReward.setVisibility(View.GONE);
                            binding.etSplittPoints.setVisibility(View.VISIBLE);
                        }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    /**
     * Text swaps in the four-entry answer-type array, which adds "Give An Answer", and shows the
     * description field; Video swaps in the three-entry array and shows the recording button; the
     * prompt hides both. Each swap rebuilds the answer-type spinner, so any earlier answer-type
     * choice is lost.
     */
    private void settingTextVideoSpinner() {
        ArrayAdapter<String> textVideoAdapter = new ArrayAdapter<>(context, R.layout.custom_simple_spinner_item, selectTextVideo);
        textVideoAdapter.setDropDownViewResource(R.layout.custom_simple_spinner_item);
        binding.spinnerSelectTextVideo.setAdapter(textVideoAdapter);
        binding.spinnerSelectTextVideo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                view.setVisibility(View.INVISIBLE);
                binding.tvSelectTextVideo.setText(selectTextVideo[i]);
                if (i == 1) {
                    selectAnswerType = new String[]{"Select Splitt Answer Type", "Yes/No", "Multiple Choice  (A,B,C,D)","Give An Answer"};
                    settingAnswerTypeSpinner();
                    chooseTextUI();

                } else if (i == 2) {
                    selectAnswerType = new String[]{"Select Splitt Answer Type", "Yes/No", "Multiple Choice  (A,B,C,D)"};
                    settingAnswerTypeSpinner();
                    chooseVideoUI();
                    // Reset so that only a recording returned after this choice satisfies the
                    // video check in checkValidations.
                    checkVideo = false;
                } else {
                    chooseNoneForTextVideo();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * For the prompt row neither the description nor the video input is shown.
     */
    private void chooseNoneForTextVideo() {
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
     * Puts the "-1" prompt row at index 0 ahead of the fetched locations and attaches the adapter;
     * the location spinner positions from here on index locationList directly, and both request
     * builders read location_id by that position.
     */
    private void setAdapterCategory() {
        locationList.add(0,new LocationResponse.LocationData.LocationListBean("-1","Select Location"));
        LocationPostSplittAdapter locationPostSplittAdapter=new LocationPostSplittAdapter(getActivity(),R.layout.custom_simple_spinner_item,R.id.tv_customSpinner,
                locationList);
        locationPostSplittAdapter.setDropDownViewResource(R.layout.custom_simple_spinner_item);
        binding.spinnerSelectCategory.setAdapter(locationPostSplittAdapter);
        binding.spinnerSelectCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (view != null) {
                    view.setVisibility(View.INVISIBLE);
                }
                // Only the label is updated here; which location is sent is read from the spinner
                // position when posting.
                binding.tvSelectCategory.setText(locationList.get(i).getLocation_name());

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }
    /**
     * Positions 0 and 1, the prompt and custom splitt, both give the custom flow with type null;
     * position 2 is pro and position 3 is survey, and each of those fetches its own category list.
     * Each change hides the category section first, so only pro or survey shows it again.
     */
    private void setSplittTypeAdapter() {
        List<String> list = new ArrayList<>();
        list.add(getString(R.string.splitt_type));
        list.add(getString(R.string.custom_splitt));
        list.add(getString(R.string.pro_splitt));
        list.add(getString(R.string.pro_survey));
        SpinnerAdapter splittTypeAdapter = new SpinnerAdapter(getActivity(), R.layout.custom_simple_spinner_item, R.id.tv_customSpinner, list);
        splittTypeAdapter.setDropDownViewResource(R.layout.custom_simple_spinner_item);
        binding.spinnerSplittType.setAdapter(splittTypeAdapter);
        binding.spinnerSplittType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                view.setVisibility(View.INVISIBLE);
                binding.tvSelectType.setText(list.get(i));
                binding.llProSplitt.setVisibility(View.GONE);
                if (i == 2) {
                    // type is assigned before changeLayout runs, because changeLayout reads it to
                    // choose between the radius field and the recipient picker.
                    type = "pro";
                    changeLayout(true);
                    binding.llProSplitt.setVisibility(View.VISIBLE);
                    getProSplitCategory("pro");
                } else if (i == 3) {
                    type = "survey";
                    changeLayout(true);
                    binding.llProSplitt.setVisibility(View.VISIBLE);
                    getProSplitCategory("survey");
                } else {
                    type = null;
                    changeLayout(false);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Both branches drop the chosen recipients and their count, so recipients picked under one
     * splitt type never reach a request of another type. In pro/survey mode the custom section and
     * answer section are hidden and the reward dropdown is forced visible; survey uses the
     * recipient picker, pro uses the radius. In custom mode the radius versus picker choice
     * follows the checked public/private button, and the reward input follows the rewards/points
     * radio only when that radio group is visible.
     */
    private void changeLayout(boolean bool) {
        if (bool) {
            membersCount = 0;
            if (visibilityIdList != null && visibilityIdList.size() > 0) {
                visibilityIdList.clear();
            }
            // The label goes back to its prompt because the count it would show has just been
            // cleared.
            binding.tvSelectBusiness.setText(getString(R.string.select_followers_or_groups));
            binding.llProSplitt.setVisibility(View.VISIBLE);
            binding.llCustomSplitt.setVisibility(View.GONE);
            if (type!= null && type.equals("survey")) {
                binding.etSplittRadius.setVisibility(View.GONE);
                binding.tvSelectBusiness.setVisibility(View.VISIBLE);
            } else {
                binding.etSplittRadius.setVisibility(View.VISIBLE);
                binding.tvSelectBusiness.setVisibility(View.GONE);
            }
            binding.llGivaAnswer.setVisibility(View.GONE);
            // Pro and survey splitts always use the reward dropdown, and
            // checkValidationsForProSplitt always requires a reward other than the prompt.
            binding.flSelectReward.setVisibility(View.VISIBLE);

        } else {
            membersCount = 0;
            if (visibilityIdList != null && visibilityIdList.size() > 0) {
                visibilityIdList.clear();
            }
            binding.llProSplitt.setVisibility(View.GONE);
            binding.llCustomSplitt.setVisibility(View.VISIBLE);
            if (binding.rgPublicPrivate.getCheckedRadioButtonId() == R.id.rbPrivate) {
                binding.tvSelectBusiness.setVisibility(View.VISIBLE);
                binding.etSplittRadius.setVisibility(View.GONE);
            } else {
                binding.tvSelectBusiness.setVisibility(View.GONE);
                binding.etSplittRadius.setVisibility(View.VISIBLE);
            }
            binding.llGivaAnswer.setVisibility(View.VISIBLE);
            // The rewards/points choice is visible only after "Give An Answer" was chosen in text
            // mode; otherwise the reward inputs keep their current visibility.
            if(binding.rgAddRewards.getVisibility()==View.VISIBLE){
                if (binding.rgAddRewards.getCheckedRadioButtonId() == R.id.rbSplittRewards) {
                    binding.flSelectReward.setVisibility(View.VISIBLE);
                    binding.etSplittPoints.setVisibility(View.GONE);
                }else{
                    binding.flSelectReward.setVisibility(View.GONE);
                    binding.etSplittPoints.setVisibility(View.VISIBLE);
                }
            }

        }
    }

    /**
     * Routes every click registered in setListeners by view id; after any click, including ids
     * with no case, the soft keyboard is hidden at the end.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.btnPost:
                // type null means the custom flow; the request is sent only when the matching
                // validator returns true, and it shows its own toast on failure.
                if (type == null) {
                    if (checkValidations()) {
                        apiAddSplitt();
                    }
                } else {
                    if (checkValidationsForProSplitt()) {
                        apiAddProSplitt();
                    }
                }
                break;
            case R.id.cardView:
                CommonUtils.hideSoftKeyboard(mActivity);
                break;
            case R.id.flSelectDate:
                // The picker is given tvSelectDate as its target view, and the validators and
                // request builders detect a chosen date by that label no longer matching the
                // select_date prompt.
                DatePickerDialog datePickerDialog = CommonUtils.showNewDateOfBirth(context, binding.tvSelectDate);
                datePickerDialog.getDatePicker().setMinDate(currentDate.getTime());
                datePickerDialog.show();
                break;
            case R.id.flSelectRewardExpiry:
                DatePickerDialog rewardExpiryDatePickerDialog = CommonUtils.showNewDateOfBirth(context, binding.tvRewardExpiryText);
                // The reward expiry picker works the same way on tvRewardExpiryText, with the same
                // minimum date.
                rewardExpiryDatePickerDialog.getDatePicker().setMinDate(currentDate.getTime());
                rewardExpiryDatePickerDialog.show();
                break;
            case R.id.flvideo:
                // The video button uses request code 105 with the "video" extra; the photo camera
                // in openCameraGalleryDialog uses 105 too, and onActivityResult tells them apart
                // by the "video" or "image" extra in the result.
                Intent intent = new Intent(context, CustomCameraActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra(Intent.EXTRA_TEXT, "video");
                startActivityForResult(intent, 105);
                break;
            case R.id.ivFirst:
                // The slot number is saved before the picker opens and setImage reads it back when
                // the picture returns, so it decides which slot the picture fills; ivSecond to
                // ivFourth save 2 to 4.
                prefManager.setKeyImage("1");
                openCameraGalleryDialog();
                break;
            case R.id.ivSecond:
                prefManager.setKeyImage("2");
                openCameraGalleryDialog();
                break;
            case R.id.ivThird:
                prefManager.setKeyImage("3");
                openCameraGalleryDialog();
                break;
            case R.id.ivFourth:
                prefManager.setKeyImage("4");
                openCameraGalleryDialog();
                break;
            case R.id.ivRight:
                startActivity(new Intent(context, CreateGroupActivity.class).setFlags
                        (Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK));

                break;
            case R.id.tvSelectBusinessIndividual:
                // Opening the follower picker checks the followers button first, so
                // business_visibility_type is sent as "0" from then on.
                binding.rgPublicPrivateSendTo.check(R.id.rbSendToFollowers);
                Intent i1 = new Intent(context, BusinessFollowersActivity.class);
                i1.setFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                Bundle bundle1=new Bundle();
                // The current ids and isGroup go out under "members_bundle", and the result comes
                // back under the same key in onActivityResult, replacing them.
                bundle1.putStringArrayList("members_list",visibilityIdList);
                bundle1.putBoolean("member_type",isGroup);
                i1.putExtra("members_bundle",bundle1);
                startActivityForResult(i1,AppConstant.INDIVIDUAL_GROUP_MEMBERS);

                break;
            case R.id.tvSelectBusiness:
                Intent i2 = new Intent(context, IndividualGroupActivity.class);
                i2.setFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                Bundle bundle=new Bundle();
                bundle.putStringArrayList("members_list",visibilityIdList);
                bundle.putBoolean("member_type",isGroup);
                // This path differs from the follower picker only by the extra survey_type flag
                // and by opening IndividualGroupActivity.
                bundle.putBoolean("survey_type", true);
                i2.putExtra("members_bundle",bundle);
                startActivityForResult(i2,AppConstant.INDIVIDUAL_GROUP_MEMBERS);

                break;
            default:
                break;
        }
        CommonUtils.hideSoftKeyboard(mActivity);
    }

    /**
     * Runs the custom-splitt checks in a fixed order and stops at the first failure, showing its
     * toast, so only one message appears per tap and reordering the checks changes which message
     * the user sees. For example, a private splitt sent to followers with no picker result reaches
     * the membersCount check and shows the select at least one follower message.
     */
    private boolean checkValidations() {
        // imageCount runs from 0 to 4; with photo answers chosen, slots 1 and 3 filled give 2 and
        // pass, while a single picture gives 1 and is refused.
        int imageCount = 0;
        boolean bool = true;
        if (imageOne)
            imageCount++;
        if (imageTwo)
            imageCount++;
        if (imageThree)
            imageCount++;
        if (imageFour)
            imageCount++;
       // The position is below zero while the location spinner has no adapter yet; the
       // short-circuit keeps locationList.get from being called with -1, and the "-1" id refuses
       // the prompt row.
       if (binding.spinnerSelectCategory.getSelectedItemPosition() < 0 || locationList.get(binding.spinnerSelectCategory.getSelectedItemPosition()).getLocation_id().equals("-1")) {
           bool = false;
           CommonUtils.showToast(context, getString(R.string.please_select_location));
       }
        else if (binding.rgFutureSplitt.getCheckedRadioButtonId()==R.id.rbFutureYes &&binding.tvSelectDate.getText().toString().equalsIgnoreCase(getString(R.string.select_date))) {
            bool = false;
            CommonUtils.showToast(context, getString(R.string.please_select_date));
        } else if (binding.rgFutureSplitt.getCheckedRadioButtonId()==R.id.rbFutureYes && binding.tvSelectTimeline.getText().toString().equalsIgnoreCase(getString(R.string.select_timeline_for_answer_new))) {
            bool = false;
            CommonUtils.showToast(context, getString(R.string.please_select_timeline_for_answer));
        } else if (binding.rgFutureSplitt.getCheckedRadioButtonId()==R.id.rbFutureYes &&binding.tvSelectTextVideo.getText().toString().equalsIgnoreCase(getString(R.string.splitt_text_or_video))) {
            bool = false;
            CommonUtils.showToast(context, getString(R.string.choose_text_video));
        }else if(binding.rgFutureSplitt.getCheckedRadioButtonId()==R.id.rbFutureNo && binding.tvSelectTimeline.getText().toString().equalsIgnoreCase(getString(R.string.select_timeline_for_answer_new))) {
            bool = false;
            CommonUtils.showToast(context, getString(R.string.please_select_timeline_for_answer));
        }
        else if(binding.rgFutureSplitt.getCheckedRadioButtonId()==R.id.rbFutureNo && binding.tvSelectTextVideo.getText().toString().equalsIgnoreCase(getString(R.string.splitt_text_or_video))){
            bool=false;
            CommonUtils.showToast(context, getString(R.string.choose_text_video));
        }

        else if (binding.spinnerSelectTextVideo.getSelectedItemPosition() == 2 && !checkVideo) {
            bool = false;
            CommonUtils.showToast(context, getString(R.string.please_upload_a_video));
        } else if (binding.spinnerSelectTextVideo.getSelectedItemPosition() == 1 && binding.etDescription.getText().toString().trim().length() == 0) {
            bool = false;
            CommonUtils.showToast(context, getString(R.string.please_enter_splitt_type));
        }
        else if (binding.spinnerSelectTextVideo.getSelectedItemPosition() == 0) {
            bool=false;
            CommonUtils.showToast(context, getString(R.string.choose_text_video));
        }
        else if (binding.rgYesNo0.getCheckedRadioButtonId() == binding.rbYes.getId() && imageCount <= 1) {
            bool = false;
            CommonUtils.showToast(context, getString(R.string.please_upload_at_lease_two_images));
        } else if (binding.rgYesNo0.getCheckedRadioButtonId() == binding.rbNo.getId() && (binding.spinnerAnswerType.getSelectedItemPosition() == 0)) {
            bool = false;
            CommonUtils.showToast(context, getString(R.string.please_select_splitt_answer_type));
        } else if (isMultipleChoiceSelected && (TextUtils.isEmpty(binding.etAnswerOne.getText().toString().trim()) || TextUtils.isEmpty(binding.etAnswerTwo.getText().toString().trim()))) {
            bool = false;
            if (TextUtils.isEmpty(binding.etAnswerOne.getText().toString().trim())) {
                CommonUtils.showToast(context, getString(R.string.please_enter_option_a_answer));
            } else if (TextUtils.isEmpty(binding.etAnswerTwo.getText().toString().trim())) {
                CommonUtils.showToast(context, getString(R.string.please_enter_option_b_answer));
            }
        } else if (binding.rgPublicPrivate.getCheckedRadioButtonId() == R.id.rbPublic && TextUtils.isEmpty(binding.etSplittRadius.getText().toString())) {
            bool = false;
            CommonUtils.showToast(context, getString(R.string.please_enter_radius));
        }else if(binding.rgPublicPrivate.getCheckedRadioButtonId() == R.id.rbPrivate && !binding.rbSendToNearBy.isChecked()&&membersCount==0){
            bool = false;
            CommonUtils.showToast(context, getString(R.string.please_select_at_least_one_follower));
        }
              else if(binding.flSelectReward.getVisibility()==View.VISIBLE&&binding.spinnerSelectReward.getSelectedItemPosition()==0){
            bool=false;
            CommonUtils.showToast(context,getString(R.string.please_select_reward_new));
        }else if(binding.etSplittPoints.getVisibility()==View.VISIBLE && binding.etSplittPoints.getText().toString().isEmpty()){
            bool=false;
            CommonUtils.showToast(context,getString(R.string.please_enter_splitt_points));
        }else if (binding.tvRewardExpiryText.getText().toString().equalsIgnoreCase(getString(R.string.select_reward_expiry_date))) {
            bool = false;
            CommonUtils.showToast(context, getString(R.string.please_select_reward_expiry_date));
        }else if (TextUtils.isEmpty(binding.etRewardTerms.getText().toString())) {
            bool = false;
            CommonUtils.showToast(context, getString(R.string.please_enter_reward_terms_and_conditions));
        }
        return bool;

    }

    /**
     * Same first-failure-wins pattern for pro and survey splitts: a location, a date for future
     * splitts, at least one ticked category, recipients for a survey, a radius for pro, then a
     * reward off its prompt row, an expiry date and reward terms. The reward is checked by spinner
     * position alone because these types always show the dropdown.
     */
    private boolean checkValidationsForProSplitt() {
        boolean bool = true;

        if (binding.spinnerSelectCategory.getSelectedItemPosition() < 0 || locationList.get(binding.spinnerSelectCategory.getSelectedItemPosition()).getLocation_id().equals("-1")) {
            bool = false;
            CommonUtils.showToast(context, getString(R.string.please_select_location));
        } else if (binding.rgFutureSplitt.getCheckedRadioButtonId() ==R.id.rbFutureYes  &&binding.tvSelectDate.getText().toString().equalsIgnoreCase(getString(R.string.select_date))) {
            bool = false;
            CommonUtils.showToast(context, getString(R.string.please_select_date));
        } else if(selectedList.isEmpty()){
            if (type != null && type.equalsIgnoreCase("pro")) {
                CommonUtils.showToast(context, getString(R.string.please_select_pro_splitt_category));

            } else
                CommonUtils.showToast(context, getString(R.string.please_select_survey_splitt_category));
            bool = false;
        }
        else if (type != null && type.equalsIgnoreCase("survey") &&membersCount==0) {
            bool = false;
            CommonUtils.showToast(context, getString(R.string.please_select_at_least_one_follower));
        } else if (type != null &&type.equalsIgnoreCase("pro") && TextUtils.isEmpty(binding.etSplittRadius.getText().toString())) {
            bool = false;
            CommonUtils.showToast(context, getString(R.string.please_enter_radius));
        } else if (binding.spinnerSelectReward.getSelectedItemPosition() == 0) {
            bool = false;
            CommonUtils.showToast(context, getString(R.string.please_select_reward_new));
        } else if (binding.tvRewardExpiryText.getText().toString().equalsIgnoreCase(getString(R.string.select_reward_expiry_date))) {
            bool = false;
            CommonUtils.showToast(context, getString(R.string.please_select_reward_expiry_date));
        } else if (TextUtils.isEmpty(binding.etRewardTerms.getText().toString())) {
            bool = false;
            CommonUtils.showToast(context, getString(R.string.please_enter_reward_terms_and_conditions));
        }
        return bool;

    }

    /**
     * Clears the shown categories and fetches those for the given type; the callback keeps only
     * entries whose save_status is 1 and shows either the list or the no-category text. For
     * example, a response of three entries with save_status 1, 0 and 1 leaves two rows on screen.
     */
    private void getProSplitCategory(String type) {
        proCategory.clear();
        ProCategoryResponse proCategoryResponse = (data) -> {
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getSave_status() == 1) {
                    proCategory.add(data.get(i));
                }
            }
            if (proCategory != null && proCategory.size() > 0) {
                binding.tvNoCategory.setVisibility(View.GONE);
                binding.rvCategory.setVisibility(View.VISIBLE);
                setAdapterForProSplitt(type);
            } else {
                binding.rvCategory.setVisibility(View.GONE);
                binding.tvNoCategory.setVisibility(View.VISIBLE);
            }
        };
        // The type argument, "pro" or "survey", picks which category list is fetched.
        ApiUtils.apiProSplittCategory(context, prefManager, proCategoryResponse, type);
    }

    /**
     * Gives the adapter the shared proCategory and selectedList objects; a tap on a category
     * checkbox calls saveCategoryList, which rebuilds the set from the entries' isSelected flags.
     * A new layout manager and adapter are set on each fetch.
     */
    private void setAdapterForProSplitt(String type) {
        ProSplittCategoryAdapter prosplittAdapter = new ProSplittCategoryAdapter(context, (view, i) -> {
            switch (view.getId()) {
                case R.id.cb_category:
                    saveCategoryList();
                    break;
                default:
                    break;
            }
        }, proCategory, selectedList, true, type);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        binding.rvCategory.setLayoutManager(mLayoutManager);
        binding.rvCategory.setAdapter(prosplittAdapter);
    }

    /**
     * Rebuilds the set from scratch rather than toggling one id, so it always mirrors the
     * isSelected flags: with categories 7 and 9 ticked it holds {"7","9"}, and after unticking 7
     * it holds {"9"}.
     */
    private void saveCategoryList() {
        selectedList.clear();
        if (proCategory != null && proCategory.size() > 0) {
            for (int i = 0; i < proCategory.size(); i++) {
                if (proCategory.get(i).isSelected()) {
                    selectedList.add(proCategory.get(i).getCategory_id());
                }
            }
        }
        // Logs the current ids joined with commas.
        Log.e("selected List", TextUtils.join(",", selectedList));
    }


    /**
     * Offers camera or gallery for the image slot already saved in PrefManager. The camera starts
     * CustomCameraActivity under request 105 without the "video" extra the video button adds; the
     * gallery choice stores this fragment in the static getResultOfImage before handing it to
     * SelectPictureUtils.
     */
    private void openCameraGalleryDialog() {
        Dialog dialog = DialogUtils.createDialog(context, R.layout.popup_profilepic, 1);
        // getWindow can return null, so the bottom gravity is applied only when a window exists.
        if (dialog.getWindow() != null)
            dialog.getWindow().setGravity(Gravity.BOTTOM);
        TextView tvCamera = dialog.findViewById(R.id.tvCamera);
        TextView tvGallery = dialog.findViewById(R.id.tvGallery);
        TextView tvCancel = dialog.findViewById(R.id.tvCancel);
        tvCamera.setText(R.string.picture_using_camera);
        tvGallery.setText(R.string.picture_using_gallery);
        tvCancel.setOnClickListener(view -> dialog.dismiss());
        tvCamera.setOnClickListener(view -> {
            Intent intent = new Intent(context, CustomCameraActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivityForResult(intent, 105);
            dialog.dismiss();
        });
        tvGallery.setOnClickListener(view -> {
            getResultOfImage = this;
            selectPictureUtils.openGallery(this);
            dialog.dismiss();
        });
    }

    /**
     * Starts the crop screen under request 3 for a square 200 by 200 result. On Android versions
     * above M a camera file is passed by its full path, while a gallery name is resolved under the
     * app's external "temp" folder; on M and older both are resolved under "temp". The context
     * parameter hides the field of the same name inside this method.
     */
    public void startCropImage(Activity context, String fileName, String takeBy) {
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

        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);
        startActivityForResult(intent, 3);

    }

    /**
     * Request 2 is the gallery pick. The picked content is copied to temp/<galleryImagePath>.jpg
     * before cropping. A copy failure is printed and no crop starts.
     */
    @Override
    public void getResultForImage(int requestCode, int resultCode, Intent data) {
        // Cleared as soon as any result arrives, before the request code is checked.
        getResultOfImage = null;
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            try {
                // When the result has no data URI nothing is copied, yet a crop is still started
                // with the name getGalleryImagePath returns.
                if (data.getData() != null) {
                    // try-with-resources closes both streams even when the copy fails, and
                    // requireNonNull turns a null stream from the resolver into an exception
                    // caught below, which skips the crop.
                    try (InputStream inputStream = context.getContentResolver().openInputStream(data.getData());
                         FileOutputStream fileOutputStream = new FileOutputStream(new File(context.getExternalFilesDir("temp"),
                            selectPictureUtils.galleryImagePath + ".jpg"))) {
                        TakePictureUtils.copyStream(Objects.requireNonNull(inputStream), fileOutputStream);
                    }
                }

            } catch (Exception ee) {
                ee.printStackTrace();
                return;
            }
            startCropImage((Activity) context, selectPictureUtils.getGalleryImagePath(data), getString(R.string.from_gallery));
        }
    }

    /**
     * Handles every result this fragment asks for, picked by request code: 3 is the crop, 105 the
     * camera or video screen, INDIVIDUAL_GROUP_MEMBERS the recipient pickers, and 2 the gallery,
     * handled the same way as in getResultForImage. The chain is else-if, so one result reaches
     * one branch.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getResultOfImage = null;
        if (requestCode == 3) {

            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    // The cropped file's path arrives in the "image-path" extra and goes to the
                    // slot saved before the picker opened.
                    imagePath = data.getStringExtra("image-path");
                }
                if (imagePath != null) {
                    setImage();
                }
            }
        } else if (requestCode == 105) {
            if (resultCode == Activity.RESULT_OK) {
                // A video result sets checkVideo, keeps the file as bannerFile to be uploaded as
                // banner_media, and extracts a frame for the thumbnail; if extraction throws, the
                // error is printed, thumbnailFile keeps its previous value and the video still
                // counts as recorded.
                if (data.getStringExtra("video")!=null) {
                    String videoPath = data.getStringExtra("video");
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
                // A photo from the camera goes straight to its slot through setImage without
                // passing through the crop screen.
                if (data.getStringExtra("image")!=null) {
                    imagePath = data.getStringExtra("image");
                    setImage();
                }

            }
        } else if (requestCode == AppConstant.INDIVIDUAL_GROUP_MEMBERS) {
            if (resultCode == Activity.RESULT_OK) {
                Bundle bundle=data.getBundleExtra("members_bundle");
                if(bundle!=null) {
                    // The picker result replaces count, group flag and id list together; isGroup
                    // falls back to false when the key is missing.
                    membersCount=bundle.getInt("members_count");
                    isGroup=bundle.getBoolean("member_type",false);
                    visibilityIdList=bundle.getStringArrayList("members_list");
                    // The labels change only for a non-zero count, so with 3 recipients both read
                    // "3 Followers selected", while a count of 0 leaves the earlier label text.
                    if(membersCount!=0) {
                        binding.tvSelectBusinessIndividual.setText(String.format("%s %s selected",membersCount,"Followers"));
                        binding.tvSelectBusiness.setText(String.format("%s %s selected",membersCount,"Followers"));
                    }
                }
            }
        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            // Same copy-then-crop steps as getResultForImage for a gallery result delivered here.
            try {
                if (data.getData() != null) {
                    try (InputStream inputStream = context.getContentResolver().openInputStream(data.getData());
                         FileOutputStream fileOutputStream = new FileOutputStream(new File(context.getExternalFilesDir("temp"),
                            selectPictureUtils.galleryImagePath + ".jpg"))) {
                        TakePictureUtils.copyStream(Objects.requireNonNull(inputStream), fileOutputStream);
                    }
                }

            } catch (Exception ee) {
                ee.printStackTrace();
                return;
            }
            startCropImage((Activity) context, selectPictureUtils.getGalleryImagePath(data), getString(R.string.from_gallery));
        }

    }

    /**
     * The saved slot number "1" to "4" decides which preview Picasso fills and which file and flag
     * are set; any other value only logs. Camera photos and cropped gallery pictures both arrive
     * here through imagePath.
     */
    private void setImage() {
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
            LogUtils.errorLog(getTAG(), "no image selected");
        }
    }


    /**
     * Builds the custom splitt as one multipart call: file parts for whichever media files exist,
     * then a text part for each form value read from the current UI state. Offline, only an alert
     * is shown and nothing is sent. The progress dialog is dismissed in both the response and the
     * failure callback.
     */
    private void apiAddSplitt() {
        if (Connectivity.isConnected(context)) {
            Dialog progressDialog = DialogUtils.getProgressDialog(context);
            // File parts use the multipart/form-data type under the form names banner_media,
            // thumbnail and splitt_media_one to four; a part is rebuilt only when its file is
            // non-null, otherwise the field keeps its previous value.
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
            //combining strings
            StringBuilder visibilityIdListString= new StringBuilder();
            // Null ids are skipped, the first id starts the string and every later one is prefixed
            // with a comma: ["12", null, "30"] gives "12,30", and an empty list gives "".
            for(String visbilityId:visibilityIdList){
                if(visbilityId!=null) {
                    if (visibilityIdListString.toString().equalsIgnoreCase("")) {
                        visibilityIdListString= new StringBuilder(visbilityId);
                    } else {
                        visibilityIdListString.append(",").append(visbilityId);
                    }
                }
            }

            RequestBody visibilityIds = RequestBody.create(MediaType.parse("text/plain"), visibilityIdListString.toString());
            //Request Bodies
            RequestBody location_id = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(locationList.get(binding.spinnerSelectCategory.getSelectedItemPosition()).getLocation_id()));
            RequestBody user_id = RequestBody.create(MediaType.parse("text/plain"), prefManager.getKeyCustomerId());
            // The business id from preferences is sent under category_id.
            RequestBody category_id = RequestBody.create(MediaType.parse("text/plain"), prefManager.getBusinessId());
            // The selected label itself, "Text" or "Video", is sent as splitt_type.
            RequestBody splitt_type = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(selectTextVideo[binding.spinnerSelectTextVideo.getSelectedItemPosition()]));
            // The title is always sent empty.
            RequestBody splitt_title = RequestBody.create(MediaType.parse("text/plain"), "");
            RequestBody splitt_description = RequestBody.create(MediaType.parse("text/plain"), binding.etDescription.getText().toString());
            RequestBody splitt_radius = RequestBody.create(MediaType.parse("text/plain"), binding.etSplittRadius.getText().toString());
            // The radio buttons become "1"/"0" flags; business_visibility_type is "0" only when
            // followers is checked, so nearby or nothing checked both send "1".
            RequestBody photo_answer_type = RequestBody.create(MediaType.parse("text/plain"), binding.rgYesNo0.getCheckedRadioButtonId() == R.id.rbYes ? "1" : "0");
            RequestBody future_splitt = RequestBody.create(MediaType.parse("text/plain"), binding.rgFutureSplitt.getCheckedRadioButtonId() == R.id.rbFutureYes ? "1" : "0");
            RequestBody splitt_visibility = RequestBody.create(MediaType.parse("text/plain"), binding.rgPublicPrivate.getCheckedRadioButtonId() == R.id.rbPrivate ? "1" : "0");
            RequestBody business_visibility_type = RequestBody.create(MediaType.parse("text/plain"), binding.rgPublicPrivateSendTo.getCheckedRadioButtonId() == R.id.rbSendToFollowers ? "0" : "1");
            RequestBody future_date;
            // A date is sent only when the label no longer shows its prompt; otherwise an empty
            // string goes out. The reward expiry below works the same way.
            if (!binding.tvSelectDate.getText().toString().equalsIgnoreCase(getString(R.string.select_date))) {
                future_date = RequestBody.create(MediaType.parse("text/plain"), CommonUtils.convertDate("", "", binding.tvSelectDate.getText().toString()));
            } else {
                future_date = RequestBody.create(MediaType.parse("text/plain"), "");
            }
            RequestBody reward_expiry_time;
            if (!binding.tvRewardExpiryText.getText().toString().equalsIgnoreCase(getString(R.string.select_reward_expiry_date))) {
                reward_expiry_time = RequestBody.create(MediaType.parse("text/plain"), CommonUtils.convertDate("", "", binding.tvRewardExpiryText.getText().toString()));
            } else {
                reward_expiry_time = RequestBody.create(MediaType.parse("text/plain"), "");
            }
            // The timeline id is read by spinner position; position 0 is the prompt row with id
            // -1.
            RequestBody timeline_id = RequestBody.create(MediaType.parse("text/plain"),
                    String.valueOf(timelineList.get(binding.spinnerSelectTimeline.getSelectedItemPosition()).getTimelineId()));
            // The answer-type label text is sent as is, for example "Yes/No" for position 1,
            // except position 3, which is sent as "Give_An_Answer".
            RequestBody answer_type = RequestBody.create(MediaType.parse("text/plain"),
                    binding.spinnerAnswerType.getSelectedItemPosition()!=3?String.valueOf(selectAnswerType[binding.spinnerAnswerType.getSelectedItemPosition()]):"Give_An_Answer");
            // comment_status is "0" when the disable-comments box is ticked and "1" otherwise.
            RequestBody comment_status = RequestBody.create(MediaType.parse("text/plain"), binding.cbDisableComment.isChecked() ? "0" : "1");
            RequestBody is_anonymous = RequestBody.create(MediaType.parse("text/plain"), isAnonymous);
            // "group" when the picker reported groups, "individual" otherwise.
            RequestBody splitt_visibility_type = RequestBody.create(MediaType.parse("text/plain"), !isGroup?"individual":"group");
            RequestBody latitudeKey = RequestBody.create(MediaType.parse("text/plain"), prefManager.getKeyLatitude());
            RequestBody longitudeKey = RequestBody.create(MediaType.parse("text/plain"), prefManager.getKeyLongitude());
            RequestBody answerA = RequestBody.create(MediaType.parse("text/plain"), binding.etAnswerOne.getText().toString().trim());
            RequestBody answerB = RequestBody.create(MediaType.parse("text/plain"), binding.etAnswerTwo.getText().toString().trim());
            RequestBody answerC = RequestBody.create(MediaType.parse("text/plain"), binding.etAnswerThree.getText().toString().trim());
            RequestBody answerD = RequestBody.create(MediaType.parse("text/plain"), binding.etAnswerFour.getText().toString().trim());
            RequestBody reward_condition = RequestBody.create(MediaType.parse("text/plain"), binding.etRewardTerms.getText().toString().trim());
            // This local hides the type field and is always "custom" for this request.
            RequestBody type = RequestBody.create(MediaType.parse("text/plain"), "custom");
            RequestBody reward_type;
            RequestBody reward_point_type;
            // Reward mode is read from visibility: with the dropdown showing, reward_type carries
            // rewardId and reward_point_type is "1"; otherwise reward_type carries the typed
            // points and reward_point_type is "2".
            if(binding.flSelectReward.getVisibility()==View.VISIBLE) {
                reward_type =RequestBody.create(MediaType.parse("text/plain"), rewardId);
                reward_point_type = RequestBody.create(MediaType.parse("text/plain"), "1");
            }else{
                reward_type = RequestBody.create(MediaType.parse("text/plain"), binding.etSplittPoints.getText().toString().trim());
                reward_point_type = RequestBody.create(MediaType.parse("text/plain"), "2");
            }
            // Every text argument is a RequestBody, so the compiler cannot catch two values
            // swapped in this call; the order has to match apiAddBusinessSplitt's parameters
            // exactly.
            Call<CreateSplittResponse> call = ApiExecutor.getApiClient(context, false).
                    apiAddBusinessSplitt(splittMediaOne, splittMediaTwo, splittMediaThree, splittMediaFour, bannerImage, thumbnail,
                            category_id, location_id, user_id, future_splitt, future_date, splitt_type,
                            splitt_title, splitt_description, photo_answer_type, splitt_visibility,
                            business_visibility_type, splitt_radius, timeline_id, answer_type,
                            comment_status, is_anonymous, visibilityIds, latitudeKey, longitudeKey,answerA,answerB,answerC,answerD,
                            reward_point_type, reward_type, reward_expiry_time, reward_condition, type, splitt_visibility_type);
            LogUtils.infoLog(getTAG(), ">>>apiAddSplitt<<<url>>>" + call.request().url().toString());
            // Logs the request body as text alongside the URL.
            LogUtils.errorLog(getTAG(),CommonUtils.bodyToString(call.request().body()));
            call.enqueue(new Callback<CreateSplittResponse>() {
                @Override
                public void onResponse(@NonNull Call<CreateSplittResponse> call, @NonNull Response<CreateSplittResponse> response) {
                    // The progress dialog is dismissed before any branch runs, so it closes
                    // whatever the outcome.
                    if (progressDialog != null)
                        progressDialog.dismiss();

                    // A parsed body is checked by code: 200 toasts success and returns home
                    // through the HomeActivity, 405 goes to login with stored data cleared, 402 or
                    // 426 start the purchase flow, and any other code shows the server message if
                    // one is present, otherwise nothing.
                    if (response.body() != null) {
                        CreateSplittResponse serviceResponse = response.body();
                        if (serviceResponse != null && serviceResponse.getResponseCode() != null && serviceResponse.getResponseCode() == 200) {
                            CommonUtils.showToast(context, getString(R.string.splitt_created_successfully));
                            ((HomeActivity) context).launchHomeFragment();
                        } else if (serviceResponse != null && serviceResponse.getResponseCode() != null && serviceResponse.getResponseCode() == 405) {
                            startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                            clearData();
                            ((Activity)context).finish();
                        }else if((serviceResponse!= null && serviceResponse.getResponseCode() != null && serviceResponse.getResponseCode()==402) ||
                                (serviceResponse!= null && serviceResponse.getResponseCode()!= null &&  serviceResponse.getResponseCode()==426)){
                            ((BaseActivity) context).doInAppPurchaseTask();
                        }else if (serviceResponse != null && serviceResponse.getMessage() != null && !serviceResponse.getMessage().isEmpty()) {
                            CommonUtils.showToast(context, serviceResponse.getMessage());
                        }
                    } else if (response.errorBody() != null) {
                        // An error body is parsed as APIErrorModel; a parse failure shows the
                        // server_error toast, and a parsed message is shown as an alert, with code
                        // 405 also sending the user to login and finishing the activity.
                        APIErrorModel apiErrorResponse = null;

                        try {
                            apiErrorResponse = new Gson().fromJson(Objects.requireNonNull(response.errorBody()).string(), APIErrorModel.class);
                        } catch (JsonSyntaxException | IOException e) {
                            e.printStackTrace();
                            CommonUtils.showToast(context, getString(R.string.server_error));
                        }
                        if (apiErrorResponse != null && apiErrorResponse.getMessage() != null) {
                            DialogUtils.showAlertDialog(context, apiErrorResponse.getMessage());
                            if (apiErrorResponse.getResponse_code() == 405) {
                                context.startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                                clearData();
                                mActivity.finish();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<CreateSplittResponse> call, @NonNull Throwable t) {
                    // A network failure only logs and closes the progress dialog; no message is
                    // shown to the user.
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
     * Posts a pro or survey splitt without files: ticked category ids joined with commas,
     * location, business and user ids, future flag and date, comment status, reward id, expiry,
     * terms and the current type. Response handling matches apiAddSplitt, and offline only an
     * alert appears.
     */
    private void apiAddProSplitt() {
        if (Connectivity.isConnected(context)) {

            Dialog progressDialog = DialogUtils.getProgressDialog(context);

            //combining strings
            StringBuilder proSplittCategoryId=new StringBuilder();
            // Joined with the same null-skipping rule as the visibility ids; since selectedList is
            // a HashSet the id order follows its iteration order.
            for(String visbilityId:selectedList){
                if(visbilityId!=null) {
                    if (proSplittCategoryId.toString().equalsIgnoreCase("")) {
                        proSplittCategoryId= new StringBuilder(visbilityId);
                    } else {
                        proSplittCategoryId.append(",").append(visbilityId);
                    }
                }
            }
            //Request Bodies
            RequestBody pro_category = RequestBody.create(MediaType.parse("text/plain"),proSplittCategoryId.toString());
            RequestBody location_id = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(locationList.get(binding.spinnerSelectCategory.getSelectedItemPosition()).getLocation_id()));
            RequestBody category_id = RequestBody.create(MediaType.parse("text/plain"), prefManager.getBusinessId());
            RequestBody user_id = RequestBody.create(MediaType.parse("text/plain"), prefManager.getKeyCustomerId());
            RequestBody future_splitt = RequestBody.create(MediaType.parse("text/plain"), binding.rgFutureSplitt.getCheckedRadioButtonId() == R.id.rbFutureYes ? "1" : "0");
            // The add-reward flag is always "1" because this flow always requires a reward.
            RequestBody add_reward = RequestBody.create(MediaType.parse("text/plain"), "1"); // 1 for add reward
            RequestBody future_date;
            if (!binding.tvSelectDate.getText().toString().equalsIgnoreCase(getString(R.string.select_date))) {
                future_date = RequestBody.create(MediaType.parse("text/plain"), CommonUtils.convertDate("", "", binding.tvSelectDate.getText().toString()));
            } else {
                future_date = RequestBody.create(MediaType.parse("text/plain"), "");
            }
            RequestBody reward_expiry_time;
            if (!binding.tvRewardExpiryText.getText().toString().equalsIgnoreCase(getString(R.string.select_reward_expiry_date))) {
                reward_expiry_time = RequestBody.create(MediaType.parse("text/plain"), CommonUtils.convertDate("", "", binding.tvRewardExpiryText.getText().toString()));
            } else {
                reward_expiry_time = RequestBody.create(MediaType.parse("text/plain"), "");
            }
            RequestBody comment_status = RequestBody.create(MediaType.parse("text/plain"), binding.cbDisableComment.isChecked() ? "0" : "1");
            RequestBody latitudeKey = RequestBody.create(MediaType.parse("text/plain"), prefManager.getKeyLatitude());
            RequestBody longitudeKey = RequestBody.create(MediaType.parse("text/plain"), prefManager.getKeyLongitude());
            RequestBody reward_type = RequestBody.create(MediaType.parse("text/plain"), rewardId);
            RequestBody reward_condition = RequestBody.create(MediaType.parse("text/plain"), binding.etRewardTerms.getText().toString().trim());
            // type is non-null here, since btnPost calls this method only when type is set.
            RequestBody typeCategory = RequestBody.create(MediaType.parse("text/plain"), type);
            // As with the custom request, all arguments are RequestBody, so their order must
            // follow apiAddBusinessProSplitt's parameters.
            Call<CreateSplittResponse> call = ApiExecutor.getApiClient(context, false).
                    apiAddBusinessProSplitt(category_id, location_id, user_id, future_splitt, future_date,
                            comment_status, add_reward, reward_type, reward_expiry_time,
                            reward_condition, pro_category, typeCategory);
            LogUtils.infoLog(getTAG(), ">>>apiAddSplitt<<<url>>>" + call.request().url().toString());
            LogUtils.errorLog(getTAG(),CommonUtils.bodyToString(call.request().body()));
            call.enqueue(new Callback<CreateSplittResponse>() {
                @Override
                public void onResponse(@NonNull Call<CreateSplittResponse> call, @NonNull Response<CreateSplittResponse> response) {
                    if (progressDialog != null)
                        progressDialog.dismiss();

                    if (response.body() != null) {
                        CreateSplittResponse serviceResponse = response.body();
                        if (serviceResponse != null && serviceResponse.getResponseCode() != null && serviceResponse.getResponseCode() == 200) {
                            CommonUtils.showToast(context, getString(R.string.splitt_created_successfully));
                            ((HomeActivity) context).launchHomeFragment();
                        } else if (serviceResponse != null && serviceResponse.getResponseCode() != null && serviceResponse.getResponseCode() == 405) {
                            startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                            clearData();
                            ((Activity) context).finish();
                        }else if((serviceResponse!= null && serviceResponse.getResponseCode() != null && serviceResponse.getResponseCode()==402) ||
                                (serviceResponse!= null && serviceResponse.getResponseCode()!= null &&  serviceResponse.getResponseCode()==426)){
                            ((BaseActivity) context).doInAppPurchaseTask();
                        } else if (serviceResponse != null && serviceResponse.getMessage() != null && !serviceResponse.getMessage().isEmpty()) {
                            CommonUtils.showToast(context, serviceResponse.getMessage());
                        }
                    } else if (response.errorBody() != null) {
                        APIErrorModel apiErrorResponse = null;
                        try {
                            apiErrorResponse = new Gson().fromJson(Objects.requireNonNull(response.errorBody()).string(), APIErrorModel.class);
                        } catch (JsonSyntaxException | IOException e) {
                            e.printStackTrace();
                            CommonUtils.showToast(context, getString(R.string.server_error));
                        }
                        if (apiErrorResponse != null && apiErrorResponse.getMessage() != null) {
                            DialogUtils.showAlertDialog(context, apiErrorResponse.getMessage());
                            if (apiErrorResponse.getResponse_code() == 405) {
                                context.startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                                clearData();
                                mActivity.finish();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<CreateSplittResponse> call, @NonNull Throwable t) {
                    LogUtils.infoLog(getTAG(), ">>>onFailure<<<" + t.toString());
                    if (progressDialog != null)
                        progressDialog.dismiss();
                }
            });
        } else {
            DialogUtils.showAlertDialog(context, getString(R.string.pls_check_your_internet_connection));
        }

    }

    @Override
    public String getTAG() {
        // The simple class name is the tag used in this class's log lines.
        return BusinessCreateSplittFragment.class.getSimpleName();
    }

    /**
     * Fetches this user's locations once per view creation and builds the location spinner only
     * when the server answers 200; until then the spinner has no adapter. A 405 in either the body
     * or the error body sends the user to login, marks them logged out and finishes the host;
     * other failures show the generic server_error toast rather than the server's own message.
     */
    private void getLocationList() {
        if (Connectivity.isConnected(context)) {
            Dialog progressDialog=DialogUtils.getProgressDialog(context);
            JsonObject request=new JsonObject();
            request.addProperty("user_id",prefManager.getKeyCustomerId());
            Call<LocationResponse> call = ApiExecutor.getApiClient(context, false).apiGetLocationList(request);
            LogUtils.infoLog(TAG, ">>>apiReportSplitt<<<url>>>" + call.request().url().toString());
            call.enqueue(new Callback<LocationResponse>() {
                @Override
                public void onResponse(@NonNull Call<LocationResponse> call, @NonNull Response<LocationResponse> response){
                    if (progressDialog!=null)
                        progressDialog.dismiss();
                    if (response.isSuccessful()){
                        LocationResponse locationResponse=response.body();
                        if(locationResponse!=null && locationResponse.getResponse_code() != null){
                            if(locationResponse.getResponse_code()==200){
                                // The spinner is set up even when no location comes back, so
                                // its "-1" prompt row is there for the validators to refuse.
                                if (locationResponse.getData().getLocationList() != null && locationResponse.getData().getLocationList().size() > 0) {
                                    // Fetched locations are appended in server order; the prompt
                                    // row is then inserted ahead of them.
                                    locationList.addAll(locationResponse.getData().getLocationList());
                                }
                                setAdapterCategory();

                            }else if (locationResponse.getResponse_code() != null  && locationResponse.getResponse_code() == 405) {
                                context.startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                                // This path clears only the logged-in flag, whereas the splitt
                                // requests call clearData.
                                prefManager.setKeyIsLoggedIn(false);
                                ((Activity) context).finish();

                            } else if (locationResponse.getMessage() != null) {
                                // Any other code that carries a message gets the generic
                                // server_error toast, not that message.
                                CommonUtils.showToast(context,context.getString(R.string.server_error));
                            }
                        }

                    } else if (response.errorBody() != null) {
                        APIErrorModel apiErrorResponse = null;
                        try {
                            apiErrorResponse = new Gson().fromJson(response.errorBody().string(), APIErrorModel.class);
                        } catch (JsonSyntaxException | IOException e) {
                            e.printStackTrace();
                        }
                        if (apiErrorResponse != null && apiErrorResponse.getMessage() != null) {
                            DialogUtils.showAlertDialog(context, apiErrorResponse.getMessage());
                            if (apiErrorResponse.getResponse_code() == 405) {
                                context.startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                                prefManager.setKeyIsLoggedIn(false);
                                ((Activity) context).finish();
                            }
                        }
                    }else{
                        // A failed status with no error body also shows server_error.
                        CommonUtils.showToast(context,context.getString(R.string.server_error));
                    }
                }

                @Override
                public void onFailure(@NonNull Call<LocationResponse> call, Throwable t){
                    LogUtils.infoLog(TAG, ">>>onFailure<<<" + t.toString());
                    if (progressDialog!=null)
                        progressDialog.dismiss();
                    CommonUtils.showToast(context,context.getString(R.string.server_error));
                }
            });

        }else{
            DialogUtils.showAlertDialog(context, context.getString(R.string.pls_check_your_internet_connection));
        }

    }

    /**
     * Called back by both the timeline and the reward fetch: the spinner whose cache is now
     * filled is rebuilt from it. An empty cache is left alone, since rebuilding would start the
     * same fetch again.
     */
    @Override
    public void notifyData() {
        // The two checks are independent, so one callback can rebuild both spinners; each rebuild
        // sets a new adapter and sends that spinner's selection back to position 0.
        if (prefManager.getTimelineList() != null && !prefManager.getTimelineList().isEmpty()) {
            settingTimeLineSpinner();
        }
        if (prefManager.getRewardsList() != null && !prefManager.getRewardsList().isEmpty()) {
            settingRewardsListSpinner();
        }
    }
}
