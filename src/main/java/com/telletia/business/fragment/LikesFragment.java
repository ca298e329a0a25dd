/*
 * Shows a paged list of users who liked the splitt whose ID arrives in the "splitt_id" argument,
 * using the shared HomeActivity toolbar. onCreateView wires the views and asks for page 1; the
 * endless-scroll listener asks for later pages and pull-to-refresh asks for page 1 again. Every
 * request goes through apiLikesList, whose Retrofit callback appends rows to likeList, the same
 * list the adapter draws, and then refreshes the adapter. pageNo and maxPage are shared by the
 * scroll listener, the callbacks and restorePage, which steps pageNo back when a page could not be
 * loaded so the next scroll asks for it again.
 */
package com.telletia.business.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.telletia.business.R;
import com.telletia.business.activity.HomeActivity;
import com.telletia.business.activity.LoginActivity;
import com.telletia.business.adapter.LikesAdapter;
import com.telletia.business.databinding.FragmentLikesBinding;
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
import com.telletia.business.webservices.model.SignUpData;
import com.telletia.business.webservices.response.LikeResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LikesFragment extends BaseFragment {

    /**
     * Handed to LikesAdapter as is, so rows added or cleared here appear after
     * notifyDataSetChanged.
     */
    private List<SignUpData> likeList;
    private LikesAdapter likesAdapter;
    private FragmentLikesBinding binding;
    private PrefManager prefManager;
    private String splittId;
    /**
     * pageNo is the last page asked for, counted from 1; maxPage starts at 1, so scrolling loads
     * nothing more until a response reports a larger page count.
     */
    private int pageNo = 1, maxPage = 1;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The setup calls must run in this order: init creates likeList and sets context, and
        // setToolbar and setInitialControl both use them.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_likes, container, false);
        init();
        setToolbar();
        setInitialControl();
        setListeners();
        // Set to 1 so that a view created again on the same fragment instance starts from the
        // first page.
        pageNo = 1;
        apiLikesList(pageNo);
        // Pull-to-refresh starts again from page 1, which clears the list first.
        binding.swipeToRefresh.setOnRefreshListener(() -> apiLikesList(pageNo = 1));
        return binding.getRoot();
    }

    private void init() {
        // The host activity serves as context throughout; the toolbar setup and the response
        // handlers cast it to HomeActivity, BaseActivity or Activity.
        context = getActivity();
        prefManager = PrefManager.getInstance(context);
        likeList = new ArrayList<>();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing key falls back to "0"; only a missing bundle leaves splittId null, and it
            // is then sent as such in every request.
            splittId = bundle.getString("splitt_id", "0");
        }
    }

    @Override
    public void setToolbar() {
        getToolBarBinding().ivLeft.setVisibility(View.VISIBLE);
        getToolBarBinding().ivRight.setVisibility(View.GONE);
        getToolBarBinding().tvRight.setVisibility(View.GONE);
        getToolBarBinding().ivLeft.setImageResource(R.drawable.back_icon);
        getToolBarBinding().tvTitle.setText(getString(R.string.likes));
        // Hides the shared footer and sets the container's bottom margin to 0 so the list uses the
        // full height; the cast requires HomeActivity as host.
        getFooterBinding().getRoot().setVisibility(View.GONE);
        CommonUtils.setContainerBottomMargin(context, ((HomeActivity) context).binding.flContainer, 0);
    }

    @Override
    public void setListeners() {
        getToolBarBinding().ivLeft.setOnClickListener(this);
    }

    @Override
    public void setInitialControl() {
        // Only taps on the profile image react, and only for role types "3" and "4", which open
        // CompanyProfileFragment for that user in flContainer; other role types and other views do
        // nothing.
        likesAdapter = new LikesAdapter(R.layout.row_followers, likeList, (view, position) -> {
            switch (view.getId()) {
                case R.id.iv_profile:
                    Bundle bundle = new Bundle();
                    switch (likeList.get(position).getRoleType()) {
                        case "3":
                        case "4":
                            bundle.putBoolean("is_other_profile", true);
                            bundle.putString("user_id", String.valueOf(likeList.get(position).getUserId()));
                            bundle.putString("roll_type", "" + likeList.get(position).getRoleType());
                            Fragment fragmentBasic = new CompanyProfileFragment();
                            fragmentBasic.setArguments(bundle);
                            CommonUtils.setFragment(fragmentBasic, false, (FragmentActivity) context, R.id.flContainer, "myprofile_fragment");
                            break;
                    }
                    break;
                default:
                    break;
            }
        }, context);


        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        binding.rvLikes.setLayoutManager(layoutManager);
        binding.rvLikes.setAdapter(likesAdapter);
        // onLoadMore ignores the listener's own page count and pages by pageNo and maxPage
        // instead. pageNo is raised before the request, and restorePage lowers it if the request
        // fails. Example: with maxPage 3 and pageNo 1, scrolling asks for page 2, then page 3,
        // then stops because 3 < 3 is false.
        binding.rvLikes.addOnScrollListener(new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                if (pageNo < maxPage) {
                    pageNo++;
                    apiLikesList(pageNo);
                }
            }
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
     * The parameter hides the pageNo field: the request and the callbacks use the page this call
     * asked for, while restorePage compares that page with the field's current value.
     */
    private void apiLikesList(int pageNo) {
        if (Connectivity.isConnected(context)) {
            Dialog progressDialog = DialogUtils.getProgressDialog(context);
            JsonObject request = new JsonObject();
            request.addProperty("user_id", prefManager.getKeyCustomerId());
            request.addProperty("splitt_id", splittId);
            request.addProperty("page_number", pageNo);
            int pageSize = 10;
            request.addProperty("page_size", pageSize);
            Call<LikeResponse> call = ApiExecutor.getApiClient(context, false).apiLikesList(request);
            LogUtils.infoLog(getTAG(), ">>>apiLikesList<<<url>>>" + call.request().url().toString());
            LogUtils.infoLog(getTAG(), ">>>apiLikesList<<<request>>>" + new Gson().toJson(request));
            call.enqueue(new Callback<LikeResponse>() {
                @Override
                public void onResponse(@NonNull Call<LikeResponse> call, @NonNull Response<LikeResponse> response) {
                    if (progressDialog != null)
                        progressDialog.dismiss();
                    binding.swipeToRefresh.setRefreshing(false);
                    // A missing body or any code other than 200 rolls pageNo back before the
                    // branches below handle the response.
                    if (response.body() == null || response.body().getResponseCode() == null
                            || response.body().getResponseCode() != 200) {
                        restorePage(pageNo);
                    }
                    if (response.body() != null) {
                        LikeResponse serviceResponse = response.body();
                        if (serviceResponse != null && serviceResponse.getResponseCode() != null && serviceResponse.getResponseCode() == 200) {
                            binding.tvNoLikes.setVisibility(View.GONE);
                            // maxPage changes only on a positive count, so a missing or zero value
                            // keeps the previous limit.
                            if (serviceResponse.getPagination().getMaxPages() != null && serviceResponse.getPagination().getMaxPages() > 0)
                                maxPage = serviceResponse.getPagination().getMaxPages();
                            if (serviceResponse.getData() != null && !serviceResponse.getData().isEmpty()) {
                                binding.tvNoLikes.setVisibility(View.GONE);
                                // Page 1 replaces the list and later pages append to it; clearing
                                // waits until rows have arrived, so the old rows stay on screen
                                // while a refresh is loading.
                                if (pageNo == 1)
                                    likeList.clear();
                                likeList.addAll(serviceResponse.getData());
                            } else {
                                binding.tvNoLikes.setVisibility(View.VISIBLE);
                            }
                            likesAdapter.notifyDataSetChanged();
                        } else if (serviceResponse != null && serviceResponse.getResponseCode() != null && serviceResponse.getResponseCode() == 405) {
                            startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                            clearData();
                            ((Activity) context).finish();
                        } else if ((serviceResponse != null && serviceResponse.getResponseCode() != null && serviceResponse.getResponseCode() == 402)
                                ||
                                (serviceResponse != null && serviceResponse.getResponseCode() != null && serviceResponse.getResponseCode() == 426)) {
                            ((BaseActivity) context).doInAppPurchaseTask();

                        } else if (serviceResponse != null && serviceResponse.getMessage() != null && !serviceResponse.getMessage().isEmpty()) {
                            // Any other code that comes with a non-empty message shows it as a
                            // toast next to the empty-state text; without a message nothing is
                            // shown.
                            CommonUtils.showToast(context, serviceResponse.getMessage());
                            binding.tvNoLikes.setVisibility(View.VISIBLE);
                        }
                    } else if (response.errorBody() != null) {
                        // This branch is reached only when there is no body. An error body that
                        // fails to parse leaves apiErrorResponse null, so nothing is shown.
                        APIErrorModel apiErrorResponse = null;
                        try {
                            apiErrorResponse = new Gson().fromJson(Objects.requireNonNull(response.errorBody()).string(), APIErrorModel.class);
                        } catch (JsonSyntaxException | IOException e) {
                            e.printStackTrace();
                        }
                        if (apiErrorResponse != null && apiErrorResponse.getMessage() != null) {
                            DialogUtils.showAlertDialog(context, apiErrorResponse.getMessage());
                            // A 405 code inside the error body also logs the user out, after the
                            // alert has been shown.
                            if (apiErrorResponse.getResponse_code() == 405) {
                                context.startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                                clearData();
                                ((Activity) context).finish();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<LikeResponse> call, @NonNull Throwable t) {
                    LogUtils.infoLog(getTAG(), ">>>onFailure<<<" + t.toString());
                    // A network failure only closes the dialog and the refresh spinner, steps
                    // pageNo back so the page can be requested again, and shows no message.
                    restorePage(pageNo);
                    if (progressDialog != null)
                        progressDialog.dismiss();
                    binding.swipeToRefresh.setRefreshing(false);
                }
            });
        } else {
            // When offline, no request or dialog is made; the page is rolled back and the spinner
            // stopped so the same page can be tried later.
            restorePage(pageNo);
            DialogUtils.showAlertDialog(context, getString(R.string.pls_check_your_internet_connection));
            binding.swipeToRefresh.setRefreshing(false);
        }
    }

    /**
     * Steps pageNo back by one only when the failed page is above 1 and is still the latest page
     * requested. Example: scrolling raised pageNo to 3 and page 3 fails, so pageNo becomes 2 and
     * the next scroll asks for 3 again. If a refresh has reset pageNo to 1 in the meantime, 1 != 3
     * and the reset stays.
     */
    private void restorePage(int pageNumber) {
        if (pageNumber > 1 && pageNo == pageNumber) {
            pageNo--;
        }
    }

    @Override
    public String getTAG() {
        return LikesFragment.class.getSimpleName();
    }
}
