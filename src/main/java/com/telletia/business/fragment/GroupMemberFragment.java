/*
 * Shows the members of one group as a list that pages ten at a time from the server, with search,
 * swipe-to-delete and adding members chosen in another activity. onCreateView reads the group from
 * the arguments, sets up the toolbar, listeners and list, then requests page 1. Each list response
 * on page 1 replaces groupDataList and each later page appends to it, while maxPage limits how far
 * scrolling can load. pageNo, maxPage, isSearch and searchTerm are shared by the scroll listener,
 * the search field and the response callbacks, and restorePage steps pageNo back when a later page
 * fails. Adding members reloads page 1, and a deleted row is removed, only after the server
 * answers 200.
 */
package com.telletia.business.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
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
import com.telletia.business.activity.SelectMemberActivity;
import com.telletia.business.adapter.GroupMemberAdapter;
import com.telletia.business.databinding.FragmentGroupBinding;
import com.telletia.business.utils.BaseActivity;
import com.telletia.business.utils.BaseFragment;
import com.telletia.business.utils.CommonUtils;
import com.telletia.business.utils.Connectivity;
import com.telletia.business.utils.DialogUtils;
import com.telletia.business.utils.EndlessRecyclerViewScrollListener;
import com.telletia.business.utils.LogUtils;
import com.telletia.business.utils.PrefManager;
import com.telletia.business.utils.SwipeToDeleteCallback;
import com.telletia.business.webservices.ApiExecutor;
import com.telletia.business.webservices.model.APIErrorModel;
import com.telletia.business.webservices.model.GroupData;
import com.telletia.business.webservices.model.SignUpData;
import com.telletia.business.webservices.request.ServiceRequest;
import com.telletia.business.webservices.response.UsersListResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The host context is cast to HomeActivity in setToolbar, to Activity for back and finish, and to
 * BaseActivity for the 402 and 426 replies, so the fragment must be attached to an activity that
 * is all of these.
 */
public class GroupMemberFragment extends BaseFragment {

    /**
     * Saved in onAttach and used for every dialog, toast, intent and cast below.
     */
    private Context context;
    private PrefManager prefManager;
    private GroupData groupData;
    private FragmentGroupBinding binding;
    private GroupMemberAdapter adapter;
    /**
     * The same list instance is handed to the adapter, so rows are changed in place (clear,
     * addAll, remove) and followed by a notify call rather than by assigning a new list.
     */
    private List<SignUpData> groupDataList;
    /**
     * Holds the ids returned by SelectMemberActivity; the edit request sends the whole list, not
     * just the newly picked ids.
     */
    private List<String> memberIdList;

    /**
     * One-based number of the last page requested; maxPage starts at 1, so no scroll load happens
     * until a response reports more pages.
     */
    private int pageNo = 1;
    private int maxPage = 1;
    /**
     * Both are set by apiGroupMemberList from its search argument, so a scroll load repeats
     * whatever search produced the current list.
     */
    private boolean isSearch;
    private String searchTerm = "";

