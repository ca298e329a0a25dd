/*
 * Shows the logged-in customer's splitts in a paged list split over three tabs, each tab sending
 * its own request type string to the list endpoint, with a filter dialog that narrows results by
 * current/expired flags, a date range and, on the pro and survey tabs, categories. Tab taps,
 * pull-to-refresh, filter apply and endless scrolling all go through apiAnalyticsSplitts, which
 * empties splitItemsList for page 1 and appends for later pages. A card adapter and a text adapter
 * share that one list, and the toolbar's right icon swaps between them, installing a fresh
 * endless-scroll listener each time. The chosen tab is kept zero based in PrefManager and restored
 * once the view exists. Card rows also open menus to change a splitt's timeline, share, report or
 * delete it.
 */
package com.telletia.business.fragment;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.telletia.business.R;
import com.telletia.business.activity.HomeActivity;
import com.telletia.business.activity.LoginActivity;
import com.telletia.business.adapter.ProSplittAnalyticsTextAdapter;
import com.telletia.business.adapter.ProSplittCategoryAdapter;
import com.telletia.business.adapter.SplittAnalyticsAdapter;
import com.telletia.business.adapter.TimelineSpinnerAdapter;
import com.telletia.business.databinding.FragmentSplittAnalyticsBinding;
import com.telletia.business.interfaces.OnBottomDialogClickListener;
import com.telletia.business.interfaces.OnBottomDialogEditClickListener;
import com.telletia.business.interfaces.ProCategoryResponse;
import com.telletia.business.utils.BaseActivity;
import com.telletia.business.utils.BaseFragment;
import com.telletia.business.utils.CommonUtils;
import com.telletia.business.utils.Connectivity;
import com.telletia.business.utils.DialogUtils;
import com.telletia.business.utils.EndlessRecyclerViewScrollListener;
import com.telletia.business.utils.LogUtils;
import com.telletia.business.utils.PrefManager;
import com.telletia.business.webservices.ApiExecutor;
import com.telletia.business.webservices.ApiUtils;
import com.telletia.business.webservices.model.APIErrorModel;
import com.telletia.business.webservices.model.SplittItem;
import com.telletia.business.webservices.model.Timeline;
import com.telletia.business.webservices.response.ProSplittCategoryResponse;
import com.telletia.business.webservices.response.ServiceResponse;
import com.telletia.business.webservices.response.UpdateTimelineResponse;
import com.telletia.business.widgets.MyCheckBox;
import com.telletia.business.widgets.MyTextView;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * a fragment for splitt analytics on business app
 * <p>
 * is extending BaseFragment class
 */

public class SplittAnalyticsFragment extends BaseFragment {

    /**
     * Inflated in onCreateView; every view access in this class goes through it, so nothing here
     * may run before onCreateView.
     */
    private FragmentSplittAnalyticsBinding binding;
    /**
     * Card adapter over splitItemsList, built by setRecycler at start-up and again each time the
     * list is switched back from the text style.
     */
    private SplittAnalyticsAdapter mAnalyticsSplittAdapter;
    /**
     * Endless-scroll listener for whichever adapter is showing. It is replaced on each adapter
     * swap, and resetState is called on it before every page-1 reload so it can fire again from
     * the top.
     */
    private EndlessRecyclerViewScrollListener onScrollListener;
    /**
     * True while the card adapter is attached. changeAdapter flips it, and the list reply uses it
     * to pick which adapter to notify.
     */
    private boolean isSelected;
    /**
     * Holds the last detail screen built from a row tap, just long enough to set its arguments and
     * show it.
     */
    private Fragment fragment;
    /**
     * One Bundle per created view, reused for every navigation from a row, so keys written by an
     * earlier tap stay in it when a later tap adds its own.
     */
    private Bundle bundle;
    /**
     * Spinner choices for the edit-timeline dialog. Index 0 is always a placeholder with id -1, so
     * a spinner position maps straight onto an index here.
     */
    public List<Timeline> timelineList = new ArrayList<>();

    /**
     * timeLineID is written by the edit dialog's apply button just before apiUpdateTimeline reads
     * it. type is null on the custom tab and "pro" or "survey" on the other two; the filter dialog
     * uses it to decide whether to show categories and which ones to fetch.
     */
    private String timeLineID = "", type;
    private PrefManager prefManager;
    /**
     * pageNo is the last page requested, maxPage the page count from the last reply that carried
     * one, and selectedTab runs 1 to 3 for custom, pro and survey.
     */
    private int pageNo = 1, maxPage = 1, selectedTab = 1;
    /**
     * Backing list for both adapters. It is only cleared, filled or trimmed in place, never
     * reassigned, because each adapter was handed this same reference.
     */
    private List<SplittItem> splitItemsList = new ArrayList<>();
    /**
     * Category rows for the filter dialog, emptied each time the dialog opens and refilled when
     * the category request answers.
     */
    private List<ProSplittCategoryResponse.ProSplittCategoryData> proCategory = new ArrayList<>();
    /**
     * Ids of checked categories. resetFilters does not touch it, so checks survive dialog
     * reopenings and tab switches; as a set, checking the same id twice keeps one copy.
     */
    private Set<String> selectedList = new HashSet<>();
    /**
     * Loaded in setInitialControl and used by unSelectAll, which first runs from onViewCreated,
     * after the font has been loaded.
     */
    private Typeface regularTypeface;
    /**
     * The list request in flight, kept only so the next list request can cancel it. The timeline
     * and delete requests use their own local calls.
     */
    private Call<ServiceResponse> call;
    /**
     * Empty means the filter is not sent as set. The checkboxes write "1" or "0" into
     * filterCurrent and filterExpired, and fromDate and toDate hold the text read from the
     * dialog's date fields.
     */
    private String filterCurrent = "", categoryId = "", fromDate = "", toDate = "", filterExpired = "";
    /**
     * Created on the first switch to the text style and null until then, which is why the list
     * code checks it before notifying.
     */
    private ProSplittAnalyticsTextAdapter proSplittAnalyticsTextAdapter;
    private Date currentDate;

