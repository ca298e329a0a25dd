/*
 * Shows one splitt's details in Android and sends the user's answer back. onCreateView reads the
 * splitt id from the arguments, sets up the toolbar and click listeners, then calls
 * apiSplittDetail. That call's Retrofit callback fills the video or image header, picks one of
 * four answer modes and stores it in answerTypeLocal, and starts a countdown. Clicks update the
 * radio buttons. Submit runs checkValidation, and apiSendData sends the letter or text it returns.
 * An ExoPlayer is built when a video response arrives, released in onPause and rebuilt in
 * onResume, while onDestroyView cancels the countdown.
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
import android.widget.RadioButton;

import com.google.android.exoplayer2.Player;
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
 * Class used to show Splitt Details
 */
public class SplittDetailsFragment extends BaseFragment {
    /**
     * Inflated layout binding; every view this fragment reads or changes is reached through it,
     * including from the asynchronous API callbacks.
     */
    private LayoutViewPostBinding binding;
    /**
     * Shared preference helper; the customer id it returns is sent as user_id in both API
     * requests.
     */
    private PrefManager prefManager;

    /**
     * URLs behind the header pager. After an image-answer response, index 0 holds the error string
     * as a marker for a blank first page, and indexes 1 onward hold the non-empty media URLs in
     * the order one, two, three, four.
     */
    private List<String> imagesList;
    /**
     * Splitt id from the fragment arguments: "0" when the bundle lacks the key, and null when
     * there are no arguments. It is sent in both requests and passed on to the comments screen.
     */
    private String splittId;
    private CounterClass timer;
    /**
     * Raw answer type string from the server, passed unchanged to the comments screen;
     * answerTypeLocal is the form the logic here branches on.
     */
    private String answerType = "";
    /**
     * Detail item from the last successful response; null until then, which makes the share button
     * do nothing and stops onResume from building a player.
     */
    private SplittItem splittItemData;
    /**
     * Answer mode: 1 is Yes/No, 2 is text options A to D, 3 is image options, and 4 means no
     * answer can be given or no detail has loaded yet. Submitting in mode 4 only shows a server
     * error toast.
     */
    private int answerTypeLocal = 4;
    /**
     * True when the loaded splitt is a video; on page changes it decides whether the video frame
     * or the description is shown or hidden.
     */
    private boolean isVideo;
    /**
     * Current video player, or null when no video is loaded or the fragment is paused.
     */
    private SimpleExoPlayer simpleExoPlayer;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching to the container, because the fragment manager attaches the
        // returned root view.
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_view_post, container, false);
        // The host activity is stored in context; later casts to HomeActivity, BaseActivity,
        // FragmentActivity and Activity all assume it is one.
        context = getActivity();

        prefManager = PrefManager.getInstance(context);
        imagesList = new ArrayList<>();

        // getData must run before setListeners, since the comment icon listener depends on
        // splittId, and before apiSplittDetail, which sends it.
        getData();
        setToolbar();
        // Installs an empty pager first; a successful image-answer response replaces the image
        // listener and the page count.
        setInitialControl();
        setListeners();
        // Starts the network request; all content views stay in their layout defaults until its
        // callback runs.
        apiSplittDetail();
        setTouchListener();

        return binding.getRoot();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setTouchListener() {
        // Only a left swipe on the video does anything: it hides the video frame. The frame is
        // shown again only when the pager returns to page 0 or a new response sets the video
        // layout.
        binding.videoView.setOnTouchListener(new OnSwipeTouchListener(context) {
            @Override
            public void onSwipeRight() {
            }

            @Override
            public void onSwipeLeft() {
                binding.flVideo.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onSwipeTop() {
            }

            @Override
            public void onSwipeBottom() {
            }

        });
    }

    private void getData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Falls back to "0" when the key is missing; without any bundle, splittId keeps its
            // default of null.
            splittId = bundle.getString("splitt_id", "0");
        }
    }


    /**
     * Implemented method to set toolbar item
     */
    @Override
    public void setToolbar() {
        // Shows back and share icons and hides the right text label, so onClick only needs to
        // handle ivLeft and ivRight.
        getToolBarBinding().ivLeft.setVisibility(View.VISIBLE);
        getToolBarBinding().ivRight.setVisibility(View.VISIBLE);

        getToolBarBinding().ivLeft.setImageResource(R.drawable.back_icon);
        getToolBarBinding().ivRight.setImageResource(R.drawable.share_ico);
        getToolBarBinding().tvRight.setVisibility(View.GONE);

        getToolBarBinding().tvTitle.setText(getString(R.string.splitt_details));
        getFooterBinding().getRoot().setVisibility(View.VISIBLE);

        // Adds a bottom margin to the host's container so the now visible footer does not cover
        // content; this cast fails unless the host is a HomeActivity.
        CommonUtils.setContainerBottomMargin(context, ((HomeActivity) context).binding.flContainer,
                context.getResources().getDimensionPixelSize(R.dimen._65sdp));
    }

    /**
     * Implemented method to set all click listeners
     */
    @Override
    public void setListeners() {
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

        // The comment icon gets a click handler only when a splitt id is present; with a null or
        // empty id, tapping it does nothing.
        if (splittId != null && !splittId.isEmpty()) {
            binding.ivComment.setOnClickListener(this);
        }
    }

    /**
     * Implemented method to set all setInitialControl like defaults values of all views
     */
    @Override
    public void setInitialControl() {
        // Starts from an empty list, so the listener installed below has no pages to draw until a
        // response fills the list.
        imagesList.clear();

        // The pager calls this per page; it loads the URL at that index with a placeholder for
        // both loading and failure.
        binding.viewPager.setImageListener((position, imageView) -> {
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);

            Picasso.with(context).load(imagesList.get(position)).placeholder(R.drawable.image_place_holder).error(R.drawable.image_place_holder).into(imageView);
        });

        binding.viewPager.setPageCount(imagesList.size());
    }

    /**
     * Implemented method to handle click listeners
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_Submit:
                // checkValidation shows its own toast and returns null when nothing usable is
                // selected, so the request is sent only with a real option.
                String splittOption = checkValidation();
                if (splittOption != null) {
                    apiSendData(splittOption);
                }
                break;

            case R.id.ivLeft:
                // Throws if the fragment is no longer attached to an activity.
                Objects.requireNonNull(getActivity()).onBackPressed();
                break;

            case R.id.ivRight:
                // Sharing needs the poster's name from the loaded detail, so it is ignored until a
                // detail response has succeeded.
                if (splittItemData == null) {
                    break;
                }
                DialogUtils.shareDialog(context, "You just received a splitt from " + splittItemData.getFullname() + "\nClick here to help them out!!!!\nLink to download :-\nhttps://play.google.com/store/apps/details?id=com.telletia.business&hl=en");
                binding.rbALatest.setChecked(true);
                binding.rbBLatest.setChecked(false);
                binding.rbCLatest.setChecked(false);
                binding.rbDLatest.setChecked(false);

                break;

            case R.id.ivComment:
            case R.id.llAnswer:
                Fragment fragment = new CommentsFragment();
                Bundle bundle = new Bundle();

                // The comment icon opens comments directly; the answer row also passes the raw
                // answer type so the next screen knows the question format.
                if (v.getId() == R.id.ivComment) {
                    bundle.putBoolean("is_from_comment", true);
                } else {
                    bundle.putBoolean("is_from_comment", false);
                    bundle.putString("answer_type", answerType);
                }

                bundle.putString("splitt_id", splittId);
                fragment.setArguments(bundle);

                // Opens the comments screen in the host's flContainer, the same container this
                // fragment sits in.
                CommonUtils.setFragment(fragment, false, (FragmentActivity) context, R.id.flContainer, "Accepted");
                break;

            case R.id.rbALatest:
                // The four text-option buttons are managed together by
                // setImageAnswerRadioGroupLatest so that at most one stays checked.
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

            case R.id.rbFirst:
                // The four image-option buttons are kept mutually exclusive by
                // setImageAnswerRadioGroup, the same way as the text options.
                setImageAnswerRadioGroup(binding.rbFirst.getId());
                break;

            case R.id.rbFourth:
                setImageAnswerRadioGroup(binding.rbFourth.getId());
                break;

            case R.id.rbSecond:
                setImageAnswerRadioGroup(binding.rbSecond.getId());
                break;

            case R.id.rbThird:
                setImageAnswerRadioGroup(binding.rbThird.getId());
                break;

            default:
                break;
        }
    }

    /**
     * Checks that an answer is selected and returns the selected option, or null
     */
    private String checkValidation() {
        // Stays null on every path that shows a toast, which tells onClick not to submit.
        String value = null;

        // Mode 4 covers both "detail not loaded yet" and "no answer form", so submit is refused
        // with a server error message.
        if (answerTypeLocal == 4) {
            CommonUtils.showToast(context, getString(R.string.server_error));
        } else if (answerTypeLocal == 1 && binding.radioGroupYesNo.getCheckedRadioButtonId() == -1) {
            CommonUtils.showToast(context, getString(R.string.select_one_option));
        } else if (answerTypeLocal == 2 && !(binding.rbALatest.isChecked()) && !(binding.rbBLatest.isChecked()) && !(binding.rbCLatest.isChecked()) && !(binding.rbDLatest.isChecked())) {
            CommonUtils.showToast(context, getString(R.string.select_one_option));
        } else if (answerTypeLocal == 3 && !(binding.rbFirst.isChecked()) && !(binding.rbSecond.isChecked()) && !(binding.rbThird.isChecked()) && !(binding.rbFourth.isChecked())) {
            CommonUtils.showToast(context, getString(R.string.select_one_option));
        } else {

            // Reached only when the current mode has a checked button, so each case below finds a
            // selection.
            switch (answerTypeLocal) {
                case 1:

                    RadioButton radioButton;
                    switch (binding.radioGroupYesNo.getCheckedRadioButtonId()) {
                        case R.id.rbYes:
                            radioButton = binding.rbYes;
                            // For Yes/No, the button's visible text is what gets submitted, not a
                            // letter.
                            value = radioButton.getText().toString();
                            break;

                        case R.id.rbNo:
                            radioButton = binding.rbNo;
                            value = radioButton.getText().toString();
                            break;

                        default:
                            break;
                    }
                    break;

                case 2:
                    // Text options map to the letters A to D in button order; the first checked
                    // button wins, though the click handler keeps only one checked.
                    if (binding.rbALatest.isChecked()) {
                        value = "A";
                    } else if (binding.rbBLatest.isChecked()) {
                        value = "B";
                    } else if (binding.rbCLatest.isChecked()) {
                        value = "C";
                    } else if (binding.rbDLatest.isChecked()) {
                        value = "D";
                    }
                    break;

                case 3:
                    // Image options use the same letters; for example, with rbThird checked the
                    // value is "C".
                    if (binding.rbFirst.isChecked()) {
                        value = "A";
                    } else if (binding.rbSecond.isChecked()) {
                        value = "B";
                    } else if (binding.rbThird.isChecked()) {
                        value = "C";
                    } else if (binding.rbFourth.isChecked()) {
                        value = "D";
                    }
                    break;

                default:
                    break;
            }
        }

        return value;
    }

    /**
     * Api implementation of splitt details API
     */
    private void apiSplittDetail() {
        // Resets the mode before the request so that submit is refused until a response sets a
        // real mode; when offline it stays 4.
        answerTypeLocal = 4;

        if (Connectivity.isConnected(context)) {
            // Progress dialog shown for the request; both callbacks dismiss it.
            final Dialog progressDialog = DialogUtils.getProgressDialog(context);

            JsonObject request = new JsonObject();

            request.addProperty("user_id", prefManager.getKeyCustomerId());
            request.addProperty("splitt_id", splittId);

            Call<SplittDetailResponse> call = ApiExecutor.getApiClient(context, false)
                    .apiSplittDetail(request);

            // Logs the request URL and the JSON body with user_id and splitt_id.
            LogUtils.infoLog(getTAG(), ">>>apiSplittDetail<<<url>>>" + call.request().url().toString());
            LogUtils.infoLog(getTAG(), ">>>apiSplittDetail<<<request>>>" + new Gson().toJson(request));

            call.enqueue(new Callback<SplittDetailResponse>() {
                @Override
                public void onResponse(@NonNull Call<SplittDetailResponse> call, @NonNull Response<SplittDetailResponse> response) {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }

                    // Any exception while filling the views is caught and printed, and the
                    // remaining steps of this response are skipped.
                    try {
                        if (response.body() != null) {
                            SplittDetailResponse mResponse = response.body();

                            // Code 200 fills the screen; 402 or 426 hands off to the activity's
                            // in-app purchase task; 405 goes to login; other codes are ignored.
                            if (mResponse != null && mResponse.getResponseCode() != null && mResponse.getResponseCode() == 200) {
                                if (mResponse.getSplittItem() != null) {
                                    SplittItem splittItemTemp = mResponse.getSplittItem();

                                    answerType = splittItemTemp.getAnswerType();
                                    splittItemData = mResponse.getSplittItem();

                                    // The comment icon uses its active image when the item reports
                                    // isComment.
                                    binding.ivComment.setImageResource(splittItemTemp.isComment() ? R.drawable.comment_active : R.drawable.mess_icon);

                                    // The splitt type is compared case-insensitively with "Video";
                                    // any other value uses the image layout with a dark blue
                                    // description background.
                                    if (splittItemTemp.getSplittType().equalsIgnoreCase("Video")) {
                                        setVideoUI();
                                        isVideo = true;
                                        // The player is kept in a field so onPause can release it;
                                        // one built earlier (on resume) is released first.
                                        if (simpleExoPlayer != null) {
                                            simpleExoPlayer.release();
                                        }
                                        // Keeps the returned player so onPause can release it
                                        // later.
                                        simpleExoPlayer =
                                                CommonUtils.setupVideoPlayer(context, binding.videoView, splittItemTemp.getBannerMedia());

                                        // Turns off the repeat mode toggle on the player view.
                                        binding.videoView.setRepeatToggleModes(Player.REPEAT_MODE_OFF);

                                        if (splittItemTemp.getThumbnail() != null && !splittItemTemp.getThumbnail().isEmpty()) {
                                            // Loads the video thumbnail as the background image,
                                            // skipping Picasso's memory and disk caches so a
                                            // changed thumbnail at the same URL is fetched again.
                                            Picasso.with(context)
                                                    .load(splittItemTemp.getThumbnail())
                                                    .error(R.drawable.bannererrornew)
                                                    .placeholder(R.drawable.bannererrornew)
                                                    .networkPolicy(NetworkPolicy.NO_CACHE, NetworkPolicy.NO_STORE).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                                                    .into(binding.ivVideoBackground);
                                        } else {
                                            binding.ivVideoBackground.setImageResource(R.drawable.bannererrornew);
                                        }

                                    } else {
                                        binding.tvDescription.setBackgroundColor(ContextCompat.getColor(context, R.color.dark_blue));
                                        setImageUI();
                                        isVideo = false;
                                    }

                                    // Answer mode comes from the answer type string, compared
                                    // case-insensitively. If it matches neither known type, any
                                    // non-empty media URL switches to image options; otherwise the
                                    // mode is 4.
                                    if (splittItemTemp.getAnswerType().equalsIgnoreCase("Yes/No")) {
                                        answerTypeLocal = 1;
                                        setYesNoUI();
                                    } else if (splittItemTemp.getAnswerType().equalsIgnoreCase("Multiple Choice  (A,B,C,D)")) {
                                        answerTypeLocal = 2;
                                        // Each option row shows only when its text is non-empty,
                                        // so a two-option question shows just rows A and B.
                                        if (splittItemTemp.getAnswerA() != null && !splittItemTemp.getAnswerA().equalsIgnoreCase("")) {
                                            binding.llAnswerA.setVisibility(View.VISIBLE);
                                            binding.tvAnswerA.setText(splittItemTemp.getAnswerA());
                                        } else {
                                            binding.llAnswerA.setVisibility(View.GONE);
                                        }

                                        if (splittItemTemp.getAnswerB() != null && !splittItemTemp.getAnswerB().equalsIgnoreCase("")) {
                                            binding.llAnswerB.setVisibility(View.VISIBLE);
                                            binding.tvAnswerB.setText(splittItemTemp.getAnswerB());
                                        } else {
                                            binding.llAnswerB.setVisibility(View.GONE);
                                        }

                                        if (splittItemTemp.getAnswerC() != null && !splittItemTemp.getAnswerC().equalsIgnoreCase("")) {
                                            binding.llAnswerC.setVisibility(View.VISIBLE);
                                            binding.tvAnswerC.setText(splittItemTemp.getAnswerC());
                                        } else {
                                            binding.llAnswerC.setVisibility(View.GONE);
                                        }

                                        if (splittItemTemp.getAnswerD() != null && !splittItemTemp.getAnswerD().equalsIgnoreCase("")) {
                                            binding.llAnswerD.setVisibility(View.VISIBLE);
                                            binding.tvAnswerD.setText(splittItemTemp.getAnswerD());
                                        } else {
                                            binding.llAnswerD.setVisibility(View.GONE);
                                        }

                                        setABCDUI();
                                    } else if (((splittItemTemp.getSplittMediaOne() != null) && (!splittItemTemp.getSplittMediaOne().isEmpty())) || ((splittItemTemp.getSplittMediaTwo() != null) && (!splittItemTemp.getSplittMediaTwo().isEmpty())) || ((splittItemTemp.getSplittMediaThree() != null) && (!splittItemTemp.getSplittMediaThree().isEmpty())) || ((splittItemTemp.getSplittMediaFour() != null) && (!splittItemTemp.getSplittMediaFour().isEmpty()))) {
                                        answerTypeLocal = 3;
                                        setImageAnswerUI();

                                        imagesList.clear();
                                        // The marker at index 0 makes the first pager page blank,
                                        // with the video or description shown over it. For
                                        // example, with only media one and three set, the list
                                        // becomes marker, one, three, and the page count is 3.
                                        imagesList.add(getString(R.string.error));

                                        // Each image option row is shown only if its URL is
                                        // non-empty, and only those URLs enter the pager list.
                                        if (splittItemTemp.getSplittMediaOne() != null && !splittItemTemp.getSplittMediaOne().isEmpty()) {
                                            imagesList.add(splittItemTemp.getSplittMediaOne());
                                            binding.llFirstImage.setVisibility(View.VISIBLE);
                                            Picasso.with(context)
                                                    .load(splittItemTemp.getSplittMediaOne())
                                                    .placeholder(R.drawable.image_place_holder).error(R.drawable.image_place_holder)
                                                    .into(binding.ivFirstImage);
                                        } else {
                                            binding.llFirstImage.setVisibility(View.GONE);
                                        }

                                        if (splittItemTemp.getSplittMediaTwo() != null && !splittItemTemp.getSplittMediaTwo().isEmpty()) {
                                            binding.llSecondImage.setVisibility(View.VISIBLE);
                                            imagesList.add(splittItemTemp.getSplittMediaTwo());

                                            Picasso.with(context)
                                                    .load(splittItemTemp.getSplittMediaTwo())
                                                    .placeholder(R.drawable.image_place_holder).error(R.drawable.image_place_holder)
                                                    .into(binding.ivSecondImage);
                                        } else {
                                            binding.llSecondImage.setVisibility(View.GONE);
                                        }

                                        if (splittItemTemp.getSplittMediaThree() != null && !splittItemTemp.getSplittMediaThree().isEmpty()) {
                                            binding.llThirdImage.setVisibility(View.VISIBLE);
                                            imagesList.add(splittItemTemp.getSplittMediaThree());

                                            Picasso.with(context)
                                                    .load(splittItemTemp.getSplittMediaThree())
                                                    .placeholder(R.drawable.image_place_holder).error(R.drawable.image_place_holder)
                                                    .into(binding.ivThirdImage);
                                        } else {
                                            binding.llThirdImage.setVisibility(View.GONE);
                                        }

                                        if (splittItemTemp.getSplittMediaFour() != null && !splittItemTemp.getSplittMediaFour().isEmpty()) {
                                            binding.llFourthImage.setVisibility(View.VISIBLE);
                                            imagesList.add(splittItemTemp.getSplittMediaFour());

                                            Picasso.with(context)
                                                    .load(splittItemTemp.getSplittMediaFour())
                                                    .placeholder(R.drawable.image_place_holder).error(R.drawable.image_place_holder)
                                                    .into(binding.ivFourthImage);
                                        } else {
                                            binding.llFourthImage.setVisibility(View.GONE);
                                        }

                                        // Replaces the listener from setInitialControl. Page 0 is
                                        // cleared to a grey background. Later pages load their
                                        // URL, and a null, empty or marker entry shows the banner
                                        // error image.
                                        binding.viewPager.setImageListener((position, imageView) -> {
                                            imageView.setScaleType(ImageView.ScaleType.FIT_XY);

                                            if (position != 0) {
                                                if (imagesList.get(position) != null && !imagesList.get(position).isEmpty() && !imagesList.get(position).equalsIgnoreCase(getString(R.string.error))) {
                                                    Picasso.with(context).load(imagesList.get(position)).placeholder(R.drawable.image_place_holder).error(R.drawable.image_place_holder).into(imageView);
                                                } else {
                                                    imageView.setImageResource(R.drawable.bannererrornew);
                                                }
                                            } else {
                                                imageView.setImageResource(0);
                                                imageView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorLightGrey));
                                            }
                                        });

                                        // Shows the video frame or description only on page 0 and
                                        // hides it on image pages, so the overlay never covers an
                                        // option image.
                                        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                            @Override
                                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                                            }

                                            @Override
                                            public void onPageSelected(int position) {
                                                if (position != 0) {
                                                    if (isVideo) {
                                                        binding.flVideo.setVisibility(View.INVISIBLE);
                                                    } else {
                                                        binding.tvDescription.setVisibility(View.INVISIBLE);
                                                    }
                                                } else {
                                                    if (isVideo) {
                                                        binding.flVideo.setVisibility(View.VISIBLE);
                                                    } else {
                                                        binding.tvDescription.setVisibility(View.VISIBLE);
                                                    }
                                                }
                                            }

                                            @Override
                                            public void onPageScrollStateChanged(int state) {

                                            }
                                        });

                                        // The page count must be set after the list is complete;
                                        // it includes the marker page.
                                        binding.viewPager.setPageCount(imagesList.size());

                                        // String.valueOf turns a null answer into "null", so the
                                        // switch cannot throw and falls to default, which clears
                                        // all four image options.
                                        switch (String.valueOf(splittItemTemp.getYourAnswer())) {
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

                                    // The description is set only when present; otherwise the text
                                    // in the view is left as it was.
                                    if (splittItemTemp.getSplittDescription() != null) {
                                        binding.tvDescription.setText(splittItemTemp.getSplittDescription());
                                    }

                                    // Comments are enabled when the status is "true" or "1",
                                    // ignoring case. The icon is made invisible rather than gone,
                                    // so the layout does not shift.
                                    if (splittItemTemp.getCommentStatus() != null && (splittItemTemp.getCommentStatus().equalsIgnoreCase("true") || splittItemTemp.getCommentStatus().equalsIgnoreCase("1"))) {
                                        binding.ivComment.setVisibility(View.VISIBLE);
                                        binding.tvCommentCount.setVisibility(View.VISIBLE);
                                        binding.tvCommentCount.setText(String.valueOf(splittItemTemp.getCommentCount()));
                                    } else {
                                        binding.ivComment.setVisibility(View.INVISIBLE);
                                        binding.tvCommentCount.setVisibility(View.INVISIBLE);
                                    }

                                    if (splittItemTemp.getCategoryName() != null && (!splittItemTemp.getCategoryName().isEmpty())) {
                                        binding.tvCategory.setText(splittItemTemp.getCategoryName());
                                    }

                                    // A non-empty reward text wins. Otherwise the title is built
                                    // from the points: 5 gives "5 Splitt point", and a null point
                                    // gives " Splitt point".
                                    if (splittItemTemp.getReward() != null && (!splittItemTemp.getReward().equalsIgnoreCase(""))) {
                                        binding.tvTitle.setText(String.valueOf(splittItemTemp.getReward()));
                                    } else {
                                        binding.tvTitle.setText(String.format("%s Splitt point", (splittItemTemp.getPoint() != null ? splittItemTemp.getPoint() : "")));
                                    }

                                    // The preview, the decision text and the countdown are all set
                                    // up only when the response contains the user's answer, even
                                    // an empty one.
                                    if (splittItemTemp.getYourAnswer() != null) {
                                        if (answerTypeLocal == 3) {
                                            // Shows the image the user picked. An unknown letter,
                                            // including an empty answer, shows the first non-empty
                                            // media URL in the order one to four; for example,
                                            // with one empty and two set, image two is shown.
                                            switch (splittItemTemp.getYourAnswer()) {
                                                case "A":
                                                    Picasso.with(context).load(splittItemTemp.getSplittMediaOne()).into(binding.ivSelectedImage);
                                                    break;

                                                case "B":
                                                    Picasso.with(context).load(splittItemTemp.getSplittMediaTwo()).into(binding.ivSelectedImage);
                                                    break;

                                                case "C":
                                                    Picasso.with(context).load(splittItemTemp.getSplittMediaThree()).into(binding.ivSelectedImage);
                                                    break;

                                                case "D":
                                                    Picasso.with(context).load(splittItemTemp.getSplittMediaFour()).into(binding.ivSelectedImage);
                                                    break;

                                                default:
                                                    if (splittItemTemp.getSplittMediaOne() != null && !splittItemTemp.getSplittMediaOne().isEmpty()) {
                                                        Picasso.with(context).load(splittItemTemp.getSplittMediaOne()).placeholder(R.drawable.image_place_holder).error(R.drawable.image_place_holder).into(binding.ivSelectedImage);
                                                    } else if (splittItemTemp.getSplittMediaTwo() != null && !splittItemTemp.getSplittMediaTwo().isEmpty()) {
                                                        Picasso.with(context).load(splittItemTemp.getSplittMediaTwo()).placeholder(R.drawable.image_place_holder).error(R.drawable.image_place_holder).into(binding.ivSelectedImage);
                                                    } else if (splittItemTemp.getSplittMediaThree() != null && !splittItemTemp.getSplittMediaThree().isEmpty()) {
                                                        Picasso.with(context).load(splittItemTemp.getSplittMediaThree()).placeholder(R.drawable.image_place_holder).error(R.drawable.image_place_holder).into(binding.ivSelectedImage);
                                                    } else if (splittItemTemp.getSplittMediaFour() != null && !splittItemTemp.getSplittMediaFour().isEmpty()) {
                                                        Picasso.with(context).load(splittItemTemp.getSplittMediaFour()).placeholder(R.drawable.image_place_holder).error(R.drawable.image_place_holder).into(binding.ivSelectedImage);
                                                    }

                                                    break;
                                            }
                                        } else if (answerTypeLocal == 2) {
                                            // An empty answer is shown as "A" for text options and
                                            // as "Yes" for Yes/No.
                                            binding.tvCurrentOrFinalSplittDecisionValue.setText(!(splittItemTemp.getYourAnswer().isEmpty()) ? splittItemTemp.getYourAnswer() : "A");
                                        } else if (answerTypeLocal == 1) {
                                            binding.tvCurrentOrFinalSplittDecisionValue.setText(!(splittItemTemp.getYourAnswer().isEmpty()) ? splittItemTemp.getYourAnswer() : "Yes");
                                        }

                                        // Seconds left, parsed from the server string; a missing
                                        // or non-numeric value leaves 0 and the failure is
                                        // printed.
                                        long total = 0;
                                        try {
                                            total = Long.parseLong(splittItemTemp.getTimeLeft());
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        // Converts seconds to milliseconds with a 1000 ms step;
                                        // for example, "90" gives 90000 ms. The callback renames
                                        // the title to the final decision and shows it: for image
                                        // options it loads the matching media, otherwise it shows
                                        // the decision text.
                                        timer = new CounterClass(total * 1000, 1000, binding.tvTimeLeftCounter, (Activity) context, null, () -> {
                                            binding.tvCurrentOrFinalSplittDecisionTitle.setText(R.string.final_splitt_decision);

                                            if (splittItemTemp.getFinalSplittDecision() != null) {
                                                if (answerTypeLocal == 3) {
                                                    switch (splittItemTemp.getFinalSplittDecision()) {
                                                        case "A":
                                                            Picasso.with(context).load(splittItemTemp.getSplittMediaOne()).placeholder(R.drawable.image_place_holder).error(R.drawable.image_place_holder).into(binding.ivSelectedImage);
                                                            break;

                                                        case "B":
                                                            Picasso.with(context).load(splittItemTemp.getSplittMediaTwo()).placeholder(R.drawable.image_place_holder).error(R.drawable.image_place_holder).into(binding.ivSelectedImage);
                                                            break;

                                                        case "C":
                                                            Picasso.with(context).load(splittItemTemp.getSplittMediaThree()).placeholder(R.drawable.image_place_holder).error(R.drawable.image_place_holder).into(binding.ivSelectedImage);
                                                            break;

                                                        case "D":
                                                            Picasso.with(context).load(splittItemTemp.getSplittMediaFour()).placeholder(R.drawable.image_place_holder).error(R.drawable.image_place_holder).into(binding.ivSelectedImage);
                                                            break;

                                                        default:
                                                            break;
                                                    }
                                                } else {
                                                    binding.tvCurrentOrFinalSplittDecisionValue.setText(splittItemTemp.getFinalSplittDecision());
                                                }
                                            }
                                        });
                                        // The timer is kept in a field so onDestroyView can cancel
                                        // it; its callback writes to views of this binding.
                                        timer.start();
                                    }
                                } else if (mResponse.getMessage() != null && (!mResponse.getMessage().isEmpty())) {
                                    // A 200 reply without an item only shows the server's message,
                                    // if it has one.
                                    CommonUtils.showToast(context, mResponse.getMessage());
                                }
                            } else if ((mResponse != null && mResponse.getResponseCode() != null && mResponse.getResponseCode() == 402) || (mResponse != null && mResponse.getResponseCode() != null && mResponse.getResponseCode() == 426)) {
                                ((BaseActivity) context).doInAppPurchaseTask();
                            } else if (mResponse != null && mResponse.getResponseCode() != null && mResponse.getResponseCode() == 405) {
                                // Code 405 clears the back stack down to login, clears stored data
                                // and closes the host activity.
                                startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                                clearData();
                                ((Activity) context).finish();
                            }
                        } else if (response.errorBody() != null) {
                            APIErrorModel errorResponse = null;
                            try {
                                // A non-2xx reply is read as the error model; a parse or read
                                // failure leaves it null, so nothing is shown.
                                errorResponse = new Gson().fromJson(Objects.requireNonNull(response.errorBody()).string(), APIErrorModel.class);
                            } catch (JsonSyntaxException | IOException e) {
                                e.printStackTrace();
                            }

                            if (errorResponse != null && errorResponse.getMessage() != null) {
                                DialogUtils.showAlertDialog(context, errorResponse.getMessage());

                                // The 405 logout is checked only when the error body also has a
                                // message, after that message is shown.
                                if (errorResponse.getResponse_code() == 405) {
                                    startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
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
                    // A transport failure only logs and dismisses the dialog; the screen stays in
                    // its default state with mode 4.
                    LogUtils.infoLog(getTAG(), ">>>onFailure<<<" + t.toString());

                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }

                }
            });
        } else {
            // Offline: an alert is shown and no request is sent, so submit stays refused.
            DialogUtils.showAlertDialog(context, getString(R.string.pls_check_your_internet_connection));
        }
    }


    private void setVideoUI() {
        // Video layout: the video frame and pager are shown, and the description is hidden but
        // keeps its space.
        binding.flVideo.setVisibility(View.VISIBLE);
        binding.viewPager.setVisibility(View.VISIBLE);
        binding.tvDescription.setVisibility(View.INVISIBLE);
    }

    private void setImageUI() {
        // Image layout: the pager and description are shown, and the video frame is hidden but
        // keeps its space.
        binding.flVideo.setVisibility(View.INVISIBLE);
        binding.viewPager.setVisibility(View.VISIBLE);
        binding.tvDescription.setVisibility(View.VISIBLE);
    }

    private void setYesNoUI() {
        // Each of the answer layout methods below shows exactly one answer area and sets the
        // visibility of the preview image and the decision text.
        binding.radioGroupYesNo.setVisibility(View.VISIBLE);
        binding.llRadioGroupABCDLatest.setVisibility(View.GONE);
        binding.radioGroupWithImage.setVisibility(View.GONE);
        binding.ivSelectedImage.setVisibility(View.GONE);
        // Yes/No and text options show the decision as text; only image options show
        // ivSelectedImage instead.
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

    private void setNoAnswerUI() {
        // Also forces mode 4, so checkValidation refuses submit while no answer form is shown.
        answerTypeLocal = 4;

        binding.radioGroupYesNo.setVisibility(View.GONE);
        binding.llRadioGroupABCDLatest.setVisibility(View.GONE);
        binding.radioGroupWithImage.setVisibility(View.GONE);
        binding.ivSelectedImage.setVisibility(View.GONE);
        binding.tvCurrentOrFinalSplittDecisionValue.setVisibility(View.GONE);
    }

    /**
     * Implemented method to get class name
     */
    @Override
    public String getTAG() {
        return SplittDetailsFragment.class.getSimpleName();
    }

    /**
     * Clears all four image-option buttons, then checks only the one whose id matches. Any other
     * value, such as -1, leaves all four unchecked.
     */
    private void setImageAnswerRadioGroup(int value) {
        binding.rbFirst.setChecked(false);
        binding.rbSecond.setChecked(false);
        binding.rbThird.setChecked(false);
        binding.rbFourth.setChecked(false);

        switch (value) {
            case R.id.rbFirst:
                binding.rbFirst.setChecked(true);
                binding.rbSecond.setChecked(false);
                binding.rbThird.setChecked(false);
                binding.rbFourth.setChecked(false);

                break;

            case R.id.rbFourth:
                binding.rbFirst.setChecked(false);
                binding.rbSecond.setChecked(false);
                binding.rbThird.setChecked(false);
                binding.rbFourth.setChecked(true);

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


            default:
                binding.rbFirst.setChecked(false);
                binding.rbSecond.setChecked(false);
                binding.rbThird.setChecked(false);
                binding.rbFourth.setChecked(false);
                break;
        }
    }

    /**
     * Api implementation of answer splitt API
     */
    private void apiSendData(String splittOption) {
        // Sends the chosen option. For text and image options it is a letter; for Yes/No it is the
        // button text.
        if (Connectivity.isConnected(context)) {
            final Dialog progressDialog = DialogUtils.getProgressDialog(context);

            JsonObject request = new JsonObject();

            request.addProperty("user_id", prefManager.getKeyCustomerId());
            request.addProperty("splitt_id", splittId);
            request.addProperty("answer", splittOption);
            // The same value is sent under both the answer and splitt_option keys.
            request.addProperty("splitt_option", splittOption);

            Call<ServiceResponse> call = ApiExecutor.getApiClient(context, false)
                    .apiAnswerSplitt(request);

            call.enqueue(new Callback<ServiceResponse>() {
                @Override
                public void onResponse(@NonNull Call<ServiceResponse> call, @NonNull Response<ServiceResponse> response) {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }

                    if (response.body() != null) {
                        ServiceResponse mResponse = response.body();

                        // On 200 the server message is shown, and closing that dialog goes back.
                        // 405 goes to login, 402 or 426 starts the purchase task, and any other
                        // code shows the message as a toast if it is non-empty.
                        if (mResponse != null && mResponse.getResponseCode() != null && mResponse.getResponseCode() == 200) {
                            DialogUtils.showAlertDialogCallback(context, mResponse.getMessage(), dialog -> Objects.requireNonNull(getActivity()).onBackPressed());
                        } else if (mResponse != null && mResponse.getResponseCode() != null && mResponse.getResponseCode() == 405) {
                            startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                            clearData();
                            ((Activity) context).finish();
                        } else if ((mResponse != null && mResponse.getResponseCode() != null && mResponse.getResponseCode() == 402) || (mResponse != null && mResponse.getResponseCode() != null && mResponse.getResponseCode() == 426)) {
                            ((BaseActivity) context).doInAppPurchaseTask();
                        } else if (mResponse != null && mResponse.getMessage() != null && (!mResponse.getMessage().isEmpty())) {
                            CommonUtils.showToast(context, mResponse.getMessage());
                        }
                    } else if (response.errorBody() != null) {
                        APIErrorModel errorResponse = null;
                        try {
                            // An error body that fails to parse leaves the model null, and the
                            // user gets no message.
                            errorResponse = new Gson().fromJson(Objects.requireNonNull(response.errorBody()).string(), APIErrorModel.class);
                        } catch (JsonSyntaxException | IOException e) {
                            e.printStackTrace();
                        }

                        if (errorResponse != null && errorResponse.getMessage() != null) {
                            DialogUtils.showAlertDialog(context, errorResponse.getMessage());

                            if (errorResponse.getResponse_code() == 405) {
                                context.startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                                clearData();
                                ((Activity) context).finish();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ServiceResponse> call, @NonNull Throwable t) {
                    // As with the detail request, a failure only logs and dismisses the dialog,
                    // and the user's selection stays as it was.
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

    @Override
    public void onPause() {
        super.onPause();
        // Releases the player when the fragment pauses. A player exists only after a video detail
        // response has arrived; onResume builds it again.
        if (simpleExoPlayer != null) {
            simpleExoPlayer.release();
            simpleExoPlayer = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the player only for a video splitt whose detail has loaded. On the first resume
        // the detail is usually not back yet, so the response handler builds the player instead.
        if (simpleExoPlayer == null && isVideo && splittItemData != null) {
            simpleExoPlayer = CommonUtils.setupVideoPlayer(context, binding.videoView, splittItemData.getBannerMedia());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the countdown so its callback does not write to views that no longer belong to a
        // live layout.
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Works like setImageAnswerRadioGroup for the four text-option buttons: all are cleared, then
     * only the matching id is checked, and an unknown id leaves none checked.
     */
    private void setImageAnswerRadioGroupLatest(int value) {
        binding.rbALatest.setChecked(false);
        binding.rbBLatest.setChecked(false);
        binding.rbCLatest.setChecked(false);
        binding.rbDLatest.setChecked(false);

        switch (value) {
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
