/*
 * Lists followers fetched for the stored customer id in a paged, searchable list and lets the user
 * pick some, returning the chosen ids to the caller. onCreate reads ids the caller already chose,
 * builds the recycler with its scroll, search and row handlers, then loads page 1.
 * apiFollowersList is the single loader: it records the search state, fetches a page of 10,
 * appends it to usersList and rebuilds the Member list the adapter shows. Selection lives on the
 * Member rows and in areAllSelected. Pressing done merges selected rows with preselected ids not
 * yet loaded and returns them under "members_bundle".
 */
package com.telletia.business.activity;

import android.app.Dialog;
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
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BusinessFollowersActivity extends BaseActivity {

    private ActivityInviteContactsBinding binding;

    private PrefManager prefManager;
    /**
     * The Member rows given to the adapter, one per entry of usersList in the same order; this
     * list object is cleared and refilled, never reassigned.
     */
    private List<Member> list;
    private IndividualGroupAdapter adapter;
    /**
     * Toggled by the select-all icon; while true, rows from later pages arrive already selected,
     * and deselecting any one row turns it off.
     */
    private boolean areAllSelected;
    /**
     * Last page requested; reset to 1 for a new search or an emptied search box, and raised by one
     * on each load-more.
     */
    private int pageNo = 1;
    /**
     * Page count from the last reply that gave a positive value; scrolling loads more only while
     * pageNo is below it.
     */
    private int maxPage = 1;
    private boolean isSearch;
    /**
     * Kept from the last non-empty search and read only while isSearch is true.
     */
    private String searchTerm = "";
    /**
     * Raw rows from all pages loaded so far, aligned by index with list.
     */
    private List<SignUpData> usersList;
    /**
     * Ids the caller passed in as already chosen; they mark incoming rows as selected and are
     * added back on done even if their rows never loaded.
     */
    private ArrayList<String> visibilityIdList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_invite_contacts);
        // context is set here, before PrefManager and the adapter use it.
        context = this;
        getData();
        prefManager = PrefManager.getInstance(context);
        list = new ArrayList<>();
        usersList = new ArrayList<>();
        init();
        apiFollowersList(pageNo, "");
    }

    @Override
    public void init() {
        binding.toolbar.ivLeft.setVisibility(View.VISIBLE);
        binding.toolbar.ivLeft.setImageResource(R.drawable.back_icon);
        binding.toolbar.ivRight.setVisibility(View.GONE);
        binding.toolbar.tvRight.setVisibility(View.GONE);
        binding.toolbar.tvRight.setVisibility(View.VISIBLE);
        binding.toolbar.tvRight.setText(getString(R.string.done));
        binding.toolbar.ivLeft.setOnClickListener(this);
        binding.toolbar.tvRight.setOnClickListener(this);
        binding.checkSelectall.setOnClickListener(this);
        binding.toolbar.tvTitle.setText(getString(R.string.followers));
        this.setRecycler();
    }

    private void getData() {
        Intent intent = getIntent();
        if (intent != null) {
            // The key and its "members_list" entry match the bundle that onClick returns as the
            // result.
            Bundle bundle = intent.getBundleExtra("members_bundle");
            if (bundle != null) {
                // The field starts as an empty list, so without an incoming bundle no row is
                // preselected. Group ids (member_type true) are not follower ids.
                if (!bundle.getBoolean("member_type"))
                    visibilityIdList = bundle.getStringArrayList("members_list");
            }
        }
    }

    private void setRecycler() {
        // usersList is replaced by a new empty list; the one made in onCreate is also empty, so
        // nothing is lost.
        usersList = new ArrayList<>();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(mLayoutManager);

        // The listener gets the row position, which indexes both list and usersList; both are
        // built from the same rows in the same order.
        adapter = new IndividualGroupAdapter(context, list, false, (view, position) -> {
            final Member member = list.get(position);
            switch (view.getId()) {
                case R.id.iv_user:
                    // The role type and follow flag are read from the raw row at the same
                    // position; a null role type is sent as an empty string.
                    String roleTypeNew = usersList.get(position).getRoleType() != null ? usersList.get(position).getRoleType() : "";
                    Bundle bundle = new Bundle();
                    bundle.putString("extra", "open");
                    bundle.putString("user_id", member.getId());
                    bundle.putString("role_type_new", roleTypeNew);
                    bundle.putBoolean("follow", usersList.get(position).isFollow());
                    Intent intent = new Intent(context, HomeActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);

                    break;
                case R.id.ll_row:

                    // Deselecting a row while select-all is on turns select-all off and clears its
                    // icon; selecting rows never turns it back on, even when every row ends up
                    // selected.
                    if (member.isSelected() && areAllSelected) {
                        areAllSelected = false;
                        binding.checkSelectall.setImageResource(R.drawable.check_icon2);
                    }
                    member.setSelected(!member.isSelected());
                    adapter.notifyDataSetChanged();
                    break;

                default:
                    break;

            }

        });
        binding.recyclerView.setAdapter(adapter);

        binding.recyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // The listener's page argument is not used; pageNo is the counter. With maxPage 3,
                // scrolling loads pages 2 and 3 and then stops.
                if (pageNo < maxPage) {
                    pageNo++;
                    // isSearch reflects the last request sent, so load-more stays filtered with
                    // that request's search term.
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
                // Emptying the box reloads page 1 unfiltered, and page 1 makes the reply handler
                // clear both lists. Typing text sends nothing until the search key is pressed.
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
            boolean flag = false;
            // On the search action the lists are emptied at once, before the reply; the text is
            // trimmed, so blank input loads the unfiltered list. Returning true consumes only this
            // action.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                pageNo = 1;
                usersList.clear();
                list.clear();
                adapter.notifyDataSetChanged();
                apiFollowersList(pageNo, binding.etSearch.getText().toString().trim());

                CommonUtils.hideSoftKeyboard(this);
                flag = true;
            }

            return flag;
        });
    }

    @Override
    public String getTAG() {
        return BusinessFollowersActivity.class.getSimpleName();
    }

    /*API to fetch the followers list page by page, optionally filtered by a search text*/
    private void apiFollowersList(int pageNo, String search) {
        if (Connectivity.isConnected(context)) {
            final Dialog progressDialog = DialogUtils.getProgressDialog(context);
            JsonObject request = new JsonObject();
            request.addProperty("user_id", prefManager.getKeyCustomerId());
            request.addProperty("page_number", pageNo);
            request.addProperty("page_size", 10);
            // isSearch and searchTerm are set when the request is built, not when it succeeds, so
            // a failed search still makes load-more use that term. An empty search clears isSearch
            // but keeps the old searchTerm.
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

            call.enqueue(new Callback<UsersListResponse>() {
                @Override
                public void onResponse(@NonNull Call<UsersListResponse> call, @NonNull Response<UsersListResponse> response) {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    try {
                        if (response.body() != null) {
                            UsersListResponse serviceResponse = response.body();
                            if ((serviceResponse != null && serviceResponse.getResponseCode() != null) && serviceResponse.getResponseCode() == 200) {
                                // pageNo here is the method's parameter, not the field; page 1
                                // starts the lists afresh.
                                if (pageNo == 1) {
                                    usersList.clear();
                                    list.clear();

                                    adapter.notifyDataSetChanged();
                                }

                                // The page count changes only when the reply gives a positive
                                // value; null or 0 keeps the previous maxPage.
                                if (serviceResponse.getPagination().getMaxPages() != null && serviceResponse.getPagination().getMaxPages() > 0) {
                                    maxPage = serviceResponse.getPagination().getMaxPages();
                                }


                                // Each non-empty page is added to the rows loaded so far, and
                                // the member list is rebuilt from all of them.
                                if (serviceResponse.getData() != null && serviceResponse.getData().size() > 0) {
                                    binding.tvNoContacts.setVisibility(View.GONE);
                                    binding.llSelectAll.setVisibility(View.VISIBLE);
                                    // Taps change only the Member rows, so each row's selection is
                                    // copied back to its SignUpData before list is cleared;
                                    // without this the rebuild would undo the user's picks.
                                    for (int i = 0; i < list.size() && i < usersList.size(); i++) {
                                        usersList.get(i).setSelected(list.get(i).isSelected());
                                    }
                                    list.clear();

                                    List<SignUpData> individualListLocal = new ArrayList<>(serviceResponse.getData());
                                    for(SignUpData signUpData: individualListLocal)
                                    {

                                        // New rows start selected when select-all is on or when
                                        // the caller listed their id, compared as the text of
                                        // String.valueOf(getUserId()).
                                        if(areAllSelected || visibilityIdList.contains(String.valueOf(signUpData.getUserId())))
                                        {
                                            signUpData.setSelected(true);
                                        }

                                    }

                                    // The select-all icon shows as checked while select-all is on, or
                                    // when the page size equals the number of incoming ids. For
                                    // example, 10 rows and 10 ids gives the checked icon.
                                    if(areAllSelected || individualListLocal.size() == visibilityIdList.size())
                                        binding.checkSelectall.setImageResource(R.drawable.check_icon2_sel);
                                    else
                                        binding.checkSelectall.setImageResource(R.drawable.check_icon2);


                                    usersList.addAll(individualListLocal);

                                    // list is rebuilt from every loaded row, so after page 3 it
                                    // holds all 30 rows, not just the 10 new ones.
                                    for (SignUpData signUpData : usersList) {
                                        list.add(new Member(signUpData.getFullname(), String.valueOf(signUpData.getUserId()), signUpData.getUserimage(), signUpData.isSelected()));

                                    }

                                } else {
                                    // An empty page shows the no-contacts text and hides
                                    // select-all, even when rows from earlier pages are still
                                    // listed.
                                    binding.tvNoContacts.setVisibility(View.VISIBLE);
                                    binding.llSelectAll.setVisibility(View.GONE);
                                }
                                adapter.notifyDataSetChanged();


                            } else if ((serviceResponse != null && serviceResponse.getResponseCode() != null) && serviceResponse.getResponseCode() == 405) {
                                // Code 405 opens LoginActivity, clears data and closes; codes 402
                                // and 426 get no special handling here and fall through to the
                                // message branch.
                                startActivity(new Intent(context, LoginActivity.class).addFlags(
                                        Intent.FLAG_ACTIVITY_CLEAR_TOP));
                                clearData();
                                finish();
                            } else if (serviceResponse != null && serviceResponse.getMessage() != null && !serviceResponse.getMessage().isEmpty()) {
                                CommonUtils.showToast(context, serviceResponse.getMessage());
                            }
                        } else if (response.errorBody() != null) {
                            com.telletia.business.webservices.model.APIErrorModel apiErrorResponse = null;
                            try {
                                apiErrorResponse = new Gson().fromJson(Objects.requireNonNull(response.errorBody()).string(), com.telletia.business.webservices.model.APIErrorModel.class);
                            } catch (JsonSyntaxException | IOException e) {
                                e.printStackTrace();
                            }
                            // An error body only shows its message; a 405 in it does not lead to
                            // login here.
                            if (apiErrorResponse != null && apiErrorResponse.getMessage() != null) {
                                DialogUtils.showAlertDialog(context, apiErrorResponse.getMessage());

                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<UsersListResponse> call, @NonNull Throwable t) {
                    // A failed request only logs and dismisses the dialog; the user sees no
                    // message.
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
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                onBackPressed();
                break;

            case R.id.tvRight:
                // Ids of selected loaded rows come first, in list order.
                ArrayList<String> idList = new ArrayList<>();
                for(Member activityLog: list){
                    if(activityLog.isSelected())
                        idList.add(activityLog.getId());
                }
                // Preselected ids whose rows never loaded are kept, so paging or searching does
                // not drop them; a loaded id is kept only if its row is still selected. For
                // example, with ids A and B, where A loaded and was deselected, only B is
                // returned.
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
                // With no ids at all the screen stays open with an alert, instead of returning an
                // empty result.
                if(idList.size() > 0) {
                    final Bundle bundle = new Bundle();
                    bundle.putStringArrayList("members_list", idList);
                    bundle.putInt("members_count", idList.size());
                    setResult(RESULT_OK, new Intent().putExtra("members_bundle", bundle));
                    finish();
                }
                else
                    DialogUtils.showAlertDialog(context, getString(R.string.please_select_at_least_one_individual_member_or_group));
                break;

            case R.id.check_selectall:

                // Select-all changes only loaded rows, so preselected ids that never loaded still
                // come back on done. Rows loaded later follow areAllSelected through the check in
                // apiFollowersList.
                if (areAllSelected) {
                    for (final Member activityLog : list) {
                        activityLog.setSelected(false);

                    }
                    binding.checkSelectall.setImageResource(R.drawable.check_icon2);
                } else {
                    for (final Member activityLog : list) {
                        activityLog.setSelected(true);

                    }
                    binding.checkSelectall.setImageResource(R.drawable.check_icon2_sel);
                }
                areAllSelected = !areAllSelected;
                adapter.notifyDataSetChanged();
                break;
            default:
                break;
        }

    }


}
