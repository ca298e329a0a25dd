/*
 * Shows a paged, searchable list of users fetched from the server, and lets the user follow or
 * unfollow, block or unblock, select rows, or open a user's profile. onCreateView builds the row
 * lists, wires the views in init and setRecycler, then requests page 1 through apiUsersList. Each
 * successful page response appends to two parallel lists at once: Member rows that the adapter
 * draws, and the raw SignUpData read when an avatar is tapped. The scroll listener, the search box
 * and apiUsersList all share pageNo, maxPage, isSearch and searchTerm to decide which page and
 * filter to request next. The follow and block calls change one Member in place after a 200 reply
 * and then refresh the adapter.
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
import com.telletia.business.adapter.FollowUserAdapter;
import com.telletia.business.databinding.ActivityFollowUsersBinding;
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

public class FollowUserFragment extends BaseFragment {

    private ActivityFollowUsersBinding binding;
    private Context context;
    /**
     * Member rows handed to the adapter; the adapter keeps this same instance, so it is only
     * cleared and appended, never reassigned, and index i matches index i of usersList.
     */
    private List<Member> list;
    /**
     * Field copy of the most recent 1-based page requested; the scroll listener increments it and
     * restorePage steps it back after a failed load.
     */
    private int pageNo = 1;
    private PrefManager prefManager;
    /**
     * Last page count reported by the server; starting at 1 means no extra page is requested until
     * a response reports more.
     */
    private int maxPage = 1;
    private FollowUserAdapter adapter;
    /**
     * Raw user records kept in the same order as list, so a row position can be used to read the
     * role type and user id for profile navigation.
     */
    private List<SignUpData> usersList;
    private boolean isSearch;
    private String searchTerm = "";
    /**
     * Rebuilt from the selected rows when the tvRight view is clicked.
     */
    private List<String> memberIdList;
    /**
     * Whether the select-all control is on; it drives the check icon and is turned off when any
     * row is deselected.
     */
    private boolean areAllSelected;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The lists must exist before init runs, because setRecycler hands list to the adapter;
        // the first page is then requested with no search term.
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_follow_users, container, false);
        context = getActivity();
        prefManager = PrefManager.getInstance(context);
        list = new ArrayList<>();
        usersList = new ArrayList<>();
        memberIdList = new ArrayList<>();

        init();
        pageNo = 1;
        apiUsersList(pageNo, "");

        return binding.getRoot();
    }

    private void init() {
        binding.checkSelectall.setOnClickListener(this);

        getToolBarBinding().ivLeft.setVisibility(View.VISIBLE);
        getToolBarBinding().ivRight.setVisibility(View.GONE);
        getToolBarBinding().tvRight.setVisibility(View.GONE);
        getToolBarBinding().ivLeft.setImageResource(R.drawable.back_icon);
        getToolBarBinding().tvTitle.setText(getString(R.string.users));
        getToolBarBinding().ivLeft.setOnClickListener(this);

        getFooterBinding().getRoot().setVisibility(View.GONE);
        // The host must be a HomeActivity for this cast; the container gets a bottom margin
        // because the footer is hidden just above.
        CommonUtils.setContainerBottomMargin(context, ((HomeActivity) context).binding.flContainer,
                context.getResources().getDimensionPixelSize(R.dimen.margin_large));

        setRecycler();
    }

    private void setRecycler() {

        // Replaces the list made in onCreateView; nothing has been added yet because the first
        // page is requested only after init returns and its response arrives later.
        usersList = new ArrayList<>();

        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(mLayoutManager);

        // pos indexes both list and usersList, which stay aligned because apiUsersList fills them
        // in the same loop.
        adapter = new FollowUserAdapter(context, list, false, (view, pos) -> {
            Member member;
            member = list.get(pos);
            switch (view.getId()) {
                case R.id.btnBlock:
                    // A null block flag means not blocked and shows the block prompt, as 0 does.
                    if (member.getIsBlock() == null) {
                        // Both prompts lead to the same call; the server decides whether to block
                        // or unblock, and the local flag is flipped only after a 200 reply.
                        DialogUtils.showAlertDialog(context, getString(R.string.block_message),
                                dialog -> apiBlockUnUnblock(member));
                    } else {
                        if (member.getIsBlock() == 0) {
                            DialogUtils.showAlertDialog(context, getString(R.string.block_message),
                                    dialog -> apiBlockUnUnblock(member));
                        } else {
                            DialogUtils.showAlertDialog(context, getString(R.string.unblock_message),
                                    dialog -> apiBlockUnUnblock(member));
                        }
                    }
                    break;
                case R.id.btnFollow:
                    // The prompt text depends on the current follow state, but the request sent is
                    // the same in both cases.
                    if (member.isFollow()) {
                        DialogUtils.showAlertDialog(context, getString(R.string.unfollow_message),
                                dialog -> apiFollowUnFollow(member));
                    } else {
                        DialogUtils.showAlertDialog(context, getString(R.string.follow_message),
                                dialog -> apiFollowUnFollow(member));
                    }
                    break;
                case R.id.ll_row:
                    // Deselecting a row while select-all is on turns select-all off and resets its
                    // icon, so the control never claims every row is selected when one is not.
                    if (member.isSelected() && areAllSelected) {
                        areAllSelected = false;
                        binding.checkSelectall.setImageResource(R.drawable.check_icon2);
                    }
                    member.setSelected(!member.isSelected());
                    adapter.notifyDataSetChanged();
                    break;
                case R.id.iv_user:
                    Bundle bundle = new Bundle();
                    // Role "1" opens nothing, "2" opens a personal profile, and "3" or "4" open a
                    // company profile; any other value does nothing.
                    switch (usersList.get(pos).getRoleType()) {
                        case "1":
                            break;
                        case "2":
                            bundle.putBoolean("is_other_profile", true);
                            bundle.putString("user_id", String.valueOf(usersList.get(pos).getUserId()));
                            bundle.putString("roll_type", usersList.get(pos).getRoleType() + "");
                            Fragment fragment = new ProfileFragment();
                            fragment.setArguments(bundle);
                            CommonUtils.setFragment(fragment, false, (FragmentActivity) context,
                                    R.id.flContainer, "myprofile_fragment");
                            break;
                        case "3":
                        case "4":
                            bundle.putBoolean("is_other_profile", true);
                            bundle.putString("user_id", String.valueOf(usersList.get(pos).getUserId()));
                            bundle.putString("roll_type", usersList.get(pos).getRoleType() + "");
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

        binding.recyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // The page argument from the listener is ignored; paging follows this fragment's
                // own pageNo, capped by maxPage, so with maxPage 3 at most pages 2 and 3 are
                // fetched by scrolling.
                if (pageNo < maxPage) {
                    pageNo++;
                    // isSearch reflects the last request sent. The next page reuses that
                    // request's search term only when it carried one.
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
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // Clearing the box reloads page 1 unfiltered; the old rows stay until that
                // response arrives and clears both lists.
                if (charSequence.toString().length() == 0) {
                    pageNo = 1;
                    apiUsersList(pageNo, "");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        binding.etSearch.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            boolean flag = false;
            // On the search key the rows are cleared at once and page 1 is requested with the
            // trimmed text; if the trimmed text is blank, the request goes out unfiltered and
            // isSearch becomes false.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                pageNo = 1;
                usersList.clear();
                list.clear();
                adapter.notifyDataSetChanged();
                apiUsersList(pageNo, binding.etSearch.getText().toString().trim());
                CommonUtils.hideSoftKeyboard((Activity) context);
                flag = true;
            }
            return flag;
        });
    }

    @Override
    public void setToolbar() {

    }

    @Override
    public void setListeners() {

    }

    @Override
    public void setInitialControl() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                ((Activity) context).onBackPressed();
                break;
            case R.id.tvRight:
                // The id list is emptied first, so after the loop it holds exactly the ids of the
                // rows selected at that moment.
                memberIdList.clear();
                for (Member member : list) {
                    if (member.isSelected()) {
                        memberIdList.add(member.getId());
                    } else {
                        memberIdList.remove(member.getId());
                    }
                }
                break;
            case R.id.check_selectall:
                // Select-all sets every row to the same state, switches the icon, and then flips
                // the flag.
                if (areAllSelected) {
                    for (Member member : list) {
                        member.setSelected(false);
                    }
                    binding.checkSelectall.setImageResource(R.drawable.check_icon2);
                } else {
                    for (Member member : list) {
                        member.setSelected(true);
                    }
                    binding.checkSelectall.setImageResource(R.drawable.check_icon2_sel);
                }
                areAllSelected = !areAllSelected;
                adapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * The pageNo parameter hides the field, so inside this method and its callbacks pageNo is the
     * page this request asked for, even if the field has moved on since.
     */
    private void apiUsersList(int pageNo, String search) {
        if (Connectivity.isConnected(context)) {
            Dialog progressDialog = DialogUtils.getProgressDialog(context);

            JsonObject request = new JsonObject();
            request.addProperty("user_id", prefManager.getKeyCustomerId());
            request.addProperty("page_number", pageNo);
            request.addProperty("page_size", 10);
            // A null or empty term sends an empty search and clears isSearch, but searchTerm keeps
            // the last non-empty term.
            if (search != null && !search.isEmpty()) {
                request.addProperty("search", search);
                isSearch = true;
                searchTerm = search;
            } else {
                request.addProperty("search", "");
                isSearch = false;
            }
            // For page 2 with the term "ann", the body holds user_id, page_number 2, page_size 10
            // and search "ann".
            Call<UsersListResponse> call = ApiExecutor.getApiClient(context, false).apiUsersList(request);
            LogUtils.infoLog(getTAG(), ">>>apiUsersList<<<url>>>" + call.request().url().toString());
            LogUtils.infoLog(getTAG(), ">>>apiUsersList<<<request>>>" + new Gson().toJson(request));
            call.enqueue(new Callback<UsersListResponse>() {
                @Override
                public void onResponse(@NonNull Call<UsersListResponse> call, @NonNull Response<UsersListResponse> response) {
                    if (progressDialog != null) progressDialog.dismiss();
                    // Any reply that is not a body carrying code 200 gives the page number back
                    // first, so the same page can be asked for again, before the case-specific
                    // handling below.
                    if (response.body() == null || response.body().getResponseCode() == null
                            || response.body().getResponseCode() != 200) {
                        restorePage(pageNo);
                    }
                    if (response.body() != null) {
                        UsersListResponse serviceResponse = response.body();
                        if (serviceResponse != null && serviceResponse.getResponseCode() != null && serviceResponse.getResponseCode() == 200) {
                            // Page 1 replaces the rows and later pages append; three full pages of
                            // 10 leave 30 rows in each list.
                            if (pageNo == 1) {
                                list.clear();
                                usersList.clear();
                            }
                            // A missing or zero page count leaves the previous maxPage in place.
                            if (serviceResponse.getPagination().getMaxPages() != null
                                    && serviceResponse.getPagination().getMaxPages() > 0) {
                                maxPage = serviceResponse.getPagination().getMaxPages();
                            }
                            if (serviceResponse.getData() != null && serviceResponse.getData().size() > 0) {
                                for (SignUpData signUpData : serviceResponse.getData()) {
                                    usersList.add(signUpData);
                                    // Each record becomes a Member with its numeric user id turned
                                    // into a string, which the follow and block requests later
                                    // send as the target id.
                                    list.add(new Member(signUpData.getFullname(),
                                            String.valueOf(signUpData.getUserId()),
                                            signUpData.isFollow(), signUpData.getUserimage(),
                                            signUpData.getIsBlock()));
                                }
                            }
                            adapter.notifyDataSetChanged();
                        } else if (serviceResponse != null && serviceResponse.getResponseCode() != null && serviceResponse.getResponseCode() == 405) {
                            startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                            clearData();
                            ((Activity) context).finish();
                        } else if ((serviceResponse != null && serviceResponse.getResponseCode() != null && serviceResponse.getResponseCode() == 402)
                                || (serviceResponse != null && serviceResponse.getResponseCode() != null && serviceResponse.getResponseCode() == 426)) {
                            ((BaseActivity) context).doInAppPurchaseTask();
                        } else if (serviceResponse != null && serviceResponse.getMessage() != null && !serviceResponse.getMessage().isEmpty())
                            CommonUtils.showToast(context, serviceResponse.getMessage());
                    } else {
                        // With no body, the error body is parsed as APIErrorModel; if the parsing
                        // fails, the trace is printed and nothing is shown.
                        if (response.errorBody() != null) {
                            APIErrorModel apiErrorResponse = null;
                            try {
                                apiErrorResponse = new Gson().fromJson(Objects.requireNonNull(response.errorBody()).string(), APIErrorModel.class);
                            } catch (JsonSyntaxException | IOException e) {
                                e.printStackTrace();
                            }
                            if (apiErrorResponse != null && apiErrorResponse.getMessage() != null) {
                                DialogUtils.showAlertDialog(context, apiErrorResponse.getMessage());
                                // The error message is shown first, and then a 405 in the error
                                // body sends the user to login in the same way as a 405 in a
                                // normal body.
                                if (apiErrorResponse.getResponse_code() == 405) {
                                    context.startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                                    clearData();
                                    ((Activity) context).finish();
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<UsersListResponse> call, @NonNull Throwable t) {
                    // Network failures are only logged. The list keeps whatever it held before the
                    // call, and pageNo is stepped back so the page can be requested again.
                    LogUtils.infoLog(getTAG(), ">>>onFailure<<<" + t.toString());
                    restorePage(pageNo);
                    if (progressDialog != null) progressDialog.dismiss();
                }
            });

        } else {
            restorePage(pageNo);
            DialogUtils.showAlertDialog(context, getString(R.string.pls_check_your_internet_connection));
        }
    }

    /**
     * Decrements the field only when the failed page is above 1 and is still the latest page
     * requested; for example, if page 3 fails while pageNo is 3, pageNo becomes 2 and the next
     * scroll asks for page 3 again, but if page 4 has been requested since, nothing changes.
     */
    private void restorePage(int pageNumber) {
        if (pageNumber > 1 && pageNo == pageNumber) {
            pageNo--;
        }
    }

    /**
     * Sends the target id and the current user id; the request carries no block state, so the same
     * call serves both block and unblock.
     */
    public void apiBlockUnUnblock(Member member) {
        if (Connectivity.isConnected(context)) {
            Dialog progressDialog = DialogUtils.getProgressDialog(context);

            JsonObject request = new JsonObject();
            request.addProperty("blocked_id", member.getId());
            request.addProperty("user_id", prefManager.getKeyCustomerId());

            Call<ServiceResponse> call = ApiExecutor.getApiClient(context, false).apiBlockUnblock(request);
            LogUtils.infoLog(getTAG(), ">>>apiFollowUnFollow<<<url>>>" + call.request().url().toString());
            call.enqueue(new Callback<ServiceResponse>() {
                @Override
                public void onResponse(@NonNull Call<ServiceResponse> call, @NonNull Response<ServiceResponse> response) {
                    if (progressDialog != null) progressDialog.dismiss();
                    // A non-2xx reply or a failed call only dismisses the progress dialog; the row
                    // keeps its old state and no message is shown.
                    if (response.isSuccessful()) {
                        ServiceResponse categoryResponse = response.body();
                        if (categoryResponse != null && categoryResponse.getResponseCode() != null) {
                            if (categoryResponse.getResponseCode() == 200) {
                                // A null flag counts as 0, so the first successful call marks the
                                // user as blocked (1) and the next one sets the flag back to 0.
                                if (member.getIsBlock() == null || member.getIsBlock() == 0) {
                                    member.setIsBlock(1);
                                } else {
                                    member.setIsBlock(0);
                                }
                                adapter.notifyDataSetChanged();
                            } else if (categoryResponse.getResponseCode() != null && categoryResponse.getResponseCode() == 405) {
                                startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                                clearData();
                                ((Activity) context).finish();
                            } else if ((categoryResponse.getResponseCode() != null && categoryResponse.getResponseCode() == 402)
                                    || (categoryResponse.getResponseCode() != null && categoryResponse.getResponseCode() == 426)) {
                                ((BaseActivity) context).doInAppPurchaseTask();
                            } else if (categoryResponse.getMessage() != null && !categoryResponse.getMessage().isEmpty())
                                DialogUtils.showAlertDialog(context, categoryResponse.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ServiceResponse> call, @NonNull Throwable t) {
                    if (progressDialog != null) progressDialog.dismiss();
                }
            });

        } else DialogUtils.showAlertDialog(context, context.getString(R.string.pls_check_your_internet_connection));
    }

    /**
     * follow_to is the user in the row and follow_by is the signed-in user; the same request
     * toggles the relationship on the server.
     */
    public void apiFollowUnFollow(Member member) {
        if (Connectivity.isConnected(context)) {
            Dialog progressDialog = DialogUtils.getProgressDialog(context);

            JsonObject request = new JsonObject();
            request.addProperty("follow_to", member.getId());
            request.addProperty("follow_by", prefManager.getKeyCustomerId());

            Call<ServiceResponse> call = ApiExecutor.getApiClient(context, false).apiFollowUnfollow(request);
            LogUtils.infoLog(getTAG(), ">>>apiFollowUnFollow<<<url>>>" + call.request().url().toString());
            call.enqueue(new Callback<ServiceResponse>() {
                @Override
                public void onResponse(@NonNull Call<ServiceResponse> call, @NonNull Response<ServiceResponse> response) {
                    if (progressDialog != null) progressDialog.dismiss();
                    if (response.isSuccessful()) {
                        ServiceResponse categoryResponse = response.body();
                        if (categoryResponse != null && categoryResponse.getResponseCode() != null) {
                            if (categoryResponse.getResponseCode() == 200) {
                                // The local follow flag is inverted only on code 200, so the
                                // button text changes only after the server accepts the change.
                                member.setFollow(!member.isFollow());
                                adapter.notifyDataSetChanged();
                            } else if (categoryResponse.getResponseCode() != null && categoryResponse.getResponseCode() == 405) {
                                startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                                clearData();
                                ((Activity) context).finish();
                            } else if ((categoryResponse.getResponseCode() != null && categoryResponse.getResponseCode() == 402)
                                    || (categoryResponse.getResponseCode() != null && categoryResponse.getResponseCode() == 426)) {
                                ((BaseActivity) context).doInAppPurchaseTask();
                            } else if (categoryResponse.getMessage() != null && !categoryResponse.getMessage().isEmpty())
                                DialogUtils.showAlertDialog(context, categoryResponse.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ServiceResponse> call, @NonNull Throwable t) {
                    if (progressDialog != null) progressDialog.dismiss();
                }
            });

        } else DialogUtils.showAlertDialog(context, context.getString(R.string.pls_check_your_internet_connection));
    }

    @Override
    public String getTAG() {
        // Used as the log tag for the request, URL and failure lines written by the API calls
        // above.
        return FollowUserFragment.class.getSimpleName();
    }
}
