/*
 * Shows a paged list of the users the signed-in account has blocked, fetched from the
 * blockedUserList endpoint ten rows at a time. onCreate builds the list and its adapter, then asks
 * for page one; scrolling asks for later pages until the server's page count is reached, and the
 * search box restarts from page one with or without a search term. Row taps open a profile through
 * HomeActivity, toggle a row's selection, or confirm and send a block or unblock request that
 * removes the row on success. Every request checks connectivity first and handles the same server
 * codes: 405 returns to login, 402 and 426 start the purchase flow.
 */
package com.telletia.business.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.telletia.business.R;
import com.telletia.business.adapter.ManageFollowersAdapter;
import com.telletia.business.databinding.ActivityManageFollowersBinding;
import com.telletia.business.fragment.BusinessUsersListFragment;
import com.telletia.business.fragment.CompanyProfileFragment;
import com.telletia.business.fragment.ProfileFragment;
import com.telletia.business.utils.BaseActivity;
import com.telletia.business.utils.CommonUtils;
import com.telletia.business.utils.Connectivity;
import com.telletia.business.utils.DialogUtils;
import com.telletia.business.utils.EndlessRecyclerViewScrollListener;
import com.telletia.business.utils.LogUtils;
import com.telletia.business.utils.PrefManager;
import com.telletia.business.webservices.ApiExecutor;
import com.telletia.business.webservices.model.APIErrorModel;
import com.telletia.business.webservices.model.Member;
import com.telletia.business.webservices.model.SignUpData;
import com.telletia.business.webservices.response.ServiceResponse;
import com.telletia.business.webservices.response.UsersListResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen for the blocked-users list; the list state below is shared by the adapter callbacks, the
 * scroll and search listeners and the network callbacks, all of which run on the main thread.
 */