    @Override
    public void onAttach(@NonNull Context context) {
        this.context = context;
        prefManager = PrefManager.getInstance(context);
        // The lists are created here, before onCreateView builds the adapter around groupDataList.
        groupDataList = new ArrayList<>();
        memberIdList = new ArrayList<>();
        super.onAttach(context);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_group, container, false);
        // getData must run first: setInitialControl and the page request both read groupData, and
        // the swipe handler and list request use it without a null check.
        getData();
        setToolbar();
        setListeners();
        setInitialControl();
        // Fields outlive the view, so pageNo is reset here when the view is built again, for
        // example when the fragment comes back from the back stack.
        pageNo = 1;
        apiGroupMemberList(pageNo, "");
        return binding.getRoot();
    }

    private void getData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The key holds the whole serializable GroupData, not just an id; if the bundle or key
            // is missing, groupData stays null.
            groupData = (GroupData) bundle.getSerializable("group_id");
        }
    }

    @Override
    public void setToolbar() {
        getToolBarBinding().ivLeft.setVisibility(View.VISIBLE);
        getToolBarBinding().ivRight.setImageResource(R.drawable.plus_icon);
        getToolBarBinding().ivRight.setVisibility(View.VISIBLE);
        getToolBarBinding().tvRight.setVisibility(View.GONE);
        getToolBarBinding().ivLeft.setImageResource(R.drawable.back_icon);
        getToolBarBinding().tvTitle.setText(getString(R.string.group_member));
        getFooterBinding().getRoot().setVisibility(View.GONE);
        // The footer is hidden above, so the container's bottom margin is set to 0.
        CommonUtils.setContainerBottomMargin(context, ((HomeActivity) context).binding.flContainer, 0);
    }

    @Override
    public void setListeners() {
        getToolBarBinding().ivLeft.setOnClickListener(this);
        getToolBarBinding().ivRight.setOnClickListener(this);
    }

    @Override
    public void setInitialControl() {

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(mLayoutManager);
        adapter = new GroupMemberAdapter(context, groupDataList);
        binding.recyclerView.setAdapter(adapter);
        // The page number passed by the listener is ignored; the fragment's own pageNo is compared
        // with maxPage. With maxPage 3 and pageNo 1, two scroll loads request pages 2 and 3, and
        // after that nothing more is requested.
        binding.recyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                if (pageNo < maxPage) {
                    pageNo++;
                    if (isSearch) {
                        apiGroupMemberList(pageNo, searchTerm);
                    } else {
                        apiGroupMemberList(pageNo, "");
                    }
                }
            }
        });

        // Drag directions are 0 and only a left swipe is handled.
        SwipeToDeleteCallback swipeHandler = new SwipeToDeleteCallback(0, ItemTouchHelper.LEFT, context) {
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int swipeDir) {
                int position = viewHolder.getAdapterPosition();
                // The swiped row is drawn again at once; a member is removed from the list only
                // when the delete succeeds.
                adapter.notifyItemChanged(position);
                // Only the group's creator may remove members, and the creator's own row cannot be
                // removed; ids are compared as strings, ignoring case.
                if (groupData.getCreatedBy().equalsIgnoreCase(prefManager.getKeyCustomerId())) {
                    if (groupDataList.get(position).getUserId().toString().equalsIgnoreCase(prefManager.getKeyCustomerId())) {
                        DialogUtils.showAlertDialog(context, getString(R.string.can_not_remove_owner));
                    } else {
                        // call delete member api
                        apiDeleteGroupMember(position);
                    }
                } else {
                    DialogUtils.showAlertDialog(context, getString(R.string.can_not_removed_by_other));
                }
            }
        };
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(swipeHandler);
        itemTouchHelper.attachToRecyclerView(binding.recyclerView);


        // Only onTextChanged acts: emptying the field reloads page 1 with no filter, while typing
        // other text does nothing until the search key is pressed.
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                // The list is not cleared here; the page 1 response clears it before adding rows.
                if (charSequence.toString().length() == 0) {
                    pageNo = 1;
                    apiGroupMemberList(pageNo, "");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        // Pressing the keyboard's search action empties the list at once and requests page 1 with
        // the trimmed text. Text that trims to nothing is sent as no search, so isSearch becomes
        // false.
        binding.etSearch.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                pageNo = 1;
                groupDataList.clear();
                adapter.notifyDataSetChanged();
                apiGroupMemberList(pageNo, binding.etSearch.getText().toString().trim());
                CommonUtils.hideSoftKeyboard(Objects.requireNonNull(getActivity()));
                handled = true;
            }
            return handled;
        });

    }

    @Override
    public void onClick(View view) {
        // Both toolbar icons register this fragment as their click listener in setListeners.
        switch (view.getId()) {

            case R.id.ivLeft:
                ((Activity) context).onBackPressed();
                break;

            case R.id.ivRight:
                // Request code 108 is matched again in onActivityResult; the intent clears the
                // task and the top of the stack.
                Intent intent = new Intent(context, SelectMemberActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivityForResult(intent, 108);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 108 && resultCode == Activity.RESULT_OK) {
            // The returned ids replace memberIdList, which is sent to the edit request.
            if (data.getSerializableExtra("members_list") != null) {
                memberIdList.clear();
                // The extra must be a serializable collection of strings; the cast is unchecked,
                // so other element types are only found when the list is used later.
                memberIdList.addAll((Collection<? extends String>) data.getSerializableExtra("members_list"));
                apiEditGroupMemberList();
            }
        }
    }

    /**
     * GROUP MEMBER LIST
     */
    private void apiGroupMemberList(int pageNo, String search) {
        if (Connectivity.isConnected(context)) {
            // Kept in a local so that both callbacks of this request can dismiss the same dialog.
            Dialog progressDialog = DialogUtils.getProgressDialog(context);
            JsonObject request = new JsonObject();
            request.addProperty("user_id", prefManager.getKeyCustomerId());
            request.addProperty("group_id", groupData.getGroupId());
            request.addProperty("page_number", pageNo);
            // Page size is fixed at 10; maxPage comes from the server's pagination for this size.
            request.addProperty("page_size", 10);
            // A null or empty search clears isSearch but leaves searchTerm unchanged; searchTerm
            // is read only while isSearch is true.
            if (search == null || search.isEmpty()) {
                request.addProperty("search", "");
                isSearch = false;
            } else {
                request.addProperty("search", search);
                isSearch = true;
                searchTerm = search;
            }

            Call<UsersListResponse> call = ApiExecutor.getApiClient(context, false).apiGroupMemberList(request);
            LogUtils.infoLog(getTAG(), ">>>apiGroupMemberList<<<url>>>" + call.request().url().toString());
            LogUtils.infoLog(getTAG(), ">>>apiGroupMemberList<<<request>>>" + new Gson().toJson(request));
            call.enqueue(new Callback<UsersListResponse>() {
                @Override
                public void onResponse(@NonNull Call<UsersListResponse> call, @NonNull Response<UsersListResponse> response) {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    // Inside the callbacks pageNo is the captured method parameter, which hides
                    // the field. A reply that is not a 200 body rolls the field back, so a failed
                    // page 2 sets pageNo to 1 and the next scroll asks for page 2 again.
                    if (response.body() == null || response.body().getResponseCode() == null
                            || response.body().getResponseCode() != 200) {
                        restorePage(pageNo);
                    }
                    if (response.body() != null) {
                        UsersListResponse serviceResponse = response.body();
                        if (serviceResponse != null && serviceResponse.getResponseCode() != null && serviceResponse.getResponseCode() == 200) {
                            // Page 1 means a fresh load or search, so earlier rows are dropped
                            // before the new ones are added.
                            if (pageNo == 1) {
                                groupDataList.clear();
                                adapter.notifyDataSetChanged();
                            }
                            // A null or zero max page keeps the previous maxPage.
                            if (serviceResponse.getPagination().getMaxPages() != null && serviceResponse.getPagination().getMaxPages() > 0) {
                                maxPage = serviceResponse.getPagination().getMaxPages();
                            }
                            if (serviceResponse.getData() != null && !serviceResponse.getData().isEmpty()) {
                                groupDataList.addAll(serviceResponse.getData());
                                adapter.notifyDataSetChanged();
                            }
                        } else if (serviceResponse != null && serviceResponse.getResponseCode() != null && serviceResponse.getResponseCode() == 405) {
                            // Code 405 sends the user to login, clears stored data and finishes
                            // the host activity; the same three steps follow a 405 in each request
                            // below.
                            startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                            clearData();
                            ((Activity) context).finish();
                        } else if (serviceResponse != null && serviceResponse.getResponseCode() != null && ((serviceResponse.getResponseCode() == 402) || (serviceResponse.getResponseCode() == 426))) {
                            ((BaseActivity) context).doInAppPurchaseTask();
                        } else if (serviceResponse != null && serviceResponse.getMessage() != null && !serviceResponse.getMessage().isEmpty()) {
                            CommonUtils.showToast(context, serviceResponse.getMessage());
                        }
                    } else if (response.errorBody() != null) {

                        // If the error body cannot be read or parsed, apiErrorResponse stays null
                        // and nothing is shown.
                        APIErrorModel apiErrorResponse = null;
                        try {
                            apiErrorResponse = new Gson().fromJson(Objects.requireNonNull(response.errorBody()).string(), APIErrorModel.class);
                        } catch (JsonSyntaxException | IOException e) {
                            e.printStackTrace();
                        }

                        if (apiErrorResponse != null && apiErrorResponse.getMessage() != null) {
                            DialogUtils.showAlertDialog(context, apiErrorResponse.getMessage());
                            // The dialog is shown first, and then a 405 also leads to login.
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
                    // A network failure rolls back the page the same way as a bad reply.
                    restorePage(pageNo);
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                }
            });
        } else {
            // With no connection the page counter is rolled back too, so the same page is asked
            // for on the next scroll.
            restorePage(pageNo);
            DialogUtils.showAlertDialog(context, getString(R.string.pls_check_your_internet_connection));
        }
    }

    /**
     * Steps pageNo back only if the failed page is above 1 and is still the current page. If page
     * 3 fails while pageNo is 3, it becomes 2. If a search has reset pageNo to 1 in the meantime,
     * nothing changes. Page 1 is never rolled back.
     */
    private void restorePage(int pageNumber) {
        if (pageNumber > 1 && pageNo == pageNumber) {
            pageNo--;
        }
    }

    /**
     * ADD MEMBER IN GROUP
     */
    private void apiEditGroupMemberList() {
        // No progress dialog is used for this request; a failure is only logged.
        if (Connectivity.isConnected(context)) {
            ServiceRequest serviceRequest = new ServiceRequest();
            // The group id is sent as a string here, while the list and delete requests send it
            // unchanged.
            serviceRequest.setGroupId(String.valueOf(groupData.getGroupId()));
            serviceRequest.setMemberId(memberIdList);

            Call<UsersListResponse> call = ApiExecutor.getApiClient(context, false).apiEditGroupMemberList(serviceRequest);
            LogUtils.infoLog(getTAG(), ">>>apiEditGroupMemberList<<<url>>>" + call.request().url().toString());
            LogUtils.infoLog(getTAG(), ">>>apiEditGroupMemberList<<<request>>>" + new Gson().toJson(serviceRequest));
            call.enqueue(new Callback<UsersListResponse>() {
                @Override
                public void onResponse(@NonNull Call<UsersListResponse> call, @NonNull Response<UsersListResponse> response) {
                    if (response.body() != null) {
                        UsersListResponse serviceResponse = response.body();
                        if (serviceResponse != null && serviceResponse.getResponseCode() != null && serviceResponse.getResponseCode() == 200) {
                            if (serviceResponse.getMessage() != null && !serviceResponse.getMessage().isEmpty()) {
                                CommonUtils.showToast(context, serviceResponse.getMessage());
                            }
                            // On success the whole list is reloaded from page 1 with no search, so
                            // the server's new member list is shown and any search filter is
                            // dropped.
                            pageNo = 1;
                            apiGroupMemberList(pageNo, "");
                        } else if (serviceResponse != null && serviceResponse.getResponseCode() != null && serviceResponse.getResponseCode() == 405) {
                            startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                            clearData();
                            ((Activity) context).finish();
                        } else if (serviceResponse != null && serviceResponse.getResponseCode() != null && ((serviceResponse.getResponseCode() == 402) || (serviceResponse.getResponseCode() == 426))) {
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
                    // Nothing is shown to the user on a network failure of the edit request.
                    LogUtils.infoLog(getTAG(), ">>>onFailure<<<" + t.toString());
                }
            });
        } else {
            DialogUtils.showAlertDialog(context, getString(R.string.pls_check_your_internet_connection));
        }
    }

    /**
     * DELETE MEMBER FROM GROUP
     */
    private void apiDeleteGroupMember(int position) {
        if (Connectivity.isConnected(context)) {
            Dialog progressDialog = DialogUtils.getProgressDialog(context);
            JsonObject request = new JsonObject();
            // The member id is read now, from the position swiped, and is captured for matching
            // the row when the reply arrives.
            Integer memberId = groupDataList.get(position).getUserId();
            request.addProperty("member_id", memberId);
            request.addProperty("group_id", groupData.getGroupId());

            Call<UsersListResponse> call = ApiExecutor.getApiClient(context, false).apiDeleteMember(request);
            LogUtils.infoLog(getTAG(), ">>>apiDeleteGroupMember<<<url>>>" + call.request().url().toString());
            LogUtils.infoLog(getTAG(), ">>>apiDeleteGroupMember<<<request>>>" + new Gson().toJson(request));
            call.enqueue(new Callback<UsersListResponse>() {
                @Override
                public void onResponse(@NonNull Call<UsersListResponse> call, @NonNull Response<UsersListResponse> response) {

                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    if (response.body() != null) {
                        UsersListResponse serviceResponse = response.body();
                        if (serviceResponse != null && serviceResponse.getResponseCode() != null && serviceResponse.getResponseCode() == 200) {
                            if (serviceResponse.getMessage() != null && !serviceResponse.getMessage().isEmpty()) {
                                CommonUtils.showToast(context, serviceResponse.getMessage());
                            }
                            // The row is removed only after the server confirms the delete. It is
                            // found by its member id, as the position saved at swipe time may be
                            // stale.
                            for (int i = 0; i < groupDataList.size(); i++) {
                                // Objects.equals compares the boxed Integer ids by value;
                                // comparing them with == would compare object references.
                                if (Objects.equals(groupDataList.get(i).getUserId(), memberId)) {
                                    groupDataList.remove(i);
                                    // Only the removed row is animated out; later rows shift up by
                                    // one.
                                    adapter.notifyItemRemoved(i);
                                    break;
                                }
                            }
                        } else if (serviceResponse != null && serviceResponse.getResponseCode() != null && serviceResponse.getResponseCode() == 405) {
                            startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                            clearData();
                            ((Activity) context).finish();
                        } else if (serviceResponse != null && serviceResponse.getResponseCode() != null && ((serviceResponse.getResponseCode() == 402) || (serviceResponse.getResponseCode() == 426))) {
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

                    // On a network failure the row stays in the list, because it was drawn again
                    // at swipe time and is removed only on success.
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
    public String getTAG() {
        // Used as the log tag for every request and failure logged above.
        return GroupMemberFragment.class.getSimpleName();
    }
}
