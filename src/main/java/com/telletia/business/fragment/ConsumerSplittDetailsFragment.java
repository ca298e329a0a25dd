/*
 * Shows one splitt to a consumer, lets them pick an answer and submits it. onCreateView reads the
 * splitt id from the arguments, sets up the toolbar and click handlers, then requests the detail.
 * The response callback chooses the media mode (video or images) and the answer mode, stores the
 * mode in answerTypeLocal, fills the pager and answer views, and starts a countdown when the item
 * carries an answer value. onClick sends Submit through checkValidation, which turns the checked
 * control into an option string for apiSendData. The video player field is shared by the response
 * callback and the pause and resume hooks, and the countdown is cancelled when the view is
 * destroyed.
 */
package com.telletia.business.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.telletia.business.R;
import com.telletia.business.activity.HomeActivity;
import com.telletia.business.activity.LoginActivity;
import com.telletia.business.databinding.LayoutViewPostBinding;
import com.telletia.business.utils.BaseActivity;
import com.telletia.business.utils.BaseFragment;
import com.telletia.business.utils.CommonUtils;
import com.telletia.business.utils.Connectivity;
import com.telletia.business.utils.CounterClass;
import com.telletia.business.utils.DialogUtils;
import com.telletia.business.utils.LogUtils;
import com.telletia.business.utils.OnSwipeTouchListener;
import com.telletia.business.utils.PrefManager;
import com.telletia.business.webservices.ApiExecutor;
import com.telletia.business.webservices.model.APIErrorModel;
import com.telletia.business.webservices.model.SplittItem;
import com.telletia.business.webservices.response.ServiceResponse;
import com.telletia.business.webservices.response.SplittDetailResponse;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The host must be a HomeActivity, because setToolbar casts to it, and a BaseActivity for the
 * 402/426 branches. The inherited context field is set to that activity in onCreateView and is
 * cast to Activity and FragmentActivity throughout.
 */
public class ConsumerSplittDetailsFragment extends BaseFragment {