    /**
     * Keeps the host context and the preference manager that every later method reads. Later casts
     * of this context to HomeActivity, BaseActivity, Activity and FragmentActivity all assume the
     * host is such an activity.
     */
    @Override
    public void onAttach(Context context) {
        this.context = context;
        prefManager = PrefManager.getInstance(context);
        super.onAttach(context);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Setup order matters: setInitialControl builds the card adapter and scroll listener that
        // the refresh handler and the first list request rely on.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_splitt_analytics, container, false);
        bundle = new Bundle();
        Calendar newCalendar = Calendar.getInstance();
        // The current time is taken once per view creation.
        currentDate = newCalendar.getTime();
        // Matches the card adapter that setRecycler attaches in setInitialControl below.
        isSelected = true;
        setToolbar();
        setListeners();
        setInitialControl();
        // Fields outlive the view, so the page counter is reset whenever the view is created
        // again.
        pageNo = 1;
        // Starts with the custom tab's request. If onViewCreated then restores another tab, its
        // page-1 request cancels this one, so only the restored tab's rows land in the list.
        apiAnalyticsSplitts(pageNo, "6");
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getSelectedTab();
    }

    /**
     * The preference holds the tab zero based, so 1 is added. For example, a stored 1 gives
     * selectedTab 2 and a tap on the pro tab; any value outside 0 to 2 falls to the custom tab.
     * onClick writes the same preference value itself, so the writes here repeat it.
     */
    private void getSelectedTab() {
        selectedTab = prefManager.getSelectedTab() + 1;
        switch (selectedTab) {
            case 3:
                onClick(binding.tvProSurveys);
                prefManager.setSelectedTab(2);
                break;
            case 2:
                onClick(binding.tvProSplitts);
                prefManager.setSelectedTab(1);
                break;
            case 1:
                onClick(binding.tvCustomSplitts);
                prefManager.setSelectedTab(0);
                break;
            default:
                onClick(binding.tvCustomSplitts);
                prefManager.setSelectedTab(0);
                break;
        }
    }

    @Override
    public void setToolbar() {
        getToolBarBinding().ivLeft.setVisibility(View.VISIBLE);
        getToolBarBinding().ivRight.setVisibility(View.VISIBLE);
        getToolBarBinding().ivLeft.setImageResource(R.drawable.fliter_icon);
        getToolBarBinding().ivRight.setImageResource(R.drawable.glasses);
        getToolBarBinding().ivRight.setColorFilter(ContextCompat.getColor(context, R.color.colorWhite), android.graphics.PorterDuff.Mode.SRC_ATOP);
        getToolBarBinding().tvRight.setVisibility(View.GONE);
        getToolBarBinding().tvTitle.setText(getString(R.string.splitt_analytics));
        getToolBarBinding().ivLogo.setVisibility(View.GONE);
        getToolBarBinding().tvTitle.setVisibility(View.VISIBLE);
        getFooterBinding().getRoot().setVisibility(View.VISIBLE);
        ///////////////////onClick/////////////
        getToolBarBinding().ivLeft.setOnClickListener(this);
        getToolBarBinding().ivRight.setOnClickListener(this);
        // Sets the bottom margin of the host's container so content sits above the footer made
        // visible above.
        CommonUtils.setContainerBottomMargin(context, ((HomeActivity) context).binding.flContainer, context.getResources().getDimensionPixelSize(R.dimen._65sdp));
    }

    @Override
    public void setListeners() {
        binding.tvCustomSplitts.setOnClickListener(this);
        binding.tvProSplitts.setOnClickListener(this);
        binding.tvProSurveys.setOnClickListener(this);
        binding.swipeToRefresh.setOnRefreshListener(() -> {
            // The endless-scroll state is reset with the page counter so scrolling can request
            // page 2 again after the reload. Only tabs 1 to 3 send a request.
            onScrollListener.resetState();
            pageNo = 1;
            switch (selectedTab) {
                case 1:
                    apiAnalyticsSplitts(pageNo, "6");
                    break;
                case 2:
                    apiAnalyticsSplitts(pageNo, "5");
                    break;
                case 3:
                    apiAnalyticsSplitts(pageNo, "7");
                    break;
            }
        });

    }

