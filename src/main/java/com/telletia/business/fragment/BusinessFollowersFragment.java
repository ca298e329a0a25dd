/*
 * Shows one user's followers or followings in a paged, searchable list; the mode is chosen from
 * the fragment arguments when the view is created. Each mode wires its own adapter,
 * infinite-scroll listener, search box watchers and pull-to-refresh, and all of them feed one
 * request method per mode. Those request methods share the fields pageNo, maxPage, isSearch and
 * searchTerm, and the response callbacks update them. A failed or non-200 request steps pageNo
 * back through restorePage. In followings mode a row can also be unfollowed, which removes it from
 * the list once the server answers 200.
 */
package com.telletia.business.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.telletia.business.R;
import com.telletia.business.activity.HomeActivity;
import com.telletia.business.activity.LoginActivity;
import com.telletia.business.adapter.FollowersAdapter;
import com.telletia.business.adapter.FollowingAdapter;
import com.telletia.business.databinding.FragmentBusinessFollowersBinding;
import com.telletia.business.utils.BaseActivity;
import com.telletia.business.utils.BaseFragment;
import com.telletia.business.utils.CommonUtils;
import com.telletia.business.utils.Connectivity;
import com.telletia.business.utils.DialogUtils;
import com.telletia.business.utils.EndlessRecyclerViewScrollListener;
import com.telletia.business.utils.LogUtils;
import com.telletia.business.utils.PrefManager;
import com.telletia.business.webservices.ApiExecutor;
import com.telletia.business.webservices.model.APIErrorModel;
import com.telletia.business.webservices.model.GroupData;
import com.telletia.business.webservices.response.ServiceResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BusinessFollowersFragment extends BaseFragment{
    private FragmentBusinessFollowersBinding binding;
    /**
     * init builds only one of these two adapters, following coming_from, so the other stays null;
     * if no arguments arrive, neither is built.
     */
    private FollowersAdapter mFollowersAdapter;
    private FollowingAdapter mFollowingsAdapter;
    /**
     * Backing list handed to the followers adapter. It is changed in place with clear, addAll and
     * remove and is never reassigned after onCreateView, so the adapter always sees the same list
     * object.
     */
    private List<GroupData> followersList;

    // Following Data
    private List<GroupData> followingDataList;
    /**
     * Read from the arguments and sent as user_id in both list requests. In followings mode it is
     * also compared with the logged-in customer id.
     */
    private String userId;
    private PrefManager prefManager;
    /**
     * pageNo is the last page requested, counted from 1, and pageSize is fixed at 10 rows per
     * request. maxPage starts at 1, so scrolling cannot load a second page until a response
     * reports a larger positive max.
     */
    private int pageNo = 1, pageSize = 10, maxPage = 1;
    /**
     * Set when a list request is built, not when it succeeds: true if that request carried a
     * non-empty search term.
     */
    private boolean isSearch;
    /**
     * Holds the last non-empty term sent. An unfiltered request clears isSearch but leaves this
     * value unchanged.
     */
    private String searchTerm = "";

    /**
     * The context kept here is later cast to Activity, FragmentActivity, HomeActivity and
     * BaseActivity, so the host activity must satisfy each of those casts.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_business_followers, container, false);
        prefManager = PrefManager.getInstance(context);
        // Both lists are created before init because the adapters built inside init take these
        // references.
        followersList = new ArrayList<>();
        followingDataList = new ArrayList<>();
        init();
        return binding.getRoot();
    }

    public void init(){
        setToolbar();
        Bundle bundle = getArguments();

        // Without arguments only the toolbar is set up. A missing coming_from reads as 0, which
        // matches neither case, so the list stays empty and no request is sent.
        if (bundle != null) {
            // Followings mode calls equalsIgnoreCase on userId, so the arguments must carry
            // user_id for that path.
            userId =  bundle.getString("user_id");
            // 77 opens the followers list, 78 the followings list
            switch (bundle.getInt("coming_from", 0)){

                case 77:
                    setUpFollowers();
                    break;
                case 78:
                    setUpFollowings();
                    break;
            }
        }
    }

    /**
     * Sets up the list for followers mode: a vertical layout, the adapter with its click handler,
     * endless paging, and the search box. It must run before the first apiFollowersList call,
     * because the response callback notifies mFollowersAdapter.
     */
    private void setUpFollowersInitialControl() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(mLayoutManager);
        // The click handler looks at which child view was tapped. Only the profile image reacts;
        // other ids fall through and do nothing.
        mFollowersAdapter = new FollowersAdapter(context, followersList, (view, position) -> {
            Bundle bundle = new Bundle();
            switch (view.getId()) {

                case R.id.iv_profile:
                    // only roles "3" and "4" have a company profile to open
                    switch (followersList.get(position).getFollower_role()){
                        case "3":
                        case "4":
                            bundle.putBoolean("is_other_profile", true);
                            bundle.putString("user_id", String.valueOf(followersList.get(position).getFollowerId()));
                            bundle.putString("roll_type", "" + followersList.get(position).getFollower_role());
                            Fragment fragmentBasic = new CompanyProfileFragment();
                            fragmentBasic.setArguments(bundle);
                            CommonUtils.setFragment(fragmentBasic, false, (FragmentActivity) context, R.id.flContainer, "myprofile_fragment");
                            break;
                    }
                    break;
            }
        });
        binding.recyclerView.setAdapter(mFollowersAdapter);
        // The page number passed in by the scroll listener is ignored; paging is driven by the
        // pageNo field. For example, with maxPage 3, two load-more events request pages 2 and 3,
        // and after that pageNo < maxPage is false, so nothing more is fetched.
        binding.recyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                if(pageNo < maxPage){
                    pageNo = pageNo + 1;
                    // isSearch and searchTerm reflect the last request sent, so scrolling keeps
                    // paging the same query, even when the box text was edited but not submitted.
                    if(isSearch) {
                        apiFollowersList(pageNo, searchTerm);
                    }
                    else{
                        apiFollowersList(pageNo, "");
                    }
                }
            }
        });
        // Only onTextChanged does any work. It fires on every edit but acts only when the box
        // becomes empty.
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the box reloads page 1 without a filter. The list is not cleared here;
                // the page-1 response clears it before adding the new rows.
                if (s.toString().length() == 0) {
                    pageNo = 1;
                    apiFollowersList(pageNo, "");
                    CommonUtils.hideKeyboard((Activity)context);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Pressing the keyboard's search action starts a new query from page 1. Any other editor
        // action returns false, so the default handling still runs.
        binding.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                pageNo = 1;
                // Old rows are removed and the adapter is notified before the request is sent, so
                // stale results disappear even if the request fails.
                followersList.clear();
                mFollowersAdapter.notifyDataSetChanged();
                // The text is trimmed first. A box holding only spaces therefore sends an empty
                // search, and apiFollowersList sets isSearch to false.
                apiFollowersList(pageNo, binding.etSearch.getText().toString().trim());
                CommonUtils.hideSoftKeyboard((Activity) context);
                return true;
            }
            return false;
        });
    }

    /**
     * Sets up followings mode in the same order as followers mode: title, then controls and
     * adapter, then the first unfiltered load of page 1, then the refresh listener.
     */
    private void setUpFollowings(){

        getToolBarBinding().tvTitle.setText(getString(R.string.followings));
        setUpFollowingInitialControl();
        pageNo = 1;
        apiFollowingList(pageNo, "");
        // Refresh reads the current box text, while load-more reuses the stored searchTerm. An
        // edited but unsubmitted query therefore takes effect on refresh but not on scroll.
        binding.swipeToRefresh.setOnRefreshListener(() -> {
            pageNo = 1;
            if (isSearch) {
                apiFollowingList(pageNo, binding.etSearch.getText().toString().trim());
            }
            else {
                apiFollowingList(pageNo, "");
            }
        });
    }
    /**
     * Mirrors setUpFollowersInitialControl for the followings list. It adds the unfollow button
     * and passes a flag to the adapter.
     */
    private void setUpFollowingInitialControl() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(mLayoutManager);
        // The flag is true when the list belongs to someone other than the logged-in customer,
        // comparing ids case-insensitively.
        mFollowingsAdapter = new FollowingAdapter(context, !userId.equalsIgnoreCase(prefManager.getKeyCustomerId()), followingDataList, (view, position) -> {
            Bundle bundle = new Bundle();
            switch (view.getId()) {
                // Unfollowing first shows a confirmation alert. The request is sent from the
                // dialog's callback, using the row position captured when the button was tapped.
                case R.id.btnUnfollow:
                    DialogUtils.showAlertDialog(context, getString(R.string.are_you_sure_unfollow), dialog -> {
                        apiFollowUnFollow(position);
                    });
                    break;
                case R.id.iv_following_profile:
                    // only roles "3" and "4" have a company profile to open
                    switch (followingDataList.get(position).getFollowing_role()){
                        case "3":
                        case "4":
                            bundle.putBoolean("is_other_profile", true);
                            bundle.putString("user_id", String.valueOf(followingDataList.get(position).getFollowingId()));
                            bundle.putString("roll_type", "" + followingDataList.get(position).getFollowing_role());
                            Fragment fragmentProfile = new CompanyProfileFragment();
                            fragmentProfile.setArguments(bundle);
                            CommonUtils.setFragment(fragmentProfile, false, (FragmentActivity) context, R.id.flContainer, "myprofile_fragment");
                            break;
                    }
                    break;
            }
        });
        binding.recyclerView.setAdapter(mFollowingsAdapter);
        // Same paging rule as followers mode: step pageNo while it is below maxPage and repeat the
        // last query sent.
        binding.recyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                if(pageNo < maxPage){
                    pageNo = pageNo + 1;
                    if(isSearch) {
                        apiFollowingList(pageNo, searchTerm);
                    }
                    else{
                        apiFollowingList(pageNo, "");
                    }
                }
            }
        });
        // Same as the followers watcher: emptying the box reloads page 1 of the followings
        // unfiltered.
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().length() == 0) {
                    pageNo = 1;
                    apiFollowingList(pageNo, "");
                    CommonUtils.hideKeyboard((Activity) context);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Same search action as followers mode, applied to followingDataList and apiFollowingList.
        binding.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                pageNo = 1;
                followingDataList.clear();
                mFollowingsAdapter.notifyDataSetChanged();
                apiFollowingList(pageNo, binding.etSearch.getText().toString().trim());
                CommonUtils.hideSoftKeyboard((Activity) context);
                return true;
            }
            return false;
        });

    }
    /**
     * The controls are built before the first request so that mFollowersAdapter exists when the
     * response arrives.
     */
    private void setUpFollowers(){
        getToolBarBinding().tvTitle.setText(getString(R.string.followers));
        setUpFollowersInitialControl();
        pageNo = 1;
        apiFollowersList(pageNo, "");
        // Refresh reloads from page 1, filtered only if isSearch says the last request carried a
        // query.
        binding.swipeToRefresh.setOnRefreshListener(() -> {
            pageNo = 1;
            if (isSearch) {
                apiFollowersList(pageNo, binding.etSearch.getText().toString().trim());
            }
            else {
                apiFollowersList(pageNo, "");
            }
        });
    }

    /**
     * Shows the back arrow, which is routed to onClick, and hides the right-hand toolbar items and
     * the footer. It then sets a large bottom margin on HomeActivity's container, which requires
     * the host to be a HomeActivity.
     */
    @Override
    public void setToolbar() {
        getToolBarBinding().ivLeft.setVisibility(View.VISIBLE);
        getToolBarBinding().ivLeft.setImageResource(R.drawable.back_icon);
        getToolBarBinding().ivLeft.setOnClickListener(this);
        getToolBarBinding().ivRight.setVisibility(View.GONE);
        getToolBarBinding().tvRight.setVisibility(View.GONE);
        getFooterBinding().getRoot().setVisibility(View.GONE);
        CommonUtils.setContainerBottomMargin(context, ((HomeActivity) context).binding.flContainer, context.getResources().getDimensionPixelSize(R.dimen.margin_large));
    }

    @Override
    public void setListeners() {

    }

    @Override
    public void setInitialControl() {

    }

    /**
     * Only the toolbar's left icon is handled; it delegates to the host activity's back handling.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivLeft:
                ((Activity)context).onBackPressed();
                break;
        }
    }

    @Override
    public String getTAG() {
        return BusinessFollowersFragment.class.getSimpleName();
    }

    /**
     * Builds and sends one page request for followers. The parameter pageNo hides the field of the
     * same name, so inside the callback pageNo is always the page this call asked for, even if the
     * field has moved on since then.
     */
    private void apiFollowersList(int pageNo, String search) {
        // Without a connection no request is sent; isSearch and the list keep their values, a
        // later page's pageNo is stepped back and the refresh spinner is stopped.
        if (Connectivity.isConnected(context)) {
            Dialog progressDialog = DialogUtils.getProgressDialog(context);
            JsonObject request = new JsonObject();
            request.addProperty("user_id", userId);
            // The search key is always sent, as an empty string when unfiltered. A null or empty
            // search counts as unfiltered. isSearch and searchTerm change here, before the server
            // answers.
            if(search != null && !search.isEmpty()) {
                request.addProperty("search", search);
                isSearch = true;
                searchTerm = search;
            }
            else {
                request.addProperty("search", "");
                isSearch = false;
            }
            request.addProperty("page_number", pageNo);
            request.addProperty("page_size", pageSize);
            Call<ServiceResponse> call = ApiExecutor.getApiClient(context, false).apiFollowersList(request);
            LogUtils.infoLog(getTAG(), ">>>apiFollowersList<<<url>>>" + call.request().url().toString());
            LogUtils.infoLog(getTAG(), ">>>apiFollowersList<<<request>>>" + new Gson().toJson(request));
            // The response handler dismisses the progress dialog and stops the refresh spinner
            // before it looks at the result, so both end on every outcome that reaches onResponse.
            call.enqueue(new Callback<ServiceResponse>() {
                @Override
                public void onResponse(@NonNull Call<ServiceResponse> call, @NonNull Response<ServiceResponse> response) {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    if(binding.swipeToRefresh.isRefreshing()) binding.swipeToRefresh.setRefreshing(false);
                    // Any answer other than a body with code 200 hands the requested page to
                    // restorePage. Page 1 is never stepped back.
                    if (response.body() == null || response.body().getResponseCode() == null
                            || response.body().getResponseCode() != 200) {
                        restorePage(pageNo);
                    }
                    if (response.body() != null) {
                        ServiceResponse serviceResponse = response.body();
                        // The body codes are checked in this order: 200 loads data; 402 or 426
                        // starts the host's in-app purchase task; 405 logs out; anything else
                        // shows the server message as a toast if there is one. In the 402/426
                        // test, && binds tighter than ||, so each half checks for a non-null code
                        // on its own.
                        if (serviceResponse != null && serviceResponse.getResponseCode() != null && serviceResponse.getResponseCode() == 200) {
                            // maxPage only changes when the server reports a positive value, so a
                            // missing or zero max keeps the previous limit.
                            if(serviceResponse.getPagination().getMaxPages() != null && serviceResponse.getPagination().getMaxPages() > 0)
                                maxPage = serviceResponse.getPagination().getMaxPages();
                            if (serviceResponse.getData().getFollowerData() != null && !serviceResponse.getData().getFollowerData().isEmpty()) {
                                binding.tvNoFollowers.setVisibility(View.GONE);
                                // This compares the requested page, not the field. Page 1 replaces
                                // the list and later pages append to it. For example, page 1 with
                                // 10 rows followed by page 2 with 4 rows leaves 14 rows.
                                if(pageNo == 1) followersList.clear();
                                followersList.addAll(serviceResponse.getData().getFollowerData());
                                if(followersList.size() > 0){
                                    binding.tvNoFollowers.setVisibility(View.GONE);
                                }
                                else{
                                    binding.tvNoFollowers.setText(getString(R.string.no_followers_found));
                                    binding.tvNoFollowers.setVisibility(View.VISIBLE);
                                }
                                mFollowersAdapter.notifyDataSetChanged();
                            }
                            else {
                                // A null or empty page only shows the no-data message. The list
                                // and adapter are left unchanged, so rows from an earlier load
                                // stay in place.
                                binding.tvNoFollowers.setText(getString(R.string.no_data_found));
                                binding.tvNoFollowers.setVisibility(View.VISIBLE);
                            }
                        } else if (serviceResponse != null && serviceResponse.getResponseCode() != null && serviceResponse.getResponseCode() == 402 || serviceResponse != null && serviceResponse.getResponseCode() != null && serviceResponse.getResponseCode() == 426) {
                            ((BaseActivity)context).doInAppPurchaseTask();
                        } else if (serviceResponse != null && serviceResponse.getResponseCode() != null && serviceResponse.getResponseCode() == 405) {
                            // Code 405 opens the login screen with CLEAR_TOP, calls the inherited
                            // clearData, and finishes the host activity.
                            context.startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                            clearData();
                            ((Activity) context).finish();
                        } else if (serviceResponse != null && serviceResponse.getMessage() != null && !serviceResponse.getMessage().isEmpty()) {
                            CommonUtils.showToast(context, serviceResponse.getMessage());
                        }
                    } else if (response.errorBody() != null) {
                        // Reached when there is no body but there is an error body. It is parsed
                        // as APIErrorModel; a read or JSON failure is only printed, and the user
                        // sees nothing.
                        APIErrorModel apiErrorResponse = null;
                        try {
                            apiErrorResponse = new Gson().fromJson(Objects.requireNonNull(response.errorBody()).string(), APIErrorModel.class);
                        } catch (JsonSyntaxException | IOException e) {
                            e.printStackTrace();
                        }
                        if (apiErrorResponse != null && apiErrorResponse.getMessage() != null) {
                            DialogUtils.showAlertDialog(context, apiErrorResponse.getMessage());
                            // A 405 inside the error body also logs out, but only when the error
                            // body carried a message.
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
                    // A transport failure only logs, dismisses the progress dialog, stops the
                    // refresh spinner and steps pageNo back so the page can be requested again.
                    // The user sees no message and the list is unchanged.
                    LogUtils.infoLog(getTAG(), ">>>onFailure<<<" + t.toString());
                    restorePage(pageNo);
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    if(binding.swipeToRefresh.isRefreshing()) binding.swipeToRefresh.setRefreshing(false);
                }
            });
        } else {
            restorePage(pageNo);
            DialogUtils.showAlertDialog(context, getString(R.string.pls_check_your_internet_connection));
            binding.swipeToRefresh.setRefreshing(false);
        }
    }

    /**
     * Steps the field back by one only when the failed page is above 1 and the field still equals
     * that page. For example, if the field is 3 and page 3 fails, the field drops to 2 and the
     * next scroll asks for 3 again. If a refresh has already reset the field to 1, a late failure
     * for page 3 leaves it alone.
     */
    private void restorePage(int pageNumber) {
        if (pageNumber > 1 && pageNo == pageNumber) {
            pageNo--;
        }
    }

    /**
     * Same flow as apiFollowersList, but for the followings endpoint and getFollowingData. Again
     * the parameter pageNo hides the field, so the callback sees the page that was requested.
     */
    private void apiFollowingList(int pageNo, String search) {
        if (Connectivity.isConnected(context)) {
            Dialog progressDialog = DialogUtils.getProgressDialog(context);
            JsonObject request = new JsonObject();
            request.addProperty("user_id", userId);
            request.addProperty("page_number", pageNo);
            request.addProperty("page_size", pageSize);
            if(search != null && !search.isEmpty()) {
                request.addProperty("search", search);
                isSearch = true;
                searchTerm = search;
            }
            else {
                request.addProperty("search", "");
                isSearch = false;
            }
            Call<ServiceResponse> call = ApiExecutor.getApiClient(context, false).apiFollowingList(request);
            LogUtils.infoLog(getTAG(), ">>>apiFollowingList<<<url>>>" + call.request().url().toString());
            LogUtils.infoLog(getTAG(), ">>>apiFollowingList<<<request>>>" + new Gson().toJson(request));
            call.enqueue(new Callback<ServiceResponse>() {
                @Override
                public void onResponse(@NonNull Call<ServiceResponse> call, @NonNull Response<ServiceResponse> response) {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    if(binding.swipeToRefresh.isRefreshing()) binding.swipeToRefresh.setRefreshing(false);
                    if (response.body() == null || response.body().getResponseCode() == null
                            || response.body().getResponseCode() != 200) {
                        restorePage(pageNo);
                    }
                    if (response.body() != null) {
                        ServiceResponse serviceResponse = response.body();
                        if (serviceResponse != null && serviceResponse.getResponseCode() != null && serviceResponse.getResponseCode() == 200) {
                            if(serviceResponse.getPagination().getMaxPages() != null && serviceResponse.getPagination().getMaxPages() > 0)
                                maxPage = serviceResponse.getPagination().getMaxPages();
                            if (serviceResponse.getData().getFollowingData() != null && !serviceResponse.getData().getFollowingData().isEmpty()) {
                                binding.tvNoFollowers.setVisibility(View.GONE);
                                // As in followers mode, only a page-1 response replaces the list;
                                // later pages append.
                                if(pageNo == 1) followingDataList.clear();
                                followingDataList.addAll(serviceResponse.getData().getFollowingData());
                                if(followingDataList.size() > 0){
                                    binding.tvNoFollowers.setVisibility(View.GONE);
                                }
                                else{
                                    binding.tvNoFollowers.setText(getString(R.string.no_followings_found));
                                    binding.tvNoFollowers.setVisibility(View.VISIBLE);
                                }
                                mFollowingsAdapter.notifyDataSetChanged();
                            }
                            else {
                                binding.tvNoFollowers.setText(getString(R.string.no_data_found));
                                binding.tvNoFollowers.setVisibility(View.VISIBLE);
                            }
                        } else if (serviceResponse != null && serviceResponse.getResponseCode() != null && serviceResponse.getResponseCode() == 402 || serviceResponse != null && serviceResponse.getResponseCode() != null && serviceResponse.getResponseCode() == 426) {
                            ((BaseActivity)context).doInAppPurchaseTask();
                        } else if (serviceResponse != null && serviceResponse.getResponseCode() != null && serviceResponse.getResponseCode() == 405) {
                            context.startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                            clearData();
                            ((Activity) context).finish();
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
                    LogUtils.infoLog(getTAG(), ">>>onFailure<<<" + t.toString());
                    restorePage(pageNo);
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    if(binding.swipeToRefresh.isRefreshing()) binding.swipeToRefresh.setRefreshing(false);
                }
            });
        } else {
            restorePage(pageNo);
            DialogUtils.showAlertDialog(context, getString(R.string.pls_check_your_internet_connection));
            binding.swipeToRefresh.setRefreshing(false);
        }
    }

    /**
     * Sends the unfollow request for the row at position in followingDataList. The body holds the
     * row's following id as follow_to and the logged-in customer id as follow_by.
     */
    public void apiFollowUnFollow(int position) {
        if (Connectivity.isConnected(context)) {
            Dialog progressDialog = DialogUtils.getProgressDialog(context);
            JsonObject request = new JsonObject();
            request.addProperty("follow_to", followingDataList.get(position).getFollowingId());
            request.addProperty("follow_by", prefManager.getKeyCustomerId());
            Call<ServiceResponse> call = ApiExecutor.getApiClient(context, false).apiFollowUnfollow(request);
            LogUtils.infoLog(getTAG(), ">>>apiFollowUnFollow<<<url>>>" + call.request().url().toString());
            call.enqueue(new Callback<ServiceResponse>() {
                @Override
                public void onResponse(@NonNull Call<ServiceResponse> call, @NonNull Response<ServiceResponse> response) {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    // Only HTTP-successful responses with a body are examined. Other responses
                    // dismiss the dialog and show nothing.
                    if (response.isSuccessful() && response.body() != null) {
                        ServiceResponse categoryResponse = response.body();
                        if (categoryResponse != null && categoryResponse.getResponseCode() != null && categoryResponse.getResponseCode() == 200) {
                            // On 200 only that row is removed, and notifyItemRemoved updates just
                            // that position. The page state and the other rows stay as they are.
                            followingDataList.remove(position);
                            mFollowingsAdapter.notifyItemRemoved(position);
                        } else if (categoryResponse != null && categoryResponse.getResponseCode() != null && categoryResponse.getResponseCode() == 405) {
                            context.startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                            clearData();
                            ((Activity) context).finish();
                        } else if (categoryResponse != null && categoryResponse.getResponseCode() != null && categoryResponse.getResponseCode() == 402 || categoryResponse != null && categoryResponse.getResponseCode() != null && categoryResponse.getResponseCode() == 426) {
                            ((BaseActivity) context).doInAppPurchaseTask();
                        } else if (categoryResponse != null && categoryResponse.getMessage() != null) {
                            // For any other code with a message, the toast is shown even if the
                            // message is empty. Here 405 is checked before 402 and 426.
                            CommonUtils.showToast(context, categoryResponse.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ServiceResponse> call, @NonNull Throwable t) {
                    // A transport failure only dismisses the dialog and logs; the row stays in the
                    // list.
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    LogUtils.infoLog(getTAG(), ">>>onFailure<<<" + t.toString());
                }
            });
        } else {
            // Without a connection no request is sent and the row is kept.
            DialogUtils.showAlertDialog(context, context.getString(R.string.pls_check_your_internet_connection));
        }
    }
}