    /**
     * Generated binding for layout_view_post. Every view lookup here goes through it, so it must
     * be inflated before any setup method runs.
     */
    private LayoutViewPostBinding binding;
    /**
     * Supplies the customer id that both requests send as user_id.
     */
    private PrefManager prefManager;
    /**
     * Player for video splitts. It is null until a video detail arrives and again after each
     * pause, because onPause releases it and sets it to null.
     */
    private SimpleExoPlayer simpleExoPlayer;
    /**
     * Splitt id sent in both requests and passed on to the comments screen. It stays null when the
     * fragment has no arguments, and becomes "0" when the arguments lack the key.
     */
    private String splittId;
    /**
     * Countdown built from the item's time-left value. It is kept in a field so onDestroyView can
     * cancel it.
     */
    private CounterClass timer;
    /**
     * Raw answer-type text from the server. The llAnswer branch forwards it to the comments
     * screen.
     */
    private String answerType = "";
    /**
     * Answer mode: 1 is Yes/No, 2 is text options A–D, 3 is image options and 4 means nothing can
     * be answered. It starts at 4 and is reset to 4 before each detail request, so Submit is
     * refused until a response sets a real mode.
     */
    private int answerTypeLocal = 4;
    /**
     * Pager sources. After an image-option response, index 0 holds a placeholder (the error
     * string) that the pager draws as a grey page, and indexes 1 onward hold the non-empty media
     * URLs in slot order.
     */
    private List<String> imagesList;
    /**
     * Last item received. It guards the share action and lets onResume rebuild the video player.
     */
    private SplittItem splittItemData;
    /**
     * True when the item is a video. It decides whether pager page 0 shows the video frame or the
     * description.
     */
    boolean isVideo;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_view_post, container, false);

        // context must be set before PrefManager and before every helper below that takes it.
        context = getActivity();
        prefManager = PrefManager.getInstance(context);
        // Created here because setInitialControl reads its size.
        imagesList = new ArrayList<>();
        // getData must run before setListeners and apiSplittDetail. The comment icon is wired only
        // when splittId is non-empty, and the request body carries splittId.
        getData();
        setToolbar();
        setInitialControl();
        setListeners();
        // Starts the asynchronous detail request. The views prepared above are filled in when it
        // returns.
        apiSplittDetail();
        setTouchListener();
        return binding.getRoot();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setTouchListener() {
        // Only a left swipe on the video does anything: it makes the video frame INVISIBLE, so the
        // frame keeps its space in the layout. The other three directions are empty.
        binding.videoView.setOnTouchListener(new OnSwipeTouchListener(context) {
            public void onSwipeTop() {
            }

            public void onSwipeRight() {
            }

            public void onSwipeLeft() {
                binding.flVideo.setVisibility(View.INVISIBLE);
            }

            public void onSwipeBottom() {
            }

        });

    }

    /**
     * Reads the splitt id. Without arguments splittId stays null, and the comment icon is then
     * never wired.
     */
    private void getData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            splittId = bundle.getString("splitt_id", "0");
        }
    }

    @Override
    public void setToolbar() {
        getToolBarBinding().ivLeft.setVisibility(View.VISIBLE);
        getToolBarBinding().ivRight.setVisibility(View.VISIBLE);
        getToolBarBinding().ivLeft.setImageResource(R.drawable.back_icon);
        getToolBarBinding().ivRight.setImageResource(R.drawable.share_ico);
        getToolBarBinding().tvRight.setVisibility(View.GONE);
        getToolBarBinding().tvTitle.setText(getString(R.string.splitt_details));
        getFooterBinding().getRoot().setVisibility(View.VISIBLE);
        // Casts context to HomeActivity to reach its container, so this fragment only works inside
        // that activity. The container's bottom margin is set to the _65sdp dimension while the
        // footer is shown.
        CommonUtils.setContainerBottomMargin(context, ((HomeActivity) context).binding.flContainer, context.getResources().getDimensionPixelSize(R.dimen._65sdp));
    }

    @Override
    public void setListeners() {
        // Every tap registered here lands in onClick, which switches on the view id.
        getToolBarBinding().ivLeft.setOnClickListener(this);
        getToolBarBinding().ivRight.setOnClickListener(this);
        binding.rbFirst.setOnClickListener(this);
        binding.rbSecond.setOnClickListener(this);
        binding.rbThird.setOnClickListener(this);
        binding.rbFourth.setOnClickListener(this);
        binding.btnSubmit.setOnClickListener(this);

        binding.rbALatest.setOnClickListener(this);
        binding.rbBLatest.setOnClickListener(this);
        binding.rbCLatest.setOnClickListener(this);
        binding.rbDLatest.setOnClickListener(this);

        // The comment icon becomes tappable only when an id was read from the arguments.
        if (splittId != null && !splittId.isEmpty()) {
            binding.ivComment.setOnClickListener(this);
        }
    }

    @Override
    public void setInitialControl() {
        // Installs a plain loader over the still-empty list, so the initial page count is 0. An
        // image-option detail response later replaces both the listener and the page count.
        imagesList.clear();
        binding.viewPager.setImageListener((int position, ImageView imageView) -> {
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // The pager asks for one image per page, so position runs from 0 to the page count
            // minus one.
            Picasso.with(context).load(imagesList.get(position)).into(imageView);
        });
        binding.viewPager.setPageCount(imagesList.size());
    }

    @Override
    public void onClick(View v) {
        // Dispatches every registered click by view id. Ids without a case fall through to default
        // and do nothing.
        switch (v.getId()) {
            case R.id.ivLeft:
                ((Activity    )context).onBackPressed();
                break;
            case R.id.ivRight:
                // Sharing needs the sender's full name from the loaded item, so the tap is ignored
                // until the detail response has arrived.
                if (splittItemData == null) {
                    break;
                }
                DialogUtils.shareDialog( context,   "You just received a splitt from "+ splittItemData.getFullname()+"\nClick here to help them out!!!!\nLink to download :-\nhttps://play.google.com/store/apps/details?id=com.telletia.business&hl=en");
                // After the share dialog is opened, the text-option group is set to A and B–D are
                // cleared.
                binding.rbALatest.setChecked(true);
                binding.rbBLatest.setChecked(false);
                binding.rbCLatest.setChecked(false);
                binding.rbDLatest.setChecked(false);
                break;
            case R.id.btn_Submit:
                // checkValidation returns null after it has already shown a toast, so only a real
                // option string reaches the network.
                String splittOption = checkValidation();
                if (splittOption != null) {
                    apiSendData(splittOption);
                }
                break;
            case R.id.rbFirst:
                // Each image radio button goes through the helper, so the four behave as one
                // exclusive group.
                setImageAnswerRadioGroup(binding.rbFirst.getId());
                break;
            case R.id.rbSecond:
                setImageAnswerRadioGroup(binding.rbSecond.getId());
                break;
            case R.id.rbThird:
                setImageAnswerRadioGroup(binding.rbThird.getId());
                break;
            case R.id.rbFourth:
                setImageAnswerRadioGroup(binding.rbFourth.getId());
                break;
            case R.id.rbALatest:
                // The A–D text options use a separate helper with the same exclusive-group logic.
                setImageAnswerRadioGroupLatest(binding.rbALatest.getId());
                break;
            case R.id.rbBLatest:
                setImageAnswerRadioGroupLatest(binding.rbBLatest.getId());
                break;
            case R.id.rbCLatest:
                setImageAnswerRadioGroupLatest(binding.rbCLatest.getId());
                break;
            case R.id.rbDLatest:
                setImageAnswerRadioGroupLatest(binding.rbDLatest.getId());
                break;
            case R.id.ivComment: {
                // Opens the comments list for this splitt in the activity container. The flag true
                // marks entry from the comment icon.
                Fragment fragment = new CommentsFragment();
                Bundle bundle = new Bundle();
                bundle.putBoolean("is_from_comment", true);
                bundle.putString("splitt_id", splittId);
                fragment.setArguments(bundle);
                CommonUtils.setFragment(fragment, false, (FragmentActivity) context, R.id.flContainer, "Accepted");
                break;
            }
            case R.id.llAnswer: {
                // Opens the same comments screen with is_from_comment set to false, plus the raw
                // answer type from the last response.
                Fragment fragment = new CommentsFragment();
                Bundle bundle = new Bundle();
                bundle.putBoolean("is_from_comment", false);
                bundle.putString("splitt_id", splittId);
                bundle.putString("answer_type", answerType);
                fragment.setArguments(bundle);
                CommonUtils.setFragment(fragment, false, (FragmentActivity) context, R.id.flContainer, "Accepted");
                break;
            }
            default:
                break;
        }

    }

    /**
     * Turns the current selection into the option string for apiSendData, or returns null after
     * showing a toast. Mode 4 (no detail yet, or nothing answerable) shows the server-error toast.
     * Modes 1–3 with nothing checked show the select-one toast. Example: mode 3 with rbThird
     * checked returns "C"; mode 1 with rbNo checked returns that button's displayed text.
     */
    private String checkValidation() {
        String splittOption = null;
        if (answerTypeLocal == 4) {
            CommonUtils.showToast(context, getString(R.string.server_error));
        } else if (answerTypeLocal == 1 && binding.radioGroupYesNo.getCheckedRadioButtonId() == -1) {
            CommonUtils.showToast(context, getString(R.string.select_one_option));
        } else if (answerTypeLocal == 2 && !(binding.rbALatest.isChecked() || binding.rbBLatest.isChecked() || binding.rbCLatest.isChecked() || binding.rbDLatest.isChecked())) {
            CommonUtils.showToast(context, getString(R.string.select_one_option));
        } else if (answerTypeLocal == 3 && !(binding.rbFirst.isChecked() || binding.rbSecond.isChecked() || binding.rbThird.isChecked() || binding.rbFourth.isChecked())) {
            CommonUtils.showToast(context, getString(R.string.select_one_option));
        } else {
            switch (answerTypeLocal) {
                case 1:
                    switch (binding.radioGroupYesNo.getCheckedRadioButtonId()) {
                        case R.id.rbYes:
                            // Yes/No answers are sent as the buttons' displayed text, not as a
                            // letter.
                            splittOption = binding.rbYes.getText().toString();
                            break;
                        case R.id.rbNo:
                            splittOption = binding.rbNo.getText().toString();
                            break;
                        default:
                            break;
                    }
                    break;
                case 2:
                    // Buttons are tested in A-to-D order, so the first checked letter is returned.
                    if (binding.rbALatest.isChecked()) {
                        splittOption = "A";
                    } else if (binding.rbBLatest.isChecked()) {
                        splittOption = "B";
                    } else if (binding.rbCLatest.isChecked()) {
                        splittOption = "C";
                    } else if (binding.rbDLatest.isChecked()) {
                        splittOption = "D";
                    }
                    break;
                case 3:
                    // Image options map to the same letters A–D as the text options.
                    if (binding.rbFirst.isChecked()) {
                        splittOption = "A";
                    } else if (binding.rbSecond.isChecked()) {
                        splittOption = "B";
                    } else if (binding.rbThird.isChecked()) {
                        splittOption = "C";
                    } else if (binding.rbFourth.isChecked()) {
                        splittOption = "D";
                    }

                    break;
                default:
                    break;
            }
        }
        return splittOption;
    }


    @Override
    public String getTAG() {
        // Used as the log tag for the request and failure logs.
        return ConsumerSplittDetailsFragment.class.getSimpleName();
    }

    /**
     * Fetches the splitt detail and builds the screen from it. When offline, no request is made
     * and answerTypeLocal stays 4. On a 200 response with an item, the media mode comes from the
     * splitt type. The answer mode is then chosen in order: the Yes/No text, then the
     * multiple-choice text, then any non-empty media slot for image options. If none of these
     * matches, the item cannot be answered.
     */
    private void apiSplittDetail() {
        // Keeps Submit refused while the request is in flight, and afterwards if it fails.
        answerTypeLocal = 4;
        if (Connectivity.isConnected(context)) {

            // The dialog is dismissed in both onResponse and onFailure.
            Dialog progressDialog = DialogUtils.getProgressDialog(context);
            JsonObject request = new JsonObject();
            // The request body is a JSON object with user_id and splitt_id.
            request.addProperty("user_id", prefManager.getKeyCustomerId());
            request.addProperty("splitt_id", splittId);

            Call<SplittDetailResponse> call = ApiExecutor.getApiClient(context, false).apiSplittDetail(request);
            LogUtils.infoLog(getTAG(), ">>>apiSplittDetail<<<" + "url>>>" + call.request().url().toString());
            LogUtils.infoLog(getTAG(), ">>>apiSplittDetail<<<" + "request>>>" + new Gson().toJson(request));

            call.enqueue(new Callback<SplittDetailResponse>() {
                @Override
                public void onResponse(@NonNull Call<SplittDetailResponse> call, @NonNull retrofit2.Response<SplittDetailResponse> response) {
                    // Everything below runs inside one try. Any exception is printed, and the
                    // screen keeps whatever had been bound before it was thrown.
                    try {
                        if (progressDialog != null) progressDialog.dismiss();
                        if (response.body() != null) {
                            SplittDetailResponse splittDetailResponse = response.body();
                            // The response code is checked for null before it is compared with
                            // 200, because the comparison unboxes the Integer and would throw on
                            // null.
                            if (splittDetailResponse != null && splittDetailResponse.getResponseCode() != null && splittDetailResponse.getResponseCode() == 200) {

                                if (splittDetailResponse.getSplittItem() != null) {
                                    SplittItem splittItem = splittDetailResponse.getSplittItem();
                                    answerType = splittItem.getAnswerType();
                                    // Kept for sharing and for rebuilding the player in onResume.
                                    splittItemData= splittDetailResponse.getSplittItem();
                                    // The comment icon's drawable reflects the item's comment
                                    // flag.
                                    binding.ivComment.setImageResource(splittItem.isComment() ? R.drawable.comment_active : R.drawable.mess_icon);

                                    // A splitt type of "Video", ignoring case, selects video mode;
                                    // any other type is treated as images.
                                    if (splittItem.getSplittType().equalsIgnoreCase("Video")) {
                                        setVideoUI();
                                        isVideo = true;
                                        // Releases any previous player first, so a repeated
                                        // response does not leave two players alive.
                                        if (simpleExoPlayer != null) {
                                            simpleExoPlayer.release();
                                        }
                                        simpleExoPlayer = CommonUtils.setupVideoPlayer(context, binding.videoView, splittItem.getBannerMedia());
                                        // A repeat toggle mode of 0 means the player view offers
                                        // no repeat-mode choices.
                                        binding.videoView.setRepeatToggleModes(0);
                                        if (splittItem.getThumbnail() != null && !splittItem.getThumbnail().isEmpty()) {
                                            // Loads the thumbnail into the video background with
                                            // Picasso's network and memory caches bypassed, so it
                                            // is fetched fresh each time. The error drawable
                                            // serves both as placeholder and as the failure image.
                                            Picasso.with(context).load(splittItem.getThumbnail()).error(R.drawable.bannererrornew).placeholder(R.drawable.bannererrornew).networkPolicy(NetworkPolicy.NO_CACHE, NetworkPolicy.NO_STORE).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).into(binding.ivVideoBackground);

                                        } else {
                                            binding.ivVideoBackground.setImageResource(R.drawable.bannererrornew);
                                        }
                                    } else {
                                        // Items of type "pro" get a red description background;
                                        // all others get dark blue.
                                        if (splittItem.getType() != null && splittItem.getType().equals("pro")) {
                                            binding.tvDescription.setBackgroundColor(ContextCompat.getColor(context, R.color.colorRed));

                                        } else {
                                            binding.tvDescription.setBackgroundColor(ContextCompat.getColor(context, R.color.dark_blue));

                                        }

                                        setImageUI();
                                        isVideo = false;

                                    }

                                    // For pro items the question title goes into the description
                                    // view. A non-empty description set further down overwrites
                                    // it.
                                    if (splittItem.getType() != null && splittItem.getType().equals("pro")) {
                                        binding.tvDescription.setText(splittItem.getQuestionTitle());

                                    }
                                    // Answer-type text is compared ignoring case only. The
                                    // multiple-choice string must otherwise match the server text
                                    // exactly, double space included.
                                    if (splittItem.getAnswerType().equalsIgnoreCase("Yes/No")) {
                                        answerTypeLocal = 1;
                                        setYesNoUI();
                                    } else if (splittItem.getAnswerType().equalsIgnoreCase("Multiple Choice  (A,B,C,D)")) {
                                        answerTypeLocal = 2;
                                        // Each option row is shown only when its text is non-null
                                        // and non-empty, so an item with only A and B shows two
                                        // rows.
                                        if (splittItem.getAnswerA() != null && !splittItem.getAnswerA().equalsIgnoreCase("")) {
                                            binding.llAnswerA.setVisibility(View.VISIBLE);
                                            binding.tvAnswerA.setText(splittItem.getAnswerA());
                                        } else {
                                            binding.llAnswerA.setVisibility(View.GONE);
                                        }

                                        if (splittItem.getAnswerB() != null && !splittItem.getAnswerB().equalsIgnoreCase("")) {
                                            binding.llAnswerB.setVisibility(View.VISIBLE);
                                            binding.tvAnswerB.setText(splittItem.getAnswerB());
                                        } else {
                                            binding.llAnswerB.setVisibility(View.GONE);
                                        }

                                        if (splittItem.getAnswerC() != null && !splittItem.getAnswerC().equalsIgnoreCase("")) {
                                            binding.llAnswerC.setVisibility(View.VISIBLE);
                                            binding.tvAnswerC.setText(splittItem.getAnswerC());
                                        } else {
                                            binding.llAnswerC.setVisibility(View.GONE);
                                        }

                                        if (splittItem.getAnswerD() != null && !splittItem.getAnswerD().equalsIgnoreCase("")) {
                                            binding.llAnswerD.setVisibility(View.VISIBLE);
                                            binding.tvAnswerD.setText(splittItem.getAnswerD());
                                        } else {
                                            binding.llAnswerD.setVisibility(View.GONE);
                                        }
                                        setABCDUI();
                                    } else if ((splittItem.getSplittMediaOne() != null && !splittItem.getSplittMediaOne().isEmpty()) || (splittItem.getSplittMediaTwo() != null && !splittItem.getSplittMediaTwo().isEmpty()) || (splittItem.getSplittMediaThree() != null && !splittItem.getSplittMediaThree().isEmpty()) || (splittItem.getSplittMediaFour() != null && !splittItem.getSplittMediaFour().isEmpty())) {
                                        answerTypeLocal = 3;
                                        setImageAnswerUI();
                                        imagesList.clear();
                                        // The placeholder at index 0 gives the pager a first page
                                        // on which the description or video stays visible, as
                                        // onPageSelected below shows.
                                        imagesList.add(getString(R.string.error));
                                        // Only non-empty slots are appended, so pager positions
                                        // count the images present, not letters. Example: with
                                        // media one and three set, the list is [placeholder, one,
                                        // three] and page 2 shows media three.
                                        if (splittItem.getSplittMediaOne() != null && !splittItem.getSplittMediaOne().isEmpty()) {
                                            imagesList.add(splittItem.getSplittMediaOne());
                                            binding.llFirstImage.setVisibility(View.VISIBLE);
                                            Picasso.with(context).load(splittItem.getSplittMediaOne()).into(binding.ivFirstImage);
                                        } else {
                                            binding.llFirstImage.setVisibility(View.GONE);

                                        }

                                        if (splittItem.getSplittMediaTwo() != null && !splittItem.getSplittMediaTwo().isEmpty()) {
                                            binding.llSecondImage.setVisibility(View.VISIBLE);
                                            imagesList.add(splittItem.getSplittMediaTwo());
                                            Picasso.with(context).load(splittItem.getSplittMediaTwo()).into(binding.ivSecondImage);
                                        } else {
                                            binding.llSecondImage.setVisibility(View.GONE);

                                        }
                                        if (splittItem.getSplittMediaThree() != null && !splittItem.getSplittMediaThree().isEmpty()) {
                                            binding.llThirdImage.setVisibility(View.VISIBLE);
                                            imagesList.add(splittItem.getSplittMediaThree());
                                            Picasso.with(context).load(splittItem.getSplittMediaThree()).into(binding.ivThirdImage);
                                        } else {
                                            binding.llThirdImage.setVisibility(View.GONE);

                                        }
                                        if (splittItem.getSplittMediaFour() != null && !splittItem.getSplittMediaFour().isEmpty()) {
                                            binding.llFourthImage.setVisibility(View.VISIBLE);
                                            imagesList.add(splittItem.getSplittMediaFour());
                                            Picasso.with(context).load(splittItem.getSplittMediaFour()).into(binding.ivFourthImage);
                                        } else {
                                            binding.llFourthImage.setVisibility(View.GONE);

                                        }

                                        // Replaces the initial loader. Page 0 is drawn empty on
                                        // light grey. Other pages load their URL, or fall back to
                                        // the error drawable for blank or placeholder entries.
                                        binding.viewPager.setImageListener((int position, ImageView imageView) -> {
                                            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                                            if (position == 0) {
                                                imageView.setImageResource(0);
                                                imageView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorLightGrey));
                                            } else {
                                                if (imagesList.get(position) != null && !imagesList.get(position).isEmpty() && !imagesList.get(position).equalsIgnoreCase(getString(R.string.error))) {
                                                    Picasso.with(context).load(imagesList.get(position)).into(imageView);
                                                } else {
                                                    imageView.setImageResource(R.drawable.bannererrornew);
                                                }

                                            }
                                        });

                                        // Page 0 shows the video frame or the description. Any
                                        // other page hides it with INVISIBLE, which keeps its
                                        // space in the layout.
                                        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                            @Override
                                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                                            }

                                            @Override
                                            public void onPageSelected(int position) {

                                                if (position == 0) {
                                                    if (isVideo) {
                                                        binding.flVideo.setVisibility(View.VISIBLE);

                                                    } else {
                                                        binding.tvDescription.setVisibility(View.VISIBLE);

                                                    }
                                                } else {
                                                    if (isVideo) {
                                                        binding.flVideo.setVisibility(View.INVISIBLE);

                                                    } else {
                                                        binding.tvDescription.setVisibility(View.INVISIBLE);

                                                    }
                                                }
                                            }

                                            @Override
                                            public void onPageScrollStateChanged(int state) {

                                            }
                                        });
                                        // The page count follows the list, placeholder included,
                                        // so one image gives two pages.
                                        binding.viewPager.setPageCount(imagesList.size());

                                        // String.valueOf turns a null answer into "null", which
                                        // falls to the default and clears all four buttons. A
                                        // stored answer pre-checks its own button.
                                        switch (String.valueOf(splittItem.getYourAnswer())) {
                                            case "A":
                                                setImageAnswerRadioGroup(binding.rbFirst.getId());
                                                break;
                                            case "B":
                                                setImageAnswerRadioGroup(binding.rbSecond.getId());
                                                break;
                                            case "C":
                                                setImageAnswerRadioGroup(binding.rbThird.getId());
                                                break;
                                            case "D":
                                                setImageAnswerRadioGroup(binding.rbFourth.getId());
                                                break;
                                            default:
                                                setImageAnswerRadioGroup(-1);
                                                break;

                                        }

                                    } else {
                                        answerTypeLocal = 4;
                                        setNoAnswerUI();
                                    }

                                    // A non-empty description replaces the pro question title set
                                    // above.
                                    if (splittItem.getSplittDescription() != null && splittItem.getSplittDescription().length() > 0) {
                                        binding.tvDescription.setText(splittItem.getSplittDescription());
                                    }

                                    // The comment icon and count are shown only when the status is
                                    // "true" or "1", ignoring case. Otherwise they are hidden but
                                    // keep their space.
                                    if (splittItem.getCommentStatus() != null && (splittItem.getCommentStatus().equalsIgnoreCase("true") || splittItem.getCommentStatus().equalsIgnoreCase("1"))) {
                                        binding.ivComment.setVisibility(View.VISIBLE);
                                        binding.tvCommentCount.setVisibility(View.VISIBLE);
                                        binding.tvCommentCount.setText(String.valueOf(splittItem.getCommentCount()));

                                    } else {
                                        binding.ivComment.setVisibility(View.INVISIBLE);
                                        binding.tvCommentCount.setVisibility(View.INVISIBLE);

                                    }

                                    // Without a category name the label keeps whatever text it
                                    // already had.
                                    if (splittItem.getCategoryName() != null && !splittItem.getCategoryName().isEmpty()) {
                                        binding.tvCategory.setText(splittItem.getCategoryName());
                                    }

                                    // The decision view and the countdown are set up only when the
                                    // item carries an answer value, even an empty one.
                                    if (splittItem.getYourAnswer() != null) {

                                        // In image mode the answered option's image fills
                                        // ivSelectedImage. Any value other than A–D shows the
                                        // first non-empty media instead.
                                        if (answerTypeLocal == 3) {
                                            switch (splittItem.getYourAnswer()) {
                                                case "A":
                                                    Picasso.with(context).load(splittItem.getSplittMediaOne()).into(binding.ivSelectedImage);
                                                    break;
                                                case "B":
                                                    Picasso.with(context).load(splittItem.getSplittMediaTwo()).into(binding.ivSelectedImage);
                                                    break;
                                                case "C":
                                                    Picasso.with(context).load(splittItem.getSplittMediaThree()).into(binding.ivSelectedImage);
                                                    break;
                                                case "D":
                                                    Picasso.with(context).load(splittItem.getSplittMediaFour()).into(binding.ivSelectedImage);
                                                    break;
                                                default:
                                                    if (splittItem.getSplittMediaOne() != null && !splittItem.getSplittMediaOne().isEmpty()) {
                                                        Picasso.with(context).load(splittItem.getSplittMediaOne()).into(binding.ivSelectedImage);
                                                    } else if (splittItem.getSplittMediaTwo() != null && !splittItem.getSplittMediaTwo().isEmpty()) {
                                                        Picasso.with(context).load(splittItem.getSplittMediaTwo()).into(binding.ivSelectedImage);
                                                    } else if (splittItem.getSplittMediaThree() != null && !splittItem.getSplittMediaThree().isEmpty()) {
                                                        Picasso.with(context).load(splittItem.getSplittMediaThree()).into(binding.ivSelectedImage);
                                                    } else if (splittItem.getSplittMediaFour() != null && !splittItem.getSplittMediaFour().isEmpty()) {
                                                        Picasso.with(context).load(splittItem.getSplittMediaFour()).into(binding.ivSelectedImage);
                                                    }
                                                    break;
                                            }
                                        } else {
                                            if (answerTypeLocal == 2) {
                                                // The text modes show the stored answer, or "A" for
                                                // multiple choice and "Yes" for Yes/No when it is
                                                // empty.
                                                binding.tvCurrentOrFinalSplittDecisionValue.setText((!splittItem.getYourAnswer().isEmpty()) ? splittItem.getYourAnswer() : "A");
                                            } else if (answerTypeLocal == 1) {
                                                binding.tvCurrentOrFinalSplittDecisionValue.setText((!splittItem.getYourAnswer().isEmpty()) ? splittItem.getYourAnswer() : "Yes");

                                            }
                                        }

                                        // A missing or non-numeric time_left is printed and leaves
                                        // 0. The value is multiplied by 1000 and passed with a
                                        // step of 1000; for example, "90" becomes 90000 and 1000.
                                        long timeLeft = 0;
                                        try {
                                            timeLeft = Long.parseLong(splittItem.getTimeLeft());
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        // The counter receives tvTimeLeftCounter and a callback.
                                        // When the counter runs the callback, the title switches
                                        // to the final-decision label, and the final decision, if
                                        // present, is shown as an image in image mode or as text
                                        // otherwise.
                                        timer = new CounterClass(timeLeft * 1000, 1000, binding.tvTimeLeftCounter, (Activity) context, null, () -> {
                                            binding.tvCurrentOrFinalSplittDecisionTitle.setText(R.string.final_splitt_decision);

                                            if (splittItem.getFinalSplittDecision() != null) {
                                                if (answerTypeLocal == 3) {
                                                    // A final decision outside A–D leaves the selected
                                                    // image unchanged.
                                                    switch (splittItem.getFinalSplittDecision()) {
                                                        case "A":
                                                            Picasso.with(context).load(splittItem.getSplittMediaOne()).into(binding.ivSelectedImage);
                                                            break;
                                                        case "B":
                                                            Picasso.with(context).load(splittItem.getSplittMediaTwo()).into(binding.ivSelectedImage);
                                                            break;
                                                        case "C":
                                                            Picasso.with(context).load(splittItem.getSplittMediaThree()).into(binding.ivSelectedImage);
                                                            break;
                                                        case "D":
                                                            Picasso.with(context).load(splittItem.getSplittMediaFour()).into(binding.ivSelectedImage);
                                                            break;
                                                    }
                                                } else {
                                                    binding.tvCurrentOrFinalSplittDecisionValue.setText(splittItem.getFinalSplittDecision());
                                                }
                                            }

                                        });
                                        timer.start();


                                    }
                                } else if (splittDetailResponse.getMessage() != null && !splittDetailResponse.getMessage().isEmpty()) {
                                    // A 200 response without an item only shows the server
                                    // message, when one is present.
                                    CommonUtils.showToast(context, splittDetailResponse.getMessage());
                                }
                            } else if (splittDetailResponse != null && splittDetailResponse.getResponseCode() != null && splittDetailResponse.getResponseCode() == 405) {
                                // A 405 opens the login screen, clears stored data through
                                // clearData and finishes the host activity.
                                startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                                clearData();
                                ((Activity) context).finish();

                            } else if (splittDetailResponse != null && splittDetailResponse.getResponseCode() != null && splittDetailResponse.getResponseCode() == 402 ||  splittDetailResponse != null && splittDetailResponse.getResponseCode() != null && splittDetailResponse.getResponseCode() == 426) {
                                ((BaseActivity) context).doInAppPurchaseTask();
                            }
                        } else if (response.errorBody() != null) {
                            // Retrofit leaves body null for non-2xx replies and exposes errorBody
                            // instead. It is parsed into APIErrorModel; a parse failure leaves the
                            // model null, and then nothing is shown.
                            APIErrorModel apiErrorResponse = null;
                            try {
                                apiErrorResponse = new Gson().fromJson(Objects.requireNonNull(response.errorBody()).string(), APIErrorModel.class);
                            } catch (JsonSyntaxException | IOException e) {
                                e.printStackTrace();
                            }
                            if (apiErrorResponse != null && apiErrorResponse.getMessage() != null) {
                                DialogUtils.showAlertDialog(context, apiErrorResponse.getMessage());
                                // A 405 inside the error body also sends the user to login, after
                                // the alert is shown.
                                if (apiErrorResponse.getResponse_code() == 405) {
                                    context.startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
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
                public void onFailure(@NonNull Call<SplittDetailResponse> call, @NonNull Throwable t) {
                    // A transport failure is only logged: the dialog closes and the user gets no
                    // message.
                    LogUtils.infoLog(getTAG(), ">>>onFailure<<<" + t.toString());
                    if (progressDialog != null) progressDialog.dismiss();
                }
            });
        } else {
            DialogUtils.showAlertDialog(context, getString(R.string.pls_check_your_internet_connection));
        }
    }

    /**
     * Video mode: the video frame and pager are visible, and the description is hidden but still
     * laid out.
     */
    private void setVideoUI() {
        binding.flVideo.setVisibility(View.VISIBLE);
        binding.viewPager.setVisibility(View.VISIBLE);
        binding.tvDescription.setVisibility(View.INVISIBLE);
    }

    /**
     * Image mode: the description takes the video frame's place over the pager.
     */
    private void setImageUI() {
        binding.flVideo.setVisibility(View.INVISIBLE);
        binding.viewPager.setVisibility(View.VISIBLE);
        binding.tvDescription.setVisibility(View.VISIBLE);
    }

    /**
     * Each of the four answer-mode helpers shows one control set and hides the others. Only image
     * mode shows ivSelectedImage, and only the two text modes show the decision value.
     */
    private void setYesNoUI() {
        binding.radioGroupYesNo.setVisibility(View.VISIBLE);
        binding.llRadioGroupABCDLatest.setVisibility(View.GONE);
        binding.radioGroupWithImage.setVisibility(View.GONE);
        binding.ivSelectedImage.setVisibility(View.GONE);
        binding.tvCurrentOrFinalSplittDecisionValue.setVisibility(View.VISIBLE);
    }

    private void setABCDUI() {
        binding.radioGroupYesNo.setVisibility(View.GONE);
        binding.llRadioGroupABCDLatest.setVisibility(View.VISIBLE);
        binding.radioGroupWithImage.setVisibility(View.GONE);
        binding.ivSelectedImage.setVisibility(View.GONE);
        binding.tvCurrentOrFinalSplittDecisionValue.setVisibility(View.VISIBLE);
    }

    private void setImageAnswerUI() {
        binding.radioGroupYesNo.setVisibility(View.GONE);
        binding.llRadioGroupABCDLatest.setVisibility(View.GONE);
        binding.radioGroupWithImage.setVisibility(View.VISIBLE);
        binding.ivSelectedImage.setVisibility(View.VISIBLE);
        binding.tvCurrentOrFinalSplittDecisionValue.setVisibility(View.GONE);

    }

    /**
     * Also forces mode 4, so Submit is refused.
     */
    private void setNoAnswerUI() {
        answerTypeLocal = 4;
        binding.radioGroupYesNo.setVisibility(View.GONE);
        binding.llRadioGroupABCDLatest.setVisibility(View.GONE);
        binding.radioGroupWithImage.setVisibility(View.GONE);
        binding.ivSelectedImage.setVisibility(View.GONE);
        binding.tvCurrentOrFinalSplittDecisionValue.setVisibility(View.GONE);

    }

    /**
     * Makes the four image buttons behave as one exclusive group. All are cleared first, then the
     * button matching id is checked; -1 or any other id leaves all four unchecked.
     */
    private void setImageAnswerRadioGroup(int id) {
        binding.rbFirst.setChecked(false);
        binding.rbSecond.setChecked(false);
        binding.rbThird.setChecked(false);
        binding.rbFourth.setChecked(false);
        switch (id) {
            case R.id.rbFirst:
                binding.rbFirst.setChecked(true);
                binding.rbSecond.setChecked(false);
                binding.rbThird.setChecked(false);
                binding.rbFourth.setChecked(false);
                break;
            case R.id.rbSecond:
                binding.rbFirst.setChecked(false);
                binding.rbSecond.setChecked(true);
                binding.rbThird.setChecked(false);
                binding.rbFourth.setChecked(false);
                break;
            case R.id.rbThird:
                binding.rbFirst.setChecked(false);
                binding.rbSecond.setChecked(false);
                binding.rbThird.setChecked(true);
                binding.rbFourth.setChecked(false);
                break;
            case R.id.rbFourth:
                binding.rbFirst.setChecked(false);
                binding.rbSecond.setChecked(false);
                binding.rbThird.setChecked(false);
                binding.rbFourth.setChecked(true);
                break;
            default:
                binding.rbFirst.setChecked(false);
                binding.rbSecond.setChecked(false);
                binding.rbThird.setChecked(false);
                binding.rbFourth.setChecked(false);

                break;
        }

    }

    /**
     * Submits the chosen option, sending the same value under both "answer" and "splitt_option".
     * On 200 the server message is shown, and dismissing it goes back from this screen. A 405 goes
     * to login, 402 or 426 start the in-app purchase flow, and other codes show their message as a
     * toast.
     */
    private void apiSendData(String splittOption) {
        if (Connectivity.isConnected(context)) {
            Dialog progressDialog = DialogUtils.getProgressDialog(context);
            JsonObject request = new JsonObject();
            request.addProperty("user_id", prefManager.getKeyCustomerId());
            request.addProperty("splitt_id", splittId);
            request.addProperty("answer", splittOption);
            request.addProperty("splitt_option", splittOption);


            Call<ServiceResponse> call = ApiExecutor.getApiClient(context, false).apiAnswerSplitt(request);
            call.enqueue(new Callback<ServiceResponse>() {
                @Override
                public void onResponse(@NonNull Call<ServiceResponse> call, @NonNull retrofit2.Response<ServiceResponse> response) {
                    // Dismissed first, so it closes on every reply path.
                    if (progressDialog != null) progressDialog.dismiss();
                    if (response.body() != null) {
                        ServiceResponse serviceResponse = response.body();
                        if (serviceResponse != null && serviceResponse.getResponseCode() != null && serviceResponse.getResponseCode() == 200) {
                            // Back navigation waits for the dialog callback instead of running
                            // right away.
                            DialogUtils.showAlertDialogCallback(context, serviceResponse.getMessage(), dialog -> ((Activity) context).onBackPressed());
                        } else if (serviceResponse != null && serviceResponse.getResponseCode() != null && serviceResponse.getResponseCode() == 405) {
                            startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                            clearData();
                            ((Activity) context).finish();

                        } else if (serviceResponse != null && serviceResponse.getResponseCode() != null && serviceResponse.getResponseCode() == 402 ||  serviceResponse != null && serviceResponse.getResponseCode() != null && serviceResponse.getResponseCode() == 426) {
                            ((BaseActivity) context).doInAppPurchaseTask();
                        } else if (serviceResponse != null && serviceResponse.getMessage() != null && !serviceResponse.getMessage().isEmpty()) {
                            CommonUtils.showToast(context, serviceResponse.getMessage());
                        }

                    } else if (response.errorBody() != null) {
                        APIErrorModel apiErrorResponse = null;
                        try {
                            // Error bodies are parsed the same way as in apiSplittDetail,
                            // including the route to login on 405.
                            apiErrorResponse = new Gson().fromJson(Objects.requireNonNull(response.errorBody()).string(), APIErrorModel.class);
                        } catch (JsonSyntaxException | IOException e) {
                            e.printStackTrace();
                        }
                        if (apiErrorResponse != null && apiErrorResponse.getMessage() != null) {
                            DialogUtils.showAlertDialog(context, apiErrorResponse.getMessage());
                            if (apiErrorResponse.getResponse_code() == 405) {
                                context.startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                                clearData();
                                ((Activity) context).finish();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ServiceResponse> call, @NonNull Throwable t) {
                    // No retry is made; the failure is only logged and the dialog dismissed.
                    LogUtils.infoLog(getTAG(), ">>>onFailure<<<" + t.toString());
                    if (progressDialog != null) progressDialog.dismiss();
                }
            });
        } else {
            // Offline: nothing is sent, and the current selection stays as it was.
            DialogUtils.showAlertDialog(context, getString(R.string.pls_check_your_internet_connection));
        }
    }

    /**
     * Releases the player whenever the fragment leaves the foreground. The field is assigned in
     * the detail response and again on resume.
     */
    @Override
    public void onPause() {
        super.onPause();
        // Setting the field to null after release tells onResume that a new player is needed.
        if (simpleExoPlayer != null) {
            simpleExoPlayer.release();
            simpleExoPlayer = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the player only when none exists, the item is a video and the detail has
        // loaded. Before the first response isVideo is false, so the response callback builds the
        // first player instead.
        if (simpleExoPlayer == null && isVideo && splittItemData != null) {
            simpleExoPlayer = CommonUtils.setupVideoPlayer(context, binding.videoView, splittItemData.getBannerMedia());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the countdown built in the detail response, which was handed a view from this
        // layout. timer stays null when no answer value arrived.
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Same exclusive-group logic for the A–D text options. All four are cleared first, then the
     * one matching id is checked; any other id leaves them all unchecked.
     */
    private void setImageAnswerRadioGroupLatest(int id) {
        binding.rbALatest.setChecked(false);
        binding.rbBLatest.setChecked(false);
        binding.rbCLatest.setChecked(false);
        binding.rbDLatest.setChecked(false);
        switch (id) {
            case R.id.rbALatest:
                binding.rbALatest.setChecked(true);
                binding.rbBLatest.setChecked(false);
                binding.rbCLatest.setChecked(false);
                binding.rbDLatest.setChecked(false);
                break;
            case R.id.rbBLatest:
                binding.rbALatest.setChecked(false);
                binding.rbBLatest.setChecked(true);
                binding.rbCLatest.setChecked(false);
                binding.rbDLatest.setChecked(false);
                break;
            case R.id.rbCLatest:
                binding.rbALatest.setChecked(false);
                binding.rbBLatest.setChecked(false);
                binding.rbCLatest.setChecked(true);
                binding.rbDLatest.setChecked(false);
                break;
            case R.id.rbDLatest:
                binding.rbALatest.setChecked(false);
                binding.rbBLatest.setChecked(false);
                binding.rbCLatest.setChecked(false);
                binding.rbDLatest.setChecked(true);
                break;
            default:
                binding.rbALatest.setChecked(false);
                binding.rbBLatest.setChecked(false);
                binding.rbCLatest.setChecked(false);
                binding.rbDLatest.setChecked(false);
                break;
        }

    }

}
