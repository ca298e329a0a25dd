/*
 * Lets the user pick individual followers or business groups from paged, searchable server lists
 * and returns the chosen ids to the calling screen. getData reads the caller's bundle of earlier
 * chosen ids and their kind, and init then builds the toolbar, tabs and recycler.
 * apiIndividualList and apiGroupList fill the shared Member list that backs the adapter, and they
 * mark rows whose ids the caller already chose. The tabs, the search box and the scroll listener
 * reset or advance pageNo before each request. On Done, the selected rows plus any earlier ids
 * that are not loaded are sent back as the result, and the screen finishes.
 */
package com.telletia.business.activity;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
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
import com.telletia.business.databinding.ActivityIndividualGroupBinding;
import com.telletia.business.utils.BaseActivity;
import com.telletia.business.utils.CommonUtils;
import com.telletia.business.utils.Connectivity;
import com.telletia.business.utils.DialogUtils;
import com.telletia.business.utils.EndlessRecyclerViewScrollListener;
import com.telletia.business.utils.LogUtils;
import com.telletia.business.utils.PrefManager;
import com.telletia.business.webservices.ApiExecutor;
import com.telletia.business.webservices.model.APIErrorModel;
import com.telletia.business.webservices.model.GroupData;
import com.telletia.business.webservices.model.Member;
import com.telletia.business.webservices.model.SignUpData;
import com.telletia.business.webservices.response.ServiceResponse;
import com.telletia.business.webservices.response.UsersListResponse;
import com.telletia.business.widgets.MyTextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The context field, clearData, and the init, getTAG and onClick contracts are inherited from
 * BaseActivity, which is why this class can pass itself to setOnClickListener.
 */
public class IndividualGroupActivity extends BaseActivity {