public class ManageFollowersActivity extends BaseActivity {
    private Context context;
    private ActivityManageFollowersBinding binding;
    /**
     * Rows the adapter shows. The adapter holds the instance created in setRecycler, so after that
     * the list is only cleared and appended, never reassigned, or the adapter would keep showing a
     * stale list.
     */
    private List<SignUpData> usersList;
    /**
     * Member entries built from the loaded rows; only select-all and the search reset touch them
     * here.
     */
    private List<Member> list;
    private ManageFollowersAdapter adapter;
    private PrefManager prefManager;
    /**
     * Set by apiUsersList for each request: true when a non-empty search term was sent, so that
     * scroll paging keeps using the term.
     */
    private boolean isSearch;
    /**
     * Tracks the select-all toggle and picks its icon; a row tap can clear it.
     */
    private boolean areAllSelected;
    /**
     * Last page requested; starts at 1 and goes back to 1 on each new search or when the search
     * box is emptied.
     */
    private int pageNo = 1;
    /**
     * Page count from the last response that reported one above zero; paging stops once pageNo
     * reaches it.
     */
    private int maxPage = 1;
    private Fragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_manage_followers);
        context = this;
        usersList = new ArrayList<>();
        list = new ArrayList<>();

        // init must run before the first request, because the response handler needs the adapter
        // and the request needs prefManager for the user id.
        init();
        apiUsersList(pageNo, "");
    }

    @Override
    public void init() {
        // Read by every request to supply the signed-in user's id.
        prefManager = PrefManager.getInstance(this);
        setToolbar();
        setListeners();
        setRecycler();
    }

    public void setListeners() {
        // Clicks go to this activity's onClick, which switches on the view id.
        binding.checkSelectall.setOnClickListener(this);
    }

    public void setToolbar() {
        binding.toolbar.ivLeft.setVisibility(View.VISIBLE);
        binding.toolbar.ivLeft.setImageResource(R.drawable.back_icon);
        binding.toolbar.ivRight.setVisibility(View.GONE);
        binding.toolbar.tvRight.setVisibility(View.GONE);
        // The title says blocked list, which matches the endpoint used by apiUsersList.
        binding.toolbar.tvTitle.setText(getString(R.string.blocked_list));
        binding.toolbar.ivLeft.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Select-all acts on the Member entries in list, which are built from each loaded
            // page, and on the SignUpData rows in usersList that the adapter shows.
            case R.id.check_selectall:
                // When already selected, every Member and row is cleared and the plain icon is
                // shown; otherwise all are set and the selected icon is shown.
                if (areAllSelected) {
                    // unselect all
                    for (Member member : list) {
                        member.setSelected(false);
                    }
                    for (SignUpData row : usersList) {
                        row.setSelected(false);
                    }
                    binding.checkSelectall.setImageResource(R.drawable.check_icon2);
                } else {
                    // select all
                    for (Member member : list) {
                        member.setSelected(true);
                    }
                    for (SignUpData row : usersList) {
                        row.setSelected(true);
                    }
                    binding.checkSelectall.setImageResource(R.drawable.check_icon2_sel);
                }
                // The flag is flipped after the loops, so the branch above reads the state from
                // before the click.
                areAllSelected = !areAllSelected;
                // Refreshes all rows so each one shows its new selection.
                adapter.notifyDataSetChanged();
                break;
            case R.id.ivLeft:
                finish();
                break;

        }
    }

    private void setRecycler() {
        // Replaces the list made in onCreate; this instance is the one handed to the adapter
        // below.
        usersList = new ArrayList<>();
        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);

        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(mLayoutManager);
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        // One callback serves all clickable views in a row; the view id picks the action and
        // position indexes usersList.
        adapter = new ManageFollowersAdapter(context, usersList, false, (view, position) -> {
            SignUpData member = usersList.get(position);
            switch (view.getId()) {
                case R.id.btnBlock:
                    // getIsBlock() of 0 shows the block message and anything else the unblock
                    // message; after confirmation both call the same block/unblock request.
                    if (member.getIsBlock() == 0) {
                        DialogUtils.showAlertDialog(context, getString(R.string.block_message), dialog -> apiBlockUnUnblock(member));
                    } else {
                        DialogUtils.showAlertDialog(context, getString(R.string.unblock_message), dialog -> apiBlockUnUnblock(member));
                    }
                    break;
                case R.id.iv_user:
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("is_other_profile", true);
                    // The user id is passed as a string, and the role type is taken from the same
                    // row.
                    bundle.putString("user_id", String.valueOf(member.getUserId()));
                    bundle.putBoolean("follow", true);
                    // The profile fragments live in HomeActivity's flContainer, so Home is asked
                    // to open the profile, as the followers picker does.
                    bundle.putString("extra", "open");
                    bundle.putString("role_type_new", usersList.get(position).getRoleType());
                    startActivity(new Intent(context, HomeActivity.class).putExtras(bundle));
                    break;
                case R.id.ll_row:
                    // Deselecting a row while select-all is on turns select-all off and resets its
                    // icon, so the header no longer claims every row is chosen.
                    if (member.isSelected() && areAllSelected) {
                        areAllSelected = false;
                        binding.checkSelectall.setImageResource(R.drawable.check_icon2);
                    }
                    // Only the tapped row's flag flips; its Member entry in list is left as it is.
                    member.setSelected(!member.isSelected());
                    adapter.notifyDataSetChanged();
                    break;
            }
        });

        binding.recyclerView.setAdapter(adapter);
        // Later pages load on scroll until maxPage, with the search term of the last request.
        binding.recyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // Example: with maxPage 3, scroll loads go to pages 2 and 3 and then stop, since
                // pageNo is no longer below maxPage.
                if (pageNo < maxPage) {
                    pageNo++;
                    // The term is read again from the box, but only when the last request carried
                    // one.
                    apiUsersList(pageNo, isSearch ? binding.etSearch.getText().toString().trim() : "");
                }
            }
        });

        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit clears the shown rows at once; a fresh load follows only when the box
                // becomes empty, and a non-empty term waits for the search key.
                usersList.clear();
                list.clear();
                adapter.notifyDataSetChanged();
                // An empty box reloads page one without a term and hides the keyboard.
                if (s.toString().length() == 0) {
                    pageNo = 1;
                    apiUsersList(pageNo, "");
                    CommonUtils.hideSoftKeyboard((Activity) context);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            boolean handled = false;
            // Only the IME search action starts a search; other actions return false so the
            // default handling still runs.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                pageNo = 1;
                usersList.clear();
                list.clear();
                adapter.notifyDataSetChanged();
                // Page one with the trimmed term; an all-space term trims to empty and is sent as
                // no search.
                apiUsersList(pageNo, binding.etSearch.getText().toString().trim());
                CommonUtils.hideSoftKeyboard((Activity) context);
                handled = true;
            }
            return handled;
        });
    }

    @Override
    public String getTAG() {
        // Log tag used by the requests below; it is the simple name of BusinessUsersListFragment.
        return BusinessUsersListFragment.class.getSimpleName();
    }

    /**
     * The pageNo parameter hides the field of the same name, so the first-page check in the
     * callback uses the page this call asked for.
     */
    private void apiUsersList(int pageNo, String search) {
        if (Connectivity.isConnected(context)) {
            // The same dialog is dismissed in both onResponse and onFailure.
            final Dialog progressDialog = DialogUtils.getProgressDialog(context);

            JsonObject request = new JsonObject();
            request.addProperty("user_id", prefManager.getKeyCustomerId());
            request.addProperty("page_number", pageNo);
            // Page size is fixed at 10 rows.
            request.addProperty("page_size", 10);
            // A null or empty term is sent as an empty search and marks isSearch false; anything
            // else is sent and marks it true.
            if (search != null && !search.isEmpty()) {
                request.addProperty("search", search);
                isSearch = true;
            } else {
                request.addProperty("search", "");
                isSearch = false;
            }
            Call<UsersListResponse> call;

            call = ApiExecutor.getApiClient(context, false).blockedUserList(request);

            LogUtils.infoLog(getTAG(), ">>>apiUsersList<<<url>>>" + call.request().url().toString());
            LogUtils.infoLog(getTAG(), ">>>apiUsersList<<<request>>>" + new Gson().toJson(request));
            call.enqueue(new Callback<UsersListResponse>() {
                @Override
                public void onResponse(@NonNull Call<UsersListResponse> call, @NonNull Response<UsersListResponse> response) {
                    // The dialog is dismissed before any branch, so it closes on every reply,
                    // including error bodies.
                    if (progressDialog != null)
                        progressDialog.dismiss();

                    if (response.body() != null) {
                        UsersListResponse serviceResponse = response.body();
                        // Code 200 is the success case; the code is checked for null first because
                        // it is compared as a boxed value.
                        if (serviceResponse != null && serviceResponse.getResponseCode() != null &&
                                serviceResponse.getResponseCode() == 200) {
                            // Only the first page clears the lists; later pages append to them.
                            if (pageNo == 1) {
                                usersList.clear();
                                list.clear();
                            }
                            // maxPage changes only when the reply has a page count above zero;
                            // otherwise the previous value stays.
                            if (serviceResponse.getPagination() != null && serviceResponse.getPagination().getMaxPages() != null && serviceResponse.getPagination().getMaxPages() > 0) {
                                maxPage = serviceResponse.getPagination().getMaxPages();
                            }
                            if (serviceResponse.getData() != null && serviceResponse.getData().size() > 0) {
                                binding.tvNoUsers.setVisibility(View.GONE);
                                // The new page's rows are appended after the rows already shown,
                                // then a Member is built for every row in usersList.
                                usersList.addAll(serviceResponse.getData());
                                for (SignUpData signUpData : usersList) {
                                    list.add(new Member(signUpData.getFullname(), String.valueOf(signUpData.getUserId()), signUpData.isFollow(), signUpData.getUserimage(), signUpData.getIsBlock()));
                                }
                                adapter.notifyDataSetChanged();
                            } else {
                                // An empty data list shows the no-users label, whatever page was
                                // asked for.
                                binding.tvNoUsers.setVisibility(View.VISIBLE);
                            }
                        } else if (serviceResponse != null && serviceResponse.getResponseCode() != null &&
                                serviceResponse.getResponseCode() == 405) {
                            // 405 sends the user to login, clears the stored data and closes this
                            // screen.
                            startActivity(new Intent(context, LoginActivity.class)
                                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                            clearData();
                            ((Activity) context).finish();
                        } else if ((serviceResponse != null && serviceResponse.getResponseCode() != null &&
                                serviceResponse.getResponseCode() == 402) ||
                                (serviceResponse != null && serviceResponse.getResponseCode() != null &&
                                        serviceResponse.getResponseCode() == 426)) {
                            ((BaseActivity) context).doInAppPurchaseTask();
                        } else if (serviceResponse != null &&
                                serviceResponse.getMessage() != null &&
                                !serviceResponse.getMessage().isEmpty()) {
                            // Any other reply code shows the server's message when it is not
                            // empty.
                            CommonUtils.showToast(context, serviceResponse.getMessage());
                        }
                    } else if (response.errorBody() != null) {
                        // A reply without a body is read as an APIErrorModel; if the error body is
                        // not valid JSON or cannot be read, the error stays null and nothing is
                        // shown.
                        APIErrorModel apiErrorResponse = null;
                        try {
                            Gson gson = new Gson();
                            apiErrorResponse = gson.fromJson(Objects.requireNonNull(response.errorBody()).string(), APIErrorModel.class);
                        } catch (JsonSyntaxException | IOException e) {
                            e.printStackTrace();
                        }
                        if (apiErrorResponse != null && apiErrorResponse.getMessage() != null) {
                            DialogUtils.showAlertDialog(context, apiErrorResponse.getMessage());
                            // A 405 in the error body also leads back to login after the alert.
                            if (apiErrorResponse.getResponse_code() == 405) {
                                context.startActivity(new Intent(context, LoginActivity.class)
                                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                                clearData();
                                ((Activity) context).finish();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<UsersListResponse> call, @NonNull Throwable t) {
                    LogUtils.infoLog(getTAG(), ">>>onFailure<<<" + t.toString());
                    if (progressDialog != null)
                        progressDialog.dismiss();
                }
            });
        } else
            DialogUtils.showAlertDialog(context, getString(R.string.pls_check_your_internet_connection));
    }

    /**
     * Sends the block/unblock request for one row; the same call serves both directions, with the
     * row's user id as blocked_id and the signed-in user as user_id.
     */
    public void apiBlockUnUnblock(SignUpData member) {
        if (Connectivity.isConnected(context)) {
            final Dialog progressDialog = DialogUtils.getProgressDialog(context);

            JsonObject request = new JsonObject();
            request.addProperty("blocked_id", member.getUserId());
            request.addProperty("user_id", prefManager.getKeyCustomerId());

            Call<ServiceResponse> call = ApiExecutor.getApiClient(context, false).apiBlockUnblock(request);

            LogUtils.infoLog(getTAG(), ">>>apiFollowUnFollow<<<url>>>" + call.request().url().toString());
            call.enqueue(new Callback<ServiceResponse>() {

                @Override
                public void onResponse(@NonNull Call<ServiceResponse> call, @NonNull Response<ServiceResponse> response) {
                    if (progressDialog != null)
                        progressDialog.dismiss();

                    // Only HTTP success is handled; an unsuccessful reply just closes the dialog.
                    if (response.isSuccessful()) {
                        ServiceResponse categoryResponse = response.body();

                        if (categoryResponse != null && categoryResponse.getResponseCode() != null) {
                            if (categoryResponse.getResponseCode() == 200) {
                                // On 200 the row is removed whether it was blocked or unblocked;
                                // remove relies on SignUpData equality to find it.
                                if (usersList != null && usersList.contains(member)) {
                                    usersList.remove(member);
                                }
                                // Removing the last row shows the no-users label.
                                if (usersList != null && usersList.isEmpty()) {
                                    binding.tvNoUsers.setVisibility(View.VISIBLE);
                                }
                                adapter.notifyDataSetChanged();
                            } else if (categoryResponse.getResponseCode() != null &&
                                    categoryResponse.getResponseCode() == 405) {
                                // 405, 402/426 and message replies are handled as in apiUsersList,
                                // except that messages appear as an alert, not a toast.
                                startActivity(new Intent(context, LoginActivity.class)
                                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                                clearData();
                                ((Activity) context).finish();
                            } else if ((categoryResponse.getResponseCode() != null &&
                                    categoryResponse.getResponseCode() == 402) ||
                                    (categoryResponse.getResponseCode() != null &&
                                            categoryResponse.getResponseCode() == 426)) {
                                ((BaseActivity) context).doInAppPurchaseTask();
                            } else if (categoryResponse.getMessage() != null &&
                                    !categoryResponse.getMessage().isEmpty()) {
                                DialogUtils.showAlertDialog(context, categoryResponse.getMessage());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ServiceResponse> call, @NonNull Throwable t) {
                    if (progressDialog != null)
                        progressDialog.dismiss();
                }
            });

        } else {
            // Offline: an alert is shown and no request is made.
            DialogUtils.showAlertDialog(context, context.getString(R.string.pls_check_your_internet_connection));
        }
    }


    /**
     * Sends a follow/unfollow request with the row's user id as follow_to and the signed-in user
     * as follow_by.
     */
    public void apiFollowUnFollow(SignUpData member) {
        if (Connectivity.isConnected(context)) {
            final Dialog progressDialog = DialogUtils.getProgressDialog(context);

            JsonObject request = new JsonObject();
            request.addProperty("follow_to", member.getUserId());
            request.addProperty("follow_by", prefManager.getKeyCustomerId());

            Call<ServiceResponse> call = ApiExecutor.getApiClient(context, false).apiFollowUnfollow(request);

            LogUtils.infoLog(getTAG(), ">>>apiFollowUnFollow<<<url>>>" + call.request().url().toString());
            call.enqueue(new Callback<ServiceResponse>() {

                @Override
                public void onResponse(@NonNull Call<ServiceResponse> call, @NonNull Response<ServiceResponse> response) {
                    if (progressDialog != null)
                        progressDialog.dismiss();

                    if (response.isSuccessful()) {
                        ServiceResponse categoryResponse = response.body();

                        if (categoryResponse != null && categoryResponse.getResponseCode() != null) {
                            if (categoryResponse.getResponseCode() == 200) {
                                // On 200 the row's follow flag is flipped locally instead of
                                // reloading the list.
                                member.setFollow(!member.isFollow());
                                adapter.notifyDataSetChanged();
                            } else if (categoryResponse.getResponseCode() != null &&
                                    categoryResponse.getResponseCode() == 405) {
                                // 405 returns to login, and 402 or 426 starts the purchase flow,
                                // as in the other requests.
                                context.startActivity(new Intent(context, LoginActivity.class)
                                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                                clearData();
                                ((Activity) context).finish();
                            } else if ((categoryResponse.getResponseCode() != null &&
                                    categoryResponse.getResponseCode() == 402) ||
                                    (categoryResponse.getResponseCode() != null &&
                                            categoryResponse.getResponseCode() == 426)) {
                                ((BaseActivity) context).doInAppPurchaseTask();
                            } else if (categoryResponse.getMessage() != null && !categoryResponse.getMessage().isEmpty()) {
                                DialogUtils.showAlertDialog(context, categoryResponse.getMessage());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ServiceResponse> call, @NonNull Throwable t) {
                    if (progressDialog != null)
                        progressDialog.dismiss();
                }
            });

        } else {
            // Offline: the request is skipped and an alert is shown.
            DialogUtils.showAlertDialog(context, context.getString(R.string.pls_check_your_internet_connection));
        }
    }
}
