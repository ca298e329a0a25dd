/*
 * Lets the user pick people from a paged, searchable server list and returns their ids to the
 * calling activity. apiUsersList fetches ten users per page and adds them to two parallel lists:
 * usersList keeps the raw SignUpData and list keeps the Member rows the adapter shows, so one
 * adapter position indexes both. Scrolling near the end requests the next page while pages remain,
 * the keyboard search action restarts from page 1 with a term, and clearing the box reloads the
 * unfiltered list. Done collects the selected rows' ids and returns them with setResult;
 * select-all toggles every loaded row.
 */
package com.telletia.business.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.telletia.business.R;
import com.telletia.business.adapter.IndividualGroupAdapter;
import com.telletia.business.databinding.ActivityInviteContactsBinding;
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
import com.telletia.business.webservices.response.UsersListResponse;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Response;

public class SelectMemberActivity extends BaseActivity {
    private ActivityInviteContactsBinding binding;
    private Context context;
    private PrefManager prefManager;
    private IndividualGroupAdapter adapter;
    /**
     * Rows shown by the adapter; each Member holds its own selection flag, which Done and
     * select-all read and set.
     */
    private List<Member> list;
    /**
     * Kept index-aligned with list, because the profile tap reads role and follow state from
     * usersList at the adapter position.
     */
    private List<SignUpData> usersList;
    /**
     * Rebuilt on each Done tap and returned to the caller as the members_list extra.
     */
    private List<String> memberIdList;

