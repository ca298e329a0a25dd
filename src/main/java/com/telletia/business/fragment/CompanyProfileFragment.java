/*
 * Shows a business profile inside HomeActivity's container: either the signed-in user's own
 * business or another business named in the fragment arguments. From there the viewer can follow
 * it, review it, contact it or open related lists. The arguments set isOtherProfile and userId,
 * and these two decide the toolbar icons, whether the follow button shows, and what each toolbar
 * click opens. One profile request fills the text views, counters, review and store-photo lists,
 * location and hours spinners, social links and follow state. Map markers come from the address
 * list once both the response and the GoogleMap exist. The static isProfileUpdated flag, read in
 * onResume, makes the own profile fetch again after it has been edited elsewhere.
 */
package com.telletia.business.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.telletia.business.R;
import com.telletia.business.activity.BusinessSettingsActivity;
import com.telletia.business.activity.GiftStoreActivity;
import com.telletia.business.activity.HomeActivity;
import com.telletia.business.activity.LoginActivity;
import com.telletia.business.activity.ReviewActivity;
import com.telletia.business.activity.UpdateRewardActivity;
import com.telletia.business.adapter.BusinessImageAdapter;
import com.telletia.business.adapter.HoursOfOperationAdapter;
import com.telletia.business.adapter.LocationSpinnerAdapter;
import com.telletia.business.adapter.ReviewAdapter;
import com.telletia.business.databinding.FragmentCompanyProfileBinding;
import com.telletia.business.imageutils.CircleTranform;
import com.telletia.business.interfaces.INotify;
import com.telletia.business.utils.BaseActivity;
import com.telletia.business.utils.BaseFragment;
import com.telletia.business.utils.CommonUtils;
import com.telletia.business.utils.Connectivity;
import com.telletia.business.utils.DialogUtils;
import com.telletia.business.utils.EmailIntentBuilder;
import com.telletia.business.utils.EqualSpacingItemDecoration;
import com.telletia.business.utils.LogUtils;
import com.telletia.business.utils.PrefManager;
import com.telletia.business.utils.WorkaroundMapFragment;
import com.telletia.business.webservices.ApiExecutor;
import com.telletia.business.webservices.model.APIErrorModel;
import com.telletia.business.webservices.model.AddressData;
import com.telletia.business.webservices.model.BusinessImageModel;
import com.telletia.business.webservices.model.OperationDayModel;
import com.telletia.business.webservices.model.ReviewDataModel;
import com.telletia.business.webservices.model.SignUpData;
import com.telletia.business.webservices.response.ServiceResponse;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A simple {@link Fragment} subclass.
 */
public class CompanyProfileFragment extends BaseFragment implements INotify, OnMapReadyCallback {

    /**
     * Data binding for fragment_company_profile. It is created in onCreateView, and every view
     * access in this class goes through it, so no method here may run before onCreateView.
     */
    private FragmentCompanyProfileBinding binding;
    private BusinessImageAdapter businessImageAdapter;
    private ReviewAdapter reviewsAdapter;
    /**
     * Stays null until onMapReady. setMarkers and the location spinner check for null, so map work
     * asked for earlier does nothing.
     */
    private GoogleMap mMap;
    /**
     * A single Bundle is reused as the arguments for the followers, followings and groups screens.
     * Keys pile up in it between clicks, so a screen opened later also receives keys put there by
     * an earlier click.
     */
    private Bundle bundle;
    /**
     * Id of the business on screen. For another profile it comes from the "user_id" argument; for
     * the own profile getData replaces it with the stored customer id.
     */
    private String userId = "";
    /**
     * These lists are cleared and refilled in place rather than replaced. The adapters and spinner
     * adapters hold these same objects, so an adapter refresh is enough to show new content.
     */
    private List<OperationDayModel> mWorkingDaysList = new ArrayList<>();
    private List<ReviewDataModel> mReviewList = new ArrayList<>();
    private List<BusinessImageModel> mBusinessImageList = new ArrayList<>();
    private List<AddressData> mAddressList = new ArrayList<>();
    /**
     * The social links stay empty until a profile response arrives. openUrl treats an empty link
     * as "no url present", so tapping an icon before loading shows that toast.
     */
    private String fbLink = "";
    private String instaLink = "";
    private String linkedInLink = "";
    private String twitterLink = "";
    /**
     * The profile data from the last response with code 200 and non-null data.
     */
    private SignUpData data;
    private PrefManager prefManager;
    /**
     * True when the arguments ask for someone else's profile. False by default, which means the
     * own profile.
     */
    private boolean isOtherProfile;
    /**
     * A single MarkerOptions is shared by every marker. setMarkers overwrites its position before
     * each addMarker call.
     */
    private MarkerOptions markerOptions;
    /**
     * Whether the viewer follows this business, as the response reports it. It is flipped after a
     * successful follow request and picks the confirmation text and the button label.
     */
    private boolean mFollowing;
    /**
     * Argument flag that hides one toolbar icon: the left one on the own profile, the right one on
     * another profile.
     */
    private boolean isFollow;
    /**
     * Starts from the "roll_type" argument and is then overwritten by the response. It is passed
     * on to the followers and followings screens.
     */
    private String roleType = "";
    /** Set by UpdateBusinessProfileActivity after a save; the own profile re-fetches on resume. */
    public static boolean isProfileUpdated;


