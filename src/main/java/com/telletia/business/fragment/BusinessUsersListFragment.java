/*
 * Shows a paged, searchable list of users fetched from the server, with per-row follow/unfollow,
 * block/unblock, profile opening, row selection and a select-all toggle. onCreateView builds the
 * toolbar, listeners and RecyclerView through init, then requests page 1. apiUsersList is the
 * single loader: it posts page number, page size and search term, appends or replaces rows in
 * usersList, and updates maxPage. The scroll listener and the search box share the pageNo,
 * maxPage, isSearch and searchTerm state with it, and restorePage rolls pageNo back when a request
 * fails. The follow and block calls flip the row's local flag only after the server answers 200.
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
import android.support.v7.widget.DividerItemDecoration;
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
import com.telletia.business.adapter.FollowBusinessUserAdapter;
import com.telletia.business.databinding.FragmentBusinessUsersListBinding;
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
 * Show Users List.
 */
public class BusinessUsersListFragment extends BaseFragment {
    private FragmentBusinessUsersListBinding binding;
    /**
     * Holds the last profile fragment opened from a row's avatar.
     */
    private Fragment fragment;
    private Activity mActivity;
    /**
     * Bound to the usersList created in setRecycler; later loads only clear and refill that same
     * list, so the adapter keeps seeing the current rows.
     */
    private FollowBusinessUserAdapter adapter;
    private List<SignUpData> usersList;
    private List<Member> list;
    /**
     * True when the last request sent a non-empty search term, so load-more continues that query.
     */
    private boolean isSearch;
    /**
     * Keeps the last non-empty term; it is not cleared by a blank search, and isSearch decides
     * whether it is used.
     */
    private String searchTerm = "";
    /**
     * pageNo is the 1-based page last requested. maxPage starts at 1, so load-more does nothing
     * until a response reports more pages.
     */
    private int pageNo = 1, maxPage = 1;
    private PrefManager prefManager;
    /**
     * Drives the select-all icon and which way the next select-all click goes.
     */
    private boolean areAllSelected;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored for the toolbar, dialogs and API calls, which all use it as the host activity.
        this.context = context;
        mActivity = getActivity();
        prefManager = PrefManager.getInstance(context);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Both lists are created before init so the search watcher and the first response have
        // lists to clear.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_business_users_list, container, false);
        usersList = new ArrayList<>();
        list = new ArrayList<>();
        init();
        // Reset so a recreated view always starts from the first page.
        pageNo = 1;
        // Runs after init because the response callback uses the adapter and the views that init
        // sets up.
        apiUsersList(pageNo, "");
        return binding.getRoot();
    }

    public void init() {
        // The order matters only in that setRecycler must run before any request completes.
        setToolbar();
        setListeners();
        setRecycler();
    }

    @Override
    public void setInitialControl() {

    }

    @Override
    public void setListeners() {
        // Clicks on the select-all image are routed to onClick.
        binding.checkSelectall.setOnClickListener(this);
    }

    @Override
    public void setToolbar() {
        // The left icon becomes a back button; the right icon and text are hidden.
        getToolBarBinding().ivLeft.setVisibility(View.VISIBLE);
        getToolBarBinding().ivLeft.setImageResource(R.drawable.back_icon);
        getToolBarBinding().ivRight.setVisibility(View.GONE);
        getToolBarBinding().tvRight.setVisibility(View.GONE);
        getToolBarBinding().tvTitle.setText(getString(R.string.users_list));
        getToolBarBinding().ivLeft.setOnClickListener(this);

        getFooterBinding().getRoot().setVisibility(View.GONE);
        // Adds a bottom margin to the host's container because the footer is hidden; the host
        // context must be a HomeActivity or the cast throws ClassCastException.
        CommonUtils.setContainerBottomMargin(context, ((HomeActivity) context).binding.flContainer, context.getResources().getDimensionPixelSize(R.dimen.margin_large));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                mActivity.onBackPressed();
                break;
            case R.id.check_selectall:
                // Example: with areAllSelected false, a click marks every loaded row selected,
                // shows the selected icon, and the flag becomes true. Rows added by later pages
                // are not touched here.
                if (areAllSelected) {
                    for (SignUpData member : usersList) {
                        member.setSelected(false);
                    }
                    binding.checkSelectall.setImageResource(R.drawable.check_icon2);
                } else {
                    for (SignUpData member : usersList) {
                        member.setSelected(true);
                    }
                    binding.checkSelectall.setImageResource(R.drawable.check_icon2_sel);
                }
                areAllSelected = !areAllSelected;
                // A full refresh is used because every row's selected state may have changed.
                adapter.notifyDataSetChanged();
                break;
        }

    }

    private void setRecycler() {
        // This new list replaces the one created in onCreateView and is the one the adapter holds.
        usersList = new ArrayList<>();
        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(mLayoutManager);
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL));
        // The click callback gets the clicked child view and the row position, and dispatches on
        // the view id.
        adapter = new FollowBusinessUserAdapter(context, usersList, false, (view, position) -> {
            SignUpData member = usersList.get(position);
            switch (view.getId()) {
                case R.id.iv_user:
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("is_other_profile", true);
                    // The target profile receives the row's user id and is opened as another
                    // user's profile.
                    bundle.putString("user_id", String.valueOf(member.getUserId()));
                    bundle.putBoolean("follow", true);
                    // a consumer (role "2") has a personal profile, a business a company profile
                    fragment = "2".equals(member.getRoleType()) ? new ProfileFragment() : new CompanyProfileFragment();
                    fragment.setArguments(bundle);
                    // The profile replaces the content of flContainer in the host activity.
                    CommonUtils.setFragment(fragment, false, ((FragmentActivity) context), R.id.flContainer, "home_fragment");
                    break;
                case R.id.btnFollow:
                    // Both branches call the same API, which toggles the state; only the
                    // confirmation text differs.
                    if (!member.isFollow()) {
                        DialogUtils.showAlertDialog(context, getString(R.string.follow_message), dialog -> apiFollowUnFollow(member));
                    } else {
                        DialogUtils.showAlertDialog(context, getString(R.string.unfollow_message), dialog -> apiFollowUnFollow(member));
                    }
                    break;
                case R.id.ll_row:
                    // Deselecting a row while all are selected clears the select-all icon and
                    // flag. Selecting rows one by one never sets the flag back to true.
                    if (member.isSelected() && areAllSelected) {
                        areAllSelected = false;
                        binding.checkSelectall.setImageResource(R.drawable.check_icon2);
                    }
                    member.setSelected(!member.isSelected());
                    adapter.notifyDataSetChanged();
                    break;
                //For Block And UnBlock Record
                case R.id.btnBlock:
                    // An isBlock of 0 means the row is not blocked, so the block confirmation is
                    // shown; any other value shows the unblock confirmation.
                    if (member.getIsBlock() == 0) {
                        DialogUtils.showAlertDialog(context, getString(R.string.block_message), dialog -> {
                            //For Block Api
                            apiBlockUnUnblock(member);
                        });
                    } else {
                        DialogUtils.showAlertDialog(context, getString(R.string.unblock_message), dialog -> {
                            //For UnBlock Api
                            apiBlockUnUnblock(member);
                        });
                    }
                    break;
            }
        });
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // The listener's own page counter is ignored. pageNo advances only while below
                // maxPage, and the last request's search term is resent so later pages continue
                // the same query.
                if (pageNo < maxPage) {
                    // Example: with maxPage 3, scrolling moves pageNo from 1 to 2 and then to 3,
                    // after which no further request is made.
                    pageNo++;
                    if (isSearch) {
                        apiUsersList(pageNo, searchTerm);
                    } else {
                        apiUsersList(pageNo, "");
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
                // Every keystroke empties the list; only clearing the field reloads the unfiltered
                // page 1, and non-empty text waits for the keyboard search action.
                usersList.clear();
                list.clear();
                adapter.notifyDataSetChanged();

                // Example: deleting the last character of "abc" leaves length 0, so page 1 is
                // requested with an empty search, which also sets isSearch to false.
                if (charSequence.toString().length() == 0) {
                    pageNo = 1;
                    apiUsersList(pageNo, "");
                    CommonUtils.hideSoftKeyboard((Activity) context);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        binding.etSearch.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            // Only the keyboard's search action starts a filtered load; other actions return false
            // and are left to the default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                pageNo = 1;
                usersList.clear();
                list.clear();
                adapter.notifyDataSetChanged();
                // The text is trimmed, so a blank entry is sent as an empty search and turns
                // isSearch off.
                apiUsersList(pageNo, binding.etSearch.getText().toString().trim());
                CommonUtils.hideSoftKeyboard((Activity) context);
                return true;
            }
            return false;
        });
    }

    @Override
    public String getTAG() {
        return BusinessUsersListFragment.class.getSimpleName();
    }

    /**
     * The pageNo parameter shadows the field, so the callbacks below check and roll back the page
     * this request asked for.
     */
    private void apiUsersList(int pageNo, String search) {
        if (Connectivity.isConnected(context)) {
            Dialog progressDialog = DialogUtils.getProgressDialog(context);
            JsonObject request = new JsonObject();
            // Requests always ask for pages of 10 users for the logged-in customer.
            request.addProperty("user_id", prefManager.getKeyCustomerId());
            request.addProperty("page_number", pageNo);
            request.addProperty("page_size", 10);
            // A null or empty term is sent as "" and marks the list as unfiltered; a non-empty
            // term is remembered for load-more.
            if (search == null || search.isEmpty()) {
                request.addProperty("search", "");
                isSearch = false;
            } else {
                request.addProperty("search", search);
                isSearch = true;
                searchTerm = search;
            }

            Call<UsersListResponse> call = ApiExecutor.getApiClient(context, false).apiUsersList(request);
            LogUtils.infoLog(getTAG(), ">>>apiUsersList<<<url>>>" + call.request().url().toString());
            LogUtils.infoLog(getTAG(), ">>>apiUsersList<<<request>>>" + new Gson().toJson(request));
            call.enqueue(new Callback<UsersListResponse>() {
                @Override
                public void onResponse(@NonNull Call<UsersListResponse> call, @NonNull Response<UsersListResponse> response) {
                    // The progress dialog is dismissed before any result is handled.
                    if (progressDialog != null)
                        progressDialog.dismiss();
                    // A missing body or any code other than 200 rolls back the page, so the next
                    // scroll asks for the same page again.
                    if (response.body() == null || response.body().getResponseCode() == null
                            || response.body().getResponseCode() != 200) {
                        restorePage(pageNo);
                    }
                    if (response.body() != null) {
                        UsersListResponse serviceResponse = response.body();
                        // A 200 fills the list. A 402 or 426 starts the in-app purchase flow of
                        // the host BaseActivity, and any other code with a message shows it as a
                        // toast.
                        if (serviceResponse != null && serviceResponse.getResponseCode() != null && serviceResponse.getResponseCode() == 200) {
                            // Page 1 replaces the rows; later pages append to them.
                            if (pageNo == 1) {
                                usersList.clear();
                                list.clear();
                            }
                            // maxPage changes only when the server reports a positive count;
                            // otherwise the previous value stays.
                            if (serviceResponse.getPagination().getMaxPages() != null && serviceResponse.getPagination().getMaxPages() > 0) {
                                maxPage = serviceResponse.getPagination().getMaxPages();
                            }
                            // A response with an empty data list shows the no-users text and hides
                            // the list.
                            if (serviceResponse.getData() != null && serviceResponse.getData().size() > 0) {
                                binding.tvNoUsers.setVisibility(View.GONE);
                                binding.recyclerView.setVisibility(View.VISIBLE);
                                usersList.addAll(serviceResponse.getData());
                                adapter.notifyDataSetChanged();
                            } else {
                                binding.tvNoUsers.setVisibility(View.VISIBLE);
                                binding.recyclerView.setVisibility(View.GONE);
                            }
                        } else if (serviceResponse != null && serviceResponse.getResponseCode() != null && serviceResponse.getResponseCode() == 402 || (serviceResponse != null && serviceResponse.getResponseCode() != null && serviceResponse.getResponseCode() == 426)) {
                            ((BaseActivity) context).doInAppPurchaseTask();
                        } else if (serviceResponse != null && serviceResponse.getMessage() != null && !serviceResponse.getMessage().isEmpty()) {
                            CommonUtils.showToast(context, serviceResponse.getMessage());
                        }
                    } else if (response.errorBody() != null) {
                        // A malformed error body or a read failure leaves this null, and then
                        // nothing is shown.
                        APIErrorModel apiErrorResponse = null;
                        try {
                            apiErrorResponse = new Gson().fromJson(Objects.requireNonNull(response.errorBody()).string(), APIErrorModel.class);
                        } catch (JsonSyntaxException | IOException e) {
                            e.printStackTrace();
                        }
                        if (apiErrorResponse != null && apiErrorResponse.getMessage() != null) {
                            DialogUtils.showAlertDialog(context, apiErrorResponse.getMessage());
                            // Code 405 in the error body opens the login screen, calls clearData
                            // and finishes the host activity, after the message dialog has been
                            // shown.
                            if (apiErrorResponse.getResponse_code() == 405) {
                                context.startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                                clearData();
                                ((Activity) context).finish();
                            }
                        }
                    }

                }

                @Override
                public void onFailure(@NonNull Call<UsersListResponse> call, @NonNull Throwable t) {
                    LogUtils.infoLog(getTAG(), ">>>onFailure<<<" + t.toString());
                    // A network failure rolls the page back, like a non-200 response.
                    restorePage(pageNo);
                    if (progressDialog != null)
                        progressDialog.dismiss();
                }

            });

        } else {
            // When offline, the page is rolled back at once and no request is made.
            restorePage(pageNo);
            DialogUtils.showAlertDialog(context, getString(R.string.pls_check_your_internet_connection));
        }
    }

    /**
     * Decrements only when the failed page is above 1 and is still the current page. Example: if
     * page 3 fails while pageNo is 3, pageNo becomes 2 and the next scroll requests page 3 again.
     * Page 1 is never rolled back, and a failure that arrives after a new search has reset pageNo
     * changes nothing.
     */
    private void restorePage(int pageNumber) {
        if (pageNumber > 1 && pageNo == pageNumber) {
            pageNo--;
        }
    }

    /**
     * Sends the same request to block or unblock; the current state of the row is not sent, so the
     * server decides which way to toggle.
     */
    public void apiBlockUnUnblock(SignUpData member) {
        if (Connectivity.isConnected(context)) {
            Dialog progressDialog = DialogUtils.getProgressDialog(context);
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
                    // An unsuccessful HTTP status or an empty body changes nothing and shows
                    // nothing.
                    if (response.isSuccessful()) {
                        ServiceResponse categoryResponse = response.body();
                        if (categoryResponse != null && categoryResponse.getResponseCode() != null) {
                            if (categoryResponse.getResponseCode() == 200) {
                                // The local flag is toggled only after a 200: 0 becomes 1 and any
                                // other value becomes 0.
                                if (member.getIsBlock() == 0)
                                    member.setIsBlock(1);
                                else member.setIsBlock(0);
                                adapter.notifyDataSetChanged();
                            } else if (categoryResponse.getResponseCode() != null && categoryResponse.getResponseCode() == 405) {
                                // Code 405 sends the user to the login screen, calls clearData and
                                // finishes the host activity.
                                startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                                clearData();
                                ((Activity) context).finish();
                            } else if ((categoryResponse.getResponseCode() != null && categoryResponse.getResponseCode() == 402) || (categoryResponse.getResponseCode() != null && categoryResponse.getResponseCode() == 426)) {
                                ((BaseActivity) context).doInAppPurchaseTask();
                            } else if (categoryResponse.getMessage() != null && !categoryResponse.getMessage().isEmpty()) {
                                DialogUtils.showAlertDialog(context, categoryResponse.getMessage());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ServiceResponse> call, @NonNull Throwable t) {
                    // On failure only the dialog is closed; the row keeps its state.
                    if (progressDialog != null)
                        progressDialog.dismiss();
                }

            });

        } else {
            DialogUtils.showAlertDialog(context, context.getString(R.string.pls_check_your_internet_connection));
        }
    }

    /**
     * Sends follow_to and follow_by for the row's user; the same endpoint handles both follow and
     * unfollow.
     */
    public void apiFollowUnFollow(SignUpData member) {
        if (Connectivity.isConnected(context)) {
            Dialog progressDialog = DialogUtils.getProgressDialog(context);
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
                                // The follow flag flips only after the server returns 200, keeping
                                // the button in step with the server.
                                member.setFollow(!member.isFollow());
                                adapter.notifyDataSetChanged();
                            } else if (categoryResponse.getResponseCode() != null && categoryResponse.getResponseCode() == 405) {
                                // Code 405 opens the login screen, calls clearData and finishes
                                // the host activity.
                                context.startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                                clearData();
                                ((Activity) context).finish();
                            } else if ((categoryResponse.getResponseCode() != null && categoryResponse.getResponseCode() == 402) || (categoryResponse.getResponseCode() != null && categoryResponse.getResponseCode() == 426)) {
                                ((BaseActivity) context).doInAppPurchaseTask();
                            } else if (categoryResponse.getMessage() != null && !categoryResponse.getMessage().isEmpty()) {
                                DialogUtils.showAlertDialog(context, categoryResponse.getMessage());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ServiceResponse> call, @NonNull Throwable t) {
                    // On failure only the dialog is closed and the follow state stays as it was.
                    if (progressDialog != null)
                        progressDialog.dismiss();
                }

            });

        } else {
            DialogUtils.showAlertDialog(context, context.getString(R.string.pls_check_your_internet_connection));
        }
    }

}