    /**
     * pageNo is the last page loaded with code 200; maxPage starts at 1, so load-more does nothing
     * until a response reports more pages.
     */
    private int pageNo = 1, maxPage = 1;
    /**
     * isSearch and searchTerm remember the active query so later pages request the same filter;
     * areAllSelected mirrors the select-all icon.
     */
    private boolean isSearch, areAllSelected;
    private String searchTerm = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_invite_contacts);
        context = SelectMemberActivity.this;
        prefManager = PrefManager.getInstance(context);
        list = new ArrayList<>();
        usersList = new ArrayList<>();
        memberIdList = new ArrayList<>();
        init();
        // The first request loads page 1 with no search term.
        apiUsersList(pageNo, "");
    }


    @Override
    public void init() {
        binding.toolbar.ivLeft.setVisibility(View.VISIBLE);
        binding.toolbar.ivLeft.setImageResource(R.drawable.back_icon);
        binding.toolbar.ivRight.setVisibility(View.GONE);
        binding.toolbar.tvRight.setVisibility(View.VISIBLE);
        binding.toolbar.tvRight.setText(getString(R.string.done));
        binding.toolbar.tvTitle.setText(getString(R.string.select_member));

        binding.toolbar.ivLeft.setOnClickListener(this);
        binding.toolbar.tvRight.setOnClickListener(this);
        binding.checkSelectall.setOnClickListener(this);

        setRecycler();
    }

    private void setRecycler() {
        // Replaces the list created in onCreate with another empty one; this happens before any
        // response can fill it.
        usersList = new ArrayList<>();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(mLayoutManager);


        // The callback gets the row position, which indexes both list and usersList.
        adapter = new IndividualGroupAdapter(context, list, false, (view, position) -> {
            Member member = list.get(position);
            switch (view.getId()) {
                case R.id.ll_row:
                    // Deselecting a row while select-all is on turns the flag and icon off;
                    // selecting rows one by one never turns it back on.
                    if (member.isSelected() && areAllSelected) {
                        areAllSelected = false;
                        binding.checkSelectall.setImageResource(R.drawable.check_icon2);
                    }
                    member.setSelected(!member.isSelected());
                    adapter.notifyDataSetChanged();
                    break;

                case R.id.iv_user:
                    // A null role type is sent as an empty string.
                    String role = usersList.get(position).getRoleType() != null ? usersList.get(position).getRoleType() : "";

                    // A tap on the avatar opens HomeActivity with the user id, role and follow
                    // state instead of toggling selection.
                    Bundle bundle = new Bundle();
                    bundle.putString("extra", "open");
                    bundle.putString("user_id", member.getId());
                    bundle.putString("role_type_new", role);
                    bundle.putBoolean("follow", usersList.get(position).isFollow());
                    Intent intent = new Intent(context, HomeActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    break;
            }
        });
        binding.recyclerView.setAdapter(adapter);


        // The listener's own page count is ignored and pageNo plus one is requested; for example
        // with pageNo 2 and maxPage 3 page 3 is fetched, after which pageNo equals maxPage and
        // loading stops.
        binding.recyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                if (pageNo < maxPage) {
                    if (isSearch)
                        apiUsersList(pageNo + 1, searchTerm);
                    else apiUsersList(pageNo + 1, "");
                }
            }
        });


        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Only an empty box triggers a request, which reloads page 1 unfiltered; typing
                // itself does not search.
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
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Rows are cleared before the request so old results vanish at once; a term that
                // is empty after trimming is sent as no search.
                pageNo = 1;
                usersList.clear();
                list.clear();
                adapter.notifyDataSetChanged();
                apiUsersList(pageNo, binding.etSearch.getText().toString().trim());
                CommonUtils.hideSoftKeyboard(this);
                return true;
            }

            return false;
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivLeft:
                finish();
                break;

            case R.id.tvRight:
                // send selected members to previous screen
                int selectedMemberCount = 0;
                // Cleared first so ids from an earlier Done tap do not carry over; ids are then
                // added in row order.
                memberIdList.clear();
                for (Member member : list) {
                    if (member.isSelected()) {
                        selectedMemberCount++;
                        memberIdList.add(member.getId());
                    } else memberIdList.remove(member.getId());
                }

                // With nothing selected an alert is shown and the screen stays open.
                if (selectedMemberCount != 0) {
                    Intent intent = new Intent();
                    intent.putExtra("members_count", selectedMemberCount);
                    // The cast only changes the static type; the caller reads the ids back as a
                    // Serializable extra.
                    intent.putExtra("members_list", (Serializable) memberIdList);
                    setResult(RESULT_OK, intent);
                    finish();
                } else
                    DialogUtils.showAlertDialog(context, getString(R.string.please_select_at_least_one_member));
                break;


            // Toggles only the rows loaded so far; pages loaded later arrive unselected while the
            // flag stays set.
            case R.id.check_selectall:
                if (areAllSelected) {
                    for (Member member : list) member.setSelected(false);
                    binding.checkSelectall.setImageResource(R.drawable.check_icon2);
                } else {
                    for (Member member : list) member.setSelected(true);
                    binding.checkSelectall.setImageResource(R.drawable.check_icon2_sel);
                }
                areAllSelected = !areAllSelected;
                adapter.notifyDataSetChanged();
                break;

        }
    }

    /**
     * The parameter shadows the field; the field is updated only on code 200, so a failed page is
     * requested again on the next scroll.
     */
    private void apiUsersList(int pageNo, String search) {
/*API users list*/
        if (Connectivity.isConnected(context)) {
            /*start progress dialog*/
            final Dialog progressDialog = DialogUtils.getProgressDialog(context);

            JsonObject request = new JsonObject();
            request.addProperty("user_id", prefManager.getKeyCustomerId());
            request.addProperty("page_number", pageNo);
            // The page size is fixed at 10, so maxPage from the server counts pages of ten.
            request.addProperty("page_size", 10);

            // An empty or null term clears isSearch but keeps the old searchTerm, which is not
            // read while isSearch is false.
            if (search != null && !search.isEmpty()) {
                request.addProperty("search", search);
                isSearch = true;
                searchTerm = search;
            } else {
                request.addProperty("search", "");
                isSearch = false;
            }

            Call<UsersListResponse> call = ApiExecutor.getApiClient(context, false).apiFollowerUserList(request);
            LogUtils.infoLog(getTAG(), ">>>apiUsersList<<<url>>>" + call.request().url().toString());
            LogUtils.infoLog(getTAG(), ">>>apiUsersList<<<request>>>" + new Gson().toJson(request));
            call.enqueue(new retrofit2.Callback<UsersListResponse>() {
                @Override
                public void onResponse(@NonNull Call<UsersListResponse> call, @NonNull Response<UsersListResponse> response) {
                    /*stop progress dialog*/
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    if (response.body() != null) {
                        /*users list*/
                        UsersListResponse serviceResponse = response.body();
                        if (serviceResponse != null && serviceResponse.getResponseCode() != null && serviceResponse.getResponseCode() == 200) {
                            SelectMemberActivity.this.pageNo = pageNo;
                            // Page 1 replaces both lists; later pages are added after the existing
                            // rows.
                            if (pageNo == 1) {
                                usersList.clear();
                                list.clear();
                                adapter.notifyDataSetChanged();
                            }
                            // maxPage changes only for a positive value, so a missing or zero
                            // count keeps the previous limit.
                            if (serviceResponse.getPagination().getMaxPages() != null && serviceResponse.getPagination().getMaxPages() > 0)
                                maxPage = serviceResponse.getPagination().getMaxPages();
                            if (serviceResponse.getData() != null && serviceResponse.getData().size() > 0) {
                                binding.tvNoContacts.setVisibility(View.GONE);
                                binding.llSelectAll.setVisibility(View.VISIBLE);
                                // Both lists grow together, which keeps them index-aligned.
                                usersList.addAll(serviceResponse.getData());
                                for (SignUpData data : serviceResponse.getData()) {
                                    // The numeric user id is turned into a string, the form Member
                                    // ids take in the returned list.
                                    list.add(new Member(data.getFullname(), String.valueOf(data.getUserId()), data.getUserimage()));
                                }
                            } else {
                                // Any response with empty data shows the no-contacts text and
                                // hides select-all.
                                binding.tvNoContacts.setVisibility(View.VISIBLE);
                                binding.llSelectAll.setVisibility(View.GONE);
                            }
                            adapter.notifyDataSetChanged();
                        } else if (serviceResponse != null && serviceResponse.getResponseCode() != null && serviceResponse.getResponseCode() == 405) {
                            // On 405 the login screen opens, data is cleared and this screen
                            // closes, with no message.
                            SelectMemberActivity.this.startActivity(new Intent(context, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                            clearData();/*clear user data*/
                            finish();
                        } else if (serviceResponse != null && (serviceResponse.getMessage() != null && !serviceResponse.getMessage().isEmpty()))
                            CommonUtils.showToast(context, serviceResponse.getMessage());
                    } else if (response.errorBody() != null) {
                        // An error body that fails to parse is only logged and no alert is shown.
                        APIErrorModel apiErrorResponse = null;
                        try {
                            apiErrorResponse = new Gson().fromJson(Objects.requireNonNull(response.errorBody()).string(), APIErrorModel.class);
                        } catch (JsonSyntaxException | IOException e) {
                            e.printStackTrace();
                        }

                        if (apiErrorResponse != null && apiErrorResponse.getMessage() != null)
                            DialogUtils.showAlertDialog(context, apiErrorResponse.getMessage());
                    }
                }

                @Override
                public void onFailure(@NonNull Call<UsersListResponse> call, @NonNull Throwable t) {
                    // Network failures only log and dismiss the dialog, leaving the current rows
                    // unchanged.
                    LogUtils.infoLog(getTAG(), ">>>onFailure<<<" + t.toString());
                    /*stop progress dialog*/
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                }
            });
        } else
            DialogUtils.showAlertDialog(context, getString(R.string.pls_check_your_internet_connection));

    }


    /**
     * Returns the simple class name used as the tag for this screen's log lines.
     */
    @Override
    public String getTAG() {
        return SelectMemberActivity.class.getSimpleName();
    }


}