    /**
     * The same layout manager is given to both the recycler and the endless scroll listener.
     */
    private LinearLayoutManager mLayoutManager;
    private IndividualGroupAdapter adapter;
    private ActivityIndividualGroupBinding binding;
    /**
     * These are the rows the adapter shows for whichever tab is active. Both API callbacks append
     * to this list and clear it for page 1, and the tab and search handlers also clear it before a
     * fresh load.
     */
    private List<Member> list;
    /**
     * This list holds the raw items of the last received page only. Each non-empty successful
     * response clears it before adding, so it never holds more than one page.
     */
    private List<SignUpData> individualList;
    /**
     * Like individualList, this holds group items from the last received page only, and it is
     * cleared on every non-empty successful group response.
     */
    private List<GroupData> groupDataList;
    private PrefManager prefManager;
    /**
     * isGroup is the tab being shown, isGroupBundle is the kind of id the caller passed in,
     * isSearch tells whether the last request sent a non-empty search, and areAllSelected mirrors
     * the select-all icon.
     */
    private boolean isGroup, isGroupBundle, isSurveyType, isSearch, areAllSelected;
    /**
     * This holds the last non-empty term that was sent. It is read only while isSearch is true.
     */
    private String searchTerm = "";
    /**
     * pageNo is 1-based and is the page of the most recent request. The requests send pageSize as
     * page_size.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * maxPage starts at 1, so no extra page is requested before the first response reports how
     * many pages exist.
     */
    private int maxPage = 1;
    /**
     * The typeface is loaded once in init and reused by unSelectAll to reset both tabs.
     */
    private Typeface regularTypeface;
    /**
     * list to save the selected user ids in Strings
     */
    private ArrayList<String> visibilityIdList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_individual_group);
        context = this;
        // getData runs before any request, so visibilityIdList and isGroupBundle are set by the
        // time a response compares ids against them.
        getData();
        prefManager = PrefManager.getInstance(context);
        list = new ArrayList<>();
        isSurveyType = false;
        individualList = new ArrayList<>();
        groupDataList = new ArrayList<>();
        init();
        // The screen starts on the individual tab, because isGroup defaults to false, and it
        // fetches page 1 with no search.
        apiIndividualList(pageNo, "");
    }

    /**
     * get data and bundle data from previous activity
     */
    private void getData() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle MembersBundle = intent.getBundleExtra("members_bundle");
            if (MembersBundle != null) {
                // This replaces the empty default list with the caller's earlier choices. They are
                // all of one kind, and member_type tells which kind.
                visibilityIdList = MembersBundle.getStringArrayList("members_list");
                isGroupBundle = MembersBundle.getBoolean("member_type");
                if (MembersBundle.containsKey("survey_type")) {
                    isSurveyType = MembersBundle.getBoolean("survey_type", false);
                }
            }
        }
    }

    @Override
    public void init() {
        // The regular font is built from an asset path made from a string resource and is kept for
        // unSelectAll.
        regularTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + getString(R.string.itckabelregular));
        binding.toolbar.ivLeft.setVisibility(View.VISIBLE);
        binding.toolbar.ivLeft.setImageResource(R.drawable.back_icon);
        binding.toolbar.ivRight.setVisibility(View.GONE);
        binding.toolbar.tvRight.setVisibility(View.GONE);
        binding.toolbar.tvRight.setVisibility(View.VISIBLE);
        binding.toolbar.tvRight.setText(getString(R.string.done));
        binding.toolbar.ivLeft.setOnClickListener(this);
        binding.toolbar.tvRight.setOnClickListener(this);

        binding.tvIndividual.setOnClickListener(this);
        binding.tvGroup.setOnClickListener(this);
        binding.checkSelectall.setOnClickListener(this);
        if (isSurveyType) {
            binding.tvIndividual.setText(R.string.followers);
            binding.toolbar.tvTitle.setText(R.string.followers_group);
        } else {
            binding.tvIndividual.setText(R.string.individual);
            binding.toolbar.tvTitle.setText(getString(R.string.individual_or_group));
        }

        setRecycler();
    }

    /**
     * set recycler view
     */
    private void setRecycler() {
        mLayoutManager = new LinearLayoutManager(context);
        binding.rvIndividualGroup.setHasFixedSize(true);
        binding.rvIndividualGroup.setLayoutManager(mLayoutManager);

        // A row tap flips that member's selection. When the shown tab matches the caller's kind,
        // it also keeps visibilityIdList in step. Example: the caller passed user ids ["7"] and
        // the individual tab is shown; deselecting row 7 removes "7", while toggling rows on the
        // group tab changes only the rows themselves.
        adapter = new IndividualGroupAdapter(context, list, false, (view, position) -> {
            final Member member = list.get(position);
            switch (view.getId()) {
                case R.id.ll_row:
                    if (member.isSelected()) {
                        // Deselecting any row means not every row is selected any more, so the
                        // select-all flag and icon are cleared.
                        if (areAllSelected) {
                            areAllSelected = false;
                            binding.checkSelectall.setImageResource(R.drawable.check_icon2);
                        }
                        // visibilityIdList holds ids of one kind only, users or groups. It is
                        // changed only while the shown tab is of the kind the caller passed in.
                        if (isGroup == isGroupBundle) {
                            visibilityIdList.remove(list.get(position).getId());
                        }
                    } else if (isGroup == isGroupBundle) {
                        visibilityIdList.add(list.get(position).getId());
                    }

                    // The flip comes after the list update so that the branch above sees the state
                    // from before the tap.
                    member.setSelected(!member.isSelected());
                    adapter.notifyDataSetChanged();

                    break;
                default:
                    break;
            }
        });
        binding.rvIndividualGroup.setAdapter(adapter);

        // This listener asks for the next page as the user scrolls toward the end of the loaded
        // rows.
        binding.rvIndividualGroup.addOnScrollListener(new EndlessRecyclerViewScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // Example: with maxPage 3 and pageNo 1, scrolling requests page 2 and then page 3,
                // and after that it sends nothing.
                if (pageNo < maxPage) {
                    pageNo += 1;
                    if (isGroup) {
                        // isSearch and searchTerm reflect the last request sent, so later pages
                        // keep the filter of page 1.
                        if (isSearch) {
                            apiGroupList(pageNo, searchTerm);
                        } else {
                            apiGroupList(pageNo, "");
                        }
                    } else {
                        if (isSearch) {
                            apiIndividualList(pageNo, searchTerm);
                        } else {
                            apiIndividualList(pageNo, "");
                        }
                    }
                }
            }
        });

        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int count) {
                // An emptied search box reloads page 1 unfiltered for the shown tab, and that
                // request resets isSearch. Other edits send nothing until the search key is
                // pressed. The old rows stay until the page-1 response clears them.
                if (charSequence.toString().length() == 0) {
                    pageNo = 1;
                    if (isGroup) {
                        apiGroupList(pageNo, "");
                    } else {
                        apiIndividualList(pageNo, "");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        binding.etSearch.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // For the search key, rows are cleared and redrawn before the call so that stale
                // results vanish while page 1 loads. A term that is blank after trimming becomes
                // an unfiltered request.
                pageNo = 1;
                if (isGroup) {
                    groupDataList.clear();
                    list.clear();
                    adapter.notifyDataSetChanged();
                    apiGroupList(pageNo, binding.etSearch.getText().toString().trim());
                } else {
                    list.clear();
                    individualList.clear();
                    adapter.notifyDataSetChanged();
                    apiIndividualList(pageNo, binding.etSearch.getText().toString().trim());
                }
                CommonUtils.hideSoftKeyboard(this);
                // Returning true consumes the search action, and any other action falls through to
                // default handling.
                return true;
            }
            return false;
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                onBackPressed();
                break;

            case R.id.check_selectall:
                // Select-all toggles every loaded row but leaves visibilityIdList as it is. This
                // works because Done reads the loaded rows' own selection. Example: with three
                // loaded rows, one tap selects all three, and a second tap clears all three.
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

            case R.id.tvGroup:
                // Switching to groups resets paging, clears the rows and the select-all state,
                // restyles the tabs and loads page 1 unfiltered. The search text and
                // visibilityIdList are kept.
                isGroup = true;
                adapter.setGroup(true);
                pageNo = 1;
                groupDataList.clear();
                list.clear();
                areAllSelected = false;
                binding.checkSelectall.setImageResource(R.drawable.check_icon2);
                unSelectAll();
                selectTab(binding.tvGroup);
                apiGroupList(pageNo, "");
                break;

            case R.id.tvIndividual:
                // The individual tab mirrors the group branch, loading page 1 of followers without
                // a search.
                isGroup = false;
                adapter.setGroup(false);
                pageNo = 1;
                list.clear();
                individualList.clear();
                areAllSelected = false;
                binding.checkSelectall.setImageResource(R.drawable.check_icon2);
                unSelectAll();
                selectTab(binding.tvIndividual);
                apiIndividualList(pageNo, "");
                break;

            // The result contains the rows selected in the currently shown tab, plus earlier chosen
            // ids of the same kind whose rows are not loaded. member_type tells the caller which
            // kind of id members_list holds.
            case R.id.tvRight:
                // First, every selected row that is loaded is collected, whichever kind the tab
                // shows.
                final ArrayList<String> idList = new ArrayList<>();
                for (Member member : list) {
                    if (member.isSelected()) {
                        idList.add(member.getId());
                    }
                }
                // Example: the caller passed ["4","9"], row 4 is loaded and selected, and row 5
                // was tapped on. idList is first ["4","5"]; then "4" is skipped because it is
                // loaded, and "9" is added, which gives ["4","5","9"].
                if (isGroup == isGroupBundle) {
                    for (String id : visibilityIdList) {
                        boolean loaded = false;
                        for (Member member : list) {
                            if (id.equals(member.getId())) {
                                loaded = true;
                                break;
                            }
                        }
                        if (!loaded && !idList.contains(id))
                            idList.add(id);
                    }
                }
                // An empty result shows an alert and keeps the screen open. A non-empty one also
                // reports its size as members_count.
                if (idList.size() > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("members_list", idList);
                    bundle.putInt("members_count", idList.size());
                    bundle.putBoolean("member_type", isGroup);
                    setResult(RESULT_OK, new Intent().putExtra("members_bundle", bundle));
                    finish();
                } else {
                    DialogUtils.showAlertDialog(context, getString(R.string.please_select_at_least_one_individual_member_or_group));
                }
                break;

        }
    }

    /**
     * Both tabs are reset to the unselected look: no background, the regular font in normal style
     * (0), and grey text. selectTab then styles the chosen tab.
     */
    private void unSelectAll() {
        binding.tvGroup.setBackgroundResource(0);
        binding.tvGroup.setTypeface(regularTypeface, 0);
        binding.tvGroup.setTextColor(ContextCompat.getColor(context, R.color.colorGreyText));

        binding.tvIndividual.setBackgroundResource(0);
        binding.tvIndividual.setTypeface(regularTypeface, 0);
        binding.tvIndividual.setTextColor(ContextCompat.getColor(context, R.color.colorGreyText));
    }

    private void selectTab(MyTextView tabView) {
        tabView.setBackgroundResource(R.drawable.bg_tab_home);
        // The semibold font is loaded from assets again on every tab selection.
        Typeface selectedTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + getString(R.string.itckabelsemibold));
        tabView.setTypeface(selectedTypeface, 0);
        tabView.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
    }

    @Override
    public String getTAG() {
        // This tag is the one used for the request and failure log lines below.
        return CountryCodeActivity.class.getSimpleName();
    }

    /**
     * api to fetch list of group data
     */
    private void apiGroupList(int pageNo, String search) {
        // When offline, no request is sent. The requested page is stepped back and an alert is
        // shown instead.
        if (Connectivity.isConnected(context)) {
            // The progress dialog is obtained before the request, and each callback dismisses it
            // if it is not null.
            final Dialog progressDialog = DialogUtils.getProgressDialog(context);
            JsonObject request = new JsonObject();
            request.addProperty("user_id", prefManager.getKeyCustomerId());
            request.addProperty("page_number", pageNo);
            request.addProperty("page_size", pageSize);
            request.addProperty("type", "business");
            // The search state is recorded here, so that load-more repeats the filter of whichever
            // request was sent last.
            if (search != null && !search.isEmpty()) {
                request.addProperty("search", search);
                isSearch = true;
                searchTerm = search;
            } else {
                request.addProperty("search", "");
                isSearch = false;
            }

            Call<ServiceResponse> callApiResponse = ApiExecutor.getApiClient(context, false).apiGroupList(request);
            LogUtils.infoLog(getTAG(), ">>>apiGroupList<<<url>>>" + callApiResponse.request().url().toString());
            LogUtils.infoLog(getTAG(), ">>>apiGroupList<<<request>>>" + new Gson().toJson(request));
            callApiResponse.enqueue(new retrofit2.Callback<ServiceResponse>() {

                @Override
                public void onResponse(@NonNull Call<ServiceResponse> call, @NonNull Response<ServiceResponse> response) {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    if (response.body() != null) {
                        final ServiceResponse serviceResponse = response.body();
                        if (serviceResponse != null && serviceResponse.getResponseCode() != null && serviceResponse.getResponseCode() == 200) {

                            // This pageNo is the parameter that the callback captured, not the
                            // field. A page-1 response therefore replaces the rows even if the
                            // field has changed since.
                            if (pageNo == 1) {
                                list.clear();
                            }
                            // A missing or zero page count from the server keeps the previous
                            // maxPage.
                            if (serviceResponse.getPagination().getMaxPages() != null && serviceResponse.getPagination().getMaxPages() > 0) {
                                maxPage = serviceResponse.getPagination().getMaxPages();
                            }

                            // An empty group page shows the no-users view. On later pages, the
                            // rows already loaded stay in place.
                            if (serviceResponse.getData().getGroupData() != null && !serviceResponse.getData().getGroupData().isEmpty()) {
                                binding.tvNoUsers.setVisibility(View.GONE);
                                individualList.clear();
                                groupDataList.clear();
                                List<GroupData> groupDataListLocal = new ArrayList<>(serviceResponse.getData().getGroupData());
                                // Groups are pre-selected only when the caller's ids are group
                                // ids.
                                if (isGroupBundle) {
                                    for (GroupData groupData : groupDataListLocal) {
                                        if (visibilityIdList.contains(groupData.getGroupId())) {
                                            groupData.setSelected(true);
                                        }
                                    }
                                }
                                groupDataList.addAll(groupDataListLocal);

                                for (GroupData groupData : groupDataList) {
                                    // The group id is stored as a String, so that Done and
                                    // visibilityIdList compare it as text.
                                    list.add(new Member(groupData.getGroupName(), String.valueOf(groupData.getGroupId()), groupData.getGroupImage(), groupData.isSelected()));
                                }
                            } else {
                                binding.tvNoUsers.setVisibility(View.VISIBLE);
                            }
                            adapter.notifyDataSetChanged();
                        } else if (serviceResponse != null && serviceResponse.getResponseCode() != null && serviceResponse.getResponseCode() == 405) {
                            startActivity(new Intent(context, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                            clearData();
                            finish();
                        } else {
                            // For any other code, the server message is shown as a toast if it is
                            // not empty, and the rows stay unchanged.
                            if (serviceResponse != null && serviceResponse.getMessage() != null && !serviceResponse.getMessage().isEmpty()) {
                                CommonUtils.showToast(context, serviceResponse.getMessage());
                            }
                        }
                    } else if (response.errorBody() != null) {
                        APIErrorModel apiErrorResponse = null;
                        try {
                            apiErrorResponse = new Gson().fromJson(Objects.requireNonNull(response.errorBody()).string(), APIErrorModel.class);
                        } catch (JsonSyntaxException | IOException e) {
                            e.printStackTrace();
                        }
                        if (apiErrorResponse != null) {
                            if (apiErrorResponse.getMessage() != null) {
                                DialogUtils.showAlertDialog(context, apiErrorResponse.getMessage());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ServiceResponse> call, @NonNull Throwable t) {
                    // A network failure closes the progress dialog and keeps the rows. A failed
                    // later page steps pageNo back so that page can be requested again.
                    LogUtils.infoLog(getTAG(), ">>>onFailure<<<" + t.toString());
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    // Example: the page-3 request fails while the field is still 3, so the field
                    // becomes 2 and the next scroll asks for page 3 again. If a tab switch has
                    // already reset the field to 1, it is left alone.
                    if (pageNo > 1 && IndividualGroupActivity.this.pageNo == pageNo) {
                        IndividualGroupActivity.this.pageNo = pageNo - 1;
                    }
                }
            });
        } else {
            // The same step-back happens offline. Example: load-more sets pageNo to 4 and then
            // finds no connection, so pageNo returns to 3.
            if (pageNo > 1 && this.pageNo == pageNo) {
                this.pageNo = pageNo - 1;
            }
            DialogUtils.showAlertDialog(context, getString(R.string.pls_check_your_internet_connection));
        }
    }

    /**
     * api to fetch list of follower users
     */
    private void apiIndividualList(int pageNo, String search) {
        // This follows the same flow as apiGroupList, but it calls apiFollowerUserList and sends
        // no type field.
        if (Connectivity.isConnected(context)) {
            final Dialog progressDialog = DialogUtils.getProgressDialog(context);
            JsonObject request = new JsonObject();
            request.addProperty("user_id", prefManager.getKeyCustomerId());
            request.addProperty("page_number", pageNo);
            request.addProperty("page_size", pageSize);
            // As for groups, isSearch and searchTerm are recorded when the request is built, so
            // that later pages keep this filter.
            if (search != null && !search.isEmpty()) {
                request.addProperty("search", search);
                isSearch = true;
                searchTerm = search;
            } else {
                request.addProperty("search", "");
                isSearch = false;
            }

            Call<UsersListResponse> callApiResponse = ApiExecutor.getApiClient(context, false).apiFollowerUserList(request);
            LogUtils.infoLog(getTAG(), ">>>apiIndividualList<<<url>>>" + callApiResponse.request().url().toString());
            LogUtils.infoLog(getTAG(), ">>>apiIndividualList<<<request>>>" + new Gson().toJson(request));
            callApiResponse.enqueue(new retrofit2.Callback<UsersListResponse>() {

                @Override
                public void onResponse(@NonNull Call<UsersListResponse> call, @NonNull Response<UsersListResponse> response) {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    if (response.body() != null) {
                        final UsersListResponse serviceResponse = response.body();
                        if (serviceResponse != null && serviceResponse.getResponseCode() != null && serviceResponse.getResponseCode() == 200) {

                            // The captured parameter decides whether this response replaces the
                            // rows or appends to them.
                            if (pageNo == 1) {
                                list.clear();
                            }
                            if (serviceResponse.getPagination().getMaxPages() != null && serviceResponse.getPagination().getMaxPages() > 0) {
                                maxPage = serviceResponse.getPagination().getMaxPages();
                            }

                            // Data is null or empty when there are no matching followers, and then
                            // the no-users view is shown.
                            if (serviceResponse.getData() != null && serviceResponse.getData().size() > 0) {
                                binding.tvNoUsers.setVisibility(View.GONE);
                                individualList.clear();
                                List<SignUpData> individualListLocal = new ArrayList<>(serviceResponse.getData());
                                // Rows are pre-selected only when the caller's ids are user ids.
                                if (!isGroupBundle) {
                                    for (SignUpData signUpData : individualListLocal) {
                                        // The numeric-looking user id is turned into a String
                                        // before the lookup, because visibilityIdList holds
                                        // Strings.
                                        if (visibilityIdList.contains(String.valueOf(signUpData.getUserId()))) {
                                            signUpData.setSelected(true);
                                        }
                                    }
                                }
                                individualList.addAll(individualListLocal);

                                for (SignUpData signUpData : individualList) {
                                    // Each follower becomes a Member built from its full name, its
                                    // user id as text, its image, and whether it is selected.
                                    list.add(new Member(signUpData.getFullname(), String.valueOf(signUpData.getUserId()), signUpData.getUserimage(), signUpData.isSelected()));
                                }
                            } else {
                                binding.tvNoUsers.setVisibility(View.VISIBLE);
                            }
                            adapter.notifyDataSetChanged();
                        } else if (serviceResponse != null && serviceResponse.getResponseCode() != null && serviceResponse.getResponseCode() == 405) {
                            startActivity(new Intent(context, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                            clearData();
                            finish();
                        } else {
                            if (serviceResponse != null && serviceResponse.getMessage() != null && !serviceResponse.getMessage().isEmpty()) {
                                CommonUtils.showToast(context, serviceResponse.getMessage());
                            }
                        }
                    } else if (response.errorBody() != null) {
                        APIErrorModel apiErrorResponse = null;
                        try {
                            apiErrorResponse = new Gson().fromJson(Objects.requireNonNull(response.errorBody()).string(), APIErrorModel.class);
                        } catch (JsonSyntaxException | IOException e) {
                            e.printStackTrace();
                        }
                        if (apiErrorResponse != null) {
                            if (apiErrorResponse.getMessage() != null) {
                                DialogUtils.showAlertDialog(context, apiErrorResponse.getMessage());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<UsersListResponse> call, @NonNull Throwable t) {
                    LogUtils.infoLog(getTAG(), ">>>onFailure<<<" + t.toString());
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    // A failed later page steps the field back only if no newer request has
                    // changed it, so that the page can be requested again.
                    if (pageNo > 1 && IndividualGroupActivity.this.pageNo == pageNo) {
                        IndividualGroupActivity.this.pageNo = pageNo - 1;
                    }
                }
            });
        } else {
            // With no connection, a load-more page is rolled back so that the next scroll retries
            // it once the device is online.
            if (pageNo > 1 && this.pageNo == pageNo) {
                this.pageNo = pageNo - 1;
            }
            DialogUtils.showAlertDialog(context, getString(R.string.pls_check_your_internet_connection));
        }
    }

}