    /**
     * pageNo here shadows the field; callers pass the field, or 1 from the filter dialog. type is
     * the tab's request type: "6" for custom, "5" for pro, "7" for survey.
     */
    private void apiAnalyticsSplitts(int pageNo, String type) {
        if (Connectivity.isConnected(context)) {
            // Only one list request runs at a time. Cancelling the earlier call stops a reply for
            // an older tab, filter or page from landing in splitItemsList after it has been reset.
            // A cancelled call reports through onFailure, which leaves the progress views to the
            // newer request.
            if (call != null)
                call.cancel();
            // A first page empties the list at once so stale rows vanish while loading and shows
            // the full-screen loader; later pages only show the small footer spinner.
            if (pageNo == 1) {
                if (splitItemsList != null && mAnalyticsSplittAdapter != null) {
                    splitItemsList.clear();
                    mAnalyticsSplittAdapter.notifyDataSetChanged();
                    if (proSplittAnalyticsTextAdapter != null)
                        proSplittAnalyticsTextAdapter.notifyDataSetChanged();
                }
                binding.tvNoSplitt.setVisibility(View.GONE);
                binding.loadingBar.setVisibility(View.VISIBLE);
            } else {
                binding.pbMore.setVisibility(View.VISIBLE);
            }
            // The request carries the customer id, paging, the tab's type and both flag filters on
            // every call, even when those filters are empty.
            JsonObject request = new JsonObject();
            request.addProperty("user_id", prefManager.getKeyCustomerId());
            request.addProperty("page_number", pageNo);
            request.addProperty("type", type);
            // Page size is fixed at 10; how many pages exist comes back in the reply's pagination.
            int pageSize = 10;
            request.addProperty("page_size", pageSize);
            request.addProperty("filter_current", filterCurrent);
            request.addProperty("filter_expired", filterExpired);
            // Categories are sent only for type "5", as a comma-joined string of the checked ids.
            // For example, checked ids "3" and "8" give "3,8" or "8,3", since a HashSet keeps no
            // order; no checks give an empty string.
            if (type.equals("5")) {
                request.addProperty("category_id", TextUtils.join(",", selectedList));
            }
            // Dates are sent only when both were entered through the filter dialog, converted by
            // getFormattedDate into the server's date-time form.
            if (fromDate.length() > 0)
                request.addProperty("fromDate", getFormattedDate(fromDate));
            if (toDate.length() > 0)
                request.addProperty("toDate", getFormattedDate(toDate));
            call = ApiExecutor.getApiClient(context, false).apiMyAnalyticsSplitt(request);
            LogUtils.infoLog(getTAG(), ">>>apiAllSplitFeeds<<<url>>>" + call.request().url().toString());
            // The callback runs on the main thread under Retrofit on Android, so it can touch
            // views directly.
            call.enqueue(new Callback<ServiceResponse>() {
                @Override
                public void onResponse(@NonNull Call<ServiceResponse> call, @NonNull Response<ServiceResponse> response) {
                    // All three progress indicators are hidden first, whatever the reply holds.
                    binding.loadingBar.setVisibility(View.GONE);
                    binding.swipeToRefresh.setRefreshing(false);
                    binding.pbMore.setVisibility(View.GONE);
                    try {
                        if (response.body() != null) {
                            ServiceResponse splitDataResponse = response.body();
                            // Only a response code of 200 in the body counts as success; other
                            // codes are handled by the branches below.
                            if (splitDataResponse != null && splitDataResponse.getResponseCode() != null && splitDataResponse.getResponseCode() == 200) {
                                binding.tvNoSplitt.setVisibility(View.GONE);
                                // Clearing again on page 1 keeps the list to exactly this reply's
                                // rows.
                                if (pageNo == 1) {
                                    splitItemsList.clear();
                                    mAnalyticsSplittAdapter.notifyDataSetChanged();
                                }
                                // maxPage is only overwritten by a positive page count; a reply
                                // without pagination leaves the earlier value in place.
                                if (splitDataResponse.getPagination() != null && splitDataResponse.getPagination().getMaxPages() != null && splitDataResponse.getPagination().getMaxPages() > 0) {
                                    maxPage = splitDataResponse.getPagination().getMaxPages();
                                }
                                // A missing or empty item list shows the empty label and hides the
                                // recycler instead of appending.
                                if (splitDataResponse.getData() != null && splitDataResponse.getData().getSplittItem() != null && !splitDataResponse.getData().getSplittItem().isEmpty()) {
                                    binding.tvNoSplitt.setVisibility(View.GONE);
                                    binding.rvAnalyticsRecycler.setVisibility(View.VISIBLE);
                                    splitItemsList.addAll(splitDataResponse.getData().getSplittItem());
                                    // Only the adapter currently attached is notified, since both
                                    // read the same list.
                                    if (isSelected)
                                        mAnalyticsSplittAdapter.notifyDataSetChanged();
                                    else proSplittAnalyticsTextAdapter.notifyDataSetChanged();
                                } else {
                                    binding.tvNoSplitt.setVisibility(View.VISIBLE);
                                    binding.rvAnalyticsRecycler.setVisibility(View.GONE);
                                }
                            } else if (splitDataResponse != null && splitDataResponse.getResponseCode() != null && splitDataResponse.getResponseCode() == 405) {
                                // Code 405 sends the user to the login screen, clears stored data
                                // through clearData and finishes the host activity.
                                context.startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                                clearData();
                                ((Activity) context).finish();
                            } else if ((splitDataResponse != null && splitDataResponse.getResponseCode() != null && splitDataResponse.getResponseCode() == 402) ||
                                    (splitDataResponse != null && splitDataResponse.getResponseCode() != null && splitDataResponse.getResponseCode() == 426)) {
                                ((BaseActivity) context).doInAppPurchaseTask();
                            } else if (splitDataResponse != null && splitDataResponse.getMessage() != null && !splitDataResponse.getMessage().isEmpty()) {
                                // Any other code shows the server's message as a toast when one is
                                // present and otherwise does nothing.
                                CommonUtils.showToast(context, splitDataResponse.getMessage());
                            }
                        } else if (response.errorBody() != null) {
                            // For a non-2xx status the error body is parsed as APIErrorModel. If
                            // parsing fails the model stays null and nothing is shown.
                            APIErrorModel apiErrorResponse = null;
                            try {
                                apiErrorResponse = new Gson().fromJson(Objects.requireNonNull(response.errorBody()).string(), APIErrorModel.class);
                            } catch (JsonSyntaxException | IOException e) {
                                e.printStackTrace();
                            }
                            if (apiErrorResponse != null && apiErrorResponse.getMessage() != null) {
                                DialogUtils.showAlertDialog(context, apiErrorResponse.getMessage());
                                // The alert is shown first and the 405 case then also logs the
                                // user out the same way as above.
                                if (apiErrorResponse.getResponse_code() == 405) {
                                    context.startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                                    clearData();
                                    ((Activity) context).finish();
                                }
                            }
                        }
                    } catch (Exception e) {
                        // Any exception while handling the reply is only printed, so the list may
                        // stay as it was before this reply.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ServiceResponse> call, @NonNull Throwable t) {
                    LogUtils.infoLog(getTAG(), ">>>onFailure<<<" + t.toString());
                    if (call.isCanceled())
                        return;
                    // Failures for a live request hide the indicators but show no message; the
                    // list keeps whatever rows it held.
                    binding.loadingBar.setVisibility(View.GONE);
                    binding.pbMore.setVisibility(View.GONE);
                    binding.swipeToRefresh.setRefreshing(false);
                }
            });
        } else {
            // Offline, nothing is cleared or requested; only the refresh animation stops and an
            // alert is shown.
            binding.swipeToRefresh.setRefreshing(false);
            DialogUtils.showAlertDialog(context, getString(R.string.pls_check_your_internet_connection));
        }
    }

    @Override
    public void setInitialControl() {
        // Throws if the fragment has no context, so this only runs while attached, as it does from
        // onCreateView.
        regularTypeface = Typeface.createFromAsset(Objects.requireNonNull(getContext()).getAssets(), "fonts/" + getString(R.string.itckabelregular));
        setRecycler();
    }

    @Override
    public void onClick(View v) {
        // Tab taps all follow the same order: set type, clear filters, save the zero-based tab,
        // restyle the tabs, then fetch page 1 with that tab's request type.
        switch (v.getId()) {
            case R.id.ivLeft:
                // The dialog receives the tab as it is now and uses that value when Apply is
                // pressed.
                openDialogFilter(selectedTab);
                break;
            case R.id.ivRight:
                changeAdapter();
                break;
            case R.id.tvCustomSplitts:
                // A null type hides the category section in the filter dialog.
                type = null;
                // Clears the flags and dates; the checked categories in selectedList are kept.
                resetFilters();
                prefManager.setSelectedTab(0);
                selectedTab = 1;
                unSelectAll();
                selectTab(binding.tvCustomSplitts);
                pageNo = 1;
                apiAnalyticsSplitts(pageNo, "6");
                break;
            case R.id.tvProSplitts:
                type = "pro";
                resetFilters();
                prefManager.setSelectedTab(1);
                selectedTab = 2;
                unSelectAll();
                pageNo = 1;
                selectTab(binding.tvProSplitts);
                // With maxPage back at 1, load-more cannot fire until the new reply supplies a
                // page count.
                maxPage = 1;
                apiAnalyticsSplitts(pageNo, "5");
                break;
            case R.id.tvProSurveys:
                type = "survey";
                resetFilters();
                prefManager.setSelectedTab(2);
                selectedTab = 3;
                unSelectAll();
                pageNo = 1;
                selectTab(binding.tvProSurveys);
                maxPage = 1;
                apiAnalyticsSplitts(pageNo, "7");
                break;
        }
    }

    private void changeAdapter() {
        // When cards are showing, builds the text adapter over the same list, so current rows
        // appear at once without a new request; otherwise setRecycler rebuilds the card adapter.
        // pageNo is not reset, so load-more continues from the last page fetched.
        if (isSelected) {
            proSplittAnalyticsTextAdapter = new ProSplittAnalyticsTextAdapter(context, (view, position) -> {
                // These keys go into the shared bundle, on top of whatever earlier taps left
                // there.
                bundle.putBoolean("is_other_profile", true);
                bundle.putString("user_id", String.valueOf(splitItemsList.get(position).getUserId()));
                bundle.putString("splitt_id", splitItemsList.get(position).getSplittId());
                // As in the card list, "pro" and "survey" get their own analytics screens and every
                // other type opens AnalyticsViewFragment.
                if (splitItemsList.get(position).getType() != null && splitItemsList.get(position).getType().equals("pro")) {
                    fragment = new AnalyticsProSplittViewFragment();
                    fragment.setArguments(bundle);
                    CommonUtils.setFragment(fragment, false, (FragmentActivity) context, R.id.flContainer, "myprofile_fragment");
                } else if (splitItemsList.get(position).getType() != null && splitItemsList.get(position).getType().equals("survey")) {
                    fragment = new SurveyAnalyticsViewFragment();
                    fragment.setArguments(bundle);
                    CommonUtils.setFragment(fragment, false, (FragmentActivity) context, R.id.flContainer, "myprofile_fragment");
                } else {
                    fragment = new AnalyticsViewFragment();
                    fragment.setArguments(bundle);
                    CommonUtils.setFragment(fragment, false, (FragmentActivity) context, R.id.flContainer, "myprofile_fragment");
                }
            }, splitItemsList);
            // A new layout manager is needed per adapter swap because the scroll listener below is
            // bound to it.
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
            binding.rvAnalyticsRecycler.setLayoutManager(mLayoutManager);
            binding.rvAnalyticsRecycler.setHasFixedSize(true);
            binding.rvAnalyticsRecycler.setItemViewCacheSize(20);
            binding.rvAnalyticsRecycler.setDrawingCacheEnabled(true);
            binding.rvAnalyticsRecycler.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
            binding.rvAnalyticsRecycler.setAdapter(proSplittAnalyticsTextAdapter);
            // The old listener is removed before a new one is added; with both attached, each
            // would call onLoadMore and the page counter would advance twice per trigger.
            binding.rvAnalyticsRecycler.removeOnScrollListener(onScrollListener);
            onScrollListener = new EndlessRecyclerViewScrollListener(mLayoutManager) {
                @Override
                public void onLoadMore(int page, int totalItemsCount) {
                    // Requests the next page only while pages remain. For example, with maxPage 3
                    // the listener fetches pages 2 and 3 and then stops; an unknown tab falls back
                    // to the custom type.
                    if (pageNo < maxPage) {
                        pageNo++;
                        switch (selectedTab) {
                            case 1:
                                apiAnalyticsSplitts(pageNo, "6");
                                break;
                            case 2:
                                apiAnalyticsSplitts(pageNo, "5");
                                break;
                            case 3:
                                apiAnalyticsSplitts(pageNo, "7");
                                break;
                            default:
                                apiAnalyticsSplitts(pageNo, "6");
                                break;
                        }
                    }
                }
            };
            binding.rvAnalyticsRecycler.addOnScrollListener(onScrollListener);
            // Marks the text adapter as attached so the next toggle and list replies use the card
            // path correctly.
            isSelected = false;
        } else {
            setRecycler();
            isSelected = true;
        }
    }

    /**
     * Clears the flag and date filters back to unset; the category selection lives in selectedList
     * and is left alone.
     */
    private void resetFilters() {
        filterCurrent = "";
        categoryId = "";
        fromDate = "";
        toDate = "";
        filterExpired = "";
    }

    private void openDialogFilter(int selectedTab) {
        // The checkboxes start from the current filter values and write straight into the fields
        // on every change, so a change stays in force even if the dialog is then cancelled, and
        // goes out with the next list request.
        Dialog dialog = DialogUtils.createDialog(context, R.layout.dialog_filter_analytics, 0);
        Button btnCancel = dialog.findViewById(R.id.btnCancel);
        Button btnApply = dialog.findViewById(R.id.btnApply);
        TextView textView = dialog.findViewById(R.id.tv_campaign);
        TextView tvFrom = dialog.findViewById(R.id.tvFrom);
        TextView tvTo = dialog.findViewById(R.id.tvTo);
        MyCheckBox cbCurrent = dialog.findViewById(R.id.cb_current);
        MyCheckBox cbExpired = dialog.findViewById(R.id.cb_expired);
        // A checkbox starts checked only when its filter string is "1". Checking stores "1"
        // and unchecking stores "0".
        cbCurrent.setChecked("1".equals(filterCurrent));
        cbExpired.setChecked("1".equals(filterExpired));
        cbCurrent.setOnCheckedChangeListener((CompoundButton buttonView, boolean isChecked) -> {
            if (isChecked)
                filterCurrent = "1";
            else filterCurrent = "0";
        });
        cbExpired.setOnCheckedChangeListener((CompoundButton buttonView, boolean isChecked) -> {
            if (isChecked)
                filterExpired = "1";
            else
                filterExpired = "0";
        });
        tvFrom.setOnClickListener((v) -> {
            // Each date field opens a picker tied to that field; getFormattedDate later parses the
            // field's text as MM/dd/yyyy.
            DatePickerDialog dpd1 = CommonUtils.showNewDateOfBirth(context, tvFrom);
            dpd1.show();
        });
        tvTo.setOnClickListener((v) -> {
            DatePickerDialog dpd2 = CommonUtils.showNewDateOfBirth(context, tvTo);
            dpd2.show();
        });

        // Categories are shown only on the pro and survey tabs, where type is not null.
        RecyclerView rvCategory = dialog.findViewById(R.id.rvCategory);
        if (type != null) {
            rvCategory.setVisibility(View.VISIBLE);
            textView.setVisibility(View.VISIBLE);
            // The list is emptied and the adapter attached at once; the rows arrive later through
            // proCategoryResponse. selectedList is passed in so ids checked earlier appear
            // checked.
            proCategory.clear();
            ProSplittCategoryAdapter adapter = new ProSplittCategoryAdapter(context, (view, position) -> {
                // Only taps on a category checkbox change the selection; the view's selected state
                // decides between adding and removing the id.
                if (view.getId() == R.id.cb_category) {
                    saveCategoryList(view.isSelected(), position);
                }
            }, proCategory, selectedList, false, type);
            ProCategoryResponse proCategoryResponse = data -> {
                proCategory.addAll(data);
                adapter.notifyDataSetChanged();
            };
            // Fetches the categories for this tab's type; the reply fills proCategory and
            // refreshes the adapter through the callback above.
            ApiUtils.apiProSplittCategory(context, prefManager, proCategoryResponse, type);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
            rvCategory.setLayoutManager(mLayoutManager);
            rvCategory.setAdapter(adapter);
        } else {
            rvCategory.setVisibility(View.GONE);
            textView.setVisibility(View.GONE);
        }
        btnCancel.setOnClickListener((view) -> dialog.dismiss());
        // Dates must be given both or neither. Only To filled shows a "select from date" toast and
        // only From filled shows a "select to date" toast, with the dialog left open; both filled
        // stores them, and neither clears them. The last two cases reload page 1.
        btnApply.setOnClickListener((v) -> {

            if (TextUtils.isEmpty(tvFrom.getText()) && !TextUtils.isEmpty(tvTo.getText())) {
                CommonUtils.showToast(context, getString(R.string.select_from_date));
            } else if (!TextUtils.isEmpty(tvFrom.getText()) && TextUtils.isEmpty(tvTo.getText())) {
                CommonUtils.showToast(context, getString(R.string.select_to_date));
            } else if (!TextUtils.isEmpty(tvFrom.getText()) && !TextUtils.isEmpty(tvTo.getText())) {
                fromDate = tvFrom.getText().toString();
                toDate = tvTo.getText().toString();
                dialog.dismiss();
                pageNo = 1;
                // The scroll state is reset so load-more works again from the fresh first page.
                onScrollListener.resetState();
                switch (selectedTab) {
                    case 1:
                        apiAnalyticsSplitts(1, "6");
                        break;
                    case 2:
                        apiAnalyticsSplitts(1, "5");
                        break;
                    case 3:
                        apiAnalyticsSplitts(1, "7");
                        break;
                }
            } else {
                // With no dates filled in, no date range is sent.
                fromDate = "";
                toDate = "";
                dialog.dismiss();
                pageNo = 1;
                onScrollListener.resetState();
                switch (selectedTab) {
                    case 1:
                        apiAnalyticsSplitts(1, "6");
                        break;
                    case 2:
                        apiAnalyticsSplitts(1, "5");
                        break;
                    case 3:
                        apiAnalyticsSplitts(1, "7");
                        break;
                }
            }
        });
    }

    /**
     * Adds the category id at this row on check and removes it on uncheck. The position indexes
     * proCategory, so it must match the adapter's row order; removing an id that is not present
     * changes nothing.
     */
    private void saveCategoryList(boolean isChecked, int selectedPosition) {
        if (isChecked) {
            selectedList.add(proCategory.get(selectedPosition).getCategory_id());
        } else if (selectedList.contains(proCategory.get(selectedPosition).getCategory_id())) {
            selectedList.remove(proCategory.get(selectedPosition).getCategory_id());
        }
    }

    private void getProSplitCategory() {
    }

    @Override
    public String getTAG() {
        return SplittAnalyticsFragment.class.getSimpleName();
    }

    /**
     * Highlights one tab with its background, the semibold font from assets and white text.
     * unSelectAll runs first so only one tab looks selected.
     */
    private void selectTab(MyTextView view) {
        view.setBackgroundResource(R.drawable.bg_tab_home);
        view.setTypeface(Typeface.createFromAsset(Objects.requireNonNull(getContext()).getAssets(), "fonts/" + getString(R.string.itckabelsemibold)), Typeface.NORMAL);
        view.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
    }

    /**
     * Resource 0 removes each tab's background; the regular font and grey text mark it as not
     * chosen.
     */
    private void unSelectAll() {
        binding.tvCustomSplitts.setBackgroundResource(0);
        binding.tvCustomSplitts.setTypeface(regularTypeface, Typeface.NORMAL);
        binding.tvCustomSplitts.setTextColor(ContextCompat.getColor(context, R.color.colorGreyText));
        binding.tvProSplitts.setBackgroundResource(0);
        binding.tvProSplitts.setTypeface(regularTypeface, Typeface.NORMAL);
        binding.tvProSplitts.setTextColor(ContextCompat.getColor(context, R.color.colorGreyText));
        binding.tvProSurveys.setBackgroundResource(0);
        binding.tvProSurveys.setTypeface(regularTypeface, Typeface.NORMAL);
        binding.tvProSurveys.setTextColor(ContextCompat.getColor(context, R.color.colorGreyText));
    }

    private void setRecycler() {
        // Row taps are routed by the tapped view's id: the menu icon, the profile picture or the
        // analytics area.
        mAnalyticsSplittAdapter = new SplittAnalyticsAdapter(R.layout.row_business_analytics_splits, splitItemsList, (view, position) -> {
            switch (view.getId()) {
                case R.id.ivMenu:
                    // Ids are compared as strings, ignoring case. The owner of the splitt gets
                    // edit, share and delete; anyone else gets share and report.
                    if (prefManager.getKeyCustomerId().equalsIgnoreCase(String.valueOf(splitItemsList.get(position).getUserId()))) {
                        DialogUtils.openBottomDialogForEdit(context, new OnBottomDialogEditClickListener() {
                            @Override
                            public void onFirstButtonClick() {
                                // Open dialogs are dismissed before the timeline dialog is built.
                                DialogUtils.dismissAll();
                                editTimelineDialog(splitItemsList.get(position).getSplittId());
                            }

                            @Override
                            public void onSecondButtonClick() {
                                // The owner's share text uses the row's full name, while the other
                                // branch below uses the username.
                                DialogUtils.shareDialog(context, "You just received a splitt from " + splitItemsList.get(position).getFullname() + "\n" + "Click here to help them out!!!!\nLink to download :-\nhttps://play.google.com/store/apps/details?id=com.telletia.business&hl=en");
                            }

                            @Override
                            public void onThirdButtonClick() {
                                // Deletion runs only after the user confirms; the row leaves the
                                // list when the server answers with 200.
                                DialogUtils.showAlertDialog(context, getString(R.string.are_you_sure_to_delete_this_post), (dialog) -> {
                                    DialogUtils.dismissAll();
                                    apiDeleteSplitt(splitItemsList.get(position).getSplittId());
                                });
                            }
                        });
                    } else {
                        DialogUtils.openBottomDialog(context, getString(R.string.share), getString(R.string.report_as_inappropriate), new OnBottomDialogClickListener() {
                            @Override
                            public void onFirstButtonClick() {
                                DialogUtils.shareDialog(context, "You just received a splitt from " + splitItemsList.get(position).getUsername() + "\n" + "Click here to help them out!!!!\nLink to download :-\nhttps://play.google.com/store/apps/details?id=com.telletia.business&hl=en");
                            }

                            @Override
                            public void onSecondButtonClick() {
                                DialogUtils.showAlertDialog(context, getString(R.string.are_you_sure_want_to_report_as_inappropriate), (dialog) -> {
                                    // The report request is started and the toast is shown
                                    // straight away, without waiting for the report's reply.
                                    ApiUtils.apiReportSplitt(context, prefManager, splitItemsList.get(position).getSplittId());
                                    DialogUtils.dismissAll();
                                    CommonUtils.showToast(context, getString(R.string.post_has_been_reported_as_inappropriate));
                                });
                            }
                        });
                    }
                    break;
                case R.id.ivProfilePic:
                    // Only role type "4" opens a company profile; taps on any other role do
                    // nothing.
                    switch (splitItemsList.get(position).getRole_type()) {
                        case "4":
                            bundle.putBoolean("is_other_profile", true);
                            bundle.putString("user_id", String.valueOf(splitItemsList.get(position).getUserId()));
                            bundle.putString("roll_type", String.valueOf(splitItemsList.get(position).getRole_type()));
                            fragment = new CompanyProfileFragment();
                            fragment.setArguments(bundle);
                            CommonUtils.setFragment(fragment, false, (FragmentActivity) context, R.id.flContainer, "myprofile_fragment");
                            break;
                    }
                    break;
                case R.id.llSplittAnalytics:
                    // Role "3" gets an alert instead of an analytics screen; any other role opens
                    // the screen matching the splitt's type.
                    if (splitItemsList.get(position).getRole_type().equalsIgnoreCase("3")) {
                        DialogUtils.showAlertDialogCallback(context, getString(R.string.basic_user_not_allowed_to_see_analytics), dialog -> {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        });
                    } else {
                        bundle.putBoolean("is_other_profile", true);
                        bundle.putString("user_id", String.valueOf(splitItemsList.get(position).getUserId()));
                        bundle.putString("splitt_id", splitItemsList.get(position).getSplittId());
                        if (splitItemsList.get(position).getType() != null && splitItemsList.get(position).getType().equals("pro")) {
                            fragment = new AnalyticsProSplittViewFragment();
                            fragment.setArguments(bundle);
                            CommonUtils.setFragment(fragment, false, (FragmentActivity) context, R.id.flContainer, "myprofile_fragment");
                        } else if (splitItemsList.get(position).getType() != null && splitItemsList.get(position).getType().equals("survey")) {
                            fragment = new SurveyAnalyticsViewFragment();
                            fragment.setArguments(bundle);
                            CommonUtils.setFragment(fragment, false, (FragmentActivity) context, R.id.flContainer, "myprofile_fragment");
                        } else {
                            fragment = new AnalyticsViewFragment();
                            fragment.setArguments(bundle);
                            CommonUtils.setFragment(fragment, false, (FragmentActivity) context, R.id.flContainer, "myprofile_fragment");
                        }
                    }
                    break;
            }
        }, context, false);
        // Same recycler setup as the text style in changeAdapter, so switching keeps scrolling and
        // caching alike.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        binding.rvAnalyticsRecycler.setLayoutManager(mLayoutManager);
        binding.rvAnalyticsRecycler.setHasFixedSize(true);
        binding.rvAnalyticsRecycler.setItemViewCacheSize(20);
        binding.rvAnalyticsRecycler.setDrawingCacheEnabled(true);
        binding.rvAnalyticsRecycler.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        binding.rvAnalyticsRecycler.setAdapter(mAnalyticsSplittAdapter);
        // Each rebuild of the list replaces the endless-scroll listener with one tied to the new
        // layout manager, because the listener tracks positions through that manager.
        binding.rvAnalyticsRecycler.removeOnScrollListener(onScrollListener);
        onScrollListener = new EndlessRecyclerViewScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                if (pageNo < maxPage) {
                    pageNo++;
                    switch (selectedTab) {
                        case 1:
                            apiAnalyticsSplitts(pageNo, "6");
                            break;
                        case 2:
                            apiAnalyticsSplitts(pageNo, "5");
                            break;
                        case 3:
                            apiAnalyticsSplitts(pageNo, "7");
                            break;
                        default:
                            apiAnalyticsSplitts(pageNo, "6");
                            break;
                    }
                }
            }
        };
        binding.rvAnalyticsRecycler.addOnScrollListener(onScrollListener);
    }

    private void editTimelineDialog(String splitt_id) {
        // The spinner and label are kept in fields so the spinner's listener can reach them; they
        // must be set before settingTimeLineSpinner runs.
        Dialog dialog = DialogUtils.createDialog(context, R.layout.dialog_edit_timeline, 0);

        Button btnCancel = dialog.findViewById(R.id.btnCancel);
        Button btnApply = dialog.findViewById(R.id.btnApply);
        spinnerTime = dialog.findViewById(R.id.spinnerSelectTime);
        tvSelectTime = dialog.findViewById(R.id.tvSelectTime);
        settingTimeLineSpinner();
        btnCancel.setOnClickListener((View view) -> dialog.dismiss());
        btnApply.setOnClickListener((View view) -> {
            // Position 0 is the placeholder, so a real choice is required. For example, position 2
            // reads the id of timelineList.get(2), the second stored timeline. timeLineID is set
            // before apiUpdateTimeline reads it.
            timeLineID = "";
            if (spinnerTime.getSelectedItemPosition() > 0) {
                dialog.dismiss();
                timeLineID = String.valueOf(timelineList.get(spinnerTime.getSelectedItemPosition()).getTimelineId());
                apiUpdateTimeline(splitt_id);
            } else {
                CommonUtils.showToast(context, getString(R.string.please_select_timeline));
            }
        });
    }

    private void apiUpdateTimeline(String splitt_id) {
        // Sends the customer id, the chosen timeline id and the splitt id. A 200 reply shows the
        // server's message and the list is not reloaded.
        if (Connectivity.isConnected(context)) {
            Dialog progressDialog = DialogUtils.getProgressDialog(context);
            JsonObject request = new JsonObject();
            request.addProperty("user_id", prefManager.getKeyCustomerId());
            request.addProperty("timeline_id", timeLineID);
            request.addProperty("splitt_id", splitt_id);
            Call<UpdateTimelineResponse> call = ApiExecutor.getApiClient(context, false).apiEditTimelineForSplitt(request);
            LogUtils.infoLog(TAG, ">>>apiReportSplitt<<<url>>>" + call.request().url().toString());
            call.enqueue(new Callback<UpdateTimelineResponse>() {
                @Override
                public void onResponse(@NonNull Call<UpdateTimelineResponse> call, @NonNull Response<UpdateTimelineResponse> response) {
                    // The progress dialog is dismissed first in every reply path and in onFailure.
                    if (progressDialog != null)
                        progressDialog.dismiss();
                    if (response.isSuccessful()) {
                        UpdateTimelineResponse categoryResponse = response.body();
                        if (categoryResponse != null && categoryResponse.getResponse_code() != null) {
                            if (categoryResponse.getResponse_code() == 200) {
                                CommonUtils.showToast(context, categoryResponse.getMessage());
                            } else if (categoryResponse.getResponse_code() != null && categoryResponse.getResponse_code() == 405) {
                                // Code 405 opens the login screen and marks the user as logged out
                                // in preferences before finishing the host.
                                context.startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                                prefManager.setKeyIsLoggedIn(false);
                                ((Activity) context).finish();
                            } else if (categoryResponse.getMessage() != null) {
                                // Any other code with a message shows the generic server-error
                                // string rather than that message.
                                CommonUtils.showToast(context, context.getString(R.string.server_error));
                            }
                        }
                    } else if (response.errorBody() != null) {
                        // A non-2xx status is parsed like the list request's error body; a null
                        // body falls through to the generic error toast below.
                        APIErrorModel apiErrorResponse = null;
                        try {
                            apiErrorResponse = new Gson().fromJson(response.errorBody().string(), APIErrorModel.class);
                        } catch (JsonSyntaxException | IOException e) {
                            e.printStackTrace();
                        }
                        if (apiErrorResponse != null && apiErrorResponse.getMessage() != null) {
                            DialogUtils.showAlertDialog(context, apiErrorResponse.getMessage());
                            if (apiErrorResponse.getResponse_code() == 405) {
                                context.startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                                prefManager.setKeyIsLoggedIn(false);
                                ((Activity) context).finish();
                            }
                        }
                    } else {
                        CommonUtils.showToast(context, context.getString(R.string.server_error));
                    }
                }

                @Override
                public void onFailure(Call<UpdateTimelineResponse> call, Throwable t) {
                    LogUtils.infoLog(TAG, ">>>onFailure<<<" + t.toString());
                    if (progressDialog != null)
                        progressDialog.dismiss();
                    // Unlike the list request, a failed timeline update always tells the user
                    // through a toast.
                    CommonUtils.showToast(context, context.getString(R.string.server_error));
                }
            });
        } else {
            DialogUtils.showAlertDialog(context, context.getString(R.string.pls_check_your_internet_connection));
        }
    }

    /**
     * spinnerTime and tvSelectTime are rebound to each new edit dialog. seletedTimelinePosition
     * records the last pick, while Apply reads the spinner directly; edit drives the skip in the
     * spinner listener.
     */
    private Spinner spinnerTime;
    private int seletedTimelinePosition;
    private TextView tvSelectTime;
    private boolean edit;

    /**
     * Fills the spinner with the placeholder and then the timelines cached in preferences. With no
     * cache it starts the timeline fetch and reads preferences again immediately, so the spinner
     * shows whatever they hold at that moment.
     */
    private void settingTimeLineSpinner() {
        timelineList.clear();
        timelineList.add(new Timeline(getString(R.string.select_timeline), -1));
        List<Timeline> localTimelineList = prefManager.getTimelineList();
        if (localTimelineList != null && localTimelineList.size() > 0)
            timelineList.addAll(localTimelineList);
        else {
            ApiUtils.apiGetAllTimeline(context, prefManager);
            if (prefManager.getTimelineList() != null) {
                timelineList.addAll(prefManager.getTimelineList());
            }
        }
        TimelineSpinnerAdapter timelineSpinnerAdapter = new TimelineSpinnerAdapter(getActivity(), R.layout.custom_simple_spinner_item, R.id.tv_customSpinner, timelineList);
        timelineSpinnerAdapter.setDropDownViewResource(R.layout.custom_simple_spinner_item);
        spinnerTime.setAdapter(timelineSpinnerAdapter);
        edit = false;
        spinnerTime.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner's own selected view is hidden; tvSelectTime shows the chosen value
                // instead.
                view.setVisibility(View.INVISIBLE);
                // The edit flag skips only the first event, which the spinner sends when the
                // adapter is set. It is reset for each dialog, and every later user pick updates
                // the label.
                if (edit) {
                    tvSelectTime.setText(timelineList.get(position).getTimelineValue());
                    seletedTimelinePosition = position;
                } else {
                    edit = true;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Converts the dialog's MM/dd/yyyy text into yyyy-MM-dd HH:mm:ss. The text has no time, so the
     * result is always at 00:00:00. Text that fails to parse yields an empty string, which is then
     * sent as the date.
     */
    private String getFormattedDate(String str_date) {
        Date date = null;
        String formattedDate = "";
        // An English locale keeps both patterns to ASCII digits whatever the device language.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        try {
            SimpleDateFormat formatter1 = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH);
            date = formatter1.parse(str_date);
            // Prints the parsed date's epoch milliseconds to standard output.
            System.out.println("date into timestamp " + date.getTime());

        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (date != null) {
            formattedDate = formatter.format(date);
        }

        return formattedDate;
    }

    /**
     * On success the row whose id matches splittId is removed from splitItemsList and from the card
     * adapter.
     */
    public void apiDeleteSplitt(String splittId) {
        // Offline, no request is sent and an alert is shown instead.
        if (Connectivity.isConnected(context)) {
            JsonObject request = new JsonObject();
            request.addProperty("user_id", prefManager.getKeyCustomerId());
            request.addProperty("splitt_id", splittId);
            Call<ServiceResponse> call = ApiExecutor.getApiClient(context, false).apiDeleteSplitt(request);
            LogUtils.infoLog(getTAG(), ">>>apiDeleteSplitt<<<url>>>" + call.request().url().toString());
            call.enqueue(new Callback<ServiceResponse>() {
                @Override
                public void onResponse(@NonNull Call<ServiceResponse> call, @NonNull Response<ServiceResponse> response) {
                    try {
                        if (response.isSuccessful()) {
                            ServiceResponse categoryResponse = response.body();
                            if (categoryResponse != null && categoryResponse.getResponseCode() != null) {
                                if (categoryResponse.getResponseCode() == 200) {
                                    // Removes only the first row whose id matches;
                                    // TextUtils.equals also accepts null ids without throwing.
                                    for (int i = 0; i < splitItemsList.size(); i++) {
                                        if (TextUtils.equals(splittId, splitItemsList.get(i).getSplittId())) {
                                            splitItemsList.remove(i);
                                            break;
                                        }
                                    }
                                    // Every row is rebound: the answer pagers of the rows below
                                    // hold their row's old position.
                                    mAnalyticsSplittAdapter.notifyDataSetChanged();
                                    CommonUtils.showToast(context, getString(R.string.post_has_been_deleted));
                                    LogUtils.infoLog(TAG, ">>>SuccessHiddenApi<<<" + categoryResponse.getMessage());
                                } else if (categoryResponse.getResponseCode() != null && categoryResponse.getResponseCode() == 405) {
                                    // Code 405 logs the user out the same way as the list request.
                                    startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                                    clearData();
                                    ((Activity) context).finish();
                                } else if ((categoryResponse.getResponseCode() != null && categoryResponse.getResponseCode() == 402) ||
                                        (categoryResponse.getResponseCode() != null && categoryResponse.getResponseCode() == 426)) {
                                    ((BaseActivity) context).doInAppPurchaseTask();
                                } else {
                                    // Other response codes and non-2xx statuses are only logged;
                                    // the user sees no message.
                                    LogUtils.infoLog(TAG, ">>>ErrorInHiddenApi<<<" + categoryResponse.getMessage());
                                }
                            } else
                                LogUtils.infoLog(TAG, ">>>ErrorInHiddenApi<<<" + response.raw().message());
                        } else {
                            LogUtils.infoLog(TAG, ">>>ErrorInHiddenApi<<<" + response.raw().message());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ServiceResponse> call, @NonNull Throwable t) {
                    // Network failures for a delete are only logged, and the row stays in the
                    // list.
                    LogUtils.infoLog(TAG, ">>>onFailure<<<" + t.toString());
                }
            });
        } else {
            DialogUtils.showAlertDialog(context, context.getString(R.string.pls_check_your_internet_connection));
        }
    }
}
