/*
 * Shows a paged, searchable list of the accounts a user follows, and lets the viewer unfollow an
 * account or open its profile. onCreateView builds the toolbar, listeners and list, then loads
 * page 1. Swipe-to-refresh, endless scrolling, clearing the search box and the keyboard search
 * action all call apiFollowingList. These paths share the pageNo, maxPage, isSearch and searchTerm
 * fields. A successful response replaces the rows on page 1 and appends them on later pages, while
 * a failed request rolls pageNo back through restorePage. Unfollowing removes the row only after
 * the server confirms, and a 405 response code sends the user to the login screen.
 */
package com.telletia.business.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.telletia.business.adapter.FollowingAdapter;
import com.telletia.business.databinding.FragmentFollowingBinding;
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

public class FollowingFragment extends BaseFragment {

    private FragmentFollowingBinding binding;
    private Context context;
    private FollowingAdapter adapter;
    /**
     * Rows shown by the adapter; this is the list handed to FollowingAdapter in setInitialControl,
     * and the code changes it in place and then notifies the adapter.
     */
    private List<GroupData> followingDataList;
    /**
     * pageNo is the last page requested. maxPage comes from the server's pagination, and its
     * starting value of 1 stops endless scrolling from loading more until a response reports more
     * pages.
     */
    private int pageNo = 1, maxPage = 1;
    /**
     * Set by apiFollowingList on every request: isSearch is true while the last request carried a
     * non-empty search, and searchTerm keeps that text so that later pages repeat the same query.
     */
    private boolean isSearch;
    private String searchTerm = "";
    /**
     * A single Bundle, created in onCreateView and reused for every profile tap; each tap
     * overwrites the same three keys before the bundle is attached to the new fragment.
     */
    private Bundle bundle;
    private PrefManager prefManager;
    /**
     * Id whose followings are listed; it stays empty when no "user_id" argument is given.
     */
    private String userId = "";

