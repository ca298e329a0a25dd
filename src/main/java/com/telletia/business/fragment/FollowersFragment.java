/*
 * Shows a paged, searchable list of a user's followers, where the user id comes from the fragment
 * arguments. onCreateView sets up the toolbar, list and listeners, then asks for page 1.
 * Pull-to-refresh, the end-of-list scroll listener, the search key and an emptied search box all
 * call apiFollowersList. That method posts the user id, search text, page number and a page size
 * of 10, then fills the shared followersList from the reply. The fields pageNo, maxPage, isSearch
 * and searchTerm carry paging and search state from one request to the next.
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
import com.telletia.business.adapter.FollowersAdapter;
import com.telletia.business.databinding.FragmentFollowersBinding;
import com.telletia.business.utils.BaseActivity;
import com.telletia.business.utils.BaseFragment;
import com.telletia.business.utils.CommonUtils;
import com.telletia.business.utils.Connectivity;
import com.telletia.business.utils.DialogUtils;
import com.telletia.business.utils.EndlessRecyclerViewScrollListener;
import com.telletia.business.utils.LogUtils;
import com.telletia.business.webservices.ApiExecutor;
import com.telletia.business.webservices.model.APIErrorModel;
import com.telletia.business.webservices.model.GroupData;
import com.telletia.business.webservices.response.ServiceResponse;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FollowersFragment extends BaseFragment {
    private FragmentFollowersBinding binding;
    private Context context;
    private Bundle bundle;
    private String userId;
    private FollowersAdapter adapter;
    /**
     * Created in onAttach and passed to the adapter as the same list object. Page-1 replies and
     * new searches clear it, and later pages append to it; every change here is followed by
     * notifyDataSetChanged.
     */
    private List<GroupData> followersList;
    /**
     * maxPage starts at 1, so onLoadMore requests nothing until a reply reports more pages. pageNo
     * is the last page requested.
     */
    private int maxPage = 1, pageNo = 1;

    /**
     * Set by apiFollowersList on each online request. searchTerm keeps the last non-empty text
     * even after isSearch turns false.
     */
    private boolean isSearch;
    private String searchTerm = "";

    @Override
    public void onAttach(Context context) {
        // Kept for use inside callbacks. The code casts it to HomeActivity, FragmentActivity and
        // BaseActivity, so the host must be an instance of each for those paths to run.
        this.context = context;
        followersList = new ArrayList<>();
        super.onAttach(context);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_followers, container, false);

        // One bundle is shared by every profile click in this view, and each click overwrites the
        // same three keys before it is passed as arguments.
        bundle = new Bundle();

        // Must run before the first request, because the request body uses userId; with no
        // arguments userId stays null and Gson sends it as JSON null.
        getData();

        setToolbar();

        setListeners();

        setInitialControl();

        // Fields outlive a view on the same fragment instance, so a recreated view starts again
        // from page 1.
        pageNo = 1;
        apiFollowersList(pageNo, "");
        // A pull-to-refresh reloads from page 1 with the current search mode.
        binding.swipeToRefresh.setOnRefreshListener(() -> {
            pageNo = 1;

            if (isSearch) {
                apiFollowersList(pageNo, binding.etSearch.getText().toString().trim());
            } else {
                apiFollowersList(pageNo, "");
            }
        });
        return binding.getRoot();
    }

    private void getData() {
        // This local bundle hides the field of the same name; only userId is read from it.
        Bundle bundle = getArguments();
        if (bundle != null) {
            userId = bundle.getString("user_id");
        }
    }

    @Override
    public void setToolbar() {
        getToolBarBinding().ivLeft.setVisibility(View.VISIBLE);
        getToolBarBinding().ivRight.setVisibility(View.GONE);
        getToolBarBinding().tvRight.setVisibility(View.GONE);
        getToolBarBinding().ivLeft.setImageResource(R.drawable.back_icon);
        getToolBarBinding().tvTitle.setText(getString(R.string.followers));
        getFooterBinding().getRoot().setVisibility(View.GONE);
        // The footer is hidden above, so the container's bottom margin is set to 0.
        CommonUtils.setContainerBottomMargin(context, ((HomeActivity)context).binding.flContainer,0);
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

        adapter = new FollowersAdapter(context, followersList, (view, position) -> {
            switch (view.getId()) {
                case R.id.iv_profile:
                    // Role "2" opens ProfileFragment and roles "3" and "4" open
                    // CompanyProfileFragment, while any other role does nothing. A null role would
                    // throw here, since a switch on a null String fails.
                    switch (followersList.get(position).getFollower_role()) {
                        case "2":
                            bundle.putBoolean("is_other_profile", true);
                            // The profile opened is the follower's, and the row's role is passed
                            // along as roll_type.
                            bundle.putString("user_id", String.valueOf(followersList.get(position).getFollowerId()));
                            bundle.putString("roll_type", followersList.get(position).getFollower_role() + "");

                            Fragment fragment = new ProfileFragment();
                            fragment.setArguments(bundle);
                            CommonUtils.setFragment(fragment, false, (FragmentActivity) context,
                                    R.id.flContainer, "myprofile_fragment");
                            break;
                        case "3":
                        case "4":
                            bundle.putBoolean("is_other_profile", true);
                            bundle.putString("user_id", String.valueOf(followersList.get(position).getFollowerId()));
                            bundle.putString("roll_type", followersList.get(position).getFollower_role() + "");

                            Fragment fragmentProfile = new CompanyProfileFragment();
                            fragmentProfile.setArguments(bundle);
                            CommonUtils.setFragment(fragmentProfile, false, (FragmentActivity) context,
                                    R.id.flContainer, "myprofile_fragment");
                            break;
                    }
                    break;
            }
        });
        binding.recyclerView.setAdapter(adapter);

        // The listener's own page argument is ignored; paging is counted in pageNo and bounded by
        // maxPage.
        binding.recyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // With maxPage 3, scrolling asks for page 2, then page 3, then nothing more.
                if (pageNo < maxPage) {
                    pageNo = pageNo + 1;
                    // isSearch and searchTerm reflect the last request sent, so later pages keep
                    // the same search text as page 1.
                    if (isSearch) {
                        apiFollowersList(pageNo, searchTerm);
                    } else {
                        apiFollowersList(pageNo, "");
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
                // Clearing the box reloads page 1 without a filter. apiFollowersList then resets
                // isSearch, so later pages are unfiltered too.
                if (charSequence.toString().length() == 0) {
                    pageNo = 1;
                    apiFollowersList(pageNo, "");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        binding.etSearch.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Handle search here
                pageNo = 1;
                // The list is cleared here so the old results leave the screen while the search
                // runs.
                followersList.clear();
                adapter.notifyDataSetChanged();
                apiFollowersList(pageNo, binding.etSearch.getText().toString().trim());
                CommonUtils.hideSoftKeyboard((Activity) context);
                handled = true;
            }
            return handled;
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivLeft:
                ((Activity) context).onBackPressed();
                break;
        }
    }

    /**
     * The pageNo parameter hides the field, so every pageNo below refers to the requested page,
     * not the field, except inside restorePage.
     */
    private void apiFollowersList(int pageNo, String search) {
        if (Connectivity.isConnected(context)) {
            // A dialog is obtained for each request and dismissed in both callbacks, so
            // overlapping requests each get their own dialog.
            final Dialog progressDialog = DialogUtils.getProgressDialog(context);
            JsonObject request = new JsonObject();
            request.addProperty("user_id", userId);
            // A null or empty search clears isSearch but leaves searchTerm as it was.
            if (search != null && !search.isEmpty()) {
                request.addProperty("search", search);
                isSearch = true;
                searchTerm = search;
            } else {
                request.addProperty("search", "");
                isSearch = false;
            }
            request.addProperty("page_number", pageNo);
            request.addProperty("page_size", 10);

            Call<ServiceResponse> call = ApiExecutor.getApiClient(context, false)
                    .apiFollowersList(request);
            LogUtils.infoLog(getTAG(), ">>>apiFollowersList<<<" + "url" + ">>>" + call.request().url().toString());
            LogUtils.infoLog(getTAG(), ">>>apiFollowersList<<<" + "request" + ">>>" + new Gson().toJson(request));
            call.enqueue(new Callback<ServiceResponse>() {
                @Override
                public void onResponse(@NonNull Call<ServiceResponse> call,
                                       @NonNull Response<ServiceResponse> response) {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    binding.swipeToRefresh.setRefreshing(false);
                    // A missing body or a body whose code is not 200 steps the page back before
                    // the branches below run. Failed later pages can then be asked for again.
                    if (response.body() == null || response.body().getResponseCode() == null
                            || response.body().getResponseCode() != HttpURLConnection.HTTP_OK) {
                        restorePage(pageNo);
                    }
                    // The body's code chooses the branch. 200 fills the list, 405 goes to login,
                    // 402 or 426 starts the in-app purchase task, and any other code with a
                    // message shows a toast.
                    if (response.body() != null) {
                        ServiceResponse serviceResponse = response.body();
                        if (serviceResponse != null && serviceResponse.getResponseCode() != null &&
                                serviceResponse.getResponseCode() == HttpURLConnection.HTTP_OK) {
                            // A missing or zero maxPages keeps the previous maxPage.
                            if (serviceResponse.getPagination().getMaxPages() != null &&
                                    serviceResponse.getPagination().getMaxPages() > 0) {
                                maxPage = serviceResponse.getPagination().getMaxPages();
                            }
                            // Page 1 replaces the list, even when it is empty, and later pages
                            // append to it. This is the method's pageNo parameter, not the field.
                            if (pageNo == 1) {
                                followersList.clear();
                                adapter.notifyDataSetChanged();
                            }
                            // An empty or missing later page changes nothing.
                            if (serviceResponse.getData().getFollowerData() != null &&
                                    !serviceResponse.getData().getFollowerData().isEmpty()) {
                                followersList.addAll(serviceResponse.getData().getFollowerData());
                                adapter.notifyDataSetChanged();

                            }
                        } else if (serviceResponse != null &&
                                serviceResponse.getResponseCode() != null &&
                                serviceResponse.getResponseCode() == HttpURLConnection.HTTP_BAD_METHOD) {
                            // CLEAR_TOP is used and this activity is finished after clearData, so
                            // the user cannot return to this screen with the old session.
                            context.startActivity(new Intent(context, LoginActivity.class)
                                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                            clearData();
                            ((Activity) context).finish();
                        } else if ((serviceResponse != null &&
                                serviceResponse.getResponseCode() != null &&
                                serviceResponse.getResponseCode() == 402)
                                || (serviceResponse != null &&
                                serviceResponse.getResponseCode() != null &&
                                serviceResponse.getResponseCode() == 426)) {
                            ((BaseActivity) context).doInAppPurchaseTask();
                        } else if (serviceResponse != null && serviceResponse.getMessage() != null &&
                                !serviceResponse.getMessage().isEmpty()) {
                            CommonUtils.showToast(context, serviceResponse.getMessage());
                        }
                    } else if (response.errorBody() != null) {
                        // If the error body cannot be read or parsed, this stays null and nothing
                        // is shown.
                        APIErrorModel apiErrorResponse = null;
                        try {
                            apiErrorResponse = new Gson().fromJson(Objects.requireNonNull(
                                    response.errorBody()).string(), APIErrorModel.class);
                        } catch (JsonSyntaxException | IOException e) {
                            e.printStackTrace();
                        }
                        if (apiErrorResponse != null && apiErrorResponse.getMessage() != null) {
                            DialogUtils.showAlertDialog(context, apiErrorResponse.getMessage());
                            // The error body's own response_code is checked here, not the HTTP
                            // status.
                            if (apiErrorResponse.getResponse_code() == HttpURLConnection.HTTP_BAD_METHOD) {
                                context.startActivity(new Intent(context, LoginActivity.class)
                                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                                clearData();
                                ((Activity) context).finish();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ServiceResponse> call, @NonNull Throwable t) {
                    // A network failure is only logged. The list is left as it was, the refresh
                    // spinner is stopped and pageNo is stepped back so the page can be requested
                    // again.
                    LogUtils.infoLog(getTAG(), ">>>onFailure<<<" + t.toString());
                    restorePage(pageNo);
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    binding.swipeToRefresh.setRefreshing(false);
                }
            });
        } else {
            // When offline no request is sent, isSearch keeps its value and pageNo is stepped
            // back so the page can be requested again.
            restorePage(pageNo);
            DialogUtils.showAlertDialog(context, getString(R.string.pls_check_your_internet_connection));
            binding.swipeToRefresh.setRefreshing(false);
        }
    }

    /**
     * The field is stepped back only for a page above 1, and only when no later request has moved
     * it. For example, if the field is 3 and the page-3 request fails, the field becomes 2, so the
     * next onLoadMore asks for page 3 again. If the field is 1 it is left alone.
     */
    private void restorePage(int pageNumber) {
        if (pageNumber > 1 && pageNo == pageNumber) {
            pageNo--;
        }
    }

    @Override
    public String getTAG() {
        // The simple class name, used as the log tag for request and failure logs.
        return FollowersFragment.class.getSimpleName();
    }
}