    @Override
    public void onAttach(Context context) {
        // The context is stored in the base class's field for every later call. PrefManager is
        // fetched here so that getData can read the stored customer id during onCreateView.
        this.context = context;
        prefManager = PrefManager.getInstance(context);
        super.onAttach(context);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters here. getData must run first, because setToolbar, setInitialControl and
        // the request all read isOtherProfile and userId. The review and image adapters are
        // created before the request because the response ends in notifyData(). Markers are drawn
        // by whichever comes last: the response or onMapReady.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_company_profile, container, false);
        // A fresh argument Bundle for each created view, so keys do not carry over from an earlier
        // view of this fragment.
        bundle = new Bundle();
        getData();
        setToolbar();
        setListeners();
        setUpWorkingDays();
        setUpAddresses();
        setUpBusinessImages();
        setUpReviews();
        setInitialControl();
        // Cleared here because the request started just below already loads fresh data; a leftover
        // true flag would make onResume fetch a second time.
        isProfileUpdated = false;
        callCompanyProfileAPI();
        // Asks for the map asynchronously. onMapReady may run before or after the profile
        // response, and both paths call setMarkers.
        setmMap();
        return binding.getRoot();
    }

    /**
     * Reads the four arguments the screen depends on. With no arguments, every field keeps its
     * default, so the screen shows the own profile with an empty userId until the stored id is
     * applied below.
     */
    private void getData() {
        if (getArguments() != null) {
            isOtherProfile = getArguments().getBoolean("is_other_profile");
            userId = getArguments().getString("user_id");
            isFollow = getArguments().getBoolean("follow");
            roleType = getArguments().getString("roll_type");
        }

        // For the own profile, the stored customer id always wins over any "user_id" argument.
        if (!isOtherProfile) {
            userId = prefManager.getKeyCustomerId();
        }
    }