    @Override
    public void onAttach(@NonNull Context context) {
        // The row list is created at attach time, before onCreateView hands it to the adapter.
        this.context = context;
        prefManager = PrefManager.getInstance(context);
        followingDataList = new ArrayList<>();
        super.onAttach(context);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_following, container, false);
        bundle = new Bundle();
        getData();
        setToolbar();
        setListeners();
        setInitialControl();
        // Resets any page count left from an earlier view of this fragment before page 1 is
        // requested.
        pageNo = 1;
        apiFollowingList(pageNo, "");
        binding.swipeToRefresh.setOnRefreshListener(() -> {
            pageNo = 1;
            if (isSearch) {
                // Refresh reloads from page 1 with the current search text trimmed.
                apiFollowingList(pageNo, binding.etSearch.getText().toString().trim());
            } else {
                apiFollowingList(pageNo, "");
            }
        });
        return binding.getRoot();
    }

    /**
     * Reads the optional "user_id" argument. A missing bundle or a null value leaves userId as "",
     * so the later equalsIgnoreCase call and the request never see null.
     */
    private void getData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            userId = bundle.getString("user_id");
        }
        if (userId == null) {
            userId = "";
        }
    }

    @Override
    public void setToolbar() {
        getToolBarBinding().ivLeft.setVisibility(View.VISIBLE);
        getToolBarBinding().ivRight.setVisibility(View.GONE);
        getToolBarBinding().tvRight.setVisibility(View.GONE);
        getToolBarBinding().ivLeft.setImageResource(R.drawable.back_icon);
        getToolBarBinding().tvTitle.setText(getString(R.string.followings));
        getFooterBinding().getRoot().setVisibility(View.GONE);
        // Casts the host to HomeActivity, so this fragment can only be hosted by that activity.
        CommonUtils.setContainerBottomMargin(context, ((HomeActivity) context).binding.flContainer, 0);
    }

    @Override
    public void setListeners() {
        getToolBarBinding().ivLeft.setOnClickListener(this);
    }

    @Override
    public void setInitialControl() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(mLayoutManager);
        // The adapter's boolean is true when the listed userId differs, ignoring case, from the
        // logged-in customer id. The click callback receives the tapped view and the row position.
        adapter = new FollowingAdapter(context, !userId.equalsIgnoreCase(prefManager.getKeyCustomerId()), followingDataList, (view, position) -> {
            switch (view.getId()) {
                case R.id.btnUnfollow:
                    // The unfollow request is sent only after the user confirms the alert.
                    DialogUtils.showAlertDialog(context, getString(R.string.are_you_sure_unfollow), dialog -> apiFollowUnFollow(position));
                    break;
                case R.id.iv_following_profile:
                    Fragment fragment;
                    // Role "2" opens ProfileFragment and roles "3" and "4" open
                    // CompanyProfileFragment; any other role value makes the tap do nothing.
                    switch (followingDataList.get(position).getFollowing_role()) {
                        case "2":
                            bundle.putBoolean("is_other_profile", true);
                            bundle.putString("user_id", String.valueOf(followingDataList.get(position).getFollowingId()));
                            bundle.putString("roll_type", "" + followingDataList.get(position).getFollowing_role());
                            fragment = new ProfileFragment();
                            fragment.setArguments(bundle);
                            CommonUtils.setFragment(fragment, false, (FragmentActivity) context, R.id.flContainer, "myprofile_fragment");
                            break;
                        case "3":
                        case "4":
                            bundle.putBoolean("is_other_profile", true);
                            bundle.putString("user_id", String.valueOf(followingDataList.get(position).getFollowingId()));
                            bundle.putString("roll_type", "" + followingDataList.get(position).getFollowing_role());
                            fragment = new CompanyProfileFragment();
                            fragment.setArguments(bundle);
                            CommonUtils.setFragment(fragment, false, (FragmentActivity) context, R.id.flContainer, "myprofile_fragment");
                            break;
                    }
                    break;
            }
        });
        binding.recyclerView.setAdapter(adapter);
        // onLoadMore ignores the listener's own page argument and counts with pageNo. For example,
        // with maxPage 3 and pageNo 3 no request is made; with pageNo 2 it moves to 3 and requests
        // page 3.
        binding.recyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                if (pageNo < maxPage) {
                    pageNo++;
                    if (isSearch) {
                        // Uses the saved searchTerm rather than the current box text, so edits not
                        // yet submitted do not change the query being paged.
                        apiFollowingList(pageNo, searchTerm);
                    } else {
                        apiFollowingList(pageNo, "");
                    }
                }
            }
        });
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Clearing the search box resets to page 1 and reloads the unfiltered list; the
                // old rows are replaced when that page returns.
                if (charSequence.toString().length() == 0) {
                    pageNo = 1;
                    apiFollowingList(pageNo, "");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        // The keyboard Search action starts a new query from page 1.
        binding.etSearch.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                pageNo = 1;
                // Clears the rows at once so that results from the old query disappear before the
                // new page arrives.
                followingDataList.clear();
                adapter.notifyDataSetChanged();
                apiFollowingList(pageNo, binding.etSearch.getText().toString().trim());
                CommonUtils.hideSoftKeyboard((Activity) context);
                return true;
            }
            return false;
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                ((Activity) context).onBackPressed();
                break;
        }
    }

    /**
     * The pageNo parameter hides the field of the same name. Each call asks for 10 rows of
     * userId's followings. It updates isSearch and searchTerm before sending, so later scrolls and
     * refreshes keep the same query.
     */
    private void apiFollowingList(int pageNo, String search) {
        if (Connectivity.isConnected(context)) {
            Dialog progressDialog = DialogUtils.getProgressDialog(context);
            JsonObject request = new JsonObject();
            request.addProperty("user_id", userId);
            request.addProperty("page_number", pageNo);
            request.addProperty("page_size", 10);
            // A null or empty search sends "" and turns search mode off. searchTerm keeps its old
            // text, but isSearch being false stops it from being used.
            if (search != null && !search.isEmpty()) {
                request.addProperty("search", search);
                isSearch = true;
                searchTerm = search;
            } else {
                request.addProperty("search", "");
                isSearch = false;
            }
            // List Api
            Call<ServiceResponse> call = ApiExecutor.getApiClient(context, false).apiFollowingList(request);
            LogUtils.infoLog(getTAG(), ">>>apiFollowingList<<<url>>>" + call.request().url().toString());
            LogUtils.infoLog(getTAG(), ">>>apiFollowingList<<<request>>>" + new Gson().toJson(request));
            call.enqueue(new Callback<ServiceResponse>() {
                @Override
                public void onResponse(@NonNull Call<ServiceResponse> call, @NonNull Response<ServiceResponse> response) {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    if (binding.swipeToRefresh.isRefreshing()) {
                        binding.swipeToRefresh.setRefreshing(false);
                    }
                    // A missing body or a code other than 200 undoes the page step. For example,
                    // if onLoadMore moved pageNo from 2 to 3 and the response has code 500,
                    // restorePage(3) sets it back to 2, so the next scroll asks for page 3 again.
                    if (response.body() == null || response.body().getResponseCode() == null
                            || response.body().getResponseCode() != 200) {
                        restorePage(pageNo);
                    }
                    if (response.body() != null) {
                        ServiceResponse serviceResponse = response.body();
                        if (serviceResponse != null && serviceResponse.getResponseCode() != null && serviceResponse.getResponseCode() == 200) {
                            // Only a positive max-pages value replaces maxPage; null or 0 keeps
                            // the previous bound.
                            if (serviceResponse.getPagination().getMaxPages() != null && serviceResponse.getPagination().getMaxPages() > 0) {
                                maxPage = serviceResponse.getPagination().getMaxPages();
                            }
                            // On page 1 the old rows are always replaced, even when the server
                            // returns no rows.
                            // This is the method's pageNo parameter, the page this request
                            // asked for, not the field, which may have moved on by the time
                            // the response arrives.
                            if (pageNo == 1) {
                                followingDataList.clear();
                            }
                            // An empty or null page adds nothing, but the adapter is still
                            // notified, so a cleared page 1 shows an empty list.
                            if (serviceResponse.getData().getFollowingData() != null && !serviceResponse.getData().getFollowingData().isEmpty()) {
                                followingDataList.addAll(serviceResponse.getData().getFollowingData());
                            }
                            adapter.notifyDataSetChanged();
                        } else if (serviceResponse != null && serviceResponse.getResponseCode() != null && serviceResponse.getResponseCode() == 405) {
                            context.startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                            clearData();
                            ((Activity) context).finish();
                        } else if (serviceResponse != null && serviceResponse.getResponseCode() != null && serviceResponse.getResponseCode() == 402 || serviceResponse != null && serviceResponse.getResponseCode() != null && serviceResponse.getResponseCode() == 426) {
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
                        }
                        if (apiErrorResponse != null && apiErrorResponse.getMessage() != null) {
                            DialogUtils.showAlertDialog(context, apiErrorResponse.getMessage());
                            // A 405 in the error body shows the message and then also goes to
                            // login, the same as in the success branch.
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
                    // A network failure rolls the page back like a bad response does, so the same
                    // page is requested again on the next scroll.
                    restorePage(pageNo);
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    if (binding.swipeToRefresh.isRefreshing()) {
                        binding.swipeToRefresh.setRefreshing(false);
                    }
                }
            });
        } else {
            // Offline requests are never sent, so the page step is undone here, and the refresh
            // spinner is stopped directly.
            restorePage(pageNo);
            DialogUtils.showAlertDialog(context, getString(R.string.pls_check_your_internet_connection));
            binding.swipeToRefresh.setRefreshing(false);
        }
    }

    /**
     * Steps pageNo back only if it still equals the page that failed and that page is above 1. For
     * example, if page 3 fails after a new search has reset pageNo to 1, 3 differs from 1 and
     * nothing changes. Page 1 is never decremented, so pageNo never falls below 1.
     */
    private void restorePage(int pageNumber) {
        if (pageNumber > 1 && pageNo == pageNumber) {
            pageNo--;
        }
    }

    /**
     * Unfollows the user at the given position.
     */
    public void apiFollowUnFollow(final int position) {
        // Sends the logged-in customer id as follow_by and the row's following id as follow_to,
        // reading the row at the moment of confirmation.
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
                    // A response that is not successful, or has no body, is ignored apart from
                    // closing the progress dialog.
                    if (response.isSuccessful() && response.body() != null) {
                        ServiceResponse categoryResponse = response.body();
                        if (categoryResponse != null && categoryResponse.getResponseCode() != null && categoryResponse.getResponseCode() == 200) {
                            // Removes the row by the position captured at tap time, and notifies
                            // only that row so that the others keep their places.
                            followingDataList.remove(position);
                            adapter.notifyItemRemoved(position);
                        } else if (categoryResponse != null && categoryResponse.getResponseCode() != null && categoryResponse.getResponseCode() == 405) {
                            startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                            clearData();
                            ((Activity) context).finish();
                        } else {
                            CommonUtils.showToast(context, getString(R.string.server_error));
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ServiceResponse> call, @NonNull Throwable t) {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    LogUtils.infoLog(TAG, ">>>onFailure<<<" + t.toString());
                }
            });
        } else {
            DialogUtils.showAlertDialog(context, context.getString(R.string.pls_check_your_internet_connection));
        }
    }

    @Override
    public String getTAG() {
        // Simple class name used as this fragment's log tag.
        return FollowingFragment.class.getSimpleName();
    }
}
