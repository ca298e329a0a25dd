/*
 * Shows a paged, searchable list of groups from the group-list API and opens a group's members
 * when one is tapped. Every load goes through apiGroupList. It posts the user id, page number, a
 * page size of 10, the list type and a search text, then replaces the list for page 1 or appends
 * to it for later pages. Pull-to-refresh, the search key, clearing the search field and scrolling
 * near the end all call it, and they share the pageNo, maxPage, isSearch and searchTerm fields. A
 * failed or skipped load rolls pageNo back through restorePage, and a 405 response code sends the
 * user to the login screen.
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
import com.telletia.business.adapter.GroupAdapter;
import com.telletia.business.databinding.FragmentGroupBinding;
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

public class GroupFragment extends BaseFragment {

    /**
     * pageNo is the last page requested and maxPage is the page count the server last reported.
     * maxPage starts at 1, so scrolling loads nothing more until a response reports more than one
     * page.
     */
    private int pageNo = 1, maxPage = 1;
    private Context context;
    private Bundle bundle;
    private Fragment fragment;

    private FragmentGroupBinding binding;
    private PrefManager prefManager;
    private GroupAdapter adapter;
    private List<GroupData> groupDataList;
    private boolean isSearch;
    private String searchTerm = "";
    /**
     * Sent as the request's type, and replaced by the "type" argument when the fragment is given
     * one.
     */
    private String type = "business";

    @Override
    public void onAttach(Context context) {
        // The context is kept for the fragment's life and is later cast to Activity,
        // FragmentActivity and HomeActivity, so the host must be a HomeActivity.
        this.context = context;
        prefManager = PrefManager.getInstance(context);
        // Built here, before onCreateView, because every load clears and fills this one instance
        // in place and then notifies the adapter it was handed to.
        groupDataList = new ArrayList<>();
        super.onAttach(context);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_group, container, false);

        setToolbar();
        setListeners();
        setInitialControl();

        // The type argument is read before the first request below, so that request already
        // carries it.
        if (getArguments() != null && getArguments().containsKey("type")) {
            type = getArguments().getString("type", "business");
        }
        pageNo = 1;
        apiGroupList(pageNo, "");
        // Refresh restarts at page 1 and resends the text now in the search field only when the
        // last request was a search, so the page-1 response clears and refills the list.
        binding.swipeToRefresh.setOnRefreshListener(() -> {
            pageNo = 1;
            if (isSearch) {
                apiGroupList(pageNo, binding.etSearch.getText().toString().trim());
            } else {
                apiGroupList(pageNo, "");
            }
        });
        return binding.getRoot();
    }

    @Override
    public void setToolbar() {
        // Only the back arrow and the title stay visible. The footer is hidden and the container's
        // bottom margin is set to 0, and the cast requires a HomeActivity host.
        getToolBarBinding().ivLeft.setVisibility(View.VISIBLE);
        getToolBarBinding().ivRight.setVisibility(View.GONE);
        getToolBarBinding().tvRight.setVisibility(View.GONE);

        getToolBarBinding().ivLeft.setImageResource(R.drawable.back_icon);
        getToolBarBinding().tvTitle.setText(getString(R.string.groups));

        getFooterBinding().getRoot().setVisibility(View.GONE);
        CommonUtils.setContainerBottomMargin(context,
                ((HomeActivity) context).binding.flContainer, 0);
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

        // Tapping a row opens GroupMemberFragment and passes the whole GroupData for that position
        // under the "group_id" key, not just an id.
        adapter = new GroupAdapter(context, groupDataList, (view, position) -> {
            switch (view.getId()) {
                case R.id.llGroup:
                    fragment = new GroupMemberFragment();
                    bundle = new Bundle();
                    bundle.putSerializable("group_id", groupDataList.get(position));
                    fragment.setArguments(bundle);
                    CommonUtils.setFragment(fragment, false, (FragmentActivity) context,
                            R.id.flContainer, "Accepted");
                    break;
            }
        });
        binding.recyclerView.setAdapter(adapter);
        // Load-more ignores the page number the listener supplies and advances pageNo itself until
        // it reaches maxPage. For example, with maxPage 3 after page 1, it requests pages 2 and 3
        // and then nothing. It uses the stored searchTerm rather than the field text, so edits
        // that were not submitted don't change later pages.
        binding.recyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                if (pageNo < maxPage) {
                    pageNo++;
                    if (isSearch) {
                        apiGroupList(pageNo, searchTerm);
                    } else {
                        apiGroupList(pageNo, "");
                    }
                }
            }
        });

        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                // Emptying the field reloads the unfiltered first page at once. The list is not
                // cleared first, so the old rows stay until the response replaces them.
                if (cs.toString().length() == 0) {
                    pageNo = 1;
                    apiGroupList(pageNo, "");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // The search key clears the list and requests page 1 with the trimmed text. A blank field
        // sends an empty search, which resets isSearch.
        binding.etSearch.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                pageNo = 1;
                groupDataList.clear();
                adapter.notifyDataSetChanged();
                apiGroupList(pageNo, binding.etSearch.getText().toString().trim());
                CommonUtils.hideSoftKeyboard(Objects.requireNonNull(getActivity()));
                handled = true;
            }
            return handled;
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

    /*Group List api*/
    private void apiGroupList(int pageNo, String search) {
        // The pageNo parameter shadows the field. The callbacks below use it as the page this
        // request asked for, so a stale response is judged by its own page, not the current one.
        if (Connectivity.isConnected(context)) {
            Dialog progressDialog = DialogUtils.getProgressDialog(context);

            JsonObject request = new JsonObject();
            request.addProperty("user_id", prefManager.getKeyCustomerId());
            request.addProperty("page_number", pageNo);
            // The page size of 10 is fixed. maxPage comes only from the server's pagination, never
            // from counting rows.
            request.addProperty("page_size", 10);
            request.addProperty("type", type);
            if (search != null && !search.isEmpty()) {
                request.addProperty("search", search);
                // isSearch records whether the last request carried search text and searchTerm
                // keeps that text; refresh resends the text in the field, load-more searchTerm.
                isSearch = true;
                searchTerm = search;
            } else {
                request.addProperty("search", "");
                isSearch = false;
            }
            Call<ServiceResponse> call = ApiExecutor.getApiClient(context, false).apiGroupList(request);
            LogUtils.infoLog(getTAG(), ">>>apiGroupList<<<url>>>" + call.request().url().toString());
            LogUtils.infoLog(getTAG(), ">>>apiGroupList<<<request>>>" + new Gson().toJson(request));

            call.enqueue(new Callback<ServiceResponse>() {
                @Override
                public void onResponse(@NonNull Call<ServiceResponse> call, @NonNull Response<ServiceResponse> response) {
                    if (progressDialog != null)
                        progressDialog.dismiss();
                    binding.swipeToRefresh.setRefreshing(false);
                    // Any response without a 200 code, including one that carries only an error
                    // body, rolls the page counter back before the branches below handle it.
                    if (response.body() == null || response.body().getResponseCode() == null
                            || response.body().getResponseCode() != 200) {
                        restorePage(pageNo);
                    }
                    if (response.body() != null) {
                        ServiceResponse serviceResponse = response.body();
                        if (serviceResponse != null && serviceResponse.getResponseCode() != null && serviceResponse.getResponseCode() == 200) {
                            // A page-1 response clears the list, so refresh and new searches
                            // replace rows instead of appending them; later pages append.
                            if (pageNo == 1)
                                groupDataList.clear();
                            // maxPage keeps its previous value when the server reports a null or
                            // non-positive count.
                            if (serviceResponse.getPagination().getMaxPages() != null && serviceResponse.getPagination().getMaxPages() > 0)
                                maxPage = serviceResponse.getPagination().getMaxPages();
                            if (serviceResponse.getData().getGroupData() != null && !serviceResponse.getData().getGroupData().isEmpty()) {
                                binding.tvNoGroups.setVisibility(View.GONE);
                                groupDataList.addAll(serviceResponse.getData().getGroupData());
                            } else {
                                // A successful response with no group data shows the empty
                                // label only when the list holds no groups.
                                binding.tvNoGroups.setVisibility(groupDataList.isEmpty() ? View.VISIBLE : View.GONE);
                            }
                            adapter.notifyDataSetChanged();
                        } else if (serviceResponse != null && serviceResponse.getResponseCode() != null && serviceResponse.getResponseCode() == 405) {
                            context.startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                            clearData();
                            ((Activity) context).finish();
                        } else if (serviceResponse != null && serviceResponse.getMessage() != null && !serviceResponse.getMessage().isEmpty()) {
                            CommonUtils.showToast(context, serviceResponse.getMessage());
                        }
                    } else if (response.errorBody() != null) {
                        // An error body that cannot be read or parsed is only logged.
                        // apiErrorResponse then stays null and nothing is shown. The 405 login
                        // redirect on this path runs only when the error also carries a message.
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
                    // A network failure rolls the page back, dismisses the dialog and stops the
                    // refresh spinner, and leaves the list as it was.
                    restorePage(pageNo);
                    if (progressDialog != null)
                        progressDialog.dismiss();
                    binding.swipeToRefresh.setRefreshing(false);
                }
            });
        } else {
            // Offline, no request is sent. The page counter is rolled back so the same page can be
            // asked for again once connected.
            restorePage(pageNo);
            binding.swipeToRefresh.setRefreshing(false);
            DialogUtils.showAlertDialog(context, getString(R.string.pls_check_your_internet_connection));
        }
    }

    private void restorePage(int pageNumber) {
        // Undoes a pageNo increment only for a page above 1, and only while pageNo still equals
        // that page. For example, if load-more set pageNo to 3 and page 3 fails, pageNo goes back
        // to 2. If a refresh has since reset pageNo to 1, it is left alone.
        if (pageNumber > 1 && pageNo == pageNumber) {
            pageNo--;
        }
    }

    @Override
    public String getTAG() {
        return GroupFragment.class.getSimpleName();
    }

}