    /**
     * Configures the toolbar and footer that belong to HomeActivity, which the context is cast to,
     * so the fragment must be hosted there. Own profile: search icon on the left, white-tinted
     * settings icon on the right, footer shown, and the container given a _65sdp bottom margin to
     * clear it. Another profile: back icon on the left, search on the right, review button shown,
     * footer hidden, margin zero.
     */
    @Override
    public void setToolbar() {
        if (!isOtherProfile) {
            getToolBarBinding().ivLeft.setVisibility(View.VISIBLE);
            getToolBarBinding().ivLeft.setImageResource(R.drawable.search_s);
            getToolBarBinding().ivRight.setVisibility(View.VISIBLE);
            getToolBarBinding().tvRight.setVisibility(View.GONE);
            getToolBarBinding().ivLogo.setVisibility(View.GONE);
            getToolBarBinding().tvTitle.setVisibility(View.VISIBLE);
            getToolBarBinding().ivRight.setImageResource(R.drawable.setting_icon);
            getToolBarBinding().ivRight.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(context, R.color.colorWhite), PorterDuff.Mode.SRC_IN));
            getToolBarBinding().tvTitle.setText(getString(R.string.company_profile));
            binding.btnReview.setVisibility(View.GONE);
            // INVISIBLE rather than GONE keeps the icon's space, so the title does not shift when
            // it is hidden.
            if (isFollow)
                getToolBarBinding().ivLeft.setVisibility(View.INVISIBLE);
            else
                getToolBarBinding().ivLeft.setVisibility(View.VISIBLE);
            getFooterBinding().getRoot().setVisibility(View.VISIBLE);
            CommonUtils.setContainerBottomMargin(context, ((HomeActivity) context).binding.flContainer, context.getResources().getDimensionPixelSize(R.dimen._65sdp));
        } else {
            binding.btnReview.setVisibility(View.VISIBLE);
            getToolBarBinding().ivLeft.setVisibility(View.VISIBLE);
            getToolBarBinding().ivLeft.setImageResource(R.drawable.back_icon);
            getToolBarBinding().ivRight.setVisibility(View.VISIBLE);
            getToolBarBinding().ivRight.setImageResource(R.drawable.search_s);
            // Same rule on the other side. Here isFollow hides the right-hand search icon, while
            // the back icon stays visible.
            if (isFollow)
                getToolBarBinding().ivRight.setVisibility(View.INVISIBLE);
            else
                getToolBarBinding().ivRight.setVisibility(View.VISIBLE);
            getToolBarBinding().tvTitle.setText(getString(R.string.business_profile));
            getFooterBinding().getRoot().setVisibility(View.GONE);
            CommonUtils.setContainerBottomMargin(context, ((HomeActivity) context).binding.flContainer, 0);
        }
        // The right text view is hidden in both branches; only the right image acts as the
        // right-hand control.
        getToolBarBinding().tvRight.setVisibility(View.GONE);

    }

    @Override
    public void setListeners() {
        // Every view below routes to onClick in this fragment. The follow button is the exception:
        // it gets its own listener in setInitialControl.
        getToolBarBinding().ivRight.setOnClickListener(this);
        getToolBarBinding().ivLeft.setOnClickListener(this);
        binding.llFollowers.setOnClickListener(this);
        binding.llFollowings.setOnClickListener(this);
        binding.btnReview.setOnClickListener(this);
        binding.ibFbLogin.setOnClickListener(this);
        binding.ibInsta.setOnClickListener(this);
        binding.ibLinkedin.setOnClickListener(this);
        binding.ibTwitter.setOnClickListener(this);
        binding.tvPhoneNumberValue.setOnClickListener(this);
        binding.tvEmaildValue.setOnClickListener(this);
        binding.tvWebsiteValue.setOnClickListener(this);
        binding.llGroups.setOnClickListener(this);
        binding.llRewards.setOnClickListener(this);
        binding.llGiftStore.setOnClickListener(this);
    }

    @Override
    public void setInitialControl() {
        // The marker options object is created here, before the request is sent, so setMarkers
        // never sees it as null.
        markerOptions = new MarkerOptions();
        // The follow button is shown only for another business whose id differs from the stored
        // one. For example, opening your own business from a list with is_other_profile true still
        // hides it.
        if (isOtherProfile && !userId.equalsIgnoreCase(prefManager.getKeyCustomerId()))
            binding.btnFollow.setVisibility(View.VISIBLE);
        else
            binding.btnFollow.setVisibility(View.INVISIBLE);

        // Both branches confirm and then call the same apiFollowUnFollow. The only difference is
        // the confirmation text, which mFollowing selects.
        binding.btnFollow.setOnClickListener(v -> {
            if (!mFollowing)
                DialogUtils.showAlertDialog(context, getString(R.string.follow_message), (dialog) -> {
                    apiFollowUnFollow();
                });
            else
                DialogUtils.showAlertDialog(context, getString(R.string.unfollow_message), (dialog) -> {
                    apiFollowUnFollow();
                });
        });
        // Lets the bio scroll inside its own box instead of growing the page.
        binding.tvBioValue.setMovementMethod(new ScrollingMovementMethod());
        // While a finger is on the bio, the parent is told not to intercept touches, so the outer
        // scroll view does not take the vertical drag. The block is lifted on ACTION_UP. Returning
        // false leaves the event for the TextView's own scrolling.
        binding.tvBioValue.setOnTouchListener((v, event) -> {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_UP:
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                    break;
            }
            return false;
        });

    }

    /**
     * Runs only while mMap is null. It finds the WorkaroundMapFragment with id map among the child
     * fragments and gives it a touch listener that stops nsvParent from intercepting, so panning
     * the map works inside the scroll view. getMapAsync later delivers the map to onMapReady.
     */
    private void setmMap() {
        if (mMap == null) {
            // Try to obtain the map from the SupportMapFragment.
            WorkaroundMapFragment workaroundMapFragment = ((WorkaroundMapFragment) getChildFragmentManager()
                    .findFragmentById(R.id.map));
            ((WorkaroundMapFragment) getChildFragmentManager().findFragmentById(R.id.map)).setListener(
                    new WorkaroundMapFragment.OnTouchListener() {
                        @Override
                        public void onTouch() {
                            binding.nsvParent.requestDisallowInterceptTouchEvent(true);
                        }
                    });
            workaroundMapFragment.getMapAsync(this);
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id. Any id not listed does nothing.
        switch (v.getId()) {
            case R.id.btnReview: {
                // Opens the review screen for the shown business id, using a slide-up entry
                // animation and a "stay" animation for the screen beneath it.
                Bundle bundle1 = ActivityOptionsCompat.makeCustomAnimation(context, R.anim.slide_up, R.anim.stay).toBundle();
                startActivity(new Intent(context, ReviewActivity.class).putExtra("business_id", userId), bundle1);
                break;
            }
            case R.id.ib_fb_login:
                openUrl(fbLink);
                break;
            case R.id.ib_insta:
                openUrl(instaLink);
                break;
            case R.id.ib_linkedin:
                openUrl(linkedInLink);
                break;
            case R.id.ib_twitter:
                openUrl(twitterLink);
                break;
            case R.id.ivLeft:
                if (!isOtherProfile) {
                    // On the own profile the left icon is search, so it opens the business user
                    // list in flContainer; on another profile the left icon is back.
                    Fragment fragment = new BusinessUsersListFragment();
                    CommonUtils.setFragment(fragment, false, (FragmentActivity) context, R.id.flContainer, "Accepted");
                } else {
                    ((Activity) context).onBackPressed();
                }
                break;
            case R.id.ivRight:
                // The right icon mirrors the left: settings on the own profile, search on another.
                if (!isOtherProfile)
                    startActivity(new Intent(context, BusinessSettingsActivity.class));
                else {
                    Fragment fragment = new BusinessUsersListFragment();
                    CommonUtils.setFragment(fragment, false, (FragmentActivity) context, R.id.flContainer, "Accepted");
                }
                break;
            case R.id.llFollowers:
                // The followers and followings cases differ only in the coming_from value. Both
                // pass the shown id and roleType through the shared bundle.
                bundle.putString("user_id", userId);
                bundle.putInt("coming_from", 77);
                bundle.putString("roll_type", roleType);
                Fragment fragment = new BusinessFollowersFragment();
                fragment.setArguments(bundle);
                CommonUtils.setFragment(fragment, false, (FragmentActivity) context, R.id.flContainer, "home_fragment");
                break;
            case R.id.llFollowings:
                bundle.putString("user_id", userId);
                bundle.putInt("coming_from", 78);
                bundle.putString("roll_type", roleType);
                Fragment fragment2 = new BusinessFollowersFragment();
                fragment2.setArguments(bundle);
                CommonUtils.setFragment(fragment2, false, (FragmentActivity) context, R.id.flContainer, "home_fragment");
                break;
            case R.id.llGiftStore:
                // GiftStoreActivity is placed with setFragment like the other screens here, so it
                // is used as a Fragment in flContainer.
                Fragment fragmentgift = new GiftStoreActivity();
                CommonUtils.setFragment(fragmentgift, false, (FragmentActivity) context, R.id.flContainer, "Accepted");
                break;
            case R.id.llGroups:
                Fragment fragment1 = new GroupFragment();
                // Marks the groups screen as opened from a business; the shared bundle may also
                // still carry user_id and coming_from from earlier clicks.
                bundle.putString("type", "business");
                fragment1.setArguments(bundle);
                CommonUtils.setFragment(fragment1, false, (FragmentActivity) context, R.id.flContainer, "Accepted");
                break;
            case R.id.llRewards:
                // Opens the reward editor and tells it, through the isFromProfile extra, that it
                // was opened from this profile.
                startActivity(new Intent(context, UpdateRewardActivity.class).putExtra("isFromProfile", true));
                break;
            case R.id.tvEmaildValue:
                // Uses the displayed email text as the recipient, with an empty subject. start
                // reports whether an email screen was launched; on false, a Snackbar explains
                // this.
                boolean success = EmailIntentBuilder.from(context)
                        .subject("")
                        .to(binding.tvEmaildValue.getText().toString())
                        .start();

                if (!success) {
                    Snackbar.make(binding.getRoot(), R.string.error_no_email_app, Snackbar.LENGTH_LONG).show();
                }

                break;
            case R.id.tvPhoneNumberValue:
                // Dials whatever is displayed, including the country code. startDialer reduces the
                // text to digits and dots.
                startDialer(binding.tvPhoneNumberValue.getText().toString());
                break;
            case R.id.tvWebsiteValue:
                // Passes the displayed website text. When it shows the not-available string,
                // openUrl rejects it as an invalid url, because it does not start with www or a
                // scheme.
                openUrl(binding.tvWebsiteValue.getText().toString());
                break;
        }
    }


    private void openUrl(String url) {
        try {
            if (!url.isEmpty()) {
                if (url.startsWith("www") || url.startsWith("http://") || url.startsWith("https://")) {
                    if (url.contains("http://") || url.contains("https://")) {
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(browserIntent);
                    } else {
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://" + url));
                        startActivity(browserIntent);
                    }
                } else
                    CommonUtils.showToast(context, getString(R.string.no_valid_url_present));
            } else
                CommonUtils.showToast(context, getString(R.string.no_url_present));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startDialer(String number) {
        // Keeps only digits and dots, so "+1 555-0100" becomes "15550100" and the plus sign is
        // lost. ACTION_DIAL only opens the dialer with the number filled in, so no call permission
        // is needed.
        String persistable_phone_no = number.replaceAll("[^\\d.]", "");
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + persistable_phone_no));
        startActivity(intent);
    }

    private void callCompanyProfileAPI() {
        // When offline, no request is sent and an alert is shown instead.
        if (Connectivity.isConnected(context)) {
            Dialog progressDialog = DialogUtils.getProgressDialog(context);
            JsonObject request = new JsonObject();
            // other_user_id carries the viewer's stored id and user_id the shown business. Page 1
            // and size 10 are fixed, so any paged part of the reply is limited to that first page.
            request.addProperty("other_user_id", prefManager.getKeyCustomerId());
            request.addProperty("user_id", userId);
            request.addProperty("page_number", 1);
            request.addProperty("page_size", 10);
            Call<ServiceResponse> call = ApiExecutor.getApiClient(context, false).apiGetBusinessProfile(request);
            LogUtils.infoLog(getTAG(), ">>>apiGetProfile<<<url>>>" + call.request().url().toString());
            LogUtils.infoLog(getTAG(), ">>>apiGetProfile<<<request>>>" + new Gson().toJson(request));
            // Retrofit delivers these callbacks on the main thread, so the view updates below run
            // there. Every path in both callbacks dismisses the progress dialog first.
            call.enqueue(new Callback<ServiceResponse>() {
                @Override
                public void onResponse(@NonNull Call<ServiceResponse> call, @NonNull Response<ServiceResponse> response) {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    // A reply that arrives after the screen was left is dropped.
                    if (!isAdded()) {
                        return;
                    }

                    // A non-null body means an HTTP success. The server's own responseCode inside
                    // the body then decides the branch: 200 fills the screen, 405 signs out, 402
                    // or 426 starts the purchase flow, and anything else shows the message.
                    if (response.body() != null) {
                        ServiceResponse serviceResponse = response.body();
                        if (serviceResponse != null && serviceResponse.getResponseCode() != null && serviceResponse.getResponseCode() == 200) {
                            if (serviceResponse.getData() != null) {
                                data = serviceResponse.getData();
                                // The server's role type replaces the argument value, so the
                                // followers screens receive the server's value from now on.
                                roleType = data.getRoleType();
                                if (data.getBusiness_logo() != null && !data.getBusiness_logo().isEmpty()) {
                                    // The logo is cropped to a circle and loaded without reading
                                    // or writing Picasso's memory cache, so a logo replaced at the
                                    // same URL shows after a reload. A null or empty logo leaves
                                    // the view as it was.
                                    Picasso.with(context)
                                            .load(data.getBusiness_logo())
                                            .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                                            .fit()
                                            .transform(new CircleTranform())
                                            .placeholder(R.drawable.company_profile).into(binding.ivBusinessProfile);
                                }

                                // The cover image follows the same no-memory-cache rule, fitted to
                                // the view but not cropped.
                                if (data.getBackgrounImage() != null && !data.getBackgrounImage().isEmpty()) {
                                    Picasso.with(context)
                                            .load(data.getBackgrounImage())
                                            .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                                            .fit()
                                            .into(binding.ivCoverPic);
                                }
                                if (data.getBusiness_name() != null && !data.getBusiness_name().isEmpty()) {
                                    // Only the own profile's name is stored as the user's name.
                                    if (!isOtherProfile)
                                        prefManager.setKeyFullname(data.getBusiness_name());
                                    binding.tvBusinessName.setText(data.getBusiness_name());
                                } else {
                                    binding.tvBusinessName.setText(getString(R.string.not_available_full));

                                }
                                // The nested ternaries map both null and empty values to the
                                // not-available text, and the same pattern repeats for bio, phone,
                                // website and email.
                                binding.tvCategoryValue.setText(data.getBusinessCategory() != null ? !TextUtils.isEmpty(data.getBusinessCategory()) ? data.getBusinessCategory() : getString(R.string.not_available) : getString(R.string.not_available));
                                binding.tvBioValue.setText(data.getBioData() != null ? !TextUtils.isEmpty(data.getBioData()) ? data.getBioData() : getString(R.string.not_available) : getString(R.string.not_available));
                                // Shown as the country code, a space, then the number; for example
                                // "+1" and "5550100" give "+1 5550100". A null country code is left out.
                                binding.tvPhoneNumberValue.setText(data.getMobileNumber() != null ? !TextUtils.isEmpty(data.getMobileNumber()) ? (data.getCountryCode() != null ? data.getCountryCode() + " " : "") + data.getMobileNumber() : getString(R.string.not_available) : getString(R.string.not_available));
                                // Underlines the phone only when it holds a real value. The test
                                // compares the text with the not-available string, so the
                                // underline depends on that exact wording.
                                if (!binding.tvPhoneNumberValue.getText().toString().equals(getString(R.string.not_available))) {
                                    binding.tvPhoneNumberValue.setPaintFlags(binding.tvPhoneNumberValue.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                                }
                                binding.tvWebsiteValue.setText(data.getWebsiteInfo() != null ? !TextUtils.isEmpty(data.getWebsiteInfo()) ? data.getWebsiteInfo() : getString(R.string.not_available) : getString(R.string.not_available));
                                if (!binding.tvWebsiteValue.getText().toString().equals(getString(R.string.not_available))) {
                                    binding.tvWebsiteValue.setPaintFlags(binding.tvPhoneNumberValue.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                                }
                                binding.tvEmaildValue.setText(data.getEmail() != null ? !TextUtils.isEmpty(data.getEmail()) ? data.getEmail() : getString(R.string.not_available) : getString(R.string.not_available));
                                if (!binding.tvEmaildValue.getText().toString().equals(getString(R.string.not_available))) {
                                    binding.tvEmaildValue.setPaintFlags(binding.tvPhoneNumberValue.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                                }
                                // Each counter is formatted with %s, so its own toString is shown.
                                // A null count leaves the previous text in place.
                                if (data.getSplittCount() != null) {
                                    binding.tvSplitsCount.setText(String.format("%s", data.getSplittCount()));
                                }
                                if (data.getFollowersCount() != null) {
                                    binding.tvFollowersCount.setText(String.format("%s", data.getFollowersCount()));
                                }
                                if (data.getFollowingsCount() != null) {
                                    binding.tvFollowingCount.setText(String.format("%s", data.getFollowingsCount()));
                                }
                                if (data.getGroupsCount() != null) {
                                    binding.tvGroupsCount.setText(String.format("%s", data.getGroupsCount()));
                                }
                                if (data.getGiftsCount() != null) {
                                    binding.tvGiftCounts.setText(String.format("%s", data.getGiftsCount()));
                                }if (data.getUserRewards() != null) {
                                    binding.tvRewardsCount.setText(String.format("%s", data.getUserRewards()));
                                }
                                // Both lists are emptied before refilling, so a reload after
                                // following does not duplicate reviews or photos.
                                mReviewList.clear();
                                mBusinessImageList.clear();
                                mReviewList.addAll(data.getReviewData() != null ? data.getReviewData() : new ArrayList<>());
                                // The review and photo sections are only switched to visible here.
                                // An empty list leaves them however they were before.
                                if (mReviewList.size() > 0) {
                                    binding.llReview.setVisibility(View.VISIBLE);
                                }
                                if (data.getBusinessImages() != null) {
                                    // The raw image data is converted by
                                    // CommonUtils.getBusinessModel before it is added.
                                    mBusinessImageList.addAll(CommonUtils.getBusinessModel(data.getBusinessImages()));
                                    if (mBusinessImageList.size() > 0) {
                                        binding.llStorePhoto.setVisibility(View.VISIBLE);
                                    }
                                }
                                mAddressList.clear();
                                mAddressList.addAll(data.getAddress() != null ? data.getAddress() : new ArrayList<>());
                                // Replaces the location spinner adapter; that method also draws
                                // the markers when the map is ready.
                                settingLocationSpinner();
                                mWorkingDaysList.clear();
                                mWorkingDaysList.addAll(data.getOperationday() != null ? data.getOperationday() : new ArrayList<>());
                                // Rebuilds the hours spinner from the refilled list, keeping only
                                // days with both times.
                                settingHoursOfOperationSpinner();

                                // Null links become empty strings, so openUrl later shows the "no
                                // url" toast rather than failing.
                                fbLink = data.getFacebookLink() != null ? !TextUtils.isEmpty(data.getFacebookLink()) ? data.getFacebookLink() : "" : "";
                                twitterLink = data.getTwitterLink() != null ? !TextUtils.isEmpty(data.getTwitterLink()) ? data.getTwitterLink() : "" : "";
                                instaLink = data.getInstagramLink() != null ? !TextUtils.isEmpty(data.getInstagramLink()) ? data.getInstagramLink() : "" : "";
                                linkedInLink = data.getLinkedinLink() != null ? !TextUtils.isEmpty(data.getLinkedinLink()) ? data.getLinkedinLink() : "" : "";
                                // Refreshes the review and photo adapters now that their lists
                                // hold the new data.
                                notifyData();
                                // Follow state is read from the response and shown as the opposite
                                // action on the button.
                                mFollowing = data.isFollowerStatus();
                                setFollowButton(mFollowing);
                                // New splitts are posted in the own category, so only the own is kept.
                                if (!isOtherProfile)
                                    prefManager.saveBusinessCategory(data.getBusiness_category_id());
                            }

                        } else if (serviceResponse != null && serviceResponse.getResponseCode() != null && serviceResponse.getResponseCode() == 405) {
                            // Code 405 in a successful body signs out at once: the login screen
                            // opens with CLEAR_TOP, stored data is cleared by clearData, and the
                            // host activity finishes.
                            startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                            clearData();
                            ((Activity) context).finish();
                        } else if ((serviceResponse != null && serviceResponse.getResponseCode() != null && serviceResponse.getResponseCode() == 402) ||
                                (serviceResponse != null && serviceResponse.getResponseCode() != null && serviceResponse.getResponseCode() == 426)) {
                            ((BaseActivity) context).doInAppPurchaseTask();
                        } else if (serviceResponse != null && serviceResponse.getMessage() != null && !serviceResponse.getMessage().isEmpty()) {
                            CommonUtils.showToast(context, serviceResponse.getMessage());
                        }

                    } else if (response.errorBody() != null) {
                        // A non-2xx reply is parsed into APIErrorModel. A parse failure leaves it
                        // null and gives the generic server-error toast. A 405 shows the server
                        // message and signs out only after that dialog is closed. A null message
                        // shows nothing at all.
                        APIErrorModel apiErrorResponse = null;
                        try {
                            apiErrorResponse = new Gson().fromJson(
                                    Objects.requireNonNull(response.errorBody()).string(),
                                    APIErrorModel.class);

                        } catch (JsonSyntaxException | IOException e) {
                            e.printStackTrace();
                        }
                        if (apiErrorResponse != null) {
                            if (apiErrorResponse.getMessage() != null) {
                                if (apiErrorResponse.getResponse_code() == 405) {
                                    DialogUtils.showAlertDialogCallback(context, apiErrorResponse.getMessage(), dialog -> {
                                        context.startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                                        clearData();
                                        ((Activity) context).finish();
                                    });
                                } else
                                    CommonUtils.showToast(context, getString(R.string.server_error));

                            }
                        } else {
                            CommonUtils.showToast(context, getString(R.string.server_error));
                        }

                    }
                }

                @Override
                public void onFailure(@NonNull Call<ServiceResponse> call, @NonNull Throwable t) {
                    // A network failure is only logged, and the dialog dismissed; the screen keeps
                    // whatever it showed.
                    LogUtils.infoLog(getTAG(), ">>>onFailure<<<" + t.toString());
                    if (progressDialog != null)
                        progressDialog.dismiss();
                }
            });
        } else {
            // Same offline handling as the follow request: an alert, and no retry.
            DialogUtils.showAlertDialog(context, getString(R.string.pls_check_your_internet_connection));
        }
    }


    private void setMarkers() {
        // Needs both addresses and a ready map. Because onMapReady and settingLocationSpinner both
        // call this, whichever happens second draws the markers.
        if (mAddressList.size() > 0 && mMap != null) {

            for (int i = 0; i < mAddressList.size(); i++) {
                // Each entry is parsed on its own, so a bad coordinate skips only that entry. The
                // camera moves only when entry 0 parses; if the first address lacks coordinates,
                // the camera stays where it was.
                try {
                    AddressData addressData = mAddressList.get(i);
                    if (addressData.getLatitude() != null && addressData.getLongitude() != null) {
                        if (addressData.getLatitude().length() > 0 && addressData.getLongitude().length() > 0) {
                            LatLng latLng = new LatLng(Double.parseDouble(addressData.getLatitude()), Double.parseDouble(addressData.getLongitude()));
                            // The shared options get a new position and addMarker adds a marker
                            // with it. Nothing here removes old markers; updateData clears the map
                            // before reloading.
                            markerOptions.position(latLng);
                            mMap.addMarker(markerOptions);
                            if (i == 0)
                                mMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
                        }

                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

            }
        }

    }


    private void settingLocationSpinner() {
        // With no addresses, the spinner keeps its old adapter and no markers are drawn.
        if (mAddressList.size() > 0) {
            // The adapter is handed mAddressList itself, so spinner positions index directly into
            // that list.
            LocationSpinnerAdapter locationSpinnerAdapter = new LocationSpinnerAdapter(getActivity(), R.layout.custom_simple_spinner_item,
                    R.id.tv_customSpinner, mAddressList);
            locationSpinnerAdapter.setDropDownViewResource(R.layout.custom_simple_spinner_item);

            //set the ArrayAdapter to the spinner
            binding.spinnerLocations.setAdapter(locationSpinnerAdapter);
            binding.spinnerLocations.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // The spinner's own selected view is hidden, and tvLocations shows the chosen
                    // location text instead.
                    view.setVisibility(View.INVISIBLE);
                    binding.tvLocations.setText(mAddressList.get(position).getLocation());
                    // When the chosen address has coordinates that parse, the camera centres on
                    // it; before the map is ready only the text changes.
                    if (mAddressList.get(position).getLatitude() != null && mAddressList.get(position).getLongitude() != null) {
                        if (mAddressList.get(position).getLatitude().length() > 0 && mAddressList.get(position).getLongitude().length() > 0) {
                            try {
                                LatLng latLng = new LatLng(Double.parseDouble(mAddressList.get(position).getLatitude()), Double.parseDouble(mAddressList.get(position).getLongitude()));
                                if (mMap != null)
                                    mMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
            setMarkers();
        }
    }


    private void settingHoursOfOperationSpinner() {
        // Keeps only days with both a start and an end time. For example, seven days where Sunday
        // has a null start give six entries, and spinner positions index into this filtered list.
        List<OperationDayModel> filterdList = new ArrayList<>();
        for (int i = 0; i < mWorkingDaysList.size(); i++) {
            if (mWorkingDaysList.get(i).getStartTime() != null && mWorkingDaysList.get(i).getEndTime() != null) {
                filterdList.add(mWorkingDaysList.get(i));
            }
        }

        // With no complete days, the hours spinner is left untouched.
        if (filterdList.size() > 0) {
            HoursOfOperationAdapter hoursOfOperationAdapter = new HoursOfOperationAdapter(getActivity(), R.layout.custom_simple_spinner_item,
                    R.id.tv_customSpinner, filterdList);
            hoursOfOperationAdapter.setDropDownViewResource(R.layout.custom_simple_spinner_item);

            //set the ArrayAdapter to the spinner
            binding.spinnerHoursOfOperation.setAdapter(hoursOfOperationAdapter);
            binding.spinnerHoursOfOperation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // The selected view is hidden the same way as in the location spinner, and the
                    // label below shows the choice.
                    view.setVisibility(View.INVISIBLE);
                    // Builds the label from the first three letters of the day, then the times.
                    // For example "Monday", "09:00" and "17:00" give "Mon:09:00-17:00". getDay
                    // must be non-null and at least three characters long for substring.
                    binding.tvSelectHoursOfOperation.setText(String.format("%s:%s-%s", filterdList.get(position).getDay().substring(0, 3),
                            filterdList.get(position).getStartTime(), filterdList.get(position).getEndTime()));
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        }

    }


    private void setFollowButton(boolean follow) {
        // The label names the action, not the state: while following, the button reads unfollow.
        if (follow)
            binding.btnFollow.setText(getString(R.string.unfollow));
        else
            binding.btnFollow.setText(getString(R.string.follow));
    }

    private void setUpReviews() {
        // A vertical list bound to mReviewList. It is created before the request so that
        // notifyData finds the adapter.
        LinearLayoutManager llmReview = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        binding.rvReviews.setLayoutManager(llmReview);
        binding.rvReviews.setHasFixedSize(true);
        reviewsAdapter = new ReviewAdapter(mReviewList, context);
        binding.rvReviews.setAdapter(reviewsAdapter);
    }

    private void setUpBusinessImages() {
        // A horizontal strip of store photos with equal _8sdp spacing, bound to
        // mBusinessImageList.
        LinearLayoutManager llmBusinessImages = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        binding.rvStorePhoto.setLayoutManager(llmBusinessImages);
        binding.rvStorePhoto.setHasFixedSize(true);
        binding.rvStorePhoto.addItemDecoration(new EqualSpacingItemDecoration(getResources().getDimensionPixelSize(R.dimen._8sdp)));
        businessImageAdapter = new BusinessImageAdapter(mBusinessImageList, context);
        binding.rvStorePhoto.setAdapter(businessImageAdapter);
    }

    private void setUpAddresses() {
        LinearLayoutManager llmAddresses = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
    }

    private void setUpWorkingDays() {
        LinearLayoutManager llmWorkingDays = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
    }

    /*follow unfollow api*/
    public void apiFollowUnFollow() {
        // The same request serves both follow and unfollow. It sends the shown id as follow_to and
        // the stored id as follow_by.
        if (Connectivity.isConnected(context)) {
            Dialog progressDialog = DialogUtils.getProgressDialog(context);
            JsonObject request = new JsonObject();
            request.addProperty("follow_to", userId);
            request.addProperty("follow_by", prefManager.getKeyCustomerId());
            Call<ServiceResponse> call = ApiExecutor.getApiClient(context, false).apiFollowUnfollow(request);
            LogUtils.infoLog(getTAG(), ">>>apiFollowUnFollow<<<url>>>" + call.request().url().toString());
            call.enqueue(new Callback<ServiceResponse>() {
                @Override
                public void onResponse(@NonNull Call<ServiceResponse> call, @NonNull Response<ServiceResponse> response) {
                    if (progressDialog != null)
                        progressDialog.dismiss();

                    // Only HTTP successes are handled. An error body is ignored here, apart from
                    // the dialog having been dismissed.
                    if (response.isSuccessful()) {
                        ServiceResponse categoryResponse = response.body();
                        if (categoryResponse != null && categoryResponse.getResponseCode() != null) {
                            if (categoryResponse.getResponseCode() == 200) {
                                // The flag is flipped at once; the profile is then fetched again
                                // so the counts show the new follow.
                                mFollowing = !mFollowing;
                                setFollowButton(mFollowing);
                                // Fetches the profile again and clears the map, so the counts and
                                // markers are redrawn from the server.
                                updateData();
                                CommonUtils.showToast(context, "" + categoryResponse.getMessage());
                            } else if (categoryResponse.getResponseCode() != null && categoryResponse.getResponseCode() == 405) {
                                startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                                clearData();
                                ((Activity) context).finish();
                            } else if ((categoryResponse.getResponseCode() != null && categoryResponse.getResponseCode() == 402) ||
                                    (categoryResponse.getResponseCode() != null && categoryResponse.getResponseCode() == 426)) {
                                ((BaseActivity) context).doInAppPurchaseTask();
                            } else if (categoryResponse.getMessage() != null && !categoryResponse.getMessage().isEmpty()) {
                                // Any other code with a message shows it in an alert, not a toast.
                                DialogUtils.showAlertDialog(context, categoryResponse.getMessage());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ServiceResponse> call, @NonNull Throwable t) {
                    if (progressDialog != null)
                        progressDialog.dismiss();
                    LogUtils.infoLog(TAG, ">>>onFailure<<<" + t.toString());
                }
            });
        } else {
            // Offline: alert only, and the follow state is unchanged.
            DialogUtils.showAlertDialog(context, context.getString(R.string.pls_check_your_internet_connection));
        }
    }

    @Override
    public String getTAG() {
        // The simple class name is used as the log tag for the profile request logs.
        return CompanyProfileFragment.class.getSimpleName();
    }

    @Override
    public void notifyData() {
        // Called after the lists are refilled in place. Both adapters must exist, which
        // onCreateView ensures by setting them up before the first request.
        reviewsAdapter.notifyDataSetChanged();
        businessImageAdapter.notifyDataSetChanged();

    }


    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Stores the map and then draws markers at once if the addresses have already arrived.
        mMap = googleMap;
        mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        setMarkers();
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only the own profile. The flag is cleared first, so each update causes one
        // fetch; another profile leaves the static flag set for the own one.
        if (isProfileUpdated && !isOtherProfile) {
            isProfileUpdated = false;
            updateData();
        }
    }

    public void updateData() {
        // The request is queued asynchronously, so the map clear just below runs before the
        // response arrives. The markers are then redrawn by settingLocationSpinner from the new
        // addresses.
        callCompanyProfileAPI();
        if (mMap != null)
            mMap.clear();
    }
}
